/*
 * Connects views in a layout to the fields of SmsDashboardActivityNew1 and clears them again. Each
 * of the seven views is looked up by id in a source view, the window's decor view by default, and
 * cast to the field's type. unbind sets those seven fields back to null and can run only once.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmsDashboardActivityNew1_ViewBinding implements Unbinder {
    private SmsDashboardActivityNew1 target;

    @UiThread
    public SmsDashboardActivityNew1_ViewBinding(SmsDashboardActivityNew1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmsDashboardActivityNew1_ViewBinding(SmsDashboardActivityNew1 target, View source) {
        this.target = target;

        // The library throws an IllegalStateException if the id is missing or the view has a
        // different type; the quoted text names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationView'", NavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.btn_actionFilter = Utils.findRequiredViewAsType(source, R.id.btn_actionFilter, "field 'btn_actionFilter'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsDashboardActivityNew1 target = this.target;
        // target is cleared before the fields, so a second call throws here instead of unbinding
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views.
        target.mRecyclerView = null;
        target.emptyView = null;
        target.mSearchView = null;
        target.navigationView = null;
        target.mDrawerLayout = null;
        target.swipeRefreshLayout = null;
        target.btn_actionFilter = null;
    }
}
