/*
 * Finds the four text views of a RcMessagesAdapter message row and writes them onto the holder's
 * fields at construction. unbind() nulls those fields and the stored target, and a second call
 * throws IllegalStateException.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.garledor.app.talenthirecorp.R;

public class RcMessagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RcMessagesAdapter.MyViewHolder target;

  @UiThread
  public RcMessagesAdapter$MyViewHolder_ViewBinding(RcMessagesAdapter.MyViewHolder target,
                                                    View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TalentHireTextViewMedium.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TalentHireTextViewMedium.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TalentHireTextViewMedium.class);
    // The time view's id comes from the support library's R class, not the app's, matching the
    // holder's @BindView annotation.
    target.time = Utils.findRequiredViewAsType(source, android.support.v4.R.id.time, "field 'time'", TalentHireTextViewMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcMessagesAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any later unbind() fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.subject = null;
    target.status = null;
    target.time = null;
  }
}
