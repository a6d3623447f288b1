/*
 * Lists the applicants for one job posting. onCreate reads the posting ("JobAppDetail") and a mode
 * ("Type") from the intent and fills the header from the posting. The mode then picks the request:
 * "count" loads job applicants and "pipelineCount" loads pipeline applicants, both through
 * JobApplicantTask. The task parses the reply into ApplicantJobListBean and, again by mode, picks
 * which list feeds JobApplicantAdapter. Tapping the header opens JobDetailsActivity for the same
 * posting, but only when an internet connection is reported.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.JobApplicantAdapter;
import com.garledor.app.talenthire.beans.ApplicantBean;
import com.garledor.app.talenthire.beans.ApplicantJobListBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class JobApplicationsActivity extends BaseActivity implements View.OnClickListener {
    AppDict appDict;
    TextView postTitle,
            postTitle2,
            postTitle3,
            postTitle4,
            postTitle5,
            postTitle6,
            postApplicantCount;
    ImageView actionBarHomeBtn,
            actionBarBackBtn;
    ListView applicantsListView;
    RelativeLayout postDetails,
            countLayout;

    TalentHireApplication talentHireApp;
    /**
     * Start as empty values; both are replaced when JobApplicantTask's reply arrives.
     */
    ApplicantJobListBean appJobList = new ApplicantJobListBean();
    ArrayList<ApplicantBean> applicant = new ArrayList<ApplicantBean>();
    JobPostingBean jobPosting;
    JobApplicantTask jobApplicantTask;
    String type;


    /**
     * True for a new instance and set to false in onPause; it is read each time a request task is
     * started.
     */
    boolean showProgress = true;
    private Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);
        setContentView(R.layout.fragment_jobapplications);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionHome);
        // Home is hidden and back shown; of the two, only the back button gets this activity as
        // its click listener here.
        actionBarHomeBtn.setVisibility(View.GONE);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        actionBarBackBtn.setOnClickListener(this);
        talentHireApp = (TalentHireApplication) getApplication();

        // If reading or casting an extra throws, the failure is only logged. jobPosting then stays
        // null and the header block below is skipped.
        try
        {
            jobPosting = (JobPostingBean) getIntent().getSerializableExtra("JobAppDetail");
            type = getIntent().getStringExtra("Type");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        applicantsListView = (ListView) findViewById(R.id.list_jobApplications);
        postDetails = (RelativeLayout) findViewById(R.id.post_details);
        postTitle = (TextView) findViewById(R.id.post_title1);
        postTitle2 = (TextView) findViewById(R.id.post_title2);
        postTitle3 = (TextView) findViewById(R.id.post_title3);
        postTitle4 = (TextView) findViewById(R.id.post_title4);
        postTitle5 = (TextView) findViewById(R.id.post_title5);
        postApplicantCount = (TextView) findViewById(R.id.post_applicant_count);
        countLayout = (RelativeLayout) findViewById(R.id.count_layout);
        postTitle6 = (TextView) findViewById(R.id.post_title6);

        if (jobPosting != null) {
            postTitle.setText(jobPosting.getJobTitle());
            postTitle2.setText(jobPosting.getCity() + ", " + jobPosting.getState());
            postTitle3.setText(jobPosting.getClient() + " / " + jobPosting.getEndClient());
            postTitle4.setText(jobPosting.getHiringManager());
            postTitle5.setVisibility(View.GONE);
            postTitle6.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            postApplicantCount.setVisibility(View.VISIBLE);
            postApplicantCount.setText(jobPosting.getNo_of_applicants());
            postDetails.setOnClickListener(this);


        }

        // Any Type value other than these two starts no request, so the list stays empty.
        if(type.equals("count"))
        {
            getJobApplications();
        }
        else if(type.equals("pipelineCount"))
        {
            getPipelineApplications();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
            case R.id.btn_actionBack:
                this.onBackPressed();
                break;
            case R.id.post_details:
                Intent intentInstance = new Intent(this, JobDetailsActivity.class);
                intentInstance.putExtra("JobpostingDetail", jobPosting);
                intentInstance.putExtra("isReq", false);
                // The details screen starts only after checkInternet succeeds; otherwise a
                // connection alert is shown.
                if (talentHireApp.checkInternet()) {
                    startActivity(intentInstance);
                } else {
                    appDict.showAlert(this,"Internet Connection Error","Please connect to working Internet connection");
                }
                break;
        }
    }

    /**
     * The job id comes from the "id" extra when present and falls back to the posting's job id.
     * For example, an "id" of "42" is sent even when a posting is supplied.
     */
    public void getJobApplications() {
        Intent intent1 = getIntent();
        String strid = intent1.getStringExtra("id");
        String url = appDict.JOB__APPLICANT_LIST_URL;
        HashMap<String, String> param = new HashMap();
        param.put("userid", talentHireApp.getUserId_2());
        param.put("company_id", talentHireApp.getCompanyId());
        if (strid == null) {
            param.put("jobid", jobPosting.getJob_id());
        } else {
            param.put("jobid", strid);
        }

        // Both loaders use the same task class; the type field, not the URL, decides which list is
        // read from the reply.
        jobApplicantTask = new JobApplicantTask(this, url, param, null);
        jobApplicantTask.setProgressBarVisibility(showProgress);
        jobApplicantTask.execute();

    }

    /**
     * Same parameters and job-id choice as getJobApplications; only the endpoint differs.
     */
    public void getPipelineApplications() {
        Intent intent1 = getIntent();
        String strid = intent1.getStringExtra("id");
        String url = appDict.PIPELINE_APPLICATION_LIST;
        HashMap<String, String> param = new HashMap();
        param.put("userid", talentHireApp.getUserId_2());
        param.put("company_id", talentHireApp.getCompanyId());
        if (strid == null) {
            param.put("jobid", jobPosting.getJob_id());
        } else {
            param.put("jobid", strid);
        }

        jobApplicantTask = new JobApplicantTask(this, url, param, null);
        jobApplicantTask.setProgressBarVisibility(showProgress);
        jobApplicantTask.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here, so a request started after a pause runs without the progress bar.
        showProgress = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    class JobApplicantTask extends TalentHireTaskNew {
        Context context;

        public JobApplicantTask(Context context, String url,
                                HashMap<String, String> params,
                                ArrayList<FileDetailsBean> fileDetailsBeans) {
            super(context, url, params, fileDetailsBeans);
            this.context = context;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Parsing to a JSONObject first sends malformed text to the catch, which shows the
                // generic alert, before Gson maps it.
                JSONObject jsonObject = new JSONObject(s);
                Gson gson = new Gson();
                appJobList = gson.fromJson(jsonObject.toString(), ApplicantJobListBean.class);
                // "count" takes getApplicant and "pipelineCount" takes getPipelineApplicant. Any
                // other type keeps the current applicant list, which starts empty.
                if(type.equals("count"))
                {
                    applicant = appJobList.getApplicant();
                }
                else if(type.equals("pipelineCount"))
                {
                    applicant = appJobList.getPipelineApplicant();
                }

                JobApplicantAdapter applicantListAdapter = new JobApplicantAdapter(context, applicant, jobPosting);
                // Any type other than "count" labels the adapter "pipelineCount".
                if (type.equals("count"))
                {
                    applicantListAdapter.setType("count");
                }
                else
                {
                    applicantListAdapter.setType("pipelineCount");
                }
                applicantsListView.setAdapter(applicantListAdapter);
            } catch (Exception ex) {
                ex.printStackTrace();
                appDict.showAlert(JobApplicationsActivity.this,
                        "Talent Hire",
                        "Error while fetching data!");
            }
        }
    }
}
