/*
 * Connects two clicks on JobApplicationActivity through ButterKnife's debouncing listener:
 * drawer_btn_left calls leftMenuClicked and btn_actionBack calls onBackBtn. unbind detaches both
 * listeners.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JobApplicationActivity_ViewBinding implements Unbinder {
  private JobApplicationActivity target;

  private View view2131296619;

  private View view2131296395;

  public JobApplicationActivity_ViewBinding(JobApplicationActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public JobApplicationActivity_ViewBinding(final JobApplicationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent; the description string names the target
    // method in that error.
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
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
