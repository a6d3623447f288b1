/*
 * Holds the approval-waiting reply: a status, a title and the WaitingForApprovalBean rows from
 * "data", which starts as an empty list.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The requisitions waiting for approval.
 */
public class Waiting4AppReport implements Serializable {

    /**
     * A String, unlike the int status of the time-to-fill report, so compare it as text.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("title")
    private String title;

    @SerializedName("data")
    private ArrayList<WaitingForApprovalBean> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<WaitingForApprovalBean> getData() {
        return data;
    }

}
