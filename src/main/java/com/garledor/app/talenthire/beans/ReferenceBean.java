/*
 * Holds one reference of an applicant or consultant as Gson reads it, with read-only getters.
 * Values stay null when their keys are absent.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reference of an applicant or consultant.
 */
public class ReferenceBean implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("employer")
    private String employer;

    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("email")
    private String email;

    /**
     * The keys "occupation", "year" and "reference_type" fill the ref-prefixed fields. The year
     * stays a string, so nothing here checks that it is a number.
     */
    @SerializedName("occupation")
    private String refOccupation;

    @SerializedName("year")
    private String refYear;

    @SerializedName("reference_type")
    private String refType;

    public String getName() {
        return name;
    }

    public String getEmployer() {
        return employer;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getRefOccupation() {
        return refOccupation;
    }

    public String getRefYear() {
        return refYear;
    }

    public String getRefType() {
        return refType;
    }

}
