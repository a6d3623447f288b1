package com.garledor.app.talenthire.beans;

import java.io.Serializable;

/**
 * An id and name pair: users, groups, teams, categories and other server lists. Its text in
 * dropdowns and token fields is the name.
 */
public class UserAddEditBean implements Serializable {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
