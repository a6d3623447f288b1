/*
 * Connects ApplicantProfilesActivity to its layout: it assigns the filter button, the drawer
 * layout and the right-hand navigation view to the activity's fields, and routes filter-button
 * clicks to filterClicked. unbind reverses this by clearing the fields and the listener, and may
 * run only once.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplicantProfilesActivity_ViewBinding implements Unbinder {
  private ApplicantProfilesActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the filter button.
   */
  private View filterView;

  public ApplicantProfilesActivity_ViewBinding(ApplicantProfilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplicantProfilesActivity_ViewBinding(final ApplicantProfilesActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_actionFilter, "field 'filterBtn' and method 'filterClicked'");
    target.filterBtn = Utils.castView(view, R.id.btn_actionFilter, "field 'filterBtn'", ImageView.class);
    filterView = view;
    // Clicks go through a debouncing listener, which drops rapid repeat taps, before reaching
    // filterClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
  }

  @Override
  public void unbind() {
    ApplicantProfilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBtn = null;
    target.mDrawerLayout = null;
    target.navigationViewRight = null;

    // Removing the listener keeps the filter button from holding a reference to the activity after
    // unbinding.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
