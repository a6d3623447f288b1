/*
 * Tallies of applicants, active and inactive jobs, submissions, client submissions, placements,
 * interviews and pipeline. Each is a boxed Integer read from its JSON key, with getters, setters
 * and a debug string.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecruitmentActivityBean {

    /**
     * Any key missing from the payload leaves its field null, not 0, so callers unboxing getters
     * such as getApplicants need a null check.
     */
    @SerializedName("applicants")
    @Expose
    private Integer applicants;
    /**
     * The two job counts use snake_case keys, unlike most neighbours, which match their field
     * names.
     */
    @SerializedName("active_jobs")
    @Expose
    private Integer activeJobs;
    @SerializedName("inactive_jobs")
    @Expose
    private Integer inactiveJobs;
    @SerializedName("submissions")
    @Expose
    private Integer submissions;
    /**
     * This key is camelCase, so a snake_case client_submissions in the payload would leave the
     * field null.
     */
    @SerializedName("clientSubmissions")
    @Expose
    private Integer clientSubmissions;
    @SerializedName("placements")
    @Expose
    private Integer placements;

    @SerializedName("interviews")
    @Expose
    private Integer interviews;

    @SerializedName("pipeline")
    @Expose
    private Integer pipeline;


    /**
     * The getters return the boxed value directly, so a null passes through unchanged.
     */
    public Integer getApplicants() {
        return applicants;
    }

    public void setApplicants(Integer applicants) {
        this.applicants = applicants;
    }

    public Integer getActiveJobs() {
        return activeJobs;
    }

    public void setActiveJobs(Integer activeJobs) {
        this.activeJobs = activeJobs;
    }

    public Integer getInactiveJobs() {
        return inactiveJobs;
    }

    public void setInactiveJobs(Integer inactiveJobs) {
        this.inactiveJobs = inactiveJobs;
    }

    public Integer getSubmissions() {
        return submissions;
    }

    public void setSubmissions(Integer submissions) {
        this.submissions = submissions;
    }

    public Integer getClientSubmissions() {
        return clientSubmissions;
    }

    public void setClientSubmissions(Integer clientSubmissions) {
        this.clientSubmissions = clientSubmissions;
    }

    public Integer getPlacements() {
        return placements;
    }

    public void setPlacements(Integer placements) {
        this.placements = placements;
    }

    public Integer getInterviews() {
        return interviews;
    }

    public void setInterviews(Integer interviews) {
        this.interviews = interviews;
    }

    public Integer getPipeline() {
        return pipeline;
    }

    public void setPipeline(Integer pipeline) {
        this.pipeline = pipeline;
    }


    /**
     * Lists all eight counts, and a null count prints as the text null.
     */
    @Override
    public String toString() {
        return "RecruitmentActivityBean{" +
                "applicants=" + applicants +
                ", activeJobs=" + activeJobs +
                ", inactiveJobs=" + inactiveJobs +
                ", submissions=" + submissions +
                ", clientSubmissions=" + clientSubmissions +
                ", placements=" + placements +
                ", interviews=" + interviews +
                ", pipeline=" + pipeline +
                '}';
    }
}
