/*
 * Connects a lead card holder to its layout. The constructor finds twelve views in the row by id
 * and assigns each one to its holder field, and unbind sets the same twelve fields back to null.
 * If any of these ids is renamed or removed from leads_list_item, the matching line here must
 * change too, or binding fails when the row is created.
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

public class LeadsListRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value afterwards marks the binding as cleared.
   */
  private LeadsListRecyclerAdapter.MyViewHolder target;

  @UiThread
  public LeadsListRecyclerAdapter$MyViewHolder_ViewBinding(LeadsListRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the quoted field, if the id is missing from the
    // row or the view is not of the given class, so a row lacking any of these views cannot be
    // bound.
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TalentHireTextViewBold.class);
    target.client_contacts = Utils.findRequiredViewAsType(source, R.id.client_contacts, "field 'client_contacts'", TextView.class);
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    target.ll_website = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'll_website'", LinearLayout.class);
    target.clientIndustry = Utils.findRequiredViewAsType(source, R.id.client_industry, "field 'clientIndustry'", DrawableCompatTextViewNormal.class);
    target.clientCategory = Utils.findRequiredViewAsType(source, R.id.client_category, "field 'clientCategory'", DrawableCompatTextViewNormal.class);
    target.clientOwnership = Utils.findRequiredViewAsType(source, R.id.client_ownership, "field 'clientOwnership'", DrawableCompatTextViewNormal.class);
    target.clientStatus = Utils.findRequiredViewAsType(source, R.id.client_status, "field 'clientStatus'", TalentHireTextViewNormal.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", DrawableCompatTextViewNormal.class);
    // The website field is filled from the client_website id; every other field here reads an id
    // that matches its name in snake case.
    target.website = Utils.findRequiredViewAsType(source, R.id.client_website, "field 'website'", DrawableCompatTextViewNormal.class);
    target.ll_img_profile_call = Utils.findRequiredViewAsType(source, R.id.ll_img_profile_call, "field 'll_img_profile_call'", LinearLayout.class);
    target.ll_img_profile_mail = Utils.findRequiredViewAsType(source, R.id.ll_img_profile_mail, "field 'll_img_profile_mail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadsListRecyclerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call hits the check above and throws
    // instead of clearing the fields again.
    this.target = null;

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
