/*
 * Holds one response that carries a list of JobPostingBean records and a list of CustomViewBean
 * entries, and extends TalentHireBean.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobPostingListBean extends TalentHireBean
{
    /**
     * Both lists start empty, so a response without either key leaves callers an empty list rather
     * than null; the setters can still replace them with null.
     */
    @SerializedName("jobposting")
    private ArrayList<JobPostingBean> jobPosting = new ArrayList<>();
    @SerializedName("viewlist")
    private ArrayList<CustomViewBean> viewList = new ArrayList<>();

    public ArrayList<JobPostingBean> getJobPosting() {
        return jobPosting;
    }

    public void setJobPosting(ArrayList<JobPostingBean> jobPosting) {
        this.jobPosting = jobPosting;
    }

    public ArrayList<CustomViewBean> getViewList() {
        return viewList;
    }

    public void setViewList(ArrayList<CustomViewBean> viewList) {
        this.viewList = viewList;
    }
}
