/*
 * Holds one vendor contact as Gson reads it from JSON or writes it back, with public fields that
 * callers read and assign directly instead of through accessors. Fields marked with
 * @SerializedName map snake_case JSON keys onto Java names. The unmarked ones, such as id,
 * designation, address and city, use their own field names as keys under Gson's default naming.
 * The class implements Serializable, so Java serialization can copy a whole contact, and toString
 * renders part of the fields for logging.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VendorContactBean implements Serializable {

    public String business_unit_id;
    public String business_unit_name;
    /**
     * Gson fills this field from either "owner" or "ownership" when reading, but writes it back
     * only under "owner".
     */
    @SerializedName(value = "owner", alternate = "ownership")
    public String owner;
    @SerializedName("primary_owner_id")
    public String primary_owner_id;
    @SerializedName("primary_owner")
    public String primary_owner;
    @SerializedName("allowed_all_users")
    public String allowed_all_users;
    @SerializedName("vendor_contact_status")
    public String vendor_contact_status;
    /**
     * With no annotation, the JSON key is simply "id". The same holds for designation and the
     * address fields.
     */
    public String id;

    @SerializedName("vendor_id")
    public String vendorId;

    public String designation;

    @SerializedName("first_name")
    public String fName;

    @SerializedName("last_name")
    public String lName;

    @SerializedName("work_phone")
    public String contactNo;

    @SerializedName("work_phone_ext")
    public String ext;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("email")
    public String email;
    /** The contact's address, from the contact form. */
    public String address;
    public String city;
    public String zipcode;
    public String country;
    public String state;

    /**
     * The value -1 stays only when the JSON has no "index" key. Gson writes and reads this field
     * like the others, because it carries no annotation to exclude it.
     */
    public int index = -1;

    @Override
    public String toString() {
        // Leaves out vendor_contact_status, address, city, zipcode, country and state. A null
        // field prints inside quotes as text, for example fName='null'.
        return "VendorContactBean{" +
                "fName='" + fName + '\'' +
                ", lName='" + lName + '\'' +
                ", id='" + id + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", designation='" + designation + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", ext='" + ext + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", index=" + index +
                ", allowed_all_users='" + allowed_all_users + '\'' +
                ", owner='" + owner + '\'' +
                ", primary_owner_id='" + primary_owner_id + '\'' +
                ", primary_owner='" + primary_owner + '\'' +
                ", business_unit_id='" + business_unit_id + '\'' +
                ", business_unit_name='" + business_unit_name + '\'' +
                '}';
    }
}
