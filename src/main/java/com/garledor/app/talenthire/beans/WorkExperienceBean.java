/*
 * Holds one past job as Gson reads it: job title, employer, duration and employment type, all
 * strings.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A job an applicant had.
 */
public class WorkExperienceBean implements Serializable {

    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("employer")
    private String employer;

    /**
     * duration is a free string with no parsing, so no start or end date is derived from it.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("employment_type")
    private String employmentType;

    public String getJobTitle() {
        return jobTitle;
    }

    public String getEmployer() {
        return employer;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmploymentType() {
        return employmentType;
    }

}
