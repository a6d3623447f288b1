/*
 * Maps the user object of the login reply through Gson. Every field is marked @Expose, so it is
 * read whether or not the Gson instance is limited to exposed fields. The class has getters only,
 * so a parsed instance is not changed through it. String fields stay null when their key is
 * absent, and the int fields fall back to 0.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user, the "users" object of the login reply. The legacy login also reads its
 * status, message and company id from here.
 */
public class LoginResultBean implements Serializable {

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("email_id")
    private String emailId;

    @Expose
    @SerializedName("role_id")
    private String roleId;

    @Expose
    @SerializedName("role_name")
    private String roleName;

    @Expose
    @SerializedName("company_id")
    private String companyId;

    @Expose
    @SerializedName("company_name")
    private String companyName;

    @Expose
    @SerializedName("business_unit_id")
    private String businessUnitId;

    @Expose
    @SerializedName("profile_image")
    private String profileImage;

    /**
     * A primitive int, so a reply without "sms_access" reads as 0, the same as an explicit 0, and
     * callers cannot tell the two apart.
     */
    @Expose
    @SerializedName("sms_access")
    private int smsAccess;

    /** Seats the organisation has left for new users. */
    @Expose
    @SerializedName("balance_user")
    private int balanceUser;

    @Expose
    @SerializedName("ringcentral_access")
    private int ringcentralAccess;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A nested object that Gson parses into CompanyModel using that class's own mapping; it is
     * null when the reply has no "company" key.
     */
    @Expose
    @SerializedName("company")
    private CompanyModel company;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusiness_unit_id() {
        return businessUnitId;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getBalanceUser() {
        return balanceUser;
    }

    public int getSmsAccess() {
        return smsAccess;
    }

    /**
     * Returns the access flag under an underscore-style name; the JSON key still comes from the
     * field's annotation.
     */
    public int getRingcentral_access() {
        return ringcentralAccess;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CompanyModel getCompany() {
        return company;
    }
}
