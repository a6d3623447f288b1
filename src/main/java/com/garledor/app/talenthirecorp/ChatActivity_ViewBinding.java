/*
 * Finds a ChatActivity's input box, message list, empty-state text, input layout and toolbar title
 * under a root view and assigns them to its fields. It also sends smiley and send button clicks to
 * its handlers, and unbind reverses every step in the same order.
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

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Holds the smiley button view so its listener can still be removed after the activity's
   * smileyBtn field is nulled.
   */
  private View smileyBtnView;

  private View sendMessageView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the decor view, so the activity's content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EmojiEditText.class);
    target.messagesList = Utils.findRequiredViewAsType(source, R.id.messagesList, "field 'messagesList'", MessagesList.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.smiley_btn, "field 'smileyBtn' and method 'onSmileyBtnClicked'");
    target.smileyBtn = Utils.castView(view, R.id.smiley_btn, "field 'smileyBtn'", ImageView.class);
    smileyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmileyBtnClicked(p0);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", RelativeLayout.class);
    target.toolbarApplicantName = Utils.findRequiredViewAsType(source, R.id.toolbar_applicant_name, "field 'toolbarApplicantName'", TextView.class);
    // Only a listener is attached here, so sendMessageView is the sole reference unbind can use to
    // detach it.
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
    ChatActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.messagesList = null;
    target.emptyView = null;
    target.smileyBtn = null;
    target.inputLayout = null;
    target.toolbarApplicantName = null;

    // Removing the listeners drops their captured reference to the activity.
    smileyBtnView.setOnClickListener(null);
    smileyBtnView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
