/*
 * Holds one comment and its replies as a tree. Each sub_comments entry is itself a CommentBean, so
 * replies nest as deep as the reply sends them.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment on an applicant or application, with its replies.
 */
public class CommentBean implements Serializable {

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    @SerializedName("created")
    private String created;

    /**
     * Kept as the raw string from the reply; nothing here checks it against the containing
     * comment.
     */
    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("profile_image")
    private String profileImage;

    /**
     * Starts empty, so a comment without replies yields an empty list, not null.
     */
    @SerializedName("sub_comments")
    private List<CommentBean> subComments = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getCreated() {
        return created;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public List<CommentBean> getSubComments() {
        return subComments;
    }

}
