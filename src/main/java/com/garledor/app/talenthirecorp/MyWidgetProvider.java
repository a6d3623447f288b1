package com.garledor.app.talenthirecorp;

import android.appwidget.AppWidgetProvider;

/**
 * The home-screen widget that MyWidgetProviderNew and MyWidgetProviderLineChart are variants of;
 * they name it only in the configure intent they build.
 */
public class MyWidgetProvider extends AppWidgetProvider {
}
