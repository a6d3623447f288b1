/*
 * Shows leads fetched page by page from the server into a RecyclerView, with swipe-to-refresh,
 * endless scrolling and a right-side drawer holding a filter form. onResume, refreshData,
 * onActivityResult and the filter's apply button all call resetPaginatedValues and then
 * getClients, which sends the page number and user id through loadData. The response handler
 * chooses between replacing and appending rows from the shared flags xy, isLoadingMoreData and
 * isDataRefreshed. The scroll listener raises pageNumber and adds a placeholder last row, and
 * stopLoading undoes both when a load-more request fails. Filter choices live in activity fields
 * that are copied into the drawer widgets when it opens and read back from them on apply.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.LeadsListRecyclerAdapter;
import com.garledor.app.talenthire.beans.Client;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.LeadsBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.EndlessRecyclerViewScrollListener;
import com.garledor.app.talenthire.utils.KeyboardUtil;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.garledor.app.talenthire.widget.PinnedHeaderAdapter;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.tokenautocomplete.TokenCompleteTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the paginated list of leads and opens the screens for adding
 * a lead or a lead contact.
 */
public class LeadsListActivity extends BaseActivity implements View.OnClickListener {

    AppDict appDict;
    ArrayList<com.garledor.app.talenthire.beans.Result> clientsList = new ArrayList<>();
    private LeadsListRecyclerAdapter recyclerAdapter;
    TextView screenTitleTV;
    ProgressBar mLoadingView;

    PinnedHeaderAdapter mAdapter;
    NavigationView navigationViewRight;
    ImageView filterBtn;

    View addBtn;
    View addContactBtn;

    DrawerLayout mDrawerLayout;

    ImageView actionBarBackBtn;
    ImageView actionBarHomeBtn;

    /**
     * Set to 1 in onResume. While it is 1, every successful response other than a load-more page
     * clears clientsList and the adapter before adding the new page.
     */
    int xy = 0;
    boolean showProgress = true;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView mEmptyView;
    TalentHireApplication talentHireApp;
    private EndlessRecyclerViewScrollListener scrollListener;
    private NavigationViewHolder navigationViewHolder;
    FrameLayout searchLayout;

