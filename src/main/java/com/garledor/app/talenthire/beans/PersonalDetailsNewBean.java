/*
 * Maps one applicant row of the applicant list through Gson, and every field is read-only once
 * parsed. Strings stay null when their keys are absent. The int id reads 0, the blocked flag keeps
 * "0" and the ratings list stays empty, because Gson runs the field initializers through the
 * class's implicit no-argument constructor.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One applicant of the applicant list ("results" of the applicants reply).
 */
public class PersonalDetailsNewBean implements Serializable {

    /**
     * A primitive int, so a missing "job_seeker_id" cannot be told apart from an explicit 0.
     */
    @SerializedName("job_seeker_id")
    private int jobSeekerId;

    /**
     * Kept as a string here, unlike the int applicant id of PersonalDetailsBean, so comparing the
     * two needs a conversion.
     */
    @SerializedName("applicant_id")
    private String applicantId;

    @SerializedName("consultant_name")
    private String consultantName;

    /**
     * The keys "firstname" and "lastname" have no underscore, unlike "first_name" and "last_name"
     * in PersonalDetailsBean.
     */
    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("country")
    private String country;

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("primary_skill")
    private String primarySkill;

    @SerializedName("linkedin_url")
    private String linkedInUrl;

    @SerializedName("applicant_status")
    private String applicantStatus;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("is_blocked")
    private String isBlocked = "0";

    /**
     * Each element is parsed as RatingNewBean, which reuses RatingBean's keys. The getter hands
     * out this list itself, so changes a caller makes show up in the bean.
     */
    @SerializedName("rating")
    private List<RatingNewBean> rating = new ArrayList<>();

    public int getJobSeekerId() {
        return jobSeekerId;
    }

    public String getApplicantId() {
        return applicantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmail() {
        return email;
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

    public String getPostalCode() {
        return postalCode;
    }

    public String getPrimarySkill() {
        return primarySkill;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public String getApplicantStatus() {
        return applicantStatus;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getIsBlocked() {
        return isBlocked;
    }

    public List<RatingNewBean> getRating() {
        return rating;
    }

}
