/*
 * One page of placements with status, message and integer flags for previous and next pages; the
 * list comes from the placement key.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlacementWholeBean {

    public int status;
    public String msg;

    public int has_previous_page;
    public int has_next_page;

    @SerializedName("placement")
    public ArrayList<PlacementBean> placementBeanArrayList;
}
