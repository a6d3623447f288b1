package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The stage a Skype interview is at.
 */
public class Stage implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

}
