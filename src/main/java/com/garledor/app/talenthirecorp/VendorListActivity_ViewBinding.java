/*
 * Binds VendorListActivity's recycler view, filter button, drawer layout and right navigation view
 * to its fields, and sends filter button clicks to filterClicked. A missing id or wrong view type
 * throws IllegalStateException; unbind runs once, nulling all four fields and detaching the filter
 * listener.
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

public class VendorListActivity_ViewBinding implements Unbinder {
  private VendorListActivity target;

  private View view7f0a01cf;

  public VendorListActivity_ViewBinding(VendorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VendorListActivity_ViewBinding(final VendorListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clients_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The filter button is looked up once and used both for the typed filterBtn field and, through
    // view7f0a01cf, for the listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.btn_actionFilter, "field 'filterBtn' and method 'filterClicked'");
    target.filterBtn = Utils.castView(view, R.id.btn_actionFilter, "field 'filterBtn'", ImageView.class);
    view7f0a01cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    // The drawer and right navigation view are assigned after the listener is attached; if either
    // id is missing, the throw leaves mRecyclerView and filterBtn already set.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
  }

  @Override
  public void unbind() {
    VendorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.filterBtn = null;
    target.mDrawerLayout = null;
    target.navigationViewRight = null;

    view7f0a01cf.setOnClickListener(null);
    view7f0a01cf = null;
  }
}
