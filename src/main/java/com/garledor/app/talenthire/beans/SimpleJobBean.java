/*
 * Job summary with seven public string fields whose names, such as end_client, double as their
 * JSON keys.
 */
package com.garledor.app.talenthire.beans;

import java.io.Serializable;

public class SimpleJobBean implements Serializable {

    public String id;
    public String title;
    public String name;
    public String city;
    public String states;
    public String client;
    public String end_client;
}
