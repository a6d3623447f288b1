package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.beans.ApplicantDetailBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.events.ApplicantsProfileEvents;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class ProfileActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    private Toolbar mToolbar;
    SwipeRefreshLayout swipeRefreshLayout;
    private static LayoutInflater inflater = null;
    ViewPager mViewPager;
    private boolean isApplicantDetail;

    private static TalentHireApplication talentHireApp;


    private DrawerLayout mDrawerLayout;
    NavigationView navigationView, navigationViewRight;
    private TextView primarySkills, profileStatus, profileApplicantStatus, profileName, profilePhone, profileEmail, profileCity;
    private ImageView btnStatusUpdate;
    ImageView img_FB, img_LinkdIn, img_Twitter;
    private List<ReasonBean> statusList;

    TextView btnCancel;
    Spinner statusSpinner;
    LinearLayout.LayoutParams m_w_lp;
    private RatingBar communicationRating, overallRating, techRating, professionalRating;
    private TextView btnVideo, btnLinkedIn;
    LinearLayout ll_img_linedIn, ll_resume, ll_img_profile_sms, ll_profile_mail, ll_profile_call, ll_img_video;
    View view_profile_sms, view_profile_mail, view_linedIn, view_video;
    TextView imgProfileSMS, imgProfileMail, imgProfileCall;
    AppDict appDict;



    LinearLayout contentLayout;
    TextView notesTitle;
    ViewGroup notesLayout;
    TextView skillMatrixBtn, requestInfoBtn, rateApplicantBtn,
            profileShareBtn;
    SwipeListView2 listview;
    View contentScrollView, empty;

    String[] reasonStatus;
    private List<String> tagsList;


    private int mActiveViewId;
    private int mInActiveViewId;
    ApplicantDetailBean applicantBean;
    LinearLayout data_applicationDetails;
    private int applicantId;
    private int jobAppliedId;
    String from;
    PersonalDetailsBean intentData;
    PersonalDetailsNewBean intentDataNew;
    ImageView leftArrow, rightArrow, leftDummy, rightDummy, actionBarMenuBtn;
    ImageLoader imageLoader;
    TextView imageTextProfile;
    NotesAdapter adapter;

    private void showAddTagDialog(final Context context) {
        // The tag list is only loaded on demand. The first tap, with no list yet, fetches it
        // instead of opening the dialog, so the user has to tap again once the list is loaded.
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
                    // Blank or all-space input is rejected with an inline error and the dialog
                    // stays open. Accepted input is sent untrimmed.
                    if (!tagView.getText().toString().trim().equals("")) {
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
                // The values are read after dismiss; the RatingBar fields still hold the dialog's
                // views, so their ratings stay readable.
                dialog.dismiss();
                // Ratings are sent as float strings, such as "3.5" or "0.0" for an untouched bar.
                String tech = String.valueOf(techRating.getRating());
                String communication = String.valueOf(communicationRating.getRating());
                String professionalism = String.valueOf(professionalRating.getRating());
                String overall = String.valueOf(overallRating.getRating());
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
        // The overall bar shows the plain mean of the other three. For example, ratings 4, 3 and 5
        // give 12 / 3 = 4.0.
        float averageRating = totalRating / 3;
        overallRating.setRating(averageRating);
    }

    public void addTag(String tag) {
        String strUrl = appDict.SET_TAG;

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("company_id", talentHireApp.getCompanyId());
        // The int id is turned into a string, because every request parameter is a string.
        hashMap.put("applicant_id", applicantId + "");
        hashMap.put("tag", tag);

        ProfileActivityTask task = new ProfileActivityTask(this, strUrl, hashMap, null);
        task.setTitle("setTag");
        task.execute();
    }

    public void getTag() {
        // The lookup is sent with only the user and company ids, so the tag list is not specific
        // to this applicant.
        String strUrl = appDict.GET_TAG;

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("company_id", talentHireApp.getCompanyId());

        ProfileActivityTask task = new ProfileActivityTask(this, strUrl, hashMap, null);
        task.setTitle("getTag");
        task.execute();
    }




    /**
     * The spinner is filled from arrReason, but the submitted status id is read from statusList at
     * the same position. The two lists must have the same order and length.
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
                // Comments are required only when the layout shows the comments field. When the
                // field is hidden, whatever text it holds, possibly empty, is sent.
                if (commentsEditText.getVisibility() == View.VISIBLE
                        && commentsEditText.getText().toString().trim()
                        .equals("")) {
                    commentsEditText.setError("Please enter comments");
                } else {
                    updateStatus(commentsEditText.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    public void updateStatus(String comments) {
        String strUrl = appDict.APPLICANT_JOB_STATUS_UPDATE;

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("company_id", talentHireApp.getCompanyId());
        hashMap.put("job_applied_id", jobAppliedId + "");
        // The position indexes statusList directly; with nothing selected it is -1 and get()
        // throws.
        int selectedReason = statusSpinner.getSelectedItemPosition();
        hashMap.put("status_id", statusList.get(selectedReason).getId());
        hashMap.put("comments", comments);

        ProfileActivityTask task = new ProfileActivityTask(this, strUrl,
                hashMap, null);
        task.setTitle("Status");
        task.execute();
    }

    /**
     * Last rotation angle and drawer offset applied to the menu button. Each new animation starts
     * where the previous one ended, so the button never jumps back between slide events.
     */
    float currentDegree, currentOffset;

    private void setScreen() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        img_FB = (ImageView) findViewById(R.id.img_FB);
        img_LinkdIn = (ImageView) findViewById(R.id.img_LinkdIn);
        img_Twitter = (ImageView) findViewById(R.id.img_Twitter);

        setSupportActionBar(mToolbar);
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
                showRightMenu(ProfileActivity.this, v);
            }
        });

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The right drawer cannot be opened by swiping; only the menu button opens it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationViewRight = (NavigationView) findViewById(R.id.navigation_view_right);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {


            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                int id = drawerView.getId();
                // Rotate the menu button along with any drawer other than the left navigation
                if (id != R.id.navigation_view) {
                    // A fully open drawer (offset 1.0) turns the button 180 degrees.
                    float degree = 180 * slideOffset;
                    RotateAnimation rotate = new RotateAnimation(currentDegree, degree,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // The duration scales with how far the drawer moved since the last event. For
                    // example, a move from 0.2 to 0.6 gives 250 * 0.4 = 100 ms, so a full slide
                    // takes 250 ms.
                    rotate.setDuration((long) (250 * Math.abs(currentOffset - slideOffset)));
                    rotate.setInterpolator(new LinearInterpolator());
                    // The rotation is kept after the animation ends; without this the button would
                    // snap back to 0 degrees between slide events.
                    rotate.setFillAfter(true);
                    actionBarMenuBtn.startAnimation(rotate);
                    currentOffset = slideOffset;
                    currentDegree = degree;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                int id = drawerView.getId();
                // Opening the right drawer closes the left one, so both never stay open together.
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

        // The navigation view is cleared before the profile menu is added, so the menu appears
        // only once in the view.
        navigationView.removeAllViews();
        View profileMenuView = LayoutInflater.from(this).inflate(R.layout.menu_applicant_profile, null, false);
        navigationView.addView(profileMenuView);


        ViewStubCompat viewStub = (ViewStubCompat) findViewById(R.id.layout_stub);
        // Once inflated, a stub is removed from the layout, so a later lookup returns null. This
        // check skips a second inflate.
        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.r_popup_applicant_layout);
            viewStub.inflate();
        }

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


        // Both the active and inactive ids start on the personal-details item.
        mInActiveViewId = R.id.itemPersonalDetails;
        mActiveViewId = R.id.itemPersonalDetails;

        m_w_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // This inflater is static, so it is shared by every instance of the screen and holds a
        // reference to the context of the most recent one.
        inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

        // Must be set before the click handlers below run, since they read the user and company
        // ids from it.
        talentHireApp = (TalentHireApplication) getApplication();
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

        view_profile_mail = (View) findViewById(R.id.view_profile_mail);
        view_profile_sms = (View) findViewById(R.id.view_profile_sms);
        view_linedIn = (View) findViewById(R.id.view_linedIn);
        view_video = (View) findViewById(R.id.view_video);

        // The SMS action, its divider and its label are always hidden on this screen.
        ll_img_profile_sms.setVisibility(View.GONE);
        view_profile_sms.setVisibility(View.GONE);
        imgProfileSMS.setVisibility(View.GONE);


        // The "from" extra must be present; a missing extra is null here and the call throws. The
        // value "1" means the "applicant_id" extra holds a PersonalDetailsBean; any other value
        // means it holds a PersonalDetailsNewBean, whose job seeker id is used as the applicant
        // id.
        if (from.equalsIgnoreCase("1")) {
            intentData = (PersonalDetailsBean) getIntent().getSerializableExtra("applicant_id");
            applicantId = intentData.getApplicantId();
        } else {
            intentDataNew = (PersonalDetailsNewBean) getIntent().getSerializableExtra("applicant_id");
            applicantId = intentDataNew.getJobSeekerId();
        }
        // Defaults to 0 when the intent carries no "application_id"; a status update would then be
        // sent with job_applied_id "0".
        jobAppliedId = getIntent().getIntExtra("application_id", 0);

        mViewPager = (ViewPager) findViewById(R.id.pager);
        imageLoader = new ImageLoader(this);

        txt_Title.setText("Applicant Profile");

        // Runs after applicantId and jobAppliedId are set, since the load may depend on them.
        loadApplicationData();

        // Pull-to-refresh is off, and if it fires anyway the listener just stops the spinner
        // without reloading.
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
                displayStatusDialog(ProfileActivity.this, "Status Update");


            }
        });

        profilePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // applicantBean is filled only by the data load. Tapping the phone number or email
                // before the load finishes meets a null bean.
                appDict.callIntent(applicantBean.getPersonalDetails().getPhoneNumber());
            }
        });
        profileEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(applicantBean.getPersonalDetails().getEmailId());


            }
        });

        ll_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewresume();
            }
        });



    }


}
