/*
 * Shows a paged list of clients fetched from the server, next to a right-hand drawer of filter and
 * sort fields. onCreate sets up the recycler view, the endless-scroll listener and the drawer,
 * then sends three requests through the inner Task: active users, search criteria and clients.
 * Task's onPostExecute switches on the type string, either to fill the drawer's token adapters or
 * to add a page of clients. Apply copies the drawer widgets into the activity's filter fields and
 * token lists, resets paging and reloads. getClients builds its request from those fields, except
 * sort_by, which it reads from the spinner's current item.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.ClientsListRecyclerAdapter;
import com.garledor.app.talenthire.beans.Client;
import com.garledor.app.talenthire.beans.Clients;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.SortOptions;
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

public class ClientListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds every client loaded so far across pages. Its size alone decides whether the empty view
     * is shown. It is cleared by resetPaginatedValues and before a non-load-more response after a
     * resume.
     */
    ArrayList<Client> clientsList = new ArrayList<>();

    @BindView(R.id.list_recyclerview)
    RecyclerView mRecyclerView;

    AppDict appDict;
    TalentHireApplication talentHireApp;

    @BindView(R.id.loading_view)
    ProgressBar mLoadingView;

    @BindView(R.id.empty_view)
    TextView mEmptyView;

    PinnedHeaderAdapter mAdapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read by getClients to set the next task's progress bar visibility. Scroll load-more and
     * swipe refresh set it to false; Apply and onActivityResult set it to true.
     */
    boolean showProgress = true;
    int resumeReloadFlag = 0;
    TextView screenTitleTV;

    ImageView filterBtn;
    private ClientsListRecyclerAdapter recyclerAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Page numbers start at 1. The value is raised before each load-more request and lowered again
     * if that response cannot be parsed.
     */
    private Integer pageNumber = 1;
    View addBtn, addContactBtn;
    private String TAG = "test2";
    /**
     * hasMoreData comes from the response's next-page flag. isLoadingMoreData blocks a second
     * load-more and marks that a placeholder row must be removed. isDataRefreshed makes the next
     * parsed page replace the adapter content instead of being appended.
     */
    private boolean hasMoreData = false;
    private boolean isLoadingMoreData = false;
    private boolean isDataRefreshed = false;

    /**
     * The tokens last applied for each drawer field, kept so onDrawerOpened can put them back. The
     * matching *TokensString fields hold their ids joined with commas for the request.
     */
    private List<ReasonBean> ownershipTokens = new ArrayList<>();
    private List<ReasonBean> createdByTokens = new ArrayList<>();
    private List<ReasonBean> statusTokens = new ArrayList<>();
    private List<ReasonBean> categoryTokens = new ArrayList<>();
    private List<ReasonBean> industryTokens = new ArrayList<>();

    /**
     * Once filterApplied is true, closing the drawer no longer wipes the widgets. hasReset is set
     * by the drawer's refresh button and read on the next Apply.
     */
    private boolean filterApplied = false;
    private boolean hasReset = false;

    /**
     * These fields hold the applied filter. Their defaults, empty strings and "asc", are sent to
     * the server as they are.
     */
    private String ownershipTokensString = "";
    private int sortPositionSelected = 0;
    private String selectedDateString = "";
    private String statusTokensString = "";
    private String industryTokensString = "";
    private String categoryTokensString = "";
    private String createdByTokensString = "";
    private String clientNameString = "";
    private String contactNumberStrting = "";
    private String sortDir = "asc";

    @BindView(R.id.search_view)
    FrameLayout searchLayout;

    @BindView(R.id.navigation_view_right)
    NavigationView navigationViewRight;

    private NavigationViewHolder navigationViewHolder;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    static {
        // Lets AppCompat use vector drawables referenced from resources. It runs once when the
        // class is loaded, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    ImageView actionBarBackBtn, actionBarHomeBtn;
    Clients clientsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_list);

        // The order matters. bind must run before the @BindView fields are used. initLayoutManager
        // creates scrollListener, which resetPaginatedValues needs. setNavigationView must come
        // before getClients, which reads the spinner. onResume also calls getClients right after
        // this method, so a first start sends two client requests.
        ButterKnife.bind(this);
        talentHireApp = (TalentHireApplication) getApplication();
        appDict = new AppDict(this);
        setToolbar();
        initLayoutManager();
        setNavigationView();

        setupViews();
        // A swipe-down gesture reloads from page 1 without the full-screen progress bar.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        loadActiveUsers();
        getSearchCriteria();
        getClients();

    }

    private void initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerAdapter = new ClientsListRecyclerAdapter(this, talentHireApp);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The page argument from the listener is not used. The activity's own pageNumber decides
        // which page is requested.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Without this guard, scroll events during a load would request the same next page
                // again. Once the server reports no next page, scrolling requests nothing more.
                if (hasMoreData && !isLoadingMoreData) {
                    showProgress = false;
                    isLoadingMoreData = true;

                    // Play services Tasks.call runs the callable on the main thread as a separate
                    // step, so the placeholder row is not added inside the scroll callback.
                    // onPostExecute removes it with removeLastItem once the page arrives or fails.
                    Tasks.call(() -> {
                        recyclerAdapter.addLastItem();
                        return null;
                    });
                    pageNumber += 1;
                    getClients();
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

    }

    private void setNavigationView() {
        NavigationView navigationView = (NavigationView) mDrawerLayout.findViewById(R.id.navigation_view_right);
        navigationViewHolder = new NavigationViewHolder(navigationView);
        // getClients casts the selected item to SortOptions, so this adapter must hold
        // SortOptions.
        ArrayAdapter sortSpinnerAdapter = new ArrayAdapter<SortOptions>(this, R.layout.spinner_text_item, AppDict.sortOptionsClients);
        navigationViewHolder.sortBySpinner.setAdapter(sortSpinnerAdapter);

        // Runs on every layout pass and sets the drop-down offset to the spinner's height, so the
        // list opens below the spinner instead of over it. setDropDownVerticalOffset needs API
        // level 16, hence the version check.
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

            // Fills the widgets from the applied values, so edits that were never applied are
            // replaced by the last applied filter each time the drawer opens. The same tokens are
            // added on every open; the holder sets allowDuplicates(false) on each completion view.
            @Override
            public void onDrawerOpened(View drawerView) {
                navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
                navigationViewHolder.contactNumber.setText(contactNumberStrting);
                navigationViewHolder.clientName.setText(clientNameString);
                navigationViewHolder.createdOn.setText(selectedDateString);
                navigationViewHolder.btnAscending.setSelected(sortDir.equals("asc"));
                navigationViewHolder.btnDescending.setSelected(sortDir.equals("desc"));

                for (ReasonBean token : ownershipTokens) {
                    navigationViewHolder.ownershipCompletionView.addObject(token);
                }
                for (ReasonBean token : createdByTokens) {
                    navigationViewHolder.createdbyCompletionView.addObject(token);
                }
                for (ReasonBean token : industryTokens) {
                    navigationViewHolder.industryCompletionView.addObject(token);
                }
                for (ReasonBean token : categoryTokens) {
                    navigationViewHolder.categoryCompletionView.addObject(token);
                }

                for (ReasonBean token : statusTokens) {
                    navigationViewHolder.statusCompletionView.addObject(token);
                }
            }

            // Until a filter has been applied, closing the drawer clears the widgets. After that
            // they keep their content until the next open fills them again. The keyboard is hidden
            // in both cases.
            @Override
            public void onDrawerClosed(View drawerView) {
                if (!filterApplied) {
                    resetFilter();
                }
                KeyboardUtil.hideKeyboard(ClientListActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    /**
     * Toggles the end-side drawer: it closes the drawer if open, otherwise opens it.
     */
    public void filterClicked() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }

    }

    /**
     * Every resume sets resumeReloadFlag and reloads; from then on each clientsData response other
     * than a load-more page clears the list before adding its page.
     */
    @Override
    protected void onResume() {
        resumeReloadFlag = 1;
        resetPaginatedValues();
        getClients();
        super.onResume();
    }

    /**
     * The response fills the category, industry and status completion views with suggestions
     * through extractDataAndBindSpinner.
     */
    public void getSearchCriteria() {
        String url = appDict.GET_SEARCH_CRITERIA;
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("module", "clients");
        Task requestTask = new Task(this, url, map, null);
        requestTask.setProgressBarVisibility(true);
        requestTask.setType("searchCriteria");
        requestTask.execute();
    }

    /**
     * The returned user list feeds both the ownership and the created-by completion views through
     * setOwnersipAndCreatedByData.
     */
    private void loadActiveUsers() {
        HashMap<String, String> map_local = new HashMap<>();
        map_local.put("user_id", talentHireApp.getUserId_2());
        map_local.put("company_id", talentHireApp.getCompanyId());
        Task task = new Task(this, appDict.GET_ACTIVE_USERS, map_local, null);
        task.setProgressBarVisibility(true);
        task.setType("activeUsers");
        task.execute();
    }

    /**
     * Every filter key is sent, even when empty. navigationViewHolder must already exist. A
     * spinner with no selection gives null here and fails at getId.
     */
    public void getClients() {
        String url = appDict.GET_CLIENTS_NEW;

        HashMap<String, String> map_local = new HashMap<>();
        map_local.put("userid", talentHireApp.getUserId_2());
        map_local.put("company_id", talentHireApp.getCompanyId());
        map_local.put("page_number", String.valueOf(pageNumber));
        map_local.put("sort_by", ((SortOptions) navigationViewHolder.sortBySpinner.getSelectedItem()).getId());
        // selectedDateString holds the MM/dd/yyyy text the date picker writes, or "" when no date
        // was chosen. AppDict.formatFilterDate converts it for the request.
        map_local.put("created_at", AppDict.formatFilterDate(selectedDateString));
        map_local.put("client_name", clientNameString);
        map_local.put("client_status", statusTokensString);
        // Ownership and created-by each go under their own key.
        map_local.put("client_ownership", ownershipTokensString);
        map_local.put("created_by", createdByTokensString);
        map_local.put("sort_dir", sortDir);
        map_local.put("client_category", categoryTokensString);

        map_local.put("contact_number", contactNumberStrting);
        map_local.put("client_industry", industryTokensString);

        // Any exception while creating or starting the task is only printed. The list and progress
        // views are left as they were.
        try {
            Task task = new Task(this, url, map_local, null);
            task.setProgressBarVisibility(showProgress);
            task.setType("clientsData");
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();

        switch (viewId) {


        }
    }

    /**
     * Request code 101 is the code onActivityResult checks for.
     */
    public void addClient() {
        Intent intent = new Intent(this, AddClientActivity.class);
        startActivityForResult(intent, 101);
    }

    /**
     * Passes the latest clients response, which is null until the first clients response has been
     * parsed.
     */
    public void addClientContact() {
        Intent intent = new Intent(this, AddClientContactFormActivity.class);
        intent.putExtra("client_list", clientsDetail);
        intent.putExtra("from", "0");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any request that returns RESULT_OK, and for code 101 whatever its
        // result. The filter values are cleared only after getClients has built its request, so
        // this load still uses the old filter and later loads use the defaults.
        if (resultCode == RESULT_OK || requestCode == 101) {
            showProgress = true;
            resetPaginatedValues();
            getClients();
            clearFilterValues();
        }
    }

    /**
     * Looks up views that ButterKnife has already bound, plus the title and add buttons, which
     * have no binding. The add buttons are hidden only when the login data's add access is exactly
     * "0".
     */
    private void setupViews() {
        mLoadingView = (ProgressBar) findViewById(R.id.loading_view);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light, R.color.hyperlink_color);
        mEmptyView = (TextView) findViewById(R.id.empty_view);
        screenTitleTV = (TextView) findViewById(R.id.txt_Title_app);
        addBtn = findViewById(R.id.addBtn);
        addContactBtn = findViewById(R.id.addContactBtn);

        screenTitleTV.setText("Clients");
        if (!talentHireApp.getLoginData().getClientAccess().getAddAccess().equals("0")) {

            addBtn.setVisibility(View.VISIBLE);
            addContactBtn.setVisibility(View.VISIBLE);
        } else {

            addBtn.setVisibility(View.GONE);
            addContactBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Each array element must carry "id" and "display_name" strings. Otherwise JSONException goes
     * to the caller's catch, which shows "Data Not Configured". An empty array gives an adapter
     * with no suggestions.
     */
    private void extractDataAndBindSpinner(JSONArray jsonArray, ContactsCompletionView contactsCompletionView) throws JSONException {

        ArrayList<ReasonBean> sourceList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ReasonBean singleItem = new ReasonBean();
            singleItem.setId(jsonArray.getJSONObject(i).getString("id"));
            singleItem.setValue(jsonArray.getJSONObject(i).getString("display_name"));
            sourceList.add(singleItem);
        }


        ArrayAdapter sourceCreatedSpinnerAdapter = new ArrayAdapter<ReasonBean>(this, R.layout.spinner_text_item, sourceList);
        contactsCompletionView.setAdapter(sourceCreatedSpinnerAdapter);


    }


    /**
     * Orders clients by name, ignoring case. A null name on the left side would throw.
     */
    public class SortClientsOnName implements Comparator<Client> {
        public int compare(Client left, Client right) {
            return left.getName().compareToIgnoreCase(right.getName());
        }
    }

    /* class to filter looking for client names */
    public class ListFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The query and each client name are lowercased with the default locale, so matching
            // ignores case. constraint must not be null.
            String query = constraint.toString().toLowerCase(Locale.getDefault());

            FilterResults activeOrdersfilterResults = new FilterResults();

            // A non-empty query keeps clients whose name contains it anywhere. An empty query
            // returns the whole list from the latest response.
            if (constraint.toString().length() > 0) {

                ArrayList<Client> tempList = new ArrayList<>();
                ArrayList<Client> clientTempList = new ArrayList<>();

                synchronized (this) {

                    for (Client individualClient : clientsDetail.getClients()) {
                        if (individualClient.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                            clientTempList.add(individualClient);
                        }
                    }
                    activeOrdersfilterResults.count = tempList.size();
                    activeOrdersfilterResults.values = clientTempList;
                }

            } else {

                synchronized (this) {
                    activeOrdersfilterResults.count = clientsDetail.getClients().size();
                    activeOrdersfilterResults.values = clientsDetail.getClients();
                }
            }

            return activeOrdersfilterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            ArrayList<Client> filteredArrayList = (ArrayList<Client>) results.values;


        }

    }

    /* async task class to call details from server */
    class Task extends TalentHireTaskNew {

        Context context;
        private String requestType;

        public Task(Context context, String from, HashMap<String, String> values, ArrayList<FileDetailsBean> file_path) {
            super(context, from, values, file_path);
            this.context = context;

        }

        public void setType(String type) {
            requestType = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String output) {
            super.onPostExecute(output);
            // Handles a page of clients. The spinner and swipe indicator are stopped first, so
            // they stop even if parsing fails.
            if (requestType.equals("clientsData")) {
                mLoadingView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    // After a resume, any response that is not a load-more page starts from an
                    // empty list and adapter.
                    if (resumeReloadFlag == 1 && !isLoadingMoreData) {
                        clientsList.clear();
                        recyclerAdapter.removeData();
                    }

                    JSONObject result = new JSONObject(output);
                    Gson gson = new Gson();

                    // Gson maps the whole response onto Clients. The result replaces
                    // clientsDetail, which therefore holds only the latest page.
                    clientsDetail = gson.fromJson(result.toString(), Clients.class);

                    // The server flag can only show the add buttons here, never hide them.
                    if (clientsDetail.getAddClientAccess().equals("1")) {
                        addBtn.setVisibility(View.VISIBLE);
                        addContactBtn.setVisibility(View.VISIBLE);
                    }

                    clientsList.addAll(clientsDetail.getClients());
                    // Only a next-page value of exactly 1 allows further load-more requests.
                    hasMoreData = clientsDetail.getHasNextPage() == 1;
                    if (!isCancelled()) {
                        if (clientsList.size() <= 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);

                        } else {
                            // Takes away the placeholder row added in onLoadMore and allows the
                            // next load-more.
                            if (isLoadingMoreData) {
                                recyclerAdapter.removeLastItem();
                                isLoadingMoreData = false;

                            }
                            mEmptyView.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);

                            if (clientsDetail.getClients().size() >= 0) {

                                // The first page after resetPaginatedValues replaces the adapter
                                // content. Later pages are appended.
                                if (isDataRefreshed) {
                                    isDataRefreshed = false;
                                    recyclerAdapter.removeData();

                                }
                                recyclerAdapter.addData(clientsDetail.getClients());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isLoadingMoreData) {
                        recyclerAdapter.removeLastItem();
                        isLoadingMoreData = false;
                        pageNumber -= 1;
                    }
                    appDict.showAlert(ClientListActivity.this, "Talent Hire", "Error while fetching data!");
                }
            } else if (requestType.equals("activeUsers")) {
                try {
                    JSONObject result = new JSONObject(output);
                    // A status other than 1 shows an alert and leaves the ownership and created-by
                    // suggestions unset.
                    if (result.getInt("status") == 1) {
                        JSONArray jsonArray = result.getJSONArray("users");
                        ArrayList<ReasonBean> ReasonBeans = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ReasonBean singleItem = new ReasonBean();
                            singleItem.setId(jsonArray.getJSONObject(i).getString("id"));
                            singleItem.setValue(jsonArray.getJSONObject(i).getString("display_name"));
                            ReasonBeans.add(singleItem);
                        }
                        setOwnersipAndCreatedByData(ReasonBeans);

                    } else {
                        appDict.showAlert(ClientListActivity.this, "Talent Hire", "Error while getting job statuses");
                    }
                } catch (Exception e) {
                    appDict.showAlert(ClientListActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            } else if (requestType.equals("searchCriteria")) {
                try {
                    JSONObject result = new JSONObject(output);
                    // All three arrays must be present. A missing one throws before any adapter is
                    // set, and the catch shows "Data Not Configured".
                    if (result.getInt("status") == 1) {
                        JSONArray categoryArrray = result.getJSONArray("category_list");
                        JSONArray industryArray = result.getJSONArray("industry_list");
                        JSONArray clientStatusArray = result.getJSONArray("client_statuses");


                        extractDataAndBindSpinner(categoryArrray, navigationViewHolder.categoryCompletionView);
                        extractDataAndBindSpinner(industryArray, navigationViewHolder.industryCompletionView);
                        extractDataAndBindSpinner(clientStatusArray, navigationViewHolder.statusCompletionView);

                    } else {
                        appDict.showAlert(ClientListActivity.this, "Talent Hire", "Error while getting job statuses");
                    }
                } catch (Exception e) {
                    appDict.showAlert(ClientListActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Same as an Apply reload but keeps the current filter and shows no progress bar, since the
     * swipe indicator is already visible.
     */
    public void refreshData() {
        showProgress = false;
        resetPaginatedValues();
        getClients();
    }

    /**
     * resetState restarts the endless listener's own counters so scrolling can trigger load-more
     * again from page 1. This method depends on initLayoutManager having run.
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
     * Clears only the drawer widgets, not the applied values. A later reload still uses the last
     * applied filter until Apply or clearFilterValues changes it.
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
        navigationViewHolder.btnAscending.setSelected(true);
        navigationViewHolder.btnDescending.setSelected(false);
    }

    /**
     * Clears only the applied values and token lists, not the widgets. It is the counterpart of
     * resetFilter.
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
     * One adapter instance is shared by the ownership and created-by views, so both offer the same
     * users.
     */
    private void setOwnersipAndCreatedByData(ArrayList<ReasonBean> jobOwners) {

        ArrayAdapter activeUserSpinnerAdapter = new ArrayAdapter<ReasonBean>(this, R.layout.spinner_text_item, jobOwners);
        navigationViewHolder.ownershipCompletionView.setAdapter(activeUserSpinnerAdapter);
        navigationViewHolder.createdbyCompletionView.setAdapter(activeUserSpinnerAdapter);


    }

    private void setListAdapter() {

    }

    /* views and listeners are bound by ClientListActivity$NavigationViewHolder_ViewBinding */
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


        Calendar startCalender;

        public NavigationViewHolder(View view) {
            // The calendar starts at the current date in GMT and later holds the last picked date.
            // bind must run before any field below is used.
            startCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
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

            // With a threshold of 1, suggestions appear after one typed character.
            statusCompletionView.setThreshold(1);
            industryCompletionView.setThreshold(1);
            ownershipCompletionView.setThreshold(1);
            createdbyCompletionView.setThreshold(1);
            categoryCompletionView.setThreshold(1);

        }

        /**
         * Stops the parent from taking over the touch while a gesture is inside the completion
         * view, so scrolling in the field is not taken by the drawer's scrolling parent. ACTION_UP
         * lets the parent intercept again. Returning false leaves the event to the view.
         */
        public boolean onTouchView(View view, MotionEvent motionEvent) {
            view.getParent().requestDisallowInterceptTouchEvent(true);

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        }

        /**
         * Cancel closes the drawer and, before any filter has been applied, clears the widgets.
         * Apply copies every widget into the activity's filter fields and reloads from page 1.
         */
        public void viewClicked(View view) {

            switch (view.getId()) {
                case R.id.form_btn_cancel:
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mDrawerLayout.closeDrawer(GravityCompat.END);
                    }
                    if (!filterApplied) {
                        resetFilter();
                    }
                    break;
                case R.id.btn_apply_filter:

                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mDrawerLayout.closeDrawer(GravityCompat.END);
                    }
                    // If the drawer reset button was pressed, the applied fields are cleared
                    // before the new ones are read.
                    if (hasReset) {
                        clearFilterValues();
                    }
                    // Each call appends the view's tokens to the matching list and returns their
                    // ids joined with commas for the request.
                    ownershipTokensString = getTokens(ownershipCompletionView, ownershipTokens);
                    statusTokensString = getTokens(statusCompletionView, statusTokens);
                    industryTokensString = getTokens(industryCompletionView, industryTokens);
                    categoryTokensString = getTokens(categoryCompletionView, categoryTokens);
                    createdByTokensString = getTokens(createdbyCompletionView, createdByTokens);
                    sortPositionSelected = sortBySpinner.getSelectedItemPosition();
                    contactNumberStrting = contactNumber.getText().toString();
                    clientNameString = clientName.getText().toString();
                    selectedDateString = createdOn.getText().toString().trim();

                    // Only the descending button's state decides sortDir. Any other state gives
                    // "asc".
                    if (btnDescending.isSelected()) {
                        sortDir = "desc";
                    } else {
                        sortDir = "asc";
                    }
                    filterApplied = true;
                    showProgress = true;
                    // Paging is reset before the request, so the filtered result starts at page 1
                    // and replaces the old list.
                    resetPaginatedValues();
                    getClients();


                    break;
            }
        }

        public void creattedOnClicked() {
            startDateMethod();
        }

        public void startDateMethod() {
            // The picker opens on the last chosen date, or on today's date in GMT the first time.
            int Year = startCalender.get(Calendar.YEAR);
            int Month = startCalender.get(Calendar.MONTH);
            int Day = startCalender.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dpd = new DatePickerDialog(ClientListActivity.this, R.style.datepicker,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int selectedYear,
                                              int selectedMonth, int selectedDay) {

                            DecimalFormat decim = new DecimalFormat("00");
                            String date;

                            // DatePicker months start at zero, hence the +1. For example,
                            // selectedMonth 8 and selectedDay 4 give "09/04/" followed by the
                            // year.
                            date = decim.format((selectedMonth + 1)) + "/"
                                    + decim.format(selectedDay) + "/"
                                    + selectedYear;


                            createdOn.setText(date);

                            startCalender.set(selectedYear, selectedMonth, selectedDay);

                        }
                    }, Year, Month, Day);

            dpd.setTitle("Select date");
            dpd.show();

        }

        /**
         * Appends the view's objects to tokens without clearing the list first, and returns their
         * ids joined by commas. Ids "4" and "9" give "4,9"; no tokens give "".
         */
        private String getTokens(ContactsCompletionView completionView, List<ReasonBean> tokens) {
            List<String> tokenStrings = new ArrayList<>();
            completionView.clear();
            tokens.addAll(completionView.getObjects());
            for (ReasonBean token : completionView.getObjects()) {
                tokenStrings.add(token.getId());
            }


            return TextUtils.join(",", tokenStrings);
        }

        /**
         * The ascending and descending buttons exclude each other. Refresh clears the widgets and
         * sets hasReset, so the next Apply first clears the applied values; until then the old
         * filter stays in effect.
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
     * After each edit, passes the whole text to mAdapter's filter. It does nothing while mAdapter
     * is null.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            String query = s.toString();

            if (mAdapter != null && query != null) {
                mAdapter.getFilter().filter(query);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    };

}
