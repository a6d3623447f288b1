/*
 * Holds one job posting record as Gson parses it from the JSON keys named in the @SerializedName
 * annotations, and it can also be written out with Java serialization. Most fields are strings,
 * including the applicant and pipeline counts, so callers parse them when they need numbers; the
 * four button and decline values are ints. Several values have two accessor pairs, one snake_case
 * and one camelCase, that read and write the same field, so a write through either name is seen
 * through both.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobPostingBean implements Serializable
{

    /**
     * job_code and job_id are separate JSON keys held in separate fields.
     */
    @SerializedName("job_code")
    private String jobCode;
    @SerializedName("job_id")
    private String jobId;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("client_job_id")
    private String client_job_id;
    @SerializedName("client")
    private String client;
    @SerializedName("end_client")
    private String endClient;
    @SerializedName("hiring_type")
    private String hiringType;
    @SerializedName("job_classification")
    private String jobClassification;
    /**
     * Filled from the plural key "states" although the field and its accessors use the singular,
     * so a JSON key named "state" would not reach this field.
     */
    @SerializedName("states")
    private String state;
    /**
     * With no annotation, Gson matches this field to the key "city" by its field name, so renaming
     * the field changes which key it reads.
     */
    private String city;
    @SerializedName("closing_date")
    private String closingDate;
    /**
     * These counts arrive and stay as strings, for example "12"; any numeric handling happens in
     * the caller.
     */
    @SerializedName("no_of_applicants")
    private String noOfApplicants;
    @SerializedName("pipeline_count")
    private String pipelineCount;
    /**
     * Unlike the other keys, this one is in PascalCase; Gson matches key names exactly, so the
     * annotation must keep this case.
     */
    @SerializedName("HiringManager")
    private String hiringManager;
    @SerializedName("job_status")
    private String jobStatus;
    /**
     * These ints stay 0 when their key is absent, because Gson leaves a missing primitive at its
     * default; any other value is what the JSON carried.
     */
    @SerializedName("show_submit_applicant_button")
    private int showSubmitApplicant;
    @SerializedName("show_reopen_button")
    private int showReopen;
    @SerializedName("show_decline_button")
    private int showDecline;
    @SerializedName("is_declined")
    private int isDeclined;
    @SerializedName("social_url")
    private String socialUrl;
    @SerializedName("social_full_url")
    private String socialFullUrl;
    @SerializedName("social_title")
    private String socialTitle;
    @SerializedName("social_pic")
    private String socialPic;
    @SerializedName("social_caption")
    private String socialCaption;
    @SerializedName("priority_color")
    private String priorityColor;
    @SerializedName("priority_name")
    private String priorityName;

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getSocialUrl() {
        return socialUrl;
    }

    public String getSocialFullUrl() {
        return socialFullUrl;
    }

    public String getSocialTitle() {
        return socialTitle;
    }

    public String getSocialPic() {
        return socialPic;
    }

    public String getSocialCaption() {
        return socialCaption;
    }

    public String getPriorityColor() {
        return priorityColor;
    }

    public int getIsDeclined() {
        return isDeclined;
    }

    public int getShowDecline() {
        return showDecline;
    }

    public int getShowReopen() {
        return showReopen;
    }

    public int getShowSubmitApplicant() {
        return showSubmitApplicant;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setPriorityColor(String priorityColor) {
        this.priorityColor = priorityColor;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }

    /**
     * Reads the same hiringType field as getHiringType, so both names always return the same
     * value.
     */
    public String getHiring_type() {
        return hiringType;
    }

    public void setHiring_type(String hiring_type) {
        this.hiringType = hiring_type;
    }

    /**
     * Shares the jobId field with getJobId and setJobId; for example, setJob_id("42") makes
     * getJobId() return "42".
     */
    public String getJob_id() {
        return jobId;
    }

    public void setJob_id(String job_id) {
        this.jobId = job_id;
    }

    /**
     * Alias of getJobClassification over the same field.
     */
    public String getJob_classification() {
        return jobClassification;
    }

    public void setJob_classification(String job_classification) {
        this.jobClassification = job_classification;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Alias of getClosingDate; the date is kept as the raw string from the JSON, with no parsing.
     */
    public String getClosing_date() {
        return closingDate;
    }

    public void setClosing_date(String closing_date) {
        this.closingDate = closing_date;
    }

    /**
     * Alias of getNoOfApplicants; setNo_of_applicants and setNoOfApplicants also write the same
     * field.
     */
    public String getNo_of_applicants() {
        return noOfApplicants;
    }

    public String getPipelineCount() {
        return pipelineCount;
    }

    public void setNo_of_applicants(String no_of_applicants) {
        this.noOfApplicants = no_of_applicants;
    }

    public String getHiringManager() {
        return hiringManager;
    }

    public void setHiringManager(String hiringManager) {
        this.hiringManager = hiringManager;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getEndClient() {
        return endClient;
    }

    public void setEndClient(String endClient) {
        this.endClient = endClient;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobClassification() {
        return jobClassification;
    }

    public void setJobClassification(String jobClassification) {
        this.jobClassification = jobClassification;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public String getNoOfApplicants() {
        return noOfApplicants;
    }

    public void setNoOfApplicants(String noOfApplicants) {
        this.noOfApplicants = noOfApplicants;
    }

    public String getHiringType() {
        return hiringType;
    }

    public void setHiringType(String hiringType) {
        this.hiringType = hiringType;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setPipelineCount(String pipelineCount) {
        this.pipelineCount = pipelineCount;
    }

    public void setShowDecline(int showDecline) {
        this.showDecline = showDecline;
    }

    public void setShowReopen(int showReopen) {
        this.showReopen = showReopen;
    }

    public void setShowSubmitApplicant(int showSubmitApplicant) {
        this.showSubmitApplicant = showSubmitApplicant;
    }

    public void setIsDeclined(int  isDeclined) {
        this.isDeclined = isDeclined;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }

    public void setSocialFullUrl(String socialFullUrl) {
        this.socialFullUrl = socialFullUrl;
    }

    public void setSocialTitle(String socialTitle) {
        this.socialTitle = socialTitle;
    }

    public void setSocialPic(String socialPic) {
        this.socialPic = socialPic;
    }

    public void setSocialCaption(String socialCaption) {
        this.socialCaption = socialCaption;
    }

    /**
     * The only field whose Java name keeps the snake_case form of its JSON key, "client_job_id".
     */
    public String getClient_job_id() {
        return client_job_id;
    }

    public void setClient_job_id(String client_job_id) {
        this.client_job_id = client_job_id;
    }
}
