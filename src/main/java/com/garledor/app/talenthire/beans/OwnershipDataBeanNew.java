/*
 * A serializable response of status, message and an ownership list whose items are
 * SimpleDataBeanOwnership.
 */
package com.garledor.app.talenthire.beans;

import java.io.Serializable;
import java.util.List;

public class OwnershipDataBeanNew implements Serializable {
    public int status;
    public String msg;
    public List<SimpleDataBeanOwnership> owner_ship_list;
}
