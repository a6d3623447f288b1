package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.adapters.RatingsHistoryAdapter;
import com.garledor.app.talenthire.beans.ApplicantDetailBean;
import com.garledor.app.talenthire.beans.JobBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.beans.ProfileShareBean;
import com.garledor.app.talenthire.beans.RatingBean;
import com.garledor.app.talenthire.beans.RequestInfoBean;
import com.garledor.app.talenthire.beans.ResumeDocBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile screen for one applicant. A left drawer of sections swaps the main area between a
 * scrolling detail view and a list view, and a right drawer holds actions such as add note, skill
 * matrix, share and tag.
 */
public class ProfileActivity extends BaseActivity implements
        View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    PersonalDetailsBean intentData;
    PersonalDetailsNewBean intentDataNew;

    NotesAdapter adapter;

    private TextView profileName;
    View empty;
    private String jobs_list_id;
    private ArrayList<JobBean> jobsList;
    ProfileShareBean profileShareBean;
    RequestInfoBean requestInfoBean;
    SwipeRefreshLayout swipeRefreshLayout;

    private static TalentHireApplication talentHireApp;
    private DrawerLayout mDrawerLayout;
    String from, ratingHistoryArray;

    AppDict appDict;

    TextView btnCancel;
    private int mActiveViewId;
    private int mInActiveViewId;

    Boolean isTag;

    ApplicantDetailBean applicantBean;

    private int applicantId;

    /*Arrays*/
    JSONArray appliedJobDetailsArray;
    JSONArray tagsArray;
    JSONArray pipelineJobsArray;
    JSONObject personalDetailsArray;
    JSONArray employerDetailsArray;
    JSONArray employmentTestArray;
    JSONArray educationDetailsArray;
    JSONArray referencesArray;
    JSONArray workExperienceArray;
    JSONArray certificationArray;
    JSONArray languagesArray;
    JSONArray tasksDetailsArray;
    JSONArray skillDetailsArray;
    JSONArray documentsArray;
    JSONArray notesArray;
    JSONArray resumeDocArray;

    LinearLayout contentLayout;
    ViewGroup notesLayout;
    TextView notesTitle;

    SwipeListView2 listview;

    /*Email Dialog View*/
    EditText editEmailIds, editSubject, editBody;
    TextView btnShare;

    View contentScrollView;
    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        switch (viewID) {
            case R.id.expandable_image:
                switch (v.getContentDescription().toString()) {
                    case "View_Resume":
                        viewresume();
                        break;
                }
                break;


            case R.id.itemPersonalDetails:
                mDrawerLayout.closeDrawers();
                // Each drawer section keeps the last selection in mInActiveViewId before it
                // records the new one, so setActiveSelectedView can tell which item to mark as
                // active.
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                contentLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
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
                // In this section the active item is set before setDataLayout runs, while most
                // other sections set it after filling the content.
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
                setEmailActivityLog(" Email Activities");

                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemRatingHistory:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = v.getId();

                // The rating history, notes, documents and tags sections share notesLayout and its
                // list. The title and isTag are set first so the shared list knows which kind of
                // data it holds.
                notesTitle.setText("Rating History");
                isTag = false;
                setActiveSelectedView(mActiveViewId);

                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);

                // A parse failure is caught and printed, so the drawer still closes and the
                // section still switches even if its list is not filled.
                try {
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
                    setDocuments(documentsArray);
                } catch (Exception ew) {
                    ew.printStackTrace();
                }

                break;
            case R.id.itemTags:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;

                // Tags is the only section that sets isTag to true. Every other list section
                // clears it, so the flag always reflects the last list section opened.
                isTag = true;

                notesTitle.setText("Tags");
                mActiveViewId = v.getId();

                notesLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);


                try {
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
                // Comments come only from applicantBean. If it is null, the content area is shown
                // without calling setComments.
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
                setWorkExperienceDetails(workExperienceArray, "Work Experience");

                setActiveSelectedView(mActiveViewId);
                break;

            case R.id.txt_popup_add_note:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                Intent i1 = new Intent(ProfileActivity.this, ApplicantProfileAddNoteActivity.class);
                i1.putExtra("id", applicantId + "");

                if (applicantBean != null && applicantBean.getPersonalDetails() != null) {
                    i1.putExtra("note_for", applicantBean.getPersonalDetails().getFullName());
                } else {
                    // Without full applicant details, the note target name comes from whichever
                    // intent bean matches from. The value "1" selects intentData, and any other
                    // value selects intentDataNew.
                    if (from.equalsIgnoreCase("1"))
                        i1.putExtra("note_for", intentData.getFullName());
                    else {
                        i1.putExtra("note_for", intentDataNew.getConsultantName());

                    }
                }

                i1.putExtra("type", "add");
                i1.putExtra("activity", "ApplicantProfile");

                // Request code 4 is used for the add note result, and 101 below for request info,
                // so each result can be matched to the screen that returned it.
                startActivityForResult(i1, 4);

                break;


            /*Menu item in the right drawer*/
            case R.id.txt_popup_skillmatrix:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);

                Intent intent = new Intent(this,
                        SkillMatrixActivity.class);

                intent.putExtra("name", profileName.getText().toString());

                ArrayList<SimpleDataBean> mSkillSet = new ArrayList<>();
                try {
                    // Each skill row becomes one key and value pair, for example skill "Java" with
                    // experience "3" becomes the value "3 yrs". If getString fails on any row, the
                    // loop stops there and the rows already parsed are kept.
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

                // The skill list goes to SkillMatrixActivity through the application object and
                // not through intent extras, so it must be set before startActivity.
                talentHireApp.setSkillsSet(mSkillSet);

                startActivity(intent);

                break;
            case R.id.txt_popup_rating_history:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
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

                    String user_type = talentHireApp.getLoginData().getApplicantProfile().getEditAccess();
                    // An edit access value of exactly "0" blocks tagging. Any other value is
                    // allowed.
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
                // The request info bean is passed through the application object before the
                // activity starts. The applicant id still goes as an extra.
                talentHireApp.setRequestInfoBean(requestInfoBean);
                i.putExtra("applicantID", applicantId);
                startActivityForResult(i, 101);
                break;

            case R.id.txt_popup_submit_job:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                Intent intentNM = new Intent(ProfileActivity.this, MatchingJobsActivity.class);
                intentNM.putExtra("id", applicantId);

                if (applicantBean != null && applicantBean.getPersonalDetails() != null) {

                    intentNM.putExtra("image", applicantBean.getPersonalDetails().getImageUrl() + "");

                }

                startActivity(intentNM);
                break;

            case R.id.txt_popup_Profile:
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (talentHireApp.checkInternet()) {
                    ArrayList<ResumeDocBean> resumeDocBeanArrayList = new ArrayList<>();
                    try{
                        // A missing or empty resume array still sets an empty list on
                        // profileShareBean. The share screen then gets an empty list and not the
                        // previous contents.
                        if (resumeDocArray != null && resumeDocArray.length() > 0) {

                            for (int jsObj = 0; jsObj < resumeDocArray.length(); jsObj++) {
                                JSONObject jsonObject = new JSONObject();

                                jsonObject = resumeDocArray.getJSONObject(jsObj);

                                ResumeDocBean mResumeDocBean = new ResumeDocBean();
                                mResumeDocBean.setId(jsonObject.getString("id"));
                                mResumeDocBean.setJobSeekerid(jsonObject.getString("job_seeker_id"));
                                // The key "orignal_attachment_name" is read exactly as spelled.
                                // Changing the spelling would make getString throw.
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
                    // profileShareBean is handed over through the application object just before
                    // ProfileShare starts. That screen reads it from there rather than from the
                    // intent.
                    talentHireApp.setProfileShareBean(profileShareBean);
                    startActivity(intent2);

                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                break;

            default:
                // Any view not listed above is treated as an expandable header. Its tag holds the
                // body view, which this toggles, and the selected state tracks whether the body is
                // open. A view without a tag is ignored.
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

    private void setRatingHistory(String ratingHistoryArray) throws JSONException {
        Gson gson = new Gson();
        // Gson needs a TypeToken to keep the generic element type, so the JSON array parses into a
        // List of RatingBean and not a list of maps.
        java.lang.reflect.Type empResponse = new TypeToken<List<RatingBean>>() {
        }.getType();

        // A null ratingHistoryArray gives a null list here, and the null checks below then show
        // the empty view.
        List<RatingBean> ratingBeanList = gson.fromJson(ratingHistoryArray, empResponse);

        if (ratingBeanList != null) {
            // The list is reversed before it is shown, so the adapter gets the entries in the
            // opposite order from the JSON.
            Collections.reverse(ratingBeanList);
        }
        // An empty array parses to a list of size zero. It takes the same path as null and shows
        // the empty view.
        if (ratingHistoryArray != null && ratingBeanList != null && ratingBeanList.size() > 0) {

            swipeRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            RatingsHistoryAdapter adapter = new RatingsHistoryAdapter(this, ratingBeanList);
            // The shared list view may still have paging listeners from an earlier section. They
            // are cleared so that scrolling the rating history does not fire them.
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
     * Builds and shows the email dialog for this applicant. The recipients field is hidden, and
     * only a subject is required before sending.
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
                // A subject made only of whitespace counts as empty. A non-blank subject is still
                // sent untrimmed.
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

        // Sends the subject and body for this applicant with the current user and company ids. The
        // task title "shareMail" tells ProfileActivityTask which response it is handling.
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
     * Shows the job picker only when jobs are already loaded. Otherwise it only starts loading
     * them, so the user has to open the share action again.
     */
    public void showJobShare(Context mContext, String buttonType) {
        if (jobsList != null && jobsList.size() > 0) {
            String[] jobTitleStringsArray = new String[jobsList.size()];

            for (int i = 0; i < jobsList.size(); i++) {
                // Spinner positions match jobsList indices one to one, which lets the selection
                // listener look up the job id by position.
                jobTitleStringsArray[i] = jobsList.get(i).getJob_title();
            }
            displayJobShare(mContext, jobTitleStringsArray, buttonType);
        } else {
            getJobsList();
        }
    }

    public void displayJobShare(Context aThis, String[] jobTitleStringsArray, String buttonType) {

        // Reuses the disqualify popup layout for job sharing. The comment field and its label are
        // hidden, and the texts are replaced.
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

        mspiner_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Android fires this once for the first item when the adapter is set. That gives
                // jobs_list_id a value even if the user never changes the selection.
                jobs_list_id = jobsList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        disqualify_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // shareJob runs before the dialog closes, using whatever jobs_list_id the spinner
                // last set.
                shareJob();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
