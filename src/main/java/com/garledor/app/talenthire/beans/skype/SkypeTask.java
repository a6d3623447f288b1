/*
 * Holds a coding task: its title, its description and its per-language Definition list. All three
 * are settable, so a task can be built in code and serialized by Gson.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A coding task of a Skype interview, with its definitions per language.
 */
public class SkypeTask implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Starts empty, so definitions can be added at once. The getter returns the live list, not a
     * copy.
     */
    @SerializedName("definitions")
    private ArrayList<Definition> definitions = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<Definition> getDefinitions() {
        return definitions;
    }

    /**
     * Replaces the whole list rather than merging, and a null argument leaves the field null.
     */
    public void setDefinitions(ArrayList<Definition> definitions) {
        this.definitions = definitions;
    }

}
