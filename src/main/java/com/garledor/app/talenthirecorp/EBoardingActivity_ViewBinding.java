/*
 * Looks up the search bar, search text, drawer layout and filter button of an EBoardingActivity
 * and stores them in its fields, and routes debounced clicks on the left drawer button to
 * leftMenuClicked; unbind undoes both.
 */
package com.garledor.app.talenthirecorp;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EBoardingActivity_ViewBinding implements Unbinder {
  private EBoardingActivity target;

  private View view7f09016b;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity.
   */
  public EBoardingActivity_ViewBinding(EBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EBoardingActivity_ViewBinding(final EBoardingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", FrameLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_actionFilter, "field 'btnFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    // Kept so unbind can detach the click listener later.
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EBoardingActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.searchText = null;
    target.mDrawerLayout = null;
    target.btnFilter = null;

    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
