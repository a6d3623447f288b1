/*
 * Models one SMS for a ChatKit chat list through IMessage. It is filled by Gson from a reply or
 * built locally through the three-argument constructor. The Author and the parsed Date are
 * transient, so Gson and Java serialization both skip them. A deserialized copy has no author
 * until setUser is called, and it works out its date again on demand.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An SMS of a conversation: its direction ("inbound"/"outbound"), its text (URL-encoded as the
 * server keeps it), the recruiter's or applicant's name and image, and when it was sent.
 */
public class Message implements IMessage, Serializable {

    /**
     * Has no annotation, so Gson reads it from the JSON key "id", the field's own name.
     */
    private String id;
    @SerializedName("message")
    private String text;
    @SerializedName("direction")
    private String direction;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_profile_image")
    private String userProfileImage;
    @SerializedName("applicant_name")
    private String applicantName;
    @SerializedName("applicant_image")
    private String applicantImage;
    @SerializedName("created_date")
    private String createdDate;
    private transient Date createdAt;
    private transient Author user;

    public Message() {
    }

    public Message(String id, Author user, String text) {
        this.id = id;
        this.user = user;
        this.text = text;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Author getUser() {
        return user;
    }

    public void setUser(Author user) {
        this.user = user;
    }

    /** When it was sent ("yyyy-MM-dd HH:mm:ss" from the server); now for one written here. */
    @Override
    public Date getCreatedAt() {
        if (createdAt == null) {
            try {
                // Parsed once and then cached. A null createdDate, as on a message built locally,
                // makes parse throw, and control falls to the catch.
                createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdDate);
            } catch (Exception e) {
                // The fallback time is taken on the first call, not at construction, and later
                // calls return that same time.
                createdAt = new Date();
            }
        }
        return createdAt;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantImage() {
        return applicantImage;
    }
}
