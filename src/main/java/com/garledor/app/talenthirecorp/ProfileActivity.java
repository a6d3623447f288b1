/*
 * Shows one applicant's profile. setScreen, called from onCreate, binds the views and drawers,
 * reads the applicant from the launching intent and starts loadApplicationData, which runs again
 * on every resume and after several edits. ApplicantDetailsAsyncTask stores each section of the
 * "applicantdetail" response in its own field, maps the whole object to applicantBean, fills the
 * header, and replays onClick on the remembered section id so the visible section is redrawn.
 * onClick sends left-drawer taps to builders that either inflate expandable key/value cards into
 * contentLayout or fill the swipe list in notesLayout, and sends popup or right-menu taps to
 * dialogs and other screens. Writes post form maps through ProfileActivityTask, whose title picks
 * the response branch; rating results arrive over EventBus, which is registered from onStart to
 * onStop.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import com.garledor.app.talenthire.adapters.DocumentsAdapter;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.TaskManagerAdapter;
import com.garledor.app.talenthire.beans.ApplicantBean;
import com.garledor.app.talenthire.beans.ApplicantDetailBean;
import com.garledor.app.talenthire.beans.DocumentBean;
import com.garledor.app.talenthire.beans.JobBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.beans.ProfileShareBean;
import com.garledor.app.talenthire.beans.RatingBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.RequestInfoBean;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.TaskBean;
import com.garledor.app.talenthire.beans.UserAddEditBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.garledor.app.talenthire.adapters.RatingsHistoryAdapter;
import com.garledor.app.talenthire.beans.ResumeDocBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Collections;
import org.json.JSONException;
import com.garledor.app.talenthire.beans.CommentBean;
import java.util.Arrays;
import java.util.LinkedHashMap;
import android.support.v7.widget.ViewStubCompat;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AutoCompleteTextView;
import com.garledor.app.talenthire.events.ApplicantsProfileEvents;
import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupWindow;
import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import android.text.TextUtils;
import com.garledor.app.android.facebook.FBWebViewActivity;
import com.garledor.app.android.linkedin.LinkedInWebViewActivity;
import com.garledor.app.android.twitter.TwitterWebViewActivity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.views.CircularImageView;
import android.support.v7.widget.SwitchCompat;
import java.util.Iterator;
import com.garledor.app.talenthire.beans.AddVendorDataBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobsListBean;
import com.garledor.app.talenthire.beans.TwilioNumbersResponse;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the click listener for the drawer section items, the expandable card
 * headers, the "View Resume" button and the hyperlink rows, which all go through onClick. It is
 * also the rating bar listener for the three sub-rating bars in the rating dialog, so
 * onRatingChanged can keep the overall bar equal to their average.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener,
        RatingBar.OnRatingBarChangeListener {

    /**
     * Same value as the literal request code 101 used when RequestInfoNewActivity is started from
     * the right drawer or the popup menu; onActivityResult reloads the profile when that request
     * returns RESULT_OK.
     */
    private static final int EMP_REQUEST_RESEND_INFO = 101;
    /**
     * Same value as the literal request code 4 used for ApplicantProfileAddNoteActivity, both when
     * adding and when editing a note; a RESULT_OK return with code 4 makes onActivityResult reload
     * the applicant.
     */
    private static final int NOTES = 4;
    /**
     * Same value as the literal request code 3 used when a comment's reply view opens
     * AddCommentsActivity. onActivityResult reloads only for codes 4 and 101, so a result for code
     * 3 does not refresh the screen.
     */
    private static final int COMMENTS = 3;
    /**
     * Static, assigned in setScreen from getApplication() before the first load. It supplies the
     * user id, company id, login access flags and connectivity check, and carries the skill set,
     * request-info bean and profile-share bean over to the screens that follow.
     */
    private static TalentHireApplication talentHireApp;
    /**
     * Assigned in setScreen and reassigned by setActivityLog and setEmailActivityLog; every card
     * and row builder inflates through this field, so setScreen must have run before any of them.
     */
    private LayoutInflater inflater = null;
    /**
     * Set to true after each "setTag" response, once the reload has already been started.
     */
    boolean tagClicked;
    /**
     * True only while the Tags list is showing. The Tags drawer item sets it; Notes, Documents and
     * Rating History clear it. The note row listener reads it to decide whether its second button
     * deletes a tag or a note.
     */
    Boolean isTag = false;
    /**
     * Created in onCreate before setScreen, because setScreen ends by calling loadApplicationData,
     * which reads the endpoint URL from this object. It also supplies the alert, dial, mail, dp
     * conversion and placeholder-view helpers used throughout.
     */
    AppDict appDict;
    /**
     * Created in setScreen; comment, note and tag rows load their profile picture through it from
     * appDict.IMAGE_URL joined with the row's image path, passing the person's name as the last
     * argument.
     */
    ImageLoader imageLoader;
    /**
     * Holds the "personal_details" JSON object from the last load. The Personal Details card is
     * drawn from it, the right popup menu reads "applicant_status_id" and "is_permitted_to_rate"
     * from it, and the load handler compares its status id against the status list.
     */
    JSONObject personalDetailsArray;
    /**
     * Exactly one of intentData and intentDataNew is set in setScreen, both read from the
     * "applicant_id" extra. A "from" extra equal to "1" (ignoring case) selects this
     * PersonalDetailsBean; any other value selects the PersonalDetailsNewBean.
     */
    PersonalDetailsBean intentData;
    /**
     * Supplies the fallback header and note name when "from" is not "1", and its applicant id is
     * prefixed to the name in setPersonalDetails.
     */
    PersonalDetailsNewBean intentDataNew;
    /**
     * The swipe list inside notesLayout. Notes, Tags, Documents and Rating History each install a
     * fresh adapter on it and clear its load-more and scroll listeners, since every list shows its
     * full data at once.
     */
    SwipeListView2 listview;
    /**
     * Supplies the job applied id sent when a comment's reply view opens AddCommentsActivity.
     */
    ApplicantBean applicationData;
    /**
     * Gson mapping of the whole "applicantdetail" object. It stays null until the first load
     * response parses, so the phone, email, add-note and submit-job handlers check it before
     * reading personal details.
     */
    ApplicantDetailBean applicantBean;
    /**
     * Hosts the left section menu and the right action drawer. setScreen locks the right drawer
     * closed for swipes, so it is closed in code after each action rather than opened by gesture.
     */
    private DrawerLayout mDrawerLayout;
    NavigationView navigationView;
    NavigationView navigationViewRight;
    ViewPager mViewPager;
    /**
     * Id of the drawer item whose section is on screen; setScreen starts both ids at
     * itemPersonalDetails. Each section tap copies the old active id into mInActiveViewId before
     * storing the new one, so setActiveSelectedView can clear the previous highlight. The load
     * response replays onClick with this id.
     */
    private int mActiveViewId;
    private int mInActiveViewId;
    /**
     * contentScrollView wraps contentLayout and is shown for card sections; empty replaces the
     * swipe list when a list section has no rows.
     */
    View contentScrollView, empty;
    /**
     * Shared by the Notes and Tags lists; setNotes and setTagDetails each build a new one over
     * notesBeanArrayList.
     */
    NotesAdapter adapter;
    /**
     * Both fields are looked up with the same id in setScreen, so they refer to one layout, the
     * container every card builder clears and refills.
     */
    LinearLayout data_applicationDetails, contentLayout;
    ViewGroup notesLayout;
    TextView notesTitle;
    SubmissionSpinnerAdapter statusAdapter, blacklistAdapter;
    /**
     * Rebuilt from applicantStatusArray each time displayStatusDialog opens. Spinner position i
     * selects entry i − 1, and position 0 selects nothing.
     */
    ArrayList<UserAddEditBean> appstatusList;
    /**
     * Reasons fetched by ReasonsTask. While it is null or empty, showStatusUpdates fetches it
     * first; afterwards the cached list is reused. updateStatus indexes it by the reason spinner's
     * position, which works because the spinner was filled from this list in the same order.
     */
    private List<ReasonBean> statusList;
    /**
     * The reason spinner of the dialog built by displayStatusUpdate; updateStatus reads its
     * selected position after that dialog's button is tapped.
     */
    Spinner statusSpinner;
    TextView rateApplicantBtn;
    CustomizedDialog alertDialog;
    TextView requestInfoBtn;
    TextView skillMatrixBtn;
    TextView btnShare;
    private ImageView btnStatusUpdate;
    String[] reasonStatus;
    private Toolbar mToolbar;
    Spinner spinner_reason;
    String blacklistcomments;
    /**
     * Copied from the comment field when displayStatusDialog opens, before anything is typed; the
     * Update request reads the field's text directly instead.
     */
    String comments;
    String declineReasonId;
    /**
     * The "RatingHistory" value kept as raw JSON text, because getString returns an array's JSON
     * form. setRatingHistory parses it with Gson each time the Rating History section opens.
     */
    String ratingHistoryArray;
    /**
     * Status id picked in the status dialog. displayStatusDialog resets it to empty, and its
     * Update button refuses to send while it is still empty.
     */
    String statusId = "";
    /**
     * Fields of the share dialog that is open at the moment; showEmailShare and showProfileShare
     * both reassign them, so the click handlers read whichever dialog was opened last.
     */
    EditText editBody, editEmailIds, editSubject;
    /**
     * Recipients from the profile-share dialog after spaces are removed and the text is split on
     * commas.
     */
    String[] emailIdArray;
    String emailIds;
    /**
     * Sections of the last "applicantdetail" response. Each is read in its own try block, so a
     * missing or mistyped key leaves that one field as it was (null before the first load) while
     * the other sections still load.
     */
    JSONArray notesArray, certificationArray, appliedJobDetailsArray, pipelineJobsArray,
            skillDetailsArray, employmentTestArray, languagesArray, resumeDocArray,
            workExperienceArray, documentsArray, educationDetailsArray, employmentDetailsArray,
            tagsArray, emailActivityArray, employerDetailsArray, activityLogArray,
            referencesArray, tasksDetailsArray;
    /**
     * Shared row list for Notes and Tags; setNotes and setTagDetails clear it first so rows from
     * the other section do not carry over.
     */
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<>();
    ArrayList<DocumentBean> documentBeanArrayList = new ArrayList<>();
    ArrayList<TaskBean> taskBeanArrayList = new ArrayList<>();
    /**
     * The "applicant_status_list" array. It drives the submit-job item in both menus, the status
     * dialog's choices and whether the status button stays visible.
     */
    JSONArray applicantStatusArray;
    /**
     * The toolbar "+" button. Tapping it opens the popup menu, the right drawer's slide rotates
     * it, and dismissing the popup restores its add icon.
     */
    ImageView actionBarMenuBtn;
    /**
     * onCreate creates an empty bean after setScreen has started the first load, and each load
     * response that contains "request_permission" replaces it. Its status picks between "Request
     * Info" and "Resend Link", and it is handed to RequestInfoNewActivity through talentHireApp.
     */
    RequestInfoBean requestInfoBean;
    List<SimpleDataBean> blackList = new ArrayList<>();
    ImageView rightArrow, leftArrow, rightDummy, leftDummy;
    ActionBarDrawerToggle actionBarDrawerToggle;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to every detail load; nothing in this class changes it, so each load passes true.
     */
    boolean showProgressBar = true;
    Boolean isOutSideClicked = false;
    /**
     * Same values as the literals 180 and 250 used in onDrawerSlide for the full rotation angle
     * and the full-slide duration in milliseconds.
     */
    private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
    private final float MENU_BUTTON_ANIM_TIME = 250;
    /**
     * Last drawer slide offset and rotation angle. Keeping them lets each new rotation start where
     * the previous one ended, and makes its duration proportional to how far the drawer moved
     * since the last slide event.
     */
    float currentOffset = 0f;
    float currentDegree = 0f;
    ImageView img_FB, img_LinkdIn, img_Twitter;
    TextView imageTextProfile, imgProfileCall, imgProfileMail, imgProfileSMS;
    GridView simpleList;
    JSONObject profileShareObject, requestInfoObject;
    /**
     * Replaced on each load from "share_group_list". Both profile-share paths then attach a
     * freshly built resume list before passing it to ProfileShare through talentHireApp.
     */
    ProfileShareBean profileShareBean;
    private ArrayList<RatingBean> ratingBeanArrayList = new ArrayList<>();

    // Swipe actions on a document row: close the row, then react to the tapped button
    DocumentsAdapter.IOnItemRightClickListener docrightLayoutClickListener = new DocumentsAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position) {

            // The tapped button sits two levels below its row, so the grandparent row is passed to
            // close the swiped-open buttons before acting on the tap.
            listview.hiddenRight((View) v.getParent().getParent());

            if (v.getId() == R.id.img_delete) {
                Toast.makeText(ProfileActivity.this, "You clicked on Delete ", Toast.LENGTH_SHORT).show();
            }
        }
    };

    // Swipe actions on a task row: close the row, then react to the tapped button
    TaskManagerAdapter.IOnItemRightClickListener taskrightLayoutClickListener = new TaskManagerAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position) {

            // Closes the swiped row first so the buttons slide back whichever button was tapped.
            listview.hiddenRight((View) v.getParent().getParent());

            switch (v.getId()) {
                case R.id.img_delete:
                    Toast.makeText(ProfileActivity.this, "You clicked on Delete ", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.img_edit:
                    Toast.makeText(ProfileActivity.this, "You clicked on Edit", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    // Swipe actions on a note or tag row: option 1 edits the note, option 2 deletes the note or tag
    NotesAdapter.IOnItemRightClickListener rightLayoutClickListener = new NotesAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position, String id, String noteId) {

            // The row is closed before the edit screen starts or the delete request is sent, so it
            // does not stay open on return.
            listview.hiddenRight((View) v.getParent().getParent());

            switch (v.getId()) {
                case R.id.img_option1:

                    Intent intent = new Intent(ProfileActivity.this, ApplicantProfileAddNoteActivity.class);

                    try {

                        // Searches notesArray for the tapped row's id and copies that note's
                        // fields into the extras. With duplicate ids the last match wins; with no
                        // match the editor receives only the ids below. A missing key, or a null
                        // notesArray, throws into the catch below, so the editor is not started.
                        for (int index = 0; index < notesArray.length(); index++) {
                            JSONObject object = notesArray.getJSONObject(index);
                            if (object.getString("id").equals(id)) {
                                intent.putExtra("actionId", object.getString("id"));
                                intent.putExtra("actionName", object.getString("action"));
                                intent.putExtra("note", object.getString("note"));
                                intent.putExtra("notifyUsers", object.getString("notify_users"));
                                intent.putExtra("reference", object.getString("reference"));
                            }
                        }
                        
                        // The applicant id and the note id travel as strings; "type" set to "edit"
                        // together with "activity" tells the note screen which mode and caller it
                        // is serving.
                        intent.putExtra("id", String.valueOf(applicantId));
                        intent.putExtra("noteid", id);
                        // Needs a loaded applicantBean with personal details; a null here also
                        // lands in the catch and the editor is not opened.
                        intent.putExtra("note_for", applicantBean.getPersonalDetails().getFullName());
                        intent.putExtra("type", "edit");
                        intent.putExtra("activity", "ApplicantProfile");

                        // Request code 4 makes onActivityResult reload the applicant after the
                        // note screen returns RESULT_OK.
                        startActivityForResult(intent, 4);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.img_option2:

                    // isTag reflects the list section last opened from the drawer, so the second
                    // button deletes a tag in the Tags list and a note everywhere else.
                    if(isTag){
                        String URL = appDict.DELETE_TAG;
                        HashMap<String, String> map = new HashMap<>();
                        // The tag delete sends "user_id" where most other requests here send
                        // "userid", along with the tag's id and name and the applicant as
                        // "job_seeker_id".
                        map.put("user_id", talentHireApp.getUserId_2());
                        map.put("company_id", talentHireApp.getCompanyId());
                        map.put("tag_id", id);
                        map.put("tag_name", noteId);
                        map.put("job_seeker_id", String.valueOf(applicantId));

                        // The "deleteTag" title routes the response to the branch that shows the
                        // server message, reloads the applicant and reopens the Tags section.
                        ProfileActivityTask profileActivityTask = new ProfileActivityTask(ProfileActivity.this, URL, map, null);
                        profileActivityTask.setTitle("deleteTag");
                        profileActivityTask.execute();

                    } else {
                        // Notes are deleted by id alone with the type fixed to "applicant"; the
                        // applicant id is not sent.
                        String URL = appDict.DELETE_SUBMISSION_NOTE;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", talentHireApp.getUserId_2());
                        map.put("company_id", talentHireApp.getCompanyId());
                        map.put("note_id", id);
                        map.put("note_type", "applicant");

                        // The "deleteNote" title routes the response to the branch that shows the
                        // server message, reloads and reopens the Notes section.
                        ProfileActivityTask profileActivityTask = new ProfileActivityTask(ProfileActivity.this, URL, map, null);
                        profileActivityTask.setTitle("deleteNote");
                        profileActivityTask.execute();
                    }
                    break;

            }
        }
    };
    View view_linedIn, view_profile_sms, view_profile_mail, view_video;
    LinearLayout ll_profile_call, ll_profile_mail, ll_img_profile_sms, ll_img_linedIn, ll_img_video, ll_resume;
    /**
     * The launching intent's "from" extra: "1" selects the PersonalDetailsBean path, any other
     * value the PersonalDetailsNewBean path. setScreen calls equalsIgnoreCase on it right away, so
     * the extra must be present.
     */
    String from = "";
    /**
     * Tag suggestions fetched by getTag. While it is null, showAddTagDialog requests them and the
     * "getTag" response opens the dialog; once set, later dialogs reuse the list without fetching.
     */
    private List<String> tagsList;
    /**
     * Bound from the rating dialog each time it opens; onRatingChanged reads all four, so it
     * relies on the dialog having been shown first.
     */
    private RatingBar overallRating, communicationRating, professionalRating, techRating;
    /**
     * Read in setScreen from the serialized intent bean, either its applicant id or its job seeker
     * id depending on "from"; nearly every request sends it as a string.
     */
    private int applicantId;
    /**
     * The "application_id" int extra, 0 when the intent lacks it; only updateStatus sends it, as
     * "job_applied_id".
     */
    private int jobAppliedId;

    TextView profileShareBtn, btnCancel;
    /**
     * Items of the "+" popup grid, cleared and rebuilt each time the popup opens; the item click
     * handler identifies an item by its label text, not its position.
     */
    ArrayList<SidemenuItem> birdList = new ArrayList<>();
    /**
     * The "is_applicant_detail" extra, false when absent. When true, the header hides the "Status
     * :" line.
     */
    private boolean isApplicantDetail;
    /**
     * Id of the job picked in the job-share spinner; shareJob sends it. Before any pick it is null
     * and the string concatenation sends the text "null".
     */
    private String jobs_list_id;
    private TextView btnLinkedIn, btnVideo;
    private TextView profileStatus;
    private TextView profilePhone, profileEmail, profileCity, profileName, profileApplicantStatus;
    private TextView primarySkills;
    /**
     * Jobs cached from the "jobsList" response; showJobShare fetches them whenever this is null or
     * empty.
     */
    private ArrayList<JobBean> jobsList;
    /**
     * One match-width, wrap-height params object created in setScreen and assigned to many
     * inflated cards and rows; builders that need margins create their own params instead.
     */
    LinearLayout.LayoutParams m_w_lp;

    static {
        // Lets the support library load vector drawables referenced from resources on older
        // platforms; the static block runs once, when the class is first loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicant_profile_detail);
        // Binds any ButterKnife-annotated members before setScreen looks up the remaining views by
        // hand.
        ButterKnife.bind(this);
        // Must come before setScreen, whose final loadApplicationData call reads the detail URL
        // from appDict.
        appDict = new AppDict(this);
        setScreen();
        // These two are created after setScreen has already started the first load; a load
        // response that contains the matching objects replaces them.
        requestInfoBean = new RequestInfoBean();
        profileShareBean = new ProfileShareBean();

    }

    /**
     * Closes the right (end) drawer first, then toggles the left (start) drawer, so at most one
     * drawer stays open after a tap.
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
     * Highlights the drawer item for selectedViewId and clears the highlight on mInActiveViewId,
     * the item shown before. When the same item is tapped twice both ids match, so the view is
     * first deselected and then selected, ending highlighted.
     */
    public void setActiveSelectedView(int selectedViewId) {
        TextView selectedView = (TextView) findViewById(selectedViewId);
        TextView previousSelectedView = (TextView) findViewById(mInActiveViewId);
        // Only the new view is checked for null; the previous view comes from mInActiveViewId,
        // which the section taps keep pointing at a drawer item.
        if (selectedView != null) {
            previousSelectedView.setSelected(false);
            selectedView.setSelected(true);
        }
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so a fresh launch starts two detail loads;
        // returning from any other screen refreshes the data the same way.
        super.onResume();

        loadApplicationData();
    }
    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        switch (viewID) {
            case R.id.expandable_image:
                // Only a content description of "View_Resume", which the Personal Details card
                // puts on its header button, triggers an action here.
                switch (v.getContentDescription().toString()) {
                    case "View_Resume":
                        viewresume();
                        break;
                }
                break;


            case R.id.itemPersonalDetails:
                mDrawerLayout.closeDrawers();
                // The previous id is saved before the new one is stored, so setActiveSelectedView
                // can clear the old item's highlight.
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                // Card sections show contentLayout inside the scroll view and hide the swipe list
                // layout; the list sections further down do the reverse.
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Before the first load finishes personalDetailsArray is null and the card shows
                // the no-info view.
                setPersonalDetails(personalDetailsArray, "Personal Details");

                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.itemEmploymentTestResults:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Builds one card per test with name, marks, minimum percentage, status and
                // recommendation.
                setEmploymentTestResultDetails(employmentTestArray, "Employment Test Results");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemPipelineJobs:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Pipeline cards are tappable and open the job's details.
                setPipeLineJobs(pipelineJobsArray, "PipeLine Jobs");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemJobsApplied:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Here the highlight is set before the cards are built; setDataLayout sets the
                // same three visibilities again itself.
                setActiveSelectedView(mActiveViewId);
                setDataLayout(appliedJobDetailsArray, "Jobs Applied");

                break;


            case R.id.itemActivities:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // The builder reads activityLogArray directly rather than taking it as an
                // argument.
                setActivityLog("Activities");

                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.itemEmailActivities:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // The builder compares this title with "notes", so email activity rows show
                // descriptions without the creator's name.
                setEmailActivityLog(" Email Activities");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemRatingHistory:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                // List sections share one title view and one list. isTag is cleared here as in
                // Notes and Documents; only the Tags item sets it.
                notesTitle.setText("Rating History");
                isTag = false;
                setActiveSelectedView(mActiveViewId);

                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);

                try {
                    // Gson parse errors and null values are caught here so a bad rating history
                    // cannot crash the tap.
                    setRatingHistory(ratingHistoryArray);
                } catch (Exception ew) {
                    ew.printStackTrace();
                }

                break;
            case R.id.itemNotes:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                notesTitle.setText("Notes");
                isTag = false;
                setActiveSelectedView(mActiveViewId);

                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);

                try {
                    // A missing key in any note throws before the new adapter is installed, so the
                    // list keeps showing its previous adapter.
                    setNotes(notesArray);
                } catch (Exception ew) {
                    ew.printStackTrace();
                }

                break;
            case R.id.itemDocuments:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                notesTitle.setText("Documents");
                isTag = false;
                setActiveSelectedView(mActiveViewId);

                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                try {
                    // Document rows need "document_title", "document_type", "attachment_url" and a
                    // boolean "is_default"; a failure leaves the previous list in place.
                    setDocuments(documentsArray);
                } catch (Exception ew) {
                    ew.printStackTrace();
                }

                break;
            case R.id.itemTags:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;

                // Set before setTagDetails runs, so from now on the row listener's second button
                // deletes tags rather than notes.
                isTag = true;

                notesTitle.setText("Tags");
                mActiveViewId = v.getId();

                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);


                try {
                    // Tags are read from tagsArray as last loaded; a deletion reopens this section
                    // through onClick.
                    setTagDetails(tagsArray);
                } catch (Exception ew) {
                    ew.printStackTrace();
                }


                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.itemTaskManager:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Tasks use the card builder with description and due date and time rows, not the
                // swipe list built by setTaskManager.
                setTaskDetails(tasksDetailsArray, "Tasks");

                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.itemComments:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();


                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Comments come from the Gson bean, not a JSON field. Before the first load
                // applicantBean is null and contentLayout keeps the cards of the previous section.
                if (applicantBean != null) {
                    setComments(applicantBean.getComments(), "Comments");
                }

                setActiveSelectedView(mActiveViewId);

                break;
            case R.id.itemReferences:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Each reference shows name, contact number, email, company, type and years
                // acquainted.
                setReferenceDetails(referencesArray, "References");

                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.itemLanguage:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Each language entry shows the language and its proficiency.
                setLanguagesDetails(languagesArray, "Language Details");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemCertifications:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Each certification shows its license text, completion year and comments.
                setCertificationDetails(certificationArray, "Certifications");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemEducation:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Each education entry shows degree, institution, major, completion year and
                // location.
                setEducationDetails(educationDetailsArray, "Education Details");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemEmployerDetails:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Each employer shows name fields, company, office and mobile numbers, email,
                // status and creation time.
                setEmployerDetails(employerDetailsArray, "Employer Details");

                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.itemWorkExperience:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // Each work entry shows job title, employer, duration and employment type.
                setWorkExperienceDetails(workExperienceArray, "Work Experience");

                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.txt_popup_add_note:
                // Closes the right drawer before leaving, so it is not still open when the note
                // screen returns.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                Intent i1 = new Intent(ProfileActivity.this, ApplicantProfileAddNoteActivity.class);
                i1.putExtra("id", applicantId + "");

                // The name shown on the note screen comes from the loaded bean; before the load
                // finishes it falls back to whichever intent bean "from" selected.
                if (applicantBean != null && applicantBean.getPersonalDetails() != null) {
                    i1.putExtra("note_for", applicantBean.getPersonalDetails().getFullName());
                } else {
                    if (from.equalsIgnoreCase("1"))
                        i1.putExtra("note_for", intentData.getFullName());
                    else {
                        i1.putExtra("note_for", intentDataNew.getConsultantName());

                    }
                }

                i1.putExtra("type", "add");
                i1.putExtra("activity", "ApplicantProfile");

                // Request code 4 makes onActivityResult reload after the note is saved.
                startActivityForResult(i1, 4);

                break;


            /*Menu item in the right drawer*/
            case R.id.txt_popup_skillmatrix:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);

                // The skill rows travel through talentHireApp, not the intent, and the name comes
                // from the header text as it is shown.
                Intent intent = new Intent(this,
                        SkillMatrixActivity.class);

                intent.putExtra("name", profileName.getText().toString());

                ArrayList<SimpleDataBean> mSkillSet = new ArrayList<>();
                try {
                    // Each skill entry becomes a key/value pair, e.g.
                    // {"skill":"Java","experience":"3"} becomes key "Java", value "3 yrs". A
                    // missing key or a null array stops the loop, but the rows built so far are
                    // still handed on.
                    for (int j = 0; j < skillDetailsArray.length(); j++) {
                        JSONObject tObj = skillDetailsArray.getJSONObject(j);

                        SimpleDataBean dataBean = new SimpleDataBean();

                        dataBean.key = tObj.getString("skill");
                        dataBean.value = tObj.getString("experience") + " yrs";

                        mSkillSet.add(dataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                talentHireApp.setSkillsSet(mSkillSet);

                startActivity(intent);

                break;
            case R.id.txt_popup_rating_history:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // The rating dialog saves without checking the network first, unlike job share and
                // tagging.
                showAddRatingDialog(this);
                break;
            case R.id.txt_popup_Job_share:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    showJobShare(this, "JobShare");
                } else {
                    appDict.showAlert(this,
                            "Internet Connection Error",
                            "Please connect to working Internet connection");
                }
                break;
            case R.id.txt_popup_Tag:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {

                    // An edit-access value of exactly "0" denies tagging; any other value,
                    // including an empty string, allows it.
                    String user_type = talentHireApp.getLoginData().getApplicantProfile().getEditAccess();
                    if (!(user_type.equals("0"))) {

                        showAddTagDialog(this);

                    } else {
                        appDict.showAlert(this, "Talent Hire", "Access denied. Please contact Administrator");
                    }

                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                break;
            case R.id.txt_popup_requestInfo:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                Intent i = new Intent(ProfileActivity.this, RequestInfoNewActivity.class);
                // The bean is stored on the application object before the screen starts; request
                // code 101 makes a RESULT_OK return reload the profile.
                talentHireApp.setRequestInfoBean(requestInfoBean);
                i.putExtra("applicantID", applicantId);
                startActivityForResult(i, 101);
                break;

            case R.id.txt_popup_submit_job:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                Intent intentNM = new Intent(ProfileActivity.this, MatchingJobsActivity.class);
                // The applicant id travels as an int extra here, while the note screen receives it
                // as a string.
                intentNM.putExtra("id", applicantId);

                if (applicantBean != null && applicantBean.getPersonalDetails() != null) {

                    // Appending "" turns a null image URL into the text "null".
                    intentNM.putExtra("image", applicantBean.getPersonalDetails().getImageUrl() + "");

                }

                startActivity(intentNM);
                break;

            case R.id.txt_popup_Profile:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    // Rebuilds the resume list for the share screen on every tap, from
                    // resumeDocArray as last loaded.
                    ArrayList<ResumeDocBean> resumeDocBeanArrayList = new ArrayList<>();
                    try{
                        // A null or empty array stores an empty list. A missing key throws before
                        // the setter runs, so the bean keeps whatever resume list it had before.
                        if (resumeDocArray != null && resumeDocArray.length() > 0) {

                            for (int jsObj = 0; jsObj < resumeDocArray.length(); jsObj++) {
                                JSONObject jsonObject = new JSONObject();

                                jsonObject = resumeDocArray.getJSONObject(jsObj);

                                ResumeDocBean mResumeDocBean = new ResumeDocBean();
                                mResumeDocBean.setId(jsonObject.getString("id"));
                                mResumeDocBean.setJobSeekerid(jsonObject.getString("job_seeker_id"));
                                mResumeDocBean.setOriginalAttachmentName(jsonObject.getString("orignal_attachment_name"));

                                resumeDocBeanArrayList.add(mResumeDocBean);
                            }

                        }
                        profileShareBean.setResumeDocBeanArrayList(resumeDocBeanArrayList);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    Intent intent2 = new Intent(ProfileActivity.this, ProfileShare.class);
                    intent2.putExtra("applicantID", applicantId);
                    // The share bean goes through talentHireApp; the intent carries only the
                    // applicant id.
                    talentHireApp.setProfileShareBean(profileShareBean);
                    startActivity(intent2);

                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                break;

            default:
                // Expandable headers carry their body view as tag: a tap hides a visible body and
                // clears the header's selected state, or shows a hidden body and marks the header
                // selected. Views with no tag do nothing here.
                View view = (View) v.getTag();
                if (view != null) {
                    if (view.getVisibility() == View.VISIBLE) {
                        v.setSelected(false);
                        view.setVisibility(View.GONE);
                    } else {
                        v.setSelected(true);
                        view.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    /**
     * Parses the raw rating JSON with Gson into RatingBean rows and shows them in the swipe list.
     * A null string makes fromJson return null, which leads to the empty view; malformed JSON
     * throws and is caught by the caller.
     */
    private void setRatingHistory(String ratingHistoryArray) throws JSONException {
        Gson gson = new Gson();
        java.lang.reflect.Type empResponse = new TypeToken<List<RatingBean>>() {
        }.getType();

        List<RatingBean> ratingBeanList = gson.fromJson(ratingHistoryArray, empResponse);

        if (ratingBeanList != null) {
            // Reversed in place so the server's last entry is listed first.
            Collections.reverse(ratingBeanList);
        }
        if (ratingHistoryArray != null && ratingBeanList != null && ratingBeanList.size() > 0) {

            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            RatingsHistoryAdapter adapter = new RatingsHistoryAdapter(this, ratingBeanList);
            // Load-more and scroll listeners are cleared because the full history is shown at
            // once.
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
     * Reuses the profile-share layout as a send-mail dialog. The recipient field and its label are
     * hidden, and the request carries only the subject, the body and the applicant id.
     */
    private void showEmailShare(ProfileActivity aThis) {

        final CustomizedDialog alertDialog = new CustomizedDialog(aThis, R.layout.profile_share_alert);
        alertDialog.show();

        btnCancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
        TextView emailLabel = (TextView) alertDialog.findViewById(R.id.label_emailid);
        TextView title = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);

        editEmailIds = (EditText) alertDialog.findViewById(R.id.txt_emailds);
        editSubject = (EditText) alertDialog.findViewById(R.id.txt_subject);
        editBody = (EditText) alertDialog.findViewById(R.id.txt_body);
        btnShare = (TextView) alertDialog.findViewById(R.id.btn_save);

        btnShare.setText("Send");
        title.setText("Send Email");
        editEmailIds.setVisibility(View.GONE);
        emailLabel.setVisibility(View.GONE);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the subject is required; an empty body is sent as it is.
                if (!editSubject.getText().toString().trim().equals("")) {
                    shareEmail(editSubject.getText().toString(), editBody.getText().toString());
                    alertDialog.dismiss();
                } else {
                    editSubject.setError("Enter Subject for mail");
                }
            }
        });

    }

    //Share Email from Dialog
    public void shareEmail(String subject, String body) {

        // The "shareMail" title makes the response handler read a top-level "status" and report
        // success only for 1.
        String url_you_look = appDict.JOB_SEND_EMAIL;
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("applicant_id", applicantId + "");
        params.put("subject", subject);
        params.put("body", body);

        ProfileActivityTask task = new ProfileActivityTask(ProfileActivity.this, url_you_look, params, null);
        task.setTitle("shareMail");
        task.execute();
    }

    /**
     * Shows the job picker from the cached jobsList, or fetches the list first. The "jobsList"
     * response calls back here with "Job Share", so a dialog opened after a fetch is labelled
     * differently from one opened from the cache.
     */
    public void showJobShare(Context mContext, String buttonType) {
        if (jobsList != null && jobsList.size() > 0) {
            String[] jobTitleStringsArray = new String[jobsList.size()];

            // Titles are copied in list order, so spinner position i corresponds to jobsList entry
            // i.
            for (int i = 0; i < jobsList.size(); i++) {
                jobTitleStringsArray[i] = jobsList.get(i).getJob_title();
            }
            displayJobShare(mContext, jobTitleStringsArray, buttonType);
        } else {
            getJobsList();
        }
    }

    /**
     * Reuses the disqualify popup as a job picker: the comment views are hidden, the spinner lists
     * job titles, and both the header and the action button show buttonType.
     */
    public void displayJobShare(Context aThis, String[] jobTitleStringsArray, String buttonType) {

        final CustomizedDialog customDialog = new CustomizedDialog(aThis, R.layout.popup_disqualify);

        final TextView txt_comments = (TextView) customDialog.findViewById(R.id.txt_comments);
        final TextView label_comments = (TextView) customDialog.findViewById(R.id.label_comments);

        txt_comments.setVisibility(View.GONE);
        label_comments.setVisibility(View.GONE);
        final TextView disqualify = (TextView) customDialog.findViewById(R.id.txt_disqualify);
        final TextView rejection = (TextView) customDialog.findViewById(R.id.txt_rejection);
        rejection.setText("Select a Job from the list to Share");
        Spinner mspiner_reason = (Spinner) customDialog.findViewById(R.id.spiner_reason);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(aThis, android.R.layout.simple_spinner_item, jobTitleStringsArray);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        mspiner_reason.setAdapter(spinnerArrayAdapter);
        disqualify.setText(buttonType);
        TextView title = (TextView) customDialog.findViewById(R.id.btn_disqualifycancel);


        title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        final TextView disqualify_btn = (TextView) customDialog.findViewById(R.id.btn_disqualify);
        disqualify_btn.setText(buttonType);

        // Keeps jobs_list_id in step with the spinner; the lookup relies on the spinner and
        // jobsList sharing order.
        mspiner_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                jobs_list_id = jobsList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        disqualify_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the share and closes the dialog at once; the outcome is shown by the
                // "jobShare" response branch.
                shareJob();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

	/**
	 * Posts the picked job and the applicant; the "jobShare" branch reads its status from a nested
	 * "jobshare" object.
	 */
	public void shareJob() {
		String url = appDict.JOB_SHARE_URL;
		HashMap<String, String> jobHp = new HashMap<String, String>();

		jobHp.put("userid", talentHireApp.getUserId_2());
		jobHp.put("company_id", talentHireApp.getCompanyId());
		jobHp.put("applicant_id", "" + applicantId);
		jobHp.put("jobs_list_id", "" + jobs_list_id);
		ProfileActivityTask jobTask = new ProfileActivityTask(
				ProfileActivity.this, url, jobHp, null);
		jobTask.setTitle("jobShare");
		jobTask.execute();

	}

	/**
	 * Fetches the company's jobs; the "jobsList" branch maps them with Gson, stores jobsList and
	 * reopens the picker.
	 */
	public void getJobsList() {
		String url = appDict.JOB_LIST_URL;
		HashMap<String, String> jobHp = new HashMap<String, String>();

		jobHp.put("userid", talentHireApp.getUserId_2());
		jobHp.put("company_id", talentHireApp.getCompanyId());

		ProfileActivityTask jobTask = new ProfileActivityTask(
				ProfileActivity.this, url, jobHp, null);
		jobTask.setTitle("jobsList");
		jobTask.execute();

	}

	/**
	 * Profile-share dialog that collects comma-separated recipients. The button checks the
	 * subject, then the body, then every address, stopping at the first problem and marking that
	 * field.
	 */
	public void showProfileShare(Context context) {

		final CustomizedDialog alertDialog = new CustomizedDialog(context,
				R.layout.profile_share_alert);

		alertDialog.show();
		TextView header = (TextView) alertDialog
				.findViewById(R.id.txt_DialogHeader);

		btnCancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
		editEmailIds = (EditText) alertDialog.findViewById(R.id.txt_emailds);
		editSubject = (EditText) alertDialog.findViewById(R.id.txt_subject);
		editBody = (EditText) alertDialog.findViewById(R.id.txt_body);

		btnShare = (TextView) alertDialog.findViewById(R.id.btn_save);
		btnShare.setText("Share");

		header.setText("Profile Share");
		editEmailIds.setHint("Enter Email Ids separated by comma");
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				alertDialog.dismiss();

			}

		});
		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				emailIds = editEmailIds.getText().toString().trim();
				emailIds = emailIds.replaceAll(" ", "");
				emailIdArray = emailIds.split(",");

				if (editSubject.getText().toString().trim().equals("")) {
					editSubject.setError("Enter Subject");
				} else if (editBody.getText().toString().trim().equals("")) {
					editBody.setError("Enter Body of the Mail");
				} else if (checkEmailIds(emailIdArray)) {
					shareProfile(Arrays.toString(emailIdArray).replaceAll(
							"[\\[\\]]", ""), editSubject.getText().toString(),
							editBody.getText().toString());
					alertDialog.dismiss();
				} else {

					editEmailIds.setError("Enter valid emails seperated by comma");
				}

			}

		});

	}

	/**
	 * The "shareProfile" title makes the handler read status from a nested "shareprofile" object.
	 */
	public void shareProfile(String mailIds, String subject, String msg) {
		String url = appDict.JOB_SHARE_PROFILE;
		HashMap<String, String> shareHP = new HashMap<String, String>();

		shareHP.put("userid", talentHireApp.getUserId_2());
		shareHP.put("company_id", talentHireApp.getCompanyId());
		shareHP.put("applicant_id", "" + applicantId);
		shareHP.put("email_id", mailIds);
		shareHP.put("body", msg);
		shareHP.put("subject", subject);

		ProfileActivityTask shareTask = new ProfileActivityTask(
				ProfileActivity.this, url, shareHP, null);
		shareTask.setTitle("shareProfile");
		shareTask.execute();

	}

	/**
	 * Returns false at the first address AppDict.checkEmail rejects, and true otherwise. An empty
	 * array returns true, which happens when the input is only commas, e.g. "," splits to no
	 * elements.
	 */
	public boolean checkEmailIds(String[] emails) {
		boolean ischeck = true;
		for (String email : emails) {

			if (!AppDict.checkEmail(email)) {
				ischeck = false;
				return ischeck;
			}

		}

		return ischeck;

	}

	/**
	 * Shows the reason dialog from the cached statusList, or fetches it first. ReasonsTask calls
	 * back here only when statusType equals "Status Update", ignoring case.
	 */
	public void showStatusUpdates(String statusType) {
		if (statusList != null && statusList.size() > 0) {
			String[] reasons = new String[statusList.size()];
			for (int i = 0; i < statusList.size(); i++) {
				reasons[i] = statusList.get(i).getValue();
			}

			displayStatusUpdate(this, reasons, statusType);
		} else {
			getJobStatusUpdateReasons(statusType);
		}

	}

	/**
	 * Needs a loaded applicantBean, since the current status id is read from its personal details;
	 * the ReasonsTask title carries statusType through to the response.
	 */
	public void getJobStatusUpdateReasons(String statusType) {
		String url = appDict.APPLICATION_JOB_STATUS_UPDATES_REASONS;
		HashMap<String, String> jobHp = new HashMap<String, String>();

		jobHp.put("userid", talentHireApp.getUserId_2());
		jobHp.put("company_id", talentHireApp.getCompanyId());
		jobHp.put("status_id", ""
				+ applicantBean.getPersonalDetails().getApplicantStatusId());

		ReasonsTask reasonTask = new ReasonsTask(ProfileActivity.this, url,
				jobHp, null);
		reasonTask.setTitle(statusType);
		reasonTask.execute();

	}

	/**
	 * Builds one expandable card listing each comment followed by its replies. The divider
	 * background is dropped only on the very last row, which is the last top-level comment when it
	 * has no replies and otherwise its last reply.
	 */
	private void setComments(List<CommentBean> commentsList, String heading) {

		// Unlike most card builders this one uses removeAllViews, which also requests a new layout
		// pass.
		contentLayout.removeAllViews();
		View commentsView = inflater.inflate(R.layout.layout_expandable, null);
		TextView titleView = (TextView) commentsView
				.findViewById(R.id.expandable_title);
		titleView.setText(heading);
		commentsView.setLayoutParams(m_w_lp);

		LinearLayout expandableLayout = (LinearLayout) commentsView
				.findViewById(R.id.expandable_body);
		final View imageView = commentsView
				.findViewById(R.id.expandable_image);
		imageView.setTag(expandableLayout);
		imageView.setSelected(false);

		titleView.setTag(expandableLayout);

		if (commentsList != null && commentsList.size() > 0) {
			for (int i = 0; i < commentsList.size(); i++) {
				final CommentBean comment = commentsList.get(i);

				View commentView = inflater.inflate(
						R.layout.layout_profile_comment, null);
				commentView.setLayoutParams(m_w_lp);
				// The last top-level comment without replies drops its divider.
				if (i == commentsList.size() - 1
						&& comment.getSubComments().size() == 0) {
					commentView.setBackgroundResource(0);
				}
				expandableLayout.addView(commentView);
				TextView txt_comment = (TextView) commentView
						.findViewById(R.id.comment_text);
				TextView txt_commentAuthor = (TextView) commentView
						.findViewById(R.id.comment_author);
				ImageView image_comment = (ImageView) commentView
						.findViewById(R.id.comment_profileImage);
				TextView txt_commentTime = (TextView) commentView
						.findViewById(R.id.comment_time);
				View commentRely = commentView.findViewById(R.id.comment_reply);
				// The reply view stays hidden in both cases; its tag and listener are still set
				// below.
				commentRely.setVisibility(View.GONE);
				if (isApplicantDetail) {
					commentRely.setVisibility(View.GONE);
				}
				txt_comment.setText(comment.getDescription());
				txt_commentAuthor.setText("-" + comment.getName());
				txt_commentTime.setText(comment.getCreated());

				// The tag carries the comment's parent id so the reply handler can read it from
				// the clicked view.
				commentRely.setTag(comment.getParentId());

				commentRely.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent commentIntent = new Intent(ProfileActivity.this,
								AddCommentsActivity.class);

						commentIntent.putExtra("userid",
								talentHireApp.getUserId_2());
						commentIntent.putExtra("job_applied_id", ""
								+ applicationData.getJobAppliedId());
						commentIntent.putExtra("parent_id", ""
								+ v.getTag());

						// Request code 3 does not match either code that onActivityResult reloads
						// for.
						startActivityForResult(commentIntent, 3);

					}
				});

				// The picture path is appended to appDict.IMAGE_URL; the name is passed as the
				// loader's last argument.
				imageLoader.DisplayImage(
						appDict.IMAGE_URL + comment.getProfileImage(),
						image_comment, comment.getName());

				if (comment.getSubComments() != null
						&& comment.getSubComments().size() > 0) {
					for (int j = 0; j < comment.getSubComments().size(); j++) {
						CommentBean subComments = comment.getSubComments()
								.get(j);

						View subCommentView = inflater.inflate(
								R.layout.layout_profile_comment, null);
						subCommentView.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
						// replies are indented under their parent comment
						subCommentView.setPadding(appDict.dpToPx(6) + 40, appDict.dpToPx(6),
								appDict.dpToPx(6), appDict.dpToPx(6));
						// Example: with two comments where the second has three replies, only the
						// second comment's third reply loses its divider.
						if (j == comment.getSubComments().size() - 1
								&& i == commentsList.size() - 1) {
							subCommentView.setBackgroundResource(0);
						}
						TextView subTxt_comment = (TextView) subCommentView
								.findViewById(R.id.comment_text);
						TextView subTxt_commentAuthor = (TextView) subCommentView
								.findViewById(R.id.comment_author);
						ImageView subImage_comment = (ImageView) subCommentView
								.findViewById(R.id.comment_profileImage);
						TextView subTxt_commentTime = (TextView) subCommentView
								.findViewById(R.id.comment_time);
						View subCommentRely = subCommentView
								.findViewById(R.id.comment_reply);

						commentRely.setVisibility(View.GONE);

						subTxt_comment.setText(subComments.getDescription());
						subTxt_commentAuthor.setText("-"
								+ subComments.getName());
						subTxt_commentTime.setText(subComments.getCreated());

						subCommentRely.setVisibility(View.GONE);

						imageLoader.DisplayImage(appDict.IMAGE_URL
								+ subComments.getProfileImage(),
								subImage_comment, subComments.getName());

						expandableLayout.addView(subCommentView);

					}

				}
			}
			contentLayout.addView(commentsView);

		} else {
			// With a null or empty list the card shows a single "No Comments" line.
			expandableLayout.addView(appDict.getTextView("No Comments"));
			contentLayout.addView(commentsView);

		}

	}

	/**
	 * Card-style notes for contentLayout: each note shows its text with "\nAction - " and the
	 * action, the creator prefixed by "-", the time and the creator's picture. Only a null array
	 * shows "No Notes"; an empty array gives an empty card.
	 */
	private void setNotes1(JSONArray noteArray) {
		contentLayout.removeAllViews();
		View commentsView = inflater.inflate(R.layout.layout_expandable, null);
		TextView titleView = (TextView) commentsView
				.findViewById(R.id.expandable_title);
		titleView.setText("Notes");
		commentsView.setLayoutParams(m_w_lp);

		LinearLayout expandableLayout = (LinearLayout) commentsView
				.findViewById(R.id.expandable_body);
		final View imageView = commentsView
				.findViewById(R.id.expandable_image);
		imageView.setTag(expandableLayout);
		imageView.setSelected(false);

		titleView.setTag(expandableLayout);

		if (noteArray != null) {
			for (int i = 0; i < noteArray.length(); i++) {
				try {
					JSONObject note = noteArray.getJSONObject(i);

					View commentView = inflater.inflate(
							R.layout.layout_profile_comment, null);
					commentView.setLayoutParams(m_w_lp);
					// The last note drops its divider background.
					if (i == noteArray.length() - 1) {
						commentView.setBackgroundResource(0);
					}
					ImageView image_comment = (ImageView) commentView
							.findViewById(R.id.comment_profileImage);
					TextView txt_comment = (TextView) commentView
							.findViewById(R.id.comment_text);
					TextView txt_commentAuthor = (TextView) commentView
							.findViewById(R.id.comment_author);

					TextView txt_commentTime = (TextView) commentView
							.findViewById(R.id.comment_time);
					View commentRely = commentView
							.findViewById(R.id.comment_reply);
					commentRely.setVisibility(View.GONE);

					txt_comment.setText(note.getString("note") + "\nAction - "
							+ note.getString("action"));
					txt_commentAuthor.setText("-" + note.getString("created_by"));
					txt_commentTime.setText(note.getString("created_at"));

					imageLoader.DisplayImage(
							appDict.IMAGE_URL
									+ note.getString("profile_image"),
							image_comment, note.getString("created_by"));
					expandableLayout.addView(commentView);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		} else {
			expandableLayout.addView(appDict.getTextView("No Notes"));

		}
		contentLayout.addView(commentsView);

	}
	/**
	 * show notes list
	 */
	private void setNotes(JSONArray notesArray) throws JSONException {

		// The shared list is cleared first so tag rows from an earlier Tags view do not remain.
		notesBeanArrayList.clear();
		if (notesArray != null && notesArray.length() > 0) {

			swipeRefreshLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);

			for (int i = 0; i < notesArray.length(); i++) {

				JSONObject object = notesArray.getJSONObject(i);

				NotesBean notesBean = new NotesBean();

				notesBean.setId(object.getString("id"));
				// The row text joins the note and its action, e.g. note "Call back" with action
				// "Phone" becomes "Call back\nAction - Phone".
				notesBean.setComments(object.getString("note") + "\nAction - "
						+ object.getString("action"));
				notesBean.setCreated(object.getString("created_at"));
				notesBean.setFullName("-" + object.getString("created_by"));
				notesBean.setProfileImagePath(object.getString("profile_image"));

				notesBeanArrayList.add(notesBean);

			}

			// The swiped-open button area is half the screen width, e.g. 540 px on a 1080 px wide
			// screen; the adapter receives the same width.
			listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 2);

			adapter = new NotesAdapter(this, listview.getRightViewWidth(),
					notesBeanArrayList, rightLayoutClickListener);

			listview.setOnLoadMoreListener(null);
			
			listview.setOnScrollListener(null);
			// Tells the shared adapter these rows are notes, so its buttons act on notes.
			adapter.IsTag(false);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else {
			swipeRefreshLayout.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * show documents list
	 */
	private void setDocuments(JSONArray docArray) throws JSONException {

		// Cleared first so a failed earlier run leaves no stale documents.
		documentBeanArrayList.clear();
		if (docArray != null && docArray.length() > 0) {

			swipeRefreshLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);

			for (int i = 0; i < docArray.length(); i++) {

				JSONObject object = docArray.getJSONObject(i);

				DocumentBean documentBean = new DocumentBean();

				documentBean.setDocumentTitle(object.getString("document_title"));
				documentBean.setDocumenttype(object.getString("document_type"));
				documentBean.setAttachmentUrl(object.getString("attachment_url"));
				// getBoolean accepts true, false or the strings "true" and "false"; any other
				// value throws and ends the method before a new adapter is set.
				documentBean.setIs_default(object.getBoolean("is_default"));

				documentBeanArrayList.add(documentBean);

			}

			// Document rows open a third of the screen, e.g. 360 px on a 1080 px screen.
			listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 3);

			DocumentsAdapter adapter = new DocumentsAdapter(this, 0,
				documentBeanArrayList, docrightLayoutClickListener);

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
	 * get task manager details
	 */
	private void setTaskManager(JSONArray taskArray) throws JSONException {

		taskBeanArrayList.clear();
		if (taskArray != null && taskArray.length() > 0) {

			swipeRefreshLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);

			for (int i = 0; i < taskArray.length(); i++) {

				JSONObject object = taskArray.getJSONObject(i);

				TaskBean taskBean = new TaskBean();

				taskBean.setTitle(object.getString("description"));
				taskBean.setDate(object.getString("date"));
				taskBean.setTime(object.getString("time"));
				taskBean.setEditPermission(object.getInt("edit_permission"));

				taskBeanArrayList.add(taskBean);

			}

			listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 2);

			TaskManagerAdapter adapter = new TaskManagerAdapter(this, listview.getRightViewWidth(),
				taskBeanArrayList,taskrightLayoutClickListener);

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
	 * Card version of the task list, which the Tasks drawer item uses. Each task shows its
	 * description and one due line joining date and time with a space, e.g. date "D" and time "T"
	 * give "D T".
	 */
	public void setTaskDetails(JSONArray tasks, String taskName) {
		// removeAllViewsInLayout drops the old cards without requesting a layout; the addView at
		// the end requests one.
		contentLayout.removeAllViewsInLayout();
		View educationView = inflater.inflate(R.layout.layout_expandable, null);
		TextView titleView = (TextView) educationView
				.findViewById(R.id.expandable_title);
		titleView.setText(taskName);
		educationView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout expandableLayout = (LinearLayout) educationView
				.findViewById(R.id.expandable_body);
		final View imageView = educationView
				.findViewById(R.id.expandable_image);
		imageView.setTag(expandableLayout);
		imageView.setSelected(false);

		titleView.setTag(expandableLayout);

		if (tasks != null && tasks.length() > 0) {
			for (int i = 0; i < tasks.length(); i++) {

				LinkedHashMap<String, String> items = new LinkedHashMap<String, String>();
				try {
					JSONObject task = tasks.getJSONObject(i);
					items.put("SkypeTask", task.getString("description"));

					items.put("Due Date & Time","" + task.getString("date") + " "
								+ task.getString("time"));

					expandableLayout.addView(drawLayoutWithBorder(items));
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else {
			expandableLayout.addView(appDict.getTextView("No Tasks"));

		}
		contentLayout.addView(educationView);

	}
	/**
	 * Card-style tag list showing tag name, who added it, the time and their picture. Only a null
	 * array shows "No Tags"; an empty array gives an empty card.
	 */
	private void setTagDetails1(JSONArray tagArray) {
		contentLayout.removeAllViews();
		View commentsView = inflater.inflate(R.layout.layout_expandable, null);
		TextView titleView = (TextView) commentsView
				.findViewById(R.id.expandable_title);
		titleView.setText("Tags");
		commentsView.setLayoutParams(m_w_lp);

		LinearLayout expandableLayout = (LinearLayout) commentsView
				.findViewById(R.id.expandable_body);
		final View imageView = commentsView
				.findViewById(R.id.expandable_image);
		imageView.setTag(expandableLayout);
		imageView.setSelected(false);

		titleView.setTag(expandableLayout);

		if (tagArray != null) {
			for (int i = 0; i < tagArray.length(); i++) {
				try {
					JSONObject note = tagArray.getJSONObject(i);

					View commentView = inflater.inflate(
							R.layout.layout_profile_comment, null);
					commentView.setLayoutParams(m_w_lp);
					if (i == tagArray.length() - 1) {
						commentView.setBackgroundResource(0);
					}
					TextView txt_comment = (TextView) commentView
							.findViewById(R.id.comment_text);
					TextView txt_commentAuthor = (TextView) commentView
							.findViewById(R.id.comment_author);
					ImageView image_comment = (ImageView) commentView
							.findViewById(R.id.comment_profileImage);
					TextView txt_commentTime = (TextView) commentView
							.findViewById(R.id.comment_time);
					View commentRely = commentView
							.findViewById(R.id.comment_reply);
					commentRely.setVisibility(View.GONE);

					txt_comment.setText(note.getString("tag_name"));
					txt_commentAuthor.setText("-" + note.getString("user_name"));
					txt_commentTime.setText(note.getString("time"));

					imageLoader.DisplayImage(
							appDict.IMAGE_URL
									+ note.getString("image_path"),
							image_comment, note.getString("user_name"));
					expandableLayout.addView(commentView);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		} else {
			expandableLayout.addView(appDict.getTextView("No Tags"));

		}
		contentLayout.addView(commentsView);

	}
	/**
	 * get tag details
	 */
	private void setTagDetails(JSONArray tagArray) throws JSONException {

		notesBeanArrayList.clear();
		if (tagArray != null && tagArray.length() > 0) {

			swipeRefreshLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);

			for (int i = 0; i < tagArray.length(); i++) {

				JSONObject object = tagArray.getJSONObject(i);

				NotesBean notesBean = new NotesBean();

				notesBean.setId(object.getString("tag_id"));
				notesBean.setComments(object.getString("tag_name"));
				notesBean.setCreated(object.getString("time"));
				notesBean.setFullName("-" + object.getString("user_name"));
				notesBean.setProfileImagePath(object.getString("image_path"));

				notesBeanArrayList.add(notesBean);

			}

			listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 3);

			adapter = new NotesAdapter(this, listview.getRightViewWidth(),
					notesBeanArrayList, rightLayoutClickListener);
			// Tells the shared adapter these rows are tags.
			adapter.IsTag(true);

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
     * Needs tagsList. When it is null this only calls getTag, whose response calls this method
     * again. With a list, the dialog offers the known names as autocomplete suggestions, yet any
     * non-blank text, known or new, is sent.
     */
    private void showAddTagDialog(final Context context) {
        if (tagsList != null) {
            final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_tag);
            dialog.show();

            btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView txt_header = (TextView) dialog.findViewById(R.id.txt_DialogHeader);
            TextView btnOk = (TextView) dialog.findViewById(R.id.btn_Dialog_ok);
            btnOk.setText("Tag");
            txt_header.setText("Set Tag");
            final AutoCompleteTextView tagView = (AutoCompleteTextView) dialog.findViewById(R.id.label_tags);

            ArrayAdapter adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tagsList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            tagView.setAdapter(adapter);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tagView.getText().toString().trim().equals("")) {
                        // The dialog closes before the request, and the text is sent untrimmed, so
                        // surrounding spaces reach the server.
                        dialog.dismiss();
                        addTag(tagView.getText().toString());
                    } else {
                        tagView.setError("Enter a tag");
                    }

                }
            });
        } else
            getTag();


    }

    /**
     * Binds the four bars to fields so onRatingChanged can read them. The overall bar gets no
     * listener; it is driven from the other three.
     */
    private void showAddRatingDialog(final Context context) {
        final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_rating);
        dialog.show();

        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView btnOk = (TextView) dialog.findViewById(R.id.btn_Dialog_ok);
        techRating = (RatingBar) dialog.findViewById(R.id.technical_rating);
        communicationRating = (RatingBar) dialog.findViewById(R.id.communication_rating);
        professionalRating = (RatingBar) dialog.findViewById(R.id.professionalism);
        overallRating = (RatingBar) dialog.findViewById(R.id.overall_rating);

        techRating.setOnRatingBarChangeListener(this);
        communicationRating.setOnRatingBarChangeListener(this);
        professionalRating.setOnRatingBarChangeListener(this);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Values are sent as float strings, e.g. a rating of four stars becomes "4.0".
                String tech = String.valueOf(techRating.getRating());
                String communication = String.valueOf(communicationRating.getRating());
                String professionalism = String.valueOf(professionalRating.getRating());
                String overall = String.valueOf(overallRating.getRating());
                // The save goes through ApplicantsProfileEvents rather than ProfileActivityTask,
                // so the outcome is not handled by that task's title branches.
                ApplicantsProfileEvents events = new ApplicantsProfileEvents(appDict, ProfileActivity.this);
                events.saveRating(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), String.valueOf(applicantId), overall, tech, communication, professionalism);

            }
        });

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        float technical = techRating.getRating();
        float communication = communicationRating.getRating();
        float professionalism = professionalRating.getRating();
        float totalRating = technical + communication + professionalism;
        float averageRating = totalRating / 3;
        overallRating.setRating(averageRating);
    }

    /**
     * The "setTag" branch reports the result using the loaded applicant's name and then reloads,
     * whether or not the tag was added.
     */
    public void addTag(String tag) {
        String strUrl = appDict.SET_TAG;

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("company_id", talentHireApp.getCompanyId());
        hashMap.put("applicant_id", applicantId + "");
        hashMap.put("tag", tag);

        ProfileActivityTask task = new ProfileActivityTask(this, strUrl, hashMap, null);
        task.setTitle("setTag");
        task.execute();
    }

    /**
     * The "getTag" branch builds tagsList from each entry's "value" and reopens the tag dialog.
     */
    public void getTag() {
        String strUrl = appDict.GET_TAG;

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("company_id", talentHireApp.getCompanyId());

        ProfileActivityTask task = new ProfileActivityTask(this, strUrl, hashMap, null);
        task.setTitle("getTag");
        task.execute();
    }




    /**
     * Reuses the disqualify popup with a reason spinner and a comment field. Comments are required
     * only while the comment field is visible; the chosen reason is read later by updateStatus
     * from statusSpinner.
     */
    private void displayStatusUpdate(final Context context, String[] arrReason,
                                     String statusHeader) {
        this.reasonStatus = arrReason;
        final CustomizedDialog dialog = new CustomizedDialog(context,
                R.layout.popup_disqualify);

        statusSpinner = (Spinner) dialog.findViewById(R.id.spiner_reason);
        ArrayAdapter adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, reasonStatus);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        statusSpinner.setAdapter(adapter);

        TextView txt_disqualify = (TextView) dialog
                .findViewById(R.id.txt_disqualify);
        txt_disqualify.setText(statusHeader);
        TextView btncancel = (TextView) dialog
                .findViewById(R.id.btn_disqualifycancel);
        final EditText commentsEditText = (EditText) dialog
                .findViewById(R.id.txt_comments);
        TextView txt_disqualify1 = (TextView) dialog
                .findViewById(R.id.btn_disqualify);
        txt_disqualify1.setText(statusHeader);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_disqualify1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSpinner.getSelectedItemPosition();
                if (commentsEditText.getVisibility() == View.VISIBLE
                        && commentsEditText.getText().toString().trim()
                        .equals("")) {
                    commentsEditText.setError("Please enter comments");
                } else {
                    // updateStatus reads the spinner position itself, so only the comment text is
                    // passed.
                    updateStatus(commentsEditText.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * status_id is the reason at the spinner's selected position; the spinner was built from
     * statusList in the same order, so positions match.
     */
    public void updateStatus(String comments) {
        String strUrl = appDict.APPLICANT_JOB_STATUS_UPDATE;

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("company_id", talentHireApp.getCompanyId());
        hashMap.put("job_applied_id", jobAppliedId + "");
        int selectedReason = statusSpinner.getSelectedItemPosition();
        hashMap.put("status_id", statusList.get(selectedReason).getId());
        hashMap.put("comments", comments);

        ProfileActivityTask task = new ProfileActivityTask(this, strUrl,
                hashMap, null);
        task.setTitle("Status");
        task.execute();
    }

    /**
     * Binds views, sets up the toolbar and drawers, reads the intent extras and starts the first
     * load. loadApplicationData runs near the end because the request and its response need
     * appDict, talentHireApp, applicantId, the inflater, m_w_lp and imageLoader, all assigned
     * above it.
     */
    private void setScreen() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        img_FB = (ImageView) findViewById(R.id.img_FB);
        img_LinkdIn = (ImageView) findViewById(R.id.img_LinkdIn);
        img_Twitter = (ImageView) findViewById(R.id.img_Twitter);

        setSupportActionBar(mToolbar);
        // The action bar title is hidden; txt_Title_app shows the screen name instead.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        View actionHome = findViewById(R.id.btn_actionHome);
        actionHome.setVisibility(View.GONE);

        actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
        actionBarMenuBtn.setVisibility(View.VISIBLE);
        actionBarMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionBarMenuBtn.isPressed())
                    actionBarMenuBtn.setImageResource(R.drawable.ic_close);
                else
                    actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
                // The popup is rebuilt on every tap from the data loaded so far.
                showRightMenu(ProfileActivity.this, v);
            }
        });

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // LOCK_MODE_LOCKED_CLOSED stops the right drawer from being swiped open; it can still be
        // opened and closed from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationViewRight = (NavigationView) findViewById(R.id.navigation_view_right);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {


            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                int id = drawerView.getId();
                // Rotate the menu button along with any drawer other than the left navigation
                if (id != R.id.navigation_view) {
                    // The rotation follows the slide, e.g. moving from offset 0 to 0.5 rotates
                    // from 0 to 90 degrees over 250 × 0.5 = 125 ms; fill-after holds the angle
                    // between events.
                    float degree = 180 * slideOffset;
                    RotateAnimation rotate = new RotateAnimation(currentDegree, degree,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration((long) (250 * Math.abs(currentOffset - slideOffset)));
                    rotate.setInterpolator(new LinearInterpolator());
                    rotate.setFillAfter(true);
                    actionBarMenuBtn.startAnimation(rotate);
                    currentOffset = slideOffset;
                    currentDegree = degree;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                int id = drawerView.getId();
                // Opening the right drawer closes the left one, so both are never shown together.
                if (id == R.id.navigation_view_right) {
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

        // Replaces the left navigation's contents with the applicant menu layout, whose item ids
        // the onClick switch handles.
        navigationView.removeAllViews();
        View profileMenuView = LayoutInflater.from(this).inflate(R.layout.menu_applicant_profile, null, false);
        navigationView.addView(profileMenuView);


        // When present, the stub inflates the right-side action layout holding the txt_popup_*
        // items that are looked up next.
        ViewStubCompat viewStub = (ViewStubCompat) findViewById(R.id.layout_stub);
        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.r_popup_applicant_layout);
            viewStub.inflate();
        }

        // Looked up again below as data_applicationDetails; both names hold the same layout.
        contentLayout = (LinearLayout)findViewById(R.id.data_applicationDetails);
        notesTitle = (TextView) findViewById(R.id.notestitle);
        empty = findViewById(R.id.empty);
        notesLayout = (ViewGroup) findViewById(R.id.notes_layout);
        listview = (SwipeListView2) findViewById(R.id.list_notes);
        skillMatrixBtn = (TextView) findViewById(R.id.txt_popup_skillmatrix);
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout_notes);
        contentScrollView = findViewById(R.id.contentScrollView);


        requestInfoBtn = (TextView) findViewById(R.id.txt_popup_requestInfo);

        rateApplicantBtn = (TextView) findViewById(R.id.txt_popup_rating_history);

        requestInfoBtn.setVisibility(View.VISIBLE);

        profileShareBtn = (TextView) findViewById(R.id.txt_popup_Profile);
        profileShareBtn.setVisibility(View.VISIBLE);


        // Both ids start at the Personal Details item, so the first load response replays that
        // section.
        mInActiveViewId = R.id.itemPersonalDetails;
        mActiveViewId = R.id.itemPersonalDetails;

        m_w_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // This inflater belongs to this instance and uses its context.
        inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The header views found here are filled by setPersonalDetails or setPersonalDetailsNew
        // once data arrives.
        TextView txt_Title = (TextView) findViewById(R.id.txt_Title_app);
        btnLinkedIn = (TextView) findViewById(R.id.imageView_linedIn);
        btnVideo = (TextView) findViewById(R.id.imageView_video);

        profileName = (TextView) findViewById(R.id.profile_name);
        profilePhone = (TextView) findViewById(R.id.profile_phone);
        profileEmail = (TextView) findViewById(R.id.profile_email);
        profileCity = (TextView) findViewById(R.id.profile_city);
        profileStatus = (TextView) findViewById(R.id.profile_status);
        primarySkills = (TextView) findViewById(R.id.profile_primary_skills);
        profileApplicantStatus = (TextView) findViewById(R.id.profile_Status);
        btnStatusUpdate = (ImageView) findViewById(R.id.btn_Status_update);
        data_applicationDetails = (LinearLayout) findViewById(R.id.data_applicationDetails);
        leftArrow = (ImageView) findViewById(R.id.leftArrow);
        rightArrow = (ImageView) findViewById(R.id.rightArrow);
        leftDummy = (ImageView) findViewById(R.id.leftArrowDummy);
        rightDummy = (ImageView) findViewById(R.id.rightArrowDummy);
        imageTextProfile = (TextView) findViewById(R.id.image_text_profile);

        talentHireApp = (TalentHireApplication) getApplication();
        // "from" must be present, since equalsIgnoreCase is called on it a few lines down and in
        // later handlers.
        from = getIntent().getStringExtra("from");
        isApplicantDetail = getIntent().getBooleanExtra("is_applicant_detail", false);
        imgProfileCall = (TextView) findViewById(R.id.img_profile_call);
        imgProfileMail = (TextView) findViewById(R.id.img_profile_mail);
        imgProfileSMS = (TextView) findViewById(R.id.img_profile_sms);

        ll_resume = (LinearLayout) findViewById(R.id.ll_resume);
        ll_profile_call = (LinearLayout) findViewById(R.id.ll_profile_call);
        ll_profile_mail = (LinearLayout) findViewById(R.id.ll_profile_mail);
        ll_img_profile_sms = (LinearLayout) findViewById(R.id.ll_img_profile_sms);
        ll_img_linedIn = (LinearLayout) findViewById(R.id.ll_img_linedIn);
        ll_img_video = (LinearLayout) findViewById(R.id.ll_img_video);

        view_profile_mail = findViewById(R.id.view_profile_mail);
        view_profile_sms = findViewById(R.id.view_profile_sms);
        view_linedIn = findViewById(R.id.view_linedIn);
        view_video = findViewById(R.id.view_video);

        // The SMS row, its divider and its button are hidden here, and nothing in this class shows
        // them again.
        ll_img_profile_sms.setVisibility(View.GONE);
        view_profile_sms.setVisibility(View.GONE);
        imgProfileSMS.setVisibility(View.GONE);


        // "1" means the intent carries a PersonalDetailsBean and the applicant id comes from it;
        // otherwise a PersonalDetailsNewBean supplies the job seeker id.
        if (from.equalsIgnoreCase("1")) {
            intentData = (PersonalDetailsBean) getIntent().getSerializableExtra("applicant_id");
            applicantId = intentData.getApplicantId();
        } else {
            intentDataNew = (PersonalDetailsNewBean) getIntent().getSerializableExtra("applicant_id");
            applicantId = intentDataNew.getJobSeekerId();
        }
        // Defaults to 0 when the extra is missing; only the status reason request sends it.
        jobAppliedId = getIntent().getIntExtra("application_id", 0);

        mViewPager = (ViewPager) findViewById(R.id.pager);
        imageLoader = new ImageLoader(this);

        txt_Title.setText("Applicant Profile");

        loadApplicationData();

        // Pull-to-refresh is disabled; if a refresh is triggered anyway, the listener just stops
        // the spinner without reloading.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);

            }
        });



        btnStatusUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the applicant status dialog built from the loaded status list.
                displayStatusDialog(ProfileActivity.this, "Status Update");


            }
        });

        profilePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // applicantBean is filled only by the data load; a tap before it finishes does nothing.
                if (applicantBean != null)
                    appDict.callIntent(applicantBean.getPersonalDetails().getPhoneNumber());
            }
        });
        profileEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the phone tap, this does nothing until the first load has set
                // applicantBean.
                if (applicantBean != null)
                    appDict.sendEmail(applicantBean.getPersonalDetails().getEmailId());


            }
        });

        ll_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume row opens the last resume entry of the loaded list, if any.
                viewresume();
            }
        });



    }

	/**
	 * Builds the "+" menu as a focusable popup grid anchored under the toolbar button, with items
	 * chosen from the loaded data: submit job when the applicant's current status is unrestricted,
	 * skill matrix when skills exist, request info or resend link by request status, and rating
	 * when permitted. Clicks are matched by label text, so labels added here must equal those
	 * tested below.
	 */
	private void showRightMenu(ProfileActivity profileActivity,
			View anchorView) {
		final PopupWindow popup = new PopupWindow(this);
		View layout = getLayoutInflater().inflate(
				R.layout.activity_sidemenu, null);
		popup.setContentView(layout);
		// Set height and width programmatically
		popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

		// Close the popup window on touch outside
		popup.setOutsideTouchable(true);
		// Being focusable lets the popup take key events, including back, so it can be dismissed.
		popup.setFocusable(true);

		// Show anchored to button
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAsDropDown(anchorView);

		simpleList = (GridView) layout.findViewById(R.id.simpleGridView);

		birdList.clear();

		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_profile_share), R.drawable.p_profile_share_icon));
		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_job_share), R.drawable.p_job_share_icon));
		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_send_mail), R.drawable.p_send_mail_icon));
		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_tag), R.drawable.p_tag_icon));

		try {
			// Before the first load the status array is null; the NullPointerException lands in
			// the outer catch and no submit-job item is added.
			if (applicantStatusArray.length() > 0) {
				for (int i = 0; i < applicantStatusArray.length(); i++) {
					try {
						JSONObject statusObj = applicantStatusArray
								.getJSONObject(i);
						String appStatusId = statusObj.getString("id");
						// Compares each status id with the applicant's current status; an
						// "is_restrict_status" of "0" adds the submit-job item.
						if (appStatusId.equals(personalDetailsArray
                                .getString("applicant_status_id"))) {
							String IS_RESTRICT_STATUS = statusObj
									.getString("is_restrict_status");
							if (IS_RESTRICT_STATUS.equals("0")) {
								birdList.add(new SidemenuItem(
										getResources()
												.getString(
														R.string.label_submit_job),
										R.drawable.p_submit_job_icon));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// An entry missing a key still adds the submit-job item, once for each
						// failing entry.
						birdList.add(new SidemenuItem(
								getResources().getString(
										R.string.label_submit_job),
								R.drawable.p_submit_job_icon));
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_add_note), R.drawable.p_add_note_icon));

		try {
			// A null skills array is caught here and the skill matrix item is left out.
			if(skillDetailsArray.length()>0){
				birdList.add(new SidemenuItem(getResources().getString(
						R.string.label_skill_matrix), R.drawable.p_skills_matrix_icon));

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try{
			// "Initiated" shows "Resend Link" and any other status "Request Info". A null status
			// throws into the catch, so neither item is added here, whereas the load handler shows
			// "Request Info" in that case.
			if(requestInfoBean.getStatus().equals("Initiated")){
				birdList.add(new SidemenuItem("Resend Link", R.drawable.p_request_info_icon));
			}else {
				birdList.add(new SidemenuItem("Request Info", R.drawable.p_request_info_icon));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try{
			// Any value other than "0" (ignoring case) adds the rate item; a missing key throws
			// and leaves it out.
			if(!personalDetailsArray.getString("is_permitted_to_rate").equalsIgnoreCase("0")){
				birdList.add(new SidemenuItem("Rate Applicant", R.drawable.rate_applicant_icon));
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		CustomGridSidemenu customGridSidemenu = new CustomGridSidemenu(
				ProfileActivity.this, R.layout.item_sidemenu, birdList);
		simpleList.setAdapter(customGridSidemenu);

		simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The popup closes first, then every branch below tests the label in turn; they
				// are not chained with else, so each comparison runs.
				String selPosVal = birdList.get(position).getbirdName();
				popup.dismiss();
				// Same steps as the right-drawer Profile item: rebuild the resume list, store the
				// share bean on the application and open ProfileShare.
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_profile_share))) {
					if (talentHireApp.checkInternet()) {
						ArrayList<ResumeDocBean> dataArrayList = new ArrayList<ResumeDocBean>();
						try {
							if (resumeDocArray != null && resumeDocArray.length()>0) {
								for (int i = 0; i < resumeDocArray.length(); i++) {
									JSONObject myvalues = new JSONObject();
									myvalues = resumeDocArray.getJSONObject(i);

									ResumeDocBean jBean = new ResumeDocBean();

									jBean.setId(myvalues.getString("id"));
									jBean.setJobSeekerid(myvalues
											.getString("job_seeker_id"));
									jBean.setOriginalAttachmentName(myvalues
											.getString("orignal_attachment_name"));
									dataArrayList.add(jBean);
								}
							}
							profileShareBean.setResumeDocBeanArrayList(dataArrayList);
						} catch (Exception e) {
							e.printStackTrace();
						}


						Intent intent = new Intent(ProfileActivity.this,
								ProfileShare.class);
						intent.putExtra("applicantID", applicantId);
						talentHireApp.setProfileShareBean(profileShareBean);
						startActivity(intent);
					} else {
						appDict.showAlert(ProfileActivity.this,
								"Internet Connection Error",
								"Please connect to working Internet connection");
					}
				}

				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_job_share))) {
					if (talentHireApp.checkInternet()) {
						showJobShare(ProfileActivity.this, "JobShare");
					} else {
						appDict.showAlert(ProfileActivity.this,
								"Internet Connection Error",
								"Please connect to working Internet connection");
					}
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_update_status))) {

				}

				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_confirm))) {

				}

				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_schedule_interview))) {

				}

				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_send_mail))) {
					if (talentHireApp.checkInternet()) {
						showEmailShare(ProfileActivity.this);
					} else {
						appDict.showAlert(ProfileActivity.this,
								"Internet Connection Error",
								"Please connect to working Internet connection");
					}
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_tag))) {
					if (talentHireApp.checkInternet()) {
						// Same access rule as the right-drawer Tag item: an edit-access value of
						// exactly "0" is refused.
						if(!talentHireApp.getLoginData().getApplicantProfile().getEditAccess().equals("0")){
							showAddTagDialog(ProfileActivity.this);
						} else {
							appDict.showAlert(ProfileActivity.this,
									"Talent Hire",
									"Access denied. Please contact Administrator"
							);
						}
					} else {
						appDict.showAlert(ProfileActivity.this,
								"Internet Connection Error",
								"Please connect to working Internet connection");
					}
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_submit_job))) {
					// The right drawer is closed as well, even though the popup menu is what
					// opened this.
					mDrawerLayout.closeDrawer(Gravity.RIGHT);
					final Intent jobIntent = new Intent(ProfileActivity.this,
							MatchingJobsActivity.class);
					jobIntent.putExtra("id", applicantId);
					if (applicantBean!=null &&
							applicantBean.getPersonalDetails()!=null){
						jobIntent.putExtra("image", ""+applicantBean.getPersonalDetails().getImageUrl());
					}
					startActivity(jobIntent);

				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_add_note))) {
					Intent rateIntent = new Intent(ProfileActivity.this,
							ApplicantProfileAddNoteActivity.class);
					// Same name fallback as the right-drawer Add Note item, with request code 4
					// for a reload on return.
					rateIntent.putExtra("id", ""+applicantId);
					if (applicantBean!=null && applicantBean
							.getPersonalDetails()!=null){
						rateIntent.putExtra("note_for", applicantBean
								.getPersonalDetails().getFullName());

					} else{
						if (from.equalsIgnoreCase("1")){
							rateIntent.putExtra("note_for",
									intentData.getFullName());
						} else{
							rateIntent.putExtra("note_for",
									intentDataNew.getConsultantName());

						}
					}
					rateIntent.putExtra("type", "add");
					rateIntent.putExtra("activity", "ApplicantProfile");
					startActivityForResult(rateIntent, 4);
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_skill_matrix))) {
					Intent geSkillsIntent = new Intent(ProfileActivity.this,
							SkillMatrixActivity.class);
					geSkillsIntent.putExtra("name", profileName.getText().toString());

					ArrayList<SimpleDataBean> skillSetArrayList = new ArrayList<SimpleDataBean>();
					try {
						// Builds the same skill rows as the right-drawer Skill Matrix item and
						// passes them through talentHireApp.
						for (int i = 0; i < skillDetailsArray.length(); i++) {
							JSONObject data = skillDetailsArray.getJSONObject(i);
							SimpleDataBean dataBean = new SimpleDataBean();
							dataBean.key = data.getString("skill");
							dataBean.value = data.getString("experience")+" yrs";
							skillSetArrayList.add(dataBean);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					talentHireApp.setSkillsSet(skillSetArrayList);
					startActivity(geSkillsIntent);
				}
				// Matches only if the label_request_info resource reads "Request Info", the
				// literal used when the item was added.
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_request_info))){
					Intent registerIntent = new Intent(
							ProfileActivity.this,
							RequestInfoNewActivity.class);
					talentHireApp.setRequestInfoBean(requestInfoBean);
					registerIntent.putExtra("applicantID", applicantId);
					startActivityForResult(registerIntent, 101);
				}
				// "Resend Link" is matched literally and opens the same request screen with the
				// same code 101.
				if (selPosVal.equalsIgnoreCase("Resend Link")){
					Intent registerIntent = new Intent(
							ProfileActivity.this,
							RequestInfoNewActivity.class);
					talentHireApp.setRequestInfoBean(requestInfoBean);
					registerIntent.putExtra("applicantID", applicantId);
					startActivityForResult(registerIntent, 101);
				}
				if (selPosVal.equalsIgnoreCase("Rate Applicant")){
					showAddRatingDialog(ProfileActivity.this);
				}
			}
		});

		// Dismissal by a tap outside, by back or by an item tap restores the add icon on the
		// toolbar button.
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
			}
		});
	}

	/**
	 * Posts the user, company and applicant ids to the detail URL; ApplicantDetailsAsyncTask
	 * handles the response. It is called from setScreen, onResume, onActivityResult and after tag,
	 * note, status and rating changes.
	 */
	private void loadApplicationData() {
		String url = appDict.APPLICANT_DETAIL_URL;
		HashMap<String, String> urlParameters = new HashMap<String, String>();
		urlParameters.put("userid", talentHireApp.getUserId_2());
		urlParameters.put("company_id", talentHireApp.getCompanyId());
		urlParameters.put("applicant_id", applicantId + "");
		// Refreshes the drawer highlight before the request so it matches mActiveViewId while
		// loading.
		setActiveSelectedView(mActiveViewId);
		ApplicantDetailsAsyncTask asyncTask = new ApplicantDetailsAsyncTask(
				this, url, urlParameters, null);
		asyncTask.setProgressBarVisibility(showProgressBar);
		asyncTask.execute();
	}

    /**
     * Fills the header from a PersonalDetailsBean: video and social buttons appear only for
     * non-blank URLs, and the call, mail and SMS listeners capture this bean. The load handler
     * calls it with the loaded bean, and a failed load calls it with the intent bean when "from"
     * is "1".
     */
    public void setPersonalDetails(final PersonalDetailsBean personalDetails) {
        // The intent's "isBlocked" extra is copied onto the bean, so the chat screen started from
        // here receives it.
        personalDetails.setIsBlocked(getIntent().getStringExtra("isBlocked"));
        if (personalDetails.getVideoUrl() != null && !personalDetails.getVideoUrl().trim().equals("")) {
            btnVideo.setVisibility(View.VISIBLE);
            ll_img_video.setVisibility(View.VISIBLE);
            view_video.setVisibility(View.VISIBLE);
            btnVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getVideoUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, VideoViewActivity.class);
                        intent.putExtra("videourl", personalDetails.getVideoUrl());
                        startActivity(intent);
                    }
                }
            });
            ll_img_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getVideoUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, VideoViewActivity.class);
                        intent.putExtra("videourl", personalDetails.getVideoUrl());
                        startActivity(intent);
                    }
                }
            });
        } else {
            btnVideo.setVisibility(View.GONE);
            ll_img_video.setVisibility(View.GONE);
            view_video.setVisibility(View.GONE);
        }
        if (personalDetails.getLinkedInUrl() != null && !personalDetails.getLinkedInUrl().trim().equals("")) {
            ll_img_linedIn.setVisibility(View.VISIBLE);
            view_linedIn.setVisibility(View.VISIBLE);
            btnLinkedIn.setVisibility(View.VISIBLE);
            img_LinkdIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
            btnLinkedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
            ll_img_linedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
        } else {
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
        }
        if (personalDetails.getFacebook_url() != null && !personalDetails.getFacebook_url().trim().equals("")) {
            img_FB.setVisibility(View.VISIBLE);

            img_FB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getFacebook_url() != null) {
                        Intent intent = new Intent(ProfileActivity.this, FBWebViewActivity.class);
                        // All three social web view activities receive their URL under the same
                        // "linkedinurl" extra key.
                        intent.putExtra("linkedinurl", personalDetails.getFacebook_url());
                        startActivity(intent);
                    }
                }
            });
        } else {
            img_FB.setVisibility(View.GONE);
        }

        if (personalDetails.getTwitter_url() != null && !personalDetails.getTwitter_url().trim().equals("")) {
            img_Twitter.setVisibility(View.VISIBLE);
            img_Twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getTwitter_url() != null) {
                        Intent intent = new Intent(ProfileActivity.this, TwitterWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getTwitter_url());
                        startActivity(intent);
                    }
                }
            });
        } else {
            img_Twitter.setVisibility(View.GONE);
        }

        // Other launch paths prefix the name with the intent bean's applicant id, e.g. id 42 and
        // name "X Y" show as "42 - X Y".
        if (from.equalsIgnoreCase("1")) {
            profileName.setText(personalDetails.getFullName());
        } else {
            profileName.setText(intentDataNew.getApplicantId() + " - " + personalDetails.getFullName());
        }
        profileName.setVisibility(View.VISIBLE);

        profilePhone.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty covers both null and "", showing "-" instead.
        profilePhone.setText(TextUtils.isEmpty(personalDetails.getPhoneNumber()) ? "-" : personalDetails.getPhoneNumber());

        profileEmail.setVisibility(View.VISIBLE);

        if (personalDetails.getPrimarySkill() != null) {
            profileStatus.setVisibility(View.VISIBLE);
        }
        primarySkills.setText("Job Title : " + personalDetails.getPrimarySkill());
        profileEmail.setText(personalDetails.getEmailId());

        // Missing parts show "N/A"; the order is city, state, postal code, country, e.g. "C, N/A,
        // P, K".
        String city = "N/A", state = "N/A", country = "N/A", postalCode = "N/A";
        if (personalDetails.getCity() != null) {
            city = personalDetails.getCity();
        }
        if (personalDetails.getState() != null) {
            state = personalDetails.getState();
        }
        if (personalDetails.getCountry() != null) {
            country = personalDetails.getCountry();
        }
        if (personalDetails.getPostal_code() != null) {
            postalCode = personalDetails.getPostal_code();
        }
        profileCity.setText(city + ", " + state + ", " + postalCode + ", " + country);
        profileCity.setVisibility(View.VISIBLE);
        // With is_applicant_detail the "Status :" line is hidden, though the separate status label
        // and its update button stay visible.
        if (!isApplicantDetail) {
            profileStatus.setText("Status : " + personalDetails.getApplicantStatus());
        } else {
            profileStatus.setVisibility(View.GONE);
        }
        profileApplicantStatus.setVisibility(View.VISIBLE);
        btnStatusUpdate.setVisibility(View.VISIBLE);
        profileApplicantStatus.setText(personalDetails.getApplicantStatus());

        imgProfileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.callIntent(personalDetails.getPhoneNumber());
            }
        });

        ll_profile_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.callIntent(personalDetails.getPhoneNumber());
            }
        });

        imgProfileMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(personalDetails.getEmailId());
            }
        });

        ll_profile_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(personalDetails.getEmailId());
            }
        });

        imgProfileSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("applicant", personalDetails);
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        });

        ll_img_profile_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("applicant", personalDetails);
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * Header filler for a PersonalDetailsNewBean, used when a load fails and "from" is not "1". It
     * sets only the professional-network link, name, contact fields, location and status; the SMS
     * listeners tell the chat screen "from" is "2".
     */
    public void setPersonalDetailsNew(final PersonalDetailsNewBean personalDetails) {

        if (personalDetails.getLinkedInUrl() != null && !personalDetails.getLinkedInUrl().trim().equals("")) {

            ll_img_linedIn.setVisibility(View.VISIBLE);
            view_linedIn.setVisibility(View.VISIBLE);
            btnLinkedIn.setVisibility(View.VISIBLE);
            btnLinkedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
            ll_img_linedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
        } else {
            view_linedIn.setVisibility(View.GONE);
            ll_img_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
        }
        profileName.setText(personalDetails.getConsultantName());
        profileName.setVisibility(View.VISIBLE);

        profilePhone.setVisibility(View.VISIBLE);
        profilePhone.setText(TextUtils.isEmpty(personalDetails.getMobileNumber()) ? "-" : personalDetails.getMobileNumber());

        profileEmail.setVisibility(View.VISIBLE);

        if (personalDetails.getPrimarySkill() != null) {
            profileStatus.setVisibility(View.VISIBLE);
        }
        primarySkills.setText("Job Title : " + personalDetails.getPrimarySkill());
        profileEmail.setText(personalDetails.getEmail());

        String city = "N/A", state = "N/A", country = "N/A", postalCode = "N/A";
        if (personalDetails.getCity() != null) {
            city = personalDetails.getCity();
        }
        if (personalDetails.getState() != null) {
            state = personalDetails.getState();
        }
        if (personalDetails.getCountry() != null) {
            country = personalDetails.getCountry();
        }
        if (personalDetails.getPostalCode() != null) {
            postalCode = personalDetails.getPostalCode();
        }
        profileCity.setText(city + ", " + state + ", " + postalCode + ", " + country);
        profileCity.setVisibility(View.VISIBLE);
        if (!isApplicantDetail) {
            profileStatus.setText("Status : " + personalDetails.getApplicantStatus());
        } else {
            profileStatus.setVisibility(View.GONE);
        }
        profileApplicantStatus.setVisibility(View.VISIBLE);
        btnStatusUpdate.setVisibility(View.VISIBLE);
        profileApplicantStatus.setText("" + personalDetails.getApplicantStatus());

        imgProfileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.callIntent(personalDetails.getMobileNumber());
            }
        });
        ll_profile_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.callIntent(personalDetails.getMobileNumber());
            }
        });

        imgProfileMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(personalDetails.getEmail());
            }
        });

        ll_profile_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(personalDetails.getEmail());
            }
        });

        imgProfileSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("applicant", personalDetails);
                intent.putExtra("from", "2");
                startActivity(intent);
            }
        });

        ll_img_profile_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("applicant", personalDetails);
                intent.putExtra("from", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * Each of these card builders clears contentLayout, inflates an expandable card, tags its
     * title and arrow with the body so onClick's default branch can toggle it, then adds one
     * bordered key/value block per array entry. Blocks get margins on every side, but only the
     * last one gets a bottom margin, so adjacent blocks are not double-spaced.
     */
    public void setEducationDetails(JSONArray edu, String information) {
        contentLayout.removeAllViewsInLayout();
        View view;
        TextView textView;

        view = inflater.inflate(R.layout.layout_expandable, null);
        textView = (TextView) view.findViewById(R.id.expandable_title);
        textView.setText(information);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewGroup tableLayout = (ViewGroup) view.findViewById(R.id.expandable_body);

        View img = view.findViewById(R.id.expandable_image);
        img.setTag(tableLayout);
        img.setSelected(false);

        textView.setTag(tableLayout);
        if (edu != null && edu.length() > 0) {
            for (int i = 0; i < edu.length(); i++) {
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                // A missing key skips that entry's block; the other entries still render.
                try {
                    JSONObject eduObject = edu.getJSONObject(i);
                    data.put("Degree", eduObject.getString("degree"));
                    data.put("Institution", eduObject.getString("institution"));
                    data.put("Major Study", eduObject.getString("major_study"));
                    data.put("Year of Completion", eduObject.getString("year_of_completed"));
                    data.put("Location", eduObject.getString("location"));

                    View eduView = drawLayoutWithBorder(data);
                    LinearLayout.LayoutParams paramstable = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The dimension is returned in pixels and truncated to an int for the margins.
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == edu.length() - 1) {
                        paramstable.setMargins(margin, margin, margin, margin);
                    } else {
                        paramstable.setMargins(margin, margin, margin, 0);
                    }
                    tableLayout.addView(eduView, paramstable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            tableLayout.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Overload that builds the Personal Details card from the raw JSON object, as opposed to the
     * header filler that takes a bean.
     */
    public void setPersonalDetails(JSONObject details, String information) {
        contentLayout.removeAllViewsInLayout();
        View view;
        TextView textView;

        view = inflater.inflate(R.layout.layout_expandable, null);
        textView = (TextView) view.findViewById(R.id.expandable_title);
        textView.setText(information);
        ViewGroup tableLayout = (ViewGroup) view.findViewById(R.id.expandable_body);

        // The card's arrow view is turned into a "View Resume" button; its content description
        // sends the tap to viewresume through onClick.
        View textview = view.findViewById(R.id.expandable_image);
        textview.setContentDescription("View_Resume");
        textview.setVisibility(View.VISIBLE);

        TextView txt = (TextView) textview;
        txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_visibility_black_24dp, 0, 0, 0);
        txt.setText("View Resume");
        txt.setTextColor(getResources().getColor(R.color.colorPrimary));
        textview.setOnClickListener(this);

        textview.setBackground(getResources().getDrawable(R.drawable.edit_btn_bg_shapenew));
        textview.setPadding(appDict.dpToPx(8), appDict.dpToPx(2), appDict.dpToPx(8), appDict.dpToPx(2));

        textView.setTag(tableLayout);
        if (details != null) {
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            try {
                // The address joins city, state and country, e.g. "C", "S", "K" give "C, S, K".
                data.put("Address", details.getString("city") + ", " + details.getString("state") + ", " + details.getString("country"));
                // Labels containing "Phone" become tappable dial links in drawLayoutWithBorder;
                // the other labels stay plain text.
                data.put("Home Phone", details.getString("home_phone"));
                data.put("Work Phone", details.getString("work_phone"));
                data.put("Alternate Email", details.getString("email_address_1"));
                data.put("Work Authorization", details.getString("work_authorization"));
                data.put("Created By", details.getString("created_by"));
                data.put("Created On", details.getString("created_on"));
                data.put("Source", details.getString("source"));
                data.put("OwnerShip", details.getString("ownership"));
                data.put("Relocation", details.getString("relocation"));
                data.put("Experience", details.getString("experience") + " Years");
                data.put("Expected Pay", details.getString("expected_pay"));
                data.put("Skills", details.getString("skills"));
                data.put("Primary Skills", details.getString("profile_skills"));
                data.put("Tax Terms", details.getString("tax_term"));
                View detailView = drawLayoutWithBorder(data);
                LinearLayout.LayoutParams paramstable = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                paramstable.setMargins(margin, margin, margin, margin);
                tableLayout.addView(detailView, paramstable);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            contentLayout.addView(view);
        } else {
            tableLayout.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Employer entries use the same card pattern; "Office No" and "Mobile No" do not contain
     * "Phone", so they are not made tappable.
     */
    public void setEmployerDetails(JSONArray empArray, String information) {
        contentLayout.removeAllViewsInLayout();
        View view;
        TextView textView;

        view = inflater.inflate(R.layout.layout_expandable, null);
        textView = (TextView) view.findViewById(R.id.expandable_title);
        textView.setText(information);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        ViewGroup tableLayout = (ViewGroup) view.findViewById(R.id.expandable_body);
        View img = view.findViewById(R.id.expandable_image);
        img.setTag(tableLayout);
        img.setSelected(false);

        textView.setTag(tableLayout);
        if (empArray != null && empArray.length() > 0) {
            for (int i = 0; i < empArray.length(); i++) {
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                try {
                    JSONObject empObject = empArray.getJSONObject(i);
                    data.put("First Name", empObject.getString("first_name"));
                    data.put("Last Name", empObject.getString("last_name"));
                    data.put("Employer Name", empObject.getString("employer_name"));
                    data.put("Office No", empObject.getString("office_no"));
                    data.put("Mobile No", empObject.getString("mobile_number"));
                    data.put("Email", empObject.getString("email"));
                    data.put("Status", empObject.getString("status"));
                    data.put("Created At", empObject.getString("created_at"));
                    View empView = drawLayoutWithBorder(data);
                    LinearLayout.LayoutParams paramstable = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == empArray.length() - 1) {
                        paramstable.setMargins(margin, margin, margin, margin);
                    } else {
                        paramstable.setMargins(margin, margin, margin, 0);
                    }
                    tableLayout.addView(empView, paramstable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            tableLayout.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Reference entries use the same card pattern; "Contact No" does not contain "Phone" and stays
     * plain text.
     */
    public void setReferenceDetails(JSONArray refArray, String information) {
        contentLayout.removeAllViewsInLayout();
        View view;
        TextView textView;

        view = inflater.inflate(R.layout.layout_expandable, null);
        textView = (TextView) view.findViewById(R.id.expandable_title);
        textView.setText(information);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewGroup tableLayout = (ViewGroup) view.findViewById(R.id.expandable_body);
        View img = view.findViewById(R.id.expandable_image);
        img.setTag(tableLayout);
        img.setSelected(false);

        textView.setTag(tableLayout);

        if (refArray != null && refArray.length() > 0) {
            for (int i = 0; i < refArray.length(); i++) {
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                try {
                    JSONObject referenceObject = refArray.getJSONObject(i);
                    data.put("Name", referenceObject.getString("name"));
                    data.put("Contact No", referenceObject.getString("contact_number"));
                    data.put("Email", referenceObject.getString("email"));
                    data.put("Company Name", referenceObject.getString("company_name"));
                    data.put("Type", referenceObject.getString("type"));
                    data.put("Years Acquainted", referenceObject.getString("years_acquainted"));
                    View refView = drawLayoutWithBorder(data);
                    LinearLayout.LayoutParams paramstable = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == refArray.length() - 1) {
                        paramstable.setMargins(margin, margin, margin, margin);
                    } else {
                        paramstable.setMargins(margin, margin, margin, 0);
                    }
                    tableLayout.addView(refView, paramstable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            contentLayout.addView(view);
        } else {
            tableLayout.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Card pattern for pipeline jobs, with each block tappable to open JobDetailsActivity for that
     * entry's "job_id" with "isReq" false.
     */
    public void setPipeLineJobs(JSONArray response, final String msg2) {
        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layout_params);


        final ViewGroup expandableBody = (ViewGroup) view.findViewById(R.id.expandable_body);
        View arrowImg = view.findViewById(R.id.expandable_image);
        arrowImg.setTag(expandableBody);
        arrowImg.setSelected(false);
        textTitle.setTag(expandableBody);


        if (response != null && response.length() > 0) {
            for (int i = 0; i < response.length(); i++) {
                LinkedHashMap<String, String> dictionary = new LinkedHashMap<>();
                try {
                    // Declared final so the tap handler can read this entry's "job_id" later.
                    final JSONObject pipelineJson = response.getJSONObject(i);
                    dictionary.put("Job Title", pipelineJson.getString("job_title"));
                    dictionary.put("Client", pipelineJson.getString("client"));
                    dictionary.put("Bill Rate", pipelineJson.getString("bill_rate"));
                    dictionary.put("Pay Rate", pipelineJson.getString("pay_rate"));
                    dictionary.put("Applied By", pipelineJson.getString("applied_by"));
                    dictionary.put("Applied At", pipelineJson.getString("applied_at"));
                    View pipeLineView = drawLayoutWithBorder(dictionary);
                    LinearLayout.LayoutParams pipeparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != response.length() - 1)
                        pipeparams.setMargins(px, px, px, 0);
                    else
                        pipeparams.setMargins(px, px, px, px);

                    pipeLineView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(ProfileActivity.this, JobDetailsActivity.class);
                                intent.putExtra("id", pipelineJson.getString("job_id"));
                                intent.putExtra("isReq", false);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    expandableBody.addView(pipeLineView, pipeparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * List-item version of the pipeline jobs: it reuses the applicant row layout, hides its
     * contact and image views, and shows job title, client, bill rate, pay rate and applied-by in
     * the name, phone, email, status and recruiter fields. Any lookup failure skips that entry.
     */
    private void setPipelines() {
        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText("PipeLine Jobs");
        ViewGroup expandableBody = (ViewGroup) view.findViewById(R.id.expandable_body);

        if (pipelineJobsArray != null && pipelineJobsArray.length() > 0) {
            for (int i = 0; i < pipelineJobsArray.length(); i++) {
                View customView = null;
                try {
                    LinearLayout.LayoutParams params = null;
                    JSONObject pipelineJson;
                    try {
                        pipelineJson = pipelineJobsArray.getJSONObject(i);
                        customView = inflater.inflate(R.layout.list_item_applicant_profiles, null);
                        customView.setPadding(appDict.dpToPx(6), appDict.dpToPx(6), appDict.dpToPx(6), appDict.dpToPx(6));
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        customView.setBackgroundResource(R.drawable.task_gray_bg);
                    } catch (Exception e) {
                        continue;
                    }
                    TextView name = null, phone = null, email = null, designation = null, recruiter = null,resumeText=null;

                    CircularImageView profileImage = null;
                    LinearLayout contactsImg = null, mailLLText = null, phoneLLText = null;
                    View viewMain = null;

                    TextView resume = null, mail = null, callInvite = null;

                    try {
                        name = (TextView) customView.findViewById(R.id.profile_name);
                        phone = (TextView) customView.findViewById(R.id.profile_phone);
                        email = (TextView) customView.findViewById(R.id.profile_email);
                        profileImage = (CircularImageView) customView.findViewById(R.id.image_profile);
                    } catch (Exception e) {
                        continue;
                    }

                    try {

                        designation = (TextView) customView.findViewById(R.id.profile_status);
                        recruiter = (TextView) customView.findViewById(R.id.profile_recruiter);
                        resumeText = (TextView) customView.findViewById(R.id.image_text_profile);
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        resume = (TextView) customView.findViewById(R.id.img_profile_resume);
                        mail = (TextView) customView.findViewById(R.id.img_profile_mail);
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        callInvite = (TextView) customView.findViewById(R.id.img_profile_call);
                        mailLLText = (LinearLayout) customView.findViewById(R.id.ll_img_profile_mail);
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        phoneLLText = (LinearLayout) customView.findViewById(R.id.ll_img_profile_call);
                        contactsImg = (LinearLayout) customView.findViewById(R.id.buttons_layout);

                        viewMain = customView.findViewById(R.id.viewMain);

                        name.setVisibility(View.VISIBLE);
                        phone.setVisibility(View.VISIBLE);
                        email.setVisibility(View.VISIBLE);
                        contactsImg.setVisibility(View.GONE);
                        viewMain.setVisibility(View.GONE);
                        callInvite.setVisibility(View.GONE);
                        mailLLText.setVisibility(View.GONE);
                        phoneLLText.setVisibility(View.GONE);

                        mail.setVisibility(View.GONE);
                        resume.setVisibility(View.GONE);
                        profileImage.setVisibility(View.GONE);
                        resumeText.setVisibility(View.GONE);

                        name.setText(pipelineJson.getString("job_title"));
                        phone.setText(pipelineJson.getString("client"));
                        // The phone and email tap handlers read these tags, so tapping passes the
                        // client text to the dial helper and the bill rate to the mail helper.
                        phone.setTag(pipelineJson.getString("client"));
                        email.setText(pipelineJson.getString("bill_rate"));
                        email.setTag(pipelineJson.getString("bill_rate"));
                        designation.setText(pipelineJson.getString("pay_rate"));
                        recruiter.setText(pipelineJson.getString("applied_by"));


                        designation.setVisibility(View.VISIBLE);
                        recruiter.setVisibility(View.VISIBLE);

                        resumeText.setText(null);
                        profileImage.setImageResource(0);

                        resumeText.setBackgroundResource(R.drawable.circular_bg);

                        customView.setTag(R.string.index, i);
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                appDict.callIntent((String) view.getTag());
                            }
                        });
                        email.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                appDict.sendEmail((String) view.getTag());
                            }
                        });

                        // Opens job details with a JobPostingBean holding the job id and title,
                        // only when talentHireApp reports a connection.
                        customView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Intent intent = new Intent(ProfileActivity.this, JobDetailsActivity.class);
                                    JobPostingBean postingBean = new JobPostingBean();
                                    postingBean.setJob_id(pipelineJson.getString("job_id"));
                                    postingBean.setJobTitle(pipelineJson.getString("job_title"));
                                    intent.putExtra("JobpostingDetail", postingBean);
                                    intent.putExtra("isReq", false);
                                    boolean isNetAvailable = talentHireApp.checkInternet();
                                    if (isNetAvailable) {
                                        startActivity(intent);
                                    } else
                                        appDict.showAlert(ProfileActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        customView.setTag(R.string.index, i);
                        int px = (int) getResources().getDimension(R.dimen.margin_normal);
                        if (i != pipelineJobsArray.length() - 1)
                            params.setMargins(px, px, px, 0);
                        else
                            params.setMargins(px, px, px, px);

                        expandableBody.addView(customView, params);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
            }
        } else {
            // This version's placeholder reads "Data Not Available" rather than the shared no-info
            // view.
            expandableBody.addView(appDict.getTextView("Data Not Available"));
        }
        contentLayout.addView(view);
    }

    /**
     * Card pattern for employment tests: name, marks, minimum percentage, status and
     * recommendation per entry.
     */
    public void setEmploymentTestResultDetails(JSONArray response, final String msg2) {
        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layout_params);


        final ViewGroup expandableBody = (ViewGroup) view.findViewById(R.id.expandable_body);
        View arrowImg = view.findViewById(R.id.expandable_image);
        arrowImg.setTag(expandableBody);
        arrowImg.setSelected(false);
        textTitle.setTag(expandableBody);

        if (response != null && response.length() > 0) {
            for (int i = 0; i < response.length(); i++) {
                LinkedHashMap<String, String> dictionary = new LinkedHashMap<>();
                try {
                    JSONObject jsonObject = response.getJSONObject(i);
                    dictionary.put("Test Name", jsonObject.getString("test_name"));
                    dictionary.put("Marks", jsonObject.getString("marks"));
                    dictionary.put("Min Percentage", jsonObject.getString("min_percentage"));
                    dictionary.put("Status", jsonObject.getString("status"));
                    dictionary.put("Recommendation", jsonObject.getString("recommendation"));
                    View employmentView = drawLayoutWithBorder(dictionary);
                    LinearLayout.LayoutParams employmentparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != response.length() - 1)
                        employmentparams.setMargins(px, px, px, 0);
                    else
                        employmentparams.setMargins(px, px, px, px);
                    expandableBody.addView(employmentView, employmentparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Builds one block per day entry: the entry's "date" as title over a list of its "log" rows,
     * each with description and "Created Time: " plus its datetime. A missing key anywhere in a
     * day drops that whole day's block.
     */
    public void setActivityLog(String msg2) {
        contentLayout.removeAllViewsInLayout();
        // The inflater is set here and in setEmailActivityLog. The other builders use it
        // as-is, so it must already be assigned before they run.
        inflater = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);
        view.setLayoutParams(m_w_lp);
        LinearLayout expandableBody = (LinearLayout) view.findViewById(R.id.expandable_body);
        if (activityLogArray != null && activityLogArray.length() > 0) {
            for (int i = 0; i < activityLogArray.length(); i++) {
                View customView = inflater.inflate(R.layout.job_detail_activity_layout, null);
                ViewGroup logNameLayout = (ViewGroup) customView.findViewById(R.id.content_activity_log);
                TextView logName = (TextView) customView.findViewById(R.id.activity_log_title);
                logName.setClickable(true);
                ImageView img = (ImageView) customView.findViewById(R.id.imageActivityLog);
                img.setVisibility(View.INVISIBLE);
                try {
                    logName.setText((activityLogArray.getJSONObject(i)).getString("date"));
                    LinearLayout ll = new LinearLayout(this);
                    ll.setLayoutParams(m_w_lp);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    // j counts rows within the day and so matches k; even rows are white and odd
                    // rows near-white.
                    int j = 0;
                    for (int k = 0; k < (activityLogArray.getJSONObject(i)).getJSONArray("log").length(); k++) {
                        View logLayout = inflater.inflate(R.layout.job_details_activity_log_details, null);
                        // alternate row backgrounds
                        if (j % 2 == 0)
                            logLayout.setBackgroundColor(Color.WHITE);
                        else
                            logLayout.setBackgroundColor(0xFFFAFAFA);
                        logLayout.setLayoutParams(m_w_lp);
                        TextView desc = (TextView) logLayout.findViewById(R.id.text_act_log_desc);
                        TextView time = (TextView) logLayout.findViewById(R.id.text_act_log_date);
                        // Only a title equal to "notes" (ignoring case) appends " Created By " and
                        // the creator; "Activities" does not.
                        if (!msg2.equalsIgnoreCase("notes"))
                            desc.setText((activityLogArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("description"));
                        else
                            desc.setText((activityLogArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("description") + " Created By " + (activityLogArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("created_by"));
                        time.setText("Created Time: " + (activityLogArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("datetime"));
                        ll.addView(logLayout);
                        j++;
                    }
                    logNameLayout.addView(ll);
                    LinearLayout.LayoutParams actparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != activityLogArray.length() - 1)
                        actparams.setMargins(px, px, px, 0);
                    else
                        actparams.setMargins(px, px, px, px);
                    expandableBody.addView(customView, actparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            TextView tv = appDict.getTextView("No Activities");
            expandableBody.addView(tv);
        }
        contentLayout.addView(view);
    }

    /**
     * Same layout as setActivityLog but built from emailActivityArray.
     */
    public void setEmailActivityLog(String msg2) {
        contentLayout.removeAllViewsInLayout();
        inflater = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);
        view.setLayoutParams(m_w_lp);
        LinearLayout expandableBody = (LinearLayout) view.findViewById(R.id.expandable_body);
        if (emailActivityArray != null && emailActivityArray.length() > 0) {
            for (int i = 0; i < emailActivityArray.length(); i++) {
                View customView = inflater.inflate(R.layout.job_detail_activity_layout, null);
                ViewGroup logNameLayout = (ViewGroup) customView.findViewById(R.id.content_activity_log);
                TextView logName = (TextView) customView.findViewById(R.id.activity_log_title);
                logName.setClickable(true);
                ImageView img = (ImageView) customView.findViewById(R.id.imageActivityLog);
                img.setVisibility(View.INVISIBLE);
                try {
                    logName.setText((emailActivityArray.getJSONObject(i)).getString("date"));
                    LinearLayout ll = new LinearLayout(this);
                    ll.setLayoutParams(m_w_lp);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    int j = 0;
                    for (int k = 0; k < (emailActivityArray.getJSONObject(i)).getJSONArray("log").length(); k++) {
                        View logLayout = inflater.inflate(R.layout.job_details_activity_log_details, null);
                        // alternate row backgrounds
                        if (j % 2 == 0)
                            logLayout.setBackgroundColor(Color.WHITE);
                        else
                            logLayout.setBackgroundColor(0xFFFAFAFA);
                        logLayout.setLayoutParams(m_w_lp);
                        TextView desc = (TextView) logLayout.findViewById(R.id.text_act_log_desc);
                        TextView time = (TextView) logLayout.findViewById(R.id.text_act_log_date);
                        if (!msg2.equalsIgnoreCase("notes"))
                            desc.setText((emailActivityArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("description"));
                        else
                            desc.setText((emailActivityArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("description") + " Created By " + (emailActivityArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("created_by"));
                        time.setText("Created Time: " + (emailActivityArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("datetime"));
                        ll.addView(logLayout);
                        j++;
                    }
                    logNameLayout.addView(ll);
                    LinearLayout.LayoutParams actparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != emailActivityArray.length() - 1)
                        actparams.setMargins(px, px, px, 0);
                    else
                        actparams.setMargins(px, px, px, px);
                    expandableBody.addView(customView, actparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            TextView tv = appDict.getTextView("No Activities");
            expandableBody.addView(tv);
        }
        contentLayout.addView(view);
    }

    /**
     * Card pattern for work experience: job title, employer, duration and employment type per
     * entry.
     */
    public void setWorkExperienceDetails(JSONArray response, final String msg2) {

        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layout_params);


        final LinearLayout expandableBody = (LinearLayout) view.findViewById(R.id.expandable_body);
        View arrowImg = view.findViewById(R.id.expandable_image);
        arrowImg.setTag(expandableBody);
        arrowImg.setSelected(false);
        textTitle.setTag(expandableBody);


        if (response != null && response.length() > 0) {
            for (int i = 0; i < response.length(); i++) {
                LinkedHashMap<String, String> dictionary = new LinkedHashMap<>();
                try {
                    JSONObject jsonObject = response.getJSONObject(i);
                    dictionary.put("Job Title", jsonObject.getString("job_title"));
                    dictionary.put("Employer", jsonObject.getString("employer"));
                    dictionary.put("Duration", jsonObject.getString("duration"));
                    dictionary.put("Employment Type", jsonObject.getString("employment_type"));
                    View workExperienceView = drawLayoutWithBorder(dictionary);
                    LinearLayout.LayoutParams workparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != response.length() - 1)
                        workparams.setMargins(px, px, px, 0);
                    else
                        workparams.setMargins(px, px, px, px);
                    expandableBody.addView(workExperienceView, workparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }


    /**
     * Turns an ordered label-to-value map into a vertical stack of label/value rows, with a
     * divider after each row but the last (n rows, n − 1 dividers). Blank, null or "N/A" values
     * show "-". Some labels add behavior: "View Resume" opens the resume, "website" and
     * "Attachment" send taps to onClick, and labels containing "Phone" dial their value.
     */
    private View drawLayoutWithBorder(final LinkedHashMap<String, String> dict) throws JSONException {
        int len = dict.size();
        int i = 0;
        TextView contentValTextView;
        TextView contentIDTextView;
        LinearLayout vSkillLayout = new LinearLayout(ProfileActivity.this);
        vSkillLayout.setLayoutParams(m_w_lp);
        vSkillLayout.setOrientation(LinearLayout.VERTICAL);
        for (String s : dict.keySet()) {
            View ll = inflater.inflate(R.layout.layout_job_application_row_item, null);
            contentIDTextView = (TextView) ll.findViewById(R.id.label_job_req_skills);
            contentValTextView = (TextView) ll.findViewById(R.id.text_job_req_skills);
            // Labels pass through AppDict.uppercaseFirstLetters, which lets callers use snake_case
            // keys such as "completed_year".
            contentIDTextView.setText(AppDict.uppercaseFirstLetters(s));
            if (s.contains("View Resume")) {
                contentValTextView.setVisibility(View.GONE);
                contentIDTextView.setPaintFlags(contentIDTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                contentIDTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                contentIDTextView.setId(0);
                contentIDTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewresume();
                    }
                });
            }
            // TextUtils.isEmpty catches null and "", trim catches whitespace, and "N/A" is treated
            // as blank too.
            if (TextUtils.isEmpty(dict.get(s)) || dict.get(s).trim().equals("") || dict.get(s).equals("N/A"))
                contentValTextView.setText("-");
            else {
                contentValTextView.setText(dict.get(s));
                if (s.equalsIgnoreCase("website")) {
                    contentValTextView.setTag(dict.get(s));
                    contentValTextView.setPaintFlags(contentValTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    contentValTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    contentValTextView.setId(0);
                    contentValTextView.setOnClickListener(this);
                } else if (s.equalsIgnoreCase("Attachment")) {
                    // Attachment values are "name,path": the text shows the name and the tag holds
                    // IMAGE_URL plus the path, e.g. "cv.pdf,docs/cv.pdf" shows "cv.pdf".
                    String[] temp = dict.get(s).split(",");
                    contentValTextView.setText(temp[0]);
                    contentValTextView.setContentDescription("Document");
                    contentValTextView.setTag(appDict.IMAGE_URL + temp[1]);
                    contentValTextView.setPaintFlags(contentValTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    contentValTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    contentValTextView.setId(0);
                    contentValTextView.setOnClickListener(this);
                } else if (s.contains("Phone")) {
                    String val = dict.get(s);
                    contentValTextView.setText(val);
                    contentValTextView.setContentDescription("Phone");
                    contentValTextView.setTag(val);
                    contentValTextView.setPaintFlags(contentValTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    contentValTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    contentValTextView.setId(0);
                    contentValTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appDict.callIntent((String) view.getTag());
                        }
                    });
                }
            }
            vSkillLayout.addView(ll);
            // Comparing with len − 1 leaves out the divider after the final row.
            if (i != len - 1) {
                View view = new View(ProfileActivity.this);
                view.setBackgroundResource(R.drawable.details_h_line);
                vSkillLayout.addView(view);
            }
            i++;
        }
        return vSkillLayout;
    }

    /**
     * Variant for applied-job rows: "job_title" links to job details when job-posting view access
     * is not "0", and "Submission Record" opens the application screen with the entry's
     * "submission_id"; other keys are plain text. An empty or null map returns the no-info view.
     */
    private View drawLayoutWithBorder1(LinkedHashMap<String, String> rowItem, JSONObject jobs) throws JSONException {
        if (rowItem == null || rowItem.size() <= 0) {
            return appDict.getNoInfoTextView();
        }

        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        int counter = 0;

        for (String key : rowItem.keySet()) {
            View rowItemView = inflater.inflate(R.layout.layout_job_application_row_item, null);
            rowItemView.setLayoutParams(m_w_lp);
            TextView labelView=(TextView)rowItemView.findViewById(R.id.label_job_req_skills);
            TextView textView = (TextView) rowItemView.findViewById(R.id.text_job_req_skills);
            SwitchCompat displayOnJobposting=(SwitchCompat)rowItemView.findViewById(R.id.switchDisplay);
            String _text = rowItem.get(key);
            if (_text == null || _text.trim().equals("")) {
                textView.setText("-");
            } else {

                // Labels are set only in the non-blank branch; a row with a blank value keeps the
                // row layout's own label text.
                if(key.equalsIgnoreCase("job_title")){
                    labelView.setText(AppDict.uppercaseFirstLetters(key));
                try {
                    textView.setTextColor(Color.BLUE);
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                    textView.setText(rowItem.get(key));
                    textView.setTag(jobs);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject jsonObject = (JSONObject) v.getTag();
                            try {
                                JobPostingBean jobPostingBean = new JobPostingBean();
                                // The job id for the details screen is taken from "job_applied_id"
                                // in the job object stored as the view's tag.
                                jobPostingBean.setJob_id(jsonObject.getString("job_applied_id"));
                                jobPostingBean.setJobTitle(jsonObject.getString("job_title"));
                                Intent i = new Intent(ProfileActivity.this, JobDetailsActivity.class);
                                i.putExtra("JobpostingDetail", jobPostingBean);
                                i.putExtra("isReq", false);

                                if (!talentHireApp.getLoginData().getJobPosting().getViewAccess().equals("0")){
                                    startActivity(i);
                                }
                                else {
                                    appDict.showAlert(ProfileActivity.this, "Talent Hire", "Access denied. Please contact Administrator");
                                 }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }else if(key.equalsIgnoreCase("Submission Record")){
                    labelView.setText(AppDict.uppercaseFirstLetters(key));
                    try {
                        textView.setTextColor(Color.BLUE);
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        textView.setText(rowItem.get(key));
                        textView.setTag(jobs);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject jsonObject = (JSONObject) v.getTag();
                                try {
                                    JobPostingBean jobPostingBean = new JobPostingBean();
                                    jobPostingBean.setJob_id(jsonObject.getString("job_applied_id"));
                                    jobPostingBean.setJobTitle(jsonObject.getString("job_title"));
                                    Intent intent = new Intent(ProfileActivity.this, JobApplicationActivity.class);
                                    intent.putExtra("application_id", jsonObject.getString("submission_id"));
                                    intent.putExtra("jobPosting", jobPostingBean);
                                    intent.putExtra("is_applicant_detail",false);
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    labelView.setText(AppDict.uppercaseFirstLetters(key));
                    textView.setText(rowItem.get(key));
                }
                //For embedding link in website, contact number and attachment text
                if (key.equalsIgnoreCase("website")) {
                    textView.setTag(rowItem.get(key));
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                    textView.setId(0);
                    textView.setOnClickListener(this);
                } else if (key.equalsIgnoreCase("Attachment")) {
                    String[] values = rowItem.get(key).split(",");
                    if (values.length > 0) {
                        textView.setText(values[0]);
                        textView.setContentDescription("Document");
                        textView.setTag(values[1]);
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        textView.setId(0);
                        textView.setOnClickListener(this);
                    } else
                        textView.setText("-");
                } else if (key.contains("Number") || key.contains("Contact")) {
                    String phnNum = rowItem.get(key);
                    textView.setText(phnNum);
                    textView.setContentDescription("Contact");
                    textView.setTag(phnNum);
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                    textView.setId(0);
                    textView.setOnClickListener(this);
                } else if(key.equalsIgnoreCase("Display on Jobposting"))
                {
                    displayOnJobposting.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    // "YES" in any case turns the switch on; any other value turns it off, and the
                    // text view is hidden in both cases.
                    if(rowItem.get(key).equalsIgnoreCase("YES"))
                    {
                        displayOnJobposting.setChecked(true);
                    }
                    else {
                        displayOnJobposting.setChecked(false);
                    }
                }
            }
            ll.addView(rowItemView);
            if (counter != rowItem.size() - 1) {
                View v = new View(this);
                v.setBackgroundResource(R.drawable.details_h_line);
                ll.addView(v);
            }
            counter++;
        }
        return ll;
    }

    /**
     * Card pattern for certifications with snake_case keys, which drawLayoutWithBorder capitalizes
     * for display.
     */
    public void setCertificationDetails(JSONArray qualification, String title){
        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
        expandable_title_textview.setText(title);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewGroup expandable_body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View expandable_image = view.findViewById(R.id.expandable_image);

        expandable_image.setTag(expandable_body);
        expandable_image.setSelected(false);
        expandable_title_textview.setTag(expandable_body);

        if (qualification != null && qualification.length() > 0) {

            for (int i = 0; i < qualification.length(); i++) {
                LinkedHashMap<String, String> rowItem = new LinkedHashMap<>();
                JSONObject qualificationObj;
                try {
                    qualificationObj = qualification.getJSONObject(i);

                    rowItem.put("certification_license", qualificationObj.getString( "certification_license"));
                    // The response field is "year_of_completed"; it is shown under the label
                    // "completed_year".
                    rowItem.put("completed_year", qualificationObj.getString("year_of_completed"));
                    rowItem.put("comments", qualificationObj.getString("comments"));
                    View layout = drawLayoutWithBorder(rowItem);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == (qualification.length() - 1)) {
                        layoutParams.setMargins(margin, margin, margin, margin);
                    } else {
                        layoutParams.setMargins(margin, margin, margin, 0);
                    }
                    expandable_body.addView(layout, layoutParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandable_body.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Card pattern for languages; this one clears contentLayout with removeAllViews and uses the
     * shared m_w_lp for the card.
     */
    public void setLanguagesDetails(JSONArray qualification, String title){
        contentLayout.removeAllViews();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
        expandable_title_textview.setText(title);
        view.setLayoutParams(m_w_lp);
        ViewGroup expandable_body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View expandable_image = view.findViewById(R.id.expandable_image);

        expandable_image.setTag(expandable_body);
        expandable_image.setSelected(false);
        expandable_title_textview.setTag(expandable_body);

        if (qualification != null && qualification.length() > 0) {

            for (int i = 0; i < qualification.length(); i++) {
                LinkedHashMap<String, String> rowItem = new LinkedHashMap<>();
                JSONObject qualificationObj;
                try {
                    qualificationObj = qualification.getJSONObject(i);
                    rowItem.put("language", qualificationObj.getString("language"));
                    rowItem.put("proficiency", qualificationObj.getString("proficiency"));
                    View layout = drawLayoutWithBorder(rowItem);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);

                    if (i == (qualification.length() - 1)) {
                        layoutParams.setMargins(margin, margin, margin, margin);
                    } else
                        layoutParams.setMargins(margin, margin, margin, 0);

                    expandable_body.addView(layout, layoutParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandable_body.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Builds the outer Jobs Applied card and adds it to contentLayout before filling it, nesting
     * one collapsible card per job. An error while filling appends the no-info view after whatever
     * nested cards were already added.
     */
    private void setDataLayout(JSONArray object, String title){
        contentLayout.removeAllViewsInLayout();
        contentLayout.setVisibility(View.VISIBLE);
        notesLayout.setVisibility(View.GONE);

        contentScrollView.setVisibility(View.VISIBLE);
        View view = inflater.inflate(R.layout.layout_expandable, null);
        view.setLayoutParams(m_w_lp);

        TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
        expandable_title_textview.setText(title);

        ViewGroup expandable_body = (ViewGroup) view.findViewById(R.id.expandable_body);
        view.findViewById(R.id.expandable_image);

        contentLayout.addView(view);
        if (object != null && object.length() > 0) {
            try {
                // The list background color is applied only when there are jobs to show.
                expandable_body.setBackgroundColor(getResources().getColor(R.color.colorlistview));
                setExpandableLayout(expandable_body, object, title);
            } catch (Exception e) {
                e.printStackTrace();
                expandable_body.addView(appDict.getNoInfoTextView());
            }
        } else {
            expandable_body.addView(appDict.getNoInfoTextView());
        }
    }

    /**
     * One nested card per applied job: its title is the job title with a drop-down icon and is the
     * click target that onClick's default branch toggles. The body starts hidden and holds the
     * job's rows, and a 4-unit space view goes before each card.
     */
    private void setExpandableLayout(ViewGroup viewGroup, JSONArray dataArray, String title) throws JSONException {
        for (int i = 0; i < dataArray.length(); i++) {
            View view = inflater.inflate(R.layout.layout_expandable, null);
            TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
            expandable_title_textview.setPadding(20,10,10,10);
            expandable_title_textview.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.accordian_expand_btn_bg,0);
            expandable_title_textview.setOnClickListener(this);

            final ViewGroup expandableBodyLayout = (ViewGroup) view.findViewById(R.id.expandable_body);
            expandable_title_textview.setTag(expandableBodyLayout);

            expandableBodyLayout.setVisibility(View.GONE);
            viewGroup.addView(appDict.getSpaceView(4));

            LinkedHashMap<String, String> rowItem = new LinkedHashMap<>();
               JSONObject jobs=dataArray.getJSONObject(i);
            Iterator<String> keys=jobs.keys();
            expandable_title_textview.setText(AppDict.uppercaseFirstLetters(jobs.getString("job_title")));
            rowItem.put("job_title",jobs.getString("job_title"));
            // The "Click Here" row is what drawLayoutWithBorder1 turns into the link to the
            // submission record.
            rowItem.put("Submission Record","Click Here");
            rowItem.put("submitted_by",jobs.getString("applied_by"));
            rowItem.put("bill_rate",jobs.getString("bill_rate"));
            rowItem.put("pay_rate",jobs.getString("pay_rate"));
            rowItem.put("client",jobs.getString("client"));
            rowItem.put("applied_status",jobs.getString("applied_status"));
            rowItem.put("applied_at",jobs.getString("applied_at"));

            // The whole job object is passed along so the link rows can read ids not present in
            // the row map.
            View layout = drawLayoutWithBorder1(rowItem,jobs);
            expandable_title_textview.setBackgroundResource(R.drawable.profile_itemborder);
            layout.setBackgroundResource(R.drawable.rectangle_border);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = (int) getResources().getDimension(R.dimen.margin_normal);
            if (i == (dataArray.length() - 1)) {
                layoutParams.setMargins(margin, margin, margin, margin);
            } else {
                layoutParams.setMargins(margin, margin, margin, 0);
            }
            expandableBodyLayout.addView(layout, layoutParams);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin1 = (int) getResources().getDimension(R.dimen.margin_normal);
            if(keys.hasNext()) {
                layoutParams1.setMargins(margin1, margin1, margin1, 0);
            }else {
                layoutParams1.setMargins(margin1, margin1, margin1, margin1);
            }

          viewGroup.addView(view, layoutParams1);
            }
    }

    /**
     * Flat applied-jobs card with one bordered block per job and the job title linked to job
     * details. A missing key stops filling that job's map, but the rows already put in are still
     * drawn.
     */
    public void appliedJobDetails(JSONArray qualification, String title){
        contentLayout.removeAllViews();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
        expandable_title_textview.setText(title);
        view.setLayoutParams(m_w_lp);
        ViewGroup expandable_body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View expandable_image = view.findViewById(R.id.expandable_image);

        expandable_image.setTag(expandable_body);
        expandable_image.setSelected(false);
        expandable_title_textview.setTag(expandable_body);

        if (qualification != null && qualification.length() > 0) {

            for (int i = 0; i < qualification.length(); i++) {

                LinearLayout linearLayout=new LinearLayout(ProfileActivity.this);
                linearLayout.setLayoutParams(m_w_lp);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setBackgroundResource(R.drawable.rectangle_border);
                // Starts as an empty object, so if reading the entry fails the title link's tag is
                // that empty object.
                JSONObject jobs = new JSONObject();
                LinkedHashMap<String, String> rowItem = new LinkedHashMap<>();
                try {
                    jobs = qualification.getJSONObject(i);
                    rowItem.put("job_title",jobs.getString("job_title"));
                    rowItem.put("submitted_by",jobs.getString("applied_by"));
                    rowItem.put("bill_rate",jobs.getString("bill_rate"));
                    rowItem.put("pay_rate",jobs.getString("pay_rate"));
                    rowItem.put("client",jobs.getString("client"));
                    rowItem.put("applied_status",jobs.getString("applied_status"));
                    rowItem.put("applied_at",jobs.getString("applied_at"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                int counterValue = 0;

                // counterValue advances in the loop header, so the divider is skipped only after
                // the last key.
                for (Iterator<String> iterator = rowItem.keySet().iterator(); iterator.hasNext(); counterValue++) {

                    View rowItemView = inflater.inflate(R.layout.layout_job_application_row_item, null);
                    rowItemView.setLayoutParams(m_w_lp);
                    TextView labelItem = (TextView) rowItemView.findViewById(R.id.label_job_req_skills);
                    TextView label = (TextView) rowItemView.findViewById(R.id.text_job_req_skills);

                    String key = iterator.next();

                    if(key.equals("job_title"))
                    {
                        labelItem.setText(AppDict.uppercaseFirstLetters(key));
                        try {
                            label.setTextColor(Color.BLUE);
                            label.setPaintFlags(label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            label.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            label.setText(rowItem.get(key));
                            label.setTag(jobs);
                            label.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JSONObject jsonObject = (JSONObject) v.getTag();
                                    try {
                                        JobPostingBean jobPostingBean = new JobPostingBean();
                                        jobPostingBean.setJob_id(jsonObject.getString("job_applied_id"));
                                        jobPostingBean.setJobTitle(jsonObject.getString("job_title"));
                                        Intent i = new Intent(ProfileActivity.this, JobDetailsActivity.class);
                                        i.putExtra("JobpostingDetail", jobPostingBean);
                                        i.putExtra("isReq", false);


                                        if (!talentHireApp.getLoginData().getJobPosting().getViewAccess().equals("0")){
                                            startActivity(i);
                                        }
                                        else {
                                            appDict.showAlert(ProfileActivity.this, "Talent Hire", "Access denied. Please contact Administrator");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        linearLayout.addView(rowItemView);

                    }
                    else {
                        labelItem.setText(AppDict.uppercaseFirstLetters(key));
                        label.setText(rowItem.get(key));
                        linearLayout.addView(rowItemView);


                    }
                    if (counterValue != (rowItem.keySet().size() - 1)) {
                        View v = new View(this);
                        v.setBackgroundResource(R.drawable.details_h_line);
                        linearLayout.addView(v);
                    }
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);

                if (i == (qualification.length() - 1)) {
                    layoutParams.setMargins(margin, margin, margin, margin);
                } else
                    layoutParams.setMargins(margin, margin, margin, 0);

                expandable_body.addView(linearLayout, layoutParams);
            }
            contentLayout.addView(view);
        } else {
            expandable_body.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {

                loadApplicationData();

            }
        }
        else {
            if (resultCode == RESULT_OK && requestCode == 101)
            {
                loadApplicationData();

            }
        }
    }

    /**
     * Shows a message popup whose OK button closes it; the dialog is kept in the alertDialog
     * field.
     */
    public void showMessage(String message){
        alertDialog = new CustomizedDialog(ProfileActivity.this, R.layout.popup_msg);
        TextView label = (TextView) alertDialog.findViewById(R.id.label_tags);
        TextView ok=(TextView)alertDialog.findViewById(R.id.btn_Dialog_ok);
        //Finding values and assigning it to views
        label.setText(message);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Status-change dialog listing applicantStatusArray names. Position 0 is ignored and position
     * i selects appstatusList entry i − 1, so choosing 0 after a real choice keeps the earlier
     * statusId. Update requires a status and non-empty comments, then posts through
     * ProfileActivityTask as "UpdateStatus".
     */
    private  void displayStatusDialog(Context context, String headerText) {
        final CustomizedDialog customDialog = new CustomizedDialog(context, R.layout.popup_rejection_requisition);
        TextView reasonDialogHeader = (TextView) customDialog.findViewById(R.id.txt_DialogHeader);
        reasonDialogHeader.setText(headerText);
        TextView btnCancel = (TextView) customDialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        final EditText commentsEditText=(EditText)customDialog.findViewById(R.id.txt_comments);
      comments= commentsEditText.getText().toString();
        // Reset on every open so a status picked in an earlier dialog is not reused.
        statusId = "";
        TextView label_tags=(TextView)customDialog.findViewById(R.id.label_tags);
        label_tags.setText("Comments");
        TextView btnUpdate = (TextView) customDialog.findViewById(R.id.btn_save);
        btnUpdate.setText("Update");
        Spinner spinnerReason=(Spinner)customDialog.findViewById(R.id.spinner_reason);
        spinnerReason.setVisibility(View.VISIBLE);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status check comes first; comments are compared untrimmed, so text of only
                // spaces is accepted.
                if(statusId.equals(""))
                {
                    appDict.showAlert(ProfileActivity.this,"Talenthire","Please select the details");
                }
                else if(commentsEditText.getText().toString().equalsIgnoreCase("")){
                    appDict.showAlert(ProfileActivity.this,"Talenthire","Please enter comments");
                }
                else {
                    String url = appDict.UPDATE_APPLICANT_STATUS;
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("user_id", talentHireApp.getUserId_2());
                    data.put("status", statusId);
                    data.put("company_id", talentHireApp.getCompanyId());
                    data.put("applicant_id", applicantId + "");
                    data.put("comments", commentsEditText.getText().toString());


                    try {
                        ProfileActivityTask task = new ProfileActivityTask(ProfileActivity.this, url, data, null);
                        task.setTitle("UpdateStatus");
                        // This request explicitly shows the progress indicator.
                        task.setProgressBarVisibility(true);
                        task.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customDialog.dismiss();
                }
            }
        });
        appstatusList = new ArrayList<>();

        try {
            // A null status array is caught and leaves the list, and so the spinner, empty.
            for (int i = 0; i < applicantStatusArray.length(); i++) {
                JSONObject statusJsonObject = applicantStatusArray.getJSONObject(i);

                UserAddEditBean statusBean = new UserAddEditBean();

                statusBean.setId(statusJsonObject.getString( "id"));
                statusBean.setName(statusJsonObject.getString("name"));
                appstatusList.add(statusBean);

            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        statusAdapter = new SubmissionSpinnerAdapter(ProfileActivity.this, android.R.layout.simple_expandable_list_item_1, appstatusList, SubmissionSpinnerAdapter.DataModelToUse.UserAddEditBean);
        spinnerReason.setAdapter(statusAdapter);
        customDialog.show();

        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View view, int i, long l) {
                if(i > 0){
                    statusId = appstatusList.get(i - 1).getId();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> spinner) {

            }
        });

    }

    /**
     * Registering here and unregistering in onStop means rating results are delivered only while
     * the screen is visible.
     */
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveRatingResponse(AddVendorDataBean response) {
        loadApplicationData();
        appDict.showAlert(ProfileActivity.this, "TalentHire", "Rating submitted successfully");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveRatingResponseFailure(String error) {
        appDict.showAlert(ProfileActivity.this, "TalentHire", error);
    }

    /**
     * Opens a resume in WebViewActivity using the values of the last entry of resumeDocArray,
     * which overwrite earlier ones in the loop. It opens only when "resume_visibility" is "1" and
     * the URL is neither empty nor "N/A"; otherwise it reports the file as missing. A null or
     * empty list does nothing.
     */
    private void viewresume() {
        try {
            String docvisible = "", attachement = "";

            if (resumeDocArray != null && resumeDocArray.length() > 0) {

                for (int i = 0; i < resumeDocArray.length(); i++) {
                    JSONObject object = resumeDocArray.getJSONObject(i);

                    object.getString("id");
                    object.getString("job_seeker_id");
                    object.getString("orignal_attachment_name");
                    docvisible = object.getString("resume_visibility");
                    attachement = object.getString("attachment_url");
                }

                if (docvisible.equalsIgnoreCase("1")) {
                    if (!attachement.equals("") && !attachement.equalsIgnoreCase("N/A")) {
                        Intent i = new Intent(ProfileActivity.this, WebViewActivity.class);
                        i.putExtra("link", attachement);
                        // Image extensions set isDoc false, matching case-insensitively, e.g.
                        // "FILE.JPG" lowers to "file.jpg" and matches ".jpg"; "jpeg" is matched
                        // without the dot.
                        if (attachement.toLowerCase().contains(".png") || attachement.toLowerCase().contains(".jpg") || attachement.toLowerCase().contains(".gif") || attachement.toLowerCase().contains("jpeg")) {
                            i.putExtra("isDoc", false);
                        } else {
                            i.putExtra("isDoc", true);
                        }
                        i.putExtra("title", "Resume");
                        startActivity(i);
                    } else
                        appDict.showAlert(ProfileActivity.this, "TalentHire", "File is Missing");
                } else
                    appDict.showAlert(ProfileActivity.this, "TalentHire", "File is Missing");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwilioNumbersResponse(TwilioNumbersResponse number) {

    }

    /**
     * Request task for the applicant detail load; onPostExecute spreads the response over the
     * activity's fields and redraws the header and the active section.
     */
    public class ApplicantDetailsAsyncTask extends TalentHireTaskNew {
        public ApplicantDetailsAsyncTask(Context mContext, String urlPath, HashMap<String, String> postDataParams, ArrayList<FileDetailsBean> params) {
            super(mContext, urlPath, postDataParams, params);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A response that is not valid JSON throws a JSONException, which reaches the
                // generic catch at the end and fills the header from the intent bean instead.
                JSONObject applicantObj = new JSONObject(result);
                Gson gson = new Gson();
                try {
                    // A missing status list leaves the previous one in place; an empty one hides
                    // the status button.
                    if (applicantObj.getJSONObject("applicantdetail").has("applicant_status_list")) {
                        applicantStatusArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("applicant_status_list");
                        if (applicantStatusArray.length() <= 0) {
                            btnStatusUpdate.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    btnStatusUpdate.setVisibility(View.GONE);
                }

                try {
                    educationDetailsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("education_details");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    personalDetailsArray = applicantObj.getJSONObject("applicantdetail").getJSONObject("personal_details");

                    // A value of "0" hides the right drawer's rate button; anything else shows it.
                    if (personalDetailsArray.getString("is_permitted_to_rate").equalsIgnoreCase("0"))
                        rateApplicantBtn.setVisibility(View.GONE);
                    else
                        rateApplicantBtn.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    requestInfoObject = applicantObj.getJSONObject("applicantdetail").getJSONObject("request_permission");
                    gson = new Gson();
                    // The request status picks the button label; the right popup menu reads the
                    // same status again when it opens.
                    requestInfoBean = gson.fromJson(requestInfoObject.toString(), RequestInfoBean.class);
                    // A status of exactly "Initiated" (case-sensitive) switches the button to
                    // "Resend Link". A null status shows "Request Info".
                    if ("Initiated".equals(requestInfoBean.getStatus()))
                        requestInfoBtn.setText("Resend Link");
                    else
                        requestInfoBtn.setText("Request Info");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    workExperienceArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("work_experience");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    certificationArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("certification");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Documents, employers, languages, tags and the resume list follow the same
                    // pattern, each failing alone.
                    documentsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("documents");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    employerDetailsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("employer_details");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    languagesArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("languages");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    tagsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("tags");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    resumeDocArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("resume_doc_list");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    profileShareObject = applicantObj.getJSONObject("applicantdetail").getJSONObject("share_group_list");
                    gson = new Gson();
                    // The new bean replaces the old one, including any resume list added by an
                    // earlier share tap.
                    profileShareBean = gson.fromJson(profileShareObject.toString(), ProfileShareBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    referencesArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("reference_details");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    employmentTestArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("employment_tests");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    tasksDetailsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("tasks");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    skillDetailsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("skill_matrix");
                    // The skill matrix button follows the array: visible when it has entries,
                    // hidden when it is empty or missing.
                    if (skillDetailsArray.length() > 0)
                        skillMatrixBtn.setVisibility(View.VISIBLE);
                    else
                        skillMatrixBtn.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    skillMatrixBtn.setVisibility(View.GONE);
                }
                try {
                    activityLogArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("activity_log");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    emailActivityArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("email_activity_log");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    pipelineJobsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("pipeline_jobs");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    appliedJobDetailsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("appliedjob");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Read with getString, which gives the array's JSON text for setRatingHistory
                    // to parse later.
                    ratingHistoryArray = applicantObj.getJSONObject("applicantdetail").getString("RatingHistory");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    notesArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("notes");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The whole object is mapped again with Gson; a failure here skips the header
                // update below.
                applicantBean = gson.fromJson(applicantObj.getJSONObject("applicantdetail").toString(), ApplicantDetailBean.class);


                // The submit-job item in the right drawer appears only when the applicant's
                // current status entry has "is_restrict_status" equal to "0".
                if (applicantStatusArray != null && applicantStatusArray.length() > 0) {
                    for (int i = 0; i < applicantStatusArray.length(); i++) {
                        JSONObject applicantObject = applicantStatusArray.getJSONObject(i);
                        if (applicantObject.getString("id").equals(personalDetailsArray.getString("applicant_status_id"))) {
                            if (applicantObject.getString("is_restrict_status").equals("0")) {
                                findViewById(R.id.txt_popup_submit_job).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.txt_popup_submit_job).setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // A null resume list takes the same path as an empty one.
                if (resumeDocArray != null && resumeDocArray.length() > 0) {
                    // The resume row is hidden whether or not resumes exist.
                    ll_resume.setVisibility(View.GONE);
                } else
                    ll_resume.setVisibility(View.GONE);
                // A null personal-details bean throws a NullPointerException, which the first
                // catch only logs, with no fallback header.
                setPersonalDetails(applicantBean.getPersonalDetails());
                // This selects the section shown last (personal details at first) as though the
                // user had tapped it, so a reload redraws that section with the new data.
                ProfileActivity.this.onClick(findViewById(mActiveViewId));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any other failure fills the header from the intent bean chosen by "from" and
                // shows the Jobs Applied card from whatever array was loaded.
                if (from.equalsIgnoreCase("1"))
                    setPersonalDetails(intentData);
                else
                    setPersonalDetailsNew(intentDataNew);
                setDataLayout(appliedJobDetailsArray, "Jobs Applied");
                e.printStackTrace();
            }
        }
    }

    /**
     * Request task for status reasons; only the "Status Update" title, ignoring case, is handled.
     */
    private class ReasonsTask extends TalentHireTaskNew {
        String title;

        public ReasonsTask(Context mContext, String urlPath, HashMap<String, String> postDataParams, ArrayList<FileDetailsBean> params) {
            super(mContext, urlPath, postDataParams, params);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (title.equalsIgnoreCase("Status Update")) {
                try {
                    // Builds statusList from the "status" array and calls showStatusUpdates, which
                    // now finds a non-empty cache and opens the dialog. A missing array or key
                    // shows "Data Not Configured".
                    JSONArray statusArray = new JSONObject(result).getJSONArray("status");
                    statusList = new ArrayList<>();
                    for (int i = 0; i < statusArray.length(); i++) {
                        ReasonBean statusBean = new ReasonBean();
                        statusBean.setId(statusArray.getJSONObject(i).getString("id"));
                        statusBean.setValue(statusArray.getJSONObject(i).getString("value"));
                        statusList.add(statusBean);
                    }
                    showStatusUpdates(title);
                } catch (Exception e) {
                    appDict.showAlert(ProfileActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * General request task for this screen. setTitle must be called before execute, because
     * onPostExecute compares title ignoring case to choose the response branch and a null title
     * would throw.
     */
    private class ProfileActivityTask extends TalentHireTaskNew {
        String title;

        public ProfileActivityTask(Context mContext, String urlPath, HashMap<String, String> postDataParams, ArrayList<FileDetailsBean> params) {
            super(mContext, urlPath, postDataParams, params);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Builds tagsList from each tag's "value" and reopens the tag dialog, which now skips
            // the fetch.
            if (title.equalsIgnoreCase("getTag")) {
                try {
                    JSONObject apJsonObject = new JSONObject(result);
                    if (result != null) {
                        JSONArray tagArray = apJsonObject.getJSONArray("tag");
                        tagsList = new ArrayList<>();
                        for (int i = 0; i < tagArray.length(); i++) {
                            String tagName = tagArray.getJSONObject(i).getString("value");
                            tagsList.add(tagName);
                        }
                    }
                    showAddTagDialog(ProfileActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("setTag")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // A status of 1 reports success; either way the message uses the loaded
                    // applicant's name, so applicantBean must be set.
                    if (obj.getInt("status") == 1) {
                        appDict.showAlert(ProfileActivity.this, "Add Tag", "Tag added Successfully to " + applicantBean.getPersonalDetails().getFullName());
                    } else {
                        appDict.showAlert(ProfileActivity.this, "Add Tag", "Tag not added to " + applicantBean.getPersonalDetails().getFullName());
                    }
                    // The applicant data is reloaded before tagClicked is set.
                    loadApplicationData();
                    // Set after the reload has been started.
                    tagClicked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ProfileActivity.this, "Add Tag", "Some error while Tagging");
                }
            } else if (title.equalsIgnoreCase("deleteTag")) {
                try {
                    // Shows the server's "msg" from the "tag" object, reloads, then reopens Tags
                    // through onClick; that sets mActiveViewId to Tags, so the reload's own replay
                    // redraws Tags with the new data.
                    JSONObject obj = new JSONObject(result);
                    JSONObject tag = obj.getJSONObject("tag");
                    appDict.showAlert(ProfileActivity.this, "Delete Tag", tag.getString("msg"));
                    loadApplicationData();
                    ProfileActivity.this.onClick(findViewById(R.id.itemTags));
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ProfileActivity.this, "Add Tag", "Some error while Tagging");
                }
            } else if (title.equalsIgnoreCase("shareMail")) {
                try {
                    JSONObject obj = new JSONObject(result);

                    // The mail share reports a top-level "status", unlike job and profile share,
                    // which nest theirs.
                    if (obj.getInt("status") == 1) {
                        appDict.showAlert(ProfileActivity.this, "Share Mail", "Mailed Successfully");
                    } else {
                        appDict.showAlert(ProfileActivity.this, "Share Mail", "Email Failed ");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("jobShare")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject jobshare = obj.getJSONObject("jobshare");
                    if (jobshare.getInt("status") == 1) {
                        appDict.showAlert(ProfileActivity.this, "Job Share", "Job Shared Successfully");
                    } else {
                        appDict.showAlert(ProfileActivity.this, "Job Share", "Job not Shared  ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("jobsList")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    Gson gson = new Gson();
                    // Maps the response to JobsListBean with Gson and caches its jobs, then shows
                    // the picker labelled "Job Share".
                    JobsListBean jobsListBean = gson.fromJson(obj.toString(), JobsListBean.class);
                    jobsList = jobsListBean.getJobs();
                    showJobShare(ProfileActivity.this, "Job Share");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("shareProfile")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Reads status from the nested "shareprofile" object; 1 means shared.
                    JSONObject shareProfile = obj.getJSONObject("shareprofile");
                    if (shareProfile.getInt("status") == 1) {
                        appDict.showAlert(ProfileActivity.this, "Profile Share", "Profile Shared Successfully");
                    } else {
                        appDict.showAlert(ProfileActivity.this, "Profile Share", "Profile  not Shared");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("Cancel")) {
                try {
                    JSONObject object = new JSONObject(result);
                    Gson gson = new Gson();
                    // Maps "scheduleinterview" to the interview class and reports by its status;
                    // any failure shows a generic fetch error.
                    ScheduleInterviewActivity.ScheduleInterview cancelResponse = gson.fromJson(object.getJSONObject("scheduleinterview").toString(), ScheduleInterviewActivity.ScheduleInterview.class);
                    if (cancelResponse.getStatus() == 1)
                        appDict.showAlert(ProfileActivity.this, "Cancel Interview", "Interview has been canceled");
                    else
                        appDict.showAlert(ProfileActivity.this, "Cancel Interview", "Interview has not been canceled");

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ProfileActivity.this, "Talent Hire", "Error while fetching data!");
                }
            } else if (title.equalsIgnoreCase("UpdateStatus")) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Shows the server's message from "applicant_status" in a popup and reloads so
                    // the header shows the new status.
                    showMessage(object.getJSONObject("applicant_status").getString("msg"));
                    loadApplicationData();
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ProfileActivity.this, "Talent Hire", "Error while fetching data!");
                }
            } else if (title.equalsIgnoreCase("deleteNote")) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Shows the server's "ApplicantNote" message, reloads and reopens Notes
                    // through onClick so the list is rebuilt as the active section.
                    appDict.showAlert(ProfileActivity.this, "Delete Note", object.getJSONObject("ApplicantNote").getString("msg"));
                    loadApplicationData();
                    ProfileActivity.this.onClick(findViewById(R.id.itemNotes));
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ProfileActivity.this, "Delete Note", "Some error while Deleting");
                }
            }
        }
    }
}
