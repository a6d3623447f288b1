/*
 * Holds a template's numeric id and its name. toString returns the name, so an ArrayAdapter lists
 * the template by name.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A JobMa interview template.
 */
public class InterviewTemplate implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

}
