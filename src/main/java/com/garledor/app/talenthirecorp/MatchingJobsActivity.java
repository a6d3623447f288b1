/*
 * Lists the jobs matched to one applicant, given by the intent's "id" and "image" extras, and
 * shows that applicant's profile above the list. Resume, pull-to-refresh, search (button or Enter)
 * and scroll-to-end load-more each set the shared page and mode flags, then call getMatchingJobs,
 * which posts them with the search text through a Task. Each Task copies the refresh and load-more
 * flags and a sequence number when it is created. Only the newest request's response is applied,
 * and it replaces or extends moreJobs, the list behind the adapter.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.adapters.MatchingJobsAdapter;
import com.garledor.app.talenthire.beans.ApplicantJobBean;
import com.garledor.app.talenthire.beans.ApplicantJobsListBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows a paged list of jobs matching one applicant, with keyword search, pull-to-refresh and
 * load-more; the paging flags below are shared by every request path and, as they stand when a
 * request starts, decide how its response is merged.
 */
public class MatchingJobsActivity extends BaseActivity implements View.OnClickListener {

    AppDict appDict;

    ImageView actionBarBackBtn;
    ImageView actionBarHomeBtn;
    View emptyView;
    FrameLayout searchLayout;
    private Toolbar mToolbar;
    EditText searchText;
    ImageView searchButton;

    SwipeRefreshLayout swipeRefreshLayout;

    MatchingJobsAdapter adapter;

    private ApplicantJobsListBean details;
    LoadMoreListView2 loadMoreListView;
    TalentHireApplication talentHireApp;

    /**
     * Static, so the page, mode and keyword are shared by every instance of this screen; page
     * numbers start at 1.
     */
    public static int pageNumber = 1;
    boolean pullLoadMore = false;
    public static boolean refreshList = true;
    public static String searchKeyword = "";
    boolean searchCalled = false;
    private int applicantId;
    private String applicantProfileImage;

    /**
     * Accumulates every page received since the last refresh; the adapter is built on this list,
     * so load-more responses only add to it and notify.
     */
    private ArrayList<ApplicantJobBean> moreJobs = new ArrayList<>();
    List<ApplicantJobBean> jobs;
    boolean showProgress = true;
    /**
     * Incremented once per Task; the newest Task's number equals it, which is how stale responses
     * are recognised.
     */
    private int requestCount;

