package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of an activity log: its date and what happened that day.
 */
public class ActivityLogBean implements Serializable {

    @SerializedName("date")
    private String date;

    @SerializedName("log")
    private List<ALog> log = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public List<ALog> getLog() {
        return log;
    }

    /** One entry of the day: what happened, when, and who did it. */
    public static class ALog implements Serializable {

        @SerializedName("description")
        private String description;

        @SerializedName("datetime")
        private String datetime;

        @SerializedName("sent_by")
        private String sentBy;

        public String getDescription() {
            return description;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getSentBy() {
            return sentBy;
        }
    }

}
