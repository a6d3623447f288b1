/*
 * Wires PlacementsDetailActivity's left drawer button and back button to its leftMenuClicked and
 * onBackBtn methods; unbind removes that wiring.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlacementsDetailActivity_ViewBinding implements Unbinder {

    private PlacementsDetailActivity target;

    private View drawerLeftBtnView;

    private View actionBackBtnView;

    public PlacementsDetailActivity_ViewBinding(PlacementsDetailActivity target) {
        // Searches the activity window's whole decor view for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    public PlacementsDetailActivity_ViewBinding(final PlacementsDetailActivity target, View source){
        this.target = target;

        View view;
        // Throws if the view is missing, and the description string names the binding in that
        // error.
        view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
        drawerLeftBtnView = view;
        // The debouncing listener ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftMenuClicked();
            }
        });

        view  = Utils.findRequiredView(source,R.id.btn_actionBack,"method 'onBackBtn'");
        actionBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws, since target is already null.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;
        // Clearing the listeners drops their references to target.
        drawerLeftBtnView.setOnClickListener(null);
        drawerLeftBtnView = null;
        actionBackBtnView.setOnClickListener(null);
        actionBackBtnView = null;
    }
}
