/*
 * Shows a paged vendor list with a right-side drawer for sorting and filtering, and fetches the
 * rows from the server. Every fetch goes through getVendors, which builds the request from the
 * stored filter fields and pageNumber and runs a Task tagged "vendorsData". Task.onPostExecute
 * parses the reply, replaces or appends rows in vendorList and the recycler adapter, and sets
 * hasMoreData. Scrolling near the end asks for the next page. onResume, pull to refresh, apply and
 * a returned activity all reset paging to page 1 first. The drawer widgets hold edits only; the
 * apply button copies them into the stored fields, which onDrawerOpened writes back into the
 * widgets.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import butterknife.OnClick;
import butterknife.OnTouch;

import com.garledor.app.talenthire.adapters.VendorsRecyclerAdapter;
import com.garledor.app.talenthire.beans.Client;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.SortOptions;
import com.garledor.app.talenthire.beans.Vendor;
import com.garledor.app.talenthire.beans.VendorsResponse;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.EndlessRecyclerViewScrollListener;
import com.garledor.app.talenthire.utils.KeyboardUtil;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.garledor.app.talenthire.widget.PinnedHeaderAdapter;
import com.garledor.app.talenthire.widget.PinnedHeaderListView;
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
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class VendorListActivity extends BaseActivity implements View.OnClickListener {

    static {
        // This runs once, when the class loads, which is before any instance inflates a layout
        // that uses vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    ProgressBar mLoadingView;
    SwipeRefreshLayout swipeRefreshLayout;
    PinnedHeaderListView mListView;
    TextView mEmptyView, screenTitleTV;
    ImageView actionBarHomeBtn, filterBtn;
    FrameLayout searchLayout;

    RecyclerView mRecyclerView;

    DrawerLayout mDrawerLayout;
    NavigationView navigationViewRight;

    View addBtn, addContactBtn;
    AppDict appDict;

    /**
     * Holds the rows received since the last reset. After each vendorsData reply, its size decides
     * whether the empty view or the list is shown.
     */
    ArrayList<Vendor> vendorList = new ArrayList<>();
    VendorsResponse vendorsDetail;
    PinnedHeaderAdapter mAdaptor;

    TalentHireApplication talentHireApp;
    /**
     * Set to 1 in onResume, and never changed back in the code shown. From then on every
     * vendorsData response other than a load-more page clears vendorList and the adapter before
     * it appends.
     */
    int xy=0;
    boolean showProgress=true;
    private static final int ADD_VENDOR_REQUEST=101;
    private VendorsRecyclerAdapter recyclerAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;

    private NavigationViewHolder navigationViewHolder;

    private static final String PARAM_PAGE_NUMBER = "page_number";
    private static final String PARAM_SEARCH_NAME = "search_name";
    private static final String SORT_BY = "sort_by";
    private static final String SORT_DIR = "sort_dir";
    private static final String CREATED_BY = "created_by";
    private static final String CREATED = "created";
    private static final String OWNERSHIP = "ownership";
    private static final String VENDOR_NAME = "vendor_name";
    private static final String CONTACT_NUMBER = "contact_number";
    private static final String TIMESTAMP = "timestamp";

    /**
     * Starts at 1, goes back to 1 in resetPaginatedValues, and goes up by one for each load-more
     * request.
     */
    private Integer pageNumber = 1;
    /**
     * Set from getHasNextPage() == 1 on every vendorsData reply. onLoadMore fetches nothing while
     * it is false.
     */
    private boolean hasMoreData = false;
    /**
     * Set true in onLoadMore and set false again by a reply that leaves vendorList non-empty.
     * While it is true, a second load-more is blocked, and onPostExecute appends the rows and
     * removes the footer row.
     */
    private boolean isLoadingMoreData = false;
    /**
     * Set by resetPaginatedValues. The next reply that leaves vendorList non-empty empties the
     * adapter before adding its rows, then clears this flag.
     */
    private boolean isDataRefreshed = false;
    private List<ReasonBean> ownershipTokens = new ArrayList<>();
    private List<ReasonBean> createdByTokens = new ArrayList<>();
    /**
     * Set true by apply and never set false in this class. Once it is true, closing or cancelling
     * the drawer no longer resets the widgets.
     */
    private boolean filterApplied = false;
    /**
     * Set by the refresh button. The next apply first runs clearFilterValues, which also sets it
     * back to false.
     */
    private boolean hasReset = false;
    /**
     * The applied filter starts here and runs to sortDir. These values go with every request and
     * are written back into the drawer when it opens. The token strings are ids joined by commas.
     */
    private String ownershipTokensString = "";
    private int sortPositionSelected = 0;
    private String selectedDateString = "";
    private String createdByTokensString = "";
    private String vendorNameString = "";
    private String contactNumberString = "";
    /**
     * Either "asc" or "desc". It changes only on apply or in clearFilterValues.
     */
    private String sortDir = "asc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendors_list);

        ButterKnife.bind(this);
        talentHireApp=(TalentHireApplication)getApplication();
        appDict=new AppDict(this);

        setToolbar();
        // Order matters. initLayoutManager creates scrollListener, which resetPaginatedValues
        // needs. setNavigationView creates navigationViewHolder, whose spinner getVendors reads.
        // setupViews finds swipeRefreshLayout, which is used just below.
        initLayoutManager();
        setNavigationView();
        setupViews();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                new PullToRefreshDataTask().execute();
            }
        });
        // loadActiveUsers fills the two completion views' suggestion lists; getVendors asks for
        // page pageNumber.
        loadActiveUsers();
        getVendors();
    }

    private void initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerAdapter = new VendorsRecyclerAdapter(this, talentHireApp);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The listener gets its layout manager so it can compare scroll position with the item
        // count and call onLoadMore near the end.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // This only fetches when the last reply reported another page and no page is in
                // flight. Example: page 1 replies with hasNextPage 1, and scrolling to the end
                // sends page_number 2 without the full-screen progress bar. When that page arrives
                // with rows, it is appended and the footer row is removed.
                if (hasMoreData && !isLoadingMoreData) {
                    showProgress = false;
                    isLoadingMoreData = true;
                    Tasks.call(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // This adds the footer row that onPostExecute removes when
                            // isLoadingMoreData is still true.
                            recyclerAdapter.addLastItem();
                            return null;
                        }
                    });
                    pageNumber += 1;
                    getVendors();
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    private void setNavigationView(){
        NavigationView navigationViewRight = (NavigationView) mDrawerLayout.findViewById(R.id.navigation_view_right);
        navigationViewHolder = new NavigationViewHolder(navigationViewRight);
        // The sort choices come from AppDict.sortOptionsVendors. The chosen index is stored in
        // sortPositionSelected on apply.
        ArrayAdapter<SortOptions> itemsAdapter =
                new ArrayAdapter<SortOptions>(this, R.layout.spinner_text_item,AppDict.sortOptionsVendors);
        navigationViewHolder.sortBySpinner.setAdapter(itemsAdapter);
        ViewTreeObserver vto = navigationViewHolder.sortBySpinner.getViewTreeObserver();
        // This listener is never removed, so it runs on every layout pass and keeps the offset
        // equal to the spinner's current height.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Open the drop-down below the spinner (API level 16+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
                // Opening the drawer writes the stored filter back into the widgets, including
                // both token lists. The views are set to refuse duplicate tokens.
                navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
                navigationViewHolder.contactNumber.setText(contactNumberString);
                navigationViewHolder.vendorName.setText(vendorNameString);
                navigationViewHolder.createdOn.setText(selectedDateString);
                navigationViewHolder.btnAscending.setSelected(sortDir.equals("asc"));
                navigationViewHolder.btnDescending.setSelected(sortDir.equals("desc"));
                for (ReasonBean token : ownershipTokens) {
                    navigationViewHolder.ownershipCompletionView.addObject(token);
                }
                for (ReasonBean token : createdByTokens) {
                    navigationViewHolder.createdbyCompletionView.addObject(token);
                }
            }


            @Override
            public void onDrawerClosed(View drawerView) {
                // If no filter has been applied, edits made in the drawer are thrown away by
                // resetting the widgets. The keyboard is hidden on every close.
                if (!filterApplied) {
                    resetFilter();
                }
                KeyboardUtil.hideKeyboard(VendorListActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Toggles the drawer on the end side, which is where navigation_view_right sits.
     */
    public void filterClicked(){
        if (mDrawerLayout.isDrawerOpen(Gravity.END))
            mDrawerLayout.closeDrawer(Gravity.END);
        else
            mDrawerLayout.openDrawer(Gravity.END);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This refetches from page 1 when any started activity returns RESULT_OK. It also
        // refetches for ADD_VENDOR_REQUEST whatever the result, so a cancelled add still reloads.
        if(resultCode==RESULT_OK || requestCode==ADD_VENDOR_REQUEST){
            resetPaginatedValues();
            getVendors();
        }
    }

    /**
     * Requests the company's active users. The "activeUsers" branch of Task turns the reply into
     * suggestions for both completion views.
     */
    private void loadActiveUsers() {
        HashMap<String,String> params = new HashMap<>();
        params.put("user_id", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());

        Task task = new Task(VendorListActivity.this, appDict.GET_ACTIVE_USERS, params,null);
        task.setProgressBarVisibility(true);
        task.setType("activeUsers");
        task.execute();
    }

    /**
     * The sort id is read from the spinner's current item, not from sortPositionSelected, so it
     * reflects the widget at call time. The date goes through AppDict.formatFilterDate. The filter
     * strings are sent as they are, empty or not. Example: after applying descending order on page
     * 2, the request carries page_number "2" and sort_dir "desc".
     */
    public void getVendors(){

        String url= appDict.GET_VENDORS_NEW;
        HashMap<String,String> params = new HashMap<>();

        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id",talentHireApp.getCompanyId());
        params.put(PARAM_PAGE_NUMBER, String.valueOf(pageNumber));
        params.put(PARAM_SEARCH_NAME, "");
        params.put(SORT_BY, ((SortOptions) navigationViewHolder.sortBySpinner.getSelectedItem()).getId());
        params.put(CREATED_BY, createdByTokensString);
        params.put(CREATED, AppDict.formatFilterDate(selectedDateString));
        params.put(SORT_DIR, sortDir);
        params.put(OWNERSHIP, ownershipTokensString);
        params.put(VENDOR_NAME, vendorNameString);
        params.put(CONTACT_NUMBER, contactNumberString);

        try {
            Task task=new Task(VendorListActivity.this, url, params,null);
            // showProgress is false after load-more or pull to refresh, and only apply sets it
            // back to true. A reset from onResume keeps whatever value was last set.
            task.setProgressBarVisibility(showProgress);
            task.setType("vendorsData");
            task.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Every resume refetches from the first page and replaces the list.
        xy=1;
        // resetPaginatedValues sets isDataRefreshed, so the reply replaces the adapter's rows
        // instead of adding to them.
        resetPaginatedValues();
        getVendors();
        super.onResume();
    }

    /**
     * Each Task must get a type from setType before execute, because onPostExecute calls equals on
     * requestType to choose the reply handler.
     */
    class Task extends TalentHireTaskNew {

        private String requestType;

        public Task(Context context, String url, HashMap<String, String> hashMap, ArrayList<FileDetailsBean> listBeen) {
            super(context, url, hashMap, listBeen);
        }

        public void setType(String type){
            requestType=type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(requestType.equals("vendorsData")){
                // Any vendorsData reply stops the pull-to-refresh spinner, whether or not it
                // parses.
                swipeRefreshLayout.setRefreshing(false);

                try {
                    // With xy == 1 the adapter is emptied for a first page; a load-more page is
                    // added after the earlier rows.
                    if(xy==1 && !isLoadingMoreData) {
                        vendorList.clear();
                        recyclerAdapter.removeData();
                    }

                    JSONObject object=new JSONObject(response);
                    Gson gson = new Gson();
                    vendorsDetail = gson.fromJson(object.toString(), VendorsResponse.class);

                    // "1" shows both add buttons. Any other value leaves them as setupViews set
                    // them.
                    if(vendorsDetail.getAddVendorAccess().equals("1")) {
                        addBtn.setVisibility(View.VISIBLE);
                        addContactBtn.setVisibility(View.VISIBLE);
                    }

                    // Example: a first page with 10 vendors after a reset clears vendorList, adds
                    // 10, and sees isDataRefreshed, so it empties the adapter and adds the 10. A
                    // next page with 10 more skips the clearing, so vendorList grows to 20, the
                    // footer is removed, and the 10 are appended.
                    vendorList.addAll(vendorsDetail.getVendors());
                    hasMoreData = vendorsDetail.getHasNextPage()==1;
                    if(!isCancelled()){
                        // If vendorList is still empty after this reply, the empty view replaces
                        // the list. isLoadingMoreData and isDataRefreshed then stay as they were.
                        if (vendorList.size() <= 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            if (isLoadingMoreData) {
                                recyclerAdapter.removeLastItem();
                                isLoadingMoreData = false;
                            }
                            if (vendorsDetail.getVendors().size() >= 0) {
                                if (isDataRefreshed) {
                                    isDataRefreshed = false;
                                    recyclerAdapter.removeData();
                                }
                                recyclerAdapter.addData(vendorsDetail.getVendors());
                            }
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    appDict.showAlert(VendorListActivity.this,"Talent Hire","Error while fetching data!");
                }
            }else if(requestType.equals("activeUsers")){

                try {
                    JSONObject object = new JSONObject(response);
                    // With status 1, each user becomes a ReasonBean made from id and display_name.
                    // Any other status, or a parse failure, shows an alert instead.
                    if (object.getInt("status") == 1) {
                        JSONArray array = object.getJSONArray("users");
                        ArrayList<ReasonBean> itemsList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            ReasonBean reasonBean = new ReasonBean();
                            reasonBean.setId(array.getJSONObject(i).getString("id"));
                            reasonBean.setValue(array.getJSONObject(i).getString("display_name"));
                            itemsList.add(reasonBean);
                        }
                        setOwnersipAndCreatedByData(itemsList);
                    } else {
                        appDict.showAlert(VendorListActivity.this, "Talent Hire", "Error while getting job statuses");
                    }
                }catch (Exception e){
                    appDict.showAlert(VendorListActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.addBtn:
                // The ADD_VENDOR_REQUEST code makes onActivityResult reload the list whatever
                // result comes back.
                startActivityForResult(new Intent(this, AddVendorActivity.class),ADD_VENDOR_REQUEST);
                break;

            case R.id.addContactBtn:
                Intent contactsIntent=new Intent(VendorListActivity.this,AddVendorContactFormActivity.class);
                // This passes the last parsed vendors response, which holds only the page most
                // recently received.
                contactsIntent.putExtra("vendor_list", vendorsDetail);
                contactsIntent.putExtra("from","0");
                startActivity(contactsIntent);
                break;
        }
    }

    private void setupViews(){

        mLoadingView = (ProgressBar) findViewById(R.id.loading_view);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light, R.color.hyperlink_color);
        mListView = (PinnedHeaderListView) findViewById(R.id.list_view);
        mEmptyView = (TextView) findViewById(R.id.empty_view);
        screenTitleTV = (TextView) findViewById(R.id.txt_Title_app);
        addBtn = findViewById(R.id.addBtn);
        addContactBtn = findViewById(R.id.addContactBtn);
        addBtn.setOnClickListener(this);
        addContactBtn.setOnClickListener(this);
        screenTitleTV.setText("Vendors");
        // Any add-access value other than "0" shows both buttons. A later vendorsData reply can
        // also show them.
        if(!talentHireApp.getLoginData().getVendorAccess().getAddAccess().equals("0")){
            addBtn.setVisibility(View.VISIBLE);
            addContactBtn.setVisibility(View.VISIBLE);
        }else {
            addBtn.setVisibility(View.GONE);
            addContactBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Matches vendor names against the constraint with a case-insensitive contains in the default
     * locale, using only vendorsDetail's last page. For example, "ac" matches "Acme".
     * publishResults uses the results only to toggle the index bar.
     */
    public class ListFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase(Locale.getDefault());
            FilterResults results = new FilterResults();

            if (constraint == null || constraint.toString().length() <= 0) {

                synchronized (this) {
                    results.count = vendorsDetail.getVendors().size();
                    results.values = vendorsDetail.getVendors();
                }
            } else {

                ArrayList<Vendor> orgVehicleItemList=new ArrayList<>();

                synchronized (this) {

                    for (Vendor vendor : vendorsDetail.getVendors()) {
                        String str_title = vendor.getVendorName();
                        if (str_title.toLowerCase(Locale.getDefault()).contains(filterString)) {
                            orgVehicleItemList.add(vendor);
                        }
                    }
                    // count is taken from the same list that values holds, the matches.
                    results.count = orgVehicleItemList.size();
                    results.values = orgVehicleItemList;
                }
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            ArrayList<Vendor> filterList = (ArrayList<Vendor>) results.values;
            setIndexBarViewVisibility(constraint.toString());

        }
    }

    /**
     * The index bar is hidden while the search text is non-empty and shown when it is empty or
     * null.
     */
    private void setIndexBarViewVisibility(String string) {
        if (string != null && string.length() > 0) {
            mListView.setIndexBarVisibility(false);
        } else {
            mListView.setIndexBarVisibility(true);
        }
    }

    public class SortClientsOnName implements Comparator<Client> {

        @Override
        public int compare(Client p1, Client p2) {
            // Orders clients by name, ignoring case, so "alpha" comes before "Beta".
            return p1.getName().compareToIgnoreCase(p2.getName());
        }

    }

    /**
     * Needs scrollListener from initLayoutManager, and resetting its state lets load-more trigger
     * again from the top. Setting isDataRefreshed makes the next non-empty reply replace the
     * adapter's rows.
     */
    private void resetPaginatedValues() {
        pageNumber = 1;
        hasMoreData = false;
        isLoadingMoreData = false;
        isDataRefreshed = true;
        scrollListener.resetState();
        if (vendorList != null) {
            vendorList.clear();
        }
    }

    /**
     * Resets the widgets only and leaves the stored filter alone. getVendors reads the spinner
     * itself, though, so a fetch after this uses the first sort option even if
     * sortPositionSelected holds another.
     */
    private void resetFilter() {
        navigationViewHolder.sortBySpinner.setSelection(0);
        navigationViewHolder.ownershipCompletionView.clear();
        navigationViewHolder.createdbyCompletionView.clear();
        navigationViewHolder.contactNumber.getText().clear();
        navigationViewHolder.vendorName.getText().clear();
        navigationViewHolder.createdOn.setText("");
        navigationViewHolder.btnAscending.setSelected(true);
        navigationViewHolder.btnDescending.setSelected(false);
    }

    /**
     * Sets the stored filter back to its defaults and empties both token lists, so the next
     * getTokens starts them from nothing.
     */
    private void clearFilterValues() {
        ownershipTokensString = "";
        createdByTokensString = "";
        sortPositionSelected = 0;
        vendorNameString = "";
        contactNumberString = "";
        sortDir = "asc";
        hasReset = false;
        selectedDateString = "";
        createdByTokens.clear();
        ownershipTokens.clear();
    }

    private void setOwnersipAndCreatedByData(ArrayList<ReasonBean> itemsList) {
        // One adapter serves both completion views, so both suggest the same users.
        ArrayAdapter<ReasonBean> filterScoreAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, itemsList);
        navigationViewHolder.ownershipCompletionView.setAdapter(filterScoreAdapter);
        navigationViewHolder.createdbyCompletionView.setAdapter(filterScoreAdapter);
    }

    public class NavigationViewHolder {

        @BindView(R.id.spinner_sortBy)
        Spinner sortBySpinner;
        @BindView(R.id.btn_ascending)
        ImageView btnAscending;
        @BindView(R.id.btn_descending)
        ImageView btnDescending;
        @BindView(R.id.edit_ownership)
        ContactsCompletionView ownershipCompletionView;
        @BindView(R.id.edit_createdBy)
        ContactsCompletionView createdbyCompletionView;
        @BindView(R.id.created_on)
        TextView createdOn;
        @BindView(R.id.edit_contact_num)
        EditText contactNumber;
        @BindView(R.id.edit_vendor_name)
        EditText vendorName;

        /**
         * Holds the last date picked, so the picker reopens on it. Before any pick it holds the
         * current time in GMT.
         */
        Calendar startCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT"),Locale.getDefault());

        public NavigationViewHolder(View navigationView) {

            ButterKnife.bind(this, navigationView);
            // Ascending starts selected to match the default sortDir of "asc".
            btnAscending.setSelected(true);
            ownershipCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            createdbyCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            ownershipCompletionView.allowDuplicates(false);
            createdbyCompletionView.allowDuplicates(false);
            ownershipCompletionView.allowCollapse(false);
            createdbyCompletionView.allowCollapse(false);
            // Suggestions appear after one typed character. Each completion view refuses duplicate
            // tokens and never collapses its tokens.
            ownershipCompletionView.setThreshold(1);
            createdbyCompletionView.setThreshold(1);
        }


        @OnTouch({R.id.edit_ownership, R.id.edit_createdBy})
        public boolean onTouchView(View view, MotionEvent event) {
            // The parent is kept from stealing the touch while the finger is down on the field,
            // and is allowed to intercept again on ACTION_UP.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Disallow the touch request for parent scroll on touch of child view
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }

        @OnClick({R.id.created_on})
        public void creattedOnClicked() {
            startDateMethod();
        }

        @OnClick({R.id.btn_apply_filter, R.id.form_btn_cancel})
        public void viewClicked(View view) {
            switch (view.getId()) {
                // Cancel closes the drawer. It resets the widgets only when no filter has ever
                // been applied.
                case R.id.form_btn_cancel:
                    if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    }
                    if (!filterApplied) {
                        resetFilter();
                    }
                    break;

                // Apply copies the widgets into the stored filter, then resets paging to page 1
                // and fetches with the full progress bar.
                case R.id.btn_apply_filter:
                    if (mDrawerLayout.isDrawerOpen(Gravity.END))
                        mDrawerLayout.closeDrawer(Gravity.END);

                    // After a reset, the stored filter is cleared before the new values are read.
                    if (hasReset) {
                        clearFilterValues();
                    }
                    // Each token string is the tokens' ids joined by commas. The same tokens are
                    // added to the list that onDrawerOpened writes back into the view.
                    ownershipTokensString = getTokens(ownershipCompletionView, ownershipTokens);
                    createdByTokensString = getTokens(createdbyCompletionView, createdByTokens);
                    sortPositionSelected = sortBySpinner.getSelectedItemPosition();
                    contactNumberString = contactNumber.getText().toString();
                    vendorNameString = vendorName.getText().toString();
                    selectedDateString = createdOn.getText().toString().trim();
                    // The stored direction comes from whichever arrow is selected. If descending
                    // is not selected, it is "asc".
                    if (btnDescending.isSelected()){
                        sortDir = "desc";
                    }else {
                        sortDir = "asc";
                    }
                    filterApplied = true;
                    showProgress = true;
                    resetPaginatedValues();
                    getVendors();

                    break;
            }
        }

        /**
         * The picker opens on startCalender's date. onDateSet writes the choice as MM/dd/yyyy and
         * moves startCalender to it.
         */
        public void startDateMethod(){
            int mYear = startCalender.get(Calendar.YEAR);
            int mMonth = startCalender.get(Calendar.MONTH);
            int mDay = startCalender.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog=new DatePickerDialog(VendorListActivity.this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    DecimalFormat month=new DecimalFormat("00");
                    DecimalFormat day=new DecimalFormat("00");
                    // monthOfYear is zero-based, hence the +1. Example: monthOfYear 2 and
                    // dayOfMonth 5 give "03/05/" followed by the year.
                    String selectedDate=month.format((monthOfYear+1))+"/"+day.format(dayOfMonth)+"/"+year;
                    createdOn.setText(selectedDate);
                    startCalender.set(year, monthOfYear,dayOfMonth);
                }
            },mYear, mMonth, mDay);
            datePickerDialog.setTitle("Select date");
            datePickerDialog.show();
        }

        @OnClick({R.id.btn_ascending, R.id.btn_descending, R.id.btn_refresh_filter})
        public void viewSortDirClicked(View view) {
            // The arrow buttons only swap which one is selected, and sortDir changes on the next
            // apply. Refresh resets the widgets and sets hasReset, so the next apply clears the
            // stored filter first.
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

        /**
         * Example: tokens with ids 4 and 9 give "4,9". No tokens give an empty string.
         */
        private String getTokens(ContactsCompletionView completionView, List<ReasonBean> tokens) {
            ArrayList<String> ids = new ArrayList<>();
            completionView.clear();
            tokens.addAll(completionView.getObjects());
            for (ReasonBean token : completionView.getObjects()) {
                ids.add(token.getId());
            }
            return TextUtils.join(",", ids);
        }
    }

    /**
     * The background step does no work. onPostExecute runs on the main thread and resets paging to
     * page 1, then fetches without the full progress bar. The vendorsData reply stops the swipe
     * spinner.
     */
    private class PullToRefreshDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... param) {
            if(isCancelled()){
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            showProgress=false;
            resetPaginatedValues();
            getVendors();

            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            // If the task is cancelled, no fetch happens, so the spinner has to be stopped here.
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
