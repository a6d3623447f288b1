/*
 * Period option with an int id, a name and an is_default int.
 */
package com.garledor.app.talenthire.beans;

public class SimplePeriodBean {

    public int id;
    public String name;
    public int is_default;

}
