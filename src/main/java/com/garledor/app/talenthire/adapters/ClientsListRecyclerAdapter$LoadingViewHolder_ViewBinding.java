/*
 * Binds the progress wheel of a ClientsListRecyclerAdapter.LoadingViewHolder by finding
 * R.id.progress_wheel in the row view; unbind releases it.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthirecorp.R;

public class ClientsListRecyclerAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private ClientsListRecyclerAdapter.LoadingViewHolder target;

  @UiThread
  public ClientsListRecyclerAdapter$LoadingViewHolder_ViewBinding(
      ClientsListRecyclerAdapter.LoadingViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ProgressWheel.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    ClientsListRecyclerAdapter.LoadingViewHolder target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
  }
}
