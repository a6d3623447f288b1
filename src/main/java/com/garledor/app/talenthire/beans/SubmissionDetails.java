/*
 * Details of one submission read and written by Gson: position title, available date, currency
 * code, relocation, comments, and a resume value and path, all kept as strings with no parsing or
 * checks.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmissionDetails implements Serializable {

    @SerializedName("position_title")
    private String positionTitle;
    /**
     * The key is spelled avilable_date and matched exactly, so the annotation must keep that
     * spelling for the date to be read.
     */
    @SerializedName("avilable_date")
    private String availableDate;
    @SerializedName("currency_code")
    private String currencyCode;
    /**
     * Relocate and resume carry no annotation and use their field names as keys.
     */
    private String relocate;
    @SerializedName("submission_comments")
    private String submissionComments;
    private String resume;
    /**
     * Kept apart from resume: the resume_path key fills this field and the resume key fills the
     * one above.
     */
    @SerializedName("resume_path")
    private String resumePath;

    public String getPositionTitle() {
        return positionTitle;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getRelocate() {
        return relocate;
    }

    public void setRelocate(String relocate) {
        this.relocate = relocate;
    }

    public String getSubmissionComments() {
        return submissionComments;
    }

    public void setSubmissionComments(String submissionComments) {
        this.submissionComments = submissionComments;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getResumePath() {
        return resumePath;
    }

    public void setResumePath(String resumePath) {
        this.resumePath = resumePath;
    }
}
