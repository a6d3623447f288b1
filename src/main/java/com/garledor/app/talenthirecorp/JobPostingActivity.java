/*
 * Shows a paged, pull-to-refresh list of job postings, with a left drawer of custom views, a right
 * drawer of filters, and actions on each job: status change, submission, email share, social
 * share, and decline or reopen. Each server call is a PostingTask or DeclineTask. Its type string
 * picks the branch in onPostExecute that parses the JSON and updates the screen. The fields
 * pageNumber, refreshList and pullLoadMore decide whether a postings response replaces or extends
 * jobPostingListMore, and loadJobPostings sends the applied filter fields on every request. The
 * drawer's inputs are copied into those fields only on apply, and they are put back into the views
 * each time the drawer opens.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.android.facebook.FBOAuthActivity;
import com.garledor.app.android.linkedin.LinkedInOAuthActivity;
import com.garledor.app.android.twitter.TwitterOAuthActivity;
import com.garledor.app.talenthire.adapters.JobPostingAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.CustomViewBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.beans.JobPostingListBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SortOptions;
import com.garledor.app.talenthire.beans.TalentHireBean;
import com.garledor.app.talenthire.fragments.BackgroundTasks;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.KeyboardUtil;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.google.gson.Gson;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobPostingActivity extends BaseActivity implements
		OnClickListener {

	// defining variables
	AppDict appDict;
	private Toolbar mToolbar;
	ImageView drawerBtnLeft, searchButton, actionBarHomeBtn;
	DrawerLayout mDrawerLayout;
	SwipeRefreshLayout swipeRefreshLayout;
	LoadMoreListView2 jobPostingListView;
	JobPostingAdapter jobPostingAdapter;
	TalentHireApplication talentHireApp;
	PostingTask postingTask;
	CustomizedDialog alertDialog;

	/**
	 * When true, the next postings response replaces the shown list; when false, it is appended
	 * for paging. The field is static, so its value outlives a single activity instance.
	 */
	public static boolean refreshList = true;
	/**
	 * Sent as the keyword parameter; refreshData and onPause set it back to empty.
	 */
	public static String searchKeyword = "";

	TextView textTitle, inActiveText;

	// load more in progress
	boolean pullLoadMore = false;

	// for paging
	public int pageNumber = 1;
	/**
	 * Last parsed postings response; loadMoreData reads its has_next_page, so a postings response
	 * must arrive before paging can ask for more.
	 */
	JobPostingListBean applicantListResult;
	/**
	 * Holds only the items of the latest response, while jobPostingListMore is the list the
	 * adapter was built with and keeps growing as pages load.
	 */
	ArrayList<JobPostingBean> jobPostingList = new ArrayList<JobPostingBean>();
	ArrayList<JobPostingBean> jobPostingListMore = new ArrayList<JobPostingBean>();

	// for custom views
	List<CustomViewBean> customViewBeans;
	// views on slide menu
	TextView activeText;
	LinearLayout sideMenuLayout;
	/**
	 * Id of the selected custom view; it stays empty until the first postings response picks the
	 * default view.
	 */
	String customId = "";
	/**
	 * Set by setMenuList, so later responses do not rebuild the side menu.
	 */
	boolean menuAdded = false;
	boolean openMenu = true;
	boolean searchCalled = false;
	/**
	 * False only during a pull-to-refresh, where the swipe indicator shows progress; a replacing
	 * response sets it back to true.
	 */
	boolean showProgress = true;
	FrameLayout searchLayout;
	EditText searchText;

	EditText editEmailIds;
	String emailIds;
	String[] emailIdArray;

	// shown when the list is empty
	View emptyView;
	ImageView filterBtn;
	TextView pipelineLabel;
	TextView submissionLabel;
	NavigationView navigationViewRight;
	ActionBarDrawerToggle actionBarDrawerToggle;
	private NavigationViewHolder navigationViewHolder;
	Spinner statusSpinner;
	private String stateString = "";
	/**
	 * True until the first successful postings response; while true, loadJobPostings sends no
	 * custom_id and the response decides the title and customId.
	 */
	boolean isFirstTime;
	/**
	 * Index of the first custom view flagged as default; if none is flagged it keeps its earlier
	 * value, 0 at first.
	 */
	int defaultView;

	/**
	 * Once set by apply, closing or cancelling the drawer no longer resets its views.
	 */
	private boolean filterApplied = false;
	/**
	 * Set by the refresh button in the drawer; the next apply first clears the stored values
	 * through clearFilterValues, which also clears this flag.
	 */
	private boolean hasReset = false;

	// Filter Params that can be required to do a pull to refresh with data
	// applied
	private String recruiterManagerSelectedTokens = "";
	private String jobStatusSelectedTokens = "";
	private String clientName = "";
	private String clientJobId = "";
	private String jobcodeString = "";
	private String jobTitleString = "";
	private String cityString = "";
	/**
	 * Index into AppDict.sortOptionsesJobPostings; loadJobPostings uses it to look up the sort_by
	 * id.
	 */
	private int sortPositionSelected = 0;
	private String sortDir = "desc";
	private String state = "";

	/**
	 * Token objects captured on apply so onDrawerOpened can add the same pills back.
	 */
	private List<ReasonBean> recruiterTokens = new ArrayList<>();
	private List<ReasonBean> jobStatusTokens = new ArrayList<>();
	/**
	 * Element 0 is a "Select Status" placeholder with an empty id. The status dialog is built from
	 * this list in the same order, so a spinner position indexes straight into it.
	 */
	private List<ReasonBean> jobStatusList; // Used by Update status
	// dialog

	private TalentHireBean talentHireBean;
	/**
	 * Item ids that JobPostingAdapter passes to onAddOptionsClick to choose the action.
	 */
	public static final int CHANGE_STATUS = 11, SUBMIT_TO_JOB = 12, EMAIL = 13,
			SHARE = 14, DECLINE = 15;

	private String TAG = "test";
	/**
	 * The tapped job is stored in selectedJob before dispatching, because the dialogs and service
	 * calls that follow read it from there.
	 */
	private JobPostingAdapter.OnAddOptionsClickListener onAddOptionsClickListener = new JobPostingAdapter.OnAddOptionsClickListener() {
		@Override
		public void onAddOptionsClick(View v, JobPostingBean jobPostingBean,
									  int itemId) {
			selectedJob = new JobPostingBean();
			selectedJob = jobPostingBean;

			switch (itemId) {
				case CHANGE_STATUS:
					showStatusUpdates("Status Update");
					break;
				case SUBMIT_TO_JOB:
					Intent intent = new Intent(JobPostingActivity.this,
							JobApplicantSubmissionActivity.class);
					intent.putExtra("job_id", jobPostingBean.getJob_id());
					JobPostingActivity.this.startActivity(intent);
					break;
				case EMAIL:
					JobPostingActivity.this.showEmailShare(JobPostingActivity.this);
					break;
				case SHARE:
					showSocialSharePopUp();
					break;
				case DECLINE:
					// Only the decline reasons are requested here; the dialog opens when
					// DeclineTask receives them.
					getDeclineList();
					break;
			}
		}
	};

	// flags to check which social share option the user has selected
	boolean shareOnFB = true;
	/**
	 * The three share flags start true; showSocialSharePopUp sets a flag false when that network
	 * has no stored user name.
	 */
	boolean shareOnTwitter = true;
	boolean shareOnLinkedIn = true;
	// for share pop up
	JobPostingBean selectedJob;
	EditText shareMessageEditText;
	CheckBox txtFaceBookShare, txtLinkedInShare, txtTwitterShare;
	BackgroundTasks bg;

	private static final int FACEBOOK_REQUEST_CODE = 678;
	private static final int TWITTER_REQUEST_CODE = 123;
	private static final int LINKED_IN_REQUEST_CODE = 543;
	TextView shareBtnTv;
	/**
	 * Checking a box for a network with no stored user name starts its OAuth activity instead of
	 * setting the flag; onActivityResult then sets the flag or unchecks the box. Unchecking always
	 * clears the flag.
	 */
	CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// for check boxes
			if (arg0.equals(txtFaceBookShare)) {
				if (arg1) {
					if (talentHireApp.getFbUsername() != null) {
						shareOnFB = true;
					} else {
						// call fb auth activity
						Intent in = new Intent(JobPostingActivity.this,
								FBOAuthActivity.class);
						startActivityForResult(in, FACEBOOK_REQUEST_CODE);
					}
				} else {
					shareOnFB = false;
				}
			}

			if (arg0.equals(txtTwitterShare)) {
				if (arg1) {
					// check if this user already has twitter
					if (talentHireApp.getTwitterUserName() == null) {
						// call oAuth Activity
						Intent in = new Intent(JobPostingActivity.this,
								TwitterOAuthActivity.class);
						startActivityForResult(in, TWITTER_REQUEST_CODE);
					} else {
						shareOnTwitter = true;
					}
				} else {
					shareOnTwitter = false;
				}
			}

			if (arg0.equals(txtLinkedInShare)) {
				if (arg1) {
					// check if this user already has linkedin
					if (talentHireApp.getLinkedInUserName() == null) {
						// call oAuth Activity
						Intent in = new Intent(JobPostingActivity.this,
								LinkedInOAuthActivity.class);
						startActivityForResult(in, LINKED_IN_REQUEST_CODE);
					} else {
						shareOnLinkedIn = true;
					}
				} else {
					shareOnLinkedIn = false;
				}
			}
		}
	};
	/**
	 * Filled by the GetDeclineList response; the reason spinner maps position p to entry p - 1.
	 */
	List<SimpleDataBean> declineList = new ArrayList<SimpleDataBean>();
	SubmissionSpinnerAdapter declineAdapter;
	String[] reasonStatus;
	String declineReasonId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_jobposting);
		// Binding runs right after setContentView, so the layout's views exist when ButterKnife
		// looks them up.
		ButterKnife.bind(this);

		appDict = new AppDict(this);

		// setup toolbar
		setToolbar();

		initViews();
		// The first loadJobPostings call therefore omits custom_id.
		isFirstTime = true;

		// Must run before loadJobPostings, which reads the sort spinner's adapter through
		// navigationViewHolder.
		setNavigationView();
		// refresh listener
		swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						refreshData();
					}
				});

		// load more listener
		jobPostingListView
				.setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {

					@Override
					public void loadMoreData() {
						JobPostingActivity.this.loadMoreData();
					}
				});

		drawerBtnLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Hide Filter if open
				if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
					mDrawerLayout.closeDrawer(Gravity.END);
				}
				//check if drawer is open left way, the close it or open it
				if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
					mDrawerLayout.closeDrawer(Gravity.START);
				} else {
					mDrawerLayout.openDrawer(Gravity.START);
				}
			}
		});
		// Three independent requests start here; each task's type routes its response to its own
		// branch in PostingTask.onPostExecute.
		getJobStatusList();
		loadActiveUsers();
		loadJobPostings(customId);
	}

	/**
	 * The response becomes the suggestion list of the recruiter token view through
	 * setRecruiterAndCreatedByData.
	 */
	private void loadActiveUsers() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		postingTask = new PostingTask(this,
				appDict.GET_ACTIVE_USERS, params, null);
		postingTask.setProgressBarVisibility(true);
		postingTask.setType("activeUsers");
		postingTask.execute();
	}

	// Method to set up the filter views
	private void setNavigationView() {
		// The holder binds the filter views inside the right navigation view.
		NavigationView navigationView = (NavigationView) mDrawerLayout.findViewById(R.id.navigation_view_right);
		navigationViewHolder = new NavigationViewHolder(navigationView);
		// Sort By Spinner Data Adapter
		ArrayAdapter<SortOptions> sortOptionsArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, AppDict.sortOptionsesJobPostings);
		navigationViewHolder.sortBySpinner.setAdapter(sortOptionsArrayAdapter);
		// The listener runs on every layout pass and sets the drop-down offset to the spinner's
		// current height, so the list opens below the spinner.
		navigationViewHolder.sortBySpinner.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								// setDropDownVerticalOffset is only available from API 16
								// (JELLY_BEAN).
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									//offset the spinner drop down by the spinner height
									navigationViewHolder.sortBySpinner.setDropDownVerticalOffset(navigationViewHolder.sortBySpinner.getHeight());
								}
							}
						});

		// Updating user Interface when drawer is open
		mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				// Restore the applied filter values into the views
				navigationViewHolder.sortBySpinner.setSelection(sortPositionSelected);
				navigationViewHolder.jobCode.setText(jobcodeString);
				navigationViewHolder.jobTitle.setText(jobTitleString);
				navigationViewHolder.city.setText(cityString);
				navigationViewHolder.state.setText(stateString);
				navigationViewHolder.client.setText(clientName);
				navigationViewHolder.client_jobid.setText(clientJobId);
				navigationViewHolder.btnAscending.setSelected(sortDir.equals("asc"));
				navigationViewHolder.btnDescending.setSelected(sortDir.equals("desc"));

				//To Show Recruiter Manager User
				for (ReasonBean param : recruiterTokens) {
					navigationViewHolder.recruiterManagerTokensView.addObject(param);
				}
				//To Show Job Status Pills
				for (ReasonBean param : jobStatusTokens) {
					navigationViewHolder.jobStatusCompletionText.addObject(param);
				}
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				// We need to reset the filter when the user closes without clicking on apply and only
				// cancel
				if (!filterApplied) {
					resetFilter();
				}
				// Hides the keyboard left open by the drawer's text fields.
				KeyboardUtil.hideKeyboard(JobPostingActivity.this);
			}

			@Override
			public void onDrawerStateChanged(int newState) {
			}
		});
	}

	/**
	 * Closes the left drawer first, so only one drawer is open at a time.
	 */
	public void filterClicked() {
		//close the left drawer if open, then toggle the filters
		if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
			mDrawerLayout.closeDrawer(Gravity.START);
		}

		if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
			mDrawerLayout.closeDrawer(Gravity.END);
		} else {
			mDrawerLayout.openDrawer(Gravity.END);
		}
	}

	/**
	 * talentHireApp is assigned here, and every service call reads the user and company ids from
	 * it, so this must run before any load.
	 */
	private void initViews() {
		//pill labels/////////////
		pipelineLabel = (TextView) findViewById(R.id.pipeline_label);
		submissionLabel = (TextView) findViewById(R.id.submission_label);

		drawerBtnLeft = (ImageView) findViewById(R.id.drawer_btn_left);

		searchLayout = (FrameLayout) findViewById(R.id.searchLayout);
		textTitle = (TextView) findViewById(R.id.txt_Title_app);
		searchText = (EditText) findViewById(R.id.searchText);

		searchButton = (ImageView) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(this);

		sideMenuLayout = (LinearLayout) findViewById(R.id.sideMenuLayout);
		talentHireApp = (TalentHireApplication) getApplication();

		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color,
				R.color.color_gray_light, R.color.hyperlink_color);

		jobPostingListView = (LoadMoreListView2) findViewById(R.id.list_jobPosting);
		//for list view empty message
		emptyView = findViewById(R.id.empty);
		// The empty view stays detached until the first adapter is set, so no "no data" layout
		// flashes before the first response.
		jobPostingListView.setEmptyView(null);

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
		}
	}

	/**
	 * Pull-to-refresh drops the search keyword and returns to page 1. Because showProgress is
	 * false, only the swipe indicator shows; the response sets it back to true.
	 */
	public void refreshData() {
		refreshList = true;
		pullLoadMore = false;
		searchCalled = false;
		searchKeyword = "";
		pageNumber = 1;
		showProgress = false;
		loadJobPostings(customId);
	}

	/**
	 * Same first-page reload as refreshData, but it keeps the current keyword and progress
	 * setting.
	 */
	private void reloadFirstPage() {
		pageNumber = 1;
		pullLoadMore = false;
		refreshList = true;
		loadJobPostings(customId);
	}

	/**
	 * applicantListResult must already be set. With has_next_page == 1 the page moves on, for
	 * example from 2 to 3, and the response is appended; otherwise the list's load-more footer is
	 * closed.
	 */
	public void loadMoreData() {
		if (applicantListResult.getHas_next_page() == 1) {
			// get from next page
			pageNumber = pageNumber + 1;
			pullLoadMore = true;
			refreshList = false;
			loadJobPostings(customId);
		} else {
			// no next page
			jobPostingListView.loadMoreComplete();
		}
	}

	/**
	 * The response builds jobStatusList for the filter's status tokens and the status update
	 * dialog.
	 */
	public void getJobStatusList() {

		String jobStatusPostURL = appDict.GET_SEARCH_CRITERIA;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		params.put("module", "job_postings");


		PostingTask postingTask = new PostingTask(this, jobStatusPostURL,
				params, null);
		postingTask.setProgressBarVisibility(true);
		postingTask.setType("Job Status");
		postingTask.execute();

	}

	// Service call to get jobs
	public void loadJobPostings(String customId) {
		// Each request sends the applied filter fields rather than the drawer's current inputs;
		// for example, pageNumber 3 goes out as "3".
		String jobPostingsURL = appDict.JOB_POSTING_URL;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		params.put("page_number", "" + pageNumber);
		params.put("keyword", searchKeyword);
		params.put("recruiter", recruiterManagerSelectedTokens);
		// The sort id comes from sortPositionSelected, so a selection left in the drawer without
		// applying does not affect this request.
		params.put("sort_by", ((SortOptions) navigationViewHolder.sortBySpinner.getItemAtPosition(sortPositionSelected)).getId());
		params.put("timestamp", "");
		params.put("client_name", clientName);
		params.put("client_job_id", clientJobId);
		params.put("job_code", jobcodeString);
		params.put("sort_dir", sortDir);
		params.put("job_title", jobTitleString);
		params.put("city", cityString);
		params.put("status", jobStatusSelectedTokens);
		// Apply stores the typed state in stateString.
		params.put("state", stateString);

		// The argument, not the field, is sent, so callers decide which view id goes out.
		if (!isFirstTime)
			params.put("custom_id", customId);

		// A new task is made for each call; the postingTask field only keeps the latest one.
		postingTask = new PostingTask(this, jobPostingsURL, params, null);
		postingTask.setProgressBarVisibility(showProgress);
		postingTask.setType("Job Postings");
		postingTask.execute();
	}

	/**
	 * selectedJob and statusSpinner must be set; the dialog's validation blocks position 0, the
	 * placeholder with an empty id.
	 */
	public void updateStatus(String comments) {

		String jobStatusPostURL = appDict.UPDATE_JOB_STATUS;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		params.put("jobid", selectedJob.getJob_id() + "");
		// get status id
		int itemIndex = statusSpinner.getSelectedItemPosition();
		String statusVal = jobStatusList.get(itemIndex).getId();
		params.put("status", statusVal);
		params.put("comment", comments);

		PostingTask postingTask = new PostingTask(this, jobStatusPostURL, params, null);
		postingTask.setType("Status Update");
		postingTask.setProgressBarVisibility(true);
		postingTask.execute();
	}

	/**
	 * Service call for sharing job: emailid can be separated from 1 - 5
	 * existing Ids
	 *
	 * @param emailIds
	 */
	public void shareJob(String emailIds) {

		// No progress bar is requested for this call; the result is reported by the "Share Job"
		// branch.
		String entityShareUrl = appDict.JOB_SHARING_URL;

		HashMap<String, String> params = new HashMap<String, String>();

		params.put("userid", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());

		String mainId = selectedJob.getJob_id() + "";
		Log.d("", "" + mainId);
		params.put("job_id", mainId);
		params.put("emailids", emailIds);
		PostingTask postingTask = new PostingTask(this, entityShareUrl,
				params, null);
		postingTask.setType("Share Job");
		postingTask.execute();
	}

	/**
	 * The token view gets the whole list, including the placeholder at index 0.
	 */
	private void setJobStatusSpinner() {
		ArrayAdapter<ReasonBean> jobStatusAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, jobStatusList);
		navigationViewHolder.jobStatusCompletionText.setAdapter(jobStatusAdapter);
	}

	@Override
	protected void onPause() {

		super.onPause();

		// Leaving the screen hides the search bar and clears the keyword, so the next load is not
		// filtered by an old search.
		if (searchLayout.getVisibility() == View.VISIBLE)
			searchLayout.setVisibility(View.GONE);

		searchKeyword = "";
		searchText.setText("");

	}

	/**
	 * Each label is deselected as it is added and the default label is selected again, so the
	 * default ends up the only selected one. With three views and the second as default: the first
	 * pass does nothing, the second selects label 2, and the third deselects label 3 and keeps
	 * label 2 selected.
	 */
	public void setMenuList(List<CustomViewBean> customMenuList) {
		sideMenuLayout.removeAllViews();

		menuAdded = true;
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (customMenuList != null && customMenuList.size() > 0) {
			for (final CustomViewBean bean : customMenuList) {
				View view = inflater.inflate(R.layout.job_menu_item, null);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				view.setLayoutParams(param);
				sideMenuLayout.addView(view);

				TextView label = (TextView) view.findViewById(R.id.itemMenu);
				label.setText(bean.getTitle());
				if (bean.getIsDefault() == 1) {
					activeText = label;
				}
				inActiveText = label;
				setActiveSelectedView(activeText, inActiveText);

				label.setTag(bean);
				// A tap resets paging and the keyword and loads that view. The highlight moves
				// even when there is no connection and nothing is loaded.
				label.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						CustomViewBean customBean = (CustomViewBean) arg0
								.getTag();
						customId = customBean.getId() + "";
						searchKeyword = "";
						pageNumber = 1;
						pullLoadMore = false;
						refreshList = true;
						// set title here
						textTitle.setText(customBean.getTitle());
						if (talentHireApp.checkInternet()) {
							loadJobPostings(customId);
						} else
							appDict.showAlert(JobPostingActivity.this,
									"Internet Connection Error",
									"Please connect to working Internet connection");

						// Changing color when selected
						inActiveText = activeText;
						activeText = (TextView) arg0;
						Log.d(TAG, "activeText: " + activeText);
						Log.d(TAG, "inActiveText: " + inActiveText);
						setActiveSelectedView(activeText, inActiveText);
					}
				});
			}
		}
	}

	public void setActiveSelectedView(TextView activeText, TextView inactiveText) {
		// With no active label yet, nothing changes. A null inactiveText is skipped.
		if (activeText != null) {
			if (inactiveText != null)
				inactiveText.setSelected(false);
			activeText.setSelected(true);
			// Any highlight change also closes both drawers.
			mDrawerLayout.closeDrawers();
		}
	}

	/**
	 * Shows the status update dialog, loading the job statuses first if they
	 * are not available yet
	 *
	 * @param dialogTitle
	 */
	public void showStatusUpdates(String dialogTitle) {

		// Spaces are removed from each name, so "On Hold" shows as "OnHold". When the list is
		// empty or null, the statuses are only requested and no dialog opens on this tap.
		if (jobStatusList != null && jobStatusList.size() > 0) {
			String[] array = new String[jobStatusList.size()];
			for (int i = 0; i < jobStatusList.size(); i++) {
				//format status to remove spaces between them
				array[i] = jobStatusList.get(i).getValue().replace(" ", "");
			}
			displayStatusUpdate(this, array, dialogTitle);
		} else {
			getJobStatusList();
		}
	}

	/**
	 * Decline Job request
	 */

	public void getDeclineList() {

		// Only company_id is sent; the reasons arrive in DeclineTask under type GetDeclineList.
		String declineListURL = appDict.GET_DECLINE_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("company_id", talentHireApp.getCompanyId());
		try {
			DeclineTask declineTask = new DeclineTask(this, declineListURL,
					params, null);
			declineTask.setType("GetDeclineList");
			declineTask.setProgressBarVisibility(true);
			declineTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void displayDeclineDialog(Context context, String header) {

		final CustomizedDialog dialog = new CustomizedDialog(context,
				R.layout.popup_rejection_requisition);

		TextView title = (TextView) dialog.findViewById(R.id.txt_DialogHeader);

		TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new OnClickListener() {
			// when user click cancel, the dialog is dismissed or stops

			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		final EditText comments = (EditText) dialog
				.findViewById(R.id.txt_comments);
		TextView tagTitle = (TextView) dialog.findViewById(R.id.label_tags);
		tagTitle.setText("Comments");
		TextView disable = (TextView) dialog.findViewById(R.id.btn_save);
		// getIsDeclined() == 0 means a decline, with a reason spinner; any other value means a
		// reopen, with no spinner and no reason parameter.
		if (selectedJob.getIsDeclined() == 0) {
			disable.setText("Decline");
			title.setText("Decline");
		} else {
			disable.setText("Reopen");
			title.setText("Reopen");

		}

		final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_reason);
		if (selectedJob.getIsDeclined() == 0) {
			spinner.setVisibility(View.VISIBLE);
		} else {
			spinner.setVisibility(View.GONE);
		}
		disable.setOnClickListener(new OnClickListener() {

			// decline or reopen the job, then dismiss the dialog
			public void onClick(View v) {

				// The same flag is read again at click time to choose between the decline and
				// reopen requests.
				if (selectedJob.getIsDeclined() == 0) {

					// Service call decline
					final String declineUrl = appDict.SAVE_DECLINE_JOB;
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("user_id", talentHireApp.getUserId_2());
					params.put("job_id", selectedJob.getJob_id() + "");
					params.put("company_id", talentHireApp.getCompanyId());
					params.put("reason", declineReasonId);
					params.put("comment", comments.getText().toString());
					try {
						DeclineTask requestTask = new DeclineTask(
								JobPostingActivity.this, declineUrl, params, null);
						requestTask.setType("SaveRequest");
						requestTask.setProgressBarVisibility(true);
						requestTask.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					// Service call for reopen

					final String reopenUrl = appDict.REOPEN_DECLINE_JOB;
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("user_id", talentHireApp.getUserId_2());
					params.put("job_id", selectedJob.getJob_id() + "");
					params.put("company_id", talentHireApp.getCompanyId());
					params.put("comment", comments.getText().toString());

					try {
						DeclineTask requestTask = new DeclineTask(
								JobPostingActivity.this, reopenUrl, params, null);
						requestTask.setType("ReopenRequest");
						requestTask.setProgressBarVisibility(true);
						requestTask.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The dialog closes as soon as the request starts; the result comes back later
				// through showMessage.
				dialog.dismiss();
			}
		});
		// The adapter wraps declineList, which GetDeclineList filled just before this dialog was
		// built.
		declineAdapter = new SubmissionSpinnerAdapter(this, R.layout.spinner_text_item, declineList, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
		// giving the spinner an adapter to store the elements in the spinner
		spinner.setAdapter(declineAdapter);
		dialog.show();

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// Position 0 is skipped; for example, position 2 selects declineList entry 1.
				if (position > 0) {
					//Because the first position is select
					declineReasonId = declineList.get(position - 1).key;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	// share the details of the job

	public void showEmailShare(Context context) {
		// Reuses the rejection dialog layout with new labels, shown through a plain AlertDialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View alertDialog = inflater.inflate(R.layout.popup_rejection_requisition, null, false);
		builder.setView(alertDialog);
		final AlertDialog dialog = builder.create();

		dialog.show();
		TextView cancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
		TextView header = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
		TextView tags = (TextView) alertDialog.findViewById(R.id.label_tags);
		editEmailIds = (EditText) alertDialog.findViewById(R.id.txt_comments);

		TextView send = (TextView) alertDialog.findViewById(R.id.btn_save);
		send.setText("Share");
		header.setText("Email Share");
		tags.setText("Email Ids");
		editEmailIds.setHint("Enter Email Ids separated by comma"
				+ "\nA Maximum of 5 email ids are allowed.");

		cancel.setOnClickListener(new OnClickListener() {
			// when user click cancel, the dialog is dismissed or stops

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		send.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				emailIds = editEmailIds.getText().toString().trim();
				emailIds = emailIds.replaceAll(" ", "");

				// at most 5 email ids are accepted
				emailIdArray = emailIds.split(",");
				// Every entry must pass AppDict.checkEmailIds before the count limit of 5 is
				// checked.
				if (AppDict.checkEmailIds(emailIdArray)) {
					if (emailIdArray.length <= 5) {
						// validation success, share with comma separated ids
						String AllParams = Arrays.toString(emailIdArray)
								.replaceAll("[\\[\\]]", "");
						shareJob(AllParams);
						dialog.dismiss();
					} else {
						editEmailIds
								.setError("Maximum 5 email ids are allowed.");
					}
				} else {
					editEmailIds.setError("Enter valid emails separated by comma");
				}
			}
		});

	}

	private void displayStatusUpdate(Context context,
									 final String[] reasonStatus, final String dialogTitle) {
		// The array is kept in reasonStatus, and its positions line up with jobStatusList.
		this.reasonStatus = reasonStatus;
		final CustomizedDialog dialog = new CustomizedDialog(context,
				R.layout.popup_disqualify);

		statusSpinner = (Spinner) dialog.findViewById(R.id.spiner_reason);
		ArrayAdapter<String> spinAdapter = new ArrayAdapter<String>(context,
				R.layout.spinner_text_item,
				this.reasonStatus);

		statusSpinner.setAdapter(spinAdapter);
		List<String> items = Arrays.asList(this.reasonStatus);
		statusSpinner.setSelection(-1);
		TextView disable = (TextView) dialog.findViewById(R.id.txt_disqualify);
		disable.setText(dialogTitle);
		TextView cancel = (TextView) dialog
				.findViewById(R.id.btn_disqualifycancel);
		TextView statusTitle = (TextView) dialog.findViewById(R.id.txt_rejection);
		statusTitle.setText("Choose Status");
		cancel.setOnClickListener(new OnClickListener() {

			// when user click cancel, the dialog is dismissed or stops
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		final EditText comments = (EditText) dialog
				.findViewById(R.id.txt_comments);
		TextView send = (TextView) dialog.findViewById(R.id.btn_disqualify);

		send.setText("Update");

		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean canProceed = true;

				// EditText is visible check for empty status
				if (comments.getVisibility() == View.VISIBLE) {
					if (comments.getText().toString().trim().equals("")) {
						canProceed = false;
						comments.setError("Please Enter Comments");
					}
				}
				// a status must be selected
				if (statusSpinner.getSelectedItemPosition() == 0) {
					canProceed = false;
					appDict.setSpinnerError(statusSpinner, "Select Status");
				}

				if (canProceed) {
					// Service call with comments and status ID
					updateStatus(comments.getText().toString());
					dialog.dismiss();
				}
			}
		});

		dialog.show();

	}

	// share the details of the job in social sites

	public void showSocialSharePopUp() {
		CustomizedDialog socialDialog = new CustomizedDialog(
				this, R.layout.layout_job_detail_share_popup);

		try {
			socialDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		shareMessageEditText = (EditText) socialDialog
				.findViewById(R.id.share_message);
		txtFaceBookShare = (CheckBox) socialDialog
				.findViewById(R.id.txt_faceBookShare);
		txtLinkedInShare = (CheckBox) socialDialog
				.findViewById(R.id.txt_LinkedInShare);
		txtTwitterShare = (CheckBox) socialDialog
				.findViewById(R.id.txt_TwitterShare);
		shareBtnTv = (TextView) socialDialog.findViewById(R.id.shareBtn);

		// Intialze check boxes according to models
		if (talentHireApp.getLinkedInUserName() != null && shareOnLinkedIn) {
			txtLinkedInShare.setChecked(true);
		} else {
			shareOnLinkedIn = false;
		}

		if (talentHireApp.getTwitterUserName() != null && shareOnTwitter) {
			txtTwitterShare.setChecked(true);
		} else {
			shareOnTwitter = false;
		}

		if (talentHireApp.getFbUsername() != null && shareOnFB) {
			txtFaceBookShare.setChecked(true);
		} else {
			shareOnFB = false;
		}

		// Listeners are attached after the boxes are set, so the setChecked calls above do not
		// start an OAuth activity.
		txtLinkedInShare.setOnCheckedChangeListener(checkedChangeListener);
		txtFaceBookShare.setOnCheckedChangeListener(checkedChangeListener);
		txtTwitterShare.setOnCheckedChangeListener(checkedChangeListener);

		shareBtnTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				bg = new BackgroundTasks(JobPostingActivity.this);
				String shareMsg = shareMessageEditText.getText().toString();

				// Each network is posted to only when its flag is set and a user name is stored.
				if (shareOnFB && talentHireApp.getFbUsername() != null) {
					bg.postOnFbWall(shareMsg, selectedJob.getSocialUrl(),
							selectedJob.getSocialPic(),
							selectedJob.getSocialTitle(),
							selectedJob.getSocialCaption());
				}

				if (shareOnTwitter && talentHireApp.getTwitterUserName() != null) {
					bg.postOnTwitterWall(selectedJob.getSocialUrl(),
							selectedJob.getJobTitle(),
							selectedJob.getSocialPic());
				}

				if (shareOnLinkedIn && talentHireApp.getLinkedInUserName() != null) {
					bg.postOnLinkedIn(shareMsg,
							selectedJob.getSocialFullUrl(),
							selectedJob.getSocialPic(),
							selectedJob.getSocialTitle());
				}
				socialDialog.dismiss();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK stores the returned credentials and sets the flag. RESULT_CANCELED unchecks
		// the box and clears the flag. Other result codes change nothing.
		if (resultCode == RESULT_OK) {

			// Twitter Sucessful authorization
			if (requestCode == TWITTER_REQUEST_CODE) {
				// store oAuth token and token secret in talent hire model
				talentHireApp.setTwitterToken(data
						.getStringExtra("token"));
				talentHireApp.setTwitterTokenSecret(data
						.getStringExtra("tokensecret"));
				talentHireApp.setTwitterUserName(data
						.getStringExtra("screenName"));
				shareOnTwitter = true;
			} else if (requestCode == LINKED_IN_REQUEST_CODE) {
				// Sucessful authorization
				// store oAuth token and token secret in talent hire model
				talentHireApp.setLinkedInUserName(data
						.getStringExtra("linkedin_name"));
				talentHireApp.setLinkedInAccessToken(data
						.getStringExtra("token"));

				talentHireApp.setLinkedInAccessSecret(data
						.getStringExtra("token_secret"));
				shareOnLinkedIn = true;
			} else if (requestCode == FACEBOOK_REQUEST_CODE) {
				// Facebook Authorized successfully

				talentHireApp.setFacebookAccessToken(data
						.getStringExtra("access_token"));

				// A missing expiry extra comes through as 0.
				talentHireApp.setFacebookAccessExpire(data.getLongExtra(
						"token_expiry", 0L));

				talentHireApp.setFacebookUsername(data
						.getStringExtra("username"));
				shareOnFB = true;
			}
		} else if (resultCode == RESULT_CANCELED) {
			// uncheck box on cancel
			if (requestCode == TWITTER_REQUEST_CODE) {
				txtTwitterShare.setChecked(false);
				shareOnTwitter = false;
			} else if (requestCode == LINKED_IN_REQUEST_CODE) {
				txtLinkedInShare.setChecked(false);
				shareOnLinkedIn = false;
			} else if (requestCode == FACEBOOK_REQUEST_CODE) {
				txtFaceBookShare.setChecked(false);
				shareOnFB = false;
			}
		}
	}

	public void showMessage(String message) {
		// The dialog is kept in a field, and the OK handler dismisses whatever that field holds.
		alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
		TextView disable = (TextView) alertDialog
				.findViewById(R.id.label_tags);
		disable.setText(message);

		TextView send = (TextView) alertDialog
				.findViewById(R.id.btn_Dialog_ok);

		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		alertDialog.show();

	}

	///CLASS JOBPOSTING TASK ----------------------------------------------------------------
	class PostingTask extends TalentHireTaskNew {
		/**
		 * Must be set before execute, because onPostExecute compares it with equals to choose the
		 * branch.
		 */
		String type;
		Context context;

		public void setType(String type) {
			this.type = type;
		}

		public PostingTask(Context _context, String destUrl, HashMap<String, String> params, ArrayList<FileDetailsBean> multiPartList) {
			super(_context, destUrl, params, multiPartList);
			context = _context;
		}

		/**
		 * The superclass step runs unless this is a load-more with no keyword: pullLoadMore false
		 * runs it, and pullLoadMore true with keyword "x" runs it too.
		 */
		@Override
		protected void onPreExecute() {
			// no progress dialog while loading more, unless searching
			if (!pullLoadMore || !searchKeyword.equals(""))
				super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Job postings
			if (type.equals("Job Postings")) {
				try {
					// get response
					swipeRefreshLayout.setRefreshing(false);
					// for paging
					jobPostingListView.loadMoreComplete();

					JSONObject jsonObj = new JSONObject(result);
					Gson gson = new Gson();

					// converting to required bean
					applicantListResult = gson.fromJson(jsonObj.toString(), JobPostingListBean.class);

					// populate bottom drawer
					customViewBeans = applicantListResult.getViewList();
					if (customViewBeans != null && customViewBeans.size() != 0) {
						// populate drawer menus
						if (!menuAdded) {
							setMenuList(customViewBeans);
						}
						// The first view flagged as default wins; flags 0, 1, 1 give defaultView
						// 1.
						boolean defaultFound = false;
						for (int i = 0; i < customViewBeans.size(); i++) {
							if (!defaultFound) {
								if (customViewBeans.get(i).getIsDefault() == 1) {
									defaultView = i;
									defaultFound = true;
								}
							}
						}

						// Only the first response sets the title and customId; later responses
						// keep the user's choice.
						if (isFirstTime) {
							textTitle.setText(customViewBeans.get(defaultView)
									.getTitle());
							// by default the default view
							customId = customViewBeans.get(defaultView)
									.getId() + "";
							isFirstTime = false;
						}
					} else {
						// no custom views: default title and no menu
						textTitle.setText("Job Posting");
						openMenu = false;
					}
					jobPostingList = applicantListResult.getJobPosting();

					// show if search result is null
					if (jobPostingList == null) {
						searchCalled = false;
						appDict.showAlert(JobPostingActivity.this,
								"Talent Hire", "No data found for this keyword");
					}

					// but persist previous data on service failure

					if (jobPostingList != null) {
						// A replacing response swaps the contents of jobPostingListMore in place,
						// and an appending one adds to it. The adapter holds that same list, so
						// notifyDataSetChanged is enough.
						if (refreshList) {
							jobPostingListMore.clear();
							jobPostingListMore.addAll(jobPostingList);

							// Handles visibility of No Data layout
							if (jobPostingList.isEmpty()) {
								swipeRefreshLayout.setVisibility(View.GONE);
								emptyView.setVisibility(View.VISIBLE);
							} else {
								swipeRefreshLayout.setVisibility(View.VISIBLE);
								emptyView.setVisibility(View.GONE);
							}
							showProgress = true;
						} else {
							jobPostingListMore.addAll(jobPostingList);
						}
					}

					// set adapter to listView
					if (pullLoadMore) {
						jobPostingAdapter
								.notifyDataSetChanged();
					} else {
						if (jobPostingAdapter == null) {
							jobPostingAdapter = new JobPostingAdapter(
									context, jobPostingListMore, onAddOptionsClickListener);
							jobPostingListView
									.setAdapter(jobPostingAdapter);
							// The empty view is attached only once the adapter exists.
							jobPostingListView.setEmptyView(emptyView);
						} else {
							jobPostingAdapter
									.notifyDataSetChanged();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();

					// On failure, progress is turned back on and the side menu is still built from
					// whatever custom views were parsed before.
					showProgress = true;

					// setup side menu
					// populate bottom drawer
					if (customViewBeans != null && customViewBeans.size() != 0) {
						// populate drawer menus
						if (!menuAdded) {
							setMenuList(customViewBeans);
						}
					} else {
						// no custom views: default title and no menu
						textTitle.setText("Job Posting");
						openMenu = false;
					}

					appDict.showAlert(JobPostingActivity.this, "Talent Hire",
							"Error while fetching data!");

				}

			} else if (type.equals("Job Status")) {
				try {
					JSONObject mainObject = new JSONObject(result);
					// The entry at index 0 of the server array is replaced by the placeholder;
					// four entries give the placeholder plus entries 1 to 3.
					if (mainObject.getInt("status") == 1) {
						// populate spinner
						JSONArray statusArray = mainObject.getJSONArray("job_statuses");
						jobStatusList = new ArrayList<>();
						for (int i = 0; i < statusArray.length(); i++) {
							ReasonBean augumentParam = new ReasonBean();
							if (i == 0) {
								//no id set
								augumentParam.setId("");
								augumentParam.setValue("Select Status");
							} else {
								augumentParam.setId(statusArray.getJSONObject(i).getString("id"));
								augumentParam.setValue(statusArray.getJSONObject(i).getString("display_name"));
							}
							jobStatusList.add(augumentParam);
						}
						setJobStatusSpinner();
					} else {
						appDict.showAlert(JobPostingActivity.this,
								"Talent Hire", "Error while getting job statuses");
					}

				} catch (Exception e) {
					appDict.showAlert(JobPostingActivity.this,
							"Talent Hire", "Data Not Configured");
					e.printStackTrace();
				}
			} else if (type.equals("Status Update")) {
				try {
					JSONObject mainObject = new JSONObject(result);
					// The success dialog's OK button reloads the first page.
					if (mainObject.getString("msg") != null) {
						showStatusSuccessDialog(JobPostingActivity.this, "Status Update", mainObject.getString("msg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type.equals("Share Job")) {
				try {
					JSONObject jsonObj;

					jsonObj = new JSONObject(result);

					Gson gson = new Gson();

					talentHireBean = gson.fromJson(jsonObj.toString(),
							TalentHireBean.class);

					// Status 0 means the share failed; any other status is reported as a success.
					if (talentHireBean.getStatus() == 0)
						appDict.showAlert(context, "Job Share",
								"Job Not Shared");
					else
						appDict.showAlert(context, "Job Share",
								"Job Shared Successfully");

				} catch (Exception e) {
					e.printStackTrace();
					appDict.showAlert(JobPostingActivity.this, "Talent Hire",
							"Error while fetching data!");
				}

		} else if (type.equals("activeUsers")) {
			try {
				JSONObject mainObject = new JSONObject(result);
				if (mainObject.getInt("status") == 1) {

					JSONArray userArray = mainObject.getJSONArray("users");
					List<ReasonBean> reasonPills = new ArrayList<>();
					for (int i = 0; i < userArray.length(); i++) {
						ReasonBean augumentParam = new ReasonBean();
						augumentParam.setId(userArray.getJSONObject(i).getString("id"));
						augumentParam.setValue(userArray.getJSONObject(i).getString("display_name"));
						reasonPills.add(augumentParam);
					}
					setRecruiterAndCreatedByData((ArrayList<ReasonBean>) reasonPills);
				} else {
					appDict.showAlert(JobPostingActivity.this,
							"Talent Hire", "Error while getting job statuses");
				}

			} catch (Exception e) {
				appDict.showAlert(JobPostingActivity.this,
						"Talent Hire", "Data Not Configured");
				e.printStackTrace();
			}
		}
	}

}
/**
 * Handles the decline-reason, decline and reopen requests, dispatching on type. Any failure in
 * parsing or handling shows one generic alert.
 */
class DeclineTask extends TalentHireTaskNew {
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		JSONObject jsonObject;

		try {
			jsonObject = new JSONObject(result);

			if (type.equals("GetDeclineList")) {
				// The list is cleared before refilling, so opening the dialog again does not
				// repeat reasons.
				declineList.clear();
				JSONArray jsonArray = jsonObject
						.getJSONArray("decline_reason_list");

				if (jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						SimpleDataBean temp = new SimpleDataBean();
						JSONObject tempObj = jsonArray.getJSONObject(i);
						temp.key = tempObj.get("id").toString();
						temp.value = tempObj.get("name").toString();

						declineList
								.add(temp);
					}
				}
				// The dialog opens even when the server sends no reasons.
				displayDeclineDialog(JobPostingActivity.this, "Decline");
			} else if (type.equals("SaveRequest")) {

				JSONObject declineObject = jsonObject.getJSONObject("decline");


				// After the message, the list reloads from the first page of the current view.
				showMessage(declineObject.getString("msg"));
				// After a decline, the list reloads from the first page of the current view.
				reloadFirstPage();
			} else if (type.equals("ReopenRequest")) {

				JSONObject backToWorkObject = jsonObject
						.getJSONObject("reopen");

				showMessage(backToWorkObject.getString("msg"));
				reloadFirstPage();
			}

		} catch (Exception e) {
			e.printStackTrace();
			appDict.showAlert(JobPostingActivity.this, "Talent Hire",
					"Error while fetching data!");
		}

	}

	Context context;
	String type;

	public DeclineTask(Context _context,
					   String destUrl, HashMap<String, String> params,
					   ArrayList<FileDetailsBean> multiParts) {
		super(_context, destUrl, params, multiParts);
		context = _context;

	}

	/**
	 * Must be called before execute.
	 */
	public void setType(String type) {
		this.type = type;
	}
}

//CLASS fOR FILTER viewHolder.
public class NavigationViewHolder {
	//NAVIGATION SLIDE
	Spinner sortBySpinner;
	/**
	 * Both token views hold ReasonBean objects; apply reads their getObjects for the id lists.
	 */
	ContactsCompletionView jobStatusCompletionText;
	ImageView btnAscending;
	ImageView btnDescending;
	EditText jobCode;
	ContactsCompletionView recruiterManagerTokensView;
	EditText jobTitle;
	EditText city;
	EditText state;
	EditText client;
	EditText client_jobid;

	public NavigationViewHolder(View viewToBind) {
		// The fields are null until this bind, so the setup below must come after it.
		ButterKnife.bind(this, viewToBind);

		//Make Descending by default
		btnDescending.setSelected(true);

		// Recruiter pills are selected when tapped, while status pills are deleted when tapped.
		// Both views keep every pill expanded, reject duplicates and suggest after one typed
		// character.
		recruiterManagerTokensView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
		jobStatusCompletionText.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
		recruiterManagerTokensView.allowCollapse(false);
		jobStatusCompletionText.allowCollapse(false);
		recruiterManagerTokensView.allowDuplicates(false);
		jobStatusCompletionText.allowDuplicates(false);
		recruiterManagerTokensView.setThreshold(1);
		jobStatusCompletionText.setThreshold(1);
	}

	public boolean onTouchView(View contactCompletionTextView, MotionEvent event) {
		// Disallow the touch request for parent scroll on touch of child view
		contactCompletionTextView.getParent().requestDisallowInterceptTouchEvent(true);

		int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
				contactCompletionTextView.getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}
		return false;
	}

	//To Toggle Sort BY
	public void viewSortDirClicked(View view) {
		// The direction buttons only change the views; sortDir is updated on apply.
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
				// Only the views are reset now; hasReset makes the next apply clear the stored
				// values first.
				hasReset = true;
				resetFilter();
				break;
		}
	}

	// Cancel or apply the filter
	public void viewClicked(View view) {
		// Cancel resets the views only while no filter has ever been applied. Apply copies every
		// input into the stored fields, returns to page 1 with refreshList set, and loads with an
		// empty view id.
		switch (view.getId()) {
			case R.id.form_btn_cancel:
				if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
					mDrawerLayout.closeDrawer(Gravity.END);
				}
				// If filter is not applied reset the filter
				if (!filterApplied) {
					resetFilter();
				}
				break;

			case R.id.btn_apply_filter:
				if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
					mDrawerLayout.closeDrawer(Gravity.END);
				}
				// After a reset, the stored values are cleared before the new ones are read.
				if (hasReset) {
					clearFilterValues();
				}
				// Read the filter values
				recruiterManagerSelectedTokens = getRecruitersTokens();
				jobStatusSelectedTokens = getJobStatusesTokens();
				// Stored as a position so loadJobPostings can look up the sort id and
				// onDrawerOpened can restore the spinner.
				sortPositionSelected = sortBySpinner.getSelectedItemPosition();
				clientName = client.getText().toString();
				clientJobId = client_jobid.getText().toString();
				jobcodeString = jobCode.getText().toString();
				jobTitleString = jobTitle.getText().toString();
				cityString = city.getText().toString();
				stateString = state.getText().toString();
				// The direction comes only from the descending button: selected means "desc",
				// anything else "asc".
				if (btnDescending.isSelected()) {
					sortDir = "desc";
				} else {
					sortDir = "asc";
				}
				pageNumber = 1;
				showProgress = true;
				if (jobPostingList != null)
					jobPostingList.clear();
				refreshList = true;
				loadJobPostings("");
				filterApplied = true;
				break;
		}
	}

	// Get Comma seperated user Ids to API Param
	private String getRecruitersTokens() {
		// The tokens are copied into recruiterTokens for later restore, and their ids are joined
		// with commas: ids 7 and 12 give "7,12", and no tokens give "".
		List<String> reasonList = new ArrayList<>();
		recruiterTokens.clear();
		recruiterTokens.addAll(navigationViewHolder.recruiterManagerTokensView.getObjects());
		for (ReasonBean business : navigationViewHolder.recruiterManagerTokensView.getObjects()) {
			reasonList.add(business.getId());
		}
		return TextUtils.join(",", reasonList);
	}

	// Get Comma seperated job status Ids to API Param
	private String getJobStatusesTokens() {
		// Same as getRecruitersTokens, for status pills; the copy goes to jobStatusTokens.
		List<String> reasonList = new ArrayList<>();
		jobStatusTokens.clear();
		jobStatusTokens.addAll(navigationViewHolder.jobStatusCompletionText.getObjects());
		for (ReasonBean business : navigationViewHolder.jobStatusCompletionText.getObjects()) {
			reasonList.add(business.getId());
		}
		return TextUtils.join(",", reasonList);
	}
}//CLASS NAvigationHolder -------------------------


//RESET FILTER/////
private void resetFilter() {
	//Reset Sort by spinner and Spinner
	navigationViewHolder.sortBySpinner.setSelection(0);
	// Only the drawer's views are reset here; the applied fields keep their values, so the list
	// does not change until apply.
	navigationViewHolder.jobStatusCompletionText.setSelection(0);

	//Clear all the text views
	navigationViewHolder.city.getText().clear();
	navigationViewHolder.recruiterManagerTokensView.clear();
	navigationViewHolder.jobStatusCompletionText.clear();
	navigationViewHolder.jobCode.getText().clear();
	navigationViewHolder.jobTitle.getText().clear();
	navigationViewHolder.client.getText().clear();
	navigationViewHolder.client_jobid.getText().clear();
	navigationViewHolder.state.getText().clear();
	// The sort buttons go back to descending, the same default the holder sets in its constructor.
	navigationViewHolder.btnAscending.setSelected(false);
	navigationViewHolder.btnDescending.setSelected(true);
}

/**
 * Puts every applied value back to its initial default and empties the token copies, so the next
 * drawer open restores nothing.
 */
private void clearFilterValues() {
	recruiterManagerSelectedTokens = "";
	sortPositionSelected = 0;
	jobStatusSelectedTokens = "";
	clientName = "";
	clientJobId = "";
	jobcodeString = "";
	jobTitleString = "";
	cityString = "";
	sortDir = "desc";
	hasReset = false;
	stateString = "";
	recruiterTokens.clear();
	jobStatusTokens.clear();
}

/**
 * The active users become the recruiter token view's suggestions.
 */
private void setRecruiterAndCreatedByData(ArrayList<ReasonBean> pillList) {
	ArrayAdapter<ReasonBean> sourcedByAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, pillList);
	navigationViewHolder.recruiterManagerTokensView.setAdapter(sourcedByAdapter);
}
	/*
	 * Showing Status Update Success Dialog
	 */
	public void showStatusSuccessDialog(Context context, String dialogTitle,
			String message) {

		// Pressing OK dismisses the dialog and reloads the first page, so the list shows the
		// updated status.
		try {
			final CustomizedDialog alertDialog = new CustomizedDialog(
					context, R.layout.popup_msg);
			alertDialog.show();
			TextView disable = (TextView) alertDialog
					.findViewById(R.id.label_tags);
			TextView statusTitle = (TextView) alertDialog.
					findViewById(R.id.txt_DialogHeader);
			statusTitle.setVisibility(View.VISIBLE);
			statusTitle.setText(dialogTitle);
			disable.setText(message);
			TextView send = (TextView) alertDialog
					.findViewById(R.id.btn_Dialog_ok);
			alertDialog.show();
			send.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					reloadFirstPage();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
