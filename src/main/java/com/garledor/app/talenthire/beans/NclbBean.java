/*
 * Holds three strings that Gson reads from the keys nclb_category, teaching_certificate and
 * hq_status; each has a plain getter and setter and no other logic.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NclbBean {

    @SerializedName("nclb_category")
    private String nclbCategory;

    @SerializedName("teaching_certificate")
    private String teachingCertificate;

    // Any of the three fields stays null when its key is missing from the JSON.
    @SerializedName("hq_status")
    private String hqStatus;


    public String getNclbCategory() {
        return nclbCategory;
    }

    public void setNclbCategory(String nclbCategory) {
        this.nclbCategory = nclbCategory;
    }

    public String getTeachingCertificate() {
        return teachingCertificate;
    }

    public void setTeachingCertificate(String teachingCertificate) {
        this.teachingCertificate = teachingCertificate;
    }

    public String getHqStatus() {
        return hqStatus;
    }

    public void setHqStatus(String hqStatus) {
        this.hqStatus = hqStatus;
    }

}
