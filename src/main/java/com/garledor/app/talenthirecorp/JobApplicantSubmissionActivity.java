/*
 * Shows one job's applicants as server-defined tabs in a pager. onCreate takes the job id from the
 * intent, wires the search controls, then asks Task to fetch the tab list for that job. When the
 * reply parses with status 1, initiateScreen fills the static tab arrays, shows the job header,
 * and only then builds the pager adapter and TabLayout. Any other status shows the server's
 * message instead. The static fields belong to the class, not the instance, so every load
 * overwrites them. Searching flags the current tab's fragment for a fresh, replacing load and
 * hands the trimmed key to the adapter.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.JobAppSubViewPagerAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobApplicantsTabBean;
import com.garledor.app.talenthire.beans.SimpleJobBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class JobApplicantSubmissionActivity extends BaseActivity implements View.OnClickListener {

    JobAppSubViewPagerAdapter mAdapter;
    /**
     * Tab titles, index-aligned with requestVariablesTypes and ICONS; all three are sized and
     * filled together in initiateScreen.
     */
    public static String CONTENT[];
    /**
     * Numeric tab keys parsed from each tab's key string, at the same index as the tab's title in
     * CONTENT.
     */
    public static int[] requestVariablesTypes;
    public static ViewPager mPager;
    public static int[] ICONS;
    TalentHireApplication talentHireApp;
    ImageView searchButton, actionBarBackBtn, actionBarHomeBtn;
    FrameLayout searchLayout;
    private Toolbar mToolbar;
    EditText searchText;
    TextView jobNameTV, cityTV, closingDateTV;
    public static String jobId;
    /**
     * Set to true on every search submission; nothing in this class sets it back to false.
     */
    public static boolean searchCalled = false;
    public TabLayout tabStrip;
    JobApplicantsTabBean jobNTabs;
    private ImageView searchButtontoolbar;

    AppDict appDict;
    /**
     * Last tab index taken from a tab selection or from the pager's current item; used to index
     * mAdapter.fragments.
     */
    public int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_applicant_submission);
        ButterKnife.bind(this);
        setToolbar();

        appDict = new AppDict(this);


        // Static and read straight from the "job_id" extra. If the extra is absent this stays
        // null, and the request at getSubmissionApplicantsTabs then sends the text "null", because
        // ""+null yields it.
        jobId = getIntent().getStringExtra("job_id");

        searchButtontoolbar = (ImageView) findViewById(R.id.btn_search);
        searchLayout = (FrameLayout) findViewById(R.id.searchLayout);
        searchText = (EditText) findViewById(R.id.searchText);
        searchButton = (ImageView) findViewById(R.id.searchButton);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        searchButton.setOnClickListener(this);
        searchButtontoolbar.setOnClickListener(this);
        talentHireApp = (TalentHireApplication) getApplication();



        // The pager is not built here; mAdapter and mPager stay null until the tabs request
        // succeeds and initiateScreen runs.
        getSubmissionApplicantsTabs();
    }

    public void initiateScreen() {
        // The arrays are rebuilt only for a non-empty tab list; an empty or missing list leaves
        // whatever an earlier load stored in the static arrays.
        if (null != jobNTabs.availableTabs) {
            if(jobNTabs.availableTabs.size() > 0) {
                CONTENT = new String[jobNTabs.availableTabs.size()];
                requestVariablesTypes = new int[jobNTabs.availableTabs.size()];
                ICONS = new int[jobNTabs.availableTabs.size()];
                for (int i = 0; i < jobNTabs.availableTabs.size(); i++) {
                    CONTENT[i] = jobNTabs.availableTabs.get(i).value;
                    ICONS[i] = R.drawable.circle_icons;
                    // A non-numeric key makes parseInt throw; when this runs from onPostExecute
                    // that lands in its catch and shows the generic error alert.
                    requestVariablesTypes[i] = Integer.parseInt(jobNTabs.availableTabs.get(i).key);
                }
            }

            if(jobNTabs.job != null){
                SimpleJobBean job = jobNTabs.job;
                jobNameTV = (TextView) findViewById(R.id.jobTitle);
                cityTV = (TextView) findViewById(R.id.cityTxt);
                closingDateTV = (TextView) findViewById(R.id.closingDateTxt);
                jobNameTV.setText(job.title);
                // For example, city "Austin" and states "TX" show as "Austin , TX".
                cityTV.setText(job.city+" , "+job.states);
                closingDateTV.setText(job.client+" / "+job.end_client);
            }

                }

        mAdapter = new JobAppSubViewPagerAdapter(getSupportFragmentManager());
        mPager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to two pages on each side of the visible one alive, so neighbouring tab
        // fragments are not destroyed on every swipe.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mAdapter);
        tabStrip = (TabLayout) findViewById(R.id.tabs);
        Typeface.createFromAsset(getAssets(), "fonts/Titillium-Regular.otf");
        // Tabs are generated from the pager's adapter, so the tab count and titles follow mAdapter
        // rather than CONTENT directly.
        tabStrip.setupWithViewPager(mPager);
        tabStrip.setVisibility(View.VISIBLE);
        tabStrip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The fragments array is indexed by tab position; the selected tab's fragment is
                // told to load its data.
                position = tab.getPosition();
                mAdapter.fragments[position].setFragmentData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        searchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter in the search box runs the same steps as the search button. Returning
                // false lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchCalled = true;
                    String searchKey = searchText.getText().toString().trim();
                    position = mPager.getCurrentItem();
                    // Before loading: no append-style paging, replace the existing list, and show
                    // progress.
                    mAdapter.fragments[position].pullLoadMore = false;
                    mAdapter.fragments[position].refreshList = true;
                    mAdapter.fragments[position].showProgress = true;
                    mAdapter.loadSearchData(position, searchKey);
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Every toggle clears the typed text, whether the search bar is being opened or
                // closed.
                searchText.getText().clear();
                if (searchLayout.getVisibility() == View.GONE) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.searchButton:
                if (mAdapter == null) {
                    break;
                }
                searchCalled = true;
                String searchKey = searchText.getText().toString().trim();
                position = mPager.getCurrentItem();
                mAdapter.fragments[position].pullLoadMore = false;
                mAdapter.fragments[position].refreshList = true;
                mAdapter.fragments[position].showProgress = true;
                mAdapter.loadSearchData(position, searchKey);
                break;

            case R.id.btn_actionBack:

                onBackPressed();
                break;

            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the screen from the jobNTabs already held, without refetching and without
        // reading the new intent's extras.
        initiateScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void getSubmissionApplicantsTabs() {
        String url = appDict.GET_TABS_FOR_SUBMISSION_APPLICANTS;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        // Server parameters: the user and company from the application object plus this screen's
        // job id.
        params.put("job_id", ""+jobId);

        try {
            // No files are attached, so the file list is null; the progress bar is shown while the
            // request runs.
            Task task = new Task(this, url, params, null);
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    class Task extends TalentHireTaskNew {
        Context context;

        public Task(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> fileDetailsBeans) {
            super(context, url, params, fileDetailsBeans);
            this.context = context;
            // The constructor already switches the progress bar on, so the caller's
            // setProgressBarVisibility(true) repeats it.
            super.setProgressBarVisibility(true);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Building a JSONObject first makes malformed text throw into the catch below
                // before Gson maps the JSON onto JobApplicantsTabBean.
                JSONObject jsonObject = new JSONObject(s);
                Gson gson = new Gson();
                jobNTabs = gson.fromJson(jsonObject.toString(), JobApplicantsTabBean.class);
                // Status 1 means success; any other value shows the server's msg under the "Talent
                // Hire" title.
                if (jobNTabs.status == 1) {
                    initiateScreen();
                }else {
                    appDict.showErrorAlert(JobApplicantSubmissionActivity.this, "Talent Hire", jobNTabs.msg);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                appDict.showErrorAlert(JobApplicantSubmissionActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }
}
