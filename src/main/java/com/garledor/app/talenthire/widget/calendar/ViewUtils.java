/*
 * Reads the calendar_colors resource array into an int array of colors and recycles the TypedArray
 * before returning.
 */
package com.garledor.app.talenthire.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;

import com.garledor.app.talenthirecorp.R;

public class ViewUtils {

    public static int[] getCalendarColors(Context appContext) {
        int defaultColor = ContextCompat.getColor(appContext, android.R.color.transparent);
        TypedArray typedArray = appContext.getResources().obtainTypedArray(R.array.calendar_colors);
        int[] materialColors;
        // An empty resource array still yields one transparent entry, so callers always get at
        // least one color. Entries that are not colors also become transparent.
        if (typedArray.length() > 0) {
            materialColors = new int[typedArray.length()];
            for (int i = 0; i < typedArray.length(); i++) {
                materialColors[i] = typedArray.getColor(i, defaultColor);
            }
        } else {
            materialColors = new int[]{defaultColor};
        }
        typedArray.recycle();
        return materialColors;
    }
}
