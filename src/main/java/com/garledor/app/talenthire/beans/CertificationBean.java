/*
 * Holds one certification: status, comments, year of completion, licence and issuing state. Each
 * value is a JSON string mapped by Gson.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class CertificationBean {

    @SerializedName("certification_status")
    private String certificationStatus;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * This field has no annotation, so it maps the JSON key "comments" by field name.
     */
    private String comments;

    public String getYearOfCompleted() {
        return yearOfCompleted;
    }

    public void setYearOfCompleted(String yearOfCompleted) {
        this.yearOfCompleted = yearOfCompleted;
    }

    /**
     * The year is kept as a string, so a value that is not numeric or is empty passes through
     * unchecked.
     */
    @SerializedName("year_of_completed")
    private String yearOfCompleted;

    public String getCertificationLicence() {
        return certificationLicence;
    }

    public void setCertificationLicence(String certificationLicence) {
        this.certificationLicence = certificationLicence;
    }

    /**
     * The field is spelled "Licence" but reads the key "certification_license". Renaming the field
     * is harmless, but the key must stay as it is.
     */
    @SerializedName("certification_license")
    private String certificationLicence;

    public String getIssuingState() {
        return issuingState;
    }

    public void setIssuingState(String issuingState) {
        this.issuingState = issuingState;
    }

    @SerializedName("issuing_state")
    private String issuingState;

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

}
