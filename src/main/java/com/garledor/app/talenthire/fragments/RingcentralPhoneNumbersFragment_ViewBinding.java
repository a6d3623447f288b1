/*
 * Connects a RingcentralPhoneNumbersFragment to its inflated layout for ButterKnife. The
 * constructor looks up the list, progress wheel, tab strip and empty view by id and assigns them
 * to the fragment's fields; no click handlers are bound. unbind nulls those fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.garledor.app.talenthire.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthirecorp.R;

public class RingcentralPhoneNumbersFragment_ViewBinding implements Unbinder {
  private RingcentralPhoneNumbersFragment target;

  @UiThread
  public RingcentralPhoneNumbersFragment_ViewBinding(RingcentralPhoneNumbersFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingcentralPhoneNumbersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressWheel = null;
    target.switchLayout = null;
    target.emptyView = null;
  }
}
