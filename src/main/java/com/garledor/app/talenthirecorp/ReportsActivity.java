/*
 * Runs the reports screen. It shows a home dashboard of recruitment and sales counts, and drawer
 * entries that each load one report as a bar graph, pie chart or detail list. Every request builds
 * a parameter map and runs a ReportTask. Its onPostExecute routes the response, using shared
 * fields (fetchingReportPeiod, timeToFill, applicantProfiles, homeLayoutData, mActiveViewId,
 * titleName), to the count labels, the chart drawers or the detail-list builders. The period
 * spinner, the daily/weekly/monthly/custom buttons and the custom-date dialog set the period that
 * the next request sends. The last response is kept in the static jsonObj and in the saved state,
 * so a re-created screen can redraw a report without a new request, except for applicant profile
 * reports.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvolin.app.androidgraphs.GraphViewGroup;
import com.melvolin.app.androidgraphs.Utils;
import com.garledor.app.talenthire.adapters.ApplicantStatusExpandAdapter;
import com.garledor.app.talenthire.adapters.ExpandAdapter;
import com.garledor.app.talenthire.adapters.HiringManagerReqExpandAdapter;
import com.garledor.app.talenthire.adapters.JobsSubmissionAdapter;
import com.garledor.app.talenthire.adapters.PostingsExpandAdapter;
import com.garledor.app.talenthire.adapters.ReportAdapter;
import com.garledor.app.talenthire.adapters.SubmissionByTeamPostingExpandAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.Waiting4AppAdapter;
import com.garledor.app.talenthire.beans.CountReports;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.PeriodDataBean;
import com.garledor.app.talenthire.beans.ReportItemBean;
import com.garledor.app.talenthire.beans.ReportsBean;
import com.garledor.app.talenthire.beans.ReportsModel;
import com.garledor.app.talenthire.beans.TimeToFillReportsBean;
import com.garledor.app.talenthire.beans.TimeToFillReportsItem;
import com.garledor.app.talenthire.beans.Waiting4AppReport;
import com.garledor.app.talenthire.beans.WaitingForApprovalBean;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClient;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.FlowLayout;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself as the click listener for the drawer items and period buttons, and as the pie
 * chart's selection listener, so one switch on view id handles every click.
 */
public class ReportsActivity extends BaseActivity implements OnChartValueSelectedListener,OnClickListener {
	/**
	 * menuPosition is the drawer group passed to setReport and saved for restore.
	 * reportPeriodDashboard is the selected period button: 1 daily, 2 weekly, 3 monthly, 4 custom.
	 */
	int menuPosition,reportPeriodDashboard ;
	Spinner spinnerHeaderPeriod;
	/**
	 * Sent as report_id for applicant profile reports. showApplicantProfileReports gives 13, 14,
	 * 30, 31, 32, 33 and 34 their titles, and the same values decide how the response is drawn and
	 * what the detail toggle redraws.
	 */
	int reportID = 13;
	PieChart pieChart;

	TextView itemHome, itemRequisition,itemPosting, itemPostingJobsVsSubmission, itemPostingSubmissionByTeam, itemSubmission , itemClosure ,
	itemApplicantProfile, itemRequisitionHiringManager, itemRequisitionWaiting4App, itemEeoRace,
	itemEeoGender, itemSourcingReport, itemByVeteranStatus, itemByWorkAuth, itemByApplicantStatus,itemByHiringManager,itemByIndustry,itemByPriority,itemByClient,itemByStatus, itemTalentWorkload, itemTalentSubByTeam, itemTalentInterviews, itemTalentSubByConsultant;
	View postingJobsVsSubmission, postingSubmissionByTeam;
	/**
	 * Endpoint stored by setReport and reused by displayReports and loadCustomReports when the
	 * period changes, so a report must have been opened before a period change can request it.
	 */
	String REQUEST_URL;
	/**
	 * Last parsed response. Because it is static, it outlives the activity instance within the
	 * process. onSaveInstanceState also writes it as text, and drawGraph parses it again into a
	 * ReportsBean.
	 */
	static JSONObject jsonObj;
	TextView btnDaily,btnWeekly,btnMonthly,btnCustom,editStartDate,editEndDate;
	TextView graphTypeTitle,graphPeriod;
	Calendar startCalender,endCalender;
	RelativeLayout reportsSection,homeLayout, headingButtonsLayout;
	ImageView btnDetail,btnPieChart,btnShare;
	LinearLayout detailLayout,headerPeriodLayout,headerTabLayout,buttonLayout, switchLayout;
	TextView tvSwitchLeft,tvSwitchRight;
	GregorianCalendar startSelectedDate;
	GregorianCalendar endSelectedDate;
	ViewGroup optionsLayout;
	ViewGroup graphLayout;
	TextView tvNoDataAvailable;
	/**
	 * Written by ReportTask.setTitle: the applicant report id as text, or empty for other reports.
	 * onPostExecute compares it with "13", "31" and the other ids to pick the drawing.
	 */
	String titleName;
	File fileName;
	View clickedView;
	private LayoutInflater inflater;
	String reportTypeName = "By Date";
	/**
	 * The same palette as Utils.colors, which drawPieChart uses for slices, so legend rows and
	 * slices pick colours by the same index.
	 */
	int[] colors;
	private FlowLayout legendsLayout;
	private Toolbar mToolbar;
	TalentHireApplication talentHireApp;
	ReportsBean reportsBean;
	TimeToFillReportsBean reportsTimeToFillBean;
	/**
	 * True for postings and talent bench entries. setDetailOfGraph then builds the detail list
	 * with the postings adapters.
	 */
	boolean postingsDetail = false;
	/**
	 * Detail data taken from the response's view_data: named arrays in an object for most reports,
	 * a plain array for Jobs vs Submission. The detail button only opens when the matching one is
	 * non-null.
	 */
	JSONObject detailJsonObject;
	JSONArray detailJsonArray;
	GraphViewGroup barGraphView;
	/**
	 * Folder for share images, created on demand by ensureSDCardAccess.
	 */
	private String mScreenshotPath = Environment.getExternalStorageDirectory()+"/TalentHire";
	/**
	 * Holds only the most recently saved share bitmap, because saveImage clears the list before
	 * adding.
	 */
	ArrayList<Bitmap> SdCardImageList = new ArrayList<Bitmap>();
	/**
	 * The highlighted drawer item and the one to unhighlight next. Callers copy mActiveViewId into
	 * mInActiveViewId before calling setActiveSelectedView, so the old item loses its selected
	 * state.
	 */
	private int mActiveViewId, mInActiveViewId;
	Bundle savedInstanceState;
	ActionBarDrawerToggle actionBarDrawerToggle;
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private static final String STATE_MENU_DRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	ImageView actionBarHomeBtn;
	boolean eeoInternal, eeoRace, interviewStatics;
	/**
	 * Sent as the type parameter. For postings, 4 is hiring manager, 5 industry, 9 priority, 6
	 * client and 3 status, and PostingsExpandAdapter receives the same value.
	 */
	int typeOfReport;
	/**
	 * Set to "home" or "waiting4App". In the timeToFill branch of onPostExecute it picks which
	 * bean the response is parsed into.
	 */
	String typeOfReportName;
	boolean industry, status, priority, client;
	SubmissionSpinnerAdapter periodAdapter;
	boolean barGraphEnabled = true; // true: bar graph, false: pie chart

	/**
	 * widthScreen is the full display width used for bar sizing. heightScreen is three fifths of
	 * the display height, passed to the bar graph as its height.
	 */
	int widthScreen, heightScreen, screenHeight;
	boolean startDate = true;
	/**
	 * timeToFill sends responses to the list-only branch of onPostExecute. applicantProfiles sends
	 * them to the applicant report branch.
	 */
	boolean applicantProfiles = false,timeToFill = false;
	/**
	 * reloadReports turns false on restore so the count labels are not reset to zero.
	 * homeLayoutData is true while the dashboard shows; it decides whether responses fill counts
	 * or charts and how much state is saved.
	 */
	boolean reloadReports=true,hiringManager=true,homeLayoutData=true;
	PeriodDataBean periodDataBean;
	/**
	 * The dates are text in MM/dd/yyyy form. previousSelectedButton names the last non-custom
	 * button (or "custom" after a saved custom range) so that Cancel in the custom dialog can
	 * restore it.
	 */
	String startDateYMD,endDateYMD,previousSelectedButton = "monthly";
	/**
	 * customReports stays true while the custom range is the active period. showingCustomDialog is
	 * saved so that a re-created screen reopens the dialog.
	 */
	boolean customReports,showingCustomDialog=false;
	AppDict appDict;
	/**
	 * Spinner position of the server's default period. It is one higher than that period's index
	 * in periodDataBean.periods, the offset the spinner listener undoes with position-1.
	 */
	int defaultPeriodSpinnerItem;
	HorizontalScrollView horizontalScrollView;
	private DrawerLayout mDrawerLayout;

	private TextView jobsCount, submissionCount, clientSubmissionCount;
	private TextView rejectionsCount, recInterviewsCount, recPlacementsCount;
	private TextView totalBenchCount, vendorSubmissionCount, salesInterviewsCount;
	private TextView jobSubmissionCount, jobBoardSubmissionCount, salesPlacementCount;
	TableLayout recruitmentLayout, salesLayout;
	/**
	 * Sent as the period when a report is first opened from the drawer. Later spinner choices send
	 * the chosen period's id instead.
	 */
	String defaultPeriod = "4";
	CountReports reportCount;
	/**
	 * "1" asks the count endpoint for the recruitment counts and "2" for the sales counts;
	 * onPostExecute fills the matching table.
	 */
	String reportType = "1";
	/**
	 * When true, the spinner listener ignores its next callback. This lets setDefaultPeriod move
	 * the spinner without starting a second request next to the one the drawer click already
	 * sends.
	 */
	boolean firstTime = true;
	ReportsModel reportsModel = new ReportsModel();
	Gson gson;
	/**
	 * Only the most recent task is kept; every request replaces it, and onPause can reach only
	 * that one.
	 */
	ReportTask taskDisplayReport;

	// Report names as delivered by the server, used to show or hide menu entries
	String posIndustry = "By Industry";
	String posPriority = "By Priority";
	String posClient = "By Client";
	String posStatus = "By Status";
	String posJobsVsHires = "Jobs Vs Hires";
	String posJobsVsSub = "Jobs Vs Submissions";
	String posTimeToFill = "Time To Fill";
	String posSubmissionByTeam = "Submissions By Team";
	String posHiringManger = "By Hiring Manager";
	/**
	 * Same text as posHiringManger, but checked against the requisition list rather than the
	 * postings list.
	 */
	String reqHiringMange = "By Hiring Manager";
	String reqWaiting = "Waiting For Approval";
	String appEEo = "EEO Report";
	String appRace = "Race/Ethnicity Report";
	String appHires = "Hires";
	String appSourcing = "Sourcing Report";
	String appApplicantStatus = "By Applicant Status";
	String appWorkAuth = "By Work Authorization";
	String appVeteran = "By VeteranStatus";
	String talentWorkload = "Work Load";
	/**
	 * Same text as posSubmissionByTeam, but checked against the talent bench list.
	 */
	String talentSubByTeam = "Submissions By Team";
	String talentInterviews = "Interview Schedule";
	String talentSubByConsultant = "By Consultants";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept because onRestoreInstanceState and later steps read the bundle that onCreate
		// received.
		this.savedInstanceState = savedInstanceState;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		widthScreen = dm.widthPixels;
		// Integer math with the multiply first: a 1920 px tall display gives 1920*3/5 = 1152 px.
		heightScreen= dm.heightPixels*3/5;
		appDict = new AppDict(this);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		colors = Utils.colors;
		screenHeight = getResources().getDisplayMetrics().heightPixels;	     
		setContentView(R.layout.activity_reports);
	 	// Both ids start at the home entry, so the first setActiveSelectedView has a real view to
	 	// deselect.
	 	mActiveViewId = R.id.itemMenu;
        mInActiveViewId = R.id.itemMenu;

