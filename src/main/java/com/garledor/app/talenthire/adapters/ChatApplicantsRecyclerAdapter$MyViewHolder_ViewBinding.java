/*
 * Connects each view of a full conversation row to the matching field of
 * ChatApplicantsRecyclerAdapter.MyViewHolder, routes taps to its handlers, and reverses all of
 * this in unbind. The constructor resolves fourteen required views inside source and checks that
 * each has the field's type. It also attaches debounced click listeners to eight views: the
 * favorite button, six swipe-menu buttons and the applicant card. Those eight views are also kept
 * in this class's own fields, because unbind needs them after the holder's fields are cleared.
 * unbind may run only once; the second call throws IllegalStateException.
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
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;
import com.daimajia.swipe.SwipeLayout;

public class ChatApplicantsRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChatApplicantsRecyclerAdapter.MyViewHolder target;

  /**
   * The eight view fields hold the clickable views in the order the constructor binds them:
   * favorite button, archive, delete, unarchive, block, unblock, restore and card.
   */
  private View view2131296715;

  private View view2131296450;

  private View view2131296452;

  private View view2131296456;

  private View view2131296451;

  private View view2131296455;

  private View view2131296454;

  private View view2131296339;

  @UiThread
  public ChatApplicantsRecyclerAdapter$MyViewHolder_ViewBinding(
      final ChatApplicantsRecyclerAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // If any id is absent from source or has an unexpected type, binding fails at once with a
    // message that names the field.
    target.initialsTv = Utils.findRequiredViewAsType(source, R.id.initialsTv, "field 'initialsTv'", TextView.class);
    target.applicantName = Utils.findRequiredViewAsType(source, R.id.applicant_name, "field 'applicantName'", TalentHireTextViewBold.class);
    target.lastMsg = Utils.findRequiredViewAsType(source, R.id.last_msg, "field 'lastMsg'", TalentHireTextViewNormal.class);
    target.lastMsgTime = Utils.findRequiredViewAsType(source, R.id.last_msg_time, "field 'lastMsgTime'", TalentHireTextViewNormal.class);
    // favorite_btn is bound twice, as the favoritebtn field and as the click target. One lookup is
    // reused for both, and castView checks the ImageView type.
    view = Utils.findRequiredView(source, R.id.favorite_btn, "field 'favoritebtn' and method 'onFavriteBtnClicked'");
    target.favoritebtn = Utils.castView(view, R.id.favorite_btn, "field 'favoritebtn'", ImageView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View argument is dropped because onFavriteBtnClicked takes no parameters.
        target.onFavriteBtnClicked();
      }
    });
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.bottom_wrapper, "field 'bottomWrapper'", LinearLayout.class);
    // All six swipe buttons forward the tapped view to the same swipemenuClicked, which chooses
    // the action from the view's id.
    view = Utils.findRequiredView(source, R.id.buttonArchive, "field 'buttonArchive' and method 'swipemenuClicked'");
    target.buttonArchive = Utils.castView(view, R.id.buttonArchive, "field 'buttonArchive'", LinearLayout.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swipemenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'swipemenuClicked'");
    target.buttonDelete = Utils.castView(view, R.id.buttonDelete, "field 'buttonDelete'", LinearLayout.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swipemenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonUnarchive, "field 'buttonUnArchive' and method 'swipemenuClicked'");
    target.buttonUnArchive = Utils.castView(view, R.id.buttonUnarchive, "field 'buttonUnArchive'", LinearLayout.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swipemenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBlock, "field 'buttonBlock' and method 'swipemenuClicked'");
    target.buttonBlock = Utils.castView(view, R.id.buttonBlock, "field 'buttonBlock'", LinearLayout.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swipemenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonUnBlock, "field 'buttonUnBlock' and method 'swipemenuClicked'");
    target.buttonUnBlock = Utils.castView(view, R.id.buttonUnBlock, "field 'buttonUnBlock'", LinearLayout.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swipemenuClicked(p0);
      }
    });
    // buttonRestore is the last of the six buttons that share swipemenuClicked.
    view = Utils.findRequiredView(source, R.id.buttonRestore, "field 'buttonRestore' and method 'swipemenuClicked'");
    target.buttonRestore = Utils.castView(view, R.id.buttonRestore, "field 'buttonRestore'", LinearLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swipemenuClicked(p0);
      }
    });
    // applicant_card is bound only for its click, so no holder field is set for it.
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
    ChatApplicantsRecyclerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    // Nulling the holder's fields drops its references to this row's views.
    target.initialsTv = null;
    target.applicantName = null;
    target.lastMsg = null;
    target.lastMsgTime = null;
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

    // Each stored view loses its listener and is then forgotten, which ends the views' references
    // to target through the listeners.
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
