/*
 * Top-level container for a job detail response: the basic job data, organization info, skills, an
 * activity log and a decision permission value. Gson fills each of them from its key.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobDetailsBean {

    /**
     * Each nested part starts as an empty instance, so a response missing one of these keys leaves
     * an empty object rather than null. Gson keeps these initializers because the class has a
     * no-argument constructor.
     */
    @SerializedName("jobdetails")
    private JobBasicDetailBean jobDetails = new JobBasicDetailBean();
    @SerializedName("organizationinfo")
    private OrganizationInformationBean organizationInfo = new OrganizationInformationBean();
    private SkillsBean skills = new SkillsBean();

    @SerializedName("activity_log")
    private ArrayList<ActivityLogBean> activityLog = new ArrayList<>();

    /**
     * The key is matched exactly as annotated, and an absent key leaves 0.
     */
    @SerializedName("has_permission_for_desicion")
    private int hasPermissionForDecision;

    public ArrayList<ActivityLogBean> getActivityLog() {
        return activityLog;
    }

    public void setActivityLog(ArrayList<ActivityLogBean> activityLog) {
        this.activityLog = activityLog;
    }

    public JobBasicDetailBean getJobDetails() {
        return jobDetails;
    }

    public void setJobDetails(JobBasicDetailBean jobDetails) {
        this.jobDetails = jobDetails;
    }

    public OrganizationInformationBean getOrganizationInfo() {
        return organizationInfo;
    }

    public void setOrganizationInfo(OrganizationInformationBean organizationInfo) {
        this.organizationInfo = organizationInfo;
    }

    public SkillsBean getSkills() {
        return skills;
    }

    public void setSkills(SkillsBean skills) {
        this.skills = skills;
    }

    public int getHasPermissionForDecision() {
        return hasPermissionForDecision;
    }

    public void setHasPermissionForDecision(int hasPermissionForDecision) {
        this.hasPermissionForDecision = hasPermissionForDecision;
    }
}
