/*
 * Shows job requisitions in a tabbed ViewPager and drives a right-hand filter drawer whose inputs
 * go to the fragment of the selected tab. On create it binds views, builds the drawer holder and
 * sets up the pager and tabs. It also requests the active users, whose reply fills the suggestion
 * lists of both token fields. Applying the filter copies the widgets into the activity's string
 * fields and calls setFragmentDataOnFilterApply on the fragment at position. Later tab switches
 * reuse those stored values while filterApplied is set, and call setFragmentData otherwise.
 * Opening the drawer writes the stored values back into the widgets; closing it without an applied
 * filter clears them.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.JobRequisitionViewPagerAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.SortOptions;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.KeyboardUtil;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.tokenautocomplete.TokenCompleteTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobRequisitionActivity extends BaseActivity {

    /**
     * Static, so it holds the pager from the latest initiateScreen call.
     */
    public static ViewPager mPager;
    public static boolean searchCalled = false;
    JobRequisitionViewPagerAdapter mAdapter;
    AppDict appDict;
    private TalentHireApplication talentHireApp;
    private NavigationViewHolder navigationViewHolder;
    private RequisitionTask requisitionTask;
    public TabLayout tabStrip;
    NavigationView navigationViewRight;
    DrawerLayout mDrawerLayout;
    ImageView filterBtn;
    EditText searchText;

    /**
     * Set by apply and never cleared in this class; once true, every tab switch forwards the
     * stored filter values.
     */
    private boolean filterApplied = false;
    /**
     * Set by the refresh button; the next apply or tab switch then clears the stored values, and
     * clearFilterValues sets it back to false.
     */
    private boolean hasReset = false;

    private String recruiterManagerString = "";
    private String createdbyString = "";
    private String clientName = "", jobcodeString = "", jobTitleString = "", cityString = "";
    /**
     * Spinner index restored when the drawer opens; 0 is the value both reset paths return to.
     */
    private int sortPositionSelected = 0;
    private SortOptions sortSelected;
    private String selectedDateString = "";
    /**
     * Holds "asc" or "desc"; "desc" matches the descending button that the holder selects by
     * default.
     */
    private String sortDir = "desc";

    /**
     * Token snapshots taken when the ids are read, so the drawer can re-add the same tokens when
     * it opens again.
     */
    private List<ReasonBean> recruiterTokens = new ArrayList<>();
    private List<ReasonBean> createdByTokens = new ArrayList<>();
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Index of the selected tab; it picks the fragment in mAdapter.fragments and starts at 0.
     */
    public int position;

    public String getclientName() {
        return clientName;
    }

    public String getJobCode() {
        return jobcodeString;
    }

    public String getPositionalTitle() {
        return jobTitleString;
    }

    public String getCity() {
        return cityString;
    }

    public String getSelectedDate() {
        return selectedDateString;
    }

    public String getSortDir() {
        return sortDir;
    }

    /**
     * Reads the live token field rather than the stored recruiterManagerString, and as a side
     * effect replaces recruiterTokens with the field's current tokens.
     */
    public String getRecruiters() {
        return getRecruitersTokens();
    }

    public String getCreatedBy() {
        return getCreatedByTokens();
    }

    /**
     * Reads the spinner directly, so it reflects the current selection even if no filter was
     * applied.
     */
    public SortOptions getSortBy() {
        return (SortOptions) navigationViewHolder.sortBySpinner.getSelectedItem();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobrequisition);
        ButterKnife.bind(this);
        appDict = new AppDict(this);
        talentHireApp = (TalentHireApplication) getApplication();

        setToolbar();
        setNavigationView();
        initiateScreen();
        loadActiveUsers();
        // Locked closed only against the user's swipe gesture; filterClicked can still open the
        // drawer in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
    }

    private void loadActiveUsers() {
        HashMap<String, String> activeUsersRequestMap = new HashMap<>();
        activeUsersRequestMap.put("user_id", talentHireApp.getUserId_2());
        activeUsersRequestMap.put("company_id", talentHireApp.getCompanyId());
        // Sends the user and company ids; the reply is parsed in RequisitionTask.onPostExecute
        // because the type "activeUsers" is set before execute.
        requisitionTask = new RequisitionTask(this, appDict.GET_ACTIVE_USERS, activeUsersRequestMap, null);
        requisitionTask.setProgressBarVisibility(true);
        requisitionTask.setType("activeUsers");
        requisitionTask.execute();
    }

    private void setNavigationView() {
        NavigationView parent = (NavigationView) mDrawerLayout.findViewById(R.id.navigation_view_right);
        navigationViewHolder = new NavigationViewHolder(parent);

        ArrayAdapter<SortOptions> sortAdapter = new ArrayAdapter<SortOptions>(this, R.layout.spinner_text_item, AppDict.sortOptionses);
        navigationViewHolder.sortBySpinner.setAdapter(sortAdapter);
        // After each layout pass the drop-down is shifted down by the spinner's own height, so it
        // opens below the spinner instead of over it. That setter needs API 16, hence the version
        // check.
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

            @Override
            public void onDrawerOpened(View drawerView) {
                // Every time the drawer opens, the last applied values are written back, so edits
                // that were never applied are replaced by the applied state.
                navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
                navigationViewHolder.jobCode.setText(jobcodeString);
                navigationViewHolder.jobTitle.setText(jobTitleString);
                navigationViewHolder.city.setText(cityString);
                navigationViewHolder.client.setText(clientName);
                navigationViewHolder.createdOn.setText(selectedDateString);
                navigationViewHolder.btnAscending.setSelected(sortDir.equals("asc"));
                navigationViewHolder.btnDescending.setSelected(sortDir.equals("desc"));

                // Tokens are re-added from the snapshots, because resetFilter empties the token
                // fields when the drawer closes without an applied filter.
                for (ReasonBean value : recruiterTokens) {
                    navigationViewHolder.recruiterManagerTokensView.addObject(value);
                }
                for (ReasonBean value : createdByTokens) {
                    navigationViewHolder.createdByCompletionView.addObject(value);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // With no applied filter, whatever was entered is wiped. With one applied, the
                // widgets keep their content until the next open rewrites them.
                if (!filterApplied) {
                    resetFilter();
                }
                KeyboardUtil.hideKeyboard(JobRequisitionActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    public void filterClicked() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) mDrawerLayout.closeDrawer(GravityCompat.END);
        else {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Runs from onCreate and again from onNewIntent; each call makes a new adapter and replaces
     * the tab listener.
     */
    public void initiateScreen() {
        Log.d("test", "initiateScreen: ");
        mAdapter = new JobRequisitionViewPagerAdapter(getSupportFragmentManager());
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        mPager.setOffscreenPageLimit(2);
        tabStrip = (TabLayout) findViewById(R.id.tabs);
        tabStrip.setupWithViewPager(mPager);

        // Removing the previous listener keeps a repeated call from leaving two listeners that
        // both load data on every tab change.
        if (tabSelectedListener != null) {
            tabStrip.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // Once a filter has been applied, each tab switch sends the stored values to the
                // newly selected fragment. If refresh was pressed since then, the values are
                // cleared only after being sent, so later tabs get the defaults.
                if (filterApplied) {
                    mAdapter.fragments[position].setFragmentDataOnFilterApply(recruiterManagerString, sortSelected, createdbyString, clientName,
                            jobcodeString, sortDir, selectedDateString, jobTitleString, position, cityString);
                    filterApplied = true;
                    if (hasReset) {
                        clearFilterValues();
                    }
                } else {
                    // Without an applied filter, the fragment loads its unfiltered data.
                    mAdapter.fragments[position].setFragmentData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabStrip.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initiateScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Joins the ids of the recruiter tokens with commas: tokens with ids "4" and "9" give "4,9",
     * and no tokens give "". It also snapshots the tokens into recruiterTokens for the next drawer
     * open.
     */
    private String getRecruitersTokens() {
        ArrayList<String> idsList = new ArrayList<>();
        recruiterTokens.clear();
        recruiterTokens.addAll(navigationViewHolder.recruiterManagerTokensView.getObjects());
        for (ReasonBean value : navigationViewHolder.recruiterManagerTokensView.getObjects()) {
            idsList.add(value.getId());
        }
        return TextUtils.join(",", idsList);
    }

    /**
     * Works like getRecruitersTokens for the created-by field, and snapshots the tokens into
     * createdByTokens.
     */
    private String getCreatedByTokens() {
        ArrayList<String> idsList = new ArrayList<>();
        createdByTokens.clear();
        createdByTokens.addAll(navigationViewHolder.createdByCompletionView.getObjects());
        for (ReasonBean value : navigationViewHolder.createdByCompletionView.getObjects()) {
            idsList.add(value.getId());
        }
        return TextUtils.join(",", idsList);
    }

    /**
     * Clears only the widgets and sets the direction back to descending; the stored strings are
     * untouched, so an applied filter keeps its values.
     */
    private void resetFilter() {
        navigationViewHolder.sortBySpinner.setSelection(0);
        navigationViewHolder.city.getText().clear();
        navigationViewHolder.recruiterManagerTokensView.clear();
        navigationViewHolder.createdByCompletionView.clear();
        navigationViewHolder.createdOn.setText("");
        navigationViewHolder.jobCode.getText().clear();
        navigationViewHolder.jobTitle.getText().clear();
        navigationViewHolder.client.getText().clear();
        navigationViewHolder.btnAscending.setSelected(false);
        navigationViewHolder.btnDescending.setSelected(true);

    }

    /**
     * Puts the stored state back to the defaults that match resetFilter's widget state, and clears
     * hasReset so one refresh press takes effect once.
     */
    private void clearFilterValues() {
        recruiterManagerString = "";
        sortPositionSelected = 0;
        createdbyString = "";
        clientName = "";
        jobcodeString = "";
        jobTitleString = "";
        cityString = "";
        sortDir = "desc";
        selectedDateString = "";
        hasReset = false;
        recruiterTokens.clear();
        createdByTokens.clear();
    }

    /**
     * One adapter is shared by both token fields, so they suggest the same user list.
     */
    private void setRecruiterAndCreatedByData(ArrayList<ReasonBean> activeUsersList) {
        ArrayAdapter<ReasonBean> adapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, activeUsersList);
        navigationViewHolder.recruiterManagerTokensView.setAdapter(adapter);
        navigationViewHolder.createdByCompletionView.setAdapter(adapter);
    }

    /**
     * Holds the drawer widgets; the binding class fills its fields and forwards the widget events
     * to its methods.
     */
    public class NavigationViewHolder {

        Spinner sortBySpinner;
        ImageView btnAscending;
        ImageView btnDescending;
        EditText jobCode;
        ContactsCompletionView recruiterManagerTokensView;
        EditText jobTitle;
        EditText city;
        EditText client;
        TextView createdOn;

        ContactsCompletionView createdByCompletionView;
        Calendar startCalender;

        public NavigationViewHolder(View parent) {
            ButterKnife.bind(this, parent);
            // Seeds the date picker in GMT; each pick moves it, so the picker reopens at the last
            // chosen date.
            startCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
            // Descending is the default direction, matching the activity's initial sortDir of
            // "desc".
            btnDescending.setSelected(true);
            recruiterManagerTokensView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            createdByCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            // Both token fields reject duplicate tokens, keep all tokens visible and start
            // suggesting after one typed character.
            recruiterManagerTokensView.allowDuplicates(false);
            createdByCompletionView.allowDuplicates(false);
            recruiterManagerTokensView.allowCollapse(false);
            createdByCompletionView.allowCollapse(false);
            recruiterManagerTokensView.setThreshold(1);
            createdByCompletionView.setThreshold(1);
        }

        // Keeps the parent from stealing touch events while the token field is being touched
        public boolean onTouchView(View view, MotionEvent event) {
            // Keeps the parent from intercepting while the finger is down. ACTION_MASK strips the
            // pointer index bits so the up check works for any pointer, and the parent may
            // intercept again after the up event.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
                view.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }

        public void viewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_apply_filter:
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) mDrawerLayout.closeDrawer(GravityCompat.END);
                    // If refresh was pressed, the stored fields are reset to defaults before the
                    // widgets are read.
                    if (hasReset) {
                        clearFilterValues();
                    }
                    // These stored fields are what later tab switches and drawer openings reuse.
                    sortPositionSelected = sortBySpinner.getSelectedItemPosition();
                    sortSelected = (SortOptions) sortBySpinner.getSelectedItem();
                    clientName = client.getText().toString();
                    jobcodeString = jobCode.getText().toString();
                    jobTitleString = jobTitle.getText().toString();
                    cityString = city.getText().toString();
                    // Trimmed date text; "" when no date was picked.
                    selectedDateString = createdOn.getText().toString().trim();

                    // Only the descending button's state is read; the direction clicks and
                    // resetFilter always leave exactly one of the two buttons selected.
                    if (btnDescending.isSelected())
                        sortDir = "desc";
                    else
                        sortDir = "asc";

                    // Besides returning the ids, these calls snapshot the current tokens for the
                    // next drawer open.
                    recruiterManagerString = getRecruitersTokens();
                    createdbyString = getCreatedByTokens();
                    mAdapter.fragments[position].setFragmentDataOnFilterApply(recruiterManagerString, (SortOptions) sortBySpinner.getSelectedItem(), createdbyString, clientName,
                            jobcodeString, sortDir, selectedDateString, jobTitleString, position, cityString);
                    // From here on, tab switches forward the stored values instead of loading
                    // unfiltered data.
                    filterApplied = true;

                    break;
                case R.id.form_btn_cancel:
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) mDrawerLayout.closeDrawer(GravityCompat.END);
                    // Edits are discarded only when no filter has been applied; otherwise the
                    // widgets are rewritten when the drawer next opens.
                    if (!filterApplied) {
                        resetFilter();
                    }
                    break;
            }
        }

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
                    // Refresh clears only the widgets and marks hasReset; the stored values stay
                    // until the next apply or tab switch.
                    hasReset = true;
                    resetFilter();
                    break;
            }
        }

        public void creattedOnClicked() {
            startDateMethod();
        }

        public void startDateMethod() {
            // The picker opens at the date held in startCalender: today in GMT at first, the last
            // pick after that.
            int curYear = startCalender.get(Calendar.YEAR);
            int curMonth = startCalender.get(Calendar.MONTH);
            int curDay = startCalender.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePicker = new DatePickerDialog(JobRequisitionActivity.this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    DecimalFormat f = new DecimalFormat("00");
                    // monthOfYear is zero-based, so 1 is added, and "00" pads to two digits. A
                    // month index of 0 and a day of 7 give "01/07/" followed by the year, in
                    // MM/dd/yyyy form.
                    String selectedDate = f.format((monthOfYear + 1)) + "/" + f.format(dayOfMonth) + "/" + year;
                    createdOn.setText(selectedDate);
                    startCalender.set(year, monthOfYear, dayOfMonth);
                }
            }, curYear, curMonth, curDay);
            datePicker.setTitle("Select date");
            datePicker.show();
        }
    }

    /**
     * Background request for this screen; requestType chooses how the result is parsed, and only
     * "activeUsers" is handled.
     */
    class RequisitionTask extends TalentHireTaskNew {
        String requestType;

        public RequisitionTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> files) {
            super(context, url, params, files);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public void setType(String reqType) {
            this.requestType = reqType;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // setType must be called before the task runs, since equals is called on requestType
            // here.
            if (requestType.equals("activeUsers")) {
                try {
                    JSONObject jobject = new JSONObject(result);
                    // Expects an object with status 1 and a users array of objects carrying id and
                    // display_name; any other status shows an alert.
                    if (jobject.getInt("status") == 1) {
                        JSONArray empArray = jobject.getJSONArray("users");
                        ArrayList<ReasonBean> employeeList = new ArrayList<>();
                        for (int i = 0; i < empArray.length(); i++) {
                            ReasonBean record = new ReasonBean();
                            record.setId(empArray.getJSONObject(i).getString("id"));
                            record.setValue(empArray.getJSONObject(i).getString("display_name"));
                            employeeList.add(record);
                        }
                        setRecruiterAndCreatedByData(employeeList);
                    } else {
                        appDict.showAlert(JobRequisitionActivity.this, "Talent Hire", "Error while getting job statuses");
                    }
                } catch (Exception e) {
                    appDict.showAlert(JobRequisitionActivity.this, "Talent Hire", "Data Not Configured");
                    e.printStackTrace();
                }
            }
        }
    }
}
