/*
 * Holds the start and end dates of a report as the raw strings sent. Nothing here parses them or
 * checks that the start comes before the end.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The dates a report covers.
 */
public class ResponseDateRange implements Serializable {

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

}
