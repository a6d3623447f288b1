/*
 * Request body for scheduling an interview, serialised by Gson under the snake_case keys in its
 * annotations. The constructor sets the template, job and callback fields, and the candidate is
 * attached afterwards through its setter.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SheduleInterviewBody implements Serializable {
    @SerializedName("interview_template_id")
    private String interviewtemplateId;
    @SerializedName("job_id")
    private String jobId;
    @SerializedName("job_code")
    private String jobCode;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("callback_url")
    private String callbackUrl;
    /**
     * The constructor does not set this: until setInterviewCandidate is called it is null, and
     * Gson by default leaves null fields out of the JSON, so the body would carry no candidate
     * key.
     */
    @SerializedName("candidate")
    private InterviewCandidate interviewCandidate;

    /**
     * Takes the five values in template id, job id, job code, job title, callback URL order; since
     * all are Strings, swapped arguments still compile.
     */
    public SheduleInterviewBody(String interviewtemplateId, String jobId, String jobCode, String jobTitle, String callbackUrl) {
        this.interviewtemplateId = interviewtemplateId;
        this.jobId = jobId;
        this.jobCode = jobCode;
        this.jobTitle = jobTitle;
        this.callbackUrl = callbackUrl;
    }
    public String getInterviewtemplateId() {
        return interviewtemplateId;
    }

    public void setInterviewtemplateId(String interviewtemplateId) {
        this.interviewtemplateId = interviewtemplateId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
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

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
    public InterviewCandidate getInterviewCandidate() {
        return interviewCandidate;
    }

    public void setInterviewCandidate(InterviewCandidate interviewCandidate) {
        this.interviewCandidate = interviewCandidate;
    }
}
