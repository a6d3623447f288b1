/*
 * A serializable company record whose id is read from the th_company_id key, while name and both
 * logo fields are read by their own names.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrganizationBean implements Serializable {

    @SerializedName("th_company_id")
    public String id;
    public String name;
    public String new_logo;
    public String default_logo;

    @Override
    public String toString() {
        return "OrganizationBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", new_logo='" + new_logo + '\'' +
                ", default_logo='" + default_logo + '\'' +
                '}';
    }
}
