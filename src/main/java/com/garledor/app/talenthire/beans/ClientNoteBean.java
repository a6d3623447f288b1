/*
 * Holds one note entry as public fields for Gson, with date_added and action_name mapped onto
 * camel-case names and the rest matched by their own names.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class ClientNoteBean {

    public String id,note,author;

    @SerializedName("date_added")
    public String dateAdded;

    @SerializedName("action_name")
    public String actionName;
}
