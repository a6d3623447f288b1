/*
 * Lists e-boarding records from the server, one list per tab key, with the tabs in a side drawer,
 * a keyword search, pull-to-refresh and paged loading. Start-up first requests the tab names; that
 * reply builds the drawer menu, marks the first tab active and requests page 1 of it. Every data
 * request goes through loadEBoardingData. The fields pageNumber, refreshList, pullLoadMore,
 * showProgress and searchCalled, set by each caller just before the request, tell the reply in
 * EBoardingTask whether to replace or append rows in eBoardingListMore, the list the adapter
 * shows. Search, refresh and tab clicks restart at page 1; load-more asks for the next page with
 * the keyword last sent.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.EBoardingAdapter;
import com.garledor.app.talenthire.beans.EBoardingItem;
import com.garledor.app.talenthire.beans.EBoardingListBean;
import com.garledor.app.talenthire.beans.EBoardingTabs;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EBoardingActivity extends BaseActivity implements View.OnClickListener {

    TalentHireApplication talentHireApp;
    AppDict appDict;
    private ImageView btnSearch;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.txt_Title_app)
    TextView textTitle;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.searchButton)
    ImageView searchButton;
    @BindView(R.id.list_jobPosting)
    LoadMoreListView2 jobPostingListView;
    @BindView(R.id.searchLayout)
    FrameLayout searchLayout;
    @BindView(R.id.empty)
    View emptyView;

    EBoardingAdapter eBoardingAdapter;
    EBoardingListBean eBoardingResultList;
    /**
     * Holds only the rows of the most recent reply.
     */
    List<EBoardingListBean.EBoardingBean> eBoardingList = new ArrayList<>();

    /**
     * The accumulated rows shown on screen. It is cleared and refilled in place and handed to the
     * adapter once, after which only notifyDataSetChanged is called.
     */
    List<EBoardingListBean.EBoardingBean> eBoardingListMore = new ArrayList<>();

    private Toolbar mToolbar;

    @BindView(R.id.second_drawerLayout)
    DrawerLayout mDrawerLayout;

    ActionBarDrawerToggle actionBarDrawerToggle;
    @BindView(R.id.searchText)
    EditText searchText;
    @BindView(R.id.sideMenuLayout)
    LinearLayout sideMenuLayout;


    /**
     * The 1-based page sent as page_number; only loadMoreData increments it.
     */
    int pageNumber = 1;
    /**
     * refreshList makes a reply replace the shown rows. pullLoadMore makes it append them, and
     * also keeps the current rows when the page comes back empty.
     */
    boolean refreshList = true, pullLoadMore = false;
    boolean showProgress = true;
    /**
     * When set, an empty reply raises a "no data" alert; the flag is cleared once the alert is
     * shown.
     */
    public boolean searchCalled = false;
    public int position;

    ImageView actionBarHomeBtn;

    /**
     * The tab key sent as type. It is set from the first tab in setMenuList and from each tab
     * click, and search, refresh and load-more reuse it.
     */
    String activeViewKey;

    View mActiveView;


    /**
     * Closes the right drawer if it is open, then toggles the left one, so at most the left drawer
     * is left open.
     */
    public void leftMenuClicked() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }

        if (mDrawerLayout.isDrawerOpen(Gravity.START))
            mDrawerLayout.closeDrawer(Gravity.START);
        else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eboarding);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout; searchLayout, searchText, btnFilter and mDrawerLayout are set only through this
        // binding.
        ButterKnife.bind(this);

        talentHireApp = (TalentHireApplication) getApplication();

        appDict = new AppDict(this);
        setToolbar();
        initiateScreen();
    }

    /**
     * Sends the user and company ids. The "TabNames" title makes the reply build the tab menu and
     * then load the first tab. If creating or starting the task fails, the error is only logged
     * and the screen stays without tabs.
     */
    public void loadApplicantTitles() {
        String url = appDict.E_BOARDING_TABS;
        HashMap<String, String> postData = new HashMap<String, String>();
        postData.put("userid", talentHireApp.getUserId_2());
        postData.put("company_id", talentHireApp.getCompanyId());

        try {
            EBoardingTask fetchTask = new EBoardingTask(this, url, postData, null);
            fetchTask.setTitle("TabNames");
            fetchTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also runs from onNewIntent, so listeners are registered again and the tabs are reloaded; the
     * tab reply then resets paging to page 1.
     */
    public void initiateScreen() {

        textTitle = (TextView) findViewById(R.id.txt_Title_app);

        btnSearch = (ImageView) findViewById(R.id.btn_search);
        searchButton = (ImageView) findViewById(R.id.searchButton);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light,
                R.color.hyperlink_color);

        jobPostingListView = (LoadMoreListView2) findViewById(R.id.list_jobPosting);
        emptyView = findViewById(R.id.empty);
        // No empty view is attached until the first data reply creates the adapter, so the empty
        // message does not flash before any data arrives.
        jobPostingListView.setEmptyView(null);
        sideMenuLayout = (LinearLayout) findViewById(R.id.sideMenuLayout);


        btnSearch.setVisibility(View.VISIBLE);
        btnFilter.setVisibility(View.GONE);

        searchButton.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        jobPostingListView.setEmptyView(null);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                refreshData();
            }
        });

        jobPostingListView.setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {
            @Override
            public void loadMoreData() {
                EBoardingActivity.this.loadMoreData();
            }
        });

        loadApplicantTitles();


        // The listener returns false, so the enter key is still passed on to the text field after
        // the search starts. Only the key-down starts it, so one press searches once.
        searchText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The enter key starts the search
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    performSearch();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_search:
                // Toggles the search bar; opening it clears any earlier text.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchLayout.setVisibility(View.GONE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                    searchText.setText("");
                    searchText.setHint("Search Here...");
                }
                break;

            case R.id.searchButton:
                performSearch();
                break;
        }
    }


    private void performSearch() {
        searchCalled = true;
        // Read before the field is cleared at the end of this method.
        String searchText1 = searchText.getText().toString();
        showProgress = true;
        pullLoadMore = false;
        refreshList = true;
        // A search starts again at page 1, and its results replace the current list.
        pageNumber = 1;
        loadEBoardingData(activeViewKey, searchText1);
        searchLayout.setVisibility(View.GONE);
        searchText.setText("");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initiateScreen();
    }

    /**
     * Rebuilds the drawer from the tab list. The first tab becomes active and sets the title, but
     * this method does not load it; the caller does. With a null or empty list, the drawer is left
     * empty and activeViewKey keeps its old value.
     */
    public void setMenuList(List<EBoardingItem> menuItems) {
        sideMenuLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (menuItems != null && menuItems.size() > 0) {
            for (int menuItem = 0; menuItem < menuItems.size(); menuItem++) {
                final EBoardingItem item = menuItems.get(menuItem);

                // Inflated without a parent, so the layout params the row would take from its
                // parent are set by hand below.
                View tabMenuView = inflater.inflate(R.layout.job_menu_item, null);
                tabMenuView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                sideMenuLayout.addView(tabMenuView);

                TextView itemMenu = (TextView) tabMenuView.findViewById(R.id.itemMenu);
                itemMenu.setText(item.getName());
                if (menuItem == 0) {
                    mActiveView = itemMenu;
                    activeViewKey = item.getKey();
                    itemMenu.setSelected(true);
                    textTitle.setText(item.getName());
                }
                itemMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDrawerLayout.closeDrawers();
                        pageNumber = 1;
                        pullLoadMore = false;
                        refreshList = true;
                        showProgress = true;
                        // Cleared so that an empty tab shows the empty view instead of the search
                        // alert.
                        searchCalled = false;

                        activeViewKey = item.getKey();
                        setActiveSelectedView(v);
                        textTitle.setText(item.getName());

                        // A tab click always loads with an empty keyword, which drops any earlier
                        // search.
                        loadEBoardingData("" + item.getKey(), "");
                    }
                });
            }
        }
    }

    /**
     * Moves the selected state from the previous tab to the tapped one, for example from the first
     * row to the third. Nothing changes while mActiveView is still null, that is, before
     * setMenuList has marked a first tab.
     */
    public void setActiveSelectedView(View activeView) {
        if (mActiveView != null) {
            mActiveView.setSelected(false);
            activeView.setSelected(true);
            mActiveView = activeView;
        }
    }


    /** The keyword of the list shown, so that its next page is of the same search. */
    private String shownKeyword = "";

    public void loadEBoardingData(String keyName, String searchKeyword) {
        // Saved so that a later loadMoreData asks for the next page of this same search.
        shownKeyword = searchKeyword;
        String url = appDict.E_BOARDING;
        HashMap<String, String> postData = new HashMap<String, String>();
        postData.put("userid", talentHireApp.getUserId_2());
        postData.put("company_id", talentHireApp.getCompanyId());
        postData.put("type", keyName);

        // The page number is sent as a decimal string, like every other field of the form.
        postData.put("page_number", "" + pageNumber);
        postData.put("keyword", searchKeyword);

        try {
            EBoardingTask fetchTask = new EBoardingTask(this, url, postData, null);
            // showProgress is false for pull-to-refresh and load-more, where the list already
            // shows its own spinner.
            fetchTask.setProgressBarVisibility(this.showProgress);
            fetchTask.setTitle("EBoardingData");
            fetchTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A pull-to-refresh reloads page 1 of the active tab without the search keyword and without
     * the alert for empty results.
     */
    public void refreshData() {
        searchCalled = false;

        refreshList = true;
        pullLoadMore = false;
        pageNumber = 1;
        showProgress = false;
        loadEBoardingData(activeViewKey, "");
    }

    public void loadMoreData() {

        // has_next_page comes from the last data reply. For example, with page 2 shown and
        // has_next_page 1, page 3 is requested with the same keyword; otherwise the list's loading
        // footer is simply stopped.
        if (eBoardingResultList.getHas_next_page() == 1) {
            refreshList = false;
            pullLoadMore = true;
            showProgress = false;
            pageNumber++;
            loadEBoardingData(activeViewKey, shownKeyword);
        } else
            jobPostingListView.loadMoreComplete();
    }

    /**
     * Runs one request and, in onPostExecute, handles its reply according to the title set before
     * execute, either "TabNames" or "EBoardingData".
     */
    class EBoardingTask extends TalentHireTaskNew {
        String swipeType;

        public EBoardingTask(Context context, String url, HashMap<String, String> postData, ArrayList<FileDetailsBean> fileArrayList) {
            super(context, url, postData, fileArrayList);
        }

        public void setTitle(String title) {
            this.swipeType = title;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Gson gson = new Gson();
            // Both spinners are stopped on every reply, including one that fails to parse below.
            swipeRefreshLayout.setRefreshing(false);
            jobPostingListView.loadMoreComplete();

            if (this.swipeType.equals("TabNames")) {
                try {

                    // Parsing into a JSONObject first makes a non-JSON reply throw here; the catch
                    // below logs it.
                    JSONObject json = new JSONObject(result);
                    EBoardingTabs eBoardingTabs = gson.fromJson(json.toString(), EBoardingTabs.class);
                    // Only a status of "1" is handled; any other status leaves the drawer and the
                    // list unchanged.
                    if (eBoardingTabs.getStatus().equals("1")) {

                        setMenuList(eBoardingTabs.getTabs());
                        pageNumber = 1;
                        pullLoadMore = false;
                        refreshList = true;
                        loadEBoardingData("" + eBoardingTabs.getTabs().get(0).getKey(), "");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (this.swipeType.equals("EBoardingData")) {

                try {

                    JSONObject json = new JSONObject(result);
                    // Kept in the field because loadMoreData reads its has_next_page.
                    eBoardingResultList = gson.fromJson(json.toString(), EBoardingListBean.class);

                    eBoardingList = eBoardingResultList.getEBoarding();

                    if (searchCalled == true && (eBoardingList == null || eBoardingList.size() == 0)) {
                        searchCalled = false;
                        appDict.showAlert(EBoardingActivity.this, "Talent Hire", "No data found for this keyword");
                    }


                    // For example, a refresh that returns 10 rows leaves 10 shown, and a load-more
                    // of 5 more makes 15. An empty load-more keeps the 15 and the list stays
                    // visible, while an empty refresh, search or tab load clears the list and
                    // shows the empty view.
                    if (eBoardingList != null && eBoardingList.size() != 0) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);

                        if (refreshList) {
                            eBoardingListMore.clear();
                            eBoardingListMore.addAll(eBoardingList);
                            // Restored so that the next request shows the progress bar again
                            // unless its caller turns it off.
                            showProgress = true;
                        } else
                            eBoardingListMore.addAll(eBoardingList);
                    } else if (!pullLoadMore) {
                        eBoardingListMore.clear();
                        swipeRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // On load-more, the adapter was already created by an earlier first-page
                    // reply, so it only needs notifying.
                    if (pullLoadMore)
                        eBoardingAdapter.notifyDataSetChanged();
                    else {
                        // The adapter is created on the first page reply, and the empty view is
                        // attached at the same time.
                        if (eBoardingAdapter == null) {
                            eBoardingAdapter = new EBoardingAdapter(EBoardingActivity.this, eBoardingListMore);
                            jobPostingListView.setAdapter(eBoardingAdapter);
                            jobPostingListView.setEmptyView(emptyView);
                        } else
                            eBoardingAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // JSON, Gson and null field errors are all caught and logged here.
                    e.printStackTrace();
                    // After a failed reply, the next request shows the progress bar again.
                    showProgress = true;
                }
            }
        }
    }
}
