package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The organisation part of a job's details ("organizationinfo"); the screen reads it from the raw reply.
 */
public class OrganizationInformationBean implements Serializable {

    @SerializedName("job_description")
    private String jobDescription;

    public String getJobDescription() {
        return jobDescription;
    }

}
