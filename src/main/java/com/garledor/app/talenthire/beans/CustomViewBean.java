package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved view of the job posting list (the "viewlist" of the list reply).
 */
public class CustomViewBean implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("is_default")
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIsDefault() {
        return isDefault;
    }

}
