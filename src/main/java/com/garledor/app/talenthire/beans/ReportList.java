/*
 * One report entry: name, description, URL and a graph flag, each read from its snake_case key,
 * with accessors and a debug string.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportList {

    @SerializedName("report_name")
    @Expose
    private String reportName;
    @SerializedName("report_desc")
    @Expose
    private String reportDesc;
    @SerializedName("report_url")
    @Expose
    private String reportUrl;
    /**
     * The flag is a boxed Integer rather than a boolean, so it may be null when absent, and
     * callers compare its value instead of testing it as true or false.
     */
    @SerializedName("is_graph_report")
    @Expose
    private Integer isGraphReport;


    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportDesc() {
        return reportDesc;
    }

    public void setReportDesc(String reportDesc) {
        this.reportDesc = reportDesc;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public Integer getIsGraphReport() {
        return isGraphReport;
    }

    public void setIsGraphReport(Integer isGraphReport) {
        this.isGraphReport = isGraphReport;
    }

    /**
     * Quotes the three strings but not the flag, so a null flag prints bare as null.
     */
    @Override
    public String toString() {
        return "ReportList{" +
                "reportName='" + reportName + '\'' +
                ", reportDesc='" + reportDesc + '\'' +
                ", reportUrl='" + reportUrl + '\'' +
                ", isGraphReport=" + isGraphReport +
                '}';
    }
}
