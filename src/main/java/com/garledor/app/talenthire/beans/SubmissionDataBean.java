/*
 * Response bundling a status, a message, nine lists of SimpleDataBean (resumes, recipients,
 * employment and reference types, skills, tax term, currency, relocation and years of experience)
 * and one SimpleJobBean job.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubmissionDataBean implements Serializable {

    public int status;
    public String msg;
    public List<SimpleDataBean> resumes;
    public List<SimpleDataBean> recipients;
    /**
     * Snake_case keys map onto camelCase fields through annotations; unannotated lists use their
     * field names as keys.
     */
    @SerializedName("emp_type")
    public List<SimpleDataBean> empType;
    @SerializedName("reference_type")
    public List<SimpleDataBean> referenceType;
    public List<SimpleDataBean> skills;
    @SerializedName("tax_term")
    public List<SimpleDataBean> taxTerm;
    public List<SimpleDataBean> currency;
    @SerializedName("open_to_relocate")
    public List<SimpleDataBean> openToRelocate;
    @SerializedName("years_of_experience")
    public List<SimpleDataBean> yearsOfExperience;
    public SimpleJobBean job;
}
