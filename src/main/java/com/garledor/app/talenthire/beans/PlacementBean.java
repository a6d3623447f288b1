/*
 * One placement row: name, contact, job, client and status strings, mostly mapped to snake_case
 * keys, plus an image URL read from imgurl.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class PlacementBean {

    @SerializedName("full_name")
    public String fullName;

    public String id;

    public String email;

    public String mobile;

    @SerializedName("job_title")
    public String jobTitle;

    @SerializedName("client")
    public String client;

    @SerializedName("emp_type")
    public String empType;

    /**
     * Read from job_status; placement_status below is a separate key.
     */
    @SerializedName("job_status")
    public String status;

    /**
     * Has no annotation, so it is read only from a headerPos key and stays 0 when that key is
     * absent.
     */
    public int headerPos;

    @SerializedName("imgurl")
    public String imgUrl;

    public String placement_status;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
