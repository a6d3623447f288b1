/*
 * Shows a company's users grouped into server-defined status tabs and lets the signed-in user
 * change a listed user's status. Startup requests the tab list, and every server reply comes back
 * through UsersTask.onPostExecute, which branches on the task type set before the request. The tab
 * reply builds the side-menu rows and selects the first, which requests that tab's users. The
 * user-list reply fills an ActiveUsersAdapter whose swipe actions reach onItemRightClickListener.
 * Those actions send status requests whose replies show the server message and then reload a tab.
 * The fields usersTask, selectedMenuId, usersList, activeUsersAdapter and menusJsonArray carry
 * state between these steps.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.ActiveUsersAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.UserManagementUserBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for every side-menu row, so onClick here always means
 * "select this tab and load it", whether a user tapped the row or code called it.
 */
public class UserManagementActivity extends BaseActivity implements View.OnClickListener{

    AppDict appDict;
    float screenWidth;
    /**
     * The list constants are compared against server tab ids, because fetchUsersList uses a tab's
     * id as the task type; a tab id matching none of them reaches no list case, so its reply only
     * closes the drawer and stops the spinner.
     */
    public static final int USERS_TAB_LIST=11;
    public static final int ACTIVE_USERS_LIST=1;
    public static final int INACTIVE_USERS_LIST=2;
    public static final int PENDING_ACTIVATION_LIST=4;
    public static final int REMOVED_FROM_BILLING_LIST=5;
    public static final int SCHEDULED_USERS_LIST=6;
    public static final int DELETED_USERS_LIST=3;
    /**
     * Result types for action requests; each one makes onPostExecute show the reply's "msg" and
     * then reload the tab at a fixed index of the categories array.
     */
    public static final int ACTIVE_USER_MSG=12;
    public static final int INACTIVE_USER_MSG=13;
    public static final int PENDING_USER_MSG=14;
    public static final int SCHEDULED_USER_MSG=15;
    /**
     * Action codes that the adapter passes in the position argument of onRightClick.
     */
    public static final int MAKE_USER_INACTIVE=112;
    public static final int MAKE_USER_ACTIVE=113;
    public static final int SEND_USER_REMINDER=115;
    public static final int MAKE_USER_REVOKE=114;
    public static final int MAKE_USER_DELETE=116;
    public static final int MOBILE_STATUS_TAB = 111;
    boolean showProgress=true;
    /**
     * Static, so the value is shared by every instance of this activity; refreshData sets it to
     * true.
     */
    public static boolean refreshList=true;
    // Navigation Drawer Details
    private DrawerLayout mDrawerLayout;
    private ImageView drawerBtnRight;
    //Navigation Drawer Ends Here

