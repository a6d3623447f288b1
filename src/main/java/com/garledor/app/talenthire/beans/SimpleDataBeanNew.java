package com.garledor.app.talenthire.beans;

import java.io.Serializable;

/**
 * A key/value choice that also carries a display name (states, notifiers) and a default flag.
 */
public class SimpleDataBeanNew implements Serializable {

    public String key;
    public String value;
    public String display_name;
    public int is_default;

    public int getIs_default() {
        return is_default;
    }

    @Override
    public String toString() {
        return display_name != null ? display_name : value;
    }
}
