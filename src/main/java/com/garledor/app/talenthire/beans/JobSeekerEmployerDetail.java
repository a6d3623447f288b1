/*
 * Holds one employer's name, phone number, extension and email as public strings that Gson maps
 * from the annotated JSON keys.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class JobSeekerEmployerDetail
{
    @SerializedName("employer_name")
    public String employerName;

    @SerializedName("contact_number")
    public String contactNumber;

    @SerializedName("ext_number")
    public String extension;

    // Has no annotation, so it maps to the key "email".
    public String email;
}
