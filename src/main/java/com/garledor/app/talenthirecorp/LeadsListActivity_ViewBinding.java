/*
 * Connects LeadsListActivity to its layout. The recycler view, filter button, drawer layout and
 * right navigation view go into activity fields, and three buttons forward clicks to
 * filterClicked, addClient and addClientContact. unbind nulls those fields and removes each
 * listener, after which the binding cannot be used again.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeadsListActivity_ViewBinding implements Unbinder {
  private LeadsListActivity target;

  private View view2131296396;

  private View view2131296302;

  private View view2131296303;

  public LeadsListActivity_ViewBinding(LeadsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeadsListActivity_ViewBinding(final LeadsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming 'mRecyclerView' if clients_recycler_view
    // is absent or not a RecyclerView, so a layout mismatch shows up at bind time rather than as a
    // null field later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clients_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_actionFilter, "field 'filterBtn' and method 'filterClicked'");
    target.filterBtn = Utils.castView(view, R.id.btn_actionFilter, "field 'filterBtn'", ImageView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
    // addBtn and addContactBtn are bound for clicks only, so their views are kept only in the
    // private fields.
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'addClient'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.addContactBtn, "method 'addClientContact'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addClientContact();
      }
    });
  }

  @Override
  public void unbind() {
    LeadsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception instead of
    // nulling fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.filterBtn = null;
    target.mDrawerLayout = null;
    target.navigationViewRight = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
