/*
 * Connects a vendor-row holder to its views. The constructor finds each of the eleven views by id
 * and assigns it to the matching holder field. unbind sets the target and every one of those
 * fields to null. A missing id or a view of an unexpected type stops binding at the first lookup
 * that fails.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.DrawableCompatTextViewNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;

public class VendorsRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private VendorsRecyclerAdapter.MyViewHolder target;

    @UiThread
    public VendorsRecyclerAdapter$MyViewHolder_ViewBinding(VendorsRecyclerAdapter.MyViewHolder target, View source) {
        // The target is stored first so that unbind can reach the holder later.
        this.target = target;

        target.vendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'vendorName'", TalentHireTextViewBold.class);
        target.client_contacts = Utils.findRequiredViewAsType(source, R.id.client_contacts, "field 'client_contacts'", TextView.class);
        target.ll_website = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'll_website'", LinearLayout.class);
        target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
        target.vendorCountry = Utils.findRequiredViewAsType(source, R.id.vendor_country, "field 'vendorCountry'", TalentHireTextViewNormal.class);
        target.vendorOwnership = Utils.findRequiredViewAsType(source, R.id.vendor_ownership, "field 'vendorOwnership'", TalentHireTextViewNormal.class);
        target.vendorCreatedby = Utils.findRequiredViewAsType(source, R.id.vendor_createdby, "field 'vendorCreatedby'", TalentHireTextViewNormal.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", DrawableCompatTextViewNormal.class);
        target.ll_img_profile_mail = Utils.findRequiredViewAsType(source, R.id.ll_img_profile_mail, "field 'll_img_profile_mail'", LinearLayout.class);
        // The field and id names differ here: website is bound to client_website, and that id is
        // the one the holder's click handler switches on.
        target.website = Utils.findRequiredViewAsType(source, R.id.client_website, "field 'website'", DrawableCompatTextViewNormal.class);
        target.ll_img_profile_call = Utils.findRequiredViewAsType(source, R.id.ll_img_profile_call, "field 'll_img_profile_call'", LinearLayout.class);
    }

    /**
     * this.target is cleared before the fields, so a repeated call throws IllegalStateException
     * instead of running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        VendorsRecyclerAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.vendorName = null;
        target.client_contacts = null;
        target.ll_website = null;
        target.ll_contact = null;
        target.vendorCountry = null;
        target.vendorOwnership = null;
        target.vendorCreatedby = null;
        target.phone = null;
        target.ll_img_profile_mail = null;
        target.website = null;
        target.ll_img_profile_call = null;
    }
}
