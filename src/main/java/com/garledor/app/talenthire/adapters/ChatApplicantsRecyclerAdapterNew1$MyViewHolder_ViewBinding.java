/*
 * Binds every view field of a MyViewHolder from the inflated chat row and attaches two debounced
 * click handlers: the favorite button goes to onFavriteBtnClicked and the applicant card to
 * onClick. The swipe-menu buttons are only bound here, with no click handler; the adapter sets
 * their visibility later. unbind nulls every bound field and removes both listeners, and throws if
 * called again.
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
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;
import com.daimajia.swipe.SwipeLayout;

public class ChatApplicantsRecyclerAdapterNew1$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value means the binding has been released.
   */
  private ChatApplicantsRecyclerAdapterNew1.MyViewHolder target;

  /**
   * Retained so unbind can remove the favorite button's listener.
   */
  private View view2131296715;

  /**
   * Retained so unbind can remove the applicant card's listener.
   */
  private View view2131296339;

  public ChatApplicantsRecyclerAdapterNew1$MyViewHolder_ViewBinding(
      final ChatApplicantsRecyclerAdapterNew1.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type in the row makes the lookup throw, naming the field
    // in the quoted text, so the holder is never built from a partial layout.
    target.initialsTv = Utils.findRequiredViewAsType(source, R.id.initialsTv, "field 'initialsTv'", TextView.class);
    target.applicantName = Utils.findRequiredViewAsType(source, R.id.applicant_name, "field 'applicantName'", TalentHireTextViewBold.class);
    target.lastMsg = Utils.findRequiredViewAsType(source, R.id.last_msg, "field 'lastMsg'", TalentHireTextViewNormal.class);
    target.lastMsgTime = Utils.findRequiredViewAsType(source, R.id.last_msg_time, "field 'lastMsgTime'", TalentHireTextViewNormal.class);
    target.last_msg_date = Utils.findRequiredViewAsType(source, R.id.last_msg_date, "field 'last_msg_date'", TalentHireTextViewNormal.class);
    // findRequiredView followed by castView lets one lookup serve both the typed field and the
    // listener; the handler calls the no-argument onFavriteBtnClicked, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.favorite_btn, "field 'favoritebtn' and method 'onFavriteBtnClicked'");
    target.favoritebtn = Utils.castView(view, R.id.favorite_btn, "field 'favoritebtn'", ImageView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavriteBtnClicked();
      }
    });
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.bottom_wrapper, "field 'bottomWrapper'", LinearLayout.class);
    // These menu buttons get fields only; the adapter decides which of them show for the current
    // type.
    target.buttonArchive = Utils.findRequiredViewAsType(source, R.id.buttonArchive, "field 'buttonArchive'", LinearLayout.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", LinearLayout.class);
    target.buttonUnArchive = Utils.findRequiredViewAsType(source, R.id.buttonUnarchive, "field 'buttonUnArchive'", LinearLayout.class);
    target.buttonBlock = Utils.findRequiredViewAsType(source, R.id.buttonBlock, "field 'buttonBlock'", LinearLayout.class);
    target.buttonUnBlock = Utils.findRequiredViewAsType(source, R.id.buttonUnBlock, "field 'buttonUnBlock'", LinearLayout.class);
    target.buttonRestore = Utils.findRequiredViewAsType(source, R.id.buttonRestore, "field 'buttonRestore'", LinearLayout.class);
    // The card is needed only for its listener, so no holder field is set from it.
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
    ChatApplicantsRecyclerAdapterNew1.MyViewHolder target = this.target;
    // A second unbind throws rather than clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initialsTv = null;
    target.applicantName = null;
    target.lastMsg = null;
    target.lastMsgTime = null;
    target.last_msg_date = null;
    target.favoritebtn = null;
    target.userImage = null;
    target.swipeLayout = null;
    target.bottomWrapper = null;
    target.buttonArchive = null;
    target.buttonDelete = null;
    target.buttonUnArchive = null;
    target.buttonBlock = null;
    target.buttonUnBlock = null;
    target.buttonRestore = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous click classes.
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
