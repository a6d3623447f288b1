/*
 * Binds VendorDetailsActivity's title bar layout to its rl_Title field and routes clicks on
 * drawer_btn_left to leftMenuClicked through a debouncing listener. The constructor has to run
 * after the layout is set; unbind, allowed once, nulls the field and removes that listener.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VendorDetailsActivity_ViewBinding implements Unbinder {
  private VendorDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View view7f0a0092;

  public VendorDetailsActivity_ViewBinding(VendorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VendorDetailsActivity_ViewBinding(final VendorDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rl_Title = Utils.findRequiredViewAsType(source, R.id.rl_Title, "field 'rl_Title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    view7f0a0092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VendorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_Title = null;

    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
  }
}
