/*
 * Shows one talent-bench record fetched from the server and lets the user act on it: approve or
 * reject it, add, edit and delete notes, share the profile or a job, and send mail.
 * loadApplicationData posts the applicant id, and ApplicantDetailsAsyncTask parses the reply into
 * benchDetailBean plus the raw notes, resume and share data that the section renderers and share
 * actions read later. Drawer and popup clicks arrive at onClick, which swaps the single
 * contentLayout, or the notes list, to one section built by a set* method; most sections turn
 * ordered key-value maps into bordered rows through drawLayoutWithBorder. Every other server call
 * goes through TalentBenchDetailsActivityTask, whose title string picks the reply handler, and
 * several handlers end by calling loadApplicationData again. onResume triggers the first load and
 * reloads whenever refreshAfterResume is set.
 */
package com.garledor.app.talenthirecorp;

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
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.android.linkedin.LinkedInWebViewActivity;
import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.beans.ActivityLogBean;
import com.garledor.app.talenthire.beans.BenchDetailBean;
import com.garledor.app.talenthire.beans.BenchDetailsBean;
import com.garledor.app.talenthire.beans.CertificationBean;
import com.garledor.app.talenthire.beans.DocumentBean;
import com.garledor.app.talenthire.beans.EducationDetailsBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobBean;
import com.garledor.app.talenthire.beans.JobsListBean;
import com.garledor.app.talenthire.beans.LanguageBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.ProfileShareBean;
import com.garledor.app.talenthire.beans.ReferenceBean;
import com.garledor.app.talenthire.beans.ResumeDocBean;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.SubmissionsBean;
import com.garledor.app.talenthire.beans.WorkExperienceBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own View.OnClickListener for drawer items, the header phone and email, the
 * approve and reject buttons, the bench edit toggle and the generated link rows that get id 0, so
 * all of these clicks land in the one onClick switch.
 */
