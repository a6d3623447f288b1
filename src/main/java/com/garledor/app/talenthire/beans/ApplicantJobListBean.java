/*
 * Carries two applicant lists from one response: the job application list and the pipeline list.
 * Both start empty rather than null.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApplicantJobListBean extends TalentHireBean{

    /**
     * Initialising here means a response without this key still yields an empty list. A key with
     * an explicit JSON null, or a setter call with null, still leaves the field null.
     */
    @SerializedName("jobapplicantionlist")
    private ArrayList<ApplicantBean> applicant = new ArrayList<>();

    @SerializedName("pipeline_applicants_list")
    private ArrayList<ApplicantBean> pipelineApplicant = new ArrayList<>();

    public ArrayList<ApplicantBean> getApplicant() {
        return applicant;
    }

    public void setApplicant(ArrayList<ApplicantBean> applicant) {
        this.applicant = applicant;
    }

    public ArrayList<ApplicantBean> getPipelineApplicant() {
        return pipelineApplicant;
    }

    public void setPipelineApplicant(ArrayList<ApplicantBean> applicant) {
        this.pipelineApplicant = applicant;
    }
}
