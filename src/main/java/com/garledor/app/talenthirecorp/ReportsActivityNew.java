/*
 * Shows server-side reports as charts on a screen with a navigation drawer. On creation it
 * requests the report menu and fills the expandable drawer list with the returned modules. It then
 * loads the first report of the first module for the current period. Each graph response is stored
 * whole in jsonArray and reduced to two pieces of shared state: list, the value column names, and
 * recordList, one group-by label and value per row. The response is drawn as a line chart first.
 * The line, bar and pie buttons redraw from that shared state without a new request, while the
 * period buttons and drawer children send a new request. The period buttons only have a report URL
 * once the menu response has set selectedItem.
 */
package com.garledor.app.talenthirecorp;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.CustomExpandableListAdapter;
import com.garledor.app.talenthire.beans.GraphDataBean;
import com.garledor.app.talenthire.beans.Record;
import com.garledor.app.talenthire.beans.ReportList;
import com.garledor.app.talenthire.beans.ReportModule;
import com.garledor.app.talenthire.beans.ReportsModel;
import com.garledor.app.talenthire.beans.TimePeriodModel;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClient;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.MyValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as the line chart's value-selection listener in showLineGraphnew. Its
 * View.OnClickListener method reads the clicked view's id and takes no action.
 */
public class ReportsActivityNew extends BaseActivity implements View.OnClickListener, OnChartValueSelectedListener {
    private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
    private final float MENU_BUTTON_ANIM_TIME = 250.0f;
    float currentOffset = 0.0f, currentDegree = 0.0f;
    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    private ExpandableListView mExpandableListView;
    private ExpandableListAdapter mExpandableListAdapter;
    /**
     * Report modules from the menu response, in server order. Drawer group positions index into
     * this list, so the child click handler relies on it matching what the adapter shows.
     */
    private List<ReportModule> mExpandableListTitle = new ArrayList<ReportModule>();
    ImageView actionBarHomeBtn;
    private TextView reportTitle, fromDate, toDate, empty;
    private String mActivityTitle;
    private TextView txtTitleApp;
    RadioButton tvT, tvY, tvCW, tvLW, tvMTD, tvLM, tvYTD, tvALL, tvLine, tvBar, tvPie;

    /**
     * Line entries reused by setData, which clears and refills this list on each call before
     * handing it to the chart.
     */
    ArrayList<Entry> values = new ArrayList<>();

    private LineChart mChart;
    private BarChart barChart, barchart2;
    PieChart pieChart;

    private List<ReportList> mExpandableListData = new ArrayList<ReportList>();
    AppDict appDict;
    TalentHireApplication talentHireApp;
    Gson gson;
    /**
     * One Record per row of the last graph response, in the same order as its records array,
     * holding the group-by label and the value column. The line chart's x labels and the pie and
     * single-series bar charts are built from it.
     */
    private List<Record> recordList = new ArrayList<Record>();
    /**
     * Holds the whole JSON object of the last graph response and stays null until the first
     * response arrives. The line and grouped bar buttons read records from it when tapped.
     */
    JSONObject jsonArray = null;
    /**
     * Column names to plot from each record: the value column first, then any columns listed in
     * the response's other column names. More than one entry makes the bar button draw the grouped
     * chart.
     */
    List<String> list = new ArrayList<>();
    /**
     * tag is the period value sent as period_values; it starts at "1" and is replaced by the tag
     * of whichever period button was tapped. selectedItem is the URL path of the report being
     * shown and stays null until the menu response picks the first report.
     */
    String tag = "1", selectedItem;


    // Series colours, reused cyclically by all charts
    public static int[] colors = {
            Color.parseColor("#286B9F"),
            Color.parseColor("#08862A"),
            Color.parseColor("#FFC600"),
            Color.parseColor("#00B4FE"),
            Color.parseColor("#860877"),
            Color.parseColor("#083D86"),
            Color.parseColor("#088679"),
            Color.parseColor("#FF9203"),
            Color.parseColor("#6994FF"),
            Color.parseColor("#860814"),
            Color.parseColor("#9DEF29")
    };

    //LIne-Bar Graph
    GraphDataBean graphDataBean = new GraphDataBean();
    ReportsModel reportsModel = new ReportsModel();
    Record record = new Record();
    ReportModule reportModule = new ReportModule();
    ReportList reportList = new ReportList();
    /**
     * X-axis labels for the line chart, shared by showLineGraphnew and setData. Each method clears
     * the list before refilling it, so labels never pile up across redraws.
     */
    ArrayList<String> xAxisLineValues = new ArrayList<>();

