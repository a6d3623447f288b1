/*
 * Extends TalentHireBean with a ReportItemBean list that Gson reads from the key "interivew". That
 * key must stay exactly as annotated to match the payload.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InterviewReport extends TalentHireBean{

    @SerializedName("interivew")
    private ArrayList<ReportItemBean> interview;

    public ArrayList<ReportItemBean> getInterview() {
        return interview;
    }

    public void setInterview(ArrayList<ReportItemBean> interview) {
        this.interview = interview;
    }
}
