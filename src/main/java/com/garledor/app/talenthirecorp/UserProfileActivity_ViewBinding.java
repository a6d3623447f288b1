/*
 * Connects UserProfileActivity to its layout. It stores the connctWithRingCentralText view in that
 * field and makes taps on the connectRC view call target.connectRc. Clicks go through
 * DebouncingOnClickListener, which ignores repeat clicks fired in quick succession. unbind clears
 * the field and removes the click listener, and a second call throws IllegalStateException.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090114;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    target.connctWithRingCentralText = Utils.findRequiredViewAsType(source, R.id.connctWithRingCentralText, "field 'connctWithRingCentralText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connectRC, "method 'connectRc'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.connectRc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connctWithRingCentralText = null;

    // Removing the listener stops later taps from calling connectRc after the bindings are
    // released.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
