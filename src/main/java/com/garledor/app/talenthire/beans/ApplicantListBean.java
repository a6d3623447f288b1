/*
 * Holds two applicant lists with different element types. Gson fills them from the keys
 * "applicant" and "applicants", taken from the field names.
 */
package com.garledor.app.talenthire.beans;

import java.util.ArrayList;

public class ApplicantListBean extends TalentHireBean {

    private ArrayList<PersonalDetailsBean> applicant;

    /**
     * This field is public and has no accessors, unlike applicant above.
     */
    public ArrayList<ApplicantBean> applicants;

    public ArrayList<PersonalDetailsBean> getApplicant() {
        return applicant;
    }

    public void setApplicant(ArrayList<PersonalDetailsBean> applicant) {
        this.applicant = applicant;
    }
}
