/*
 * Binds SmsDashboardActivity's list, refresh layout, empty view, search view, drawer and number
 * views into its fields, and sends taps on the drawer button, the number row and the category
 * buttons to its handlers. unbind reverses this once and throws if called again.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmsDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null target marks the bindings as already cleared.
   */
  private SmsDashboardActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewNavButton;

  private View viewNumbersLayout;

  private View viewUsers;

  private View viewFavorite;

  private View viewArchived;

  private View viewTrash;

  private View viewBlocked;

  public SmsDashboardActivity_ViewBinding(SmsDashboardActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SmsDashboardActivity_ViewBinding(final SmsDashboardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error, so a layout change fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // One lookup serves both the field and the click handler, and the message names both.
    view = Utils.findRequiredView(source, R.id.nav_button, "field 'drawerMenuBtn' and method 'menuBtnClicked'");
    target.drawerMenuBtn = Utils.castView(view, R.id.nav_button, "field 'drawerMenuBtn'", ImageView.class);
    viewNavButton = view;
    // The debouncing listener drops a second click that comes before the first one's reset runs,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuBtnClicked();
      }
    });
    target.myNumber = Utils.findRequiredViewAsType(source, R.id.my_number, "field 'myNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numbers_layout, "field 'numberLayout' and method 'setNumbersSpinner'");
    target.numberLayout = Utils.castView(view, R.id.numbers_layout, "field 'numberLayout'", RelativeLayout.class);
    viewNumbersLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNumbersSpinner();
      }
    });
    // The five category views share onClick, and the tapped view is passed on so the activity can
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.users, "method 'onClick'");
    viewUsers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "method 'onClick'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.archived, "method 'onClick'");
    viewArchived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trash, "method 'onClick'");
    viewTrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blocked, "method 'onClick'");
    viewBlocked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the target's fields are.
    SmsDashboardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.mSearchView = null;
    target.navigationView = null;
    target.mDrawerLayout = null;
    target.drawerMenuBtn = null;
    target.myNumber = null;
    target.numberLayout = null;

    // Listeners are removed because each anonymous listener holds the target; each view is then
    // dropped from this binding too.
    viewNavButton.setOnClickListener(null);
    viewNavButton = null;
    viewNumbersLayout.setOnClickListener(null);
    viewNumbersLayout = null;
    viewUsers.setOnClickListener(null);
    viewUsers = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewArchived.setOnClickListener(null);
    viewArchived = null;
    viewTrash.setOnClickListener(null);
    viewTrash = null;
    viewBlocked.setOnClickListener(null);
    viewBlocked = null;
  }
}
