/*
 * Finds the phone-number row's three text views and its default-number image in the row view and
 * assigns them to the holder at construction. unbind() clears them and the target, and a repeated
 * call throws IllegalStateException.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.garledor.app.talenthirecorp.R;

public class RcPhoneNmbersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RcPhoneNmbersAdapter.MyViewHolder target;

  @UiThread
  public RcPhoneNmbersAdapter$MyViewHolder_ViewBinding(RcPhoneNmbersAdapter.MyViewHolder target,
                                                       View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TalentHireTextViewMedium.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TalentHireTextViewMedium.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TalentHireTextViewMedium.class);
    // Unlike the other ids here, defaultNumber must resolve to an AppCompatImageView, since the
    // adapter toggles its visibility to mark the default number.
    target.defaultNumber = Utils.findRequiredViewAsType(source, R.id.defaultNumber, "field 'defaultNumber'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcPhoneNmbersAdapter.MyViewHolder target = this.target;
    // A null target means unbind() has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.location = null;
    target.country = null;
    target.defaultNumber = null;
  }
}
