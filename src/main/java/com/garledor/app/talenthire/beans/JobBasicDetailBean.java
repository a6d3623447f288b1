/*
 * Holds the basic details of one job as Gson parses them: identifiers, title, salary, location,
 * client data, social-sharing texts and several int values under keys such as show_reopen_button.
 * Most fields use @SerializedName to map snake_case keys onto Java names. Fields without it, such
 * as salary, city or duration, use the field name itself as the key. Several fields have only a
 * getter, so other code can read them but not change them through the bean, though Gson still
 * writes them by reflection. JobDetailsBean embeds one instance under the key "jobdetails".
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class JobBasicDetailBean {
    /**
     * This is a primitive int, so a response without job_id yields 0 rather than null. Parsing
     * fails if the key holds text that is not a number.
     */
    @SerializedName("job_id")
    private int jobId;
    @SerializedName("job_code")
    private String jobCode;
    @SerializedName("job_title")
    private String jobTitle;
    /**
     * salary, city, school, state and country have no annotation and map to keys with the same
     * names. The values are kept as text, and no numeric parsing happens here.
     */
    private String salary;
    @SerializedName("closing_date")
    private String closingDate;
    private String city;
    private String school;
    private String state;
    private String country;
    @SerializedName("job_status")
    private String jobStatus;
    private String client;
    @SerializedName("end_client")
    private String endClient;
    @SerializedName("social_pic")
    private String socialPicture;
    @SerializedName("social_title")
    private String socialTitle;
    @SerializedName("social_caption")
    private String socialCaption;
    @SerializedName("social_full_url")
    private String socialFullUrl;
    /**
     * socialFullUrl and socialSharingUrl come from two distinct keys, social_full_url and
     * social_url, and their getters keep them apart the same way.
     */
    @SerializedName("social_url")
    private String socialSharingUrl;
    @SerializedName("postal_code")
    private String postalCode;
    /**
     * duration and priority map by their field names and are plain Strings.
     */
    private String duration;
    private String priority;
    @SerializedName("work_authorization")
    private String workAuthorization;
    /**
     * The Java name differs from the key. Code reads the value through getShowAssignedTo, while
     * the payload uses assigned_to_permission.
     */
    @SerializedName("assigned_to_permission")
    private int showAssignedTo;
    /**
     * These four fields keep snake_case names and accessors that match their keys, unlike the
     * camelCase fields above. Renaming them would change every getter and setter call.
     */
    @SerializedName("client_job_id")
    private String client_job_id;
    @SerializedName("client_id")
    private String client_id;
    @SerializedName("client_contact_id")
    private String client_contact_id;
    @SerializedName("client_manager")
    private String client_manager;
    /**
     * showReopen, showDecline and isDeclined have getters but no setters. Through the bean's own
     * methods, they hold whatever the server sent, or 0 if it sent nothing.
     */
    @SerializedName("show_reopen_button")
    private int showReopen;
    @SerializedName("show_decline_button")
    private int showDecline;
    @SerializedName("is_declined")
    private int isDeclined;
    /**
     * interviewMode is a single String here, unlike the list of ReportItemBean entries in
     * InterviewModes.
     */
    @SerializedName("interview_mode")
    private String interviewMode;
    /**
     * reqDocs and careerPortal keep the raw strings. The key post_on_carrer_portal must stay
     * spelled as annotated to match the payload.
     */
    @SerializedName("required_documents")
    private String reqDocs;
    @SerializedName("post_on_carrer_portal")
    private String careerPortal;
    /**
     * These two fields are public as well as having accessors, so they can be changed without the
     * setters. The field business_unit_name maps to the key business_unit, not to a key of its own
     * name.
     */
    @SerializedName("business_unit")
    public String business_unit_name;
    @SerializedName("business_unit_id")
    public String business_unit_id;
    /**
     * clientCategory has only a getter, like postalCode and workAuthorization further down.
     */
    @SerializedName("client_category")
    private String clientCategory;
    @SerializedName("requisition_status")
    private String requisitionStatus;
    /**
     * This is another int flag, but it has both a getter and a setter, unlike the reopen and
     * decline flags.
     */
    @SerializedName("show_submit_applicant_button")
    private int showSubmitApplicantButton;

    public int getShowSubmitApplicantButton() {
        return showSubmitApplicantButton;
    }

    public void setShowSubmitApplicantButton(int showSubmitApplicantButton) {
        this.showSubmitApplicantButton = showSubmitApplicantButton;
    }

    public String getBusiness_unit_id() {
        return business_unit_id;
    }

    public void setBusiness_unit_id(String business_unit_id) {
        this.business_unit_id = business_unit_id;
    }

    public String getBusiness_unit_name() {
        return business_unit_name;
    }

    public void setBusiness_unit_name(String business_unit_name) {
        this.business_unit_name = business_unit_name;
    }

    public String getSocialSharingUrl() {
        return socialSharingUrl;
    }

    public void setSocialSharingUrl(String socialSharingUrl) {
        this.socialSharingUrl = socialSharingUrl;
    }

    public String getRequisitionStatus() {
        return requisitionStatus;
    }

    public void setRequisitionStatus(String requisitionStatus) {
        this.requisitionStatus = requisitionStatus;
    }

    public String getClientCategory() {
        return clientCategory;
    }

    public String getCareerPortal() {
        return careerPortal;
    }

    public String getReqDocs() {
        return reqDocs;
    }

    public String getInterviewMode() {
        return interviewMode;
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

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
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

    public String getSocialPicture() {
        return socialPicture;
    }

    public void setSocialPicture(String socialPicture) {
        this.socialPicture = socialPicture;
    }

    public String getSocialTitle() {
        return socialTitle;
    }

    public void setSocialTitle(String socialTitle) {
        this.socialTitle = socialTitle;
    }

    public String getSocialCaption() {
        return socialCaption;
    }

    public void setSocialCaption(String socialCaption) {
        this.socialCaption = socialCaption;
    }

    public String getSocialFullUrl() {
        return socialFullUrl;
    }

    public void setSocialFullUrl(String socialFullUrl) {
        this.socialFullUrl = socialFullUrl;
    }

    /**
     * These are read-only accessors, since postalCode and workAuthorization have no setters.
     */
    public String getPostalCode() {
        return postalCode;
    }

    public String getWorkAuthorization() {
        return workAuthorization;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getShowAssignedTo() {
        return showAssignedTo;
    }

    public void setShowAssignedTo(int showAssignedTo) {
        this.showAssignedTo = showAssignedTo;
    }

    public String getClient_job_id() {
        return client_job_id;
    }

    public void setClient_job_id(String client_job_id) {
        this.client_job_id = client_job_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_contact_id() {
        return client_contact_id;
    }

    public void setClient_contact_id(String client_contact_id) {
        this.client_contact_id = client_contact_id;
    }

    public String getClient_manager() {
        return client_manager;
    }

    public void setClient_manager(String client_manager) {
        this.client_manager = client_manager;
    }
}
