/*
 * Wraps the status and the top-level CommentBean list. comments starts empty, so a reply without
 * it gives an empty ArrayList.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments reply: its status and the comments.
 */
public class CommentsBean implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("comments")
    private ArrayList<CommentBean> comments = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public ArrayList<CommentBean> getComments() {
        return comments;
    }

}
