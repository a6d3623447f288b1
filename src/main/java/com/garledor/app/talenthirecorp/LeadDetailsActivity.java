/*
 * Shows one lead's record: it fetches the lead as JSON, fills a header, and draws whichever
 * section the user picks from the drawer (details, contacts, notes, tasks, activities, e-mail
 * activities, documents, requirements, hires and so on). It also offers add, edit, delete and
 * status-change actions. Every drawing method reads the shared jsonObj. loadData replaces jsonObj
 * on each fetch and then re-opens the section named by viewToRefresh, so setting viewToRefresh
 * before or just after a fetch decides what the user sees next. Editing screens are started with
 * request codes, and onActivityResult turns their results into a re-fetch. Status changes run
 * through showStatusUpdates, displayStatusUpdate, updateStatus and loadData1. Note, delete and
 * job-posting requests run through ClientTask, whose onPostExecute dispatches on a type string.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.adapters.LeadContactsAdapter;
import com.garledor.app.talenthire.adapters.LeadNotesAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.ClientContactBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.LeadContact;
import com.garledor.app.talenthire.beans.LeadContactBean;
import com.garledor.app.talenthire.beans.LeadstatusBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also serves as the click listener for drawer items, expandable headers, edit buttons and link
 * text views whose id has been set to 0; onClick tells them apart by view id and, for links, by
 * content description.
 */
