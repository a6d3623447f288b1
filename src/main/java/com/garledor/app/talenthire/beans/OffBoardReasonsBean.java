/*
 * Status, message and reason list, as public fields read by name.
 */
package com.garledor.app.talenthire.beans;

import java.util.ArrayList;

public class OffBoardReasonsBean {

    public int status;
    public String msg;
    public ArrayList<SimpleReasonBean> reasons;
}
