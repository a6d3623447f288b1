package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The jobs reply: the jobs to choose from.
 */
public class JobsListBean implements Serializable {

    @SerializedName("jobs")
    private ArrayList<JobBean> jobs = new ArrayList<>();

    public ArrayList<JobBean> getJobs() {
        return jobs;
    }

}
