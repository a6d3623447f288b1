/*
 * Draws a home screen widget whose image is a line chart of applicant counts fetched from the
 * dashboard endpoint. On each update the provider reads the user id and an API path prefix from
 * default shared preferences and queues an asynchronous request for the user's dashboard list.
 * When the response arrives, each key/value pair in every entry's new-applicants JSON becomes one
 * point and one x-axis label, collected in the two static lists. The chart is then laid out off
 * screen. Its drawing cache is taken as a bitmap and pushed into the widget's image view through
 * RemoteViews.
 */
package com.garledor.app.talenthirecorp;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.garledor.app.talenthire.beans.Example;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.utils.MyValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The widget host calls these lifecycle methods. Only onUpdate does any work; the others have
 * empty bodies.
 */
public class MyWidgetProviderLineChart extends AppWidgetProvider {

    public static final String ACTION_TEXT_CHANGED="com.garledor.app.talenthirecorp.TEXT_CHANGED";
    /**
     * Holds the body of the most recent response. It is replaced on each response, not appended
     * to, and is null when the response had no body.
     */
    private static List<com.garledor.app.talenthire.beans.Example> dashboardList = new ArrayList();
    public static String ACTION_WIDGET_CONFIGURE = "ConfigureWidget";
    private static TalentHireApplication talentHireApp;
    /**
     * values and xAxisLineValues are static; each response clears them before adding its points
     * and labels.
     */
    static ArrayList<Entry> values = new ArrayList<Entry>();

    static ArrayList<String> xAxisLineValues=new ArrayList<String>();
    /**
     * Queues a dashboard request for one widget id and returns at once. The widget image changes
     * only later, inside onResponse, so a caller cannot rely on the widget being redrawn when this
     * method returns.
     */
    static void updateAppWidget (Context context, AppWidgetManager appWidgetManager,int appWidgetId) {


        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);

