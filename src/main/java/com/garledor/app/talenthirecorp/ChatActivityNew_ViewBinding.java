/*
 * Finds the chat screen's views under a root view, stores them in the ChatActivityNew's fields and
 * sends clicks on six buttons to its handler methods, and unbind undoes all of it. Each required
 * lookup throws when its ID is missing under the root, so the constructor must run after the
 * activity's layout exists. Each clickable view is also kept in a private field so unbind can
 * remove its listener. The activity reference is dropped first, so a second unbind fails instead
 * of repeating.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stfalcon.chatkit.messages.MessagesList;
import com.vanniktech.emoji.EmojiEditText;

public class ChatActivityNew_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards, which is how unbind detects that
   * bindings were already cleared.
   */
  private ChatActivityNew target;

  /**
   * Kept apart from the activity's smileyBtn field because unbind nulls that field but still needs
   * the view to remove its listener.
   */
  private View smileyBtnView;

  private View imgTemplateView;

  private View imgSignatureTemplateView;

  private View imgDateView;

  private View imgDeleteView;

  /**
   * The send button has no activity field, so this is the only reference unbind has for detaching
   * its listener.
   */
  private View sendMessageView;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found.
   */
  public ChatActivityNew_ViewBinding(ChatActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivityNew_ViewBinding(final ChatActivityNew target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EmojiEditText.class);
    target.messagesList = Utils.findRequiredViewAsType(source, R.id.messagesList, "field 'messagesList'", MessagesList.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.smiley_btn, "field 'smileyBtn' and method 'onSmileyBtnClicked'");
    target.smileyBtn = Utils.castView(view, R.id.smiley_btn, "field 'smileyBtn'", ImageView.class);
    smileyBtnView = view;
    // The anonymous listener captures the final target parameter, which is why unbind must clear
    // it; the debouncing base class drops a repeat click that arrives before the previous click's
    // reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmileyBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTemplate, "field 'imgTemplate' and method 'ontemplateClicked'");
    target.imgTemplate = Utils.castView(view, R.id.imgTemplate, "field 'imgTemplate'", ImageView.class);
    imgTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontemplateClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignatureTemplate, "field 'imgSignatureTemplate' and method 'onSignaturetemplateClicked'");
    target.imgSignatureTemplate = Utils.castView(view, R.id.imgSignatureTemplate, "field 'imgSignatureTemplate'", ImageView.class);
    imgSignatureTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignaturetemplateClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDate, "field 'imgDate' and method 'onImgdateClicked'");
    target.imgDate = Utils.castView(view, R.id.imgDate, "field 'imgDate'", ImageView.class);
    imgDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgdateClicked(p0);
      }
    });
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.textDateTime, "field 'textDateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onImgdeleteClicked'");
    target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgdeleteClicked(p0);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", RelativeLayout.class);
    target.toolbarApplicantName = Utils.findRequiredViewAsType(source, R.id.toolbar_applicant_name, "field 'toolbarApplicantName'", TextView.class);
    // Found but never cast, because no field receives it and onSendClicked takes no view argument,
    // unlike the other handlers.
    view = Utils.findRequiredView(source, R.id.send_messsage, "method 'onSendClicked'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else is cleared, so a repeated
    // call throws IllegalStateException at once.
    ChatActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.messagesList = null;
    target.emptyView = null;
    target.smileyBtn = null;
    target.imgTemplate = null;
    target.imgSignatureTemplate = null;
    target.imgDate = null;
    target.textDateTime = null;
    target.imgDelete = null;
    target.inputLayout = null;
    target.toolbarApplicantName = null;

    // Listeners are removed before the views are forgotten; otherwise each view would keep its
    // listener and, through it, the activity alive after unbind.
    smileyBtnView.setOnClickListener(null);
    smileyBtnView = null;
    imgTemplateView.setOnClickListener(null);
    imgTemplateView = null;
    imgSignatureTemplateView.setOnClickListener(null);
    imgSignatureTemplateView = null;
    imgDateView.setOnClickListener(null);
    imgDateView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
