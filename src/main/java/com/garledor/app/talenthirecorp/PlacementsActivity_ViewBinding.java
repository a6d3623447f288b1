/*
 * Binds PlacementsActivity's filter button, drawer layout and right navigation view into its
 * fields and sends taps on the filter and left drawer buttons to its handlers. unbind reverses
 * this once and throws if called again.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlacementsActivity_ViewBinding implements Unbinder {
  private PlacementsActivity target;

  private View view7f09008c;

  private View view7f09016b;

  public PlacementsActivity_ViewBinding(PlacementsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlacementsActivity_ViewBinding(final PlacementsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field filterBtn rather than the id, and it appears only in the
    // exception raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_actionFilter, "field 'filterBtn' and method 'filterClicked'");
    target.filterBtn = Utils.castView(view, R.id.btn_actionFilter, "field 'filterBtn'", ImageView.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
    // The left drawer button has no activity field, so view7f09016b is the only reference unbind
    // can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlacementsActivity target = this.target;
    // A null target means bindings were already cleared, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBtn = null;
    target.mDrawerLayout = null;
    target.navigationViewRight = null;

    // Detaching the listeners frees the captured activity reference held by each anonymous
    // listener.
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
