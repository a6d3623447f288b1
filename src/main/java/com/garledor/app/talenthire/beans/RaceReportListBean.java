/*
 * Extends TalentHireBean with a private list of report items read from the race key, exposed
 * through a getter and setter.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RaceReportListBean extends TalentHireBean {

    @SerializedName("race")
    private ArrayList<ReportItemBean> raceList;

    public ArrayList<ReportItemBean> getRaceList() {
        return raceList;
    }

    public void setRaceList(ArrayList<ReportItemBean> raceList) {
        this.raceList = raceList;
    }
}
