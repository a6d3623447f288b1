/*
 * Ties the layout views of SmsDashboardActivityNew to its fields by id and lets them be released
 * again. Construction looks each id up in a source view, the decor view unless one is passed, and
 * casts it to the field's type. This binding covers the two recycler views, the empty view,
 * search, navigation, drawer and filter button, and unbind nulls them all.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmsDashboardActivityNew_ViewBinding implements Unbinder {
    private SmsDashboardActivityNew target;

    @UiThread
    public SmsDashboardActivityNew_ViewBinding(SmsDashboardActivityNew target) {
        // The window's decor view is the source, so binding must come after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmsDashboardActivityNew_ViewBinding(SmsDashboardActivityNew target, View source) {
        this.target = target;

        // If the id isn't found or the view is of another type, the library throws an
        // IllegalStateException that includes the quoted field description.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationView'", NavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.btn_actionFilter = Utils.findRequiredViewAsType(source, R.id.btn_actionFilter, "field 'btn_actionFilter'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsDashboardActivityNew target = this.target;
        // A second call throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the seven fields so the activity no longer holds the views.
        target.mRecyclerView = null;
        target.mRecyclerView1 = null;
        target.emptyView = null;
        target.mSearchView = null;
        target.navigationView = null;
        target.mDrawerLayout = null;
        target.btn_actionFilter = null;
    }
}
