package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garledor.app.android.facebook.FBOAuthActivity;
import com.garledor.app.android.linkedin.LinkedInOAuthActivity;
import com.garledor.app.android.twitter.TwitterOAuthActivity;
import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.adapters.DocumentsAdapter;
import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.ApplicantBean;
import com.garledor.app.talenthire.beans.ApplicantJobListBean;
import com.garledor.app.talenthire.beans.ApprovalBean;
import com.garledor.app.talenthire.beans.ClientContactBean;
import com.garledor.app.talenthire.beans.DocumentBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobDetailsBean;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.beans.JobRequisitionsBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.TalentHireBean;
import com.garledor.app.talenthire.fragments.BackgroundTasks;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.garledor.app.talenthire.widget.TalentHireTextViewLight;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one job posting or one job requisition, chosen by the "isReq" extra. Detail data
 * arrives as JSON from JobDetailTask and is kept both raw in jsonObj and parsed in jobDetailsBean.
 * Each side-menu tab rebuilds contentLayout or the notes list from that cached data. It also acts
 * as the token listener for the Assigned To picker.
 */
public class JobDetailsActivity extends BaseActivity implements View.OnClickListener, TokenCompleteTextView.TokenListener {
    /**
     * Full half-turn of the menu button when the drawer is fully open; onDrawerSlide scales it by
     * the slide offset (0..1).
     */
    private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
    /**
     * Milliseconds for a full 0→1 drawer slide; each spin animation uses only the fraction
     * actually moved.
     */
    private final float MENU_BUTTON_ANIM_TIME = 250.0f;
    private static final int TWITTER_REQUEST_CODE = 123;
    private static final int LINKED_IN_REQUEST_CODE = 543;
    private static final int FACEBOOK_REQUEST_CODE = 678;
    /**
     * Request code for AddNoteActivity. A RESULT_OK reply with this code reloads the detail data.
     */
    private static final int NOTES = 4;
    /**
     * Set once an approve or reject has been started from this screen.
     */
    public boolean updated = false;
    private Toolbar mToolbar;
    ImageView actionBarMenuBtn, actionBarBackBtn;
    Spinner spinner_reason;
    Spinner statusSpinner;
    LayoutInflater inflater;
    TextView jobTitle, city, closingDate, attachments;
    ImageButton approveBtn;
    TextView notesTitle, addnotes, declineTV, shareBtnTv, assignedToTv, pipeLineRecords;
    TextView txt_labelCareerPortal;
    SwitchCompat switchToPortal;
    ImageButton rejectBtn;
    TextView txt_DialogHeader, txt_DialogComments;
    TokenAutoCompleteTextView assignedAuto;
    TextView btn_Dialog_ok, txtAlertHeader, txtSubHeader, btnShare, btnCancel;
    DrawerLayout mDrawerLayout;
    LinearLayout contentLayout;
    CustomizedDialog alertDialog;
    NavigationView navigationView;
    TalentHireTextViewNormal text_priority;
    JobDetailsBean jobDetailsBean = new JobDetailsBean();
    ApprovalBean approvalBean = new ApprovalBean();
    LinearLayout.LayoutParams m_w_lp;
    String jobId, request;
    String dataType, reqOrJobStatus;
    SwipeListView2 listview;
    SwipeRefreshLayout swipeRefreshLayout;
    View empty;
    ViewGroup notesLayout;
    NotesAdapter adapter;
    JSONArray activityLogArray, documentsArray;
    private boolean isRequisition;
    String detailType;
    private JobRequisitionsBean jobReq;
    private JobPostingBean jobPosting;
    JSONObject jsonObj;
    JobDetailTask jobDetailTask;
    ActionBarDrawerToggle actionBarDrawerToggle;
    AppDict appDict;
    HashMap<String, String> parameters;
    TalentHireTextViewLight itemJobDetails, itemSubmissions, itemNotes;
    View viewitemSubmissions, viewitemNotes, viewitemPipeLine;
    private TextView mActiveView, mInActiveView;
    RequisitionDecision requisitionDecision;
    JSONArray emailActivityLogArray;
    ShareJob shareJob;
    TalentHireApplication talentHireApp;
    private TalentHireBean talentHireBean;
    View contentScrollView;
    EditText rejectComments, shareMessageEditText;
    TextView rejectSave;
    private TextView txtTitleApp;
    GridView simpleList;
    EditText editEmailIds;
    String emailIds;
    String[] emailIdArray;
    CheckBox txtLinkedInShare, txtFaceBookShare, txtTwitterShare;
    BackgroundTasks bg;
    String sharingMessage;
    /**
     * Each flag means "post to this network when Share is tapped". showSocialSharePopUp clears a
     * flag whose account is not linked, and a cancelled OAuth reply clears it too.
     */
    boolean shareOnFB = true, shareOnTwitter = true, shareOnLinkedIn = true;
    TalentHireTextViewLight txtPopupShare;
    ImageLoader imageLoader;
    ApplicantJobListBean appJobList = new ApplicantJobListBean();
    ArrayList<ApplicantBean> applicant = new ArrayList<ApplicantBean>();
    ArrayList<ApplicantBean> pipeline = new ArrayList<ApplicantBean>();
    /**
     * Last drawer slide offset and button angle. The next spin animation starts from these, so the
     * rotation follows the drawer without jumping.
     */
    float currentOffset = 0, currentDegree = 0;
    ArrayList<DocumentBean> documentBeanArrayList = new ArrayList<>();
    /**
     * Empty until a reason is picked in the decline spinner. The Decline button refuses to submit
     * while it is empty.
     */
    String declineReasonId = "";
    private List<ReasonBean> statusList;
    ArrayAdapter<SimpleDataBean> assignedAdapter;
    ArrayList<SimpleDataBean> l1 = new ArrayList<SimpleDataBean>();
    ArrayList<SimpleDataBean> l2 = new ArrayList<SimpleDataBean>();
    /**
     * Display strings of the tokens now in the Assigned To field, kept up to date by
     * onTokenAdded/onTokenRemoved. On Update they are matched back to ids by value.
     */
    List<String> assignListAddRemove = new ArrayList<String>();
    List<String> assignIdList = new ArrayList<String>();
    /**
     * Insertion-ordered set, used to take duplicates out of assignIdList while keeping the
     * selection order.
     */
    LinkedHashSet<String> assignIdList1 = new LinkedHashSet<>();
    /**
     * User and team ids sent to the assign call, gathered afresh on each Update.
     */
    LinkedHashSet<String> assignUserIds = new LinkedHashSet<>();
    LinkedHashSet<String> assignTeamIds = new LinkedHashSet<>();
    String strAssignedUserIds = "";
    String strAssignedTeamIds = "";
    ArrayList<Object> assignedList;
    assignedListBean dataFromWeb;
    String strComments = "";
    SimpleDataBean[] simpleDataArray;
    ArrayList<SidemenuItem> birdList = new ArrayList<>();
    /**
     * Swipe-right actions on document rows. The row is slid closed first so it does not stay open
     * after the action.
     */
    DocumentsAdapter.IOnItemRightClickListener docrightLayoutClickListener = new DocumentsAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position) {

            // v sits two levels below the swiped row, so its grandparent is the view the list
            // slides back.
            listview.hiddenRight((View) v.getParent().getParent());

            if (v.getId() == R.id.img_delete) {
                Toast.makeText(JobDetailsActivity.this,
                        "You clicked on Delete ", Toast.LENGTH_SHORT).show();
            }

        }
    };
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<>();
    /**
     * Swipe-right actions on note rows. Edit and Delete only show a toast here.
     */
    NotesAdapter.IOnItemRightClickListener rightLayoutClickListener = new NotesAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position, String status, String id) {

            listview.hiddenRight((View) v.getParent().getParent());

            switch (v.getId()) {
                case R.id.img_option1:
                    Toast.makeText(JobDetailsActivity.this,
                            "You clicked on Edit", Toast.LENGTH_SHORT).show();

                    break;

                case R.id.img_option2:
                    Toast.makeText(JobDetailsActivity.this,
                            "You clicked on Delete", Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Guards the career-portal switch. Setting its starting state from the server must not send an
     * update, so the first change event is skipped when the job is already posted.
     */
    Boolean isFirstTime = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details);
        ButterKnife.bind(this);
        appDict = new AppDict(this);
        talentHireApp = (TalentHireApplication) getApplication();
        allArrayList = new ArrayList<SimpleDataBean>();
        dataFromWeb = new assignedListBean();
        initiateScreen();

    }

    /**
     * Closes the right drawer first, then toggles the left one, so the two drawers are never open
     * together.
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

    /**
     * Reads the intent, wires views, sets the title per mode, then starts both network loads. It
     * runs again from onNewIntent, so listeners and fields are set up again for the new intent.
     * The "id" extra, when present, takes priority over the id inside the serialized bean.
     */
    public void initiateScreen() {

        jobId = getIntent().getStringExtra("id");
        isRequisition = getIntent().getBooleanExtra("isReq", false);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        m_w_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Both are the same view at first, so the first setActiveSelectedView call only marks Job
        // Details as selected.
        mInActiveView = itemJobDetails;
        mActiveView = itemJobDetails;
        setActiveSelectedView(itemJobDetails, itemJobDetails);

        // setScreen must run before the toolbar and mode-specific code below, because it finds
        // txtTitleApp, the tab views and dataType/reqOrJobStatus that they use.
        setScreen(isRequisition);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
        actionBarBackBtn.setOnClickListener(this);
        empty = findViewById(R.id.empty);
        notesLayout = (ViewGroup) findViewById(R.id.notes_layout);
        listview = (SwipeListView2) findViewById(R.id.list_notes);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes);
        contentScrollView = findViewById(R.id.contentScrollView);

        declineTV = (TextView) findViewById(R.id.txt_popup_Decline);
        assignedToTv = (TextView) findViewById(R.id.txt_popup_AssignedTo);
        pipeLineRecords = (TextView) findViewById(R.id.itemPipeLine);
        attachments = (TextView) findViewById(R.id.itemAttachments);
        notesTitle = (TextView) findViewById(R.id.notestitle);
        addnotes = (TextView) findViewById(R.id.addnotes);
        // Passing null turns off the list's own empty view. The "empty" view is shown and hidden
        // by hand in setDocuments and setNotes.
        listview.setEmptyView(null);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh loads nothing; it only stops the spinner at once.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // The left navigation drawer does not rotate the button; only the other drawer
                // does.
                if (drawerView.getId() != R.id.navigation_view) {
                    final float degree = MENU_BUTTON_ROTATE_ANGLE * slideOffset;
                    final Animation menuButtonSpinAnim = new RotateAnimation(
                            currentDegree, // start angle
                            degree,
                            Animation.RELATIVE_TO_SELF, 0.5f, // center X
                            Animation.RELATIVE_TO_SELF, 0.5f);// center Y
                    // Duration is proportional to how far the drawer moved since the last event.
                    // Example: a move from 0.2 to 0.6 gives 0.4 × 250 = 100 ms.
                    menuButtonSpinAnim.setDuration((long) (Math.abs(currentOffset - slideOffset) * MENU_BUTTON_ANIM_TIME));
                    menuButtonSpinAnim.setInterpolator(new LinearInterpolator());
                    // Keeps the button at the end angle after each step, so the next step can
                    // start from currentDegree.
                    menuButtonSpinAnim.setFillAfter(true);
                    actionBarMenuBtn.startAnimation(menuButtonSpinAnim);
                    currentOffset = slideOffset;
                    currentDegree = degree;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the right drawer closes the left one if it is open.
                if (drawerView.getId() == R.id.navigation_view_right)
                    if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The right drawer is locked closed in both modes. Actions come from the popup grid
        // instead.
        if (isRequisition) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
            // Without edit access, the Update Status entry is hidden in the posting side menu.
            if (talentHireApp.getLoginData().getJobPosting().getEditAccess().equals("0")) {
                findViewById(R.id.txt_popup_updateStatus).setVisibility(View.GONE);
            }
        }
        imageLoader = new ImageLoader(this);

        if (isRequisition) {
            jobReq = (JobRequisitionsBean) getIntent().getSerializableExtra("jobrequisition");
            txtTitleApp.setText("Job Requisition");
            itemNotes.setVisibility(View.GONE);
            viewitemNotes.setVisibility(View.GONE);
            itemSubmissions.setVisibility(View.GONE);
            viewitemSubmissions.setVisibility(View.GONE);
            attachments.setVisibility(View.VISIBLE);


        } else {
            actionBarMenuBtn.setVisibility(View.VISIBLE);
            actionBarMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picks the icon from the pressed state at click time. The popup's dismiss
                    // listener sets it back to the add icon.
                    if (actionBarMenuBtn.isPressed()) {
                        actionBarMenuBtn.setImageResource(R.drawable.ic_close);
                    } else
                        actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
                    showRightMenu(JobDetailsActivity.this, view);

                }
            });

            jobPosting = (JobPostingBean) getIntent().getSerializableExtra("JobpostingDetail");
            txtTitleApp.setText("Job Details");
            pipeLineRecords.setVisibility(View.VISIBLE);
            viewitemPipeLine.setVisibility(View.VISIBLE);

        }

        // Get Job Order Description here
        getJobDescription();
        loadRequisitionOrPostingDetail(isRequisition);

    }

    /**
     * Builds the grid popup for the posting actions. Entries are matched later by their label
     * string, so the label texts act as action keys.
     */
    public void showRightMenu(Context context, View view) {
        final PopupWindow popup = new PopupWindow(this);

        View layout = getLayoutInflater().inflate(R.layout.activity_sidemenu, null);

        popup.setContentView(layout);
        // Set content width and height
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Closes the popup window when touch outside.
        popup.setOutsideTouchable(true);
        // Focusable lets the popup get the outside touch and the back key, so it closes itself.
        popup.setFocusable(true);
        // Removes default background.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAsDropDown(view);

        simpleList = (GridView) layout.findViewById(R.id.simpleGridView);
        // birdList is a field and is reused on each open, so it is cleared to avoid duplicate
        // entries.
        birdList.clear();
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_update_status), R.drawable.p_update_status_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_p_mail_job), R.drawable.p_send_mail_icon));
        // Submit and Decline are left out for Draft jobs, and Submit also needs the server flag.
        // Before the detail reply arrives, getJobDetails() may not be filled yet. The catch then
        // drops only these optional entries.
        try {
            if (!jobDetailsBean.getJobDetails().getJobStatus().equals("Draft")) {
                if (jobDetailsBean.getJobDetails().getShowSubmitApplicantButton() != 0) {
                    birdList.add(new SidemenuItem(getResources().getString(R.string.label_p_submit_applicant), R.drawable.p_submit_job_icon));
                }
                birdList.add(new SidemenuItem(getResources().getString(R.string.label_decline), R.drawable.p_decline_side_icon));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        birdList.add(new SidemenuItem(getResources().getString(R.string.label_add_note), R.drawable.p_add_note_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_AssignedTo), R.drawable.p_assigned_to_icon));

        CustomGridSidemenu sidemenu = new CustomGridSidemenu(this, R.layout.item_sidemenu, birdList);
        simpleList.setAdapter(sidemenu);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The action is found by label, not by position, because the list length changes
                // with the optional entries.
                String value = birdList.get(position).getbirdName();
                popup.dismiss();
                if (value.equalsIgnoreCase(getResources().getString(R.string.label_update_status))) {
                    if (talentHireApp.checkInternet())
                        showStatusUpdates("Status Update");
                    else
                        appDict.showAlert(JobDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                }

                // No menu entry with this label is added above, so this branch runs only if such
                // an item is added.
                if (value.equalsIgnoreCase(getResources().getString(R.string.label_social_share))) {
                    showSocialSharePopUp();
                }

                if (value.equalsIgnoreCase(getResources().getString(R.string.label_p_mail_job))) {
                    showEmailShare(JobDetailsActivity.this);
                }

                if (value.equalsIgnoreCase(getResources().getString(R.string.label_p_submit_applicant))) {
                    Intent intent = new Intent(JobDetailsActivity.this, JobApplicantSubmissionActivity.class);
                    intent.putExtra("job_id", "" + jobDetailsBean.getJobDetails().getJobId());
                    startActivity(intent);
                }
                if (value.equalsIgnoreCase(getResources().getString(R.string.label_decline))) {
                    getDeclineList();

                }
                if (value.equalsIgnoreCase(getResources().getString(R.string.label_add_note))) {

                    Intent intent = new Intent(JobDetailsActivity.this, AddNoteActivity.class);
                    // The "" + prefix turns the job id into a String extra whatever its numeric
                    // type.
                    intent.putExtra("id", "" + jobDetailsBean.getJobDetails().getJobId());
                    intent.putExtra("type", "add");
                    intent.putExtra("activity", "Add Note");
                    startActivityForResult(intent, NOTES);
                }

                if (value.equalsIgnoreCase(getResources().getString(R.string.label_AssignedTo))) {
                    String url = appDict.GET_ASSIGN_DETAILS;
                    // Reuses the parameters map made by loadRequisitionOrPostingDetail, so the
                    // assign-details request carries the same userid/company/job keys as the
                    // detail request.
                    GetAssignedDetailsTask assignedDetailsTask = new GetAssignedDetailsTask(JobDetailsActivity.this, url, parameters, null);
                    assignedDetailsTask.setTitle("data");
                    assignedDetailsTask.setProgressBarVisibility(true);
                    assignedDetailsTask.execute();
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
     * Uses the cached status list when present. Otherwise it fetches the list, and the "Status
     * Update" reply calls this method again.
     */
    public void showStatusUpdates(String from) {

        if (statusList != null && statusList.size() > 0) {
            String[] statusId = new String[statusList.size()];
            for (int i = 0; i < statusList.size(); i++) {
                // The labels are shown as received. updateStatus maps the
                // chosen position back to statusList, so the spinner order must match statusList.
                statusId[i] = statusList.get(i).getValue();
            }

            displayStatusUpdate(this, statusId, from);
        } else {
            getJobStatusList(from);
        }


    }

    /**
     * The "from" string becomes the task type. JOBDescriptionTask handles the reply only when it
     * is exactly "Status Update".
     */
    public void getJobStatusList(String from) {
        String postUrl = appDict.JOB_STATUS_LIST;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        JOBDescriptionTask jobDescriptionTask = new JOBDescriptionTask(JobDetailsActivity.this, postUrl, parameters, null);
        jobDescriptionTask.setProgressBarVisibility(true);
        jobDescriptionTask.setType(from);
        jobDescriptionTask.execute();
    }

    /**
     * Reuses the rejection dialog layout as a one-field note form. The notes are checked only
     * while the field is visible.
     */
    private void displayAddNote(Context context, String from) {
        final CustomizedDialog customDialog = new CustomizedDialog(context, R.layout.popup_rejection_requisition);
        TextView headerTv = (TextView) customDialog.findViewById(R.id.txt_DialogHeader);
        headerTv.setText(from);

        TextView cancelButton = (TextView) customDialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                customDialog.dismiss();
            }
        });

        final EditText commentsEditText = (EditText) customDialog.findViewById(R.id.txt_comments);
        TextView labelTv = (TextView) customDialog.findViewById(R.id.label_tags);
        labelTv.setText("Notes");

        TextView saveButton = (TextView) customDialog.findViewById(R.id.btn_save);
        saveButton.setText("Update");
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Whitespace-only notes are refused. The dialog stays open with a field error.
                if (commentsEditText.getVisibility() == View.VISIBLE && commentsEditText.getText().toString().trim().equals(""))
                    commentsEditText.setError("Please Enter Notes");

                else {
                    saveJobNote(commentsEditText.getText().toString());
                    customDialog.dismiss();
                }

            }

        });
        customDialog.show();

    }

    /**
     * One dialog for both actions. getIsDeclined()==0 means Decline (reason plus comment);
     * otherwise it means Reopen (comment only, spinner hidden). The header argument is not used.
     */
    private void displayDeclineDialog(Context context, String header) {
        final CustomizedDialog customDialog = new CustomizedDialog(context, R.layout.popup_rejection_requisition);
        TextView headerTv = (TextView) customDialog.findViewById(R.id.txt_DialogHeader);

        TextView cancelButton = (TextView) customDialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                customDialog.dismiss();
            }
        });

        final EditText commentsEditText = (EditText) customDialog.findViewById(R.id.txt_comments);
        // Reads the field while it is still empty at dialog creation.
        comments = commentsEditText.getText().toString();
        TextView labelTv = (TextView) customDialog.findViewById(R.id.label_tags);
        labelTv.setText("Comments");
        // Cleared on each open, so a reason picked in an earlier dialog cannot be sent again
        // without a new pick.
        declineReasonId = "";


        TextView saveButton = (TextView) customDialog.findViewById(R.id.btn_save);
        if (jobDetailsBean.getJobDetails().getIsDeclined() == 0) {
            saveButton.setText("Decline");
            headerTv.setText("Decline");
        } else {
            saveButton.setText("Reopen");
            headerTv.setText("Reopen");

        }
        spinner_reason = (Spinner) customDialog.findViewById(R.id.spinner_reason);
        if (jobDetailsBean.getJobDetails().getIsDeclined() == 0) {
            spinner_reason.setVisibility(View.VISIBLE);
        } else {
            spinner_reason.setVisibility(View.GONE);
        }

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The mode is read again at click time from the current bean, not from when the
                // dialog was built.
                if (jobDetailsBean.getJobDetails().getIsDeclined() == 0) {
                    if (declineReasonId.equals("")) {

                        appDict.showAlert(JobDetailsActivity.this, "Talenthire", "Please select the details");
                        return;
                    } else {


                        // Only a fully empty comment is refused here; spaces pass, unlike the note
                        // and status dialogs.
                        if (commentsEditText.getText().toString().equalsIgnoreCase("")) {
                            appDict.showAlert(JobDetailsActivity.this, "Talenthire", "Please enter comments");
                            return;
                        } else {
                            String postUrl = appDict.SAVE_DECLINE_JOB;
                            HashMap<String, String> parameters = new HashMap<String, String>();
                            parameters.put("user_id", talentHireApp.getUserId_2());
                            parameters.put("job_id", "" + jobDetailsBean.getJobDetails().getJobId());
                            parameters.put("company_id", talentHireApp.getCompanyId());
                            parameters.put("reason", declineReasonId);
                            parameters.put("comment", commentsEditText.getText().toString());
                            try {
                                DeclineTask declineTask = new DeclineTask(JobDetailsActivity.this, postUrl, parameters, null);
                                declineTask.setType("SaveRequest");
                                declineTask.setProgressBarVisibility(true);
                                declineTask.execute();
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    }
                } else {
                    if (commentsEditText.getText().toString().equalsIgnoreCase("")) {
                        appDict.showAlert(JobDetailsActivity.this, "Talenthire", "Please enter comments");
                        return;
                    } else {

                        String postUrl = appDict.REOPEN_DECLINE_JOB;
                        HashMap<String, String> parameters = new HashMap<String, String>();
                        parameters.put("user_id", talentHireApp.getUserId_2());
                        parameters.put("job_id", "" + jobDetailsBean.getJobDetails().getJobId());
                        parameters.put("company_id", talentHireApp.getCompanyId());
                        parameters.put("comment", commentsEditText.getText().toString());

                        try {
                            DeclineTask declineTask = new DeclineTask(JobDetailsActivity.this, postUrl, parameters, null);
                            declineTask.setType("ReopenRequest");
                            declineTask.setProgressBarVisibility(true);
                            declineTask.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached only after a request was sent. The early returns above keep the dialog
                // open for correction.
                customDialog.dismiss();
            }

        });

        // The adapter shows a leading placeholder row ahead of declineList. That is why the
        // selection listener subtracts one below.
        declineAdapter = new SubmissionSpinnerAdapter(this,
                android.R.layout.simple_expandable_list_item_1, declineList, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        spinner_reason.setAdapter(declineAdapter);
        customDialog.show();


        // Set after show(). Position 0 is the placeholder and leaves declineReasonId unchanged.
        spinner_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {

                    // Example: spinner position 3 maps to declineList index 2.
                    declineReasonId = declineList.get(position - 1).key;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

    }

    /**
     * Sends one note for the current job. The reply is handled under the "Add Note" type and
     * reloads the detail data.
     */
    public void saveJobNote(String note) {

        String postUrl = appDict.SAVE_JOB_NOTE;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        parameters.put("job_id", "" + jobDetailsBean.getJobDetails().getJobId());
        parameters.put("note", note);

        JOBDescriptionTask jobDescriptionTask = new JOBDescriptionTask(JobDetailsActivity.this, postUrl, parameters, null);
        jobDescriptionTask.setType("Add Note");
        jobDescriptionTask.setProgressBarVisibility(true);
        jobDescriptionTask.execute();
    }

    /**
     * statusName is kept in reasonStatus, and its order must match statusList for updateStatus to
     * send the right id.
     */
    private void displayStatusUpdate(Context context, String[] statusName, String forRequest) {
        final CustomizedDialog customDialog = new CustomizedDialog(context, R.layout.popup_disqualify);
        reasonStatus = statusName;

        statusSpinner = (Spinner) customDialog.findViewById(R.id.spiner_reason);

        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, reasonStatus);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        statusSpinner.setAdapter(adapter);

        // Preselect the current job status; falls back to the second entry
        List<String> list = Arrays.asList(reasonStatus);
        // Default preselection is index 1. The loop ends at the first match, except that a match
        // found at index 1 lets it keep scanning. The array must hold at least two entries, or
        // setSelection(1) has nothing to select.
        int selectedIndex = 1;
        for (int i = 0; i < list.size() && selectedIndex == 1; i++) {
            if (list.get(i).equalsIgnoreCase(jobDetailsBean.getJobDetails().getJobStatus()))
                selectedIndex = i;
        }
        statusSpinner.setSelection(selectedIndex);

        TextView headerTxt = (TextView) customDialog.findViewById(R.id.txt_disqualify);
        headerTxt.setText(forRequest);

        TextView cancelButton = (TextView) customDialog.findViewById(R.id.btn_disqualifycancel);

        TextView labelTv = (TextView) customDialog.findViewById(R.id.txt_rejection);
        labelTv.setText("Choose Status");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                customDialog.dismiss();
            }
        });

        final EditText commentsEditText = (EditText) customDialog.findViewById(R.id.txt_comments);
        TextView saveButton = (TextView) customDialog.findViewById(R.id.btn_disqualify);
        saveButton.setText("Update");

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The value is not used; updateStatus reads the position again itself.
                statusSpinner.getSelectedItemPosition();
                if (commentsEditText.getVisibility() == View.VISIBLE && commentsEditText.getText().toString().trim().equals(""))
                    commentsEditText.setError("Please Enter Comments");

                else {
                    updateStatus(commentsEditText.getText().toString());
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }

    /**
     * Sends the id of the status at the spinner position. It relies on statusList and the spinner
     * keeping the same order and length.
     */
    public void updateStatus(String comments) {

        String postUrl = appDict.UPDATE_JOB_STATUS;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        parameters.put("jobid", "" + jobDetailsBean.getJobDetails().getJobId());
        int pos = statusSpinner.getSelectedItemPosition();
        parameters.put("status", statusList.get(pos).getId());
        parameters.put("comment", comments);

        JOBDescriptionTask jobDescriptionTask = new JOBDescriptionTask(JobDetailsActivity.this, postUrl, parameters, null);
        jobDescriptionTask.setType("Status");
        jobDescriptionTask.setProgressBarVisibility(true);
        jobDescriptionTask.execute();
    }

    /**
     * prev may be the same view as selectedView (first call). The final setSelected(true) still
     * leaves it selected. Opening any tab also closes both drawers.
     */
    public void setActiveSelectedView(TextView selectedView, TextView prev) {

        if (selectedView != null) {
            prev.setSelected(false);
            selectedView.setSelected(true);
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * Shared click handler for the tabs, the drawer actions, approve/reject and the description
     * button. Each tab first moves the active marker from mActiveView to the clicked view.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {

            case R.id.addnotes: {
                Intent noteIntent = new Intent(this, AddNoteActivity.class);
                noteIntent.putExtra("id", "" + jobDetailsBean.getJobDetails().getJobId());
                noteIntent.putExtra("type", "add");
                noteIntent.putExtra("activity", "Add Note");
                startActivityForResult(noteIntent, NOTES);
                break;
            }

            case R.id.btn_actionBack:
                finish();
                break;

            case R.id.itemJobDetails:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveView, mInActiveView);
                setJobDetails("Job Details");
                break;

            case R.id.itemAttachments:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                // Documents reuse the notes list area, so the add-note button is hidden here and
                // shown again on the Notes tab.
                addnotes.setVisibility(View.GONE);
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                setActiveSelectedView(mActiveView, mInActiveView);
                notesTitle.setText("Documents");
                try {
                    setDocuments(documentsArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


            case R.id.itemSubmissions:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                setActiveSelectedView(mActiveView, mInActiveView);
                contentScrollView.setVisibility(View.VISIBLE);

                // The submissions list is fetched once; later visits redraw from the cached list.
                if (applicant != null && applicant.size() > 0) {
                    setSubmissions();
                } else
                    getJobApplications();

                break;

            case R.id.itemNotes:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                notesLayout.setVisibility(View.VISIBLE);
                addnotes.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                setActiveSelectedView(mActiveView, mInActiveView);
                notesTitle.setText("Notes");
                try {
                    setNotes();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.itemActivityLog:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveView, mInActiveView);
                setActivityLog("Activities");
                break;

            case R.id.itemEmailActivityLog:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveView, mInActiveView);
                setEmailActivityLog("Email Activities");
                break;


            case R.id.itemPipeLine:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                setActiveSelectedView(mActiveView, mInActiveView);
                contentScrollView.setVisibility(View.VISIBLE);

                // Same caching as submissions. An empty reply leads to a new request on each
                // visit.
                if (pipeline != null && pipeline.size() > 0) {
                    setPipelines();
                } else
                    getPipelineRecords();

                break;


            case R.id.itemOrganization:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveView, mInActiveView);
                try {
                    setOrganizationInfo("Organization Info");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.itemSkills:
                mInActiveView = mActiveView;
                mActiveView = (TextView) v;
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveView, mInActiveView);
                try {
                    setSkills("Skills");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.txt_popup_updateStatus:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet())
                    showStatusUpdates("Status Update");
                else
                    appDict.showAlert(JobDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

                break;

            case R.id.txt_popup_Tag:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                Intent intent = new Intent(JobDetailsActivity.this, TagToJobActivity.class);
                intent.putExtra("activity", "JobDetails");
                startActivity(intent);
                break;
            case R.id.txt_popup_add_note:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                displayAddNote(JobDetailsActivity.this, "Add Note");
                break;
            case R.id.txt_popup_submit_applicant:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                Intent intent3 = new Intent(JobDetailsActivity.this, JobApplicantSubmissionActivity.class);
                intent3.putExtra("job_id", "" + jobDetailsBean.getJobDetails().getJobId());
                startActivity(intent3);
                break;
            case R.id.txt_popup_share:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                showSocialSharePopUp();
                break;
            case R.id.txt_popup_SendMail:

                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                showEmailShare(this);

                break;
            case R.id.txt_popup_Decline:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                getDeclineList();

                break;


            case R.id.txt_popup_AssignedTo:

                mDrawerLayout.closeDrawer(Gravity.RIGHT);

                GetAssignedDetailsTask assignedDetailsTask = new GetAssignedDetailsTask(JobDetailsActivity.this, appDict.GET_ASSIGN_DETAILS, parameters, null);
                assignedDetailsTask.setTitle("data");
                assignedDetailsTask.setProgressBarVisibility(true);
                assignedDetailsTask.execute();

                break;


            case R.id.approvedBtn:

                // Without approval info, or when the current user is the approver, the plain
                // prompt is shown. Otherwise the prompt names the approver whose behalf this is.
                if (approvalBean.getApproval_id() != null) {
                    if (approvalBean.getApproval_id().equalsIgnoreCase(talentHireApp.getUserId_2()))
                        showApproveMessage(this, "Are you sure you want to approve this requisition ?");
                    else {
                        showApproveMessage(this, "Are you sure you want to approve this requisition on behalf of " + approvalBean.getApproval_name() + " ?");
                    }
                } else
                    showApproveMessage(this, "Are you sure you want to approve this requisition ?");
                // Set when the prompt opens, before the user confirms.
                updated = true;
                break;

            case R.id.rejectdBtn:
                if (approvalBean.getApproval_id() != null) {
                    if (approvalBean.getApproval_id().equalsIgnoreCase(talentHireApp.getUserId_2()))
                        showApproveMessage1(this, "Are you sure you want to reject this requisition ?");
                    else {
                        showApproveMessage1(this, "Are you sure you want to reject this requisition on behalf of " + approvalBean.getApproval_name() + " ?");
                    }
                } else
                    showApproveMessage1(this, "Are you sure you want to reject this requisition ?");
                break;


            case R.id.expandable_image:
                // Only the Job Description button uses this id's description "job_description".
                // Its tag holds the description text set in setJobDetails.
                switch (v.getContentDescription().toString()) {
                    case "job_description":
                        Intent intent4 = new Intent(this, WebViewActivity.class);
                        intent4.putExtra("description", (String) v.getTag());
                        startActivity(intent4);
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Fetches decline reasons. The reply fills declineList and opens the decline dialog, so the
     * list is always fresh when the dialog opens.
     */
    public void getDeclineList() {
        String url = appDict.GET_DECLINE_LIST;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("company_id", talentHireApp.getCompanyId());
        try {
            DeclineTask declineTask = new DeclineTask(JobDetailsActivity.this, url, parameters, null);
            declineTask.setType("GetDeclineList");
            declineTask.setProgressBarVisibility(true);
            declineTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the Job Details card from the raw JSON under dataType. It expects the "jobdetails",
     * "organizationinfo" and "skills" objects. Keys go into an insertion-ordered map, so rows
     * appear in put order. A key put twice keeps its first position with the later value.
     */
    public void setJobDetails(String title) {

        // removeAllViewsInLayout skips the layout request; the addView at the end triggers layout
        // instead.
        contentLayout.removeAllViewsInLayout();

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) view.findViewById(R.id.expandable_title);
        heading.setText(title);

        view.setLayoutParams(m_w_lp);

        LinearLayout body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View image = view.findViewById(R.id.expandable_image);
        // Only postings have a description link. Requisitions leave the button as the layout
        // defines it.
        if (!isRequisition) {
            image.setContentDescription("job_description");
            image.setVisibility(View.VISIBLE);
            ((TextView) image).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_visibility_black_24dp, 0, 0, 0);
            ((TextView) image).setText("Job Description");
            ((TextView) image).setTextColor(getResources().getColor(R.color.colorPrimary));
            image.setOnClickListener(this);
            image.setBackground(getResources().getDrawable(R.drawable.edit_btn_bg_shapenew));
            image.setPadding(appDict.dpToPx(8), appDict.dpToPx(2), appDict.dpToPx(8), appDict.dpToPx(2));
        }
        heading.setTag(body);
        if (jsonObj != null) {
            try {
                // A missing required key throws JSONException. The catch then skips the rows, and
                // the bare card is still added below.
                JSONObject jobObj = jsonObj.getJSONObject(dataType);

                JSONObject jsonObj1 = jobObj.getJSONObject("jobdetails");
                JSONObject jsonObj2 = jobObj.getJSONObject("organizationinfo");
                JSONObject jsonObj3 = jobObj.getJSONObject("skills");

                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("job_code", jsonObj1.getString("job_code"));

                if (!isRequisition) {
                    // Bill rate is shown for postings only when the server grants
                    // bill_rate_permission. Requisitions always show it.
                    if (jsonObj1.has("bill_rate_permission") && jsonObj1.getInt("bill_rate_permission") != 0) {
                        linkedHashMap.put("Bill Rate/ Salary", jsonObj1.getString("bill_rate"));
                    }
                    linkedHashMap.put("job_type", jsonObj1.getString("job_type"));

                } else {
                    linkedHashMap.put("Bill Rate/ Salary", jsonObj1.getString("bill_rate"));
                    linkedHashMap.put("Pay Rate", jsonObj1.getString("pay_rate"));
                    linkedHashMap.put("Priority", jobDetailsBean.getJobDetails().getPriority());

                }
                if (!isRequisition) {
                    if (jsonObj1.has("pay_rate"))
                        linkedHashMap.put("Pay Rate/ Salary", jsonObj1.getString("pay_rate"));
                    linkedHashMap.put("Remote Job", jsonObj1.getString("remote_opportunities"));
                }
                // The status key differs by mode ("job_status" vs "requisition_status"); "N/A" is
                // used when it is absent.
                if (jsonObj1.has(reqOrJobStatus)) {
                    linkedHashMap.put(reqOrJobStatus, jsonObj1.getString(reqOrJobStatus));
                } else
                    linkedHashMap.put(reqOrJobStatus, "N/A");
                linkedHashMap.put("Duration", jobDetailsBean.getJobDetails().getDuration());
                linkedHashMap.put("client", jobDetailsBean.getJobDetails().getClient());
                linkedHashMap.put("end_client", jsonObj1.has("end_client") ? jsonObj1.getString("end_client") : "N/A");
                if (jsonObj1.has("client_manager"))
                    linkedHashMap.put("client_manager", jsonObj1.getString("client_manager"));


                if (isRequisition) {
                    // Inner catch so a bad optional requisition field does not drop the whole
                    // card.
                    try {
                        linkedHashMap.put("required_documents", jsonObj1.has("required_documents") ? jsonObj1.getString("required_documents") : "N/A");
                        linkedHashMap.put("client_category", jsonObj1.has("client_category") ? jsonObj1.getString("client_category") : "N/A");
                        linkedHashMap.put("work_authorization", jsonObj1.has("work_authorization") ? jsonObj1.getString("work_authorization") : "N/A");
                        linkedHashMap.put("interview_mode", jsonObj1.has("interview_mode") ? jsonObj1.getString("interview_mode") : "N/A");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!isRequisition) {
                    linkedHashMap.put("Client Job ID", jsonObj1.getString("client_job_id"));
                    if (jsonObj1.has("created_by"))
                        linkedHashMap.put("created_by", jsonObj1.getString("created_by"));
                    if (jsonObj1.has("created_on"))
                        linkedHashMap.put("created on", jsonObj1.getString("created_on"));
                    linkedHashMap.put("respond_by", jsonObj1.getString("respond_by"));
                    linkedHashMap.put("Postal Code", jobDetailsBean.getJobDetails().getPostalCode());
                    linkedHashMap.put("Work Authorization", jobDetailsBean.getJobDetails().getWorkAuthorization());
                    linkedHashMap.put("Required Documents", jobDetailsBean.getJobDetails().getReqDocs());
                    linkedHashMap.put("Priority", jobDetailsBean.getJobDetails().getPriority());
                    linkedHashMap.put("Client Category", jobDetailsBean.getJobDetails().getClientCategory());
                }


                linkedHashMap.put("#_of_positions", jsonObj2.getString("number_of_positions"));
                if (jsonObj2.has("employment_type"))
                    linkedHashMap.put("Tax Terms", jsonObj2.getString("employment_type"));
                linkedHashMap.put("assigned_to", jsonObj2.getString("assigned_to"));
                if (isRequisition)
                    linkedHashMap.put("recruiting_manager", jsonObj2.getString("hiring_manager"));
                else {
                    linkedHashMap.put("recruiting_manager", jsonObj2.getString("hiring_manager"));
                    linkedHashMap.put("sales_manager", jsonObj2.getString("sales_manager"));
                    linkedHashMap.put("no_of_submissions", jsonObj2.getString("number_of_submissions"));
                    // Stores the description text on the button for the expandable_image click
                    // case.
                    image.setTag(jsonObj2.getString("job_description"));
                    linkedHashMap.put("Primary Recruiter", jobObj.getString("primary_recruiter"));
                    linkedHashMap.put("Account Manager", jobObj.getString("account_manager"));
                }
                if (isRequisition) {
                    linkedHashMap.put("reason", jsonObj2.getString("reason"));
                    linkedHashMap.put("Approval Workflow", jsonObj2.getString("requisition_classification"));
                    linkedHashMap.put("department", jsonObj2.getString("department"));
                }



                linkedHashMap.put("degree", jsonObj3.getString("degree"));
                linkedHashMap.put("experience", jsonObj3.getString("experience"));
                linkedHashMap.put("Industry", jobDetailsBean.getSkills().getIndustryExp());
                if (isRequisition) {
                    linkedHashMap.put("primary_skills", jsonObj3.getString("technical_skills"));
                    linkedHashMap.put("secondary_skills", jsonObj3.getString("secondary_skills"));
                    linkedHashMap.put("languages", jsonObj3.getString("languages"));
                } else {
                    linkedHashMap.put("Comments", jsonObj2.getString("comments"));
                    linkedHashMap.put("primary_skills", jsonObj3.getString("technical_skills"));
                    linkedHashMap.put("secondary_skills", jsonObj3.has("secondary_skills") ? jsonObj3.getString("secondary_skills") : "");
                    linkedHashMap.put("languages", jsonObj3.getString("languages"));
                    linkedHashMap.put("evaluation_template", jsonObj3.has("evaluation_template") ? jsonObj3.getString("evaluation_template") : "");
                    // The career-portal switch is built new on each redraw. It is added to the
                    // body before drawRows, so it appears above the rows.
                    int m_i = (int) getResources().getDimension(R.dimen.margin_normal);
                    View careerPortalView = inflater.inflate(R.layout.layout_careerportal_view, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    switchToPortal = (SwitchCompat) careerPortalView.findViewById(R.id.switch_client_approved);

                    // The switch is set before its listener is attached, so that setting fires
                    // nothing and the user's first toggle reaches the server.
                    if (jobDetailsBean.getJobDetails().getCareerPortal().equalsIgnoreCase("Yes")) {
                        switchToPortal.setChecked(true);
                    } else {
                        switchToPortal.setChecked(false);
                    }
                    isFirstTime = false;

                    switchToPortal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // After the first skipped event, every change posts the new state. The
                            // reply reloads all detail data.
                            if (!isFirstTime) {
                                String postUrl = appDict.UPDATE_CAREER_STATUS_DISPLAY;
                                HashMap<String, String> parameters = new HashMap<String, String>();
                                parameters.put("company_id", talentHireApp.getCompanyId());
                                parameters.put("user_id", talentHireApp.getUserId_2());
                                parameters.put("job_id", "" + jobDetailsBean.getJobDetails().getJobId());
                                if (isChecked) {
                                    parameters.put("post_on_careerportal", "1");
                                } else {
                                    parameters.put("post_on_careerportal", "0");
                                }
                                try {
                                    DeclineTask declineTask = new DeclineTask(JobDetailsActivity.this, postUrl, parameters, null);
                                    declineTask.setType("post_on_careerportal");
                                    declineTask.setProgressBarVisibility(true);
                                    declineTask.execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            isFirstTime = false;
                        }
                    });
                    layoutParams.setMargins(m_i, m_i, m_i, 0);
                    body.addView(careerPortalView, layoutParams);

                }
                drawRows(body, linkedHashMap);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            contentLayout.addView(view);
        } else {
            TextView textView = appDict.getTextView("No Data Found");
            body.addView(textView);
            contentLayout.addView(view);
        }
    }

    /**
     * Fills the documents list from the attachment array. A null or empty array shows the empty
     * view instead.
     */
    private void setDocuments(JSONArray jsonArray) throws JSONException {

        documentBeanArrayList.clear();

        if (jsonArray != null && jsonArray.length() > 0) {

            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j_obj = jsonArray.getJSONObject(i);
                DocumentBean notesBean = new DocumentBean();
                notesBean.setDocumentTitle(j_obj.getString("original_attachment_name"));
                notesBean.setDocumenttype(j_obj.getString("comment"));
                notesBean.setAttachmentUrl(j_obj.getString("download_url"));
                documentBeanArrayList.add(notesBean);
            }

            // Swipe actions take one third of the screen width, and the adapter lays out its right
            // panel with that width.
            listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 3);
            final DocumentsAdapter docAdapter = new DocumentsAdapter(this, listview.getRightViewWidth(), documentBeanArrayList, docrightLayoutClickListener);

            // Documents are not paged, so load-more and scroll listeners from any earlier list are
            // removed.
            listview.setOnLoadMoreListener(null);
            listview.setOnScrollListener(null);
            listview.setAdapter(docAdapter);
            docAdapter.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the Organization Info card. A missing "organizationinfo" shows "No Data Found" in
     * the card.
     */
    public void setOrganizationInfo(String title) throws JSONException {

        contentLayout.removeAllViewsInLayout();

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) view.findViewById(R.id.expandable_title);
        heading.setText(title);

        view.setLayoutParams(m_w_lp);

        LinearLayout body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View image = view.findViewById(R.id.expandable_image);
        image.setTag(body);
        image.setSelected(false);
        heading.setTag(body);

        if (jsonObj != null) {
            JSONObject jobObj = jsonObj.getJSONObject(dataType);
            if (jsonObj != null && jobObj.has("organizationinfo")) {
                JSONObject jsonObj2 = jobObj.getJSONObject("organizationinfo");

                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("#_of_positions", jsonObj2.getString("number_of_positions"));
                if (jsonObj2.has("employment_type"))
                    linkedHashMap.put("Tax Terms", jsonObj2.getString("employment_type"));
                linkedHashMap.put("assigned_to", jsonObj2.getString("assigned_to"));
                if (isRequisition)
                    linkedHashMap.put("recruiting_manager", jsonObj2.getString("hiring_manager"));
                else {
                    linkedHashMap.put("recruiting_manager", jsonObj2.getString("hiring_manager"));
                    linkedHashMap.put("sales_manager", jsonObj2.getString("sales_manager"));
                    linkedHashMap.put("no_of_submissions", jsonObj2.getString("number_of_submissions"));
                }

                if (isRequisition) {
                    linkedHashMap.put("reason", jsonObj2.getString("reason"));
                    linkedHashMap.put("Approval Workflow", jsonObj2.getString("requisition_classification"));
                    linkedHashMap.put("department", jsonObj2.getString("department"));
                }
                // This overwrites the body tag set above, so the image tag ends up holding the
                // description text.
                image.setTag(jsonObj2.getString("job_description"));
                drawRows(body, linkedHashMap);

            } else {
                TextView textView = appDict.getTextView("No Data Found");
                body.addView(textView);
            }
        } else {
            TextView textView = appDict.getTextView("No Data Found");
            body.addView(textView);
        }
        contentLayout.addView(view);
    }

    /**
     * Draws one label/value row per map entry in map order, with a divider between rows but none
     * after the last. Null, the text "null" and blank values show as "-".
     */
    private void drawRows(LinearLayout body, LinkedHashMap<String, String> linkedHashMap) throws JSONException {
        LinearLayout innerRowlayout = new LinearLayout(JobDetailsActivity.this);
        innerRowlayout.setLayoutParams(m_w_lp);
        innerRowlayout.setOrientation(LinearLayout.VERTICAL);
        Set<String> keys = linkedHashMap.keySet();
        int count = 0;
        for (String key : keys) {
            View drawRowView = inflater.inflate(R.layout.layout_job_application_row_item, null);
            TextView labelTv = (TextView) drawRowView.findViewById(R.id.label_job_req_skills);
            TextView valueTv = (TextView) drawRowView.findViewById(R.id.text_job_req_skills);
            labelTv.setText(AppDict.uppercaseFirstLetters(key));
            // A "job_description" key is drawn as a link that opens the text in WebViewActivity
            // instead of as plain text.
            if (!key.equals("job_description")) {
                if (linkedHashMap.get(key) != null && !linkedHashMap.get(key).equalsIgnoreCase("null") && !linkedHashMap.get(key).trim().equalsIgnoreCase(""))
                    valueTv.setText(linkedHashMap.get(key));
                else
                    valueTv.setText("-");
            } else {
                valueTv.setTag(linkedHashMap.get(key));
                valueTv.setPaintFlags(valueTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                valueTv.setTextColor(getResources().getColor(R.color.hyperlink_color));
                valueTv.setText("CLICK HERE");

                valueTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(JobDetailsActivity.this, WebViewActivity.class);
                        intent.putExtra("description", (String) v.getTag());
                        startActivity(intent);

                    }
                });
            }

            // "client" and "client_manager" rows become links. Their clicks read the ids from
            // jobDetailsBean at click time, not from the map value.
            if (key.equals("client")) {
                valueTv.setPaintFlags(valueTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                valueTv.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                // Id 0 clears the layout's id on this reused row view.
                valueTv.setId(0);
                valueTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String clientId = jobDetailsBean.getJobDetails().getClient_id();
                        Log.e("Client Id ", "" + clientId);
                        Intent intent = new Intent(JobDetailsActivity.this, ClientDetailsActivity.class);
                        intent.putExtra("id", clientId);
                        intent.putExtra("contact_list", "0");
                        startActivity(intent);
                    }
                });

            }

            if (key.equals("client_manager")) {
                valueTv.setPaintFlags(valueTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                valueTv.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                valueTv.setId(0);
                valueTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String clientContactId = jobDetailsBean.getJobDetails().getClient_contact_id();
                        Log.e("Client Contact Id ", "" + clientContactId);
                        try {

                            Intent intent = new Intent(JobDetailsActivity.this, AddClientContactFormActivity.class);
                            ClientContactBean data = new ClientContactBean();
                            data.clientId = clientContactId;
                            data.name = jobDetailsBean.getJobDetails().getClient_manager();
                            data.business_unit_id = jobDetailsBean.getJobDetails().getBusiness_unit_id();
                            data.business_unit_name = jobDetailsBean.getJobDetails().getBusiness_unit_name();
                            intent.putExtra("client_name", jobDetailsBean.getJobDetails().getClient());
                            intent.putExtra("contact", data);
                            intent.putExtra("from", "1");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            innerRowlayout.addView(drawRowView);
            // Example: with 5 entries, dividers follow rows 0–3 only.
            if (count != (linkedHashMap.size() - 1)) {
                View view1 = new View(this);
                view1.setBackgroundResource(R.drawable.details_h_line);
                innerRowlayout.addView(view1);
            }
            count++;
        }
        body.addView(innerRowlayout);
    }

    /**
     * Rebuilds the Skills card. jsonObj is used before its null check, so it must already be
     * loaded when this tab opens.
     */
    public void setSkills(String title) throws Exception {

        contentLayout.removeAllViewsInLayout();

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) view.findViewById(R.id.expandable_title);
        heading.setText(title);

        view.setLayoutParams(m_w_lp);

        LinearLayout body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View image = view.findViewById(R.id.expandable_image);
        image.setTag(body);
        image.setSelected(false);
        heading.setTag(body);

        JSONObject jobobj = jsonObj.getJSONObject(dataType);
        if (jsonObj != null) {
            JSONObject jsonObj3 = jobobj.getJSONObject("skills");

            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("degree", jsonObj3.getString("degree"));
            linkedHashMap.put("experience", jsonObj3.getString("experience"));
            linkedHashMap.put("Industry", jobDetailsBean.getSkills().getIndustryExp());

            if (isRequisition) {
                linkedHashMap.put("primary_skills", jsonObj3.getString("technical_skills"));
                linkedHashMap.put("secondary_skills", jsonObj3.getString("secondary_skills"));
                linkedHashMap.put("languages", jsonObj3.getString("languages"));
            } else {
                linkedHashMap.put("primary_skills", jsonObj3.getString("technical_skills"));
                linkedHashMap.put("secondary_skills", jsonObj3.has("secondary_skills") ? jsonObj3.getString("secondary_skills") : "");
                linkedHashMap.put("languages", jsonObj3.getString("languages"));
                linkedHashMap.put("evaluation_template", jsonObj3.has("evaluation_template") ? jsonObj3.getString("evaluation_template") : "");
            }
            drawRows(body, linkedHashMap);

        } else {
            TextView textView = appDict.getTextView("No Data Found");
            body.addView(textView);
        }
        contentLayout.addView(view);
    }

    /**
     * Fills the notes list from JobPosting.Notes. Any failure is swallowed and leaves the list as
     * it was drawn before.
     */
    private void setNotes() throws JSONException {

        notesBeanArrayList.clear();

        addnotes.setOnClickListener(this);
        try {
            JSONArray notesArray = null;
            if (jsonObj.getJSONObject("JobPosting").has("Notes")) {
                notesArray = jsonObj.getJSONObject("JobPosting").getJSONArray("Notes");
            }
            if (notesArray != null && notesArray.length() > 0) {

                swipeRefreshLayout.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                for (int i = 0; i < notesArray.length(); i++) {
                    JSONObject j_obj = notesArray.getJSONObject(i);
                    NotesBean notesBean = new NotesBean();
                    notesBean.setComments(j_obj.getString("description"));
                    // created_by and datetime go into the bean's created and fullName fields; the
                    // adapter shows them in those places.
                    notesBean.setCreated("-" + j_obj.getString("created_by"));
                    notesBean.setFullName(j_obj.getString("datetime"));
                    notesBean.setProfileImagePath(j_obj.getString("profile_image"));
                    notesBeanArrayList.add(notesBean);
                }

                adapter = new NotesAdapter(this, 0, notesBeanArrayList, rightLayoutClickListener);
                adapter.IsTag(false);
                listview.setAdapter(adapter);
                listview.setOnLoadMoreListener(null);
                listview.setOnScrollListener(null);
                adapter.notifyDataSetChanged();

            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws one card per submitted applicant. inflater must already be set, which setScreen does.
     */
    private void setSubmissions() {
        contentLayout.removeAllViewsInLayout();

        View view = inflater.inflate(R.layout.layout_expandable, null);

        TextView heading = (TextView) view.findViewById(R.id.expandable_title);
        heading.setText("Submissions");
        ViewGroup body = (ViewGroup) view.findViewById(R.id.expandable_body);

        if (applicant != null && applicant.size() > 0) {
            for (int i = 0; i < applicant.size(); i++) {
                View candidateView = inflater.inflate(R.layout.list_item_submissions, null);
                candidateView.setPadding(0, appDict.dpToPx(6), 0, appDict.dpToPx(6));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                body.setBackgroundResource(R.color.transparent);
                TextView name_tev = (TextView) candidateView.findViewById(R.id.profile_name);
                TextView phno_tev = (TextView) candidateView.findViewById(R.id.profile_phone);
                TextView email_tev = (TextView) candidateView.findViewById(R.id.profile_email);
                CircularImageView imageprofile = (CircularImageView) candidateView.findViewById(R.id.image_profile);
                TextView status_tev = (TextView) candidateView.findViewById(R.id.profile_status);
                TextView img_profileTxt = (TextView) candidateView.findViewById(R.id.image_text_profile);
                TextView reqesttype_tev = (TextView) candidateView.findViewById(R.id.profile_recruiter);

                TextView resume_ltv = (TextView) candidateView.findViewById(R.id.img_profile_resume);
                TextView mail_ltv = (TextView) candidateView.findViewById(R.id.img_profile_mail);
                TextView call_ltv = (TextView) candidateView.findViewById(R.id.img_profile_call);

                LinearLayout phoneImgLL = (LinearLayout) candidateView.findViewById(R.id.ll_img_profile_call);
                LinearLayout mailImgLL = (LinearLayout) candidateView.findViewById(R.id.ll_img_profile_mail);
                LinearLayout resumeImgLL = (LinearLayout) candidateView.findViewById(R.id.ll_img_profile_resume);
                LinearLayout layout_profile_expire_in = (LinearLayout) candidateView.findViewById(R.id.buttons_layout);
                View viewMail = candidateView.findViewById(R.id.viewMail);
                View viewMain = candidateView.findViewById(R.id.viewMain);
                viewMail.setVisibility(View.GONE);
                viewMain.setVisibility(View.GONE);
                layout_profile_expire_in.setVisibility(View.GONE);
                name_tev.setText(applicant.get(i).getApplicantName());
                phno_tev.setText(applicant.get(i).getApplicantPhone());
                email_tev.setText(applicant.get(i).getApplicantEmail());
                status_tev.setText(applicant.get(i).getApplicantStatus());
                reqesttype_tev.setText("Sourced By: " + applicant.get(i).getSubmittedBy() + " on " + applicant.get(i).getSubmitted_on());

                call_ltv.setTag(applicant.get(i).getApplicantPhone());
                mail_ltv.setTag(applicant.get(i).getApplicantEmail());
                resume_ltv.setTag(applicant.get(i).getResumeLink());
                phoneImgLL.setTag(applicant.get(i).getApplicantPhone());
                mailImgLL.setTag(applicant.get(i).getApplicantEmail());
                resumeImgLL.setTag(applicant.get(i).getResumeLink());

                status_tev.setVisibility(View.VISIBLE);
                reqesttype_tev.setVisibility(View.VISIBLE);
                // Resume controls show only when a link exists. An empty-string link still shows
                // them, and the click then alerts.
                if (applicant.get(i).getResumeLink() != null) {
                    resume_ltv.setVisibility(View.VISIBLE);
                    resumeImgLL.setVisibility(View.VISIBLE);
                    viewMail.setVisibility(View.VISIBLE);
                }


                img_profileTxt.setText(null);
                imageprofile.setImageResource(0);
                img_profileTxt.setBackgroundResource(R.drawable.circular_bg_new);
                imageLoader.DisplayImage(appDict.IMAGE_URL + applicant.get(i).getImageUrl(), imageprofile, img_profileTxt, applicant.get(i).getApplicantName());

                call_ltv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Applicants without a phone come back as "N/A", and the dialer is not
                        // opened for them.
                        if (v.getTag() != null && !v.getTag().toString().equalsIgnoreCase("N/A")) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + v.getTag().toString()));
                            try {
                                // Set before leaving the app so the app knows the next resume
                                // comes from the dialer. It is cleared again if the launch fails.
                                talentHireApp.setAppResumeFromExternalApp(true);
                                startActivity(callIntent);
                            } catch (Exception e) {
                                talentHireApp.setAppResumeFromExternalApp(false);
                                e.printStackTrace();
                                appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't Call");
                            }
                        } else {
                            appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't Call");
                        }
                    }
                });
                phoneImgLL.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (v.getTag() != null && !v.getTag().toString().equalsIgnoreCase("N/A")) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + v.getTag().toString()));
                            try {
                                talentHireApp.setAppResumeFromExternalApp(true);
                                startActivity(callIntent);
                            } catch (Exception e) {
                                talentHireApp.setAppResumeFromExternalApp(false);
                                e.printStackTrace();
                                appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't Call");
                            }
                        } else {
                            appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't Call");
                        }
                    }
                });

                mail_ltv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent email = new Intent(Intent.ACTION_SEND);
                        // message/rfc822 limits the chooser to email apps. No email app makes
                        // startActivity throw, which is caught below.
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});

                        email.setType("message/rfc822");

                        try {
                            startActivity(email);
                        } catch (Exception e) {
                            appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't find mailing service");
                        }
                    }
                });

                mailImgLL.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});

                        email.setType("message/rfc822");

                        try {
                            startActivity(email);
                        } catch (Exception e) {
                            appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't find mailing service");
                        }
                    }
                });

                resume_ltv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!v.getTag().toString().trim().equals("")) {
                            Intent intent = new Intent(JobDetailsActivity.this, WebViewActivity.class);
                            intent.putExtra("link", "" + v.getTag().toString());
                            intent.putExtra("isDoc", true);
                            intent.putExtra("title", "Resume");
                            startActivity(intent);
                        } else {
                            appDict.showAlert(JobDetailsActivity.this, "Document", "Unable to open document");
                        }

                    }
                });

                resumeImgLL.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (!v.getTag().toString().trim().equals("")) {
                            Intent intent = new Intent(JobDetailsActivity.this, WebViewActivity.class);
                            intent.putExtra("link", "" + v.getTag().toString());
                            intent.putExtra("isDoc", true);
                            intent.putExtra("title", "Resume");
                            startActivity(intent);
                        } else {
                            appDict.showAlert(JobDetailsActivity.this, "Document", "Unable to open document");
                        }
                    }
                });
                // The list index is stored on the view so the shared click handler can find its
                // applicant.
                candidateView.setTag(R.string.index, i);
                candidateView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(JobDetailsActivity.this, JobApplicationActivity.class);
                        intent.putExtra("application_id", applicant.get((int) v.getTag(R.string.index)));
                        intent.putExtra("is_applicant_detail", false);
                        if (talentHireApp.checkInternet()) {
                            startActivity(intent);
                        } else
                            appDict.showAlert(JobDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

                    }
                });
                int m_i = (int) getResources().getDimension(R.dimen.margin_normal);
                // Only the last card gets a bottom margin, so the cards share the spacing between
                // them.
                if (i == applicant.size() - 1) {
                    lp.setMargins(m_i, m_i, m_i, m_i);
                } else
                    lp.setMargins(m_i, m_i, m_i, 0);
                body.addView(candidateView, lp);

            }
        } else {
            TextView textView = appDict.getTextView("No Submissions");
            body.addView(textView);
        }
        contentLayout.addView(view);
    }

    /**
     * Same card layout as submissions for pipeline records. The cards have no tap action, and the
     * index tag is set but not read.
     */
    private void setPipelines() {
        contentLayout.removeAllViewsInLayout();

        View view = inflater.inflate(R.layout.layout_expandable, null);

        TextView heading = (TextView) view.findViewById(R.id.expandable_title);
        heading.setText("PipeLine");
        ViewGroup body = (ViewGroup) view.findViewById(R.id.expandable_body);

        if (pipeline != null && pipeline.size() > 0) {
            for (int i = 0; i < pipeline.size(); i++) {
                View candidateView = inflater.inflate(R.layout.list_item_submissions, null);
                candidateView.setPadding(0, appDict.dpToPx(6), 0, appDict.dpToPx(6));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                body.setBackgroundResource(R.color.transparent);
                TextView name_tev = (TextView) candidateView.findViewById(R.id.profile_name);
                TextView phno_tev = (TextView) candidateView.findViewById(R.id.profile_phone);
                TextView email_tev = (TextView) candidateView.findViewById(R.id.profile_email);
                CircularImageView imageprofile = (CircularImageView) candidateView.findViewById(R.id.image_profile);
                TextView status_tev = (TextView) candidateView.findViewById(R.id.profile_status);
                TextView img_profileTxt = (TextView) candidateView.findViewById(R.id.image_text_profile);
                TextView reqesttype_tev = (TextView) candidateView.findViewById(R.id.profile_recruiter);

                TextView resume_ltv = (TextView) candidateView.findViewById(R.id.img_profile_resume);
                TextView mail_ltv = (TextView) candidateView.findViewById(R.id.img_profile_mail);
                TextView call_ltv = (TextView) candidateView.findViewById(R.id.img_profile_call);

                LinearLayout phoneImgLL = (LinearLayout) candidateView.findViewById(R.id.ll_img_profile_call);
                LinearLayout mailImgLL = (LinearLayout) candidateView.findViewById(R.id.ll_img_profile_mail);
                LinearLayout resumeImgLL = (LinearLayout) candidateView.findViewById(R.id.ll_img_profile_resume);
                LinearLayout layout_profile_expire_in = (LinearLayout) candidateView.findViewById(R.id.buttons_layout);
                View viewMail = candidateView.findViewById(R.id.viewMail);
                View viewMain = candidateView.findViewById(R.id.viewMain);
                viewMail.setVisibility(View.GONE);
                viewMain.setVisibility(View.GONE);
                layout_profile_expire_in.setVisibility(View.GONE);
                name_tev.setText(pipeline.get(i).getApplicantName());
                phno_tev.setText(pipeline.get(i).getApplicantPhone());
                email_tev.setText(pipeline.get(i).getApplicantEmail());
                status_tev.setText(pipeline.get(i).getApplicantStatus());
                reqesttype_tev.setText("Sourced : " + pipeline.get(i).getSubmittedBy());

                call_ltv.setTag(pipeline.get(i).getApplicantPhone());
                mail_ltv.setTag(pipeline.get(i).getApplicantEmail());
                resume_ltv.setTag(pipeline.get(i).getResumeLink());
                phoneImgLL.setTag(pipeline.get(i).getApplicantPhone());
                mailImgLL.setTag(pipeline.get(i).getApplicantEmail());
                resumeImgLL.setTag(pipeline.get(i).getResumeLink());

                status_tev.setVisibility(View.VISIBLE);
                reqesttype_tev.setVisibility(View.VISIBLE);
                if (pipeline.get(i).getResumeLink() != null) {
                    resume_ltv.setVisibility(View.VISIBLE);
                    resumeImgLL.setVisibility(View.VISIBLE);
                    viewMail.setVisibility(View.VISIBLE);
                }


                img_profileTxt.setText(null);
                imageprofile.setImageResource(0);
                img_profileTxt.setBackgroundResource(R.drawable.circular_bg_new);
                imageLoader.DisplayImage(appDict.IMAGE_URL + pipeline.get(i).getImageUrl(), imageprofile, img_profileTxt, pipeline.get(i).getApplicantName());

                call_ltv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (v.getTag() != null && !v.getTag().toString().equalsIgnoreCase("N/A")) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + v.getTag().toString()));
                            try {
                                talentHireApp.setAppResumeFromExternalApp(true);
                                startActivity(callIntent);
                            } catch (Exception e) {
                                talentHireApp.setAppResumeFromExternalApp(false);
                                e.printStackTrace();
                                appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't Call");
                            }
                        } else {
                            appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't Call");
                        }
                    }
                });
                phoneImgLL.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (v.getTag() != null && !v.getTag().toString().equalsIgnoreCase("N/A")) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + v.getTag().toString()));
                            try {
                                talentHireApp.setAppResumeFromExternalApp(true);
                                startActivity(callIntent);
                            } catch (Exception e) {
                                talentHireApp.setAppResumeFromExternalApp(false);
                                e.printStackTrace();
                                appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't Call");
                            }
                        } else {
                            appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't Call");
                        }
                    }
                });


                mail_ltv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});

                        email.setType("message/rfc822");

                        try {
                            startActivity(email);
                            talentHireApp.setAppResumeFromExternalApp(true);
                        } catch (Exception e) {
                            appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't find mailing service");
                            talentHireApp.setAppResumeFromExternalApp(false);
                        }
                    }
                });

                mailImgLL.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});

                        email.setType("message/rfc822");

                        try {
                            startActivity(email);
                            talentHireApp.setAppResumeFromExternalApp(true);
                        } catch (Exception e) {
                            appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Can't find mailing service");
                            talentHireApp.setAppResumeFromExternalApp(false);
                        }
                    }
                });

                resume_ltv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!v.getTag().toString().trim().equals("")) {
                            Intent intent = new Intent(JobDetailsActivity.this, WebViewActivity.class);
                            intent.putExtra("link", "" + v.getTag().toString());
                            intent.putExtra("isDoc", true);
                            intent.putExtra("title", "Resume");
                            startActivity(intent);
                        } else {
                            appDict.showAlert(JobDetailsActivity.this, "Document", "Unable to open document");
                        }
                    }
                });

                resumeImgLL.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (!v.getTag().toString().trim().equals("")) {
                            Intent intent = new Intent(JobDetailsActivity.this, WebViewActivity.class);
                            intent.putExtra("link", "" + v.getTag().toString());
                            intent.putExtra("isDoc", true);
                            intent.putExtra("title", "Resume");
                            startActivity(intent);
                        } else {
                            appDict.showAlert(JobDetailsActivity.this, "Document", "Unable to open document");
                        }
                    }
                });
                candidateView.setTag(R.string.index, i);

                int m_i = (int) getResources().getDimension(R.dimen.margin_normal);
                if (i == pipeline.size() - 1) {
                    lp.setMargins(m_i, m_i, m_i, m_i);
                } else
                    lp.setMargins(m_i, m_i, m_i, 0);
                body.addView(candidateView, lp);

            }
        } else {
            TextView textView = appDict.getTextView("Data Not Available");
            body.addView(textView);
        }
        contentLayout.addView(view);
    }

    /**
     * Draws the activity log grouped by date: one card per date, one row per "log" entry. Rows
     * alternate white and light grey. The title "notes" switches the source to the Notes array.
     */
    public void setActivityLog(String title) {

        contentLayout.removeAllViewsInLayout();

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) view.findViewById(R.id.expandable_title);
        heading.setText(title);

        view.setLayoutParams(m_w_lp);

        LinearLayout body = (LinearLayout) view.findViewById(R.id.expandable_body);
        if (jsonObj != null) {
            try {
                JSONObject jobobj = jsonObj.getJSONObject(dataType);

                // activityLogArray is a field. If this lookup throws, the array from an earlier
                // call is still drawn below after the "No Activities" text.
                if (!title.equalsIgnoreCase("notes"))
                    activityLogArray = jobobj.getJSONArray("activity_log");
                else
                    activityLogArray = jobobj.getJSONArray("Notes");
            } catch (Exception e) {
                if (!title.equalsIgnoreCase("notes")) {
                    TextView textView = appDict.getTextView("No Activities");
                    body.addView(textView);
                } else {

                    TextView textView = appDict.getTextView("No Notes");
                    body.addView(textView);
                }
            }

            if (activityLogArray != null) {

                for (int i = 0; i < activityLogArray.length(); i++) {
                    View activityRowsView = inflater.inflate(R.layout.job_detail_activity_layout, null);
                    ViewGroup groupView = (ViewGroup) activityRowsView.findViewById(R.id.content_activity_log);
                    TextView activity_log_title = (TextView) activityRowsView.findViewById(R.id.activity_log_title);
                    activity_log_title.setClickable(true);
                    ImageView img = (ImageView) activityRowsView.findViewById(R.id.imageActivityLog);
                    img.setVisibility(View.INVISIBLE);

                    try {
                        activity_log_title.setText(activityLogArray.getJSONObject(i).getString("date"));
                        LinearLayout innerRowlayout = new LinearLayout(this);
                        innerRowlayout.setLayoutParams(m_w_lp);
                        innerRowlayout.setOrientation(LinearLayout.VERTICAL);
                        int count = 0;


                        for (int k = 0; k < activityLogArray.getJSONObject(i).getJSONArray("log").length(); k++) {
                            View drawRowView = inflater.inflate(R.layout.job_details_activity_log_details, null);
                            // Zebra striping by row index within one date group; each group starts
                            // again on white.
                            if (count % 2 == 0) {
                                drawRowView.setBackgroundColor(Color.WHITE);
                            } else {
                                drawRowView.setBackgroundColor(0xFFFAFAFA);
                            }
                            drawRowView.setLayoutParams(m_w_lp);
                            TextView desc = (TextView) drawRowView.findViewById(R.id.text_act_log_desc);
                            TextView date = (TextView) drawRowView.findViewById(R.id.text_act_log_date);

                            if (!title.equalsIgnoreCase("notes")) {
                                desc.setText(activityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("description"));

                            } else {
                                desc.setText(activityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("description") + " Created By " + activityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("created_by"));
                            }

                            date.setText("Created Time: " + activityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("datetime"));

                            innerRowlayout.addView(drawRowView);
                            count++;
                        }
                        groupView.addView(innerRowlayout);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int m_i = (int) getResources().getDimension(R.dimen.margin_normal);
                        if (i == activityLogArray.length() - 1) {
                            lp.setMargins(m_i, m_i, m_i, m_i);
                        } else
                            lp.setMargins(m_i, m_i, m_i, 0);
                        body.addView(activityRowsView, lp);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        contentLayout.addView(view);
    }

    /**
     * Same grouping as setActivityLog for email activity. An empty or missing array shows "No
     * Email Activity".
     */
    public void setEmailActivityLog(String title) {

        contentLayout.removeAllViewsInLayout();

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) view.findViewById(R.id.expandable_title);
        heading.setText(title);

        view.setLayoutParams(m_w_lp);

        LinearLayout body = (LinearLayout) view.findViewById(R.id.expandable_body);
        if (jsonObj != null) {
            try {
                JSONObject jobobj = jsonObj.getJSONObject(dataType);

                if (!title.equalsIgnoreCase("notes"))
                    emailActivityLogArray = jobobj.getJSONArray("email_activity_log");
                else
                    emailActivityLogArray = jobobj.getJSONArray("Notes");
            } catch (Exception e) {
                emailActivityLogArray = null;
            }

            if (emailActivityLogArray != null && emailActivityLogArray.length() != 0) {

                for (int i = 0; i < emailActivityLogArray.length(); i++) {
                    View activityRowsView = inflater.inflate(R.layout.job_detail_activity_layout, null);
                    ViewGroup groupView = (ViewGroup) activityRowsView.findViewById(R.id.content_activity_log);
                    TextView activity_log_title = (TextView) activityRowsView.findViewById(R.id.activity_log_title);
                    activity_log_title.setClickable(true);
                    ImageView img = (ImageView) activityRowsView.findViewById(R.id.imageActivityLog);
                    img.setVisibility(View.INVISIBLE);

                    try {
                        activity_log_title.setText(emailActivityLogArray.getJSONObject(i).getString("date"));
                        LinearLayout innerRowlayout = new LinearLayout(this);
                        innerRowlayout.setLayoutParams(m_w_lp);
                        innerRowlayout.setOrientation(LinearLayout.VERTICAL);
                        int count = 0;


                        for (int k = 0; k < emailActivityLogArray.getJSONObject(i).getJSONArray("log").length(); k++) {
                            View drawRowView = inflater.inflate(R.layout.job_details_activity_log_details, null);
                            if (count % 2 == 0) {
                                drawRowView.setBackgroundColor(Color.WHITE);
                            } else {
                                drawRowView.setBackgroundColor(0xFFFAFAFA);
                            }
                            drawRowView.setLayoutParams(m_w_lp);
                            TextView desc = (TextView) drawRowView.findViewById(R.id.text_act_log_desc);
                            TextView date = (TextView) drawRowView.findViewById(R.id.text_act_log_date);

                            if (!title.equalsIgnoreCase("notes")) {
                                Log.e("Description", "" + emailActivityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("description"));
                                desc.setText(emailActivityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("description"));
                            } else {
                                desc.setText(emailActivityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("description") + " Created By " + emailActivityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("created_by"));
                            }

                            date.setText("Created Time: " + emailActivityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(k).getString("datetime"));

                            innerRowlayout.addView(drawRowView);
                            count++;
                        }
                        groupView.addView(innerRowlayout);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int m_i = (int) getResources().getDimension(R.dimen.margin_normal);
                        if (i == emailActivityLogArray.length() - 1) {
                            lp.setMargins(m_i, m_i, m_i, m_i);
                        } else
                            lp.setMargins(m_i, m_i, m_i, 0);
                        body.addView(activityRowsView, lp);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                TextView textView = appDict.getTextView("No Email Activity");
                body.addView(textView);
            }
        } else {
            TextView textView = appDict.getTextView("No Email Activity");
            body.addView(textView);
        }
        contentLayout.addView(view);
    }

    /**
     * Reuses the rejection layout as an email form. It accepts 1–5 comma-separated addresses.
     */
    public void showEmailShare(Context context) {
        final CustomizedDialog customDialog = new CustomizedDialog(context, R.layout.popup_rejection_requisition);

        btnCancel = (TextView) customDialog.findViewById(R.id.btn_cancel);

        txtAlertHeader = (TextView) customDialog.findViewById(R.id.txt_DialogHeader);
        txtSubHeader = (TextView) customDialog.findViewById(R.id.label_tags);
        editEmailIds = (EditText) customDialog.findViewById(R.id.txt_comments);
        btnShare = (TextView) customDialog.findViewById(R.id.btn_save);
        btnShare.setText("Share");
        txtAlertHeader.setText("Email Share");
        txtSubHeader.setText("Email Ids");
        editEmailIds.setHint("Enter Email Ids separated by comma\nA Maximum of 5 email ids are allowed.");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                customDialog.dismiss();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                emailIds = editEmailIds.getText().toString().trim();
                emailIds = emailIds.replaceAll(" ", "");
                emailIdArray = emailIds.split(",");
                if (AppDict.checkEmailIds(emailIdArray)) {

                    if (emailIdArray.length <= 5) {
                        // Arrays.toString gives "[a, b]". Removing the brackets leaves "a, b" with
                        // a space after each comma, and that string is sent.
                        shareJob(Arrays.toString(emailIdArray).replaceAll("[\\[\\]]", ""));
                        customDialog.dismiss();
                    } else {
                        editEmailIds.setError("Maximum 5 email ids are allowed.");
                    }
                } else {
                    editEmailIds.setError("Enter valid emails separated by comma");
                }
            }

        });
        customDialog.show();

    }

    /**
     * Finds the header and tab views and picks the JSON keys for this mode. Every later JSON
     * lookup depends on dataType and reqOrJobStatus set here.
     */
    private void setScreen(boolean isRequisition) {

        txtPopupShare = (TalentHireTextViewLight) findViewById(R.id.txt_popup_share);
        txtPopupShare.setVisibility(View.GONE);

        jobTitle = (TextView) findViewById(R.id.jobTitle);
        jobTitle.setSelected(true);
        city = (TextView) findViewById(R.id.cityTxt);
        closingDate = (TextView) findViewById(R.id.closingDateTxt);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        approveBtn = (ImageButton) findViewById(R.id.approvedBtn);
        rejectBtn = (ImageButton) findViewById(R.id.rejectdBtn);
        txtTitleApp = (TextView) findViewById(R.id.txt_Title_app);
        txt_labelCareerPortal = (TextView) findViewById(R.id.label_careerportal);
        switchToPortal = (SwitchCompat) findViewById(R.id.switch_client_approved);
        itemJobDetails = (TalentHireTextViewLight) findViewById(R.id.itemJobDetails);
        itemSubmissions = (TalentHireTextViewLight) findViewById(R.id.itemSubmissions);
        itemNotes = (TalentHireTextViewLight) findViewById(R.id.itemNotes);
        viewitemSubmissions = findViewById(R.id.viewitemSubmissions);
        viewitemNotes = findViewById(R.id.viewitemNotes);
        viewitemPipeLine = findViewById(R.id.viewitemPipeLine);

        if (isRequisition) {
            dataType = "requisition";
            reqOrJobStatus = "requisition_status";
        } else {
            dataType = "JobPosting";
            reqOrJobStatus = "job_status";

        }

        approveBtn.setOnClickListener(this);

        // Approve/Reject start hidden for postings. JobDetailTask later shows them when the reply
        // grants decision permission.
        if (!isRequisition) {
            approveBtn.setVisibility(View.INVISIBLE);
            rejectBtn.setVisibility(View.INVISIBLE);
        }

        rejectBtn.setOnClickListener(this);
    }

    /**
     * The "key" parameter tells the server which kind the id is: "0" for a requisition, "1" for a
     * posting. The id comes from the "id" extra when present, otherwise from the intent bean.
     */
    public void getJobDescription() {
        String postUrl = appDict.JOB_DESCRIPTION;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        if (isRequisition) {
            if (jobId == null)
                parameters.put("job_id", "" + jobReq.getRequisitionId());
            else
                parameters.put("job_id", jobId);
            parameters.put("key", "0");
        } else {
            if (jobId == null)
                parameters.put("job_id", "" + jobPosting.getJob_id());
            else
                parameters.put("job_id", jobId);
            parameters.put("key", "1");
        }
        JOBDescriptionTask jobDescriptionTask = new JOBDescriptionTask(JobDetailsActivity.this, postUrl, parameters, null);
        jobDescriptionTask.setProgressBarVisibility(true);
        jobDescriptionTask.setType("Description");

        jobDescriptionTask.execute();
    }

    /**
     * Builds the detail request and stores it in the parameters field, which the Assigned To
     * request also uses. No progress bar is shown for this load.
     */
    public void loadRequisitionOrPostingDetail(boolean isReq) {
        if (isReq) {
            request = appDict.JOB_REQUISITION_DETAIL_URL;
            parameters = new HashMap<>();
            parameters.put("userid", talentHireApp.getUserId_2());
            parameters.put("company_id", talentHireApp.getCompanyId());
            if (jobId == null)
                parameters.put("requisition_id", jobReq.getRequisitionId());
            else
                parameters.put("requisition_id", jobId);
        } else {
            request = appDict.JOB_POSTING_DETAIL_URL;
            parameters = new HashMap<>();
            parameters.put("userid", talentHireApp.getUserId_2());
            parameters.put("company_id", talentHireApp.getCompanyId());
            if (jobId == null)
                parameters.put("job_id", jobPosting.getJob_id());
            else
                parameters.put("job_id", jobId);
        }
        jobDetailTask = new JobDetailTask(JobDetailsActivity.this, request, parameters, null);
        jobDetailTask.setProgressBarVisibility(false);
        jobDetailTask.execute();

    }

    public void shareJob(String emails) {
        String url = appDict.JOB_SHARING_URL;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        String py = "" + jobDetailsBean.getJobDetails().getJobId();
        Log.d("", "" + py);
        parameters.put("job_id", py);
        parameters.put("emailids", emails);
        shareJob = new ShareJob(JobDetailsActivity.this, url, parameters, null);
        shareJob.execute();
    }

    /**
     * Status "3" sends an approval with the approver id; "4" sends a rejection with comments. With
     * no approval info, approver_id is null and "" + null sends the text "null".
     */
    public void approveJOb(boolean approve, String comments) {
        String approver_id = approvalBean.getApproval_id();

        if (talentHireApp.checkInternet()) {

            String url = appDict.TAKE_REQUISITION_DECISION_URL;
            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put("userid", talentHireApp.getUserId_2());
            parameters.put("company_id", talentHireApp.getCompanyId());

            if (jobId == null)
                parameters.put("requisition_id", jobReq.getRequisitionId());
            else
                parameters.put("requisition_id", jobId);

            if (approve) {
                parameters.put("status", "3");
                parameters.put("approval_id", "" + approver_id);
            } else {
                parameters.put("status", "4");
                parameters.put("comments", comments);
            }
            requisitionDecision = new RequisitionDecision(JobDetailsActivity.this, url, parameters, null);
            requisitionDecision.execute();
        } else
            appDict.showAlert(JobDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

    }

    /**
     * Shows the result and reloads details when OK is tapped, so the screen reflects the change.
     */
    public void showAlertPopUp(Context context, String title, String msg) {
        final CustomizedDialog alertDialog = new CustomizedDialog(context, R.layout.popup_msg);
        txt_DialogComments = (TextView) alertDialog.findViewById(R.id.label_tags);
        txt_DialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
        txt_DialogHeader.setVisibility(View.VISIBLE);
        txt_DialogHeader.setText(title);
        txt_DialogComments.setText(msg);
        btn_Dialog_ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        alertDialog.show();
        btn_Dialog_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                loadRequisitionOrPostingDetail(isRequisition);
            }
        });
    }

    /**
     * Not cancelable, and OK closes the activity. Used when the detail reply cannot be shown at
     * all.
     */
    public void showErrorAlert(Context context, String title, String msg) {
        final CustomizedDialog alertDialog = new CustomizedDialog(context, R.layout.popup_msg);
        txt_DialogComments = (TextView) alertDialog.findViewById(R.id.label_tags);
        txt_DialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
        txt_DialogHeader.setVisibility(View.GONE);
        txt_DialogHeader.setText(title);
        txt_DialogComments.setText(msg);
        btn_Dialog_ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        alertDialog.setCancelable(false);
        alertDialog.show();
        btn_Dialog_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Plain AlertDialog with the rejection form. The reject call goes out only after a non-empty
     * comment is entered.
     */
    public void showRejectJob(Context context) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.popup_rejection_requisition, null, false);
        alertBuilder.setView(view);
        final AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();

        rejectComments = (EditText) view.findViewById(R.id.txt_comments);

        rejectSave = (TextView) view.findViewById(R.id.btn_save);
        rejectSave.setText("Reject");
        TextView cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        rejectSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (rejectComments.getText().toString().equals(""))
                    rejectComments.setError("Please Enter Comments");
                else {
                    approveJOb(false, rejectComments.getText().toString());
                    alertDialog.dismiss();
                    updated = true;
                }

            }

        });
    }

    /**
     * OAuth replies store credentials and turn sharing on for that network. A cancel unchecks the
     * box and turns it off. A NOTES result reloads details.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == TWITTER_REQUEST_CODE) {
                talentHireApp.setTwitterToken(data.getStringExtra("token"));
                talentHireApp.setTwitterTokenSecret(data.getStringExtra("tokensecret"));
                talentHireApp.setTwitterUserName(data.getStringExtra("screenName"));
                shareOnTwitter = true;
            } else if (requestCode == LINKED_IN_REQUEST_CODE) {
                talentHireApp.setLinkedInUserName(data.getStringExtra("linkedin_name"));
                talentHireApp.setLinkedInAccessToken(data.getStringExtra("token"));
                talentHireApp.setLinkedInAccessSecret(data.getStringExtra("token_secret"));
                shareOnLinkedIn = true;
            } else if (requestCode == FACEBOOK_REQUEST_CODE) {
                talentHireApp.setFacebookAccessToken(data.getStringExtra("access_token"));
                talentHireApp.setFacebookAccessExpire(data.getLongExtra("token_expiry", 0l));
                talentHireApp.setFacebookUsername(data.getStringExtra("username"));
                shareOnFB = true;
            }

            if (requestCode == NOTES) {
                mDrawerLayout.closeDrawers();
                // Always reloads in posting mode, whatever isRequisition is.
                loadRequisitionOrPostingDetail(false);
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == TWITTER_REQUEST_CODE) {
                // These checkboxes exist only after the share popup has been shown, so a cancel
                // reply before then would have no box to update.
                txtTwitterShare.setChecked(false);
                shareOnTwitter = false;
            } else if (requestCode == LINKED_IN_REQUEST_CODE) {
                txtLinkedInShare.setChecked(false);
                shareOnLinkedIn = false;
            } else if (requestCode == FACEBOOK_REQUEST_CODE) {
                txtFaceBookShare.setChecked(false);
                shareOnFB = false;
            }
        }
    }

    /**
     * Checking a network with no stored user name starts its OAuth activity. The flag is then set
     * only by onActivityResult.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.equals(txtFaceBookShare)) {
                if (isChecked) {
                    if (talentHireApp.getFbUsername() != null) {
                        shareOnFB = true;
                    } else {
                        Intent intent = new Intent(JobDetailsActivity.this, FBOAuthActivity.class);
                        startActivityForResult(intent, FACEBOOK_REQUEST_CODE);
                    }
                } else {
                    shareOnFB = false;
                }
            }
            if (buttonView.equals(txtTwitterShare)) {
                if (isChecked) {
                    if (talentHireApp.getTwitterUserName() != null) {
                        shareOnTwitter = true;
                    } else {
                        Intent intent = new Intent(JobDetailsActivity.this, TwitterOAuthActivity.class);
                        startActivityForResult(intent, TWITTER_REQUEST_CODE);
                    }
                } else
                    shareOnTwitter = false;
            }
            if (buttonView.equals(txtLinkedInShare)) {
                if (isChecked) {
                    if (talentHireApp.getLinkedInUserName() != null) {
                        shareOnLinkedIn = true;
                    } else {
                        Intent intent = new Intent(JobDetailsActivity.this, LinkedInOAuthActivity.class);
                        startActivityForResult(intent, LINKED_IN_REQUEST_CODE);
                    }
                } else
                    shareOnLinkedIn = false;
            }

        }
    };

    /**
     * The listeners are attached after the initial setChecked calls, so preselecting linked
     * networks does not start OAuth.
     */
    public void showSocialSharePopUp() {
        final CustomizedDialog customDialog = new CustomizedDialog(this, R.layout.layout_job_detail_share_popup);

        try {
            customDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        shareMessageEditText = (EditText) customDialog.findViewById(R.id.share_message);
        txtFaceBookShare = (CheckBox) customDialog.findViewById(R.id.txt_faceBookShare);
        txtLinkedInShare = (CheckBox) customDialog.findViewById(R.id.txt_LinkedInShare);
        txtTwitterShare = (CheckBox) customDialog.findViewById(R.id.txt_TwitterShare);
        shareBtnTv = (TextView) customDialog.findViewById(R.id.shareBtn);

        if (talentHireApp.getLinkedInUserName() != null && (shareOnLinkedIn)) {
            txtLinkedInShare.setChecked(true);
        } else
            shareOnLinkedIn = false;
        if (talentHireApp.getTwitterUserName() != null && shareOnTwitter) {
            txtTwitterShare.setChecked(true);
        } else
            shareOnTwitter = false;
        if (talentHireApp.getFbUsername() != null && shareOnFB) {
            txtFaceBookShare.setChecked(true);
        } else
            shareOnFB = false;

        txtLinkedInShare.setOnCheckedChangeListener(checkedChangeListener);
        txtFaceBookShare.setOnCheckedChangeListener(checkedChangeListener);
        txtTwitterShare.setOnCheckedChangeListener(checkedChangeListener);
        shareBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bg = new BackgroundTasks(JobDetailsActivity.this);
                sharingMessage = shareMessageEditText.getText().toString();
                // Each post needs both the user's choice and a linked account; the posts go out
                // one after another.
                if (shareOnFB && null != talentHireApp.getFbUsername()) {
                    bg.postOnFbWall(sharingMessage,
                            jobDetailsBean.getJobDetails().getSocialSharingUrl(),
                            jobDetailsBean.getJobDetails().getSocialPicture(),
                            jobDetailsBean.getJobDetails().getSocialTitle(),
                            jobDetailsBean.getJobDetails().getSocialCaption());
                }
                if (shareOnTwitter && null != talentHireApp.getTwitterUserName()) {
                    bg.postOnTwitterWall(jobDetailsBean.getJobDetails().getSocialSharingUrl(),
                            jobDetailsBean.getJobDetails().getJobTitle(),
                            jobDetailsBean.getJobDetails().getSocialPicture());
                }
                if (shareOnLinkedIn && null != talentHireApp.getLinkedInUserName()) {
                    bg.postOnLinkedIn(sharingMessage,
                            jobDetailsBean.getJobDetails().getSocialFullUrl(),
                            jobDetailsBean.getJobDetails().getSocialPicture(),
                            jobDetailsBean.getJobDetails().getSocialTitle());
                }
                customDialog.dismiss();
            }
        });

    }

    /**
     * Confirmation before approving; OK sends the approval at once.
     */
    private void showApproveMessage(Context context, String message) {
        alertDialog = new CustomizedDialog(context, R.layout.popup_msg);

        TextView desc = (TextView) alertDialog.findViewById(R.id.label_tags);
        desc.setText(message);
        TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        RelativeLayout cancel = (RelativeLayout) alertDialog.findViewById(R.id.btn_cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                approveJOb(true, "");
            }
        });
        alertDialog.show();
    }

    /**
     * Confirmation before rejecting; OK opens the comment form, which makes the actual call.
     */
    private void showApproveMessage1(Context context, String message) {
        alertDialog = new CustomizedDialog(context, R.layout.popup_msg);

        TextView desc = (TextView) alertDialog.findViewById(R.id.label_tags);
        desc.setText(message);
        TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        RelativeLayout cancel = (RelativeLayout) alertDialog.findViewById(R.id.btn_cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                showRejectJob(JobDetailsActivity.this);
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes initiateScreen read the new extras, not the ones from the first launch.
        setIntent(intent);
        initiateScreen();

    }

    /**
     * The id strings are comma-joined lists, possibly empty. The dialog is passed along so it
     * closes only on a successful reply.
     */
    public void assignTo(String strAssignedTeamIds2, String strAssignedUserIds2, String strComments2, CustomizedDialog customDialog) {
        String url = appDict.JOB_ASSIGNTO_URL;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("user_id", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        String py = "" + jobDetailsBean.getJobDetails().getJobId();
        Log.d("", "" + py);
        parameters.put("job_id", py);
        parameters.put("Assigned_User_ids", strAssignedUserIds2);
        parameters.put("team_ids", strAssignedTeamIds2);
        parameters.put("comment", strComments2);
        parameters.put("timestamp", "");
        AssignJob assignJob = new AssignJob(this, url, parameters, null, customDialog);
        if (talentHireApp.checkInternet())
            assignJob.execute();
        else
            appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");

    }

    /**
     * Parses the detail reply under "requisition" or "JobPosting", sets up the menu and header,
     * and redraws Job Details unless the notes/documents list is showing.
     */
    class JobDetailTask extends TalentHireTaskNew {

        public JobDetailTask(Context context, String url, HashMap<String, String> parameters, ArrayList<FileDetailsBean> imageNameAndPath) {
            super(context, url, parameters, imageNameAndPath);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                jsonObj = new JSONObject(result);
                Gson gson = new Gson();
                if (isRequisition) {
                    detailType = "requisition";
                    jobDetailsBean = gson.fromJson(jsonObj.get("requisition").toString(), JobDetailsBean.class);
                    try {

                        if (jsonObj.getJSONObject("requisition").has("Attachements")) {
                            documentsArray = jsonObj.getJSONObject("requisition").getJSONArray("Attachements");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    detailType = "JobPosting";


                    jobDetailsBean = gson.fromJson(jsonObj.get("JobPosting").toString(), JobDetailsBean.class);

                    // Menu entries follow server flags (0 hides). Draft jobs then hide Submit and
                    // Decline whatever the flags say.
                    if (jobDetailsBean.getJobDetails().getShowSubmitApplicantButton() != 0)
                        findViewById(R.id.txt_popup_submit_applicant).setVisibility(View.VISIBLE);
                    else
                        findViewById(R.id.txt_popup_submit_applicant).setVisibility(View.GONE);

                    // getIsDeclined 1 turns the entry into Reopen, gated by getShowReopen; 0 keeps
                    // Decline, gated by getShowDecline.
                    if (jobDetailsBean.getJobDetails().getIsDeclined() == 1) {
                        declineTV.setText("Reopen");
                        if (jobDetailsBean.getJobDetails().getShowReopen() == 0) {
                            declineTV.setVisibility(View.GONE);
                        } else declineTV.setVisibility(View.VISIBLE);
                    } else if (jobDetailsBean.getJobDetails().getIsDeclined() == 0) {
                        declineTV.setText("Decline");
                        if (jobDetailsBean.getJobDetails().getShowDecline() == 0) {
                            declineTV.setVisibility(View.GONE);
                        } else declineTV.setVisibility(View.VISIBLE);
                    }
                    if (jobDetailsBean.getJobDetails().getShowAssignedTo() == 0)
                        assignedToTv.setVisibility(View.GONE);
                    else
                        assignedToTv.setVisibility(View.VISIBLE);
                    if (jobDetailsBean.getJobDetails().getJobStatus().equals("Draft")) {
                        findViewById(R.id.txt_popup_submit_applicant).setVisibility(View.GONE);
                        findViewById(R.id.txt_popup_Decline).setVisibility(View.GONE);

                    }
                    try {
                        documentsArray = jsonObj.getJSONObject("JobPosting").getJSONArray("Attachements");
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }

                jobTitle.setText(jobDetailsBean.getJobDetails().getJobCode() + " | " + jobDetailsBean.getJobDetails().getJobTitle() + " | " + jobDetailsBean.getJobDetails().getClient_job_id());
                city.setText(jobDetailsBean.getJobDetails().getCity() + ", " + jobDetailsBean.getJobDetails().getState() + ", " + jobDetailsBean.getJobDetails().getCountry());
                // Approval info is read from the "requisition" object. A posting reply with this
                // flag set throws here, and the JSONException branch only sets button visibility.
                if (jobDetailsBean.getHasPermissionForDecision() == 1) {

                    JSONObject jsonObject1 = jsonObj.getJSONObject("requisition");
                    approvalBean = gson.fromJson(jsonObject1.get("approval_info").toString(), ApprovalBean.class);
                    approveBtn.setVisibility(View.VISIBLE);
                    rejectBtn.setVisibility(View.VISIBLE);
                } else {
                    approveBtn.setVisibility(View.INVISIBLE);
                    rejectBtn.setVisibility(View.INVISIBLE);
                }
                if (notesLayout.getVisibility() != View.VISIBLE)
                    setJobDetails("Job Details");
            } catch (JSONException e) {
                e.printStackTrace();
                if (jobDetailsBean.getHasPermissionForDecision() == 1) {
                    approveBtn.setVisibility(View.VISIBLE);
                    rejectBtn.setVisibility(View.VISIBLE);
                } else {
                    approveBtn.setVisibility(View.INVISIBLE);
                    rejectBtn.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                showErrorAlert(JobDetailsActivity.this, "Error", "This Job does not have valid Data");
                e.printStackTrace();
            }
        }
    }


    class RequisitionDecision extends TalentHireTaskNew {

        public RequisitionDecision(Context context, String url, HashMap<String, String> parameters, ArrayList<FileDetailsBean> imageNameAndPath) {
            super(context, url, parameters, imageNameAndPath);

        }

        @Override
        protected void onPostExecute(String result2) {
            super.onPostExecute(result2);
            Log.d("test", "onPostExecute: " + result2);
            try {
                JSONObject jsonObject = new JSONObject(result2);
                Gson gson = new Gson();
                talentHireBean = gson.fromJson(jsonObject.toString(), TalentHireBean.class);
                // Status 0 shows the server message. Any other status shows Approved only when it
                // is 3, otherwise Rejected; both reload the details.
                if (talentHireBean.getStatus() == 0) {
                    appDict.showAlert(JobDetailsActivity.this, "TalentHire", "" + jsonObject.getString("msg").toString());

                } else {
                    if (talentHireBean.getStatus() == 3)
                        showAlertPopUp(JobDetailsActivity.this, "Approval Decision", "Approved");
                    else
                        showAlertPopUp(JobDetailsActivity.this, "Approval Decision", "Rejected");
                }
            } catch (Exception e) {
                e.printStackTrace();
                appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }

        }
    }

    class ShareJob extends TalentHireTaskNew {

        Context context;

        public ShareJob(Context context, String url, HashMap<String, String> parameters, ArrayList<FileDetailsBean> imageNameAndPath) {
            super(context, url, parameters, imageNameAndPath);
            this.context = context;
        }

        @Override
        protected void onPostExecute(String result2) {
            super.onPostExecute(result2);

            try {
                JSONObject jsonObject = new JSONObject(result2);
                Gson gson = new Gson();
                talentHireBean = gson.fromJson(jsonObject.toString(), TalentHireBean.class);
                if (talentHireBean.getStatus() == 0) {
                    appDict.showAlert(context, "Job Share", "Job Not Shared");
                } else {
                    appDict.showAlert(context, "Job Share", "Job Shared Successfully");
                }
            } catch (Exception e) {
                e.printStackTrace();
                appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }

        }
    }

    /**
     * The "id" extra takes priority; otherwise the id comes from the posting bean, which exists
     * only in posting mode.
     */
    public void getJobApplications() {
        String id = getIntent().getStringExtra("id");
        String url = appDict.JOB__APPLICANT_LIST_URL;
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        if (id == null)
            parameters.put("jobid", jobPosting.getJob_id());
        else
            parameters.put("jobid", id);

        JOBDescriptionTask jobDescriptionTask = new JOBDescriptionTask(JobDetailsActivity.this, url, parameters, null);
        jobDescriptionTask.setType("Job Applications");
        jobDescriptionTask.setProgressBarVisibility(true);
        jobDescriptionTask.execute();

    }

    public void getPipelineRecords() {
        String id = getIntent().getStringExtra("id");
        String url = appDict.PIPELINE_APPLICATION_LIST;
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userid", talentHireApp.getUserId_2());
        parameters.put("company_id", talentHireApp.getCompanyId());
        if (id == null)
            parameters.put("jobid", jobPosting.getJob_id());
        else
            parameters.put("jobid", id);

        JOBDescriptionTask jobDescriptionTask = new JOBDescriptionTask(JobDetailsActivity.this, url, parameters, null);
        jobDescriptionTask.setType("Job Pipelines");
        jobDescriptionTask.setProgressBarVisibility(true);
        jobDescriptionTask.execute();

    }

    /**
     * One task class for several calls. requestType picks how the reply is handled and must be set
     * before execute. "Add Note" and "Status" are compared ignoring case; the others must match
     * exactly.
     */
    class JOBDescriptionTask extends TalentHireTaskNew {
        String requestType;

        public JOBDescriptionTask(Context context, String url, HashMap<String, String> parameters, ArrayList<FileDetailsBean> imageNameAndPath) {
            super(context, url, parameters, imageNameAndPath);

        }

        public void setType(String type) {
            this.requestType = type;
        }

        @Override
        protected void onPostExecute(String result2) {
            super.onPostExecute(result2);
            if (requestType.equalsIgnoreCase("Add Note")) {
                try {
                    JSONObject json = new JSONObject(result2);
                    // getString throws when "message" is missing, so the null test never fails. A
                    // reply without it is swallowed by the catch.
                    if (json.getString("message") != null) {
                        showAlertPopUp(JobDetailsActivity.this, "Add Note", json.getString("message"));
                        loadRequisitionOrPostingDetail(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestType.equalsIgnoreCase("Status")) {
                try {
                    JSONObject json = new JSONObject(result2);
                    if (json.getString("msg") != null)
                        showAlertPopUp(JobDetailsActivity.this, "Status Update", json.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestType.equals("Status Update")) {
                try {
                    JSONObject jsonObj = new JSONObject(result2);
                    JSONArray statusArray = jsonObj.getJSONArray("statuslist");
                    statusList = new ArrayList<>();

                    for (int i = 0; i < statusArray.length(); i++) {
                        ReasonBean bean = new ReasonBean();
                        bean.setId((statusArray.getJSONObject(i).getString("id")));
                        bean.setValue(statusArray.getJSONObject(i).getString("val"));
                        statusList.add(bean);
                    }

                    // Calls back into showStatusUpdates, which now finds the list and opens the
                    // dialog. An empty list would send it round to the server again.
                    showStatusUpdates(requestType);
                } catch (Exception e) {
                    appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            } else if (requestType.equals("Job Applications")) {

                try {
                    JSONObject jsonObject = new JSONObject(result2);
                    Gson gson = new Gson();
                    appJobList = gson.fromJson(jsonObject.toString(), ApplicantJobListBean.class);
                    applicant = appJobList.getApplicant();
                    setSubmissions();

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Error while fetching data!");
                }

            } else if (requestType.equals("Job Pipelines")) {
                try {
                    JSONObject jsonObject = new JSONObject(result2);
                    Gson gson = new Gson();
                    appJobList = gson.fromJson(jsonObject.toString(), ApplicantJobListBean.class);
                    pipeline = appJobList.getPipelineApplicant();
                    setPipelines();

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Error while fetching data!");
                }
            }
        }
    }

    /**
     * Fetches teams, users and current assignees, then opens the Assigned To dialog. The title set
     * on it is not read.
     */
    class GetAssignedDetailsTask extends TalentHireTaskNew {

        private String taskName = "";

        public GetAssignedDetailsTask(Context webserviceActivity, String url, HashMap<String, String> parameters, ArrayList<FileDetailsBean> imageNameAndPath) {
            super(webserviceActivity, url, parameters, imageNameAndPath);

        }

        public void setTitle(String data) {
            taskName = data;
        }

        @Override
        protected void onPostExecute(String responseString) {
            super.onPostExecute(responseString);
            try {
                JSONObject responseJson = new JSONObject(responseString);
                Gson gson = new Gson();
                dataFromWeb = gson.fromJson(responseJson.toString(), assignedListBean.class);
                setAssignedInfoForm();
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the decline-list, decline, reopen and career-portal replies by type. Each change
     * reply shows its message and reloads both description and details.
     */
    class DeclineTask extends TalentHireTaskNew {
        String type;
        Context context;

        public DeclineTask(Context context, String url, HashMap<String, String> parameters, ArrayList<FileDetailsBean> imageNameAndPath) {
            super(context, url, parameters, imageNameAndPath);
            this.context = context;

        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        protected void onPostExecute(String result2) {
            super.onPostExecute(result2);

            try {
                JSONObject responseJson = new JSONObject(result2);
                if (type.equals("GetDeclineList")) {
                    // Cleared before filling so reasons do not pile up over repeated opens. If the
                    // reply is bad, the throw happens after the clear, leaving the list empty.
                    declineList.clear();
                    JSONArray listArray = responseJson.getJSONArray("decline_reason_list");
                    if (listArray.length() > 0) {
                        for (int i = 0; i < listArray.length(); i++) {
                            SimpleDataBean simpleDataBean = new SimpleDataBean();
                            JSONObject element = listArray.getJSONObject(i);
                            simpleDataBean.key = element.get("id").toString();
                            simpleDataBean.value = element.get("name").toString();

                            declineList.add(simpleDataBean);
                        }
                    }
                    displayDeclineDialog(JobDetailsActivity.this, "Decline");
                } else if (type.equals("SaveRequest")) {

                    showMessage(responseJson.getJSONObject("decline").getString("msg"));
                    getJobDescription();
                    loadRequisitionOrPostingDetail(isRequisition);

                } else if (type.equals("ReopenRequest")) {

                    showMessage(responseJson.getJSONObject("reopen").getString("msg"));
                    getJobDescription();
                    loadRequisitionOrPostingDetail(isRequisition);

                } else if (type.equals("post_on_careerportal")) {

                    showMessage(responseJson.getJSONObject("post_display").getString("msg"));
                    getJobDescription();
                    loadRequisitionOrPostingDetail(isRequisition);

                }

            } catch (Exception e) {

                e.printStackTrace();
                appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

    public void showMessage(String msg) {

        alertDialog = new CustomizedDialog(this, R.layout.popup_msg);

        TextView desc = (TextView) alertDialog.findViewById(R.id.label_tags);
        desc.setText(msg);
        TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }

    /**
     * Builds the Assigned To picker from users plus teams and preselects the current assignees by
     * id.
     */
    public void setAssignedInfoForm() {

        final CustomizedDialog customDialog = new CustomizedDialog(this, R.layout.popup_assignedto);

        assignedAuto = (TokenAutoCompleteTextView) customDialog.findViewById(R.id.auto_recipients);
        TextView cancelBtn = (TextView) customDialog.findViewById(R.id.btn_cancel);
        assignedAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean);

        l1 = dataFromWeb.teamArrayList;
        // A copy of the users followed by the teams, so the reply's user list keeps users only.
        // That list is the one matched against ids below.
        l2 = new ArrayList<>(dataFromWeb.userArrayList);
        l2.addAll(l1);
        // Tokens of an earlier opening are gone with its dialog; the preselection below refills this.
        assignListAddRemove.clear();
        assignedList = new ArrayList<>(l2);

        initializeAutoCompleteAdapter();
        assignedAuto.setAdapter(assignedAdapter);
        assignedAuto.setTokenListener(this);
        if (!dataFromWeb.assignedUserArrayList.isEmpty()) {

            // Each addObject fires onTokenAdded, which fills assignListAddRemove. Preselected
            // people therefore count as selected on Update.
            for (int j = 0; j < l2.size(); j++) {
                for (String selValue : dataFromWeb.assignedUserArrayList) {
                    if (l2.get(j).key.equals(selValue)) {

                        assignedAuto.addObject(l2.get(j));
                    }
                }
            }


        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                customDialog.dismiss();
            }
        });

        final EditText commentsEditText = (EditText) customDialog.findViewById(R.id.txt_comments);
        TextView updateBtn = (TextView) customDialog.findViewById(R.id.btn_update);
        updateBtn.setText("Update");

        updateBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                strComments = commentsEditText.getText().toString();
                assignIdList1.clear();
                assignUserIds.clear();
                assignTeamIds.clear();
                // Selected names are mapped back to ids by exact display value. Two entries
                // sharing a name both match, and the set keeps the ids unique.
                if (assignListAddRemove.size() > 0) {
                    for (int k = 0; k < l2.size(); k++) {
                        for (String selValue : assignListAddRemove) {
                            if (l2.get(k).value.equals(selValue)) {

                                assignIdList.add(l2.get(k).key);
                                assignIdList1.addAll(assignIdList);
                                assignIdList.clear();
                                assignIdList.addAll(assignIdList1);

                            }
                        }
                    }
                    // Each id is sorted into teams or users by which original server list holds
                    // it.
                    for (int i = 0; i < dataFromWeb.teamArrayList.size(); i++) {
                        for (String selValue : assignIdList) {
                            if (dataFromWeb.teamArrayList.get(i).key.equals(selValue)) {

                                assignTeamIds.add(selValue);
                            }
                        }

                    }
                    for (int i = 0; i < dataFromWeb.userArrayList.size(); i++) {
                        for (String selValue : assignIdList) {
                            if (dataFromWeb.userArrayList.get(i).key.equals(selValue)) {

                                assignUserIds.add(selValue);
                            }
                        }

                    }

                    // Set toString gives "[a, b]". The commas are tightened and the brackets and
                    // dots removed, so "[12, 7]" becomes "12,7".
                    strAssignedUserIds = assignUserIds.toString().replace(", ", ",").replaceAll("[\\[.\\]]", "");
                    strAssignedTeamIds = assignTeamIds.toString().replace(", ", ",").replaceAll("[\\[.\\]]", "");
                    assignTo(strAssignedTeamIds, strAssignedUserIds, strComments, customDialog);
                } else {

                    appDict.showAlert(JobDetailsActivity.this, "Assigned To", "Please select assigned to");
                }
            }
        });

        customDialog.show();
    }

    /**
     * Index of the first list entry whose key matches any value, ignoring case, or -1.
     */
    private int getDefaultViewId(List<SimpleDataBean> list, List<String> valList) {
        for (int i = 0; i < list.size(); i++) {
            for (String selValue : valList) {
                if (list.get(i).key.equalsIgnoreCase(selValue)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * A chosen token leaves the suggestions and the adapter is rebuilt from the remaining list.
     * Its display string is recorded for Update.
     */
    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        if (assignedList.contains(token))
            assignedList.remove(token);
        initializeAutoCompleteAdapter();
        assignedAuto.setAdapter(assignedAdapter);
        assignListAddRemove.add(token.toString());
        assignIdList.clear();
    }

    /**
     * A removed token returns to the end of the suggestions and its display string is dropped.
     */
    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {

        assignedList.add(token);
        initializeAutoCompleteAdapter();
        assignedAuto.setAdapter(assignedAdapter);
        assignListAddRemove.remove(token.toString());
        assignIdList.clear();
    }

    /**
     * Builds a new adapter from a snapshot of assignedList, so later changes to the list need
     * another call here. Filtering is a case-insensitive substring match on the display value.
     */
    public void initializeAutoCompleteAdapter() {
        assignIdList.clear();
        simpleDataArray = new SimpleDataBean[assignedList.size()];
        assignedAdapter = new FilteredArrayAdapter<SimpleDataBean>(this, R.layout.dropdown_item_layout, assignedList.toArray(simpleDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                }

                SimpleDataBean p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);

                return convertView;
            }

            @Override
            protected boolean keepObject(SimpleDataBean obj, String mask) {
                SimpleDataBean lc = obj;
                String maskLC = mask.toLowerCase();
                return lc.value.toLowerCase().contains(maskLC);
            }
        };
    }

    /**
     * Index of the first entry whose display value equals the given text exactly, or -1.
     */
    private int getSelectedNameViewId(List<SimpleDataBean> l2, String selectedId) {
        for (int i = 0; i < l2.size(); i++) {
            if (l2.get(i).value.equals(selectedId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps the picker open on a failed assign so the user can retry, and closes it only on
     * success.
     */
    class AssignJob extends TalentHireTaskNew {

        Context context;
        CustomizedDialog customizedDialog;

        public AssignJob(Context context, String url, HashMap<String, String> parameters, ArrayList<FileDetailsBean> imageNameAndPath, CustomizedDialog customDialog) {
            super(context, url, parameters, imageNameAndPath);
            this.context = context;
            this.customizedDialog = customDialog;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                Gson gson = new Gson();
                talentHireBean = gson.fromJson(jsonObject.toString(), TalentHireBean.class);
                if (talentHireBean.getStatus() == 0) {
                    appDict.showAlert(context, "Assign Job", "Job Not Assigned");
                } else {
                    customizedDialog.dismiss();
                    appDict.showAlert(context, "Assign Job", "Job Assigned Successfully");
                }
            } catch (Exception e) {
                e.printStackTrace();
                appDict.showAlert(JobDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

    /**
     * Gson target for the assign-details reply. The list fields stay null if their keys are
     * missing, and setAssignedInfoForm reads all three.
     */
    public class assignedListBean {

        @SerializedName("team_list")
        public ArrayList<SimpleDataBean> teamArrayList;
        @SerializedName("user_list")
        public ArrayList<SimpleDataBean> userArrayList;
        @SerializedName("job_sel_users")
        public ArrayList<String> assignedUserArrayList;

    }

    ArrayList<SimpleDataBean> allArrayList;
    String comments;
    SubmissionSpinnerAdapter declineAdapter;
    String[] reasonStatus;
    /**
     * Filled by the decline-list reply. It is shared with the spinner adapter, so it must not be
     * replaced while the dialog is showing.
     */
    List<SimpleDataBean> declineList = new ArrayList<>();

}
