/*
 * Describes one requisition waiting for approval, as Gson maps it from snake_case JSON keys. Every
 * value is a String, including the elapsed days and the creation time, so no parsing or date
 * handling happens here. Unlike the other beans in this package, it does not implement
 * Serializable.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class WaitingForApprovalBean {

    /**
     * Kept as text, so a caller must parse it before doing any arithmetic or sorting by number.
     */
    @SerializedName("elapsed_days")
    private String elapsedDays;

    @SerializedName("requisition_title")
    private String requisitionTitle;

    @SerializedName("submitted_by")
    private String submittedBy;

    @SerializedName("created_on")
    private String createdOn;

    /**
     * The JSON key "waiting_for_approval_by" is shortened to approvalBy, and the getter and setter
     * use the short name.
     */
    @SerializedName("waiting_for_approval_by")
    private String approvalBy;

    public String getElapsedDays() {
        return elapsedDays;
    }

    public void setElapsedDays(String elapsedDays) {
        this.elapsedDays = elapsedDays;
    }

    public String getRequisitionTitle() {
        return requisitionTitle;
    }

    public void setRequisitionTitle(String requisitionTitle) {
        this.requisitionTitle = requisitionTitle;
    }

    public String getSubmittedBy() {
        return submittedBy;
    }

    public void setSubmittedBy(String submittedBy) {
        this.submittedBy = submittedBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getApprovalBy() {
        return approvalBy;
    }

    public void setApprovalBy(String approvalBy) {
        this.approvalBy = approvalBy;
    }
}
