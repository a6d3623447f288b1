/*
 * Models the full detail record of one applicant, filled by Gson from a JSON object. Each field
 * takes the key in its annotation, or its own field name where no annotation is given. The record
 * nests personal, education, work, certification, interview, status and submission data. All
 * accessors read or write the field directly, with no checks. A key absent from the JSON leaves
 * its field null, so callers must null-check every list and nested bean.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicantDetailBean {
    @SerializedName("tags")
    private List<Tags> tags;
    @SerializedName("personal_details")
    private PersonalDetailsBean personalDetails;

    @SerializedName("education_details")
    private List<EducationDetailsBean> educationDetails;

    /**
     * No annotation is given for nclb, languages, references, documents, comments and
     * certification. Gson therefore matches each to the JSON key spelled exactly as the field
     * name, and renaming one of these fields changes the key it reads.
     */
    private List<NclbBean> nclb;

    private List<LanguageBean> languages;

    private List<ReferenceBean> references;

    private List<DocumentBean> documents;

    private List<CommentBean> comments;

    @SerializedName("interview_task")
    private List<InterviewTaskBean> interviewTask;

    @SerializedName("qualification_criteria")
    private List<QualificationCriteriaBean> qualificationCriteria;

    @SerializedName("update_status")
    private UpdateStatusBean updateStatus;

    @SerializedName("employment_details")
    private List<EmployerDetails> employmentDetails;

    @SerializedName("submission_details")
    private SubmissionDetails submissionDetails;

    /** The posting the application is for. */
    @SerializedName("job_posting")
    private JobPostingBean jobPosting;

    /**
     * This field has no setter, so only Gson's reflective field access puts a value here.
     */
    public JobPostingBean getJobPosting() {
        return jobPosting;
    }

    public SubmissionDetails getSubmissionDetails() {
        return submissionDetails;
    }

    public void setSubmissionDetails(SubmissionDetails submissionDetails) {
        this.submissionDetails = submissionDetails;
    }

    /**
     * The getters return the stored list itself rather than a copy. A caller that adds to or
     * removes from it changes this bean.
     */
    public List<EmployerDetails> getEmploymentDetails() {
        return employmentDetails;
    }

    /**
     * The "applicant_status_list" items reuse UserAddEditBean. This field has a getter but no
     * setter.
     */
    @SerializedName("applicant_status_list")
    private List<UserAddEditBean> statusDetails;

    /**
     * The JSON key is "appliedjob", with no underscore, unlike most keys in this class.
     */
    @SerializedName("appliedjob")
    private List<AppliedJobBean> appliedJob;

    @SerializedName("work_experience")
    private List<WorkExperienceBean> workExperience;

    private List<CertificationBean> certification;

    public List<UserAddEditBean> getStatusDetails() {
        return statusDetails;
    }

    public void setEmploymentDetails(List<EmployerDetails> employmentDetails) {
        this.employmentDetails = employmentDetails;
    }

    public UpdateStatusBean getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(UpdateStatusBean updateStatus) {
        this.updateStatus = updateStatus;
    }

    public List<InterviewTaskBean> getInterviewTask() {
        return interviewTask;
    }

    public void setInterviewTask(List<InterviewTaskBean> interviewTask) {
        this.interviewTask = interviewTask;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public List<QualificationCriteriaBean> getQualificationCriteria() {
        return qualificationCriteria;
    }

    public void setQualificationCriteria(List<QualificationCriteriaBean> qualificationCriteria) {
        this.qualificationCriteria = qualificationCriteria;
    }

    public List<EducationDetailsBean> getEducationDetails() {
        return educationDetails;
    }

    public void setEducationDetails(List<EducationDetailsBean> educationDetails) {
        this.educationDetails = educationDetails;
    }

    public List<WorkExperienceBean> getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(List<WorkExperienceBean> workExperience) {
        this.workExperience = workExperience;
    }

    public List<CertificationBean> getCertification() {
        return certification;
    }

    public void setCertification(List<CertificationBean> certification) {
        this.certification = certification;
    }

    public List<NclbBean> getNclb() {
        return nclb;
    }

    public void setNclb(List<NclbBean> nclb) {
        this.nclb = nclb;
    }

    public List<LanguageBean> getLanguages() {
        return languages;
    }

    public void setLanguages(List<LanguageBean> languages) {
        this.languages = languages;
    }

    public List<ReferenceBean> getReferences() {
        return references;
    }

    public void setReferences(List<ReferenceBean> references) {
        this.references = references;
    }

    public List<DocumentBean> getDocuments() {
        return documents;
    }

    public void setDocuments(List<DocumentBean> documents) {
        this.documents = documents;
    }

    public PersonalDetailsBean getPersonalDetails() {
        return personalDetails;
    }

    public void setPersonalDetails(PersonalDetailsBean personalDetails) {
        this.personalDetails = personalDetails;
    }

    /**
     * AppliedJobBean is package-private, so code outside this package can call this method but
     * cannot name the element type of the returned list.
     */
    public List<AppliedJobBean> getAppliedJob() {
        return appliedJob;
    }

    public void setAppliedJob(List<AppliedJobBean> appliedJob) {
        this.appliedJob = appliedJob;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    /**
     * This field sits below the other accessors but maps "skills" the same way.
     */
    @SerializedName("skills")
    private List<TechnicalSkills> skills;

    public List<TechnicalSkills> getSkills() {
        return skills;
    }

    public void setSkills(List<TechnicalSkills> skills) {
        this.skills = skills;
    }
}
