/*
 * Holds one reference's details as public strings mapped from ref_-prefixed JSON keys, and it is
 * Serializable for Java serialization.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"unused", "WeakerAccess"})
public class JobSeekerReferenceDetail implements Serializable
{
    @SerializedName("ref_name")
    public String name;

    @SerializedName("ref_type")
    public String type;

    @SerializedName("ref_occupation")
    public String occupation;

    @SerializedName("ref_employer")
    public String employer;

    @SerializedName("ref_email")
    public String email;

    @SerializedName("ref_phone")
    public String phone;

    @SerializedName("ref_years_acquainted")
    public String yearsKnown;

    // Starts at -1 unless an "index" key or the caller sets it. refName below reads its own key,
    // "refName", and is separate from name, which alone reads "ref_name".
    public int index = -1;
    public String refName;

}
