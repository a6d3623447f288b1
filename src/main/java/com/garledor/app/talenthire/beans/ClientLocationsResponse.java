/*
 * Wraps the status code and the ClientLocation list. The list starts empty, so a reply without
 * "result" gives an empty list instead of null.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's client locations, for the client-nearby alert.
 */
public class ClientLocationsResponse implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("result")
    private List<ClientLocation> result = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public List<ClientLocation> getResult() {
        return result;
    }

}
