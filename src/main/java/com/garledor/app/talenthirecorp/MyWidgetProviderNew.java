/*
 * Draws a home screen widget showing applicant counts as an AndroidPlot line graph, using the same
 * dashboard request as the line chart widget. Each response flattens the new-applicants JSON of
 * every dashboard entry into a list of y values and a parallel list of key labels, both held in
 * locals. An XYPlot is created and laid out off screen, and those values are added as a Y-only
 * series. Its bottom-axis labels are mapped back to the key names. The plot's drawing cache
 * becomes the bitmap set on the widget's image view.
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
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.androidplot.Plot;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.garledor.app.talenthire.adapters.CardPagerAdapter;
import com.garledor.app.talenthire.beans.Example;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.google.gson.JsonObject;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MyWidgetProviderNew extends AppWidgetProvider {

    public static final String ACTION_TEXT_CHANGED="com.garledor.app.talenthirecorp.TEXT_CHANGED";
    private static List<com.garledor.app.talenthire.beans.Example> dashboardList = new ArrayList();
    public static String ACTION_WIDGET_CONFIGURE = "ConfigureWidget";
    private static CardPagerAdapter mCardAdapter;
    private static TalentHireApplication talentHireApp;

    /**
     * Queues the dashboard request for one widget id and returns at once. The plot is drawn and
     * the widget updated only when the response arrives.
     */
    static void updateAppWidget (Context context, AppWidgetManager appWidgetManager,int appWidgetId) {

        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);

        Intent configureIntent = new Intent(context,MyWidgetProvider.class);
        configureIntent.putExtra("appWidgetId", appWidgetId);
        PendingIntent.getActivity(context, appWidgetId, configureIntent, 0);
        configureIntent.setAction(ACTION_WIDGET_CONFIGURE + Integer.toString(appWidgetId));
        HashMap hashMap              = new HashMap();
        hashMap.put("user_id",  preferences.getString("userid", null));
        RetrofitRestClientNew.getRetrofitApi().getDashBoarddata(preferences.getString("api_key",null)+"/userdashboard/",hashMap).enqueue(new CustomRetrofitCallback<List<com.garledor.app.talenthire.beans.Example>>(context,false) {
            @Override
            public void onResponse(Call<List<com.garledor.app.talenthire.beans.Example>> call, Response<List<com.garledor.app.talenthire.beans.Example>> response1) {

                // domainLables holds the y values and domainLabelsArray the key labels. Both start
                // empty, so if no key is read the series has no points and the label array is
                // empty.
                Number domainLables[]={};
                String domainLabelsArray[] = {};
                try {
                    Log.e("DATA",response1.body().toString()+"");

                    dashboardList=response1.body();
                    // These lists are local, so every response starts from empty and no state is
                    // shared between widget ids.
                    ArrayList<Number> series = new ArrayList<Number>();
                    List<String> domainLables1 = new ArrayList<String>();


                    if (dashboardList != null && !dashboardList.isEmpty()) {
                        for (com.garledor.app.talenthire.beans.Example example : dashboardList) {
                            JsonObject applications = example.getNewApplicants();

                            JSONObject obj = new JSONObject();
                            try {
                                // A null applicants value becomes the text null, which fails to
                                // parse. obj then stays empty, and that entry contributes nothing.
                                obj = new JSONObject(String.valueOf(applications));

                                Log.e("Applicants DATA", "" + obj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Iterator<String> iterator = obj.keys();
                            int xAxisIndex = 0;
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                try {
                                    Object value = obj.get(key);
                                    // The key and its int value are appended together, so label i
                                    // always names the y value at position i.
                                    domainLables1.add(key + "");
                                    series.add((int) value);
                                    // Both arrays are rebuilt from the lists after every key, so
                                    // once the loops end they hold the full contents of the lists.
                                    domainLabelsArray = domainLables1.toArray(new String[0]);
                                    domainLables = series.toArray(new Number[0]);

                                    xAxisIndex++;
                                } catch (JSONException e) {
                                    // Something went wrong!
                                }
                            }
                        }

                            // The plot is built only when the list has entries, and its title is
                            // Applicants.
                            XYPlot plot = new XYPlot(context, "Applicants");
                            // The plot is never attached to a window, so it is measured and laid
                            // out by hand. The layout bounds of 400 by 250 set the size of the
                            // cached bitmap.
                            plot.measure(250, 250);

                            plot.layout(0, 0, 400, 250);

                            plot.setDrawingCacheEnabled(true);


                            // White backgrounds, no border and transparent grid lines leave only
                            // the origin lines, the series and its fill visible in the image.
                            plot.getBackgroundPaint().setColor(Color.WHITE);
                            plot.setBorderStyle(Plot.BorderStyle.NONE, null, null);
                            plot.getGraph().getBackgroundPaint().setColor(Color.WHITE);
                            plot.getGraph().getGridBackgroundPaint().setColor(Color.WHITE);
                            plot.getGraph().getDomainOriginLinePaint().setColor(Color.GRAY);
                            plot.getGraph().getRangeOriginLinePaint().setColor(Color.GRAY);
                            plot.getTitle().getLabelPaint().setColor(Color.BLUE);
                            plot.getGraph().setDrawMarkersEnabled(false);
                            plot.getTitle().getLabelPaint().setColor(Color.BLUE);
                            plot.getGraph().getDomainGridLinePaint().setColor(Color.TRANSPARENT);
                            plot.getGraph().getRangeGridLinePaint().setColor(Color.TRANSPARENT);


                            Log.e("Numbers1", series + "");
                            Log.e("Numbers", domainLables.length + "");
                            // With Y_VALS_ONLY, each point's x value is its position in the list:
                            // 0, 1, 2 and so on. The bottom-axis format below turns those
                            // positions back into key names.
                            SimpleXYSeries series2 = new SimpleXYSeries(
                                    Arrays.asList(domainLables), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "");
                            LineAndPointFormatter seriesFormat = new LineAndPointFormatter(
                                    Color.GRAY,                  // line color
                                    Color.BLACK,                // point color
                                    Color.argb(128, 255, 0, 0), null);         // fill color: faded red
                            // The series has an empty title and no legend icon.
                            seriesFormat.setLegendIconEnabled(false);
                            plot.addSeries(series2, seriesFormat);
                            Log.e("DomainLables", domainLables1 + "");
                            // Logged only when at least one key was read.
                            if (!domainLables1.isEmpty()) {
                                Log.e("DomainLables1", domainLables1.get(0) + "");
                                Log.e("Final DomainLables", domainLables1.get(domainLables1.size() - 1) + "");
                            }
                            // The label array is copied into a local that is never reassigned, so
                            // the anonymous Format can capture it. domainLabelsArray itself is
                            // reassigned inside the loop, so Java would not allow it to be
                            // captured.
                            String[] finalDomainLabels = domainLabelsArray;
                            // bottom axis shows the key names instead of their indexes
                            plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
                                @Override
                                public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
                                    // The domain value is rounded to the nearest index. For
                                    // example, with keys a, b and c, a tick at 1.0 or 1.3 shows b.
                                    int i = Math.round(((Number) object).floatValue());
                                    return buffer.append(finalDomainLabels[i]);
                                }

                                @Override
                                public Object parseObject(String string, ParsePosition position) {
                                    // Only formatting is used to draw axis labels, so parsing just
                                    // returns null.
                                    return null;
                                }

                            });

                            // The cache is read after all styling, the series and the label format
                            // are set, so the bitmap reflects all of them.
                            Bitmap bitmap = plot.getDrawingCache();

                            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_new);
                            views.setBitmap(R.id.imgView, "setImageBitmap", bitmap);
                            // Instruct the widget manager to update the widget
                            appWidgetManager.updateAppWidget(appWidgetId, views);
                        }

                }
                catch (Exception e) {
                    // Any failure while building the plot is only printed. The widget keeps its
                    // previous image.
                    e.printStackTrace();
                }


                // The parent callback runs after the plot work, whether or not that work threw.
                super.onResponse(call, response1);
            }

            @Override
            public void onFailure(Call<List<com.garledor.app.talenthire.beans.Example>> call, Throwable t) {
                // Failures go only to the parent callback, and the widget is not redrawn.
                super.onFailure(call, t);
            }
        });
    }
    /**
     * Starts one independent request per widget id. Each response updates only its own widget.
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
     * Nothing is stored per widget id in this class, so deletion has nothing to clean up.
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
