/*
 * Shows one job application and carries out actions on it. onResume calls getApplicationDetail,
 * and its ApplicantDetailsAsyncTask parses the applicationdetail reply into an ApplicantDetailBean
 * plus one raw JSON field per section, then fills the header and redraws the Submission section.
 * Drawer items handled in onClick render any stored section into either the scrolling card area or
 * the swipe list, toggling visibility between the two. Popup-grid and right-drawer actions either
 * open child screens, whose results return through onActivityResult, or post requests through
 * JobApplicationTask, ProfileActivityTask and ReasonsTask, each of which branches on a title set
 * before execute. Job and status choices are fetched on first use and cached in jobsList and
 * statusList, and the same show method is called again once they arrive.
 */
package com.garledor.app.talenthirecorp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garledor.app.android.linkedin.LinkedInWebViewActivity;
import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.adapters.DocumentsAdapter;
import com.garledor.app.talenthire.adapters.InterviewAdapter;
import com.garledor.app.talenthire.adapters.JobApplicantSkypeInterviewsAdapter;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.TaskManagerAdapter;
import com.garledor.app.talenthire.beans.ApplicantBean;
import com.garledor.app.talenthire.beans.ApplicantDetailBean;
import com.garledor.app.talenthire.beans.CommentBean;
import com.garledor.app.talenthire.beans.DocumentBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.InterviewCandidate;
import com.garledor.app.talenthire.beans.InterviewQuestionsResponse;
import com.garledor.app.talenthire.beans.InterviewTaskBean;
import com.garledor.app.talenthire.beans.InterviewTemplate;
import com.garledor.app.talenthire.beans.JobBean;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.beans.JobmaTemplatesResponse;
import com.garledor.app.talenthire.beans.JobsListBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.ProfileShareBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.ResumeDocBean;
import com.garledor.app.talenthire.beans.SheduleInterviewBody;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.TaskBean;
import com.garledor.app.talenthire.beans.UpdateStatusBean;
import com.garledor.app.talenthire.beans.UserAddEditBean;
import com.garledor.app.talenthire.callback.JobMaCallback;
import com.garledor.app.talenthire.events.JobMaEvents;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks from the right-drawer entries and drawer section items through onClick, and
 * template and scheduling replies through the JobMaCallback methods near the end. Content is
 * redrawn in one of two ways: by removing everything from fragmentLayout and adding one freshly
 * inflated expandable section, or by setting a new adapter on the shared swipe list.
 */
public class JobApplicationActivity extends BaseActivity implements OnClickListener, JobMaCallback {

    /**
     * Request codes for startActivityForResult. onActivityResult compares requestCode against each
     * in turn, so they must stay distinct. COMMENTS and SCHEDULE_INTERVIEW are also reused by the
     * reply and reschedule listeners, whose results take the same branches.
     */
    private static final int COMMENTS = 3;
    private static final int SCHEDULE_INTERVIEW = 4;
    private static final int SCHEDULE_SKYPE_INTERVIEW = 101;
    /**
     * Raw sections of the latest detail reply, each assigned in its own try in
     * ApplicantDetailsAsyncTask.onPostExecute. A key missing from a reply throws before
     * assignment, so the field keeps its earlier value, or stays null before any success. The
     * section renderers show AppDict's no-info or no-records text for null.
     */
    JSONObject personalDetailsobject, employmentDetailsObject, submissionDetailsArray;
    JSONArray workExperienceArray, taskDetailsArray, documentsArray, interviewArray, certificationArray, referencesArray,
            languagesArray, competencyArray, emailActivityArray, educationDetailsArray, skillsArray, notesArray, disqualifyReasonArray,
            activityLogArray;

    AppDict appDict;
    /**
     * Id of this application, taken in setScreen from the application_id extra, either through an
     * ApplicantBean or as a plain String. It is concatenated into job_applied_id or
     * job_applied_ids for the detail, comment, note, interview, status, disqualify and remove
     * requests.
     */
    private String jobAppliedId;

    /**
     * Bean form of the latest detail reply, null until the first reply parses. Many actions read
     * getPersonalDetails() from it, so they depend on a completed load.
     */
    ApplicantDetailBean applicantBean;
    /**
     * Summary bean passed in the intent when application_id holds one. It is read only by the
     * fallback header in ApplicantDetailsAsyncTask.setDetails, when the detail reply fails to
     * parse.
     */
    ApplicantBean applicationBeanData;

    /**
     * Ids of the selected and the previously selected drawer items. setActiveSelectedView
     * deselects the view for mInActiveViewId and selects the given one, so every switch copies
     * mActiveViewId into mInActiveViewId first; without that copy the old item would stay
     * highlighted.
     */
    private int mActiveViewId, mInActiveViewId;
    ActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout mDrawerLayout;
    NavigationView navigationView;
    ImageView actionBarMenuBtn;
    ViewPager mViewPager;
    LinearLayout fragmentLayout;
    private CircularImageView imageProfile;
    private TextView btnLinkedIn, btnVideo, profileName, profilePhone, profileEmail, profileCity,
            profileStatus;
    TextView imgProfileCall, imgProfileMail;
    View contentScrollView;

    /**
     * One MATCH_PARENT by WRAP_CONTENT params object, built in setScreen. It is shared as the
     * section-root params of the activity logs, the interview list and Submission, and by their
     * rows; margins are only ever set on separately created params.
     */
    LinearLayout.LayoutParams m_w_lp;
    /**
     * Swipe list shared by Notes, Documents and Interviews; each of those renderers installs its
     * own adapter and clears the paging listeners. The list lives inside notesLayout, which the
     * drawer handlers show while hiding contentScrollView, and the reverse for card sections.
     */
    SwipeListView2 listview;
    ViewGroup notesLayout;
    TextView notesTitle;
    NotesAdapter adapter;
    /**
     * Placeholder view shown in place of swipeRefreshLayout when a list section has no entries.
     */
    View empty;
    SwipeRefreshLayout swipeRefreshLayout;
    private LayoutInflater inflater;
    TextView btnShare, btnCancel, btn_Dialog_ok;
    EditText editEmailIds, editSubject, editBody;
    TextView txt_DialogComments, txt_DialogHeader;

    /**
     * Share groups for ProfileShare. It stays empty until a detail reply carries share_group_list
     * and is then replaced on each load. It reaches ProfileShare through talentHireApp rather than
     * as an intent extra.
     */
    ProfileShareBean profileShareBean;
    JSONObject profileShareObject;
    /**
     * Status choices for the status dialog, fetched by ReasonsTask for the applicant's current
     * status id. updateStatus nulls it after a change, so the next dialog fetches the choices that
     * belong to the new status.
     */
    private List<ReasonBean> statusList;
    Spinner statusSpinner;
    ImageView leftArrow, rightArrow, leftDummy, rightDummy;
    ImageLoader imageLoader;
    TextView imageTextProfile;
    /**
     * Drawable ids for the resume and additional-attachment icons, chosen in setSubmissionDetails.
     * A value of 0 means no icon, and it also drives the "-" or "N/A" text.
     */
    int imageType, imageType1;
    /**
     * Application object that supplies the user id, company id, connectivity check and shared
     * beans. It is assigned in setScreen and read by the action handlers. Being static, it is
     * shared by every instance of this activity.
     */
    private static TalentHireApplication talentHireApp;
    /**
     * Jobs offered by the share dialog. The jobsList reply fills it and it is kept for later
     * shares. jobs_list_id is the id of the job currently selected in that dialog.
     */
    private ArrayList<JobBean> jobsList;
    private String jobs_list_id;
    LinearLayout ll_profile_call, ll_profile_mail, ll_img_profile_sms, ll_img_linedIn, ll_img_video;
    View view_profile_mail, view_profile_sms, view_linedIn, view_video, inflatedRightMenu;
    /**
     * Taken from the is_applicant_detail extra, false when the extra is absent. The bean-based
     * setPersonalDetails reads it to decide whether the status line is shown.
     */
    private boolean isApplicantDetail;
    /**
     * Labels of the status picker, built from statusList in the same order.
     */
    String[] reasonStatus;
    /**
     * Rotation settings for the menu button while the right drawer slides: the angle is
     * slideOffset times 180, and a full slide from 0 to 1 animates over 250 ms.
     */
    private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
    private final float MENU_BUTTON_ANIM_TIME = 250f;
    /**
     * Viewer titles passed to WebViewActivity when the resume or additional-attachment link is
     * opened. setSubmissionDetails sets them.
     */
    String docTitle = "", additionalTitle = "";
    /**
     * Progress-bar setting passed to every detail fetch in getApplicationDetail.
     */
    boolean showProgress = true;

    /**
     * Permission flags from the latest reply. The field starts as an empty bean, is replaced by
     * getUpdateStatus() on each load and may then be null, so readers check for null. A zero
     * scheduleInterview or updatedStatus flag hides the related menu entries.
     */
    UpdateStatusBean updateStatusPermissions = new UpdateStatusBean();
    /**
     * Offset and angle reached by the previous slide event. Each new RotateAnimation starts from
     * currentDegree and lasts in proportion to the change in offset, so successive events join
     * into one continuous turn.
     */
    float currentOffset = 0f;
    float currentDegree = 0f;
    /**
     * Backing lists for the swipe-list adapters. Each renderer clears its list before filling it,
     * so revisiting a section does not duplicate rows, and the adapter it creates is given that
     * same list object.
     */
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<>();
    ArrayList<TaskBean> taskBeanArrayList = new ArrayList<>();
    ArrayList<DocumentBean> documentBeanArrayList = new ArrayList<>();
    ArrayList<InterviewTaskBean> interviewTaskBeanArrayList = new ArrayList<>();
    /**
     * Sub-reason id picked in the disqualify dialog. showDisqualifyDialog resets it to empty on
     * every open, and submit refuses to send while it is empty.
     */
    String rejectionId = "";

