/*
 * Binds the ProgressWheel of the phone-number list's loading row for ButterKnife. The constructor
 * finds it in the row view and sets it on the holder, and unbind() nulls that field and the
 * target, throwing IllegalStateException if called again.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthirecorp.R;

public class RcPhoneNmbersAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private RcPhoneNmbersAdapter.LoadingViewHolder target;

  @UiThread
  public RcPhoneNmbersAdapter$LoadingViewHolder_ViewBinding(RcPhoneNmbersAdapter.LoadingViewHolder target,
                                                            View source) {
    this.target = target;

    // Fails if progress_wheel is missing from the layout or has another type.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcPhoneNmbersAdapter.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
  }
}
