/*
 * User row for user management with eleven public string fields, each mapped by Gson from a key of
 * different spelling or case, such as Emailid or deletedby.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class UserManagementUserBean {

    @SerializedName("employee_id")
    public String empId;
    @SerializedName("Name")
    public String empName;
    @SerializedName("Emailid")
    public String empEmail;
    @SerializedName("CreationBy")
    public String empCreationBy;
    /**
     * The field names differ from their keys, so check the annotation for the payload key before
     * renaming or reusing a field.
     */
    @SerializedName("CreationDate")
    public String empModifiedDate;
    @SerializedName("Role")
    public String empType;
    @SerializedName("activeTill")
    public String empActive;
    @SerializedName("mobileStatus")
    public String empMobileStatus;
    @SerializedName("Adminprivileges")
    public String empAdminPrivilege;
    @SerializedName("deletedby")
    public String deletedBy;
    @SerializedName("deletedon")
    public String deletedOn;

}
