/*
 * Stand-in for AndroidSwipeLayout (com.daimajia.swipe): keeps the swipe rows an adapter has bound
 * so that one can be left open and the others closed. See SwipeLayout.java.
 */
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<SwipeLayout> layouts = new LinkedHashSet<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void bindView(View view, int position) {
        View layout = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (layout instanceof SwipeLayout) {
            layouts.add((SwipeLayout) layout);
        }
    }

    public void closeAllExcept(SwipeLayout keep) {
        for (SwipeLayout layout : layouts) {
            if (layout != keep && layout.isOpen()) {
                layout.close();
            }
        }
    }

    public void closeAllItems() {
        closeAllExcept(null);
    }
}
