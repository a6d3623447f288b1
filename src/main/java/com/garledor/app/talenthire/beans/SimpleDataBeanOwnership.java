package com.garledor.app.talenthire.beans;

import java.io.Serializable;

/**
 * An owner a record can be given (the "owner_ship_list" of the server's ownership lists).
 */
public class SimpleDataBeanOwnership implements Serializable {

    public String key;
    public String value;
    public int is_default;

    @Override
    public String toString() {
        return value;
    }
}
