/*
 * Lists the report modules from a reply. Gson fills the list from "report_modules", and the list
 * starts empty, so a reply without that key yields no modules.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The report modules the new reports screen offers.
 */
public class ReportsModel implements Serializable {

    @SerializedName("report_modules")
    private List<ReportModule> reportModules = new ArrayList<>();

    public List<ReportModule> getReportModules() {
        return reportModules;
    }

}
