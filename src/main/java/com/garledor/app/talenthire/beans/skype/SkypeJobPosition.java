/*
 * Holds a position's code and title. The only constructor takes both, and with no setters neither
 * changes afterwards in code.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The position a Skype interview is for.
 */
public class SkypeJobPosition implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public SkypeJobPosition(String code, String title) {
        this.code = code;
        this.title = title;
    }

}
