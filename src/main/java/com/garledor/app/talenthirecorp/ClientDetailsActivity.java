/*
 * Shows one client's record, fetched from the server as a single JSON object, and lets the user
 * switch between its sections from drawer items: business information, hires, requirements,
 * documents, activity log, submission format, contacts and notes. Every server request goes
 * through ClientTask, which is given a type string before it runs and branches on that string when
 * the reply arrives. A "details" reply replaces the shared jsonObj, refills the header and reopens
 * the section named by viewToRefresh. The section builders and edit intents read only that
 * jsonObj. Edits run in other activities started for a result, and onActivityResult refetches
 * details so the change shows.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.ContactsAdapter;
import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.ClientContactBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * Implements View.OnClickListener itself so that drawer items, dynamically built link rows, edit
 * and delete buttons and expandable headers can all be wired with setOnClickListener(this). The
 * single onClick then tells them apart by view id, tag and content description.
 */
public class ClientDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult. CONTACTS_LAYOUT
     * is used by every contact form launch. BUSINESS_LAYOUT is used both by the client edit form
     * and by note adding. NOTES_EDIT is used only when an existing note is edited.
     */
    private static final int CONTACTS_LAYOUT = 3;
    private static final int BUSINESS_LAYOUT = 4;
    private static final int NOTES_EDIT = 5;
    public String searchKeyword = "";
    NotesAdapter adapter;
    ContactsAdapter adapterContacts;
    String clientId;
    /**
     * Parsed reply of the latest "details" request. It is null until ClientTask.onPostExecute
     * stores the first one. Every section builder, every edit intent and the contacts adapter read
     * from this one object.
     */
    JSONObject jsonObj;
    ViewGroup contentLayout;
    LayoutInflater inflater;
    LinearLayout.LayoutParams m_w_lp;
    /**
     * listview holds the notes and listView2 holds the contacts. Both are swipe lists whose rows
     * reveal a right-hand action area.
     */
    SwipeListView2 listView2, listview;
    NavigationView navigationView;
    TextView screenTitle;
    /**
     * Shared by most requests; each new request overwrites parameters and clientTask. The contact
     * delete flow stores its task here and runs it only when the user confirms, so no other
     * request may be assigned to clientTask in between.
     */
    HashMap<String, String> parameters;
    String request;
    ClientTask clientTask;
    AppDict appDict;
    ActionBarDrawerToggle actionBarDrawerToggle;
    TalentHireApplication talentHireApp;
    ClientContactListBean clientContactListBean;
    ClientContactBean clientContactBean;
    /**
     * Names the section that the next "details" reply reopens: "business", "contacts" or "notes".
     * onPostExecute compares it exactly, so any other value reopens nothing.
     */
    String viewToRefresh = "business";
    ImageView actionBarBackBtn, actionBarMenuBtn;
    Gson gson;
    ViewGroup notesLayout;
    SwipeRefreshLayout swipeRefreshLayout, swipeRefreshLayout2;
    /**
     * Filters the contacts list as the user types and manages the cancel button. beforeTextChanged
     * hides the button, and the two later callbacks show it again, so after any edit, including
     * one that clears the field, the button ends up visible.
     */
    TextWatcher listSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {

            cancelButton.setVisibility(View.GONE);

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {
            cancelButton.setVisibility(View.VISIBLE);
            // Filtering needs an adapter, which exists only after setContacts3 has built one.
            // Until then, typing just toggles the cancel button.
            if (adapterContacts != null)
                adapterContacts.getFilter().filter(s.toString());
        }

        @Override
        public void afterTextChanged(final Editable s) {
            cancelButton.setVisibility(View.VISIBLE);
        }
    };
    TextView addContact, addNotes;
    /**
     * Handles the two buttons revealed by swiping a note row. Option one opens the note editor for
     * that note. Option two posts the delete request at once, without a confirmation dialog.
     */
    NotesAdapter.IOnItemRightClickListener rightLayoutClickListener = new NotesAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, final int position, final String id, String name) {
            // Closes the swiped row before acting. In the note row layout the row view sits two
            // parents above the tapped button.
            listview.hiddenRight(((View) v.getParent().getParent()));
            switch (v.getId()) {
                case R.id.img_option1:
                    try {
                        Intent addNote = new Intent(ClientDetailsActivity.this, AddNoteActivity.class);

                        // Looks up the note by id in the ClientNote array of the last details
                        // reply, to prefill its action, text and notified users. If no entry
                        // matches, those extras are left out and the editor receives only the ids
                        // and the "edit" type.
                        JSONArray jsonArray = jsonObj.getJSONArray("ClientNote");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.getString("id").equals(id)) {
                                addNote.putExtra("actionId", jsonObject.getString("action_id"));
                                addNote.putExtra("actionName", jsonObject.getString("action_name"));
                                addNote.putExtra("note", jsonObject.getString("note"));
                                addNote.putExtra("notifyUsers", jsonObject.getString("notify_users"));
                            }
                        }

                        addNote.putExtra("business_unit_id", jsonObj.getJSONObject("Client").getString("business_unit_id"));
                        addNote.putExtra("id", "" + clientId);
                        addNote.putExtra("noteid", id);
                        addNote.putExtra("type", "edit");
                        addNote.putExtra("activity", "clientDetails");
                        // A NOTES_EDIT result makes onActivityResult reload the action list and
                        // the details and reopen the notes section.
                        startActivityForResult(addNote, NOTES_EDIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // The "delete Note" reply shows the server message, then refetches details with
                // notes as the section to reopen.
                case R.id.img_option2:
                    String url = appDict.DELETE_NOTE;
                    parameters = new HashMap<>();
                    parameters.put("user_id", talentHireApp.getUserId_2());
                    parameters.put("company_id", talentHireApp.getCompanyId());
                    parameters.put("note_id", id);
                    try {
                        clientTask = new ClientTask(ClientDetailsActivity.this, url, parameters, null);
                        clientTask.setType("delete Note");
                        clientTask.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Handles the swipe buttons of a contact row. Option one opens the contact form for editing.
     * Option two prepares the delete request and asks for confirmation before running it.
     */
    ContactsAdapter.IOnItemRightClickListener rightLayoutClickListenerContact = new ContactsAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, int position, String id, String name, ArrayList<ClientContactBean> clientContactBeanArrayList1) {
            listView2.hiddenRight(((View) v.getParent().getParent()));
            switch (v.getId()) {
                case R.id.img_option1:
                    try {
                        Intent addClinetContact = new Intent(ClientDetailsActivity.this, AddClientContactFormActivity.class);
                        // The list handed in by the adapter shadows the field with the same name,
                        // and position is taken against that list.
                        ClientContactBean contact = clientContactBeanArrayList1.get(position);
                        try {
                            // Copies the client id and business unit from the details reply into
                            // the contact, so the form knows which client the contact belongs to.
                            // A missing key is caught, and the form still opens with those values
                            // unset.
                            contact.clientId = jsonObj.getJSONObject("Client").getString("id");
                            addClinetContact.putExtra("client_name", jsonObj.getJSONObject("Client").getString("name"));
                            contact.business_unit_name = jsonObj.getJSONObject("Client").getString("business_unit_name");
                            contact.business_unit_id = jsonObj.getJSONObject("Client").getString("business_unit_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        addClinetContact.putExtra("contact", contact);
                        // The "from" extra is "0" for every contact form started from buttons or
                        // add actions. It is "1" only for a plain row tap in setContacts3.
                        addClinetContact.putExtra("from", "0");
                        startActivityForResult(addClinetContact, CONTACTS_LAYOUT);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case R.id.img_option2:
                    // The delete request is only built here. showDeleteAlert runs it if the user
                    // answers "Yes"; on "No" it is dropped without being sent.
                    final ClientContactBean data = clientContactBeanArrayList1.get(position);
                    request = appDict.REMOVE_CLIENT_CONTACT;
                    parameters = new HashMap<>();
                    parameters.put("userid", talentHireApp.getUserId_2());
                    parameters.put("company_id", talentHireApp.getCompanyId());
                    parameters.put("client_contact_id", data.id);
                    try {
                        clientTask = new ClientTask(ClientDetailsActivity.this, request, parameters, null);
                        clientTask.setType("delete");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showDeleteAlert(data.name);

                    // Reopens contacts when the refetch started by a successful "delete" reply
                    // arrives.
                    viewToRefresh = "contacts";
                    break;
            }
        }


    };
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<>();
    ArrayList<SidemenuItem> birdList = new ArrayList<>();

    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;

    /**
     * MENU_BUTTON_ROTATE_ANGLE is the menu button's angle when the drawer is fully open.
     * MENU_BUTTON_ANIM_TIME is the duration in milliseconds of a full slide from 0 to 1.
     */
    private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
    private final float MENU_BUTTON_ANIM_TIME = 250;
    /**
     * The last slide offset and angle the button reached. Each new rotation starts from here, so
     * the button turns smoothly while the drawer is dragged.
     */
    float currentOffset = 0;
    float currentDegree = 0;
    GridView simpleList;
    TextView clientWebsiteTV;
    String websitePath = "";
    /**
     * Id of the drawer item currently marked as selected. setActiveSelectedView moves the selected
     * state from this view to the new one.
     */
    int mInActiveViewId;

    TextView txtDialogComments, txtDialogHeader, btnDialogOk;
    CustomizedDialog alertDialog;
    String contact_list;
    /**
     * Contacts currently bound to the contacts adapter. setContacts3 replaces this by reference
     * with the list it is given.
     */
    ArrayList<ClientContactBean> clientContactBeanArrayList1 = new ArrayList<>();
    /**
     * Set while requirements or hires cards are built. onClick reads it to decide which detail
     * screen a tapped Position Title opens, so it reflects the last such section built.
     */
    String selectedTab = "";
    FrameLayout searchLayout;
    EditText searchText;
    ImageView searchButton, cancelButton;
    TextView expandable_title;
    LinearLayout expandable_body;
    RelativeLayout rl_Title;
    View empty, contentScrollView;
    boolean showProgress = true;

    /**
     * Reads the client id and the contact_list flag from the launching intent. A contact_list of
     * "1" makes the first details reply open contacts instead of business information. Launchers
     * must supply contact_list, because it is dereferenced without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_details);
        ButterKnife.bind(this);
        appDict = new AppDict(this);
        talentHireApp = (TalentHireApplication) getApplication();
        Intent intent = getIntent();
        clientId = intent.getStringExtra("id");

        contact_list = intent.getStringExtra("contact_list");
        if (contact_list.equalsIgnoreCase("1"))
            viewToRefresh = "contacts";

        initiateScreen();

    }

    /**
     * Closes the end drawer if it is open, then toggles the start drawer: it closes it if open,
     * otherwise opens it.
     */
    public void leftMenuClicked() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END))
            mDrawerLayout.closeDrawer(GravityCompat.END);
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START))
            mDrawerLayout.closeDrawer(GravityCompat.START);
        else
            mDrawerLayout.openDrawer(GravityCompat.START);
    }

    public void onBackBtn() {
        onBackPressed();
    }

    /**
     * Looks up the views and wires their listeners, then starts the notes-action and details
     * requests. Their replies arrive later, so nothing set up here may read jsonObj directly. Only
     * the listeners read it, when the user taps.
     */
    public void initiateScreen() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarMenuBtn.setVisibility(View.VISIBLE);
        addContact = (TextView) findViewById(R.id.txt_popup_add_contact);
        addNotes = (TextView) findViewById(R.id.txt_popup_add_note);

        searchLayout = (FrameLayout) findViewById(R.id.searchLayout);
        searchText = (EditText) findViewById(R.id.searchText);
        searchButton = (ImageView) findViewById(R.id.searchButton);
        cancelButton = (ImageView) findViewById(R.id.cancelButton);

        searchText.setHint(AppDict.setHtmlHint("Search here..."));

        searchText.addTextChangedListener(listSearchTextWatcher);


        // Shows the add-contact popup entry from the login's client add access. Once details
        // arrive, onPostExecute sets it again from the client's own add_access flag, and that
        // setting wins.
        if (talentHireApp.getLoginData().getClientAccess().getAddAccess().equals("0")) {
            addContact.setVisibility(View.GONE);
        } else {
            addContact.setVisibility(View.VISIBLE);
        }



        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locks the right drawer closed so it cannot be swiped open.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        clientWebsiteTV = (TextView) findViewById(R.id.clientWebsite);
        expandable_title=(TextView)findViewById(R.id.expandable_title);
        expandable_body=(LinearLayout)findViewById(R.id.expandable_body);
        contentLayout = findViewById(R.id.contentLayout);
        empty=findViewById(R.id.empty);

        notesLayout = findViewById(R.id.notes_layout);

        listview = (SwipeListView2) findViewById(R.id.list_notes);
        listView2 = (SwipeListView2) findViewById(R.id.list_contacts);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes);
        swipeRefreshLayout2 = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes1);

        contentScrollView=findViewById(R.id.contentScrollView);

        // No empty view is attached to the notes list. setNotes2 and setContacts3 toggle the
        // shared empty view by hand instead.
        listview.setEmptyView(null);


        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_w_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        screenTitle = (TextView) findViewById(R.id.txt_Title_app);

        // Rotates the menu button with the drawer slide, for every drawer except navigation_view.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (drawerView.getId() != R.id.navigation_view) {
                    // Example: a slide from offset 0.2 to 0.5 rotates the button from 36 to 90
                    // degrees, and the animation lasts 0.3 × 250 = 75 ms.
                    float degree = MENU_BUTTON_ROTATE_ANGLE * slideOffset;
                    Animation anim = new RotateAnimation(currentDegree, degree,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration((long) (Math.abs(currentOffset - slideOffset) * MENU_BUTTON_ANIM_TIME));
                    anim.setInterpolator(new LinearInterpolator());
                    // Keeps the button at its end angle after each step; without this it would
                    // jump back to its unrotated state between slide events.
                    anim.setFillAfter(true);
                    actionBarMenuBtn.startAnimation(anim);

                    currentOffset = slideOffset;
                    currentDegree = degree;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                // Opening the right drawer closes the left one, so the two are never open
                // together.
                if (drawerView.getId() == R.id.navigation_view_right) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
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

        // Clears the search and sends a done action to the field. It then rebuilds the full
        // contact list from the details reply, instead of unfiltering the adapter.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    searchText.setText("");
                    searchText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    // Hidden last, because clearing the text fires the TextWatcher, which shows
                    // the button again.
                    cancelButton.setVisibility(View.GONE);

                    // Gson maps the ClientContactDetails array of the details reply onto
                    // ClientContactListBean. A parse failure lands in the catch, which hides the
                    // list and shows the empty view.
                    clientContactListBean = gson.fromJson(jsonObj.toString(), ClientContactListBean.class);
                    setContacts3(clientContactListBean.clientContactBeanArrayList);

                } catch (Exception e) {
                    e.printStackTrace();
                    swipeRefreshLayout2.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);

                }

            }
        });

        View menuHeader = LayoutInflater.from(this).inflate(R.layout.menu_client_detail, null, false);
        navigationView.addView(menuHeader);
        // Opens the in-app web view on websitePath, which setDetails fills. The title is the
        // client's name followed by "'s WEBSITE"; if the name cannot be read, the web view opens
        // without a title.
        clientWebsiteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent href = new Intent(ClientDetailsActivity.this, WebViewActivity.class);
                href.putExtra("link", websitePath);
                try {
                    href.putExtra("title", jsonObj.getJSONObject("Client").getString("name") + "'s WEBSITE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivity(href);


            }
        });
        actionBarMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the icon from the button's pressed state at click time. The popup's
                // dismiss listener always restores the add icon afterwards.
                if (actionBarMenuBtn.isPressed()) {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_close);
                } else {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);

                }
                showRightMenu(ClientDetailsActivity.this, v);
            }
        });

        // Must be created before getListActionNotes and getClientDetails start, because their
        // replies are parsed with it in onPostExecute.
        gson = new Gson();

        screenTitle.setText("Client Details");
        // Both calls store their task in the same clientTask field, so after these lines it refers
        // to the details task. Each reply is handled by its own task object through its type.
        getListActionNotes();
        getClientDetails();

        // Pull-to-refresh on either list only stops the spinner; no data is reloaded.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        swipeRefreshLayout2.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {

                        swipeRefreshLayout2.setRefreshing(false);

                    }
                }
        );

    }

    /**
     * Shows a dropdown grid under the tapped view listing the add actions the user may take. A tap
     * on an item dismisses the popup and starts the matching form for a result.
     */
    private void showRightMenu(ClientDetailsActivity applicant2Activity, View v) {


        final PopupWindow popup = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.activity_sidemenu, null);
        popup.setContentView(layout);
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // A background drawable is needed for outside touches to dismiss a PopupWindow on older
        // Android versions.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAsDropDown(v);

        simpleList = (GridView) layout.findViewById(R.id.simpleGridView);


        // birdList is reused by every popup, so it is cleared to stop items piling up on each
        // open.
        birdList.clear();

        try {
            // Items appear only when the client's add_access is 1. "Update contact" also needs the
            // login's add access to differ from "0"; "Add note" needs only the client flag. With
            // add_access 0 the grid opens empty.
            if (jsonObj.getJSONObject("Client").getInt("add_access") == 1) {

                if (!talentHireApp.getLoginData().getClientAccess().getAddAccess().equals("0")) {
                    birdList.add(new SidemenuItem(getResources().getString(R.string.label_update_contact), R.drawable.p_add_contact_icon));

                }
                birdList.add(new SidemenuItem(getResources().getString(R.string.label_add_note), R.drawable.p_add_note_icon));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        CustomGridSidemenu customGridAdapter = new CustomGridSidemenu(this, R.layout.item_sidemenu, birdList);
        simpleList.setAdapter(customGridAdapter);
        // OnCLickListener For List Items
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Items are matched by their label text, so the string resources compared here
                // must be the same ones used when the items were added.
                String birdname = birdList.get(position).getbirdName();
                popup.dismiss();
                if (birdname.equalsIgnoreCase(getResources().getString(R.string.label_update_contact))) {
                    Intent addClinetContact = new Intent(ClientDetailsActivity.this, AddClientContactFormActivity.class);
                    ClientContactBean contact = new ClientContactBean();
                    try {
                        contact.clientId = jsonObj.getJSONObject("Client").getString("id");
                        addClinetContact.putExtra("client_name", jsonObj.getJSONObject("Client").getString("name"));
                        contact.business_unit_name = jsonObj.getJSONObject("Client").getString("business_unit_name");
                        contact.business_unit_id = jsonObj.getJSONObject("Client").getString("business_unit_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    addClinetContact.putExtra("contact", contact);
                    addClinetContact.putExtra("from", "0");
                    // A new contact carries only the client fields, with no contact id.
                    // CONTACTS_LAYOUT makes an OK result refetch details and reopen contacts.
                    startActivityForResult(addClinetContact, CONTACTS_LAYOUT);
                }
                if (birdname.equalsIgnoreCase(getResources().getString(R.string.label_add_note))) {
                    Intent addNote = new Intent(ClientDetailsActivity.this, AddNoteActivity.class);
                    addNote.putExtra("id", "" + clientId);
                    addNote.putExtra("type", "add");
                    addNote.putExtra("activity", "clientDetails");
                    try {
                        addNote.putExtra("business_unit_id", jsonObj.getJSONObject("Client").getString("business_unit_id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Note adding uses BUSINESS_LAYOUT, so an OK result reloads the action list
                    // and the details and reopens business information.
                    startActivityForResult(addNote, BUSINESS_LAYOUT);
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
     * Moves the selected state from the view with the stored id to the view with the new id. The
     * null check covers the case where no view carries the stored id. The new view must exist,
     * since it is used without a check.
     */
    public void setActiveSelectedView(int id) {

        View oldView = findViewById(id);
        View selectedView = findViewById(mInActiveViewId);
        if (selectedView != null)
            selectedView.setSelected(false);
        oldView.setSelected(true);
        mInActiveViewId = id;
    }

    /**
     * Single click dispatcher. It handles contact edit and delete buttons, the section header
     * image, popup entries, drawer items, link rows built with id 0 and, in the last branch,
     * expandable headers whose tag is the body to toggle.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.btn_delete) {
            // The tag is the ClientContactBean attached when the card was built. The request is
            // prepared now and run only on confirmation.
            final ClientContactBean data = (ClientContactBean) v.getTag();
            request = appDict.REMOVE_CLIENT_CONTACT;
            parameters = new HashMap<>();
            parameters.put("userid", talentHireApp.getUserId_2());
            parameters.put("company_id", talentHireApp.getCompanyId());
            parameters.put("client_contact_id", data.id);
            try {
                clientTask = new ClientTask(ClientDetailsActivity.this, request, parameters, null);
                clientTask.setType("delete");
            } catch (Exception e) {
                e.printStackTrace();
            }
            showDeleteAlert(data.name);

            viewToRefresh = "contacts";
        } else if (v.getId() == R.id.btn_edit) {
            Intent addClinetContact = new Intent(this, AddClientContactFormActivity.class);
            ClientContactBean contact = (ClientContactBean) v.getTag();
            try {
                contact.clientId = jsonObj.getJSONObject("Client").getString("id");
                addClinetContact.putExtra("client_name", jsonObj.getJSONObject("Client").getString("name"));
                contact.business_unit_name = jsonObj.getJSONObject("Client").getString("business_unit_name");
                contact.business_unit_id = jsonObj.getJSONObject("Client").getString("business_unit_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addClinetContact.putExtra("contact", contact);
            addClinetContact.putExtra("from", "0");
            startActivityForResult(addClinetContact, CONTACTS_LAYOUT);

        } else if (v.getId() == R.id.btn_actionHome) {
            appDict.moveToHomeScreen();
        } else if (v.getId() == R.id.expandable_image) {
            // setDataLayout sets the header image's content description, and that description
            // picks the action here.
            if (v.getContentDescription() != null) {
                if (v.getContentDescription().equals("add_contact")) {

                    Intent addClinetContact = new Intent(this, AddClientContactFormActivity.class);
                    ClientContactBean contact = new ClientContactBean();
                    try {
                        contact.clientId = jsonObj.getJSONObject("Client").getString("id");
                        addClinetContact.putExtra("client_name", jsonObj.getJSONObject("Client").getString("name"));
                        contact.business_unit_name = jsonObj.getJSONObject("Client").getString("business_unit_name");
                        contact.business_unit_id = jsonObj.getJSONObject("Client").getString("business_unit_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    addClinetContact.putExtra("contact", contact);
                    addClinetContact.putExtra("from", "0");
                    startActivityForResult(addClinetContact, CONTACTS_LAYOUT);
                } else if (v.getContentDescription().equals("edit_business")) {
                    // Sends the whole Client object as a JSON string for the edit form. Any
                    // result, OK or canceled, refetches details and reopens business information.
                    Intent editClient = new Intent(this, AddClientActivity.class);
                    try {
                        editClient.putExtra("business_json", jsonObj.getJSONObject("Client").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivityForResult(editClient, BUSINESS_LAYOUT);
                } else if (v.getContentDescription().equals("add_notes")) {
                    showAddNoteDialog();
                }
            }

        } else if (v.getId() == R.id.txt_popup_add_contact) {
            Intent addClinetContact = new Intent(this, AddClientContactFormActivity.class);
            ClientContactBean contact = new ClientContactBean();
            try {
                contact.clientId = jsonObj.getJSONObject("Client").getString("id");
                addClinetContact.putExtra("client_name", jsonObj.getJSONObject("Client").getString("name"));
                contact.business_unit_name = jsonObj.getJSONObject("Client").getString("business_unit_name");
                contact.business_unit_id = jsonObj.getJSONObject("Client").getString("business_unit_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addClinetContact.putExtra("contact", contact);
            addClinetContact.putExtra("from", "0");
            startActivityForResult(addClinetContact, CONTACTS_LAYOUT);
        } else if (v.getId() == R.id.txt_popup_add_note) {
            Intent addNote = new Intent(ClientDetailsActivity.this, AddNoteActivity.class);
            addNote.putExtra("id", "" + clientId);
            addNote.putExtra("type", "add");
            addNote.putExtra("activity", "clientDetails");
            try {
                addNote.putExtra("business_unit_id", jsonObj.getJSONObject("Client").getString("business_unit_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivityForResult(addNote, BUSINESS_LAYOUT);


        } else if (v.getId() == R.id.itemDetails) {
            // Each drawer item closes the drawers, marks itself selected and rebuilds the section
            // area from the current jsonObj, without a new request.
            mDrawerLayout.closeDrawers();
            setActiveSelectedView(v.getId());
            setDataLayout("Business Information");
        } else if (v.getId() == R.id.itemHires) {
            mDrawerLayout.closeDrawers();
            setActiveSelectedView(v.getId());
            setDataLayout("Hires");

        } else if (v.getId() == R.id.itemContacts) {
            mDrawerLayout.closeDrawers();
            setActiveSelectedView(v.getId());
            // Contacts and notes share notesLayout, but each has its own list and refresh layout.
            // One is shown and the other hidden, and the scrollable section area is hidden.
            listView2.setVisibility(View.VISIBLE);
            swipeRefreshLayout2.setVisibility(View.VISIBLE);
            notesLayout.setVisibility(View.VISIBLE);
            contentScrollView.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            try {
                clientContactListBean = gson.fromJson(jsonObj.toString(), ClientContactListBean.class);

                setContacts3(clientContactListBean.clientContactBeanArrayList);

            } catch (Exception e) {
                e.printStackTrace();
                swipeRefreshLayout2.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);


            }
        } else if (v.getId() == R.id.itemDocuments) {
            mDrawerLayout.closeDrawers();
            setActiveSelectedView(v.getId());
            setDataLayout("Documents");
        } else if (v.getId() == R.id.itemRequirements) {
            mDrawerLayout.closeDrawers();
            setActiveSelectedView(v.getId());
            setDataLayout("Requirements");
        } else if (v.getId() == R.id.itemActivityLog) {
            mDrawerLayout.closeDrawers();
            setActiveSelectedView(v.getId());
            setActivityLog("Activities");
        } else if (v.getId() == R.id.itemSubmissionForm) {
            mDrawerLayout.closeDrawers();
            setActiveSelectedView(v.getId());
            setDataLayout("Client Submission Format");
        } else if (v.getId() == R.id.itemNotes) {
            mDrawerLayout.closeDrawers();
            setActiveSelectedView(v.getId());
            listview.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            notesLayout.setVisibility(View.VISIBLE);
            contentScrollView.setVisibility(View.GONE);

            listView2.setVisibility(View.GONE);
            swipeRefreshLayout2.setVisibility(View.GONE);
            try {

                // A missing ClientNote array is caught here, which hides the notes list and shows
                // the empty view.
                setNotes2(jsonObj.getJSONArray("ClientNote"));
            } catch (JSONException e) {
                e.printStackTrace();
                swipeRefreshLayout.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == 0) {
            Intent href = new Intent(this, WebViewActivity.class);
            String docPath = (String) v.getTag();
            href.putExtra("link", docPath);

            if (v.getContentDescription() != null) {
                if (v.getContentDescription().toString().equalsIgnoreCase("Document")) {
                    // The path is checked case-insensitively for ".png", ".jpg", ".gif" or "jpeg"
                    // anywhere in it, and a match opens as an image. For example,
                    // "files/report.PDF" matches none of them and opens with isDoc true.
                    if (docPath.toLowerCase().contains(".png") || docPath.toLowerCase().contains(".jpg") || docPath.toLowerCase().contains(".gif") || docPath.toLowerCase().contains("jpeg")) {
                        href.putExtra("isDoc", false);
                    } else {
                        href.putExtra("isDoc", true);
                    }

                    href.putExtra("title", "Document");
                } else if (v.getContentDescription().toString().contains("Contact") ||
                        v.getContentDescription().toString().contains("Number")) {
                    appDict.callIntent((String) v.getTag());
                    return;
                } else if (v.getContentDescription().toString().contains("Position Title")) {
                    String id = (String) v.getTag();
                    // A Position Title opens job details when the last cards built were
                    // requirements, and a placement when they were hires; with neither, nothing
                    // opens. Both check the connection first and show an alert when offline.
                    if (selectedTab.equalsIgnoreCase("requirements")) {
                        Intent i = new Intent(this, JobDetailsActivity.class);
                        i.putExtra("id", id);
                        i.putExtra("isReq", false);
                        if (talentHireApp.checkInternet()) {
                            startActivity(i);
                        } else {
                            appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                        }
                    } else if (selectedTab.equalsIgnoreCase("hires")) {
                        Intent i = new Intent(this, PlacementsDetailActivity.class);
                        i.putExtra("placement_id", id);
                        if (talentHireApp.checkInternet()) {
                            startActivity(i);
                        } else {
                            appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                        }
                    }
                    return;
                }
            } else {
                try {
                    href.putExtra("title", jsonObj.getJSONObject("Client").getString("name") + "'s WEBSITE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            startActivity(href);
        } else {
            // The remaining views are expandable headers from setExpandableLayout, whose tag is
            // their body. A tap toggles the body's visibility and mirrors it in the header's
            // selected state; a view with no tag is ignored.
            View expandableLayout = (View) v.getTag();
            if (expandableLayout != null) {
                if (expandableLayout.getVisibility() == View.VISIBLE) {
                    v.setSelected(false);
                    expandableLayout.setVisibility(View.GONE);
                } else {
                    v.setSelected(true);
                    expandableLayout.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    /**
     * Replaces the section area with a titled card listing the ClientActivity log grouped by day.
     * Each day entry holds a "date" and its own "log" array of items with a description and a
     * datetime.
     */
    public void setActivityLog(String title) {
        contentLayout.removeAllViewsInLayout();
        contentLayout.setVisibility(View.VISIBLE);
        notesLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.VISIBLE);
        boolean isEmpty = true;

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootLayout = inflater.inflate(R.layout.layout_expandable, null);
        TextView tv_title = (TextView) rootLayout.findViewById(R.id.expandable_title);
        tv_title.setText(title);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup layout = rootLayout.findViewById(R.id.expandable_body);
        if (jsonObj != null) {
            JSONArray jsonArray_ClientDocuments = null;
            try {
                jsonArray_ClientDocuments = jsonObj.getJSONObject("ClientActivity").getJSONArray("log");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The assignment inside the condition records whether the log is missing or empty. In
            // that case nothing is built, and "No Activities" is added afterwards.
            if (isEmpty = !(jsonArray_ClientDocuments != null && jsonArray_ClientDocuments.length() > 0)) {

            } else {
                for (int i = 0; i < jsonArray_ClientDocuments.length(); i++) {
                    View view = inflater.inflate(R.layout.job_detail_activity_layout, null);
                    ViewGroup itemLayout = view.findViewById(R.id.content_activity_log);
                    TextView tv_title_act = (TextView) view.findViewById(R.id.activity_log_title);
                    tv_title_act.setClickable(true);
                    ((ImageView) view.findViewById(R.id.imageActivityLog)).setVisibility(View.INVISIBLE);
                    // A malformed day entry is skipped; the remaining days are still shown
                    try {
                        tv_title_act.setText(jsonArray_ClientDocuments.getJSONObject(i).getString("date"));
                        int count = 0;
                        LinearLayout linearLayout = new LinearLayout(this);
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        for (int j = 0; j < jsonArray_ClientDocuments.getJSONObject(i).getJSONArray("log").length(); j++) {
                            View sub_activityLayout = inflater.inflate(R.layout.job_details_activity_log_details, null);
                            // Alternates row backgrounds within a day. Rows 0, 2, 4… are white,
                            // and odd rows get the fixed color given here. The counter restarts at
                            // zero for every day.
                            if (count % 2 == 0)
                                sub_activityLayout.setBackgroundColor(Color.WHITE);
                            else
                                sub_activityLayout.setBackgroundColor(0xFFfafafa);
                            sub_activityLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            TextView text_description = (TextView) sub_activityLayout.findViewById(R.id.text_act_log_desc);
                            TextView text_act_log_date = (TextView) sub_activityLayout.findViewById(R.id.text_act_log_date);

                            JSONObject subObj = jsonArray_ClientDocuments.getJSONObject(i).getJSONArray("log").getJSONObject(j);
                            text_description.setText(subObj.getString("description"));
                            text_act_log_date.setText(jsonArray_ClientDocuments.getJSONObject(i).getJSONArray("log").getJSONObject(j).getString("datetime"));
                            linearLayout.addView(sub_activityLayout);
                            count++;
                        }

                        itemLayout.addView(linearLayout);

                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        int px = (int) getResources().getDimension(R.dimen.margin_normal);

                        // Only the last day card gets a bottom margin; the others get top and side
                        // margins. Adjacent cards are therefore spaced by exactly one margin, and
                        // the list ends with one.
                        if (i == jsonArray_ClientDocuments.length() - 1) {
                            llp.setMargins(px, px, px, px);
                        } else {
                            llp.setMargins(px, px, px, 0);
                        }

                        layout.addView(view, llp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isEmpty) {
                layout.addView(appDict.getTextView("No Activities"));
            }
        }

        contentLayout.addView(rootLayout);

    }

    /**
     * Confirmation dialog for deleting a contact; the contact's name appears in the question. The
     * local dialog variable shadows the field of the same name.
     */
    public void showDeleteAlert(String name) {
        CustomizedDialog alertDialog;
        alertDialog = new CustomizedDialog(this, R.layout.popup_remove_job);
        TextView tv_details = (TextView) alertDialog.findViewById(R.id.text);
        TextView txt_DialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
        TextView btn_Dialog_done = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        TextView cancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
        txt_DialogHeader.setText("Delete Contact?");
        tv_details.setText("Do you want to delete " + name + "?");
        btn_Dialog_done.setText("Yes");
        cancel.setText("No");
        btn_Dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs whatever task the caller last stored in clientTask, which is the delete
                // request prepared just before this dialog opened.
                clientTask.execute();
                alertDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void setContactsLayout(ViewGroup layout, ArrayList<ClientContactBean> clientContactBeanArrayList) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (clientContactBeanArrayList.size() > 0) {
            for (int i = 0; i < clientContactBeanArrayList.size(); i++) {
                LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                try {
                    hashMap.put("Name", clientContactBeanArrayList.get(i).name + "," + clientContactBeanArrayList.get(i).id);
                    hashMap.put("Designation", clientContactBeanArrayList.get(i).designation);

                    StringBuilder builder = new StringBuilder();
                    if (!clientContactBeanArrayList.get(i).contactNo.equalsIgnoreCase("")) {
                        builder.append(clientContactBeanArrayList.get(i).contactNo);
                        if (clientContactBeanArrayList.get(i).ext != null
                                && !clientContactBeanArrayList.get(i).ext.equalsIgnoreCase("")) {
                            builder.append(" - ");
                            builder.append(clientContactBeanArrayList.get(i).ext);
                        }
                    }

                    hashMap.put("Office Number", builder.toString());

                    hashMap.put("Mobile Number", clientContactBeanArrayList.get(i).mobile);
                    hashMap.put("Email Address", clientContactBeanArrayList.get(i).email);

                    if (clientContactBeanArrayList.get(i).owner != null) {
                        hashMap.put("Owner", clientContactBeanArrayList.get(i).owner);
                    }
                    if (clientContactBeanArrayList.get(i).allowed_all_users.equals("1")) {
                        hashMap.put("Owner", "Access to all users");
                    }

                    hashMap.put("Primary Owner", clientContactBeanArrayList.get(i).primary_owner);
                    hashMap.put("Status", clientContactBeanArrayList.get(i).status);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ViewGroup l = (ViewGroup) inflater.inflate(R.layout.layout_with_edit_delete, null);
                if (i == 0)
                    l.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                View btn_edit = l.findViewById(R.id.btn_edit);
                View btn_delete = l.findViewById(R.id.btn_delete);

                try {
                    if (!talentHireApp.getLoginData().getClientAccess().getEditAccess().equals("0")) {
                        if (jsonObj.getJSONObject("Client").getInt("edit_access") == 1) {
                            btn_edit.setVisibility(View.VISIBLE);
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            btn_edit.setVisibility(View.GONE);
                            btn_delete.setVisibility(View.GONE);
                        }
                    } else {
                        btn_edit.setVisibility(View.GONE);
                        btn_delete.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                btn_edit.setTag(clientContactBeanArrayList.get(i));
                btn_delete.setTag(clientContactBeanArrayList.get(i));

                btn_edit.setOnClickListener(this);
                btn_delete.setOnClickListener(this);
                layout.addView(l);
                ViewGroup t = (ViewGroup) l.getChildAt(2);
                addRowsData(inflater, t, hashMap);
            }
        } else {
            TextView textView = appDict.getTextView("No Contacts");
            layout.addView(textView);
        }
    }

    /**
     * Posts the user, company and client id. The reply replaces jsonObj, refills the header and
     * reopens the section in viewToRefresh. Each call overwrites the shared parameters and
     * clientTask fields.
     */
    public void getClientDetails() {
        request = appDict.GET_CLIENT_DETAILS;
        parameters = new HashMap<>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        parameters.put("client_id", clientId);
        try {
            clientTask = new ClientTask(this, request, parameters, null);
            clientTask.setType("details");
            clientTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the list of note actions. The reply fills notesActionListBean, which the add-note
     * dialog's spinner reads, so that dialog needs this reply to have arrived.
     */
    public void getListActionNotes() {
        String url = appDict.GET_LIST_ACTION_NOTES;
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        try {

            clientTask = new ClientTask(this, url, parameters, null);
            clientTask.setType("notes_action_list");
            clientTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a new note. The empty id marks it as new, unlike the note editor's edit flow. The
     * "add_note" reply shows the server message and refetches details once the user presses OK.
     */
    public void addNote(String action_id, String note) {
        String url = appDict.SAVE_CLIENT_NOTES;
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        parameters.put("client_id", clientId);
        parameters.put("id", "");
        parameters.put("action_id", action_id);
        parameters.put("note", note);
        try {
            clientTask = new ClientTask(this, url, parameters, null);
            clientTask.setType("add_note");
            clientTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refetches details for the form that returned so the screen shows its changes. Only OK and
     * CANCELED results are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CONTACTS_LAYOUT) {
                getClientDetails();
                viewToRefresh = "contacts";
            }
            // An OK result for BUSINESS_LAYOUT passes both of its blocks. The first marks business
            // as the section to reopen; the second closes the drawers and also reloads the note
            // actions.
            if (requestCode == BUSINESS_LAYOUT) {
                getClientDetails();
                viewToRefresh = "business";
            }

            if (requestCode == BUSINESS_LAYOUT) {
                mDrawerLayout.closeDrawers();
                getListActionNotes();
                getClientDetails();
            }
            if (requestCode == NOTES_EDIT) {
                getListActionNotes();
                getClientDetails();
                viewToRefresh = "notes";

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A canceled client or note form, for example one left with the back button, still
            // refetches details and reopens business information.
            if (requestCode == BUSINESS_LAYOUT) {
                getClientDetails();
                viewToRefresh = "business";
            }
        }
    }

    /**
     * Reached when a new launch intent is delivered to this existing activity. It reloads for the
     * new client id but keeps viewToRefresh, so the section last requested is the one reopened.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent() in line with the newest launch, and the client
        // id is read again from it.
        setIntent(intent);
        clientId = intent.getStringExtra("id");
        getListActionNotes();
        getClientDetails();
    }

    /**
     * Builds one bordered card per document, with title, type and attachment. A JSONException in
     * any entry stops the loop, and setDataLayout's catch then appends the no-info text below the
     * cards already built.
     */
    public void setDocumentsLayout(ViewGroup layout, JSONArray jsonArray_ClientSubmissionFields) throws Exception {
        if (jsonArray_ClientSubmissionFields.length() > 0) {
            for (int i = 0; i < jsonArray_ClientSubmissionFields.length(); i++) {
                LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                JSONObject jsonObject = jsonArray_ClientSubmissionFields.getJSONObject(i);
                hashMap.put("Document Title", jsonObject.getString("document_title"));
                hashMap.put("Document Type", jsonObject.getString("document_type"));
                // The attachment is joined before original_attachment. drawLayoutWithBorder shows
                // the part before the first comma and links to the rest. For example, "a.pdf,"
                // shows "-" because the part after the comma is empty.
                hashMap.put("Attachment", jsonObject.getString("attachment") + "," + jsonObject.getString("original_attachment"));
                View view = drawLayoutWithBorder(hashMap, "");

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                int px = (int) getResources().getDimension(R.dimen.margin_normal);

                if (i == jsonArray_ClientSubmissionFields.length() - 1) {
                    llp.setMargins(px, px, px, px);
                } else {
                    llp.setMargins(px, px, px, 0);
                }

                layout.addView(view, llp);
            }
        } else {
            TextView textView = appDict.getTextView("No Documents");
            layout.addView(textView);
        }
    }

    /**
     * Builds the business card's rows in insertion order. Business Unit is included only when the
     * key is present. Every other key must exist, or the JSONException aborts the whole card.
     */
    private LinkedHashMap<String, String> getBusinessHashMap() throws JSONException {

        JSONObject jsonObject = jsonObj.getJSONObject("Client");
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("About Company", jsonObject.getString("about_company"));
        if (jsonObject.has("business_unit_name"))
            hashMap.put("Business Unit", jsonObject.getString("business_unit_name"));
        hashMap.put("Federal Id", jsonObject.getString("federal_id"));
        hashMap.put("Ownership", jsonObject.getString("ownership"));
        hashMap.put("Industry", jsonObject.getString("industry_exp"));
        hashMap.put("Contact Number", jsonObject.getString("contact_number"));
        hashMap.put("Fax", jsonObject.getString("fax"));
        hashMap.put("ZipCode", jsonObject.getString("zipcode"));
        hashMap.put("Category", jsonObject.getString("category"));
        hashMap.put("Client Lead", jsonObject.getString("client_lead"));
        hashMap.put("Required Documents", jsonObject.getString("required_documents_names"));
        hashMap.put("Primary Owner", jsonObject.getString("primary_owner"));
        hashMap.put("Display on Jobposting", jsonObject.getString("display_on_jobposting"));

        // Putting "Ownership" again keeps that row in its original position in the LinkedHashMap
        // and only replaces its value. With allowed_all_users 1 the row reads "Access to all
        // users"; with any value other than 0 or 1 it keeps the ownership text.
        int allowed = jsonObject.getInt("allowed_all_users");

        if (allowed == 0) {
            hashMap.put("Ownership", jsonObject.getString("ownership"));
        } else if (allowed == 1) {
            hashMap.put("Ownership", "Access to all users");
        }


        return hashMap;
    }

    /**
     * Each submission field name becomes a label whose value is "-". Duplicate names collapse into
     * one row, because map keys are unique.
     */
    private LinkedHashMap<String, String> getClientSubmissionFormat() throws JSONException {
        JSONArray jsonArray = jsonObj.getJSONArray("ClientSubmissionFields");
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            hashMap.put(jsonArray.getString(i), "-");
        }
        return hashMap;
    }

    /**
     * Builds one collapsible group for each key of the given object. Each key's value is an array
     * of records drawn as bordered cards inside a body that starts hidden. Keys are sorted with
     * String.compareTo, so uppercase letters sort before lowercase ones.
     */
    private void setExpandableLayout(ViewGroup layout, JSONObject jsonObject_map, String tab) throws JSONException {
        Iterator<String> keys_All = jsonObject_map.keys();

        List<String> keyList_All = new ArrayList<String>();
        while (keys_All.hasNext()) {
            String key = keys_All.next();
            keyList_All.add(key);
        }

        Collections.sort(keyList_All, new Comparator<String>() {
            public int compare(String a, String b) {
                return a.compareTo(b);
            }
        });

        for (Iterator<String> keys = keyList_All.iterator(); keys.hasNext(); ) {
            View view = inflater.inflate(R.layout.layout_expandable, null);
            TextView tv_title = (TextView) view.findViewById(R.id.expandable_title);
            String title = keys.next();
            // The padding values are raw pixels, not density-scaled units.
            tv_title.setPadding(20, 10, 10, 10);
            tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.accordian_expand_btn_bg, 0);
            tv_title.setOnClickListener(this);
            ViewGroup body = (ViewGroup) view.findViewById(R.id.expandable_body);
            // The body is stored as the header's tag, so onClick's last branch can toggle it.
            tv_title.setTag(body);
            body.setVisibility(View.GONE);
            layout.addView(appDict.getSpaceView(4));
            JSONArray jsonArray = jsonObject_map.getJSONArray(title);
            // The header text is the key followed by the record count; for example, key k with
            // three records gives "k ( 3 ) " before capitalising.
            tv_title.setText(AppDict.uppercaseFirstLetters(title + " ( " + jsonArray.length() + " ) "));
            String deleteId = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject;
                LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                jsonObject = jsonArray.getJSONObject(i);
                // Only "requirements" and "hires" fill the map. For any other tab it stays empty,
                // and drawLayoutWithBorder returns the no-info view for each record.
                if (tab.equalsIgnoreCase("requirements")) {
                    hashMap.put("Position Title", jsonObject.getString("position_title"));
                    hashMap.put("Hiring Manager", jsonObject.getString("hiring_manager"));
                    hashMap.put("City", jsonObject.getString("city"));
                    hashMap.put("State", jsonObject.getString("state"));
                    selectedTab = "requirements";
                    // deleteId is passed to drawLayoutWithBorder, which puts it in the Position
                    // Title link's tag: job_id for requirements and emp_id for hires.
                    deleteId = jsonObject.getString("job_id");

                } else if (tab.equalsIgnoreCase("hires")) {
                    selectedTab = "hires";
                    deleteId = jsonObject.getString("emp_id");
                    hashMap.put("Position Title", jsonObject.getString("position_title"));

                    hashMap.put("Applicant Name", jsonObject.getString("firstname") + " " + jsonObject.getString("lastname"));
                    hashMap.put("Submitted By", jsonObject.getString("submittedby_firstname") +
                            " " + jsonObject.getString("submittedby_lastname"));
                    hashMap.put("Joined On", jsonObject.getString("joined_on"));
                    hashMap.put("Bill Rate", jsonObject.getString("bill_rate"));
                    hashMap.put("Sell Rate", jsonObject.getString("sell_rate"));

                    hashMap.put("Margin", jsonObject.getString("bill_rate"));

                }
                View view_i;
                view_i = drawLayoutWithBorder(hashMap, deleteId);

                view.findViewById(R.id.expandable_title).setBackgroundResource(R.drawable.profile_itemborder);
                view_i.setBackgroundResource(R.drawable.rectangle_border);

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                int px = (int) getResources().getDimension(R.dimen.margin_normal);

                if (i == jsonArray.length() - 1) {
                    llp.setMargins(px, px, px, px);
                } else {
                    llp.setMargins(px, px, px, 0);
                }

                body.addView(view_i, llp);

            }

            LinearLayout.LayoutParams llp_parent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int px = (int) getResources().getDimension(R.dimen.margin_normal);

            // Only the last group gets a bottom margin, using the same spacing rule as the cards
            // inside each body.
            if (keys.hasNext()) {
                llp_parent.setMargins(px, px, px, 0);
            } else {
                llp_parent.setMargins(px, px, px, px);
            }

            layout.addView(view, llp_parent);
        }
    }

    /**
     * Clears the section area and adds one titled card whose body is filled according to the
     * title, compared case-insensitively. The card is attached before filling, so if a builder
     * throws, the rows built so far stay and the no-info text is appended. With a null jsonObj
     * only the no-info text appears.
     */
    private void setDataLayout(String title) {
        contentLayout.removeAllViewsInLayout();
        contentLayout.setVisibility(View.VISIBLE);
        notesLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.VISIBLE);
        View rootLayout = inflater.inflate(R.layout.layout_expandable, null);
        rootLayout.setLayoutParams(m_w_lp);
        TextView tv_title = (TextView) rootLayout.findViewById(R.id.expandable_title);
        tv_title.setText(title);
        ViewGroup layout = rootLayout.findViewById(R.id.expandable_body);

        View image = rootLayout.findViewById(R.id.expandable_image);

        contentLayout.addView(rootLayout);

        if (jsonObj != null) {
            try {
                if (title.equalsIgnoreCase("business information")) {
                    // Turns the header image into an edit button that opens the client form
                    // through onClick. It is shown only when the login's edit access is not "0".
                    image.setContentDescription("edit_business");
                    if (!talentHireApp.getLoginData().getClientAccess().getEditAccess().equals("0")) {
                        image.setVisibility(View.VISIBLE);
                    }
                    ((TextView) image).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_icon_h, 0);
                    ((TextView) image).setText("");
                    image.setBackground(getResources().getDrawable(R.drawable.edit_btn_bg_shapenew));
                    image.setOnClickListener(this);
                    layout.addView(drawLayoutWithBorder(getBusinessHashMap(), ""));
                } else if (title.equalsIgnoreCase("notes")) {
                    image.setContentDescription("add_notes");
                    if (!talentHireApp.getLoginData().getClientAccess().getEditAccess().equals("0")) {
                        image.setVisibility(View.GONE);
                    }
                    image.setOnClickListener(this);
                    if (jsonObj.getJSONObject("Client").getInt("add_access") == 1) {
                        image.setVisibility(View.GONE);
                    }
                    else
                    { image.setVisibility(View.GONE);}

                } else if (title.equalsIgnoreCase("client submission format")) {

                    layout.addView(drawLayoutWithBorder(getClientSubmissionFormat(), ""));
                } else if (title.equalsIgnoreCase("contacts")) {
                    image.setContentDescription("add_contact");
                    if (!talentHireApp.getLoginData().getClientAccess().getEditAccess().equals("0")) {
                        image.setVisibility(View.GONE);
                    }
                    image.setOnClickListener(this);
                    clientContactListBean = gson.fromJson(jsonObj.toString(), ClientContactListBean.class);
                    setContactsLayout(layout, clientContactListBean.clientContactBeanArrayList);
                } else if (title.equalsIgnoreCase("requirements")) {

                    // Requirements and Hires are JSON objects keyed by group name. An object with
                    // no keys builds no groups, and the body gets a border instead of the list
                    // color.
                    setExpandableLayout(layout, jsonObj.getJSONObject("Requirements"), title);
                    if (jsonObj.getJSONObject("Requirements").length() > 0) {
                        layout.setBackgroundColor(getResources().getColor(R.color.colorlistview));
                    } else {
                        layout.setBackground(getResources().getDrawable(R.drawable.rectangle_border));
                    }
                } else if (title.equalsIgnoreCase("hires")) {

                    setExpandableLayout(layout, jsonObj.getJSONObject("Hires"), title);
                    if (jsonObj.getJSONObject("Hires").length() > 0)
                        layout.setBackgroundColor(getResources().getColor(R.color.colorlistview));
                    else
                        layout.setBackground(getResources().getDrawable(R.drawable.rectangle_border));
                } else if (title.equalsIgnoreCase("documents")) {
                    setDocumentsLayout(layout, jsonObj.getJSONArray("ClientDocuments"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                layout.addView(appDict.getNoInfoTextView());
            }
        } else {
            layout.addView(appDict.getNoInfoTextView());
        }
    }

    /**
     * Turns an ordered map into a vertical list of label and value rows separated by lines; a null
     * or empty map returns the shared no-info view instead. Null or blank values show "-". Certain
     * keys turn the value into a link or a switch, checked in this order: website, Position Title,
     * Attachment, any key containing Number or Contact, then Display on Jobposting.
     */
    private View drawLayoutWithBorder(LinkedHashMap<String, String> hashMap, String id) throws JSONException {
        View view;
        if (hashMap != null && hashMap.size() > 0) {
            int index = 0;
            LinearLayout layout = new LinearLayout(this);
            view = layout;
            layout.setOrientation(LinearLayout.VERTICAL);
            for (String key : hashMap.keySet()) {

                View lView = inflater.inflate(R.layout.layout_job_application_row_item, null);
                lView.setLayoutParams(m_w_lp);
                TextView label_job_req_skills = (TextView) lView.findViewById(R.id.label_job_req_skills);
                TextView text_job_req_skills = (TextView) lView.findViewById(R.id.text_job_req_skills);

                SwitchCompat switchButton  = lView.findViewById(R.id.switchDisplay);

                label_job_req_skills.setText(AppDict.uppercaseFirstLetters(key));

                if (hashMap.get(key) == null || hashMap.get(key).trim().equals("")) {
                    text_job_req_skills.setText("-");
                } else {
                    text_job_req_skills.setText(hashMap.get(key));
                    if (key.equalsIgnoreCase("website")) {
                        text_job_req_skills.setTag(hashMap.get(key));
                        text_job_req_skills.setPaintFlags(text_job_req_skills.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        text_job_req_skills.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        // Id 0 routes taps into onClick's link branch. Website rows get no content
                        // description, so they open the web view titled with the client's website.
                        text_job_req_skills.setId(0);
                        text_job_req_skills.setOnClickListener(this);
                    } else if (key.equalsIgnoreCase("Position Title")) {
                        // The tag is the record id passed in, not the shown title; onClick opens
                        // the job or the placement with it.
                        text_job_req_skills.setTag(id);
                        text_job_req_skills.setContentDescription("Position Title");
                        text_job_req_skills.setPaintFlags(text_job_req_skills.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        text_job_req_skills.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        text_job_req_skills.setId(0);
                        text_job_req_skills.setOnClickListener(this);
                    } else if (key.equalsIgnoreCase("Attachment")) {
                        // "Attachment" values are "shown name,path"; the path is all after the first
                        // comma. Without a path the value is shown as "-".
                        String[] values = hashMap.get(key).split(",", 2);
                        if (values.length > 1 && !values[1].isEmpty()) {
                            text_job_req_skills.setText(values[0]);
                            text_job_req_skills.setContentDescription("Document");
                            text_job_req_skills.setTag(values[1]);
                            text_job_req_skills.setPaintFlags(text_job_req_skills.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            text_job_req_skills.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            text_job_req_skills.setId(0);
                            text_job_req_skills.setOnClickListener(this);
                        } else {
                            text_job_req_skills.setText("-");
                        }


                    } else if (key.contains("Number") || key.contains("Contact")) {
                        String text=hashMap.get(key);
                        text_job_req_skills.setText(text);
                        text_job_req_skills.setContentDescription("Contact");
                        text_job_req_skills.setTag(text);
                        text_job_req_skills.setPaintFlags(text_job_req_skills.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        text_job_req_skills.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        text_job_req_skills.setId(0);
                        text_job_req_skills.setOnClickListener(this);
                    }
                    else if (key.equalsIgnoreCase("Display on Jobposting")) {
                        switchButton.setVisibility(View.VISIBLE);
                        text_job_req_skills.setVisibility(View.GONE);
                        // The switch is checked only for "YES" in any case; every other value
                        // leaves it unchecked.
                        if (hashMap.get(key).equalsIgnoreCase("YES")) {
                            switchButton.setChecked(true);
                        } else {
                            switchButton.setChecked(false);
                        }

                        // The listener is attached after the initial state is set, so building the
                        // row posts nothing. Each user toggle posts status 1 or 0, and the reply
                        // shows the server message and refetches details, which rebuilds this row.
                        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean switchResponse) {
                                String url = appDict.CLIENT_DISPLAY_ON_JOBPOSTING;
                                parameters = new HashMap<>();
                                parameters.put("user_id", talentHireApp.getUserId_2());
                                parameters.put("company_id", talentHireApp.getCompanyId());
                                parameters.put("client_id", clientId);
                                if(switchResponse)
                                    parameters.put("jobposting_status", "1");
                                else
                                    parameters.put("jobposting_status", "0");
                                try {
                                    clientTask = new ClientTask(ClientDetailsActivity.this, url, parameters, null);
                                    clientTask.setType("switch Response");
                                    clientTask.execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                }
                layout.addView(lView);
                // A separator follows every row except the last, and index counts rows in key
                // order.
                if (index != hashMap.size() - 1) {
                    View hr = new View(this);
                    hr.setBackgroundResource(R.drawable.details_h_line);
                    layout.addView(hr);
                }

                index++;
            }
        } else {
            TextView textView = appDict.getNoInfoTextView();
            view = textView;

        }

        return view;

    }

    /**
     * Fills the header from the Client object. A JSON error stops the remaining fields, but the
     * name is read first and is set after the try, so it still shows whenever it was read.
     */
    private void setDetails() {
        TextView clientName = (TextView) findViewById(R.id.clientName);
        TextView clientAddress = (TextView) findViewById(R.id.clientAddress);
        TextView clientCountry = (TextView) findViewById(R.id.clientCountry);
        TextView profile_status = (TextView) findViewById(R.id.profile_status);
        profile_status.setVisibility(View.VISIBLE);
        TextView clientStatus = (TextView) findViewById(R.id.clientStatus);
        String name = null;
        try {
            name = jsonObj.getJSONObject("Client").getString("name");
            clientAddress.setText(jsonObj.getJSONObject("Client").getString("address"));
            List<String> temp = new ArrayList<String>();
            if (!TextUtils.isEmpty(jsonObj.getJSONObject("Client").getString("city")))
                temp.add(jsonObj.getJSONObject("Client").getString("city"));
            if (!TextUtils.isEmpty(jsonObj.getJSONObject("Client").getString("state")))
                temp.add(jsonObj.getJSONObject("Client").getString("state"));
            if (!TextUtils.isEmpty(jsonObj.getJSONObject("Client").getString("country")))
                temp.add(jsonObj.getJSONObject("Client").getString("country"));
            // Empty parts are skipped before joining. For example, a city "A", an empty state and
            // a country "C" give "A,C".
            clientCountry.setText(TextUtils.join(",", temp));

            clientWebsiteTV.setText(jsonObj.getJSONObject("Client").getString("website"));
            websitePath = jsonObj.getJSONObject("Client").getString("website");

            clientStatus.setText(jsonObj.getJSONObject("Client").getString("status"));
            profile_status.setText(jsonObj.getJSONObject("Client").getString("status"));

            // Active, Inactive and Archive each get their own fixed color, and any other status
            // gets a fourth.
            if (jsonObj.getJSONObject("Client").getString("status").equalsIgnoreCase("Active")) {
                profile_status.setTextColor(Color.parseColor("#48bf00"));
            } else if (jsonObj.getJSONObject("Client").getString("status").equalsIgnoreCase("Inactive")) {
                profile_status.setTextColor(Color.parseColor("#ff4b13"));
            } else if (jsonObj.getJSONObject("Client").getString("status").equalsIgnoreCase("Archive")) {
                profile_status.setTextColor(Color.parseColor("#ffb016"));
            } else {
                profile_status.setTextColor(Color.parseColor("#b259c2"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        clientName.setText(name);

    }

    /**
     * Reuses the disqualify popup layout with relabelled texts to add a note. The spinner is built
     * from notesActionListBean.action, so the action list reply must have arrived before the
     * dialog opens.
     */
    public void showAddNoteDialog() {
        final CustomizedDialog alertDialog;
        alertDialog = new CustomizedDialog(this, R.layout.popup_disqualify);
        TextView tv_details = (TextView) alertDialog.findViewById(R.id.txt_disqualify);
        TextView label = (TextView) alertDialog.findViewById(R.id.txt_rejection);
        final Spinner spiner_reason = (Spinner) alertDialog.findViewById(R.id.spiner_reason);
        TextView label_comments = (TextView) alertDialog.findViewById(R.id.label_comments);
        final EditText txt_comments = (EditText) alertDialog.findViewById(R.id.txt_comments);
        TextView btn_done = (TextView) alertDialog.findViewById(R.id.btn_disqualify);
        TextView btn_cancel = (TextView) alertDialog.findViewById(R.id.btn_disqualifycancel);


        spiner_reason.setAdapter(new SubmissionSpinnerAdapter(ClientDetailsActivity.this, android.R.layout.simple_expandable_list_item_1, notesActionListBean.action, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean));

        tv_details.setText("Add Note");
        label.setText("Action");
        label_comments.setText("Note");
        txt_comments.setGravity(Gravity.TOP);
        btn_done.setText("Save");
        btn_cancel.setText("Cancel");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_disqualify:
                        // Position 0 counts as no action chosen, and position p maps to action
                        // p-1. For example, picking position 2 sends the key of the second action.
                        if (spiner_reason.getSelectedItemPosition() > 0) {
                        if (!txt_comments.getText().toString().trim().equals("")) {
                            {
                                addNote(notesActionListBean.action.get(spiner_reason.getSelectedItemPosition() - 1).key, txt_comments.getText().toString().trim());
                                alertDialog.cancel();
                            }

                        } else {
                            // A blank note marks the field with an error and leaves the dialog
                            // open.
                            txt_comments.setError("Required");

                        }
                        }
                        else{
                            appDict.showAlert(ClientDetailsActivity.this, "Alert", "Select Action value");
                        }
                        break;
                    case R.id.btn_disqualifycancel:
                        alertDialog.cancel();
                        break;
                }
            }
        };
        btn_done.setOnClickListener(listener);
        btn_cancel.setOnClickListener(listener);
        alertDialog.show();
    }

    private void setNotes(ViewGroup layout, JSONArray jsonArray) throws JSONException {
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject note = jsonArray.getJSONObject(i);
                View lView = inflater.inflate(R.layout.layout_profile_comment, null);
                lView.setLayoutParams(m_w_lp);
                if (i == jsonArray.length() - 1) {
                    lView.setBackgroundResource(0);
                }
                ImageView v_userProfileImage = (ImageView) lView.findViewById(R.id.comment_profileImage);

                ((View) v_userProfileImage.getParent()).getLayoutParams().width = 1;

                TextView comment_text = (TextView) lView.findViewById(R.id.comment_text);
                TextView comment_author = (TextView) lView.findViewById(R.id.comment_author);
                TextView comment_time = (TextView) lView.findViewById(R.id.comment_time);

                View v_comment_reply = lView.findViewById(R.id.comment_reply);

                v_comment_reply.setVisibility(View.GONE);

                comment_text.setText(note.getString("note") + "\nAction - " + note.getString("action_name"));
                comment_author.setText("-" + note.getString("author"));
                comment_time.setText(note.getString("date_added"));
                layout.addView(lView);
            }

        } else {
            TextView textView = appDict.getTextView("No Notes");
            layout.addView(textView);
        }
    }

    /**
     * Rebuilds the note beans from the ClientNote array and binds a new NotesAdapter, hiding the
     * search box. notesBeanArrayList is reused, so it is cleared first; otherwise notes would be
     * duplicated on every refresh.
     */
    private void setNotes2(JSONArray jsonArray) throws JSONException {

        notesBeanArrayList.clear();
        expandable_title.setText("Notes");
        expandable_body.setBackgroundResource(R.drawable.rectangle_border_new);
        searchLayout.setVisibility(View.GONE);
        if (jsonArray != null && jsonArray.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NotesBean notesBean = new NotesBean();
                notesBean.setId(jsonObject.getString("id"));
                notesBean.setComments(jsonObject.getString("note") + "\nAction - " + jsonObject.getString("action_name"));
                notesBean.setCreated(jsonObject.getString("date_added"));
                notesBean.setFullName(jsonObject.getString("author"));
                notesBean.setProfileImagePath(jsonObject.getString("profile_image"));
                notesBeanArrayList.add(notesBean);
            }

            // The swipe action area is a third of the screen width; on a 1080-pixel-wide screen
            // that is 360 pixels.
            listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 3);

            adapter = new NotesAdapter(this, listview.getRightViewWidth(), notesBeanArrayList, rightLayoutClickListener);
            adapter.IsTag(false);
            // Load-more and scroll listeners are removed because the whole list comes in the
            // details reply, with no paging.
            listview.setOnLoadMoreListener(null);
            listview.setOnScrollListener(null);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listview.setClickable(false);

        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the given contacts to a new ContactsAdapter and shows the search box. The field's old
     * list is cleared before the new one is stored, so callers must pass a different list object,
     * or the list they pass would be emptied.
     */
    private void setContacts3(ArrayList<ClientContactBean> jsonArray) {

        notesBeanArrayList.clear();
        expandable_title.setText("");
        expandable_body.setBackgroundResource(0);
        rl_Title.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        listView2.setBackgroundColor(Color.TRANSPARENT);
        clientContactBeanArrayList1.clear();
        if (jsonArray != null && jsonArray.size() > 0) {
            swipeRefreshLayout2.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            clientContactBeanArrayList1 = jsonArray;


            listView2.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 3);

            // The adapter also receives jsonObj, so rebinding after a details reply gives it the
            // current client data.
            adapterContacts = new ContactsAdapter(this, listView2.getRightViewWidth(), clientContactBeanArrayList1, rightLayoutClickListenerContact, jsonObj);
            adapterContacts.IsTag(false);
            listView2.setOnLoadMoreListener(null);
            listView2.setOnScrollListener(null);
            listView2.setAdapter(adapterContacts);
            adapterContacts.notifyDataSetChanged();

            listView2.setClickable(true);
            // Row clicks read the row the adapter shows, which a search may have filtered.
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    try {
                        Intent addClinetContact = new Intent(ClientDetailsActivity.this, AddClientContactFormActivity.class);
                        clientContactListBean = gson.fromJson(jsonObj.toString(), ClientContactListBean.class);
                        ClientContactBean contact = (ClientContactBean) adapterView.getItemAtPosition(position);
                        try {
                            contact.clientId = jsonObj.getJSONObject("Client").getString("id");
                            addClinetContact.putExtra("client_name", jsonObj.getJSONObject("Client").getString("name"));
                            contact.business_unit_name = jsonObj.getJSONObject("Client").getString("business_unit_name");
                            contact.business_unit_id = jsonObj.getJSONObject("Client").getString("business_unit_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        addClinetContact.putExtra("contact", contact);
                        // A row tap is the only contact form launch that sends "from" as "1".
                        addClinetContact.putExtra("from", "1");
                        startActivityForResult(addClinetContact, CONTACTS_LAYOUT);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } else {

            swipeRefreshLayout2.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    public void addRowsData(LayoutInflater inflater, ViewGroup layout, LinkedHashMap<String, String> hashMap) {
        int index = 0;
        for (String key : hashMap.keySet()) {

            View lView = inflater.inflate(R.layout.layout_job_application_row_item, null);
            lView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TalentHireTextViewNormal label_job_req_skills = (TalentHireTextViewNormal) lView.findViewById(R.id.label_job_req_skills);
            TalentHireTextViewNormal text_job_req_skills = (TalentHireTextViewNormal) lView.findViewById(R.id.text_job_req_skills);
            label_job_req_skills.setText(key);

            try {
                if (key.equals("Name")) {
                    String[] split = hashMap.get(key).split(",");
                    if (split.length > 1) {
                        text_job_req_skills.setText(split[0]);
                    }
                } else if (key.contains("Number") && !hashMap.get(key).equals("N/A") && !TextUtils.isEmpty(hashMap.get(key))) {
                    final String value = hashMap.get(key);
                    text_job_req_skills.setText(value);
                    text_job_req_skills.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    text_job_req_skills.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    text_job_req_skills.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appDict.callIntent(value);
                        }
                    });

                } else if (key.contains("Email") && !hashMap.get(key).equals("N/A") && !TextUtils.isEmpty(hashMap.get(key))) {
                    final String value = hashMap.get(key);
                    text_job_req_skills.setText(value);
                    text_job_req_skills.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    text_job_req_skills.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    text_job_req_skills.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appDict.sendEmail(value);
                        }
                    });
                } else
                    text_job_req_skills.setText(hashMap.get(key));
            } catch (Exception e) {
                e.printStackTrace();
            }

            layout.addView(lView);

            if (index != hashMap.size() - 1) {
                View hr = new View(this);
                hr.setBackgroundResource(R.drawable.details_h_line);
                layout.addView(hr);
            }
            index++;
        }
    }

    // To show alert
    public void showMessage(String message) {

        // Shows the message in a one-button dialog stored in the alertDialog field, so the OK
        // listener can dismiss it. Each call replaces the field with a new dialog.
        alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
        TextView txt_DialogComments = (TextView) alertDialog.findViewById(R.id.label_tags);
        txt_DialogComments.setText(message);

        TextView btn_Dialog_done = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        btn_Dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Request task whose reply handling depends on a type string. setType must be called before
     * execute, because onPostExecute compares taskType against fixed names. Replies of any other
     * type are parsed and then ignored.
     */
    class ClientTask extends TalentHireTaskNew {

        private String taskType;


        public ClientTask(Context context, String requestString, HashMap<String, String> params, ArrayList<FileDetailsBean> arrayList) {
            super(context, requestString, params, arrayList);

        }

        public void setType(String taskType) {
            this.taskType = taskType;
        }

        @Override
        protected void onPostExecute(String string) {
            // Each reply must be a JSON object; a reply that fails to parse is caught, and nothing
            // on screen changes.
            super.onPostExecute(string);
            try {
                // Only a "details" response replaces the shared jsonObj. The tab handlers, the
                // edit intents and the contacts adapter all read that shared object; other
                // responses are read from this local copy.
                JSONObject jsonObj = new JSONObject(string);
                if (taskType.equals("details")) {
                    ClientDetailsActivity.this.jsonObj = jsonObj;
                    setDetails();
                    // Reopens the section by calling onClick with the drawer item's view, so the
                    // same path as a user tap runs, including marking that item selected.
                    if (viewToRefresh.equals("contacts"))
                        onClick(findViewById(R.id.itemContacts));
                    else if (viewToRefresh.equals("business"))
                        onClick(findViewById(R.id.itemDetails));
                    else if (viewToRefresh.equals("notes"))
                        onClick(findViewById(R.id.itemNotes));

                    // The client's add_access flag shows or hides both popup add entries,
                    // replacing the login-based setting made in initiateScreen.
                    if (jsonObj.getJSONObject("Client").getInt("add_access") == 1) {
                        addContact.setVisibility(View.VISIBLE);
                        addNotes.setVisibility(View.VISIBLE);
                    } else {
                        addContact.setVisibility(View.GONE);
                        addNotes.setVisibility(View.GONE);
                    }

                } else if (taskType.equals("delete")) {
                    // A status of "1" means the contact was removed, and details are refetched;
                    // otherwise the server's message is shown.
                    if (jsonObj.getString("status").equals("1")) {
                        getClientDetails();
                    } else {
                        appDict.showAlert(ClientDetailsActivity.this, "Remove Client Contact", jsonObj.getString("msg"));
                    }

                } else if (taskType.equals("notes_action_list")) {
                    // Gson maps the reply's "action" array onto the SimpleDataBean list read by
                    // the add-note spinner.
                    notesActionListBean = gson.fromJson(jsonObj.toString(), NotesActionListBean.class);

                } else if (taskType.equals("add_note")) {
                    // Shows the server's message, and details are refetched only when the user
                    // presses OK, with notes as the section to reopen.
                    final CustomizedDialog alertDialog = new CustomizedDialog(ClientDetailsActivity.this, R.layout.popup_msg);
                    alertDialog.show();
                    txtDialogComments = (TextView) alertDialog.findViewById(R.id.label_tags);
                    txtDialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
                    txtDialogHeader.setVisibility(View.VISIBLE);
                    txtDialogHeader.setText("Alert");
                    txtDialogComments.setText(jsonObj.getString("msg"));
                    btnDialogOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);

                    alertDialog.show();

                    btnDialogOk.setOnClickListener(

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getClientDetails();
                                    viewToRefresh = "notes";
                                    alertDialog.dismiss();

                                }

                            }


                    );
                } else if (taskType.equals("switch Response")) {

                    // The message sits under "jobposting_status". The refetch rebuilds the
                    // business card, so the switch shows the stored state.
                    showMessage(jsonObj.getJSONObject("jobposting_status").getString("msg"));
                    getClientDetails();

                } else if (taskType.equals("delete Note")) {
                    // The message sits under "ClientNote". The refetch reopens the notes section
                    // because viewToRefresh is set to notes.
                    showMessage(jsonObj.getJSONObject("ClientNote").getString("msg"));
                    getClientDetails();
                    viewToRefresh = "notes";

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Gson target for the note-actions reply. The field name action matches the reply's JSON key.
     */
    public class NotesActionListBean implements Serializable {
        public List<SimpleDataBean> action;
    }

    /**
     * Null until the note-actions reply arrives.
     */
    NotesActionListBean notesActionListBean;

    /**
     * Gson target used to pull the ClientContactDetails array out of the full details reply. All
     * other keys of that reply are ignored.
     */
    public class ClientContactListBean {
        @SerializedName("ClientContactDetails")
        ArrayList<ClientContactBean> clientContactBeanArrayList;

        @Override
        public String toString() {
            return "ClientContactListBean{" +
                    "clientContactBeanArrayList=" + clientContactBeanArrayList +
                    '}';
        }
    }

    private void loadContacts(String keyword) {
        parameters = new HashMap<>();
        parameters.put("keyword", keyword);
        try {
            loadData(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData(final HashMap<String, String> parameters) {
        Call<ResponseBody> contactSearch = RetrofitRestClientNew.getRetrofitApi().getContactSearch(talentHireApp.getApiKey() + "/clientcontacts/" + clientId + "/", parameters);
        contactSearch.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseBody = response.body().string();
                    JSONArray jsonArray = new JSONArray(responseBody);
                    ArrayList<ClientContactBean> clientContactBeanArrayList1 = new ArrayList<>();

                    if (response.isSuccessful()) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            clientContactBean = gson.fromJson(jsonObject.toString(), ClientContactBean.class);
                            clientContactBeanArrayList1.add(clientContactBean);
                        }
                    }
                    setContacts3(clientContactBeanArrayList1);

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ClientDetailsActivity.this, "Talent Hire", "Error while fetching data!");

                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(ClientDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });

    }

}
