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

public class ProfileActivity extends BaseActivity implements View.OnClickListener,
        RatingBar.OnRatingBarChangeListener {

    private static final int EMP_REQUEST_RESEND_INFO = 101;
    private static final int NOTES = 4;
    private static final int COMMENTS = 3;
    private static TalentHireApplication talentHireApp;
    private static LayoutInflater inflater = null;
    boolean tagClicked;
    Boolean isTag = false;
    AppDict appDict;
    ImageLoader imageLoader;
    JSONObject personalDetailsArray;
    PersonalDetailsBean intentData;
    PersonalDetailsNewBean intentDataNew;
    SwipeListView2 listview;
    ApplicantBean applicationData;
    ApplicantDetailBean applicantBean;
    private DrawerLayout mDrawerLayout;
    NavigationView navigationView;
    NavigationView navigationViewRight;
    ViewPager mViewPager;
    private int mActiveViewId;
    private int mInActiveViewId;
    View contentScrollView, empty;
    NotesAdapter adapter;
    LinearLayout data_applicationDetails, contentLayout;
    ViewGroup notesLayout;
    TextView notesTitle;
    SubmissionSpinnerAdapter statusAdapter, blacklistAdapter;
    ArrayList<UserAddEditBean> appstatusList;
    private List<ReasonBean> statusList;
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
    String comments;
    String declineReasonId;
    String ratingHistoryArray;
    String statusId = "";
    EditText editBody, editEmailIds, editSubject;
    String[] emailIdArray;
    String emailIds;
    JSONArray notesArray, certificationArray, appliedJobDetailsArray, pipelineJobsArray,
            skillDetailsArray, employmentTestArray, languagesArray, resumeDocArray,
            workExperienceArray, documentsArray, educationDetailsArray, employmentDetailsArray,
            tagsArray, emailActivityArray, employerDetailsArray, activityLogArray,
            referencesArray, tasksDetailsArray;
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<>();
    ArrayList<DocumentBean> documentBeanArrayList = new ArrayList<>();
    ArrayList<TaskBean> taskBeanArrayList = new ArrayList<>();
    JSONArray applicantStatusArray;
    ImageView actionBarMenuBtn;
    RequestInfoBean requestInfoBean;
    List<SimpleDataBean> blackList = new ArrayList<>();
    ImageView rightArrow, leftArrow, rightDummy, leftDummy;
    ActionBarDrawerToggle actionBarDrawerToggle;
    SwipeRefreshLayout swipeRefreshLayout;
    boolean showProgressBar = true;
    Boolean isOutSideClicked = false;
    private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
    private final float MENU_BUTTON_ANIM_TIME = 250;
    float currentOffset = 0f;
    float currentDegree = 0f;
    ImageView img_FB, img_LinkdIn, img_Twitter;
    TextView imageTextProfile, imgProfileCall, imgProfileMail, imgProfileSMS;
    GridView simpleList;
    JSONObject profileShareObject, requestInfoObject;
    ProfileShareBean profileShareBean;
    private ArrayList<RatingBean> ratingBeanArrayList = new ArrayList<>();

    // Swipe actions on a document row: close the row, then react to the tapped button
    DocumentsAdapter.IOnItemRightClickListener docrightLayoutClickListener = new DocumentsAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position) {

            // The listener's view sits two levels below the swiped row, so the grandparent is the
            // row to close; closing it first keeps it from staying open after the action.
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

            // Same as documents: the tapped button's grandparent is the swiped row, closed before
            // the action runs.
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

            // The tapped option's grandparent is the swiped row; it is closed before editing or
            // deleting so it does not stay revealed.
            listview.hiddenRight((View) v.getParent().getParent());

            switch (v.getId()) {
                case R.id.img_option1:

                    Intent intent = new Intent(ProfileActivity.this, ApplicantProfileAddNoteActivity.class);

                    try {

                        // Scans every note for a matching id; if several match, the last one wins,
                        // and if none match the edit screen opens without note fields.
                        for (int index = 0; index < notesArray.length(); index++) {
                            JSONObject object = notesArray.getJSONObject(index);
                            // getString throws when a key is absent, which skips to the catch and
                            // the edit screen is never started.
                            if (object.getString("id").equals(id)) {
                                intent.putExtra("actionId", object.getString("id"));
                                intent.putExtra("actionName", object.getString("action"));
                                intent.putExtra("note", object.getString("note"));
                                intent.putExtra("notifyUsers", object.getString("notify_users"));
                                intent.putExtra("reference", object.getString("reference"));
                            }
                        }
                        
                        intent.putExtra("id", String.valueOf(applicantId));
                        intent.putExtra("noteid", id);
                        // Throws if applicantBean or its personal details are not loaded yet, and
                        // the catch swallows it, so a tap before loading does nothing.
                        intent.putExtra("note_for", applicantBean.getPersonalDetails().getFullName());
                        intent.putExtra("type", "edit");
                        intent.putExtra("activity", "ApplicantProfile");

                        // Request code 4 equals NOTES, so the result can be matched as a notes
                        // edit.
                        startActivityForResult(intent, 4);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.img_option2:

                    // isTag decides whether this list shows tags or notes; for tags, id is the tag
                    // id and noteId carries the tag name.
                    if(isTag){
                        String URL = appDict.DELETE_TAG;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", talentHireApp.getUserId_2());
                        map.put("company_id", talentHireApp.getCompanyId());
                        map.put("tag_id", id);
                        // The tag name goes in noteId because the adapter callback has only two
                        // string slots.
                        map.put("tag_name", noteId);
                        map.put("job_seeker_id", String.valueOf(applicantId));

                        ProfileActivityTask profileActivityTask = new ProfileActivityTask(ProfileActivity.this, URL, map, null);
                        // The title tells the task which response handler to run, so it must match
                        // the name the task expects.
                        profileActivityTask.setTitle("deleteTag");
                        profileActivityTask.execute();

                    } else {
                        // Notes are removed by note id only, with the note type fixed to
                        // applicant.
                        String URL = appDict.DELETE_SUBMISSION_NOTE;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", talentHireApp.getUserId_2());
                        map.put("company_id", talentHireApp.getCompanyId());
                        map.put("note_id", id);
                        map.put("note_type", "applicant");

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
    String from = "";
    private List<String> tagsList;
    private RatingBar overallRating, communicationRating, professionalRating, techRating;
    private int applicantId;
    private int jobAppliedId;

    TextView profileShareBtn, btnCancel;
    ArrayList<SidemenuItem> birdList = new ArrayList<>();
    private boolean isApplicantDetail;
    private String jobs_list_id;
    private TextView btnLinkedIn, btnVideo;
    private TextView profileStatus;
    private TextView profilePhone, profileEmail, profileCity, profileName, profileApplicantStatus;
    private TextView primarySkills;
    private ArrayList<JobBean> jobsList;
    LinearLayout.LayoutParams m_w_lp;

    static {
        // Lets vector drawables load from resources on older platforms; it runs once, when the
        // class loads, before any view is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks up views in it.
        setContentView(R.layout.activity_applicant_profile_detail);
        ButterKnife.bind(this);
        appDict = new AppDict(this);
        // setScreen runs after appDict exists, so anything it calls can read the endpoint names.
        setScreen();
        // Request and share beans are made after setScreen, so setScreen must not read them.
        requestInfoBean = new RequestInfoBean();
        profileShareBean = new ProfileShareBean();

    }

    public void leftMenuClicked() {

        // The right drawer is closed first so that both drawers are never open at once.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }

        // The left drawer toggles: it closes if open, otherwise it opens.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    public void onBackBtn() {
        onBackPressed();
    }

    public void setActiveSelectedView(int selectedViewId) {
        TextView selectedView = (TextView) findViewById(selectedViewId);
        // mInActiveViewId is read as the old selection, but nothing shown updates it to the new
        // one, so every call clears the same view.
        TextView previousSelectedView = (TextView) findViewById(mInActiveViewId);
        // Only the new view is null-checked; if mInActiveViewId names no view here, the next line
        // throws.
        if (selectedView != null) {
            previousSelectedView.setSelected(false);
            selectedView.setSelected(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data reloads on every resume, so results from note screens show up without a manual
        // refresh.
        loadApplicationData();
    }

}
