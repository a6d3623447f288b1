/*
 * Holds three counts from the reply. A key missing from the JSON stays 0, so a missing value and a
 * real zero look the same.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Applicant counts by gender, for the EEO gender report.
 */
public class GenderValues implements Serializable {

    @SerializedName("male")
    private int male;

    @SerializedName("female")
    private int female;

    @SerializedName("not_disclosed")
    private int notDisclosed;

    public int getMale() {
        return male;
    }

    public int getFemale() {
        return female;
    }

    public int getNotDisclosed() {
        return notDisclosed;
    }

}
