package com.garledor.app.talenthire.beans;

import java.io.Serializable;

/**
 * An id and value pair picked in the filter drawers and forms; its text is the value.
 */
public class ReasonBean implements Serializable {

    private String id;
    private String value;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return value;
    }
}
