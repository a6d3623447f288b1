/*
 * Holds one tag as Gson reads it from JSON: an id and a display name, both strings, with no
 * setters.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag given to an applicant.
 */
public class Tags implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
