package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A requisition waiting for the user's decision, on the notifications screen.
 */
public class NotificationsRequisitionBean implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("posting_title")
    private String postingTitle;

    public String getId() {
        return id;
    }

    public String getPostingTitle() {
        return postingTitle;
    }

}
