/*
 * Wraps the status and one CountReportsItem under "data". data stays null when the reply has none.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The report counts reply.
 */
public class CountReports implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private CountReportsItem data;

    public int getStatus() {
        return status;
    }

    public CountReportsItem getData() {
        return data;
    }

}