public class LeadDetailsActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * clientId comes from the "id" extra and is put into request URLs and parameters; contact_list
     * comes from the "contact_list" extra, and the value "1" makes the first fetch open the
     * contacts section.
     */
    String clientId, contact_list;
    /**
     * Id of the drawer item currently marked selected; setActiveSelectedView clears that view's
     * selection before selecting the new one, and the field is 0 until the first call.
     */
    int mInActiveViewId;
    ImageView actionBarMenuBtn;
    /**
     * Degrees the menu button turns for a full drawer slide; onDrawerSlide multiplies it by the
     * slide offset, so an offset of 0.5 gives 90 degrees.
     */
    private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
    /**
     * Milliseconds for a full slide; the duration is scaled by the change in offset, so moving
     * from 0.2 to 0.6 gives 250 × 0.4 = 100 ms.
     */
    private final float MENU_BUTTON_ANIM_TIME = 250f;
    NavigationView navigationView;
    ActionBarDrawerToggle actionBarDrawerToggle;
    @BindView(R.id.actionBarBackBtn)
    ImageView actionBarBackBtn;
    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;
    /**
     * Compared with the pos value the contacts adapter passes to onAddOptionsClickListener; only
     * this value opens the contact status dialog.
     */
    public static final int CHANGE_STATUS = 11;
    LayoutInflater inflater;
    LinearLayout.LayoutParams m_w_lp;
    ViewGroup contentLayout, notesLayout;
    /**
     * Request code for the add and edit contact form; a RESULT_OK for it re-fetches the lead and
     * re-opens the contacts section.
     */
    private static final int CONTACTS_LAYOUT = 3;
    /**
     * Has the same value as NOTES, so onActivityResult runs both the NOTES branch and this branch
     * for request code 4.
     */
    private static final int BUSINESS_LAYOUT = 4;
    /**
     * Shared lead JSON read by every section builder; loadData replaces it on each fetch, and
     * ClientTask.onPostExecute with a details result.
     */
    JSONObject jsonObj;
    TextView expandable_title, clientWebsiteTV;
    View contentScrollView;
    TalentHireApplication talentHireApp;
    AppDict appDict;
    Gson gson;
    /**
     * Holds the contacts list Gson parsed from jsonObj; it is rebuilt every time the contacts
     * section or the search cancel button is used.
     */
    ClientContactListBean clientContactListBean;
    TextView screenTitle;
    String request;
    ImageView cancelButton;
    /**
     * Shared parameter map; the delete flow and the job-posting switch overwrite it, while other
     * request builders use their own local maps.
     */
    HashMap<String, String> parameters;
    /**
     * Holds the most recently built ClientTask; the delete flow builds it first and only runs it
     * when the user taps Yes in showDeleteAlert.
     */
    ClientTask clientTask;
    CustomizedDialog alertDialog;
    TextView addContact, addnotes, addNotes;
    EditText searchText;
    private TextWatcher filterTextWatcher;
    FrameLayout searchLayout;
    TextView btnDialogOk, txtDialogHeader, txtDialogComments;
    ImageView searchButton;
    /**
     * Status names the status dialog spinner shows; index 0 is the "Select Status" placeholder.
     */
    String[] reasonStatus;
    private static final int NOTES = 4;
    private static final int NOTES_EDIT = 5;
    LinearLayout expandable_body;
    SwipeListView2 listview1;
    LoadMoreListView2 listview;
    SwipeRefreshLayout swipeRefreshLayout, swipeRefreshLayout2;
    /**
     * Backing list for the notes adapter; setNotes3 clears it and refills it from the notes array
     * on every call.
     */
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<>();
    LeadNotesAdapter adapter;
    LeadContactsAdapter adapterContacts;
    View empty;
    /**
     * Note actions parsed from a notes_action_list result; showAddNoteDialog reads it, so
     * getListActionNotes must have finished before that dialog opens.
     */
    NotesActionListBean notesActionListBean;
    /**
     * Names the section loadData re-opens after a fetch: "Lead Details", "contacts", "notes" and
     * "User Defined Details" each map to a drawer item, and any other value leaves the section as
     * it is.
     */
    String viewToRefresh = "Lead Details";
    /**
     * Slide offset and rotation from the previous onDrawerSlide call; each new rotation starts
     * from currentDegree, so the button turns from where it last stopped.
     */
    float currentOffset = 0f;
    float currentDegree = 0f;
    /**
     * Items of the right-hand popup grid; the list is cleared and refilled each time showRightMenu
     * runs, and clicks are matched on the item's label text.
     */
    ArrayList<SidemenuItem> birdList = new ArrayList<SidemenuItem>();
    GridView simpleList;
    Spinner statusSpinner;
    /**
     * Parses the server's created timestamps, which carry a literal T between date and time; a
     * value that does not match throws ParseException, and that entry is skipped.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Time part shown on activity detail rows, while outputDateFormat gives the
     * day/month/two-digit-year title of each activity card.
     */
    SimpleDateFormat outputTimeFormat = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yy");
    String websitePath = "";
    /**
     * Status choices for the status dialog, kept in the same order as reasonStatus, so a spinner
     * position is also an index into this list; index 0 is a placeholder with an empty id.
     */
    private List<LeadstatusBean> leadStatusList = new ArrayList<>();
    /**
     * Contact picked from the contacts list for a status change; updateStatus puts its id into the
     * contact status URL.
     */
    LeadContact selectedJob;

    /**
     * Gson target for the notes action list result; the "action" array fills the Note dialog
     * spinner.
     */
    public class NotesActionListBean implements Serializable {
        public List<SimpleDataBean> action;
    }

    /**
     * Needs the "id" and "contact_list" extras. ButterKnife.bind must run before initiateScreen,
     * because initiateScreen uses the bound actionBarBackBtn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_details);
        ButterKnife.bind(this);
        appDict = new AppDict(this);
        talentHireApp = (TalentHireApplication) this.getApplication();
        clientId = getIntent().getStringExtra("id");
        contact_list = getIntent().getStringExtra("contact_list");
        if (contact_list.equalsIgnoreCase("1")) {
            viewToRefresh = "contacts";
        }
        initiateScreen();
    }

    /**
     * Closes the end drawer if it is open, then toggles the start drawer.
     */
    public void leftMenuClicked() {

        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    public void onBackBtn() {
        onBackPressed();
    }

    /**
     * Finds the views, locks the right drawer closed, puts menu_lead_detail into the navigation
     * view and starts the first fetch through getClientDetails. The fetch is asynchronous, so the
     * listeners set after it are in place before its result is drawn.
     */
    public void initiateScreen() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarMenuBtn.setVisibility(View.VISIBLE);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The right drawer is locked closed, so it only opens when code opens it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        navigationView = findViewById(R.id.navigation_view);
        expandable_title = (TextView) findViewById(R.id.expandable_title);
        clientWebsiteTV = (TextView) findViewById(R.id.clientWebsite);
        expandable_body = (LinearLayout) findViewById(R.id.expandable_body);
        searchLayout = (FrameLayout) findViewById(R.id.searchLayout);
        searchText = (EditText) findViewById(R.id.searchText);
        searchButton = (ImageView) findViewById(R.id.searchButton);
        cancelButton = (ImageView) findViewById(R.id.cancelButton);
        searchText.setHint(AppDict.setHtmlHint("Search here..."));
        contentLayout = (ViewGroup) findViewById(R.id.contentLayout);
        empty = findViewById(R.id.empty);
        notesLayout = (ViewGroup) findViewById(R.id.notes_layout);
        listview = (LoadMoreListView2) findViewById(R.id.list_notes);
        listview1 = (SwipeListView2) findViewById(R.id.list_contacts);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes);
        swipeRefreshLayout2 = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes1);
        contentScrollView = findViewById(R.id.contentScrollView);
        // The notes list gets no automatic empty view; the empty view's visibility is switched by
        // hand in setNotes3 and in the error paths.
        listview.setEmptyView(null);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_w_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        screenTitle = (TextView) findViewById(R.id.txt_Title_app);
        addnotes = (TextView) findViewById(R.id.addnotes);
        // The listener rotates the menu button while a drawer other than navigation_view slides,
        // and closes the left drawer when the right-hand navigation view finishes opening.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                switch (drawerView.getId()) {
                    case R.id.navigation_view: {
                        break;
                    }
                    default: {
                        float toDegrees = slideOffset * MENU_BUTTON_ROTATE_ANGLE;
                        Animation anim = new RotateAnimation(currentDegree, toDegrees, Animation.RELATIVE_TO_SELF,
                                .5f, Animation.RELATIVE_TO_SELF, .5f);
                        // Duration scales with how far the drawer moved since the last call, so
                        // small slide steps give short rotations.
                        anim.setDuration((long) (MENU_BUTTON_ANIM_TIME * Math.abs(currentOffset - slideOffset)));
                        anim.setInterpolator(new LinearInterpolator());
                        anim.setFillAfter(true);
                        actionBarMenuBtn.startAnimation(anim);
                        // Stores offset and angle so the next slide event continues from this
                        // position.
                        currentOffset = slideOffset;
                        currentDegree = toDegrees;
                        break;
                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView.getId() == R.id.navigation_view_right && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // The right-hand menu layout is inflated with no parent and added to the navigation view;
        // its items carry the ids onClick switches on, such as itemDetails and itemContacts.
        View rightMenuView = LayoutInflater.from(this).inflate(R.layout.menu_lead_detail, null, false);
        navigationView.addView(rightMenuView);
        actionBarMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the close icon while the button is pressed and the add icon otherwise; the
                // popup's dismiss listener puts the add icon back.
                if (actionBarMenuBtn.isPressed()) {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_close);
                } else {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
                }
                showRightMenu(LeadDetailsActivity.this, view);
            }
        });
        gson = new Gson();
        screenTitle.setText("Lead Details");
        getClientDetails();
        // Both pull-to-refresh handlers only stop the spinner; nothing is fetched again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        swipeRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout2.setRefreshing(false);
            }
        });

        // Clears the search, closes the keyboard and rebuilds the contacts list from jsonObj, so
        // the filtered list goes back to every contact.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    searchText.setText("");
                    searchText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    cancelButton.setVisibility(View.GONE);
                    // Parses jsonObj again instead of reusing the adapter's list, which the text
                    // filter may have narrowed; a parse failure falls back to the empty view.
                    clientContactListBean = gson.fromJson(jsonObj.toString(), ClientContactListBean.class);
                    setContacts3(clientContactListBean.clientContactBeanArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    expandable_title.setText("Contacts");
                    swipeRefreshLayout2.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Shows a full-width drop-down under the menu button with one action, updating contacts, which
     * opens the contact form for the current lead with request code CONTACTS_LAYOUT.
     */
    private void showRightMenu(LeadDetailsActivity clientDetailActivity, View anchorView) {
        final PopupWindow popup = new PopupWindow(this);
        LayoutInflater layoutInflater
                = this.getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.activity_sidemenu, null);
        popup.setContentView(popupView);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setAnimationStyle(R.style.PopupAnimation);
        // Outside-touchable and focusable, with a background drawable set, so a tap outside or the
        // back key dismisses the popup.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAsDropDown(anchorView);
        simpleList = popupView.findViewById(R.id.simpleGridView);
        birdList.clear();
        SidemenuItem item1 = new SidemenuItem(getResources().getString(R.string.label_update_contact), R.drawable.p_add_contact_icon);


        birdList.add(item1);


        CustomGridSidemenu customGrid = new CustomGridSidemenu(this, R.layout.item_sidemenu, birdList);
        simpleList.setAdapter(customGrid);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = birdList.get(position).getbirdName();
                popup.dismiss();
                // Clicks are matched on the item's label string rather than its position, so the
                // label resource and this comparison must stay equal.
                if (name.equalsIgnoreCase(getResources().getString(R.string.label_update_contact))) {
                    Intent intent = new Intent(LeadDetailsActivity.this, AddLeadContactFormActivity.class);
                    LeadContactBean contact = new LeadContactBean();
                    try {
                        // Copies lead id and business unit from jsonObj into a new contact bean;
                        // if a key is missing, the fields read so far are kept and the form still
                        // opens.
                        contact.leadId = jsonObj.getString("id");
                        contact.business_unit_id = jsonObj.getString("business_unit_id");
                        contact.business_unit_name = jsonObj.getString("business_unit_name");
                        intent.putExtra("client_name", jsonObj.getString("lead_name"));
                        intent.putExtra("from", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("contact", contact);
                    startActivityForResult(intent, CONTACTS_LAYOUT);

                }
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
            }
        });
    }


    /**
     * Clears the selection of the previously recorded view, selects the new one and records its
     * id; the new id must exist in the layout, or activeView is null.
     */
    public void setActiveSelectedView(int activeViewId) {
        View activeView = findViewById(activeViewId);
        View inActiveView = findViewById(mInActiveViewId);
        if (inActiveView != null) {
            inActiveView.setSelected(false);
        }
        activeView.setSelected(true);
        mInActiveViewId = activeViewId;
    }

    /**
     * Dispatches clicks by view id. Id 0 marks link text views set up by drawLayoutWithBorder,
     * drawer item ids switch sections, and unmatched ids fall through to the expand and collapse
     * toggle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 0://textviews clickable
                Intent intent = new Intent(LeadDetailsActivity.this, WebViewActivity.class);
                // The link target is stored in the view's tag; the content description tells
                // document links, phone links and the website link apart.
                String url = (String) v.getTag();
                intent.putExtra("link", url);
                if (v.getContentDescription() != null) {
                    if (v.getContentDescription().toString().equalsIgnoreCase("Document")) {
                        // Image extensions open as plain pages (isDoc false), and any other file
                        // opens as a document; for example, a tag ending in ".pdf" gives isDoc
                        // true.
                        if (url.toLowerCase().contains(".png") || url.toLowerCase().contains(".jpg")
                                || url.toLowerCase().contains(".gif") || url.toLowerCase().contains("jpeg")) {
                            intent.putExtra("isDoc", false);
                        } else {
                            intent.putExtra("isDoc", true);
                        }
                        intent.putExtra("title", "Document");
                    } else if (v.getContentDescription().toString().contains("Contact") || v.getContentDescription().toString().contains("Number")) {
                        appDict.callIntent((String) v.getTag());
                        return;
                    }
                } else {
                    try {
                        // A link with no content description is the website link; its title is
                        // built from the Client object's name, and if that lookup throws, the page
                        // opens without a title.
                        intent.putExtra("title", jsonObj.getJSONObject("Client").getString("name") + "'s WEBSITE");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                startActivity(intent);

                break;
            case R.id.btn_actionHome: {
                appDict.moveToHomeScreen();
                break;
            }
            case R.id.addnotes:
                Intent intent_add = new Intent(LeadDetailsActivity.this, AddLeadNoteActivity.class);
                intent_add.putExtra("id", clientId + "");
                intent_add.putExtra("type", "add");
                intent_add.putExtra("activity", "Add Note");
                try {
                    // The business unit id is optional here: if jsonObj lacks it, the note screen
                    // still opens without that extra.
                    intent_add.putExtra("business_unit_id", jsonObj.getString("business_unit_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Started with NOTES, so a RESULT_OK reloads the action list and the lead and ends
                // on the details section, because the BUSINESS_LAYOUT branch, which shares the
                // code, runs after the NOTES branch.
                startActivityForResult(intent_add, NOTES);
                break;
            // Switches the notes container to the contacts list: the notes list, its refresh
            // layout and the add-note button are hidden, and the contacts refresh layout is shown.
            case R.id.itemContacts:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(v.getId());
                notesLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.GONE);
                listview.setVisibility(View.GONE);
                listview1.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                addnotes.setVisibility(View.GONE);
                swipeRefreshLayout2.setVisibility(View.VISIBLE);
                try {
                    // Gson reads the "contacts" array of jsonObj through ClientContactListBean; a
                    // missing array or a parse error shows the empty view in place of the list.
                    clientContactListBean = gson.fromJson(jsonObj.toString(), ClientContactListBean.class);
                    setContacts3(clientContactListBean.clientContactBeanArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    expandable_title.setText("Contacts");
                    swipeRefreshLayout2.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_popup_add_contact:
                break;
            case R.id.txt_popup_add_note:
                Intent intent_add_note = new Intent(LeadDetailsActivity.this, AddNoteActivity.class);
                intent_add_note.putExtra("id", clientId + "");
                intent_add_note.putExtra("type", "add");
                intent_add_note.putExtra("activity", "clientDetails");
                startActivityForResult(intent_add_note, NOTES);
                break;
            // Tasks are drawn into contentLayout by setNotes2; any type other than "notes" takes
            // the task branch.
            case R.id.itemTaskManager:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(v.getId());
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.GONE);
                try {
                    // setNotes2 takes the array but reads "tasks" from jsonObj again itself; a
                    // missing key here jumps straight to the empty view.
                    setNotes2(jsonObj.getJSONArray("tasks"), "tasks");
                } catch (JSONException e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.itemEmailActivityLog:
                mDrawerLayout.closeDrawers();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(v.getId());
                setEmailActivityLog("Email Activities");
                break;
            case R.id.itemDetails:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(v.getId());
                setDataLayout("Lead Details");
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;

            case R.id.itemActivityLog:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(v.getId());
                searchLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                setActivityLog("Activities");
                break;
            case R.id.itemDocuments:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(v.getId());
                setDataLayout("Documents");
                break;
            case R.id.itemNotes:

                mDrawerLayout.closeDrawers();

                setActiveSelectedView(v.getId());
                // Shows the notes list inside notesLayout and hides the contacts list; setNotes3
                // then fills the list or switches to the empty view.
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                listview1.setVisibility(View.GONE);

                addnotes.setVisibility(View.VISIBLE);
                swipeRefreshLayout2.setVisibility(View.GONE);
                try {
                    setNotes3(jsonObj.getJSONArray("notes"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    expandable_title.setText("Notes");
                    swipeRefreshLayout.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.itemSubmissionForm:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(v.getId());
                setDataLayout("Client Submission Format");
                break;
            case R.id.itemRequirements:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(v.getId());
                setDataLayout("Requirements");
                break;

            case R.id.itemHires:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(v.getId());
                setDataLayout("Hires");

                break;

            case R.id.expandable_image:

                // Edit-button clicks are told apart by content description: "edit_business" opens
                // the lead edit form with the full lead JSON, "add_notes" opens the add-note
                // dialog, and "add_contact" or a missing description does nothing.
                if (v.getContentDescription() != null && !v.getContentDescription().equals("add_contact")) {
                    if (v.getContentDescription().equals("edit_business")) {
                        intent = new Intent(LeadDetailsActivity.this, AddLeadActivity.class);
                        intent.putExtra("business_json", jsonObj.toString());
                        // The edit form is started with NOTES, whose value equals BUSINESS_LAYOUT,
                        // so both result branches in onActivityResult apply to it.
                        startActivityForResult(intent, NOTES);
                    } else if (v.getContentDescription().equals("add_notes")) {
                        showAddNoteDialog();
                    }
                }
                break;
            case R.id.btn_edit:
                ClientContactBean contactBeanEdit = (ClientContactBean) v.getTag();

                break;
            // Builds the delete request but does not send it; showDeleteAlert runs the stored
            // clientTask only if the user confirms, so the task must be assigned before the dialog
            // is shown.
            case R.id.btn_delete:
                ClientContactBean contactBeanDelete = (ClientContactBean) v.getTag();

                // The contact bean comes from the button's tag, so whoever builds the row must tag
                // the button with a ClientContactBean.
                request = appDict.REMOVE_CLIENT_CONTACT;
                parameters = new HashMap<String, String>();
                parameters.put("userid",talentHireApp.getUserId_2());
                parameters.put("company_id",talentHireApp.getCompanyId());
                parameters.put("client_contact_id", contactBeanDelete.id);
                try {
                    clientTask = new ClientTask(this, request, parameters,null);
                    clientTask.setType("delete");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showDeleteAlert(contactBeanDelete.name);
                // After a confirmed delete, ClientTask re-fetches on status "1", and this value
                // makes that fetch re-open the details section.
                viewToRefresh = "Lead Details";

                break;
            // normal list item layout type 1 (Expandable)
            default:
                // Expandable headers carry their body view as the tag; each click flips the body
                // between GONE and VISIBLE and keeps the header's selected state in step, for
                // example drawing the arrow of the header bg drawable.
                View expandableBody = (View) v.getTag();
                if (expandableBody != null) {
                    if (expandableBody.getVisibility() == View.VISIBLE) {
                        v.setSelected(false);
                        expandableBody.setVisibility(View.GONE);
                    } else {
                        v.setSelected(true);
                        expandableBody.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Builds a card of the lead's user_defined_details object with four fixed labelled rows; the
     * card is added to contentLayout only when jsonObj has content, and an empty details object
     * gives a "No Data Found" row.
     */
    private void setUserDefinedDetails(String type) {
        contentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View expandableLayout = inflater.inflate(R.layout.layout_expandable, null);
        TextView titleTV = (TextView) expandableLayout.findViewById(R.id.expandable_title);
        titleTV.setText(type);
        expandableLayout.setLayoutParams(m_w_lp);
        LinearLayout bodyLayout = (LinearLayout) expandableLayout.findViewById(R.id.expandable_body);
        View expandableImage = expandableLayout.findViewById(R.id.expandable_image);
        // Both the arrow image and the title carry the body as their tag so the default branch of
        // onClick can toggle it.
        expandableImage.setTag(bodyLayout);
        expandableImage.setSelected(false);
        titleTV.setTag(bodyLayout);
        if (jsonObj != null && jsonObj.length() > 0) {
            try {
                // A missing key throws JSONException; the card is then added with whatever rows
                // were drawn so far, possibly none.
                JSONObject data = jsonObj.getJSONObject("user_defined_details");

                if (data != null && data.length() > 0) {
                    LinkedHashMap<String, String> eduLinkedHashMap = new LinkedHashMap<String, String>();
                    eduLinkedHashMap.put("Lead ID", data.getString("lead_id"));
                    eduLinkedHashMap.put("Lead Field", data.getString("lead_field"));
                    eduLinkedHashMap.put("Pain Area", data.getString("pain_area"));
                    eduLinkedHashMap.put("Lob Services", data.getString("lob_services"));
                    drawRows(bodyLayout, eduLinkedHashMap);
                } else {
                    TextView noData = appDict.getTextView("No Data Found");
                    bodyLayout.addView(noData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            contentLayout.addView(expandableLayout);
        } else {
            TextView noData = appDict.getTextView("No Data Found");
            bodyLayout.addView(noData);
        }
    }

    /**
     * Renders jsonObj's "activities" array as one card per entry, titled with its date and showing
     * the description and time. A missing array shows "No Activities"; an empty array adds no rows
     * and no message.
     */
    public void setActivityLog(String type) {
        contentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View expandableLayout = inflater.inflate(R.layout.layout_expandable, null);
        TextView titleTV = (TextView) expandableLayout.findViewById(R.id.expandable_title);
        titleTV.setText(type);
        expandableLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout bodyLayout = (LinearLayout) expandableLayout.findViewById(R.id.expandable_body);
        if (jsonObj != null) {
            JSONArray reqSkill = null;
            try {
                reqSkill = jsonObj.getJSONArray("activities");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (reqSkill != null) {
                for (int i = 0; i < reqSkill.length(); i++) {
                    View activityLog = inflater.inflate(R.layout.job_detail_activity_layout, null);
                    ViewGroup activityContent = (ViewGroup) activityLog.findViewById(R.id.content_activity_log);
                    TextView activity_log_title = (TextView) activityLog.findViewById(R.id.activity_log_title);
                    activity_log_title.setClickable(true);

                    ImageView imageActivityLog = (ImageView) activityLog.findViewById(R.id.imageActivityLog);
                    imageActivityLog.setVisibility(View.INVISIBLE);

                    try {
                        // The same parsed time feeds both the date title and the time line; an
                        // entry whose created value does not parse is dropped before anything of
                        // it is added.
                        Date created = inputFormat.parse(reqSkill.getJSONObject(i).getString("created"));
                        activity_log_title.setText(""+outputDateFormat.format(created));

                        LinearLayout activityBody = new LinearLayout(this);
                        ViewGroup.LayoutParams linearlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        activityBody.setLayoutParams(linearlParams);
                        activityBody.setOrientation(LinearLayout.VERTICAL);
                        View activityDetail = inflater.inflate(R.layout.job_details_activity_log_details, null);
                        activityDetail.setBackgroundColor(Color.WHITE);
                        activityDetail.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        TextView text_act_log_desc = (TextView) activityDetail.findViewById(R.id.text_act_log_desc);
                        TextView text_act_log_date = (TextView) activityDetail.findViewById(R.id.text_act_log_date);
                        String description = reqSkill.getJSONObject(i).getString("description");
                        text_act_log_desc.setText(description);
                        String date = outputTimeFormat.format(created);
                        text_act_log_date.setText(""+date);

                        activityBody.addView(activityDetail);
                        activityContent.addView(activityBody);

                        LinearLayout.LayoutParams technologyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        int padding = (int) getResources().getDimension(R.dimen.margin_normal);
                        // Only the last card gets a bottom margin, so cards are spaced by their
                        // top margins and the list ends with one margin below it.
                        if (i == reqSkill.length() - 1) {
                            technologyParams.setMargins(padding, padding, padding, padding);
                        } else {
                            technologyParams.setMargins(padding, padding, padding, 0);
                        }
                        bodyLayout.addView(activityLog, technologyParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }

            } else {
                TextView noData = appDict.getTextView("No Activities");
                bodyLayout.addView(noData);
            }
        }
        contentLayout.addView(expandableLayout);
    }


    /**
     * Asks whether to delete the named contact; Yes runs whatever ClientTask the clientTask field
     * holds at that moment and closes the dialog, and No only closes it.
     */
    public void showDeleteAlert(String name) {
        final CustomizedDialog alertDialog = new CustomizedDialog(LeadDetailsActivity.this, R.layout.popup_remove_job);
        TextView text = (TextView) alertDialog.findViewById(R.id.text);
        TextView header = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
        TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        TextView cancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
        header.setText("Delete Contact?");
        text.setText("Do you want to delete " + name + "?");
        ok.setText("Yes");
        cancel.setText("No");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clientTask.execute();
                alertDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Adds one row per contact, with its edit and delete buttons hidden, and fills the row's third
     * child with label and value pairs through addRowsData; an empty list adds a "No Contacts"
     * text.
     */
    private void setContactsLayout(ViewGroup layout, ArrayList<LeadContact> clientContactBeanArrayList) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (clientContactBeanArrayList.size() > 0) {
            for (int i = 0; i < clientContactBeanArrayList.size(); i++) {
                LinkedHashMap<String, String> eduLinkedHashMap = new LinkedHashMap<String, String>();
                try {
                    // The Name value is the first and last name followed by a comma and the last
                    // name again; addRowsData shows only the part before the first comma.
                    eduLinkedHashMap.put("Name", clientContactBeanArrayList.get(i).getFirstName() + " " + clientContactBeanArrayList.get(i).getLastName() + "," + clientContactBeanArrayList.get(i).getLastName());
                    eduLinkedHashMap.put("Designation", clientContactBeanArrayList.get(i).getTitle());
                    StringBuilder builder = new StringBuilder();
                    // The office line is the mobile number with the extension appended after " - "
                    // when one is present, for example "555" with extension "12" gives "555 - 12";
                    // a blank mobile leaves it empty.
                    if (!clientContactBeanArrayList.get(i).getMobileNo().equalsIgnoreCase("")) {
                        builder.append(clientContactBeanArrayList.get(i).getMobileNo());
                        if (clientContactBeanArrayList.get(i).getExtension() != null && !clientContactBeanArrayList.get(i).getExtension().equalsIgnoreCase("")) {
                            builder.append(" - ");
                            builder.append(clientContactBeanArrayList.get(i).getExtension());
                        }
                    }
                    eduLinkedHashMap.put("Office Number", builder.toString());
                    eduLinkedHashMap.put("Mobile Number", clientContactBeanArrayList.get(i).getMobileNo());
                    eduLinkedHashMap.put("Email Address", clientContactBeanArrayList.get(i).getEmailId());
                    eduLinkedHashMap.put("Status", clientContactBeanArrayList.get(i).getContactStatus() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewGroup rowWithButtons = (ViewGroup) inflater.inflate(R.layout.layout_with_edit_delete, null);
                if (i == 0) {
                    rowWithButtons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                View editButton = rowWithButtons.findViewById(R.id.btn_edit);
                View deleteButton = rowWithButtons.findViewById(R.id.btn_delete);
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                layout.addView(rowWithButtons);
                // getChildAt(2) expects the data container to be the third child of
                // layout_with_edit_delete; a layout with fewer children gives null here.
                addRowsData(inflater, (ViewGroup) rowWithButtons.getChildAt(2), eduLinkedHashMap);

            }
        } else {
            TextView noContacts = appDict.getTextView("No Contacts");
            layout.addView(noContacts);
        }
    }

    /**
     * Starts a fresh fetch of the lead; the new map drops any parameters left in the shared field
     * by other requests.
     */
    public void getClientDetails() {
        parameters = new HashMap<String, String>();
        try {
            loadData(request, parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the lead by id under the API key path. On success it stores the JSON, refills the
     * header and re-opens the section chosen by viewToRefresh; a body that does not parse shows
     * the error alert instead.
     */
    private void loadData(String request, HashMap<String, String> parameters) {
        Call<ResponseBody> getClientDetails = RetrofitRestClientNew
                .getRetrofitApi()
                .getLeadDetails(talentHireApp.getApiKey() + "/leads/" + clientId, parameters);

        getClientDetails.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The response body is read once as a string; a null body throws, and the
                    // catch shows the error alert.
                    JSONObject object = new JSONObject(response.body().string());
                    jsonObj = object;
                    setDetails();
                    // Both "Lead Details" and "User Defined Details" re-open the details item, and
                    // any other value of viewToRefresh leaves the visible section unchanged.
                    if (viewToRefresh.equals("Lead Details")) {
                        onClick(findViewById(R.id.itemDetails));
                    } else if (viewToRefresh.equals("contacts")) {
                        onClick(findViewById(R.id.itemContacts));
                    } else if (viewToRefresh.equalsIgnoreCase("notes")) {
                        onClick(findViewById(R.id.itemNotes));
                    } else if (viewToRefresh.equals("User Defined Details")) {
                        onClick(findViewById(R.id.itemDetails));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(LeadDetailsActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(LeadDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Loads the note actions for the note dialog; onPostExecute stores them in notesActionListBean
     * when the task type is "notes_action_list".
     */
    public void getListActionNotes() {
        String request = appDict.GET_LIST_ACTION_NOTES;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("userid",talentHireApp.getUserId_2());
        parameters.put("company_id",talentHireApp.getCompanyId());
        try {
            clientTask = new ClientTask(this, request, parameters,null);
            clientTask.setType("notes_action_list");
            clientTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a new note for this lead with the chosen action id. The empty "id" parameter is sent
     * with the new note, and the result dialog's OK button re-fetches and re-opens the notes
     * section.
     */
    public void addNote(String actionId, String note) {
        String request = appDict.SAVE_CLIENT_NOTES;
        HashMap<String, String> parameters = new HashMap<String, String>();

        parameters.put("userid",talentHireApp.getUserId_2());
        parameters.put("company_id",talentHireApp.getCompanyId());

        parameters.put("client_id", clientId);
        parameters.put("id", "");
        parameters.put("action_id", actionId);
        parameters.put("note", note);
        try {
            clientTask = new ClientTask(this, request, parameters,null);
            clientTask.setType("add_note");
            clientTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns results from child screens into a re-fetch. The fetch callback arrives later on the
     * main thread, so setting viewToRefresh after calling getClientDetails still decides which
     * section appears.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CONTACTS_LAYOUT) {
                getClientDetails();
                viewToRefresh = "contacts";
            }
            // NOTES and BUSINESS_LAYOUT are both 4, so a RESULT_OK with code 4 runs this branch
            // and the BUSINESS_LAYOUT branch below: two fetches, with viewToRefresh ending at
            // "Lead Details".
            if (requestCode == NOTES) {
                mDrawerLayout.closeDrawers();
                getListActionNotes();
                getClientDetails();
                viewToRefresh = "notes";
            }
            if (requestCode == NOTES_EDIT) {
                getListActionNotes();
                getClientDetails();
                viewToRefresh = "notes";
            }

            if (requestCode == BUSINESS_LAYOUT) {
                getClientDetails();
                viewToRefresh = "Lead Details";
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == BUSINESS_LAYOUT) {
                getClientDetails();
                viewToRefresh = "business";
            }
        }
    }

    /**
     * Takes the new intent, reads clientId and contact_list from it and re-fetches the lead.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        clientId = intent.getStringExtra("id");
        contact_list = intent.getStringExtra("contact_list");
        viewToRefresh = "Lead Details";
        if ("1".equalsIgnoreCase(contact_list)) {
            viewToRefresh = "contacts";
        }
        getClientDetails();
    }

    /**
     * Draws one bordered block per document with a title and an attachment link; the attachment
     * and original attachment values are joined with a comma so drawLayoutWithBorder can split
     * them apart again.
     */
    public void setDocumentsLayout(ViewGroup layout, JSONArray jsonArray) throws Exception {
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                LinkedHashMap<String, String> eduLinkedHashMap = new LinkedHashMap<String, String>();
                JSONObject data = jsonArray.getJSONObject(i);
                eduLinkedHashMap.put("Document Title", data.getString("document_title"));
                eduLinkedHashMap.put("Attachment", data.getString("attachment") + "," + data.getString("original_attachment"));

                View docView = drawLayoutWithBorder(eduLinkedHashMap);

                ViewGroup.LayoutParams technologyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int padding = (int) getResources().getDimension(R.dimen.margin_normal);
                // The last block gets a bottom margin, the others only top and side margins, so
                // the documents sit evenly spaced.
                if (i == jsonArray.length() - 1) {
                    ((LinearLayout.LayoutParams) technologyParams).setMargins(padding, padding, padding, padding);
                } else {
                    ((LinearLayout.LayoutParams) technologyParams).setMargins(padding, padding, padding, 0);
                }
                layout.addView(docView, technologyParams);
            }
        } else {
            layout.addView(appDict.getTextView("No Documents"));
        }
    }

    /**
     * Map order is display order. "Website" and "Contact Number" become links in
     * drawLayoutWithBorder, the business unit row is added only when its key exists, and any other
     * missing key throws, so setDataLayout shows its no-info view.
     */
    private LinkedHashMap<String, String> getBusinessHashMap() throws JSONException {
        LinkedHashMap<String, String> businessHashMap = new LinkedHashMap<>();
        if (jsonObj.has("business_unit_name")) {
            businessHashMap.put("Business Unit", jsonObj.getString("business_unit_name"));
        }
        businessHashMap.put("Website", jsonObj.getString("website"));
        businessHashMap.put("Contact Number", jsonObj.getString("contact_number"));
        businessHashMap.put("Lead Source", jsonObj.getString("source"));
        businessHashMap.put("Address line1", jsonObj.getString("street_address1"));
        businessHashMap.put("Address line2", jsonObj.getString("street_address2"));
        businessHashMap.put("City", jsonObj.getString("city"));
        businessHashMap.put("State", jsonObj.getString("state"));
        businessHashMap.put("Country", jsonObj.getString("country"));
        businessHashMap.put("# Employees", jsonObj.getString("number_of_employees"));
        businessHashMap.put("Revenue", jsonObj.getString("revenue"));
        businessHashMap.put("Zip Code", jsonObj.getString("postal_code"));
        return businessHashMap;
    }

    /**
     * Each submission field name becomes a row label with "-" as its value; repeated names
     * collapse into one row, because the map keys are unique.
     */
    private LinkedHashMap<String, String> getClientSubmissionFormat() throws JSONException {
        JSONArray jsonArray = jsonObj.getJSONArray("ClientSubmissionFields");
        LinkedHashMap<String, String> eduLinkedHashMap = new LinkedHashMap<String, String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            eduLinkedHashMap.put(jsonArray.getString(i), "-");
        }
        return eduLinkedHashMap;
    }

    /**
     * Builds one collapsible section per key of jobj, in String.compareTo order, so uppercase keys
     * sort before lowercase ones. Each title shows the key with its item count, and each item is a
     * bordered block of fields chosen by type.
     */
    private void setExpandableLayout(ViewGroup layout, JSONObject jobj, String type) throws JSONException {
        Iterator<String> iterator = jobj.keys();
        List<String> keys = new ArrayList<String>();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }

        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        iterator = keys.iterator();

        while (iterator.hasNext()) {
            View technoView = inflater.inflate(R.layout.layout_expandable, null);
            TextView technoTitle = (TextView) technoView.findViewById(R.id.expandable_title);
            String key = iterator.next();
            technoTitle.setPadding(10, 10, 10, 10);
            // The title gets the expand drawable and this activity as click listener, with its
            // body as the tag, so tapping it toggles the body through the default branch of
            // onClick; bodies start hidden.
            technoTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.accordian_expand_btn_bg, 0);
            technoTitle.setOnClickListener(this);
            ViewGroup technoBody = (ViewGroup) technoView.findViewById(R.id.expandable_body);
            technoTitle.setTag(technoBody);
            technoBody.setVisibility(View.GONE);

            layout.addView(appDict.getSpaceView(4));

            // Every key must map to an array of objects; any other value throws JSONException, and
            // setDataLayout then adds its no-info view.
            JSONArray jsonArray = jobj.getJSONArray(key);
            technoTitle.setText(AppDict.uppercaseFirstLetters(key + " ( " + jsonArray.length() + " ) "));
            for (int i = 0; i < jsonArray.length(); i++) {
                LinkedHashMap<String, String> eduLinkedHashMap = new LinkedHashMap<String, String>();
                JSONObject data = jsonArray.getJSONObject(i);

                // Only "requirements" and "hires" fill the map; any other type gives an empty map,
                // which drawLayoutWithBorder draws as a no-info view.
                if (type.equalsIgnoreCase("requirements")) {
                    eduLinkedHashMap.put("Position Title", data.getString("position_title"));
                    eduLinkedHashMap.put("Hiring Manager", data.getString("hiring_manager"));
                    eduLinkedHashMap.put("City", data.getString("city"));
                    eduLinkedHashMap.put("State", data.getString("state"));
                } else if (type.equalsIgnoreCase("hires")) {
                    eduLinkedHashMap.put("Position Title", data.getString("position_title"));
                    eduLinkedHashMap.put("Applicant Name", data.getString("firstname") + " " + data.getString("lastname"));
                    eduLinkedHashMap.put("Submitted By", data.getString("submittedby_firstname") + " " + data.getString("submittedby_lastname"));
                    eduLinkedHashMap.put("Joined On", data.getString("joined_on"));
                    eduLinkedHashMap.put("Bill Rate", data.getString("bill_rate"));
                    eduLinkedHashMap.put("Sell Rate", data.getString("sell_rate"));
                    eduLinkedHashMap.put("Margin", data.getString("bill_rate"));
                }

                View technologyDetails = drawLayoutWithBorder(eduLinkedHashMap);
                technoTitle.setBackgroundResource(R.drawable.profile_itemborder);
                technologyDetails.setBackgroundResource(R.drawable.rectangle_border);
                ViewGroup.LayoutParams technologyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int padding = (int) getResources().getDimension(R.dimen.margin_normal);
                if (i == jsonArray.length() - 1) {
                    ((LinearLayout.LayoutParams) technologyParams).setMargins(padding, padding, padding, padding);
                } else {
                    ((LinearLayout.LayoutParams) technologyParams).setMargins(padding, padding, padding, 0);
                }
                technoBody.addView(technologyDetails, technologyParams);
            }
            ViewGroup.LayoutParams technologyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int padding = (int) getResources().getDimension(R.dimen.margin_normal);
            // Every section but the last has no bottom margin, so the space views and top margins
            // set the gap between sections.
            if (iterator.hasNext()) {
                ((LinearLayout.LayoutParams) technologyParams).setMargins(padding, padding, padding, 0);
            } else {
                ((LinearLayout.LayoutParams) technologyParams).setMargins(padding, padding, padding, padding);
            }
            layout.addView(technoView, technologyParams);
        }
    }

    /**
     * Clears contentLayout, shows one titled card and fills its body for the given type. Any
     * exception while filling, or a null jsonObj, adds the no-info text in place of the content.
     */
    private void setDataLayout(String type) {
        contentLayout.removeAllViewsInLayout();
        contentLayout.setVisibility(View.VISIBLE);
        notesLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.VISIBLE);

        View expandableLayout = inflater.inflate(R.layout.layout_expandable, null);
        expandableLayout.setLayoutParams(m_w_lp);
        TextView titleTV = (TextView) expandableLayout.findViewById(R.id.expandable_title);
        titleTV.setText(type);

        ViewGroup bodyLayout = (ViewGroup) expandableLayout.findViewById(R.id.expandable_body);
        View editButton = expandableLayout.findViewById(R.id.expandable_image);

        contentLayout.addView(expandableLayout);

        if (jsonObj != null) {
            try {
                // The edit button is shown only when the login's client edit access is not "0"; it
                // is restyled as an edit icon and reaches onClick through the "edit_business"
                // description.
                if (type.equalsIgnoreCase("Lead Details")) {
                    editButton.setContentDescription("edit_business");
                    if (!talentHireApp.getLoginData().getClientAccess().getEditAccess().equals("0"))
                        editButton.setVisibility(View.VISIBLE);

                    ((TextView) editButton).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_icon_h, 0);
                    ((TextView) editButton).setText("");
                    editButton.setBackground(getResources().getDrawable(R.drawable.edit_btn_bg_shapenew));
                    editButton.setOnClickListener(this);
                    bodyLayout.addView(drawLayoutWithBorder(getBusinessHashMap()));
                } else if (type.equalsIgnoreCase("notes")) {
                    editButton.setContentDescription("add_notes");
                    if (!talentHireApp.getLoginData().getClientAccess().getEditAccess().equals("0"))
                        editButton.setVisibility(View.GONE);
                    editButton.setOnClickListener(this);

                    if (jsonObj.getJSONObject("Client").getInt("add_access") == 1) {
                        editButton.setVisibility(View.GONE);
                    } else {
                        editButton.setVisibility(View.GONE);
                    }
                } else if (type.equalsIgnoreCase("client submission format")) {
                    bodyLayout.addView(drawLayoutWithBorder(getClientSubmissionFormat()));
                } else if (type.equalsIgnoreCase("contacts")) {
                    editButton.setContentDescription("add_contact");
                    // Contacts are parsed from the whole lead JSON, whose "contacts" array maps to
                    // ClientContactListBean.
                    clientContactListBean = gson.fromJson(jsonObj.toString(), ClientContactListBean.class);
                    setContactsLayout(bodyLayout, clientContactListBean.clientContactBeanArrayList);
                } else if (type.equalsIgnoreCase("requirements")) {
                    bodyLayout.setBackgroundColor(getResources().getColor(R.color.colorlistview));
                    setExpandableLayout(bodyLayout, jsonObj.getJSONObject("Requirements"), type);
                } else if (type.equalsIgnoreCase("hires")) {
                    bodyLayout.setBackgroundColor(getResources().getColor(R.color.colorlistview));
                    setExpandableLayout(bodyLayout, jsonObj.getJSONObject("Hires"), type);
                } else if (type.equalsIgnoreCase("documents")) {
                    setDocumentsLayout(bodyLayout, jsonObj.getJSONArray("ClientDocuments"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                TextView noJobsTV = appDict.getNoInfoTextView();
                bodyLayout.addView(noJobsTV);
            }
        } else {
            TextView noJobsTV = appDict.getNoInfoTextView();
            bodyLayout.addView(noJobsTV);
        }
    }

    /**
     * Builds a vertical block of label and value rows from the map, in insertion order, with a
     * separator line between rows but not after the last; a null or empty map returns the no-info
     * view.
     */
    private View drawLayoutWithBorder(LinkedHashMap<String, String> skillslinkedHashMap) throws JSONException {
        View allRowsInALayout = null;
        if (skillslinkedHashMap != null && skillslinkedHashMap.size() > 0) {
            LinearLayout parent = new LinearLayout(this);
            allRowsInALayout = parent;
            parent.setOrientation(LinearLayout.VERTICAL);
            int rowCount = 0;
            for (String key : skillslinkedHashMap.keySet()) {
                View view = inflater.inflate(R.layout.layout_job_application_row_item, null);
                view.setLayoutParams(m_w_lp);
                TextView label = (TextView) view.findViewById(R.id.label_job_req_skills);
                TextView value = (TextView) view.findViewById(R.id.text_job_req_skills);
                SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.switchDisplay);
                label.setText(AppDict.uppercaseFirstLetters(key));
                // Null or blank values show "-" and get none of the link handling below.
                if (skillslinkedHashMap.get(key) != null && !skillslinkedHashMap.get(key).trim().equals("")) {
                    value.setText(skillslinkedHashMap.get(key));
                    if (key.equalsIgnoreCase("website")) {
                        value.setTag(skillslinkedHashMap.get(key));
                        value.setPaintFlags(value.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        value.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        // The id is set to 0 so onClick sends the tap to its link branch; with no
                        // content description set, that branch treats the tag as the website
                        // address.
                        value.setId(0);
                        value.setOnClickListener(this);
                    } else if (key.equalsIgnoreCase("Attachment")) {

                        String temp = skillslinkedHashMap.get(key);
                        // The value is expected as "shown text,link target". The text before the
                        // first comma is shown and all after it becomes the tag the web view
                        // opens; with no comma, data[1] does not exist.
                        String[] data = temp.split(",", 2);
                        if (data.length > 0) {
                            value.setText(data[0]);
                            value.setContentDescription("Document");
                            value.setTag(data[1]);
                            value.setPaintFlags(value.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            value.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            value.setId(0);
                            value.setOnClickListener(this);
                        } else {
                            value.setText("-");
                        }
                    } else if (key.contains("Number") || key.contains("Contact")) {
                        final String contact = skillslinkedHashMap.get(key);
                        value.setText(contact);
                        value.setContentDescription("Contact");
                        value.setTag(contact);
                        value.setPaintFlags(value.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        value.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        value.setId(0);
                        value.setOnClickListener(this);
                    } else if (key.equalsIgnoreCase("Display on Jobposting")) {
                        // A "YES" value, in any case, turns the switch on. The listener is
                        // attached after setChecked, so setting the starting state sends no
                        // request.
                        switchCompat.setVisibility(View.VISIBLE);
                        value.setVisibility(View.GONE);
                        if (skillslinkedHashMap.get(key).equalsIgnoreCase("YES")) {

                            switchCompat.setChecked(true);
                        } else {

                            switchCompat.setChecked(false);
                        }
                        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                // Each toggle sends the new job-posting status, "1" or "0", for
                                // this lead; the result shows the server message and then
                                // re-fetches the lead.
                                String request = appDict.CLIENT_DISPLAY_ON_JOBPOSTING;
                                parameters = new HashMap<>();
                                parameters.put("user_id", talentHireApp.getUserId_2());
                                parameters.put("company_id", talentHireApp.getCompanyId());
                                parameters.put("client_id", clientId);
                                if (isChecked) {
                                    parameters.put("jobposting_status", "1");
                                } else {
                                    parameters.put("jobposting_status", "0");
                                }

                                try {
                                    clientTask = new ClientTask(LeadDetailsActivity.this, request, parameters, null);
                                    clientTask.setType("switch Response");
                                    clientTask.execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    }
                } else {
                    value.setText("-");
                }
                parent.addView(view);

                // The separator goes after every row except the last; for three rows, lines follow
                // rows 0 and 1 only.
                if (rowCount != skillslinkedHashMap.size() - 1) {
                    View viewH = new View(this);
                    viewH.setBackgroundResource(R.drawable.details_h_line);
                    parent.addView(viewH);
                }
                rowCount++;
            }
        } else {
            allRowsInALayout = appDict.getNoInfoTextView();
        }

        return allRowsInALayout;
    }

    /**
     * Fills the header from jsonObj. org.json returns the text "null" for JSON nulls, which is why
     * each value is compared with "null" and replaced by "N/A". Tapping the status text opens the
     * lead status dialog.
     */
    private void setDetails() {
        TextView clientName = (TextView) findViewById(R.id.clientName);
        TextView clientAddress = (TextView) findViewById(R.id.clientAddress);
        TextView clientCountry = (TextView) findViewById(R.id.clientCountry);
        TextView clientStatusTV = (TextView) findViewById(R.id.clientStatus);
        String nameText = null;
        try {
            nameText = jsonObj.getString("lead_name");
            if (!jsonObj.getString("ownership").equalsIgnoreCase("null")) {
                // Ownership holds comma-separated keys; they are resolved to names by a second
                // request, which writes into the address view when it returns.
                loadDataStatus(jsonObj.getString("ownership"), jsonObj.getString("business_unit_id"), clientAddress);
            } else {
                clientAddress.setText("N/A");
            }
            if (!jsonObj.getString("website").equalsIgnoreCase("null")) {
                clientWebsiteTV.setText(jsonObj.getString("website"));
            } else {
                clientWebsiteTV.setText("N/A");
            }
            // websitePath keeps the raw value, which may be the text "null".
            websitePath = jsonObj.getString("website");
            if (!jsonObj.getString("lead_status").equalsIgnoreCase("null")) {
                clientCountry.setText(jsonObj.getString("lead_status"));
            } else {
                clientCountry.setText("N/A");
            }
            clientCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStatusUpdates("Status Update", "Lead");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        clientName.setText(nameText);
    }

    /**
     * Linear search for the first entry whose key equals the given key; returns -1 when none
     * matches.
     */
    private int getPosition(List<SimpleDataBeanOwnership> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (key.equals(list.get(i).key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fetches the ownership list for the business unit and turns the comma-separated ownership
     * keys into their names. For example, keys "3,7" with a list mapping 3 to A and 7 to B show
     * "A,B,", with a trailing comma; unknown keys are left out.
     */
    private void loadDataStatus(String value, String businessID, TextView Address) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("business_unit_id", businessID);
        Call<ResponseBody> login = RetrofitRestClientNew
                .getRetrofitApi()
                .getLeadReq(talentHireApp.getApiKey() + "/get_ownership_list/", parameters);

        login.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    AddLeadContactFormActivity.OwnershipListBean objAll = new Gson().fromJson(new JSONObject(response.body().string()).toString(), AddLeadContactFormActivity.OwnershipListBean.class);
                    String[] split_values = value.split(",");
                    StringBuilder process = new StringBuilder();
                    for (String split_value : split_values) {
                        int p = getPosition(objAll.ownershipArrayList, split_value);
                        if (p != -1) {
                            process.append(objAll.ownershipArrayList.get(p).value).append(",");
                        }
                    }
                    Address.setText(process.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(LeadDetailsActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(LeadDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Shows a dialog to pick an action and enter note text. It needs notesActionListBean to be
     * loaded, because the spinner is built from its action list.
     */
    public void showAddNoteDialog() {
        final CustomizedDialog addNoteDialog = new CustomizedDialog(this, R.layout.popup_disqualify);
        final TextView noteHeaderTV = (TextView) addNoteDialog.findViewById(R.id.txt_disqualify);
        TextView actionLabel = (TextView) addNoteDialog.findViewById(R.id.txt_rejection);
        final Spinner spinnerAction = (Spinner) addNoteDialog.findViewById(R.id.spiner_reason);
        TextView noteCommentLabel = (TextView) addNoteDialog.findViewById(R.id.label_comments);
        final EditText noteComment = (EditText) addNoteDialog.findViewById(R.id.txt_comments);
        TextView saveNote = (TextView) addNoteDialog.findViewById(R.id.btn_disqualify);
        TextView cancelNote = (TextView) addNoteDialog.findViewById(R.id.btn_disqualifycancel);
        spinnerAction.setAdapter(new SubmissionSpinnerAdapter(this, android.R.layout.simple_expandable_list_item_1, notesActionListBean.action, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean));

        noteHeaderTV.setText("Add Note");
        actionLabel.setText("Action");
        noteCommentLabel.setText("Note");
        noteComment.setGravity(Gravity.TOP);
        saveNote.setText("Save");
        cancelNote.setText("Cancel");

        OnClickListener onActionClickListener = new OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_disqualify:
                        // Position 0 counts as no selection, so the chosen action is read at
                        // position minus one; position 2 picks action.get(1). Text is trimmed, and
                        // blank text sets an error on the field.
                        if (spinnerAction.getSelectedItemPosition() > 0) {
                            if (!noteComment.getText().toString().trim().equals("")) {
                                addNote(notesActionListBean.action.get(spinnerAction.getSelectedItemPosition() - 1).key, noteComment.getText().toString().trim());
                                addNoteDialog.cancel();
                            } else {
                                noteComment.setError("Required");
                            }
                        } else {
                            appDict.showAlert(LeadDetailsActivity.this, "Alert", "Select Action value");
                        }
                        break;
                    case R.id.btn_disqualifycancel:
                        addNoteDialog.cancel();
                        break;
                }
            }
        };
        saveNote.setOnClickListener(onActionClickListener);
        cancelNote.setOnClickListener(onActionClickListener);

        addNoteDialog.show();
    }

    /**
     * Adds one comment view per note, showing text, action, author and date, with the reply button
     * hidden and the profile image column shrunk to width 1; the last note loses its background,
     * and an empty or null array adds "No Notes".
     */
    private void setNotes(ViewGroup layout, JSONArray notes) throws JSONException {
        if (notes != null && notes.length() > 0) {
            for (int i = 0; i < notes.length(); i++) {
                JSONObject note = notes.getJSONObject(i);
                View notesView = inflater.inflate(R.layout.layout_profile_comment, null);
                notesView.setLayoutParams(m_w_lp);
                if (i == notes.length() - 1) {
                    notesView.setBackgroundResource(0);
                }
                ImageView profileImageView = (ImageView) notesView.findViewById(R.id.comment_profileImage);
                ((View) profileImageView.getParent()).getLayoutParams().width = 1;
                TextView notesTV = (TextView) notesView.findViewById(R.id.comment_text);
                TextView authorTV = (TextView) notesView.findViewById(R.id.comment_author);
                TextView timeTV = (TextView) notesView.findViewById(R.id.comment_time);
                TextView replyButton = (TextView) notesView.findViewById(R.id.comment_reply);
                replyButton.setVisibility(View.GONE);
                notesTV.setText(note.getString("note") + "\nAction - " + note.getString("action_name"));
                authorTV.setText("-" + note.getString("author"));
                timeTV.setText(note.getString("date_added"));
                layout.addView(notesView);
            }
        } else {
            TextView noNotesTV = appDict.getTextView("No Notes");
            layout.addView(noNotesTV);
        }
    }

    /**
     * Renders "email_activities" like setActivityLog, with body, sender and creation time per
     * entry; a missing or empty array, or a null jsonObj, shows "No Email Activity".
     */
    public void setEmailActivityLog(String type) {
        contentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View expandableLayout = inflater.inflate(R.layout.layout_expandable, null);
        TextView titleTV = (TextView) expandableLayout.findViewById(R.id.expandable_title);
        titleTV.setText(type);
        expandableLayout.setLayoutParams(m_w_lp);
        LinearLayout bodyLayout = (LinearLayout) expandableLayout.findViewById(R.id.expandable_body);
        if (jsonObj != null) {
            JSONArray reqSkill = null;
            try {
                // A missing array throws, and the empty catch leaves reqSkill null, so the "No
                // Email Activity" branch handles it.
                reqSkill = jsonObj.getJSONArray("email_activities");
            } catch (Exception e) {
            }
            if (reqSkill != null && reqSkill.length() != 0) {
                for (int i = 0; i < reqSkill.length(); i++) {
                    View activityLog = inflater.inflate(R.layout.job_detail_activity_layout, null);
                    ViewGroup activityContent = (ViewGroup) activityLog.findViewById(R.id.content_activity_log);
                    TextView activity_log_title = (TextView) activityLog.findViewById(R.id.activity_log_title);
                    activity_log_title.setClickable(true);

                    ImageView imageActivityLog = (ImageView) activityLog.findViewById(R.id.imageActivityLog);
                    imageActivityLog.setVisibility(View.INVISIBLE);

                    try {
                        Date created = inputFormat.parse(reqSkill.getJSONObject(i).getString("created"));
                        activity_log_title.setText("" + outputDateFormat.format(created));

                        LinearLayout activityBody = new LinearLayout(this);
                        activityBody.setLayoutParams(m_w_lp);
                        activityBody.setOrientation(LinearLayout.VERTICAL);
                        View activityDetail = inflater.inflate(R.layout.job_details_activity_log_details, null);
                        activityDetail.setBackgroundColor(Color.WHITE);
                        activityDetail.setLayoutParams(m_w_lp);
                        TextView text_act_log_desc = (TextView) activityDetail.findViewById(R.id.text_act_log_desc);
                        TextView text_act_log_date = (TextView) activityDetail.findViewById(R.id.text_act_log_date);
                        Date date = inputFormat.parse(reqSkill.getJSONObject(i).getString("created"));
                        String created_date = outputTimeFormat.format(date);

                        // Each detail line is the mail body followed by " Created By " and the
                        // sender address.
                        String email = reqSkill.getJSONObject(i).getString("body") + " Created By " + reqSkill.getJSONObject(i).getString("from_address");
                        text_act_log_desc.setText(email);
                        text_act_log_date.setText("Created Time: " + created_date);

                        activityBody.addView(activityDetail);
                        activityContent.addView(activityBody);

                        LinearLayout.LayoutParams technologyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        int padding = (int) getResources().getDimension(R.dimen.margin_normal);
                        if (i == reqSkill.length() - 1) {
                            technologyParams.setMargins(padding, padding, padding, padding);
                        } else {
                            technologyParams.setMargins(padding, padding, padding, 0);
                        }
                        bodyLayout.addView(activityLog, technologyParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }

            } else {
                TextView noData = appDict.getTextView("No Email Activity");
                bodyLayout.addView(noData);
            }
        } else {
            TextView noData = appDict.getTextView("No Email Activity");
            bodyLayout.addView(noData);
        }
        contentLayout.addView(expandableLayout);
    }

    /**
     * Refills the notes list adapter from the notes array; load-more and scroll listeners are
     * cleared, so the whole array is shown at once. An empty or null array shows the empty view
     * instead of the list.
     */
    private void setNotes3(JSONArray notes) throws JSONException {

        notesBeanArrayList.clear();
        expandable_title.setText("Notes");
        addnotes.setOnClickListener(this);


        expandable_body.setBackgroundResource(R.drawable.rectangle_border_new);
        searchLayout.setVisibility(View.GONE);
        listview.setBackgroundColor(Color.WHITE);
        if (notes != null && notes.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            for (int i = 0; i < notes.length(); i++) {
                JSONObject note = notes.getJSONObject(i);
                NotesBean bean = new NotesBean();
                // The bean id comes from lead_contact_id, and the shown text is the note followed
                // by its action on a new line; any missing key throws JSONException to the caller,
                // which shows the empty view.
                bean.setId(note.getString("lead_contact_id"));
                bean.setComments(note.getString("note") + "\nAction - " + note.getString("action"));
                bean.setCreated(note.getString("created"));
                bean.setFullName(note.getString("created_by"));
                notesBeanArrayList.add(bean);


            }
            adapter = new LeadNotesAdapter(this, notesBeanArrayList);

            adapter.IsTag(false);
            listview.setOnLoadMoreListener(null);
            listview.setOnScrollListener(null);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listview.setClickable(false);
        } else {
            expandable_title.setText("Notes");
            swipeRefreshLayout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Draws notes or tasks as activity-style cards in contentLayout; type "notes" reads jsonObj's
     * notes, and any other type reads jsonObj's tasks, whatever array is passed in.
     */
    private void setNotes2(JSONArray arr, String type) throws JSONException {

        contentLayout.setVisibility(View.VISIBLE);
        notesLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.VISIBLE);
        contentLayout.removeAllViewsInLayout();

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View expandableLayout = inflater.inflate(R.layout.layout_expandable, null);
        TextView titleTV = (TextView) expandableLayout.findViewById(R.id.expandable_title);

        if (type.equalsIgnoreCase("notes")) {
            titleTV.setText("Note");
            expandableLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout bodyLayout = (LinearLayout) expandableLayout.findViewById(R.id.expandable_body);
            if (jsonObj != null) {
                JSONArray reqSkill = null;
                try {
                    reqSkill = jsonObj.getJSONArray("notes");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (reqSkill != null && reqSkill.length() != 0) {

                    for (int i = 0; i < reqSkill.length(); i++) {
                        View activityLog = inflater.inflate(R.layout.job_detail_activity_layout, null);
                        ViewGroup activityContent = (ViewGroup) activityLog.findViewById(R.id.content_activity_log);
                        TextView activity_log_title = (TextView) activityLog.findViewById(R.id.activity_log_title);
                        activity_log_title.setClickable(true);

                        ImageView imageActivityLog = (ImageView) activityLog.findViewById(R.id.imageActivityLog);
                        imageActivityLog.setVisibility(View.INVISIBLE);

                        try {

                            String timeReplace = reqSkill.getJSONObject(i).getString("created");
                            if (timeReplace != null) {
                                // The T separator in the created value is replaced by a space for
                                // the card title.
                                timeReplace = timeReplace.replace("T", " ");
                                activity_log_title.setText(timeReplace + "");
                            }

                            LinearLayout activityBody = new LinearLayout(this);
                            activityBody.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            activityBody.setOrientation(LinearLayout.VERTICAL);
                            View activityDetail = inflater.inflate(R.layout.job_details_activity_log_details, null);
                            activityDetail.setBackgroundColor(Color.WHITE);
                            activityDetail.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                            TextView text_act_log_desc = (TextView) activityDetail.findViewById(R.id.text_act_log_desc);
                            TextView text_act_log_date = (TextView) activityDetail.findViewById(R.id.text_act_log_date);
            // Each note card shows author, note text, priority subject and reminder on separate
            // lines; a missing key throws and skips that note.
            String note = "Created By :  "+reqSkill.getJSONObject(i).getString("created_by")+
                    "\nNote :  "+reqSkill.getJSONObject(i).getString("note")+"\n"+reqSkill.getJSONObject(i).getString("priority_subject")+
                    "\nReminder : "+reqSkill.getJSONObject(i).getString("reminder");
                            text_act_log_desc.setText(note);
                            text_act_log_date.setVisibility(View.GONE);

                            activityBody.addView(activityDetail);
                            activityContent.addView(activityBody);

                            LinearLayout.LayoutParams technologyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            int padding = (int) getResources().getDimension(R.dimen.margin_normal);
                            if (i == reqSkill.length() - 1) {
                                technologyParams.setMargins(padding, padding, padding, padding);
                            } else {
                                technologyParams.setMargins(padding, padding, padding, 0);
                            }
                            bodyLayout.addView(activityLog, technologyParams);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                } else {
                    TextView noData = appDict.getNoInfoTextView();
                    bodyLayout.addView(noData);
                }
            } else {
                TextView noData = appDict.getNoInfoTextView();
                bodyLayout.addView(noData);
            }
            contentLayout.addView(expandableLayout);

        } else {

            titleTV.setText("Task");
            expandableLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout bodyLayout = (LinearLayout) expandableLayout.findViewById(R.id.expandable_body);
            if (jsonObj != null) {
                JSONArray reqSkill = null;
                try {
                    reqSkill = jsonObj.getJSONArray("tasks");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (reqSkill != null && reqSkill.length() != 0) {

                    for (int i = 0; i < reqSkill.length(); i++) {
                        View activityLog = inflater.inflate(R.layout.job_detail_activity_layout, null);
                        ViewGroup activityContent = (ViewGroup) activityLog.findViewById(R.id.content_activity_log);
                        TextView activity_log_title = (TextView) activityLog.findViewById(R.id.activity_log_title);
                        activity_log_title.setClickable(true);

                        ImageView imageActivityLog = (ImageView) activityLog.findViewById(R.id.imageActivityLog);
                        imageActivityLog.setVisibility(View.INVISIBLE);

                        try {

                            String timeReplace = reqSkill.getJSONObject(i).getString("created");
                            if (timeReplace != null) {
                                timeReplace = timeReplace.replace("T", " ");
                                activity_log_title.setText("" + timeReplace);
                            }

                            LinearLayout activityBody = new LinearLayout(this);
                            activityBody.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            activityBody.setOrientation(LinearLayout.VERTICAL);
                            View activityDetail = inflater.inflate(R.layout.job_details_activity_log_details, null);
                            activityDetail.setBackgroundColor(Color.WHITE);
                            activityDetail.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                            TextView text_act_log_desc = (TextView) activityDetail.findViewById(R.id.text_act_log_desc);
                            TextView text_act_log_date = (TextView) activityDetail.findViewById(R.id.text_act_log_date);


                            // the task time shown is the creation time
                            String created_date = "";
                            // org.json's getString throws when task_time is absent, which skips
                            // the whole task; when it is present, the shown time is the created
                            // value with T replaced.
                            if (reqSkill.getJSONObject(i).getString("task_time") != null) {
                                timeReplace = timeReplace.replace("T", " ");
                                created_date = timeReplace;
                            }
                            String note = reqSkill.getJSONObject(i).getString("name") + "\nTime : "+ created_date +
                                    "\nReminder : " + reqSkill.getJSONObject(i).getString("reminder");
                            text_act_log_desc.setText(note);
                            text_act_log_date.setVisibility(View.GONE);

                            activityBody.addView(activityDetail);

                            activityContent.addView(activityBody);

                            LinearLayout.LayoutParams technologyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            int padding = (int) getResources().getDimension(R.dimen.margin_normal);
                            if (i == reqSkill.length() - 1) {
                                technologyParams.setMargins(padding, padding, padding, padding);
                            } else {
                                technologyParams.setMargins(padding, padding, padding, 0);
                            }
                            bodyLayout.addView(activityLog, technologyParams);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }


                    }

                } else {
                    TextView noData = appDict.getNoInfoTextView();
                    bodyLayout.addView(noData);
                }
            } else {
                TextView noData = appDict.getNoInfoTextView();
                bodyLayout.addView(noData);
            }

            contentLayout.addView(expandableLayout);

        }


    }


    /**
     * Adds a label and value row per map entry, with separator lines between rows. "Name" shows
     * only the text before the first comma, and then only when a comma exists. Keys with "Number"
     * or "Email" and a value that is neither empty nor "N/A" become tap-to-call or tap-to-mail
     * links.
     */
    public void addRowsData(LayoutInflater inflater, ViewGroup parent, LinkedHashMap<String, String> hashMap) {
        int rowCount = 0;
        for (String key : hashMap.keySet()) {
            View view = inflater.inflate(R.layout.layout_job_application_row_item, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TalentHireTextViewNormal label = (TalentHireTextViewNormal) view.findViewById(R.id.label_job_req_skills);
            TalentHireTextViewNormal value = (TalentHireTextViewNormal) view.findViewById(R.id.text_job_req_skills);
            label.setText(key);
            try {
                if (key.equals("Name")) {
                    String nameVal = hashMap.get(key);
                    String[] data = nameVal.split(",");
                    // With no comma, the split gives one part and the value stays empty;
                    // setContactsLayout always adds a comma, so this branch shows the first and
                    // last name.
                    if (data.length > 1) {
                        value.setText(data[0]);
                    }
                } else {
                    if (key.contains("Number") && !hashMap.get(key).equals("N/A") && !TextUtils.isEmpty(hashMap.get(key))) {
                        final String contact = hashMap.get(key);
                        value.setText(contact);
                        // setPaintFlags replaces all paint flags with underline alone, unlike
                        // drawLayoutWithBorder, which adds underline to the existing flags.
                        value.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                        value.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                        value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appDict.callIntent(contact);
                            }
                        });
                    } else if (key.contains("Email") && !hashMap.get(key).equals("N/A") && !TextUtils.isEmpty(hashMap.get(key))) {
                        final String contact = hashMap.get(key);
                        value.setText(contact);
                        value.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                        value.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                        value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appDict.sendEmail(contact);
                            }
                        });
                    } else {
                        value.setText(hashMap.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            parent.addView(view);
            if (rowCount != hashMap.size() - 1) {
                View viewH = new View(this);
                viewH.setBackgroundResource(R.drawable.details_h_line);
                parent.addView(viewH);
            }
            rowCount++;
        }

    }


    /**
     * Shows a one-button message dialog; the dialog is stored in the shared alertDialog field, so
     * a second call replaces the reference the first OK button would dismiss.
     */
    public void showMessage(String msg) {
        alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
        TextView text = (TextView) alertDialog.findViewById(R.id.label_tags);
        text.setText(msg);
        TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Appends a block of rows to layout. Values that are null, the text "null" or blank show "-",
     * and a "job_description" key is shown as an underlined "CLICK HERE" with the value kept in
     * the tag.
     */
    private void drawRows(LinearLayout layout, LinkedHashMap<String, String> skillslinkedHashMap) throws JSONException {
        LinearLayout parent = new LinearLayout(this);
        parent.setLayoutParams(m_w_lp);
        parent.setOrientation(LinearLayout.VERTICAL);
        int rowCount = 0;
        for (String key : skillslinkedHashMap.keySet()) {
            View view = inflater.inflate(R.layout.layout_job_application_row_item, null);
            TextView label = (TextView) view.findViewById(R.id.label_job_req_skills);
            TextView value = (TextView) view.findViewById(R.id.text_job_req_skills);
            label.setText(AppDict.uppercaseFirstLetters(key));
            if (!key.equals("job_description")) {
                if (skillslinkedHashMap.get(key) == null || skillslinkedHashMap.get(key).equalsIgnoreCase("null") || skillslinkedHashMap.get(key).trim().equalsIgnoreCase("")) {
                    value.setText("-");
                } else {
                    value.setText(skillslinkedHashMap.get(key));
                }
            } else {
                value.setTag(skillslinkedHashMap.get(key));
                value.setPaintFlags(value.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                value.setTextColor(getResources().getColor(R.color.hyperlink_color));
                value.setText("CLICK HERE");
                value.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            parent.addView(view);

            if (rowCount != skillslinkedHashMap.size() - 1) {
                View viewH = new View(this);
                viewH.setBackgroundResource(R.drawable.details_h_line);
                parent.addView(viewH);
            }
            rowCount++;
        }
        layout.addView(parent);
    }

    /**
     * Fills the swipeable contacts list and wires the search box to the adapter's filter; an empty
     * or null list shows the empty view. Each call replaces the text watcher on searchText, which
     * acts on the adapter current at the time.
     */
    private void setContacts3(ArrayList<LeadContact> clientContactBeanArrayList) throws JSONException {
        if (clientContactBeanArrayList != null && clientContactBeanArrayList.size() > 0) {
            expandable_title.setText("Contacts");
            expandable_body.setBackgroundResource(0);
            searchLayout.setVisibility(View.VISIBLE);
            notesLayout.setVisibility(View.VISIBLE);
            listview1.setBackgroundColor(Color.TRANSPARENT);
            swipeRefreshLayout2.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            searchText.removeTextChangedListener(filterTextWatcher);
            filterTextWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    cancelButton.setVisibility(View.VISIBLE);
                }

                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                    cancelButton.setVisibility(View.GONE);
                }

                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Every text change keeps the keyboard visible, shows the cancel button and
                    // filters the current adapter with the full text typed so far.
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    adapterContacts.getFilter().filter(s.toString());
                }

            };
            searchText.addTextChangedListener(filterTextWatcher);
            // The swipe-revealed action area is one third of the screen width, for example 360
            // pixels on a 1080-pixel-wide screen.
            int rightViewWidth = getResources().getDisplayMetrics().widthPixels / 3;
            listview1.setRightViewWidth(rightViewWidth);
            // The adapter gets both listeners below, the lead JSON, the lead id and lead_name; a
            // missing lead_name throws to the caller, which shows the empty view.
            adapterContacts = new LeadContactsAdapter(this, listview1.getRightViewWidth(), clientContactBeanArrayList, jsonObj, onAddOptionsClickListener,
                    rightLayoutClickListenerContact, clientId, jsonObj.getString("lead_name"));
            adapterContacts.IsTag(false);
            listview1.setOnLoadMoreListener(null);
            listview1.setOnScrollListener(null);
            listview1.setAdapter(adapterContacts);
            adapterContacts.notifyDataSetChanged();
        } else {
            expandable_title.setText("Contacts");
            swipeRefreshLayout2.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the buttons revealed by swiping a contact row. The row is closed first, through the
     * clicked view's grandparent; option 1 opens the contact form filled from the chosen contact,
     * and option 2 only sets viewToRefresh.
     */
    LeadContactsAdapter.IOnItemRightClickListener rightLayoutClickListenerContact = new LeadContactsAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, int pos, String id, String viewName, ArrayList<LeadContact> leadContacts) {
            listview1.hiddenRight((View) v.getParent().getParent());
            switch (v.getId()) {
                case R.id.img_option1:
                    try {
                        Intent intent = new Intent(LeadDetailsActivity.this, AddLeadContactFormActivity.class);
                        LeadContact obj_data = leadContacts.get(pos);
                        LeadContactBean contact = new LeadContactBean();
                        // Copies the contact's fields into a form bean so the form opens
                        // pre-filled; leadId is this lead's id rather than a value from the
                        // contact.
                        contact.id = String.valueOf(obj_data.getId());
                        contact.leadId = clientId;
                        contact.title = obj_data.getTitle();
                        contact.contactNo = obj_data.getOfficeNumber();
                        contact.ext = obj_data.getExtension();
                        contact.mobile = obj_data.getMobileNo();
                        contact.email = obj_data.getEmailId();
                        contact.owner = obj_data.getOwnership();
                        contact.primary_owner_id = obj_data.getPrimaryOwnerId();
                        contact.allowed_all_users = obj_data.getAllowedAllUsers();
                        contact.status = obj_data.getContactStatus();
                        contact.country = obj_data.getCountry();
                        contact.state = obj_data.getState();
                        contact.city = obj_data.getCity();
                        contact.business_unit_id = obj_data.getBusiness_unit_id();
                        contact.business_unit_name = obj_data.getBusiness_unit_name();
                        contact.address1 = obj_data.getAddress1();

                        try {
                            // Reads a "contacts" object from jsonObj; if that lookup fails, the
                            // form opens without the client_name extra.
                            obj_data.setId(Integer.valueOf(jsonObj.getJSONObject("contacts").getString("id")));
                            intent.putExtra("client_name", jsonObj.getJSONObject("contacts").getString("first_name"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("contact", contact);
                        intent.putExtra("from", "0");
                        startActivityForResult(intent, CONTACTS_LAYOUT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.img_option2:
                    viewToRefresh = "contacts";
                    break;
            }

        }
    };
    /**
     * Remembers the tapped contact for updateStatus and opens the contact status dialog when pos
     * equals CHANGE_STATUS.
     */
    private LeadContactsAdapter.OnAddOptionsClickListener onAddOptionsClickListener = new LeadContactsAdapter.OnAddOptionsClickListener() {
        @Override
        public void onAddOptionsClick(View view, LeadContact contact, int pos) {
            selectedJob = new LeadContact();
            selectedJob = contact;
            if (pos == CHANGE_STATUS) {
                showStatusUpdates("Status Update", "Contact");
            }
        }
    };

    /**
     * Builds the status list from jsonObj's lead_statuses, with a "Select Status" placeholder
     * first. Names lose their spaces, so "On Hold" shows as "OnHold". If the array is missing,
     * only the placeholder is offered.
     */
    public void showStatusUpdates(String title, String source) {
        leadStatusList.clear();
        try {
            LeadstatusBean leadStatus = new LeadstatusBean();
            leadStatus.setId("");
            leadStatus.setName("Select Status");
            leadStatusList.add(leadStatus);
            JSONArray arrayStatus = jsonObj.getJSONArray("lead_statuses");
            for (int i = 0; i < arrayStatus.length(); i++) {
                // The loop variable hides the jsonObj field, so each element is parsed on its own
                // and the lead JSON is left untouched.
                JSONObject jsonObj = arrayStatus.getJSONObject(i);
                LeadstatusBean leadStatus1 = gson.fromJson(jsonObj.toString(), LeadstatusBean.class);
                leadStatusList.add(leadStatus1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (leadStatusList != null && leadStatusList.size() > 0) {
            String[] dataped = new String[leadStatusList.size()];
            for (int i = 0; i < leadStatusList.size(); i++) {
                dataped[i] = leadStatusList.get(i).getName().replace(" ", "");
            }
            displayStatusUpdate(this, dataped, source, title);
        }
    }

    /**
     * The third argument is the entity kind ("Lead" or "Contact") that is passed on to
     * updateStatus, and the fourth is the header text. The comment field is hidden, so the dialog
     * only picks a status.
     */
    private void displayStatusUpdate(final Context context, String[] data, String id, String source) {
        reasonStatus = data;
        final CustomizedDialog customDialog = new CustomizedDialog(context, R.layout.popup_disqualify);

        statusSpinner = (Spinner) customDialog.findViewById(R.id.spiner_reason);
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_text_item,
                reasonStatus);
        statusSpinner.setAdapter(adapter);

        List<String> statusList = Arrays.asList(reasonStatus);

        statusSpinner.setSelection(-1);

        TextView headerText = (TextView) customDialog.findViewById(R.id.txt_disqualify);
        headerText.setText(source);
        TextView loader = (TextView) customDialog.findViewById(R.id.btn_disqualifycancel);
        TextView statusLabel = (TextView) customDialog.findViewById(R.id.txt_rejection);
        TextView commentsLabel = (TextView) customDialog.findViewById(R.id.label_comments);
        statusLabel.setText("Choose Status");
        loader.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                customDialog.dismiss();
            }
        });
        EditText comment = (EditText) customDialog.findViewById(R.id.txt_comments);
        commentsLabel.setVisibility(View.GONE);
        comment.setVisibility(View.GONE);
        TextView hold = (TextView) customDialog.findViewById(R.id.btn_disqualify);
        hold.setText("Update");
        hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isValidInputs = true;

                // Position 0 is the placeholder, so it shows an error on the spinner and keeps the
                // dialog open.
                if (statusSpinner.getSelectedItemPosition() == 0) {
                    appDict.setSpinnerError(statusSpinner, "Select Status");
                    isValidInputs = false;
                }


                if (isValidInputs && isValidInputs) {
                    updateStatus(id);
                    customDialog.dismiss();

                }


            }
        });
        customDialog.show();
    }

    /**
     * Sends the id of the selected status. "Contact" posts contact_status to the contact URL using
     * selectedJob's id; anything else posts lead_status to the lead URL using clientId. The
     * spinner position indexes leadStatusList directly, because both lists were built in the same
     * order.
     */
    public void updateStatus(String id) {
        String status = "lead_status";
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("user_id", talentHireApp.getUserId_2());
        int selectedPosition = statusSpinner.getSelectedItemPosition();
        String url = "";
        if (id.equalsIgnoreCase("Contact")) {
            url = talentHireApp.getApiKey() + "/updateleadcontactstatus/" + selectedJob.getId();
            status = "contact_status";
            parameters.put(status,
                    leadStatusList.get(selectedPosition).getId());
        } else {
            url = talentHireApp.getApiKey() + "/updateleadstatus/" + clientId;
            parameters.put(status,
                    leadStatusList.get(selectedPosition).getId());
        }
        loadData1(url, parameters, id);
    }

    /**
     * Sends the status request to the full URL given and shows the server's "message" in a success
     * dialog; a body that does not parse, or has no message, is logged and shows the error alert.
     */
    private void loadData1(String request, HashMap<String, String> parameters, String type) {
        Call<ResponseBody> login = RetrofitRestClientNew
                .getRetrofitApi()
                .getLeadDetails(request, parameters);

        login.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    JSONObject object = new JSONObject(response.body().string());
                    if (object.getString("message") != null) {

                        showStatusSuccessDialog(LeadDetailsActivity.this, "Status Update", object.getString("message"), type);
                    }

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        appDict.showAlert(LeadDetailsActivity.this, "Talent Hire", "Error while fetching data!");
                    }
                    appDict.showAlert(LeadDetailsActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(LeadDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Shows the server message; OK dismisses it, re-fetches the lead and sets viewToRefresh to
     * "Lead Details", and for a contact change it also clears the search text.
     */
    public void showStatusSuccessDialog(Context context, String header, String message,
                                        String title) {
        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(context, R.layout.popup_msg);
            alertDialog.show();
            TextView text = (TextView) alertDialog.findViewById(R.id.label_tags);
            TextView headeris = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            headeris.setVisibility(View.VISIBLE);
            headeris.setText(header);
            text.setText(message);
            TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();
            ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    getClientDetails();
                    if (title.equalsIgnoreCase("Contact")) {
                        viewToRefresh = "Lead Details";
                        searchText.setText("");
                    } else {
                        viewToRefresh = "Lead Details";
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson target that maps the lead JSON's "contacts" array to LeadContact objects.
     */
    public class ClientContactListBean {
        @SerializedName("contacts")
        ArrayList<LeadContact> clientContactBeanArrayList;
    }


    /**
     * Background request whose result handling depends on the type set through setType; setType
     * must be called before execute, or onPostExecute fails on a null type.
     */
    class ClientTask extends TalentHireTaskNew {
        private String taskType;

        public ClientTask(Context context, String request, HashMap<String, String> parameters, ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(context, request, parameters, fileDetailsBeanArrayList);
        }

        public void setType(String type) {
            this.taskType = type;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            JSONObject object = null;
            try {
                // Only the lead's details become the shared jsonObj; the other replies are read
                // from object, so a note-action reply does not replace the lead. A result that is
                // not valid JSON throws JSONException, which is only logged.
                object = new JSONObject(result);
                if (taskType.equals("details")) {
                    jsonObj = object;
                }
                if (taskType.equals("details")) {
                    setDetails();
                    if (viewToRefresh.equals("contacts")) {
                        onClick(findViewById(R.id.itemContacts));
                    } else if (viewToRefresh.equals("User Defined Details")) {
                        onClick(findViewById(R.id.itemDetails));
                    } else if (viewToRefresh.equalsIgnoreCase("notes")) {
                        onClick(findViewById(R.id.itemNotes));
                    }
                    jsonObj.getJSONObject("Client").getInt("add_access");
                } else if (taskType.equals("delete")) {
                    // Status "1" means the contact was removed and the lead is re-fetched; any
                    // other status shows the server's msg.
                    if (object.getString("status").equals("1")) {
                        getClientDetails();
                    } else {
                        appDict.showAlert(LeadDetailsActivity.this, "Remove Client Contact", object.getString("msg"));
                    }
                } else if (taskType.equals("notes_action_list")) {
                    notesActionListBean = gson.fromJson(object.toString(), NotesActionListBean.class);
                } else if (taskType.equals("add_note")) {
                    final CustomizedDialog alertDialog = new CustomizedDialog(LeadDetailsActivity.this, R.layout.popup_msg);
                    alertDialog.show();
                    txtDialogComments = (TextView) alertDialog.findViewById(R.id.label_tags);
                    txtDialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
                    txtDialogHeader.setVisibility(View.VISIBLE);
                    txtDialogHeader.setText("Alert");
                    txtDialogComments.setText(object.getString("msg"));
                    btnDialogOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
                    alertDialog.show();
                    // OK re-fetches the lead and sets viewToRefresh to "notes" before the callback
                    // runs, so the notes section is shown again.
                    btnDialogOk.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getClientDetails();
                            viewToRefresh = "notes";
                            alertDialog.dismiss();
                        }
                    });
                } else if (taskType.equals("switch Response")) {

                    // The switch result carries its message inside a jobposting_status object; the
                    // lead is re-fetched after the message is shown.
                    showMessage(object.getJSONObject("jobposting_status").getString("msg"));
                    getClientDetails();
                } else if (taskType.equals("delete Note")) {
                    showMessage(object.getJSONObject("ClientNote").getString("msg"));
                    getClientDetails();
                    viewToRefresh = "notes";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
