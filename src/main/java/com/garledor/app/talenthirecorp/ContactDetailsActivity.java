/*
 * Shows one client contact, chosen by the "contact_id" intent extra, and manages that contact's
 * notes. onCreate starts two background requests through the inner ClientTask: one fills
 * notesActionListBean with the note actions, the other stores the contact and client details in
 * jsonObj. When a details reply arrives, onPostExecute fills the header text views and, depending
 * on viewToRefresh, replays a click on the contact or notes drawer item so the visible section is
 * rebuilt from the new reply. Notes are added, edited and deleted through AddNoteActivity, an
 * in-page dialog or a delete request, and each path asks for the details again so the notes list
 * reflects the server. Every request reuses the clientTask field, and some reuse parameters, so
 * both only describe the most recent request.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactDetailsActivity extends BaseActivity implements View.OnClickListener {

    ImageView actionBarHomeBtn;
    TextView addNoteBtn;
    TextView clientName;
    TextView clientAddress;
    TextView clientCountry;
    TextView clientWebsite;
    TextView clientStatus;
    /**
     * Notes list with a swipe-revealed right panel; setNotesNew sets that panel to half the screen
     * width, and rightLayoutClickListener closes it after an option is tapped.
     */
    SwipeListView2 listview;
    View empty;
    TextView title;
    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;
    NavigationView navigationView;
    LinearLayout.LayoutParams m_w_lp;
    AppDict appDict;
    ClientTask clientTask;
    HashMap<String, String> parameters;
    String request;
    SwipeRefreshLayout swipeRefreshLayout;
    NotesActionListBean notesActionListBean;
    LayoutInflater inflater;
    ViewGroup contentLayout;
    ViewGroup notesLayout;
    View contentScrollView;
    TalentHireApplication talentHireApp;
    String contactId;
    /**
     * Latest "details" reply, null until the first one arrives; onClick, setDataLayout, both
     * hash-map builders and the edit handler all read from it, so they always see the newest
     * reply.
     */
    JSONObject jsonObj;
    /**
     * Chooses which drawer item onPostExecute replays after a details reply; it starts at
     * "client_contact", and the edit result and the add-note OK button switch it to "notes", which
     * nothing in this class switches back.
     */
    String viewToRefresh = "client_contact";

    /**
     * Id of the drawer item selected last, kept so the next selection can clear its selected
     * state; 0 before any selection.
     */
    int mInActiveViewId;


    /**
     * Request codes passed to AddNoteActivity; onActivityResult tells a new note from an edited
     * one by these values.
     */
    private static final int NOTES = 4;
    private static final int NOTES_EDIT = 5;

    /**
     * Reused list backing the notes adapter; setNotesNew clears it before refilling so repeated
     * replies never duplicate rows.
     */
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<>();
    NotesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);
        contactId = getIntent().getStringExtra("contact_id");
        setContentView(R.layout.activity_client_details);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar = (Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarHomeBtn.setOnClickListener(this);

        /** left menu strart**/
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // Keeps the end-side drawer closed and unopenable by swipe; only the start-side drawer is
        // toggled in this class.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                GravityCompat.END);

        View headerView = LayoutInflater.from(this).inflate(R.layout.menu_client_contact_detail, null, false);

        navigationView.addView(headerView);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_w_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout = (ViewGroup) findViewById(R.id.contentLayout);
        talentHireApp = (TalentHireApplication) getApplication();
        title = (TextView) findViewById(R.id.txt_Title_app);
        title.setText("Client Contact Details");

        clientName = (TextView) findViewById(R.id.clientName);
        clientAddress = (TextView) findViewById(R.id.clientAddress);
        clientCountry = (TextView) findViewById(R.id.clientCountry);
        clientWebsite = (TextView) findViewById(R.id.clientWebsite);
        clientStatus = (TextView) findViewById(R.id.clientStatus);
        addNoteBtn = (TextView) findViewById(R.id.expandable_image);
        // This button has its own listener, so its clicks never reach the expandable_image case in
        // onClick; the result comes back to onActivityResult under NOTES.
        addNoteBtn.setVisibility(View.VISIBLE);
        addNoteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactDetailsActivity.this, AddNoteActivity.class);
                // String concatenation turns a missing contact id into the text "null" rather than
                // a null extra.
                intent.putExtra("id", "" + contactId);
                intent.putExtra("type", "add");
                intent.putExtra("activity", "contactDetailsActivity");
                startActivityForResult(intent, NOTES);
            }
        });
        empty = findViewById(R.id.empty);
        notesLayout = (ViewGroup) findViewById(R.id.notes_layout);
        listview = (SwipeListView2) findViewById(R.id.list_notes);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes);
        contentScrollView = findViewById(R.id.contentScrollView);
        listview.setEmptyView(null);
        // Both requests run at once and share clientTask. jsonObj holds only the latest details
        // reply.
        getListActionNotes();
        getClientContactDetails();
    }

    public void leftMenuClicked() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_actionBack:
                onBackPressed();
                break;
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
            case 0:
                // Views with id 0 are hyperlink rows opened in the web view
                Intent intent = new Intent(this, WebViewActivity.class);
                String profLink = (String) view.getTag();
                intent.putExtra("link", profLink);
                // Website rows from drawLayoutWithBorder carry no content description, so they
                // take the else branch and get their title from the client name; a non-null
                // description other than "Document" adds no title at all.
                if (view.getContentDescription() != null) {
                    if (view.getContentDescription().toString().equalsIgnoreCase("Document")) {
                        // Image links open as non-documents; for example "scan.JPG" lowercases to
                        // contain ".jpg" and sets isDoc false, while "cv.pdf" sets it true. The
                        // last check has no dot, so any link containing "jpeg" counts.
                        if (profLink.toLowerCase().contains(".png") || profLink.toLowerCase().contains(".jpg") || profLink.toLowerCase().contains(".gif") || profLink.toLowerCase().contains("jpeg"))
                            intent.putExtra("isDoc", false);
                        else
                            intent.putExtra("isDoc", true);
                        intent.putExtra("title", "Document");
                    }
                } else {
                    try {
                        // This reads jsonObj, which holds the most recent details reply. If that
                        // lacks the client details, getJSONObject throws and the web view opens
                        // with no title.
                        intent.putExtra("title", jsonObj.getJSONObject("ClientDetails").getString("client_name") + "'s WEBSITE");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                startActivity(intent);
                break;
            // Rebuilds the contact section from the current jsonObj; before any details reply that
            // section shows the no-info text instead.
            case R.id.itemContactDetails:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(view.getId());
                setDataLayout("CLIENT CONTACT");
                break;
            case R.id.itemNotes:
                mDrawerLayout.closeDrawers();
                setActiveSelectedView(view.getId());
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                try {
                    // If "ClientContactNotes" is missing (for example before the details reply
                    // arrives), the list is hidden and the empty view is shown.
                    setNotesNew(jsonObj != null ? jsonObj.getJSONArray("ClientContactNotes") : null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
                break;
            // Reached only by the header image that setDataLayout tags "add_notes"; other views
            // sharing this id are filtered out by the content description check.
            case R.id.expandable_image:
                if (view.getContentDescription() != null && view.getContentDescription().equals("add_notes")) {
                    showAddNoteDialog();
                }
                break;

        }

    }


    /**
     * One-button message dialog; used to show the server's reply after a note is deleted.
     */
    public void showMessage(String message) {
        final CustomizedDialog alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
        TextView tags = (TextView) alertDialog.findViewById(R.id.label_tags);

        tags.setText(message);
        TextView okBtn = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Writes the shared request and parameters fields before starting; the reply is handled under
     * type "details", and a failure to build or start the task is only printed, so the screen
     * keeps its old data.
     */
    public void getClientContactDetails() {
        request = appDict.GET_CLIENT_CONTACT_DETAILS;
        parameters = new HashMap<String, String>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        parameters.put("contact_id", contactId);

        try {
            clientTask = new ClientTask(this, request, parameters, null);
            clientTask.setType("details");
            clientTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its reply is parsed into notesActionListBean, which showAddNoteDialog reads to fill the
     * action spinner, so this list must arrive before that dialog opens.
     */
    public void getListActionNotes() {
        String req = appDict.GET_LIST_ACTION_NOTES;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        try {
            clientTask = new ClientTask(this, req, params, null);
            clientTask.setType("notes_action_list");
            clientTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * actionId is the key of the action picked in the dialog spinner; the server reply is handled
     * under type "add_note".
     */
    public void addNote(String actionId, String note) {
        String req = appDict.SAVE_CLIENT_CONTACT_NOTES;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("contact_id", contactId);
        params.put("action_id", actionId);
        params.put("note", note);
        try {
            clientTask = new ClientTask(this, req, params, null);
            clientTask.setType("add_note");
            clientTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the selected state of the previously chosen drawer item, if any, then selects the new
     * one and remembers its id.
     */
    public void setActiveSelectedView(int viewId) {
        View activeView = findViewById(viewId);
        View inActiveView = findViewById(mInActiveViewId);

        if (inActiveView != null) {
            inActiveView.setSelected(false);
        }
        activeView.setSelected(true);
        mInActiveViewId = viewId;
    }

    /**
     * Replaces the content area with one expandable section titled by tag, filled from jsonObj
     * according to that tag, and hides the notes list so only the scroll view shows.
     */
    private void setDataLayout(String tag) {
        contentLayout.removeAllViewsInLayout();
        contentLayout.setVisibility(View.VISIBLE);
        notesLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.VISIBLE);
        contentLayout.removeAllViewsInLayout();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        expandable.setLayoutParams(m_w_lp);
        TextView expTitleView = (TextView) expandable.findViewById(R.id.expandable_title);
        expTitleView.setText(tag);
        ViewGroup expBody = (ViewGroup) expandable.findViewById(R.id.expandable_body);
        View postView = expandable.findViewById(R.id.expandable_image);

        // With no reply yet, or when a required key is missing, the section gets the no-info text;
        // for notes, rows added before the failing entry stay above that text.
        if (jsonObj != null) {
            try {
                if (tag.equalsIgnoreCase("CLIENT CONTACT")) {
                    expBody.setPadding(0, 0, 0, 0);
                    drawLayoutWithBorder(expBody, getClientContactHashMap());

                } else if (tag.equalsIgnoreCase("CLIENT DETAILS")) {
                    expBody.setPadding(0, 0, 0, 0);
                    drawLayoutWithBorder(expBody, getClientDetailsHashMap());

                } else if (tag.equalsIgnoreCase("NOTES")) {
                    postView.setContentDescription("add_notes");
                    // The add-note image in the section header is shown only when the logged-in
                    // user's client edit access is not "0".
                    if (!talentHireApp.getLoginData().getClientAccess().getEditAccess().equals("0")) {
                        postView.setVisibility(View.VISIBLE);
                    }
                    postView.setOnClickListener(this);
                    setNotes(expBody, jsonObj.getJSONArray("ClientContactNotes"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                expBody.addView(appDict.getNoInfoTextView());
            }
        } else {

            expBody.addView(appDict.getNoInfoTextView());
        }

        contentLayout.addView(expandable);

    }

    /**
     * Builds the contact rows in display order, since a LinkedHashMap keeps insertion order. Any
     * missing key makes getString throw, and setDataLayout then shows the no-info text.
     */
    private LinkedHashMap<String, String> getClientContactHashMap() throws JSONException {
        JSONObject clientContact = jsonObj.getJSONObject("ClientContact");
        LinkedHashMap<String, String> hashmap = new LinkedHashMap<>();
        hashmap.put("Contact Person", clientContact.getString("contact_person"));
        hashmap.put("Designation", clientContact.getString("designation"));
        // Office number "555" with extension "12" becomes "555-12"; a blank or whitespace
        // extension leaves just "555".
        if (!clientContact.getString("extension").trim().equals("")) {
            hashmap.put("Office Number", clientContact.getString("office_number") + "-" + clientContact.getString("extension"));
        } else {
            hashmap.put("Office Number", clientContact.getString("office_number"));
        }
        hashmap.put("Mobile Number", clientContact.getString("mobile_number"));
        hashmap.put("Email", clientContact.getString("email_id"));
        hashmap.put("Owner", clientContact.getString("owner"));
        return hashmap;
    }

    /**
     * Client rows in display order; the "Website" key matches the case-insensitive "website" check
     * in drawLayoutWithBorder, which turns that row into a link.
     */
    private LinkedHashMap<String, String> getClientDetailsHashMap() throws JSONException {
        JSONObject clientDetails = jsonObj.getJSONObject("ClientDetails");
        LinkedHashMap<String, String> hashmap = new LinkedHashMap<>();
        hashmap.put("Client Name", clientDetails.getString("client_name"));
        hashmap.put("Address", clientDetails.getString("address"));
        hashmap.put("City", clientDetails.getString("city"));
        hashmap.put("State", clientDetails.getString("state"));
        hashmap.put("Country", clientDetails.getString("country"));
        hashmap.put("Zipcode", clientDetails.getString("zipcode"));
        hashmap.put("Status", clientDetails.getString("status"));
        hashmap.put("Website", clientDetails.getString("website"));

        return hashmap;
    }

    /**
     * Draws each map entry as a label/value row inside one bordered vertical layout, putting a
     * divider between rows but not after the last; for three entries, dividers follow the rows at
     * i = 0 and 1 only.
     */
    private void drawLayoutWithBorder(ViewGroup expBody, LinkedHashMap<String, String> hashMap) throws JSONException {
        LinearLayout skillsLayout = new LinearLayout(this);
        skillsLayout.setLayoutParams(m_w_lp);
        skillsLayout.setOrientation(LinearLayout.VERTICAL);
        skillsLayout.setBackgroundResource(R.drawable.rectangle_border);
        int i = 0;
        for (String key : hashMap.keySet()) {
            View rowViewSkills = inflater.inflate(R.layout.layout_job_application_row_item, null);
            rowViewSkills.setLayoutParams(m_w_lp);
            TextView rowLabelSkils = (TextView) rowViewSkills.findViewById(R.id.label_job_req_skills);
            TextView rowTextSkills = (TextView) rowViewSkills.findViewById(R.id.text_job_req_skills);
            rowLabelSkils.setText(AppDict.uppercaseFirstLetters(key));
            // A null, empty or whitespace-only value is shown as "-" and, for the website, is not
            // made clickable.
            if (hashMap.get(key) != null && !hashMap.get(key).trim().equals("")) {
                rowTextSkills.setText(hashMap.get(key));
                if (key.equalsIgnoreCase("website")) {
                    rowTextSkills.setTag(hashMap.get(key));
                    rowTextSkills.setPaintFlags(rowTextSkills.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    rowTextSkills.setTextColor(getResources().getColor(R.color.hyperlink_color));
                    // Id 0 routes clicks on this row to the hyperlink case in onClick, which opens
                    // the URL stored in the tag.
                    rowTextSkills.setId(0);
                    rowTextSkills.setOnClickListener(this);
                }
            } else {
                rowTextSkills.setText("-");
            }
            skillsLayout.addView(rowViewSkills);
            if (i != hashMap.size() - 1) {
                View deview = new View(this);
                deview.setBackgroundResource(R.drawable.details_h_line);
                skillsLayout.addView(deview);
            }

            i++;
        }
        expBody.addView(skillsLayout);
    }

    /**
     * Adds one static comment row per note straight into expBody, or a "No Notes" label when the
     * array is null or empty; the last row loses its background, and the profile image's parent is
     * shrunk to one pixel wide so no avatar shows.
     */
    private void setNotes(ViewGroup expBody, JSONArray jsonArray) throws JSONException {
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                View view = inflater.inflate(R.layout.layout_profile_comment, null);
                view.setLayoutParams(m_w_lp);
                if (i == jsonArray.length() - 1) {
                    view.setBackgroundResource(0);
                }
                ImageView proImg = (ImageView) view.findViewById(R.id.comment_profileImage);
                View profImageParent = (View) proImg.getParent();
                ViewGroup.LayoutParams layout2 = profImageParent.getLayoutParams();
                layout2.width = 1;
                TextView notesView = (TextView) view.findViewById(R.id.comment_text);
                TextView createdBy = (TextView) view.findViewById(R.id.comment_author);
                TextView createdDate = (TextView) view.findViewById(R.id.comment_time);

                View image = view.findViewById(R.id.comment_reply);

                image.setVisibility(View.GONE);

                // A note "Call back" with action "Follow up" is shown as "Call back" and "Action -
                // Follow up" on two lines.
                notesView.setText(jsonObject.getString("note") + "\nAction - " + jsonObject.getString("action_name"));
                createdBy.setText("-" + jsonObject.getString("author"));
                createdDate.setText(jsonObject.getString("date_added"));
                expBody.addView(view);
            }

        } else
            expBody.addView(appDict.getTextView("No Notes"));
    }

    /**
     * Rebuilds the swipeable notes list from the reply array, creating a new adapter each call; a
     * null or empty array hides the list and shows the empty view instead.
     */
    private void setNotesNew(JSONArray jsonArray) throws JSONException {
        notesBeanArrayList.clear();
        if (jsonArray != null && jsonArray.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NotesBean notesBean = new NotesBean();
                notesBean.setId(jsonObject.getString("note_id"));
                notesBean.setComments(jsonObject.getString("note") + "\nAction - " + jsonObject.getString("action_name"));
                notesBean.setCreated(jsonObject.getString("date_added"));
                notesBean.setFullName(jsonObject.getString("author"));
                notesBeanArrayList.add(notesBean);
            }

            // The right panel takes half the screen width, for example 540 pixels on a
            // 1080-pixel-wide display; the adapter receives that same width.
            listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 2);
            adapter = new NotesAdapter(this, listview.getRightViewWidth(), notesBeanArrayList, rightLayoutClickListener);
            adapter.IsTag(false);
            listview.setOnLoadMoreListener(null);
            listview.setOnScrollListener(null);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the two options in a row's right panel: option 1 opens AddNoteActivity to edit the
     * note, option 2 asks the server to delete it.
     */
    NotesAdapter.IOnItemRightClickListener rightLayoutClickListener = new NotesAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int ChildItem, String id, String username) {
            // Closes the revealed panel first; the row view is the clicked option's grandparent.
            listview.hiddenRight((View) v.getParent().getParent());

            switch (v.getId()) {
                case R.id.img_option1:
                    try {
                        Intent intent = new Intent(ContactDetailsActivity.this, AddNoteActivity.class);
                        // Looks the note up by id in the current jsonObj to prefill the editor; if
                        // no entry matches, the editor still opens, just without action, text or
                        // notify users.
                        JSONArray jsonArray = jsonObj.getJSONArray("ClientContactNotes");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            if (jsonObject.getString("note_id").equals(id)) {
                                intent.putExtra("actionId", jsonObject.getString("action_id"));
                                intent.putExtra("actionName", jsonObject.getString("action_name"));
                                intent.putExtra("note", jsonObject.getString("note"));
                                JSONArray usersJsonArray = jsonObject.getJSONArray("notify_users");
                                String[] usersArray = new String[usersJsonArray.length()];
                                for (int i1 = 0; i1 < usersJsonArray.length(); i1++) {
                                    usersArray[i1] = usersJsonArray.getString(i1);
                                }
                                intent.putExtra("notifyUsersArray", usersArray);
                            }
                        }

                        intent.putExtra("id", "" + contactId);
                        intent.putExtra("noteid", id);
                        intent.putExtra("type", "edit");
                        intent.putExtra("activity", "contactDetailsActivity");
                        startActivityForResult(intent, NOTES_EDIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.img_option2:

                    String url = appDict.DELETE_NOTE;
                    parameters = new HashMap<String, String>();
                    parameters.put("user_id", talentHireApp.getUserId_2());
                    parameters.put("company_id", talentHireApp.getCompanyId());
                    parameters.put("note_id", id);
                    // note_type "clientcontact" marks this as a contact note; the reply is handled
                    // under type "delete Note".
                    parameters.put("note_type", "clientcontact");

                    try {
                        clientTask = new ClientTask(ContactDetailsActivity.this, url, parameters, null);
                        clientTask.setType("delete Note");
                        clientTask.execute();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == NOTES) {

                mDrawerLayout.closeDrawers();
                getListActionNotes();
                getClientContactDetails();
            }

            if (requestCode == NOTES_EDIT) {
                getListActionNotes();
                getClientContactDetails();
                viewToRefresh = "notes";
            }
        }
    }

    /**
     * Reuses the disqualify popup layout, relabeled for adding a note: a spinner of actions from
     * notesActionListBean and a text field for the note.
     */
    public void showAddNoteDialog() {
        final CustomizedDialog alertDialog = new CustomizedDialog(this, R.layout.popup_disqualify);
        TextView txtHeading = (TextView) alertDialog.findViewById(R.id.txt_disqualify);
        TextView txtreason = (TextView) alertDialog.findViewById(R.id.txt_rejection);
        final Spinner spiner = (Spinner) alertDialog.findViewById(R.id.spiner_reason);
        TextView txtComment = (TextView) alertDialog.findViewById(R.id.label_comments);
        final EditText edtComments = (EditText) alertDialog.findViewById(R.id.txt_comments);
        TextView btnSave = (TextView) alertDialog.findViewById(R.id.btn_disqualify);
        TextView btnCancel = (TextView) alertDialog.findViewById(R.id.btn_disqualifycancel);

        spiner.setAdapter(new SubmissionSpinnerAdapter(this, android.R.layout.simple_expandable_list_item_1, notesActionListBean.action, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean));

        txtHeading.setText("Add Note");
        txtreason.setText("Action");
        txtComment.setText("Note");
        edtComments.setGravity(Gravity.TOP);
        btnSave.setText("Save");
        btnCancel.setText("Cancel");
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.btn_disqualify:
                        // Spinner position 0 is the placeholder entry, so actions are offset by one
                        if (spiner.getSelectedItemPosition() > 0) {
                            if (!edtComments.getText().toString().trim().equals("")) {
                                // Spinner position 2, for instance, sends the key of action index
                                // 1. The dialog closes only after both checks pass; otherwise it
                                // stays open with an error or alert.
                                addNote(notesActionListBean.action.get(spiner.getSelectedItemPosition() - 1).key, edtComments.getText().toString().trim());
                                alertDialog.cancel();
                            } else {
                                edtComments.setError("Required");
                            }
                        } else {
                            appDict.showAlert(ContactDetailsActivity.this, "Alert", "Select Action value");
                        }
                        break;
                    case R.id.btn_disqualifycancel:
                        alertDialog.cancel();
                        break;
                }

            }
        };

        btnSave.setOnClickListener(onclick);
        btnCancel.setOnClickListener(onclick);
        alertDialog.show();

    }

    /**
     * Runs one request and handles its reply by taskType, so setType must be called before
     * execute. A type matching none of the branches leaves the reply unused.
     */
    class ClientTask extends TalentHireTaskNew {
        private String taskType;

        public ClientTask(Context context, String urlstring, HashMap<String, String> values, ArrayList<FileDetailsBean> fileDetailsBeansList) {
            super(context, urlstring, values, fileDetailsBeansList);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {

                // This local shadows the field; only the "details" branch copies it into the
                // activity's jsonObj. A reply that is not valid JSON throws here and is only
                // printed.
                JSONObject jsonObj = new JSONObject(s);

                Gson gson = new Gson();
                if (taskType.equals("details")) {
                    ContactDetailsActivity.this.jsonObj = jsonObj;
                    clientName.setText(jsonObj.getJSONObject("ClientDetails").getString("client_name"));
                    clientAddress.setText(jsonObj.getJSONObject("ClientDetails").getString("address"));
                    clientCountry.setText(jsonObj.getJSONObject("ClientDetails").getString("city") + ", " + jsonObj.getJSONObject("ClientDetails").getString("state")
                            + ", " + jsonObj.getJSONObject("ClientDetails").getString("country"));
                    clientWebsite.setText(jsonObj.getJSONObject("ClientDetails").getString("website"));
                    clientStatus.setText(jsonObj.getJSONObject("ClientDetails").getString("status"));

                    // Replaying the drawer click rebuilds the chosen section from the reply just
                    // stored.
                    if (viewToRefresh.equals("client_contact")) {
                        onClick(findViewById(R.id.itemContactDetails));
                    } else if (viewToRefresh.equals("notes")) {
                        onClick(findViewById(R.id.itemNotes));
                    }

                } else if (taskType.equals("notes_action_list")) {

                    // Gson maps the reply's "action" array into the bean's action list, which
                    // later fills the add-note spinner.
                    notesActionListBean = gson.fromJson(jsonObj.toString(), NotesActionListBean.class);
                } else if (taskType.equals("add_note")) {
                    final CustomizedDialog alertDialog = new CustomizedDialog(ContactDetailsActivity.this, R.layout.popup_msg);
                    alertDialog.show();
                    TextView tags = (TextView) alertDialog.findViewById(R.id.label_tags);
                    TextView dialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
                    dialogHeader.setVisibility(View.VISIBLE);
                    dialogHeader.setText("Alert");
                    tags.setText(jsonObj.getString("msg"));
                    TextView okBtn = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
                    alertDialog.show();

                    // Pressing OK asks for the details again and sets viewToRefresh, so the reply
                    // reopens the notes list with the new note.
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getClientContactDetails();
                            viewToRefresh = "notes";
                            alertDialog.dismiss();
                        }
                    });

                } else if (taskType.equals("delete Note")) {
                    // The delete reply nests its message under "ClientContactNote"; after showing
                    // it, both lists are fetched again so the deleted note disappears.
                    showMessage(jsonObj.getJSONObject("ClientContactNote").getString("msg"));
                    getListActionNotes();
                    getClientContactDetails();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void setType(String type) {
            this.taskType = type;
        }
    }

    /**
     * Gson target for the action-list reply; the field name action must match that JSON key for
     * the spinner to get any entries.
     */
    public class NotesActionListBean implements Serializable {
        public List<SimpleDataBean> action;
    }
}
