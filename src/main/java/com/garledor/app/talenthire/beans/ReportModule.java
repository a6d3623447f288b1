/*
 * A report module with an id, a name and the list of ReportList entries read from report_list.
 * Each entry's own fields are nested inside that list, so one parse yields the whole module tree.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportModule {

    @SerializedName("report_module_id")
    @Expose
    private String reportModuleId;
    @SerializedName("report_module_name")
    @Expose
    private String reportModuleName;
    /**
     * Set explicitly to null, the same as the default. A module whose JSON lacks report_list keeps
     * null, not an empty list, so callers must check before iterating.
     */
    @SerializedName("report_list")
    @Expose
    private List<ReportList> reportList = null;


    public String getReportModuleId() {
        return reportModuleId;
    }

    public void setReportModuleId(String reportModuleId) {
        this.reportModuleId = reportModuleId;
    }

    public String getReportModuleName() {
        return reportModuleName;
    }

    public void setReportModuleName(String reportModuleName) {
        this.reportModuleName = reportModuleName;
    }

    public List<ReportList> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportList> reportList) {
        this.reportList = reportList;
    }

    /**
     * Embeds each entry's own string through the list's toString.
     */
    @Override
    public String toString() {
        return "ReportModule{" +
                "reportModuleId='" + reportModuleId + '\'' +
                ", reportModuleName='" + reportModuleName + '\'' +
                ", reportList=" + reportList +
                '}';
    }
}
