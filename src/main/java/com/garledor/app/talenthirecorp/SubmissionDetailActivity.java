/*
 * Shows one submission of a bench consultant to a vendor, a requirement or a job portal, and lets
 * the user act on it. setScreen reads the submission type and ids from the launching intent,
 * builds the toolbar, drawers and popup menus, then asks the server for the details.
 * ApplicantDetailsAsyncTask parses the reply with Gson into submissionDetailBean, keeps the raw
 * notes JSON array, and calls onClick with a drawer item to draw that section into contentLayout
 * or the swipe list. Actions such as job share, profile share, status update, note delete and
 * interview cancel post form maps through SubmissionDetailActivityTask, whose onPostExecute
 * branches on a title string set before execute. Child screens started for a result set
 * refreshAfterResume so onResume fetches again, and setCustomTab with customTabId decides which
 * section is reopened after a reload.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.adapters.InterviewAdapter;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.beans.BenchDetailsBean;
import com.garledor.app.talenthire.beans.CertificationBean;
import com.garledor.app.talenthire.beans.DocumentBean;
import com.garledor.app.talenthire.beans.EducationDetailsBean;
import com.garledor.app.talenthire.beans.EmployerDetails;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.InterviewTaskBean;
import com.garledor.app.talenthire.beans.JobBean;
import com.garledor.app.talenthire.beans.JobsListBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SubmissionDetailBean;
import com.garledor.app.talenthire.beans.WorkExperienceBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so drawer items, right-drawer popup entries and the link text
 * views built by drawLayoutWithBorder, whose id is forced to 0, all go through the single onClick
 * switch.
 */
