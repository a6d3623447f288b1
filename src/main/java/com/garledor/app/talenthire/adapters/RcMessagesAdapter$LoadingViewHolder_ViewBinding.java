/*
 * Binds the ProgressWheel of a RcMessagesAdapter loading row for ButterKnife. The constructor
 * finds it in the row view and sets it on the holder, and unbind() clears that field and the
 * stored target, so unbind() can run once only.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthirecorp.R;

public class RcMessagesAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private RcMessagesAdapter.LoadingViewHolder target;

  @UiThread
  public RcMessagesAdapter$LoadingViewHolder_ViewBinding(RcMessagesAdapter.LoadingViewHolder target,
                                                         View source) {
    this.target = target;

    // Throws if the layout has no progress_wheel view or that view is not a ProgressWheel.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcMessagesAdapter.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
  }
}