    /**
     * Binds the views and charts, starts the asynchronous menu request and wires the chart-type
     * and period buttons. Because the menu request is asynchronous, the first chart is drawn only
     * when the graph response that follows it arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reportsnew);

        mActivityTitle = getTitle().toString();
        appDict = new AppDict(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionHome);
        actionBarHomeBtn.setVisibility(View.GONE);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.open_drawer, R.string.close_drawer);
        mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        txtTitleApp = (TextView) findViewById(R.id.txt_Title_app);

        reportTitle = findViewById(R.id.reportTitle);
        fromDate = findViewById(R.id.fromDate);
        toDate = findViewById(R.id.toDate);
        empty = findViewById(R.id.empty);

        //Periods
        tvT = findViewById(R.id.tvT);
        tvY = findViewById(R.id.tvY);
        tvCW = findViewById(R.id.tvCW);
        tvLW = findViewById(R.id.tvLW);
        tvMTD = findViewById(R.id.tvMTD);
        tvLM = findViewById(R.id.tvLM);
        tvYTD = findViewById(R.id.tvYTD);
        tvALL = findViewById(R.id.tvALL);
        tvLine = findViewById(R.id.tvLine);
        tvBar = findViewById(R.id.tvBar);
        tvPie = findViewById(R.id.tvPie);

        mExpandableListView = (ExpandableListView) findViewById(R.id.navList);
        View mHeaderView = getLayoutInflater().inflate(R.layout.nav_header, null, false);
        mExpandableListView.addHeaderView(mHeaderView);
        talentHireApp = (TalentHireApplication) getApplication();
        gson = new Gson();
        // Only starts the request. The drawer contents, the first selected report and its first
        // graph request all follow from its response.
        fetchLeftMenu();

        //Line Graph
        mChart = (LineChart) findViewById(R.id.chart);
        //Bar Graph
        barChart = (BarChart) findViewById(R.id.barchart);
        barchart2 = (BarChart) findViewById(R.id.barchart2);
        //PieGraph
        pieChart = (PieChart) findViewById(R.id.piechart);

        mChart.setTouchEnabled(true);
        mChart.setPinchZoom(true);
        mChart.notifyDataSetChanged();
        barChart.notifyDataSetChanged();
        barchart2.notifyDataSetChanged();
        pieChart.notifyDataSetChanged();
        // Runs only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            selectFirstItemAsDefault();
        }
        // Redraws the line chart from the stored response without a new request. showLineGraphnew
        // already hides every other chart itself, so the hides below repeat that.
        tvLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception thrown while building the chart is printed and swallowed, leaving
                // whatever chart state was reached.
                try {
                    showLineGraphnew(jsonArray);
                    barChart.setVisibility(View.GONE);
                    barchart2.setVisibility(View.GONE);
                    pieChart.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Chooses the bar chart by how many value columns the last response had; both paths read
        // stored data and make no request.
        tvBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Several columns give one bar set per column on barChart; for example, list
                    // [total, open, closed] gives three bars per record. A single column gives one
                    // coloured bar per record on barchart2.
                    if (list.size() > 1) {
                        barChart.clear();
                        showBarGraphnew(jsonArray);
                        Log.e("ListSize1", "" + list.size());
                    } else {
                        barchart2.clear();
                        showBarGraphData(graphDataBean);
                        Log.e("ListSize2", "" + list.size());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mChart.setVisibility(View.GONE);
                pieChart.setVisibility(View.GONE);
            }
        });
        // The pie reads recordList, so only the first (value) column is drawn even when the
        // response has several columns.
        tvPie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPieGraphData(graphDataBean);
                barChart.setVisibility(View.GONE);
                barchart2.setVisibility(View.GONE);
                mChart.setVisibility(View.GONE);
            }
        });

        //Period Wise
        tvT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each period button carries its period value as its view tag, which becomes the
                // new tag and is sent with the current report URL. Before the menu response
                // arrives, selectedItem is still null.
                tag = tvT.getTag().toString();
                getGraphData(selectedItem, tag);
            }
        });
        tvY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = tvY.getTag().toString();
                getGraphData(selectedItem, tag);
            }
        });
        tvCW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = tvCW.getTag().toString();
                getGraphData(selectedItem, tag);
            }
        });
        tvLW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = tvLW.getTag().toString();
                getGraphData(selectedItem, tag);
            }
        });
        tvMTD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = tvMTD.getTag().toString();
                getGraphData(selectedItem, tag);
            }
        });
        tvLM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = tvLM.getTag().toString();
                getGraphData(selectedItem, tag);
            }
        });
        tvYTD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = tvYTD.getTag().toString();
                getGraphData(selectedItem, tag);
            }
        });
        tvALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = tvALL.getTag().toString();
                getGraphData(selectedItem, tag);
            }
        });

    }

    /**
     * Has an empty body; the first report is actually selected by addDrawerItems once the menu
     * arrives.
     */
    private void selectFirstItemAsDefault() {
    }

