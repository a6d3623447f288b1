/*
 * Wraps the list of InterviewTemplate entries found under "interview_templates" in a JSON
 * response.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobmaTemplatesResponse {

    @SerializedName("interview_templates")
    @Expose
    private List<InterviewTemplate> interviewTemplates = null;

    public List<InterviewTemplate> getInterviewTemplates() {
        return interviewTemplates;
    }

    public void setInterviewTemplates(List<InterviewTemplate> interviewTemplates) {
        this.interviewTemplates = interviewTemplates;
    }

}
