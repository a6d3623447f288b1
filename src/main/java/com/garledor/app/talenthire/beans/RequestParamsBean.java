/*
 * One parameter entry inside a request payload, filled by Gson: id, name, a selection int, a
 * string of sub-selection ids and a nested list of UserAddEditBean items. With getters only, its
 * values come from deserialisation, and an absent key leaves null or 0.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestParamsBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("is_selected")
    private int isSelected;
    @SerializedName("sub_select_ids")
    private String subSelectIDs;
    @SerializedName("sub")
    private ArrayList<UserAddEditBean> subList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubSelectIDs() {
        return subSelectIDs;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public ArrayList<UserAddEditBean> getSubList() {
        return subList;
    }
}
