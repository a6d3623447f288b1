/*
 * Carries one page of a vendor list reply: a status code and message, the vendors themselves, an
 * access flag for adding vendors, and paging data. All fields are private and reach callers only
 * through plain getters and setters. Every field has @Expose, so a Gson instance built to skip
 * fields without that annotation still reads and writes all of them.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VendorsResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("vendors")
    @Expose
    private ArrayList<Vendor> vendors = null;
    @SerializedName("add_vendor_access")
    @Expose
    private String addVendorAccess;
    /**
     * The previous-page and next-page flags are boxed Integers, not booleans. A missing key leaves
     * them null, and unboxing null into an int throws a NullPointerException.
     */
    @SerializedName("has_previous_page")
    @Expose
    private Integer hasPreviousPage;
    @SerializedName("page_number")
    @Expose
    private String pageNumber;
    @SerializedName("has_next_page")
    @Expose
    private Integer hasNextPage;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAddVendorAccess() {
        return addVendorAccess;
    }

    public void setAddVendorAccess(String addVendorAccess) {
        this.addVendorAccess = addVendorAccess;
    }

    public Integer getHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setHasPreviousPage(Integer hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Integer hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this response.
     */
    public ArrayList<Vendor> getVendors() {
        return vendors;
    }

    public void setVendors(ArrayList<Vendor> vendors) {
        this.vendors = vendors;
    }

}
