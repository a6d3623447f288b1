/*
 * Response with an int status, a message and a list of SimpleDataBean states.
 */
package com.garledor.app.talenthire.beans;

import java.io.Serializable;
import java.util.List;

public class StatesDataBean implements Serializable {

    public int status;
    public String msg;
    public List<SimpleDataBean> states;
}
