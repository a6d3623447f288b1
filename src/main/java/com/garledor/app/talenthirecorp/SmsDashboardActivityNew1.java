package com.garledor.app.talenthirecorp;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A one-list variant of the messages screen, with pull to refresh; nothing in the app opens it,
 * and its binding is all it has.
 */
public class SmsDashboardActivityNew1 extends BaseActivity {

    RecyclerView mRecyclerView;
    TextView emptyView;
    SearchView mSearchView;
    NavigationView navigationView;
    DrawerLayout mDrawerLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView btn_actionFilter;
}
