/*
 * Carries the bench activity counters from one JSON response, such as submissions, interviews,
 * placements and no-shows. Each counter is a nullable Integer. toString lists all eight counters
 * for logging.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenchActivityBean {

    @SerializedName("active_bench")
    @Expose
    private Integer activeBench;
    @SerializedName("vendor_submissions")
    @Expose
    private Integer vendorSubmissions;
    @SerializedName("requirement_submissions")
    @Expose
    private Integer requirementSubmissions;
    @SerializedName("no_show")
    @Expose
    private Integer noShow;
    @SerializedName("placements")
    @Expose
    private Integer placements;
    @SerializedName("interviews")
    @Expose
    private Integer interviews;
    @SerializedName("assigned_bench")
    @Expose
    private Integer assignedBench;
    @SerializedName("jobboard_submissions")
    @Expose
    private Integer jobboardSubmissions;

    /**
     * Each getter may return null when its key was absent. Unboxing such a value into an int, as
     * in "int n = bean.getActiveBench()", throws NullPointerException. Check for null first.
     */
    public Integer getActiveBench() {
        return activeBench;
    }

    public void setActiveBench(Integer activeBench) {
        this.activeBench = activeBench;
    }

    public Integer getVendorSubmissions() {
        return vendorSubmissions;
    }

    public void setVendorSubmissions(Integer vendorSubmissions) {
        this.vendorSubmissions = vendorSubmissions;
    }

    public Integer getRequirementSubmissions() {
        return requirementSubmissions;
    }

    public void setRequirementSubmissions(Integer requirementSubmissions) {
        this.requirementSubmissions = requirementSubmissions;
    }

    public Integer getNoShow() {
        return noShow;
    }

    public void setNoShow(Integer noShow) {
        this.noShow = noShow;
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

    public Integer getAssignedBench() {
        return assignedBench;
    }

    public void setAssignedBench(Integer assignedBench) {
        this.assignedBench = assignedBench;
    }

    public Integer getJobboardSubmissions() {
        return jobboardSubmissions;
    }

    public void setJobboardSubmissions(Integer jobboardSubmissions) {
        this.jobboardSubmissions = jobboardSubmissions;
    }

    /**
     * A null counter prints as "null", so "activeBench=null" means the key was missing rather than
     * zero.
     */
    @Override
    public String toString() {
        return "BenchActivityBean{" +
                "activeBench=" + activeBench +
                ", vendorSubmissions=" + vendorSubmissions +
                ", requirementSubmissions=" + requirementSubmissions +
                ", noShow=" + noShow +
                ", placements=" + placements +
                ", interviews=" + interviews +
                ", assignedBench=" + assignedBench +
                ", jobboardSubmissions=" + jobboardSubmissions +
                '}';
    }
}
