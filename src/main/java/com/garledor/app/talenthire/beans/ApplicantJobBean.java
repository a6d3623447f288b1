/*
 * Holds one job from the reply as Gson reads it. Every field is a string, closing_date included,
 * and no date parsing happens here.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A job an applicant can be submitted to (the "jobs" of the matching-jobs reply).
 */
public class ApplicantJobBean implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("city")
    private String city;

    @SerializedName("client_name")
    private String clientName;

    /**
     * The end client is kept apart from clientName, under its own key and getter, getEnd_client.
     */
    @SerializedName("end_client")
    private String end_client;

    @SerializedName("closing_date")
    private String closingDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getClientName() {
        return clientName;
    }

    public String getEnd_client() {
        return end_client;
    }

    public String getClosingDate() {
        return closingDate;
    }

}
