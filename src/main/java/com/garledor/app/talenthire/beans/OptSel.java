/*
 * A serializable pair of strings, ident and number, read from JSON keys of the same names, with
 * getters, setters and a debug string.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptSel implements Serializable {

    @SerializedName("ident")
    @Expose
    private String ident;
    @SerializedName("number")
    @Expose
    private String number;

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Wraps both values in quotes, so a null value prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "OptSel{" +
                "ident='" + ident + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
