/*
 * Connects the empty field of UserManagementActivity to the R.id.empty view, typed as
 * TalentHireTextViewMedium, and releases it again. The one-argument constructor searches the
 * activity window's decor view. unbind nulls both the field and its own target reference, so a
 * second call throws IllegalStateException.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;

public class UserManagementActivity_ViewBinding implements Unbinder {
  private UserManagementActivity target;

  @UiThread
  public UserManagementActivity_ViewBinding(UserManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManagementActivity_ViewBinding(UserManagementActivity target, View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TalentHireTextViewMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
  }
}
