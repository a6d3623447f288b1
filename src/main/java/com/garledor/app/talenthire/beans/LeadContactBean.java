/*
 * Holds one lead contact as public fields filled by Gson, covering identity, ownership, phone,
 * email, address and business unit data, and it is Serializable for Java serialization. toString
 * prints every field on one line.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeadContactBean implements Serializable {

    /**
     * These four fields have no annotation, so each reads the JSON key named exactly like the
     * field, including the mixed-case "ownerShip".
     */
    public String id, title, owner, ownerShip;
    /**
     * Starts at -1 and keeps that value unless the JSON has an "index" key or code sets it.
     */
    public int index = -1;
    /**
     * These three also map to keys that match their snake_case field names.
     */
    public String allowed_all_users;
    public String primary_owner;
    public String primary_owner_id;
    @SerializedName("lead_id")
    public String leadId;
    @SerializedName("contact_person")
    public String name;
    @SerializedName("contact_status")
    public String status;
    @SerializedName("contact_number")
    public String contactNo;
    @SerializedName("extension")
    public String ext;
    @SerializedName("mobile_no")
    public String mobile;
    @SerializedName("email_id")
    public String email;
    @SerializedName("address")
    public String address;
    @SerializedName("address1")
    public String address1;
    @SerializedName("country")
    public String country;
    @SerializedName("state")
    public String state;
    @SerializedName("postal_code")
    public String zipcode;
    @SerializedName("city")
    public String city;
    @SerializedName("business_unit_id")
    public String business_unit_id;
    @SerializedName("business_unit_name")
    public String business_unit_name;

    /**
     * Read from the key "ownership_id" as a JSON array of strings; it stays null when the key is
     * absent, because no initializer is given.
     */
    @SerializedName("ownership_id")
    public ArrayList<String> ownershipIds;

    @Override
    public String toString() {
        // Fields print in a fixed order that begins with name and then id, which differs from the
        // declaration order. String fields are wrapped in single quotes, so a null one shows as
        // 'null', while index and ownershipIds print without quotes; for example, name "x" and
        // index 2 give LeadContactBean{name='x', id='null', ... index=2, ...}.
        return "LeadContactBean{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", leadId='" + leadId + '\'' +
                ", title='" + title + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", ext='" + ext + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", owner='" + owner + '\'' +
                ", ownerShip='" + ownerShip + '\'' +
                ", index=" + index +
                ", allowed_all_users='" + allowed_all_users + '\'' +
                ", primary_owner='" + primary_owner + '\'' +
                ", primary_owner_id='" + primary_owner_id + '\'' +
                ", status='" + status + '\'' +
                ", address='" + address + '\'' +
                ", address1='" + address1 + '\'' +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", city='" + city + '\'' +
                ", business_unit_id='" + business_unit_id + '\'' +
                ", business_unit_name='" + business_unit_name + '\'' +
                ", ownershipIds=" + ownershipIds +
                '}';
    }
}
