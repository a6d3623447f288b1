package com.garledor.app.talenthire.beans;

import java.io.Serializable;

/**
 * A lead a contact can be added to, as the lead picker lists them.
 */
public class SimpleDataBeanLeads implements Serializable {

    public String key;
    public String value;

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
