/*
 * Runs the SMS dashboard screen, which lists applicant conversations for one of the company's
 * Twilio numbers and filters them by folder tab or by a name search. onCreate binds the views,
 * wires search, drawer and list, then asks SmsEvents for the numbers; replies come back as
 * EventBus events on the main thread while the activity is between onStart and onStop.
 * onTwilioNumbersResponse picks the default number and calls onClick with the users tab, which
 * requests that tab's list. onSmsUsersResponse then fills the adapter and keeps a copy for
 * searching. The fields selectedTwilioNumber and key are shared state: the list, refresh and
 * conversation-action requests read them, so they hold whatever the last number pick or tab click
 * set.
 */
package com.garledor.app.talenthirecorp;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garledor.app.talenthire.adapters.ChatApplicantsRecyclerAdapter;
import com.garledor.app.talenthire.adapters.ChatNumbersAdapter;
import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.beans.ChatUser;
import com.garledor.app.talenthire.beans.ChatUsersResponse;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.TwilioNumber;
import com.garledor.app.talenthire.beans.TwilioNumbersResponse;
import com.garledor.app.talenthire.callback.SmsDashboardCallback;
import com.garledor.app.talenthire.events.SmsEvents;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.SwipeControllerActions;
import com.garledor.app.talenthire.widget.CustomizedDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.support.v4.view.GravityCompat.END;

/**
 * Besides search and pull-to-refresh, it receives swipe callbacks, which do nothing here, and
 * SmsDashboardCallback actions, which are forwarded to SmsEvents.
 */
public class SmsDashboardActivity extends BaseActivity implements SearchView.OnQueryTextListener, SwipeControllerActions, SmsDashboardCallback, SwipeRefreshLayout.OnRefreshListener {

    static {
        // Runs once when the class loads, so the setting is in place before onCreate inflates any
        // layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.navigation_view_right)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_button) ImageView drawerMenuBtn;
    /**
     * Created in onCreate; every list and conversation request goes through it.
     */
    SmsEvents smsEvents;
    /**
     * The folder tab view shown as selected, kept by setActiveSelectedView so the previous tab can
     * be deselected.
     */
    private View mInActiveView;
    private ChatApplicantsRecyclerAdapter mAdapter;
    private AppDict appdict;
    private TalentHireApplication talentHireApp;
    @BindView(R.id.my_number)
    TextView myNumber;
    @BindView(R.id.numbers_layout)
    RelativeLayout numberLayout;
    /**
     * The open numbers popup, kept so dismissPopup can close it after a pick.
     */
    private PopupWindow popup;
    /**
     * Built only in onTwilioNumbersResponse, once a default number is found, and shown by
     * showNumbersPopup.
     */
    private ChatNumbersAdapter adapter;
    /**
     * Row positions in the numbers popup index straight into this list.
     */
    private List<TwilioNumber> twilioNumbers;
    /**
     * A fully open drawer turns the menu button by this many degrees; the animation time is scaled
     * by how far the slide offset moved.
     */
    private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
    private final float MENU_BUTTON_ANIM_TIME = 250.0f;
    GridView simpleList;

    Paint p = new Paint();
    /**
     * Side menu items, cleared and rebuilt each time showRightMenu runs so repeat openings don't
     * duplicate rows.
     */
    ArrayList<SidemenuItem> birdList = new ArrayList<SidemenuItem>();
    private String TAG= "test";
    /**
     * Empty until a default number arrives or the user picks one; it is sent with the chat-list,
     * refresh and conversation-action requests.
     */
    private String selectedTwilioNumber = "";

    /**
     * Returns the view's bounds in screen coordinates, or null when the view is null or the
     * location lookup throws. A view at screen (20, 100) sized 300 x 48 gives left 20, top 100,
     * right 320, bottom 148.
     */
    public static Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null) return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    public String getTwilioNumber(){
        return selectedTwilioNumber;
    }

