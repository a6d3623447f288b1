package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Twilio number the user can send SMS from.
 */
public class TwilioNumber implements Serializable {

    @SerializedName("number")
    private String number;

    @SerializedName("is_default")
    private int isDefault;

    public String getNumber() {
        return number;
    }

    public int getIsDefault() {
        return isDefault;
    }

}
