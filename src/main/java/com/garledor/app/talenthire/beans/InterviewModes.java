/*
 * Holds a status string and a list of ReportItemBean entries. Neither field has @SerializedName,
 * so Gson maps them by the field names "InterviewMode" (capital I) and "status".
 */
package com.garledor.app.talenthire.beans;

import java.util.ArrayList;

public class InterviewModes {
    private ArrayList<ReportItemBean> InterviewMode;
    private String status;

    public ArrayList<ReportItemBean> getInterviewMode() {
        return InterviewMode;
    }

    public void setInterviewMode(ArrayList<ReportItemBean> interviewMode) {
        InterviewMode = interviewMode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
