/*
 * Five int values keyed scheduleInterview, disqualify, comments, updatedStatus and finaldecision,
 * read and written by Gson through plain getters and setters.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class UpdateStatusBean {

    @SerializedName("scheduleInterview")
    private int scheduleInterview;
    @SerializedName("disqualify")
    private int disqualify;
    /**
     * Comments is an int here, so a non-numeric string under this key makes Gson fail to parse the
     * payload.
     */
    @SerializedName("comments")
    private int comments;
    @SerializedName("updatedStatus")
    private int updatedStatus;
    /**
     * The key is all lowercase while the field is camelCase; the annotation bridges them.
     */
    @SerializedName("finaldecision")
    private int finalDecision;

    public int getScheduleInterview() {
        return scheduleInterview;
    }

    public void setScheduleInterview(int scheduleInterview) {
        this.scheduleInterview = scheduleInterview;
    }

    public int getDisqualify() {
        return disqualify;
    }

    public void setDisqualify(int disqualify) {
        this.disqualify = disqualify;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getUpdatedStatus() {
        return updatedStatus;
    }

    public void setUpdatedStatus(int updatedStatus) {
        this.updatedStatus = updatedStatus;
    }

    public int getFinalDecision() {return finalDecision;}

    public void setFinalDecision(int finalDecision) {this.finalDecision = finalDecision; }


}
