/*
 * Holds the applicant's name, e-mail, city, state and mobile number from the reply as strings.
 * Unlike ApplicantBean, its fields are private, and the "mobile_no" key is read into mobileNo.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The applicant of the matching-jobs reply.
 */
public class JobApplicantPersonalDetails implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("mobile_no")
    private String mobileNo;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getMobileNo() {
        return mobileNo;
    }

}