        // On re-creation the previously highlighted item comes back, and reloadReports turns false
        // so the counts are not zeroed. onRestoreInstanceState restores the rest.
        if (savedInstanceState != null) {
            mInActiveViewId = R.id.itemMenu;
            setActiveSelectedView(R.id.itemMenu);
            mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
            reloadReports = false;
        }
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionHome);
		actionBarHomeBtn.setVisibility(View.GONE);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Connects the drawer to the toolbar's navigation button. syncState makes the icon match
		// whether the drawer is open.
		actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				mToolbar, R.string.open_drawer, R.string.close_drawer);

		mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
		actionBarDrawerToggle.syncState();	

		talentHireApp = (TalentHireApplication) getApplication();

		recruitmentLayout = (TableLayout) findViewById(R.id.recruitment_layout);
		salesLayout = (TableLayout) findViewById(R.id.sales_layout);
		
		jobsCount 			= (TextView) findViewById(R.id.count_jobs);
		submissionCount 	= (TextView) findViewById(R.id.count_submission);
		clientSubmissionCount = (TextView) findViewById(R.id.count_client_submission);
		rejectionsCount		= (TextView) findViewById(R.id.count_rejections);
		recInterviewsCount 	= (TextView) findViewById(R.id.count_rec_interviews);
		recPlacementsCount 	= (TextView) findViewById(R.id.count_rec_placements);
		totalBenchCount 	= (TextView) findViewById(R.id.count_total_bench);
		vendorSubmissionCount 	= (TextView) findViewById(R.id.count_vendor_submission);
		jobSubmissionCount 		= (TextView) findViewById(R.id.count_job_submission);
		jobBoardSubmissionCount = (TextView) findViewById(R.id.count_job_board_submission);
		salesInterviewsCount 	= (TextView) findViewById(R.id.count_sales_interviews);
		salesPlacementCount 	= (TextView) findViewById(R.id.count_sales_placements);

		switchLayout   		= (LinearLayout) findViewById(R.id.switch_layout);
		headerPeriodLayout 	= (LinearLayout) findViewById(R.id.header_period_layout);
		spinnerHeaderPeriod = (Spinner) findViewById(R.id.spinner_header_period);
		tvSwitchLeft 		= (TextView)findViewById(R.id.tv_left_segment);
		tvSwitchRight 		= (TextView)findViewById(R.id.tv_right_segment);


		spinnerHeaderPeriod.setOnItemSelectedListener(periodSpinnerItemSelectedListener);
		
		homeLayout = (RelativeLayout)findViewById(R.id.homeLayout);
		headerTabLayout = (LinearLayout)findViewById(R.id.headers_tab_layout);
		detailLayout = (LinearLayout)findViewById(R.id.detailLayout);
		graphTypeTitle = (TextView)findViewById(R.id.graphTypeTitle);
		graphPeriod = (TextView)findViewById(R.id.graphPeriod);
		tvNoDataAvailable = (TextView)findViewById(R.id.tv_no_data);
		buttonLayout = (LinearLayout)findViewById(R.id.buttonsLayout);
		optionsLayout = (RelativeLayout)findViewById(R.id.optionsLayout);
		headingButtonsLayout = (RelativeLayout)findViewById(R.id.heading_buttons_layout);
		reportsSection = (RelativeLayout)findViewById(R.id.reportsSection);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontal_scroll_view);
		legendsLayout = (FlowLayout)findViewById(R.id.legendsLayout);
		TextView firstViewActive = (TextView) findViewById(mActiveViewId);
        setActiveSelectedView(mActiveViewId);
        tvSwitchLeft.setSelected(true);
        // Shows zeros until the first count response arrives; skipped on restore.
        if (reloadReports){
			jobsCount.setText("0");
			submissionCount.setText("0");
			clientSubmissionCount.setText("0");
			rejectionsCount.setText("0");
			recInterviewsCount.setText("0");
			recPlacementsCount.setText("0");
			totalBenchCount.setText("0");
			vendorSubmissionCount.setText("0");
			jobSubmissionCount.setText("0");
			jobBoardSubmissionCount.setText("0");
			salesInterviewsCount.setText("0");
			salesPlacementCount.setText("0");
		}

		graphLayout = (ViewGroup) findViewById(R.id.graphLayout);
		initializePieChart();
		
		itemHome = (TextView) findViewById(R.id.itemMenu);
		itemHome.setOnClickListener(this);
		
		itemRequisition = (TextView) findViewById(R.id.itemRequisition);
		itemPosting = (TextView) findViewById(R.id.itemPosting);
		itemByHiringManager = (TextView) findViewById(R.id.itemPostingHiringManager);
		itemByIndustry = (TextView) findViewById(R.id.itemPostingIndustry);
		itemByPriority = (TextView) findViewById(R.id.itemPostingPriority);
		itemByClient = (TextView) findViewById(R.id.itemPostingClient);
		itemByStatus = (TextView) findViewById(R.id.itemPostingStatus);
		itemPostingJobsVsSubmission = (TextView) findViewById(R.id.itemPostingJobsvsSubmission);
		itemPostingJobsVsSubmission.setOnClickListener(this);
		itemPostingSubmissionByTeam = (TextView) findViewById(R.id.itemPostingSubmissionbyTeam);
		itemPostingSubmissionByTeam.setOnClickListener(this);
		itemSubmission = (TextView) findViewById(R.id.itemSubmission);
		itemSubmission.setOnClickListener(this);
		itemClosure = (TextView) findViewById(R.id.itemClosure);
		itemClosure.setOnClickListener(this);
		itemApplicantProfile = (TextView) findViewById(R.id.itemApplicantProfile);
		itemRequisitionHiringManager = (TextView) findViewById(R.id.itemRequisitionHiringmanager);
		itemRequisitionHiringManager.setOnClickListener(this);
		itemEeoGender = (TextView) findViewById(R.id.itemEeoGender);
		itemEeoGender.setOnClickListener(this);
		itemSourcingReport = (TextView) findViewById(R.id.itemSourcingReport);
		itemSourcingReport.setOnClickListener(this);
		itemByVeteranStatus = (TextView) findViewById(R.id.itemByVeteranStatus);
		itemByVeteranStatus.setOnClickListener(this);
		itemByWorkAuth = (TextView) findViewById(R.id.itemByWorkAuth);
		itemByWorkAuth.setOnClickListener(this);
		itemByApplicantStatus = (TextView) findViewById(R.id.itemByApplicantStatus);
		
		itemTalentWorkload = (TextView) findViewById(R.id.itemTalentWorkload);
		itemTalentSubByTeam = (TextView) findViewById(R.id.itemTalentSubByTeam);
		itemTalentInterviews = (TextView) findViewById(R.id.itemTalentInterviews);
		itemTalentSubByConsultant = (TextView) findViewById(R.id.itemTalentSubByConsultant);
		itemByApplicantStatus.setOnClickListener(this);
		itemEeoRace = (TextView) findViewById(R.id.itemEeoRace);
		itemEeoRace.setOnClickListener(this);
		itemRequisitionWaiting4App = (TextView) findViewById(R.id.itemRequisitionWaitin4App);
		itemRequisitionWaiting4App.setOnClickListener(this);
		btnDaily = (TextView)findViewById(R.id.btn_daily);
		btnWeekly = (TextView)findViewById(R.id.btn_weekly);
		btnMonthly = (TextView)findViewById(R.id.btn_monthly);
		btnCustom = (TextView)findViewById(R.id.btn_custom);
		btnDetail = (ImageView)findViewById(R.id.btn_detail);
		btnPieChart = (ImageView)findViewById(R.id.btn_Graph);
		btnShare = (ImageView)findViewById(R.id.btn_shareReport);
		btnPieChart.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnDetail.setOnClickListener(this);
		btnMonthly.setSelected(true);
		btnDaily.setOnClickListener(this);
		btnWeekly.setOnClickListener(this);
		btnMonthly.setOnClickListener(this);
		btnCustom.setOnClickListener(this);
		// Both calendars use GMT. The date pickers open on their current day, and a chosen date is
		// written back so the next picker opens there.
		startCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
		endCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
	    // Starting state: type 1 and the monthly period (3), matching btnMonthly being selected
	    // above. setDynamicSideMenu may replace typeOfReport, and onRestoreInstanceState may
	    // replace both.
	    typeOfReport = 1;
	    reportPeriodDashboard = 3;
	    homeLayoutData = true;
	    
		// Hides postings sub-entries whose names the server did not list. setDynamicSideMenu then
		// applies the full checks, including the case of an empty list.
		if (talentHireApp.getJobPostings() != null) {
		if(!talentHireApp.getJobPostings().contains(posHiringManger)){
			itemByHiringManager.setVisibility(View.GONE);
		}
		if(!talentHireApp.getJobPostings().contains(posIndustry)){
			itemByIndustry.setVisibility(View.GONE);
		}
		if(!talentHireApp.getJobPostings().contains(posPriority)){
			itemByPriority.setVisibility(View.GONE);
		}
		if(!talentHireApp.getJobPostings().contains(posClient)){
			itemByClient.setVisibility(View.GONE);
		}
		if(!talentHireApp.getJobPostings().contains(posStatus)){
			itemByStatus.setVisibility(View.GONE);
		}
		}

		// Periods are requested first. Counts are requested on a fresh start, or when the saved
		// state was on the home layout, because a restored report redraws from saved data instead.
		getReportPeriods();
		if (savedInstanceState == null || savedInstanceState.getBoolean(STATE_HOME_LAYOUT_DATA)) {
			showReportsCount();
		}
		setDynamicSideMenu();
		gson = new Gson();
		
	}

	/**
	 * Posts the user and company to ReportDetails/ with fixed role and privilege values, and
	 * parses the body into reportsModel with the gson field. A parse error is printed and the
	 * previous model is kept. super.onResponse runs afterwards for the base callback's own
	 * handling.
	 */
	private void getReports(){
		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		params.put("demp_role", "4");
		params.put("privileges", "1");
		RetrofitRestClient.getRetrofitApi1().getReports("ReportDetails/", params).enqueue(new CustomRetrofitCallback<ResponseBody>(this, false) {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				try {
					JSONObject object = new JSONObject(response.body().string());
					reportsModel = gson.fromJson(object.toString(), ReportsModel.class);
					Log.e("REport DATA", reportsModel.toString()+"");
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onResponse(call, response);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				super.onFailure(call, t);
			}
		});
	}

	/**
	 * Sets up the shared pie chart once. Data is supplied later by drawPieChart, and slice taps
	 * are reported to onValueSelected on this activity.
	 */
	public void initializePieChart(){
		pieChart = (PieChart) findViewById(R.id.pieChart);
		// Light grey hole colour; the hole holds the selected slice's name and value.
		pieChart.setHoleColor(Color.rgb(235, 235, 235));
		Typeface tfLight = Typeface.createFromAsset(getAssets(), "fonts/Titillium-Regular.otf");
		pieChart.setEntryLabelTypeface(tfLight);
		pieChart.setCenterTextTypeface(tfLight);
		pieChart.setHoleRadius(60f);
		pieChart.getDescription().setEnabled(false);
		pieChart.setDrawCenterText(true);
		pieChart.setDrawHoleEnabled(true);
		pieChart.setRotationAngle(0);
		pieChart.setRotationEnabled(false);
		// Slices show raw values, not percentages, so the centre text and the labels agree.
		pieChart.setUsePercentValues(false);
		pieChart.setCenterText("");
		pieChart.setOnChartValueSelectedListener(this);
		// The chart's own legend is off because addLegends builds one shared legend in
		// legendsLayout for both graph types.
		Legend legend = pieChart.getLegend();
		legend.setEnabled(false);
	}

	private static final String STATE_HOME_LAYOUT_DATA = "homeLayoutDataState";
	private static final String STATE_REPORT_PERIOD = "reportPeriodState";
	private static final String STATE_REPORT_TYPE = "reportTypeState";
	private static final String STATE_REPORT_IDE = "reportId";

	/**
	 * Shows or hides each drawer group from the report names the server listed per section. A
	 * missing or empty list hides the whole group; otherwise each entry is hidden unless its name
	 * is present. For postings it also picks the report opened by default.
	 */
	public void setDynamicSideMenu(){
		if (talentHireApp.getJobRequisitions()==null || talentHireApp.getJobRequisitions().size()==0) {
			itemRequisition.setVisibility(View.GONE);
			itemRequisitionHiringManager.setVisibility(View.GONE);
			itemRequisitionWaiting4App.setVisibility(View.GONE);
		}else{
			if (!talentHireApp.getJobRequisitions().contains(reqHiringMange)) {
				itemRequisitionHiringManager.setVisibility(View.GONE);
			}
			if (!talentHireApp.getJobRequisitions().contains(reqWaiting)){
				itemRequisitionWaiting4App.setVisibility(View.GONE);
			}
		}

		//posting
		if (talentHireApp.getJobPostings()==null || talentHireApp.getJobPostings().size()==0) {
			itemPosting.setVisibility(View.GONE);
			itemByHiringManager.setVisibility(View.GONE);
			itemByIndustry.setVisibility(View.GONE);
			itemByPriority.setVisibility(View.GONE);
			itemByClient.setVisibility(View.GONE);
			itemByStatus.setVisibility(View.GONE);
			itemPostingJobsVsSubmission.setVisibility(View.GONE);
			itemPostingSubmissionByTeam.setVisibility(View.GONE);
		}else{
			// If none of the five "By" posting reports is listed, all five entries are hidden, and
			// typeOfReport keeps its earlier value.
			if (!talentHireApp.getJobPostings().contains(posHiringManger) && !talentHireApp.getJobPostings().contains(posIndustry) && !talentHireApp.getJobPostings().contains(posPriority) && !talentHireApp.getJobPostings().contains(posClient) && !talentHireApp.getJobPostings().contains(posStatus)){
				itemByHiringManager.setVisibility(View.GONE);
				itemByIndustry.setVisibility(View.GONE);
				itemByPriority.setVisibility(View.GONE);
				itemByClient.setVisibility(View.GONE);
				itemByStatus.setVisibility(View.GONE);
			}else {
				// Picks the first available report in this order: hiring manager, industry,
				// priority, client, status. For example, a list with only "By Client" and "By
				// Status" sets client and typeOfReport 6.
				if (talentHireApp.getJobPostings().contains(posHiringManger)) {
					setFalseValue();
					hiringManager = true;
					reportTypeName = "By Hiring Manager";
					typeOfReport = 4;
				}else if (talentHireApp.getJobPostings().contains(posIndustry)){
					setFalseValue();
					industry = true;
					reportTypeName = "By Industry";
					typeOfReport = 5;
				}else if (talentHireApp.getJobPostings().contains(posPriority)){
					setFalseValue();
					priority = true;
					reportTypeName = "By Priority";
					typeOfReport = 9;
				}else if (talentHireApp.getJobPostings().contains(posClient)){
					setFalseValue();
					client = true;
					reportTypeName = "By Client";
					typeOfReport = 6;
				}else if (talentHireApp.getJobPostings().contains(posStatus)){
					setFalseValue();
					status = true;
					reportTypeName = "By Status";
					typeOfReport = 3;
				}
			}
			if (!talentHireApp.getJobPostings().contains(posJobsVsSub)){
				itemPostingJobsVsSubmission.setVisibility(View.GONE);
			}
			if (!talentHireApp.getJobPostings().contains(posSubmissionByTeam)){
				itemPostingSubmissionByTeam.setVisibility(View.GONE);
			}
		}

		//Applicantprofiles
		if (talentHireApp.getApplicantProfiles()==null || talentHireApp.getApplicantProfiles().size()==0) {
			itemApplicantProfile.setVisibility(View.GONE);
			itemEeoRace.setVisibility(View.GONE);
			itemEeoGender.setVisibility(View.GONE);
			itemSourcingReport.setVisibility(View.GONE);
			itemByApplicantStatus.setVisibility(View.GONE);
			itemByWorkAuth.setVisibility(View.GONE);
			itemByVeteranStatus.setVisibility(View.GONE);
		}else{
			if (!talentHireApp.getApplicantProfiles().contains(appEEo)) {
				itemEeoGender.setVisibility(View.GONE);
			}
			if (!talentHireApp.getApplicantProfiles().contains(appRace)){
				itemEeoRace.setVisibility(View.GONE);
			}
			if (!talentHireApp.getApplicantProfiles().contains(appSourcing)){
				itemSourcingReport.setVisibility(View.GONE);
			}
			if (!talentHireApp.getApplicantProfiles().contains(appApplicantStatus)){
				itemByApplicantStatus.setVisibility(View.GONE);
			}
			if (!talentHireApp.getApplicantProfiles().contains(appWorkAuth)){
				itemByWorkAuth.setVisibility(View.GONE);
			}
			if (!talentHireApp.getApplicantProfiles().contains(appVeteran)){
				itemByVeteranStatus.setVisibility(View.GONE);
			}
		}



		//Talent Bench
		if (talentHireApp.getTalentBench()==null || talentHireApp.getTalentBench().size()==0) {
			findViewById(R.id.itemTalentBench).setVisibility(View.GONE);
			itemTalentWorkload.setVisibility(View.GONE);
			itemTalentSubByTeam.setVisibility(View.GONE);
			itemTalentInterviews.setVisibility(View.GONE);
			itemTalentSubByConsultant.setVisibility(View.GONE);
		}else{
			if (!talentHireApp.getTalentBench().contains(talentWorkload)) {
				itemTalentWorkload.setVisibility(View.GONE);
			}
			if (!talentHireApp.getTalentBench().contains(talentSubByTeam)){
				itemTalentSubByTeam.setVisibility(View.GONE);
			}
			if (!talentHireApp.getTalentBench().contains(talentInterviews)){
				itemTalentInterviews.setVisibility(View.GONE);
			}
			if (!talentHireApp.getTalentBench().contains(talentSubByConsultant)){
				itemTalentSubByConsultant.setVisibility(View.GONE);
			}
		}


	}

	
	/**
	 * Unhighlights the item in mInActiveViewId and highlights viewId. The deselect comes first, so
	 * when both ids are the same the item ends up selected. An id with no view changes nothing.
	 */
	public void setActiveSelectedView(int viewId){
		TextView activeView =  (TextView) findViewById(viewId);
		TextView inActiveView =  (TextView) findViewById(mInActiveViewId);
		if(activeView != null){
			inActiveView.setSelected(false);
			activeView.setSelected(true);
		}		
	}	 

	/**
	 * Replaces the graph area with a new bar graph of data, one bar per item in list order, and
	 * rebuilds the legend. Empty or null data clears every report view and shows the no-data
	 * label.
	 */
	private void drawBarGraph(ArrayList<ReportItemBean> data, String title) {
		// The detail view is closed here, so the detail button must be shown unselected to match.
		btnDetail.setSelected(false);
		detailLayout.setVisibility(View.GONE);
		pieChart.setVisibility(View.GONE);
		reportsSection.setVisibility(View.VISIBLE);
		graphLayout.setVisibility(View.VISIBLE);
		graphPeriod.setText(title);
		
		int i = 0;
		if (data != null && data.size() > 0) {
			graphLayout.removeAllViews();
			tvNoDataAvailable.setVisibility(View.GONE);
			// Parallel arrays: bar i has height marks[i] and caption labels[i].
			float marks[] = new float[data.size()];
			String labels[] = new String[data.size()];
			// Can return more than the screen width when bars would be crowded (see
			// calculateGraphWidth).
			int	width = calculateGraphWidth(data.size());
			for(ReportItemBean bean : data) {
				marks[i] 	= bean.getValue();
				labels[i] 	= bean.getName();
				i++;
			}
			barGraphView = new GraphViewGroup(this);	
						
			// Fixed width, height set by content, so a wide graph extends beyond the visible area
			// instead of squeezing its bars.
			ViewGroup.LayoutParams params  =new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT);		
			barGraphView.setLayoutParams(params);
			try {
				// A failure to set margins is only printed; the graph is still filled and added
				// with default margins.
				barGraphView.setGraphMargins(widthScreen, width, heightScreen, 10f,5f,5f,25f);	
			} catch (Exception e) {
				e.printStackTrace();
			}	
	
			barGraphView.setXElements(labels);
			barGraphView.setYElements(marks);
			barGraphView.init();
			graphLayout.addView(barGraphView);
			addLegends(data);
		}else {
			clearAllReports();
			tvNoDataAvailable.setVisibility(View.VISIBLE);
		}
	} 
		
	
	/**
	 * Returns the graph width for length bars. It keeps the screen width minus 6% unless the space
	 * left between bars of width/10 would be narrower than one bar; then it allows one bar width
	 * per bar and per gap. With widthScreen 1080: graphWidth 1016, bar 108. For 3 bars the gap is
	 * (1016-324)/4 = 173, so 1016 is returned. For 5 bars the gap is 79, so the result is 540 +
	 * 6*108 = 1188.
	 */
	public int calculateGraphWidth(int length) {
		int margin = (int) (widthScreen * 0.01f );
		int screen = (int) ((widthScreen) * 0.05f);		
		int outerMargin = margin + screen;
		int graphWidth = widthScreen - outerMargin;		
		int maxWidth = widthScreen/10;
		int calculatedWidth = length * maxWidth;
		int averageWidth = (int) ((graphWidth - calculatedWidth)/(length+1f));
		if(averageWidth < maxWidth) {
			calculatedWidth += (length+1) * maxWidth;
			graphWidth = calculatedWidth;
		}
		return graphWidth;
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    // Always call the superclass so it can restore the view hierarchy
	    super.onRestoreInstanceState(savedInstanceState);
	    System.out.println("Entered in onRestoreInstanceState...");
	    // Restore state members from saved instance
	    typeOfReport = savedInstanceState.getInt(STATE_REPORT_TYPE);
	    reportID = savedInstanceState.getInt(STATE_REPORT_IDE);
	    reportPeriodDashboard = savedInstanceState.getInt(STATE_REPORT_PERIOD);
	    customReports = savedInstanceState.getBoolean("customReports");
	    // Clears all period buttons so that only the restored one is selected below.
	    initializePeriodSelection();	    
	    if (customReports) {
	    	 startDateYMD = savedInstanceState.getString("startDateYMD");
			 endDateYMD = savedInstanceState.getString("endDateYMD");
			 showingCustomDialog = savedInstanceState.getBoolean("showingCustomDialog");
			 startDate = savedInstanceState.getBoolean("startDate");
			 // A saved time of 0 means no date was stored, because onSaveInstanceState only writes
			 // the times for non-null dates.
			 if (savedInstanceState.getLong("startSelectedDate")!= 0) {
				 startSelectedDate = new GregorianCalendar();
				 startSelectedDate.setTime(new Date(savedInstanceState.getLong("startSelectedDate")));
			 }
			 if (savedInstanceState.getLong("endSelectedDate")!= 0) {
				 endSelectedDate = new GregorianCalendar();
				 endSelectedDate.setTime(new Date(savedInstanceState.getLong("endSelectedDate")));
			 }
		}
	    if (reportPeriodDashboard==1) {
			btnDaily.setSelected(true);
		}else if (reportPeriodDashboard==2) {
			btnWeekly.setSelected(true);
		}else if (reportPeriodDashboard==3) {
			btnMonthly.setSelected(true);
		}else if (reportPeriodDashboard == 4) {
			btnCustom.setSelected(true);
		}
		
	    // On the home layout the only thing to restore is an open custom dialog. Otherwise the
	    // report screen is rebuilt from the saved response.
	    if (savedInstanceState.getBoolean(STATE_HOME_LAYOUT_DATA)) {
			if (showingCustomDialog) {
				 displayCustomReports(this, true);
			}
		}else {
			
			menuPosition = savedInstanceState.getInt("menuPosition");
			reportTypeName = savedInstanceState.getString("reportTypeName");
			barGraphEnabled = savedInstanceState.getBoolean("barGraphEnabled");
			// The icon shows the other graph type, the one a tap on it switches to.
			if (barGraphEnabled) {
				btnPieChart.setImageResource(R.drawable.report_btn_graph_new);
			}else {
				btnPieChart.setImageResource(R.drawable.report_btn_bar_graph_new);
			}
			
			// The item that onCreate highlighted becomes the one to unhighlight, then the saved
			// item is highlighted.
			mInActiveViewId = mActiveViewId;
			mActiveViewId = savedInstanceState.getInt("activeViewId");
			setActiveSelectedView(mActiveViewId);
			try {
				jsonObj = new JSONObject(savedInstanceState
						.getString("jsonObj"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			REQUEST_URL = savedInstanceState.getString("requestURL");
			titleName = savedInstanceState.getString("titleName");
			applicantProfiles = savedInstanceState.getBoolean("applicantProfiles");
			// Switches to the report layout before drawGraph parses the saved response. Applicant
			// profile reports are not redrawn here.
			setGraphLayout();
			if (!applicantProfiles) {
				drawGraph();
				if (showingCustomDialog) {
					displayCustomReports(this, false);
				}
			}			
		}

	}

	
	/**
	 * Always saves the selection, period and custom range. The full report state, including the
	 * last response text, is saved only while a report is shown.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt(STATE_ACTIVE_VIEW_ID, mActiveViewId);
		savedInstanceState.putBoolean(STATE_HOME_LAYOUT_DATA, homeLayoutData);
		savedInstanceState.putInt(STATE_REPORT_PERIOD, reportPeriodDashboard);
		savedInstanceState.putInt(STATE_REPORT_TYPE, typeOfReport);
		savedInstanceState.putInt(STATE_REPORT_IDE, reportID);	
		savedInstanceState.putBoolean("customReports", customReports);
		if (customReports) {
			savedInstanceState.putString("startDateYMD", startDateYMD);
			savedInstanceState.putString("endDateYMD", endDateYMD);
			savedInstanceState.putBoolean("showingCustomDialog", showingCustomDialog);
			savedInstanceState.putBoolean("startDate", startDate);
			if (startSelectedDate!=null) {
				savedInstanceState.putLong("startSelectedDate", startSelectedDate.getTimeInMillis());
			}
			if (endSelectedDate != null) {
				savedInstanceState.putLong("endSelectedDate", endSelectedDate.getTimeInMillis());
			}
		}
		
		if (!homeLayoutData) {
			// jsonObj is expected to hold the response of the report on screen, because
			// onRestoreInstanceState parses this string back into it.
			savedInstanceState.putString("jsonObj", jsonObj.toString());
			savedInstanceState.putInt("activeViewId", mActiveViewId);
			savedInstanceState.putString("requestURL", REQUEST_URL);
			savedInstanceState.putBoolean("applicantProfiles", applicantProfiles);
			savedInstanceState.putString("titleName", titleName);
			savedInstanceState.putBoolean("eeoInternal", eeoInternal);
			savedInstanceState.putBoolean("eeoRace", eeoRace);
			savedInstanceState.putBoolean("interviewStatics", interviewStatics);
			savedInstanceState.putBoolean("barGraphEnabled", barGraphEnabled);
			savedInstanceState.putBoolean("date", industry);
			savedInstanceState.putBoolean("hiringManager", hiringManager);
			savedInstanceState.putBoolean("status", status);
			savedInstanceState.putBoolean("priority", priority);
			savedInstanceState.putBoolean("client", client);
			savedInstanceState.putInt("menuPosition", menuPosition);
			savedInstanceState.putString("reportTypeName", reportTypeName);						
		}	
	}
    
	/**
	 * Routes every registered click. Segment and period buttons change the dashboard query. The
	 * detail, graph and share buttons act on the report on screen. Each drawer entry sets the
	 * report type fields and then requests that report.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Switches the dashboard between the recruitment and sales tables; reportType tells the
		// count request and onPostExecute which set to use.
		case R.id.tv_left_segment:
			reportType = "1";
			tvSwitchLeft.setSelected(true);
			tvSwitchRight.setSelected(false);
			recruitmentLayout.setVisibility(View.VISIBLE);
			salesLayout.setVisibility(View.GONE);
			showReportsCount();
			break;

		case R.id.tv_right_segment:
			reportType = "2";
			tvSwitchLeft.setSelected(false);
			tvSwitchRight.setSelected(true);
			recruitmentLayout.setVisibility(View.GONE);
			salesLayout.setVisibility(View.VISIBLE);
			showReportsCount();
			break;
		// previousSelectedButton is left unchanged here, so Cancel in the dialog returns to the
		// button chosen before custom.
		case R.id.btn_custom:
			initializePeriodSelection();
			btnCustom.setSelected(true);
			customReports = true;
			reportPeriodDashboard = 4;
			displayCustomReports(this, homeLayoutData);
			break;
		// Outside the dashboard this only changes the selected button and the period value. A
		// report on screen is requested again only through the spinner or a drawer entry.
		case R.id.btn_weekly:			
			previousSelectedButton = "weekly";
			initializePeriodSelection();
			btnWeekly.setSelected(true);
			reportPeriodDashboard = 2;
			if (homeLayoutData) {
				showReportsCount();
			}
			customReports = false;
			break;
		case R.id.btn_daily:
			previousSelectedButton = "daily";
			initializePeriodSelection();
			btnDaily.setSelected(true);
			reportPeriodDashboard = 1;
			if (homeLayoutData) {
				showReportsCount();
			}
			customReports = false;
			break;
		case R.id.btn_monthly:
			previousSelectedButton = "monthly";
			initializePeriodSelection();
			btnMonthly.setSelected(true);
			reportPeriodDashboard = 3;
			customReports = false;
			if (homeLayoutData) {
				showReportsCount();
			}
			
			break;
		// Toggles between the detail list and the graph for the report on screen. Jobs vs
		// Submission uses detailJsonArray; all other reports use detailJsonObject. Nothing happens
		// when the matching detail data is missing.
		case	 R.id.btn_detail:
				
				if (mActiveViewId == R.id.itemPostingJobsvsSubmission) {
					if (detailJsonArray!=null && detailJsonArray.length()>0) {
						
						if (!btnDetail.isSelected()) {
							btnDetail.setSelected(true);
							reportsSection.setVisibility(View.GONE);
							detailLayout.setVisibility(View.VISIBLE);
							setJobVsSubmissionsDetails(detailJsonArray ,reportsBean.getTitle());
						}else {
							btnDetail.setSelected(false);
							reportsSection.setVisibility(View.VISIBLE);
							detailLayout.setVisibility(View.GONE);
							// Closing the detail view redraws whichever graph type is active from
							// the last reportsBean.
							if (barGraphEnabled) {
								graphLayout.setVisibility(View.VISIBLE);
								drawBarGraph(reportsBean.getData(), reportsBean.getTitle());
							}else {
								pieChart.setVisibility(View.VISIBLE);
								drawPieChart(reportsBean.getData(), reportsBean.getTitle());								
							}
						}		
					}
				}else {
					if (detailJsonObject!=null) {
						if (!btnDetail.isSelected()) {
							btnDetail.setSelected(true);
							reportsSection.setVisibility(View.GONE);
							detailLayout.setVisibility(View.VISIBLE);
							setDetailOfGraph(detailJsonObject , reportsBean.getTitle());
						}else {
							btnDetail.setSelected(false);
							reportsSection.setVisibility(View.VISIBLE);
							detailLayout.setVisibility(View.GONE);
							
							if(barGraphEnabled){
								if(reportsBean != null){
									graphLayout.setVisibility(View.VISIBLE);
									if (applicantProfiles) {
										// Only these six applicant ids redraw a graph. Report 31
										// is shown as a detail list only, so it has no graph to
										// return to.
										if (reportID==13) {
											drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
										}
										if (reportID==14) {
											drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
										}
										if (reportID==30) {
											drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
										}
										if (reportID==34) {
											drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
										}
										if (reportID==32) {
											drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
										}
										if (reportID==33) {
											drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
										}
									}else {
										graphLayout.setVisibility(View.VISIBLE);									
										drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
									}
								}								
							}else{
								if(reportsBean != null){
									pieChart.setVisibility(View.VISIBLE);
									if (applicantProfiles) {
										drawPieChart(reportsBean.getData(),reportsBean.getTitle());	
									}else {
										drawPieChart(reportsBean.getData(), reportsBean.getTitle());
									}															
								}							
								
							}
						}				
					}
				}
				
				break;
		// Leaving the detail view unselects its button, because showGraph redraws a chart in its
		// place.
		case 	R.id.btn_Graph:
				btnDetail.setSelected(false);
				showGraph();
				break;
		case R.id.btn_shareReport:			
			shareReport();
			break;	
		case	 R.id.btn_actionHome:
				appDict.moveToHomeScreen();
				break;
	           	                            
		case R.id.itemApplicantProfile:
				timeToFill = false;
	            break;
		
		// Returns to the dashboard, resets the period to monthly, requests the counts again and
		// ends applicant mode.
		case R.id.itemMenu:
				postingsDetail = false;
				typeOfReportName = "home";
				timeToFill=false;
				mInActiveViewId = mActiveViewId;
				setActiveSelectedView(mActiveViewId = v.getId());
				mDrawerLayout.closeDrawers();
				setHomeLayout();
				initializePeriodSelection();
				btnMonthly.setSelected(true);
				reportPeriodDashboard = 3;
				showReportsCount();
				applicantProfiles = false;
				break;
		
		// Each postings entry clears the old report, marks exactly one of the five posting flags,
		// sets the matching typeOfReport, and opens the report through setReport in drawer group
		// 2.
		case R.id.itemPostingHiringManager:
			
				clearAllReports();
				postingsDetail = true;
				timeToFill=false;
				reportTypeName = "By Hiring Manager";
				typeOfReport = 4;
				hiringManager = true;
				industry = false;
				status = false;
				priority = false;
				client = false;
				// Must come before setReport, so the spinner is back on the default period and its
				// callback is suppressed before the new request starts.
				setDefaultPeriod();	
				setReport(v, 2,false, "POSTINGS\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_POSTINGS);
				
				break;
		case R.id.itemPostingIndustry:
			
				clearAllReports();
				postingsDetail = true;
				timeToFill=false;
				reportTypeName = "By Industry";
				typeOfReport = 5;
				industry = true;
				hiringManager = false;
				status = false;
				priority = false;
				client = false;
				setDefaultPeriod();
				setReport(v, 2,false, "POSTINGS\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_POSTINGS);
				break;
		
		case R.id.itemPostingPriority:
				
				clearAllReports();
				postingsDetail = true;
				timeToFill=false;
				reportTypeName = "By Priority";
				typeOfReport = 9;
				priority = true;
				industry = false;
				hiringManager = false;
				status = false;
				client = false;
				setDefaultPeriod();
				setReport(v, 2,false, "POSTINGS\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_POSTINGS);		    						
				break;		
	
		case R.id.itemPostingClient:
				
				clearAllReports();
				postingsDetail = true;
				timeToFill=false;
				reportTypeName = "By Client";
				typeOfReport = 6;
				client = true;
				industry = false;
				hiringManager = false;
				priority = false;
				status = false;
				setDefaultPeriod();
				setReport(v, 2,false, "POSTINGS\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_POSTINGS);			
				break;
			
		case R.id.itemPostingStatus:
				
				clearAllReports();
				postingsDetail = true;
				timeToFill=false;
				reportTypeName = "By Status";
				typeOfReport = 3;
				status = true;
				industry = false;
				priority = false;
				client = false;
				hiringManager = false;
				setDefaultPeriod();				
				setReport(v, 2,false, "POSTINGS\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_POSTINGS);				    			
				break;
				
		case R.id.itemRequisitionHiringmanager:
			
				clearAllReports();
				timeToFill=false;
				postingsDetail = false;
				setDefaultPeriod();
				// Requisition report by hiring manager, with type 4, in drawer group 1.
				// setDetailOfGraph recognizes this item by its id.
				setReport(v, 1,false, "REQUISITIONS\nBy Hiring Manager",
						4, reportPeriodDashboard,
						appDict.REPORTS_REQUISITION_HIRING_MANAGER);
				break;
		
		// A list-only report. timeToFill and typeOfReportName "waiting4App" make onPostExecute
		// parse the reply as a Waiting4AppReport.
		case R.id.itemRequisitionWaitin4App:
					
			clearAllReports();
			reportsSection.setVisibility(View.GONE);
			graphLayout.removeAllViews();
			legendsLayout.removeAllViews();
			graphLayout.setVisibility(View.GONE);
			pieChart.clear();
			timeToFill = true;
			postingsDetail = false;
			typeOfReportName = "waiting4App";
			setDefaultPeriod();
			setReport(v, 1,false,
					"REQUISITIONS\nWaiting for Approval", 1,
					reportPeriodDashboard,
					appDict.REPORTS_REQUISITION_WAITING_4_APP);
				break;
			
		// These entries do not clear earlier report views; the new response redraws over them.
		case R.id.itemClosure:
				postingsDetail = false;
				timeToFill=false;
				setDefaultPeriod();
				setReport(v, 4,false, "CLOSURES", 1,
						reportPeriodDashboard, appDict.REPORTS_CLOSURES);
				break;
				
		case R.id.itemSubmission:
				postingsDetail = false;
				timeToFill=false;
				setDefaultPeriod();
				setReport(v, 3,false, "SUBMISSIONS", 1,
						reportPeriodDashboard, appDict.REPORTS_SUBMISSION);
				break;
				
		case R.id.itemPostingJobsvsSubmission:
				clearAllReports();					
				postingsDetail = true;
				setDefaultPeriod();
				// Type 8 and this item's id make onPostExecute read view_data as an array for the
				// detail list.
				setReport(v, 2,false, "Jobs vs Submission", 8,	reportPeriodDashboard, appDict.REPORTS_JOBS_VS_SUBMISSIONS);
				break;
				
		case R.id.itemPostingSubmissionbyTeam:
				
				clearAllReports();
				postingsDetail = true;
				timeToFill=false;
				setDefaultPeriod();
				setReport(v, 2,false, "Submission by Team", 1,	reportPeriodDashboard, appDict.REPORTS_SUBMISSIONS_BY_TEAM);
				break;
		
		// Each applicant profile entry sets its reportID, resets the period to monthly and
		// requests the report directly through showApplicantProfileReports instead of setReport.
		case R.id.itemEeoGender:	
			clearAllReports();
			postingsDetail = false;
			mInActiveViewId = mActiveViewId;
			setActiveSelectedView(mActiveViewId = v.getId());
			timeToFill=false;
			reportID = 13;
			reportPeriodDashboard = 3;
			setGraphLayout();			
			applicantProfiles = true;
			setDefaultPeriod();
			showApplicantProfileReports(reportID,defaultPeriod,"", "");
			mDrawerLayout.closeDrawers();		
				break;
		
		case R.id.itemEeoRace:			
			clearAllReports();
			postingsDetail = false;
			timeToFill=false;
			reportID = 14;
			reportPeriodDashboard = 3;
			mInActiveViewId = mActiveViewId;
			setActiveSelectedView(mActiveViewId = v.getId());
			setGraphLayout();
			applicantProfiles = true;
			setDefaultPeriod();
			showApplicantProfileReports(reportID,defaultPeriod,"", "");
			mDrawerLayout.closeDrawers();
			break;
			
		case R.id.itemSourcingReport	:			
			clearAllReports();
			postingsDetail = false;
			mInActiveViewId = mActiveViewId;
			setActiveSelectedView(mActiveViewId = v.getId());
			timeToFill=false;
			reportID = 30;
			setGraphLayout();
			reportPeriodDashboard = 3;
			applicantProfiles = true;
			setDefaultPeriod();
			showApplicantProfileReports(reportID,defaultPeriod,"", "");
			mDrawerLayout.closeDrawers();
				break;
			
		case R.id.itemByVeteranStatus	:			
			clearAllReports();
			postingsDetail = false;
			mInActiveViewId = mActiveViewId;
			setActiveSelectedView(mActiveViewId = v.getId());
			timeToFill=false;
			reportID = 34;
			setGraphLayout();
			reportPeriodDashboard = 3;
			applicantProfiles = true;
			setDefaultPeriod();
			showApplicantProfileReports(reportID,defaultPeriod,"", "");
			mDrawerLayout.closeDrawers();
				break;			
			
		case R.id.itemByWorkAuth:			
			clearAllReports();
			postingsDetail = false;
			mInActiveViewId = mActiveViewId;
			setActiveSelectedView(mActiveViewId = v.getId());
			timeToFill=false;
			reportID = 33;
			setGraphLayout();
			reportPeriodDashboard = 3;
			applicantProfiles = true;
			setDefaultPeriod();
			showApplicantProfileReports(reportID,defaultPeriod,"", "");
			mDrawerLayout.closeDrawers();
				break;
				
		case R.id.itemByApplicantStatus:			
			clearAllReports();
			postingsDetail = false;
			mInActiveViewId = mActiveViewId;
			setActiveSelectedView(mActiveViewId = v.getId());
			timeToFill=false;
			this.reportID = 32;
			setGraphLayout();
			reportPeriodDashboard = 3;
			applicantProfiles = true;
			setDefaultPeriod();
			showApplicantProfileReports(reportID,defaultPeriod,"", "");
			mDrawerLayout.closeDrawers();		
	        break;	
	        
		// Talent bench entries share one endpoint and are told apart only by typeOfReport and the
		// title; drawer group 4.
		case R.id.itemTalentWorkload:
			clearAllReports();
			postingsDetail = true;
			timeToFill=false;
			reportTypeName = "Workload";
			typeOfReport = 2;
			setDefaultPeriod();
			setReport(v, 4,false, "TALENT BENCH\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_TALENT_BENCH);	
			break;
	
		case R.id.itemTalentSubByTeam:
			clearAllReports();
			postingsDetail = true;
			timeToFill=false;
			reportTypeName = "Submissions by Team";
			typeOfReport = 2;
			setDefaultPeriod();
			setReport(v, 4,false, "TALENT BENCH\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_TALENT_BENCH);
			break;
		
		case R.id.itemTalentInterviews:
			clearAllReports();
			postingsDetail = true;
			timeToFill=false;
			reportTypeName = "By Interviews";
			typeOfReport = 3;
			setDefaultPeriod();
			setReport(v, 4,false, "TALENT BENCH\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_TALENT_BENCH);					    	
			break;
	        
		case R.id.itemTalentSubByConsultant:
			clearAllReports();
			postingsDetail = true;
			timeToFill=false;
			reportTypeName = "Submissions by Consultant";
			typeOfReport = 4;
			setDefaultPeriod();
			setReport(v, 4,false, "TALENT BENCH\n"+reportTypeName, typeOfReport,	reportPeriodDashboard, appDict.REPORTS_TALENT_BENCH);							
	        break;	
	        
		
		}	
		
				
	}

	/**
	 * Moves the spinner back to the server's default period. Spinner only reports a change when
	 * the position differs, so firstTime is set only then, to skip that one callback. Setting it
	 * otherwise would swallow the user's next real choice.
	 */
	public void setDefaultPeriod(){
		if (spinnerHeaderPeriod.getSelectedItemPosition() != defaultPeriodSpinnerItem) {
			firstTime = true;
		}
		spinnerHeaderPeriod.setSelection(defaultPeriodSpinnerItem);
	}
	
	/**
	 * Switches between bar graph and pie chart and redraws the last reportsBean in the new form.
	 * With no report loaded, only the mode and the icon change.
	 */
	public void showGraph(){
		if (barGraphEnabled) {
			btnPieChart.setImageResource(R.drawable.report_btn_bar_graph_new);
			barGraphEnabled = false;
		    if(reportsBean != null){
		    	drawPieChart(reportsBean.getData(), reportsBean.getTitle());
		    }					
		}else {
			btnPieChart.setImageResource(R.drawable.report_btn_graph_new);
			barGraphEnabled = true;
			if (reportsBean!=null) {
				if (applicantProfiles) {
					if (reportID==13) {
						drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
					}
					if (reportID==14) {
						drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
					}
					if (reportID==30) {
						drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
					}
					if (reportID==34) {
						drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
					}
					if (reportID==32) {
						drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
					}
					if (reportID==33) {
						drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
					}
				}else {
					// A missing title falls back to a generic caption.
					if(reportsBean.getTitle()!=null){
						drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
					}else {
						drawBarGraph(reportsBean.getData(),"Bar Graph");
					}
				}
			}			
						
		}					
		
	}
	
	/**
	 * Replaces the detail area with a flat list of TimeToFillReportsItem rows. The chart toggle is
	 * hidden because this report has no graph. data must be non-null; the caller checks.
	 */
	public void setTimeToFillDetails(ArrayList<TimeToFillReportsItem> data, String title){
		
		btnPieChart.setVisibility(View.GONE);
		reportsSection.setVisibility(View.GONE);
		graphPeriod.setText(title);
		
		detailLayout.removeAllViews();
		
		View bodyView = inflater.inflate(R.layout.layout_reports_detail,null);
		TalentHireTextViewBold titleTv = (TalentHireTextViewBold) bodyView.findViewById(R.id.expandable_title);
		titleTv.setVisibility(View.GONE);
		ListView detailListView = (ListView)bodyView.findViewById(R.id.expandable_body);
		ImageView expandImage = (ImageView)bodyView.findViewById(R.id.expandable_image);
		// The expand icon carries its list as a tag, so a handler can find the list from the icon.
		expandImage.setTag(detailListView);
		expandImage.setSelected(false);
		
		if (data.size()>0) {
			tvNoDataAvailable.setVisibility(View.GONE);		
			ReportAdapter adapter = new ReportAdapter(this, data);		
			detailListView.setAdapter(adapter);
			
		}else {
			tvNoDataAvailable.setVisibility(View.VISIBLE);
			detailListView.setEmptyView(appDict.getTextView("No Data Available"));
		}
		detailLayout.addView(bodyView);
	}
	
	/**
	 * Builds an expandable list from jsonObject: each key becomes a group header, and its
	 * JSONArray holds the rows. Group order follows jsonObject.keys(). The adapter is chosen by
	 * report: applicant ids 31 and 32 use ApplicantStatusExpandAdapter, other applicant ids use
	 * ExpandAdapter, postings use the team or postings adapter, and requisitions by hiring manager
	 * use HiringManagerReqExpandAdapter.
	 */
	public void setDetailOfGraph(JSONObject jsonObject, String title){
		
		reportsSection.setVisibility(View.GONE);
		graphPeriod.setText(title);
		View bodyView = inflater.inflate(R.layout.layout_expandable_list_reports_detail, null);
		TalentHireTextViewBold titleTv = (TalentHireTextViewBold) bodyView.findViewById(R.id.expandable_title);
		titleTv.setVisibility(View.GONE);
		ExpandableListView detailList = (ExpandableListView) bodyView.findViewById(R.id.expandable_body);		
		ImageView expandImage = (ImageView)bodyView.findViewById(R.id.expandable_image);
		expandImage.setTag(detailList);
		expandImage.setSelected(false);
		if (jsonObject!=null) {
			detailLayout.removeAllViewsInLayout();
			HashMap<String, JSONArray> detailView = new HashMap<String, JSONArray>();
			ArrayList<String> key = new ArrayList<String>();
			try {
				Iterator<String> keys = jsonObject.keys();
				while( keys.hasNext() ){
					String headerTitle = keys.next();										
					// A key whose value is not an array raises JSONException, which ends the fill
					// and leaves the list without an adapter.
					detailView.put(headerTitle, jsonObject.getJSONArray(headerTitle));
					key.add(headerTitle);					
				}
				if (applicantProfiles) {
					if (reportID==32 || reportID==31) {
						ApplicantStatusExpandAdapter dataAdapter  = new ApplicantStatusExpandAdapter(this, key, detailView,reportID);
						detailList.setAdapter(dataAdapter);
					}else {
						ExpandAdapter mAdapter  = new ExpandAdapter(this, key, detailView,reportID);
						detailList.setAdapter(mAdapter);
					}
									
					
				} else if (postingsDetail) {
					if (mActiveViewId == R.id.itemPostingSubmissionbyTeam) {
						SubmissionByTeamPostingExpandAdapter  mAdapter = new SubmissionByTeamPostingExpandAdapter(this, key, detailView,reportID);
						detailList.setAdapter(mAdapter);
					}else {
						// Postings receive typeOfReport, not reportID, because the posting report
						// variants differ by type.
						PostingsExpandAdapter  mAdapter = new PostingsExpandAdapter(this, key, detailView,typeOfReport);
						detailList.setAdapter(mAdapter);
					}
					
				}else if (mActiveViewId == R.id.itemRequisitionHiringmanager) {
					HiringManagerReqExpandAdapter  mAdapter = new HiringManagerReqExpandAdapter(this, key, detailView,reportID);
					detailList.setAdapter(mAdapter);
				}
				// Only a list that got an adapter opens its first group.
				if (detailList.getExpandableListAdapter() != null) {
					detailList.expandGroup(0);
				}
				detailList.setEmptyView(appDict.getTextView("No Data Available"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else {
			tvNoDataAvailable.setVisibility(View.VISIBLE);
		}
		detailLayout.addView(bodyView);	
	}
	/**
	 * Flat list of requisitions waiting for approval. The chart toggle is hidden because this
	 * report has no graph. data must be non-null.
	 */
	public void setWaiting4AppDetails(ArrayList<WaitingForApprovalBean> data,String title){
		
		reportsSection.setVisibility(View.GONE);
		graphPeriod.setText(title);
		detailLayout.removeAllViews();
		btnPieChart.setVisibility(View.GONE);
		View bodyView = inflater.inflate(R.layout.layout_reports_detail,null);
		TalentHireTextViewBold titleTv = (TalentHireTextViewBold) bodyView.findViewById(R.id.expandable_title);
		titleTv.setVisibility(View.GONE);
		ListView detailListView = (ListView)bodyView.findViewById(R.id.expandable_body);
		ImageView expandImage = (ImageView)bodyView.findViewById(R.id.expandable_image);
		expandImage.setTag(detailListView);
		expandImage.setSelected(false);
		if (data.size()>0) {
			tvNoDataAvailable.setVisibility(View.GONE);		
		}else {
			tvNoDataAvailable.setVisibility(View.VISIBLE);
		}
		
		Waiting4AppAdapter adapter = new Waiting4AppAdapter(this, data);		
		detailListView.setAdapter(adapter);
		detailListView.setEmptyView(appDict.getTextView("No Data Available"));
		detailLayout.addView(bodyView);
	}
	
	/**
	 * Flat list of Jobs vs Submission rows from the raw view_data array. The chart toggle stays
	 * visible because this report also has a graph.
	 */
	public void setJobVsSubmissionsDetails(JSONArray data, String title){
		
		reportsSection.setVisibility(View.GONE);
		graphPeriod.setText(title);
		detailLayout.removeAllViews();
		btnPieChart.setVisibility(View.VISIBLE);
		View bodyView = inflater.inflate(R.layout.layout_reports_detail,null);
		TalentHireTextViewBold titleTv = (TalentHireTextViewBold) bodyView.findViewById(R.id.expandable_title);
		titleTv.setVisibility(View.GONE);
		ListView detailListView = (ListView)bodyView.findViewById(R.id.expandable_body);
		ImageView expandImage = (ImageView)bodyView.findViewById(R.id.expandable_image);
		expandImage.setTag(detailListView);
		expandImage.setSelected(false);
		if (data.length()>0) {
			tvNoDataAvailable.setVisibility(View.GONE);		
		}else {
			tvNoDataAvailable.setVisibility(View.VISIBLE);
		}
		
		JobsSubmissionAdapter adapter = new JobsSubmissionAdapter(this, data);		
		detailListView.setAdapter(adapter);
		detailListView.setEmptyView(appDict.getTextView("No Data Available"));
		detailLayout.addView(bodyView);
	}
	
	
	
	/**
	 * Common path for drawer reports. It records the clicked item and report settings, switches to
	 * the report layout, stores url for later period changes, and requests the report for the
	 * custom range or for defaultPeriod. key becomes the heading shown and shared.
	 */
	private void setReport(View v,int menuPos, boolean isProfile, String key,int reportType, int currentPeriod, String url){
		
		clickedView = v;
		// Hidden until the response shows there is detail data to open.
		btnDetail.setVisibility(View.GONE);
		menuPosition = menuPos;
		applicantProfiles = isProfile;
		graphTypeTitle.setText(key);
		typeOfReport = reportType;
		reportPeriodDashboard = currentPeriod;
		
		mInActiveViewId = mActiveViewId;
		setActiveSelectedView(mActiveViewId = v.getId());
		mDrawerLayout.closeDrawers();
		mActiveViewId = v.getId();
		setGraphLayout();
		REQUEST_URL = url;
		// The waiting-for-approval report hides the period buttons and goes through the list
		// branch of onPostExecute.
		if (v.getId() == R.id.itemRequisitionWaitin4App) {
			timeToFill = true;
			buttonLayout.setVisibility(View.GONE);
		}else {
			timeToFill = false;
			buttonLayout.setVisibility(View.VISIBLE);
		}
		
		// Period 4 reuses the custom range already chosen in the dialog.
		if (currentPeriod == 4) {
			loadCustomReports(startDateYMD, endDateYMD, homeLayoutData);
		}else {
			displayReports(defaultPeriod);
		}
	}
	
	
	/**
	 * Draws the heading, the period line, the graph or detail list and, for graphs, the legend
	 * into separate bitmaps. It stacks them in an off-screen white layout, saves that as one PNG
	 * and offers it through a send intent. Bitmap.createBitmap rejects a zero width or height, so
	 * these views must already be laid out.
	 */
	public void shareReport(){
		ArrayList<Uri> imageUris = new ArrayList<Uri>();		
		Bitmap typeTitle = Bitmap.createBitmap(graphTypeTitle.getWidth(), graphTypeTitle.getHeight(), Bitmap.Config.ARGB_8888);
		Bitmap periodTitle = Bitmap.createBitmap(graphPeriod.getWidth(), graphPeriod.getHeight(), Bitmap.Config.ARGB_8888);
		Bitmap graphImage = null;
		Bitmap legendsImage = null;
		
		if (reportsSection.getVisibility()==View.VISIBLE) {
			if (barGraphEnabled) {
				// The bar graph is captured at the full graph width and the scroll view's height,
				// so bars beyond the visible width are included.
				graphImage = Bitmap.createBitmap(graphLayout.getWidth(), horizontalScrollView.getHeight(), Bitmap.Config.ARGB_8888);	
			}else {
				graphImage = Bitmap.createBitmap(optionsLayout.getWidth(), pieChart.getHeight(), Bitmap.Config.ARGB_8888);
			}
			
			legendsImage =  Bitmap.createBitmap(legendsLayout.getWidth(), legendsLayout.getHeight(), Bitmap.Config.ARGB_8888);
		}else {
			// In detail mode the detail list's first child is captured; with nothing shown there,
			// a toast appears and nothing is shared.
			if (detailLayout.getChildCount() == 0) {
				Toast.makeText(this, "No Data Available", Toast.LENGTH_SHORT).show();
				return;
			}
			graphImage = Bitmap.createBitmap(optionsLayout.getWidth(), detailLayout.getChildAt(0).getHeight(), Bitmap.Config.ARGB_8888);	
		}
		Canvas typeCanvas = new Canvas(typeTitle);
		graphTypeTitle.draw(typeCanvas);
		
		Canvas periodCanvas = new Canvas(periodTitle);
		graphPeriod.draw(periodCanvas);
		
		Canvas imageCanvas = new Canvas(graphImage);
		if (reportsSection.getVisibility()==View.VISIBLE) {
			Canvas legenCanvas = new Canvas(legendsImage);
			if(barGraphEnabled){
				horizontalScrollView.draw(imageCanvas);				
			}else {
				pieChart.draw(imageCanvas);
			}
			legendsLayout.draw(legenCanvas);
		}else {
			detailLayout.draw(imageCanvas);
		}
			
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setColor(Color.WHITE);
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		int dpToPx = appDict.dpToPx(10);
		mainLayout.setPadding(0, dpToPx, 0, 0);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setBackgroundColor(Color.WHITE);
		// Row order: heading, period, image, legend. The legend row (3) is skipped when the detail
		// list is shown, because no legend bitmap was made.
		for(int i=0;i<4;i++){
			if (i==3 && reportsSection.getVisibility()!=View.VISIBLE) {
				continue;
			}
			View view = inflater.inflate(R.layout.layout_share_report, null, false);
			ImageView imageView = (ImageView) view.findViewById(R.id.img1);
			switch (i) {
			case 0:
				imageView.setImageBitmap(typeTitle);
				break;
			case 1:
				imageView.setImageBitmap(periodTitle);
				break;
			case 2:
				imageView.setImageBitmap(graphImage);
				break;	
			case 3:
				imageView.setImageBitmap(legendsImage);
				break;	
			default:
				break;
			}
			mainLayout.addView(imageView);
		}
		
		int measuredWidth = 0;
		int measuredHeight = 0;
		// Measuring with 0, which is MeasureSpec.UNSPECIFIED, lets the layout take the full size
		// of its stacked images; layout() then fixes that size so draw() can render off-screen.
		mainLayout.measure(0, 0);
		measuredWidth = mainLayout.getMeasuredWidth();
		measuredHeight = mainLayout.getMeasuredHeight();
		mainLayout.layout(0, 0, measuredWidth, measuredHeight);

		Bitmap bitMap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitMap);
		mainLayout.draw(canvas);
		String path = saveImage(bitMap);
		// A null path means the image could not be written, so nothing is sent.
		if (path == null) {
			appDict.showAlert(this, "Talent Hire", "Error in sending mail");
			return;
		}
		final Uri uri = Uri.fromFile(new File(path));
		imageUris.add(uri);
		Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		sendIntent.setType("plain/text");
		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sendIntent.putExtra(Intent.EXTRA_TEXT,  Html.fromHtml ("Hi,"+"<br/>"+"<br/>"+"Attached is a Graphical report of "+graphTypeTitle.getText()+"<br/>"+"<br/>"+"Thanks"+"<br/>"+talentHireApp.getUserName()));
		// The single image goes in a list because ACTION_SEND_MULTIPLE expects EXTRA_STREAM as a
		// list of Uris.
		sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
		
		try {
	        startActivityForResult(sendIntent, 222);
		}catch (ActivityNotFoundException ex) {
	        Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
	    }catch (Exception e) {
	    	appDict.showAlert(this, "Talent Hire", "Error in sending mail");
		}
		
	}
	
	/**
	 * Writes bitmap as a PNG named after the current time in milliseconds inside mScreenshotPath,
	 * and returns its absolute path. It returns null if the folder cannot be made or the write
	 * fails.
	 */
	public String saveImage(Bitmap bitmap) {
		String path = null;
		String displayName = String.valueOf(System.currentTimeMillis());
		if (ensureSDCardAccess()) {
			fileName = new File(mScreenshotPath, displayName + ".png");
			boolean saved;
			// The stream is closed on every path; a write or close that fails leaves no path.
			try (OutputStream fout = new FileOutputStream(fileName)) {
				// PNG is lossless, so the quality value 90 has no effect on the output.
				saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
				fout.flush();
			} catch (IOException e) {
				e.printStackTrace();
				saved = false;
			}
			if (saved) {
				path = fileName.getAbsolutePath();
				Log.v("save ", "done");
			}
		}
		SdCardImageList.clear();
		SdCardImageList.add(bitmap);
		return path;
	}

	/**
	 * True if the screenshot folder exists or mkdirs creates it, false otherwise.
	 */
	private boolean ensureSDCardAccess() {
		File file = new File(mScreenshotPath);
		if (file.exists()) {
			return true;
		} else {
			if (file.mkdirs()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whole days from start to end, cut toward zero. Start at midnight and end 2.5 days later
	 * gives 2; an end 1.5 days earlier gives -1.
	 */
	public int getDateDifference(GregorianCalendar startCalender,GregorianCalendar endCalender) {
		int result = 0;
		Date startDate = startCalender.getTime();
		Date endDate = endCalender.getTime();
		long durationDate = endDate.getTime() - startDate.getTime();
		result = (int) (durationDate / (1000 * 60 * 60 * 24));
		return result;
	}
	
	/**
	 * Fills the shared pie chart with one slice per item in list order and rebuilds the legend.
	 * Empty or null data clears every report view instead.
	 */
	private void drawPieChart(ArrayList<ReportItemBean> data, String title){
		
		pieChart.setCenterText("");
		graphPeriod.setText(title);
		detailLayout.setVisibility(View.GONE);
		reportsSection.setVisibility(View.VISIBLE);
		graphLayout.setVisibility(View.GONE);
		pieChart.setVisibility(View.VISIBLE);
		
		if (tvNoDataAvailable.getVisibility()==View.VISIBLE) {
			tvNoDataAvailable.setVisibility(View.GONE);
		}
		
		if (data != null && data.size() > 0){
			ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
			for (int i = 0; i < data.size(); i++) {
				// The index passed here becomes the entry's data but is replaced at once by the
				// item name, which onValueSelected shows in the hole.
				PieEntry entry = new PieEntry(data.get(i).getValue(), i);
				entry .setData(data.get(i).getName());
				entries.add(entry);
			}
			
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < data.size(); i++) {
				names.add(data.get(i).getName());
			}
			
			PieDataSet dataSet = new PieDataSet(entries, "");
			dataSet.setSliceSpace(1f);
			
			int[] colorsNew = new int[data.size()];
			for (int i = 0; i < data.size(); i++) {
				// Slice i takes colour i modulo the palette size, so with more items than colours
				// the palette repeats. addLegends wraps at the same point, so legend rows keep
				// matching their slices.
				colorsNew[i] = (Utils.colors[i % Utils.colors.length]);
			}
			dataSet.setColors(colorsNew);
			PieData pieData = new PieData(dataSet);
			pieData.setValueTextSize(14);
			pieChart.setData(pieData);
			// Clears any highlight left from earlier data before redrawing.
			pieChart.highlightValues(null);
			pieChart.invalidate();
			pieChart.animateXY(1500, 1500);
			addLegends(data);
		}else {
			clearAllReports();
		}

	}
	
	/**
	 * Requests an applicant profile report for report id this.reportID. displayPeriod, startDate
	 * and endDate go straight into the request, with empty dates for preset periods. It first sets
	 * the heading for the known ids. taskId is stored as text through setTitle, and onPostExecute
	 * uses it to choose the drawing.
	 */
	private void showApplicantProfileReports(int taskId,String displayPeriod,String startDate,String endDate){
		
		buttonLayout.setVisibility(View.VISIBLE);
		// Clears all period buttons; the applicant reports are driven by the spinner and the
		// custom dialog.
		initializePeriodSelection();
		if (this.reportID==13) {
			graphTypeTitle.setText("EEO-Gender Internal");
		}
		if (this.reportID==14) {
			graphTypeTitle.setText("EEO-Race/Ethnicity");
		}
		if (this.reportID==30) {
			graphTypeTitle.setText("Sourcing report");
		}
		if (this.reportID==34) {
			graphTypeTitle.setText("By Veteran status");
		}
		if (this.reportID==32) {
			graphTypeTitle.setText("By Applicant Status");
		}
		if (this.reportID==33) {
			graphTypeTitle.setText("By WorkAuthorization");
		}
		if (this.reportID==31) {
			graphTypeTitle.setText("Hires");
		}
		if (talentHireApp.checkInternet()){
			String requestURL = appDict.APPLICANT_REPORTS;
		
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userid" , "" + talentHireApp.getUserId_2());
			params.put("company_id", talentHireApp.getCompanyId());
			params.put("report_id", ""+this.reportID);
			params.put("period", ""+displayPeriod);
			params.put("start_date", startDate);
			params.put("end_date", endDate);
			try {
				taskDisplayReport = new ReportTask(this, requestURL, params, null);
				taskDisplayReport.setTitle("" + taskId);
				taskDisplayReport.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			appDict.showAlert(this, "Internet Connection Error","Please connect to working Internet connection");
		}
	}
	
	/**
	 * Shows the dashboard and hides the report area. homeLayoutData turning true makes later
	 * responses fill the count labels.
	 */
	public void setHomeLayout(){		
		homeLayoutData = true;
		optionsLayout.setVisibility(View.GONE);
		reportsSection.setVisibility(View.GONE);
		homeLayout.setVisibility(View.VISIBLE);
		headerTabLayout.setVisibility(View.VISIBLE);
		headerPeriodLayout.setVisibility(View.GONE);
		
	}
	
	/**
	 * Shows the report area and hides the dashboard. homeLayoutData turning false makes later
	 * responses draw a report and makes onSaveInstanceState save it.
	 */
	public void setGraphLayout(){
		homeLayoutData = false;
	    optionsLayout.setVisibility(View.VISIBLE);
		reportsSection.setVisibility(View.VISIBLE);
		homeLayout.setVisibility(View.GONE);
		headerTabLayout.setVisibility(View.GONE);
		headerPeriodLayout.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * Set just before the period request. onPostExecute clears it and handles that response as the
	 * period list.
	 */
	boolean fetchingReportPeiod = false;
	/**
	 * Requests the list of periods for the header spinner; the response sets the adapter and
	 * selects the server's default.
	 */
	public void getReportPeriods(){
		
		if (talentHireApp.checkInternet()) {
			String requestURL = appDict.REPORTS_PERIOD;
		
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userid" , "" + talentHireApp.getUserId_2());
			params.put("company_id", talentHireApp.getCompanyId());			
						
			try {
				fetchingReportPeiod = true;
				taskDisplayReport = new ReportTask(this, requestURL, params, null);
				taskDisplayReport.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			appDict.showAlert(this, "Internet Connection Error","Please connect to working Internet connection");
		}
	}
	
	/**
	 * Requests the dashboard counts for reportType and the current period. It sends the custom
	 * range only while customReports is on, and empty dates otherwise.
	 */
	public void showReportsCount(){
	
		if (talentHireApp.checkInternet()) {
			String requestURL = appDict.REPORTS_COUNT;

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userid", talentHireApp.getUserId_2());
			params.put("company_id", talentHireApp.getCompanyId());
			params.put("report_type", reportType);
			if (customReports) {
				params.put("start_date", ""+startDateYMD);
				params.put("end_date", ""+endDateYMD);
			}else {
				params.put("start_date", "");
				params.put("end_date", "");
			}			
			params.put("period", ""+reportPeriodDashboard);
			
			try {
				taskDisplayReport = new ReportTask(this, requestURL, params, null);
				taskDisplayReport.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
		}
	}
	
	/**
	 * Opens the custom range dialog. It cannot be dismissed by back or by tapping outside; only
	 * Save or Cancel close it. isHomeLayout decides whether Save asks for the counts or for the
	 * open report.
	 */
	public void displayCustomReports(Context context, final boolean isHomeLayout){
		showingCustomDialog = true;
		final CustomizedDialog dialog = new CustomizedDialog(context, R.layout.popup_custom_reports);
		dialog.setCancelable(false);
		editStartDate = (TextView) dialog.findViewById(R.id.edit_start_date);
		editEndDate = (TextView) dialog.findViewById(R.id.edit_end_date);
		TextView btnSave = (TextView) dialog.findViewById(R.id.btn_save);
		TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);

		// Shows the last chosen range, so reopening the dialog keeps earlier picks.
		editStartDate.setText(startDateYMD);
		editEndDate.setText(endDateYMD);
		
		editStartDate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startDate = true;
				startDateMethod();
			}
		});

		editEndDate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// An end date can only be picked after a start date, because endDateMethod
				// compares against startSelectedDate.
				if (!editStartDate.getText().toString().trim().equals("")) {
                    startDate = false;
                    endDateMethod();
                } else {
                    Toast.makeText(getApplicationContext(),"Choose Start date first", Toast.LENGTH_SHORT).show();
                }
			
			}	
	
		});
		
		btnSave.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (editStartDate.getText().toString().equals(""))
					editStartDate.setError("Required");
				else if (editEndDate.getText().toString().equals(""))
					editEndDate.setError("Required");				
				else {
					previousSelectedButton = "custom";
					// Applicant reports send the range straight to the applicant endpoint;
					// everything else goes through loadCustomReports.
					if (applicantProfiles) {
						showApplicantProfileReports(reportID, defaultPeriod,startDateYMD, endDateYMD);
					}else {
						loadCustomReports(startDateYMD, endDateYMD,isHomeLayout);
					}
					showingCustomDialog = false;
					dialog.dismiss();
				}					
			}

		});

		// Cancel clears the range and goes back to the previous period button, so customReports
		// and reportPeriodDashboard match the button shown.
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startDateYMD = "";
				endDateYMD= "";
				setPreviousState();
				showingCustomDialog = false;
				dialog.dismiss();
			}
		});	
		dialog.show();
	}

	/**
	 * Asks REQUEST_URL for the current typeOfReport over a preset period id, with empty dates. The
	 * empty title tells onPostExecute this is not an applicant report.
	 */
	public void displayReports(String displayPeriod){
		
		if (talentHireApp.checkInternet()) {
			String requestURL = REQUEST_URL;
		
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("userid" , "" + talentHireApp.getUserId_2());
			params.put("company_id", talentHireApp.getCompanyId());
			params.put("period", ""+displayPeriod);						
			params.put("type", ""+typeOfReport);		
			params.put("start_date", "");
			params.put("end_date", "");
			
			try {
				taskDisplayReport = new ReportTask(this, requestURL, params, null);
				taskDisplayReport.setTitle("");
				taskDisplayReport.execute();
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			appDict.showAlert(this, "Internet Connection Error","Please connect to working Internet connection");
		}
	}
	
	
/**
 * Requests a custom-range report. On the home layout it asks the count endpoint; otherwise it asks
 * the open report's URL and adds its type. reportPeriodDashboard is sent as the period.
 */
public void  loadCustomReports(String startDate,String endDate,boolean isHomeLayoutData) {
		
		
		String requestURL;
		HashMap<String, String> params = new HashMap<String, String>();
		if (isHomeLayoutData) {
			requestURL = appDict.REPORTS_COUNT;
		}else {
			requestURL = REQUEST_URL;
			params.put("type", ""+typeOfReport);
		}
		
		params.put("userid" , "" + talentHireApp.getUserId_2());
		params.put("company_id", talentHireApp.getCompanyId());
		params.put("period", ""+reportPeriodDashboard);
		params.put("start_date", ""+startDate);
		params.put("end_date", ""+endDate);
	
		try {
			taskDisplayReport = new ReportTask(this, requestURL, params, null);
			taskDisplayReport.execute();		
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	
	/**
	 * Network task shared by every request on this screen. The parent class sends the parameters;
	 * onPostExecute works out which request it was from the activity's fields as they stand when
	 * the reply arrives.
	 */
	class ReportTask extends TalentHireTaskNew {
		
		public ReportTask(Context context, String requestURL,
				HashMap<String, String> parameters,
				ArrayList<FileDetailsBean> attachedfiles) {
			super(context, requestURL, parameters, attachedfiles);
			
		}
		
		/**
		 * Writes the outer activity's titleName, not a field of the task, so the routing value
		 * outlives the task.
		 */
		public void setTitle(String title) {
			titleName = title;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}
		
		/**
		 * Handles the reply in this order: the period list, then the list-only reports, then, for
		 * status "1", applicant reports, dashboard counts or drawer reports. Any other status
		 * clears the report views. An exception while handling shows an error alert.
		 */
		@Override
		protected void onPostExecute(String responseText) {
			super.onPostExecute(responseText);
			Gson gson = new Gson();
			if(fetchingReportPeiod){
				try {
					fetchingReportPeiod = false;
					jsonObj = new JSONObject(responseText);
					periodDataBean = gson.fromJson(jsonObj.toString(), PeriodDataBean.class);
					periodAdapter = new SubmissionSpinnerAdapter<>(ReportsActivity.this, R.layout.spinner_text_item, periodDataBean.periods, SubmissionSpinnerAdapter.DataModelToUse.SimplePeriodBean);
					spinnerHeaderPeriod.setAdapter(periodAdapter);	
					
					// Spinner positions run one above the indices in periods, the offset the
					// listener removes with position-1. A default at index 2 selects position 3.
					// Only the first default counts, and with none the position stays 0.
					for(int i=0;i<periodDataBean.periods.size();i++){
						if(periodDataBean.periods.get(i).is_default == 1){
							defaultPeriodSpinnerItem = i+1;
							spinnerHeaderPeriod.setSelection(defaultPeriodSpinnerItem);
							return;
						}
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}catch (NullPointerException e) {
					e.printStackTrace();
				}
			} else {				
				btnPieChart.setVisibility(View.VISIBLE);
				String status;
				
				// List-only reports: they have no graph and no detail object, and the detail area
				// is shown straight away.
				if (timeToFill) {					
					detailJsonObject = null;
					reportsSection.setVisibility(View.GONE);
					detailLayout.setVisibility(View.VISIBLE);
					
					if (typeOfReportName.equals("timeToFill")) {
						try {
							jsonObj = new JSONObject(responseText);
							reportsTimeToFillBean = gson.fromJson(jsonObj.toString(),
									TimeToFillReportsBean.class);

							if (reportsTimeToFillBean.getStatus() == 1) {
								if (reportsTimeToFillBean.getData() != null) {
									setTimeToFillDetails(reportsTimeToFillBean.getData(), reportsTimeToFillBean.getTitle());	
								}							
							}else {
								detailLayout.removeAllViews();
								tvNoDataAvailable.setVisibility(View.VISIBLE);	
							}							
						}catch (Exception e) {
							e.printStackTrace();
						}
					}else if (typeOfReportName.equals("waiting4App")) {
						try {
							jsonObj = new JSONObject(responseText);
							Waiting4AppReport appReport = gson.fromJson(jsonObj.toString(),
									Waiting4AppReport.class);
							status = appReport.getStatus();

							if (status.equals("1")) {
								if (appReport.getData() != null) {
									setWaiting4AppDetails(appReport.getData(),appReport.getTitle());	
								}							
							}else {
								detailLayout.removeAllViews();
								tvNoDataAvailable.setVisibility(View.VISIBLE);	
							}							
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else {
					try {
						jsonObj = new JSONObject(responseText);
						status = jsonObj.getString("status");

						if (status.equals("1")) {
							if (applicantProfiles) {
								reportsBean = gson.fromJson(jsonObj.toString(), ReportsBean.class);
								// The detail button is offered only when the graph has data and
								// view_data can be read as an object.
								if (reportsBean.getData()!=null && reportsBean.getData().size()>0) {
									detailJsonObject = jsonObj.getJSONObject("view_data");
									btnDetail.setVisibility(View.VISIBLE);
								}else {
									btnDetail.setVisibility(View.GONE);
									detailJsonObject = null;
									detailLayout.removeAllViewsInLayout();
									tvNoDataAvailable.setVisibility(View.VISIBLE);
								}
								
								if(reportsBean.getStatus()==1){
									// Applicant ids other than 31 draw the same way, following the
									// current graph mode.
									if (titleName.equals("13")) {
										if (barGraphEnabled) {
											drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
										}else {
											drawPieChart(reportsBean.getData(), reportsBean.getTitle());
										}
									}
									// Report 31 has no graph. Its view_data is opened as the
									// detail list, with the chart toggle hidden.
									if (titleName.equals("31")) {
										btnPieChart.setVisibility(View.GONE);
										try {
											reportsSection.setVisibility(View.GONE);
											detailLayout.setVisibility(View.VISIBLE);
											detailJsonObject = jsonObj.getJSONObject("view_data");
											setDetailOfGraph(detailJsonObject , reportsBean.getTitle());
										} catch (JSONException e) {
											detailLayout.removeAllViews();
											tvNoDataAvailable.setVisibility(View.VISIBLE);
											e.printStackTrace();
										}
									}
									if (titleName.equals("14")) {
										if (barGraphEnabled) {
											drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
										}else {
											drawPieChart(reportsBean.getData(), reportsBean.getTitle());
										}
									}
									if (titleName.equals("30")) {
										if (barGraphEnabled) {
											drawBarGraph(reportsBean.getData(), reportsBean.getTitle());
										}else {
											drawPieChart(reportsBean.getData(), reportsBean.getTitle());
										}
									}
									
									if (titleName.equals("34")) {
										if (barGraphEnabled) {
											drawBarGraph(reportsBean.getData(), reportsBean.getTitle());
										}else {
											drawPieChart(reportsBean.getData(), reportsBean.getTitle());
										}
									}
									if (titleName.equals("32")) {
										if (barGraphEnabled) {
											drawBarGraph(reportsBean.getData(), reportsBean.getTitle());
										}else {
											drawPieChart(reportsBean.getData(), reportsBean.getTitle());
										}
									}
									if (titleName.equals("33")) {
										if (barGraphEnabled) {
											drawBarGraph(reportsBean.getData(), reportsBean.getTitle());
										}else {
											drawPieChart(reportsBean.getData(), reportsBean.getTitle());
										}
									}
								}else{
									tvNoDataAvailable.setVisibility(View.VISIBLE);
									appDict.showAlert(ReportsActivity.this, "Talent Hire",
											"Unable to generate reports");
								}
							}else if (homeLayoutData) {
								detailJsonObject = null;
								reportCount = gson.fromJson(jsonObj.toString(), CountReports.class);
								// reportType "1" fills the recruitment table; any other value
								// fills the sales table.
								if (reportType.equals("1")) {
									jobsCount.setText(reportCount.getData().getPostingCount() + "");
									submissionCount.setText(reportCount.getData().getProfileCount() + "");
									clientSubmissionCount.setText(reportCount.getData().getClientSubCount() + "");
									rejectionsCount.setText(reportCount.getData().getRejectionsCount() + "");
									recInterviewsCount.setText(reportCount.getData().getInterviewsCount() + "");
									recPlacementsCount.setText(reportCount.getData().getPlacementCount() + "");
								}else {
									totalBenchCount.setText(reportCount.getData().getBenchApplicantsCount() + "");
									vendorSubmissionCount.setText(reportCount.getData().getVendorSubCount() + "");
									jobSubmissionCount.setText(reportCount.getData().getProfileCount() + "");
									jobBoardSubmissionCount.setText(reportCount.getData().getJobBoardSubmissionCount() + "");
									salesInterviewsCount.setText(reportCount.getData().getInterviewsCount() + "");
									salesPlacementCount.setText(reportCount.getData().getPlacementCount() + "");
								}

							}else {
								detailJsonObject = null;
								reportsSection.setVisibility(View.VISIBLE);
								reportsBean = gson.fromJson(jsonObj.toString(), ReportsBean.class);

								// Jobs vs Submission sends view_data as an array; every other
								// drawer report sends an object.
								if (mActiveViewId == R.id.itemPostingJobsvsSubmission) {
									if (reportsBean.getData()!=null && reportsBean.getData().size()>0) {
										try {
											detailJsonArray = jsonObj.getJSONArray("view_data");
											btnDetail.setVisibility(View.VISIBLE);
										} catch (JSONException e) {
											e.printStackTrace();
										}   		
									}else {
										btnDetail.setVisibility(View.GONE);
										detailJsonArray = null;
										detailLayout.removeAllViewsInLayout();
									}
								}else {
									if (reportsBean.getData()!=null && reportsBean.getData().size()>0) {
										try {
											detailJsonObject = jsonObj.getJSONObject("view_data");
											btnDetail.setVisibility(View.VISIBLE);
										} catch (JSONException e) {
											e.printStackTrace();
										}   		
									}else {
										btnDetail.setVisibility(View.GONE);
										detailJsonObject = null;
										detailLayout.removeAllViewsInLayout();
									}
								}

								// A missing title falls back to a generic caption for the graph
								// type.
								if (barGraphEnabled) {
									if(reportsBean.getTitle()!=null){
										drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
									}else {
										drawBarGraph(reportsBean.getData(),"Bar Graph");
									}															
								}else{
									if(reportsBean.getTitle()!=null){
										drawPieChart(reportsBean.getData(),reportsBean.getTitle());	
									}else {
										drawPieChart(reportsBean.getData(),"Pie Chart");	
									}
								}
							}				
						}else {
							reportsBean = null;
							btnDetail.setVisibility(View.GONE);
							detailJsonObject = null;
							detailJsonArray = null;
							detailLayout.removeAllViews();
							pieChart.clear();
							graphLayout.removeAllViews();
							legendsLayout.removeAllViews();
							tvNoDataAvailable.setVisibility(View.VISIBLE);

						}					
					} catch (Exception e) {
						reportsBean = null;
						graphLayout.removeAllViews();
						legendsLayout.removeAllViews();
						pieChart.clear();

						tvNoDataAvailable.setVisibility(View.VISIBLE);					
						e.printStackTrace();					
						appDict.showAlert(ReportsActivity.this, "Talent Hire",	"Error While Fetching Data");
					}
				}			
				
				
			}
		}

		/**
		 * Asks the parent task to remove its dialog; onPause calls it on the latest task.
		 */
		@Override
		public void removeDialog() {
			super.removeDialog();
		}
		
	} 
	
	

	/**
	 * Sends a new request when the user picks a period in the header spinner. Each period's id
	 * goes to the applicant endpoint in applicant mode and to displayReports otherwise.
	 */
	OnItemSelectedListener periodSpinnerItemSelectedListener = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// Skips one callback after a programmatic selection (see setDefaultPeriod), so the
			// drawer's own request is not repeated.
			if(firstTime){
				firstTime = false;
				return;
			}
			// Position 3 reads periods.get(2). The period sent is the server's id, not the
			// position.
			String period = ""+periodDataBean.periods.get(position-1).id;
			if (applicantProfiles) {
				showApplicantProfileReports(reportID, period,"", "");
			} else {
				displayReports(period);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	
	/**
	 * Clears the start date and opens a picker on startCalender's day. The chosen day becomes
	 * startSelectedDate and the MM/dd/yyyy text, and startCalender moves to it so the picker
	 * reopens there.
	 */
	public void    startDateMethod() {
		startDateYMD = "";
		editStartDate.setText("");
		Calendar newDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
		int mYear = startCalender.get(Calendar.YEAR);
		int mMonth = startCalender.get(Calendar.MONTH);
		int mDay = startCalender.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog d = new DatePickerDialog(this,new OnDateSetListener() {
	
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
						// The picker's month is zero-based. It is raised to one-based for the text
						// and lowered again for GregorianCalendar: month 2, day 5 become "03" and
						// "05".
						monthOfYear++;
						startSelectedDate =new GregorianCalendar(year, (monthOfYear - 1) , dayOfMonth);
						newDate.add(Calendar.DATE, -1);
						String m,d;
						if (monthOfYear < 10) {
							m = ("0" + monthOfYear);
						} else {
							m = ("" + monthOfYear);

						}

						if (dayOfMonth<10) {
							d = "0"+dayOfMonth;
							}else {
							d = dayOfMonth+"";
								}
						startDateYMD = m+"/"+d+"/"+year;
						editStartDate.setText(m+"/"+d+"/"+year);
						startCalender.set(year, monthOfYear - 1, dayOfMonth);
					}
				}, mYear, mMonth, mDay);
		d.setTitle("Select date");
		d.show();

	}
				

    /**
     * Opens a picker for the end date, starting on endCalender's day. A day is only accepted if it
     * falls strictly after startSelectedDate, so a range cannot start and end on the same day.
     */
    public void   endDateMethod() {
    	if (!editStartDate.getText().toString().trim().equals("")) {
    		int mYear = endCalender.get(Calendar.YEAR);
    		int mMonth = endCalender.get(Calendar.MONTH);
    		int mDay = endCalender.get(Calendar.DAY_OF_MONTH);
    		DatePickerDialog d = new DatePickerDialog(this,R.style.datepicker, new OnDateSetListener() {
	
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					monthOfYear++;
					endSelectedDate =    new GregorianCalendar(year, (monthOfYear - 1) , dayOfMonth);
					// Both calendars are built at midnight of their day, so after() is false for
					// the same day and that pick is refused.
					if (endSelectedDate.after(startSelectedDate)) {
						String m,d;
						if (monthOfYear < 10) {
							m = ("0" + monthOfYear);
						} else {
							m = ("" + monthOfYear);
						}
	
						if (dayOfMonth<10) {
							d = "0"+dayOfMonth;
							}else {
							 d = dayOfMonth+"";
								}
	
						endDateYMD = "";
						endDateYMD = m+"/"+d+"/"+year;
						editEndDate.setText(m+"/"+d+"/"+year);
						endCalender.set(year, monthOfYear - 1, dayOfMonth);
	
					}else {
						Toast.makeText(getApplicationContext(), "End Date cannot be before Start Date", Toast.LENGTH_SHORT).show();
					}
	
				}
	
			}, mYear, mMonth, mDay);
    		
    		d.setTitle("Select date");
    		d.show();
    		
    	}else {
            Toast.makeText(getApplicationContext(),
                            "Choose Start Date first", 0).show();
		}
	
	}
		

    /**
     * Clears all four period buttons; callers then select the one that applies.
     */
    public void initializePeriodSelection() {
        btnDaily.setSelected(false);
        btnWeekly.setSelected(false);
        btnMonthly.setSelected(false);
        btnCustom.setSelected(false);

    }

    /**
     * Shows the tapped slice's name (stored as entry data by drawPieChart) and its value, cut to a
     * whole number, in the hole.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        pieChart.setCenterText(e.getData()+"\n" + (int) e.getY());
    }
    
    @Override
    public void onNothingSelected() {
    	pieChart.setCenterText("");
    }
	
	/**
	 * Parses the static jsonObj again into reportsBean and draws it in the current graph mode
	 * without a request. onRestoreInstanceState uses it to bring back a report.
	 */
	public void drawGraph(){		
		Gson gson = new Gson();
		reportsBean = gson.fromJson(jsonObj.toString(), ReportsBean.class);		
		ArrayList<ReportItemBean> data = reportsBean.getData();		
		reportsSection.setVisibility(View.VISIBLE);
		if (barGraphEnabled) {			
			drawBarGraph(reportsBean.getData(),reportsBean.getTitle());
		}else {
			drawPieChart(reportsBean.getData(), reportsBean.getTitle());
		}
		
	}
	
	/**
	 * Empties the bar graph, pie chart, detail list and legend, so a new report does not show the
	 * previous one's data.
	 */
	public void clearAllReports(){		
		graphLayout.removeAllViewsInLayout();
		pieChart.clear();
		detailLayout.removeAllViewsInLayout();
		legendsLayout.removeAllViewsInLayout();
	}
	
	/**
	 * Returns the period buttons and reportPeriodDashboard to previousSelectedButton after a
	 * cancelled custom dialog, and turns custom mode off. "custom" only follows an earlier saved
	 * range.
	 */
	public void setPreviousState(){
		btnCustom.setSelected(false);
		customReports =false;
		if (previousSelectedButton.equals("daily")) {
			btnDaily.setSelected(true);
			reportPeriodDashboard = 1;
		}
		if (previousSelectedButton.equals("weekly")) {
			btnWeekly.setSelected(true);
			reportPeriodDashboard = 2;
		}
		if (previousSelectedButton.equals("monthly")) {
			btnMonthly.setSelected(true);
			reportPeriodDashboard = 3;
		}
		if (previousSelectedButton.equals("custom")) {
			btnCustom.setSelected(true);
			reportPeriodDashboard = 4;
		}
		
	}
	
	/**
	 * Rebuilds one legend row per item in data order. The colour index returns to 0 when it
	 * reaches colors.length, so colour entries are reused from the start after that point.
	 */
	private void addLegends(ArrayList<ReportItemBean> data) {
		legendsLayout.removeAllViewsInLayout();
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int i = 0;

		if (data != null && data.size() > 0) {

			for (ReportItemBean bean : data) {
				View legendItem = mInflater.inflate(R.layout.legenditem, null);
				legendItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				// Every legend row gets the same id; each row is reached through its tag, which
				// holds its item.
				legendItem.setId(1);
				legendItem.setTag(bean);
				legendsLayout.addView(legendItem);
				TextView textViewLegend = (TextView) legendItem.findViewById(R.id.txtLegend);
				View legendView = legendItem.findViewById(R.id.viewLegend);
				// Resetting at colors.length gives the same order as drawPieChart's i % length, so
				// row i has the colour of slice i.
				if (i==colors.length) {
					i =0;
				}
				legendView.setBackgroundColor(colors[i]);
				textViewLegend.setText(bean.getName());
				i++;
			}
		}
	}
	/**
	 * Asks the latest task to remove its dialog while the screen is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (taskDisplayReport != null) {
			taskDisplayReport.removeDialog();
		}
		
	}

	/**
	 * Clears all five postings flags so the caller can then set exactly one.
	 */
	public void setFalseValue() {
		hiringManager = false;
		status = false;
		priority = false;
		client = false;
		industry = false;
	}
	
	/**
	 * Maps month numbers 1 to 12 to three-letter English names; any other value gives an empty
	 * string.
	 */
	public String getMonth(int month) {
		    	String monthString = "";
		        switch (month) {
		            case 1:  monthString = "Jan";
		                     break;
		            case 2:  monthString = "Feb";
		                     break;
		            case 3:  monthString = "Mar";
		                     break;
		            case 4:  monthString = "Apr";
		                     break;
		            case 5:  monthString = "May";
		                     break;
		            case 6:  monthString = "Jun";
		                     break;
		            case 7:  monthString = "Jul";
		                     break;
		            case 8:  monthString = "Aug";
		                     break;
		            case 9:  monthString = "Sep";
		                     break;
		            case 10: monthString = "Oct";
		                     break;
		            case 11: monthString = "Nov";
		                     break;
		            case 12: monthString = "Dec";
		                     break;
		            default: break;
		                      
		}
		return monthString;
    }

}
