/*
 * Connects RcCallLogsAdapter.LoadingViewHolder to its progress wheel for ButterKnife: the
 * constructor finds R.id.progress_wheel in the row view and throws if it is missing, and unbind
 * clears the field and may run only once.
 */
package com.garledor.app.talenthire.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthirecorp.R;

public class RcCallLogsAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private RcCallLogsAdapter.LoadingViewHolder target;

  public RcCallLogsAdapter$LoadingViewHolder_ViewBinding(
      RcCallLogsAdapter.LoadingViewHolder target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    RcCallLogsAdapter.LoadingViewHolder target = this.target;
    // A second unbind finds target already null and throws, which catches double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
  }
}
