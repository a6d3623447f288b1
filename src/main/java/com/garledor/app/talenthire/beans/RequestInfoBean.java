/*
 * Request payload read by Gson: a check-all int, a status, comments and a list of parameter
 * entries. It has getters only, so its values come from Gson filling the fields by reflection, and
 * any absent key leaves null or 0.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestInfoBean {

    @SerializedName("check_all")
    private int checkall;
    @SerializedName("status")
    private String status;
    @SerializedName("comments")
    private String comments;
    @SerializedName("request_params")
    private ArrayList<RequestParamsBean> requestParamsList;

    public int getCheckall() {
        return checkall;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<RequestParamsBean> getRequestParamsList() {
        return requestParamsList;
    }

    public String getComments() {
        return comments;
    }

}
