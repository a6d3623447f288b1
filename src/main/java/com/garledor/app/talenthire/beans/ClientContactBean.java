/*
 * Holds one client contact as mapped by Gson, using public fields directly instead of accessors.
 * Fields with @SerializedName bind to the named key, and the rest bind to their own Java name.
 * None of the fields carry @Expose. The class is Serializable, and toString lists every field,
 * including the local index.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientContactBean implements Serializable {

    @SerializedName("contact_person")
    public String name;

    /**
     * Fields without an annotation, such as id, designation, owner and ownerShip, match JSON keys
     * spelled exactly like the field, case included.
     */
    public String id;

    @SerializedName("client_id")
    public String clientId;

    public String designation;

    @SerializedName("contact_number")
    public String contactNo;

    @SerializedName("extension")
    public String ext;

    @SerializedName("mobile_no")
    public String mobile;

    @SerializedName("email_id")
    public String email;

    public String owner;

    public String ownerShip;
    /**
     * This starts at -1 through the implicit no-argument constructor, which Gson uses, so it stays
     * -1 unless the JSON carries an index key or code assigns it.
     */
    public int index=-1;

    @SerializedName("allowed_all_users")
    public String allowed_all_users;

    @SerializedName("primary_owner")
    public String primary_owner;

    @SerializedName("primary_owner_id")
    public String primary_owner_id;

    /**
     * Reads from either client_contact_status or contact_status but always writes
     * client_contact_status. When both keys appear in one object, Gson keeps the value it reads
     * last.
     */
    @SerializedName(value = "client_contact_status", alternate = {"contact_status"})

    public String status;

    @SerializedName("address")
    public String address;

    @SerializedName("address1")
    public String address1;

    @SerializedName("country")
    public String country;

    @SerializedName("state")
    public String state;

    @SerializedName("zip_code")
    public String zipcode;

    @SerializedName("city")
    public String city;

    @SerializedName("business_unit_id")
    public String business_unit_id;

    @SerializedName("business_unit_name")
    public String business_unit_name;

    /**
     * Bound to the key ownership_id, which must hold a JSON array of strings; a single string
     * under that key makes parsing fail.
     */
    @SerializedName("ownership_id")
    public ArrayList<String> ownershipIds;

    @Override
    public String toString() {
        return "ClientContactBean{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", clientId='" + clientId + '\'' +
                ", designation='" + designation + '\'' +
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
