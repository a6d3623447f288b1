/*
 * Holds one language entry as Gson reads it. The "language" and "proficiency" keys fill two
 * read-only strings, which stay null when their keys are absent.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A language an applicant speaks, and how well.
 */
public class LanguageBean implements Serializable {

    @SerializedName("language")
    private String language;

    @SerializedName("proficiency")
    private String proficiency;

    public String getLanguage() {
        return language;
    }

    public String getProficiency() {
        return proficiency;
    }

}
