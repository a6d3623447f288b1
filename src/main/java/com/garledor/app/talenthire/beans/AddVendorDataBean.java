/*
 * Holds one add-vendor response that Gson fills by the annotated JSON keys, or by field name where
 * no key is given.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddVendorDataBean implements Serializable {
    @SerializedName("payment_term")
    public List<SimpleDataBean> paymentTerms;

    @SerializedName("vendor_list")
    public List<SimpleDataBean> vendorList;

    @SerializedName("owner_ship_list")
    public List<SimpleDataBeanOwnership> ownership;

    public List<SimpleDataBeanNew> states;

    public String msg;

    public int status;

    /**
     * Gson uses this no-argument constructor, so paymentTerms stays an empty list when the JSON
     * has no "payment_term" key. The other lists stay null in that case.
     */
    public AddVendorDataBean() {
        paymentTerms = new ArrayList<>();
    }
}
