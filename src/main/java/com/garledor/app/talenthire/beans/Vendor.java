/*
 * Holds one row of the vendor list as Gson reads it. Every field is a string taken from its own
 * snake_case key and exposed through a getter, with no setters or constructor.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vendor of the vendor list.
 */
public class Vendor implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("vendor_name")
    private String vendorName;

    /**
     * vendor_contacts is a single string, not a list, so whatever the server sends reaches the
     * caller as text.
     */
    @SerializedName("vendor_contacts")
    private String vendorContacts;

    @SerializedName("vendor_country")
    private String vendorCountry;

    @SerializedName("vendor_state")
    private String vendorState;

    /**
     * Ownership and creator arrive as plain strings, not objects, and nothing here looks them up.
     */
    @SerializedName("vendor_ownership")
    private String vendorOwnership;

    @SerializedName("vendor_created_by")
    private String vendorCreatedBy;

    /**
     * created stays the raw string from the server, and no date parsing happens here.
     */
    @SerializedName("created")
    private String created;

    /**
     * The contact number and website are kept as sent, with no format check.
     */
    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("website")
    private String website;

    public String getId() {
        return id;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorContacts() {
        return vendorContacts;
    }

    public String getVendorCountry() {
        return vendorCountry;
    }

    public String getVendorState() {
        return vendorState;
    }

    public String getVendorOwnership() {
        return vendorOwnership;
    }

    public String getVendorCreatedBy() {
        return vendorCreatedBy;
    }

    public String getCreated() {
        return created;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getWebsite() {
        return website;
    }

}
