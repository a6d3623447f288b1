/*
 * Connects clicks on the drawer_btn_left view to ContactDetailsActivity.leftMenuClicked through
 * ButterKnife's debouncing listener; unbind removes that listener and drops both references.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactDetailsActivity_ViewBinding implements Unbinder {
  private ContactDetailsActivity target;

  private View drawerBtnLeftView;

  public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target) {
    // Searches the window's decor view, so the button is found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContactDetailsActivity_ViewBinding(final ContactDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    drawerBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leftMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    drawerBtnLeftView.setOnClickListener(null);
    drawerBtnLeftView = null;
  }
}
