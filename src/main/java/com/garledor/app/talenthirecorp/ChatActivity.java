/*
 * Shows an SMS conversation between the logged-in user and one applicant in a chatkit message
 * list, loading history page by page and sending typed replies. Requests go out through SmsEvents,
 * and results come back as EventBus events handled on the main thread, but only between onStart
 * and onStop, when the activity is registered. When the intent carries a "user" extra, the sending
 * number is already known and the first page loads at once. Otherwise the applicant comes from a
 * details bean, the company's numbers are fetched, and loading waits until one is picked in a
 * dialog. The shared fields twilioNumber, chatUser, pageNumber and hasNextPage carry state between
 * these steps.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garledor.app.talenthire.beans.Author;
import com.garledor.app.talenthire.beans.ChatUser;
import com.garledor.app.talenthire.beans.ConversationResponse;
import com.garledor.app.talenthire.beans.Message;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.beans.TwilioNumber;
import com.garledor.app.talenthire.beans.TwilioNumbersResponse;
import com.garledor.app.talenthire.events.SmsEvents;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomIncomingTextMessageViewHolder;
import com.garledor.app.talenthire.widget.CustomOutcomingTextMessageViewHolder;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.squareup.picasso.Picasso;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity implements MessagesListAdapter.SelectionListener, MessagesListAdapter.OnLoadMoreListener {
    static {
        // Runs once when the class loads, before any layout is inflated, so that vector drawables
        // referenced from resources can be used on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.messagesList)
    MessagesList messagesList;
    @BindView(R.id.input)
    EmojiEditText input;
    @BindView(R.id.smileyBtn)
    ImageView smileyBtn;
    RelativeLayout inputLayout;
    TextView emptyView;
    String from = "";

    TextView toolbarApplicantName;
    private AppDict appdict;

    /**
     * Loads avatar URLs with Picasso, showing the same placeholder while loading and when loading
     * fails.
     */
    ImageLoader imageLoader = (imageView, url) -> {
        Picasso.with(ChatActivity.this)
                .load(url)
                .placeholder(R.drawable.chat_user_image_placeholder)
                .error(R.drawable.chat_user_image_placeholder)
                .into(imageView);
    };

    private MessagesListAdapter<IMessage> messagesAdapter;

    private ChatUser chatUser;

    /**
     * The adapter draws a message as outgoing when its author id equals this value, so getUser and
     * onSendClicked must give the user's own messages the id "0".
     */
    private String senderId = "0";

    private EmojiPopup emojiPopup;
    /**
     * Closing the soft keyboard also dismisses the emoji popup and restores the smiley icon, so
     * the popup is not left open over a hidden keyboard.
     */
    private OnSoftKeyboardCloseListener keyboardClosedListner = new OnSoftKeyboardCloseListener() {
        @Override
        public void onKeyboardClose() {
            smileyBtn.setImageResource(R.drawable.chat_input_smiley);
            emojiPopup.dismiss();
        }
    };

    /**
     * Builds the id from the low 64 bits of a random UUID printed as a decimal, which may be
     * negative, such as "-42". Loaded messages get fresh ids too, so ids are not stable across
     * reloads.
     */
    static String getRandomId() {
        return Long.toString(UUID.randomUUID().getLeastSignificantBits());
    }

    private String TAG = "test";
    private SmsEvents smsEvents;
    private TalentHireApplication talentHireApp;
    private String twilioNumber;
    /**
     * Collects every loaded page only to decide whether to show the empty view. Messages sent from
     * this screen are not added here.
     */
    private ArrayList<IMessage> allMessages = new ArrayList<>();
    private boolean hasNextPage;
    /**
     * Starts at 1 and is replaced by the server's next-page value after each response. Every later
     * conversation request sends it as is.
     */
    private int pageNumber = 1;
    /**
     * Stays "all" unless the intent that carries a ChatUser supplies its own type.
     */
    private String type = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Binding must happen before the emoji popup is built, because the popup attaches to the
        // bound input field.
        ButterKnife.bind(this);

        setToolbar();

        appdict = new AppDict(this);

        talentHireApp = (TalentHireApplication) getApplication();

        smsEvents = new SmsEvents(this, appdict);

        emojiPopup = EmojiPopup.Builder
                .fromRootView(findViewById(R.id.rootView))
                .setOnSoftKeyboardCloseListener(keyboardClosedListner)
                .build(input);

        // Shows the applicant-name area of the toolbar and hides the number layout, which this
        // screen does not use.
        findViewById(R.id.toolbar_applicant_name).setVisibility(View.VISIBLE);
        findViewById(R.id.numbers_layout).setVisibility(View.GONE);

        // The adapter is created before any request is sent, so responses always have a list to
        // fill.
        initAdapter();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        chatUser = (ChatUser) intent.getSerializableExtra("user");
        if (chatUser != null) {
            type = intent.getStringExtra("type");
            twilioNumber = intent.getStringExtra("twilioNumber");
            // Strips every non-digit and then prefixes "+", so "(555) 123-4567" becomes
            // "+5551234567".
            String phoneNumber = chatUser.getApplicantNumber().replaceAll("[^\\d]", "");
            phoneNumber = "+" + phoneNumber;
            smsEvents.getConversationList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), type, twilioNumber, phoneNumber, pageNumber);
            // The input row is hidden when the applicant is blocked or the list type is "block",
            // which leaves the screen read-only.
            inputLayout.setVisibility(chatUser.getIsBlocked() == 1 || type.equals("block") ? View.GONE : View.VISIBLE);
        } else {
            // A "from" value of "1" means the extra holds a PersonalDetailsBean, and any other
            // value means a PersonalDetailsNewBean. Any exception here is printed and swallowed,
            // which can leave chatUser null.
            try {
                from = getIntent().getStringExtra("from");
                if (from.equalsIgnoreCase("1")) {
                    PersonalDetailsBean personalDetailsBean = (PersonalDetailsBean) getIntent().getSerializableExtra("applicant");
                    inputLayout.setVisibility(personalDetailsBean.getIsBlocked().equals("1") || type.equals("block") ? View.GONE : View.VISIBLE);
                    // Keeps only the first word of the full name, so "Ana Lopez" shows as "Ana".
                    // No conversation is requested yet, because the sending number comes from the
                    // picker dialog.
                    chatUser = new ChatUser(personalDetailsBean.getPhoneNumber(), "" + personalDetailsBean.getApplicantId(), personalDetailsBean.getFullName().split(" ")[0], 0);

                    new SmsEvents(this, appdict).getTwilioNumbers(talentHireApp.getUserId_2(), talentHireApp.getCompanyId());

                } else {
                    PersonalDetailsNewBean personalDetailsBean = (PersonalDetailsNewBean) getIntent().getSerializableExtra("applicant");
                    inputLayout.setVisibility(personalDetailsBean.getIsBlocked().equals("1") || type.equals("block") ? View.GONE : View.VISIBLE);
                    chatUser = new ChatUser(personalDetailsBean.getMobileNumber(), "" + personalDetailsBean.getJobSeekerId(), personalDetailsBean.getConsultantName().split(" ")[0], 0);

                    new SmsEvents(this, appdict).getTwilioNumbers(talentHireApp.getUserId_2(), talentHireApp.getCompanyId());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Guarded because chatUser may still be null if the applicant extras could not be read.
        try {
            toolbarApplicantName.setText(chatUser.getApplicantName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.messageSendButton)
    public void onSendClicked() {
        // Whitespace-only input is ignored, and the text is trimmed before it is displayed or
        // sent.
        if (!TextUtils.isEmpty(input.getText().toString().trim())) {
            Author author = new Author("0",
                    talentHireApp.getLoginData().getUser().getDisplayName(),
                    appdict.getImageBasUrl() + talentHireApp.getLoginData().getUser().getProfileImage(),
                    true);
            Message message = new Message(getRandomId(), author, input.getText().toString().trim());
            message.setDirection(AppDict.SMS_DIRECTION_OUTBOUND);

            if (messagesList.getVisibility() == View.GONE) {
                messagesList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // The message is shown immediately and the list scrolls to it before the server
            // request is made. Nothing removes it if sending fails.
            messagesAdapter.addToStart(message, true);

            try {
                // The body is URL-encoded as UTF-8, so "hi there" goes out as "hi+there".
                // loadMessages decodes incoming text the same way.
                smsEvents.sendMessage(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), twilioNumber, chatUser.getApplicantNumber(), chatUser.getApplicantId(), URLEncoder.encode(input.getText().toString().trim(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The field is cleared only after its text has been read for both display and sending.
            input.getText().clear();
        }
    }

    /**
     * The clicked view must be an ImageView, or the cast throws. While the popup is open, the
     * button shows a keyboard icon.
     */
    public void onSmileyBtnClicked(View clickedView) {
        ImageView smileyButton = (ImageView) clickedView;
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
            smileyButton.setImageResource(R.drawable.chat_input_smiley);
        } else {
            smileyButton.setImageResource(R.drawable.keyboard_icon);
            emojiPopup.toggle();
        }
    }

    private void initAdapter() {
        // Incoming and outgoing text messages use custom view holders and layouts, and which one
        // applies is decided by comparing the author id with senderId.
        MessageHolders holdersConfig = new MessageHolders()
                .setIncomingTextConfig(CustomIncomingTextMessageViewHolder.class, R.layout.item_custom_incoming_text_message)
                .setOutcomingTextConfig(
                        CustomOutcomingTextMessageViewHolder.class, R.layout.item_custom_outcoming_text_message);

        messagesAdapter = new MessagesListAdapter<>(senderId, holdersConfig, imageLoader);
        messagesAdapter.setLoadMoreListener(this);
        messagesList.setAdapter(messagesAdapter);
    }

    @Override
    public void onSelectionChanged(int count) {

    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Ignores chatkit's own page count and uses the server-provided pageNumber, so scrolling
        // back stops once the last page has loaded.
        if (hasNextPage) {
            String phoneNumber = chatUser.getApplicantNumber().replaceAll("[^\\d]", "");
            phoneNumber = "+" + phoneNumber;
            smsEvents.getConversationList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), type, twilioNumber, phoneNumber, pageNumber);
        }
    }

    protected void loadMessages(ConversationResponse response) {
        ArrayList<IMessage> messages = new ArrayList<IMessage>();

        for (int i = 0; i < response.getMessages().size(); i++) {
            Message messageData = response.getMessages().get(i);
            try {
                // If decoding fails, the message keeps its encoded text.
                messageData.setText(URLDecoder.decode(messageData.getText(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            messageData.setId(getRandomId());
            Author authorData = getUser(messageData);
            messageData.setUser(authorData);
            messages.add(messageData);
        }

        // Reverses the page before addToEnd is called with reverse=false, so the page's last
        // message sits next to the messages already shown and its first message ends up at the
        // oldest end of the list.
        Collections.reverse(messages);
        Log.e("MSG DATA", "" + messages.toString());
        messagesAdapter.addToEnd(messages, false);

        allMessages.addAll(messages);

        // The empty view shows only when no page so far has returned any message.
        if (!allMessages.isEmpty()) {
            messagesList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            messagesList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private Author getUser(Message messageResponse) {

        // Outbound messages belong to the recruiter ("0"), inbound ones to the applicant ("1")
        boolean isSender = messageResponse.getDirection().equalsIgnoreCase(AppDict.SMS_DIRECTION_OUTBOUND);

        String id = isSender ? "0" : "1";
        String name = isSender ? messageResponse.getUserName() : messageResponse.getApplicantName();
        String imageUrl = isSender ? appdict.getImageBasUrl() + messageResponse.getUserProfileImage() : appdict.getImageBasUrl() + messageResponse.getApplicantImage();
        return new Author(id, name, imageUrl, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConverationResponse(ConversationResponse conversationResponse) {
        // A null or empty next page marks the last page. Otherwise the value must be a whole
        // number, or parseInt throws; "3" makes the next load request page 3.
        hasNextPage = !TextUtils.isEmpty(conversationResponse.getNextPage());
        if (hasNextPage) {
            pageNumber = Integer.parseInt(conversationResponse.getNextPage());
        }
        loadMessages(conversationResponse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwilioNumbersResponse(TwilioNumbersResponse twilioNumbersResponse) {
        // A null or empty list only shows an alert, so no conversation is ever loaded for that
        // applicant.
        if (twilioNumbersResponse.getTwilioNumberList() != null && twilioNumbersResponse.getTwilioNumberList().size() > 0) {
            showTwilioNumberPickerDialog(twilioNumbersResponse.getTwilioNumberList());
        } else {
            appdict.showErrorAlert(this, "TalentHire", "No Numbers Found");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailure(String message) {
        appdict.showErrorAlert(this, "TalentHire", message);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void showTwilioNumberPickerDialog(List<TwilioNumber> twilioNumberList) {

        CustomizedDialog dialog = new CustomizedDialog(this, R.layout.twilio_number_picker_dialog_layout);
        // The dialog cannot be cancelled, so the user must pick a number or leave the screen.
        dialog.setCancelable(false);
        TextView dialogHeader = dialog.findViewById(R.id.txt_DialogHeader);
        dialogHeader.setText("Select Number");

        TextView acceptJobBtn = dialog.findViewById(R.id.btn_Dialog_ok);
        TextView cancelJobBtn = dialog.findViewById(R.id.btn_cancel);
        Spinner spinner_jobs = dialog.findViewById(R.id.spinner_jobs);

        List<String> strings = new ArrayList<>();

        // The spinner lists the numbers in the order the response gives them.
        for (TwilioNumber twilioNumber : twilioNumberList) {
            strings.add(twilioNumber.getNumber());
        }

        int layout = R.layout.spinner_text_item;
        ArrayAdapter adapter = new ArrayAdapter(this, layout, strings);
        spinner_jobs.setAdapter(adapter);

        cancelJobBtn.setText("Cancel");
        acceptJobBtn.setText("Ok");

        cancelJobBtn.setVisibility(View.VISIBLE);

        // Closing the activity here is needed because, without a sending number, this screen has
        // no conversation to show.
        cancelJobBtn.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        acceptJobBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // The chosen number is stored in the field, so later sends and further pages use it.
            // The first load then requests page pageNumber, which is still 1 at this point.
            twilioNumber = (String) spinner_jobs.getSelectedItem();

            String phoneNumber = chatUser.getApplicantNumber().replaceAll("[^\\d]", "");
            phoneNumber = "+" + phoneNumber;
            smsEvents.getConversationList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), type, twilioNumber, phoneNumber, pageNumber);

        });

        dialog.show();

    }

}