    /**
     * Binds views and builds the screen without loading any data. onResume, which follows onCreate
     * on every start, issues the first detail request. profileShareBean starts empty so
     * ProfileShare receives a bean even before share_group_list arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        ButterKnife.bind(this);
        appDict = new AppDict(this);
        profileShareBean = new ProfileShareBean();
        setScreen();
    }

    /**
     * Toggles the start drawer after closing the end drawer if it is open, so this method does not
     * leave both drawers open.
     */
    public void leftMenuClicked() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END | GravityCompat.END)) {
            mDrawerLayout.closeDrawer(Gravity.END | GravityCompat.END);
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

    @Override
    public void onClick(View v) {
        // Routes clicks from drawer items and right-drawer entries by view id. A section case
        // closes the drawers, renders from the stored reply, moves the highlight by copying
        // mActiveViewId to mInActiveViewId and calling setActiveSelectedView, then shows either
        // the card area or the list area. Action cases close the right drawer and, in most cases,
        // check connectivity before opening a dialog or sending a request.
        switch (v.getId()) {
            case R.id.itemActivities:
                mDrawerLayout.closeDrawers();
                // Renders from activityLogArray as held since the last load. No request is made,
                // so the content is only as recent as that load.
                setActivityLog("Activities");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemActivities;
                setActiveSelectedView(R.id.itemActivities);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
            case R.id.txt_popup_Job_share:
                // Job sharing may need a network request for the job list, which is why
                // connectivity is checked before showJobShare.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);

                if (talentHireApp.checkInternet()) {
                    showJobShare(this, "JobShare");
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }

                break;
            case R.id.txt_popup_Profile:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {

                    // A new empty resume list is set on the shared bean before each visit, so
                    // ProfileShare starts without resume entries left over from an earlier visit.
                    ArrayList<ResumeDocBean> resumeDocBeanArrayList = new ArrayList<>();

                    profileShareBean.setResumeDocBeanArrayList(resumeDocBeanArrayList);

                    Intent intent = new Intent(this, ProfileShare.class);
                    // Reads the applicant id from applicantBean, so this entry needs a completed
                    // detail load; before one, applicantBean is null.
                    intent.putExtra("applicantID", applicantBean.getPersonalDetails().getApplicantid());
                    talentHireApp.setProfileShareBean(profileShareBean);
                    startActivity(intent);
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }

                break;
            case R.id.txt_popup_SendMail:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    showEmailShare(this);
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                break;
            case R.id.txt_popup_addComments:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);

                // A new comment sends parent_id "0", while onReplyClickListener sends the tapped
                // comment's parent id. The result comes back under COMMENTS in onActivityResult
                // with the updated list.
                Intent intentComments = new Intent(this, AddCommentsActivity.class);
                intentComments.putExtra("userid", talentHireApp.getUserId_2());
                intentComments.putExtra("job_applied_id", "" + jobAppliedId);
                intentComments.putExtra("parent_id", "0");
                if (talentHireApp.checkInternet()) {
                    startActivityForResult(intentComments, COMMENTS);
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }

                break;
            case R.id.txt_popup_add_note:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // Opened without a result code. onResume refetches the detail on return, which
                // brings the new note into notesArray.
                Intent intent = new Intent(this, ApplicantProfileAddNoteActivity.class);
                intent.putExtra("id", jobAppliedId);
                intent.putExtra("note_for", applicantBean.getPersonalDetails().getFullName());
                intent.putExtra("type", "add");
                intent.putExtra("activity", "JobApplication");
                startActivity(intent);

                break;
            case R.id.txt_popup_disqualify:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    // The reasons come from the disqualify_reason_list array of the last load, not
                    // from a fresh request.
                    showDisqualifyDialog(this, disqualifyReasonArray, "Disqualify");
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                break;
            case R.id.txt_popup_e_interview:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // JobMaEvents is built with this activity, which implements JobMaCallback. The
                // template reply reaches onJobmaTemplatesReceived, and that method opens the
                // picker.
                new JobMaEvents(this).jobmaTemplates();
                break;
            case R.id.txt_popup_remove:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    // Status 0 is the confirm form with Yes and No. The Remove reply later calls
                    // the same method with status 1 to show the server's message.
                    showRemoveFromJobDialog("Are you sure?", 0);
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                break;

            case R.id.txt_popup_schduleIntrw:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                Intent intentSchedule = new Intent(this, ScheduleInterviewActivity.class);
                intentSchedule.putExtra("userid", talentHireApp.getUserId_2());
                intentSchedule.putExtra("job_applied_id", "" + jobAppliedId);
                // jobPosting is forwarded from this activity's own intent. When the caller left it
                // out, ApplicantDetailsAsyncTask has already copied it in from the reply.
                intentSchedule.putExtra("jobPosting", getIntent().getSerializableExtra("jobPosting"));
                intentSchedule.putExtra("applicantDetails", applicantBean.getPersonalDetails());
                if (talentHireApp.checkInternet()) {
                    startActivityForResult(intentSchedule, SCHEDULE_INTERVIEW);
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }

                break;

            case R.id.txt_popup_skype_interview:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // The scheduling screen receives personal and submission details from
                // applicantBean. On return, the SCHEDULE_SKYPE_INTERVIEW branch of
                // onActivityResult only triggers a refetch.
                Intent intentSkype = new Intent(this, ScheduleSkypeInterviewActivity.class);
                intentSkype.putExtra("applicantDetails", applicantBean.getPersonalDetails());
                intentSkype.putExtra("submissionDetails", applicantBean.getSubmissionDetails());
                intentSkype.putExtra("jobPosting", getIntent().getSerializableExtra("jobPosting"));
                startActivityForResult(intentSkype, SCHEDULE_SKYPE_INTERVIEW);
                break;

            case R.id.txt_popup_updateStatus:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    // showStatusUpdates either opens the picker from cached choices or fetches the
                    // choices first.
                    showStatusUpdates(this, "Status Update");
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                break;

            case R.id.itemNotes:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemNotes;
                setActiveSelectedView(R.id.itemNotes);
                // The same notesTitle view heads Notes, Documents and Interviews, so each list
                // case sets its own text.
                notesTitle.setText("Notes");
                setActiveSelectedView(mActiveViewId);
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                // setNotes throws JSONException for a malformed entry, and the exception is
                // printed here. Because the adapter is set only after the loop, the list keeps
                // whatever adapter it had before.
                try {
                    setNotes(notesArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.itemPersonal:
                mDrawerLayout.closeDrawers();
                // personalDetailsobject is the raw personal_details object. It is separate from
                // the PersonalDetailsBean that fills the header.
                setPersonalDetails(personalDetailsobject, "Personal Details");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemPersonal;
                setActiveSelectedView(R.id.itemPersonal);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
            case R.id.itemEmployer:
                mDrawerLayout.closeDrawers();
                // Draws the raw employer_details object stored by the last load.
                setEmploymentDetails(employmentDetailsObject, "Employment");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemEmployer;
                setActiveSelectedView(R.id.itemEmployer);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
            case R.id.itemDocuments:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemDocuments;
                setActiveSelectedView(R.id.itemDocuments);
                notesTitle.setText("Documents");
                setActiveSelectedView(mActiveViewId);
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                // setDocuments throws on an entry without document_title or attachment_url, and
                // the previous adapter then stays on the list.
                try {
                    setDocuments(documentsArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.itemEmailActivities:
                mDrawerLayout.closeDrawers();
                // Reads emailActivityArray from the last load. The title passed here also decides,
                // inside setEmailActivityLog, whether creators are appended.
                setEmailActivityLog("Email Activities");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemEmailActivities;
                setActiveSelectedView(R.id.itemEmailActivities);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
            case R.id.itemInterviews:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemInterviews;
                setActiveSelectedView(R.id.itemInterviews);
                notesTitle.setText("Interviews");
                setActiveSelectedView(mActiveViewId);
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                // Interview rows come from the raw interview array. The bean list set in
                // onActivityResult is drawn by setInterviewTask instead.
                try {
                    setInterviewDetails(interviewArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.itemCertifications:
                mDrawerLayout.closeDrawers();
                // Certifications are drawn as cards in the scroll area from certificationArray.
                setCertificationDetails(certificationArray, "Certifications");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemCertifications;
                setActiveSelectedView(R.id.itemCertifications);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
            case R.id.itemRefrences:
                mDrawerLayout.closeDrawers();
                // References are drawn as cards from referencesArray of the last load.
                setReferenceDetails(referencesArray, "References");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemRefrences;
                setActiveSelectedView(R.id.itemRefrences);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
            case R.id.itemLanguages:
                mDrawerLayout.closeDrawers();
                // Languages are drawn as cards from languagesArray.
                setLanguageDetails(languagesArray, "Languages");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemLanguages;
                setActiveSelectedView(R.id.itemLanguages);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;

            case R.id.itemTaskManager:
                mDrawerLayout.closeDrawers();
                // Tasks are drawn as cards in the scroll area, unlike Notes and Documents, which
                // go in the swipe list.
                setTaskDetails(taskDetailsArray, "Tasks");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemTaskManager;
                setActiveSelectedView(R.id.itemTaskManager);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;

            case R.id.itemEducation:
                mDrawerLayout.closeDrawers();
                // Education entries are drawn as cards from educationDetailsArray.
                setEducationDetails(educationDetailsArray, "Education Details");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemEducation;
                setActiveSelectedView(R.id.itemEducation);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;

            case R.id.itemWorkExperience:
                mDrawerLayout.closeDrawers();
                // Work experience is drawn as cards from workExperienceArray.
                setWorkExperienceDetails(workExperienceArray, "Work Experience");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemWorkExperience;
                setActiveSelectedView(R.id.itemWorkExperience);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
            case R.id.itemCompetency:
                mDrawerLayout.closeDrawers();
                // Competencies are drawn as cards from competencyArray.
                setCompetencyDetails(competencyArray, "Competency");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemCompetency;
                setActiveSelectedView(R.id.itemCompetency);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
            case R.id.itemSkypeInterviews:
                mDrawerLayout.closeDrawers();
                // Reads interviews held by talentHireApp rather than the detail reply, so this
                // section shows whatever the application object holds.
                setSkypeInterviews("Skype Interviews");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemSkypeInterviews;
                setActiveSelectedView(R.id.itemSkypeInterviews);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                break;
            case R.id.itemSubmission:
                mDrawerLayout.closeDrawers();
                // Submission is also the section shown at start and after every detail load, so
                // choosing it redraws the same content.
                setSubmissionDetails(submissionDetailsArray, "Submission");
                mInActiveViewId = mActiveViewId;
                mActiveViewId = R.id.itemSubmission;
                setActiveSelectedView(R.id.itemSubmission);

                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Two-phase removal dialog. With status 0 it asks for confirmation, and Yes sends the remove
     * request. With status 1 it shows the server's reply with a single OK, which opens
     * JobPostingActivity with FLAG_ACTIVITY_CLEAR_TOP (clearing activities above an existing
     * instance) and finishes this one.
     */
    private void showRemoveFromJobDialog(String msg, final int status) {
        final CustomizedDialog dialog = new CustomizedDialog(this, R.layout.popup_remove_job);
        TextView okBtn = (TextView) dialog.findViewById(R.id.btn_Dialog_ok);
        TextView CancelBtn = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView txt = (TextView) dialog.findViewById(R.id.text);

        okBtn.setText("Yes");
        CancelBtn.setText("No");
        txt.setText(msg);

        // Status 1 turns the dialog into a message box: No is hidden and Yes becomes OK.
        if (status == 1) {
            CancelBtn.setVisibility(View.GONE);
            okBtn.setText("OK");

        }
        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1) {
                    Intent intent = new Intent(JobApplicationActivity.this, JobPostingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // job_applied_ids is the key the remove request uses; this screen sends only
                    // its own single id under it.
                    String url = appDict.REMOVE_FROM_JOB;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_id", talentHireApp.getUserId_2());
                    map.put("company_id", talentHireApp.getCompanyId());
                    map.put("job_applied_ids", jobAppliedId);

                    JobApplicationTask dash = new JobApplicationTask(JobApplicationActivity.this, url, map, null);
                    // The title selects the Remove branch of JobApplicationTask.onPostExecute,
                    // which calls back into this method with status 1.
                    dash.setTitle("Remove");
                    dash.execute();

                    // The dialog is dismissed only in this branch; in the status-1 branch the
                    // activity finishes instead.
                    dialog.dismiss();
                }

            }
        });

        CancelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Reuses the profile-share layout as a compose box. The recipient field and its label are
     * hidden, only subject and body are read, and the request names the applicant by id.
     */
    private void showEmailShare(JobApplicationActivity context) {
        final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.profile_share_alert);
        dialog.show();
        btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView txt_email = (TextView) dialog.findViewById(R.id.label_emailid);
        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_DialogHeader);

        editEmailIds = (EditText) dialog.findViewById(R.id.txt_emailds);
        editSubject = (EditText) dialog.findViewById(R.id.txt_subject);
        editBody = (EditText) dialog.findViewById(R.id.txt_body);

        btnShare = (TextView) dialog.findViewById(R.id.btn_save);

        btnShare.setText("Send");
        txt_header.setText("Send Email");

        editEmailIds.setVisibility(View.GONE);
        txt_email.setVisibility(View.GONE);

        btnCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject must be non-blank after trimming; otherwise an inline error is set
                // and the dialog stays open. The body may be empty. Both are sent untrimmed.
                if (!editSubject.getText().toString().trim().equals("")) {
                    shareEmail(editSubject.getText().toString(), editBody.getText().toString());
                    dialog.dismiss();
                } else {
                    editSubject.setError("Enter Subject for mail");
                }
            }
        });
    }

    /**
     * Posts subject and body for this applicant's id. The shareMail branch treats status 1 as
     * success and any other integer as failure; a reply without status only prints the exception.
     */
    public void shareEmail(String subject, String body) {
        String url = appDict.JOB_SEND_EMAIL;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("applicant_id", "" + applicantBean.getPersonalDetails().getApplicantid());
        map.put("subject", subject);
        map.put("body", body);

        JobApplicationTask dash = new JobApplicationTask(JobApplicationActivity.this, url, map, null);
        dash.setTitle("shareMail");
        dash.execute();

    }

    /**
     * Two-step lazy load. With jobs cached, it builds title labels in list order, so picker
     * position i matches jobsList[i]. Otherwise getJobsList requests them, and the jobsList reply
     * calls this method again. The title passed in labels both the dialog and its submit button.
     */
    public void showJobShare(Context context, final String title) {
        if (jobsList != null && jobsList.size() > 0) {
            String[] jobs = new String[jobsList.size()];
            for (int i = 0; i < jobsList.size(); i++) {
                jobs[i] = jobsList.get(i).getJob_title();
            }
            displayJobShare(context, jobs, title);
        } else {
            getJobsList();
        }
    }

    public void displayJobShare(Context context, String[] options, final String title) {
        // Reuses the disqualify layout: the comment views are hidden, the reason spinner holds job
        // titles, and the submit button carries the title.
        final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_disqualify);
        TextView comments = (TextView) dialog.findViewById(R.id.txt_comments);
        TextView txt_comments = (TextView) dialog.findViewById(R.id.label_comments);
        comments.setVisibility(View.GONE);
        txt_comments.setVisibility(View.GONE);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_disqualify);
        TextView content = (TextView) dialog.findViewById(R.id.txt_rejection);
        content.setText("Select a Job from the list to Share");
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spiner_reason);
        ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, options);
        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinner.setAdapter(locationAdapter);
        textView.setText(title);

        TextView txt_cancel = (TextView) dialog.findViewById(R.id.btn_disqualifycancel);
        txt_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView btn_submit = (TextView) dialog.findViewById(R.id.btn_disqualify);
        btn_submit.setText(title);
        // A Spinner reports its initial selection, position 0, once it is laid out. So
        // jobs_list_id normally holds the first job's id before the user picks one.
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes jobsList directly because the options were built from it in the
                // same order.
                jobs_list_id = jobsList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the id stored by the selection listener, then closes the dialog without
                // waiting for the reply.
                shareJob();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Two chained spinners. The upper one lists reasons from the JSON array passed in as
     * statusList, which shadows the field of that name. Picking a reason loads its sub_section
     * into the lower spinner, and picking a sub-reason sets rejectionId. Submit needs both a
     * sub-reason and a comment, then sends the disqualify request.
     */
    public void showDisqualifyDialog(Context context, final JSONArray statusList, final String title) {
        final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_disqualify);
        final TextView comments = (TextView) dialog.findViewById(R.id.txt_comments);
        TextView txt_comments = (TextView) dialog.findViewById(R.id.label_comments);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_disqualify);
        TextView txt_rejection = (TextView) dialog.findViewById(R.id.txt_rejection);
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spiner_reason);
        final Spinner spinner1 = (Spinner) dialog.findViewById(R.id.spiner_disqualify);
        // The second spinner is made visible here; the job-share and status dialogs that use the
        // same layout do not touch it.
        spinner1.setVisibility(View.VISIBLE);
        textView.setText(title);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.btn_disqualifycancel);
        txt_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView btn_submit = (TextView) dialog.findViewById(R.id.btn_disqualify);
        btn_submit.setText(title);
        // Reset so that a reason picked in an earlier dialog cannot be submitted from this one.
        rejectionId = "";

        ArrayList<UserAddEditBean> disqualifyList = new ArrayList<>();
        final ArrayList<UserAddEditBean> subQualifyList = new ArrayList<>();

        try {
            // Each reason needs id and name. A missing key or a null array throws, the catch
            // prints it, and the upper spinner is left without an adapter because setAdapter comes
            // after the loop.
            for (int i = 0; i < statusList.length(); i++) {
                JSONObject obj = new JSONObject();
                obj = statusList.getJSONObject(i);

                UserAddEditBean bean = new UserAddEditBean();
                bean.setId(obj.getString("id"));
                bean.setName(obj.getString("name"));
                disqualifyList.add(bean);

            }
            SubmissionSpinnerAdapter adapter = new SubmissionSpinnerAdapter(this, android.R.layout.simple_expandable_list_item_1,
                    disqualifyList, SubmissionSpinnerAdapter.DataModelToUse.UserAddEditBean);
            spinner1.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        spinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    JSONObject obj = new JSONObject();
                    // Spinner position p reads reason p − 1; for example, position 2 reads array
                    // index 1. If that read throws, the catch leaves the lower spinner as it was.
                    JSONArray array = statusList.getJSONObject(position - 1).getJSONArray("sub_section");
                    // The list is cleared and refilled in place because the sub-reason listener
                    // holds this same final list. A new adapter is then set over it.
                    subQualifyList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        obj = new JSONObject();
                        obj = array.getJSONObject(i);

                        UserAddEditBean bean = new UserAddEditBean();
                        bean.setId(obj.getString("id"));
                        bean.setName(obj.getString("name"));
                        subQualifyList.add(bean);
                    }
                    SubmissionSpinnerAdapter adapter = new SubmissionSpinnerAdapter(JobApplicationActivity.this,
                            android.R.layout.simple_expandable_list_item_1, subQualifyList,
                            SubmissionSpinnerAdapter.DataModelToUse.UserAddEditBean);
                    spinner.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The lower spinner starts with an adapter over the still-empty sub-reason list until a
        // reason is chosen.
        SubmissionSpinnerAdapter locationAdapter = new SubmissionSpinnerAdapter(this, android.R.layout.simple_expandable_list_item_1,
                subQualifyList, SubmissionSpinnerAdapter.DataModelToUse.UserAddEditBean);
        spinner.setAdapter(locationAdapter);

        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Same one-step offset: sub-reason position 1 gives subQualifyList[0]. A
                    // lookup that throws is printed and leaves rejectionId as it was.
                    rejectionId = subQualifyList.get(position - 1).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returning keeps the dialog open so the user can still pick a sub-reason.
                if (rejectionId.equals("")) {
                    appDict.showAlert(JobApplicationActivity.this, "Talenthire", "Please select the details");
                    return;
                } else {
                    if (comments.getText().toString().equals("")) {
                        comments.setError("Please Enter Comments");
                    } else {

                        // The Disqualify branch of JobApplicationTask shows the reply's
                        // disqualify.msg and then refetches the detail.
                        String url = appDict.MAKE_SUBMISSION_DISQUALIFY;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", talentHireApp.getUserId_2());
                        map.put("company_id", talentHireApp.getCompanyId());
                        map.put("job_applied_ids", jobAppliedId);
                        map.put("rejection_id", rejectionId);
                        map.put("rejection_comments", comments.getText().toString());

                        JobApplicationTask dash = new JobApplicationTask(JobApplicationActivity.this, url, map, null);
                        dash.setTitle("Disqualify");
                        dash.execute();
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Requests the company's job list for sharing. The jobsList branch stores it in jobsList and
     * reopens the picker through showJobShare.
     */
    public void getJobsList() {
        String url = appDict.JOB_LIST_URL;

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());

        JobApplicationTask dash = new JobApplicationTask(JobApplicationActivity.this, url, map, null);
        dash.setTitle("jobsList");
        dash.execute();

    }

    public void shareJob() {
        // The jobShare branch reads jobshare.status from the reply, where 1 means shared.
        String url = appDict.JOB_SHARE_URL;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        // The applicant id comes from the loaded detail, so it is there however the screen was
        // opened.
        map.put("applicant_id", "" + applicantBean.getPersonalDetails().getApplicantid());
        // jobs_list_id is the selection stored by the picker's listener.
        map.put("jobs_list_id", "" + jobs_list_id);

        JobApplicationTask dash = new JobApplicationTask(JobApplicationActivity.this, url, map, null);
        dash.setTitle("jobShare");
        dash.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled child screen changes nothing. mInActiveViewId
        // takes the current id first, so the highlight call at the end moves from that item to
        // whatever mActiveViewId ends up as.
        if (resultCode == Activity.RESULT_OK) {
            mInActiveViewId = mActiveViewId;
            if (requestCode == COMMENTS) {
                @SuppressWarnings("unchecked")
                ArrayList<CommentBean> commentsList = (ArrayList<CommentBean>) data.getSerializableExtra("comentsUpdate");
                if (commentsList != null) {
                    applicantBean.setComments(commentsList);
                    setComments(applicantBean.getComments(), "Comment Details");
                    mActiveViewId = R.id.itemComments;
                }
            } else if (requestCode == SCHEDULE_INTERVIEW) {
                // The scheduling screen returns a JSON string whose scheduleinterview object Gson
                // maps onto ScheduleInterview. Its tasks and the new status are shown right away.
                String arrayData = data.getStringExtra("data");
                try {
                    JSONObject jObj = new JSONObject(arrayData);
                    ScheduleInterviewActivity.ScheduleInterview interview = new Gson().fromJson(
                            jObj.getJSONObject("scheduleinterview").toString(),
                            ScheduleInterviewActivity.ScheduleInterview.class);
                    if (interview != null) {
                        applicantBean.setInterviewTask(interview.getInterviewTask());
                        setInterviewTask(applicantBean.getInterviewTask(), "Interview Details");
                        profileStatus.setText("Status : " + interview.getProfileStatus());
                        mActiveViewId = R.id.itemInterviews;
                    }

                    // The refetch runs even when interview is null, but a parse error earlier in
                    // the try skips it.
                    getApplicationDetail();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == SCHEDULE_SKYPE_INTERVIEW) {
                // No data is read from this result; a refetch brings the new interview in.
                getApplicationDetail();
            }
            // When no branch changed mActiveViewId, the old and new ids are equal: the view is
            // deselected and then selected, so the same item stays highlighted.
            setActiveSelectedView(mActiveViewId);
        }
    }

    /**
     * Highlights the view with the given id and unhighlights the view for mInActiveViewId. Nothing
     * changes when the new id has no view. Because deselection comes before selection, passing the
     * same id for both leaves that view selected.
     */
    public void setActiveSelectedView(int viewId) {
        TextView newView = (TextView) findViewById(viewId);
        TextView inActiveView = (TextView) findViewById(mInActiveViewId);
        if (newView != null) {
            inActiveView.setSelected(false);
            newView.setSelected(true);
        }
    }

    /**
     * Draws personal_details as one bordered card. Keys are read in a fixed order into a
     * LinkedHashMap, so rows keep insertion order. A missing key throws, and the card then shows
     * only the rows added before it. A null or empty object gets AppDict's no-info text.
     */
    public void setPersonalDetails(JSONObject expObj, String title) {

        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        // The body view is stored as the tag of both the expand image and the title, so a click
        // handler on either can reach the body it controls.
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (expObj != null) {
            if (expObj.length() > 0) {
                LinkedHashMap<String, String> contentMap = new LinkedHashMap<>();

                try {
                    contentMap.put("Email", expObj.getString("email"));
                    contentMap.put("Phone No", expObj.getString("phone_number"));
                    contentMap.put("Work Authorization", expObj.getString("work_authorization"));
                    contentMap.put("city", expObj.getString("city"));
                    contentMap.put("state", expObj.getString("state"));
                    contentMap.put("country", expObj.getString("country"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LinearLayout rowContent = new LinearLayout(this);
                rowContent.setOrientation(LinearLayout.VERTICAL);
                rowContent.setBackgroundResource(R.drawable.rectangle_border);

                // AppDict.addRowsData turns the map entries into rows inside rowContent, in map
                // order.
                appDict.addRowsData(inflater, rowContent, contentMap);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // margin_normal is read in pixels and cast to int, so 16.5 becomes 16. This single
                // card gets that margin on all four sides.
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                params.setMargins(margin, margin, margin, margin);
                contentView.addView(rowContent, params);
                fragmentLayout.addView(mainView);
            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Draws a comment list. Each top-level comment gets a row with a reply button, followed by its
     * sub-comments indented and without one. The last visible row has its background cleared. An
     * empty or null list shows "No Comments".
     */
    private void setComments(List<CommentBean> commentList, String title) {
        fragmentLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.layout_expandable, null);
        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);

        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (commentList != null && commentList.size() > 0) {
            for (int i = 0; i < commentList.size(); i++) {
                CommentBean comment = commentList.get(i);
                View view = inflater.inflate(R.layout.layout_profile_comment, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Clears the background of the last top-level comment only when it has no replies;
                // otherwise the last reply's row clears it in the inner loop.
                if (i == (commentList.size() - 1) && comment.getSubComments().size() == 0) {
                    view.setBackgroundResource(0);
                }

                TextView commentDetail = (TextView) view.findViewById(R.id.comment_text);
                TextView commentAuthor = (TextView) view.findViewById(R.id.comment_author);
                TextView commentTime = (TextView) view.findViewById(R.id.comment_time);
                ImageView imgProfile = (ImageView) view.findViewById(R.id.comment_profileImage);
                View replyView = view.findViewById(R.id.comment_reply);

                commentDetail.setText(comment.getDescription());
                commentAuthor.setText("-" + comment.getName());
                commentTime.setText(comment.getCreated());
                // The reply button carries the comment's parent id as its tag, and
                // onReplyClickListener sends it as parent_id.
                replyView.setTag(comment.getParentId());
                replyView.setOnClickListener(onReplyClickListener);
                // Profile paths are relative and get IMAGE_URL prefixed. The author name is passed
                // to the loader as well.
                imageLoader.DisplayImage(appDict.IMAGE_URL + comment.getProfileImage(), imgProfile, comment.getName());
                contentView.addView(view);

                if (comment.getSubComments() != null && comment.getSubComments().size() > 0) {
                    for (int j = 0; j < comment.getSubComments().size(); j++) {
                        CommentBean sub_comment = comment.getSubComments().get(j);
                        View subView = inflater.inflate(R.layout.layout_profile_comment, null);
                        subView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // Left padding is dpToPx(6) plus 40; for example, if dpToPx(6) returns 12,
                        // the left padding is 52 px, which indents replies under their parent. The
                        // other sides get dpToPx(6).
                        subView.setPadding((appDict.dpToPx(6) + 40), appDict.dpToPx(6), appDict.dpToPx(6), appDict.dpToPx(6));
                        // Only the final reply of the final comment clears its background,
                        // matching the rule for top-level rows.
                        if (j == (comment.getSubComments().size() - 1) && i == (commentList.size() - 1)) {
                            subView.setBackgroundResource(0);
                        }

                        TextView subcommentDetail = (TextView) subView.findViewById(R.id.comment_text);
                        TextView subcommentAuthor = (TextView) subView.findViewById(R.id.comment_author);
                        ImageView subimgProfile = (ImageView) subView.findViewById(R.id.comment_profileImage);
                        TextView subcommentTime = (TextView) subView.findViewById(R.id.comment_time);
                        View subReplyView = subView.findViewById(R.id.comment_reply);

                        subcommentDetail.setText(sub_comment.getDescription());
                        subcommentAuthor.setText("-" + sub_comment.getName());
                        subcommentTime.setText(sub_comment.getCreated());
                        subReplyView.setVisibility(View.GONE);

                        imageLoader.DisplayImage(appDict.IMAGE_URL + sub_comment.getProfileImage(), subimgProfile, sub_comment.getName());

                        contentView.addView(subView);
                    }
                }
            }
        } else {
            contentView.addView(appDict.getTextView("No Comments"));
        }
        fragmentLayout.addView(mainView);
    }

    /**
     * Builds note rows from the raw notes array into notesBeanArrayList and shows them in the
     * swipe list. The right swipe area is half the screen width, for example 540 px on a
     * 1080-px-wide display. A null or empty array shows the empty view.
     */
    private void setNotes(JSONArray notes) throws JSONException {
        notesBeanArrayList.clear();

        if (notes != null && notes.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            for (int i = 0; i < notes.length(); i++) {
                JSONObject noteObj = notes.getJSONObject(i);
                NotesBean notesBean = new NotesBean();
                notesBean.setId(noteObj.getString("id"));
                // Note text and action are joined into one field; for example, "Call back" and
                // "Phone" give "Call back\nAction - Phone".
                notesBean.setComments(noteObj.getString("note") + "\nAction - " + noteObj.getString("action"));
                notesBean.setCreated(noteObj.getString("created_at"));
                // The leading dash matches the "-" shown before comment authors.
                notesBean.setFullName("-" + noteObj.getString("created_by"));
                notesBean.setProfileImagePath(noteObj.getString("profile_image"));
                notesBeanArrayList.add(notesBean);
            }

            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            listview.setRightViewWidth(displaymetrics.widthPixels / 2);

            // The width is read back from the list after being set, so the adapter and the list
            // agree on the swipe width.
            adapter = new NotesAdapter(this, listview.getRightViewWidth(), notesBeanArrayList, rightLayoutClickListener);
            // Paging listeners are cleared because the whole array is shown at once; a listener
            // left by another section would otherwise stay attached.
            listview.setOnLoadMoreListener(null);
            listview.setOnScrollListener(null);
            adapter.IsTag(false);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps each entry's title and attachment URL into documentBeanArrayList. Unlike notes and
     * interviews, the adapter gets 0 as its right-view width, and the list's width is not reset.
     * Null or empty shows the empty view.
     */
    private void setDocuments(JSONArray documents) throws JSONException {
        documentBeanArrayList.clear();

        if (documents != null && documents.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            for (int i = 0; i < documents.length(); i++) {
                JSONObject documentObj = documents.getJSONObject(i);
                DocumentBean documentBean = new DocumentBean();
                documentBean.setDocumentTitle(documentObj.getString("document_title"));
                documentBean.setAttachmentUrl(documentObj.getString("attachment_url"));
                documentBeanArrayList.add(documentBean);
            }

            // This local adapter shadows the adapter field, which keeps the last notes adapter.
            DocumentsAdapter adapter = new DocumentsAdapter(this, 0, documentBeanArrayList, docrightLayoutClickListener);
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
     * Shared by every Reschedule button drawn in setInterviewTask. Each button's tag is its
     * interview id, and the edited result returns through SCHEDULE_INTERVIEW.
     */
    OnClickListener reScheduleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(JobApplicationActivity.this, ScheduleInterviewActivity.class);
            intent.putExtra("userid", talentHireApp.getUserId_2());
            intent.putExtra("job_applied_id", "" + jobAppliedId);
            intent.putExtra("interview_id", "" + v.getTag());
            intent.putExtra("applicantDetails", applicantBean.getPersonalDetails());
            intent.putExtra("jobPosting", getIntent().getSerializableExtra("jobPosting"));
            if (talentHireApp.checkInternet()) {
                startActivityForResult(intent, SCHEDULE_INTERVIEW);
            } else {
                appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
            }
        }
    };

    /**
     * Opens the comment screen as a reply. The tapped button's tag is the parent id set in
     * setComments, and the result returns through COMMENTS with the full updated list.
     */
    OnClickListener onReplyClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(JobApplicationActivity.this, AddCommentsActivity.class);
            intent.putExtra("userid", talentHireApp.getUserId_2());
            intent.putExtra("job_applied_id", "" + jobAppliedId);
            intent.putExtra("parent_id", "" + v.getTag());
            if (talentHireApp.checkInternet()) {
                startActivityForResult(intent, COMMENTS);
            } else {
                appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
            }

        }
    };

    /**
     * Handles the swipe buttons of a note row: option 1 opens the note editor and option 2 deletes
     * the note. The row is slid shut first.
     */
    NotesAdapter.IOnItemRightClickListener rightLayoutClickListener = new NotesAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, int position, final String id, final String value) {
            // The button's grandparent is the row passed to hiddenRight, so the row layout must
            // keep that nesting depth.
            listview.hiddenRight((View) v.getParent().getParent());
            switch (v.getId()) {
                case R.id.img_option1:
                    Intent intent = new Intent(JobApplicationActivity.this, ApplicantProfileAddNoteActivity.class);

                    try {

                        // The list bean has no action, notify or reference fields, so these are
                        // looked up in the raw notesArray by note id. Without a match, the editor
                        // opens with ids and name only. A missing key in the matched entry throws,
                        // and the catch then skips startActivity.
                        for (int i = 0; i < notesArray.length(); i++) {
                            JSONObject obj = notesArray.getJSONObject(i);
                            if (obj.getString("id").equals(id)) {

                                intent.putExtra("actionId", obj.getString("action_id"));
                                intent.putExtra("actionName", obj.getString("action"));
                                intent.putExtra("note", obj.getString("note"));
                                intent.putExtra("notifyUsers", obj.getString("notify_users"));
                                intent.putExtra("reference", obj.getString("reference"));
                            }
                        }
                        intent.putExtra("id", "" + jobAppliedId);
                        intent.putExtra("noteid", id);
                        intent.putExtra("note_for", applicantBean.getPersonalDetails().getFullName());
                        intent.putExtra("type", "edit");
                        intent.putExtra("activity", "JobApplication");

                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case R.id.img_option2:
                    // Deletes by note id with note_type "submission". The deleteNote branch shows
                    // the reply message and rebuilds the screen.
                    String url = appDict.DELETE_SUBMISSION_NOTE;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_id", talentHireApp.getUserId_2());
                    map.put("company_id", talentHireApp.getCompanyId());
                    map.put("note_id", id);
                    map.put("note_type", "submission");
                    JobApplicationTask login = new JobApplicationTask(JobApplicationActivity.this, url, map, null);
                    login.setTitle("deleteNote");
                    login.execute();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Document rows have only a delete button handled here, and tapping it shows a toast without
     * sending any request.
     */
    DocumentsAdapter.IOnItemRightClickListener docrightLayoutClickListener = new DocumentsAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, int position) {
            listview.hiddenRight((View) v.getParent().getParent());
            switch (v.getId()) {

                case R.id.img_delete:
                    Toast.makeText(JobApplicationActivity.this, "You clicked on Delete ", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The delete and edit buttons on task rows show toasts only; no request is sent.
     */
    TaskManagerAdapter.IOnItemRightClickListener taskrightLayoutClickListener = new TaskManagerAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, int position) {
            listview.hiddenRight((View) v.getParent().getParent());
            switch (v.getId()) {

                case R.id.img_delete:
                    Toast.makeText(JobApplicationActivity.this, "You clicked on Delete ", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.img_edit:
                    Toast.makeText(JobApplicationActivity.this, "You clicked on Edit", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles an interview row's swipe buttons. Option 1 reopens the scheduling screen for that
     * interview id; option 2 calls cancelInterview directly, with no confirmation dialog.
     */
    InterviewAdapter.IOnItemRightClickListener interviewrightLayoutClickListener = new InterviewAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, int position, final String interviewId) {

            listview.hiddenRight((View) v.getParent().getParent());
            switch (v.getId()) {

                case R.id.img_option1:

                    Intent intent = new Intent(JobApplicationActivity.this, ScheduleInterviewActivity.class);
                    intent.putExtra("userid", talentHireApp.getUserId_2());
                    intent.putExtra("job_applied_id", "" + jobAppliedId);
                    intent.putExtra("interview_id", interviewId);
                    intent.putExtra("applicantDetails", applicantBean.getPersonalDetails());
                    intent.putExtra("jobPosting", getIntent().getSerializableExtra("jobPosting"));
                    if (talentHireApp.checkInternet()) {
                        startActivityForResult(intent, SCHEDULE_INTERVIEW);
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                    }

                    break;
                case R.id.img_option2:
                    cancelInterview(interviewId);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds interview rows from the raw interview array. Each entry needs inerview_line, id,
     * editable and is_skype_interview. A missing key throws out of the method, so the list keeps
     * its previous adapter. Null or empty shows the empty view.
     */
    private void setInterviewDetails(JSONArray interviewArray) throws JSONException {
        interviewTaskBeanArrayList.clear();
        if (interviewArray != null && interviewArray.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            for (int i = 0; i < interviewArray.length(); i++) {

                JSONObject interviewObj = interviewArray.getJSONObject(i);
                InterviewTaskBean interviewDetail = new InterviewTaskBean();

                interviewDetail.setInterviewLine(interviewObj.getString("inerview_line"));
                interviewDetail.setInterviewId(interviewObj.getString("id"));
                // editable is read as an int; org.json's getInt also accepts a numeric string such
                // as "1".
                interviewDetail.setEditable(interviewObj.getInt("editable"));
                interviewDetail.setIsSkypeInterview(interviewObj.getString("is_skype_interview"));
                interviewTaskBeanArrayList.add(interviewDetail);
            }

            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            listview.setRightViewWidth(displaymetrics.widthPixels / 2);

            InterviewAdapter adapter = new InterviewAdapter(this, listview.getRightViewWidth(),
                    interviewTaskBeanArrayList, interviewrightLayoutClickListener);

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
     * Builds TaskBean rows for the swipe list. Every row gets edit permission 1, whatever the
     * reply says. Null or empty shows the empty view.
     */
    private void setTaskManager(JSONArray taskArray) throws JSONException {
        taskBeanArrayList.clear();
        if (taskArray != null && taskArray.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            for (int i = 0; i < taskArray.length(); i++) {

                JSONObject taskobj = taskArray.getJSONObject(i);
                TaskBean taskDetail = new TaskBean();
                taskDetail.setTitle(taskobj.getString("name"));
                taskDetail.setDate(taskobj.getString("due_date"));
                taskDetail.setTime(taskobj.getString("due_time"));
                taskDetail.setEditPermission(1);
                taskDetail.setStatus(taskobj.getString("status"));
                taskDetail.setAssignedBy(taskobj.getString("assigned_by"));
                taskDetail.setAssignedTo(taskobj.getString("assigned_to"));

                taskBeanArrayList.add(taskDetail);
            }

            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            listview.setRightViewWidth(displaymetrics.widthPixels / 2);

            TaskManagerAdapter adapter = new TaskManagerAdapter(this, listview.getRightViewWidth(),
                    taskBeanArrayList, taskrightLayoutClickListener);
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
     * Draws each task as a bordered card with five labelled rows; due date and time are joined by
     * a single space. Every card gets a top margin and only the last also gets a bottom one, so
     * with a 16-px margin there is one 16-px gap between neighbours and 16 px below the last card.
     */
    public void setTaskDetails(JSONArray taskdetails, String title) {

        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (taskdetails != null) {
            if (taskdetails.length() > 0) {

                for (int i = 0; i < taskdetails.length(); i++) {
                    LinkedHashMap<String, String> contentMap = new LinkedHashMap<String, String>();

                    // A missing key is printed, and the card still appears with the rows read
                    // before it.
                    JSONObject spObj = null;

                    try {
                        spObj = taskdetails.getJSONObject(i);
                        contentMap.put("SkypeTask", spObj.getString("name"));
                        contentMap.put("Status", spObj.getString("status"));
                        contentMap.put("Assigned By", spObj.getString("assigned_by"));
                        contentMap.put("Assigned To", spObj.getString("assigned_to"));
                        contentMap.put("Due Date & Time", spObj.getString("due_date") + " " + spObj.getString("due_time"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setOrientation(LinearLayout.VERTICAL);
                    rowContent.setBackgroundResource(R.drawable.rectangle_border);
                    appDict.addRowsData(inflater, rowContent, contentMap);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == (taskdetails.length() - 1)) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }
                    contentView.addView(rowContent, params);
                }
                fragmentLayout.addView(mainView);

            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }

    }

    /**
     * Draws email activity grouped by day: each array item gives a date header and a log array of
     * entries. Entries alternate white and 0xfffafafa by their index k within the day, so entries
     * 0, 1 and 2 are white, light grey and white. The expand icon is hidden.
     */
    public void setEmailActivityLog(String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mainView = inflater.inflate(R.layout.layout_expandable, null);


        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(m_w_lp);

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);

        if (emailActivityArray != null && emailActivityArray.length() > 0) {
            for (int i = 0; i < emailActivityArray.length(); i++) {
                View activityLogView = inflater.inflate(R.layout.job_detail_activity_layout, null);

                ViewGroup expandlayout = (ViewGroup) activityLogView.findViewById(R.id.content_activity_log);
                TextView activityLogTitle = (TextView) activityLogView.findViewById(R.id.activity_log_title);
                activityLogTitle.setClickable(true);
                ImageView expandableimage = (ImageView) activityLogView.findViewById(R.id.imageActivityLog);
                expandableimage.setVisibility(View.INVISIBLE);

                try {
                    activityLogTitle.setText(emailActivityArray.getJSONObject(i).getString("date"));
                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setLayoutParams(m_w_lp);
                    rowContent.setOrientation(LinearLayout.VERTICAL);

                    int k = 0;
                    for (int j = 0; j < emailActivityArray.getJSONObject(i).getJSONArray("log").length(); j++) {
                        View activityContent = inflater.inflate(R.layout.job_details_activity_log_details, null);

                        if (k % 2 == 0) {
                            activityContent.setBackgroundColor(Color.WHITE);
                        } else {
                            activityContent.setBackgroundColor(0xfffafafa);
                        }
                        activityContent.setLayoutParams(m_w_lp);

                        TextView activityLogDesc = (TextView) activityContent.findViewById(R.id.text_act_log_desc);
                        TextView activityLogDate = (TextView) activityContent.findViewById(R.id.text_act_log_date);

                        // Only a title of "notes", in any letter case, appends " Created By " and
                        // the creator. This section is drawn with "Email Activities", so it takes
                        // the plain branch.
                        if (!title.equalsIgnoreCase("notes")) {
                            activityLogDesc.setText(emailActivityArray.getJSONObject(i).getJSONArray("log").getJSONObject(j)
                                    .getString("description"));
                        } else {
                            activityLogDesc.setText(emailActivityArray.getJSONObject(i).getJSONArray("log").getJSONObject(j).getString("description") + " Created By " + emailActivityArray.getJSONObject(i)
                                    .getJSONArray
                                            ("log").getJSONObject(j).getString("created_by"));
                        }
                        // Each entry needs datetime, which is shown after "Created Time: ".
                        activityLogDate.setText("Created Time: " + emailActivityArray.getJSONObject(i).getJSONArray
                                ("log").getJSONObject
                                (j).getString("datetime"));
                        rowContent.addView(activityContent);
                        k++;
                    }
                    expandlayout.addView(rowContent);


                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    // Same margin rule as the cards: only the last day gets a bottom margin.
                    if (i == emailActivityArray.length() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }
                    contentView.addView(activityLogView, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            contentView.addView(appDict.getTextView("No Records Found"));
        }
        fragmentLayout.addView(mainView);
    }

    /**
     * Same day-grouped layout as setEmailActivityLog, drawn from activityLogArray. That array
     * stays null until a reply includes activity_log, and "No Activities" shows until then.
     */
    public void setActivityLog(String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mainView = inflater.inflate(R.layout.layout_expandable, null);


        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(m_w_lp);

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);

        if (activityLogArray != null && activityLogArray.length() > 0) {
            for (int i = 0; i < activityLogArray.length(); i++) {
                View activityLogView = inflater.inflate(R.layout.job_detail_activity_layout, null);

                ViewGroup expandlayout = (ViewGroup) activityLogView.findViewById(R.id.content_activity_log);
                TextView activityLogTitle = (TextView) activityLogView.findViewById(R.id.activity_log_title);
                activityLogTitle.setClickable(true);
                ImageView expandableimage = (ImageView) activityLogView.findViewById(R.id.imageActivityLog);
                expandableimage.setVisibility(View.INVISIBLE);

                try {
                    activityLogTitle.setText(activityLogArray.getJSONObject(i).getString("date"));
                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setLayoutParams(m_w_lp);
                    rowContent.setOrientation(LinearLayout.VERTICAL);

                    int k = 0;
                    for (int j = 0; j < activityLogArray.getJSONObject(i).getJSONArray("log").length(); j++) {
                        View activityContent = inflater.inflate(R.layout.job_details_activity_log_details, null);

                        if (k % 2 == 0) {
                            activityContent.setBackgroundColor(Color.WHITE);
                        } else {
                            activityContent.setBackgroundColor(0xfffafafa);
                        }
                        activityContent.setLayoutParams(m_w_lp);

                        TextView activityLogDesc = (TextView) activityContent.findViewById(R.id.text_act_log_desc);
                        TextView activityLogDate = (TextView) activityContent.findViewById(R.id.text_act_log_date);

                        // onClick passes "Activities", so descriptions appear without the creator.
                        if (!title.equalsIgnoreCase("notes")) {
                            activityLogDesc.setText(activityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(j)
                                    .getString("description"));
                        } else {
                            activityLogDesc.setText(activityLogArray.getJSONObject(i).getJSONArray("log").getJSONObject(j).getString("description") + " Created By " + activityLogArray.getJSONObject(i)
                                    .getJSONArray
                                            ("log").getJSONObject(j).getString("created_by"));
                        }
                        activityLogDate.setText("Created Time: " + activityLogArray.getJSONObject(i).getJSONArray
                                ("log").getJSONObject
                                (j).getString("datetime"));
                        rowContent.addView(activityContent);
                        k++;
                    }
                    expandlayout.addView(rowContent);


                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == activityLogArray.length() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }
                    contentView.addView(activityLogView, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            contentView.addView(appDict.getTextView("No Activities"));
        }
        fragmentLayout.addView(mainView);
    }

    /**
     * Draws the interview task beans returned by the scheduling screen or by a cancel reply. Each
     * header toggles its content. Reschedule and cancel buttons show only while no feedback is
     * recorded (response other than 1) and the interview is editable.
     */
    private void setInterviewTask(List<InterviewTaskBean> interviewTasks, String title) {

        fragmentLayout.removeAllViews();
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);

        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);

        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (interviewTasks != null && interviewTasks.size() > 0) {
            for (int i = 0; i < interviewTasks.size(); i++) {

                final InterviewTaskBean taskDetail = interviewTasks.get(i);
                final View taskView = inflater.inflate(R.layout.layout_profile_taskmanager, null);

                final TextView txt_task = (TextView) taskView.findViewById(R.id.task_header);
                LinearLayout ll_task = (LinearLayout) taskView.findViewById(R.id.task_content);

                txt_task.setTag(ll_task);
                txt_task.setText(taskDetail.getInterviewLine());

                // Rows are added to the section only inside this branch, so a task without data
                // does not appear, although its header is still wired below.
                if (taskDetail.getData() != null) {
                    final View taskCancelReshedule = inflater.inflate(R.layout.layout_taskmanager_cancel_reshedule, null);
                    taskCancelReshedule.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ll_task.addView(taskCancelReshedule);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);

                    if (i == interviewTasks.size() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }
                    contentView.addView(taskView, params);

                    TextView reScheduleButton = (TextView) taskCancelReshedule.findViewById(R.id.btn_reschedule);
                    TextView cancelButton = (TextView) taskCancelReshedule.findViewById(R.id.btn_cancel);
                    TextView feedBack = (TextView) taskCancelReshedule.findViewById(R.id.txt_feedback);
                    reScheduleButton.setTag(taskDetail.getInterviewId());
                    cancelButton.setTag(taskDetail.getInterviewId());

                    // Response 1 means feedback exists: both buttons are hidden, and the feedback
                    // status and comment are shown.
                    if (taskDetail.getData().getResponse() == 1) {
                        reScheduleButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);

                        feedBack.setText("Status : " + taskDetail.getData().getFeedbackStatus() + "\n" + "Comments : " + taskDetail
                                .getData().getFeedbackComment());
                    } else {
                        reScheduleButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);

                        feedBack.setText("Feedback not yet given ");
                    }

                    // Non-editable interviews hide both buttons, overriding the visibility set
                    // just above.
                    if (taskDetail.getEditable() == 1) {
                        cancelButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag is the interview id set above; concatenating "" turns it
                                // into a String.
                                cancelInterview(v.getTag() + "");
                            }
                        });
                        reScheduleButton.setOnClickListener(reScheduleClickListener);
                    } else {
                        reScheduleButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    }
                }
                // With an interview id, the header toggles its content view (held as its tag)
                // between VISIBLE and GONE and swaps the arrow icon. Without one, the header shows
                // the expanded icon and has no click handler.
                if (taskDetail.getInterviewId() != null) {
                    txt_task.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (((View) v.getTag()).getVisibility() == View.VISIBLE) {
                                ((View) v.getTag()).setVisibility(View.GONE);
                                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.task_normal), null);
                            } else {
                                ((View) v.getTag()).setVisibility(View.VISIBLE);
                                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.task_expand), null);
                            }
                        }
                    });
                } else {
                    txt_task.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.task_expand), null);
                }
            }
            fragmentLayout.addView(mainView);
        } else {
            contentView.addView(appDict.getTextView("No Records Found"));
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Sends the cancel request for one interview through JobApplicationTask. Its cancel branch
     * shows the outcome, rebuilds the layout and refetches.
     */
    public void cancelInterview(String interview_id) {
        String url = appDict.INTERVIEW_CANCEL;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("interview_id", interview_id);
        map.put("job_applied_id", "" + jobAppliedId);
        JobApplicationTask login = new JobApplicationTask(JobApplicationActivity.this, url, map, null);
        login.setTitle("cancel");
        login.execute();
    }

    /**
     * Shows the interviews held by talentHireApp in a vertical RecyclerView with list dividers,
     * inside a freshly inflated section, so each visit adds one decoration to a new view. Null or
     * empty shows "No Records Found".
     */
    @SuppressLint("InflateParams") private void setSkypeInterviews(String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewMain = inflater.inflate(R.layout.layout_expandable, null);
        ((TextView) viewMain.findViewById(R.id.expandable_title)).setText(title);
        viewMain.setLayoutParams(m_w_lp);
        LinearLayout content = (LinearLayout) viewMain.findViewById(R.id.expandable_body);
        if (talentHireApp.getSkypeInterviews() != null && !talentHireApp.getSkypeInterviews().isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) viewMain.findViewById(R.id.skype_interviews_recycler_view);
            recyclerView.setVisibility(View.VISIBLE);
            JobApplicantSkypeInterviewsAdapter adapter = new JobApplicantSkypeInterviewsAdapter(this, talentHireApp.getSkypeInterviews());
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider));
            recyclerView.addItemDecoration(divider);
            recyclerView.setAdapter(adapter);
            View view = viewMain.findViewById(R.id.expandable_image);
            view.setSelected(false);
            fragmentLayout.addView(viewMain);
        } else {
            content.addView(appDict.getTextView("No Records Found"));
            fragmentLayout.addView(viewMain);
        }
    }

    /**
     * Draws each work-experience entry as a bordered card with job title, employer, duration and
     * employment type, keyed by the raw field names. Margins follow the task-card rule. Null or
     * empty shows AppDict's no-info text.
     */
    @SuppressLint("InflateParams") public void setWorkExperienceDetails(JSONArray expDetails, String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (expDetails != null) {
            if (expDetails.length() > 0) {

                for (int i = 0; i < expDetails.length(); i++) {
                    LinkedHashMap<String, String> contentMap = new LinkedHashMap<>();
                    JSONObject expObj = null;
                    try {
                        expObj = expDetails.getJSONObject(i);

                        contentMap.put("job_title", expObj.getString("job_title"));
                        contentMap.put("employer", expObj.getString("employer"));
                        contentMap.put("duration", expObj.getString("duration"));
                        contentMap.put("employment_type", expObj.getString("employment_type"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setOrientation(LinearLayout.VERTICAL);
                    rowContent.setBackgroundResource(R.drawable.rectangle_border);
                    appDict.addRowsData(inflater, rowContent, contentMap);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == expDetails.length() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }

                    contentView.addView(rowContent, params);
                }
                fragmentLayout.addView(mainView);
            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Draws each reference as a card with six fields; reference_type is shown under the key
     * "reference type". Null or empty shows AppDict's no-info text.
     */
    public void setReferenceDetails(JSONArray links, String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mainView = inflater.inflate(R.layout.layout_expandable, null);


        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (links != null) {
            if (links.length() > 0) {

                for (int i = 0; i < links.length(); i++) {
                    LinkedHashMap<String, String> contentMap = new LinkedHashMap<>();
                    JSONObject expObj = null;
                    try {
                        expObj = links.getJSONObject(i);
                        contentMap.put("name", expObj.getString("name"));
                        contentMap.put("employer", expObj.getString("employer"));
                        contentMap.put("contact_number", expObj.getString("contact_number"));
                        contentMap.put("email", expObj.getString("email"));
                        contentMap.put("feedback_status", expObj.getString("feedback_status"));
                        contentMap.put("reference type", expObj.getString("reference_type"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setOrientation(LinearLayout.VERTICAL);
                    rowContent.setBackgroundResource(R.drawable.rectangle_border);

                    appDict.addRowsData(inflater, rowContent, contentMap);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == links.length() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }
                    contentView.addView(rowContent, params);
                }
                fragmentLayout.addView(mainView);
            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Draws the employer_details object as one card with four fields and margins on all sides.
     * Null or empty shows AppDict's no-info text.
     */
    @SuppressLint("InflateParams") public void setEmploymentDetails(JSONObject expObj, String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (expObj != null) {
            if (expObj.length() > 0) {
                LinkedHashMap<String, String> contentMap = new LinkedHashMap<>();
                try {
                    contentMap.put("employer_name", expObj.getString("employer_name"));
                    contentMap.put("contact_number", expObj.getString("contact_number"));
                    contentMap.put("ext_number", expObj.getString("ext_number"));
                    contentMap.put("email", expObj.getString("email"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LinearLayout rowContent = new LinearLayout(this);
                rowContent.setOrientation(LinearLayout.VERTICAL);
                rowContent.setBackgroundResource(R.drawable.rectangle_border);
                appDict.addRowsData(inflater, rowContent, contentMap);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                params.setMargins(margin, margin, margin, margin);
                contentView.addView(rowContent, params);
                fragmentLayout.addView(mainView);
            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Draws each education entry as a card; year_of_completed is shown under the key
     * completed_year. Margins follow the task-card rule.
     */
    public void setEducationDetails(JSONArray expDetails, String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (expDetails != null) {
            if (expDetails.length() > 0) {

                for (int i = 0; i < expDetails.length(); i++) {
                    LinkedHashMap<String, String> contentMap = new LinkedHashMap<String, String>();
                    JSONObject expObj = null;
                    try {
                        expObj = expDetails.getJSONObject(i);

                        contentMap.put("degree", expObj.getString("degree"));
                        contentMap.put("institution", expObj.getString("institution"));
                        contentMap.put("major_study", expObj.getString("major_study"));
                        contentMap.put("completed_year", expObj.getString("year_of_completed"));
                        contentMap.put("location", expObj.getString("location"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setOrientation(LinearLayout.VERTICAL);
                    rowContent.setBackgroundResource(R.drawable.rectangle_border);

                    appDict.addRowsData(inflater, rowContent, contentMap);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == expDetails.length() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }

                    contentView.addView(rowContent, params);
                }
                fragmentLayout.addView(mainView);
            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Draws each certification as a card with license, year and comments, spaced by the task-card
     * margin rule.
     */
    public void setCertificationDetails(JSONArray certification, String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (certification != null) {
            if (certification.length() > 0) {

                for (int i = 0; i < certification.length(); i++) {
                    LinkedHashMap<String, String> contentMap = new LinkedHashMap<String, String>();
                    JSONObject expObj = null;
                    try {
                        expObj = certification.getJSONObject(i);

                        contentMap.put("certification_license", expObj.getString("certification_license"));
                        contentMap.put("year_of_completed", expObj.getString("year_of_completed"));
                        contentMap.put("comments", expObj.getString("comments"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setOrientation(LinearLayout.VERTICAL);
                    rowContent.setBackgroundResource(R.drawable.rectangle_border);

                    appDict.addRowsData(inflater, rowContent, contentMap);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == certification.length() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }

                    contentView.addView(rowContent, params);
                }
                fragmentLayout.addView(mainView);
            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Draws each competency as a card with technology and years of experience. onClick calls it
     * with competencyArray.
     */
    public void setCompetencyDetails(JSONArray certification, String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (certification != null) {
            if (certification.length() > 0) {

                for (int i = 0; i < certification.length(); i++) {
                    LinkedHashMap<String, String> contentMap = new LinkedHashMap<String, String>();
                    JSONObject expObj = null;
                    try {
                        expObj = certification.getJSONObject(i);

                        contentMap.put("technology", expObj.getString("technology"));
                        contentMap.put("years_of_experience", expObj.getString("years_of_experience"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setOrientation(LinearLayout.VERTICAL);
                    rowContent.setBackgroundResource(R.drawable.rectangle_border);

                    appDict.addRowsData(inflater, rowContent, contentMap);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == certification.length() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }

                    contentView.addView(rowContent, params);
                }
                fragmentLayout.addView(mainView);
            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Draws each language and its proficiency as a card.
     */
    public void setLanguageDetails(JSONArray links, String title) {
        fragmentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);

        if (links != null) {
            if (links.length() > 0) {

                for (int i = 0; i < links.length(); i++) {
                    LinkedHashMap<String, String> contentMap = new LinkedHashMap<>();
                    JSONObject expObj = null;
                    try {
                        expObj = links.getJSONObject(i);

                        contentMap.put("language", expObj.getString("language"));
                        contentMap.put("proficiency", expObj.getString("proficiency"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LinearLayout rowContent = new LinearLayout(this);
                    rowContent.setOrientation(LinearLayout.VERTICAL);
                    rowContent.setBackgroundResource(R.drawable.rectangle_border);

                    appDict.addRowsData(inflater, rowContent, contentMap);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == links.length() - 1) {
                        params.setMargins(margin, margin, margin, margin);
                    } else {
                        params.setMargins(margin, margin, margin, 0);
                    }

                    contentView.addView(rowContent, params);
                }
                fragmentLayout.addView(mainView);
            } else {
                contentView.addView(appDict.getNoInfoTextView());
                fragmentLayout.addView(mainView);
            }
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Lazily loads status choices for the applicant's current status id. Cached choices open the
     * picker at once, with labels in list order so position i is statusList[i]. Otherwise
     * ReasonsTask fetches them, and its reply calls this method again.
     */
    public void showStatusUpdates(Context context, final String title) {
        if (statusList != null && statusList.size() > 0) {
            String[] list = new String[statusList.size()];
            for (int i = 0; i < statusList.size(); i++) {
                list[i] = statusList.get(i).getValue();
            }
            displayStatusUpdate(context, list, title);
        } else {
            String url = appDict.APPLICATION_JOB_STATUS_UPDATES_REASONS;
            HashMap<String, String> map = new HashMap<>();
            // status_id comes from applicantBean, so the choices depend on the status at load
            // time. updateStatus changes it after a successful update.
            map.put("status_id", "" + applicantBean.getPersonalDetails().getApplicantStatusId());
            map.put("userid", talentHireApp.getUserId_2());
            map.put("company_id", talentHireApp.getCompanyId());
            ReasonsTask dash = new ReasonsTask(context, url, map, null);
            dash.setTitle(title);
            dash.execute();
        }
    }

    @Override
    public void onJobmaTemplatesReceived(JobmaTemplatesResponse jobmaTemplatesResponse) {
        // Hands the received templates to the picker dialog.
        jobmaInterviewTemplatesPicker(jobmaTemplatesResponse.getInterviewTemplates());
    }

    @Override
    public void onScheduleInterview() {
        // Confirms a schedule with a toast that uses the application object as context; no refetch
        // follows.
        Toast.makeText(talentHireApp, "Interview Scheduled Successfully..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Status picker built on the disqualify layout. statusSpinner and reasonStatus are kept as
     * fields because updateApplicantJobStatus reads the selection after the click. The comment box
     * must be non-blank while visible, and the dialog closes after submit even when offline.
     */
    private void displayStatusUpdate(Context context, String[] options, String title) {
        reasonStatus = options;
        final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_disqualify);
        statusSpinner = (Spinner) dialog.findViewById(R.id.spiner_reason);
        ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, reasonStatus);
        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        statusSpinner.setAdapter(locationAdapter);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_disqualify);
        textView.setText(title);

        TextView txt_cancel = (TextView) dialog.findViewById(R.id.btn_disqualifycancel);
        final EditText txt_comments = (EditText) dialog.findViewById(R.id.txt_comments);
        TextView btn_submit = (TextView) dialog.findViewById(R.id.btn_disqualify);
        txt_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_submit.setText(title);
        btn_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = statusSpinner.getSelectedItemPosition();
                if (txt_comments.getVisibility() == View.VISIBLE && txt_comments.getText().toString().trim().equals("")) {
                    txt_comments.setError("Please Enter Comments");
                } else {
                    if (talentHireApp.checkInternet()) {
                        updateApplicantJobStatus(txt_comments.getText().toString());
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Reads the selected position again from the statusSpinner field, so it must run while the
     * dialog that set that field is current. Position i sends the id of statusList[i]. The Status
     * branch of ProfileActivityTask applies the reply.
     */
    public void updateApplicantJobStatus(String comments) {
        String url = appDict.APPLICANT_JOB_STATUS_UPDATE;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("job_applied_id", "" + jobAppliedId);
        int pos = statusSpinner.getSelectedItemPosition();
        map.put("status_id", statusList.get(pos).getId());
        map.put("comments", comments);

        ProfileActivityTask dash = new ProfileActivityTask(JobApplicationActivity.this, url, map, null);
        dash.setTitle("Status");
        dash.execute();
    }

    /**
     * Overrides BaseActivity's alert with a one-button dialog whose header view is hidden, so only
     * the message shows. OK dismisses it and then tries to move mViewPager to page 4; a
     * NullPointerException there is caught and printed.
     */
    @Override
    public void showAlert(Context context, String title, final String message) {
        final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_msg);
        dialog.show();
        txt_DialogComments = (TextView) dialog.findViewById(R.id.label_tags);
        txt_DialogHeader = (TextView) dialog.findViewById(R.id.txt_DialogHeader);
        txt_DialogHeader.setVisibility(View.GONE);
        txt_DialogHeader.setText(title);
        txt_DialogComments.setText(message);
        btn_Dialog_ok = (TextView) dialog.findViewById(R.id.btn_Dialog_ok);
        dialog.show();
        btn_Dialog_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    mViewPager.setCurrentItem(4);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the new status and its id into the header and bean, so the next status list is the
     * one for the new status.
     */
    private void updateStatus(JSONObject jObj) throws JSONException {
        // Every step sits inside the catch, so a missing key stops the method part-way. For
        // example, a reply without current_status_id has already updated the header text, cleared
        // statusList and set the status name.
        try {
            profileStatus.setText("Status : " + jObj.getString("current_status"));
            statusList = null;
            applicantBean.getPersonalDetails().setApplicantStatus(jObj.getString("current_status"));
            applicantBean.getPersonalDetails().setApplicantStatusId(jObj.getString("current_status_id"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen after setContentView: toolbar, drawers and menus, view references, the
     * applied id and the initial Submission highlight. It loads no data. Because it rebinds every
     * view field, the deleteNote and cancel branches call it again after a fresh setContentView.
     */
    private void setScreen() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden; txt_Title_app shows "Job Application" instead.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
        actionBarMenuBtn.setVisibility(View.VISIBLE);
        actionBarMenuBtn.setOnClickListener(this);

        actionBarMenuBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon shows while the button is pressed, and the popup's dismiss
                // listener puts the add icon back.
                if (actionBarMenuBtn.isPressed()) {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_close);
                } else {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
                }
                showRightMenu(JobApplicationActivity.this, v);
            }
        });
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed, the right drawer cannot be swiped open by the user; its entries close it
        // with closeDrawer(Gravity.RIGHT).
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Only drawers other than the left navigation view rotate the button. The angle
                // follows the offset, so 0.5 gives 90 degrees. Moving from 0.2 to 0.5 animates
                // from 36 to 90 degrees over 250 × 0.3 = 75 ms, and fillAfter keeps the final
                // angle.
                if (drawerView.getId() != R.id.navigation_view) {
                    float i = slideOffset * MENU_BUTTON_ROTATE_ANGLE;
                    final RotateAnimation rotateAnim = new RotateAnimation(currentDegree, i, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration((long) (MENU_BUTTON_ANIM_TIME * Math.abs(currentOffset - slideOffset)));
                    rotateAnim.setInterpolator(new LinearInterpolator());
                    rotateAnim.setFillAfter(true);
                    actionBarMenuBtn.startAnimation(rotateAnim);
                    currentOffset = slideOffset;
                    currentDegree = i;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the right drawer closes the left one, so the two are not open together.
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

        View view = LayoutInflater.from(this).inflate(R.layout.menu_job_applicant, null, false);

        // The left menu layout is added into the NavigationView at runtime rather than declared
        // inside it.
        navigationView.addView(view);
        ViewStubCompat stub = (ViewStubCompat) findViewById(R.id.layout_stub);
        stub.setLayoutResource(R.layout.r_popup_applicant_layout);
        // The right-drawer menu is inflated from a stub and kept as inflatedRightMenu, so
        // ApplicantDetailsAsyncTask can hide entries whose permission flag is zero.
        inflatedRightMenu = stub.inflate();

        // Both ids start at itemSubmission, so the first highlight deselects and then reselects
        // the same item.
        mInActiveViewId = R.id.itemSubmission;

        m_w_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fragmentLayout = (LinearLayout) findViewById(R.id.data_applicationDetails);
        empty = findViewById(R.id.empty);
        notesLayout = (ViewGroup) findViewById(R.id.notes_layout);
        notesTitle = (TextView) findViewById(R.id.notestitle);
        listview = (SwipeListView2) findViewById(R.id.list_notes);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes);
        contentScrollView = findViewById(R.id.contentScrollView);
        // Submission is the starting section; mActiveViewId is set before the highlight so the
        // next switch copies the correct id.
        mActiveViewId = R.id.itemSubmission;
        setActiveSelectedView(R.id.itemSubmission);
        leftArrow = (ImageView) findViewById(R.id.leftArrow);
        rightArrow = (ImageView) findViewById(R.id.rightArrow);
        leftDummy = (ImageView) findViewById(R.id.leftArrowDummy);
        rightDummy = (ImageView) findViewById(R.id.rightArrowDummy);
        talentHireApp = (TalentHireApplication) getApplication();
        imageTextProfile = (TextView) findViewById(R.id.image_text_profile);

        // Read on each setScreen run; a missing extra gives false, so the status line is shown.
        isApplicantDetail = getIntent().getBooleanExtra("is_applicant_detail", false);

        try {
            // application_id may hold an ApplicantBean or a String. A String makes the cast throw
            // ClassCastException, and the catch then reads the extra as the id.
            applicationBeanData = (ApplicantBean) getIntent().getSerializableExtra("application_id");

            jobAppliedId = applicationBeanData.getJobAppliedId() + "";
        } catch (ClassCastException ex) {
            jobAppliedId = getIntent().getStringExtra("application_id");
        }

        Log.e("ApplicantID1", jobAppliedId + "");

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TextView txtTitle = (TextView) findViewById(R.id.txt_Title_app);
        imageProfile = (CircularImageView) findViewById(R.id.image_profile);
        btnLinkedIn = (TextView) findViewById(R.id.imageView_linedIn);
        btnVideo = (TextView) findViewById(R.id.imageView_video);
        imgProfileCall = (TextView) findViewById(R.id.img_profile_call);
        imgProfileMail = (TextView) findViewById(R.id.img_profile_mail);

        ll_profile_call = (LinearLayout) findViewById(R.id.ll_profile_call);
        ll_profile_mail = (LinearLayout) findViewById(R.id.ll_profile_mail);
        ll_img_profile_sms = (LinearLayout) findViewById(R.id.ll_img_profile_sms);
        ll_img_linedIn = (LinearLayout) findViewById(R.id.ll_img_linedIn);
        ll_img_video = (LinearLayout) findViewById(R.id.ll_img_video);
        view_profile_mail = findViewById(R.id.view_profile_mail);
        view_profile_sms = findViewById(R.id.view_profile_sms);
        view_linedIn = findViewById(R.id.view_linedIn);
        view_video = findViewById(R.id.view_video);
        profileName = (TextView) findViewById(R.id.profile_name);
        profilePhone = (TextView) findViewById(R.id.profile_phone);
        profileEmail = (TextView) findViewById(R.id.profile_email);
        profileCity = (TextView) findViewById(R.id.profile_city);
        profileStatus = (TextView) findViewById(R.id.profile_status);


        // Created here and used for comment avatars and the fallback header image.
        imageLoader = new ImageLoader(this);
        txtTitle.setText("Job Application");

        // Pull to refresh only stops the spinner; nothing is reloaded.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Menu items of the popup grid, cleared and rebuilt on every open so that permission changes
     * from the latest load apply.
     */
    GridView simpleList;
    ArrayList<SidemenuItem> birdList = new ArrayList<>();

    /**
     * Full-width popup grid anchored under the menu button and closed by touching outside it. The
     * schedule and update-status items appear only when their permission flags are non-zero; the
     * other actions are listed every time.
     */
    private void showRightMenu(final JobApplicationActivity context, View anchor) {
        final PopupWindow dropDownMenu = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.activity_sidemenu, null);
        dropDownMenu.setContentView(view);
        dropDownMenu.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        dropDownMenu.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        dropDownMenu.setOutsideTouchable(true);
        dropDownMenu.setFocusable(true);
        dropDownMenu.setBackgroundDrawable(new BitmapDrawable());
        dropDownMenu.showAsDropDown(anchor);
        simpleList = (GridView) view.findViewById(R.id.simpleGridView);

        birdList.clear();
        if (updateStatusPermissions != null && updateStatusPermissions.getScheduleInterview() != 0) {
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_schedule_interview), R.drawable.p_interview_schedule_icon));
        }
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_profile_share), R.drawable.p_profile_share_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_job_share), R.drawable.p_job_share_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_send_mail), R.drawable.p_send_mail_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_add_note), R.drawable.p_add_note_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_disqualify), R.drawable.p_disqualify_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_remove), R.drawable.p_decline_side_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.label_add_comment), R.drawable.p_add_comment_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.e_interview), R.drawable.p_e_interview_icon));
        birdList.add(new SidemenuItem(getResources().getString(R.string.skype_interview), R.drawable.p_skype_interview_icon));
        if (updateStatusPermissions != null && updateStatusPermissions.getUpdatedStatus() != 0) {
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_update_status), R.drawable.p_update_status_icon));
        }

        CustomGridSidemenu customGridSidemenu = new CustomGridSidemenu(this, R.layout.item_sidemenu, birdList);

        simpleList.setAdapter(customGridSidemenu);
        simpleList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                // Actions are matched by the label shown, not by position, so the order of items
                // above can change freely.
                String text = birdList.get(position).getbirdName();
                dropDownMenu.dismiss();

                // Each label is compared in turn, and the labels are distinct, so one action runs
                // per tap.
                if (text.equalsIgnoreCase(getResources().getString(R.string.label_schedule_interview))) {
                    Intent intentSchedule = new Intent(JobApplicationActivity.this, ScheduleInterviewActivity.class);
                    intentSchedule.putExtra("userid", talentHireApp.getUserId_2());
                    intentSchedule.putExtra("job_applied_id", "" + jobAppliedId);
                    intentSchedule.putExtra("jobPosting", getIntent().getSerializableExtra("jobPosting"));
                    intentSchedule.putExtra("applicantDetails", applicantBean.getPersonalDetails());
                    if (talentHireApp.checkInternet()) {
                        startActivityForResult(intentSchedule, SCHEDULE_INTERVIEW);
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.e_interview))) {
                    // Templates come back through onJobmaTemplatesReceived.
                    new JobMaEvents(JobApplicationActivity.this).jobmaTemplates();

                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.skype_interview))) {
                    Intent intentSchedule = new Intent(JobApplicationActivity.this, ScheduleSkypeInterviewActivity.class);
                    intentSchedule.putExtra("applicantDetails", applicantBean.getPersonalDetails());
                    intentSchedule.putExtra("submissionDetails", applicantBean.getSubmissionDetails());
                    intentSchedule.putExtra("jobPosting", getIntent().getSerializableExtra("jobPosting"));
                    startActivityForResult(intentSchedule, SCHEDULE_SKYPE_INTERVIEW);
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.label_add_comment))) {
                    Intent intentComments = new Intent(JobApplicationActivity.this, AddCommentsActivity.class);
                    intentComments.putExtra("userid", talentHireApp.getUserId_2());
                    intentComments.putExtra("job_applied_id", "" + jobAppliedId);
                    intentComments.putExtra("parent_id", "0");
                    if (talentHireApp.checkInternet()) {
                        startActivityForResult(intentComments, COMMENTS);
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.label_update_status))) {
                    if (talentHireApp.checkInternet()) {
                        showStatusUpdates(JobApplicationActivity.this, "Status Update");
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.label_profile_share))) {

                    if (talentHireApp.checkInternet()) {
                        ArrayList<ResumeDocBean> resumeDocBeanArrayList = new ArrayList<>();

                        // As in onClick, the resume list is reset before the bean goes to
                        // ProfileShare.
                        profileShareBean.setResumeDocBeanArrayList(resumeDocBeanArrayList);

                        Intent intent = new Intent(JobApplicationActivity.this, ProfileShare.class);
                        intent.putExtra("applicantID", applicantBean.getPersonalDetails().getApplicantid());
                        talentHireApp.setProfileShareBean(profileShareBean);
                        startActivity(intent);
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.label_job_share))) {
                    if (talentHireApp.checkInternet()) {
                        showJobShare(JobApplicationActivity.this, "JobShare");
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.label_send_mail))) {
                    if (talentHireApp.checkInternet()) {
                        showEmailShare(JobApplicationActivity.this);
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.label_add_note))) {
                    Intent intent = new Intent(JobApplicationActivity.this, ApplicantProfileAddNoteActivity.class);
                    intent.putExtra("id", jobAppliedId);
                    intent.putExtra("note_for", applicantBean.getPersonalDetails().getFullName());
                    intent.putExtra("type", "add");
                    intent.putExtra("activity", "JobApplication");
                    startActivity(intent);
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.label_disqualify))) {
                    if (talentHireApp.checkInternet()) {
                        showDisqualifyDialog(JobApplicationActivity.this, disqualifyReasonArray, "Disqualify");
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                }

                if (text.equalsIgnoreCase(getResources().getString(R.string.label_remove))) {
                    if (talentHireApp.checkInternet()) {
                        showRemoveFromJobDialog("Are you sure?", 0);
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                "Please connect to working Internet connection");
                    }
                }
            }
        });

        dropDownMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
            }
        });

    }

    /**
     * Fetches the full application by job_applied_id. ApplicantDetailsAsyncTask parses the reply,
     * stores each section and redraws the header and Submission. It is called from onResume, after
     * returns from the scheduling screens, and after disqualify, cancel and note deletion.
     */
    public void getApplicationDetail() {
        String url = appDict.APPLICATION_DETAIL_URL;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("job_applied_id", "" + jobAppliedId);

        ApplicantDetailsAsyncTask applicantTask = new ApplicantDetailsAsyncTask(this, url, map, null);
        applicantTask.setProgressBarVisibility(showProgress);
        applicantTask.execute();
    }

    /**
     * Fills the header from the bean. Video and profile-link buttons show only with a non-blank
     * URL. Phone and email texts stay hidden while their icons stay tappable. The location joins
     * city, state and country, for example "Springfield, IL, USA".
     */
    private void setPersonalDetails(final PersonalDetailsBean personalDetails) {

        if (personalDetails.getVideoUrl() != null && !personalDetails.getVideoUrl().trim().equals("")) {
            btnVideo.setVisibility(View.VISIBLE);
            ll_img_video.setVisibility(View.VISIBLE);
            view_video.setVisibility(View.VISIBLE);
            btnVideo.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The null check is repeated inside the handler; the URL was already found
                    // non-blank when the listener was set.
                    if (personalDetails.getVideoUrl() != null) {
                        Intent intent = new Intent(JobApplicationActivity.this, VideoViewActivity.class);
                        intent.putExtra("videourl", personalDetails.getVideoUrl());
                        startActivity(intent);
                    }
                }
            });
            ll_img_video.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (personalDetails.getVideoUrl() != null) {
                        Intent intent = new Intent(JobApplicationActivity.this, VideoViewActivity.class);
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
            btnLinkedIn.setVisibility(View.VISIBLE);
            ll_img_linedIn.setVisibility(View.VISIBLE);
            view_linedIn.setVisibility(View.VISIBLE);
            btnLinkedIn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(JobApplicationActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
            ll_img_linedIn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(JobApplicationActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
        } else {
            btnLinkedIn.setVisibility(View.GONE);
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
        }

        profileName.setText(personalDetails.getFullName());
        profileName.setVisibility(View.VISIBLE);
        profilePhone.setVisibility(View.GONE);
        profilePhone.setText(personalDetails.getPhoneNumber());
        profileEmail.setVisibility(View.GONE);
        profileEmail.setText(personalDetails.getEmailId());
        profileCity.setText(personalDetails.getCity() + ", " + personalDetails.getState() + ", " + personalDetails.getCountry());
        profileCity.setVisibility(View.VISIBLE);
        // The status text is set and shown only outside the applicant-detail mode; in that mode
        // the view is hidden.
        if (!isApplicantDetail) {
            profileStatus.setText("Status : " + personalDetails.getApplicantStatus());
            profileStatus.setVisibility(View.VISIBLE);
        } else {
            profileStatus.setVisibility(View.GONE);
        }

        OnClickListener callOnclick = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A blank or "N/A" number shows "Can't Call" instead of opening the dialer.
                if (!TextUtils.isEmpty(personalDetails.getPhoneNumber()) && !personalDetails.getPhoneNumber()
                        .equalsIgnoreCase("N/A")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + personalDetails.getPhoneNumber()));
                    try {
                        // The external-app flag is set before leaving for the dialer and cleared
                        // again if starting it throws.
                        talentHireApp.setAppResumeFromExternalApp(true);
                        startActivity(intent);
                    } catch (Exception e) {
                        talentHireApp.setAppResumeFromExternalApp(false);
                        e.printStackTrace();
                        appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't Call");
                    }
                } else {
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't Call");
                }
            }
        };
        imgProfileCall.setOnClickListener(callOnclick);

        ll_profile_call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(personalDetails.getPhoneNumber()) && !personalDetails.getPhoneNumber()
                        .equalsIgnoreCase("N/A")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + personalDetails.getPhoneNumber()));
                    try {
                        talentHireApp.setAppResumeFromExternalApp(true);
                        startActivity(intent);
                    } catch (Exception e) {
                        talentHireApp.setAppResumeFromExternalApp(false);
                        e.printStackTrace();
                        appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't Call");
                    }
                } else {
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't Call");
                }
            }
        });

        imgProfileMail.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SEND with message/rfc822 asks for a mail app, prefilled with the
                // applicant's address. With none installed, startActivity throws and the alert
                // shows.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{personalDetails.getEmailId()});
                i.setType("message/rfc822");
                try {
                    startActivity(i);
                } catch (Exception ex) {
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't find mailing service");
                }
            }
        });

        ll_profile_mail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{personalDetails.getEmailId()});
                i.setType("message/rfc822");
                try {
                    startActivity(i);
                } catch (Exception ex) {
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't find mailing service");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first start and each return from a child
        // screen, so the header and Submission are redrawn each time.
        getApplicationDetail();
    }

    /**
     * Draws the submission as label and value rows in fixed key order. resume_path and
     * additional_attachment become document links with type icons, the resume key is not shown,
     * and the other keys get a capitalised label with "-" for blank values. Null data shows
     * AppDict's no-info text.
     */
    public void setSubmissionDetails(JSONObject submissionData, String title) {
        fragmentLayout.removeAllViewsInLayout();
        // Relies on the inflater field, which setScreen sets before any detail reply can arrive.
        View mainView = inflater.inflate(R.layout.layout_expandable, null);

        TextView txtTitle = (TextView) mainView.findViewById(R.id.expandable_title);
        txtTitle.setText(title);
        mainView.setLayoutParams(m_w_lp);

        LinearLayout contentView = (LinearLayout) mainView.findViewById(R.id.expandable_body);
        View expandView = mainView.findViewById(R.id.expandable_image);
        expandView.setTag(contentView);
        expandView.setSelected(false);
        txtTitle.setTag(contentView);
        contentView.setPadding(1, 1, 1, 1);

        if (submissionData != null) {
            LinkedHashMap<String, String> contentMap = new LinkedHashMap<>();

            try {
                contentMap.put("avilable_date", submissionData.getString("avilable_date"));
                contentMap.put("Pay Rate", submissionData.getString("pay_rate"));
                contentMap.put("Bill Rate", submissionData.getString("bill_rate"));
                contentMap.put("Applied Position", submissionData.getString("position_title"));
                contentMap.put("Submitted By", submissionData.getString("submitted_by"));
                // Work authorization comes from the parsed bean, not from submission_details.
                contentMap.put("work_authorization", applicantBean.getPersonalDetails().getWorkAuthorization());
                contentMap.put("relocate", submissionData.getString("relocate"));
                contentMap.put("comments", submissionData.getString("submission_comments"));
                contentMap.put("resume", submissionData.getString("resume"));
                contentMap.put("resume_path", submissionData.getString("resume_path"));

                // imageType is reset before this chain, so an empty resume path leaves no icon;
                // the attachment icon below is zeroed the same way.
                docTitle = "Resume";
                imageType = 0;
                // Substring checks run in this order: "pdf", then "docx" before "doc", because
                // "docx" contains "doc". So "cv.docx" gives docs_icon, "cv.doc" gives word_icon,
                // "cv.txt" gives word_icon, and "" leaves 0.
                if (submissionData.getString("resume_path").contains("pdf")) {
                    imageType = R.drawable.pdf_icon;
                } else if (submissionData.getString("resume_path").contains("docx")) {
                    imageType = R.drawable.docs_icon;
                } else if (submissionData.getString("resume_path").contains("doc")) {
                    imageType = R.drawable.word_icon;
                } else if (!submissionData.getString("resume_path").equals("")) {
                    imageType = R.drawable.word_icon;
                }

                contentMap.put("experience", submissionData.getString("experience"));
                contentMap.put("applied_location", submissionData.getString("applied_location"));
                contentMap.put("additional_attachment", submissionData.getString("additional_attachment"));

                additionalTitle = "Additional Attachment";
                imageType1 = 0;
                if (submissionData.getString("additional_attachment").contains("pdf")) {
                    imageType1 = R.drawable.pdf_icon;
                } else if (submissionData.getString("additional_attachment").contains("docx")) {
                    imageType1 = R.drawable.docs_icon;
                } else if (submissionData.getString("additional_attachment").contains("doc")) {
                    imageType1 = R.drawable.word_icon;
                } else if (!submissionData.getString("additional_attachment").equalsIgnoreCase("N/A") && !submissionData
                        .getString("additional_attachment").equalsIgnoreCase("")) {
                    imageType1 = R.drawable.word_icon;
                }

            } catch (JSONException e) {
                // A missing key ends reading. The rows already in contentMap are still drawn, and
                // the icons keep whatever was set before the failure.
                e.printStackTrace();
            }

            int i = 0;
            // i counts every key, including the skipped resume key, and decides where separators
            // go.
            for (String key : contentMap.keySet()) {
                View rowContent = inflater.inflate(R.layout.layout_job_application_row_item, null);
                rowContent.setLayoutParams(m_w_lp);
                TextView skillsName = (TextView) rowContent.findViewById(R.id.label_job_req_skills);
                TextView skillsValue = (TextView) rowContent.findViewById(R.id.text_job_req_skills);

                // The tag holds the raw path that the click handler opens.
                if (key.equals("resume_path")) {
                    skillsName.setText("Resume");
                    try {
                        skillsValue.setTag(submissionData.getString(key));
                        skillsValue.setPaintFlags(skillsValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        skillsValue.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        // With no icon the row shows "-", but it is still underlined, tinted and
                        // clickable; a blank tag then shows an error alert.
                        if (imageType == 0) {
                            skillsValue.setText("-");
                        }
                        // setCompoundDrawablesWithIntrinsicBounds with resource ids is tried
                        // first; a NoSuchMethodError falls back to a background drawable.
                        try {
                            skillsValue.setCompoundDrawablesWithIntrinsicBounds(imageType, 0, 0, 0);
                        } catch (NoSuchMethodError e) {
                            skillsValue.setBackgroundResource(imageType);
                        }

                        skillsValue.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (!v.getTag().toString().trim().equals("")) {
                                    // WebViewActivity receives the path as link, isDoc set to
                                    // true, and the title stored in docTitle.
                                    Intent intent = new Intent(JobApplicationActivity.this, WebViewActivity.class);
                                    intent.putExtra("link", v.getTag() + "");
                                    intent.putExtra("isDoc", true);
                                    intent.putExtra("title", docTitle + "");
                                    startActivity(intent);
                                } else {
                                    appDict.showAlert(JobApplicationActivity.this, "Document", "Unable to open document");
                                }

                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (key.equals("additional_attachment")) {
                    skillsName.setText("Additional Attachment");
                    try {
                        skillsValue.setTag(submissionData.getString(key));
                        // Without an icon, the value reads "N/A" in black and no click handler is
                        // set.
                        if (imageType1 == 0) {
                            skillsValue.setTextColor(getResources().getColor(R.color.color_black));
                            skillsValue.setText("N/A");
                        } else {
                            skillsValue.setPaintFlags(skillsValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            skillsValue.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        }

                        try {
                            skillsValue.setCompoundDrawablesWithIntrinsicBounds(imageType1, 0, 0, 0);
                        } catch (NoSuchMethodError e) {
                            skillsValue.setBackgroundResource(imageType1);
                        }
                        if (imageType1 != 0) {
                            skillsValue.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (!v.getTag().toString().trim().equals("")) {
                                        Intent intent = new Intent(JobApplicationActivity.this, WebViewActivity.class);
                                        intent.putExtra("link", v.getTag() + "");
                                        intent.putExtra("isDoc", true);
                                        intent.putExtra("title", additionalTitle + "");
                                        startActivity(intent);
                                    } else {
                                        appDict.showAlert(JobApplicationActivity.this, "Document", "Unable to open document");
                                    }
                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Labels are built by AppDict.uppercaseFirstLetters from the key itself.
                    skillsName.setText(AppDict.uppercaseFirstLetters(key));
                    if (key.equalsIgnoreCase("bill")) {
                        skillsName.setText("Bill Rate");
                    }
                    try {
                        // Null or blank values show "-".
                        if (contentMap.get(key) != null && !contentMap.get(key).trim().equals("")) {
                            skillsValue.setText(contentMap.get(key));
                        } else {
                            skillsValue.setText("-");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The resume key is not drawn; its file row is resume_path, labelled Resume. With
                // all 13 keys that gives 12 rows and 11 separators, none of them after the last
                // key, additional_attachment.
                if (!key.equals("resume")) {
                    contentView.addView(rowContent);
                    if (i != contentMap.size() - 1) {
                        View hline = new View(this);
                        hline.setBackgroundResource(R.drawable.details_h_line);
                        contentView.addView(hline);
                    }
                }
                i++;
            }
            fragmentLayout.addView(mainView);
        } else {
            contentView.addView(appDict.getNoInfoTextView());
            fragmentLayout.addView(mainView);
        }
    }

    /**
     * Detail fetch that parses on the UI thread after TalentHireTaskNew's own post-processing. The
     * bean drives the header and permissions, while each raw section is stored in its own try, so
     * one missing section leaves the others intact. If the reply or its applicationdetail object
     * fails to parse, the intent's summary bean fills the header instead.
     */
    public class ApplicantDetailsAsyncTask extends TalentHireTaskNew {

        public ApplicantDetailsAsyncTask(Context context, String url, HashMap<String, String> map,
                                         ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(context, url, map, fileDetailsBeanArrayList);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject jObj = new JSONObject(result);


                Gson gson = new Gson();
                // Gson maps applicationdetail onto ApplicantDetailBean. A failure here jumps to
                // the outer catch, skipping every section below.
                applicantBean = gson.fromJson(jObj.getJSONObject("applicationdetail").toString(), ApplicantDetailBean.class);
                // Opened from a push or a job's candidate card, the posting comes with the application.
                if (getIntent().getSerializableExtra("jobPosting") == null) {
                    getIntent().putExtra("jobPosting", applicantBean.getJobPosting());
                }
                updateStatusPermissions = applicantBean.getUpdateStatus();

                if (updateStatusPermissions != null) {
                    // A zero flag hides the matching right-drawer entry; the popup grid reads the
                    // same flags when it is built.
                    if (updateStatusPermissions.getScheduleInterview() == 0) {
                        inflatedRightMenu.findViewById(R.id.txt_popup_schduleIntrw).setVisibility(View.GONE);
                    }
                    if (updateStatusPermissions.getUpdatedStatus() == 0) {
                        inflatedRightMenu.findViewById(R.id.txt_popup_updateStatus).setVisibility(View.GONE);
                    }

                    if (updateStatusPermissions.getUpdatedStatus() != 0) {
                        // A non-zero update flag adds an edit icon to the status line and makes
                        // the line open the status dialog.
                        profileStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.edit_icon_h, 0);
                        profileStatus.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View arg0) {

                                // The flag is read again at tap time because
                                // updateStatusPermissions is replaced on each load.
                                if (updateStatusPermissions.getUpdatedStatus() != 0) {
                                    if (talentHireApp.checkInternet()) {
                                        showStatusUpdates(JobApplicationActivity.this, "Status Update");
                                    } else {
                                        appDict.showAlert(JobApplicationActivity.this, "Internet Connection Error",
                                                "Please connect to working Internet connection");
                                    }
                                }
                            }
                        });
                    }
                }

                try {
                    educationDetailsArray = jObj.getJSONObject("applicationdetail").getJSONArray("education_details");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    personalDetailsobject = jObj.getJSONObject("applicationdetail").getJSONObject("personal_details");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    workExperienceArray = jObj.getJSONObject("applicationdetail").getJSONArray("work_experience");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    taskDetailsArray = jObj.getJSONObject("applicationdetail").getJSONArray("tasks");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    documentsArray = jObj.getJSONObject("applicationdetail").getJSONArray("documents");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    interviewArray = jObj.getJSONObject("applicationdetail").getJSONArray("interview");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    certificationArray = jObj.getJSONObject("applicationdetail").getJSONArray("certification");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    profileShareObject = jObj.getJSONObject("applicationdetail").getJSONObject("share_group_list");

                    Gson gson1 = new Gson();
                    // share_group_list replaces profileShareBean; when it is absent, the previous
                    // bean stays.
                    profileShareBean = gson1.fromJson(profileShareObject.toString(), ProfileShareBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    competencyArray = jObj.getJSONObject("applicationdetail").getJSONArray("competency");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    emailActivityArray = jObj.getJSONObject("applicationdetail").getJSONArray("email_activity_log");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // activity_log is checked with has, so a reply without it keeps the earlier
                    // array without printing an exception.
                    if (jObj.getJSONObject("applicationdetail").has("activity_log")) {

                        activityLogArray = jObj.getJSONObject("applicationdetail").getJSONArray("activity_log");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    languagesArray = jObj.getJSONObject("applicationdetail").getJSONArray("languages");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The notes key is "Notes" with a capital N, unlike the other section keys.
                    notesArray = jObj.getJSONObject("applicationdetail").getJSONArray("Notes");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    disqualifyReasonArray = jObj.getJSONObject("applicationdetail").getJSONArray("disqualify_reason_list");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    skillsArray = jObj.getJSONObject("applicationdetail").getJSONArray("skills");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    referencesArray = jObj.getJSONObject("applicationdetail").getJSONArray("references");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    employmentDetailsObject = jObj.getJSONObject("applicationdetail").getJSONObject("employer_details");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    submissionDetailsArray = jObj.getJSONObject("applicationdetail").getJSONObject("submission_details");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The header is filled last, after every section has been stored.
                setPersonalDetails(applicantBean.getPersonalDetails());
            } catch (Exception e) {
                // Reached only when parsing fails. Without a summary bean in the intent, the
                // header stays as it was.
                if (applicationBeanData != null) {
                    setDetails(applicationBeanData);
                }
                e.printStackTrace();
            }
            // Runs after both paths, so every completed load redraws the content area with the
            // Submission section, using whatever submissionDetailsArray holds.
            setSubmissionDetails(submissionDetailsArray, "Submission");

        }

        /**
         * Fallback header from the intent's summary bean. The profile image loads from IMAGE_URL
         * when a path exists, link buttons are hidden, phone and email are underlined and wired to
         * dial and mail, and the status line is filled.
         */
        private void setDetails(final ApplicantBean applicantBean) {
            imageProfile.setVisibility(View.VISIBLE);
            if (applicantBean.getImageUrl() != null && !applicantBean.getImageUrl().equals("")) {
                imageLoader.DisplayImage(appDict.IMAGE_URL + applicantBean.getImageUrl(), imageProfile);
            } else {
                imageProfile.setVisibility(View.GONE);
            }
            btnVideo.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            ll_img_video.setVisibility(View.GONE);
            view_video.setVisibility(View.GONE);
            profileName.setText(applicantBean.getApplicantName());
            profilePhone.setVisibility(View.GONE);
            // The value is wrapped in u tags and parsed with Html.fromHtml so it shows underlined;
            // the view itself stays hidden, as in the main header.
            String phone = "<u>" + applicantBean.getApplicantPhone() + "</u>";
            profilePhone.setText(Html.fromHtml(phone));
            profileEmail.setVisibility(View.GONE);
            String email = "<u>" + applicantBean.getApplicantEmail() + "</u>";
            profileEmail.setText(Html.fromHtml(email));
            profileCity.setText(applicantBean.getApplicantCity());
            profileStatus.setText("Status : " + applicantBean.getApplicantStatus());
            profilePhone.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(applicantBean.getApplicantPhone()) && !applicantBean.getApplicantPhone()
                            .equalsIgnoreCase("N/A")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + applicantBean.getApplicantPhone()));
                        try {
                            talentHireApp.setAppResumeFromExternalApp(true);
                            startActivity(intent);
                        } catch (Exception e) {
                            talentHireApp.setAppResumeFromExternalApp(false);
                            e.printStackTrace();
                            appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't Call");
                        }
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't Call");
                    }
                }
            });

            profileEmail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{applicantBean.getApplicantEmail()});
                    i.setType("message/rfc822");
                    try {
                        startActivity(i);
                    } catch (Exception ex) {
                        appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Can't find mailing service");
                    }
                }
            });
        }
    }

    /**
     * Handles the status-update reply, plus a cancel-reply form. Unlike the other tasks, it
     * branches on title before calling super.onPostExecute.
     */
    private class ProfileActivityTask extends TalentHireTaskNew {
        String title;

        public ProfileActivityTask(Context context, String url, HashMap<String, String> map,
                                   ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(context, url, map, fileDetailsBeanArrayList);
        }

        public void setTitle(String tittle) {
            title = tittle;
        }

        @Override
        protected void onPostExecute(String result) {
            // updateStatus applies the new status before the message shows. A reply without msg
            // throws, and the catch prints it after the status has already been applied.
            if (title.equalsIgnoreCase("Status")) {
                try {
                    JSONObject jObj = new JSONObject(result);

                    updateStatus(jObj);
                    if (jObj.getString("msg") != null) {
                        appDict.showAlert(JobApplicationActivity.this, "Status Update", jObj.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("cancel")) {
                try {
                    JSONObject jObj = new JSONObject(result);

                    // On status 1, the returned tasks replace the bean's tasks and are drawn
                    // before the confirmation; other statuses show the failure alert. A refetch
                    // follows either way, unless parsing fails, in which case the fetch-error
                    // alert shows.
                    ScheduleInterviewActivity.ScheduleInterview interview = new Gson().fromJson(
                            jObj.getJSONObject("scheduleinterview").toString(),
                            ScheduleInterviewActivity.ScheduleInterview.class);
                    if (interview.getStatus() == 1) {
                        if (interview != null) {
                            applicantBean.setInterviewTask(interview.getInterviewTask());
                            setInterviewTask(interview.getInterviewTask(), "Interview Details");
                        }
                        JobApplicationActivity.this.showAlert(JobApplicationActivity.this, "Cancel Interview", "Interview is canceled");
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Cancel Interview", "Interview is not canceled");
                    }
                    getApplicationDetail();

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Error while fetching data!");
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * One task class for several actions. The title set before execute picks the branch that reads
     * the reply, compared without regard to case, so "jobShare" and "JobShare" reach the same
     * branch. super.onPostExecute runs first.
     */
    private class JobApplicationTask extends TalentHireTaskNew {
        String title;

        public JobApplicationTask(Context context, String url, HashMap<String, String> map,
                                  ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(context, url, map, fileDetailsBeanArrayList);
        }

        public void setTitle(String tittle) {
            title = tittle;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (title.equalsIgnoreCase("shareMail")) {

                try {
                    JSONObject object = new JSONObject(result);
                    // status must be an integer; a reply without it only prints the exception and
                    // shows nothing.
                    if (object.getInt("status") == 1) {
                        appDict.showAlert(JobApplicationActivity.this, "Share Mail", "Mailed Successfully");
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Share Mail", "Email Failed ");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("jobShare")) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The outcome sits under jobshare.status, where 1 means shared.
                    if (object.getJSONObject("jobshare").getInt("status") == 1) {
                        appDict.showAlert(JobApplicationActivity.this, "Job Share", "Job Shared Successfully");
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Job Share", "Job not Shared  ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else if (title.equalsIgnoreCase("jobsList")) {
                try {
                    JSONObject object = new JSONObject(result);
                    JobsListBean jobsListBean = new Gson().fromJson(object.toString(), JobsListBean.class);
                    // Gson maps the whole reply onto JobsListBean, and its jobs replace any cached
                    // list.
                    jobsList = jobsListBean.getJobs();
                    // Once the list is stored, showJobShare is called again to open the picker; an
                    // empty list shows a message instead of starting another request.
                    if (jobsList != null && jobsList.size() > 0) {
                        showJobShare(JobApplicationActivity.this, "Job Share");
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Job Share", "No Records Found");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("Disqualify")) {

                try {
                    JSONObject object = new JSONObject(result);

                    // Shows disqualify.msg, then refetches so the header and permissions reflect
                    // the new state.
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", object.getJSONObject("disqualify").getString("msg"));

                    getApplicationDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("Remove")) {

                try {
                    JSONObject object = new JSONObject(result);

                    // Reuses the removal dialog in its status-1 form, so OK returns to the
                    // postings list. A reply without remove.msg shows a toast instead and leaves
                    // the screen as it is.
                    showRemoveFromJobDialog(object.getJSONObject("remove").getString("msg"), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(JobApplicationActivity.this, "Can not remove at this moment\nplease try again later",
                            Toast.LENGTH_SHORT).show();
                }
            } else if (title.equalsIgnoreCase("deleteNote")) {
                try {
                    JSONObject object = new JSONObject(result);

                    // The message comes from SubmissionNote.msg.
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", object.getJSONObject("SubmissionNote").getString("msg"));

                    // After deleting a note the whole layout is inflated again and setScreen
                    // rebinds every view, so fields tied to old views refer to the new ones; the
                    // application is then loaded into them again.
                    setContentView(R.layout.activity_profile_detail);

                    profileShareBean = new ProfileShareBean();
                    setScreen();
                    getApplicationDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that fails to parse still triggers a refetch, without rebuilding the
                    // layout.
                    getApplicationDetail();
                }
            } else if (title.equalsIgnoreCase("cancel")) {
                try {
                    JSONObject jObj = new JSONObject(result);
                    // Reached through cancelInterview. showAlertnew shows the outcome with its
                    // header visible, followed by the same layout rebuild and refetch as after a
                    // note deletion.
                    ScheduleInterviewActivity.ScheduleInterview interview = new Gson().fromJson(
                            jObj.getJSONObject("scheduleinterview").toString(),
                            ScheduleInterviewActivity.ScheduleInterview.class);
                    if (interview.getStatus() == 1) {
                        showAlertnew(JobApplicationActivity.this, "Cancel Interview", "Interview has been canceled");
                    } else {
                        showAlertnew(JobApplicationActivity.this, "Cancel Interview", "Interview has not been canceled");
                    }
                    setContentView(R.layout.activity_profile_detail);
                    profileShareBean = new ProfileShareBean();
                    setScreen();
                    getApplicationDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Error while fetching data!");

                }
            }

        }

    }

    /**
     * Fetches status choices; each entry's id and value become a ReasonBean in statusList.
     */
    private class ReasonsTask extends TalentHireTaskNew {
        String title;

        public ReasonsTask(Context context, String url, HashMap<String, String> map,
                           ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(context, url, map, fileDetailsBeanArrayList);
        }

        public void setTitle(String tittle) {
            title = tittle;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (title.equalsIgnoreCase("Status Update")) {
                try {
                    JSONObject jObj = new JSONObject(result);

                    JSONArray statusArray = jObj.getJSONArray("status");

                    // A new list replaces the cache before filling, so the picker opened below
                    // sees only this reply's entries.
                    statusList = new ArrayList<>();
                    for (int i = 0; i < statusArray.length(); i++) {
                        ReasonBean bean = new ReasonBean();
                        bean.setId(statusArray.getJSONObject(i).getString("id"));
                        bean.setValue(statusArray.getJSONObject(i).getString("value"));
                        statusList.add(bean);
                    }
                    // With statusList now filled, this call goes straight to the picker instead of
                    // requesting again; an empty array shows a message instead.
                    if (statusList.size() > 0) {
                        showStatusUpdates(JobApplicationActivity.this, title);
                    } else {
                        appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Data Not Configured");
                    }
                } catch (Exception e) {
                    // A parse failure shows the same "Data Not Configured" message as an empty
                    // list.
                    appDict.showAlert(JobApplicationActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Variant of showAlert that keeps the header visible, uses local views instead of the activity
     * fields, and only dismisses on OK. Any exception while building the dialog is caught and
     * printed.
     */
    public void showAlertnew(Context context, String title, final String message) {
        try {
            final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_msg);
            dialog.show();
            TextView txt_DialogComments = (TextView) dialog.findViewById(R.id.label_tags);
            TextView txt_DialogHeader = (TextView) dialog.findViewById(R.id.txt_DialogHeader);
            txt_DialogHeader.setVisibility(View.VISIBLE);
            txt_DialogHeader.setText(title);
            txt_DialogComments.setText(message);
            TextView btn_Dialog_ok = (TextView) dialog.findViewById(R.id.btn_Dialog_ok);
            dialog.show();
            btn_Dialog_ok.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Template picker that lists names in the order received, so spinner position i is
     * interviewTemplateList[i]. Schedule builds a request from the selected id, the job posting in
     * the intent, and the applicant's name, phone and email, then sends it through JobMaEvents.
     * The questions icon opens the selected template's questions. setCancelable(false) stops back
     * and outside taps from closing it.
     */
    public void jobmaInterviewTemplatesPicker(final List<InterviewTemplate> interviewTemplateList) {
        final CustomizedDialog dialog = new CustomizedDialog(this, R.layout.jobma_template_picker_dialog_layout);
        dialog.setCancelable(false);
        TextView txt_DialogHeader = (TextView) dialog.findViewById(R.id.txt_DialogHeader);
        ImageView showQuestionsIcon = (ImageView) dialog.findViewById(R.id.showInterViewQuestions);
        txt_DialogHeader.setText("Select Interview Template");
        TextView btn_Dialog_cancel = (TextView) dialog.findViewById(R.id.btn_Dialog_cancel);
        TextView btn_schedule = (TextView) dialog.findViewById(R.id.btn_schedule);

        final Spinner spinner_jobs = (Spinner) dialog.findViewById(R.id.spinner_jobs);
        ArrayList<String> interviewTempalteNameList = new ArrayList<>();
        for (InterviewTemplate template : interviewTemplateList) {
            interviewTempalteNameList.add(template.getName());
        }
        ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, interviewTempalteNameList);
        spinner_jobs.setAdapter(locationAdapter);
        btn_schedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = spinner_jobs.getSelectedItemPosition();
                int selectedTemplateId = interviewTemplateList.get(pos).getId();

                // jobPosting must be in the intent, either from the caller or copied in by
                // ApplicantDetailsAsyncTask after a load.
                JobPostingBean jobPostingBean = (JobPostingBean) getIntent().getSerializableExtra("jobPosting");

                // The template id is sent as a String, followed by the posting's id, code and
                // title and a fixed callback address.
                SheduleInterviewBody sheduleInterviewBody = new SheduleInterviewBody(String.valueOf(selectedTemplateId),
                        jobPostingBean.getJobId(), jobPostingBean.getJobCode(), jobPostingBean.getJobTitle(),
                        "https://app.example/get_video_callback");
                PersonalDetailsBean personalDetailsBean = applicantBean.getPersonalDetails();

                InterviewCandidate interviewCandidate = new InterviewCandidate(personalDetailsBean.getFirstName(),
                        personalDetailsBean.getLastName(), personalDetailsBean.getPhoneNumber(), personalDetailsBean.getEmailId());

                sheduleInterviewBody.setInterviewCandidate(interviewCandidate);

                // The reply arrives in onScheduleInterview, which shows a toast.
                new JobMaEvents(JobApplicationActivity.this).scheduleInterview(sheduleInterviewBody);

                dialog.dismiss();
            }

        });
        showQuestionsIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = spinner_jobs.getSelectedItemPosition();
                int selectedTemplateId = interviewTemplateList.get(pos).getId();
                Intent intent = new Intent(JobApplicationActivity.this, TemplateInterviewQuestionsActivity.class);
                intent.putExtra("templateId", selectedTemplateId);
                startActivity(intent);
            }
        });

        btn_Dialog_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Required by JobMaCallback; this screen takes no action when questions arrive.
     */
    @Override
    public void onInterviewQuestions(InterviewQuestionsResponse interviewQuestionsResponse) {

    }
}
