/*
 * Maps an applicant's personal details through Gson, one field per JSON key named in its
 * annotation. Most values are read-only. The applicant id, both status fields and the blocked flag
 * have setters, so only those can change on a parsed object. Getters such as getFacebook_url and
 * getPostal_code use underscore names, but the JSON keys come from the annotations alone.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An applicant's personal details ("personal_details" of the applicant, application and bench
 * detail replies). Some screens read the same object by hand by these keys.
 */
public class PersonalDetailsBean implements Serializable {

    /**
     * A primitive int, so a missing "applicant_id" reads as 0. Both getApplicantId and
     * getApplicantid return this value.
     */
    @SerializedName("applicant_id")
    private int applicantId;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * The status id and its label are separate strings with separate setters. Updating one does
     * not touch the other, so keeping them consistent is up to the caller.
     */
    @SerializedName("applicant_status_id")
    private String applicantStatusId;

    @SerializedName("applicant_status")
    private String applicantStatus;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * Filled from the "email" key, not from "email_id" as in LeadContact and LoginResultBean.
     */
    @SerializedName("email")
    private String emailId;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("linkedin_url")
    private String linkedInUrl;

    @SerializedName("facebook_url")
    private String facebookUrl;

    @SerializedName("twitter_url")
    private String twitterUrl;

    @SerializedName("primary_skill")
    private String primarySkill;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("country")
    private String country;

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("work_authorization")
    private String workAuthorization;

    /**
     * Starts as "0". The class has an implicit no-argument constructor, so Gson runs this
     * initializer, and the value stays "0" when the reply omits "is_blocked".
     */
    @SerializedName("is_blocked")
    private String isBlocked = "0";

    public int getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(int applicantId) {
        this.applicantId = applicantId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getApplicantStatusId() {
        return applicantStatusId;
    }

    public void setApplicantStatusId(String applicantStatusId) {
        this.applicantStatusId = applicantStatusId;
    }

    public String getApplicantStatus() {
        return applicantStatus;
    }

    public void setApplicantStatus(String applicantStatus) {
        this.applicantStatus = applicantStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public String getFacebook_url() {
        return facebookUrl;
    }

    public String getTwitter_url() {
        return twitterUrl;
    }

    public String getPrimarySkill() {
        return primarySkill;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPostal_code() {
        return postalCode;
    }

    public String getWorkAuthorization() {
        return workAuthorization;
    }

    public String getIsBlocked() {
        return isBlocked;
    }

    /**
     * Accepts any string; nothing here limits the value to "0" or "1".
     */
    public void setIsBlocked(String isBlocked) {
        this.isBlocked = isBlocked;
    }

    /** The same id, under the name the application screens use. */
    public int getApplicantid() {
        return applicantId;
    }

}