    /**
     * Builds display labels from three fixed TimePeriodModel entries, taking each one's string
     * field in insertion order. The labels are wrapped in a simple spinner ArrayAdapter.
     */
    private void setSpinner() {

        List<TimePeriodModel> categories = new ArrayList<TimePeriodModel>();
        List<String> labels = new ArrayList<String>();

        // Spinner Drop down elements
        categories.add(new TimePeriodModel("Oldman", "12345"));
        categories.add(new TimePeriodModel("Umpire", "987654"));
        categories.add(new TimePeriodModel("Squad", "ABCDEE"));

        for (int i = 0; i < categories.size(); i++) {
            labels.add(categories.get(i).string);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
    }

//fetch data from server

    private void fetchLeftMenu() {
        // The user and company come from the application object, while the role and privilege
        // values are fixed strings. getGraphData sends the same four parameters plus the period
        // and business unit.
        HashMap<String, String> map = new HashMap();
        map.put("user_id", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("demp_role", "4");
        map.put("privileges", "1");
        // The menu comes from the fixed ReportDetails/ path on the first API, and the response is
        // handled asynchronously in the callback below.
        RetrofitRestClient.getRetrofitApi1().getReports("ReportDetails/", map)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(this, false) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body, which Retrofit gives for a non-success response, throws
                            // here, as does a body without report_modules. The catch prints the
                            // error and the drawer stays empty.
                            JSONObject jsonObj = new JSONObject(response.body().string());
                            JSONArray jsonArr = jsonObj.getJSONArray("report_modules");
                            reportsModel = gson.fromJson(jsonObj.toString(), ReportsModel.class);
                            // Each module object is converted to ReportModule one at a time and
                            // appended to mExpandableListTitle, which is not cleared here.
                            for (int i = 0; i < jsonArr.length(); i++) {
                                reportModule = gson.fromJson(jsonArr.getJSONObject(i).toString(), ReportModule.class);
                                mExpandableListTitle.add(reportModule);
                            }
                            // Called inside the try, so an exception from it, such as a first
                            // module with no reports, is also caught and printed.
                            addDrawerItems();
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
     * Attaches the module list to the drawer, loads the first report for the current period and
     * installs the child click handler. When no modules arrived it does nothing, so no report is
     * selected and selectedItem stays null.
     */
    private void addDrawerItems() {
        if (mExpandableListTitle != null && mExpandableListTitle.size() != 0) {
            mExpandableListAdapter = new CustomExpandableListAdapter(this, mExpandableListTitle, mExpandableListData);

            mExpandableListView.setAdapter(mExpandableListAdapter);

            // Requires the first module to hold at least one report. An empty report list throws
            // IndexOutOfBoundsException, which reaches the catch in fetchLeftMenu's callback.
            selectedItem = mExpandableListTitle.get(0).getReportList().get(0).getReportUrl();
            getGraphData(selectedItem, tag);
            tvT.setChecked(true);
            tvLine.setChecked(true);
            reportTitle.setText(mExpandableListTitle.get(0).getReportList().get(0).getReportName());
            mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {

                }
            });

            mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {

                }
            });

            // Drawer children map to reports by group and child position, so they must index
            // mExpandableListTitle the same way the adapter lays it out.
            mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView exlv, View v, int groupPos, int childPos, long id){
                    String reportUrl = mExpandableListTitle.get(groupPos).getReportList().get(childPos).getReportUrl();
                    int graphStatus = mExpandableListTitle.get(groupPos).getReportList().get(childPos).getIsGraphReport();
                    Log.e("URL", "" + reportUrl);
                    // Only reports flagged 1 as graph reports are requested. They are always
                    // requested with period "1" and with the first period button checked, while
                    // the tag field keeps its previous value. Any other flag shows an alert and
                    // leaves the current chart and titles unchanged.
                    if (graphStatus==1) {
                        selectedItem = reportUrl;
                        getGraphData(selectedItem, "1");
                        tvT.setChecked(true);
                        txtTitleApp.setText(mExpandableListTitle.get(groupPos).getReportModuleName() + " Report");
                        reportTitle.setText(mExpandableListTitle.get(groupPos).getReportList().get(childPos).getReportName());
                    } else {
                        appDict.showAlert(ReportsActivityNew.this, "Talenthire", "Data not found");
                    }
                    mDrawerLayout.closeDrawers();
                    // Returning false leaves the click unconsumed, so the list's default
                    // child-click handling still runs. The drawer is closed in either case.
                    return false;
                }
            });
        }
    }

    /**
     * Requests the report at url for the given period. On success it rebuilds the shared state
     * (jsonArray, list, recordList, graphDataBean and the date labels) and draws the line chart.
     * An empty records array or any parse error hides all four charts and shows the empty view.
     */
    private void getGraphData(String url, String period) {
        // Checks the line button up front, since every successful response is drawn as a line
        // chart first.
        tvLine.setChecked(true);
        HashMap<String, String> map = new HashMap();
        map.put("user_id", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("demp_role", "4");
        map.put("privileges", "1");
        // Callers pass either the stored tag or the literal "1" as the period.
        map.put("period_values", period);
        map.put("business_unit_id", talentHireApp.getBusiness_unit_id());
        Log.e("PARAMS", "" + map);
        RetrofitRestClient.getRetrofitApi1().getGraphReports(url, map)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(this, false) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Stored before any checks, so the chart-type buttons later read
                            // exactly this response even if the parsing below fails.
                            jsonArray = new JSONObject(response.body().string());
                            // Both lists are cleared for every response. When the response has no
                            // records key nothing else changes, so the previous chart stays on
                            // screen while these lists are empty.
                            recordList.clear();
                            list.clear();
                            if (jsonArray.has("records")) {
                                JSONArray array = jsonArray.getJSONArray("records");
                                if (array != null && jsonArray.getJSONArray("records").length() != 0) {
                                    // Only a non-empty records array reaches this point; the date
                                    // range and the column names come from the same object through
                                    // Gson.
                                    graphDataBean = gson.fromJson(jsonArray.toString(), GraphDataBean.class);
                                    fromDate.setText("" + graphDataBean.getResponseDateRange().getStartDate());
                                    toDate.setText("" + graphDataBean.getResponseDateRange().getEndDate());
                                        // The value column is always the first entry. With other
                                        // column names of "open~closed" the list becomes [value
                                        // column, open, closed]. When that field is empty nothing
                                        // is added, leaving a single column.
                                        list.add(graphDataBean.getValueColumnName());
                                        if (!graphDataBean.getOtherColumnNames().equalsIgnoreCase("")) {
                                            list.addAll(Arrays.asList(graphDataBean.getOtherColumnNames().split("~")));
                                        }
                                        Log.e("Other Data", "" + list.toString());
                                    // Rows are read in array order, so recordList index i matches
                                    // record i, which the line and bar charts plot at x position
                                    // i. A missing group-by or value column, or a non-integer
                                    // value, throws and lands in the catch.
                                    for (int i = 0; i < jsonArray.getJSONArray("records").length(); i++) {
                                        JSONObject j = jsonArray.getJSONArray("records").getJSONObject(i);
                                        String status = j.getString(graphDataBean.getGroupbyColumnName());
                                        int countJobs = j.getInt(graphDataBean.getValueColumnName());
                                        Record record = new Record(status, Integer.valueOf(countJobs));
                                        recordList.add(record);
                                    }
                                    // Drawn only after recordList is complete, because the line
                                    // chart's x labels come from it.
                                    showLineGraphnew(jsonArray);
                                    empty.setVisibility(View.GONE);
                                } else {
                                    mChart.setVisibility(View.GONE);
                                    barChart.setVisibility(View.GONE);
                                    barchart2.setVisibility(View.GONE);
                                    pieChart.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure, including a null body, leaves only the empty view
                            // visible. list and recordList may already be cleared or only partly
                            // filled at this point.
                            e.printStackTrace();
                            mChart.setVisibility(View.GONE);
                            barChart.setVisibility(View.GONE);
                            barchart2.setVisibility(View.GONE);
                            pieChart.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }

                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });
    }

    //BarGraph
    //Show Bar Graph
    private void showBarGraphnew(JSONObject obj) throws JSONException {

        // Draws one bar data set per column in list on barChart and groups the sets by record.
        // Every record must hold an integer for every column in list; otherwise JSONException
        // propagates to the bar button handler.
        barChart.setVisibility(View.VISIBLE);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<BarEntry> savings = new ArrayList<>();
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getDescription().setEnabled(false);
        int len = obj.getJSONArray("records").length();
        barChart.getLegend().setWordWrapEnabled(true);

        XAxis x = barChart.getXAxis();
        x.setGranularity(1f);
        x.setCenterAxisLabels(true);
        // Labels are the integer part of the axis value, so they show numeric positions rather
        // than the group-by labels.
        x.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        });
        // For column j, bar i holds record i's value of that column. Colours cycle through colors
        // by column index, so column index 11 reuses colors[0].
        for (int j = 0; j < list.size(); j++) {
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < obj.getJSONArray("records").length(); i++) {
                JSONObject object = obj.getJSONArray("records").getJSONObject(i);
                // org.json's getInt also accepts numeric strings; a missing column throws
                // JSONException.
                int jObject = object.getInt(list.get(j));
                barEntries.add(new BarEntry(i, jObject));
            }

            BarDataSet barDataSet1 = new BarDataSet(barEntries, list.get(j));
            barDataSet1.setColors(colors[j % colors.length]);
            dataSets.add(barDataSet1);
            // The BarData is rebuilt and set on each pass with the growing dataSets list, so after
            // the loop the chart holds every column's set.
            BarData data = new BarData(dataSets);
            data.setValueFormatter(new MyValueFormatter());
            barChart.setData(data);
            barChart.invalidate();
        }

        // Grouping needs at least two sets, and the bar button calls this method only when list
        // has more than one entry.
        if (list.size() > 1) {
            barChart.getXAxis().setAxisMinimum(0);
            // Stretches the x axis to fit len groups starting at 0. The library's group width is
            // the set count times (bar width + 0.02), plus 0.30. With three sets and the default
            // bar width of 0.85, that is 3 × 0.87 + 0.30 = 2.91, so 4 records end the axis at
            // 11.64.
            barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.30f, 0.02f) * len);
            // Moves the bars so that group i starts at i times the group width. The spacing passed
            // here must equal the values used for the axis maximum above, or the last groups fall
            // outside the axis.
            barChart.groupBars(0, 0.30f, 0.02f);
            barChart.notifyDataSetChanged();
        }

    }

    // Logs the selected chart value
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only the line chart registers this listener, so e.getX() here is a record index.
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", xIndex: " + e.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    /**
     * Clearing a selection needs no action.
     */
    @Override
    public void onNothingSelected() {

    }

    //Line Graph
    private void showLineGraphnew(JSONObject obj) throws JSONException {
        // Starts from an empty chart and label list, so sets and labels from a previous report are
        // not kept.
        mChart.clear();
        xAxisLineValues.clear();
        barchart2.setVisibility(View.GONE);
        barChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        mChart.setVisibility(View.VISIBLE);

        // Value taps on the line chart go to onValueSelected, which only logs them.
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.getLegend().setWordWrapEnabled(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // One line per column in list, with point i at record i's integer value. Line and point
        // colours cycle through colors by column index.
        for (int j = 0; j < list.size(); j++) {
            ArrayList<Entry> lineEntries = new ArrayList<>();
            for (int i = 0; i < obj.getJSONArray("records").length(); i++) {
                JSONObject object = obj.getJSONArray("records").getJSONObject(i);
                int jObject = object.getInt(list.get(j));
                lineEntries.add(new Entry(i, jObject));
            }
            // The column name becomes the legend label for its line.
            LineDataSet dataSet = new LineDataSet(lineEntries, "" + list.get(j));
            dataSet.setLineWidth(1.5f);
            dataSet.setCircleRadius(3f);
            dataSet.setColor(colors[(j) % colors.length]);
            dataSet.setCircleColor(colors[(j) % colors.length]);
            dataSets.add(dataSet);
        }

        // Each x index i is labelled with record i's group-by value through
        // IndexAxisValueFormatter. This lines up because recordList and the records array share
        // the same order.
        if (recordList != null || recordList.size() > 0) {
            for (int i = 0; i < recordList.size(); i++) {
                xAxisLineValues.add("" + recordList.get(i).getJobStatus());
            }
            XAxis xAxis = mChart.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLineValues));
            xAxis.setLabelRotationAngle(-45);
            // Asks for one more label than there are records, with granularity 1 so labels fall
            // only on whole indexes.
            xAxis.setLabelCount(xAxisLineValues.size() + 1);
            xAxis.setDrawLimitLinesBehindData(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setAvoidFirstLastClipping(false);
        }
        // An empty list yields LineData with no sets, which draws an empty chart.
        LineData lineData = new LineData(dataSets);
        mChart.setData(lineData);
        mChart.invalidate();
    }

    /**
     * Draws one pie slice per record, sized by its value and named by its group-by label.
     */
    private void showPieGraphData(GraphDataBean response) {
        ArrayList<Entry> yvalues = new ArrayList<>();
        ArrayList<PieEntry> yvalues1 = new ArrayList<PieEntry>();
        yvalues1.clear();
        // Requires at least one record; otherwise the method returns without showing or hiding any
        // chart.
        if (recordList != null && recordList.size() > 0) {
            pieChart.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            barchart2.setVisibility(View.GONE);
            mChart.setVisibility(View.GONE);
            for (int len = 0; len < recordList.size(); len++) {
                yvalues1.add(new PieEntry(recordList.get(len).getOfJobs(), recordList.get(len).getJobStatus()));
            }
            PieDataSet dataSet = new PieDataSet(yvalues1, "");
            PieData data = new PieData(dataSet);
            data.setValueTextColor(Color.WHITE);
            data.setValueFormatter(new MyValueFormatter());
            pieChart.getDescription().setEnabled(false);
            pieChart.setData(data);
            // Slice text is hidden, so the group-by names appear only in the legend configured
            // below.
            pieChart.setDrawSliceText(false);
            data.setValueTextSize(10f);
            int len = recordList.size();
            int[] localarraycolor = new int[len];

            // Colours cycle through the 11 entries of colors by slice index, so with 13 records,
            // slices 11 and 12 reuse colors[0] and colors[1].
            for (int i = 0; i < len; i++) {
                localarraycolor[i] = colors[i % colors.length];
            }
            dataSet.setColors(localarraycolor);
            // Animates both axes over 5000 ms.
            pieChart.animateXY(5000, 5000);
            pieChart.invalidate();

            // Places the legend below the pie, left-aligned and word-wrapped, outside the drawing
            // area.
            Legend l = pieChart.getLegend();
            l.isEnabled();
            l = pieChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setWordWrapEnabled(true);
            l.setDrawInside(false);
            l.setYOffset(5f);
        }

    }


    //Show Bar Graph
    private void showBarGraphData(GraphDataBean response) {
        // Draws recordList as a single bar set on barchart2: one bar per record at x equal to the
        // record index, labelled below with the group-by values.
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<String> xvalue = new ArrayList<>();
        values.clear();
        xvalue.clear();
        barchart2.getLegend().setWordWrapEnabled(true);
        // With a non-null recordList this block always runs, so an empty list gives a visible but
        // empty barchart2.
        if (recordList != null || recordList.size() > 0) {
            barchart2.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            mChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            for (int len = 0; len < recordList.size(); len++) {
                values.add(new BarEntry(len, recordList.get(len).getOfJobs()));
                xvalue.add("" + recordList.get(len).getJobStatus());
            }

            // Legend and description are off because the single set has an empty label; the x
            // labels name each bar instead.
            barchart2.getLegend().setEnabled(false);
            barchart2.getDescription().setEnabled(false);
            XAxis xAxis = barchart2.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xvalue));
            xAxis.setLabelRotationAngle(-45);
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawLabels(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setAvoidFirstLastClipping(false);
            // The formatter maps index i to xvalue[i], and the label count is one more than the
            // number of bars.
            xAxis.setLabelCount(xvalue.size() + 1);
            BarDataSet dataSet = new BarDataSet(values, "");
            dataSet.setDrawIcons(false);
            int len = recordList.size();
            // Each bar gets its own colour, cycling through colors by record index as the pie
            // chart does.
            int[] localarraycolor = new int[len];

            for (int i = 0; i < len; i++) {
                localarraycolor[i] = colors[i % colors.length];
            }
            dataSet.setColors(localarraycolor);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueFormatter(new MyValueFormatter());
            barchart2.setData(barData);
            // Animates the bars rising over 5000 ms.
            barchart2.animateY(5000);
        }
    }

    //Line Graph with limit lines
    private void showLineGraphData(GraphDataBean response) {
        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        llXAxis.setTextSize(10f);

        LimitLine ll1 = new LimitLine(215f, "Maximum Limit");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);

        LimitLine ll2 = new LimitLine(70f, "Minimum Limit");
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);

        // Prepares the line chart's left axis with a dashed grid, a step of 1 and no zero line,
        // then hides the right axis before setData fills the chart.
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGranularity(1f);

        // limit lines are drawn on top of the data
        leftAxis.setDrawLimitLinesBehindData(false);
        // Turning off the right axis leaves the left axis as the only value scale.
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Receives the same GraphDataBean argument, although setData reads its values from
        // recordList.
        setData(response);

    }

    /**
     * Fills the line chart with a single set built from recordList. If the chart already has data,
     * the first set's values are replaced and its styling kept; otherwise a new dashed, filled set
     * is created.
     */
    private void setData(GraphDataBean response) {
        xAxisLineValues.clear();
        values.clear();
        // values is a field shared across calls, which is why it is cleared above before being
        // refilled.
        if (recordList != null || recordList.size() > 0) {
            mChart.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            // Point i is record i's value, and label i is that record's group-by value.
            for (int i = 0; i < recordList.size(); i++) {
                values.add(new Entry(i, recordList.get(i).getOfJobs()));
                xAxisLineValues.add("" + recordList.get(i).getJobStatus());
            }
            XAxis xAxis = mChart.getXAxis();
            xAxis.enableGridDashedLine(10f, 10f, 0f);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLineValues));
            xAxis.setLabelRotationAngle(-45);
            xAxis.setLabelCount(xAxisLineValues.size() + 1);
            xAxis.setDrawLimitLinesBehindData(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setAvoidFirstLastClipping(false);
            mChart.getLegend().setEnabled(false);

            mChart.getDescription().setEnabled(false);

            // set data
            mChart.notifyDataSetChanged();
            mChart.invalidate();
            // The cast below holds because this class only ever adds LineDataSet instances to
            // mChart.
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                // Replacing values in place keeps the existing set's styling. Both notifications
                // follow so that the data and the chart recompute their ranges.
                LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(values, "");

                set1.setDrawIcons(false);

                // draw dashed line
                set1.enableDashedLine(10f, 5f, 0f);

                // draw selection line as dashed
                set1.enableDashedHighlightLine(10f, 5f, 0f);

                // line thickness and point size
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);

                set1.setValueFormatter(new MyValueFormatter());

                // draw points as solid circles
                set1.setDrawCircleHole(false);

                // text size of values
                set1.setValueTextSize(9f);

                // set the filled area
                set1.setDrawFilled(true);

                // customize legend entry
                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets

                // create a data object with the data sets
                LineData data = new LineData(dataSets);
                data.setValueFormatter(new MyValueFormatter());
                // set data
                mChart.setData(data);
                mChart.invalidate();
            }
        }

    }


    /**
     * Reads the id but acts on no view.
     */
    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Maps an axis value to labels[(int) value]. The value is truncated toward zero and not
     * range-checked, so any index at or past labels.length throws ArrayIndexOutOfBoundsException.
     */
    private class LabelFormatter implements IAxisValueFormatter {
        BarLineChartBase<?> chart;
        String[] labels;

        LabelFormatter(BarLineChartBase<?> chart, String[] labels) {
            this.chart = chart;
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return labels[(int) value];
        }
    }

    /**
     * Maps an axis value to a category name by truncating it to an index, and returns an empty
     * string for indexes outside the array.
     */
    public class CategoryBarChartXaxisFormatter implements IAxisValueFormatter {

        private String[] mValues;

        public CategoryBarChartXaxisFormatter(String[] values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int val = (int) value;
            String label = "";

            // With three names, 2.7 gives index 2 and the third name, while 3.0 gives an empty
            // string. -0.5 truncates to 0 and gives the first name, while -1.0 gives an empty
            // string.
            if (val >= 0 && val < mValues.length) {
                label = mValues[val];
            } else {
                label = "";
            }
            return label;
        }
    }
}
