/*
 * Binds a ClientListActivity's recycler view, filter button, drawer layout and right navigation
 * view into its fields. It also sends clicks on the filter, add-client and add-contact buttons to
 * its handlers. Every lookup is required, so a missing ID makes construction throw. unbind clears
 * the fields and then the listeners.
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

public class ClientListActivity_ViewBinding implements Unbinder {
  private ClientListActivity target;

  /**
   * Holds the filter button view so unbind can detach its listener after the activity's filterBtn
   * is nulled.
   */
  private View filterBtnView;

  private View addBtnView;

  private View addContactBtnView;

  public ClientListActivity_ViewBinding(ClientListActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public ClientListActivity_ViewBinding(final ClientListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clients_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_actionFilter, "field 'filterBtn' and method 'filterClicked'");
    target.filterBtn = Utils.castView(view, R.id.btn_actionFilter, "field 'filterBtn'", ImageView.class);
    filterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
    // The add buttons are only wired to handlers and never stored on the activity, so addBtnView
    // and addContactBtnView are their only references here.
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'addClient'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.addContactBtn, "method 'addClientContact'");
    addContactBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls a handler that takes no view argument, so the clicked view p0 is not passed on.
        target.addClientContact();
      }
    });
  }

  @Override
  public void unbind() {
    ClientListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail immediately instead of
    // touching the already-nulled views.
    this.target = null;

    target.mRecyclerView = null;
    target.filterBtn = null;
    target.mDrawerLayout = null;
    target.navigationViewRight = null;

    // Each listener captured the activity, so removing it stops the views from keeping the
    // activity reachable.
    filterBtnView.setOnClickListener(null);
    filterBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    addContactBtnView.setOnClickListener(null);
    addContactBtnView = null;
  }
}
