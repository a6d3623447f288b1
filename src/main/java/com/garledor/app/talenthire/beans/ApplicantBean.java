/*
 * Carries an applicant as Gson fills it from the reply. Every field is public, and the getters
 * return the same fields, some under other names, such as mobile_no through getApplicantPhone.
 * Being Serializable, the whole object travels as an intent extra, as in JobApplicantAdapter.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An applicant of a job: submitted, in the pipeline, or to submit. The list screens read its
 * public fields, the detail screens its getters; both are the same data.
 */
public class ApplicantBean implements Serializable {

    /**
     * id has no getter, so callers read the field directly.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("mobile_no")
    public String mobile_no;

    @SerializedName("email")
    public String email;

    @SerializedName("work_auth")
    public String work_auth;

    @SerializedName("image_url")
    public String image_url;

    @SerializedName("job_applied_id")
    public String job_applied_id;

    @SerializedName("application_id")
    public String application_id;

    @SerializedName("city")
    public String city;

    @SerializedName("status")
    public String status;

    @SerializedName("submitted_by")
    public String submitted_by;

    /**
     * Kept as the text the reply sends. The adapter shows it after "on" without parsing it.
     */
    @SerializedName("submitted_on")
    public String submitted_on;

    /**
     * Null when there is no résumé, and JobApplicantAdapter then hides the résumé link.
     */
    @SerializedName("resume_link")
    public String resume_link;

    public String getJobAppliedId() {
        return job_applied_id;
    }

    public String getApplicationId() {
        return application_id;
    }

    public String getApplicantName() {
        return name;
    }

    public String getApplicantPhone() {
        return mobile_no;
    }

    public String getApplicantEmail() {
        return email;
    }

    public String getApplicantCity() {
        return city;
    }

    public String getApplicantStatus() {
        return status;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getSubmittedBy() {
        return submitted_by;
    }

    public String getSubmitted_on() {
        return submitted_on;
    }

    public String getResumeLink() {
        return resume_link;
    }

}
