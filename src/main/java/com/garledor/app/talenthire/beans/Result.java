/*
 * Maps one lead of the lead list through Gson. Its contacts are nested as LeadContact objects, the
 * rest is kept as the strings sent, and every field is read-only once parsed.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One lead of the lead list.
 */
public class Result implements Serializable {

    /**
     * A boxed Integer, so a lead without an "id" key gives null, and unboxing that null throws.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("lead_name")
    private String leadName;

    /**
     * Starts empty, so a lead without "contacts" lists none. The getter returns this list itself,
     * not a copy.
     */
    @SerializedName("contacts")
    private List<LeadContact> contacts = new ArrayList<>();

    @SerializedName("lead_status")
    private String leadStatus;

    @SerializedName("source")
    private String source;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("website")
    private String website;

    public Integer getId() {
        return id;
    }

    public String getLeadName() {
        return leadName;
    }

    public List<LeadContact> getContacts() {
        return contacts;
    }

    public String getLeadStatus() {
        return leadStatus;
    }

    public String getSource() {
        return source;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getWebsite() {
        return website;
    }

}