    /**
     * Set only once a response carried personal details, so setPersonalDetails runs on each
     * response until then.
     */
    boolean isPersonalDetailSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);

        setContentView(R.layout.activity_matching_jobs);

        // Defaults to 0 when the extra is absent; the image extra may be null, which
        // setPersonalDetails treats like an empty path.
        applicantId = getIntent().getIntExtra("id", 0);
        applicantProfileImage = getIntent().getStringExtra("image");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        actionBarBackBtn = findViewById(R.id.btn_actionBack);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        actionBarBackBtn.setVisibility(View.VISIBLE);

        actionBarBackBtn.setOnClickListener(this);

        searchLayout = findViewById(R.id.searchLayout);
        searchText = findViewById(R.id.searchText);
        searchButton = findViewById(R.id.searchButton);
        searchButton.setOnClickListener(this);

        talentHireApp = (TalentHireApplication) getApplication();

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light, R.color.hyperlink_color);

        loadMoreListView = findViewById(R.id.list_jobApplications);
        emptyView = findViewById(R.id.empty);
        // No empty view until the first response, so the list is not shown as empty while that
        // request is in flight; onPostExecute attaches it.
        loadMoreListView.setEmptyView(null);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        loadMoreListView.setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {
            @Override
            public void loadMoreData() {
                MatchingJobsActivity.this.loadMoreData();
            }
        });

        searchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false below leaves the key to the EditText as well; a search restarts
                // from page one and replaces the list.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchCalled = true;
                    refreshList = true;
                    pullLoadMore = false;
                    pageNumber = 1;
                    getMatchingJobs();
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        // Fetches on every resume, including the first one after onCreate, from page one so that
        // the result replaces the list rather than appending a page already shown.
        pageNumber = 1;
        refreshList = true;
        pullLoadMore = false;
        getMatchingJobs();
        super.onResume();
    }


    public void refreshData() {
        pageNumber = 1;
        // A refresh is not a search, so an empty result gives no "no data" alert.
        searchCalled = false;
        pullLoadMore = false;
        refreshList = true;
        // The swipe layout's own spinner shows this request's progress instead of the task's
        // progress bar.
        showProgress = false;
        getMatchingJobs();
    }

    public void loadMoreData() {
        // The next page is asked for only if the last response said one exists. Example: pages 1
        // and 2 shown and has_next_page is 1, so pageNumber becomes 3 and the response is
        // appended.
        if (details.getHas_next_page() == 1) {
            pageNumber++;
            pullLoadMore = true;
            refreshList = false;
            getMatchingJobs();
        } else {
            // Nothing more to fetch, so the list's load-more indicator is stopped right away.
            loadMoreListView.loadMoreComplete();
        }
    }

    private void setPersonalDetails() {
        // Loads the photo at 80 by 80 pixels.
        RequestOptions options = new RequestOptions().override(80, 80);
        CircularImageView profilePhotoView = findViewById(R.id.image_profile);
        TextView imageTextView = findViewById(R.id.image_text_profile);
        TextView profileName = findViewById(R.id.profile_name);
        TextView phoneTxtView = findViewById(R.id.profile_phone);
        TextView emailTxtView = findViewById(R.id.profile_email);
        TextView txtProfileCity = findViewById(R.id.profile_city);
        ImageLoader imageLoader = new ImageLoader(this);

        // An image path passed in the intent (relative to the server, as the profile puts it) wins;
        // the initials are used only when no image came with the intent.
        if (!TextUtils.isEmpty(applicantProfileImage)) {
            Glide.with(this)
                    .load(appDict.IMAGE_URL + applicantProfileImage)
                    .apply(options)
                    .into(profilePhotoView);
        } else if (details != null && details.getPersonalDetails() != null) {
            imageTextView.setText(AppDict.getInitials(details.getPersonalDetails().getName()));
            profilePhotoView.setImageResource(R.drawable.circular_bg);
        }
        if (details != null && details.getPersonalDetails() != null) {
            profileName.setText(details.getPersonalDetails().getName());
            emailTxtView.setText(details.getPersonalDetails().getEmail());
            // City and state are joined by a comma with no space.
            txtProfileCity.setText(details.getPersonalDetails().getCity() + "," + details.getPersonalDetails().getState());
            phoneTxtView.setText(details.getPersonalDetails().getMobileNo());
            emailTxtView.setVisibility(View.VISIBLE);
            phoneTxtView.setVisibility(View.VISIBLE);
            txtProfileCity.setVisibility(View.VISIBLE);
            profileName.setVisibility(View.VISIBLE);
            isPersonalDetailSet = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionBack:
                onBackPressed();
                break;
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;

            // Same reset as the Enter key: page one, replacing the list, with the empty-result
            // alert enabled.
            case R.id.searchButton:
                searchCalled = true;
                refreshList = true;
                pullLoadMore = false;
                pageNumber = 1;
                getMatchingJobs();
                break;

        }
    }

    public void getMatchingJobs() {
        final String url = appDict.GET_JOBS_FOR_APPLICANT;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("page_number", "" + pageNumber);
        // Stores the current search text in the static keyword while sending it; an empty text is
        // sent as is.
        params.put("search_title", searchKeyword = searchText.getText().toString());
        params.put("job_seeker_id", "" + applicantId);
        try {
            Task mTask = new Task(this, url, params, null);
            mTask.setProgressBarVisibility(showProgress);
            mTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class Task extends TalentHireTaskNew {
        Context context;
        /**
         * Numbered when created. Example: three quick searches make tasks 1, 2 and 3, and only
         * task 3's response is applied even if task 1's arrives last.
         */
        final int requestNo = ++requestCount;
        /**
         * Captured now because the shared flags may change before the response arrives.
         */
        final boolean refresh = refreshList;
        final boolean loadMore = pullLoadMore;

        public Task(Context context, String url, HashMap<String, String> params,
                    ArrayList<FileDetailsBean> listOfAttachments) {
            super(context, url, params, listOfAttachments);
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // The superclass's pre-execute step is skipped while a load-more is under way, since
            // the list shows its own footer.
            if (!pullLoadMore)
                super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs before the stale check, so the superclass's handling applies to every response,
            // dropped or not.
            super.onPostExecute(result);
            // A response to a request that a newer one has replaced is dropped.
            if (requestNo != requestCount)
                return;
            swipeRefreshLayout.setRefreshing(false);
            loadMoreListView.loadMoreComplete();
            try {
                JSONObject object = new JSONObject(result);

                Gson gson = new Gson();
                // Replaces the previous response; loadMoreData reads its has_next_page flag.
                details = gson.fromJson(object.toString(), ApplicantJobsListBean.class);

                if (!isPersonalDetailSet)
                    setPersonalDetails();
                jobs = details.getJobs();
                // The alert appears only for searches; searchCalled is cleared so it shows once
                // per search.
                if (searchCalled && jobs == null) {
                    searchCalled = false;
                    appDict.showAlert(MatchingJobsActivity.this, "Talent Hire", "No data found for this keyword");
                }
                if (refresh)
                    moreJobs.clear();
                if (jobs != null)
                    moreJobs.addAll(jobs);
                // An appended page only needs a redraw; a refresh, or a load-more with no adapter
                // yet, gets a new adapter built on moreJobs.
                if (loadMore && adapter != null)
                    adapter.notifyDataSetChanged();
                else {
                    adapter = new MatchingJobsAdapter(MatchingJobsActivity.this, moreJobs, applicantId, applicantProfileImage, details.getPersonalDetails().getName());
                    loadMoreListView.setAdapter(adapter);
                }

                loadMoreListView.setEmptyView(emptyView);
            } catch (Exception e) {
                e.printStackTrace();
                // Undoes the increment from loadMoreData so the next load-more asks for the same
                // page again. Example: page 3 fails, pageNumber goes back to 2, and the next
                // scroll asks for 3.
                if (loadMore)
                    pageNumber--;
                appDict.showAlert(MatchingJobsActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }
}
