package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company of the signed-in user, the "company" object of the login reply's user.
 */
public class CompanyModel {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
