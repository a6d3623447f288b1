/*
 * Binds LeadDetailsActivity's back button into actionBarBackBtn and sends its clicks to onBackBtn.
 * Clicks on the left drawer button go to leftMenuClicked, but that view is never stored on the
 * activity. unbind detaches both listeners.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeadDetailsActivity_ViewBinding implements Unbinder {
  private LeadDetailsActivity target;

  private View view2131296395;

  private View view2131296619;

  public LeadDetailsActivity_ViewBinding(LeadDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeadDetailsActivity_ViewBinding(final LeadDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_actionBack, "field 'actionBarBackBtn' and method 'onBackBtn'");
    target.actionBarBackBtn = Utils.castView(view, R.id.btn_actionBack, "field 'actionBarBackBtn'", ImageView.class);
    view2131296395 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so rapid taps call onBackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtn();
      }
    });
    // Only a click handler is bound here, so view2131296619 is the only reference unbind has for
    // removing this listener.
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leftMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeadDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarBackBtn = null;

    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
