/*
 * Holds one entry of the server's key/value lists, filled by Gson from JSON keys spelled like its
 * fields. Most fields are public and read directly, and a few also have getters and setters.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A key/value choice from the server's lists (actions, notifiers, skills, clients, vendors...).
 * Its text in dropdowns and token fields is the value.
 */
public class SimpleDataBean implements Serializable {

    public String key;
    public String value;
    public int is_default;
    public int id;
    public String name;
    public String action_name;
    public String business_unit_id;
    public String business_unit_name;
    /**
     * Only vendorName is mapped from a different key, "vendor_name". Every other field takes its
     * JSON key from its own name.
     */
    @SerializedName("vendor_name")
    private String vendorName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getBusiness_unit_id() {
        return business_unit_id;
    }

    public String getBusiness_unit_name() {
        return business_unit_name;
    }

    @Override
    public String toString() {
        // Only value is shown, so key, id and name never appear in the list text.
        return value;
    }
}
