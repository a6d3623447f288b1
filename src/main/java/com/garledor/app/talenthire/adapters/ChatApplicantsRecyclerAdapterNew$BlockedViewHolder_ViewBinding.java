/*
 * Binds a blocked-applicant row's layout views into the BlockedViewHolder fields and wires two
 * click targets, the unblock button and the whole card, to the holder's handlers. The constructor
 * does all lookups at once. unbind later nulls every field and detaches both listeners, and it may
 * run only once per binding.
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

public class ChatApplicantsRecyclerAdapterNew$BlockedViewHolder_ViewBinding implements Unbinder {
  private ChatApplicantsRecyclerAdapterNew.BlockedViewHolder target;

  /**
   * Kept so unbind can remove the unblock button's click listener.
   */
  private View view2131296455;

  /**
   * Kept so unbind can remove the card's click listener.
   */
  private View view2131296339;

  @UiThread
  public ChatApplicantsRecyclerAdapterNew$BlockedViewHolder_ViewBinding(final ChatApplicantsRecyclerAdapterNew.BlockedViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException naming the field, so the
    // layout must contain every bound id.
    target.initialsTv = Utils.findRequiredViewAsType(source, R.id.initialsTv, "field 'initialsTv'", TextView.class);
    target.applicantName = Utils.findRequiredViewAsType(source, R.id.applicant_name, "field 'applicantName'", TalentHireTextViewBold.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.bottom_wrapper, "field 'bottomWrapper'", LinearLayout.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.buttonUnBlock, "field 'buttonUnBlock' and method 'swipemenuClicked'");
    target.buttonUnBlock = Utils.castView(view, R.id.buttonUnBlock, "field 'buttonUnBlock'", LinearLayout.class);
    view2131296455 = view;
    // The debouncing listener suppresses a rapid repeat click so the handler does not fire twice
    // for one tap.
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
    // The card view is not stored in a field; it is only a click target.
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
    ChatApplicantsRecyclerAdapterNew.BlockedViewHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields again.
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

    // Listeners are removed so the views stop holding references to the holder once it is unbound.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
