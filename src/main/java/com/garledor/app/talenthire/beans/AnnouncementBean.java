/*
 * Holds one announcement as the JSON reply gives it, readable only through getters.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An announcement of the notifications screen.
 */
public class AnnouncementBean implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    @SerializedName("author")
    private String author;

    @SerializedName("post_date")
    private String postDate;

    /**
     * Starts as an empty string, so a reply without "attachment" yields "" instead of null. An
     * explicit JSON null still becomes null.
     */
    @SerializedName("attachment")
    private String attachment = "";

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAuthor() {
        return author;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getAttachment() {
        return attachment;
    }

}
