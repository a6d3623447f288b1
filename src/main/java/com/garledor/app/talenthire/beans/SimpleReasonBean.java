/*
 * Reason option pairing an int id with a string value in val.
 */
package com.garledor.app.talenthire.beans;

public class SimpleReasonBean {

    public int id;
    public String val;
}
