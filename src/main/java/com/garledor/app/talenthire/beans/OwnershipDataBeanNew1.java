/*
 * Same shape as its sibling, but the list items are read as SimpleDataBean instead.
 */
package com.garledor.app.talenthire.beans;

import java.io.Serializable;
import java.util.List;

public class OwnershipDataBeanNew1 implements Serializable {
    public int status;
    public String msg;
    public List<SimpleDataBean> owner_ship_list;
}
