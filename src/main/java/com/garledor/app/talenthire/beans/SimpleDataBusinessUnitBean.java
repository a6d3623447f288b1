package com.garledor.app.talenthire.beans;

import java.io.Serializable;

/**
 * A business unit of the user's company (the "records" of the business-unit list).
 */
public class SimpleDataBusinessUnitBean implements Serializable {

    public String key;
    public String value;
    public int is_default;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getIs_default() {
        return is_default;
    }

    @Override
    public String toString() {
        return value;
    }
}
