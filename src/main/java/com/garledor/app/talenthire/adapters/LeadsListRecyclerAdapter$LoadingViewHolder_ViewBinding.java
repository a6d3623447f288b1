/*
 * Binds a loading row's holder to its layout. The constructor finds the progress_wheel view in the
 * row and stores it in the holder's progressWheel field, and unbind sets that field back to null.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthirecorp.R;

public class LeadsListRecyclerAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private LeadsListRecyclerAdapter.LoadingViewHolder target;

  @UiThread
  public LeadsListRecyclerAdapter$LoadingViewHolder_ViewBinding(
      LeadsListRecyclerAdapter.LoadingViewHolder target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadsListRecyclerAdapter.LoadingViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
  }
}
