/*
 * Wraps the list found under the reportdates key as periods.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeriodDataBean {

    @SerializedName("reportdates")
    public List<SimplePeriodBean> periods;
}
