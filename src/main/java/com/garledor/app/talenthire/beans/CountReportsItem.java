/*
 * Holds nine report counters that Gson reads from JSON keys ending in _count, each stored as a
 * primitive int with a matching getter and setter. Because the fields are primitive, any key
 * absent from the response leaves its counter at 0, so an absent count and a real zero look the
 * same. A number too large for an int makes Gson throw while parsing.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class CountReportsItem {

    @SerializedName("posting_count")
    private int postingCount;

    @SerializedName("profile_count")
    private int profileCount;

    @SerializedName("rejections_count")
    private int rejectionsCount;

    @SerializedName("interviews_count")
    private int interviewsCount;

    /**
     * JSON keys are matched exactly, so clientsub_count and vendorsub_count must keep this
     * spelling even though the Java names are camel case.
     */
    @SerializedName("clientsub_count")
    private int clientSubCount;

    @SerializedName("placement_count")
    private int placementCount;

    @SerializedName("vendorsub_count")
    private int vendorSubCount;

    @SerializedName("jobboardsubmission_count")
    private int jobBoardSubmissionCount;


    @SerializedName("benchapplicants_count")
    private int benchApplicantsCount;

    public int getPostingCount() {
        return postingCount;
    }

    public void setPostingCount(int postingCount) {
        this.postingCount = postingCount;
    }

    public int getProfileCount() {
        return profileCount;
    }

    public void setProfileCount(int profileCount) {
        this.profileCount = profileCount;
    }

    public int getRejectionsCount() {
        return rejectionsCount;
    }

    public void setRejectionsCount(int rejectionsCount) {
        this.rejectionsCount = rejectionsCount;
    }

    public int getInterviewsCount() {
        return interviewsCount;
    }

    public void setInterviewsCount(int interviewsCount) {
        this.interviewsCount = interviewsCount;
    }

    public int getClientSubCount() {
        return clientSubCount;
    }

    public void setClientSubCount(int clientSubCount) {
        this.clientSubCount = clientSubCount;
    }

    public int getPlacementCount() {
        return placementCount;
    }

    public void setPlacementCount(int placementCount) {
        this.placementCount = placementCount;
    }

    public int getVendorSubCount() {
        return vendorSubCount;
    }

    public void setVendorSubCount(int vendorSubCount) {
        this.vendorSubCount = vendorSubCount;
    }

    public int getJobBoardSubmissionCount() {
        return jobBoardSubmissionCount;
    }

    public void setJobBoardSubmissionCount(int jobBoardSubmissionCount) {
        this.jobBoardSubmissionCount = jobBoardSubmissionCount;
    }

    public int getBenchApplicantsCount() {
        return benchApplicantsCount;
    }

    public void setBenchApplicantsCount(int benchApplicantsCount) {
        this.benchApplicantsCount = benchApplicantsCount;
    }
}
