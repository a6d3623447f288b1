/*
 * Shows a paged, filterable list of bench consultants grouped into tabs. Startup sends three
 * requests through BenchListTask: active users for the account-manager field, search criteria for
 * the status and work-authorization fields, and the tab list. The tab response builds the left
 * drawer menu and then requests the first page of the chosen tab. Every response returns to
 * BenchListTask.onPostExecute, which dispatches on the task's type. The right drawer holds the
 * filter form: applying it copies the form into the activity's saved filter fields, which every
 * list request sends, while closing the drawer without applying resets the form. pageNumber,
 * refreshList and pullLoadMore decide whether a response replaces or extends the shown rows.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.BenchListAdapter;
import com.garledor.app.talenthire.beans.BenchListDetail;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.SortOptions;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.KeyboardUtil;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.google.gson.Gson;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TalentBenchActivity extends BaseActivity {

	/**
	 * True when the next list response replaces the shown rows; false while paging appends.
	 */
	public boolean refreshList = true;
	public String searchKeyword = "";
	/**
	 * Last parsed list response; loadMoreData reads its has_next_page flag.
	 */
	BenchListDetail benchListResult;
	BenchListAdapter benchListAdapter; 
	/**
	 * One-based page number sent with each list request; it is reset to 1 on tab change, refresh
	 * and filter apply.
	 */
	public int pageNumber = 1;
	AppDict appDict;
	BenchListTask benchListTask;
	DrawerLayout mDrawerLayout;
	NavigationView navigationViewRight;
	FrameLayout searchLayout;
	EditText searchText;
	ImageView actionBarHomeBtn;
	ImageView filterBtn;
	LinearLayout sideMenuLayout;
	LoadMoreListView2 listView;
	SwipeRefreshLayout swipeRefreshLayout;
	View emptyView;
	/**
	 * True while a next-page request is out; it also decides whether onPreExecute skips the
	 * superclass step.
	 */
	boolean pullLoadMore = false;
	/**
	 * Rows of the latest response only; the rows on screen are kept in benchListMore.
	 */
	ArrayList<BenchListDetail.BenchBean> benchList = new ArrayList<>();
	/**
	 * Backing list of the adapter; it is cleared and refilled in place because the adapter keeps
	 * this same list.
	 */
	ArrayList<BenchListDetail.BenchBean> benchListMore = new ArrayList<>();
	ActionBarDrawerToggle actionBarDrawerToggle;
	private Toolbar mToolbar;

	/**
	 * Built in setNavigationView; getTalentBenchTabs reads its spinner for every list request, so
	 * it must exist first.
	 */
	private NavigationViewHolder navigationViewHolder;
	private static final String KEY_ACCOUNT_TOKENS_ID="account_manager",STATUS_TOKENS="status",BENCH_ID="bench_id",CONSULTANT_NAME="consultant_name",
			JOB_TITLE="job_title",BENCH_AGE ="bench_age";

	/**
	 * Id of the tab whose rows are shown; empty until the tab response arrives.
	 */
	String customId = "";
	TextView textTitle;
	boolean menuAdded = false;
	View inActiveView,activeView;
	boolean searchCalled = false;
	/**
	 * showProgress is false only for a swipe refresh, so that request's task is told not to show
	 * its progress bar; the next replacing list response sets it back to true.
	 */
	boolean isFirstTime,showProgress=true;
	TalentHireApplication talentHireApp;
	/**
	 * Set by the apply button and read by the drawer-closed callback to skip resetting the form;
	 * the callback clears it again.
	 */
	private boolean filterApplied=false;
	/**
	 * Set by the drawer's reset button so that the next apply first clears the saved filter
	 * values.
	 */
	private boolean hasReset = false;
	/**
	 * Saved filter values, sent with every list request and written back into the form each time
	 * the drawer opens.
	 */
	private String benchIdString="",consultantNameString="",jobTitlerString="",benchAgeString="";
	/**
	 * Sort direction sent as sort_dir, either asc or desc.
	 */
	private String sortDir = "desc";
	private int sortPositionSelected = 0;
	/**
	 * Token objects saved at apply time to refill the token fields on drawer open; the matching
	 * strings hold their ids joined by commas.
	 */
	private List<ReasonBean> statusTokens = new ArrayList<>();
	private List<ReasonBean> workAuthTokens = new ArrayList<>();
	private List<ReasonBean> accountManagerTokens = new ArrayList<>();
	private String statusTokensString="",workAuthTokensString="",accountManagerTokensString="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talent_bench);
		ButterKnife.bind(this);
		setToolbar();
		appDict = new AppDict(this);
		talentHireApp = (TalentHireApplication)getApplication();
		// The holder is built before the search-criteria request starts, because that response
		// fills the holder's token views.
		setNavigationView();
		// Each request replaces benchListTask, but each task keeps its own type, so the three
		// responses are handled apart.
		loadActiveUsers();
		getSearchCriteria();
		initViews();
		getTalentBenchTabs("");
	}

	/**
	 * Closes the filter drawer if it is open, then toggles the menu drawer, so this call does not
	 * leave both open.
	 */
	public void leftMenuClicked() {
		if (mDrawerLayout.isDrawerOpen(Gravity.END))
			mDrawerLayout.closeDrawer(Gravity.END);
		if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
			mDrawerLayout.closeDrawer(Gravity.START);
		} else {
			mDrawerLayout.openDrawer(Gravity.START);
		}
	}

	/**
	 * method to initViews
	 */
	private void initViews() {
		textTitle = (TextView) findViewById(R.id.txt_Title_app);
		sideMenuLayout = (LinearLayout) findViewById(R.id.sideMenuLayout);

		swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light, R.color.hyperlink_color);

		listView = findViewById(R.id.list_jobPosting);
		emptyView = findViewById(R.id.empty);
		// The empty view is attached only when the adapter is first set, so it does not show
		// before the first response.
		listView.setEmptyView(null);
		isFirstTime = true;

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				TalentBenchActivity.this.refreshData();
			}
		});

		listView.setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {
			@Override
			public void loadMoreData() {
				TalentBenchActivity.this.loadMoreData();
			}
		});
	}


	private void setNavigationView() {
		NavigationView view = mDrawerLayout.findViewById(R.id.navigation_view_right);
		navigationViewHolder = new NavigationViewHolder(view);
		final ArrayAdapter<SortOptions> adapter = new ArrayAdapter<SortOptions>(this, R.layout.spinner_text_item, AppDict.sortOptionsBench);
		navigationViewHolder.sortBySpinner.setAdapter(adapter);
		// On each layout pass the dropdown is offset by the spinner's height so it opens below the
		// spinner; the call needs API 16.
		navigationViewHolder.sortBySpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					navigationViewHolder.sortBySpinner.setDropDownVerticalOffset(navigationViewHolder.sortBySpinner.getHeight());
				}
			}
		});
		mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int arg0) {

			}

			@Override
			public void onDrawerSlide(View view, float arg1) {

			}

			@Override
			public void onDrawerOpened(View view) {

				// Opening the drawer refills the form from the saved values, so edits dropped on
				// an earlier close give way to the last applied filter.
				navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
				navigationViewHolder.jobTitle.setText(jobTitlerString);
				navigationViewHolder.consultantName.setText(consultantNameString);
				navigationViewHolder.benchId.setText(benchIdString);
				navigationViewHolder.benchAge.setText(benchAgeString);
				navigationViewHolder.btnAscending.setSelected(sortDir.equals("asc"));
				navigationViewHolder.btnDescending.setSelected(sortDir.equals("desc"));
				for(ReasonBean token:workAuthTokens){
					navigationViewHolder.workAuthCompletionView.addObject(token);
				}
				for(ReasonBean token:statusTokens){
					navigationViewHolder.statusCompletionView.addObject(token);
				}
				for(ReasonBean token:accountManagerTokens){
					navigationViewHolder.accountManagerCompletionView.addObject(token);
				}

			}

			@Override
			public void onDrawerClosed(View arg0) {
				// closeDrawer animates, so this runs after the apply handler has set
				// filterApplied; without an apply, the form is reset and the saved sort position
				// is put back.
				if(!filterApplied) {
					resetFilter();
					navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
				}
				filterApplied=false;
				KeyboardUtil.hideKeyboard(TalentBenchActivity.this);
			}
		});
	}

	public void filterClicked() {
		if (mDrawerLayout.isDrawerOpen(Gravity.START))
			mDrawerLayout.closeDrawer(Gravity.START);
		if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
			mDrawerLayout.closeDrawer(Gravity.END);

		} else {
			mDrawerLayout.openDrawer(Gravity.END);

		}
	}

	/**
	 * Requests the status and work-authorization choices; the searchCriteria branch of
	 * onPostExecute binds them to the two token views.
	 */
	public void getSearchCriteria(){
		String searchNetworkURL = appDict.GET_SEARCH_CRITERIA;
		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		params.put("module","talentbench");
		benchListTask = new BenchListTask(this, searchNetworkURL, params, null);
		benchListTask.setProgressBarVisibility(showProgress);
		benchListTask.setType("searchCriteria");
		benchListTask.execute();
	}
	/**
	 * Requests the user list for the account-manager token view; the activeUsers branch of
	 * onPostExecute binds it.
	 */
	private void loadActiveUsers() {

		String urlString = appDict.GET_ACTIVE_USERS;
		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		benchListTask = new BenchListTask(this, urlString, params, null);
		benchListTask.setProgressBarVisibility(showProgress);
		benchListTask.setType("activeUsers");
		benchListTask.execute();
	}

	/**
	 * With an empty id, this posts only user and company to the tabs endpoint and leaves the task
	 * type null, so onPostExecute builds the menu. With a tab id, it posts to the list endpoint
	 * with the page number, the selected sort option's id, the sort direction and every saved
	 * filter value, and sets the type to list.
	 */
	public void getTalentBenchTabs(String id) {
		String searchNetworkURL = appDict.GET_BENCH_TABS;
		HashMap<String, String> params = new HashMap<>();
		params.put("userid", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		if (!id.equalsIgnoreCase("")) {
			searchNetworkURL = appDict.GET_BENCH_LIST;
			// Pagination
			params.put("page_number", "" + pageNumber);
			// Tab Id
			params.put("tabid", id);
			// The cast holds because the spinner's adapter is built from AppDict.sortOptionsBench.
			params.put("sort_by", ((SortOptions) navigationViewHolder.sortBySpinner.getSelectedItem()).getId());
			params.put(CONSULTANT_NAME,consultantNameString);
			params.put(JOB_TITLE,jobTitlerString);
			params.put("sort_dir",sortDir);
			params.put(STATUS_TOKENS, statusTokensString);
			params.put(KEY_ACCOUNT_TOKENS_ID, accountManagerTokensString);
			params.put("work_authorization",workAuthTokensString);
			params.put(BENCH_ID,benchIdString);
			params.put(BENCH_AGE,benchAgeString);
		}

		benchListTask = new BenchListTask(this, searchNetworkURL, params, null);
		benchListTask.setProgressBarVisibility(showProgress);
		if (!id.equalsIgnoreCase(""))
			benchListTask.setType("list");
		benchListTask.execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
		searchKeyword = "";

	}

	/**
	 * Builds one menu row per tab and picks the tab to show. For example, with tabs A, B flagged
	 * is_default 1, and C, row A sets customId to A's id, row B overrides it with B's, and C
	 * leaves it, so B's rows are requested at the end.
	 */
	public void setMenuList(JSONArray tabsArray) {
		sideMenuLayout.removeAllViews();
		menuAdded = true;
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (tabsArray != null) {
			if (tabsArray.length() > 0) {
				for (int i = 0; i < tabsArray.length(); i++) {
					View line_menu_filter = inflater.inflate(
							R.layout.job_menu_item, null);
					line_menu_filter.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

					sideMenuLayout.addView(line_menu_filter);
					TextView itemMenu = (TextView) line_menu_filter
							.findViewById(R.id.itemMenu);
					try {
						itemMenu.setText(tabsArray.getJSONObject(i).getString("tab_name"));
						itemMenu.setTag(tabsArray.getJSONObject(i));
						// A tab flagged is_default becomes activeView, and each row in turn
						// becomes inActiveView, so the highlight call below acts only once a
						// default has been seen.
						if (tabsArray.getJSONObject(i).has("is_default"))
							if (tabsArray.getJSONObject(i).getInt("is_default") == 1)
								activeView = itemMenu;


						inActiveView = itemMenu;
						setActiveSelectedView(activeView, inActiveView);
						// The default tab, or else the first, becomes the tab the list shows,
						// refreshes and pages.
						if (i == 0 || activeView == itemMenu) {
							customId = tabsArray.getJSONObject(i).getString("id");
							textTitle.setText(tabsArray.getJSONObject(i).getString("tab_name"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// A tap makes this tab current, restarts at page 1 with a full replace, and
					// moves the highlight from the previous active row to this one.
					itemMenu.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							JSONObject menuClicked = (JSONObject) v.getTag();
							try {
								customId = menuClicked.getString("id");
								textTitle.setText(menuClicked.getString("tab_name"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							mDrawerLayout.closeDrawers();
							searchKeyword = "";
							pageNumber = 1;
							pullLoadMore = false;
							refreshList = true;
							if(talentHireApp.checkInternet())
								getTalentBenchTabs(customId);
							else
								appDict.showAlert(TalentBenchActivity.this, "Internet Connection Error", "Please connect to working Internet connection");

							inActiveView = activeView;
							activeView = v;
							setActiveSelectedView(activeView, inActiveView);
						}
					});
				}
				// Runs once after all rows are built, with the default tab's id, or the first
				// tab's if none is flagged.
				getTalentBenchTabs(customId);
			}
		}
	}

	/**
	 * Does nothing when either view is null, for example before any tab has been marked as the
	 * default.
	 */
	public void setActiveSelectedView(View activeView, View inActiveView) {
		if (activeView != null && inActiveView != null) {
			inActiveView.setSelected(false);
			activeView.setSelected(true);
		}
	}

	/**
	 * Pull-to-refresh reloads page 1 of the current tab and replaces the rows; with showProgress
	 * false, only the swipe indicator shows while it loads.
	 */
	public void refreshData() {
		refreshList = true;
		pullLoadMore = false;
		searchCalled = false;
		searchKeyword = "";
		pageNumber = 1;
		showProgress=false;
		getTalentBenchTabs(customId);
	}


	public void loadMoreData() {
		// A has_next_page of 1 means another page exists: page 2 becomes 3 and its rows are
		// appended. Otherwise only the list's load-more state is ended.
		if (benchListResult.getHas_next_page() == 1) { 
			pageNumber = pageNumber + 1;
			pullLoadMore = true;
			refreshList = false;
			getTalentBenchTabs(customId);
		} else {
			listView.loadMoreComplete();
		}
	}

	/**
	 * One network task serves all four request types; taskType picks how the response is handled,
	 * with null meaning the tab list.
	 */
	class BenchListTask extends TalentHireTaskNew {
		Context context;
		String taskType;

		public BenchListTask(Context context, String url,
							 HashMap<String, String> params,
							 ArrayList<FileDetailsBean> attachments) {
			super(context, url, params, attachments);
			this.context = context;
		}

		public void setType(String type) {
			taskType = type;
		}

		protected void onPreExecute() {
			// The superclass step is skipped only for a next-page request with an empty keyword.
			if (!pullLoadMore || !searchKeyword.equals(""))
				super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try {
				if (taskType == null) {
					JSONObject jsonObject = new JSONObject(result);
					JSONArray tabs = jsonObject.getJSONArray("tabs");
					setMenuList(tabs);
				} else if (taskType.equalsIgnoreCase("list")) {

					// Both refresh indicators are stopped before parsing, so they stop even when
					// the server reports status 0 or parsing fails.
					swipeRefreshLayout.setRefreshing(false);
					listView.loadMoreComplete();

					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.has("status")) {
						if (jsonObject.getInt("status") == 0) {
							appDict.showErrorAlert(TalentBenchActivity.this,
									"Talent Hire", jsonObject.getString("msg"));
							return;
						}
					}
					Gson gson = new Gson();
					benchListResult = gson.fromJson(jsonObject.toString(),BenchListDetail.class);
					benchList = benchListResult.applicant;

					if (searchCalled && benchList == null) {
						searchCalled = false;
						appDict.showAlert(TalentBenchActivity.this, "Talent Hire",
								"No data found for this keyword");
					}

					// A replace clears and refills benchListMore and switches between the list and
					// the empty view; paging only appends, so an empty page leaves the shown rows
					// as they are.
					if (refreshList) {
						benchListMore.clear();
						if (benchList != null) {
							benchListMore.addAll(benchList);
						}
						if (benchList == null || benchList.isEmpty()) {
							swipeRefreshLayout.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						} else {
							swipeRefreshLayout.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
						}
						showProgress=true;
					} else {
						if (benchList != null) {
							benchListMore.addAll(benchList);
						}
					}

					// The adapter is created once from benchListMore; after that each response
					// only notifies it, since the list it reads was changed in place.
					if (pullLoadMore) {
						benchListAdapter.notifyDataSetChanged();
					} else if (benchListAdapter == null) {
						benchListAdapter = new BenchListAdapter(this.context, benchListMore);
						listView.setAdapter(benchListAdapter);
						listView.setEmptyView(emptyView);
					} else {
						benchListAdapter.notifyDataSetChanged();
					}

				} else if (taskType.equals("activeUsers")) {
				    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Each user becomes a ReasonBean holding id and display_name, the pair
                        // that the token views show and send.
                        if (jsonObject.getInt("status") == 1) {
                            JSONArray activeUsersArray = jsonObject.getJSONArray("users");
                            ArrayList<ReasonBean> dataList = new ArrayList<>();
                            for (int i = 0; i < activeUsersArray.length(); i++) {
                                ReasonBean data = new ReasonBean();
                                data.setId(activeUsersArray.getJSONObject(i).getString("id"));
                                data.setValue(activeUsersArray.getJSONObject(i).getString("display_name"));
                                dataList.add(data);
                            }
                            setOwnersipAndCreatedByData(dataList);
                        } else {
                            appDict.showAlert(TalentBenchActivity.this, "Talent Hire", "Error while getting job statuses");
                        }
                    } catch (Exception e) {
                        appDict.showAlert(TalentBenchActivity.this, "Talent Hire", "Data Not Configured");
                        e.printStackTrace();
                    }

				} else if (taskType.equals("searchCriteria")) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.getInt("status") == 1) {
							JSONArray payRollDetails=jsonObject.getJSONArray("applicant_status");
							JSONArray workAuthArray=jsonObject.getJSONArray("work_authorization");
							// applicant_status fills the status token view and work_authorization
							// fills the work-authorization view; the account-manager view is
							// filled by the activeUsers branch.
							extractDataAndBindSpinner(payRollDetails, navigationViewHolder.statusCompletionView);
							extractDataAndBindSpinner(workAuthArray, navigationViewHolder.workAuthCompletionView);
						} else {
							appDict.showAlert(TalentBenchActivity.this, "Talent Hire", "Error while getting job statuses");
						}
					} catch (Exception e) {
						appDict.showAlert(TalentBenchActivity.this, "Talent Hire", "Data Not Configured");
						e.printStackTrace();
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				showProgress=true;
				appDict.showAlert(TalentBenchActivity.this, "Talent Hire",
						"Error while fetching data!");
			}
		}
	}

	private void setOwnersipAndCreatedByData(ArrayList<ReasonBean> dataList) {
		ArrayAdapter<ReasonBean> spinnerArrayAdapter =new ArrayAdapter<>(this,R.layout.spinner_text_item,dataList);
		navigationViewHolder.accountManagerCompletionView.setAdapter(spinnerArrayAdapter);

	}

	/**
	 * Clears only the form widgets and selects descending; the saved values stay until
	 * clearFilterValues or the next apply.
	 */
	private void resetFilter() {
		navigationViewHolder.sortBySpinner.setSelection(0);
		navigationViewHolder.workAuthCompletionView.clear();
		navigationViewHolder.accountManagerCompletionView.clear();
		navigationViewHolder.statusCompletionView.clear();
		navigationViewHolder.benchId.getText().clear();
		navigationViewHolder.benchAge.getText().clear();
		navigationViewHolder.consultantName.getText().clear();
		navigationViewHolder.jobTitle.getText().clear();
		navigationViewHolder.btnAscending.setSelected(false);;
		navigationViewHolder.btnDescending.setSelected(true);;

	}
	/**
	 * Clears the saved values and token lists, resets sort to position 0 and desc to match what
	 * resetFilter shows, and ends the reset state.
	 */
	private void clearFilterValues(){
		workAuthTokensString=accountManagerTokensString=statusTokensString="";
		sortPositionSelected = 0;
		consultantNameString =benchAgeString = benchIdString =  jobTitlerString ="";
		sortDir = "desc";
		hasReset = false;
		statusTokens.clear();
		accountManagerTokens.clear();
		workAuthTokens.clear();
	}
	/**
	 * Each array entry needs both id and display_name; a missing key throws JSONException, which
	 * the caller reports as Data Not Configured.
	 */
	private void extractDataAndBindSpinner(JSONArray dataArray,ContactsCompletionView view) throws JSONException {
		ArrayList<ReasonBean> dataList = new ArrayList<>();
		for (int i = 0; i < dataArray.length(); i++) {
			ReasonBean data = new ReasonBean();
			data.setId(dataArray.getJSONObject(i).getString("id"));
			data.setValue(dataArray.getJSONObject(i).getString("display_name"));
			dataList.add(data);
		}
		ArrayAdapter<ReasonBean> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, dataList);
		view.setAdapter(spinnerArrayAdapter);
	}

	/**
	 * Holds the filter drawer's form widgets, bound through ButterKnife, and handles its buttons
	 * and touches.
	 */
	public class NavigationViewHolder {

		Spinner sortBySpinner;
		ImageView btnAscending;
		ImageView btnDescending;
		ContactsCompletionView statusCompletionView;
		ContactsCompletionView workAuthCompletionView;
		ContactsCompletionView accountManagerCompletionView;
		EditText benchId;
		EditText jobTitle;
		EditText consultantName;
		EditText benchAge;

		public NavigationViewHolder(View view)
		{
			ButterKnife.bind(this,view);
			// Descending starts selected to match the initial sortDir.
			btnDescending.setSelected(true);

			statusCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
			workAuthCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
			accountManagerCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

			statusCompletionView.allowDuplicates(false);
			workAuthCompletionView.allowDuplicates(false);
			accountManagerCompletionView.allowDuplicates(false);

			statusCompletionView.allowCollapse(false);
			workAuthCompletionView.allowCollapse(false);
			accountManagerCompletionView.allowCollapse(false);

			// Suggestions appear once one character is typed; duplicate tokens are refused and the
			// token list stays expanded.
			statusCompletionView.setThreshold(1);
			workAuthCompletionView.setThreshold(1);
			accountManagerCompletionView.setThreshold(1);

		}

		public boolean onTouchView(View view, MotionEvent event) {
			// The parent is asked not to intercept touches while a token field is pressed, so the
			// drawer does not take the gesture. The request is lifted on ACTION_UP, found by
			// masking out the pointer-index bits, and returning false leaves the event to the
			// field itself.
			view.getParent().requestDisallowInterceptTouchEvent(true);
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
				view.getParent().requestDisallowInterceptTouchEvent(false);
			}
			return false;
		}

		public void viewClicked(View view) {
			switch (view.getId()) {
				// Cancel closes the drawer and resets the form unless a filter was applied during
				// this opening.
				case R.id.form_btn_cancel:
					if (mDrawerLayout.isDrawerOpen(Gravity.END))
						mDrawerLayout.closeDrawer(Gravity.END);
					if (!filterApplied)
						resetFilter();
					break;
				case R.id.btn_apply_filter:
					if (mDrawerLayout.isDrawerOpen(Gravity.END))
						mDrawerLayout.closeDrawer(Gravity.END);
					// After a reset from the drawer, the saved values are cleared before the new
					// ones are read.
					if(hasReset)
						clearFilterValues();
					// Token ids are joined with commas, so status tokens with ids 3 and 7 give
					// 3,7, and no tokens give an empty string.
					statusTokensString=getTokens(statusCompletionView,statusTokens);
					workAuthTokensString=getTokens(workAuthCompletionView,workAuthTokens);
					accountManagerTokensString=getTokens(accountManagerCompletionView,accountManagerTokens);
					sortPositionSelected = sortBySpinner.getSelectedItemPosition();
					benchIdString = benchId.getText().toString();
					consultantNameString = consultantName.getText().toString();
					jobTitlerString = jobTitle.getText().toString();
					benchAgeString = benchAge.getText().toString();
					// asc is sent whenever the descending button is not selected.
					if (btnDescending.isSelected()) {
						sortDir = "desc";
					} else {
						sortDir = "asc";
					}
					filterApplied=true;
					showProgress = true ;
					// Page 1 with refreshList set makes the response replace the rows.
					pageNumber = 1;
					if(benchList!=null)
						benchList.clear();
					refreshList=true;
					getTalentBenchTabs(customId);

					break;

			}

		}

		/**
		 * Returns the ids of the view's token objects joined by commas, and adds those objects to
		 * the given list so the drawer can restore them.
		 */
		private String getTokens(ContactsCompletionView completionView, List<ReasonBean> tokens) {
			List<String> tokenList = new ArrayList<>();
			completionView.clear();
			tokens.addAll(completionView.getObjects());
			for (ReasonBean b : completionView.getObjects()) {
				tokenList.add(b.getId());
			}
			return TextUtils.join(",", tokenList);
		}

		public void viewSortDirClicked(View view) {
			switch (view.getId()) {

			// The two direction buttons act as a pair: selecting one deselects the other.
			case R.id.btn_ascending:
				btnAscending.setSelected(true);
				btnDescending.setSelected(false);
				break;
			case R.id.btn_descending:
				btnDescending.setSelected(true);
				btnAscending.setSelected(false);
				break;
			// Reset clears the form now and sets hasReset so that the next apply also clears the
			// saved values.
			case R.id.btn_refresh_filter:
				hasReset=true;
				resetFilter();
				break;
			}
		}

	}
}
