package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the signed-in user may do in one module of the login reply: "1" allows, "0" denies.
 */
public class ModulePermissions implements Serializable {

    @Expose
    @SerializedName("view_access")
    private String viewAccess;

    @Expose
    @SerializedName("add_access")
    private String addAccess;

    @Expose
    @SerializedName("edit_access")
    private String editAccess;

    public String getViewAccess() {
        return viewAccess;
    }

    public String getAddAccess() {
        return addAccess;
    }

    public String getEditAccess() {
        return editAccess;
    }
}
