/*
 * Holds one chat contact row that Gson parses from or writes to JSON, with each field bound to a
 * snake_case key through @SerializedName and reached through plain getters and setters. Every
 * value except the block flag is kept as a String, so dates and flags arrive as text and callers
 * parse them as needed. The class is Serializable, so instances can be passed whole wherever Java
 * serialization is used.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatUser implements Serializable {

    @SerializedName("applicant_no")
    private String applicantNumber;

    @Expose
    @SerializedName("applicant_id")
    private String applicantId;

    @Expose
    @SerializedName("is_favorite")
    private String isFavorite;

    @Expose
    @SerializedName("applicant_name")
    private String applicantName;

    @Expose
    @SerializedName("applicant_image")
    private String applicantImage;

    @Expose
    @SerializedName("blocked_by")
    private String blockedBy;

    @Expose
    @SerializedName("recent_message")
    private String recentMessage;

    @Expose
    @SerializedName("recent_message_date")
    private String recentMessageDate;

    @Expose
    @SerializedName("created_date")
    private String createdAt;

    /**
     * This is a primitive int, so a missing is_blocked key leaves it at 0 rather than null, and a
     * caller cannot tell an absent key from an explicit 0.
     */
    @Expose
    @SerializedName("is_blocked")
    private int isBlocked;
    private String id;

    /**
     * Sets only the four identity and block fields; the favorite, image, message and date fields
     * stay null until set.
     */
    public ChatUser(String applicantNumber, String applicantId, String applicantName, int isBlocked) {
        this.applicantNumber = applicantNumber;
        this.applicantId = applicantId;
        this.applicantName = applicantName;
        this.isBlocked = isBlocked;
    }
    /**
     * This no-argument form leaves every reference field null and isBlocked at 0.
     */
    public ChatUser(){

    }
    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBlockedBy() {
        return blockedBy;
    }

    public void setBlockedBy(String blockedBy) {
        this.blockedBy = blockedBy;
    }

    public String getApplicantNumber() {
        return applicantNumber;
    }

    public void setApplicantNumber(String applicantNumber) {
        this.applicantNumber = applicantNumber;
    }

    public String getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantImage() {
        return applicantImage;
    }

    public void setApplicantImage(String applicantImage) {
        this.applicantImage = applicantImage;
    }

    public String getRecentMessage() {
        return recentMessage;
    }

    public void setRecentMessage(String recentMessage) {
        this.recentMessage = recentMessage;
    }

    public String getRecentMessageDate() {
        return recentMessageDate;
    }

    public void setRecentMessageDate(String recentMessageDate) {
        this.recentMessageDate = recentMessageDate;
    }
}
