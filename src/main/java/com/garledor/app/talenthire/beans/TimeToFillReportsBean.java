/*
 * Holds the time-to-fill report reply: an int status, a title and the TimeToFillReportsItem rows
 * from "data".
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The time-to-fill report.
 */
public class TimeToFillReportsBean implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("title")
    private String title;

    /**
     * Initialised empty, so a reply without "data" gives an empty list. An explicit JSON null
     * still sets it to null.
     */
    @SerializedName("data")
    private ArrayList<TimeToFillReportsItem> data = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<TimeToFillReportsItem> getData() {
        return data;
    }

}
