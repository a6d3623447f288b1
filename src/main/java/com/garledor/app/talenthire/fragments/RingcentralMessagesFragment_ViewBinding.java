/*
 * Connects a RingcentralMessagesFragment to its inflated layout for ButterKnife. The constructor
 * looks up each required view by id, casts it and assigns it to the fragment's fields. It also
 * routes clicks on both segment tabs to onViewClicked. unbind reverses this once, nulling the
 * fields and detaching both click listeners; a second call throws IllegalStateException.
 */
package com.garledor.app.talenthire.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.garledor.app.talenthirecorp.R;

public class RingcentralMessagesFragment_ViewBinding implements Unbinder {
  private RingcentralMessagesFragment target;

  /**
   * Kept so unbind can detach the click listener from the left tab.
   */
  private View view2131297552;

  /**
   * Kept so unbind can detach the click listener from the right tab.
   */
  private View view2131297556;

  @UiThread
  public RingcentralMessagesFragment_ViewBinding(final RingcentralMessagesFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left_segment, "field 'tvLeftSegment' and method 'onViewClicked'");
    target.tvLeftSegment = Utils.castView(view, R.id.tv_left_segment, "field 'tvLeftSegment'", TalentHireTextViewMedium.class);
    view2131297552 = view;
    // DebouncingOnClickListener drops further clicks until the reset it posts to the main thread
    // has run, so a fast double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_segment, "field 'tvRightSegment' and method 'onViewClicked'");
    target.tvRightSegment = Utils.castView(view, R.id.tv_right_segment, "field 'tvRightSegment'", TalentHireTextViewMedium.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingcentralMessagesFragment target = this.target;
    // target doubles as the bound flag. It is nulled on the first call, so a repeat call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressWheel = null;
    target.switchLayout = null;
    target.tvLeftSegment = null;
    target.tvRightSegment = null;
    target.emptyView = null;

    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
  }
}