public class SubmissionDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult reacts only to these three, and
     * only when the child returns RESULT_OK.
     */
    private static final int CONFIRMATION = 2;
    private static final int NOTES = 4;
    private static final int SCHEDULE_INTERVIEW = 5;
    /**
     * Static, so every instance of this activity shares it; it is assigned in setScreen before the
     * first request and supplies the user id, company id and the internet check for every call.
     */
    private static TalentHireApplication talentHireApp;
    /**
     * Match-parent width and wrap-content height, reused as layout params for the rows and blocks
     * that the section builders create.
     */
    LinearLayout.LayoutParams m_w_lp;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * contentLayout and data_applicationDetails are looked up by the same view id, so they refer
     * to one container; the section builders clear and refill it through contentLayout.
     */
    LinearLayout contentLayout, data_applicationDetails;
    SubmissionDetailBean submissionDetailBean;
    ImageLoader imageLoader;
    AppDict appDict;
    /**
     * Raw notes array from the last detail response; setNotes(JSONArray) turns it into NotesBean
     * rows, and the edit action reads action_id, action_name, note and notify_users back from it
     * by note id.
     */
    JSONArray notesDetailsArray;
    Gson gson;
    private TextView profileName, profilePhone, profileEmail, profileCity, primarySkills;
    TextView imgProfileCall, imgProfileMail, imageTextProfile;
    ImageView leftArrow, rightArrow, leftDummy, rightDummy;
    ViewPager mViewPager;
    private String applicantId;
    /**
     * submissionType takes one of "vendor", "requirement" or "jobportal" in the branches below;
     * any other value matches none of them, so type-specific extras, map keys and fields are
     * simply left out.
     */
    String clickedItemId,submissionType,emailIds;
  /**
   * Drawable id for the resume row icon, chosen in setSubmissionDetails from the file extension;
   * it keeps its earlier value when the resume string is blank.
   */
  int  resumeImageType;
    View contentScrollView,empty;
    ViewGroup notesLayout;
    TalentHireTextViewMedium notestitle;
    /**
     * Rotation in degrees for a fully opened drawer and animation time in milliseconds for a full
     * slide; onDrawerSlide scales both by the slide offset.
     */
    private final float MENU_BUTTON_ROTATE_ANGLE = 180.0f;
    private final float MENU_BUTTON_ANIM_TIME = 250.0f;



    private String TAG ="test9";

    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    /**
     * mActiveViewId is the section shown now and mInActiveViewId the one before it;
     * setActiveSelectedView clears the selected state of the earlier one and sets it on the new
     * one.
     */
    private int mActiveViewId;
    private int mInActiveViewId;
    NavigationView navigationView;
    ImageView actionBarMenuBtn;
    TextView btnShare,btnCancel;
    EditText editEmailIds,editSubject,editBody;
    String[] emailIdArray;
    /**
     * showProgressBar is handed to the detail request; refreshAfterResume is set by
     * onActivityResult and consumed in onResume; setCustomTab with customTabId makes the next
     * detail response open that section instead of personal details.
     */
    boolean showProgressBar= true,refreshAfterResume=false,setCustomTab=false;
    int customTabId=0;
    private LayoutInflater inflater;
    /**
     * Last slide offset and rotation, kept so each new RotateAnimation starts at the angle where
     * the previous one stopped.
     */
    float currentOffset = 0.0f;
    float currentDegree = 0.0f;
    SwipeListView2 listview;
    /**
     * Backing lists that the notes and interview adapters display; they are cleared and refilled
     * on each render, never replaced.
     */
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<>();
    ArrayList<InterviewTaskBean> interviewTaskBeanArrayList = new ArrayList<>();
    /**
     * Built in updateApplicantStatus and serialized by Gson into the "detail" form field for
     * vendor and job-portal status changes.
     */
    public StatusUpdateObject statusUpdateObject;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Items of the popup grid; rebuilt on every showRightMenu call, and the click handler matches
     * entries by label text rather than by position.
     */
    ArrayList<SidemenuItem> birdList = new ArrayList<SidemenuItem>();
    GridView simpleList;
    /**
     * Cached status options from the server, filled by the "get_application_status" response;
     * statusKey holds the key of the option picked in the update-status spinner.
     */
    ApplicationStatusBean applicationStatusBean;
    String statusKey;
    /**
     * jobsList caches the jobs from the "jobsList" response so later job shares skip the request;
     * jobs_list_id is the id of the job chosen in the autocomplete field and is sent by shareJob.
     */
    private ArrayList<JobBean> jobsList;
    private String jobs_list_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        ButterKnife.bind(this);
        // Must be read before setScreen, which branches on submissionType to choose menu items and
        // request fields.
        submissionType = getIntent().getStringExtra("submission_type");
        Log.d("test","Talent Bench Detail > Submission Record > SubmissionDetailActivity: ");
        appDict = new AppDict(this);
        gson = new Gson();
        contentLayout = (LinearLayout) findViewById(R.id.data_applicationDetails);
        empty = findViewById(R.id.empty);
        notestitle = findViewById(R.id.notestitle);
        notesLayout = (ViewGroup) findViewById(R.id.notes_layout);
        listview = (SwipeListView2) findViewById(R.id.list_notes);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes);
        contentScrollView = findViewById(R.id.contentScrollView);
        // Both ids start at the personal details item, so the first setActiveSelectedView selects
        // it and deselects the same view.
        mInActiveViewId = mActiveViewId = R.id.itemPersonalDetails;
        m_w_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // setScreen finishes by starting the detail request, so every view and id it binds has to
        // be set up before that request's reply arrives.
        setScreen();
        // Pull-to-refresh only stops the spinner; it does not fetch the details again.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    /**
     * Looks up both items each time; the selected states change only when the new id resolves to a
     * view in this layout.
     */
    public void setActiveSelectedView(int newID) {
        TextView newItemView = (TextView) findViewById(newID);
        TextView oldItemView = (TextView) findViewById(mInActiveViewId);
        if (newItemView != null) {
            oldItemView.setSelected(false);
            newItemView.setSelected(true);
        }
    }


    /**
     * Section cases close the drawer, record the previous section, switch between the scrolling
     * content and the notes list, then draw from submissionDetailBean only when the detail reply
     * has already arrived. Right-drawer cases start actions, and case 0 opens the links built by
     * drawLayoutWithBorder.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itemPersonalDetails:
                mDrawerLayout.closeDrawers();
                // The old active id has to be saved before it is overwritten so
                // setActiveSelectedView can deselect it.
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (submissionDetailBean != null)
                    setPersonalDetails(submissionDetailBean.getPersonalDetailsBean(), "PERSONAL DETAILS");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemBenchDetails:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (submissionDetailBean != null)
                    setBenchDetails(submissionDetailBean.getBenchDetailsBean(), "BENCH DETAILS");


                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemEducation:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (submissionDetailBean != null)
                    setEducationDetails(submissionDetailBean.getEducationDetailsBeanArrayList(), "EDUCATION DETAILS");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemWorkExperience:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (submissionDetailBean != null)
                    setWorkExperienceDetails(submissionDetailBean.getWorkExperienceBeanArrayList(), "WORK EXPERIENCE");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemCompetency:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (submissionDetailBean != null)
                    setCompetencyDetails(submissionDetailBean.getCompetencyBeanArrayList(), "COMPETENCY");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemDocuments:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveViewId);
                if (submissionDetailBean != null)
                    setDocuments(submissionDetailBean.getDocumentBeanArrayList(), "DOCUMENTS");
                break;
            case R.id.itemConfirmationDetails:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveViewId);
                if (submissionDetailBean != null)
                    setConfirmationDetails(submissionDetailBean.getConfirmationDetailsBean(), "CONFIRMATION DETAILS");
                break;
            case R.id.itemSubmissionDetails:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveViewId);
                if (submissionDetailBean != null)
                    setSubmissionDetails(submissionDetailBean.getSubmissionDetailsBean(), "SUBMISSIONS");
                break;
            case R.id.itemEmployerDetails:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveViewId);
                if (submissionDetailBean != null)
                    setEmployerDetails(submissionDetailBean.getEmployerDetailsArrayList(), "EMPLOYER DETAILS");
                break;
            case R.id.itemReferences:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (submissionDetailBean != null)
                    setReferenceDetails(submissionDetailBean.getReferenceBeanArrayList(), "REFERENCES");
                setActiveSelectedView(mActiveViewId);
                break;
            // Notes are drawn from the raw JSON array rather than from the bean; setNotes declares
            // JSONException, so any parse failure is only printed and the list is not set.
            case R.id.itemNotes:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                notestitle.setText("NOTES");
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                setActiveSelectedView(mActiveViewId);
                if(notesDetailsArray!=null) {
                    try {
                        setNotes(notesDetailsArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Task manager shares the swipe list with notes, so it only changes the title and the
            // adapter that setTaskManagerDetails installs.
            case R.id.itemTaskManager:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                notestitle.setText("TASK MANAGER");
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                if (submissionDetailBean != null)
                    setTaskManagerDetails(submissionDetailBean.getTaskManagerBeanArrayList());
                setActiveSelectedView(mActiveViewId);
                break;

            // Entries from the right-hand drawer close that drawer first; the share and status
            // actions need the network and show an alert instead when checkInternet reports no
            // connection.
            case R.id.txt_popup_Profile:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet())
                    showProfileShare(SubmissionDetailActivity.this);
                else
                    appDict.showAlert(SubmissionDetailActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

                break;

            case R.id.txt_popup_Job_share:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if(talentHireApp.checkInternet())
                showJobShare(SubmissionDetailActivity.this, "JobShare");
                else
                    appDict.showAlert(SubmissionDetailActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                break;

            case R.id.txt_update_status:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if(talentHireApp.checkInternet())
                getUpdateStatusValues();
                else
                    appDict.showAlert(SubmissionDetailActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                break;
            case R.id.txt_schedule_interview:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // Started for a result so a RESULT_OK return reloads the details and reopens the
                // section that was showing.
                Intent intent = new Intent(SubmissionDetailActivity.this, ScheduleInterviewActivity.class);
                intent.putExtra("clicked_item_id", clickedItemId);
                intent.putExtra("userid", talentHireApp.getUserId_2());
                intent.putExtra("submission_type", submissionType);
                startActivityForResult(intent,SCHEDULE_INTERVIEW);
                break;
            case R.id.txt_confirmed:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // Opens the confirmation screen with the loaded bench details; this item is made
                // visible only for job-portal submissions in setScreen.
                intent = new Intent(SubmissionDetailActivity.this, ConfirmedActivity.class);
                intent.putExtra("clicked_item_id", clickedItemId);
                intent.putExtra("applicant_id", applicantId);
                intent.putExtra("submission_type", submissionType);
                intent.putExtra("bench_json",submissionDetailBean.getBenchDetailsBean());
                startActivityForResult(intent,CONFIRMATION);
                break;

            case R.id.txt_popup_add_note:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                intent = new Intent(SubmissionDetailActivity.this, AddNoteActivity.class);
                intent.putExtra("id", applicantId);
                // Tells the note screen which id key to use for this submission type; for a type
                // outside the three, the extra is not added.
                if(submissionType.equals("vendor"))
                    intent.putExtra("submissionType" , "vendor_submission_id");
                else  if(submissionType.equals("requirement"))
                    intent.putExtra("submissionType" , "requirement_submission_id");
                else  if(submissionType.equals("jobportal"))
                    intent.putExtra("submissionType" , "job_board_submission_id");
                intent.putExtra("clickedid", clickedItemId);
                intent.putExtra("type", "add");
                intent.putExtra("note_for",submissionDetailBean.getBenchDetailsBean().getConsultantName());
                intent.putExtra("activity","submissionDetail");
                startActivityForResult(intent,NOTES);
                break;
            // Link views get id 0 in drawLayoutWithBorder and carry their URL in the tag, so they
            // land here and open in the web view activity.
            case 0:
                intent = new Intent(SubmissionDetailActivity.this, WebViewActivity.class);
                String link = (String) v.getTag();
                intent.putExtra("link", link);
                // Only views marked "Document" get isDoc and a title; website links go through
                // with just the link extra.
                if (v.getContentDescription() != null && v.getContentDescription().toString().equalsIgnoreCase("Document")) {
                    // Image extensions are opened as non-documents and everything else as
                    // documents; for example "cv.PDF" lowercases to "cv.pdf", matches none of the
                    // image checks, and gets isDoc true.
                    if (link.toLowerCase().contains(".png") || link.toLowerCase().contains(".jpg") || link.toLowerCase().contains(".gif") || link.toLowerCase().contains("jpeg")) {
                        intent.putExtra("isDoc", false);

                    } else {
                        intent.putExtra("isDoc", true);
                    }
                    intent.putExtra("title", "Document");
                }
                startActivity(intent);
                break;
        }
    }



    /**
     * Reuses the disqualify popup layout as a note form by hiding its rejection label and spinner
     * and renaming its fields.
     */
    public void showAddNoteDialog()
    {
        final com.garledor.app.talenthire.widget.CustomizedDialog customDialog = new com.garledor.app.talenthire.widget.CustomizedDialog(SubmissionDetailActivity.this, R.layout.popup_disqualify);
        TextView txtHeader = (TextView) customDialog
                .findViewById(R.id.txt_disqualify);
        customDialog.findViewById(R.id.txt_rejection).setVisibility(View.GONE);
        customDialog.findViewById(R.id.spiner_reason).setVisibility(View.GONE);
        TextView labelComments = (TextView)customDialog.findViewById(R.id.label_comments);
        final EditText editNote = (EditText) customDialog.findViewById(R.id.txt_comments);
        TextView btnSubmit = (TextView) customDialog.findViewById(R.id.btn_disqualify);


        TextView btnCancel = (TextView) customDialog
                .findViewById(R.id.btn_disqualifycancel);
        txtHeader.setText("Add Note");
        labelComments.setText("Note");
        editNote.setHint("Enter your Note");
        editNote.setGravity(Gravity.TOP);
        btnSubmit.setText("Submit");
        btnCancel.setText("Cancel");

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_disqualify:
                        // A note that is blank after trimming keeps the dialog open with an error;
                        // otherwise the trimmed text is posted and the dialog closes.
                        if (!editNote.getText().toString().trim().equals("")) {
                            addNote(editNote.getText().toString().trim());
                            customDialog.cancel();
                        } else {
                            editNote.setError("Required");
                        }
                        break;
                    case R.id.btn_disqualifycancel:
                        customDialog.cancel();
                        break;
                }

            }
        };
        btnSubmit.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        customDialog.show();
    }


    /**
     * Posts a new note for the applicant; the reply is handled under "add_note", which shows an
     * alert whose OK button reloads the details.
     */
    public void addNote(String comments) {
        HashMap<String, String> map = new HashMap<>();
        String strSuffixUrl = appDict.SAVE_SUBMISSION_NOTES;
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id",talentHireApp.getCompanyId());
        map.put("job_seeker_id",applicantId);
        // The submission id goes under a key that depends on the type, e.g. a vendor submission
        // sends vendor_submission_id=clickedItemId; other types send no submission id at all.
        if(submissionType.equals("vendor"))
            map.put("vendor_submission_id" , clickedItemId);
         else  if(submissionType.equals("requirement"))
            map.put("requirement_submission_id" , clickedItemId);
        else  if(submissionType.equals("jobportal"))
            map.put("job_board_submission_id" , clickedItemId);
        // An empty id goes with the request alongside the comments.
        map.put("id","");
        map.put("comments",comments);


        SubmissionDetailActivityTask submissionDetailActivityTask = new SubmissionDetailActivityTask(this, strSuffixUrl, map, null);
        submissionDetailActivityTask.setTitle("add_note");
        submissionDetailActivityTask.execute();
    }



    /**
     * Clears the shared list and rebuilds it from the JSON array; a missing key makes getString
     * throw, which stops the loop and leaves the adapter unchanged.
     */
    private void setNotes(JSONArray jsonArray) throws JSONException {
        notesBeanArrayList.clear();
        if (jsonArray!= null &&  jsonArray.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NotesBean notesBean = new NotesBean();
                notesBean.setId(jsonObject.getString("id"));
                // The shown text joins the note and its action, e.g. note "Called" with action
                // "Follow up" becomes "Called\nAction - Follow up".
                notesBean.setComments(jsonObject.getString("note")+"\nAction - "+jsonObject.getString("action_name"));
                notesBean.setCreated(jsonObject.getString("created_at"));
                notesBean.setFullName("-"+jsonObject.getString("created_by"));
                notesBean.setProfileImagePath(jsonObject.getString("profile_image_path"));
                notesBeanArrayList.add(notesBean);

            }
            // The swipe-revealed button area is half the screen width, e.g. 540 px on a 1080 px
            // wide display, and the adapter gets the same width.
            listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels/2);
            NotesAdapter notesAdapter = new NotesAdapter(this, listview.getRightViewWidth(), notesBeanArrayList,rightLayoutClickListener);
            notesAdapter.IsTag(false);
            // The whole notes array is shown at once, so load-more and scroll listeners are
            // removed.
            listview.setOnLoadMoreListener(null);
            listview.setOnScrollListener(null);
            listview.setAdapter(notesAdapter);
            notesAdapter.notifyDataSetChanged();

        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);



        }
    }



    /**
     * Handles the swipe buttons of a note row; str is the note id. It first closes the swiped row,
     * whose root is the grandparent of the tapped button.
     */
    NotesAdapter.IOnItemRightClickListener rightLayoutClickListener = new NotesAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position, String str, String buttonLabel) {
            listview.hiddenRight((View) v.getParent().getParent());
            switch (v.getId())
            {
                case R.id.img_option1:
                    try {
                        Intent intent = new Intent(SubmissionDetailActivity.this, AddNoteActivity.class);
                        // Looks up the note with this id in the raw array and copies its action
                        // and notify fields so the edit screen starts filled in; any failure is
                        // printed and no screen opens.
                        for(int i =0;i<notesDetailsArray.length();i++)
                        {
                           JSONObject jsonObject = notesDetailsArray.getJSONObject(i);
                            if(jsonObject.getString("id").equals(str))
                            {
                                intent.putExtra("actionId",jsonObject.getString("action_id"));
                                intent.putExtra("actionName",jsonObject.getString("action_name"));
                                intent.putExtra("note",jsonObject.getString("note"));
                                intent.putExtra("notifyUsers",jsonObject.getString("notify_users"));


                            }
                        }

                        intent.putExtra("id", applicantId);
                        intent.putExtra("noteid", str);
                        intent.putExtra("type", "edit");
                        intent.putExtra("note_for",submissionDetailBean.getBenchDetailsBean().getConsultantName());
                        if(submissionType.equals("vendor"))
                            intent.putExtra("submissionType" , "vendor_submission_id");
                        else  if(submissionType.equals("requirement"))
                            intent.putExtra("submissionType" , "requirement_submission_id");
                        else  if(submissionType.equals("jobportal"))
                            intent.putExtra("submissionType" , "job_board_submission_id");
                        intent.putExtra("clickedid", clickedItemId);
                        intent.putExtra("activity","submissionDetail");
                        startActivityForResult(intent,NOTES);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                // Deletes the note; the reply is handled under "deleteNote", which reloads the
                // details and reopens the notes section.
                case R.id.img_option2:
                    {
                        String url = appDict.DELETE_SUBMISSION_NOTE;
                        HashMap<String, String> map = new HashMap<>();

                        map.put("user_id", talentHireApp.getUserId_2());
                        map.put("company_id", talentHireApp.getCompanyId());
                        map.put("note_id", str);
                        map.put("note_type", "talentbench");
                        SubmissionDetailActivityTask submissionDetailActivityTask = new SubmissionDetailActivityTask(SubmissionDetailActivity.this, url, map, null);
                        submissionDetailActivityTask.setTitle("deleteNote");
                       submissionDetailActivityTask.execute();

                    }
                    break;
            }
        }
    };



    /**
     * Opens interview scheduling for the interview whose id is stored in the clicked view's tag;
     * without a connection only an alert is shown.
     */
    View.OnClickListener reScheduleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(SubmissionDetailActivity.this, ScheduleInterviewActivity.class);
            intent.putExtra("userid", talentHireApp.getUserId_2());
            intent.putExtra("clicked_item_id", clickedItemId);
            intent.putExtra("applicant_id", applicantId);
            intent.putExtra("submission_type", submissionType);
            intent.putExtra("interview_id",""+view.getTag());
            if(talentHireApp.checkInternet())
            startActivityForResult(intent,SCHEDULE_INTERVIEW);
            else
                appDict.showAlert(SubmissionDetailActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

        }
    };


    /**
     * Swipe buttons of an interview row: the first reschedules the interview whose id is str, the
     * second cancels it.
     */
    InterviewAdapter.IOnItemRightClickListener interviewrightLayoutClickListener = new InterviewAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position, String str) {
            listview.hiddenRight((View) v.getParent().getParent());
            switch (v.getId())
            {
                case R.id.img_option1:
                    Intent intent = new Intent(SubmissionDetailActivity.this, ScheduleInterviewActivity.class);
                    intent.putExtra("userid", talentHireApp.getUserId_2());
                    intent.putExtra("clicked_item_id", clickedItemId);
                    intent.putExtra("applicant_id", applicantId);
                    intent.putExtra("submission_type", submissionType);
                    intent.putExtra("interview_id",""+v.getTag());
                    // Both puts use the key "interview_id", so this later one wins and the screen
                    // receives str.
                    intent.putExtra("interview_id",str);
                    if(talentHireApp.checkInternet())
                        startActivityForResult(intent,SCHEDULE_INTERVIEW);
                    else
                        appDict.showAlert(SubmissionDetailActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                    break;
                case R.id.img_option2:
                    cancelInterview(str);
                    break;
            }
        }
    };

    /**
     * Requests the allowed status values; job-portal submissions ask with type "client", other
     * types send their own type name. The reply fills applicationStatusBean and calls
     * getUpdateStatusValues again.
     */
    public void getApplicationStatus()
    {
        String url = appDict.GET_VENDOR_APPLICATION_STATUS;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid",talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        if(submissionType.trim().equals("jobportal"))
            map.put("type", "client");
        else
        map.put("type", submissionType);
        map.put("id",clickedItemId);

        SubmissionDetailActivityTask submissionDetailActivityTask = new SubmissionDetailActivityTask(this, url, map, null);
        submissionDetailActivityTask.setTitle("get_application_status");
        submissionDetailActivityTask.execute();

    }

    /**
     * With jobs cached, shows the picker with their titles; otherwise it fetches them, and the
     * "jobsList" reply calls this method again with the title "Job Share".
     */
    public void showJobShare(Context context, String str) {
        if (jobsList != null && jobsList.size() > 0) {
            String list[] = new String[jobsList.size()];
            for (int i = 0; i < jobsList.size(); i++) {
                list[i] = jobsList.get(i).getJob_title();
            }
            displayJobShare(context, list, str);
        } else {
            getJobsList();
        }
    }

    /**
     * Creating an empty bean lets the list check run before any status reply has arrived; with
     * options present the dialog opens, otherwise the options are fetched first.
     */
    public void getUpdateStatusValues()
    {
        if(applicationStatusBean==null)
        {
            applicationStatusBean = new ApplicationStatusBean();
        }
        if(applicationStatusBean.statusBeanArrayList!=null && applicationStatusBean.statusBeanArrayList.size()>0)
        {
            // The dialog labels are the option values in list order, so a spinner position maps
            // straight back to the same index in statusBeanArrayList.
            String[] strList = new String[applicationStatusBean.statusBeanArrayList.size()];
            for(int i=0;i<applicationStatusBean.statusBeanArrayList.size();i++)
            {
                strList[i] = applicationStatusBean.statusBeanArrayList.get(i).value;
            }
            showUpdateStatus(strList);
        }
        else
        {
            getApplicationStatus();
        }
    }

    /**
     * Reuses the disqualify layout as a status form: its spinner lists the option values and its
     * comment box supplies the comments sent with the update.
     */
    public void showUpdateStatus(String[] strArrJobList) {
        final  com.garledor.app.talenthire.widget.CustomizedDialog dialog = new CustomizedDialog(SubmissionDetailActivity.this, R.layout.popup_disqualify);
        final TextView comments = (TextView) dialog.findViewById(R.id.txt_comments);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_disqualify);
        TextView label_rejection = (TextView) dialog.findViewById(R.id.txt_rejection);
        label_rejection.setText("Select status from the list");
        final Spinner spinnerRejction = (Spinner) dialog.findViewById(R.id.spiner_reason);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
                SubmissionDetailActivity.this, android.R.layout.simple_spinner_item, strArrJobList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinnerRejction.setAdapter(adapter1);
        txtTitle.setText("Update Status");

        TextView txtCancel = (TextView) dialog
                .findViewById(R.id.btn_disqualifycancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView txtSubmit = (TextView) dialog.findViewById(R.id.btn_disqualify);
        txtSubmit.setText("Submit");

        spinnerRejction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the key, not the visible value, of the chosen option;
                // updateApplicantStatus sends this key.
                statusKey =  applicationStatusBean.statusBeanArrayList.get(i).key;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits whatever statusKey currently holds together with the trimmed comments,
                // then closes the dialog.
                updateApplicantStatus(comments.getText().toString().trim());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Requirement submissions post flat form fields to one URL; vendor and job-portal submissions
     * post a JSON object to another URL under the "detail" field.
     */
    public void updateApplicantStatus(String comments)
    {
        String url ;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid",talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
if(submissionType.trim().equals("requirement")) {
    url = appDict.UPDATE_REQUIREMENT_APPLICATION_STATUS;
    map.put("id", clickedItemId);
    map.put("applied_status", statusKey);
    map.put("comments", comments);
}
else {
    url = appDict.UPDATE_VENDOR_APPLICATION_STATUS;
    statusUpdateObject = new StatusUpdateObject();
    if(submissionType.equals("vendor"))
        statusUpdateObject.VendorSubmission = new StatusUpdateData(clickedItemId, statusKey, comments);
    else if(submissionType.equals("jobportal"))
        statusUpdateObject.JobBoardSubmission = new StatusUpdateData(clickedItemId, statusKey, comments);

    // Only the member for this type is filled, e.g. a vendor submission with id "12", status "S"
    // and comments "ok" gives {"VendorSubmission":{"id":"12","status":"S","comments":"ok"}}, since
    // Gson leaves out null fields by default.
    map.put("detail",gson.toJson(statusUpdateObject));
}

        SubmissionDetailActivityTask submissionDetailActivityTask = new SubmissionDetailActivityTask(this, url, map, null);
        submissionDetailActivityTask.setTitle("update_application_status");
        submissionDetailActivityTask.execute();
    }

    /**
     * Reuses the disqualify layout as a job picker: comments are hidden, and the autocomplete
     * field suggests job titles from the array passed in.
     */
    public void displayJobShare(Context context, String[] jobList, String str) {
        final com.garledor.app.talenthire.widget.CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_disqualify);
        TextView comments = (TextView) dialog.findViewById(R.id.txt_comments);
        comments.setVisibility(View.GONE);
        TextView label_comments = (TextView) dialog.findViewById(R.id.label_comments);
        label_comments.setVisibility(View.GONE);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_disqualify);
        TextView label_rejection = (TextView) dialog.findViewById(R.id.txt_rejection);
        label_rejection.setText("Enter job name to share");

        final AutoCompleteTextView auto_spinnerRejction = (AutoCompleteTextView) dialog.findViewById(R.id.edit_autocomplete);
        auto_spinnerRejction.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, jobList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_item);
        auto_spinnerRejction.setAdapter(adapter1);
        txtTitle.setText(str);

        TextView txtCancel = (TextView) dialog
                .findViewById(R.id.btn_disqualifycancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView txtSubmit = (TextView) dialog.findViewById(R.id.btn_disqualify);
        txtSubmit.setText(str);

        auto_spinnerRejction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the position refers to the filtered suggestions, so look the job up by its title
                Object selectedTitle = parent.getItemAtPosition(position);
                // Scans the cached jobs for the picked title; the first job with that title
                // supplies jobs_list_id.
                for (JobBean job : jobsList) {
                    if (selectedTitle != null && selectedTitle.equals(job.getJob_title())) {
                        jobs_list_id = job.getId();
                        break;
                    }
                }
            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends whatever jobs_list_id holds at that moment; if no suggestion was picked it
                // keeps its earlier value, and a null id is sent as the text "null".
                shareJob();
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    /**
     * Posts the applicant and chosen job; the "jobShare" reply checks jobshare.status == 1 to
     * choose the success or failure alert.
     */
    public void shareJob() {
        String url = appDict.JOB_SHARE_URL;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("applicant_id", applicantId + "");
        map.put("jobs_list_id", jobs_list_id + "");

        SubmissionDetailActivityTask submissionDetailActivityTask = new SubmissionDetailActivityTask(this, url, map, null);
        submissionDetailActivityTask.setTitle("jobShare");
        submissionDetailActivityTask.execute();
    }

    /**
     * Fetches the company's jobs; the "jobsList" reply caches them in jobsList and reopens the job
     * share picker.
     */
    public void getJobsList() {

        String url = appDict.JOB_LIST_URL;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());

        SubmissionDetailActivityTask submissionDetailActivityTask = new SubmissionDetailActivityTask(this, url, map, null);
        submissionDetailActivityTask.setTitle("jobsList");
        submissionDetailActivityTask.execute();
    }

    /**
     * Shows the dialog before looking up its fields, then wires Cancel and Share; the field
     * references are kept in activity fields.
     */
    public void showProfileShare(Context context)
    {
        final com.garledor.app.talenthire.widget.CustomizedDialog dialog =
                new com.garledor.app.talenthire.widget.CustomizedDialog(
                        context, R.layout.profile_share_alert);

        dialog.show();
        TextView txtHeader = (TextView) dialog
                .findViewById(R.id.txt_DialogHeader);
        btnCancel = (TextView) dialog
                .findViewById(R.id.btn_cancel);
        editEmailIds = (EditText) dialog.findViewById(R.id.txt_emailds);
        editSubject = (EditText) dialog.findViewById(R.id.txt_subject);
        editBody = (EditText) dialog.findViewById(R.id.txt_body);
        btnShare = (TextView) dialog.findViewById(R.id.btn_save);
        btnShare.setText("Share");

        txtHeader.setText("Profile Share");
        editEmailIds.setHint("Enter Email Ids separated by comma");
        btnCancel
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        btnShare
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        emailIds = editEmailIds.getText().toString().trim();
                        emailIds = emailIds.replaceAll(" ", "");

                        emailIdArray = emailIds.split(",");

                        // Subject and body must be non-blank and every address must pass
                        // checkEmail, checked in that order, before anything is sent.
                        if (editSubject.getText().toString().trim().equals(""))
                            editSubject.setError("Enter Subject");
                        else if (editBody.getText().toString().trim().equals(""))
                            editBody.setError("Enter Body of the Mail");
                        else if (checkEmailIds(emailIdArray)) {
                            shareProfile(Arrays.toString(emailIdArray).replaceAll("[\\[\\]]", ""), editSubject.getText().toString(), editBody.getText().toString());
                            dialog.dismiss();
                        } else {
                            editEmailIds.setError("Enter valid emails separated by comma");
                        }


                    }
                });
    }

    /**
     * Posts the share request; the "shareProfile" reply checks shareprofile.status == 1 to choose
     * the alert.
     */
    public void shareProfile(String emailIds, String subject, String body) {
        String url = appDict.JOB_SHARE_PROFILE;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("applicant_id", applicantId + "");
        map.put("email_id", emailIds);
        map.put("body", body);
        map.put("subject", subject);

        SubmissionDetailActivityTask submissionDetailActivityTask = new SubmissionDetailActivityTask(this, url, map, null);
        submissionDetailActivityTask.setTitle("shareProfile");
        submissionDetailActivityTask.execute();

    }
    /**
     * Returns false at the first address AppDict.checkEmail rejects; an empty array returns true.
     */
    public boolean checkEmailIds(String[] str) {
        for (String aStr : str) {
            if (!AppDict.checkEmail(aStr)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Closes the end drawer if open before opening the start drawer, so both are never open
     * together.
     */
    public void onClickDrawerLeftBtn() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END))
            mDrawerLayout.closeDrawer(Gravity.END);
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Sets up the toolbar, menu button, drawers, side menu, action stub and profile header, reads
     * the ids from the intent, and only then fetches the details, because the request uses
     * talentHireApp, submissionType and clickedItemId.
     */
    private void setScreen() {
        setToolbar();
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
        actionBarMenuBtn.setVisibility(View.VISIBLE);
        actionBarMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the menu icon to a close icon while the popup opens; the popup's dismiss
                // listener puts the add icon back.
                if(actionBarMenuBtn.isPressed())
                {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_close);

                }
                else
                {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
                }
                showRightMenu(SubmissionDetailActivity.this,v);
            }
        });
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The right drawer is locked closed, so the user cannot swipe it open.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Only the non-navigation drawer turns the menu button, e.g. a slide from 0 to 0.5
                // rotates 0 to 90 degrees over 0.5 × 250 = 125 ms.
                if (drawerView.getId() != R.id.navigation_view) {
                    float degrees = slideOffset * MENU_BUTTON_ROTATE_ANGLE;
                    RotateAnimation anim = new RotateAnimation(currentDegree, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration((long)(Math.abs(currentOffset - slideOffset)*MENU_BUTTON_ANIM_TIME));
                    anim.setInterpolator(new LinearInterpolator());
                    // Fill-after keeps the button at its final angle between slide events.
                    anim.setFillAfter(true);
                    actionBarMenuBtn.startAnimation(anim);

                    currentOffset = slideOffset;
                    currentDegree = degrees;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        View menuLayout = LayoutInflater.from(this).inflate(R.layout.menu_submissions, null, false);
        navigationView.addView(menuLayout);

        // The stub is inflated once here; its entries are shown or hidden to fit this screen.
        ViewStubCompat stub = (ViewStubCompat) findViewById(R.id.layout_stub);
        stub.setLayoutResource(R.layout.r_popup_applicant_layout);
        View inflatedView = stub.inflate();


        inflatedView.findViewById(R.id.txt_popup_SendMail).setVisibility(View.GONE);
        inflatedView.findViewById(R.id.txt_popup_Tag).setVisibility(View.GONE);
        inflatedView.findViewById(R.id.txt_popup_submit_job).setVisibility(View.GONE);
        inflatedView.findViewById(R.id.txt_update_status).setVisibility(View.VISIBLE);
        inflatedView.findViewById(R.id.txt_schedule_interview).setVisibility(View.VISIBLE);
        inflatedView.findViewById(R.id.txt_popup_rating_history).setVisibility(View.GONE);
        View confirmtedView = inflatedView.findViewById(R.id.txt_confirmed);
        // The confirmed action is shown only for job-portal submissions; other types leave its
        // layout default.
        if(submissionType.equalsIgnoreCase("vendor"))
        {
            confirmtedView.setVisibility(View.GONE);
        }
        else if(submissionType.equalsIgnoreCase("requirement"))
        {
            confirmtedView.setVisibility(View.GONE);
        }
        else if(submissionType.equalsIgnoreCase("jobportal"))
        {
            confirmtedView.setVisibility(View.VISIBLE);
        }



        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView textView1 = (TextView) findViewById(R.id.txt_Title_app);

        profileName = (TextView) findViewById(R.id.profile_name);
        profilePhone = (TextView) findViewById(R.id.profile_phone);
        profileEmail = (TextView) findViewById(R.id.profile_email);
        profileCity = (TextView) findViewById(R.id.profile_city);
        primarySkills = (TextView) findViewById(R.id.profile_primary_skills);
        data_applicationDetails = (LinearLayout) findViewById(R.id.data_applicationDetails);

        leftArrow = (ImageView) findViewById(R.id.leftArrow);
        rightArrow = (ImageView) findViewById(R.id.rightArrow);
        leftDummy = (ImageView) findViewById(R.id.leftArrowDummy);
        rightDummy = (ImageView) findViewById(R.id.rightArrowDummy);

        imageTextProfile = (TextView) findViewById(R.id.image_text_profile);
        talentHireApp = (TalentHireApplication) getApplication();

        imgProfileCall = (TextView) findViewById(R.id.img_profile_call);
        imgProfileMail = (TextView) findViewById(R.id.img_profile_mail);


        // These ids identify the applicant and the submission in every request and child screen
        // started from here.
        applicantId = getIntent().getStringExtra("applicant_id");
        clickedItemId = getIntent().getStringExtra("clicked_item_id");
        mViewPager = (ViewPager) findViewById(R.id.pager);

        imageLoader = new ImageLoader(this);

        textView1.setText("Submission Detail");


        // Starts the first detail request; the section views are drawn when its reply arrives.
        getBenchSubmissionDetails();

    }

    /**
     * Opens a full-width popup grid of actions under the anchor view and handles a tap by label; a
     * background drawable is set together with outside-touchable so touches outside dismiss it.
     */
    private void showRightMenu(final SubmissionDetailActivity mActivity, View anchorView) {
        final PopupWindow popup = new PopupWindow(SubmissionDetailActivity.this);
        View layout = getLayoutInflater().inflate(R.layout.activity_sidemenu, null);
        popup.setContentView(layout);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());

        // Show the popup directly below the anchor view
        popup.showAsDropDown(anchorView);

        simpleList = (GridView)layout.findViewById(R.id.simpleGridView);
        // Cleared first so repeated opens do not duplicate items.
        birdList.clear();
        try {
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_job_share), R.drawable.p_job_share_icon));
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_update_status), R.drawable.p_profile_share_icon));
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_schedule_interview), R.drawable.p_submit_job_icon));
            // The confirm entry exists only for job-portal submissions, which shifts later
            // positions; the click handler therefore compares labels.
            if (submissionType.equalsIgnoreCase("jobportal"))
                birdList.add(new SidemenuItem(getResources().getString(R.string.label_confirm), R.drawable.confirmed_icon));
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_add_note), R.drawable.p_add_note_icon));


        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomGridSidemenu alumniCustomGridSidemenu = new CustomGridSidemenu(this,R.layout.item_sidemenu, birdList);
        simpleList.setAdapter(alumniCustomGridSidemenu);

         simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentAdapterView, View view, int position, long long_click_id) {
                // The popup is dismissed before the action runs, and each label comparison below
                // is a separate if.
                String strBird = birdList.get(position).getbirdName();
                popup.dismiss();
                Intent intent;
                if (strBird.equalsIgnoreCase(getResources().getString(R.string.label_job_share))) {
                    if(talentHireApp.checkInternet())
                    showJobShare(SubmissionDetailActivity.this, "JobShare");
                    else
                        appDict.showAlert(SubmissionDetailActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                if (strBird.equalsIgnoreCase(getResources().getString(R.string.label_update_status))) {
                    if(talentHireApp.checkInternet())
                    getUpdateStatusValues();
                    else
                        appDict.showAlert(SubmissionDetailActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                if (strBird.equalsIgnoreCase(getResources().getString(R.string.label_schedule_interview))) {
                    intent = new Intent(SubmissionDetailActivity.this, ScheduleInterviewActivity.class);
                    intent.putExtra("clicked_item_id", clickedItemId);
                    intent.putExtra("userid", talentHireApp.getUserId_2());
                    intent.putExtra("submission_type", submissionType);
                    startActivityForResult(intent,SCHEDULE_INTERVIEW);
                }
                if (strBird.equalsIgnoreCase(getResources().getString(R.string.label_confirm))) {
                    intent = new Intent(SubmissionDetailActivity.this, ConfirmedActivity.class);
                    intent.putExtra("clicked_item_id", clickedItemId);
                    intent.putExtra("applicant_id", applicantId);
                    intent.putExtra("submission_type", submissionType);
                    // Same action as the confirmed drawer entry, passing the loaded bench details.
                    intent.putExtra("bench_json",submissionDetailBean.getBenchDetailsBean());
                    startActivityForResult(intent,CONFIRMATION);
                }
                if (strBird.equalsIgnoreCase(getResources().getString(R.string.label_add_note))) {
                    intent = new Intent(SubmissionDetailActivity.this, AddNoteActivity.class);
                    intent.putExtra("id", applicantId);
                    if(submissionType.equals("vendor"))
                        intent.putExtra("submissionType" , "vendor_submission_id");
                    else  if(submissionType.equals("requirement"))
                        intent.putExtra("submissionType" , "requirement_submission_id");
                    else  if(submissionType.equals("jobportal"))
                        intent.putExtra("submissionType" , "job_board_submission_id");
                    intent.putExtra("clickedid", clickedItemId);
                    intent.putExtra("type", "add");
                    intent.putExtra("note_for",submissionDetailBean.getBenchDetailsBean().getConsultantName());
                    intent.putExtra("activity","submissionDetail");
                    startActivityForResult(intent,NOTES);
                }
            }

        });
        // Restores the add icon however the popup is closed.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);

            }
        });

    }



    /**
     * Posts the type and submission id; ApplicantDetailsAsyncTask parses the reply and redraws the
     * screen.
     */
    private void getBenchSubmissionDetails() {
        String strSuffixUrl = appDict.GET_BENCH_SUBMISSION_DETAILS;

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id",talentHireApp.getCompanyId());
        map.put("type", submissionType);
        map.put("id",clickedItemId);

        // Marks the current section item selected before the reply arrives.
        setActiveSelectedView(mActiveViewId);

        ApplicantDetailsAsyncTask applicantDetailsAsyncTask = new ApplicantDetailsAsyncTask(this, strSuffixUrl, map, null);
        applicantDetailsAsyncTask.setProgressBarVisibility(showProgressBar);
        applicantDetailsAsyncTask.execute();
    }



    /**
     * Fills the header with the job seeker's name, phone, email, location and what they applied
     * for, and wires the call and mail shortcuts.
     */
    public void setMainDetails(final SubmissionDetailBean.PersonalDetailsBean personalDetailsBean) {
        profileName.setText(personalDetailsBean.getJobSeekerName());
        profileName.setVisibility(View.VISIBLE);

        profilePhone.setVisibility(View.VISIBLE);
        profilePhone.setText(personalDetailsBean.getMobileNumber());

        profileEmail.setText(personalDetailsBean.getEmail());
        profileEmail.setVisibility(View.VISIBLE);

        // Joins city, state and country with commas, e.g. "Austin, TX, USA"; a null part appears
        // as the text "null".
        profileCity.setText(personalDetailsBean.getCity() + ", " + personalDetailsBean.getState() + ", " + personalDetailsBean.getCountry());
        profileCity.setVisibility(View.VISIBLE);

        primarySkills.setVisibility(View.VISIBLE);
        // "Applied for" shows the vendor name, the position title or the job portal name depending
        // on the type.
        if(submissionType.equalsIgnoreCase("vendor")) {
            primarySkills.setText("Applied for : " + personalDetailsBean.getVendorName());
        }
        else   if(submissionType.equalsIgnoreCase("requirement")) {
            primarySkills.setText("Applied for : " + personalDetailsBean.getPositionTitle());
        }
        else   if(submissionType.equalsIgnoreCase("jobportal")) {
            primarySkills.setText("Applied for : " + personalDetailsBean.getJobPortalName());
        }
        imgProfileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL needs the call-phone permission; a failure to start the call is
                // caught and shown as an alert.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + personalDetailsBean.getMobileNumber()));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    appDict.showAlert(SubmissionDetailActivity.this, "Error", "Can't Call");
                }
            }
        });

        imgProfileMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{personalDetailsBean.getEmail()});
                // The message/rfc822 type limits the chooser to email apps; if none can handle it
                // the alert is shown.
                emailIntent.setType("message/rfc822");
                try {
                    startActivity(emailIntent);
                } catch (Exception e) {
                    appDict.showAlert(SubmissionDetailActivity.this, "Error", "Can't find mailing service");
                }
            }
        });
    }

    /**
     * Replaces the content with one expandable block whose body holds a bordered card per
     * education entry; the header and expand image are tagged with the body view.
     */
    public void setEducationDetails(ArrayList<EducationDetailsBean> arrayList, String title) {
        contentLayout.removeAllViewsInLayout();

        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);

        ViewGroup expandableChildLayout = (ViewGroup) expandableLayoutId.findViewById(R.id.expandable_body);
        View expandImage = expandableLayoutId.findViewById(R.id.expandable_image);
        expandImage.setTag(expandableChildLayout);
        expandImage.setSelected(false);
        header.setTag(expandableChildLayout);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
                detailsMap.put("Degree", arrayList.get(i).getDegree());
                detailsMap.put("Institution", arrayList.get(i).getInstitution());
                detailsMap.put("Major Study", arrayList.get(i).getMajorStudy());
                detailsMap.put("Date Completed", arrayList.get(i).getYearOfCompleted());
                detailsMap.put("Location", arrayList.get(i).getLocation());
                View layout = drawLayoutWithBorder(detailsMap);

                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the last card gets a bottom margin, so cards are spaced by their top
                // margins, e.g. with three cards the first two have bottom margin 0 and the third
                // has margins on all sides.
                if (i == arrayList.size() - 1) {
                    params.setMargins(margin, margin, margin, margin);
                } else {
                    params.setMargins(margin, margin, margin, 0);
                }
                expandableChildLayout.addView(layout, params);
            }
        } else {
            // A null or empty list shows the no-info text view instead of cards.
            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }


    /**
     * Same expandable layout for references, one bordered card of six labelled fields per
     * reference.
     */
    public void setReferenceDetails(ArrayList<SubmissionDetailBean.ReferenceBean> arrayList, String title) {
        contentLayout.removeAllViewsInLayout();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);

        ViewGroup expandableChildLayout = (ViewGroup) expandableLayoutId.findViewById(R.id.expandable_body);
        View expandImage = expandableLayoutId.findViewById(R.id.expandable_image);
        expandImage.setTag(expandableChildLayout);
        expandImage.setSelected(false);
        header.setTag(expandableChildLayout);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
                detailsMap.put("Name", arrayList.get(i).getRefName());
                detailsMap.put("Contact Number", arrayList.get(i).getRefPhone());
                detailsMap.put("Email", arrayList.get(i).getRefEmail());
                detailsMap.put("Company Name", arrayList.get(i).getRefEmployer());
                detailsMap.put("Feedback Status", arrayList.get(i).getRefStatus());
                detailsMap.put("Reference Type", arrayList.get(i).getRefType());

                View layout = drawLayoutWithBorder(detailsMap);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i == arrayList.size() - 1) {
                    params.setMargins(margin, margin, margin, margin);
                } else {
                    params.setMargins(margin, margin, margin, 0);
                }
                expandableChildLayout.addView(layout, params);

            }

        } else {

            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }


    /**
     * Same expandable layout for work experience, one bordered card of four fields per job.
     */
    public void setWorkExperienceDetails(ArrayList<WorkExperienceBean> arrayList, String title) {
        contentLayout.removeAllViewsInLayout();

        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);

        ViewGroup expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        View expandImage = expandableLayoutId.findViewById(R.id.expandable_image);
        expandImage.setTag(expandableChildLayout);
        expandImage.setSelected(false);
        header.setTag(expandableChildLayout);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
                detailsMap.put("Job Title", arrayList.get(i).getJobTitle());
                detailsMap.put("Employer", arrayList.get(i).getEmployer());
                detailsMap.put("Duration", arrayList.get(i).getDuration());
                detailsMap.put("Employment Type", arrayList.get(i).getEmploymentType());

                View layout = drawLayoutWithBorder(detailsMap);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i == arrayList.size() - 1) {
                    params.setMargins(margin, margin, margin, margin);
                } else {
                    params.setMargins(margin, margin, margin, 0);
                }
                expandableChildLayout.addView(layout, params);

            }
        } else {
            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }

    /**
     * Builds a bordered vertical card with a label and value row per map entry, in insertion
     * order, with a divider between rows; a null or empty map returns the no-info view instead.
     */
    private View drawLayoutWithBorder(LinkedHashMap<String, String> detailsMap) {
        View rView;
        int i = 0;
        if (detailsMap != null && detailsMap.size() > 0) {

            LinearLayout workExLayout = new LinearLayout(SubmissionDetailActivity.this);
            rView = workExLayout;
            workExLayout.setLayoutParams(m_w_lp);
            workExLayout.setOrientation(LinearLayout.VERTICAL);
            workExLayout.setBackgroundResource(R.drawable.rectangle_border);

            for (String key : detailsMap.keySet()) {
                View layout = inflater.inflate(R.layout.layout_job_application_row_item, null);
                layout.setLayoutParams(m_w_lp);
                TextView textViewLabel = (TextView) layout.findViewById(R.id.label_job_req_skills);
                TextView textViewVal = (TextView) layout.findViewById(R.id.text_job_req_skills);

                // Labels go through AppDict.uppercaseFirstLetters, unlike the unbordered section
                // builders, which show keys as they are.
                textViewLabel.setText(AppDict.uppercaseFirstLetters(key));
                // Null or blank values are shown as "-".
                if (detailsMap.get(key) != null && !detailsMap.get(key).trim().equals("")) {
                    // A "website" value becomes an underlined link: the URL goes in the tag and
                    // the id is set to 0 so onClick opens it in the web view.
                    if (key.equalsIgnoreCase("website")) {
                        textViewVal.setText(detailsMap.get(key));
                        textViewVal.setTag(detailsMap.get(key));
                        textViewVal.setPaintFlags(textViewVal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        textViewVal.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        textViewVal.setId(0);
                        textViewVal.setOnClickListener(SubmissionDetailActivity.this);
                    } else if (key.equalsIgnoreCase("Attachment")) {
                        String str1[] = detailsMap.get(key).split(",");
                        if (str1.length>1) {
                            textViewVal.setText(str1[0]);
                            textViewVal.setContentDescription("Document");
                            textViewVal.setTag(str1[1]);
                            textViewVal.setPaintFlags(textViewVal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            textViewVal.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            textViewVal.setId(0);
                            textViewVal.setOnClickListener(SubmissionDetailActivity.this);
                        }
                        else
                        {
                            textViewVal.setText("-");

                        }
                    } else {
                        textViewVal.setText(detailsMap.get(key));
                    }
                } else {
                    textViewVal.setText("-");
                }

                workExLayout.addView(layout);
                // A divider follows every row except the last, e.g. three keys give row, line,
                // row, line, row.
                if (i != detailsMap.size() - 1) {
                    View view = new View(SubmissionDetailActivity.this);
                    view.setBackgroundResource(R.drawable.details_h_line);
                    workExLayout.addView(view);
                }
                i++;

            }
        } else {
            rView = appDict.getNoInfoTextView();
        }
        return rView;

    }


    /**
     * Same expandable layout for certifications, one bordered card of three fields per entry.
     */
    public void setCompetencyDetails(ArrayList<CertificationBean> arrayList, String title) {
        contentLayout.removeAllViewsInLayout();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);

        ViewGroup expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        View expandImage = expandableLayoutId.findViewById(R.id.expandable_image);
        expandImage.setTag(expandableChildLayout);
        expandImage.setSelected(false);
        header.setTag(expandableChildLayout);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
                detailsMap.put("Certification", arrayList.get(i).getCertificationLicence());
                detailsMap.put("Date of Completed", arrayList.get(i).getYearOfCompleted());
                detailsMap.put("Comments", arrayList.get(i).getComments());

                View layout = drawLayoutWithBorder(detailsMap);


                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i == arrayList.size() - 1) {
                    params.setMargins(margin, margin, margin, margin);
                } else {
                    params.setMargins(margin, margin, margin, 0);
                }
                expandableChildLayout.addView(layout, params);
            }
        } else {
            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }

    /**
     * Copies the interviews into the shared list and installs an InterviewAdapter on the swipe
     * list; a null or empty list shows the empty view instead.
     */
    public void setTaskManagerDetails(ArrayList<InterviewTaskBean> arrayList)
    {
        interviewTaskBeanArrayList.clear();
        Log.d(TAG, "setTaskManagerDetails: "+AppDict.toJsonString(arrayList));
        if (arrayList != null && arrayList.size() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            interviewTaskBeanArrayList.addAll(arrayList);
            // Swipe buttons take half the screen width, as for notes, and the adapter gets the
            // same width.
            listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels/2);
            InterviewAdapter interviewAdapter = new InterviewAdapter(this,listview.getRightViewWidth(), interviewTaskBeanArrayList,interviewrightLayoutClickListener);
            listview.setOnLoadMoreListener(null);
            listview.setOnScrollListener(null);
            listview.setAdapter(interviewAdapter);
            interviewAdapter.notifyDataSetChanged();

        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);



        }

    }

    /**
     * Posts the interview id to cancel; the "cancel_interview" reply shows an alert whose OK
     * reloads the details and reopens the current section.
     */
    public void cancelInterview(String id)
    {
        String url = appDict.SUBMISSION_INTERVIEW_CANCEL;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid",talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("interview_id", id);

        SubmissionDetailActivityTask submissionDetailActivityTask = new SubmissionDetailActivityTask(this, url, map, null);
        submissionDetailActivityTask.setTitle("cancel_interview");
        submissionDetailActivityTask.execute();
    }

    /**
     * Draws one unbordered block of personal fields; values are put into the rows as returned,
     * without the "-" substitution that drawLayoutWithBorder does.
     */
    public void setPersonalDetails(SubmissionDetailBean.PersonalDetailsBean personalDetailsBean, String title) {
        contentLayout.removeAllViews();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);
        expandableLayoutId.setLayoutParams(m_w_lp);

        ViewGroup expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        header.setTag(expandableChildLayout);

        if (personalDetailsBean != null) {
            LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
            detailsMap.put("Nick Name", personalDetailsBean.getNickName());
            detailsMap.put("Home Phone", personalDetailsBean.getHomePhone());
            detailsMap.put("Work Phone", personalDetailsBean.getWorkPhone());
            detailsMap.put("Other Phone", personalDetailsBean.getOtherPhone());
            detailsMap.put("Email Address 1", personalDetailsBean.getEmailAddress1());
            detailsMap.put("Current Address", personalDetailsBean.getCurrentAddress());
            detailsMap.put("City", personalDetailsBean.getCity());
            detailsMap.put("State", personalDetailsBean.getState());
            detailsMap.put("Country", personalDetailsBean.getCountry());
            detailsMap.put("Postal Code", personalDetailsBean.getPostalCode());
            detailsMap.put("Source", personalDetailsBean.getSource());
            detailsMap.put("Job Title", personalDetailsBean.getJobTitle());
            detailsMap.put("Experience", personalDetailsBean.getExperience());
            detailsMap.put("Work Authorization", personalDetailsBean.getWorkAuthorization());
            detailsMap.put("Skype Id", personalDetailsBean.getSkypeId());
            detailsMap.put("Skills", personalDetailsBean.getSkills());

            LinearLayout workExLayout = new LinearLayout(SubmissionDetailActivity.this);
            workExLayout.setLayoutParams(m_w_lp);
            workExLayout.setOrientation(LinearLayout.VERTICAL);
            int i = 0;
            for (String key : detailsMap.keySet()) {
                View layout = inflater.inflate(R.layout.layout_job_application_row_item, null);
                layout.setLayoutParams(m_w_lp);
                TextView textViewLabel = (TextView) layout.findViewById(R.id.label_job_req_skills);
                TextView textViewVal = (TextView) layout.findViewById(R.id.text_job_req_skills);

                textViewLabel.setText(key);
                textViewVal.setText(detailsMap.get(key));
                workExLayout.addView(layout);
                // Divider after every row but the last, as in drawLayoutWithBorder.
                if (i != detailsMap.size() - 1) {
                    View view1 = new View(SubmissionDetailActivity.this);
                    view1.setBackgroundResource(R.drawable.details_h_line);
                    workExLayout.addView(view1);
                }
                i++;
            }

            expandableChildLayout.addView(workExLayout);
        } else {
            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }


    /**
     * Same unbordered layout for the bench record, eight labelled fields.
     */
    public void setBenchDetails(BenchDetailsBean benchDetailsBean, String title) {
        contentLayout.removeAllViews();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);
        expandableLayoutId.setLayoutParams(m_w_lp);

        ViewGroup expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        header.setTag(expandableChildLayout);

        if (benchDetailsBean != null) {
            LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
            detailsMap.put("Consultant Name", benchDetailsBean.getConsultantName());
            detailsMap.put("Desired Sell Rate", benchDetailsBean.getDesiredSellRate());
            detailsMap.put("Sales Team Member", benchDetailsBean.getSaleTeamMember());
            detailsMap.put("Consultant Type", benchDetailsBean.getConsultantType());
            detailsMap.put("Location Constraint", benchDetailsBean.getLocationConstraint());
            detailsMap.put("Bench Status", benchDetailsBean.getBenchStatus());
            detailsMap.put("Availability", benchDetailsBean.getAvailability());
            detailsMap.put("Comments", benchDetailsBean.getComments());

            LinearLayout workExLayout = new LinearLayout(SubmissionDetailActivity.this);
            workExLayout.setLayoutParams(m_w_lp);
            workExLayout.setOrientation(LinearLayout.VERTICAL);
            int i = 0;
            for (String key : detailsMap.keySet()) {
                View layout = inflater.inflate(R.layout.layout_job_application_row_item, null);
                layout.setLayoutParams(m_w_lp);
                TextView textViewLabel = (TextView) layout.findViewById(R.id.label_job_req_skills);
                TextView textViewVal = (TextView) layout.findViewById(R.id.text_job_req_skills);

                textViewLabel.setText(key);
                textViewVal.setText(detailsMap.get(key));
                workExLayout.addView(layout);
                if (i != detailsMap.size() - 1) {
                    View view = new View(SubmissionDetailActivity.this);
                    view.setBackgroundResource(R.drawable.details_h_line);
                    workExLayout.addView(view);
                }
                i++;
            }

            expandableChildLayout.addView(workExLayout);
        } else {
            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }


    /**
     * Draws notes from beans into the content area as comment rows with author, time and profile
     * image.
     */
    public void setNotes(ArrayList<NotesBean> arrayList) {
        contentLayout.removeAllViews();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText("Notes");
        expandableLayoutId.setLayoutParams(m_w_lp);

        LinearLayout expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        View expandImage = expandableLayoutId.findViewById(R.id.expandable_image);
        expandImage.setTag(expandableChildLayout);
        expandImage.setSelected(false);
        header.setTag(expandableChildLayout);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                View layout = inflater.inflate(R.layout.layout_profile_comment, null);

                layout.setLayoutParams(m_w_lp);
                // Removing the background of the last row leaves it without the row background
                // that the others keep.
                if (i == arrayList.size() - 1) {
                    layout.setBackgroundResource(0);
                }

                ImageView commentImage = (ImageView) layout.findViewById(R.id.comment_profileImage);
                TextView titleTextView = (TextView) layout.findViewById(R.id.comment_text);
                TextView authorTextView = (TextView) layout.findViewById(R.id.comment_author);
                TextView timeTextView = (TextView) layout.findViewById(R.id.comment_time);
                View replyTextView = layout.findViewById(R.id.comment_reply);
                replyTextView.setVisibility(View.GONE);
                titleTextView.setText(arrayList.get(i).getComments());
                authorTextView.setText("-" + arrayList.get(i).getFullName());
                timeTextView.setText(arrayList.get(i).getCreated());
                // Profile images are loaded from the image base URL plus the stored path, with the
                // author name as the last argument.
                imageLoader.DisplayImage(appDict.IMAGE_URL + arrayList.get(i).getProfileImagePath(), commentImage, arrayList.get(i).getFullName());
                expandableChildLayout.addView(layout);
            }
        } else {


            expandableChildLayout.addView(appDict.getTextView("No Notes"));

        }
        contentLayout.addView(expandableLayoutId);
    }


    /**
     * One bordered card per employer; the number and extension are joined with a dash, e.g.
     * "5550100" and "12" give "5550100-12".
     */
    public void setEmployerDetails(ArrayList<EmployerDetails> arrayList, String title) {
        contentLayout.removeAllViews();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);

        ViewGroup expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        header.setTag(expandableChildLayout);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
                detailsMap.put("Employer Name", arrayList.get(i).getEmployerName());
                detailsMap.put("Contact Number", arrayList.get(i).getContactNumber() + "-" + arrayList.get(i).getExtNumber());
                detailsMap.put("Email", arrayList.get(i).getEmail());
                View layout = drawLayoutWithBorder(detailsMap);

                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i == arrayList.size() - 1) {
                    params.setMargins(margin, margin, margin, margin);
                } else {
                    params.setMargins(margin, margin, margin, 0);
                }
                expandableChildLayout.addView(layout, params);

            }
        } else {
            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }

    /**
     * Which fields are shown depends on the submission type; for a type outside the three, the map
     * stays empty and an empty block is added.
     */
    public void setSubmissionDetails(SubmissionDetailBean.SubmissionDetailsBean submissionDetailsBean, String title) {
        contentLayout.removeAllViews();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);
        expandableLayoutId.setLayoutParams(m_w_lp);

        ViewGroup expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        header.setTag(expandableChildLayout);

        if (submissionDetailsBean != null) {
            LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
            if(submissionType.equalsIgnoreCase("vendor")) {
                detailsMap.put("Availability", submissionDetailsBean.getAvailability());
                detailsMap.put("Bill Rate/Salary", submissionDetailsBean.getBillRate());
                detailsMap.put("Expenses Paid", submissionDetailsBean.getExpensesPaid());
                detailsMap.put("Client", submissionDetailsBean.getClient());
                detailsMap.put("City", submissionDetailsBean.getCity());
                detailsMap.put("State", submissionDetailsBean.getState());
                detailsMap.put("Comments", submissionDetailsBean.getComments());
            }
            else   if(submissionType.equalsIgnoreCase("requirement")) {
                detailsMap.put("Available Date", submissionDetailsBean.getAvailableDate());
                detailsMap.put("Bill Rate/Salary", submissionDetailsBean.getBillRate());
                detailsMap.put("Relocate", submissionDetailsBean.getRelocate());
                // Location constraint is listed only when relocate is "No", ignoring case.
                if(submissionDetailsBean.getRelocate().equalsIgnoreCase("No"))
                {
                    detailsMap.put("Location Constraint", submissionDetailsBean.getLocationConstraint());
                }
                // Picks the resume icon: ".pdf" gives the pdf icon, ".docx" the docs icon, and any
                // other non-blank name the word icon, e.g. "cv.doc" gets the word icon.
                String str = submissionDetailsBean.getResume();
                if(str.contains(".pdf")) {
                    resumeImageType = R.drawable.pdf_icon;
                }
                else if(str.contains(".docx")) {
                    resumeImageType = R.drawable.docs_icon;
                }
                else if(!str.trim().equals(""))
                {
                    resumeImageType = R.drawable.word_icon;

                }
                detailsMap.put("Resume", submissionDetailsBean.getResume());
                detailsMap.put("Comments", submissionDetailsBean.getComments());
            }
            else   if(submissionType.equalsIgnoreCase("jobportal")) {
                detailsMap.put("Job Board", submissionDetailsBean.getJobBoardName());
                detailsMap.put("Job Posting Url", submissionDetailsBean.getJobBoardUrl());
                detailsMap.put("Client/Vendor", submissionDetailsBean.getClient());
                detailsMap.put("Bill Rate/Salary", submissionDetailsBean.getBillRate());
                detailsMap.put("Expenses Paid", submissionDetailsBean.getSubmissionExpensesPaid());
                detailsMap.put("Job Id",submissionDetailsBean.getJobId());
                detailsMap.put("City", submissionDetailsBean.getCity());
                detailsMap.put("State", submissionDetailsBean.getState());
                detailsMap.put("Comments", submissionDetailsBean.getComments());
            }



            LinearLayout workExLayout = new LinearLayout(SubmissionDetailActivity.this);
            workExLayout.setLayoutParams(m_w_lp);
            workExLayout.setOrientation(LinearLayout.VERTICAL);
            int i = 0;
            for (String key : detailsMap.keySet()) {
                View layout = inflater.inflate(R.layout.layout_job_application_row_item, null);
                layout.setLayoutParams(m_w_lp);
                TextView textViewLabel = (TextView) layout.findViewById(R.id.label_job_req_skills);
                TextView textViewVal = (TextView) layout.findViewById(R.id.text_job_req_skills);

                textViewLabel.setText(key);
                // The resume row shows only the icon; its path is kept in the tag, and a tap opens
                // the image base URL plus that path as a document, or an alert when the path is
                // blank.
                if(key.equals("Resume")){
                    textViewVal.setTag(detailsMap.get(key));
                    textViewVal.setCompoundDrawablesWithIntrinsicBounds(resumeImageType, 0, 0, 0);
                    textViewVal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!view.getTag().toString().trim().equals("")) {
                                Intent intent = new Intent(SubmissionDetailActivity.this, WebViewActivity.class);
                                intent.putExtra("link", appDict.IMAGE_URL + view.getTag().toString());
                                intent.putExtra("isDoc", true);
                                intent.putExtra("title", "Resume");
                                startActivity(intent);
                            } else {
                                appDict.showAlert(SubmissionDetailActivity.this, "Document", "Unable to open document");
                            }

                        }
                    });
                }
                else
                textViewVal.setText(detailsMap.get(key));
                workExLayout.addView(layout);
                if (i != detailsMap.size() - 1) {
                    View view = new View(SubmissionDetailActivity.this);
                    view.setBackgroundResource(R.drawable.details_h_line);
                    workExLayout.addView(view);
                }
                i++;
            }

            expandableChildLayout.addView(workExLayout);
        } else {
            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }

    /**
     * Bordered block of the confirmation terms: employment type, dates, bill rate and expenses.
     */
    public void setConfirmationDetails(SubmissionDetailBean.ConfirmationDetailsBean confirmationDetailsBean, String title) {
        contentLayout.removeAllViews();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);
        expandableLayoutId.setLayoutParams(m_w_lp);

        ViewGroup expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        header.setTag(expandableChildLayout);

        if (confirmationDetailsBean != null) {
            LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
            detailsMap.put("Employment Type", confirmationDetailsBean.getTaxTerm());
            detailsMap.put("Start Date", confirmationDetailsBean.getStartDate());
            detailsMap.put("End Date", confirmationDetailsBean.getEndDate());
            detailsMap.put("Confirmed Bill Rate", confirmationDetailsBean.getConfirmRate());
            detailsMap.put("Expenses paid", confirmationDetailsBean.getExpensesPaid());

            LinearLayout workExLayout = new LinearLayout(SubmissionDetailActivity.this);
            workExLayout.setLayoutParams(m_w_lp);
            workExLayout.setOrientation(LinearLayout.VERTICAL);
            workExLayout.setBackgroundResource(R.drawable.rectangle_border);

            int i = 0;
            for (String key : detailsMap.keySet()) {
                View layout = inflater.inflate(R.layout.layout_job_application_row_item, null);
                layout.setLayoutParams(m_w_lp);
                TextView textViewLabel = (TextView) layout.findViewById(R.id.label_job_req_skills);
                TextView textViewVal = (TextView) layout.findViewById(R.id.text_job_req_skills);

                textViewLabel.setText(key);
                textViewVal.setText(detailsMap.get(key));
                workExLayout.addView(layout);
                if (i != detailsMap.size() - 1) {
                    View view = new View(SubmissionDetailActivity.this);
                    view.setBackgroundResource(R.drawable.details_h_line);
                    workExLayout.addView(view);
                }
                i++;
            }

            expandableChildLayout.addView(workExLayout);
        } else {
            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }


    /**
     * One bordered card per document; the attachment value is built as "title,url" so
     * drawLayoutWithBorder can split it into a link text and its tag.
     */
    public void setDocuments(ArrayList<DocumentBean> arrayList, String title) {
        contentLayout.removeAllViews();
        View expandableLayoutId = inflater.inflate(R.layout.layout_expandable, null);
        TextView header = (TextView) expandableLayoutId.findViewById(R.id.expandable_title);
        header.setText(title);

        ViewGroup expandableChildLayout = (LinearLayout) expandableLayoutId.findViewById(R.id.expandable_body);
        View expandImage = expandableLayoutId.findViewById(R.id.expandable_image);
        expandImage.setTag(expandableChildLayout);
        expandImage.setSelected(false);
        header.setTag(expandableChildLayout);
        Log.d(TAG, "setDocuments: "+AppDict.toJsonString(arrayList));
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();
                detailsMap.put("Document Title", arrayList.get(i).getDocumentTitle());
                detailsMap.put("Attachment", arrayList.get(i).getDocumentTitle()+","+arrayList.get(i).getAttachmentUrl());
                Log.d(TAG, "setDocuments: "+detailsMap);
                View layout = drawLayoutWithBorder(detailsMap);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i == arrayList.size() - 1) {
                    params.setMargins(margin, margin, margin, margin);
                } else {
                    params.setMargins(margin, margin, margin, 0);
                }
                expandableChildLayout.addView(layout, params);
            }
        } else {

            expandableChildLayout.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableLayoutId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the details once after a child screen reported success, then clears the flag so
        // later resumes do not fetch again.
        if (refreshAfterResume) {
            getBenchSubmissionDetails();
            refreshAfterResume = false;
        }
}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the notes, confirmation or scheduling screens triggers the refresh;
        // scheduling also asks to reopen the current section.
        if (resultCode == RESULT_OK)
            if (requestCode == NOTES || requestCode==CONFIRMATION || requestCode == SCHEDULE_INTERVIEW) {
                refreshAfterResume = true;
                if(requestCode == SCHEDULE_INTERVIEW)
                {
                    setCustomTab = true;
                    customTabId = mActiveViewId;
                }
            }

    }

    /**
     * Non-cancelable alert; pressing OK reloads the details and reopens the section that was
     * active.
     */
    public void showAlertWithRefresh(String title, String message) {
        final CustomizedDialog dialog = new CustomizedDialog(SubmissionDetailActivity.this, R.layout.popup_msg);
        dialog.setCancelable(false);
        dialog.show();
        TextView txtMessage = (TextView) dialog.findViewById(R.id.label_tags);
        TextView txtHeader = (TextView) dialog.findViewById(R.id.txt_DialogHeader);
        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText(title);
        txtMessage.setText(message);
        TextView btnOk = (TextView) dialog.findViewById(R.id.btn_Dialog_ok);
        dialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setCustomTab = true;
                customTabId = mActiveViewId;
                getBenchSubmissionDetails();
            }
        });
    }

    /**
     * Runs a network request whose reply is handled by the branch named in title, so setTitle has
     * to be called before execute; any parse or lookup error is printed and no alert is shown.
     */
    private class SubmissionDetailActivityTask extends TalentHireTaskNew {
        String title;
        public SubmissionDetailActivityTask(Context mContext, String strUrl, HashMap<String, String> reqData, ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(mContext, strUrl, reqData, fileDetailsBeanArrayList);
        }
        public void setTitle(String title)
        {
            this.title=title;
        }
        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            JSONObject obj = null;
            try {
                obj = new JSONObject(res);
                // jobShare and shareProfile read a nested status where 1 means success; the other
                // branches show the server's msg text.
                if(title.equalsIgnoreCase("jobShare")) {
                    if(obj.getJSONObject("jobshare").getInt("status") == 1)
                    {
                        appDict.showAlert(SubmissionDetailActivity.this, "Select Profile", "Job Shared Successfully");

                    } else {
                        appDict.showAlert(SubmissionDetailActivity.this, "Select Profile", "Job not Shared  ");
                    }

                }
                else if(title.equalsIgnoreCase("jobsList")) {
                    JobsListBean jobsListBean = gson.fromJson(obj.toString(), JobsListBean.class);

                    // Caches the jobs, then calls showJobShare again, which now opens the picker
                    // if the list is not empty.
                    jobsList = jobsListBean.getJobs();
                    showJobShare(SubmissionDetailActivity.this, "Job Share");


                }
                else if(title.equalsIgnoreCase("shareProfile")) {
                    if(obj.getJSONObject("shareprofile").getInt("status") == 1)
                    {
                        appDict.showAlert(SubmissionDetailActivity.this, "Profile Share", "Profile Shared successfully");

                    } else {
                        appDict.showAlert(SubmissionDetailActivity.this, "Failed to Share Profile", "Profile  not Shared");
                    }

                }
                else if(title.equalsIgnoreCase("get_application_status")) {
                    // Stores the status options and re-enters getUpdateStatusValues, which shows
                    // the dialog when the list has entries.
                    applicationStatusBean = gson.fromJson(obj.toString(), ApplicationStatusBean.class);
                    getUpdateStatusValues();

                }
                else if(title.equals("update_application_status"))
                        {
                            appDict.showAlert(SubmissionDetailActivity.this,"Alert",obj.getString("msg"));
                        }
                else if(title.equals("cancel_interview"))
                {
                    showAlertWithRefresh("Alert",obj.getString("msg"));
                }
                else if(title.equals("add_note"))
                {
                    showAlertWithRefresh("Alert",obj.getString("msg"));
                }
                else if(title.equalsIgnoreCase("deleteNote"))
                {
                    JSONObject jsonObject ;
                    try {
                        // The delete reply nests its message under TalentBenchNote; after the
                        // alert the details are reloaded and the notes section reopened.
                        jsonObject = obj.getJSONObject("TalentBenchNote");
                        appDict.showAlert(SubmissionDetailActivity.this,"Delete Note",jsonObject.getString("msg"));
                        setCustomTab = true;
                        customTabId = R.id.itemNotes;
                        getBenchSubmissionDetails();
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gson uses these field names as JSON keys; only the member for the current submission type is
     * set.
     */
    public class StatusUpdateObject
    {
       public StatusUpdateData VendorSubmission;
        public StatusUpdateData JobBoardSubmission;
    }

    /**
     * The id, status key and comments for one status change; Gson writes the fields under these
     * names.
     */
    public class StatusUpdateData {
        public String id,status,comments;
        public StatusUpdateData(String id,String status,String comments)
        {
            this.id = id;
            this.status = status;
            this.comments = comments;
        }
    }

    /**
     * Maps the reply's "status" array; each SimpleDataBean supplies the key sent to the server and
     * the value shown in the spinner.
     */
    public class ApplicationStatusBean
    {
        @SerializedName("status")
        public ArrayList<SimpleDataBean> statusBeanArrayList;
    }
    /**
     * Parses the detail reply for the current type into submissionDetailBean and
     * notesDetailsArray, hides drawer items for sections that are absent, fills the header and
     * opens a section.
     */
    public class ApplicantDetailsAsyncTask extends TalentHireTaskNew {

        public ApplicantDetailsAsyncTask(Context mContext, String strUrl, HashMap<String, String> reqData, ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(mContext, strUrl, reqData, fileDetailsBeanArrayList);
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            try {

                JSONObject obj = new JSONObject(res);

                // Each type reads its own wrapper object; notes are read in a separate try, so a
                // reply without notes still yields the bean while notesDetailsArray keeps its
                // earlier value.
                if(submissionType.equalsIgnoreCase("vendor")) {
                    submissionDetailBean = gson.fromJson(obj.getJSONObject("vendorsubmissiondetail").toString(), SubmissionDetailBean.class);
                    try {
                        notesDetailsArray = obj.getJSONObject("vendorsubmissiondetail").getJSONArray("notes");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else   if(submissionType.equalsIgnoreCase("requirement")) {
                    submissionDetailBean = gson.fromJson(obj.getJSONObject("requirementdetail").toString(), SubmissionDetailBean.class);
                    try {
                        notesDetailsArray = obj.getJSONObject("requirementdetail").getJSONArray("notes");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else   if(submissionType.equalsIgnoreCase("jobportal")) {
                    submissionDetailBean = gson.fromJson(obj.getJSONObject("jobportaldetail").toString(), SubmissionDetailBean.class);
                    try {
                        notesDetailsArray = obj.getJSONObject("jobportaldetail").getJSONArray("notes");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Sections whose data is null are removed from the drawer so they cannot be opened
                // empty.
                if (submissionDetailBean != null) {
                    if(submissionDetailBean.getConfirmationDetailsBean()==null)
                    {
                        findViewById(R.id.itemConfirmationDetails).setVisibility(View.GONE);
                    }
                    if(submissionDetailBean.getReferenceBeanArrayList()==null)
                    {
                        findViewById(R.id.itemReferences).setVisibility(View.GONE);
                    }
                    if(submissionDetailBean.getEmployerDetailsArrayList()==null)
                    {
                        findViewById(R.id.itemEmployerDetails).setVisibility(View.GONE);
                    }

                    setMainDetails(submissionDetailBean.getPersonalDetailsBean());
                    // After an action reload the remembered section is reopened through onClick,
                    // then the flag is cleared; otherwise personal details are shown.
                    if(setCustomTab)
                    {
                        onClick(findViewById(customTabId));
                        setCustomTab = false;
                    }
                    else
                        onClick(findViewById(R.id.itemPersonalDetails));
                }

            } catch (NullPointerException npem) {
                npem.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
