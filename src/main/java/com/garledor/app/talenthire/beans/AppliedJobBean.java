/*
 * Describes one job an applicant applied to: its title, status, time and id. Every value is kept
 * as the JSON string.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The class is package-private, so only code in this package can name it. This includes
 * ApplicantDetailBean, which lists it.
 */
class AppliedJobBean {
    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("applied_status")
    private String appliedStatus;

    /**
     * The applied time is stored exactly as sent, with no date parsing or format check.
     */
    @SerializedName("applied_at")
    private String appliedAt;

    @SerializedName("job_applied_id")
    private String jobAppliedId;

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getAppliedStatus() {
        return appliedStatus;
    }

    public void setAppliedStatus(String appliedStatus) {
        this.appliedStatus = appliedStatus;
    }

    public String getAppliedAt() {
        return appliedAt;
    }

    public void setAppliedAt(String appliedAt) {
        this.appliedAt = appliedAt;
    }

    public String getJobAppliedId() {
        return jobAppliedId;
    }

    public void setJobAppliedId(String jobAppliedId) {
        this.jobAppliedId = jobAppliedId;
    }
}
