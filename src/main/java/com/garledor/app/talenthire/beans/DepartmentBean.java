/*
 * Adds to TalentHireBean a list of ReportItemBean entries read from the JSON key deparment. That
 * key must match the server's key letter for letter, and the list stays null when the key is
 * absent.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepartmentBean extends TalentHireBean {

    @SerializedName("deparment")
    private ArrayList<ReportItemBean> department;

    public ArrayList<ReportItemBean> getDepartment() {
        return department;
    }

    public void setDepartment(ArrayList<ReportItemBean> department) {
        this.department = department;
    }
}
