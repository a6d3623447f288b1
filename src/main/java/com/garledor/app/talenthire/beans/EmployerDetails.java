/*
 * Holds one employer's name, phone, extension and e-mail as strings that Gson fills from the
 * reply.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An employer of an applicant.
 */
public class EmployerDetails implements Serializable {

    @SerializedName("employer_name")
    private String employerName;

    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * The extension is kept apart from contactNumber, and nothing here joins the two.
     */
    @SerializedName("ext_number")
    private String extNumber;

    @SerializedName("email")
    private String email;

    public String getEmployerName() {
        return employerName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getExtNumber() {
        return extNumber;
    }

    public String getEmail() {
        return email;
    }

}
