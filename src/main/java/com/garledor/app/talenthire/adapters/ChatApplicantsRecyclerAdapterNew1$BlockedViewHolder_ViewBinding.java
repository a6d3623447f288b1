/*
 * Binds the blocked-applicant row's views into a BlockedViewHolder through ButterKnife's lookup
 * helpers and wires two debounced click handlers: the unblock button forwards to swipemenuClicked
 * and the applicant card forwards to onClick. The constructor must run before the holder touches
 * any of its view fields. unbind reverses it by nulling those fields and detaching both listeners,
 * and a second call throws.
 */
package com.garledor.app.talenthire.adapters;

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

public class ChatApplicantsRecyclerAdapterNew1$BlockedViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the holder's fields can be cleared; null afterwards marks the binding as
   * released.
   */
  private ChatApplicantsRecyclerAdapterNew1.BlockedViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the unblock button.
   */
  private View view2131296455;

  /**
   * Kept only so unbind can remove the click listener from the applicant card.
   */
  private View view2131296339;

  public ChatApplicantsRecyclerAdapterNew1$BlockedViewHolder_ViewBinding(final ChatApplicantsRecyclerAdapterNew1.BlockedViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the row lacks the id or holds a different
    // view type, so the layout and the holder must stay in step.
    target.initialsTv = Utils.findRequiredViewAsType(source, R.id.initialsTv, "field 'initialsTv'", TextView.class);
    target.applicantName = Utils.findRequiredViewAsType(source, R.id.applicant_name, "field 'applicantName'", TalentHireTextViewBold.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.bottom_wrapper, "field 'bottomWrapper'", LinearLayout.class);
    // One lookup serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.buttonUnBlock, "field 'buttonUnBlock' and method 'swipemenuClicked'");
    target.buttonUnBlock = Utils.castView(view, R.id.buttonUnBlock, "field 'buttonUnBlock'", LinearLayout.class);
    view2131296455 = view;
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
  public void unbind() {
    ChatApplicantsRecyclerAdapterNew1.BlockedViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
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

    // Detaching the listeners drops the anonymous classes' references to the holder.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
