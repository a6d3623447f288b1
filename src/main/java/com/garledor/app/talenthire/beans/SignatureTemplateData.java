/*
 * Holds one SMS template as Gson reads it from the server's JSON: an id, a title and the content,
 * all strings, with getters only and no setters.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An SMS signature template.
 */
public class SignatureTemplateData implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
