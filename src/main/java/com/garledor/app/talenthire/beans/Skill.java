/*
 * Skill with a name, an experience id read from the expid key, an experience name, and an index
 * that starts at -1.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Skill implements Serializable {

    public String name;

    @SerializedName("expid")
    public String expId;

    public String expName;

    public int index = -1;
}