public class TalentBenchDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Scroll container around contentLayout. It is shown for every section except notes, which
     * hides it and shows notesLayout instead.
     */
    View contentScrollView;

    /**
     * The single container that each section renderer clears and refills, so only one section is
     * on screen at a time.
     */
    LinearLayout contentLayout;

    /**
     * Placeholder that setNotes shows in place of swipeRefreshLayout when the notes array is null
     * or empty.
     */
    View empty;

    ViewGroup notesLayout;

    /**
     * Swipeable notes list. Sliding a row shows an edit and delete area whose clicks reach
     * rightLayoutClickListener.
     */
    SwipeListView2 listview;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The approve and reject buttons are shown and wired to onClick only when the loaded record
     * reports isAprovable other than 0.
     */
    ImageButton approveBtn;

    ImageButton rejectBtn;

    LinearLayout llCall;

    LinearLayout llEmail;

    LinearLayout ll_img_profile_resume;

    LinearLayout ll_img_profile_sms;

    /**
     * Read from the launching intent's "applicant_id" extra in setScreen and sent with every
     * request. The profile-share paths pass it through Integer.parseInt, so they need a numeric
     * string.
     */
    private String applicantId;

    View viewCall;
    View viewEmail;
    View viewLink;
    /**
     * Id of the drawer item currently highlighted. mInActiveViewId keeps the item before it, so
     * setActiveSelectedView can deselect the old one when a new one is selected.
     */
    private int mActiveViewId;
    private int mInActiveViewId;
    /**
     * One MATCH_PARENT by WRAP_CONTENT params object, assigned to many generated rows and
     * containers instead of creating new params each time.
     */
    LinearLayout.LayoutParams m_w_lp;

    private TextView btnVideo;
    private TextView btnLinkedIn;

    /**
     * Static, so every instance of this activity shares it. setScreen assigns it from
     * getApplication(), and the internet checks, user and company ids, and resume flag all go
     * through it.
     */
    private static TalentHireApplication talentHireApp;
    NavigationView navigationView;
    /**
     * Raw "notes" array from the last load, kept as JSON so the edit path can look up a note's
     * action id, action name and notify users by note id.
     */
    JSONArray notesDetailsArray;
    /**
     * Raw "resume_doc_list" from the last load. Each profile-share click converts it into
     * ResumeDocBean objects.
     */
    JSONArray resumeDocArray;
    /**
     * Starts as an empty bean in setScreen. It is replaced by the parsed "share_group_list" on
     * each successful load, then handed to the application before ProfileShare starts.
     */
    ProfileShareBean profileShareBean;
    JSONObject profileShareObject;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Null until the first details reply arrives. The section cases and add-note paths check it,
     * but the edit-note, tag and edit-bench paths dereference it directly.
     */
    BenchDetailBean benchDetailBean;
    /**
     * Inflater assigned in setScreen and reassigned by the activity-log renderers. Every section
     * builder uses it.
     */
    private LayoutInflater inflater;
    private TextView profileName;
    private TextView profilePhone;
    private TextView profileEmail;
    private TextView profileCity;
    private TextView primarySkills;
    LinearLayout data_applicationDetails;
    ImageLoader imageLoader;
    private Toolbar mToolbar;
    TextView imgProfileCall;
    TextView imgProfileMail;
    /**
     * Request code for AddNoteActivity in both add and edit modes. onActivityResult reloads the
     * record only for this code with RESULT_OK.
     */
    private static final int NOTES = 4;
    private static final int NOTES_EDIT = 5;
    ViewPager mViewPager;
    AppDict appDict;
    GridView simpleList;
    NotesAdapter adapter;
    ImageView actionBarMenuBtn;
    private DrawerLayout mDrawerLayout;
    ImageView leftArrow;
    ImageView rightArrow;
    ImageView leftDummy;
    ImageView rightDummy;
    /**
     * Null until a getTag reply arrives. showTags uses null to decide whether to fetch the tags
     * first.
     */
    private List<String> tagsList;
    /**
     * Job choices for job sharing. A null or empty list makes showJobShare fetch it, and the reply
     * handler calls showJobShare again.
     */
    private ArrayList<JobBean> jobsList;
    /**
     * Items of the right-hand popup grid. They are rebuilt on every open, and the grid click
     * handler reads the tapped label from this list.
     */
    ArrayList<SidemenuItem> birdList = new ArrayList<SidemenuItem>();
    boolean showProgressBar = true;
    boolean tagClicked = false;
    /**
     * Offset and rotation from the previous onDrawerSlide event. The next event computes its
     * rotation and duration relative to these values.
     */
    float currentOffset = 0.0f;
    float currentDegree = 0.0f;
    /**
     * A fully open drawer maps to 180 degrees, and a slide across the full range maps to 250 ms.
     * For example, a move from offset 0 to 0.5 gives toDegrees 90 and a duration of 0.5 × 250 =
     * 125 ms.
     */
    private final float MENU_BUTTON_ROTATE_ANGLE = 180.0f;
    private final float MENU_BUTTON_ANIM_TIME = 250;

    /**
     * Binds the views and wires the screen but requests no data. onResume runs next with
     * refreshAfterResume still true and performs the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talentbench_detail);
        ButterKnife.bind(this);

        appDict = new AppDict(this);
        contentLayout = (LinearLayout) findViewById(R.id.data_applicationDetails);
        empty = findViewById(R.id.empty);
        notesLayout = (ViewGroup) findViewById(R.id.notes_layout);
        listview = (SwipeListView2) findViewById(R.id.list_notes);
        llCall = (LinearLayout) findViewById(R.id.llCall);
        llEmail = (LinearLayout) findViewById(R.id.llEmail);
        ll_img_profile_resume = (LinearLayout) findViewById(R.id.ll_img_profile_resume);
        ll_img_profile_sms = (LinearLayout) findViewById(R.id.ll_img_profile_sms);
        viewCall = findViewById(R.id.viewCall);
        viewEmail = findViewById(R.id.viewEmail);
        viewLink = findViewById(R.id.viewLink);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_notes);
        contentScrollView = findViewById(R.id.contentScrollView);
        // Both ids start at the bench-details item, so the first setActiveSelectedView call
        // deselects and reselects that same item.
        mActiveViewId = mInActiveViewId = R.id.itemBenchDetails;
        m_w_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sets up the toolbar, drawers, popup stub, header views, applicantId and talentHireApp.
        // Everything later in the class depends on this having run.
        setScreen();
        // Pulling to refresh on the notes list only stops the spinner. New notes arrive only
        // through loadApplicationData.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Closes the end drawer first so both drawers are never open together, then toggles the start
     * drawer.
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
     * Routes a toolbar back action to the standard back handling.
     */
    public void onBackBtn() {
        onBackPressed();
    }

    /**
     * Deselects the view at mInActiveViewId and selects id. If id has no TextView, nothing
     * changes. The old view is dereferenced without a check, so mInActiveViewId must name an
     * existing TextView whenever id does. Callers therefore shift the ids before calling, as
     * onClick does.
     */
    public void setActiveSelectedView(int id) {
        TextView textView = (TextView) findViewById(id);
        TextView inActiveTxtView = (TextView) findViewById(mInActiveViewId);
        if (textView != null) {
            inActiveTxtView.setSelected(false);
            textView.setSelected(true);
        }
    }

    /**
     * Every section case follows the same steps: close the drawers, shift the active id into
     * mInActiveViewId, show contentLayout and the scroll view, hide notes, and render only if
     * benchDetailBean has loaded. Before the first reply, the highlight still moves but the
     * content stays as it was.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itemBenchDetails:
                mDrawerLayout.closeDrawers();
                // The previous id must be copied before it is overwritten. Otherwise
                // setActiveSelectedView would deselect the newly chosen item instead of the old
                // one.
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // The title string passed here becomes the section heading. A null benchDetailBean
                // skips rendering rather than failing.
                if (benchDetailBean != null)
                    setBenchDetails(benchDetailBean.getBenchDetailsBean(), "BENCH DETAILS");
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemPersonalDetails:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (benchDetailBean != null)
                    setPersonalDetails(benchDetailBean.getPersonalDetails(), "PERSONAL DETAILS");
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemEducation:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (benchDetailBean != null)
                    setEducationDetails((ArrayList<EducationDetailsBean>) benchDetailBean.getEducationDetailsBean(), "EDUCATION DETAILS");
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemCertifications:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (benchDetailBean != null)
                    setCertificationDetails((ArrayList<CertificationBean>) benchDetailBean.getCertification(), "CERTIFICATIONS");
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemLanguages:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (benchDetailBean != null)
                    setLanguagesDetails((ArrayList<LanguageBean>) benchDetailBean.getLanguageBeans(), "LANGUAGE DETAILS");
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemWorkExperience:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (benchDetailBean != null)
                    setWorkExperienceDetails((ArrayList<WorkExperienceBean>) benchDetailBean.getWorkExperienceBean(), "WORK EXPERIENCE");
                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.itemReferences:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                if (benchDetailBean != null)
                    setReferenceDetails((ArrayList<ReferenceBean>) benchDetailBean.getReferenceBean(), "REFERENCES");
                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.itemDocuments:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                // The highlight is updated before rendering in this case. This is only a display
                // order and has no effect on the result.
                setActiveSelectedView(mActiveViewId);
                if (benchDetailBean != null)
                    setDocuments((ArrayList<DocumentBean>) benchDetailBean.getDocumentBeanList(), "DOCUMENTS");
                break;
            case R.id.itemActivities:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveViewId);
                if (benchDetailBean != null) {
                    setActivities((ArrayList<ActivityLogBean>) benchDetailBean.getActivityLogBeanList(), "ACTIVITY");
                }
                break;
            case R.id.itemEmailActivities:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveViewId);
                if (benchDetailBean != null) {
                    setEmailActivities((ArrayList<ActivityLogBean>) benchDetailBean.getEmailActivityLogBean(), "EMAIL ACTIVITY");
                }
                break;

            case R.id.itemSubmissions:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
                setActiveSelectedView(mActiveViewId);
                if (benchDetailBean != null)
                    setSubmissions(benchDetailBean.getSubmissionsBean(), "SUBMISSIONS");
                break;
            // Notes use their own list layout, so the scroll view is hidden instead of
            // contentLayout being refilled. A note object missing a field throws in setNotes and
            // is only logged, leaving the list as it was.
            case R.id.itemNotes:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();
                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                setActiveSelectedView(mActiveViewId);
                if (notesDetailsArray != null) {
                    try {
                        setNotes(notesDetailsArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Only the bench-details section gives its toggle this content description, so the
            // description tells an edit click apart from other toggles that share the id. Setting
            // refreshAfterResume makes onResume reload the record after the edit screen closes.
            case R.id.expandable_image:
                String aString = v.getContentDescription().toString();
                switch (aString) {
                    case "edit_bench_details":
                        Intent startEditBench = new Intent(TalentBenchDetailsActivity.this, EditBenchActivity.class);
                        startEditBench.putExtra("applicant_id", applicantId);
                        startEditBench.putExtra("bench_detail", benchDetailBean.getBenchDetailsBean());
                        startActivity(startEditBench);
                        refreshAfterResume = true;
                        break;

                }
                break;
            // The right drawer is closed before the dialog opens. Without a connection, an alert
            // is shown and no dialog appears.
            case R.id.txt_popup_SendMail:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    showEmailShare(TalentBenchDetailsActivity.this);
                } else
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                break;
            case R.id.txt_popup_Job_share:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    showJobShare(TalentBenchDetailsActivity.this, "Share Job");
                } else
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

                break;
            // The header phone and email keep their raw values in tags set by setPersonalDetails.
            // The text is hidden there, but the tag still carries the number or address.
            case R.id.profile_phone:
                callIntent((String) v.getTag());
                break;
            case R.id.profile_email:
                sendEmail((String) v.getTag());
                break;
            // drawLayoutWithBorder gives website and attachment rows id 0 and this listener, so
            // their clicks end here. The tag holds the link to open.
            case 0:
                Intent i = new Intent(this, WebViewActivity.class);
                String link = (String) v.getTag();
                i.putExtra("link", link);
                if (v.getContentDescription() != null) {
                    // For a "Document" row, a link containing ".png", ".jpg", ".gif" or "jpeg" is
                    // flagged isDoc false and anything else isDoc true. For example, ".../cv.pdf"
                    // gives true and ".../photo.JPG" gives false because the link is lower-cased
                    // first.
                    if (v.getContentDescription().toString().equalsIgnoreCase("Document")) {
                        if (link.toLowerCase().contains(".png") || link.toLowerCase().contains(".jpg") || link.toLowerCase().contains(".gif") || link.toLowerCase().contains("jpeg")) {
                            i.putExtra("isDoc", false);
                        } else
                            i.putExtra("isDoc", true);
                        i.putExtra("title", "Document");
                    }
                }
                startActivity(i);
                break;
            // Opens AddNoteActivity in add mode for this applicant and expects a result under
            // NOTES, so a saved note triggers a reload.
            case R.id.txt_popup_add_note:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (benchDetailBean == null)
                    break;
                Intent intent = new Intent(this, AddNoteActivity.class);
                intent.putExtra("id", applicantId);
                intent.putExtra("type", "add");
                intent.putExtra("note_for", benchDetailBean.getPersonalDetails().getFullName());
                intent.putExtra("activity", "talentBench");
                startActivityForResult(intent, NOTES);
                break;
            // Rebuilds the resume list from resumeDocArray on every click. If any entry lacks a
            // field, the exception skips setResumeDocBeanArrayList and profileShareBean keeps its
            // earlier list.
            case R.id.txt_popup_Profile:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    ArrayList<ResumeDocBean> resumeDocBeanArrayList = new ArrayList<ResumeDocBean>();
                    try {
                        if (resumeDocArray != null) {
                            if (resumeDocArray.length() > 0) {
                                for (int i1 = 0; i1 < resumeDocArray.length(); i1++) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject = resumeDocArray.getJSONObject(i1);
                                    ResumeDocBean resumeDocBean = new ResumeDocBean();
                                    resumeDocBean.setId(jsonObject.getString("id"));
                                    resumeDocBean.setJobSeekerid(jsonObject.getString("job_seeker_id"));
                                    resumeDocBean.setOriginalAttachmentName(jsonObject.getString("orignal_attachment_name"));
                                    resumeDocBeanArrayList.add(resumeDocBean);
                                }
                            }
                        }
                        profileShareBean.setResumeDocBeanArrayList(resumeDocBeanArrayList);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    Intent intent1 = new Intent(TalentBenchDetailsActivity.this, ProfileShare.class);
                    // Integer.parseInt is outside the try, so a null or non-numeric applicantId
                    // throws here.
                    intent1.putExtra("applicantID", Integer.parseInt(applicantId));
                    talentHireApp.setProfileShareBean(profileShareBean);
                    startActivity(intent1);
                } else
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

                break;
            // The approve button passes status 3 and the reject button passes status 2.
            // takeApprovalDecision treats the two differently.
            case R.id.approvedBtn:
                takeApprovalDecision(3);
                break;
            case R.id.rejectdBtn:
                takeApprovalDecision(2);
                break;
        }
    }

    /**
     * Builds a decision task for either status, but only status 3 posts immediately. Any other
     * status opens the rejection dialog, which posts through rejectTalentBench with a comment, and
     * the task built here is dropped.
     */
    private void takeApprovalDecision(int status) {
        String url = appDict.TAKE_BENCH_DECISION;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("id", applicantId);
        params.put("status", status + "");

        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("decision");
        if (status == 3) {
            task.execute();
        } else {
            displayRejectTalentBenchDialog(status);
        }
    }

    /**
     * Reuses the popup_disqualify layout with the rejection label and reason spinner hidden,
     * leaving a header, a comments box and two buttons. The dialog is shown only for status 2.
     */
    public void displayRejectTalentBenchDialog(int status) {
        final CustomizedDialog customDialog = new CustomizedDialog(this, R.layout.popup_disqualify);
        TextView headerTitle = (TextView) customDialog.findViewById(R.id.txt_disqualify);
        customDialog.findViewById(R.id.txt_rejection).setVisibility(View.GONE);
        customDialog.findViewById(R.id.spiner_reason).setVisibility(View.GONE);
        TextView topLabel = (TextView) customDialog.findViewById(R.id.label_comments);
        final EditText txtComments = (EditText) customDialog.findViewById(R.id.txt_comments);
        TextView okBtn = (TextView) customDialog.findViewById(R.id.btn_disqualify);
        TextView cancelBtn = (TextView) customDialog.findViewById(R.id.btn_disqualifycancel);
        headerTitle.setText("Reject TalentBench");
        topLabel.setText("Rejection Comments");
        txtComments.setHint("Enter your Comment");
        txtComments.setGravity(Gravity.TOP);
        okBtn.setText("Submit");
        cancelBtn.setText("Cancel");

        View.OnClickListener custom_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_disqualify:
                        // Blank or whitespace-only comments keep the dialog open with a "Required"
                        // error. Otherwise the untrimmed text is sent.
                        if (!txtComments.getText().toString().trim().equals("")) {

                            rejectTalentBench(status, txtComments.getText() + "");
                            customDialog.cancel();
                        } else
                            txtComments.setError("Required");
                        break;
                    case R.id.btn_disqualifycancel:
                        customDialog.cancel();
                        break;
                }
            }
        };
        okBtn.setOnClickListener(custom_listener);
        cancelBtn.setOnClickListener(custom_listener);

        if (status == 2)
            customDialog.show();

    }

    /**
     * Same parameters as an approval plus "comment". The reply goes to the "decision" branch, and
     * closing its alert reloads the record.
     */
    public void rejectTalentBench(int status, String remarks) {
        String url = appDict.TAKE_BENCH_DECISION;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("id", applicantId);
        params.put("status", status + "");
        params.put("comment", remarks);

        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("decision");
        task.execute();

    }

    /**
     * Same popup_disqualify layout relabelled for a note. Submit requires non-blank text and sends
     * it trimmed through addNote.
     */
    public void showAddNoteDialog() {
        final CustomizedDialog customDialog = new CustomizedDialog(this, R.layout.popup_disqualify);
        TextView headerTitle = (TextView) customDialog.findViewById(R.id.txt_disqualify);
        customDialog.findViewById(R.id.txt_rejection).setVisibility(View.GONE);
        customDialog.findViewById(R.id.spiner_reason).setVisibility(View.GONE);
        TextView topLabel = (TextView) customDialog.findViewById(R.id.label_comments);
        final EditText txtComments = (EditText) customDialog.findViewById(R.id.txt_comments);
        TextView okBtn = (TextView) customDialog.findViewById(R.id.btn_disqualify);
        TextView cancelBtn = (TextView) customDialog.findViewById(R.id.btn_disqualifycancel);
        headerTitle.setText("Add Note");
        topLabel.setText("Note");
        txtComments.setHint("Enter your Note");
        txtComments.setGravity(Gravity.TOP);
        okBtn.setText("Submit");
        cancelBtn.setText("Cancel");

        View.OnClickListener custom_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_disqualify:
                        if (!txtComments.getText().toString().trim().equals("")) {

                            addNote(txtComments.getText().toString().trim());
                            customDialog.cancel();
                        } else
                            txtComments.setError("Required");
                        break;
                    case R.id.btn_disqualifycancel:
                        customDialog.cancel();
                        break;
                }
            }
        };
        okBtn.setOnClickListener(custom_listener);
        cancelBtn.setOnClickListener(custom_listener);
        customDialog.show();
    }

    /**
     * An empty "id" goes with the note text. The reply is handled under "add_note", which shows
     * the server message and reloads when the alert is closed.
     */
    public void addNote(String comments) {
        String url = appDict.SAVE_SUBMISSION_NOTES;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("job_seeker_id", applicantId);
        params.put("id", "");
        params.put("comments", comments);

        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("add_note");
        task.execute();
    }

    /**
     * Reuses the profile_share_alert layout with the recipient field and its label hidden, because
     * the mail goes to this applicant. Subject is required and the body may be empty. It reassigns
     * the shared editSubject, editBody and button fields that showProfileShare also uses.
     */
    private void showEmailShare(final TalentBenchDetailsActivity talentBenchDetailsActivity) {

        final CustomizedDialog alertDialog = new CustomizedDialog(talentBenchDetailsActivity, R.layout.profile_share_alert);
        alertDialog.show();

        btnCancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
        TextView labelEmailid = (TextView) alertDialog.findViewById(R.id.label_emailid);
        TextView text1 = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
        editEmailIds = (EditText) alertDialog.findViewById(R.id.txt_emailds);
        editSubject = (EditText) alertDialog.findViewById(R.id.txt_subject);
        editBody = (EditText) alertDialog.findViewById(R.id.txt_body);
        btnShare = (TextView) alertDialog.findViewById(R.id.btn_save);
        btnShare.setText("Send");
        text1.setText("Send Email");

        editEmailIds.setVisibility(View.GONE);
        labelEmailid.setVisibility(View.GONE);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!editSubject.getText().toString().trim().equals("")) {
                    shareEmail(editSubject.getText().toString(), editBody.getText().toString());
                    alertDialog.dismiss();
                } else
                    editSubject.setError("Enter Subject for mail");
            }
        });
    }

    /**
     * Posts the subject and body for this applicant. The "shareMail" handler reports the outcome
     * by the reply's status value.
     */
    public void shareEmail(String subject, String body) {
        String url = appDict.JOB_SEND_EMAIL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("applicant_id", "" + applicantId);
        params.put("subject", subject);
        params.put("body", body);
        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("shareMail");
        task.execute();
    }

    /**
     * Shared by showEmailShare and showProfileShare. Each dialog reassigns them on open, so
     * listeners read the fields of whichever dialog opened last.
     */
    EditText editEmailIds, editSubject, editBody;
    String emailIds;
    String[] emailIdArray;
    TextView btnCancel;
    TextView btnShare;
    /**
     * Set when the user picks a suggestion in displayJobShare and sent by shareJob. Each dialog
     * clears it on open, and its confirm button shares only after an item is picked.
     */
    private String jobs_list_id;

    /**
     * Uses the cached jobsList when it has entries, listing job titles in list order. Otherwise it
     * fetches the jobs, and the "jobsList" reply handler calls this method again with the filled
     * list.
     */
    public void showJobShare(Context context, String title) {

        if (jobsList != null && jobsList.size() > 0) {
            String[] values = new String[jobsList.size()];
            for (int i = 0; i < jobsList.size(); i++) {
                values[i] = jobsList.get(i).getJob_title();
            }
            if (values.length > 0) {
                displayJobShare(context, values, title);
            } else
                appDict.showAlert(TalentBenchDetailsActivity.this, "Job Share", "No Jobs in the System to share.");
        } else {
            getJobsList();
        }

    }

    /**
     * Repurposes popup_disqualify: it hides the comments box and label, shows an auto-complete
     * field fed with the job titles, and uses the header and confirm button to show the title. A
     * threshold of 1 offers suggestions after one typed character.
     */
    public void displayJobShare(Context context, String[] values, String title) {
        jobs_list_id = null;
        final CustomizedDialog customDialog = new CustomizedDialog(context, R.layout.popup_disqualify);
        TextView topLabel = (TextView) customDialog.findViewById(R.id.txt_comments);
        topLabel.setVisibility(View.GONE);
        TextView topHeadLabel = (TextView) customDialog.findViewById(R.id.label_comments);
        topHeadLabel.setVisibility(View.GONE);
        TextView text3 = (TextView) customDialog.findViewById(R.id.txt_disqualify);
        TextView custom_text = (TextView) customDialog.findViewById(R.id.txt_rejection);
        custom_text.setText("Enter job name to share");
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) customDialog.findViewById(R.id.edit_autocomplete);
        autoCompleteTextView.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(adapter);
        text3.setText(title);
        // The btn_disqualifycancel button only dismisses, despite its variable name.
        TextView btnYes = (TextView) customDialog.findViewById(R.id.btn_disqualifycancel);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        final TextView btnNo = (TextView) customDialog.findViewById(R.id.btn_disqualify);
        btnNo.setText(title);


        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                    long id) {
                // pos is the place in the filtered suggestions; the tapped title finds its job.
                jobs_list_id = jobsList.get(java.util.Arrays.asList(values).indexOf((String) arg0.getItemAtPosition(pos))).getId();
            }
        });

        // The confirm button shares and closes the dialog only when a job was picked.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jobs_list_id == null) {
                    autoCompleteTextView.setError("Select a job from the list");
                    return;
                }
                shareJob();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * Posts the applicant and the chosen job id. The reply is read under "jobShare" from its
     * nested "jobshare" object.
     */
    public void shareJob() {
        String url = appDict.JOB_SHARE_URL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("applicant_id", "" + applicantId);
        params.put("jobs_list_id", "" + jobs_list_id);

        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("jobShare");
        task.execute();
    }


    /**
     * Fetches the job list for the current user and company. The reply fills jobsList and reopens
     * the share flow.
     */
    public void getJobsList() {
        String url = appDict.JOB_LIST_URL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());

        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("jobsList");
        task.execute();
    }

    /**
     * Same layout as showEmailShare, but with the recipient field kept visible for a
     * comma-separated list. All three fields are required, and every address must pass
     * checkEmailIds before shareProfile is called.
     */
    public void showProfileShare(Context context) {
        final CustomizedDialog alertDialog = new CustomizedDialog(context, R.layout.profile_share_alert);
        alertDialog.show();

        TextView text1 = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
        btnCancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
        editEmailIds = (EditText) alertDialog.findViewById(R.id.txt_emailds);
        editSubject = (EditText) alertDialog.findViewById(R.id.txt_subject);
        editBody = (EditText) alertDialog.findViewById(R.id.txt_body);
        btnShare = (TextView) alertDialog.findViewById(R.id.btn_save);
        btnShare.setText("Share");
        text1.setText("Profile Share");
        editEmailIds.setHint("Enter Email Ids separated by comma");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailIds = editEmailIds.getText().toString().trim();
                emailIds = emailIds.replaceAll(" ", "");
                emailIdArray = emailIds.split(",");
                if (editSubject.getText().toString().trim().equals(""))
                    editSubject.setError("Enter Subject");
                else if (editBody.getText().toString().trim().equals("")) {
                    editBody.setError("Enter Body of the Mail");
                } else {
                    if (checkEmailIds(emailIdArray)) {
                        shareProfile(Arrays.toString(emailIdArray).replaceAll("[\\[\\]]", ""), editSubject.getText().toString(), editBody.getText().toString());
                        alertDialog.dismiss();
                    } else
                        editEmailIds.setError("Enter valid emails seperated by comma");
                }
            }
        });
    }

    public void shareProfile(String emails, String subject, String body) {
        String url = appDict.JOB_SHARE_PROFILE;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("applicant_id", "" + applicantId);
        params.put("email_id", emails);
        params.put("body", body);
        params.put("subject", subject);
        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("shareProfile");
        task.execute();
    }

    /**
     * Stops at the first address that AppDict.checkEmail rejects. An empty array has no entries to
     * reject, so it returns true.
     */
    public boolean checkEmailIds(String[] emails) {
        boolean validEmail = true;
        for (String strEmail : emails) {
            if (!AppDict.checkEmail(strEmail)) {
                validEmail = false;
                break;
            }
        }
        return validEmail;
    }

    /**
     * With tagsList null, it only requests the tags. The "getTag" reply fills the list and calls
     * this method again, which then opens the dialog with the tags as auto-complete suggestions. A
     * blank entry shows an error, and any other text is sent through setTag.
     */
    private void showTags(Context context) {
        if (tagsList != null) {
            final CustomizedDialog alertDialog = new CustomizedDialog(context, R.layout.popup_tag);
            alertDialog.show();

            btnCancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
            TextView txt_DialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            TextView btn_Dialog_ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            btn_Dialog_ok.setText("Tag");
            txt_DialogHeader.setText("Set Tag");

            final AutoCompleteTextView tags = (AutoCompleteTextView) alertDialog.findViewById(R.id.label_tags);
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    context, android.R.layout.simple_spinner_item, tagsList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            tags.setAdapter(adapter);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            btn_Dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!tags.getText().toString().trim().equals("")) {
                        alertDialog.dismiss();
                        setTag(tags.getText().toString());
                    } else {
                        tags.setError("Enter a tag");
                    }
                }
            });
        } else {
            getTag();
        }
    }


    /**
     * Posts the tag text for this applicant. The "setTag" handler names the person in its alert,
     * so benchDetailBean must already be loaded.
     */
    public void setTag(String s) {
        String url = appDict.SET_TAG;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("applicant_id", "" + applicantId);
        params.put("tag", s);

        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("setTag");
        task.execute();
    }

    /**
     * Fetches the available tags. The reply's "tag" array of objects with "value" becomes
     * tagsList.
     */
    public void getTag() {
        String url = appDict.GET_TAG;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());

        TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
        task.setTitle("getTag");
        task.execute();
    }

    /**
     * Wires the toolbar, the menu button, both drawers, the navigation menu and the popup stub,
     * and caches header views. It also assigns talentHireApp and reads applicantId. The "setTag"
     * reply handler runs this method again.
     */
    private void setScreen() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        profileShareBean = new ProfileShareBean();

        actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
        actionBarMenuBtn.setVisibility(View.VISIBLE);
        actionBarMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the icon to close while the button reports pressed and to add
                // otherwise. The popup's dismiss listener restores the add icon.
                if (actionBarMenuBtn.isPressed()) {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_close);
                } else {
                    actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
                }
                showRightMenu(TalentBenchDetailsActivity.this, view);
            }
        });

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The right drawer is locked closed, so it cannot be swiped open. Menu actions still call
        // closeDrawer on it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Slides of the left navigation view are ignored, so only the other drawer updates
                // the offset and rotation. See the constants for a worked example.
                if (drawerView.getId() != R.id.navigation_view) {
                    float toDegrees = MENU_BUTTON_ROTATE_ANGLE * slideOffset;
                    Animation rotateAnim = new RotateAnimation(currentDegree, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration((long) (Math.abs(currentOffset - slideOffset) * MENU_BUTTON_ANIM_TIME));
                    rotateAnim.setInterpolator(new LinearInterpolator());
                    rotateAnim.setFillAfter(true);
                    currentOffset = slideOffset;
                    currentDegree = toDegrees;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the right drawer while the left one is open closes the left one, so at
                // most one drawer stays open.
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

        // The menu layout is added into the NavigationView as a plain child view. Its item ids are
        // the ones the onClick switch matches.
        View menuView = LayoutInflater.from(this).inflate(R.layout.menu_talent_bench_details, null, false);
        navigationView.addView(menuView);

        View layoutStub = null;
        // Inflates the shared applicant popup layout into the stub and hides its tag,
        // submit-to-job and rating-history entries, which this screen does not offer.
        ViewStubCompat stub = (ViewStubCompat) findViewById(R.id.layout_stub);
        stub.setLayoutResource(R.layout.r_popup_applicant_layout);
        layoutStub = stub.inflate();
        layoutStub.findViewById(R.id.txt_popup_Tag).setVisibility(View.GONE);
        layoutStub.findViewById(R.id.txt_popup_submit_job).setVisibility(View.GONE);
        layoutStub.findViewById(R.id.txt_popup_rating_history).setVisibility(View.GONE);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView header = (TextView) findViewById(R.id.txt_Title_app);
        btnLinkedIn = (TextView) findViewById(R.id.imageView_linedIn);
        btnVideo = (TextView) findViewById(R.id.imageView_video);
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
        talentHireApp = (TalentHireApplication) getApplication();
        imgProfileCall = findViewById(R.id.img_profile_call);
        imgProfileMail = findViewById(R.id.img_profile_mail);
        approveBtn = findViewById(R.id.approvedBtn);
        rejectBtn = findViewById(R.id.rejectdBtn);
        // Read here rather than in onCreate, so any later rerun of setScreen reads it again from
        // the same intent.
        applicantId = getIntent().getStringExtra("applicant_id");
        mViewPager = (ViewPager) findViewById(R.id.pager);
        findViewById(R.id.txt_popup_Profile).setVisibility(View.VISIBLE);
        imageLoader = new ImageLoader(this);
        // The header phone and email route to onClick, which dials or mails the value stored in
        // each view's tag.
        profilePhone.setOnClickListener(this);
        profileEmail.setOnClickListener(this);

        header.setText("Talent Bench Detail");
    }

    /**
     * Builds a fresh popup below the menu button each time. It is full width and focusable, and
     * the BitmapDrawable background lets an outside touch dismiss it. The grid lists four share
     * and note actions.
     */
    private void showRightMenu(TalentBenchDetailsActivity context, View v) {
        final PopupWindow pw = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.activity_sidemenu, null);
        pw.setContentView(view);
        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        pw.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.showAsDropDown(v);
        simpleList = (GridView) view.findViewById(R.id.simpleGridView);

        // The list is cleared before refilling. Without this, every open would append another four
        // items.
        birdList.clear();
        try {
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_profile_share), R.drawable.p_profile_share_icon));
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_job_share), R.drawable.p_job_share_icon));
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_send_mail), R.drawable.p_send_mail_icon));
            birdList.add(new SidemenuItem(getResources().getString(R.string.label_add_note), R.drawable.p_add_note_icon));
        } catch (Exception e) {
            e.printStackTrace();
        }


        CustomGridSidemenu adapter = new CustomGridSidemenu(this, R.layout.item_sidemenu, birdList);
        simpleList.setAdapter(adapter);

        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the action runs. The action is chosen by comparing the
                // tapped label with the same string resources used to build the list, so the four
                // labels must be distinct.
                String item_name = birdList.get(position).getbirdName();
                pw.dismiss();
                if (item_name.equalsIgnoreCase(getResources().getString(R.string.label_profile_share))) {
                    if (talentHireApp.checkInternet()) {
                        ArrayList<ResumeDocBean> resumeDocBeanArrayList = new ArrayList<ResumeDocBean>();
                        try {
                            if (resumeDocArray != null) {
                                if (resumeDocArray.length() > 0) {
                                    for (int i = 0; i < resumeDocArray.length(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject = resumeDocArray.getJSONObject(i);
                                        ResumeDocBean resumeDocBean = new ResumeDocBean();
                                        resumeDocBean.setId(jsonObject.getString("id"));
                                        resumeDocBean.setJobSeekerid(jsonObject.getString("job_seeker_id"));
                                        resumeDocBean.setOriginalAttachmentName(jsonObject.getString("orignal_attachment_name"));
                                        resumeDocBeanArrayList.add(resumeDocBean);
                                    }
                                }
                            }
                            profileShareBean.setResumeDocBeanArrayList(resumeDocBeanArrayList);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        Intent intent1 = new Intent(TalentBenchDetailsActivity.this, ProfileShare.class);
                        intent1.putExtra("applicantID", Integer.parseInt(applicantId));
                        talentHireApp.setProfileShareBean(profileShareBean);
                        startActivity(intent1);
                    } else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

                }
                if (item_name.equalsIgnoreCase(getResources().getString(R.string.label_job_share))) {
                    if (talentHireApp.checkInternet()) {
                        showJobShare(TalentBenchDetailsActivity.this, "Share Job");
                    } else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

                }
                if (item_name.equalsIgnoreCase(getResources().getString(R.string.label_send_mail))) {
                    if (talentHireApp.checkInternet()) {
                        showEmailShare(TalentBenchDetailsActivity.this);
                    } else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                if (item_name.equalsIgnoreCase(getResources().getString(R.string.label_add_note)) && benchDetailBean != null) {
                    Intent intent = new Intent(TalentBenchDetailsActivity.this, AddNoteActivity.class);
                    intent.putExtra("id", applicantId);
                    intent.putExtra("type", "add");
                    // This dereferences benchDetailBean, so adding a note this way requires a
                    // completed load.
                    intent.putExtra("note_for", benchDetailBean.getPersonalDetails().getFullName());
                    intent.putExtra("activity", "talentBench");
                    startActivityForResult(intent, NOTES);
                }
            }
        });

        // Restores the add icon however the popup closes, whether by a pick, an outside touch or
        // back.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
            }
        });
    }

    /**
     * Requests the full record for applicantId. The highlight is refreshed before the request, and
     * the reply handler then replaces the current section with bench details.
     */
    private void loadApplicationData() {
        String url = appDict.GET_BENCH_DETAILS;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("applicant_id", "" + applicantId);
        setActiveSelectedView(mActiveViewId);
        ApplicantDetailsAsyncTask task = new ApplicantDetailsAsyncTask(this, url, params, null);
        task.setProgressBarVisibility(showProgressBar);
        task.execute();
    }

    /**
     * Parses the details reply and spreads it over the screen. The first steps are required, and
     * the optional arrays are read afterwards, each in its own try.
     */
    public class ApplicantDetailsAsyncTask extends TalentHireTaskNew {

        public ApplicantDetailsAsyncTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> fileUploads) {
            super(context, url, params, fileUploads);
        }

        /**
         * benchDetailBean is assigned first because the header fill and the simulated click below
         * both read it.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                Gson gson = new Gson();
                benchDetailBean = gson.fromJson(jsonObject.getJSONObject("bench_detail").toString(), BenchDetailBean.class);

                // Fills the header card (name, links, call and mail buttons) from the personal
                // details. This is separate from the "PERSONAL DETAILS" section.
                setPersonalDetails(benchDetailBean.getPersonalDetails());
                // The simulated click on the bench-details item renders that section and moves the
                // highlight to it after every load. For example, after deleting a note the user
                // lands back on bench details.
                onClick(findViewById(R.id.itemBenchDetails));
                if (benchDetailBean.getIsAprovable() == 0) {
                    approveBtn.setVisibility(View.GONE);
                    rejectBtn.setVisibility(View.GONE);
                } else {
                    approveBtn.setVisibility(View.VISIBLE);
                    rejectBtn.setVisibility(View.VISIBLE);

                    approveBtn.setOnClickListener(TalentBenchDetailsActivity.this);
                    rejectBtn.setOnClickListener(TalentBenchDetailsActivity.this);
                }

                // A missing "notes" or "resume_doc_list" key is only logged, and the field keeps
                // the array from the previous load.
                try {
                    notesDetailsArray = jsonObject.getJSONObject("bench_detail").getJSONArray("notes");
                } catch (JSONException je) {
                    je.printStackTrace();
                }

                try {
                    resumeDocArray = jsonObject.getJSONObject("bench_detail").getJSONArray("resume_doc_list");
                } catch (JSONException je) {
                    je.printStackTrace();
                }

                // A missing "share_group_list" leaves profileShareBean as it was, either the empty
                // bean from setScreen or an earlier load's bean.
                try {
                    profileShareObject = jsonObject.getJSONObject("bench_detail").getJSONObject("share_group_list");
                    Gson gson2 = new Gson();
                    profileShareBean = gson2.fromJson(profileShareObject.toString(), ProfileShareBean.class);
                } catch (JSONException je) {
                    je.printStackTrace();
                }


            } catch (NullPointerException nu) {
                nu.printStackTrace();
                appDict.showErrorAlert(TalentBenchDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            } catch (Exception e) {
                e.printStackTrace();
                appDict.showErrorAlert(TalentBenchDetailsActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

    /**
     * Expects two tags on the clicked view: the body under R.integer.view_group and the toggle
     * under R.integer.image_view, which is the heading itself in setSubmissions. It flips VISIBLE
     * to GONE and back and mirrors the state in the toggle's selected flag. A body that is
     * INVISIBLE is left unchanged.
     */
    android.view.View.OnClickListener expandCollapseClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewGroup body = (ViewGroup) view.getTag(R.integer.view_group);
            View toggleBtn = (View) view.getTag(R.integer.image_view);

            if (body.getVisibility() == View.VISIBLE) {
                body.setVisibility(View.GONE);
                toggleBtn.setSelected(false);

            } else if (body.getVisibility() == View.GONE) {
                body.setVisibility(View.VISIBLE);
                toggleBtn.setSelected(true);

            }
        }
    };


    /**
     * The application's resume flag is set before handing off to a mail app and cleared again if
     * no app can take the intent, which then shows an alert.
     */
    private void sendEmail(String emailId) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
        i.setType("message/rfc822");
        try {
            talentHireApp.setAppResumeFromExternalApp(true);
            startActivity(i);
        } catch (Exception e) {
            talentHireApp.setAppResumeFromExternalApp(false);
            appDict.showAlert(this, "Talent Hire", "Can't find mailing service");
        }
    }

    /**
     * Opens the dialer prefilled with the number, without placing the call, and handles the resume
     * flag the same way as sendEmail.
     */
    private void callIntent(String phoneNumber) {
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + phoneNumber));
        try {
            talentHireApp.setAppResumeFromExternalApp(true);
            startActivity(i);
        } catch (Exception e) {
            talentHireApp.setAppResumeFromExternalApp(false);
            appDict.showAlert(this, "Talent Hire", "Can't Call");
        }
    }

    /**
     * Fills the header card, as opposed to the titled section of the same name. The video and
     * LinkedIn buttons appear only for non-blank URLs, and their related layouts and dividers are
     * hidden either way. The call and mail buttons capture this bean, so each load rewires them
     * with the latest values.
     */
    public void setPersonalDetails(final PersonalDetailsBean personalDetails) {

        // A null or whitespace-only video URL counts as absent.
        if (personalDetails.getVideoUrl() != null && !personalDetails.getVideoUrl().trim().equals("")) {
            btnVideo.setVisibility(View.VISIBLE);
            ll_img_profile_sms.setVisibility(View.GONE);
            viewLink.setVisibility(View.GONE);
            btnVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (personalDetails.getVideoUrl() != null) {
                        Intent i = new Intent(TalentBenchDetailsActivity.this, VideoViewActivity.class);
                        i.putExtra("videourl", personalDetails.getVideoUrl());
                        TalentBenchDetailsActivity.this.startActivity(i);
                    }
                }
            });

            ll_img_profile_sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (personalDetails.getVideoUrl() != null) {
                        Intent i = new Intent(TalentBenchDetailsActivity.this, VideoViewActivity.class);
                        i.putExtra("videourl", personalDetails.getVideoUrl());
                        TalentBenchDetailsActivity.this.startActivity(i);
                    }
                }
            });

        } else {
            btnVideo.setVisibility(View.GONE);
            ll_img_profile_sms.setVisibility(View.GONE);
            viewLink.setVisibility(View.GONE);
        }

        // Without a LinkedIn URL the button becomes INVISIBLE, not GONE, so it still takes up its
        // space in the header.
        if (personalDetails.getLinkedInUrl() != null && !personalDetails.getLinkedInUrl().trim().equals("")) {
            btnLinkedIn.setVisibility(View.VISIBLE);
            ll_img_profile_resume.setVisibility(View.GONE);
            viewEmail.setVisibility(View.GONE);
            btnLinkedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent i = new Intent(TalentBenchDetailsActivity.this, LinkedInWebViewActivity.class);
                        i.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        TalentBenchDetailsActivity.this.startActivity(i);
                    }
                }
            });

            ll_img_profile_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent i = new Intent(TalentBenchDetailsActivity.this, LinkedInWebViewActivity.class);
                        i.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        TalentBenchDetailsActivity.this.startActivity(i);
                    }
                }
            });

        } else {
            btnLinkedIn.setVisibility(View.INVISIBLE);
            ll_img_profile_resume.setVisibility(View.GONE);
            viewEmail.setVisibility(View.GONE);
        }

        profileName.setText(personalDetails.getFullName());
        profileName.setVisibility(View.VISIBLE);

        // The phone and email text views stay hidden, but their tags still receive the values that
        // onClick reads for dialing and mailing.
        profilePhone.setVisibility(View.GONE);
        profilePhone.setText(personalDetails.getPhoneNumber());
        profilePhone.setTag(personalDetails.getPhoneNumber());

        profileEmail.setText(personalDetails.getEmailId());
        profileEmail.setTag(personalDetails.getEmailId());

        profileEmail.setVisibility(View.GONE);


        // The skill line is set only when a skill exists. Otherwise the view keeps its earlier
        // text and visibility.
        if (personalDetails.getPrimarySkill() != null) {
            primarySkills.setVisibility(View.VISIBLE);
            primarySkills.setText("Job Title : " + personalDetails.getPrimarySkill());
        }
        // Shown as "city, state, country", joined with commas in that order.
        profileCity.setText(personalDetails.getCity() + ", " + personalDetails.getState() + ", " + personalDetails.getCountry());
        profileCity.setVisibility(View.VISIBLE);
        // This call button and the llCall row use the dial intent directly, without the
        // application's resume flag used by callIntent.
        imgProfileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + personalDetails.getPhoneNumber()));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Error", "Can't Call");
                }

            }
        });
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + personalDetails.getPhoneNumber()));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Error", "Can't Call");
                }

            }
        });

        imgProfileMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
                intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{personalDetails.getEmailId()});
                intent2.setType("message/rfc822");
                try {
                    startActivity(intent2);
                } catch (Exception e) {
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Error", "Can't find mailing service");
                }
            }
        });
        llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
                intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{personalDetails.getEmailId()});
                intent2.setType("message/rfc822");
                try {
                    startActivity(intent2);
                } catch (Exception e) {
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Error", "Can't find mailing service");
                }
            }
        });
    }

    /**
     * Standard section pattern: clear contentLayout, inflate one expandable block, then add one
     * bordered card per entry. A null list shows the no-info view, and an empty list leaves the
     * body empty.
     */
    public void setEducationDetails(ArrayList<EducationDetailsBean> educationDetailsBeen, String title) {
        contentLayout.removeAllViewsInLayout();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);
        expandable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ViewGroup body = (ViewGroup) expandable.findViewById(R.id.expandable_body);
        View toggleBtn = expandable.findViewById(R.id.expandable_image);
        toggleBtn.setTag(body);
        toggleBtn.setSelected(false);
        heading.setTag(body);
        if (educationDetailsBeen != null) {
            for (int i = 0; i < educationDetailsBeen.size(); i++) {
                // A LinkedHashMap keeps the insertion order, so the card rows appear exactly in
                // the order of these puts.
                LinkedHashMap<String, String> educationDetails = new LinkedHashMap<String, String>();
                educationDetails.put("Degree", educationDetailsBeen.get(i).getDegree());
                educationDetails.put("Institution", educationDetailsBeen.get(i).getInstitution());
                educationDetails.put("Major Study", educationDetailsBeen.get(i).getMajorStudy());
                educationDetails.put("Date Completed", educationDetailsBeen.get(i).getYearOfCompleted());
                educationDetails.put("Location", educationDetailsBeen.get(i).getLocation());

                View bord = drawLayoutWithBorder(educationDetails);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every card gets top and side margins, and only the last card also gets a bottom
                // margin. For example, with three entries, cards 0 and 1 have bottom margin 0 and
                // card 2 has margin on all four sides.
                if (i == educationDetailsBeen.size() - 1)
                    layoutParams.setMargins(margin, margin, margin, margin);
                else
                    layoutParams.setMargins(margin, margin, margin, 0);

                body.addView(bord, layoutParams);
            }
        } else {
            body.addView(appDict.getNoInfoTextView());
        }

        contentLayout.addView(expandable);
    }

    /**
     * Same pattern as education, with seven reference fields per card. The years-acquainted and
     * reference-type values come straight from the bean.
     */
    public void setReferenceDetails(ArrayList<ReferenceBean> reference, String title) {
        contentLayout.removeAllViewsInLayout();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);
        expandable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ViewGroup body = (ViewGroup) expandable.findViewById(R.id.expandable_body);
        View toggleBtn = expandable.findViewById(R.id.expandable_image);
        toggleBtn.setTag(body);
        toggleBtn.setSelected(false);
        heading.setTag(body);

        if (reference != null) {
            for (int i = 0; i < reference.size(); i++) {
                LinkedHashMap<String, String> referenceDetails = new LinkedHashMap<String, String>();
                referenceDetails.put("Name", reference.get(i).getName());
                referenceDetails.put("Employer", reference.get(i).getEmployer());
                referenceDetails.put("Contact Number", reference.get(i).getContactNumber());
                referenceDetails.put("Email", reference.get(i).getEmail());
                referenceDetails.put("Designation", reference.get(i).getRefOccupation());
                referenceDetails.put("Years Acquainted", reference.get(i).getRefYear());
                referenceDetails.put("Reference Type", reference.get(i).getRefType());


                View bord = drawLayoutWithBorder(referenceDetails);

                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i == reference.size() - 1)
                    layoutParams.setMargins(margin, margin, margin, margin);
                else
                    layoutParams.setMargins(margin, margin, margin, 0);
                body.addView(bord, layoutParams);
            }
        } else {
            body.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandable);
    }

    /**
     * Same pattern, with four fields per card: title, employer, duration and employment type.
     */
    public void setWorkExperienceDetails(ArrayList<WorkExperienceBean> workExperienceDetailsBean, String title) {
        contentLayout.removeAllViewsInLayout();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);
        expandable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ViewGroup body = (LinearLayout) expandable.findViewById(R.id.expandable_body);
        View toggleBtn = expandable.findViewById(R.id.expandable_image);
        toggleBtn.setTag(body);
        toggleBtn.setSelected(false);
        heading.setTag(body);
        if (workExperienceDetailsBean != null) {
            for (int i = 0; i < workExperienceDetailsBean.size(); i++) {
                LinkedHashMap<String, String> workExperienceDetails = new LinkedHashMap<String, String>();
                workExperienceDetails.put("Job Title", workExperienceDetailsBean.get(i).getJobTitle());
                workExperienceDetails.put("Employer", workExperienceDetailsBean.get(i).getEmployer());
                workExperienceDetails.put("Duration", workExperienceDetailsBean.get(i).getDuration());
                workExperienceDetails.put("Employment Type", workExperienceDetailsBean.get(i).getEmploymentType());


                View bord = drawLayoutWithBorder(workExperienceDetails);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i == workExperienceDetailsBean.size() - 1)
                    layoutParams.setMargins(margin, margin, margin, margin);
                else
                    layoutParams.setMargins(margin, margin, margin, 0);
                body.addView(bord, layoutParams);
            }
        } else {
            body.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandable);
    }

    // Link-type rows carry their value as "label,id".
    private View drawLayoutWithBorder(LinkedHashMap<String, String> result_map) {
        // A null or empty map returns the no-info view instead of a card. Otherwise each key
        // becomes a label and value row, and a null or blank value is shown as "-".
        View view;
        if (result_map != null && result_map.size() > 0) {
            LinearLayout linearLayoutList = new LinearLayout(this);
            linearLayoutList.setLayoutParams(m_w_lp);
            linearLayoutList.setOrientation(LinearLayout.VERTICAL);
            linearLayoutList.setBackgroundResource(R.drawable.rectangle_border);

            int i = 0;
            for (Iterator<String> key = result_map.keySet().iterator(); key.hasNext(); ) {

                View rowViewItem = inflater.inflate(R.layout.layout_job_application_row_item, null);
                rowViewItem.setLayoutParams(m_w_lp);
                TextView txtLabel = (TextView) rowViewItem.findViewById(R.id.label_job_req_skills);
                TextView txtDetail = (TextView) rowViewItem.findViewById(R.id.text_job_req_skills);

                String strKey = key.next();
                // Labels pass through AppDict.uppercaseFirstLetters, so the caller's key text is
                // not shown verbatim.
                txtLabel.setText(AppDict.uppercaseFirstLetters(strKey));

                if (result_map.get(strKey) != null && !result_map.get(strKey).trim().equals("")) {
                    // Key names are compared case-insensitively. Only the names checked in this
                    // chain get link behaviour, and any other key shows its value as plain text.
                    if (strKey.equalsIgnoreCase("website")) {
                        txtDetail.setText(result_map.get(strKey));
                        txtDetail.setTag(result_map.get(strKey));
                        txtDetail.setPaintFlags(txtDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        txtDetail.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        // Id 0 is what routes the click to the case 0 branch in onClick, which
                        // opens the tagged link.
                        txtDetail.setId(0);
                        txtDetail.setOnClickListener(this);
                    } else if (strKey.equalsIgnoreCase("Attachment")) {
                        // For example, "Resume,files/cv.pdf" shows "Resume" and tags the row with
                        // IMAGE_URL plus "files/cv.pdf". The "Document" description lets onClick
                        // set isDoc from the file type.
                        final String[] val = result_map.get(strKey).split(",");
                        // A value without a comma fails this check, so the row's detail text is
                        // never set.
                        if (val.length > 1) {
                            txtDetail.setText(val[0]);
                            txtDetail.setContentDescription("Document");
                            txtDetail.setTag(appDict.IMAGE_URL + val[1]);
                            txtDetail.setPaintFlags(txtDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            txtDetail.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            txtDetail.setId(0);
                            txtDetail.setOnClickListener(this);
                        }
                    } else if (strKey.equalsIgnoreCase("Vendor Name")) {
                        final String[] val = result_map.get(strKey).split(",");
                        if (val.length > 1) {
                            txtDetail.setText(val[0]);
                            // This call replaces all paint flags with underline, unlike the
                            // website and attachment rows, which add underline to the existing
                            // flags.
                            txtDetail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            txtDetail.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            txtDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(TalentBenchDetailsActivity.this, VendorDetailsActivity.class);
                                    intent.putExtra("id", val[1]);
                                    intent.putExtra("contact_list", "0");
                                    startActivity(intent);
                                }
                            });
                        }
                    } else if (strKey.equalsIgnoreCase("Submission Record")) {
                        final String[] val = result_map.get(strKey).split(",");
                        if (val.length > 1) {
                            txtDetail.setText(val[0]);
                            txtDetail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            txtDetail.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            txtDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(TalentBenchDetailsActivity.this, SubmissionDetailActivity.class);
                                    intent.putExtra("applicant_id", applicantId);
                                    intent.putExtra("submission_type", "vendor");
                                    intent.putExtra("clicked_item_id", val[1]);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else if (strKey.equalsIgnoreCase("Position Title")) {
                        final String[] val = result_map.get(strKey).split(",");
                        if (val.length > 1) {
                            txtDetail.setText(val[0]);
                            txtDetail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            txtDetail.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            txtDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(TalentBenchDetailsActivity.this, JobDetailsActivity.class);
                                    intent.putExtra("id", val[1]);
                                    intent.putExtra("isReq", false);

                                    startActivity(intent);
                                }
                            });
                        }
                    } else if (strKey.equalsIgnoreCase("Submissions Record")) {
                        final String[] val = result_map.get(strKey).split(",");
                        if (val.length > 1) {
                            txtDetail.setText(val[0]);
                            txtDetail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            txtDetail.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            txtDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(TalentBenchDetailsActivity.this, SubmissionDetailActivity.class);
                                    intent.putExtra("applicant_id", applicantId);
                                    intent.putExtra("submission_type", "requirement");
                                    intent.putExtra("clicked_item_id", val[1]);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else if (strKey.equalsIgnoreCase("Job Board")) {
                        final String[] val = result_map.get(strKey).split(",");
                        if (val.length > 1) {
                            txtDetail.setText(val[0]);
                            txtDetail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            txtDetail.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            txtDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(TalentBenchDetailsActivity.this, SubmissionDetailActivity.class);
                                    intent.putExtra("applicant_id", applicantId);
                                    intent.putExtra("submission_type", "jobportal");
                                    intent.putExtra("clicked_item_id", val[1]);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else
                        txtDetail.setText(result_map.get(strKey));
                } else {
                    txtDetail.setText("-");
                }

                linearLayoutList.addView(rowViewItem);

                // Dividers go only between rows. For example, a three-key map gets two lines and
                // none after the last row.
                if (i != result_map.size() - 1) {
                    View hLine1 = new View(this);
                    hLine1.setBackgroundResource(R.drawable.details_h_line);
                    linearLayoutList.addView(hLine1);
                }
                i++;
            }
            view = linearLayoutList;
        } else {
            view = appDict.getNoInfoTextView();
        }
        return view;
    }

    /**
     * Same card pattern with three certification fields.
     */
    public void setCertificationDetails(ArrayList<CertificationBean> certificationBeen, String title) {
        contentLayout.removeAllViewsInLayout();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);
        expandable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ViewGroup body = (LinearLayout) expandable.findViewById(R.id.expandable_body);
        View toggleBtn = expandable.findViewById(R.id.expandable_image);
        toggleBtn.setTag(body);
        toggleBtn.setSelected(false);
        heading.setTag(body);
        if (certificationBeen != null) {
            for (int i = 0; i < certificationBeen.size(); i++) {
                LinkedHashMap<String, String> certificationDetails = new LinkedHashMap<String, String>();
                certificationDetails.put("Certification", certificationBeen.get(i).getCertificationLicence());
                certificationDetails.put("Year Completed", certificationBeen.get(i).getYearOfCompleted());
                certificationDetails.put("Comments", certificationBeen.get(i).getComments());

                View bord = drawLayoutWithBorder(certificationDetails);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i == certificationBeen.size() - 1)
                    layoutParams.setMargins(margin, margin, margin, margin);
                else
                    layoutParams.setMargins(margin, margin, margin, 0);

                body.addView(bord, layoutParams);
            }
        } else {
            body.addView(appDict.getNoInfoTextView());
        }

        contentLayout.addView(expandable);
    }

    /**
     * Same card pattern with language and proficiency. It clears with removeAllViews and reuses
     * m_w_lp for the block.
     */
    public void setLanguagesDetails(ArrayList<LanguageBean> languageBeen, String title) {
        contentLayout.removeAllViews();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);
        expandable.setLayoutParams(m_w_lp);

        ViewGroup body = (LinearLayout) expandable.findViewById(R.id.expandable_body);
        View toggleBtn = expandable.findViewById(R.id.expandable_image);
        toggleBtn.setTag(body);
        toggleBtn.setSelected(false);
        heading.setTag(body);
        if (languageBeen != null) {
            for (int i = 0; i < languageBeen.size(); i++) {
                LinkedHashMap<String, String> languagesDetails = new LinkedHashMap<String, String>();
                languagesDetails.put("Language", languageBeen.get(i).getLanguage());
                languagesDetails.put("Proficiency", languageBeen.get(i).getProficiency());

                View bord = drawLayoutWithBorder(languagesDetails);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i == languageBeen.size() - 1)
                    layoutParams.setMargins(margin, margin, margin, margin);
                else
                    layoutParams.setMargins(margin, margin, margin, 0);
                body.addView(bord, layoutParams);
            }
        } else {
            body.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandable);
    }


    /**
     * Renders the bench record as one plain list with no links and no "-" substitution. The
     * block's toggle is restyled into an edit button whose content description makes onClick open
     * EditBenchActivity. It reads benchDetailBean directly, so it runs only after a load.
     */
    public void setBenchDetails(BenchDetailsBean benchDetailsBean, String title) {
        contentLayout.removeAllViews();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);

        expandable.setLayoutParams(m_w_lp);


        ViewGroup jobReqDetailBody = (LinearLayout) expandable.findViewById(R.id.expandable_body);
        final View toggleBtn = expandable.findViewById(R.id.expandable_image);
        toggleBtn.setContentDescription("edit_bench_details");
        if (!talentHireApp.getLoginData().getTalentBench().getEditAccess().equals("0"))
            toggleBtn.setVisibility(View.VISIBLE);
        ((TextView) toggleBtn).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_icon_h, 0);
        ((TextView) toggleBtn).setText("");
        toggleBtn.setBackground(getResources().getDrawable(R.drawable.edit_btn_bg_shapenew));
        int padding_8 = appDict.dpToPx(8);
        toggleBtn.setPadding(padding_8, appDict.dpToPx(2), padding_8, appDict.dpToPx(2));
        // The last word on the edit button: an isEditable of 0 hides it, and any other value shows
        // it.
        if (benchDetailBean.getIsEditable() == 0) {
            toggleBtn.setVisibility(View.GONE);
        }else {
            toggleBtn.setVisibility(View.VISIBLE);
        }
        toggleBtn.setOnClickListener(this);
        heading.setTag(jobReqDetailBody);
        // A null bench bean shows the no-info view in the body.
        if (benchDetailsBean != null) {
            LinkedHashMap<String, String> jrDetailsPairs = new LinkedHashMap<String, String>();
            jrDetailsPairs.put("Display Name", benchDetailsBean.getConsultantName());
            jrDetailsPairs.put("Desired Sell Rate", benchDetailsBean.getDesiredSellRate());
            jrDetailsPairs.put("Sales Team Member", benchDetailsBean.getSaleTeamMember());
            jrDetailsPairs.put("Consultant Type", benchDetailsBean.getConsultantType());
            jrDetailsPairs.put("Location Constraint", benchDetailsBean.getLocationConstraint());
            jrDetailsPairs.put("Bench Status", benchDetailsBean.getBenchStatus());
            jrDetailsPairs.put("Availability", benchDetailsBean.getAvailability());
            jrDetailsPairs.put("Priority", benchDetailsBean.getPriority());
            jrDetailsPairs.put("Account Manager", benchDetailsBean.getAccountMgr());
            jrDetailsPairs.put("Comments", benchDetailsBean.getComments());

            // Container ll
            LinearLayout innerContainer = new LinearLayout(this);
            innerContainer.setLayoutParams(m_w_lp);
            innerContainer.setOrientation(LinearLayout.VERTICAL);

            int i = 0;
            for (Iterator<String> key = jrDetailsPairs.keySet().iterator(); key.hasNext(); ) {

                // Details ll
                View rowViewItem = inflater.inflate(R.layout.layout_job_application_row_item, null);
                rowViewItem.setLayoutParams(m_w_lp);

                TextView txtLabel = (TextView) rowViewItem.findViewById(R.id.label_job_req_skills);
                TextView txtDetail = (TextView) rowViewItem.findViewById(R.id.text_job_req_skills);

                String strKey = key.next();
                txtLabel.setText(strKey);
                txtDetail.setText(jrDetailsPairs.get(strKey));
                innerContainer.addView(rowViewItem);
                // Adds a divider after every row except the last. With ten keys, that makes nine
                // dividers.
                if (i != jrDetailsPairs.size() - 1) {
                    View hLine1 = new View(this);
                    hLine1.setBackgroundResource(R.drawable.details_h_line);
                    innerContainer.addView(hLine1);
                }
                i++;
            }

            jobReqDetailBody.addView(innerContainer);
        } else {
            jobReqDetailBody.addView(appDict.getNoInfoTextView());
        }

        contentLayout.addView(expandable);
    }

    /**
     * The titled section version of the personal details. Its toggle is hidden because it has
     * nothing to edit. The phone and email rows become links that go through AppDict's call and
     * mail helpers, not this class's own.
     */
    public void setPersonalDetails(PersonalDetailsBean personalDetailsBean, String title) {
        contentLayout.removeAllViews();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);
        expandable.setLayoutParams(m_w_lp);


        ViewGroup org_name = (LinearLayout) expandable.findViewById(R.id.expandable_body);
        final View toggleBtn = expandable.findViewById(R.id.expandable_image);
        toggleBtn.setVisibility(View.GONE);
        heading.setTag(org_name);
        if (personalDetailsBean != null) {
            LinkedHashMap<String, String> personalDetails = new LinkedHashMap<String, String>();
            personalDetails.put("Full Name", personalDetailsBean.getFullName());
            personalDetails.put("Email", personalDetailsBean.getEmailId());
            personalDetails.put("Phone Number", personalDetailsBean.getPhoneNumber());
            personalDetails.put("State", personalDetailsBean.getState());
            personalDetails.put("City", personalDetailsBean.getCity());
            personalDetails.put("Country", personalDetailsBean.getCountry());
            personalDetails.put("Primary Skill", personalDetailsBean.getPrimarySkill());
            personalDetails.put("Work Authorization", personalDetailsBean.getWorkAuthorization());

            LinearLayout linearLayoutList = new LinearLayout(this);
            linearLayoutList.setLayoutParams(m_w_lp);
            linearLayoutList.setOrientation(LinearLayout.VERTICAL);
            int i = 0;
            for (Iterator<String> key = personalDetails.keySet().iterator(); key.hasNext(); ) {

                View rowViewItem = inflater.inflate(R.layout.layout_job_application_row_item, null);
                rowViewItem.setLayoutParams(m_w_lp);
                TextView txtLabel = (TextView) rowViewItem.findViewById(R.id.label_job_req_skills);
                TextView txtDetail = (TextView) rowViewItem.findViewById(R.id.text_job_req_skills);

                String strKey = key.next();
                txtLabel.setText(strKey);

                // Rows are matched by substring: the "Phone Number" key contains "Number", and the
                // "Email" key contains "Email". Any key added with those words would also become a
                // link.
                if (strKey.contains("Number")) {
                    txtDetail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    txtDetail.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    txtDetail.setTag(personalDetails.get(strKey));
                    txtDetail.setText(personalDetails.get(strKey));
                    txtDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appDict.callIntent((String) view.getTag());
                        }
                    });

                } else if (strKey.contains("Email")) {
                    txtDetail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    txtDetail.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));

                    txtDetail.setTag(personalDetails.get(strKey));
                    txtDetail.setText(personalDetails.get(strKey));
                    txtDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appDict.sendEmail((String) view.getTag());
                        }
                    });
                } else {
                    txtDetail.setText(personalDetails.get(strKey));
                }


                linearLayoutList.addView(rowViewItem);

                if (i != personalDetails.size() - 1) {
                    View hLine1 = new View(this);
                    hLine1.setBackgroundResource(R.drawable.details_h_line);
                    linearLayoutList.addView(hLine1);
                }
                i++;
            }
            org_name.addView(linearLayoutList);
        } else {
            org_name.addView(appDict.getNoInfoTextView());
        }

        contentLayout.addView(expandable);
    }

    /**
     * Backing list for the notes adapter. setNotes clears and refills it on every call.
     */
    ArrayList<NotesBean> notesBeanArrayList = new ArrayList<NotesBean>();


    /**
     * Turns the raw notes array into NotesBean items and shows the list, or shows the empty view
     * for a null or empty array. A note missing any of its six fields throws JSONException to the
     * caller.
     */
    private void setNotes(JSONArray jsonArray) throws JSONException {
        notesBeanArrayList.clear();
        if (jsonArray != null && jsonArray.length() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject result = jsonArray.getJSONObject(i);
                NotesBean notesBean = new NotesBean();
                notesBean.setId(result.getString("id"));
                // For example, the note "Called" with the action "Follow up" is shown as "Called"
                // followed by a new line and "Action - Follow up". The author's name is shown with
                // a leading "-".
                notesBean.setComments(result.getString("note") + "\nAction - " + result.getString("action_name"));
                notesBean.setCreated(result.getString("created_at"));
                notesBean.setFullName("-" + result.getString("created_by"));
                notesBean.setProfileImagePath(result.getString("profile_image"));
                notesBeanArrayList.add(notesBean);
            }

            // The swipe area is half the screen width, for example 540 px on a 1080 px wide
            // display. The adapter takes the same width.
            listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 2);
            adapter = new NotesAdapter(this, listview.getRightViewWidth(), notesBeanArrayList, rightLayoutClickListener);
            adapter.IsTag(false);
            // The listeners are cleared because notes arrive all at once with the record, so there
            // is nothing more to page in.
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
     * Handles the swipe area of a note row. Option 1 opens the note for editing, and option 2
     * deletes it on the server.
     */
    NotesAdapter.IOnItemRightClickListener rightLayoutClickListener = new NotesAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, int position, String notesId, String positionId) {
            // The clicked icon sits two levels below the row root, so the grandparent is the row
            // whose swipe area is hidden.
            listview.hiddenRight((View) v.getParent().getParent());
            switch (v.getId()) {
                case R.id.img_option1:
                    try {
                        Intent intent = new Intent(TalentBenchDetailsActivity.this, AddNoteActivity.class);
                        JSONObject jsonObject;
                        // Copies the stored fields of the note whose id matches. If none matches,
                        // the edit screen receives only the applicant id, note id and mode.
                        for (int i = 0; i < notesDetailsArray.length(); i++) {
                            jsonObject = notesDetailsArray.getJSONObject(i);
                            if (jsonObject.getString("id").equals(notesId)) {
                                intent.putExtra("actionId", jsonObject.getString("action_id"));
                                intent.putExtra("actionName", jsonObject.getString("action_name"));
                                intent.putExtra("note", jsonObject.getString("note"));
                                intent.putExtra("notifyUsers", jsonObject.getString("notify_users"));
                            }
                        }
                        intent.putExtra("id", applicantId);
                        intent.putExtra("noteid", notesId);
                        intent.putExtra("type", "edit");
                        intent.putExtra("note_for", benchDetailBean.getPersonalDetails().getFullName());
                        intent.putExtra("activity", "talentBench");
                        startActivityForResult(intent, NOTES);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.img_option2:
                    String url = appDict.DELETE_SUBMISSION_NOTE;
                    HashMap<String, String> params = new HashMap<String, String>();
                    // This request names the user key "user_id", unlike the "userid" used
                    // elsewhere, and marks the note type as "talentbench". Its reply reloads the
                    // record immediately.
                    params.put("user_id", talentHireApp.getUserId_2());
                    params.put("company_id", talentHireApp.getCompanyId());
                    params.put("note_id", notesId);
                    params.put("note_type", "talentbench");
                    TalentBenchDetailsActivityTask task = new TalentBenchDetailsActivityTask(TalentBenchDetailsActivity.this, url, params, null);
                    task.setTitle("deleteNote");
                    task.execute();
                    break;
            }
        }
    };

    /**
     * Builds up to three nested collapsible groups (vendor, requirement and job board), each
     * starting collapsed with one card per submission. The outer body gets a list background and
     * padding. If the bean is null or all three lists are null, it shows a bordered no-info view.
     */
    public void setSubmissions(SubmissionsBean submissionsBean, String title) {
        contentLayout.removeAllViews();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);
        expandable.setLayoutParams(m_w_lp);

        ViewGroup body = (ViewGroup) expandable.findViewById(R.id.expandable_body);
        View toggleBtn = expandable.findViewById(R.id.expandable_image);
        int padding = (int) getResources().getDimension(R.dimen.margin_normal);
        body.setBackgroundColor(getResources().getColor(R.color.colorlistview));
        body.setPadding(padding, padding, padding, padding);
        toggleBtn.setTag(body);
        toggleBtn.setSelected(false);
        heading.setTag(body);


        if (submissionsBean != null) {
            if (submissionsBean.getVendorSubmissionBeanList() != null ||
                    submissionsBean.getRequirementSubmissionBeanList() != null ||
                    submissionsBean.getJobBoardSubmissionCommonBeanList() != null) {
                if (submissionsBean.getVendorSubmissionBeanList() != null) {
                    View toggleBtnSubmission = inflater.inflate(R.layout.layout_expandable, null);
                    TextView headingSubmission = (TextView) toggleBtnSubmission.findViewById(R.id.expandable_title);
                    headingSubmission.setBackgroundResource(R.drawable.profile_itemborder);
                    headingSubmission.setPadding(10, 10, 10, 10);
                    // Only the vendor heading shows a count. For example, three vendor submissions
                    // give "Vendor Submissions(3)".
                    headingSubmission.setText("Vendor Submissions" + "(" + submissionsBean.getVendorSubmissionBeanList().size() + ")");
                    headingSubmission.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.accordian_expand_btn_bg, 0);
                    expandable.setLayoutParams(m_w_lp);
                    ViewGroup bodyInner = (ViewGroup) toggleBtnSubmission.findViewById(R.id.expandable_body);
                    View toggleBtnSubmissionBtn = toggleBtnSubmission.findViewById(R.id.expandable_image);
                    toggleBtnSubmissionBtn.setVisibility(View.GONE);
                    toggleBtnSubmissionBtn.setSelected(false);
                    // The heading acts as both toggle and tag holder for
                    // expandCollapseClickListener. The inflated toggle image is hidden.
                    headingSubmission.setTag(R.integer.view_group, bodyInner);
                    headingSubmission.setTag(R.integer.image_view, headingSubmission);
                    headingSubmission.setOnClickListener(expandCollapseClickListener);

                    for (int i = 0; i < submissionsBean.getVendorSubmissionBeanList().size(); i++) {
                        LinearLayout layout = new LinearLayout(this);
                        layout.setLayoutParams(m_w_lp);
                        layout.setOrientation(LinearLayout.VERTICAL);

                        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                        // The "name,id" and "Click Here,id" values are split again by
                        // drawLayoutWithBorder into link text and target id.
                        map.put("Vendor Name", submissionsBean.getVendorSubmissionBeanList().get(i).getVendorName() + "," + submissionsBean.getVendorSubmissionBeanList().get(i).getVendorId());
                        map.put("Submission Record", "Click Here" + "," + submissionsBean.getVendorSubmissionBeanList().get(i).getVendorSubmissionId());
                        map.put("Status", submissionsBean.getVendorSubmissionBeanList().get(i).getStatus());
                        map.put("Applied On", submissionsBean.getVendorSubmissionBeanList().get(i).getCreated());
                        map.put("Submitted By", submissionsBean.getVendorSubmissionBeanList().get(i).getFullName());

                        View rowsView = drawLayoutWithBorder(map);

                        int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        if (i == submissionsBean.getVendorSubmissionBeanList().size() - 1)
                            layoutParams.setMargins(margin, margin, margin, margin);
                        else
                            layoutParams.setMargins(margin, margin, margin, 0);

                        layout.addView(rowsView, layoutParams);
                        bodyInner.addView(layout);
                    }
                    // Each inner group starts collapsed, so only the headings show until a heading
                    // is tapped.
                    bodyInner.setVisibility(View.GONE);
                    body.addView(toggleBtnSubmission);
                }
                if (submissionsBean.getRequirementSubmissionBeanList() != null) {
                    View toggleBtnSubmission = inflater.inflate(R.layout.layout_expandable, null);
                    TextView headingSubmission = (TextView) toggleBtnSubmission.findViewById(R.id.expandable_title);
                    headingSubmission.setBackgroundResource(R.drawable.profile_itemborder);
                    headingSubmission.setText("Requirement Submissions");
                    headingSubmission.setPadding(10, 10, 10, 10);
                    headingSubmission.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.accordian_expand_btn_bg, 0);
                    expandable.setLayoutParams(m_w_lp);
                    ViewGroup bodyInner = (ViewGroup) toggleBtnSubmission.findViewById(R.id.expandable_body);
                    View toggleBtnSubmissionBtn = toggleBtnSubmission.findViewById(R.id.expandable_image);
                    toggleBtnSubmissionBtn.setVisibility(View.GONE);
                    toggleBtnSubmissionBtn.setSelected(false);
                    headingSubmission.setTag(R.integer.view_group, bodyInner);
                    headingSubmission.setTag(R.integer.image_view, headingSubmission);
                    headingSubmission.setOnClickListener(expandCollapseClickListener);
                    for (int i = 0; i < submissionsBean.getRequirementSubmissionBeanList().size(); i++) {
                        LinearLayout layout = new LinearLayout(this);
                        layout.setLayoutParams(m_w_lp);
                        layout.setOrientation(LinearLayout.VERTICAL);

                        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                        map.put("Position Title", submissionsBean.getRequirementSubmissionBeanList().get(i).getPositionTitle() + "," + submissionsBean.getRequirementSubmissionBeanList().get(i).getRequirementJobID());
                        map.put("Submissions Record", "Click Here" + "," + submissionsBean.getRequirementSubmissionBeanList().get(i).getRequirementSubmissionId());
                        map.put("Status", submissionsBean.getRequirementSubmissionBeanList().get(i).getStatus());
                        map.put("Applied On", submissionsBean.getRequirementSubmissionBeanList().get(i).getCreated());
                        map.put("Submitted By", submissionsBean.getRequirementSubmissionBeanList().get(i).getFullName());

                        View rowsView = drawLayoutWithBorder(map);
                        int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        if (i == submissionsBean.getRequirementSubmissionBeanList().size() - 1)
                            layoutParams.setMargins(margin, margin, margin, margin);
                        else
                            layoutParams.setMargins(margin, margin, margin, 0);

                        layout.addView(rowsView, layoutParams);
                        bodyInner.addView(layout);
                    }
                    if (submissionsBean.getVendorSubmissionBeanList() != null)
                        body.addView(appDict.getSpaceView(8));
                    bodyInner.setVisibility(View.GONE);
                    body.addView(toggleBtnSubmission);
                }
                if (submissionsBean.getJobBoardSubmissionCommonBeanList() != null) {
                    View commonSubmissionConstraintLayout = inflater.inflate(R.layout.layout_expandable, null);
                    TextView submissionHeadingTextView = (TextView) commonSubmissionConstraintLayout.findViewById(R.id.expandable_title);
                    submissionHeadingTextView.setBackgroundResource(R.drawable.profile_itemborder);
                    submissionHeadingTextView.setPadding(10, 10, 10, 10);
                    submissionHeadingTextView.setText("Job Board Submissions");
                    submissionHeadingTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.accordian_expand_btn_bg, 0);
                    expandable.setLayoutParams(m_w_lp);
                    ViewGroup commonSubmissionViewGroup = (ViewGroup) commonSubmissionConstraintLayout.findViewById(R.id.expandable_body);
                    View commonSubmissionExpandableImage = commonSubmissionConstraintLayout.findViewById(R.id.expandable_image);
                    commonSubmissionExpandableImage.setVisibility(View.GONE);
                    commonSubmissionExpandableImage.setSelected(false);
                    submissionHeadingTextView.setTag(R.integer.view_group, commonSubmissionViewGroup);
                    submissionHeadingTextView.setTag(R.integer.image_view, submissionHeadingTextView);
                    submissionHeadingTextView.setOnClickListener(expandCollapseClickListener);
                    for (int i = 0; i < submissionsBean.getJobBoardSubmissionCommonBeanList().size(); i++) {
                        LinearLayout layout = new LinearLayout(this);
                        layout.setLayoutParams(m_w_lp);
                        layout.setOrientation(LinearLayout.VERTICAL);

                        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                        map.put("Job Board", submissionsBean.getJobBoardSubmissionCommonBeanList().get(i).getJobBoardName() + "," + submissionsBean.getJobBoardSubmissionCommonBeanList().get(i).getJobBoardSubmissionId());

                        map.put("Status", submissionsBean.getJobBoardSubmissionCommonBeanList().get(i).getStatus());
                        map.put("Applied On", submissionsBean.getJobBoardSubmissionCommonBeanList().get(i).getCreated());
                        map.put("Submitted By", submissionsBean.getJobBoardSubmissionCommonBeanList().get(i).getFullName());

                        View rowsView = drawLayoutWithBorder(map);
                        int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        if (i == submissionsBean.getJobBoardSubmissionCommonBeanList().size() - 1)
                            layoutParams.setMargins(margin, margin, margin, margin);
                        else
                            layoutParams.setMargins(margin, margin, margin, 0);

                        layout.addView(rowsView, layoutParams);
                        commonSubmissionViewGroup.addView(layout);
                    }
                    if (submissionsBean.getRequirementSubmissionBeanList() != null)
                        body.addView(appDict.getSpaceView(8));
                    commonSubmissionViewGroup.setVisibility(View.GONE);
                    body.addView(commonSubmissionConstraintLayout);
                }
            } else {
                // The no-info case swaps the list background for a border, so an empty section
                // still looks like a card.
                body.setBackground(getResources().getDrawable(R.drawable.rectangle_border));
                body.addView(appDict.getNoInfoTextView());
            }
        } else {
            body.setBackground(getResources().getDrawable(R.drawable.rectangle_border));
            body.addView(appDict.getNoInfoTextView());
        }

        contentLayout.addView(expandable);
    }

    /**
     * One card per document with a non-blank attachment URL. Each card has a title row and an
     * attachment link row whose value is "title,url". getAttachmentUrl must not return null. A
     * null or empty list shows the no_data string.
     */
    public void setDocuments(ArrayList<DocumentBean> documentBeen, String title) {

        contentLayout.removeAllViews();
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title);
        expandable.setLayoutParams(m_w_lp);

        ViewGroup body = (ViewGroup) expandable.findViewById(R.id.expandable_body);
        View toggleBtn = expandable.findViewById(R.id.expandable_image);
        toggleBtn.setTag(body);
        toggleBtn.setSelected(false);
        heading.setTag(body);

        if (documentBeen != null && documentBeen.size() > 0) {
            for (int i = 0; i < documentBeen.size(); i++) {
                if (!documentBeen.get(i).getAttachmentUrl().trim().equals("")) {
                    LinkedHashMap<String, String> documentDetails = new LinkedHashMap<String, String>();
                    documentDetails.put("Document Title", documentBeen.get(i).getDocumentTitle());
                    documentDetails.put("Attachment", documentBeen.get(i).getDocumentTitle() + "," + documentBeen.get(i).getAttachmentUrl());

                    View bord = drawLayoutWithBorder(documentDetails);

                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The margin check uses the index in the full list. For example, if the last
                    // document is skipped for a blank URL, the card shown last does not get a
                    // bottom margin.
                    if (i == documentBeen.size() - 1)
                        layoutParams.setMargins(margin, margin, margin, margin);
                    else
                        layoutParams.setMargins(margin, margin, margin, 0);
                    body.addView(bord, layoutParams);

                }
            }
        } else {
            body.addView(appDict.getTextView(getResources().getString(R.string.no_data)));
        }
        contentLayout.addView(expandable);
    }

    /**
     * One block per date with that date as its title. Each block lists the day's log entries with
     * alternating backgrounds, and descriptions have "&nbsp;" removed. A null list shows the
     * no-info view, and an empty list shows an empty body.
     */
    public void setActivities(ArrayList<ActivityLogBean> activityLogBeanArrayList, String title_name) {
        contentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title_name);
        expandable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout body = (LinearLayout) expandable.findViewById(R.id.expandable_body);
        if (activityLogBeanArrayList != null) {
            for (int i = 0; i < activityLogBeanArrayList.size(); i++) {
                View activity_log_Item = null;
                activity_log_Item = inflater.inflate(R.layout.job_detail_activity_layout, null);
                ViewGroup linearLayout = (ViewGroup) activity_log_Item.findViewById(R.id.content_activity_log);
                TextView textView = (TextView) activity_log_Item.findViewById(R.id.activity_log_title);
                textView.setClickable(true);
                ((ImageView) activity_log_Item.findViewById(R.id.imageActivityLog)).setVisibility(View.INVISIBLE);
                textView.setText(activityLogBeanArrayList.get(i).getDate());
                LinearLayout linearLayoutLog = new LinearLayout(this);
                linearLayoutLog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayoutLog.setOrientation(LinearLayout.VERTICAL);
                // x always equals z here. Entries 0, 2, 4 are white and entries 1, 3 use rgb(250,
                // 250, 250).
                for (int z = 0, x = 0; z < activityLogBeanArrayList.get(i).getLog().size(); z++) {
                    View logDesc_item = null;
                    logDesc_item = inflater.inflate(R.layout.job_details_activity_log_details, null);
                    if (x % 2 == 0) {
                        logDesc_item.setBackgroundColor(Color.WHITE);
                    } else {
                        logDesc_item.setBackgroundColor(Color.rgb(250, 250, 250));
                    }
                    logDesc_item.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    TextView Desc, log_date;
                    Desc = (TextView) logDesc_item.findViewById(R.id.text_act_log_desc);
                    log_date = (TextView) logDesc_item.findViewById(R.id.text_act_log_date);
                    Desc.setText(activityLogBeanArrayList.get(i).getLog().get(z).getDescription().replace("&nbsp;", ""));
                    log_date.setText(activityLogBeanArrayList.get(i).getLog().get(z).getDatetime());

                    linearLayoutLog.addView(logDesc_item);
                    x++;
                }

                linearLayout.addView(linearLayoutLog);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                if (i == activityLogBeanArrayList.size() - 1)
                    layoutParams.setMargins(margin, margin, margin, margin);
                else
                    layoutParams.setMargins(margin, margin, margin, 0);

                body.addView(activity_log_Item, layoutParams);
            }
        } else {
            body.addView(appDict.getNoInfoTextView());
        }

        contentLayout.addView(expandable);
    }

    /**
     * Same per-date layout as setActivities, with a sent-by line in each entry. Descriptions are
     * shown unchanged, and a null or empty list shows "No Data Found".
     */
    public void setEmailActivities(ArrayList<ActivityLogBean> activityLogBeanArrayList, String title_name) {
        contentLayout.removeAllViewsInLayout();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View expandable = inflater.inflate(R.layout.layout_expandable, null);
        TextView heading = (TextView) expandable.findViewById(R.id.expandable_title);
        heading.setText(title_name);
        expandable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout body = (LinearLayout) expandable.findViewById(R.id.expandable_body);
        if (activityLogBeanArrayList != null && activityLogBeanArrayList.size() > 0) {
            for (int i = 0; i < activityLogBeanArrayList.size(); i++) {
                View activity_log_Item = null;
                activity_log_Item = inflater.inflate(R.layout.job_detail_activity_layout, null);
                ViewGroup linearLayout = (ViewGroup) activity_log_Item.findViewById(R.id.content_activity_log);
                TextView textView = (TextView) activity_log_Item.findViewById(R.id.activity_log_title);
                textView.setClickable(true);
                ((ImageView) activity_log_Item.findViewById(R.id.imageActivityLog)).setVisibility(View.INVISIBLE);
                textView.setText(activityLogBeanArrayList.get(i).getDate());
                LinearLayout linearLayoutLog = new LinearLayout(this);
                linearLayoutLog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayoutLog.setOrientation(LinearLayout.VERTICAL);
                for (int z = 0, x = 0; z < activityLogBeanArrayList.get(i).getLog().size(); z++) {
                    View logDesc_item = null;
                    logDesc_item = inflater.inflate(R.layout.job_details_activity_log_details, null);
                    if (x % 2 == 0) {
                        logDesc_item.setBackgroundColor(Color.WHITE);
                    } else {
                        logDesc_item.setBackgroundColor(Color.rgb(250, 250, 250));
                    }
                    logDesc_item.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    TextView Desc, log_date, log_by;
                    Desc = (TextView) logDesc_item.findViewById(R.id.text_act_log_desc);
                    log_date = (TextView) logDesc_item.findViewById(R.id.text_act_log_date);
                    log_by = (TextView) logDesc_item.findViewById(R.id.text_act_log_sent_by);
                    Desc.setText(activityLogBeanArrayList.get(i).getLog().get(z).getDescription());
                    log_date.setText(activityLogBeanArrayList.get(i).getLog().get(z).getDatetime());
                    log_by.setText(activityLogBeanArrayList.get(i).getLog().get(z).getSentBy());
                    linearLayoutLog.addView(logDesc_item);
                    x++;
                }

                linearLayout.addView(linearLayoutLog);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                if (i == activityLogBeanArrayList.size() - 1)
                    layoutParams.setMargins(margin, margin, margin, margin);
                else
                    layoutParams.setMargins(margin, margin, margin, 0);

                body.addView(activity_log_Item, layoutParams);
            }
        } else {
            body.addView(appDict.getTextView("No Data Found"));
        }


        contentLayout.addView(expandable);
    }

    /**
     * True from construction, so the first onResume loads the record. The edit-bench path sets it
     * again, so returning from that screen reloads.
     */
    boolean refreshAfterResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after loading, so other resumes, such as returning from a dialer or
        // mail app, do not refetch.
        if (refreshAfterResume) {
            loadApplicationData();
            refreshAfterResume = false;
        }
    }

    /**
     * Only a RESULT_OK under NOTES reloads. A cancelled add or edit leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case NOTES:
                    loadApplicationData();
                    break;
            }
        }
    }

    /**
     * One task class for every action request. setTitle must be called before execute, because
     * onPostExecute picks the reply handler by the title and would fail on a null title.
     */
    private class TalentBenchDetailsActivityTask extends TalentHireTaskNew {
        String title;

        public TalentBenchDetailsActivityTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> fileUploads) {
            super(context, url, params, fileUploads);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Fills tagsList from "tag" array entries' "value" and then calls showTags, which now
            // finds the list and opens the dialog.
            if (title.equalsIgnoreCase("getTag")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (s != null) {
                        JSONArray jsonArray = jsonObject.getJSONArray("tag");
                        tagsList = new ArrayList<String>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            tagsList.add(jsonObject1.getString("value"));
                        }
                    }
                    showTags(TalentBenchDetailsActivity.this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("setTag")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 1)
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Add Tag", "Tag added Successfully to " + benchDetailBean.getPersonalDetails().getFullName());
                    else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Add Tag", "Tag not added to " + benchDetailBean.getPersonalDetails().getFullName());
                    setScreen();
                    tagClicked = true;
                } catch (Exception ex) {
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Add Tag", "Some error while Tagging");
                }
            } else if (title.equalsIgnoreCase("shareMail")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 1)
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Success", "Mailed Successfully");
                    else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Failure", "Email Failed ");

                } catch (JSONException je) {
                    je.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("jobShare")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    jsonObject = jsonObject.getJSONObject("jobshare");
                    if (jsonObject.getInt("status") == 1)
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Job Share", "Job Shared Successfully");
                    else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Job Share", "Job not Shared");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("jobsList")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Gson gson = new Gson();
                    JobsListBean jobsListBean = gson.fromJson(jsonObject.toString(), JobsListBean.class);
                    jobsList = jobsListBean.getJobs();
                    if (jobsList != null && jobsList.size() > 0)
                        showJobShare(TalentBenchDetailsActivity.this, "Job Share");
                    else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Job Share", "No Jobs in the System to share.");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("shareProfile")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getJSONObject("shareprofile").getInt("status") == 1)
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Success", "Profile Shared");
                    else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Failure", "Profile  not Shared");

                } catch (JSONException je) {
                    je.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("Cancel")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Gson gson = new Gson();
                    ScheduleInterviewActivity.ScheduleInterview scheduleInterview = gson.fromJson(jsonObject.getJSONObject("scheduleinterview").toString(), ScheduleInterviewActivity.ScheduleInterview.class);

                    if (scheduleInterview.getStatus() == 1)
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Cancel Interview", "Interview has been canceled");
                    else
                        appDict.showAlert(TalentBenchDetailsActivity.this, "Cancel Interview", "Interview has not been canceled");
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(TalentBenchDetailsActivity.this, "Talent Hire", "Error while fetching data!");
                }
            } else if (title.equalsIgnoreCase("add_note")) {
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    showAlert("Alert", jsonObject1.getString("msg"), "add_note");
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("deleteNote")) {
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    showAlert("Alert", jsonObject1.getJSONObject("TalentBenchNote").getString("msg"), "Delete_note");
                    loadApplicationData();
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("decision")) {
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    showAlert("Alert", jsonObject1.getString("msg"), "decision");
                } catch (JSONException je) {
                    loadApplicationData();
                    je.printStackTrace();
                }
            }

        }
    }

    /**
     * Shows a message popup whose close button runs a follow-up chosen by action_name: "add_note"
     * and "decision" reload the record, and any other value only dismisses. Failures while
     * building the popup are only logged.
     */
    public void showAlert(String title_name, String message, final String action_name) {
        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
            alertDialog.show();

            TextView text2 = (TextView) alertDialog.findViewById(R.id.label_tags);
            TextView text3 = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            text3.setVisibility(View.VISIBLE);
            text3.setText(title_name);
            text2.setText(message);

            TextView btnClose = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);

            alertDialog.show();
            btnClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    alertDialog.dismiss();
                    switch (action_name) {
                        case "add_note":
                            loadApplicationData();
                            break;
                        case "decision":
                            loadApplicationData();
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
