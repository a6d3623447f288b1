/*
 * Connects each field of ClientsListRecyclerAdapter.MyViewHolder to its view in a client row. The
 * constructor finds twelve views by resource id in the source view and casts each one to the
 * field's type. unbind nulls the same twelve fields and drops the target reference so the holder
 * no longer holds the row's views. It may only be called once.
 */
package com.garledor.app.talenthire.adapters;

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

public class ClientsListRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClientsListRecyclerAdapter.MyViewHolder target;

  @UiThread
  public ClientsListRecyclerAdapter$MyViewHolder_ViewBinding(ClientsListRecyclerAdapter.MyViewHolder target,
      View source) {
    // The target is kept only so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from the
    // layout or the view has a different type. A layout change therefore shows up here rather than
    // as a later null.
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TalentHireTextViewBold.class);
    target.client_contacts = Utils.findRequiredViewAsType(source, R.id.client_contacts, "field 'client_contacts'", TextView.class);
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    target.ll_website = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'll_website'", LinearLayout.class);
    target.clientIndustry = Utils.findRequiredViewAsType(source, R.id.client_industry, "field 'clientIndustry'", TalentHireTextViewNormal.class);
    target.clientCategory = Utils.findRequiredViewAsType(source, R.id.client_category, "field 'clientCategory'", TalentHireTextViewNormal.class);
    target.clientOwnership = Utils.findRequiredViewAsType(source, R.id.client_ownership, "field 'clientOwnership'", TalentHireTextViewNormal.class);
    target.clientStatus = Utils.findRequiredViewAsType(source, R.id.client_status, "field 'clientStatus'", TalentHireTextViewNormal.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", DrawableCompatTextViewNormal.class);
    // The website field is bound from R.id.client_website, not from an id that matches the field
    // name.
    target.website = Utils.findRequiredViewAsType(source, R.id.client_website, "field 'website'", DrawableCompatTextViewNormal.class);
    target.ll_img_profile_call = Utils.findRequiredViewAsType(source, R.id.ll_img_profile_call, "field 'll_img_profile_call'", LinearLayout.class);
    target.ll_img_profile_mail = Utils.findRequiredViewAsType(source, R.id.ll_img_profile_mail, "field 'll_img_profile_mail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientsListRecyclerAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added above needs a matching
    // line below.
    target.clientName = null;
    target.client_contacts = null;
    target.ll_contact = null;
    target.ll_website = null;
    target.clientIndustry = null;
    target.clientCategory = null;
    target.clientOwnership = null;
    target.clientStatus = null;
    target.phone = null;
    target.website = null;
    target.ll_img_profile_call = null;
    target.ll_img_profile_mail = null;
  }
}
