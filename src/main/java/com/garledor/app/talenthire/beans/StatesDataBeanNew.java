/*
 * Same status and message as StatesDataBean, but states holds SimpleDataBeanNew items.
 */
package com.garledor.app.talenthire.beans;

import java.io.Serializable;
import java.util.List;

public class StatesDataBeanNew implements Serializable {

    public int status;
    public String msg;
    public List<SimpleDataBeanNew> states;
}
