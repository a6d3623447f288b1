/*
 * Binds a ClientDetailsActivity's back button and title layout into its fields under a root view.
 * It sends back-button clicks to onBackBtn and left-drawer-button clicks to leftMenuClicked, and
 * unbind clears both fields and listeners.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClientDetailsActivity_ViewBinding implements Unbinder {
  private ClientDetailsActivity target;

  /**
   * Kept so unbind can detach the back button's listener after actionBarBackBtn is nulled.
   */
  private View actionBarBackBtnView;

  private View drawerBtnLeftView;

  public ClientDetailsActivity_ViewBinding(ClientDetailsActivity target) {
    // Looks views up under the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClientDetailsActivity_ViewBinding(final ClientDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_actionBack, "field 'actionBarBackBtn' and method 'onBackBtn'");
    target.actionBarBackBtn = Utils.castView(view, R.id.btn_actionBack, "field 'actionBarBackBtn'", ImageView.class);
    actionBarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtn();
      }
    });
    target.rl_Title = Utils.findRequiredViewAsType(source, R.id.rl_Title, "field 'rl_Title'", RelativeLayout.class);
    // The drawer button has no field, so drawerBtnLeftView is the only handle for it.
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    drawerBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClientDetailsActivity target = this.target;
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarBackBtn = null;
    target.rl_Title = null;

    // Clearing listeners releases the activity that each anonymous listener captured.
    actionBarBackBtnView.setOnClickListener(null);
    actionBarBackBtnView = null;
    drawerBtnLeftView.setOnClickListener(null);
    drawerBtnLeftView = null;
  }
}
