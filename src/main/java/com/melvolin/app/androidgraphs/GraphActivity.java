/*
 * Demo screen that puts an animated bar chart of 24 monthly values into a layout container.
 * onCreate builds the chart and sizes it from the display. It then feeds in labels, values and
 * title, and only after that calls init, which reads all of them. The other lifecycle overrides
 * just delegate.
 */
package com.melvolin.app.androidgraphs;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

public class GraphActivity extends Activity {

    ViewGroup graphLayout1,graphLayout2;
    String[] xArray={"January","February","March","April","May","June","July","August","September","October","November","December","January","February","March","April","May","June","July","August","September","October","November","December"};
    float[] yArray={1,2,3,4,5,15,7,8,9,10,11,15,1,2,3,4,5,6,7,8,9,10,11,12};
    GraphViewGroup barGraphView;
    LineGraphView graph;

    int colors[]={
            Color.parseColor("#22B21D"),
            Color.parseColor("#0D65B3"),
            Color.parseColor("#e8521e"),
            Color.parseColor("#f1c306"),
            Color.parseColor("#03a182"),
            Color.parseColor("#32b6db"),
            Color.parseColor("#a956e1"),
            Color.parseColor("#66d41d"),
            Color.parseColor("#636363"),
            Color.parseColor("#fd7d00"),
            Color.parseColor("#286b9f"),
            Color.parseColor("#a05c9f"),
            Color.parseColor("#6156d2"),
            Color.parseColor("#e6b236"),
            Color.parseColor("#e65f98"),
            Color.parseColor("#a64149"),
            Color.parseColor("#4c1999")
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        graphLayout1=(ViewGroup)findViewById(R.id.graph1);


        barGraphView=new GraphViewGroup(this);
        // A fixed 1500-pixel width lets the chart be wider than the screen; the same 1500 is
        // passed below as the graph's drawing width.
        barGraphView.setLayoutParams(new ViewGroup.LayoutParams(1500, ViewGroup.LayoutParams.WRAP_CONTENT));
        int screenWidth=getResources().getDisplayMetrics().widthPixels;
        int screenHeightFull=getResources().getDisplayMetrics().heightPixels;
        // The chart area uses three fifths of the display height.
        int screenHeight=screenHeightFull*3/5;
        try {
            // Margins are percentages: left 10, top 15, right 5, bottom 5; each must be in [0,
            // 100) or setGraphMargins throws, after which the trace is printed and setup continues
            // with the margins unset.
            barGraphView.setGraphMargins(screenWidth,1500,screenHeight,10,15,5,5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        barGraphView.setXElements(xArray);
        // The largest value here is 15, a multiple of 5, so the axis scale comes out as 3 and the
        // top label reads 15.
        barGraphView.setYElements(yArray);
        barGraphView.setTitle("Demo Title");
        // Must follow the setters, since init reads the values, labels and title to build the
        // child views.
        barGraphView.init();
        graphLayout1.addView(barGraphView);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
