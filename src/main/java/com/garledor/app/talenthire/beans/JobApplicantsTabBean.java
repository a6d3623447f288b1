/*
 * Holds public fields that Gson fills. Only availableTabs is renamed, from "available_tabs"; msg,
 * status and job use their field names as keys.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobApplicantsTabBean implements Serializable {
    public String msg;
    public int status;
    public SimpleJobBean job;

    @SerializedName("available_tabs")
    public List<SimpleDataBean> availableTabs;
}
