/*
 * Requisition report response: four counts plus a list of ReportItemBean status entries, layered
 * on the message, paging and status fields it inherits from TalentHireBean. Gson reads the
 * inherited fields too, so one payload fills both levels.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequisitionBean extends TalentHireBean {

    /**
     * Unannotated counts match keys spelled as the field names; a missing key leaves 0.
     */
    private int requisitions;
    @SerializedName("jobposting")
    private int jobPosting;
    private int submission;
    private int closures;
    @SerializedName("req_status")
    private ArrayList<ReportItemBean> requisitionStatus;

    public ArrayList<ReportItemBean> getRequisitionStatus() {
        return requisitionStatus;
    }

    /**
     * Keeps the given list reference, so the bean and the caller share one list.
     */
    public void setRequisitionStatus(ArrayList<ReportItemBean> requisitionStatus) {
        this.requisitionStatus = requisitionStatus;
    }

    public int getRequisitions() {
        return requisitions;
    }

    public void setRequisitions(int requisitions) {
        this.requisitions = requisitions;
    }

    public int getJobPosting() {
        return jobPosting;
    }

    public void setJobPosting(int jobPosting) {
        this.jobPosting = jobPosting;
    }

    public int getSubmission() {
        return submission;
    }

    public void setSubmission(int submission) {
        this.submission = submission;
    }

    public int getClosures() {
        return closures;
    }

    public void setClosures(int closures) {
        this.closures = closures;
    }


}
