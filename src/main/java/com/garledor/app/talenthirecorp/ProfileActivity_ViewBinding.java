/*
 * Wires two views of a ProfileActivity layout to its click methods and detaches them again on
 * unbind.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296619;

  private View view2131296395;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing; the clicks go through a debouncing listener
    // that ignores rapid repeats.
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_actionBack, "method 'onBackBtn'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
