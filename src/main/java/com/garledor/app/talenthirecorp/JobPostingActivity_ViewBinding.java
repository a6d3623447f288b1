/*
 * Binds JobPostingActivity's filter button, drawer layout and right navigation view, and routes
 * filter clicks to filterClicked with debouncing. unbind clears the three fields and the listener.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JobPostingActivity_ViewBinding implements Unbinder {
  private JobPostingActivity target;

  private View view2131296396;

  public JobPostingActivity_ViewBinding(JobPostingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobPostingActivity_ViewBinding(final JobPostingActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the filterBtn field and the filterClicked method. castView then
    // checks that the view is an ImageView, throwing otherwise.
    view = Utils.findRequiredView(source, R.id.btn_actionFilter, "field 'filterBtn' and method 'filterClicked'");
    target.filterBtn = Utils.castView(view, R.id.btn_actionFilter, "field 'filterBtn'", ImageView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    // Required views; a missing or wrongly typed view throws here, while the activity is still
    // binding.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
  }

  @Override
  public void unbind() {
    JobPostingActivity target = this.target;
    // Like the other bindings, this one can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBtn = null;
    target.mDrawerLayout = null;
    target.navigationViewRight = null;

    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
