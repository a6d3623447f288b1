/*
 * Binds TalentBenchActivity's filter button, drawer layout and right navigation view into its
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

/**
 * Holds the bindings for one activity; unbind clears them once and drops this object's hold on it.
 */
public class TalentBenchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected and refused.
   */
  private TalentBenchActivity target;

  /**
   * The two views are kept only so that unbind can remove their click listeners. The activity has
   * no field for the left drawer button, so viewDrawerBtnLeft is the only reference to it.
   */
  private View viewBtnActionFilter;

  private View viewDrawerBtnLeft;

  public TalentBenchActivity_ViewBinding(TalentBenchActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TalentBenchActivity_ViewBinding(final TalentBenchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_actionFilter, "field 'filterBtn' and method 'filterClicked'");
    target.filterBtn = Utils.castView(view, R.id.btn_actionFilter, "field 'filterBtn'", ImageView.class);
    viewBtnActionFilter = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap calls filterClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    viewDrawerBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TalentBenchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind throws above.
    this.target = null;

    target.filterBtn = null;
    target.mDrawerLayout = null;
    target.navigationViewRight = null;

    // Removing the listeners also drops the anonymous classes' captured reference to target.
    viewBtnActionFilter.setOnClickListener(null);
    viewBtnActionFilter = null;
    viewDrawerBtnLeft.setOnClickListener(null);
    viewDrawerBtnLeft = null;
  }
}
