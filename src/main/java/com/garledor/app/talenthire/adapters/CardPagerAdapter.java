/*
 * Runs a ViewPager of chart cards, one page per CardItem, and each page's layout holds a line
 * chart, a bar chart and a pie chart; the item's getText() value (1 to 4) picks which one is shown
 * and filled. Every card reads its numbers from one shared examplesList, which each addCardItem
 * call replaces. Each fill method turns a Gson JsonObject of label-to-count pairs into chart
 * entries and a total for the count TextView; the bar, pie and bench fills also add a table of
 * colored legend rows. instantiateItem clears the shared label lists and loads the text sizes
 * before calling bind, because the fill methods read both. mViews mirrors mData by position and
 * holds a CardView only while that page is instantiated.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.CardItem;
import com.garledor.app.talenthire.beans.Example;
import com.garledor.app.talenthire.callback.CardAdapter;
import com.garledor.app.talenthirecorp.HomeActivity;
import com.garledor.app.talenthirecorp.R;
import com.github.lzyzsd.randomcolor.RandomColor;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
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
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Label lists, one per chart kind, filled key by key in the fill methods. They are shared by
     * all pages and cleared at the start of each instantiateItem, so they hold only the labels of
     * the page built last.
     */
    ArrayList<String> xAxisLineValues = new ArrayList<>();
    ArrayList<String> xAxisBarValues = new ArrayList<>();
    ArrayList<String> xAxisPieValues = new ArrayList<>();
    ArrayList<String> xAxisBenchValues = new ArrayList<>();
    /**
     * mData and mViews stay the same length: each addCardItem appends the item and a null slot,
     * instantiateItem fills the slot and destroyItem nulls it again.
     */
    private List<CardItem> mData;
    private List<CardView> mViews;
    /**
     * Stays 0 until the first page is instantiated, then holds that first card's elevation for
     * good.
     */
    private float mBaseElevation;
    Context mContext;

    /**
     * Index of the legend row last highlighted in the bar (x1), pie (x2) and bench (x3) tables.
     * The selection listener whitens that row before marking the new one; the value is shared by
     * all pages of the same kind.
     */
    int x1 = 0;
    int x2 = 0;
    int x3=0;
    /**
     * Reused buffers for reading the three chart text-size resources in instantiateItem.
     */
    TypedValue typedValue1 = new TypedValue();
    TypedValue typedValue2 = new TypedValue();
    TypedValue typedValue3 = new TypedValue();

    /**
     * Text sizes taken from chart_text_six, chart_text_seven and chart_text_eight. They are set in
     * instantiateItem before bind runs, so the fill methods see the current values.
     */
    private float six;
    private float seven;
    private float eight;


    /**
     * Data source for every chart. Each addCardItem replaces it rather than merging, so all cards
     * draw from the list passed last.
     */
    List<Example> examplesList = new ArrayList<>();

    /**
     * Starts empty. mContext stays null until the first addCardItem, and instantiateItem needs it
     * for resources.
     */
    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * Same body as the Context overload; Java picks this one when the argument's static type is
     * HomeActivity. The null slot keeps mViews aligned with mData so instantiateItem can set the
     * slot by position.
     */
    public void addCardItem(CardItem item, HomeActivity mContext, List<Example> data) {
        mViews.add(null);
        mData.add(item);
        examplesList = data;
        this.mContext = mContext;

    }

    /**
     * The context is later used for resources, font assets, colors, drawables and the layout
     * inflater service.
     */
    public void addCardItem(CardItem item, Context mContext, List<Example> data) {
        mViews.add(null);
        mData.add(item);
        examplesList = data;
        this.mContext = mContext;

    }

    /**
     * Returns 0 until a page has been instantiated.
     */
    @Override
    public float getBaseElevation() {

        return mBaseElevation;
    }

    /**
     * Returns null for a position whose page is not currently instantiated.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Builds one page: inflates the shared card layout, attaches it, refreshes the shared state,
     * fills the chart chosen by the item, then records the CardView for getCardViewAt.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.viewpager_adapter, container, false);

        container.addView(view);

        // The fill methods only append to these lists. Without this clearing, an earlier page's
        // labels would remain, and the legend loops would index entries that do not exist.
        xAxisPieValues.clear();
        xAxisBarValues.clear();
        xAxisLineValues.clear();
        xAxisBenchValues.clear();

        // getValue resolves references, and getFloat reads the value's data as a float, so these
        // resources are used as plain numbers for chart text sizes.
        mContext.getResources().getValue(R.dimen.chart_text_six, typedValue1, true);
        six = typedValue1.getFloat();

        mContext.getResources().getValue(R.dimen.chart_text_seven, typedValue2, true);
        seven = typedValue2.getFloat();

        mContext.getResources().getValue(R.dimen.chart_text_eight, typedValue3, true);
        eight = typedValue3.getFloat();
        // Must run after the sizes above are loaded, since every fill method uses six, seven or
        // eight.
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Only the first instantiated card sets the base, and later pages reuse it.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // Lets the card's elevation be raised to eight times its base.
        cardView.setMaxCardElevation(mBaseElevation * 8);
        // Records the card so getCardViewAt can return it while this page exists.
        mViews.set(position, cardView);
        return view;
    }

    /**
     * Detaches the page and clears its slot, so getCardViewAt returns null for it until it is
     * built again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    /**
     * Configures all three charts on every call and then shows one chart group according to
     * getText(). For a value outside 1 to 4, no data is set and visibility is left as the layout
     * defines it.
     */
    private void bind(CardItem item, View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        TextView titleCount = (TextView) view.findViewById(R.id.count);
        LineChart simpleChart = (LineChart) view.findViewById(R.id.linechart);
        BarChart barChart = (BarChart) view.findViewById(R.id.barchart);
        PieChart pieChart=(PieChart)view.findViewById(R.id.piechart);
        LinearLayout get_bar_layout = (LinearLayout) view.findViewById(R.id.barLayout);
        TableLayout tbl = (TableLayout) view.findViewById(R.id.child_layout);
        LinearLayout get_bar_layout_pie = (LinearLayout) view.findViewById(R.id.barLayoutpie);
        TableLayout tblpie = (TableLayout) view.findViewById(R.id.child_layoutpie);
        titleTextView.setText(item.getTitle());

        simpleChart.setDrawGridBackground(false);
        simpleChart.setHorizontalScrollBarEnabled(true);

        // Both typefaces load the same font asset again on each bind; they are kept in fields so
        // the pie setup and setPieData can use them.
        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Titillium-Bold.otf");
        tfLight = Typeface.createFromAsset(mContext.getAssets(), "fonts/Titillium-Bold.otf");

        Legend l = simpleChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);

        simpleChart.setTouchEnabled(true);
        simpleChart.setPinchZoom(false);
        simpleChart.getDescription().setEnabled(false);
        YAxis leftAxis = simpleChart.getAxisLeft();
        XAxis xAxis = simpleChart.getXAxis();

        leftAxis.removeAllLimitLines();
        // The y axis is pinned at zero, so counts are drawn from a zero baseline.
        leftAxis.setAxisMinValue(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(ContextCompat.getColor(mContext, R.color.colorLine));
        leftAxis.setDrawZeroLine(false);

// limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        simpleChart.getAxisRight().setEnabled(false);

        simpleChart.invalidate();
 simpleChart.getXAxis().setDrawGridLines(false);



        leftAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        leftAxis.setTextSize(six);
        xAxis.setTextSize(seven);
        // Granularity 1 keeps x labels at whole numbers, matching the integer x positions setData
        // gives each entry, so IndexAxisValueFormatter maps each position to one label.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        simpleChart.setExtraOffsets(20,0,0,0);


        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);

        barChart.setPinchZoom(false);


        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.setDrawGridBackground(false);
        barChart.setBorderWidth(0f);

        barChart.getLegend().setEnabled(false);
        barChart.setExtraOffsets(5, 0, 0, 0);

        XAxis xAxis2 = barChart.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis2.setGranularity(1f);
        xAxis2.setGranularityEnabled(true);

        YAxis leftAxis2 = barChart.getAxisLeft();

        barChart.getAxisRight().setEnabled(false);
        leftAxis2.setAxisMinValue(0f);
        leftAxis2.setTextSize(seven);
        xAxis2.setTextSize(seven);
        // No value formatter is set on this axis, so label names appear only in the table rows
        // built by the bar fill methods.
        xAxis2.setTextColor(Color.WHITE);

        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 5, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextTypeface(tfLight);

        // With the hole disabled, the hole and transparent-circle settings below have no visible
        // effect.
        pieChart.setDrawHoleEnabled(false);

        pieChart.setTransparentCircleRadius(200f);
        pieChart.setHoleRadius(100f);

        pieChart.setTransparentCircleAlpha(150);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);

        Legend l3 = pieChart.getLegend();
        l3.setEnabled(false);

// enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
// entry label styling
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTypeface(tfRegular);
        pieChart.setEntryLabelTextSize(10f);




        // Example: getText() == 2 shows the bar chart and its table for recruitment activity,
        // while 4 reuses the same bar chart and table for bench activity.
        if (item.getText() == 1) {
            simpleChart.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            get_bar_layout.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            get_bar_layout_pie.setVisibility(View.GONE);
            simpleChart.setPinchZoom(false);
            simpleChart.setScaleEnabled(false);
            simpleChart.setDoubleTapToZoomEnabled(false);
            // Exceptions from the fill methods are printed and swallowed, so a bad value leaves
            // the chart partly filled instead of failing the page.
            try {
                setData(simpleChart, titleCount);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getText() == 2) {
            simpleChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            get_bar_layout_pie.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
            get_bar_layout.setVisibility(View.VISIBLE);
            barChart.setPinchZoom(false);
            barChart.setScaleEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);
            try {
                setBarChartData(barChart, tbl, titleCount);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (item.getText() == 3) {
            simpleChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.VISIBLE);
            get_bar_layout_pie.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            get_bar_layout.setVisibility(View.GONE);
            try {
                setPieData(pieChart, tblpie, titleCount);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getText() == 4) {
            simpleChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            get_bar_layout_pie.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
            get_bar_layout.setVisibility(View.VISIBLE);
            barChart.setPinchZoom(false);
            barChart.setScaleEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);

            try {
                setBenchData(barChart, tbl, titleCount);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    protected Typeface tfRegular;
    protected Typeface tfLight;

    /**
     * Builds the line chart from each Example's new-applicant counts, labels the x axis with the
     * JSON keys and shows the summed count.
     */
    private void setData(LineChart line_chart, TextView title_count) {

        XAxis xAxis2 = line_chart.getXAxis();
        YAxis leftAxis = line_chart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setSpaceMin(10);
        List<Entry> yin = new ArrayList<>();
        for (Example exampleBeans : examplesList) {
            JsonObject times = exampleBeans.getNewApplicants();
            // Starts as an empty object, so if parsing fails there are no keys and the loop adds
            // nothing.
            JSONObject obj = new JSONObject();
            try {
                // Converts the Gson object to an org.json object through its JSON text.
                obj = new JSONObject(String.valueOf(times));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // l is the x position of the next entry and restarts at 0 for each Example.
            int l = 0;
            int total_count = 0;
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    Object value = obj.get(key);
                    xAxisLineValues.add("" + key);

                    // (int) value unboxes an Integer. A value parsed as another type, such as 2.5
                    // read as a Double, throws ClassCastException, which the JSONException catch
                    // does not handle, so it reaches bind's catch. Example: {"Mon":3,"Tue":5}
                    // gives labels Mon and Tue, entries (0,3) and (1,5), and a total of 8.
                    yin.add(new Entry(l, (int) value));

                    total_count = total_count + (int) value;

                    l++;
                } catch (JSONException e) {
                }

            }
            try {
                // Set once per Example, so with several Examples the count shows the last one's
                // total.
                title_count.setText("" + total_count);
            } catch (Exception e) {
                title_count.setText("0");
            }


            LineDataSet set1 = new LineDataSet(yin, "");
            xAxis2.setLabelCount(xAxisLineValues.size() + 1);

            xAxis2.setValueFormatter(new IndexAxisValueFormatter(xAxisLineValues));
            set1.setDrawIcons(false);
            set1.setLineWidth(0.05f);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(0.05f);
            set1.setFormSize(8.f);
            set1.setValueTextSize(six);
            set1.setDrawFilled(true);
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }


            LineData data = new LineData(set1);

            xAxis2.setAvoidFirstLastClipping(true);


            line_chart.setData(data);
            // At most 4 x units are visible at once; moving to x equal to the label count scrolls
            // to the right end, so the last labels show first.
            line_chart.setVisibleXRangeMaximum(4f);

            line_chart.moveViewToX(xAxisLineValues.size());
            line_chart.invalidate();
        }


    }

    /**
     * Same flow as setBarChartData but reads bench activity, and sets no animation or visible
     * range.
     */
    private void setBenchData(BarChart simpleChart, TableLayout get_bar_layout, TextView title_count) {

        RandomColor randomColor = new RandomColor();

        List<BarEntry> values = new ArrayList<>();
        // Stays empty if examplesList is empty; the legend loop then runs zero times because no
        // labels were added.
        int colorArray[] = {};

        for (Example exampleBeans : examplesList) {
            JsonObject times = exampleBeans.getBenchActivity();
            JSONObject obj = new JSONObject();
            try {
                obj = new JSONObject(String.valueOf(times));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int j = 0;
            int total_count_between = 0;
            Iterator<String> keys = obj.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    Object value = obj.get(key);
                    xAxisBenchValues.add("" + key);

                    values.add(new BarEntry(j, (int) value));

                    total_count_between = total_count_between + (int) value;

                    j++;
                } catch (JSONException e) {
                }
            }

            try {
                title_count.setText("" + total_count_between);
            } catch (Exception e) {
                title_count.setText("0");
            }

            // One random color per label. colorArray is indexed by legend row i, so it must be at
            // least as long as xAxisBenchValues.
            int[] colorArray1 = randomColor.randomColor(xAxisBenchValues.size());
            colorArray = colorArray1;
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColors(colorArray);

            List<IBarDataSet> dataSets1 = new ArrayList<IBarDataSet>();
            dataSets1.add(set1);

            BarData data = new BarData(dataSets1);

            data.setValueTextSize(eight);
            data.setBarWidth(.5f);
            simpleChart.setData(data);
        }
        // Adds one table row per label, in entry order, so row i describes bar i as long as the
        // table starts empty.
        for (int i = 0; i < xAxisBenchValues.size(); i++) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            TableRow tr = (TableRow) inflater.inflate(R.layout.table_row_legend, get_bar_layout, false);
            get_bar_layout.addView(tr);

            // The row layout has a LinearLayout wrapping the color swatch as child 0, the name
            // text as child 1 and the value text as child 2.
            LinearLayout linearLayout = (LinearLayout) tr.getChildAt(0);
            LinearLayout childlayout = (LinearLayout) linearLayout.getChildAt(0);
            TextView name = (TextView) tr.getChildAt(1);
            TextView value = (TextView) tr.getChildAt(2);
            childlayout.setBackgroundColor(colorArray[i]);
            name.setTextSize(six);
            value.setTextSize(six);
            name.setText("" + xAxisBenchValues.get(i));
            value.setText("" + (int) values.get(i).getY());

            // Set inside the loop, so each pass replaces the previous listener; the one from the
            // last pass remains.
            simpleChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {

                    /* Here, highlight the legend row of the selected entry*/
                    try {
                        // Whitens the row highlighted before. getChildAt returns null for an index
                        // out of range, and the resulting exception is caught below.
                        get_bar_layout.getChildAt(x3).setBackgroundResource(R.color.color_white);
                        int i = 0;
                        // For a bar, h.getX() is the tapped bar's x, which equals its row index.
                        // Example: tapping bar 2 whitens row x3, colors row 2 and sets x3 to 2.
                        i = (int) h.getX();
                        x3 = i;
                        get_bar_layout.getChildAt((int) h.getX()).setBackgroundResource(R.color.colorLine);
                        // scrollTo moves the table by h.getX() pixels, not by rows.
                        get_bar_layout.scrollTo(0, (int) h.getX());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });
        }

        // The chart's own legend is turned off because the table rows act as the legend.
        Legend l2 = simpleChart.getLegend();
        l2.setWordWrapEnabled(true);
        l2.setEnabled(false);


    }

    /**
     * Builds the recruitment-activity bar chart with random colors per bar, sets the summed count,
     * and fills the table legend that highlights the tapped bar's row.
     */
    private void setBarChartData(BarChart simpleChart, TableLayout get_bar_layout, TextView title_count) {

        simpleChart.setClickable(true);
        simpleChart.enableScroll();

        // Bars grow in from the bottom over 5000 ms.
        simpleChart.animateY(5000);

        ArrayList<String> xAxisValues1 = new ArrayList<>();
        xAxisValues1.clear();
        RandomColor randomColor = new RandomColor();


        List<BarEntry> values = new ArrayList<>();
        int colorArray[] = {};
        for (Example exampleBeans : examplesList) {
            JsonObject times = exampleBeans.getRecruitmentActivity();
            JSONObject obj = new JSONObject();
            try {
                obj = new JSONObject(String.valueOf(times));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int l = 0;
            int total_count = 0;
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    Object value = obj.get(key);
                    xAxisBarValues.add("" + key);

                    values.add(new BarEntry(l, (int) value));

                    total_count = total_count + (int) value;

                    l++;
                } catch (JSONException e) {
                }

            }
            try {
                title_count.setText("" + total_count);
            } catch (Exception e) {
                title_count.setText("0");
            }


            int[] colorArray1 = randomColor.randomColor(xAxisBarValues.size());
            colorArray = colorArray1;
            BarDataSet set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);
            set1.setColors(colorArray);

            List<IBarDataSet> dataSets1 = new ArrayList<IBarDataSet>();
            dataSets1.add(set1);

            BarData data = new BarData(dataSets1);

            data.setValueTextSize(eight);
            data.setBarWidth(.5f);
            simpleChart.setData(data);
            // At most 8 bars are visible at a time; the rest are reached by scrolling.
            simpleChart.setVisibleXRangeMaximum(8f);

            // setScrollX is the View's horizontal scroll offset in pixels, set here to the label
            // count.
            simpleChart.setScrollX(xAxisBarValues.size());
        }
        for (int i = 0; i < xAxisBarValues.size(); i++) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            TableRow tr = (TableRow) inflater.inflate(R.layout.table_row_legend, get_bar_layout, false);
            get_bar_layout.addView(tr);

            LinearLayout linearLayout = (LinearLayout) tr.getChildAt(0);
            LinearLayout childlayout = (LinearLayout) linearLayout.getChildAt(0);
            TextView name = (TextView) tr.getChildAt(1);
            TextView value = (TextView) tr.getChildAt(2);
            childlayout.setBackgroundColor(colorArray[i]);
            name.setTextSize(six);
            value.setTextSize(six);
            name.setText("" + xAxisBarValues.get(i));
            value.setText("" + (int) values.get(i).getY());

            simpleChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {

                    /* Here, highlight the legend row of the selected entry*/
                    try {
                        get_bar_layout.getChildAt(x1).setBackgroundResource(R.color.color_white);

                        int i = 0;
                        i = (int) h.getX();
                        x1 = i;
                        get_bar_layout.getChildAt((int) h.getX()).setBackgroundResource(R.color.colorLine);
                        get_bar_layout.scrollTo(0, (int) h.getX());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });
        }

        Legend l2 = simpleChart.getLegend();
        l2.setWordWrapEnabled(true);
        l2.setEnabled(false);


    }

    /**
     * Builds the jobs pie chart with one slice per JSON key, sets the summed count, and fills the
     * table legend that highlights the tapped slice's row.
     */
    private void setPieData(PieChart simpleChart, TableLayout get_bar_layout, TextView title_count) {

        RandomColor randomColor = new RandomColor();

        // The pie chart uses only these two fixed colors; randomColor is unused here. The legend
        // loop cycles through this array by label position, as the pie slices do.
        int[] colorArray = {Color.rgb(255, 0, 0), Color.rgb(0,0,255)};
        ArrayList<PieEntry> entries = new ArrayList<>();
for (Example exampleBeans : examplesList) {
JsonObject times = exampleBeans.getJobs();
JSONObject obj = new JSONObject();
try {
obj = new JSONObject(String.valueOf(times));
} catch (JSONException e) {
e.printStackTrace();
}
int total_count = 0;
Iterator<String> keys = obj.keys();
while (keys.hasNext()) {
String key = keys.next();
try {
Object value = obj.get(key);
xAxisPieValues.add("" + key);
                    // Slices get an empty label, so names appear only in the table rows.
                    entries.add(new PieEntry((int) value, ""));
total_count = total_count + (int) value;

} catch (JSONException e) {
}

}
try {
title_count.setText("" + total_count);
} catch (Exception e) {
title_count.setText("0");
}

PieDataSet dataSet = new PieDataSet(entries, "");
dataSet.setDrawIcons(false);
dataSet.setSliceSpace(1.5f);
dataSet.setIconsOffset(new MPPointF(0, 100));
dataSet.setSelectionShift(5f);

dataSet.setColors(colorArray);

PieData data = new PieData(dataSet);
// Slice values are drawn in white at the eight size with the light typeface.
data.setValueTextSize(eight);
data.setValueTextColor(Color.WHITE);
data.setValueTypeface(tfLight);

simpleChart.setData(data);

// undo all highlights
simpleChart.highlightValues(null);

simpleChart.invalidate();
// Animates both axes over 1500 ms each.
simpleChart.animateXY(1500, 1500);


}
        // One row per pie label in entry order, so row i describes slice i when the table starts
        // empty.
        for (int i = 0; i < xAxisPieValues.size(); i++) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            TableRow tr = (TableRow) inflater.inflate(R.layout.table_row_legend, get_bar_layout, false);
            get_bar_layout.addView(tr);

            LinearLayout linearLayout = (LinearLayout) tr.getChildAt(0);
            LinearLayout childlayout = (LinearLayout) linearLayout.getChildAt(0);
            TextView name = (TextView) tr.getChildAt(1);
            TextView value = (TextView) tr.getChildAt(2);
            childlayout.setBackgroundColor(colorArray[i % colorArray.length]);
            name.setTextSize(six);
            value.setTextSize(six);
            name.setText("" + xAxisPieValues.get(i));
            value.setText("" + (int) entries.get(i).getY());

            simpleChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {

                    /* Here, highlight the legend row of the selected entry*/

                    try {

                        // For a pie, h.getX() is the tapped slice's index, which is also its row
                        // index in the table.
                        get_bar_layout.getChildAt(x2).setBackgroundResource(R.color.color_white);
                        int i = 0;
                        i = (int) h.getX();
                        x2 = i;
                        get_bar_layout.getChildAt((int) h.getX()).setBackgroundResource(R.color.colorLine);
                        get_bar_layout.scrollTo(0, (int) h.getX());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });


        }

        Legend l2 = simpleChart.getLegend();
        l2.setWordWrapEnabled(true);
        l2.setEnabled(false);


    }

    /**
     * instantiateItem returns the inflated root as the page key, so a reference comparison finds
     * the page.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Nothing is saved or restored, so pages are rebuilt from mData whenever they are instantiated
     * again.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