    static {
        // The static block runs once, when the class is loaded, and lets AppCompat inflate vector
        // drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String PARAM_CLIENT_NAME = "client_name";
    private static final String PARAM_CLIENT_OWNERSHIP = "client_ownership";
    private static final String PARAM_CREATED_BY = "client_ownership";
    private static final String PARAM_CREATED_AT = "created_at";
    private static final String PARAM_CLIENT_STATUS = "client_status";
    private static final String PARAM_CLIENT_INDUSTRY = "client_industry";
    private static final String PARAM_CLIENT_CATEGORY = "client_category";
    private static final String PARAM_PAGE_NUMBER = "page_number";
    private static final String PARAM_CONTACT_NUMBER = "contact_number";
    private static final String PARAM_SORT_DIR = "sort_dir";
    /**
     * One-based page number sent as "page"; onLoadMore raises it by one and stopLoading lowers it
     * again when a load-more request fails.
     */
    private Integer pageNumber = 1;
    private String TAG = "test2";

    /**
     * hasMoreData comes from getHasNextPage() == 1 and gates onLoadMore; isLoadingMoreData is true
     * while a load-more request and its placeholder row are pending; isDataRefreshed makes the
     * next successful response clear the adapter once before adding rows.
     */
    private boolean hasMoreData = false;
    private boolean isLoadingMoreData = false;
    private boolean isDataRefreshed = false;
    /**
     * Token lists of the last applied filter; onDrawerOpened adds each one back into its
     * completion view.
     */
    private List<ReasonBean> ownershipTokens = new ArrayList<>();
    private List<ReasonBean> createdByTokens = new ArrayList<>();
    private List<ReasonBean> statusTokens = new ArrayList<>();
    private List<ReasonBean> categoryTokens = new ArrayList<>();
    private List<ReasonBean> industryTokens = new ArrayList<>();

    /**
     * Set true on apply; while it is false, closing the drawer or pressing cancel clears the form
     * widgets.
     */
    private boolean filterApplied = false;
    /**
     * Set by the refresh button; the next apply first runs clearFilterValues, which sets it back
     * to false.
     */
    private boolean hasReset = false;
    private String ownershipTokensString = "";
    private int sortPositionSelected = 0;
    private String selectedDateString = "";
    private String statusTokensString = "";
    private String industryTokensString = "";
    private String categoryTokensString = "";
    private String createdByTokensString = "";
    private String clientNameString = "";
    private String contactNumberStrting = "";
    /**
     * Either "asc" or "desc", chosen on apply by whether btnDescending is selected; onDrawerOpened
     * selects the matching button.
     */
    private String sortDir = "asc";

    private TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String query = s.toString();
            // Filtering runs only once mAdapter has been assigned.
            if (mAdapter != null && query != null) {
                mAdapter.getFilter().filter(query);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    LeadsBean clientsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_list);

        ButterKnife.bind(this);

        // talentHireApp must be set before initLayoutManager, which hands it to the recycler
        // adapter.
        talentHireApp = ((TalentHireApplication) getApplication());

        appDict = new AppDict(this);
        setToolbar();

        initLayoutManager();

        filterBtn.setVisibility(View.GONE);
        // setupViews assigns swipeRefreshLayout, so it has to run before the refresh listener is
        // attached below.
        setupViews();

        // A swipe reloads from page one through refreshData.
        swipeRefreshLayout.setOnRefreshListener(
                () -> refreshData()
        );

        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the right drawer open; filterClicked
        // can still open it in code.
        mDrawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.RIGHT);

    }

    private void initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerAdapter = new LeadsListRecyclerAdapter(this, talentHireApp);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The page argument is not used; pageNumber is the counter sent to the server.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The guard stops a second request while one is pending and stops requests after
                // the last page. For example, with hasMoreData true and pageNumber 2, a scroll to
                // the end sets isLoadingMoreData, adds a placeholder row and requests page 3.
                if (hasMoreData && !isLoadingMoreData) {
                    showProgress = false;
                    isLoadingMoreData = true;
                    // Tasks.call runs the callable on the main thread as a separate task, so the
                    // placeholder row is added after the scroll callback returns.
                    Tasks.call(() -> {
                        recyclerAdapter.addLastItem();
                        return null;
                    });
                    pageNumber = pageNumber + 1;
                    getClients();
                }
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Builds the drawer holder, hides the navigation view, fills the sort spinner from
     * AppDict.sortOptionsClients and registers the drawer listener that syncs stored filter values
     * with the form.
     */
    private void setNavigationView() {

        NavigationView navigationView = (NavigationView) mDrawerLayout.findViewById(R.id.navigation_view_right);
        navigationView.setVisibility(View.GONE);
        navigationViewHolder = new NavigationViewHolder(navigationView);
        ArrayAdapter<ReasonBean> adapter = new ArrayAdapter(
                this,
                R.layout.spinner_text_item, AppDict.sortOptionsClients);

        navigationViewHolder.sortBySpinner.setAdapter(adapter);

        // Runs on every layout pass and sets the dropdown offset to the spinner's height, so the
        // list opens below the spinner rather than over it.
        navigationViewHolder.sortBySpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    navigationViewHolder.sortBySpinner.setDropDownVerticalOffset(navigationViewHolder.sortBySpinner.getHeight());
                }
            }
        });

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            // Copies the stored filter state into the widgets, so reopening the drawer shows what
            // was last applied.
            @Override
            public void onDrawerOpened(View drawerView) {
                navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
                navigationViewHolder.contactNumber.setText(contactNumberStrting);
                navigationViewHolder.clientName.setText(clientNameString);
                navigationViewHolder.createdOn.setText(selectedDateString);
                navigationViewHolder.btnAscending.setSelected(sortDir.equals("asc"));
                navigationViewHolder.btnDescending.setSelected(sortDir.equals("desc"));

                for (ReasonBean reasonBean : ownershipTokens) {
                    navigationViewHolder.ownershipCompletionView.addObject(reasonBean);
                }

                for (ReasonBean reasonBean : createdByTokens) {
                    navigationViewHolder.createdbyCompletionView.addObject(reasonBean);
                }
                for (ReasonBean reasonBean : industryTokens) {
                    navigationViewHolder.industryCompletionView.addObject(reasonBean);
                }

                for (ReasonBean reasonBean : categoryTokens) {
                    navigationViewHolder.categoryCompletionView.addObject(reasonBean);
                }

                for (ReasonBean reasonBean : statusTokens) {
                    navigationViewHolder.statusCompletionView.addObject(reasonBean);
                }
            }

            // Without an applied filter, any edits made in the drawer are discarded on close; the
            // keyboard is hidden in either case.
            @Override
            public void onDrawerClosed(View drawerView) {
                if (!filterApplied)
                    resetFilter();
                KeyboardUtil.hideKeyboard(LeadsListActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    public void filterClicked() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
        }

    }


    @Override
    protected void onResume() {
        // xy is set before resetPaginatedValues and getClients, so every response after the screen
        // returns replaces the list instead of adding to it.
        xy = 1;
        resetPaginatedValues();
        getClients();
        super.onResume();
    }

    public void getSearchCriteria() {
        String url = appDict.GET_SEARCH_CRITERIA;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("module", "clients");
    }

    private void loadActiveUsers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
    }

    /**
     * Loads the current page of leads from the TalentHire server.
     */
    public void getClients() {
        String url = appDict.GET_CLIENTS_NEW;

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNumber));
        params.put("userid", talentHireApp.getUserId_2());
        try {
            loadData(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData(HashMap<String, String> queryMap) {
        // The request path is the stored API key followed by "/leads"; the query map becomes the
        // query parameters, and enqueue runs the callback asynchronously.
        Call<LeadsBean> contactsBeanCall = RetrofitRestClientNew.getRetrofitApi().getLeads(talentHireApp.getApiKey() + "/leads",
                queryMap);
        contactsBeanCall.enqueue(new CustomRetrofitCallback<LeadsBean>(this) {
            @Override
            public void onResponse(Call<LeadsBean> call, Response<LeadsBean> response) {
                // Only a 2xx response with status 1 updates the list. A 2xx response with any
                // other status shows the error alert, and a non-2xx response only stops the
                // loading views.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            mLoadingView.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                            try {
                                clientsDetail = response.body();
                                // With xy at 1 this clears the list and the adapter for a first
                                // page; a load-more page is added after the rows shown.
                                if (xy == 1 && !isLoadingMoreData) {
                                    clientsList.clear();
                                    recyclerAdapter.removeData();
                                }
                                // Rows are appended to clientsList whether this response replaced
                                // the list or continues it.
                                clientsList.addAll(clientsDetail.getResults());
                                // A hasNextPage value other than 1 ends paging, so onLoadMore does
                                // nothing until the next reset.
                                hasMoreData = clientsDetail.getHasNextPage() == 1;
                                // An empty combined list shows mEmptyView and hides the swipe
                                // layout together with the list inside it.
                                if (clientsList.size() <= 0) {
                                    mEmptyView.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    // Removes the placeholder row that onLoadMore added, before
                                    // the new page is appended.
                                    if (isLoadingMoreData) {
                                        recyclerAdapter.removeLastItem();
                                        isLoadingMoreData = false;
                                    }
                                    mEmptyView.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);

                                    if (clientsDetail.getResults().size() >= 0) {
                                        if (isDataRefreshed) {
                                            isDataRefreshed = false;
                                            recyclerAdapter.removeData();
                                        }
                                        recyclerAdapter.addData(clientsDetail.getResults());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Error while fetching data!");
                            }
                        } else {
                            appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Error while fetching data!");
                        }
                    } else {
                        stopLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Error while fetching data!");
                }
                // The base callback runs only after this handler has updated the list.
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<LeadsBean> call, Throwable t) {
                // The base handler runs first, then the loading state is cleared and the generic
                // error alert is shown.
                super.onFailure(call, t);
                stopLoading();
                appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Undoes what onLoadMore set up. For example, if the request for page 3 fails, the placeholder
     * row is removed and pageNumber goes back to 2, so the next scroll asks for page 3 again.
     */
    private void stopLoading() {
        mLoadingView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadingMoreData) {
            recyclerAdapter.removeLastItem();
            isLoadingMoreData = false;
            pageNumber = pageNumber - 1;
        }
    }
    /**
     * Click handler; no view is handled here.
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Opens AddLeadActivity to add a new lead
     */
    public void addClient() {
        // Request code 101 is the one onActivityResult reloads on.
        Intent intent = new Intent(this, AddLeadActivity.class);
        startActivityForResult(intent, 101);
    }

    public void addClientContact() {
        Intent intent = new Intent(this, AddLeadContactFormActivity.class);
        // clientsDetail holds the last successful response and stays null until the first one
        // arrives.
        intent.putExtra("client_list", clientsDetail);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because requestCode 101 matches alone, any return from AddLeadActivity reloads page one
        // and clears the stored filter, whatever the result code.
        if (resultCode == RESULT_OK || requestCode == 101) {
            showProgress = true;
            resetPaginatedValues();
            getClients();
            clearFilterValues();
        }
    }

    /*
     * Finds the list views and sets the title and the add buttons
     * */

    private void setupViews() {
        // These views are looked up by id here rather than through the Butter Knife bindings.
        mLoadingView = (ProgressBar) findViewById(R.id.loading_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light, R.color.hyperlink_color);
        mEmptyView = (TextView) findViewById(R.id.empty_view);
        screenTitleTV = (TextView) findViewById(R.id.txt_Title_app);
        addBtn = findViewById(R.id.addBtn);
        addContactBtn = findViewById(R.id.addContactBtn);
        screenTitleTV.setText("Leads");
        addBtn.setVisibility(View.VISIBLE);
        addContactBtn.setVisibility(View.VISIBLE);

    }

    /**
     * Turns each element's "id" and "display_name" into a ReasonBean and makes the list the
     * completion view's suggestions. getString throws JSONException when either key is absent, and
     * an empty array leaves the view with no suggestions.
     */
    private void extractDataAndBindSpinner(JSONArray jsonArray, ContactsCompletionView completionView) throws JSONException {
        ArrayList<ReasonBean> reasonBeanArrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ReasonBean reasonBean = new ReasonBean();
            reasonBean.setId(jsonArray.getJSONObject(i).getString("id"));
            reasonBean.setValue(jsonArray.getJSONObject(i).getString("display_name"));
            reasonBeanArrayList.add(reasonBean);
        }
        ArrayAdapter<ReasonBean> reasonBeanArrayAdapter = new ArrayAdapter<ReasonBean>(this, R.layout.spinner_text_item, reasonBeanArrayList);
        completionView.setAdapter(reasonBeanArrayAdapter);
    }

    /**
     * Reloads the list from the first page; called from the swipe refresh
     * layout of the list
     */
    public void refreshData() {
        // showProgress is cleared here because the swipe layout shows its own spinner.
        showProgress = false;
        resetPaginatedValues();
        getClients();
    }

    /**
     * Resets the paging state for a reload from page one. scrollListener.resetState restarts the
     * endless listener's own count. The adapter keeps its rows until the next successful response,
     * which clears it because isDataRefreshed is now true.
     */
    private void resetPaginatedValues() {
        pageNumber = 1;
        hasMoreData = false;
        isLoadingMoreData = false;
        isDataRefreshed = true;
        scrollListener.resetState();
        if (clientsList != null) {
            clientsList.clear();
        }
    }

    /**
     * Changes only the drawer widgets; the stored filter fields stay as they are until
     * clearFilterValues runs.
     */
    private void resetFilter() {
        navigationViewHolder.sortBySpinner.setSelection(0);
        navigationViewHolder.ownershipCompletionView.clear();
        navigationViewHolder.createdbyCompletionView.clear();
        navigationViewHolder.statusCompletionView.clear();
        navigationViewHolder.industryCompletionView.clear();
        navigationViewHolder.categoryCompletionView.getText().clear();
        navigationViewHolder.contactNumber.getText().clear();
        navigationViewHolder.clientName.getText().clear();
        navigationViewHolder.createdOn.setText("");
        // Ascending is selected, which matches the default sortDir "asc".
        navigationViewHolder.btnAscending.setSelected(true);
        navigationViewHolder.btnDescending.setSelected(false);
    }

    /**
     * Resets every stored filter field and token list to its default, which onDrawerOpened then
     * shows as an empty form.
     */
    private void clearFilterValues() {
        ownershipTokensString = "";
        industryTokensString = "";
        categoryTokensString = "";
        statusTokensString = "";
        createdByTokensString = "";
        sortPositionSelected = 0;
        clientNameString = "";
        contactNumberStrting = "";
        sortDir = "asc";
        hasReset = false;
        selectedDateString = "";
        industryTokens.clear();
        categoryTokens.clear();
        createdByTokens.clear();
        ownershipTokens.clear();
        statusTokens.clear();
    }

    /**
     * Background request whose onPostExecute handles the result according to requestType; setType
     * has to be called before it runs, since requestType is dereferenced without a null check.
     */
    class Task extends TalentHireTaskNew {

        private String requestType;
        Context context;

        public Task(Context context, String url, HashMap<String, String> nameValuePairs, ArrayList<FileDetailsBean> fileDetailsBeanHashMap) {
            super(context, url, nameValuePairs, fileDetailsBeanHashMap);
            this.context = context;
        }

        public void setType(String requestType) {
            this.requestType = requestType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The response's rows are added to clientsList before isCancelled is checked, so a
            // cancelled task still extends the list and only skips the view updates.
            if (requestType.equals("clientsData")) {
                mLoadingView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jobsObj = new JSONObject(result);
                    Gson gson = new Gson();
                    clientsDetail = gson.fromJson(jobsObj.toString(), LeadsBean.class);
                    clientsList.addAll(clientsDetail.getResults());
                    hasMoreData = clientsDetail.getHasNextPage() == 1;
                    if (!isCancelled()) {
                        if (clientsList.size() <= 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            if (isLoadingMoreData) {
                                recyclerAdapter.removeLastItem();
                                isLoadingMoreData = false;
                            }
                            mEmptyView.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);

                            if (clientsDetail.getResults().size() >= 0) {
                                if (isDataRefreshed) {
                                    isDataRefreshed = false;
                                    recyclerAdapter.removeData(); // clear the data
                                }
                                recyclerAdapter.addData(clientsDetail.getResults());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Error while fetching data!");
                }
            } else if (requestType.equals("activeUsers")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // A status of 1 turns the "users" array into ReasonBeans for both user-based
                    // filters; any other status shows the status error, and a parse failure shows
                    // "Data Not Configured".
                    if (obj.getInt("status") == 1) {
                        JSONArray jsonArray = obj.getJSONArray("users");
                        ArrayList<ReasonBean> reasonBeanArrayList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ReasonBean reasonBean = new ReasonBean();
                            reasonBean.setId(jsonArray.getJSONObject(i).getString("id"));
                            reasonBean.setValue(jsonArray.getJSONObject(i).getString("display_name"));
                            reasonBeanArrayList.add(reasonBean);
                        }
                        setOwnersipAndCreatedByData(reasonBeanArrayList);
                    } else {
                        appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Error while getting job statuses");
                    }
                } catch (Exception e) {
                    appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            } else if (requestType.equals("searchCriteria")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // All three arrays must be present; a missing one throws, and the catch shows
                    // "Data Not Configured" without binding the remaining views.
                    if (obj.getInt("status") == 1) {
                        JSONArray categoryJsonArray = obj.getJSONArray("category_list");
                        JSONArray industryJsonArray = obj.getJSONArray("industry_list");
                        JSONArray statusJsonarray = obj.getJSONArray("client_statuses");
                        extractDataAndBindSpinner(categoryJsonArray, navigationViewHolder.categoryCompletionView);
                        extractDataAndBindSpinner(industryJsonArray, navigationViewHolder.industryCompletionView);
                        extractDataAndBindSpinner(statusJsonarray, navigationViewHolder.statusCompletionView);
                    } else {
                        appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Error while getting job statuses");
                    }
                } catch (Exception e) {
                    appDict.showAlert(LeadsListActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            }

        }
    }

    public class SortClientsOnName implements Comparator<Client> {

        /**
         * Compares two clients by name, ignoring case
         *
         * @param arg0 - Client Object
         * @param arg1 - Client Object
         * @return - 0 if the names are equal, a negative value if the first
         * name sorts first, a positive value otherwise
         */
        @Override
        public int compare(Client arg0, Client arg1) {
            // Both names must be non-null, or compareToIgnoreCase throws.
            return arg0.getName().compareToIgnoreCase(arg1.getName());
        }
    }

    /**
     * A single adapter instance serves both the ownership view and the created-by view, so they
     * offer the same user list.
     */
    private void setOwnersipAndCreatedByData(ArrayList<ReasonBean> activeUsersList) {
        ArrayAdapter<ReasonBean> adapter = new ArrayAdapter<>(this,
                R.layout.spinner_text_item, activeUsersList);
        navigationViewHolder.ownershipCompletionView.setAdapter(adapter);
        navigationViewHolder.createdbyCompletionView.setAdapter(adapter);
    }

    /**
     * Holds the drawer form's widgets; as an inner class it reads and writes the activity's filter
     * fields directly.
     */
    public class NavigationViewHolder {
        Spinner sortBySpinner;
        ImageView btnAscending;
        ImageView btnDescending;

        ContactsCompletionView statusCompletionView;
        ContactsCompletionView industryCompletionView;
        ContactsCompletionView ownershipCompletionView;
        ContactsCompletionView categoryCompletionView;
        ContactsCompletionView createdbyCompletionView;

        TextView createdOn;
        EditText contactNumber;
        EditText clientName;

        /**
         * Starts at the current time in GMT and is moved to each picked date, so the picker
         * reopens on the last choice.
         */
        Calendar startCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());

        public NavigationViewHolder(View view) {
            // Binding must come first, because every statement after it uses the bound fields.
            ButterKnife.bind(this, view);
            btnAscending.setSelected(true);
            statusCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            industryCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            ownershipCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            createdbyCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            categoryCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            statusCompletionView.allowDuplicates(false);
            industryCompletionView.allowDuplicates(false);
            ownershipCompletionView.allowDuplicates(false);
            createdbyCompletionView.allowDuplicates(false);
            categoryCompletionView.allowDuplicates(false);
            statusCompletionView.allowCollapse(false);
            industryCompletionView.allowCollapse(false);
            ownershipCompletionView.allowCollapse(false);
            createdbyCompletionView.allowCollapse(false);
            categoryCompletionView.allowCollapse(false);
            // A threshold of 1 shows suggestions after the first typed character; tokens do not
            // collapse and one object cannot be added twice.
            statusCompletionView.setThreshold(1);
            industryCompletionView.setThreshold(1);
            ownershipCompletionView.setThreshold(1);
            createdbyCompletionView.setThreshold(1);
            categoryCompletionView.setThreshold(1);
        }

        public boolean onTouchView(View v, MotionEvent event) {
            // Stops the parent, such as the drawer's scrolling container, from taking over the
            // gesture while the field is touched. ACTION_MASK removes the pointer index bits, so
            // ACTION_UP matches for any pointer. Returning false lets the view handle the touch
            // itself.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            return false;
        }

        public void creattedOnClicked() {
            startDateMethod();
        }

        /**
         * The two sort buttons act as a pair, with exactly one selected; the refresh case only
         * resets the form and marks hasReset, and nothing is reloaded until apply.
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

        public void viewClicked(View view) {
            switch (view.getId()) {
                case R.id.form_btn_cancel:
                    if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    }
                    // Cancel keeps the form as is when a filter is applied; otherwise it clears
                    // the form.
                    if (!filterApplied) {
                        resetFilter();
                    }
                    break;
                case R.id.btn_apply_filter:
                    if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    }
                    // After a reset, the stored filter is cleared before the new values are read.
                    if (hasReset)
                        clearFilterValues();
                    ownershipTokensString = getTokens(navigationViewHolder.ownershipCompletionView, ownershipTokens);
                    statusTokensString = getTokens(navigationViewHolder.statusCompletionView, statusTokens);
                    industryTokensString = getTokens(navigationViewHolder.industryCompletionView, industryTokens);
                    categoryTokensString = getTokens(navigationViewHolder.categoryCompletionView, categoryTokens);
                    createdByTokensString = getTokens(navigationViewHolder.createdbyCompletionView, createdByTokens);

                    // Widget values are copied into activity fields so onDrawerOpened can restore
                    // them the next time the drawer opens.
                    sortPositionSelected = sortBySpinner.getSelectedItemPosition();
                    contactNumberStrting = contactNumber.getText().toString();
                    clientNameString = clientName.getText().toString();

                    selectedDateString = createdOn.getText().toString().trim();

                    if (btnDescending.isSelected()) {
                        sortDir = "desc";
                    } else {
                        sortDir = "asc";
                    }
                    // These values are stored on the activity; getClients does not read them.
                    filterApplied = true;
                    showProgress = true;
                    // The page and state are reset before the request.
                    resetPaginatedValues();
                    getClients();
                    break;
            }
        }

        public void startDateMethod() {
            // The picker opens on the date already held by startCalender.
            int pYear = startCalender.get(Calendar.YEAR);
            int pMonth = startCalender.get(Calendar.MONTH);
            int pDay = startCalender.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dpd = new DatePickerDialog(LeadsListActivity.this, R.style.datepicker,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Month is zero-based in the callback, so monthOfYear 0 and dayOfMonth
                            // 5 give "01/05/" followed by the year, in month/day/year order.
                            DecimalFormat mFormat = new DecimalFormat("00");
                            String dateString = mFormat.format(monthOfYear + 1) + "/"
                                    + mFormat.format(dayOfMonth) + "/" + year;
                            createdOn.setText(dateString);
                            startCalender.set(year, monthOfYear, dayOfMonth);
                        }
                    }, pYear, pMonth, pDay);
            dpd.setTitle("Select date");
            dpd.show();
        }

        /**
         * Joins the ids of the view's objects with commas; for example, ids "3" and "7" give "3,7"
         * and no objects give an empty string. The objects are also appended to reasonBeans, the
         * list onDrawerOpened uses to refill the view.
         */
        private String getTokens(ContactsCompletionView tokenCV, List<ReasonBean> reasonBeans) {
            List<String> finalTokens = new ArrayList<>();
            tokenCV.clear();
            reasonBeans.addAll(tokenCV.getObjects());
            for (ReasonBean reasonBean : tokenCV.getObjects()) {
                finalTokens.add(reasonBean.getId());
            }
            return TextUtils.join(",", finalTokens);
        }

    }

}
