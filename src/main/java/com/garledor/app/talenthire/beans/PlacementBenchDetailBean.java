/*
 * Two SimpleDataBean lists, read from the User and bench_status keys.
 */
package com.garledor.app.talenthire.beans;

import java.util.ArrayList;

public class PlacementBenchDetailBean {

    public ArrayList<SimpleDataBean> User;
    public ArrayList<SimpleDataBean> bench_status;
}
