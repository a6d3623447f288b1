/*
 * Holds one graph report as Gson reads it: an int status that is 0 when absent, a title, and its
 * data points.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A graph report: its title and data points.
 */
public class ReportsBean implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("title")
    private String title;

    /**
     * Starts empty, so a reply without "data" gives a report with no points. The getter returns
     * this list itself.
     */
    @SerializedName("data")
    private ArrayList<ReportItemBean> data = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ReportItemBean> getData() {
        return data;
    }

}
