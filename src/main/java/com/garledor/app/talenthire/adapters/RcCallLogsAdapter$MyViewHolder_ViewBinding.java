/*
 * Connects RcCallLogsAdapter.MyViewHolder to its three text views for ButterKnife. The constructor
 * finds the phone number, duration and time views in the row and throws if any is missing or of
 * the wrong type, and unbind nulls all three fields and the target so a second call throws.
 */
package com.garledor.app.talenthire.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.garledor.app.talenthirecorp.R;

public class RcCallLogsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RcCallLogsAdapter.MyViewHolder target;

  public RcCallLogsAdapter$MyViewHolder_ViewBinding(RcCallLogsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TalentHireTextViewMedium.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TalentHireTextViewMedium.class);
    // The time view is looked up with the support library's R.id.time rather than the app's own
    // id, matching the @BindView on MyViewHolder.
    target.time = Utils.findRequiredViewAsType(source, android.support.v4.R.id.time, "field 'time'", TalentHireTextViewMedium.class);
  }

  @Override
  public void unbind() {
    RcCallLogsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.duration = null;
    target.time = null;
  }
}
