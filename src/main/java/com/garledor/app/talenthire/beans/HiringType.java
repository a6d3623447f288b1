/*
 * Extends TalentHireBean with a list of ReportItemBean entries that Gson reads from the key
 * "hiringtype". If that key is missing, the getter returns null.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HiringType extends TalentHireBean{

    @SerializedName("hiringtype")
    private ArrayList<ReportItemBean> hiringType;

    public ArrayList<ReportItemBean> getHiringType() {
        return hiringType;
    }

    public void setHiringType(ArrayList<ReportItemBean> hiringType) {
        this.hiringType = hiringType;
    }
}
