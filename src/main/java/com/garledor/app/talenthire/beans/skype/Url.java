/*
 * Holds one link and the role it belongs to, read by Gson from the "url" and "role" keys.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A link of a scheduled Skype interview.
 */
public class Url implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("role")
    private String role;

    public String getUrl() {
        return url;
    }

    public String getRole() {
        return role;
    }

}
