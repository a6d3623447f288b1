/*
 * Shows a placements screen with a server-loaded category menu in the left drawer and a filter
 * form in the right drawer. On create it requests the menu; when that result arrives, setSideMenu
 * builds one row per category and clicks the first, which calls fetchPlacementList with the stored
 * page, sort and filter values. Every request goes through PlacementsTask, whose onPostExecute
 * dispatches on the task type, which is the selected menu id: ids 1 to 4 feed a paged flat list
 * through setList, ids 5 to 9 feed a grouped list with pinned headers through setListBy, and 11
 * builds the menu. Paging state is static and is reset on category change, refresh, filter apply
 * and onStop. Applied filter values live in string fields, copied from the drawer on apply and
 * written back into it when a drawer opens.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatDelegate;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garledor.app.talenthire.adapters.PinnedHeaderPlacementsAdapter;
import com.garledor.app.talenthire.adapters.PlacementsAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.PlacementBean;
import com.garledor.app.talenthire.beans.PlacementWholeBean;
import com.garledor.app.talenthire.beans.SortOptions;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.KeyboardUtil;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.garledor.app.talenthire.widget.PinnedHeaderListView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacementsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txt_Title_app)
    TextView textTitle;

    @BindView(R.id.btn_adduser)
    ImageView addUserBtn;

    @BindView(R.id.edit_search_text)
    EditText searchText;

    AppDict appDict;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * These values double as menu ids sent by the server and as task types: 1 to 4 use the flat
     * paged list, 5 to 9 the grouped list, and LEFT_MENU_LIST marks the menu request itself.
     */
    public static final int ALL_PLACEMENT_LIST = 1;
    public static final int ACTIVE_PLACEMENT_LIST = 2;
    public static final int EXPIRED_PLACEMENT_LIST = 3;
    public static final int INACTIVE_PLACEMENT_LIST = 4;
    public static final int PLACEMENT_BYCLIENT_LIST = 5;
    public static final int PLACEMENT_BYTYPE_LIST = 6;
    public static final int PLACEMENT_BYRECRUITERLIST = 7;
    public static final int PLACEMENT_BYACCOUNTMNGR_LIST = 8;
    public static final int PLACEMENT_BYTEAM_LIST = 9;
    public static final int LEFT_MENU_LIST = 11;

    LayoutInflater inflater;

    @BindView(R.id.sideMenuLayout)
    LinearLayout sideMenuLayout;

    /**
     * True only while a next page is loading; setList then notifies the existing adapter instead
     * of building a new one, and PlacementsTask skips the base pre-execute step.
     */
    boolean pullLoadMore = false;

    @BindView(R.id.filterBtn)
    ImageView filterBtn;

    @BindView(R.id.search_edit_text_layout)
    FrameLayout searchLayout;

    @BindView(R.id.list_applicantProfiles)
    LoadMoreListView2 placementsListView;

    @BindView(R.id.swipe_refresh_layout_loadmorelist)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipe_refresh_layout_pinnedlist)
    SwipeRefreshLayout swipeRefreshLayout2;

    @BindView(R.id.action_bar_home_btn)
    ImageView actionBarHomeBtn;

    ArrayList<PlacementBean> appList = new ArrayList<>();

    /**
     * Static, so these values outlive the activity instance; onStop resets all three, and onPause
     * also clears the keyword.
     */
    public static String searchKeyword = "";
    public static int pageNumber = 1;
    public static boolean refreshList = true;


    PlacementsTask applicantTask;
    /**
     * Accumulates every page loaded so far for the flat list; the flat adapter is built on this
     * list, so appending to it and notifying shows the next page.
     */
    ArrayList<PlacementBean> appListMore = new ArrayList<>();
    PlacementsAdapter PlacementsAdapter;
    /**
     * When true and a list response has no placements array, setList shows a no-data alert and
     * clears it; refreshData also clears it.
     */
    boolean searchCalled = false;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Passed to each list task as its progress-bar visibility; pull-to-refresh sets it false and
     * applying a filter sets it true again.
     */
    boolean showProgress = true;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    private NavigationViewHolder navigationViewHolder;
    NavigationView navigationViewRight;
    @BindView(R.id.list_view)
    PinnedHeaderListView mListView;
    @BindView(R.id.empty)
    View emptyView;
    JSONArray menusJsonArray;
    PinnedHeaderPlacementsAdapter adapter;
    View selectedView;
    PlacementWholeBean placementWholeBean;
    TalentHireApplication talentHireApp;
    /**
     * Working lists for ListFilter: list collects the filtered header positions, while listbean
     * and searchlist point at the full grouped data set by setListBy.
     */
    List<Integer> list;
    List<PlacementBean> listbean;
    List<Integer> searchlist;

    /**
     * Starts at ALL_PLACEMENT_LIST but is replaced by the first menu row's id before that row is
     * clicked, so resetSideMenu finds a real row.
     */
    int selectedMenuId = ALL_PLACEMENT_LIST;

    /**
     * Once an apply has happened, closing the drawer or pressing cancel no longer resets the
     * drawer widgets.
     */
    private boolean filterApplied = false;


    /**
     * Set by the drawer's refresh button and consumed by the next apply, where clearFilterValues
     * wipes the stored values and sets it false again.
     */
    private boolean hasReset = false;
    /**
     * The last applied filter: sent with every list request and copied back into the drawer on
     * open. sortDir starts empty, so requests send an empty sort_dir until an apply or
     * clearFilterValues sets it.
     */
    private int sortPositionSelected = 0;
    private String applicantNameString = "";
    private String placementCodeString="";
    private String jobCodeString="";
    private String jobTitleString="";
    private String sortDir = "";
    private String clientString = "";


    /**
     * Order matters: initializeViews sets talentHireApp and inflater, which fetchLeftMenu and
     * setSideMenu use. fetchPlacementList reads the sort spinner, so setNavigationView must create
     * the holder before the menu result triggers the first list fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict=new AppDict(this);
        setContentView(R.layout.activity_placements);
        ButterKnife.bind(this);
        setToolbar();

        initializeViews();

        fetchLeftMenu();
        setNavigationView();
        // The activity shows and hides emptyView itself in setList and setListBy, so the list view
        // gets no empty view of its own.
        placementsListView.setEmptyView(null);
        // Both refresh layouts do the same full reload from page 1; onPostExecute keeps only one
        // of them visible, depending on the category.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        swipeRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        placementsListView.setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {
            @Override
            public void loadMoreData() {
                PlacementsActivity.this.loadMoreData();
            }
        });


    }

    /**
     * Closes the filter drawer first so only one drawer is open, then toggles the category drawer.
     */
    @OnClick(R.id.rightMenu)
    public void leftMenuClicked() {

        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }

        if (mDrawerLayout.isDrawerOpen(Gravity.START)){
            mDrawerLayout.closeDrawer(Gravity.START);
        }else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Sets up the filter drawer. The spinner holds SortOptions items, and fetchPlacementList casts
     * the selected item back to SortOptions to send its id as sort_by.
     */
    private void setNavigationView() {
        NavigationView navigationView = mDrawerLayout.findViewById(R.id.navigation_view_right);
        navigationViewHolder = new NavigationViewHolder(navigationView);

        ArrayAdapter<SortOptions> adapterSortBy = new ArrayAdapter<SortOptions>(
                this, R.layout.spinner_text_item, AppDict.sortOptionsPlacements);
        navigationViewHolder.sortBySpinner.setAdapter(adapterSortBy);

        // Runs on every layout pass, so the drop-down keeps opening just below the spinner even if
        // its height changes; the offset is set only on Jelly Bean or later.
        navigationViewHolder.sortBySpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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

            // Fires for either drawer and refills the form from the stored applied values, so
            // edits left unapplied are discarded. Example: type a name, close without applying,
            // reopen, and the last applied name is shown.
            @Override
            public void onDrawerOpened(View drawerView) {
                navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
                navigationViewHolder.applicantName.setText(applicantNameString);
                navigationViewHolder.jobCode.setText(jobCodeString);
                navigationViewHolder.jobTitle.setText(jobTitleString);
                navigationViewHolder.placementCode.setText(placementCodeString);
                navigationViewHolder.client.setText(clientString);
                // When sortDir is still empty, neither direction button is shown as selected.
                navigationViewHolder.btnAscending.setSelected(sortDir.equals("asc"));
                navigationViewHolder.btnDescending.setSelected(sortDir.equals("desc"));
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (!filterApplied) {
                    resetFilter();
                }
                KeyboardUtil.hideKeyboard(PlacementsActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Mirror of leftMenuClicked: closes the category drawer, then toggles the filter drawer.
     */
    @OnClick(R.id.filterBtn)
    public void filterClicked() {

        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }

        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }else {
            mDrawerLayout.openDrawer(Gravity.END);
        }


    }


    /**
     * Reassigns several fields that ButterKnife already bound, using the same ids, so they refer
     * to the same views. It also sets talentHireApp and the inflater used later by setSideMenu.
     */
    public void initializeViews() {

        addUserBtn = (ImageView) findViewById(R.id.btn_adduser);
        addUserBtn.setVisibility(View.GONE);
        textTitle = (TextView) findViewById(R.id.txt_Title_app);
        sideMenuLayout = (LinearLayout) findViewById(R.id.sideMenuLayout);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_loadmorelist);
        swipeRefreshLayout2 = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_pinnedlist);
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color,
                R.color.color_gray_light, R.color.hyperlink_color);
        swipeRefreshLayout2.setColorSchemeResources(R.color.dark_ui_blue_color,
                R.color.color_gray_light, R.color.hyperlink_color);

        talentHireApp = (TalentHireApplication) getApplication();

        placementsListView = (LoadMoreListView2) findViewById(R.id.list_applicantProfiles);
        mListView = (PinnedHeaderListView) findViewById(R.id.list_view);
        ((EditText) findViewById(R.id.edit_search_text)).addTextChangedListener(listSearchTextWatcher);
        emptyView = findViewById(R.id.empty);



        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);



    }

    /**
     * The LEFT_MENU_LIST task type routes the response to setSideMenu. An exception while starting
     * the task is only printed, and the menu then stays empty.
     */
    public void fetchLeftMenu() {
        String url = appDict.GET_PLACEMENT_CATEGORIES;
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("userid", talentHireApp.getUserId_2());
        dataMap.put("company_id", talentHireApp.getCompanyId());

        try {
            applicantTask = new PlacementsTask(this, url, dataMap, null);
            applicantTask.setTaskType(LEFT_MENU_LIST);
            applicantTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Expects a JSON object with a Category array of objects holding name and id. Each row takes
     * the server id as its view id, which is then used as category and task type. A JSONException
     * part way through leaves the rows added so far in place.
     */
    public void setSideMenu(String loginResultString) throws JsonParseException {

        JSONObject jsonObject;
        try {

            jsonObject = new JSONObject(loginResultString);

            menusJsonArray = jsonObject.getJSONArray("Category");
            for (int i = 0; i < menusJsonArray.length(); i++) {

                View menuItemView = inflater.inflate(R.layout.menu_users_list_item,
                        null, false);
                TextView nameTextView = menuItemView
                        .findViewById(R.id.textItem);

                menuItemView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                nameTextView.setText(menusJsonArray.getJSONObject(i).getString("name"));
                // resetSideMenu finds rows by this id inside sideMenuLayout, so two categories
                // with the same id would both resolve to the first matching row.
                menuItemView.setId(menusJsonArray.getJSONObject(i).getInt("id"));

                menuItemView.setTag(menusJsonArray.getJSONObject(i).getString("name"));
                menuItemView.setOnClickListener(this);
                sideMenuLayout.addView(menuItemView);
                // For the first row, selectedMenuId is set before onClick, so resetSideMenu
                // deselects and reselects that same row, and the first list fetch starts.
                if(i == 0)
                {
                    selectedMenuId =  menuItemView.getId();
                    onClick(menuItemView);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The activity listens only on menu rows, attached in setSideMenu. The handler moves the
     * selection highlight, records the new category, resets paging and fetches.
     */
    @Override
    public void onClick(View view) {

        resetSideMenu(selectedMenuId, view.getId());
        selectedMenuId = view.getId();
        selectedView = view;
        // Changing category starts the new list from its first page.
        searchKeyword = "";
        pageNumber = 1;
        pullLoadMore = false;
        refreshList = true;
        fetchPlacementList();

    }

    /**
     * Both ids must belong to views inside sideMenuLayout; otherwise findViewById returns null and
     * setSelected throws.
     */
    private void resetSideMenu(int currentSelectedId, int selectedId) {

        sideMenuLayout.findViewById(currentSelectedId).setSelected(false);
        sideMenuLayout.findViewById(selectedId).setSelected(true);
    }


    /**
     * Builds the request entirely from stored state, so filter values come from the last apply,
     * not from what is currently typed in the drawer. Example: page 3 of category 2 sends category
     * "2" and page_number "3". selectedMenuId is also the task type, which picks the response
     * handler.
     */
    public void fetchPlacementList() {

        String url = appDict.GET_PLACEMENT_LISTS;
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("userid", talentHireApp.getUserId_2());
        dataMap.put("company_id", talentHireApp.getCompanyId());
        dataMap.put("category", "" + selectedMenuId);
        dataMap.put("page_number", "" + pageNumber);

        // Requires the spinner to have a selected SortOptions item; setNavigationView's adapter
        // provides it.
        dataMap.put("sort_by", ((SortOptions) navigationViewHolder.sortBySpinner.getSelectedItem()).getId());
        dataMap.put("applicant_name", applicantNameString);
        dataMap.put("job_title", jobTitleString);
        dataMap.put("placement_code", placementCodeString);
        dataMap.put("job_code", jobCodeString);
        dataMap.put("sort_dir", sortDir);
        dataMap.put("client", clientString);

        try {
            applicantTask = new PlacementsTask(this, url, dataMap, null);
            applicantTask.setProgressBarVisibility(showProgress);
            applicantTask.setTaskType(selectedMenuId);
            applicantTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only resets paging state; nothing is fetched here, so the shown list stays until the next
     * fetch, which starts from page 1.
     */
    @Override
    protected void onStop() {
        super.onStop();
        refreshList = true;
        pageNumber = 1;
        searchKeyword = "";
    }

    /**
     * Reloads page 1 of the current category with the stored filters; refreshList makes setList
     * replace, not append, and no progress bar is requested.
     */
    public void refreshData() {
        pageNumber = 1;
        searchKeyword = "";
        searchCalled = false;
        pullLoadMore = false;
        refreshList = true;
        showProgress = false;
        fetchPlacementList();
    }

    /**
     * Relies on placementWholeBean from the last flat-list response. If has_next_page is 1, it
     * requests the next page for appending; otherwise it just stops the load-more indicator.
     */
    public void loadMoreData() {
        if (placementWholeBean.has_next_page == 1) {
            pageNumber++;
            pullLoadMore = true;
            refreshList = false;
            fetchPlacementList();
        } else {
            placementsListView.loadMoreComplete();
        }
    }

    /**
     * Expects a placement object whose keys are group names mapping to arrays. Keys are sorted
     * ignoring case; each group adds a header bean named after the key, whose index goes into
     * positionList, then its items, each with headerPos set to that index. Example: keys beta with
     * 2 items and Alpha with 1 give Alpha at 0, its item at 1, beta at 2, items at 3 and 4;
     * positionList is [0, 2].
     */
    private void setListBy(String resultFromServer) {
        try {
            JSONObject jsonObject = new JSONObject(resultFromServer);
            JSONObject jobj = jsonObject.getJSONObject("placement");
            Iterator<String> keys = jobj.keys();
            alldatabean.clear();
            positionList.clear();
            // The empty view is hidden for the grouped list even when the response has no groups.
            emptyView.setVisibility(View.GONE);
            List<String> keyList = new ArrayList<String>();
            while (keys.hasNext()) {
                String key = keys.next();
                keyList.add(key);
            }
            Collections.sort(keyList, new SortClientsOnName());

            for (int i = 0; i < keyList.size(); i++) {
                JSONArray jsonArray;
                jsonArray = jobj.getJSONArray(keyList.get(i));
                int pos = alldatabean.size();
                positionList.add(pos);
                PlacementBean bean = new PlacementBean();
                bean.fullName = keyList.get(i);
                bean.headerPos = pos;
                alldatabean.add(bean);

                for (int j = 0; j < jsonArray.length(); j++) {

                    JSONObject object = null;
                    object = jsonArray.getJSONObject(j);

                    PlacementBean appBean = new PlacementBean();

                    {


                        appBean.fullName = object.optString("full_name");
                        appBean.jobTitle = object.optString("job_title");
                        appBean.placement_status = object.optString("job_status");
                        appBean.email = object.optString("email");
                        appBean.mobile = object.optString("mobile");
                        appBean.imgUrl = object.optString("imgurl");
                        appBean.id = object.optString("id");
                        appBean.headerPos = pos;
                        alldatabean.add(appBean);
                    }
                }
            }
            searchlist = new ArrayList<Integer>();
            listbean = new ArrayList<PlacementBean>();

            // listbean and searchlist now refer to the same lists as alldatabean and positionList,
            // not copies, so they keep the full data after ListFilter replaces alldatabean and
            // positionList.
            listbean = alldatabean;
            searchlist = positionList;

            setHeaderlistAdapter();
        } catch (JSONException e) {
            appDict.showAlert(this, "Talent Hire", "Error while fetching data!");
            e.printStackTrace();
        }
    }

    /**
     * The text is first parsed with JSONObject, so invalid JSON is rejected there before Gson maps
     * it. With refreshList true the accumulated list is replaced, otherwise the page is appended.
     * An empty array shows the empty view; a missing array leaves the list and views as they were.
     */
    private void setList(String resultFromServer) {

        Gson gson = new Gson();

        try {

            JSONObject jsonObject = new JSONObject(resultFromServer);

            placementWholeBean = gson.fromJson(jsonObject.toString(), PlacementWholeBean.class);
            appList = placementWholeBean.placementBeanArrayList;
            if (searchCalled && appList == null) {
                searchCalled = false;
                appDict.showAlert(this, "Talent Hire", "No data found for this keyword");
            }
            if (appList != null) {
                if (refreshList) {
                    appListMore.clear();
                    appListMore.addAll(appList);
                    if (appList == null || appList.isEmpty()) {

                        swipeRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {

                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    appListMore.addAll(appList);
                }
            }
            // The notify path assumes an adapter built by an earlier response; a fresh adapter is
            // made for every non-load-more response.
            if (pullLoadMore) {
                PlacementsAdapter.notifyDataSetChanged();
            } else {
                PlacementsAdapter = new PlacementsAdapter(this, appListMore);
                placementsListView.setAdapter(PlacementsAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        searchKeyword = "";
    }

    /**
     * Inner class, so it reads and writes the activity's fields directly; taskType decides how
     * onPostExecute handles the response.
     */
    class PlacementsTask extends TalentHireTaskNew {

        Context context;
        int taskType;

        public PlacementsTask(Context context, String url, HashMap<String, String> paramsMap, ArrayList<FileDetailsBean> fileDetailsBeen) {
            super(context, url, paramsMap, fileDetailsBeen);
            this.context = context;

        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        /**
         * Skips the base class's pre-execute work while a next page loads, so paging does not
         * repeat whatever the base shows for a full load.
         */
        @Override
        protected void onPreExecute() {
            if (!pullLoadMore) {
                super.onPreExecute();
            }
        }

        /**
         * Stops the refresh and load-more indicators and closes both drawers before dispatching.
         * Any exception from a handler is caught and shown as an alert. A task type not listed in
         * the switch only stops the indicators.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            swipeRefreshLayout.setRefreshing(false);

            placementsListView.loadMoreComplete();
            mDrawerLayout.closeDrawers();
            try {
                switch (taskType) {
                    // Ids 1 to 4 show the flat paged list and hide the grouped one.
                    case ALL_PLACEMENT_LIST:
                        textTitle.setText("All Placements");
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayout2.setVisibility(View.GONE);
                        setList(result);
                        break;
                    case ACTIVE_PLACEMENT_LIST:
                        textTitle.setText("Active Placements");
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayout2.setVisibility(View.GONE);
                        setList(result);
                        break;
                    case EXPIRED_PLACEMENT_LIST:
                        textTitle.setText("Expired Placements");
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayout2.setVisibility(View.GONE);
                        setList(result);
                        break;
                    case INACTIVE_PLACEMENT_LIST:
                        textTitle.setText("Inactive Placements");
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayout2.setVisibility(View.GONE);
                        setList(result);
                        break;
                    // Ids 5 to 9 show the grouped list and hide the flat one.
                    case PLACEMENT_BYCLIENT_LIST:
                        textTitle.setText("Placements By Client");
                        swipeRefreshLayout.setVisibility(View.GONE);
                        swipeRefreshLayout2.setVisibility(View.VISIBLE);
                        setListBy(result);
                        break;
                    case PLACEMENT_BYTYPE_LIST:
                        textTitle.setText("Placements By Type");
                        swipeRefreshLayout.setVisibility(View.GONE);
                        swipeRefreshLayout2.setVisibility(View.VISIBLE);
                        setListBy(result);
                        break;
                    case PLACEMENT_BYRECRUITERLIST:
                        textTitle.setText("Placements By Recruiter");
                        swipeRefreshLayout.setVisibility(View.GONE);
                        swipeRefreshLayout2.setVisibility(View.VISIBLE);
                        setListBy(result);
                        break;
                    case PLACEMENT_BYACCOUNTMNGR_LIST:
                        textTitle.setText("Placements By Account Manager");
                        swipeRefreshLayout.setVisibility(View.GONE);
                        swipeRefreshLayout2.setVisibility(View.VISIBLE);
                        setListBy(result);
                        break;
                    case PLACEMENT_BYTEAM_LIST:
                        textTitle.setText("Placements By Team");
                        swipeRefreshLayout.setVisibility(View.GONE);
                        swipeRefreshLayout2.setVisibility(View.VISIBLE);
                        setListBy(result);
                        break;

                    // The menu response changes neither title nor visible layout.
                    case LEFT_MENU_LIST:

                        setSideMenu(result);
                        break;

                }
                // Reached only when handling succeeds; the first layout was already stopped above,
                // and this also stops the grouped list's indicator.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout2.setRefreshing(false);
            } catch (Exception e) {
                appDict.showAlert(PlacementsActivity.this, "Talent Hire", "Error while fetching data!");

                e.printStackTrace();
            }

        }


    }

    /**
     * Inner holder bound to the right drawer's view; it reads and writes the activity's stored
     * filter values and starts with descending selected.
     */
    public class NavigationViewHolder {

        @BindView(R.id.spinner_sortBy)
        Spinner sortBySpinner;
        @BindView(R.id.btn_ascending)
        ImageView btnAscending;
        @BindView(R.id.btn_descending)
        ImageView btnDescending;

        @BindView(R.id.edit_applicant_name)
        EditText applicantName;
        @BindView(R.id.edit_placement_code)
        EditText placementCode;
        @BindView(R.id.edit_job_code)
        EditText jobCode;
        @BindView(R.id.edit_job_title)
        EditText jobTitle;
        @BindView(R.id.edit_client)
        EditText client;

        public NavigationViewHolder(View view) {
            ButterKnife.bind(this, view);
            btnDescending.setSelected(true);
        }

        /**
         * Cancel closes the drawer and, while no filter has been applied, clears the widgets.
         * Apply copies the widgets into the stored values and reloads page 1.
         */
        @OnClick({R.id.form_btn_cancel, R.id.btn_apply_filter})
        public void viewClicked(View view) {
            switch (view.getId()) {
                case R.id.form_btn_cancel:
                    if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    }
                    if (!filterApplied) {
                        resetFilter();
                    }
                    break;
                case R.id.btn_apply_filter:
                    if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    }
                    // After a reset, the stored values are cleared before the new ones are read, so
                    // later pages and refreshes send the filter just applied.
                    if (hasReset) {
                        clearFilterValues();
                    }
                    sortPositionSelected = sortBySpinner.getSelectedItemPosition();
                    // Applicant name and placement code are sent as typed; job code, title and
                    // client are trimmed, so " 12 " goes out as "12".
                    applicantNameString = applicantName.getText().toString();
                    placementCodeString=placementCode.getText().toString();
                    jobCodeString=jobCode.getText().toString().trim();
                    jobTitleString=jobTitle.getText().toString().trim();
                    clientString=client.getText().toString().trim();


                    // Ascending is chosen whenever descending is not selected, including when
                    // neither button is.
                    if (btnDescending.isSelected()) {
                        sortDir = "desc";
                    } else {
                        sortDir = "asc";
                    }

                    filterApplied = true;
                    pageNumber = 1;
                    showProgress = true;
                    // The flat list is rebuilt from the response, because refreshList is set true
                    // below.
                    if (appList != null) {
                        appList.clear();
                    }
                    refreshList = true;
                    fetchPlacementList();
                    break;
            }
        }

        /**
         * The ascending and descending buttons are mutually exclusive. Refresh clears the widgets
         * and marks hasReset but fetches nothing; stored values stay until the next apply.
         */
        @OnClick({R.id.btn_refresh_filter, R.id.btn_ascending, R.id.btn_descending})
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
     * Touches only the drawer widgets, never the stored values, so a later drawer open restores
     * the last applied filter.
     */
    private void resetFilter() {
        navigationViewHolder.sortBySpinner.setSelection(0);
        navigationViewHolder.placementCode.getText().clear();
        navigationViewHolder.applicantName.getText().clear();
        navigationViewHolder.jobCode.setText("");
        navigationViewHolder.jobTitle.setText("");
        navigationViewHolder.client.setText("");
        navigationViewHolder.btnAscending.setSelected(false);
        navigationViewHolder.btnDescending.setSelected(true);
    }

    /**
     * Unlike the initial empty value, sortDir is set back to desc here.
     */
    private void clearFilterValues() {
        sortPositionSelected = 0;
        jobCodeString = "";
        jobTitleString = "";
        placementCodeString = "";
        applicantNameString = "";
        clientString = "";
        sortDir = "desc";
        hasReset = false;
    }


    /**
     * Each call builds a new pinned-header adapter from alldatabean and positionList and inflates
     * new header and preview views. The adapter also serves as the list's scroll listener.
     */
    public void setHeaderlistAdapter() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View header = inflater.inflate(R.layout.index_section_row_view, mListView, false);
        mListView.setPinnedHeaderView(header);

        adapter = new PinnedHeaderPlacementsAdapter(this, alldatabean, positionList);


        mListView.setType(true);


        mListView.setAdapter(adapter);

        View preview = inflater.inflate(R.layout.index_alphabet_preview_view, mListView, false);

        mListView.setPreviewView(preview);

        mListView.setOnScrollListener(adapter);

    }

    /**
     * positionList holds the index of each header bean within alldatabean;
     * ListFilter.publishResults swaps in the filtered versions of both.
     */
    List<Integer> positionList = new ArrayList<Integer>();
    List<PlacementBean> alldatabean = new ArrayList<>();


    /**
     * Filters only while the grouped list is visible, using the pinned-header adapter's own
     * filter.
     */
    TextWatcher listSearchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (swipeRefreshLayout2.getVisibility() == View.VISIBLE)
                adapter.getFilter().filter(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public class ListFilter extends Filter {
        // Keeps every header whose name matches, together with all items of its group.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is by lowercase substring on header names only. For each matched header,
            // its new position is the current filtered size, and every item up to the next header
            // (or to the end for the last header) is copied with that position. Example: with
            // [Alpha, a1, beta, b1, b2] and headers [0, 2], the query "be" yields [beta, b1, b2]
            // with list [0].
            FilterResults filterresults = new FilterResults();
            ArrayList<PlacementBean> filtered = new ArrayList<PlacementBean>();
            list = new ArrayList<Integer>();

            String filter = constraint.toString().toLowerCase();
            for (int i = 0; i < searchlist.size(); i++) {
                String fname = listbean.get(searchlist.get(i)).fullName;


                if (fname.toLowerCase().contains(filter.toString())) {

                    int pos = filtered.size();
                    // headerPos is written on the shared beans, so it changes the positions held
                    // in listbean too.
                    listbean.get(searchlist.get(i)).headerPos = pos;
                    list.add(pos);
                    filtered.add(listbean.get(searchlist.get(i)));
                    if (i < searchlist.size() - 1) {
                        for (int p = searchlist.get(i) + 1; p < searchlist.get(i + 1); p++) {
                            filtered.add(listbean.get(p));
                            listbean.get(p).headerPos = pos;

                        }
                    } else {
                        for (int p = searchlist.get(searchlist.size() - 1) + 1; p < listbean.size(); p++) {
                            filtered.add(listbean.get(p));
                            listbean.get(p).headerPos = pos;

                        }
                    }
                }

            }
            filterresults.count = filtered.size();
            filterresults.values = filtered;

            return filterresults;
        }

        /**
         * Replaces only alldatabean and positionList; listbean and searchlist still hold the full
         * data, so the next query searches every group again.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            alldatabean = (ArrayList<PlacementBean>) results.values;
            positionList = list;
            setHeaderlistAdapter();
        }
    }

    /**
     * Orders group keys ignoring case, so "alpha" and "Beta" sort as alpha, Beta.
     */
    public class SortClientsOnName implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
            return s1.compareToIgnoreCase(s2);
        }
    }
}
