/*
 * Holds the account sid and sending number from the reply as strings. Gson fills the private
 * fields, since there are no setters.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's SMS sending details.
 */
public class Auth_Info_Model implements Serializable {

    @SerializedName("account_sid")
    private String accountSid;

    @SerializedName("from_number")
    private String fromNumber;

    public String getAccountSid() {
        return accountSid;
    }

    public String getFromNumber() {
        return fromNumber;
    }

}
