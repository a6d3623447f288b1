/*
 * Holds a response with a list of JobRequisitionsBean records under the key "jobrequisitions",
 * plus a message string.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobRequisitionBean extends TalentHireBean
{
    /**
     * Starts empty, so a missing key yields an empty list instead of null.
     */
    @SerializedName("jobrequisitions")
    private ArrayList<JobRequisitionsBean> jobRequisitions = new ArrayList<>();
    /**
     * Has no annotation, so it is filled from the key "msg" by its field name.
     */
    private String msg;

    public ArrayList<JobRequisitionsBean> getJobRequisitions() {
        return jobRequisitions;
    }

    public void setJobRequisitions(ArrayList<JobRequisitionsBean> jobRequisitions) {
        this.jobRequisitions = jobRequisitions;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
