/*
 * Attaches a debounced click listener on the view sms_dashboard that calls smsDashboard on the
 * activity, and detaches it in unbind. unbind throws if it is called a second time.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServicesIntegrationActivity_ViewBinding implements Unbinder {
  private ServicesIntegrationActivity target;

  /**
   * Holds the clicked view only so unbind can remove its listener. No activity field is set for
   * it.
   */
  private View view7f0a07a3;

  public ServicesIntegrationActivity_ViewBinding(ServicesIntegrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesIntegrationActivity_ViewBinding(final ServicesIntegrationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sms_dashboard, "method 'smsDashboard'");
    view7f0a07a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsDashboard();
      }
    });
  }

  @Override
  public void unbind() {
    ServicesIntegrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the captured activity reference, so the view no longer triggers
    // smsDashboard.
    view7f0a07a3.setOnClickListener(null);
    view7f0a07a3 = null;
  }
}
