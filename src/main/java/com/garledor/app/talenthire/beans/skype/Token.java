/*
 * Holds one access token and the role it belongs to, both plain strings read by Gson from their
 * keys.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An access token of a scheduled Skype interview.
 */
public class Token implements Serializable {

    @SerializedName("token")
    private String token;

    @SerializedName("role")
    private String role;

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

}
