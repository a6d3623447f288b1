package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * When a Skype interview starts.
 */
public class SkypeInterviewSchedule implements Serializable {

    @SerializedName("start")
    private String start;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

}
