/*
 * Binds the call log fragment's layout views into its fields and routes clicks on both segment
 * views to onViewClicked. unbind reverses this.
 */
package com.garledor.app.talenthire.fragments;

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

public class RingcentralCallLogsFragment_ViewBinding implements Unbinder {
  private RingcentralCallLogsFragment target;

  /**
   * The segment views are kept so that unbind can detach their click listeners.
   */
  private View tvLeftSegmentView;

  private View tvRightSegmentView;

  /**
   * The findRequired lookups throw if the layout lacks a view. The debouncing listeners drop
   * repeated clicks that arrive in quick succession.
   */
  public RingcentralCallLogsFragment_ViewBinding(final RingcentralCallLogsFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left_segment, "field 'tvLeftSegment' and method 'onViewClicked'");
    target.tvLeftSegment = Utils.castView(view, R.id.tv_left_segment, "field 'tvLeftSegment'", TalentHireTextViewMedium.class);
    tvLeftSegmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam casts the clicked view to the parameter type of onViewClicked.
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TalentHireTextViewMedium.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_segment, "field 'tvRightSegment' and method 'onViewClicked'");
    target.tvRightSegment = Utils.castView(view, R.id.tv_right_segment, "field 'tvRightSegment'", TalentHireTextViewMedium.class);
    tvRightSegmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TalentHireTextViewMedium.class));
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  /**
   * A second call throws. Nulling the fields and listeners stops the fragment and the views from
   * referencing each other after the view is destroyed.
   */
  @Override
  public void unbind() {
    RingcentralCallLogsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressWheel = null;
    target.switchLayout = null;
    target.tvLeftSegment = null;
    target.tvRightSegment = null;
    target.emptyView = null;

    tvLeftSegmentView.setOnClickListener(null);
    tvLeftSegmentView = null;
    tvRightSegmentView.setOnClickListener(null);
    tvRightSegmentView = null;
  }
}
