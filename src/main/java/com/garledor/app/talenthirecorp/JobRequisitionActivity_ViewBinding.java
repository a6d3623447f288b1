/*
 * Wires JobRequisitionActivity to its layout. The constructor looks up the filter button, drawer
 * layout and right navigation view, stores them in the activity's fields, and sends filter-button
 * clicks to filterClicked. unbind reverses all of this and can run only once.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JobRequisitionActivity_ViewBinding implements Unbinder {
  private JobRequisitionActivity target;

  private View view2131296396;

  public JobRequisitionActivity_ViewBinding(JobRequisitionActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public JobRequisitionActivity_ViewBinding(final JobRequisitionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_actionFilter, "field 'filterBtn' and method 'filterClicked'");
    target.filterBtn = Utils.castView(view, R.id.btn_actionFilter, "field 'filterBtn'", ImageView.class);
    // Kept so unbind can detach the listener, which holds the activity through the captured
    // target.
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
  }

  @Override
  public void unbind() {
    JobRequisitionActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBtn = null;
    target.mDrawerLayout = null;
    target.navigationViewRight = null;

    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