    /**
     * Unfiltered copy of the last list response; the search filters from this, not from what the
     * adapter currently shows.
     */
    private ArrayList<ChatUser> allUSers = new ArrayList<>();
    /**
     * Current folder: "all" at start, then "all", "favourites", "archive", "trash" or "block" as
     * set in onClick.
     */
    private String key = "all";
    /**
     * Offset and rotation where the last drawer slide ended, used as the start of the next rotate
     * animation.
     */
    float currentOffset = 0, currentDegree = 0;
    public String getType(){
        return key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_dashboard);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        appdict = new AppDict(this);
        talentHireApp = (TalentHireApplication) getApplication();
        setToolbar();
        mSearchView.setOnQueryTextListener(this);
        setupSearchView();
        // Hides the applicant name in the toolbar and shows the number selector in its place.
        findViewById(R.id.toolbar_applicant_name).setVisibility(View.GONE);
        findViewById(R.id.numbers_layout).setVisibility(View.VISIBLE);
        drawerMenuBtn.setVisibility(View.VISIBLE);
        setDrawerListener();

        initLayoutManager();
        swipeRefreshLayout.setOnRefreshListener(this);
        smsEvents = new SmsEvents(this, appdict);
        // Starts the load chain; the reply arrives in onTwilioNumbersResponse, which in turn
        // requests the conversation list.
        smsEvents.getTwilioNumbers(talentHireApp.getUserId_2(), talentHireApp.getCompanyId());
    }
    /**
     * Shows a focusable drop-down grid below the given view with five menu entries; tapping an
     * entry closes the popup, and closing it puts the add icon back on the menu button.
     */
    private void showRightMenu(SmsDashboardActivity chatApplicantsActivity, View view) {
        PopupWindow popup = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.activity_sidemenu, null);
        popup.setContentView(layout);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(RecyclerView.LayoutParams.MATCH_PARENT);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAsDropDown(view);

        simpleList = (GridView)layout.findViewById(R.id.simpleGridView);
        birdList.clear();
        try {
            birdList.add(new SidemenuItem("Messages", R.drawable.chat_msges_menu_icon));
            birdList.add(new SidemenuItem("Favourite", R.drawable.chat_menu_fav_icon));
            birdList.add(new SidemenuItem("Archived", R.drawable.chat_menu_archive_icon));
            birdList.add(new SidemenuItem("Trash", R.drawable.chat_menu_delete_icon));
            birdList.add(new SidemenuItem("Block", R.drawable.blocked_users_icon));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        CustomGridSidemenu customAdapter = new CustomGridSidemenu(this, R.layout.item_sidemenu, birdList);
        simpleList.setAdapter(customAdapter);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                String itemname = birdList.get(position).getbirdName();
                popup.dismiss();

                if (itemname.equalsIgnoreCase(getResources().getString(R.string.label_profile_share))) {
                    if (talentHireApp.checkInternet()) {
                        List<View> arrlist = new ArrayList<>();

                    }
                }
            }
        });

        // However the popup closes, by an item or by a touch outside, the menu button goes back to
        // its add icon.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                drawerMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
            }
        });
    }
    /**
     * Keeps the menu button's rotation in step with the drawer slide and swaps its icon when a
     * drawer opens or closes.
     */
    private void setDrawerListener() {
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                final float roundOffset = slideOffset;
                final float roundDegree = roundOffset * MENU_BUTTON_ROTATE_ANGLE;

                Animation rotateAnim = new RotateAnimation(currentDegree, roundDegree,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // Example: sliding from offset 0 to 0.5 rotates from 0 to 90 degrees over 250 *
                // 0.5 = 125 ms; fill-after keeps the button at 90 once the animation ends.
                final long deltaOffset = (long) (MENU_BUTTON_ANIM_TIME * Math.abs(currentOffset - roundOffset));
                rotateAnim.setDuration(deltaOffset);
                rotateAnim.setInterpolator(new LinearInterpolator());
                rotateAnim.setFillAfter(true);

                drawerMenuBtn.startAnimation(rotateAnim);

                // Saved so the next slide event starts its rotation where this one stopped, giving
                // one smooth turn across many events.
                currentOffset = roundOffset;
                currentDegree = roundDegree;

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // When a drawer other than the right navigation view opens, the button shows close
                // and the right drawer is shut, so both are never open together.
                if (drawerView.getId() != R.id.navigation_view_right) {
                    drawerMenuBtn.setImageResource(R.drawable.ic_close);
                    if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    }
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void setupSearchView() {
        // Keeps the search field expanded instead of collapsed to an icon.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);

       mSearchView.setQueryHint(AppDict.setHtmlHint("Search Name"));
    }

    private void initLayoutManager() {
        mAdapter = new ChatApplicantsRecyclerAdapter(this, smsEvents);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Toggles the end drawer and sets the button icon to match the state it is switching to.
     */
    @OnClick(R.id.nav_button)
    public void menuBtnClicked() {
        if (mDrawerLayout.isDrawerOpen(END)) {
            mDrawerLayout.closeDrawer(END);
            drawerMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
        } else {
            mDrawerLayout.openDrawer(END);
            drawerMenuBtn.setImageResource(R.drawable.ic_close);
        }
    }

    @OnClick(R.id.numbers_layout)
    public void setNumbersSpinner() {
        showNumbersPopup();
    }

    /**
     * Builds a fresh list popup of the numbers, 400 px wide, each time the number selector is
     * tapped.
     */
    private void showNumbersPopup() {
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setBackground(getResources().getDrawable(R.drawable.number_dropdown_new));
        popup = new PopupWindow(this);
        popup.setContentView(listView);
        listView.setOnItemClickListener(onItemClickListener());
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(400);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        popup.setAnimationStyle(R.anim.r_menu_animation);
        // Show the number list just below the numbers layout, centered horizontally
        Rect point = locateView(numberLayout);
        // With TOP gravity the y offset counts from the top, so a number selector whose bottom is
        // at y 210 puts the list's top edge at 210.
        popup.showAtLocation(numberLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, point.bottom);
    }

    /**
     * Returns the listener for number rows: the picked number becomes the label and the selection,
     * the conversations are reloaded for it, and the popup closes.
     */
    private AdapterView.OnItemClickListener onItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View view,
                                    int position, long id) {
                myNumber.setText(twilioNumbers.get(position).getNumber());
                selectedTwilioNumber = twilioNumbers.get(position).getNumber();

                // Going through the users tab resets the folder to "all" and requests the list for
                // the newly chosen number.
                onClick(findViewById(R.id.users));
                dismissPopup();
            }
        };
    }

    private void dismissPopup() {
        if (popup != null) popup.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwilioNumbersResponse(final TwilioNumbersResponse response) {
        twilioNumbers = response.getTwilioNumberList();
        if (twilioNumbers != null && !twilioNumbers.isEmpty()) {
            for (TwilioNumber number : twilioNumbers) {
                if (number.getIsDefault() == 1) {
                    myNumber.setText(number.getNumber());
                    adapter = new ChatNumbersAdapter(SmsDashboardActivity.this, twilioNumbers);
                    selectedTwilioNumber = number.getNumber();
                    onClick(findViewById(R.id.users));
                    // Stops at the first default, so later numbers flagged as default are ignored.
                    break;
                }
            }
        } else {
            appdict.showErrorAlert(this, "TalentHire", "No Twilio Numbers");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsUsersResponse(final ChatUsersResponse response) {
        mAdapter.clearItems();
        allUSers.clear();
        allUSers.addAll(response.getChatUserList());
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        if (response.getChatUserList().isEmpty()) {
            swipeRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {

            swipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            mAdapter.addUsers(response.getChatUserList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailure(String message) {
        appdict.showErrorAlert(this, "TalentHire", message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means responses posted while the screen is
        // stopped never reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftClicked(int position) {

    }

    @Override
    public void onRightClicked(int position) {

    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (allUSers.size() > 0) {
            final List<ChatUser> filteredModelList = filter(allUSers, newText);
            mAdapter.animateTo(filteredModelList);
            mRecyclerView.scrollToPosition(0);
            return true;
        }
        return false;
    }

    /**
     * Case-insensitive substring match on applicant name; users with a null or empty name never
     * match. Query "ann" keeps "Joanne" and drops "Mark", and an empty query keeps every user that
     * has a name.
     */
    private List<ChatUser> filter(List<ChatUser> models, String query) {
        query = query.toLowerCase();

        final List<ChatUser> filteredModelList = new ArrayList<>();
        for (ChatUser model : models) {
            final String text = model.getApplicantName();
            if (!TextUtils.isEmpty(text)) {
                if (text.toLowerCase().contains(query.toLowerCase())) {
                    filteredModelList.add(model);
                }
            }
        }
        return filteredModelList;
    }

    @OnClick({R.id.users, R.id.favorite, R.id.archived, R.id.trash, R.id.blocked})
    public void onClick(View view) {
        setActiveSelectedView(view);
        switch (view.getId()) {
            case R.id.users:
                key = "all";
                break;
            case R.id.favorite:
                key = "favourites";
                break;
            case R.id.archived:
                key = "archive";
                break;
            case R.id.trash:
                key = "trash";
                break;
            case R.id.blocked:
                key = "block";
                break;
        }
        if (mDrawerLayout.isDrawerOpen(END)) {
            mDrawerLayout.closeDrawer(END);
        }
        if (!key.equals("block"))
            smsEvents.getChatApplicantsList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), key, selectedTwilioNumber,true);
        else
            smsEvents.getBlockedApplicantsList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(),true);
    }

    /**
     * Selects the new tab and deselects the previous one; tapping the same tab again leaves it
     * selected.
     */
    public void setActiveSelectedView(final View mInActiveView) {
        mInActiveView.setSelected(true);
        if (this.mInActiveView != null && mInActiveView != this.mInActiveView) {
            this.mInActiveView.setSelected(false);
        }
        this.mInActiveView = mInActiveView;
    }

    @Override
    public void onConversationArchived(String message) {
        showAlert("TalentHire", message);
    }

    @Override
    public void archiveConversation(String applicantId) {
        smsEvents.archiveConversation(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), selectedTwilioNumber, applicantId);
    }

    @Override
    public void unarchiveConversation(String applicantId) {
        smsEvents.unarchiveConversation(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), selectedTwilioNumber, applicantId);
    }

    @Override
    public void changeFavStatus(String applicantId, int status) {
        smsEvents.changeFavStatus(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), selectedTwilioNumber, applicantId, status);
    }

    @Override
    public void blockApplicant(String applicantId, String description) {
        smsEvents.blockApplicant(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), selectedTwilioNumber, applicantId, description);
    }

    @Override
    public void unblockApplicant(String applicantId, String description) {
        smsEvents.unblockApplicant(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), selectedTwilioNumber, applicantId);
    }

    @Override
    public void deleteApplicantConversation(String applicantId) {
        smsEvents.deleteApplicantConversation(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), selectedTwilioNumber, applicantId);
    }

    @Override
    public void restoreApplicantConversation(String applicantId) {
        smsEvents.restoreApplicantConversation(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), selectedTwilioNumber, applicantId);
    }

    /**
     * Shows the title and message in a custom dialog; its OK button closes it and reloads the
     * "all" tab so the list reflects the change. Any exception while building the dialog is
     * printed and no dialog appears.
     */
    public void showAlert(String title, String message) {
        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(
                    SmsDashboardActivity.this,R.layout.popup_msg);

            alertDialog.show();
            TextView msgtxt = (TextView) alertDialog
                    .findViewById(R.id.label_tags);
            TextView textHeader = (TextView) alertDialog
                    .findViewById(R.id.txt_DialogHeader);
            textHeader.setVisibility(View.VISIBLE);
            textHeader.setText(title);
            msgtxt.setText(message);
            TextView btnOk = (TextView) alertDialog
                    .findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                     SmsDashboardActivity.this.onClick(findViewById(R.id.users));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh: ");
        if (!key.equals("block"))
            smsEvents.getChatApplicantsList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), key, selectedTwilioNumber,false);
        else
            smsEvents.getBlockedApplicantsList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(),false);
    }
}
