/*
 * Holds the bench record of one consultant: name, tax term, rates, currency, sales team member,
 * type, location constraint, status, availability, priority, account manager and comments. Gson
 * maps each field from a snake_case key, and all values stay as strings. The class is
 * Serializable, so whole instances can be passed through Java serialization. toString prints every
 * field quoted for logging.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so serializing an instance needs no other Serializable type.
 */
public class BenchDetailsBean implements Serializable{

    @SerializedName("consultant_name")
    private String consultantName;

    @SerializedName("tax_term")
    private String taxTerm;

    /**
     * Both rates are kept as strings, with no numeric parsing, and are read alongside the currency
     * code below.
     */
    @SerializedName("bill_rate")
    private String billRate;

    /**
     * The JSON key is spelled "curency_code", while the field is currencyCode. The key must stay
     * as the server sends it.
     */
    @SerializedName("curency_code")
    private String currencyCode;

    @SerializedName("desired_sell_rate")
    private String desiredSellRate;

    @SerializedName("sales_team_member")
    private String saleTeamMember;

    /**
     * The member name and its id come from two separate keys. Nothing here checks that they match,
     * and the plural field name does not split the string.
     */
    @SerializedName("sales_team_member_id")
    private String salesTeamMemberIds;

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getTaxTerm() {
        return taxTerm;
    }

    public void setTaxTerm(String taxTerm) {
        this.taxTerm = taxTerm;
    }

    public String getBillRate() {
        return billRate;
    }

    public void setBillRate(String billRate) {
        this.billRate = billRate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDesiredSellRate() {
        return desiredSellRate;
    }

    public void setDesiredSellRate(String desiredSellRate) {
        this.desiredSellRate = desiredSellRate;
    }

    /**
     * The setter for this field comes after the id accessors, but it pairs with this getter.
     */
    public String getSaleTeamMember() {
        return saleTeamMember;
    }

    public String getSalesTeamMemberIds() {
        return salesTeamMemberIds;
    }

    public void setSalesTeamMemberIds(String salesTeamMemberIds) {
        this.salesTeamMemberIds = salesTeamMemberIds;
    }

    public void setSaleTeamMember(String saleTeamMember) {
        this.saleTeamMember = saleTeamMember;
    }

    @SerializedName("consultant_type")
    private String consultantType;

    @SerializedName("location_constraint")
    private String locationConstraint;

    @SerializedName("bench_status")
    private String benchStatus;

    @SerializedName("availability")
    private String availability;

    @SerializedName("priority")
    private String priority;

    @SerializedName("account_manager")
    private String accountMgr;

    public String getConsultantType() {
        return consultantType;
    }

    public void setConsultantType(String consultantType) {
        this.consultantType = consultantType;
    }

    public String getLocationConstraint() {
        return locationConstraint;
    }

    public void setLocationConstraint(String locationConstraint) {
        this.locationConstraint = locationConstraint;
    }

    public String getBenchStatus() {
        return benchStatus;
    }

    public void setBenchStatus(String benchStatus) {
        this.benchStatus = benchStatus;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Priority and account manager have getters but no setters. Only Gson writes them, by setting
     * the fields directly.
     */
    public String getPriority() {
        return priority;
    }

    public String getAccountMgr() {
        return accountMgr;
    }

    /**
     * The comments field is declared below its accessors and maps the key "comments".
     */
    @SerializedName("comments")
    private String comments;

    /**
     * Every value is wrapped in single quotes, so a missing field prints as 'null' and an empty
     * one as ''.
     */
    @Override
    public String toString() {
        return "BenchDetailsBean{" +
                "consultantName='" + consultantName + '\'' +
                ", taxTerm='" + taxTerm + '\'' +
                ", billRate='" + billRate + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", desiredSellRate='" + desiredSellRate + '\'' +
                ", saleTeamMember='" + saleTeamMember + '\'' +
                ", salesTeamMemberIds='" + salesTeamMemberIds + '\'' +
                ", consultantType='" + consultantType + '\'' +
                ", locationConstraint='" + locationConstraint + '\'' +
                ", benchStatus='" + benchStatus + '\'' +
                ", availability='" + availability + '\'' +
                ", priority='" + priority + '\'' +
                ", accountMgr='" + accountMgr + '\'' +
                ", comments='" + comments + '\'' +
                '}';
    }
}
