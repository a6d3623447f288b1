package com.garledor.app.talenthire.beans;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The home dashboard's counts: each part maps a label (an applicant source, an activity, a kind
 * of job) to a whole number.
 */
public class Example {

    @SerializedName("new_applicants")
    private JsonObject newApplicants;

    @SerializedName("recruitment_activity")
    private JsonObject recruitmentActivity;

    @SerializedName("jobs")
    private JsonObject jobs;

    @SerializedName("bench_activity")
    private JsonObject benchActivity;

    public JsonObject getNewApplicants() {
        return newApplicants;
    }

    public JsonObject getRecruitmentActivity() {
        return recruitmentActivity;
    }

    public JsonObject getJobs() {
        return jobs;
    }

    public JsonObject getBenchActivity() {
        return benchActivity;
    }
}
