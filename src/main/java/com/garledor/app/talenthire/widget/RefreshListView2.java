package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The base of the app's lists (LoadMoreListView2 and SwipeListView2); the screens refresh them
 * with the SwipeRefreshLayout around them.
 */
public class RefreshListView2 extends ListView {

    public RefreshListView2(Context context) {
        super(context);
    }

    public RefreshListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
