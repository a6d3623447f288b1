/*
 * Connects the views of a blocked-applicant row to the fields of
 * ChatApplicantsRecyclerAdapter.BlockedViewHolder, sends taps to its handlers, and undoes both in
 * unbind. The constructor looks up each required view inside source and casts it to the field's
 * type. For the two clickable views it attaches debounced listeners and keeps the views in its own
 * fields, so that unbind can detach those listeners later. unbind works once per instance; a
 * second call throws.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthirecorp.R;
import com.daimajia.swipe.SwipeLayout;

public class ChatApplicantsRecyclerAdapter$BlockedViewHolder_ViewBinding implements Unbinder {
  private ChatApplicantsRecyclerAdapter.BlockedViewHolder target;

  /**
   * The unblock button, kept so that unbind can remove its click listener.
   */
  private View view2131296455;

  /**
   * The applicant_card view. It has no field on the holder, so this is the only reference to it
   * that unbind can use.
   */
  private View view2131296339;

  @UiThread
  public ChatApplicantsRecyclerAdapter$BlockedViewHolder_ViewBinding(
      final ChatApplicantsRecyclerAdapter.BlockedViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing from source or the
    // view has the wrong type, and the quoted text names the field in that message.
    target.initialsTv = Utils.findRequiredViewAsType(source, R.id.initialsTv, "field 'initialsTv'", TextView.class);
    target.applicantName = Utils.findRequiredViewAsType(source, R.id.applicant_name, "field 'applicantName'", TalentHireTextViewBold.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.bottom_wrapper, "field 'bottomWrapper'", LinearLayout.class);
    // A single lookup serves both the buttonUnBlock field and the click binding. castView then
    // checks the view's type for the field.
    view = Utils.findRequiredView(source, R.id.buttonUnBlock, "field 'buttonUnBlock' and method 'swipemenuClicked'");
    target.buttonUnBlock = Utils.castView(view, R.id.buttonUnBlock, "field 'buttonUnBlock'", LinearLayout.class);
    view2131296455 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not call
    // swipemenuClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swipemenuClicked(p0);
      }
    });
    target.applicantNumber = Utils.findRequiredViewAsType(source, R.id.applicant_number, "field 'applicantNumber'", TextView.class);
    target.blockedBy = Utils.findRequiredViewAsType(source, R.id.blocked_by, "field 'blockedBy'", TextView.class);
    target.blockedAt = Utils.findRequiredViewAsType(source, R.id.blocked_at, "field 'blockedAt'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.applicant_card, "method 'onClick'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatApplicantsRecyclerAdapter.BlockedViewHolder target = this.target;
    // Guards against a second unbind. After the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initialsTv = null;
    target.applicantName = null;
    target.swipeLayout = null;
    target.bottomWrapper = null;
    target.buttonUnBlock = null;
    target.applicantNumber = null;
    target.blockedBy = null;
    target.blockedAt = null;
    target.userImage = null;

    // Removing the listeners lets the views stop referring to target through the anonymous
    // listener objects.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
