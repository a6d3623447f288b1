/*
 * Shows a paged, filterable list of applicant profiles, with a right-side drawer holding the
 * filter controls. onCreate fetches the filter options (search criteria and active users) through
 * ApplicantTask, then loads the first page through a Retrofit call. Swipe-to-refresh starts again
 * at page 1, and the list's load-more callback asks for the next page when the last response
 * reported one. Applying the drawer copies its controls into fields that loadApplicantData sends
 * as request parameters, and opening the drawer copies those fields back into the controls.
 * Failures and messaging events arrive through EventBus while the activity is started.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.ApplicantProfilesAdapter;
import com.garledor.app.talenthire.beans.ApplicantListBean;
import com.garledor.app.talenthire.beans.ApplicantNewListBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.SortOptions;
import com.garledor.app.talenthire.beans.TwilioNumbersResponse;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.AuthorizeTask;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.KeyboardUtil;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.google.gson.Gson;
import com.ringcentral.RestClient;
import com.ringcentral.RestException;
import com.ringcentral.definitions.ErrorEntity;
import com.ringcentral.definitions.MessageInfo;
import com.ringcentral.definitions.RingOutInfo;
import com.tokenautocomplete.TokenCompleteTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ApplicantProfilesActivity extends BaseActivity {

    TalentHireApplication talentHireApp;

    AppDict appDict;
    LoadMoreListView2 applicantsListView;
    View emptyView;
    /**
     * applicantListResult1 holds the last successful response body. loadMoreData reads its
     * next-page flag.
     */
    ApplicantListBean applicantListResult;
    ApplicantNewListBean applicantListResult1;
    /**
     * Static, so paging, refresh mode and keyword outlive this instance; onDestroy puts them back to
     * page 1, refresh mode and an empty keyword.
     */
    public static int pageNumber = 1;
    public static boolean refreshList = true;
    /**
     * Set by loadMoreData and cleared by refreshData. loadData reads it to choose between
     * notifying the current adapter and building a new one, and ApplicantTask reads it to skip its
     * progress display.
     */
    boolean pullLoadMore = false;
    ArrayList<PersonalDetailsBean> appList = new ArrayList<PersonalDetailsBean>();
    ArrayList<PersonalDetailsBean> appListMore = new ArrayList<PersonalDetailsBean>();
    /**
     * appListNew is the page from the latest response. appListMoreNew is the list the adapter
     * shows: it is replaced when refreshList is true and appended to otherwise.
     */
    List<PersonalDetailsNewBean> appListNew = new ArrayList<PersonalDetailsNewBean>();
    List<PersonalDetailsNewBean> appListMoreNew = new ArrayList<PersonalDetailsNewBean>();
    public static String searchKeyword = "";
    /**
     * When true and a response has no result list, the user gets a "no data for this keyword"
     * alert. refreshData clears it.
     */
    boolean searchCalled = false;
    boolean showProgress = true;

    ApplicantTask applicanttask;


    private RestClient restClient;
    SwipeRefreshLayout swipeRefreshLayout;
    FrameLayout searchLayout;
    ApplicantProfilesAdapter applicantProfilesAdapter;
    EditText searchText;
    ImageView actionBarHomeBtn,filterBtn;

    DrawerLayout mDrawerLayout;
    NavigationView navigationViewRight;

    /**
     * filterApplied turns true on the first apply. While it is false, closing the drawer or
     * pressing cancel resets the controls. hasReset is set by the reset button, and the next apply
     * first clears the stored values and then clears this flag.
     */
    private boolean filterApplied = false;
    private boolean hasReset = false;

    /**
     * These lists hold the chips last applied to each completion view. onDrawerOpened adds them
     * back into the views.
     */
    private List<ReasonBean> ownershipTokens = new ArrayList<>();
    private List<ReasonBean> createdByTokens = new ArrayList<>();
    private List<ReasonBean> applicantStatusTokens = new ArrayList<>();
    private List<ReasonBean> workAuthTokens = new ArrayList<>();
    private List<ReasonBean> sourceTokens = new ArrayList<>();
    /**
     * Applied filter values sent by loadApplicantData. They change only when the filter is applied
     * or clearFilterValues runs, so edits in the drawer do nothing until apply.
     */
    private String applicantIdStrting = "";
    private String applicantNameString = "";
    private String applicantMobilenumberString = "";
    private String applicantEmailString = "";
    private String jobTitleString = "";
    /**
     * "desc" matches the holder constructor, which selects the descending button.
     */
    private String sortDir = "desc";

    /**
     * Index of the sort option last applied. onDrawerOpened restores the spinner to it.
     */
    private int sortPositionSelected = 0;

    private String ownershipTokensString = "";
    private String createdbYTokensString = "";
    private String applicationStatusTokensString = "";
    private String workAuthTokensStrings = "";
    private String sourceTokensStrings = "";
    private String selectedDateString = "";

    private NavigationViewHolder navigationViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantprofiles);
        ButterKnife.bind(this);
        appDict = new AppDict(this);
        talentHireApp=(TalentHireApplication)this.getApplication();
        setToolbar();
        // setNavigationView must run before loadApplicantData, which reads the selected sort
        // option from navigationViewHolder. It must also run before the task callbacks, which bind
        // adapters to the holder's views.
        setNavigationView();

        restClient = talentHireApp.getRingCentralClient();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light,
                R.color.hyperlink_color);
        applicantsListView = (LoadMoreListView2) findViewById(R.id.list_applicantProfiles);
        emptyView = findViewById(R.id.empty);
        // The empty view stays detached until loadData attaches it after a response, so the
        // placeholder does not show while the first page is loading.
        applicantsListView.setEmptyView(null);
        // Both requests are stored in the same applicanttask field. The second assignment only
        // replaces the reference, and both tasks still run.
        getSearchCriteria();
        loadActiveUsers();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshData();
            }
        });

        // The list calls this when it reaches its end, and the activity method decides whether
        // another page exists.
        applicantsListView.setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {
            @Override
            public void loadMoreData() {
                ApplicantProfilesActivity.this.loadMoreData();
            }
        });

        loadApplicantData();
    }


    private void setNavigationView() {
        // The holder binds the child views of the drawer's NavigationView, so filter controls are
        // reached only through navigationViewHolder.
        NavigationView navigationView = (NavigationView) mDrawerLayout.findViewById(R.id.navigation_view_right);

        navigationViewHolder = new NavigationViewHolder(navigationView);



        // The spinner's options come from AppDict.sortOptionsApplicants, and loadApplicantData
        // sends the selected option's id as sort_by.
        ArrayAdapter<SortOptions> valuesAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_text_item, AppDict.sortOptionsApplicants);
        navigationViewHolder.sortBySpinner.setAdapter(valuesAdapter);
        // On every layout pass the drop-down offset is set to the spinner's own height, so the
        // list opens below the spinner instead of over it. The version check guards a setter that
        // older platforms lack.
        navigationViewHolder.sortBySpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    navigationViewHolder.sortBySpinner.setDropDownVerticalOffset(navigationViewHolder.sortBySpinner.getHeight());
                }
            }
        });


        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer copies the last applied values back into the controls,
                // including the sort index and which direction button is selected.
                navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
                navigationViewHolder.jobTitle.setText(jobTitleString);
                navigationViewHolder.applicantName.setText(applicantNameString);
                navigationViewHolder.applicant_mobile.setText(applicantMobilenumberString);
                navigationViewHolder.applicant_email.setText(applicantEmailString);
                navigationViewHolder.createdOn.setText(selectedDateString);

                navigationViewHolder.applicantId.setText(applicantIdStrting);

                navigationViewHolder.btnAscending.setSelected(sortDir.equals("asc"));
                navigationViewHolder.btnDescending.setSelected(sortDir.equals("desc"));

                // The chips are refilled from the token lists that getTokens filled on the last
                // apply.
                for (ReasonBean model: ownershipTokens)
                    navigationViewHolder.ownershipCompletionView.addObject(model);

                for (ReasonBean model: createdByTokens)
                    navigationViewHolder.createdbyCompletionView.addObject(model);

                for (ReasonBean model: applicantStatusTokens)
                    navigationViewHolder.applicantStatusCompletionView.addObject(model);

                for (ReasonBean model: sourceTokens)
                    navigationViewHolder.sourceCompletionView.addObject(model);

                for (ReasonBean model: workAuthTokens)
                    navigationViewHolder.workAuthCompletionView.addObject(model);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Until a filter has been applied, closing the drawer puts the controls back to
                // their defaults. After that, the controls are left as they are.
                if (!filterApplied)
                    resetFilter();
                KeyboardUtil.hideKeyboard(ApplicantProfilesActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Toggles the drawer at the END edge: it closes the drawer if open and opens it otherwise.
     */
    public void filterClicked() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Paired with the registration in onStart, so EventBus events reach this activity only
        // while it is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the shared static paging state back so the next visit starts at page 1, while a
        // return to this list keeps the pages it shows.
        refreshList = true;
        pageNumber = 1;
        searchKeyword = "";
    }

    /**
     * Swipe refresh goes back to page 1 in replace mode and also clears the static keyword. The
     * applied filter fields are untouched, so the refreshed list keeps the current filter.
     */
    public void refreshData()
    {
        pageNumber = 1;
        searchKeyword = "";
        searchCalled = false;
        pullLoadMore= false;
        refreshList = true;
        showProgress= false;
        loadApplicantData();
    }

    public void loadMoreData()
    {
        // A flag of 1 in the last response means another page exists. The page number is raised
        // before the request, and restoreListAfterError lowers it again if that request fails.
        if (applicantListResult1.getHasNextPage() ==1)
        {
            pageNumber= pageNumber+1;
            pullLoadMore= true;
            refreshList = false;
            loadApplicantData();
        } else {
            // When there is no next page, the load-more footer is ended without sending a request.
            applicantsListView.loadMoreComplete();
        }
    }

    /**
     * Fetches the options for status, work authorization and source. The "searchCriteria" type
     * makes ApplicantTask bind them to those three completion views.
     */
    public void getSearchCriteria() {

        String reqUrl = appDict.GET_SEARCH_CRITERIA;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("module", "applicants");
        applicanttask = new ApplicantTask(this, reqUrl, params, null);
        applicanttask.setProgressBarVisibility(true);
        applicanttask.setType("searchCriteria");
        applicanttask.execute();
    }

    /**
     * Fetches the active users. Under the "activeUsers" type they become the options for both the
     * ownership and the created-by views.
     */
    private void loadActiveUsers() {

        String reqUrl = appDict.GET_ACTIVE_USERS;
        HashMap<String, String> params = new HashMap<>();

        params.put("user_id", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        applicanttask = new ApplicantTask(this, reqUrl, params, null);
        applicanttask.setProgressBarVisibility(true);
        applicanttask.setType("activeUsers");
        applicanttask.execute();
    }

    /**
     * Builds the request from the stored, applied filter fields rather than the live drawer
     * controls. The page number is sent under both "page_number" and "page", and the created-on
     * date passes through AppDict.formatFilterDate.
     */
    public void loadApplicantData() {
        String reqUrl = appDict.APPLICANT_LIST_URL;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("page_number", pageNumber+"");
        params.put("page",pageNumber+"");
        // The cast assumes the spinner has a selected SortOptions item, which the adapter set in
        // setNavigationView provides.
        params.put("sort_by",((SortOptions)navigationViewHolder.sortBySpinner.getSelectedItem()).getId());
        params.put("applicant_name",applicantNameString);
        params.put("mobile_number",applicantMobilenumberString);
        params.put("email",applicantEmailString);
        params.put("job_title",jobTitleString);
        params.put("sort_dir",sortDir);
        params.put("applicant_status",applicationStatusTokensString);
        params.put("created_by",createdbYTokensString);
        params.put("work_authorization",workAuthTokensStrings);
        params.put("source",sourceTokensStrings);
        params.put("ownership",ownershipTokensString);
        params.put("created_on",AppDict.formatFilterDate(selectedDateString));
        params.put("applicant_id",applicantIdStrting);

        // Any exception while building or enqueueing the call is only printed.
        try {
            loadData(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData(HashMap<String, String> params) {
        // The request path is the app's API key followed by "/applicants", with params sent
        // alongside.
        Call<ApplicantNewListBean> loginCall = RetrofitRestClientNew.getRetrofitApi().getApplicants(talentHireApp.getApiKey()+"/applicants", params);
        loginCall.enqueue(new CustomRetrofitCallback<ApplicantNewListBean>(this) {
            @Override
            public void onResponse(Call<ApplicantNewListBean> call, Response<ApplicantNewListBean> response) {
                try {
                    if (response.isSuccessful()) {
                        // A status of 1 in the body means success. Any other status restores the
                        // paging state and shows an alert.
                        if (response.body().getStatus() == 1) {
                            // The refresh spinner and the load-more footer are stopped before the
                            // list changes.
                            swipeRefreshLayout.setRefreshing(false);
                            applicantsListView.loadMoreComplete();
                            try {
                                applicantListResult1 = response.body();
                                if (applicantListResult1.getStatus() != 1 && applicantListResult1 == null) {
                                    appDict.showAlert(ApplicantProfilesActivity.this, "Talent Hire", "Error while fetching data!");
                                } else {
                                    appListNew = applicantListResult1.getResults();
                                    if (searchCalled && appListNew == null) {
                                        searchCalled = false;
                                        appDict.showAlert(ApplicantProfilesActivity.this, "Talent Hire", "No data found for this keyword");
                                    }
                                    if (appListNew != null) {

                                        // In replace mode the shown list is rebuilt from this
                                        // page. An empty page hides the swipe layout and shows the
                                        // empty view, and a non-empty page does the reverse. In
                                        // append mode the page is added to the end.
                                        if (refreshList) {
                                            appListMoreNew.clear();
                                            appListMoreNew.addAll(appListNew);
                                            if (appListNew.isEmpty()) {
                                                swipeRefreshLayout.setVisibility(View.GONE);
                                                ApplicantProfilesActivity.this.emptyView.setVisibility(View.VISIBLE);
                                            } else {
                                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                                ApplicantProfilesActivity.this.emptyView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            appListMoreNew.addAll(appListNew);
                                        }
                                    }
                                    // During load-more the existing adapter is only notified.
                                    // Otherwise a new adapter is built over appListMoreNew and set
                                    // on the list.
                                    if (pullLoadMore) {
                                        applicantProfilesAdapter.notifyDataSetChanged();
                                    } else {
                                        applicantProfilesAdapter = new ApplicantProfilesAdapter(ApplicantProfilesActivity.this, appListMoreNew, true);
                                        applicantsListView.setAdapter(applicantProfilesAdapter);
                                    }
                                    // The empty view is attached here, after the first response,
                                    // as described in onCreate.
                                    applicantsListView.setEmptyView(emptyView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                appDict.showAlert(ApplicantProfilesActivity.this, "Talent Hire", "Error while fetching data!");
                            }
                        } else {
                            restoreListAfterError();
                            appDict.showAlert(ApplicantProfilesActivity.this, "Talent Hire", "Error while fetching data!");
                        }
                    } else {
                        restoreListAfterError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    restoreListAfterError();
                    appDict.showAlert(ApplicantProfilesActivity.this, "Talent Hire", "Error while fetching data!");
                }
                // The base callback's onResponse runs after every path above, including those that
                // caught an exception.
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ApplicantNewListBean> call, Throwable t) {
                super.onFailure(call, t);
                Log.e("Error", t.getCause()+"");
                restoreListAfterError();
                // The failure text is posted on EventBus, and this activity's onFailure subscriber
                // shows it as an error alert while the activity is registered.
                EventBus.getDefault().post("Error while fetching data!");
            }
        });
    }

    /**
     * Stops both loading indicators. If the failed request was a next page (append mode with a
     * page above 1), the page number steps back, so the next load-more asks for the same page. For
     * example, a failed request for page 3 leaves pageNumber at 2.
     */
    private void restoreListAfterError() {
        swipeRefreshLayout.setRefreshing(false);
        applicantsListView.loadMoreComplete();
        if (!refreshList && pageNumber > 1)
            pageNumber = pageNumber - 1;
    }

    /**
     * Runs a request through TalentHireTaskNew and, in onPostExecute, parses the JSON result
     * according to the type given by setType. setType must be called before execute, because
     * onPostExecute calls equals on requestType.
     */
    class ApplicantTask extends TalentHireTaskNew {

        ApplicantProfilesActivity context;
        private String requestType;

        @Override
        protected void onPreExecute() {
            // The base progress display is skipped while a load-more is in progress.
            if (!pullLoadMore)
                super.onPreExecute();

        }

        public ApplicantTask(ApplicantProfilesActivity context, String reqUrl,
                             HashMap<String, String> requestParams,
                             ArrayList<FileDetailsBean> fileParams) {
            super(context, reqUrl, requestParams, fileParams);
            this.context = context;
        }

        public void setType(String type) {
            this.requestType = type;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // For active users, each element's "id" and "display_name" become a ReasonBean, and
            // the list feeds both the ownership and the created-by views.
            if(requestType.equals("activeUsers"))
            {
                try{
                    JSONObject jsonObject = new JSONObject(result);

                    if(jsonObject.getInt("status") == 1)
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("users");

                        ArrayList<ReasonBean> userBeanArrayList = new ArrayList<>();

                        for(int i=0; i<jsonArray.length(); i++)
                        {
                            ReasonBean usersBean = new ReasonBean();
                            usersBean.setId(jsonArray.getJSONObject(i).getString("id"));
                            usersBean.setValue(jsonArray.getJSONObject(i).getString("display_name"));
                            userBeanArrayList.add(usersBean);
                        }

                        setOwnersipAndCreatedByData(userBeanArrayList);

                    }
                    else
                    {
                        appDict.showAlert(context, "Talent Hire", "Error while getting job statuses");
                    }

                }catch(Exception e){
                    appDict.showAlert(context, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }

            }else if(requestType.equals("searchCriteria")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.getInt("status") == 1) {

                        JSONArray applicantStatusArray = jsonObject.getJSONArray("applicant_status");
                        JSONArray workAuthArray = jsonObject.getJSONArray("work_authorization");
                        JSONArray sourceArray = jsonObject.getJSONArray("source_list");

                        extractDataAndBindSpinner(applicantStatusArray, navigationViewHolder.applicantStatusCompletionView);
                        extractDataAndBindSpinner(workAuthArray, navigationViewHolder.workAuthCompletionView);
                        extractDataAndBindSpinner(sourceArray, navigationViewHolder.sourceCompletionView);

                    } else {
                        appDict.showAlert(context, "Talent Hire", "Error while getting job statuses");
                    }

                } catch (Exception e) {
                    appDict.showAlert(context, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            }
        }
    }

    public class NavigationViewHolder {
        /**
         * A GMT calendar that starts at the current date and then holds the last picked date, so
         * the picker reopens on that date.
         */
        Calendar startCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Spinner sortBySpinner;

        EditText applicantId;

        ImageView btnAscending;

        ImageView btnDescending;

        EditText applicantName;

        EditText applicant_mobile;

        EditText applicant_email;

        ContactsCompletionView applicantStatusCompletionView;

        ContactsCompletionView workAuthCompletionView;

        ContactsCompletionView sourceCompletionView;

        ContactsCompletionView ownershipCompletionView;

        ContactsCompletionView createdbyCompletionView;

        EditText jobTitle;

        TextView createdOn;



        /**
         * Binding attaches the fields and listeners. Descending is selected to match the default
         * sortDir. Each completion view uses select-style chips, allows no duplicates, does not
         * collapse, and suggests after one typed character.
         */
        public NavigationViewHolder(View view) {
            ButterKnife.bind(this, view);
            btnDescending.setSelected(true);

            ownershipCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            createdbyCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            applicantStatusCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            workAuthCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            sourceCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

            ownershipCompletionView.allowDuplicates(false);
            createdbyCompletionView.allowDuplicates(false);
            applicantStatusCompletionView.allowDuplicates(false);
            workAuthCompletionView.allowDuplicates(false);
            sourceCompletionView.allowDuplicates(false);

            ownershipCompletionView.allowCollapse(false);
            createdbyCompletionView.allowCollapse(false);
            applicantStatusCompletionView.allowCollapse(false);
            workAuthCompletionView.allowCollapse(false);
            sourceCompletionView.allowCollapse(false);

            ownershipCompletionView.setThreshold(1);
            createdbyCompletionView.setThreshold(1);
            applicantStatusCompletionView.setThreshold(1);
            workAuthCompletionView.setThreshold(1);
            sourceCompletionView.setThreshold(1);
        }


        // Keeps the drawer from stealing the touch while a completion view is being used
        public boolean onTouchView(View view, MotionEvent event) {
            // Parent interception is blocked from the first event of the gesture and released on
            // ACTION_UP. Returning false lets the view handle the event normally.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            return false;
        }


        /**
         * Cancel closes the drawer, and it also resets the controls only while no filter has been
         * applied yet.
         */
        public void viewClicked(View view) {
            switch (view.getId()) {
                case R.id.form_btn_cancel:
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mDrawerLayout.closeDrawer(GravityCompat.END);
                    }

                    if (!filterApplied)
                        resetFilter();

                    break;
                // Apply closes the drawer, copies every control into the stored fields, goes back
                // to page 1 in replace mode, reloads, and marks the filter as applied.
                case R.id.btn_apply_filter:
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mDrawerLayout.closeDrawer(GravityCompat.END);
                    }

                    // After a reset, the stored values are emptied before the new ones are read.
                    if (hasReset)
                        clearFilterValues();
                    // getTokens keeps each view's tokens and then empties the view.
                    ownershipTokensString = getTokens(navigationViewHolder.ownershipCompletionView, ownershipTokens);
                    createdbYTokensString = getTokens(navigationViewHolder.createdbyCompletionView, createdByTokens);
                    applicationStatusTokensString = getTokens(navigationViewHolder.applicantStatusCompletionView, applicantStatusTokens);
                    workAuthTokensStrings = getTokens(navigationViewHolder.workAuthCompletionView, workAuthTokens);
                    sourceTokensStrings = getTokens(navigationViewHolder.sourceCompletionView, sourceTokens);
                    sortPositionSelected = sortBySpinner.getSelectedItemPosition();

                    applicantIdStrting = applicantId.getText().toString();
                    applicantNameString = applicantName.getText().toString();
                    applicantMobilenumberString = applicant_mobile.getText().toString();
                    applicantEmailString = applicant_email.getText().toString();
                    jobTitleString = jobTitle.getText().toString();
                    // The created-on text is trimmed, so it is empty if no date was ever picked.
                    selectedDateString = createdOn.getText().toString().trim();
                    // The direction comes from whichever button is selected, which
                    // viewSortDirClicked keeps mutually exclusive.
                    if (btnDescending.isSelected())
                        sortDir = "desc";
                    else
                        sortDir = "asc";


                    pageNumber=1;

                    showProgress = true;
                    appListNew.clear();
                    refreshList = true;
                    loadApplicantData();

                    filterApplied = true;
                    break;
            }
        }

        public void creattedOnClicked() {
            startDateMethod();
        }

        /**
         * The picker opens on startCalender's date. The chosen date is written as two-digit month,
         * two-digit day and year, separated by slashes. The month is zero-based, so month 0 and
         * day 5 become "01/05/" followed by the year.
         */
        public void startDateMethod() {

            int start_year = startCalender.get(Calendar.YEAR);
            int start_month = startCalender.get(Calendar.MONTH);
            int start_day = startCalender.get(Calendar.DAY_OF_MONTH);

            new DatePickerDialog(ApplicantProfilesActivity.this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    DecimalFormat decimalformatter = new DecimalFormat("00");

                    String date = decimalformatter.format((month + 1)) + "/" + decimalformatter.format(dayOfMonth) + "/" + year;

                    createdOn.setText(date);


                    startCalender.set(year, month, dayOfMonth);
                }
            }, start_year, start_month, start_day).show();
        }

        /**
         * Returns the chip ids joined by commas. For example, chips with ids "3" and "7" give
         * "3,7", and no chips give an empty string.
         */
        private String getTokens(ContactsCompletionView completionView, List<ReasonBean> beans) {
            ArrayList<String> temp = new ArrayList<>();
            // The tokens are kept in beans, which refills the view when the drawer opens again,
            // and the view is emptied only once they are read.
            beans.clear();
            beans.addAll(completionView.getObjects());
            completionView.clear();

            for (ReasonBean model: beans) {
                temp.add(model.getId());
            }

            return TextUtils.join(",", temp);
        }

        /**
         * The two direction buttons act as a pair: selecting one deselects the other. Reset clears
         * only the controls and sets hasReset, and the stored values are cleared on the next
         * apply.
         */
        public void viewSortDirClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_ascending:
                    btnAscending.setSelected(true);
                    btnDescending.setSelected(false);
                    break;
                case R.id.btn_descending:
                    btnAscending.setSelected(false);
                    btnDescending.setSelected(true);
                    break;
                case R.id.btn_refresh_filter:
                    hasReset = true;
                    resetFilter();
                    break;
            }
        }
    }

    /**
     * Puts the controls back to defaults that match clearFilterValues: the first sort option and
     * descending direction. Stored filter values are untouched.
     */
    private void resetFilter() {
        navigationViewHolder.sortBySpinner.setSelection(0);
        navigationViewHolder.ownershipCompletionView.clear();
        navigationViewHolder.createdbyCompletionView.clear();
        navigationViewHolder.applicantStatusCompletionView.clear();
        navigationViewHolder.workAuthCompletionView.clear();
        navigationViewHolder.sourceCompletionView.clear();
        navigationViewHolder.jobTitle.getText().clear();
        navigationViewHolder.applicant_mobile.getText().clear();
        navigationViewHolder.applicant_email.getText().clear();
        navigationViewHolder.applicantId.getText().clear();
        navigationViewHolder.applicantName.getText().clear();
        navigationViewHolder.btnAscending.setSelected(false);
        navigationViewHolder.btnDescending.setSelected(true);
    }

    /**
     * Resets every stored filter value and token list to the defaults used when the activity
     * starts, and clears hasReset.
     */
    private void clearFilterValues() {
        ownershipTokensString = "";
        applicationStatusTokensString = "";
        workAuthTokensStrings = "";
        sourceTokensStrings = "";
        createdbYTokensString = "";
        sortPositionSelected = 0;

        applicantNameString = "";
        applicantMobilenumberString = "";
        applicantEmailString = "";
        applicantIdStrting = "";
        jobTitleString = "";
        sortDir = "desc";

        hasReset = false;
        applicantStatusTokens.clear();
        selectedDateString = "";
        workAuthTokens.clear();
        sourceTokens.clear();
        createdByTokens.clear();
        ownershipTokens.clear();
    }

    /**
     * The same adapter instance serves both the ownership and the created-by views.
     */
    private void setOwnersipAndCreatedByData(ArrayList<ReasonBean> userBeanArrayList){
        ArrayAdapter<ReasonBean> valuesAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_text_item, userBeanArrayList);
        navigationViewHolder.ownershipCompletionView.setAdapter(valuesAdapter);
        navigationViewHolder.createdbyCompletionView.setAdapter(valuesAdapter);
    }

    /**
     * Each element's "id" and "display_name" become a ReasonBean. A JSONException propagates to
     * the catch in ApplicantTask.
     */
    private void extractDataAndBindSpinner(JSONArray jsonArray, ContactsCompletionView completionView) throws JSONException {

        ArrayList<ReasonBean> completionBeanArrayList = new ArrayList<>();

        for(int  i=0; i<jsonArray.length(); i++)
        {
            ReasonBean completionBean = new ReasonBean();
            completionBean.setId(jsonArray.getJSONObject(i).getString("id"));
            completionBean.setValue(jsonArray.getJSONObject(i).getString("display_name"));
            completionBeanArrayList.add(completionBean);
        }

        ArrayAdapter<ReasonBean> valuesAdapter = new ArrayAdapter<>(ApplicantProfilesActivity.this,
                R.layout.spinner_text_item, completionBeanArrayList);
        completionView.setAdapter(valuesAdapter);
    }

    /**
     * Receives plain string events. A message equal to "refresh" (ignoring case) is ignored, and
     * any other message is shown as an error alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailure(String message) {
        if(!message.equalsIgnoreCase("refresh")) {
            appDict.showErrorAlert(this, "TalentHire", message);
        }
    }

    /**
     * Registers for EventBus events, paired with the unregister call in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    /**
     * Confirms a sent message using the first recipient's phone number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingCentralAuthentication(MessageInfo response) {
        appDict.showAlert(this, "TalentHire", "Message sent successfully to " + response.to[0].phoneNumber);
    }

    /**
     * RingOut events are received but nothing is done with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingOut(RingOutInfo ringOutInfo) {

    }

    /**
     * Only HTTP 401 and 402 are handled here. For those, the exception message is parsed as an
     * ErrorEntity, and its error code chooses which authorize task runs. Any other status is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingCentralRestException(RestException response) {

        if (response.getHttpStatusCode() == 401 ||
                response.getHttpStatusCode() == 402) {
            ErrorEntity errorEntity = new Gson().fromJson(response.getMessage(), ErrorEntity.class);

            if(errorEntity.errorCode.equalsIgnoreCase("OAU-213")) {
                // Authorize again from scratch
                AuthorizeTask authorizeTask = new AuthorizeTask(talentHireApp, "auth");
                authorizeTask.execute();
            } else {
                // Refresh the access token
                AuthorizeTask authorizeTask = new AuthorizeTask(talentHireApp, "refresh");
                authorizeTask.execute();
            }
        }
    }

    /**
     * Number responses are received but nothing is done with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwilioNumbersResponse(TwilioNumbersResponse twilioNumbersResponse) {

    }

}
