package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import com.garledor.app.talenthire.beans.AddVendorDataBean;
import com.garledor.app.talenthire.beans.ApplicantDetailBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobBean;
import com.garledor.app.talenthire.beans.JobsListBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.beans.ProfileShareBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.RequestInfoBean;
import com.garledor.app.talenthire.beans.TwilioNumbersResponse;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    PersonalDetailsBean intentData;
    PersonalDetailsNewBean intentDataNew;

    JSONObject personalDetailsArray;
    JSONArray workExperienceArray;
    JSONArray educationDetailsArray;
    JSONArray certificationArray;
    JSONArray resumeDocArray;
    JSONArray languagesArray;
    JSONArray tagsArray;
    JSONArray documentsArray;
    JSONArray employerDetailsArray;
    JSONArray referencesArray;
    JSONObject profileShareObject;
    JSONArray employmentTestArray;
    JSONArray tasksDetailsArray;
    JSONArray skillDetailsArray;
    JSONArray activityLogArray;
    JSONArray emailActivityArray;
    JSONArray pipelineJobsArray;
    JSONArray appliedJobDetailsArray;
    String ratingHistoryArray;
    JSONArray notesArray;
    JSONObject requestInfoObject;

    private List<ReasonBean> statusList;
    private List<String> tagsList;
    private ArrayList<JobBean> jobsList;
    private ImageView btnStatusUpdate;
    TextView requestInfoBtn, skillMatrixBtn;
    LinearLayout ll_resume;

    ApplicantDetailBean applicantBean;
    ProfileShareBean profileShareBean;
    RequestInfoBean requestInfoBean;

    AppDict appDict;
    String from;
    TextView rateApplicantBtn;

    boolean tagClicked = false;
    JSONArray applicantStatusArray;

    /**
     * Registration here is paired with the unregister in onStop, so bus events reach this screen
     * only while it is started; anything posted while stopped is not delivered here.
     */
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * This must stay balanced with the register in onStart. Registering twice without
     * unregistering makes EventBus throw.
     */
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The rating result reloads the applicant, so the rating history and rate button reflect the
     * new rating before the alert appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveRatingResponse(AddVendorDataBean response) {
        loadApplicationData();
        appDict.showAlert(ProfileActivity.this, "TalentHire", "Rating submitted successfully");
    }

    /**
     * This subscribes to plain String events, so any String posted on the default bus while this
     * screen is started is shown here as an alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveRatingResponseFailure(String error) {
        appDict.showAlert(ProfileActivity.this, "TalentHire", error);
    }

    /**
     * This opens the resume in WebViewActivity. With a null or empty resume list it does nothing
     * and shows no alert.
     */
    private void viewresume() {
        try {
            String docvisible = "", attachement = "";

            if (resumeDocArray != null && resumeDocArray.length() > 0) {

                // Each pass overwrites docvisible and attachement, so only the last entry in the
                // list decides what opens. The getString calls throw if an entry lacks any of
                // these keys, and the outer catch then swallows that.
                for (int i = 0; i < resumeDocArray.length(); i++) {
                    JSONObject object = resumeDocArray.getJSONObject(i);

                    object.getString("id");
                    object.getString("job_seeker_id");
                    object.getString("orignal_attachment_name");
                    docvisible = object.getString("resume_visibility");
                    attachement = object.getString("attachment_url");
                }

                // Only a visibility of "1" lets the file open. Any other value, or an empty or
                // "N/A" URL, shows "File is Missing".
                if (docvisible.equalsIgnoreCase("1")) {
                    if (!attachement.equals("") && !attachement.equalsIgnoreCase("N/A")) {
                        Intent i = new Intent(ProfileActivity.this, WebViewActivity.class);
                        i.putExtra("link", attachement);
                        // The check is a case-insensitive substring match on the URL. For example,
                        // ".../cv.JPG?x=1" is sent with isDoc false, and every other URL is sent
                        // as a document.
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

    /**
     * This handler has an empty body. It only keeps TwilioNumbersResponse events addressed to this
     * subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwilioNumbersResponse(TwilioNumbersResponse number) {

    }

    /**
     * This parses the applicant detail response into the per-section fields of the activity. Each
     * section sits in its own try, so a missing key leaves that field as it was (null on first
     * load, or the previous load's value) and parsing goes on with the next section.
     */
    public class ApplicantDetailsAsyncTask extends TalentHireTaskNew {
        public ApplicantDetailsAsyncTask(Context mContext, String urlPath, HashMap<String, String> postDataParams, ArrayList<FileDetailsBean> params) {
            super(mContext, urlPath, postDataParams, params);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject applicantObj = new JSONObject(result);
                Gson gson = new Gson();
                try {
                    // When the key is absent, the status button keeps its current visibility. An
                    // empty list or a malformed value hides it.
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

                    // If "is_permitted_to_rate" is missing, the exception leaves the rate button
                    // as it was. Only "0" hides it.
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
                    requestInfoBean = gson.fromJson(requestInfoObject.toString(), RequestInfoBean.class);
                    // A status of exactly "Initiated" (case-sensitive) switches the button to
                    // "Resend Link". If the bean's status is null, this throws a
                    // NullPointerException that the outer handler catches, which skips every later
                    // section.
                    if (requestInfoBean.getStatus().equals("Initiated"))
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
                    // The skill matrix button shows only when the array has at least one entry. A
                    // missing or malformed key hides it.
                    skillDetailsArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("skill_matrix");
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
                    // RatingHistory is read as a string, not an array, so it is stored as the raw
                    // value.
                    ratingHistoryArray = applicantObj.getJSONObject("applicantdetail").getString("RatingHistory");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    notesArray = applicantObj.getJSONObject("applicantdetail").getJSONArray("notes");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Any Gson instance works here. The local variable is reassigned above, but Gson
                // keeps no state between these calls.
                applicantBean = gson.fromJson(applicantObj.getJSONObject("applicantdetail").toString(), ApplicantDetailBean.class);


                // Status ids are compared as strings. This needs personalDetailsArray to have been
                // parsed, otherwise the NullPointerException ends processing without the fallback
                // below. Every matching entry sets the submit-job visibility, so the last match
                // wins.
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
                // A null resume list throws a NullPointerException here, and that skips
                // setPersonalDetails and the initial tab.
                if (resumeDocArray.length() > 0) {
                    ll_resume.setVisibility(View.GONE);
                } else
                    ll_resume.setVisibility(View.GONE);
                setPersonalDetails(applicantBean.getPersonalDetails());
                // This selects the personal details tab as though the user had tapped it, so the
                // screen opens on that section once data is present.
                ProfileActivity.this.onClick(findViewById(R.id.itemPersonalDetails));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // If parsing fails other than by a null reference, the screen falls back to the
                // bean passed by the intent. A "from" of "1" means the older PersonalDetailsBean,
                // anything else the new one. This needs "from" to be non-null.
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
     * setTitle must be called before the task runs, since onPostExecute reads title without a null
     * check. Only "Status Update" is handled, and other titles are ignored.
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
                    JSONArray statusArray = new JSONObject(result).getJSONArray("status");
                    // The list is rebuilt on every response, so earlier statuses never carry over.
                    // Any malformed entry aborts with "Data Not Configured" and no dialog is
                    // shown.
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
     * One task type serves every profile action. The title chosen through setTitle (matched
     * case-insensitively) picks how the response is parsed, so it must be set before execution.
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
            // The tag list is replaced on each fetch, and the add-tag dialog opens only when
            // parsing succeeds.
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
                    // A status of 1 means success, and any other integer counts as failure. The
                    // message needs applicantBean to be loaded, since a null bean lands in the
                    // error alert.
                    if (obj.getInt("status") == 1) {
                        appDict.showAlert(ProfileActivity.this, "Add Tag", "Tag added Successfully to " + applicantBean.getPersonalDetails().getFullName());
                    } else {
                        appDict.showAlert(ProfileActivity.this, "Add Tag", "Tag not added to " + applicantBean.getPersonalDetails().getFullName());
                    }
                    // The screen is refreshed before tagClicked is set, so setScreen still sees
                    // the previous flag value during this refresh.
                    setScreen();
                    tagClicked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ProfileActivity.this, "Add Tag", "Some error while Tagging");
                }
            } else if (title.equalsIgnoreCase("deleteTag")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject tag = obj.getJSONObject("tag");
                    appDict.showAlert(ProfileActivity.this, "Delete Tag", tag.getString("msg"));
                    // The data is reloaded and then the Tags tab is reopened so that the removed
                    // tag disappears from the visible list.
                    loadApplicationData();
                    ProfileActivity.this.onClick(findViewById(R.id.itemTags));
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ProfileActivity.this, "Add Tag", "Some error while Tagging");
                }
            } else if (title.equalsIgnoreCase("shareMail")) {
                try {
                    JSONObject obj = new JSONObject(result);

                    // Share mail reads "status" at the top level, while jobShare and shareProfile
                    // read it from a nested object. Each response shape has to match its branch.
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
                    JobsListBean jobsListBean = gson.fromJson(obj.toString(), JobsListBean.class);
                    // The job list is replaced before the share dialog opens, because showJobShare
                    // uses this list.
                    jobsList = jobsListBean.getJobs();
                    showJobShare(ProfileActivity.this, "Job Share");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title.equalsIgnoreCase("shareProfile")) {
                try {
                    JSONObject obj = new JSONObject(result);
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
                    // The cancel response reuses the ScheduleInterview model from
                    // ScheduleInterviewActivity. A status of 1 means the interview was canceled.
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
                    // The server message is shown and the applicant is then reloaded so the new
                    // status and the submit-job visibility are applied.
                    showMessage(object.getJSONObject("applicant_status").getString("msg"));
                    loadApplicationData();
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(ProfileActivity.this, "Talent Hire", "Error while fetching data!");
                }
            } else if (title.equalsIgnoreCase("deleteNote")) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Reloading and then reselecting the Notes tab redraws the notes without the
                    // deleted one.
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
