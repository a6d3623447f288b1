package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An SMS of a thread on the messages screens: its text, who sent it and when.
 */
public class MessageNew implements IMessage, Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("message_body")
    private String text;
    @SerializedName("direction")
    private String direction;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("created_date")
    private String createdDate;
    private transient Date createdAt;

    public MessageNew() {
    }

    /** A message the user sends from this screen. */
    public MessageNew(String id, String text, String senderName) {
        this.id = id;
        this.text = text;
        this.direction = "outbound";
        this.senderName = senderName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    public String getDirection() {
        return direction;
    }

    @Override
    public Author getUser() {
        boolean outbound = "outbound".equalsIgnoreCase(direction);
        return new Author(outbound ? "0" : "1", senderName, null, true);
    }

    /** When it was sent ("yyyy-MM-dd HH:mm:ss" from the server); now for one written here. */
    @Override
    public Date getCreatedAt() {
        if (createdAt == null) {
            try {
                createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdDate);
            } catch (Exception e) {
                createdAt = new Date();
            }
        }
        return createdAt;
    }
}
