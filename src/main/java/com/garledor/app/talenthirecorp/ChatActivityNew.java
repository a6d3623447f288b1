/*
 * Shows one SMS conversation and sends from it. Requests go out through SmsEvents, and the answers
 * come back as EventBus events that the @Subscribe methods handle, so they only arrive between
 * onStart and onStop. onCreate asks for the first page at offset 0 and for the company's numbers.
 * Each conversation page then moves nextOffset on, and ChatKit's load-more callback uses that
 * offset to fetch the page before it. The shown counter is shared by incoming pages and locally
 * sent messages, and it decides whether the empty view or the list is visible.
 */
package com.garledor.app.talenthirecorp;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.ConversationResponseNew;
import com.garledor.app.talenthire.beans.MessageData;
import com.garledor.app.talenthire.beans.MessageNew;
import com.garledor.app.talenthire.beans.TwilioNumber;
import com.garledor.app.talenthire.beans.TwilioNumbersResponse;
import com.garledor.app.talenthire.beans.SignatureTemplateData;
import com.garledor.app.talenthire.beans.TemplateResponse;
import com.garledor.app.talenthire.events.SmsEvents;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomIncomingTextMessageViewHolderNew;
import com.garledor.app.talenthire.widget.CustomOutcomingTextMessageViewHolderNew;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A thread of the messages screen (extra "user", the thread's MessageData): its messages, older
 * ones loaded by offset as the list scrolls up; an SMS template can be put in the input, and a
 * date and time picked for it.
 */
public class ChatActivityNew extends BaseActivity implements MessagesListAdapter.OnLoadMoreListener {

    EmojiEditText input;
    MessagesList messagesList;
    TextView emptyView;
    ImageView smileyBtn;
    ImageView imgTemplate;
    ImageView imgSignatureTemplate;
    ImageView imgDate;
    TextView textDateTime;
    ImageView imgDelete;
    RelativeLayout inputLayout;
    TextView toolbarApplicantName;

    private TalentHireApplication talentHireApp;
    private SmsEvents smsEvents;
    private MessageData thread;
    private MessagesListAdapter<MessageNew> messagesAdapter;
    private EmojiPopup emojiPopup;
    /**
     * Offset sent with the next page request. It starts at 0 for the newest page and becomes null
     * once a page comes back empty, which stops onLoadMore from asking again.
     */
    private Integer nextOffset = 0;
    /**
     * Number of messages currently in the adapter, counting both loaded pages and messages sent
     * from this screen; zero means the empty view is shown.
     */
    private int shown;
    /** The company's default sending number, from the assigned numbers. */
    private String sendingNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_new);
        ButterKnife.bind(this);
        setToolbar();
        talentHireApp = (TalentHireApplication) getApplication();
        smsEvents = new SmsEvents(this, new AppDict(this));
        // The popup is anchored to the root view and types its emoji into the input field.
        emojiPopup = EmojiPopup.Builder.fromRootView(findViewById(R.id.rootView)).build(input);

        // The launching intent must carry the "user" extra; the toolbar name, the recipient number
        // and the recipient id are all read from it.
        thread = (MessageData) getIntent().getSerializableExtra("user");
        toolbarApplicantName.setVisibility(View.VISIBLE);
        toolbarApplicantName.setText(thread.getName());
        // The picked date and time row and its delete button stay hidden until
        // onImgdeleteClicked's counterpart, onImgdateClicked, sets a value.
        textDateTime.setVisibility(View.GONE);
        imgDelete.setVisibility(View.GONE);

        MessageHolders holders = new MessageHolders()
                .setIncomingTextConfig(CustomIncomingTextMessageViewHolderNew.class, R.layout.item_custom_incoming_text_message_new)
                .setOutcomingTextConfig(CustomOutcomingTextMessageViewHolderNew.class, R.layout.item_custom_outcoming_text_message_new);
        // ChatKit compares each message author's id with "0" to choose between the outgoing and
        // incoming holders configured above.
        messagesAdapter = new MessagesListAdapter<>("0", holders, null);
        messagesAdapter.setLoadMoreListener(this);
        messagesList.setAdapter(messagesAdapter);
        // Both answers arrive asynchronously as events, handled by onMessages and
        // onSendingNumbers.
        loadMessages();
        smsEvents.getTwilioNumbers(talentHireApp.getUserId_2(), talentHireApp.getCompanyId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendingNumbers(TwilioNumbersResponse response) {
        // Every number flagged default overwrites the previous one, so the last one wins; if none
        // is flagged, sendingNumber keeps its earlier value, initially the empty string.
        for (TwilioNumber number : response.getTwilioNumberList()) {
            if (number.getIsDefault() == 1) {
                sendingNumber = number.getNumber();
            }
        }
    }

    private void loadMessages() {
        // The offset is passed as a string, so a first call sends "0".
        smsEvents.getConversationList1(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), thread.getToNumber(), "" + nextOffset);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessages(ConversationResponseNew response) {
        // A null message list counts as an empty page. The list is copied so that the reverse
        // below leaves the response's own list untouched.
        List<MessageNew> page = response.getMsgData() == null ? new ArrayList<MessageNew>() : new ArrayList<>(response.getMsgData());
        // If a page of messages comes back with a next offset of 20, the next scroll to the top
        // requests offset 20. An empty page sets the offset to null and ends paging.
        nextOffset = page.isEmpty() ? null : response.getNextOffset();
        Collections.reverse(page);
        // The reversed page is appended after the messages already shown, which ChatKit's list
        // draws above them as older history.
        messagesAdapter.addToEnd(page, false);
        shown += page.size();
        // The visibility of the empty view and the list follows the running total, not the size of
        // this page alone.
        emptyView.setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
        messagesList.setVisibility(shown == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Nothing is requested when the offset is null (an empty page was seen) or 0.
        if (nextOffset != null && nextOffset > 0) {
            loadMessages();
        }
    }

    public void onSmileyBtnClicked(View view) {
        // The icon shows what a tap will bring back: the smiley while the keyboard is up, the
        // keyboard icon while the emoji popup is open.
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
            smileyBtn.setImageResource(R.drawable.chat_input_smiley);
        } else {
            smileyBtn.setImageResource(R.drawable.keyboard_icon);
            emojiPopup.toggle();
        }
    }

    public void ontemplateClicked(View view) {
        smsEvents.getSmstemplateList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId());
    }

    public void onSignaturetemplateClicked(View view) {
        smsEvents.getSmstemplateList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId());
    }

    /** Offers the templates; the one picked goes into the input. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemplates(TemplateResponse response) {
        // titles[i] matches templates.get(i), so the index a tap reports selects the same
        // template's content.
        final List<SignatureTemplateData> templates = response.getTemplateData();
        String[] titles = new String[templates.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = templates.get(i).getTitle();
        }
        // Choosing a template replaces whatever was already typed in the input.
        new AlertDialog.Builder(this).setTitle("Templates")
                .setItems(titles, (dialog, which) -> input.setText(templates.get(which).getContent()))
                .show();
    }

    public void onImgdateClicked(View view) {
        // The Calendar starts at the current moment, so both pickers open on today's date and the
        // current time.
        final Calendar when = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // set(year, month, day) leaves the time fields untouched, so the time picker is
            // prefilled with the current hour and minute. Both the picker and Calendar count
            // months from 0.
            when.set(year, month, day);
            // The false argument makes the time picker use the 12-hour clock.
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                when.set(Calendar.HOUR_OF_DAY, hour);
                when.set(Calendar.MINUTE, minute);
                // Shown as day-month-year followed by a 12-hour time with an AM/PM marker.
                textDateTime.setText(android.text.format.DateFormat.format("dd-MM-yyyy hh:mm a", when));
                textDateTime.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.VISIBLE);
            }, when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE), false).show();
        }, when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onImgdeleteClicked(View view) {
        // The text is emptied as well as hidden, so nothing of the old value remains on screen.
        textDateTime.setText("");
        textDateTime.setVisibility(View.GONE);
        imgDelete.setVisibility(View.GONE);
    }

    /** Sends the input from the default sending number to the thread's applicant, and shows it in the thread. */
    public void onSendClicked() {
        // Whitespace-only input counts as empty and sends nothing.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The message appears before sending and scrolls into view. Pre-incrementing shown both
        // counts it and gives it a unique id; with 12 shown, the id is "sent13" and shown becomes
        // 13.
        messagesAdapter.addToStart(new MessageNew("sent" + (++shown), text, talentHireApp.getLoginData().getUser().getDisplayName()), true);
        emptyView.setVisibility(View.GONE);
        messagesList.setVisibility(View.VISIBLE);
        try {
            // The text is form-URL-encoded as UTF-8, so a space becomes "+" and non-ASCII
            // characters become percent-escaped bytes.
            smsEvents.sendMessage(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), sendingNumber, thread.getToNumber(),
                    thread.getUserId(), URLEncoder.encode(text, "UTF-8"));
        } catch (Exception e) {
            // Any exception, whether from encoding or from the send call, is only printed. The
            // message stays in the list and the input is still cleared.
            e.printStackTrace();
        }
        input.setText("");
    }
}
