/*
 * Pairs a language name with a task's starting code and has no setters. It has no no-arg
 * constructor, so Gson creates instances without running one, and code builds them with both
 * values.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A task's starting code in one language.
 */
public class Definition implements Serializable {

    @SerializedName("language")
    private String language;

    @SerializedName("content")
    private String content;

    public String getLanguage() {
        return language;
    }

    public String getContent() {
        return content;
    }

    public Definition(String language, String content) {
        this.language = language;
        this.content = content;
    }

}