        Intent configureIntent = new Intent(context,MyWidgetProvider.class);
        configureIntent.putExtra("appWidgetId", appWidgetId);
        PendingIntent.getActivity(context, appWidgetId, configureIntent, 0);
        configureIntent.setAction(ACTION_WIDGET_CONFIGURE + Integer.toString(appWidgetId));
        // Parameter map handed to the request. It holds only user_id, whose value is null when no
        // user id is stored.
        HashMap hashMap              = new HashMap();
        hashMap.put("user_id",  preferences.getString("userid", null));
        // The request path is the stored API prefix followed by /userdashboard/, and the response
        // is parsed into a list of Example beans.
        RetrofitRestClientNew.getRetrofitApi().getDashBoarddata(preferences.getString("api_key",null)+"/userdashboard/",hashMap).enqueue(new CustomRetrofitCallback<List<com.garledor.app.talenthire.beans.Example>>(context,false) {
            @Override
            public void onResponse(Call<List<com.garledor.app.talenthire.beans.Example>> call, Response<List<com.garledor.app.talenthire.beans.Example>> response1) {
                try {
                    // A null body makes this call throw. The outer catch then skips the whole
                    // redraw, and only super.onResponse runs.
                    Log.e("DATA",response1.body().toString()+"");

                    dashboardList=response1.body();
                    // A new chart is built for every response, so no styling or data carries over
                    // from an earlier update. Only the static lists carry over, which is why they
                    // are cleared next.
                    LineChart lineChart=new LineChart(context);
                    values.clear();
                    xAxisLineValues.clear();
                    // Not attached to a window: measured and laid out by hand, as the sibling widget's plot.
                    lineChart.measure(400, 250);
                    lineChart.layout(0, 0, 400, 250);
                    // The drawing cache must be enabled before getDrawingCache is read at the end,
                    // because the widget bitmap is taken from that cache.
                    lineChart.setDrawingCacheEnabled(true);
                    // With a null or empty list none of the chart code runs, and the widget keeps
                    // its previous image.
                    if (dashboardList != null && !dashboardList.isEmpty()) {
                        for (com.garledor.app.talenthire.beans.Example example : dashboardList) {
                            JsonObject applicantsjson = example.getNewApplicants();
                             JSONObject obj = new JSONObject();
                            try {
                                // The Gson object is turned into text and reparsed as an org.json
                                // object so that its keys can be iterated. A null applicants value
                                // becomes the text null, which fails to parse, so obj stays the
                                // empty object and that entry adds no points.
                                obj = new JSONObject(String.valueOf(applicantsjson));
                                Log.e("Applicants DATA", "" + obj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                                Iterator<String> iterator = obj.keys();
                                // The x index continues from the labels already added, so with
                                // two entries of three keys each, the points get x values 0 to 5,
                                // matching the six labels numbered 0 to 5.
                                int xAxisIndex = xAxisLineValues.size();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    try {
                                         // Each value is cast to int for the y coordinate, and its
                                         // key is added as the label at the same index. This keeps
                                         // points and labels aligned one to one.
                                         Object value = obj.get(key);
                                        values.add(new Entry(xAxisIndex, ((int) value)));
                                        xAxisLineValues.add(key+"");
                                        float finalValue =(int) value;

                                        xAxisIndex++;
                                    } catch (JSONException e) {
                                        // Something went wrong!
                                    }
                                }
                        }


                                    Log.e("Values",values.toString()+"");
                                Log.e("xAxisLineValues",xAxisLineValues.toString()+"");

                                    LimitLine llXAxis = new LimitLine(10f, "Index 10");
                                    llXAxis.setLineWidth(4f);
                                    llXAxis.enableDashedLine(10f, 10f, 0f);
                                    llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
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


                                    // Only the left axis is styled, because the right axis is
                                    // disabled below and the chart shows a single y scale.
                                    YAxis leftAxis = lineChart.getAxisLeft();
                                    leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
                                    leftAxis.enableGridDashedLine(10f, 10f, 0f);

                                    leftAxis.setDrawZeroLine(false);
                                    // A granularity of 1 keeps the y-axis steps at whole numbers,
                                    // which suits integer counts.
                                    leftAxis.setGranularity(1f);


                                    // limit lines are drawn on top of data (and not behind)
                                    leftAxis.setDrawLimitLinesBehindData(false);

                                    YAxis rightAxis = lineChart.getAxisRight();
                                    rightAxis.setEnabled(false);
                                    XAxis xAxis = lineChart.getXAxis();
                                    xAxis.enableGridDashedLine(10f, 10f, 0f);

                                    Log.e("XAXIS",xAxisLineValues+"");
                                    // IndexAxisValueFormatter shows label i at x value i. This
                                    // matches because x values were assigned from 0 upward in the
                                    // same order as the labels.
                                    xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLineValues));

                                    xAxis.setLabelRotationAngle(-45f);

                                    // The label count is the number of keys plus one. For three
                                    // keys, four labels are requested.
                                    xAxis.setLabelCount(xAxisLineValues.size()+1);
                                    xAxis.setDrawLimitLinesBehindData(true);
                                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                    // With granularity 1 enabled, labels fall only on whole x
                                    // values, and each whole x value maps to a key through the
                                    // index formatter.
                                    xAxis.setGranularity(1f);
                                    xAxis.setGranularityEnabled(true);

                                    xAxis.setAvoidFirstLastClipping(true);
                                    Legend legend = lineChart.getLegend();
                                    legend.setEnabled(false);
                                    Description description = lineChart.getDescription();
                                    description.setEnabled(false);



                                    lineChart.notifyDataSetChanged();
                                    lineChart.invalidate();
                                    // The chart was created a few lines above and no data has been
                                    // set on it here. The else branch therefore builds the data
                                    // set, while this branch would only swap the points into an
                                    // existing one.
                                    if (lineChart.getData() != null &&
                                            lineChart.getData().getDataSetCount() > 0) {
                                        LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                                        dataSet.setValues(values);
                                        lineChart.getData().notifyDataChanged();
                                        // notify chart data have changed
                                        lineChart.notifyDataSetChanged();
                                        Bitmap bitmap = lineChart.getDrawingCache();
                                        // The bitmap is applied through setImageBitmap on imgView
                                        // in widget_layout_new, replacing the image the widget
                                        // showed before.
                                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_new);
                                        views.setBitmap(R.id.imgView, "setImageBitmap", bitmap);
                                        // Instruct the widget manager to update the widget
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    } else {
                                        LineDataSet set1;
                                        // The label is empty because the legend is disabled above.
                                        set1 = new LineDataSet(values, "");
                                        set1.setDrawIcons(false);

                                        // The line and its highlight line are both dashed, 10
                                        // pixels on and 5 off.
                                        set1.enableDashedLine(10f, 5f, 0f);
                                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                                        set1.setColor(Color.DKGRAY);
                                        set1.setCircleColor(Color.DKGRAY);
                                        set1.setLineWidth(1f);
                                        set1.setCircleRadius(3f);

                                        set1.setValueFormatter(new MyValueFormatter());

                                        set1.setDrawCircleHole(false);

                                        set1.setValueTextSize(9f);
                                        // Filling is turned on here. The branch below then chooses
                                        // between a drawable fill and a plain color fill,
                                        // depending on the platform level.
                                        set1.setDrawFilled(true);
                                        set1.setFormLineWidth(1f);
                                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                                        set1.setFormSize(15.f);


                                        if (Utils.getSDKInt() >= 18) {
                                            // fill drawable only supported on api level 18 and above
                                            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_blue);
                                            set1.setFillDrawable(drawable);
                                        } else {
                                            set1.setFillColor(Color.DKGRAY);
                                        }

                                        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                                        dataSets.add(set1); // add the datasets


                                        // create a data object with the datasets
                                        LineData data = new LineData(dataSets);

                                        // A formatter set on LineData applies to every data set it
                                        // contains, which here is only set1.
                                        data.setValueFormatter(new MyValueFormatter());
                                        // set data
                                        lineChart.setData(data);

                                        lineChart.invalidate();

                                        // getDrawingCache draws the chart, now holding its data,
                                        // into a bitmap sized by the 400 by 250 layout set
                                        // earlier.
                                        Bitmap bitmap = lineChart.getDrawingCache();
                                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_new);
                                        views.setBitmap(R.id.imgView, "setImageBitmap", bitmap);
                                        // Instruct the widget manager to update the widget
                                        appWidgetManager.updateAppWidget(appWidgetId, views);

                                    }


                }
                }catch (Exception e) {
                    // Any failure while building the chart is only printed. The widget then keeps
                    // its old image, and the parent callback still runs below.
                    e.printStackTrace();
                }


                // The parent callback runs after the chart work, whether or not that work threw.
                super.onResponse(call, response1);
            }

            @Override
            public void onFailure(Call<List<com.garledor.app.talenthire.beans.Example>> call, Throwable t) {
                // Failures are passed to the parent callback with no redraw, so the widget keeps
                // its last image.
                super.onFailure(call, t);
            }
        });
    }
    /**
     * Starts one independent request per widget id. The responses can arrive in any order, and all
     * of them write to the same static lists.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
        final int n = appWidgetIds.length;

        for (int i=0; i<n; i++) {
            int appWidgetId = appWidgetIds[i];
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Nothing is stored per widget id in this class, so deleting a widget leaves nothing here to
     * remove.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {

        final int n = appWidgetIds.length;
        for (int i=0; i<n; i++) {

        }
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {

    }
}
