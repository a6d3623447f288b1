/*
 * Holds a primary and a secondary string value; the camelCase accessors wrap snake_case fields,
 * which under Gson's default naming are the JSON keys primary_key and secondary_key.
 */
package com.garledor.app.talenthire.beans;

import java.io.Serializable;

public class Skype implements Serializable {

    private String primary_key;
    private String secondary_key;

    public String getPrimaryKey() {
        return primary_key;
    }

    public void setPrimaryKey(String primary_key) {
        this.primary_key = primary_key;
    }

    public String getSecondaryKey() {
        return secondary_key;
    }

    public void setSecondaryKey(String secondary_key) {
        this.secondary_key = secondary_key;
    }

}
