/*
 * Collects the fields of one job application submission as public strings mapped to JSON keys by
 * Gson; callers read and write the fields directly, with no accessors.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"JavaDoc", "unused", "WeakerAccess"})
public class JobSeekerAppliedJob
{
    @SerializedName("tax_term")
    public String taxTerm;

    @SerializedName("date_of_available")
    public String dateAvailable;

    // Gson matches the annotation string exactly, so it must stay as written for this field to be
    // filled or sent.
    @SerializedName("employmnet_type")
    public String employmentType;

    @SerializedName("bill_rate")
    public String billRate;

    @SerializedName("select_resume")
    public String selectedResume;

    @SerializedName("currency_code")
    public String currencyCode;

    @SerializedName("submission_comments")
    public String comments;

    @SerializedName("location_constraint")
    public String locationConstraint;

    @SerializedName("additional_notifiers")
    public String  additionalNotifiers;

    // These two fields have no annotation, so their field names serve as their JSON keys.
    public String recipients;
    public String relocate;

}
