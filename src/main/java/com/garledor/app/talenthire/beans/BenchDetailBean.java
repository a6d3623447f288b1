/*
 * Gathers everything shown for one bench consultant: personal and bench details, education,
 * references, work, certifications, languages, notes, submissions, documents, two activity logs
 * and two permission flags. Gson fills each field from the key in its annotation, or from the
 * field name for certification. Every value comes from JSON, and there is no logic beyond plain
 * accessors. toString walks every field, including the two flags, for debugging.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BenchDetailBean {

    @SerializedName("personal_details")
    private PersonalDetailsBean personalDetails;

    /**
     * Returns the value mapped from "aprroval_reject_show". The name only suggests what it means,
     * because nothing here reads it.
     */
    public int getIsAprovable() {
        return isAprovable;
    }

    public void setIsAprovable(int isAprovable) {
        this.isAprovable = isAprovable;
    }

    /**
     * The key is spelled "aprroval_reject_show" and must match the JSON exactly. Being an int, it
     * reads as 0 when the key is absent.
     */
    @SerializedName("aprroval_reject_show")
    private int isAprovable;

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * This flag is mapped from "edit_permission". A missing key also gives 0 here, so absence
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("edit_permission")
    private int isEditable;

    public PersonalDetailsBean getPersonalDetails() {
        return personalDetails;
    }

    public void setPersonalDetails(PersonalDetailsBean personalDetails) {
        this.personalDetails = personalDetails;
    }

    @SerializedName("bench_details")
    private BenchDetailsBean benchDetailsBean;

    @SerializedName("education_details")
    private List<EducationDetailsBean> educationDetailsBean;

    @SerializedName("references")
    private List<ReferenceBean> referenceBean;

    @SerializedName("work_experience")
    private List<WorkExperienceBean> workExperienceBean;

    public List<CertificationBean> getCertification() {
        return certification;
    }

    public void setCertification(List<CertificationBean> certification) {
        this.certification = certification;
    }

    /**
     * This field has no annotation, so Gson reads it from the key "certification", the field name.
     */
    private List<CertificationBean> certification;


    @SerializedName("languages")
    private List<LanguageBean> languageBeans;
    public BenchDetailsBean getBenchDetailsBean() {
        return benchDetailsBean;
    }

    public void setBenchDetailsBean(BenchDetailsBean benchDetailsBean) {
        this.benchDetailsBean = benchDetailsBean;
    }

    public List<EducationDetailsBean> getEducationDetailsBean() {
        return educationDetailsBean;
    }

    public void setEducationDetailsBean(List<EducationDetailsBean> educationDetailsBean) {
        this.educationDetailsBean = educationDetailsBean;
    }

    public List<ReferenceBean> getReferenceBean() {
        return referenceBean;
    }

    public void setReferenceBean(List<ReferenceBean> referenceBean) {
        this.referenceBean = referenceBean;
    }

    public List<WorkExperienceBean> getWorkExperienceBean() {
        return workExperienceBean;
    }

    public void setWorkExperienceBean(List<WorkExperienceBean> workExperienceBean) {
        this.workExperienceBean = workExperienceBean;
    }

    public List<LanguageBean> getLanguageBeans() {
        return languageBeans;
    }

    public void setLanguageBeans(List<LanguageBean> languageBeans) {
        this.languageBeans = languageBeans;
    }

    public List<NotesBean> getNotes() {
        return notes;
    }

    public void setNotes(List<NotesBean> notes) {
        this.notes = notes;
    }

    @SerializedName("notes")
    private List<NotesBean> notes;

    /**
     * Gson matches keys case-sensitively, so only a JSON key written "Submissions", with a capital
     * S, fills this field.
     */
    @SerializedName("Submissions")
    private SubmissionsBean submissionsBean;

    public SubmissionsBean getSubmissionsBean() {
        return submissionsBean;
    }

    public void setSubmissionsBean(SubmissionsBean submissionsBean) {
        this.submissionsBean = submissionsBean;
    }

    @SerializedName("documents")
    private List<DocumentBean> documentBeanList;

    public List<DocumentBean> getDocumentBeanList() {
        return documentBeanList;
    }

    public void setDocumentBeanList(List<DocumentBean> documentBeanList) {
        this.documentBeanList = documentBeanList;
    }

    /**
     * This list and emailActivityLogBean share the ActivityLogBean type but come from the separate
     * keys "activity_log" and "email_activity_log".
     */
    @SerializedName("activity_log")
    private List<ActivityLogBean> activityLogBeanList;

    public List<ActivityLogBean> getActivityLogBeanList() {
        return activityLogBeanList;
    }

    public void setActivityLogBeanList(List<ActivityLogBean> activityLogBeanList) {
        this.activityLogBeanList = activityLogBeanList;
    }

    @SerializedName("email_activity_log")
    private List<ActivityLogBean> emailActivityLogBean;

    public List<ActivityLogBean> getEmailActivityLogBean() {
        return emailActivityLogBean;
    }

    public void setEmailActivityLogBean(List<ActivityLogBean> emailActivityLogBean) {
        this.emailActivityLogBean = emailActivityLogBean;
    }

    /**
     * Nested beans and lists print through their own toString. For a list, that is List.toString
     * over each element, so the output is only as detailed as those classes make it.
     */
    @Override
    public String toString() {
        return "BenchDetailBean{" +
                "personalDetails=" + personalDetails +
                ", benchDetailsBean=" + benchDetailsBean +
                ", educationDetailsBean=" + educationDetailsBean +
                ", referenceBean=" + referenceBean +
                ", workExperienceBean=" + workExperienceBean +
                ", certification=" + certification +
                ", languageBeans=" + languageBeans +
                ", notes=" + notes +
                ", submissionsBean=" + submissionsBean +
                ", documentBeanList=" + documentBeanList +
                ", activityLogBeanList=" + activityLogBeanList +
                ", emailActivityLogBean=" + emailActivityLogBean +
                ", isEditable=" + isEditable +
                ", isAprovable=" + isAprovable +
                '}';
    }
}
