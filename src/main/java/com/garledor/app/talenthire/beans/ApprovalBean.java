/*
 * Holds the approver's id and name as two strings from the reply. It is Serializable, so it can
 * travel in an intent or bundle.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Who a requisition waits on for approval (its "approval_info").
 */
public class ApprovalBean implements Serializable {

    @SerializedName("approval_id")
    private String approval_id;

    @SerializedName("approval_name")
    private String approval_name;

    public String getApproval_id() {
        return approval_id;
    }

    public String getApproval_name() {
        return approval_name;
    }

}
