package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A job an applicant or consultant can be shared or tagged to.
 */
public class JobBean implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("job_title")
    private String job_title;

    public String getId() {
        return id;
    }

    public String getJob_title() {
        return job_title;
    }

}
