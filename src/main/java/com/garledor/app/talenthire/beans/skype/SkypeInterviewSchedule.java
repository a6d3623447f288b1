package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a Skype interview's time is set, and when it starts.
 */
public class SkypeInterviewSchedule implements Serializable {

    @SerializedName("mode")
    private String mode;
    @SerializedName("start")
    private String start;

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

}
