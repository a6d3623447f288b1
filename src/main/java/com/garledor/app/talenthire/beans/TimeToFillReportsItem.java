/*
 * One row of a time-to-fill report read by Gson: the time to fill, job title, hiring manager, and
 * posted and filled dates, all stored as strings.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class TimeToFillReportsItem {
    /**
     * Kept as a String, so any arithmetic or sorting on it needs parsing by the caller.
     */
    @SerializedName("timetofill")
    private String timeToFill;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("hiring_manager")
    private String hiringManager;
    /**
     * Both dates stay unparsed strings in whatever format the payload sends.
     */
    @SerializedName("posted_on")
    private String postedOn;
    @SerializedName("filled_on")
    private String filledOn;

    public String getTimeToFill() {
        return timeToFill;
    }

    public void setTimeToFill(String timeToFill) {
        this.timeToFill = timeToFill;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getHiringManager() {
        return hiringManager;
    }

    public void setHiringManager(String hiringManager) {
        this.hiringManager = hiringManager;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getFilledOn() {
        return filledOn;
    }

    public void setFilledOn(String filledOn) {
        this.filledOn = filledOn;
    }
}