    ImageView addUserBtn;
    TextView textTitle;
    LinearLayout sideMenuLayout;
    JSONArray menusJsonArray;
    /**
     * Server id of the highlighted tab, which is also that row's view id, so resetSideMenu and
     * refreshData can find the row with findViewById.
     */
    int selectedMenuId;
    LayoutInflater inflater;
    TalentHireTextViewMedium  empty;
    SwipeListView2 swipeListView;
    ActiveUsersAdapter activeUsersAdapter;
    CustomizedDialog alertDialog;
    /**
     * Replaced on each list reply; the mobile-status and delete actions search it by empId.
     */
    List<UserManagementUserBean> usersList;
    TalentHireApplication talentHireApp;
    //SwipeRefreshLayout
    SwipeRefreshLayout swipeRefreshLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Holds only the most recently started request; each new request overwrites it.
     */
    UsersTask usersTask;
    /**
     * Written by the deactivate dialog's radio group and read by its OK button.
     */
    Boolean INACTIVE_SCHEDULED = false;
    int balanceUser;
    FrameLayout searchLayout;
    TextView btnSearch;
    EditText searchText;
    ImageView searchButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before bind and the findViewById calls. balanceUser is read
        // before initializeViews because the add button's visibility depends on it, and
        // fetchLeftMenu runs last because it needs appDict and talentHireApp.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_management);
        ButterKnife.bind(this);
        setToolbar();
        balanceUser = getIntent().getIntExtra("BalanceUser", 0);
        initializeViews();
        fetchLeftMenu();
    }

    public void initializeViews()
    {
        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawerBtnRight = (ImageView)findViewById(R.id.drawer_btn_right);
        addUserBtn=(ImageView)findViewById(R.id.btn_adduser);
        searchLayout=(FrameLayout)findViewById(R.id.searchLayout);
        textTitle=(TextView)findViewById(R.id.txt_Title_app);
        sideMenuLayout=(LinearLayout)findViewById(R.id.sideMenuLayout);
        swipeListView=(SwipeListView2)findViewById(R.id.list_user_files);
        // Both are created here and are needed by every request method, so no request can be built
        // before initializeViews has run.
        appDict=new AppDict(this);
        talentHireApp =(TalentHireApplication)getApplication();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Width in pixels; onPostExecute takes fractions of it as the swipe reveal width of each
        // tab.
        screenWidth = displayMetrics.widthPixels;
        inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color,
                R.color.color_gray_light,
                R.color.hyperlink_color);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshData();
                    }
                }
        );
        // Reports loading as complete right away without fetching more, so the list holds only
        // what the tab request returned.
        swipeListView.setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {
            @Override
            public void loadMoreData() {
                swipeListView.loadMoreComplete();
            }
        });
        // Same view id as the earlier lookup, so this reassigns the same frame.
        searchLayout = (FrameLayout) findViewById(R.id.searchLayout);
        searchText = (EditText) findViewById(R.id.searchText);
        searchButton = (ImageView) findViewById(R.id.searchButton);
        btnSearch = (TextView) findViewById(R.id.btn_search);
        // Toggles the search bar. Opening it clears the text, which fires listSearchTextWatcher
        // with an empty string.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchLayout.setVisibility(View.GONE);

                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                    searchText.setText("");
                    searchText.setHint("Search Here...");
                }
            }
        });
        // No search button is needed because the watcher filters on every keystroke.
        searchButton.setVisibility(View.GONE);
        searchText.addTextChangedListener(listSearchTextWatcher);
        // The add button is shown only for a positive balance; a missing extra reads as 0 and
        // hides it.
        if (balanceUser > 0) {
            addUserBtn.setVisibility(View.VISIBLE);
        } else {
            addUserBtn.setVisibility(View.GONE);
        }
        addUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addUser = new Intent(UserManagementActivity.this, UserAdditionActivity.class);
                // UserAdditionActivity is started with "type" set to false.
                addUser.putExtra("type", false);
                startActivity(addUser);

            }
        });
        drawerBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }
    /**
     * Sends each text change to the filter of the adapter currently shown; a tab load replaces the
     * adapter, so the filter always works on the current tab's list.
     */
    TextWatcher listSearchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Assumes a tab has already loaded; typing before any adapter exists throws on a null
            // adapter.
            // Nothing to filter before the first list has loaded.
            if (activeUsersAdapter != null) {
                activeUsersAdapter.getFilter().filter(arg0.toString());
            }

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };
    /**
     * Posts the user and company ids to the tabs endpoint. The USERS_TAB_LIST type sends the reply
     * to setSideMenu. Errors thrown while creating or starting the task are only printed.
     */
    public void fetchLeftMenu() {
        String url=appDict.GET_USER_MANAGEMENT_TABS;
        HashMap<String,String> userParams=new HashMap<String, String>();
        userParams.put("userid", talentHireApp.getUserId_2());
        userParams.put("company_id", talentHireApp.getCompanyId());
        try {
            usersTask=new UsersTask(this, url, userParams, null);
            usersTask.setTaskType(USERS_TAB_LIST);
            usersTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Each "categories" entry must have "name" and "id". The id becomes the row's view id and the
     * name becomes its tag and label. Rows are added to sideMenuLayout without removing existing
     * ones. The first row is selected by calling onClick, which also loads its list. An empty
     * array loads no tab. A JSON error partway through keeps the rows already added.
     */
    public void setSideMenu(String response) throws JsonParseException {

        try {
            JSONObject menuJson=new JSONObject(response);
            menusJsonArray=menuJson.getJSONArray("categories");
            for (int i=0;i<menusJsonArray.length();i++){
                View menuRow=inflater.inflate(R.layout.menu_users_list_item,null,false);
                TextView textView=(TextView)menuRow.findViewById(R.id.textItem);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                menuRow.setLayoutParams(params);
                textView.setText(menusJsonArray.getJSONObject(i).getString("name"));
                menuRow.setId(menusJsonArray.getJSONObject(i).getInt("id"));
                menuRow.setTag(menusJsonArray.getJSONObject(i).getString("name"));
                menuRow.setOnClickListener(this);
                sideMenuLayout.addView(menuRow);
                if(i==0)
                {
                    // Set before onClick so that resetSideMenu gets the same id twice and finds a
                    // valid row; the default 0 would match no row.
                    selectedMenuId=menuRow.getId();
                    onClick(menuRow);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Moves the highlight from the previous tab to this one before loading, so selectedMenuId
     * always names the last tab requested, even before its reply arrives.
     */
    @Override
    public void onClick(View v) {
        resetSideMenu(selectedMenuId, v.getId());
        selectedMenuId=v.getId();
        fetchUsersList(v);
    }

    /**
     * Both ids must belong to rows already in sideMenuLayout; a missing id makes findViewById
     * return null.
     */
    private void resetSideMenu(int idSelected, int idToSelect)
    {
        sideMenuLayout.findViewById(idSelected).setSelected(false);
        sideMenuLayout.findViewById(idToSelect).setSelected(true);

    }

    /**
     * The tab id is sent as "tabid" and is also used as the task type, so the reply reaches the
     * list case whose constant equals it. For example, tab id 2 matches INACTIVE_USERS_LIST and
     * sets the title "Inactive Users" with a quarter-width reveal.
     */
    public void fetchUsersList(View selectedTab) {
        String url=appDict.GET_USER_LIST_BY_STATUS;
        HashMap<String,String> userParams=new HashMap<String, String>();
        userParams.put("userid", talentHireApp.getUserId_2());
        userParams.put("company_id", talentHireApp.getCompanyId());
        userParams.put("tabid", selectedTab.getId()+"");
        try {
            usersTask=new UsersTask(this, url, userParams, null);
            usersTask.setTaskType(selectedTab.getId());
            usersTask.execute();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The text is parsed as a JSONObject first, so text that is not JSON throws JSONException
     * before Gson runs. Gson then maps "users_list" into usersList. If that key is absent,
     * usersList is null and size() throws. The exception reaches onPostExecute's catch, which
     * stops the spinner.
     */
    private void setUsersList(String response)
    {
        Gson gson=new Gson();
        try {
            JSONObject responseJson=new JSONObject(response);
            UsersDetails usersDetails=gson.fromJson(responseJson.toString(), UsersDetails.class);
            usersList=usersDetails.usersList;
            Log.d("List",""+usersList.size());
            // Shows either the refreshable list or the empty label, never both.
            if(usersList.isEmpty()) {
                swipeRefreshLayout.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
            else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh replays the click on the highlighted tab. If no row has selectedMenuId, for
     * example before the tabs have loaded, the spinner is stopped here because no request will do
     * it. Otherwise onPostExecute stops it.
     */
    public void refreshData()
    {
        refreshList=true;
        showProgress=false;
        View selectedRow = sideMenuLayout.findViewById(selectedMenuId);
        if (selectedRow == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        onClick(selectedRow);
    }
    /**
     * Builds a new dialog on each call and resets the scheduled flag, so a choice from an earlier
     * dialog never carries over. The employee id is captured for the OK handler.
     */
    public void showcustomdialog(final String employeeid){
        alertDialog = new CustomizedDialog(this, R.layout.popup_inactive_user);
        INACTIVE_SCHEDULED = false;
        RadioGroup radioGroup = (RadioGroup)alertDialog.findViewById(R.id.radioGroup);
        final TextView tv = (TextView)alertDialog.findViewById(R.id.select_date);
        final CalendarView calendar = (CalendarView)alertDialog.findViewById(R.id.calendar);
        final TextView okButton = (TextView)alertDialog.findViewById(R.id.btn_Dialog_ok);
        final TextView cancelButton = (TextView)alertDialog.findViewById(R.id.btn_cancel);
        final Calendar c = Calendar.getInstance();
        // One second before now, so today can still be picked.
        calendar.setMinDate(c.getTimeInMillis()-1000);
        // The date text starts as today in dd/MM/yyyy. Picking a day rewrites it as dd-MM-yyyy,
        // and OK sends whichever text is shown.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        final String strDate = sdf.format(c.getTime());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendar.setVisibility(View.VISIBLE);
            }
        });
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarViewss, int year, int month, int dayOfMonth) {
                StringBuffer date = new StringBuffer();
                // CalendarView months start at 0, hence the +1. Day and month are padded to two
                // digits; day 5 with month index 0 gives "05-01-" followed by the year.
                month = month+1;
                if (dayOfMonth < 10){
                    date.append("0"+dayOfMonth);
                } else {
                    date.append(dayOfMonth);
                }
                if (month < 10) {
                    date.append("-0" + month);
                } else {
                    date.append("-" + month);
                }
                date.append("-" + year);
                String selectedDate = date.toString();
                calendar.setVisibility(View.GONE);
                tv.setText(selectedDate);

            }
        });
        // The first radio button (immediate) hides the date and the calendar. The second
        // (scheduled) shows today's date and opens the calendar.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.radioButton1){
                    calendar.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                    INACTIVE_SCHEDULED = false;
                } else if (id == R.id.radioButton2){
                    INACTIVE_SCHEDULED = true;
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(strDate);

                    calendar.setVisibility(View.VISIBLE);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Posts an "inactive" action for the captured employee. The ACTIVE_USER_MSG type shows the
        // server message and then reloads the tab at categories index 0. Afterwards the swiped
        // row's revealed actions are hidden.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                String url = appDict.USERS_CHANGE_EMP_STATUS;
                HashMap<String, String> userParams = new HashMap<String, String>();
                userParams.put("userid", talentHireApp.getUserId_2());
                userParams.put("company_id", talentHireApp.getCompanyId());
                userParams.put("employeeid", employeeid);
                userParams.put("action_type", "inactive");
                // Immediate unless the scheduled radio was picked; that flag is reset each time
                // the dialog opens.
                if (INACTIVE_SCHEDULED==false) {
                    userParams.put("apply_type", "Immediate");
                } else {
                    String date = tv.getText().toString();
                    userParams.put("apply_type", "Duration");
                    userParams.put("schDate", date);

                }
                usersTask = new UsersTask(UserManagementActivity.this, url, userParams, null);
                usersTask.setTaskType(ACTIVE_USER_MSG);
                usersTask.execute();
                swipeListView.hiddenCurrentView();
            }
        });
        alertDialog.show();

    }
    /**
     * Replaces alertDialog with a message dialog. OK reloads the given tab view. A null view, as
     * findViewById returns when no row has that id, just closes the dialog.
     */
    public void showMessage(String msg, final View viewTobeReloaded) {
        alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
        TextView dialogMsg = (TextView) alertDialog.findViewById(R.id.label_tags);
        dialogMsg.setText(msg);
        TextView dialogOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if(viewTobeReloaded!=null)
                    reloadTab(viewTobeReloaded);

            }
        });
        alertDialog.show();

    }
    /**
     * Reloading is the same as tapping the tab: it moves the highlight and fetches the list again.
     */
    public void reloadTab(View view)
    {
        onClick(view);

    }

    /**
     * The task type must be set before execute because it picks the branch in onPostExecute. The
     * default 0 matches no case.
     */
    class UsersTask extends TalentHireTaskNew
    {

        public UsersTask(Context context, String url,
                HashMap<String, String> postData,
                ArrayList<FileDetailsBean> files) {
            super(context, url, postData, files);
        }
        public int taskType;
        public void setTaskType(int taskType)
        {
            this.taskType=taskType;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Every reply hides the search bar and closes the drawer before parsing, but leaves
            // the search text in place.
            searchLayout.setVisibility(View.GONE);
            mDrawerLayout.closeDrawers();
            try {
                // Parsed up front so the message cases can read "msg". A reply that is not JSON
                // jumps to the catch, which skips the switch but still stops the spinner.
                JSONObject responseJson=new JSONObject(result);

                switch (taskType) {

                    case USERS_TAB_LIST:
                        setSideMenu(result);
                        break;

                    case ACTIVE_USERS_LIST:
                        textTitle.setText("Active Users");
                        setUsersList(result);
                        // The reveal width depends on the tab: three quarters of the screen here
                        // (810 of 1080 px), one quarter for inactive and pending (270), half for
                        // scheduled (540), and 0 for deleted and removed tabs.
                        swipeListView.setRightViewWidth((int) (screenWidth * 3.0F / 4.0F));
                        activeUsersAdapter = new ActiveUsersAdapter(UserManagementActivity.this,
                                swipeListView.getRightViewWidth(),
                                usersList,onItemRightClickListener, ACTIVE_USERS_LIST, talentHireApp.getUserId_2());
                        swipeListView.setAdapter(activeUsersAdapter);
                        break;

                    // The message cases reload a tab by its position in categories (0, 1, 3 or 5),
                    // not by its id, so the server's tab order decides which tab reloads. An index
                    // past the end throws and no dialog is shown: here the inner catch handles it,
                    // and in the other message cases the outer catch does.
                    case ACTIVE_USER_MSG:
                        try {
                            showMessage(responseJson.getString("msg"),
                                    sideMenuLayout.findViewById(
                                            menusJsonArray.getJSONObject(0).getInt("id"
                                            )));
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        break;

                    case INACTIVE_USERS_LIST:
                        textTitle.setText("Inactive Users");
                        setUsersList(result);
                        swipeListView.setRightViewWidth((int) (screenWidth * 1.0F / 4.0F));
                        activeUsersAdapter = new ActiveUsersAdapter(UserManagementActivity.this,
                                swipeListView.getRightViewWidth(),
                                usersList,onItemRightClickListener, INACTIVE_USERS_LIST, talentHireApp.getUserId_2());
                        swipeListView.setAdapter(activeUsersAdapter);
                        break;

                    // Reached after making a user active, and reloads the second tab.
                    case INACTIVE_USER_MSG:
                        showMessage(responseJson.getString("msg"),
                                sideMenuLayout.findViewById(
                                        menusJsonArray.getJSONObject(1).getInt("id"
                                        )));
                        break;

                    case PENDING_ACTIVATION_LIST:
                        textTitle.setText("Pending Activations");
                        setUsersList(result);
                        swipeListView.setRightViewWidth((int) (screenWidth * 1.0F / 4.0F));
                        activeUsersAdapter = new ActiveUsersAdapter(UserManagementActivity.this,
                                swipeListView.getRightViewWidth(),
                                usersList,onItemRightClickListener, PENDING_ACTIVATION_LIST, talentHireApp.getUserId_2());
                        swipeListView.setAdapter(activeUsersAdapter);
                        break;

                    case PENDING_USER_MSG:
                        showMessage(responseJson.getString("msg"),
                                sideMenuLayout.findViewById(
                                        menusJsonArray.getJSONObject(3).getInt("id"
                                        )));
                        break;

                    case SCHEDULED_USERS_LIST:
                        textTitle.setText("Scheduled Users");
                        setUsersList(result);
                        swipeListView.setRightViewWidth((int) (screenWidth * 2.0F / 4.0F));
                        activeUsersAdapter = new ActiveUsersAdapter(UserManagementActivity.this,
                                swipeListView.getRightViewWidth(),
                                usersList,onItemRightClickListener, SCHEDULED_USERS_LIST, talentHireApp.getUserId_2());
                        swipeListView.setAdapter(activeUsersAdapter);
                        break;

                    case SCHEDULED_USER_MSG:
                        showMessage(responseJson.getString("msg"),
                                sideMenuLayout.findViewById(
                                        menusJsonArray.getJSONObject(5).getInt("id"
                                        )));
                        break;

                    case DELETED_USERS_LIST:
                        textTitle.setText("Deleted Users");
                        setUsersList(result);
                        swipeListView.setRightViewWidth(0);
                        activeUsersAdapter = new ActiveUsersAdapter(UserManagementActivity.this,
                                swipeListView.getRightViewWidth(),
                                usersList,null, DELETED_USERS_LIST, talentHireApp.getUserId_2());
                        swipeListView.setAdapter(activeUsersAdapter);
                        swipeListView.setOnItemClickListener(null);
                        break;

                    case REMOVED_FROM_BILLING_LIST:
                        textTitle.setText("Removed from billing");
                        setUsersList(result);
                        swipeListView.setRightViewWidth(0);
                        activeUsersAdapter = new ActiveUsersAdapter(UserManagementActivity.this,
                                swipeListView.getRightViewWidth(),
                                usersList,null, REMOVED_FROM_BILLING_LIST, talentHireApp.getUserId_2());
                        swipeListView.setAdapter(activeUsersAdapter);
                        break;
                }
                // Called on both the normal and the exception path, so a pull-to-refresh spinner
                // always stops once a reply is handled.
                swipeRefreshLayout.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }

        }


    }
    /**
     * The position argument carries one of the action codes, not a row index.
     * CurrentAdapterTabStatus is the tab constant the adapter was built with. Every request gets
     * the user, company and employee ids, and each action chooses the message type that decides
     * which tab reloads after the reply.
     */
    private ActiveUsersAdapter.IOnItemRightClickListener onItemRightClickListener =new ActiveUsersAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, String id, int CurrentAdapterTabStatus,int position) {
            String url="";
            HashMap<String,String> userParams=new HashMap<String, String>();
            userParams.put("userid", talentHireApp.getUserId_2());
            userParams.put("company_id", talentHireApp.getCompanyId());
            userParams.put("employeeid",id);
            switch (position) {
                // Deactivation is sent from the dialog opened by showcustomdialog, which builds
                // its own request with the chosen timing.
                case MAKE_USER_INACTIVE:
                    url = appDict.USERS_CHANGE_EMP_STATUS;
                    userParams.put("action_type", "inactive");
                    userParams.put("apply_type", "Immediate");
                    showcustomdialog(id);

                    break;

                // Its INACTIVE_USER_MSG reply reloads the tab at categories index 1.
                case MAKE_USER_ACTIVE:
                    url = appDict.USERS_CHANGE_EMP_STATUS;
                    userParams.put("action_type", "active");
                    usersTask = new UsersTask(UserManagementActivity.this, url, userParams, null);
                    usersTask.setTaskType(INACTIVE_USER_MSG);
                    usersTask.execute();
                    break;

                // Uses the reminder endpoint. The PENDING_USER_MSG reply reloads categories index
                // 3.
                case SEND_USER_REMINDER:
                    url = appDict.USERS_REMIND_USER;
                    userParams.put("action_type", "remind");
                    usersTask = new UsersTask(UserManagementActivity.this, url, userParams, null);
                    usersTask.setTaskType(PENDING_USER_MSG);
                    usersTask.execute();
                    break;

                // The SCHEDULED_USER_MSG reply reloads categories index 5.
                case MAKE_USER_REVOKE:
                    url = appDict.USERS_CHANGE_EMP_STATUS;
                    userParams.put("action_type", "revoke");
                    usersTask = new UsersTask(UserManagementActivity.this, url, userParams, null);
                    usersTask.setTaskType(SCHEDULED_USER_MSG);
                    usersTask.execute();
                    break;
                // Finds the first user whose empId matches and sends the opposite status: "0"
                // becomes "1", and any other value becomes "0". With no match, the status stays
                // "0", so "1" is sent. The reply reloads index 0 from the active tab and index 5
                // from any other tab.
                case MOBILE_STATUS_TAB:
                   url = appDict.USERS_CHANGE_MOBILE_STATUS;
                    String mobile_status="0";
                    boolean foundUser = false;
                    for (int i = 0; i < usersList.size() && foundUser==false; i++) {
                        UserManagementUserBean obj = usersList.get(i);
                        if (obj.empId.equals(id)) {
                            mobile_status = obj.empMobileStatus;
                            foundUser = true;
                        }
                    }
                    userParams.put("mobile_status", mobile_status.equals("0")?"1":"0");
                    usersTask = new UsersTask(UserManagementActivity.this, url, userParams, null);
                    if (CurrentAdapterTabStatus == ACTIVE_USERS_LIST) {
                        usersTask.setTaskType(ACTIVE_USER_MSG);
                    } else {
                        usersTask.setTaskType(SCHEDULED_USER_MSG);
                    }
                    usersTask.execute();
                    break;
                // Sends no request here. The whole list is scanned and the last matching user's
                // name wins; the name is null when no id matches. The name and id are then passed
                // to the delete screen.
                case MAKE_USER_DELETE:
                    String mEmpName = null;

                    for (int i = 0; i < usersList.size(); i++) {
                        UserManagementUserBean obj = usersList.get(i);
                        if (id != null && id.equals(obj.empId)) {
                            mEmpName = obj.empName;
                        }
                    }
                    Intent in = new Intent(UserManagementActivity.this, UserManagementDeleteActivity.class);
                    Bundle b = new Bundle();
                    b.putString("employee_name", mEmpName);
                    b.putString("employee_id", id);
                    in.putExtras(b);
                    startActivity(in);
                    break;



            }
            // the inactive dialog hides the row itself once confirmed
            if(position!=MAKE_USER_INACTIVE)
                swipeListView.hiddenCurrentView();
        }
    };
    /**
     * Gson target for a user-list reply; the shown code reads only usersList from it.
     */
    class UsersDetails
    {
        @SerializedName("response_status")
        public int responseStatus;
        @SerializedName("users_list")
        public List<UserManagementUserBean> usersList;
    }

}
