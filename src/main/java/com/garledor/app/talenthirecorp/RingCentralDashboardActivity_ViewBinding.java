/*
 * Looks up the dashboard's filter button, tabs, pager, container and connect label by id and
 * stores them in the activity's fields. It also routes clicks on the connect label to the
 * activity's onViewClicked. unbind reverses this: it clears every field and removes the click
 * listener. unbind may run once per binding, because it nulls target first.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RingCentralDashboardActivity_ViewBinding implements Unbinder {
  private RingCentralDashboardActivity target;

  /**
   * Keeps its own reference to the connect view so unbind can still detach the listener after
   * target.connectRC has been nulled.
   */
  private View connectRCView;

  public RingCentralDashboardActivity_ViewBinding(RingCentralDashboardActivity target) {
    // Uses the window decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RingCentralDashboardActivity_ViewBinding(final RingCentralDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    target.btnActionFilter = Utils.findRequiredViewAsType(source, R.id.btn_actionFilter, "field 'btnActionFilter'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.connectRC, "field 'connectRC' and method 'onViewClicked'");
    target.connectRC = Utils.castView(view, R.id.connectRC, "field 'connectRC'", TextView.class);
    connectRCView = view;
    // The debouncing wrapper collapses rapid repeat taps, so onViewClicked is not fired several
    // times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RingCentralDashboardActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActionFilter = null;
    target.tabs = null;
    target.pager = null;
    target.container = null;
    target.connectRC = null;

    // Detached through the stored view because target.connectRC was cleared above.
    connectRCView.setOnClickListener(null);
    connectRCView = null;
  }
}
