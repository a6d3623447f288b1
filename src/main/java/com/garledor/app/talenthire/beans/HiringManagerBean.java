/*
 * Extends TalentHireBean with a list of ReportItemBean entries that Gson fills from the JSON key
 * "hrmanager". An absent key leaves the list null.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HiringManagerBean extends TalentHireBean{
    @SerializedName("hrmanager")
    private ArrayList<ReportItemBean> hrManager;

    public ArrayList<ReportItemBean> getHrManager() {
        return hrManager;
    }

    public void setHrManager(ArrayList<ReportItemBean> hrManager) {
        this.hrManager = hrManager;
    }
}
