/*
 * Models one client record exchanged as JSON through Gson, with each field tied to a snake_case
 * key and read or changed only through its getter and setter. Almost every value is a String,
 * including dates and flag-like values, so parsing them is left to callers; displayStatus is the
 * only Boolean. Plain keys and client_-prefixed keys are kept as separate fields, for example
 * status and client_status, and nothing here keeps them in step. The class is Serializable, and
 * toString prints every field.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Client implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("contact_number")
    private String contactNumber;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("industry_exp")
    private String industryExp;

    /**
     * This is a boxed Boolean, so it is null when display_status is absent from the JSON, and
     * unboxing it into a boolean in that case throws NullPointerException.
     */
    @Expose
    @SerializedName("display_status")
    private Boolean displayStatus;

    @Expose
    @SerializedName("website")
    private String website;

    @Expose
    @SerializedName("ownership")
    private String ownership;

    @Expose
    @SerializedName("created_by")
    private String createdBy;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("allowed_all_users")
    private String allowedAllUsers;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("client_category")
    private String clientCategory;

    /**
     * This is a single String, not a list. If the JSON holds an array or an object under
     * client_contacts, Gson fails to parse it into this field.
     */
    @Expose
    @SerializedName("client_contacts")
    private String clientContacts;

    @Expose
    @SerializedName("client_industry")
    private String clientIndustry;

    @Expose
    @SerializedName("client_ownership")
    private String clientOwnership;

    @Expose
    @SerializedName("client_status")
    private String clientStatus;

    @Expose
    @SerializedName("created_user")
    private String createdUser;

    /**
     * This is the only constructor and it takes just the name, so there is no no-argument
     * constructor. Gson therefore creates instances without calling any constructor and fills
     * fields straight from the JSON, leaving absent keys as null.
     */
    public Client(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIndustryExp() {
        return industryExp;
    }

    public void setIndustryExp(String industryExp) {
        this.industryExp = industryExp;
    }

    public Boolean getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(Boolean displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getAllowedAllUsers() {
        return allowedAllUsers;
    }

    public void setAllowedAllUsers(String allowedAllUsers) {
        this.allowedAllUsers = allowedAllUsers;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClientOwnership() {
        return clientOwnership;
    }

    public void setClientOwnership(String clientOwnership) {
        this.clientOwnership = clientOwnership;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getClientStatus() {
        return clientStatus;
    }

    public void setClientStatus(String clientStatus) {
        this.clientStatus = clientStatus;
    }

    public String getClientIndustry() {
        return clientIndustry;
    }

    public void setClientIndustry(String clientIndustry) {
        this.clientIndustry = clientIndustry;
    }

    public String getClientCategory() {
        return clientCategory;
    }

    public void setClientCategory(String clientCategory) {
        this.clientCategory = clientCategory;
    }

    public String getClientContacts() {
        return clientContacts;
    }

    public void setClientContacts(String clientContacts) {
        this.clientContacts = clientContacts;
    }

    /**
     * The text is built by concatenation, so a null field prints as the word null inside quotes,
     * e.g. name='null'. The order differs from the field order: clientOwnership, createdUser,
     * clientStatus, clientIndustry, clientCategory and clientContacts come last in that sequence.
     */
    @Override
    public String toString() {
        return "Client{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", status='" + status + '\'' +
                ", industryExp='" + industryExp + '\'' +
                ", displayStatus=" + displayStatus +
                ", website='" + website + '\'' +
                ", ownership='" + ownership + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", allowedAllUsers='" + allowedAllUsers + '\'' +
                ", category='" + category + '\'' +
                ", clientOwnership='" + clientOwnership + '\'' +
                ", createdUser='" + createdUser + '\'' +
                ", clientStatus='" + clientStatus + '\'' +
                ", clientIndustry='" + clientIndustry + '\'' +
                ", clientCategory='" + clientCategory + '\'' +
                ", clientContacts='" + clientContacts + '\'' +
                '}';
    }
}
