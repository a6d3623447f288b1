/*
 * Holds one note or document row for a notes list. Gson can read it, and every field also has a
 * setter, so the same object can be filled from a reply or by hand. Four fields carry annotations
 * that rename their JSON keys; the rest use their Java field names as keys.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A note (or a document) shown in a detail screen's notes list.
 */
public class NotesBean implements Serializable {

    private String id;
    @SerializedName("note")
    private String comments;
    @SerializedName("created_at")
    private String created;
    /**
     * Holds whatever the "created_by" key carries, which is then read back as the full name shown
     * with the note.
     */
    @SerializedName("created_by")
    private String fullName;
    @SerializedName("profile_image")
    private String profileImagePath;
    /**
     * This field and the two below are unannotated, so Gson matches the literal keys
     * "attachmentUrl", "documentTitle" and "documenttype". A reply that uses other spellings
     * leaves them null.
     */
    private String attachmentUrl;
    private String documentTitle;
    private String documenttype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getDocumenttype() {
        return documenttype;
    }

    public void setDocumenttype(String documenttype) {
        this.documenttype = documenttype;
    }
}
