/*
 * Carries one contact of a lead as Gson reads it. Each field takes the JSON key named in its
 * @SerializedName, so renaming a Java field or getter leaves the wire format unchanged. Every
 * value is read-only except the id, which has the only setter. Fields whose keys are missing stay
 * null.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A contact of a lead, as the lead detail lists them.
 */
public class LeadContact implements Serializable {

    /**
     * A boxed Integer, so a missing "id" key leaves null rather than 0, and a caller that unboxes
     * it must check for null first.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("title")
    private String title;

    @SerializedName("office_number")
    private String officeNumber;

    @SerializedName("extension")
    private String extension;

    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("email_id")
    private String emailId;

    @SerializedName("ownership")
    private String ownership;

    @SerializedName("contact_status")
    private String contactStatus;

    @SerializedName("country")
    private String country;

    @SerializedName("state")
    private String state;

    @SerializedName("city")
    private String city;

    /**
     * Read through getBusiness_unit_id below. The getter's underscore name has no effect on the
     * JSON key, which comes only from the annotation.
     */
    @SerializedName("business_unit_id")
    private String businessUnitId;

    @SerializedName("business_unit_name")
    private String businessUnitName;

    @SerializedName("address1")
    private String address1;

    @SerializedName("zipcode")
    private String zipcode;

    @SerializedName("primary_owner_id")
    private String primaryOwnerId;

    /**
     * Kept as the raw string the server sends; nothing here turns it into a boolean.
     */
    @SerializedName("allowed_all_users")
    private String allowedAllUsers;

    public Integer getId() {
        return id;
    }

    /**
     * The only mutator on this class, so the id is the one value a caller can set or replace after
     * parsing.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitle() {
        return title;
    }

    public String getOfficeNumber() {
        return officeNumber;
    }

    public String getExtension() {
        return extension;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getBusiness_unit_id() {
        return businessUnitId;
    }

    public String getBusiness_unit_name() {
        return businessUnitName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getPrimaryOwnerId() {
        return primaryOwnerId;
    }

    public String getAllowedAllUsers() {
        return allowedAllUsers;
    }

}
