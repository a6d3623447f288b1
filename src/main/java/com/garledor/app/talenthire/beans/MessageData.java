package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A thread of the messages screens: who it is with, its last message (URL-encoded) and when.
 */
public class MessageData implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("created_date")
    private String createdDate;
    @SerializedName("message_body")
    private String messageBody;
    @SerializedName("to_number")
    private String toNumber;
    @SerializedName("user_id")
    private String userId;
    /** The row of the section header this thread belongs to, set by the pinned-header list. */
    public int headerPos;

    public String getName() {
        return name;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getToNumber() {
        return toNumber;
    }

    public String getUserId() {
        return userId;
    }
}
