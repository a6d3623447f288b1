/*
 * Supplies a fixed chart palette and darkens a color by scaling its HSV brightness.
 */
package com.melvolin.app.androidgraphs;

import android.graphics.Color;

public class Utils {

    /**
     * Eleven colors are parsed once at class load, and the public array can be changed by any
     * caller.
     */
    public static int[] colors = new int[]{
            Color.parseColor("#286B9F"),Color.parseColor("#08862A"),Color.parseColor("#FFC600"),Color.parseColor("#00B4FE"),Color.parseColor("#860877"),Color.parseColor("#083D86"),Color.parseColor("#088679"),Color.parseColor("#FF9203"),
        Color.parseColor("#6994FF"),Color.parseColor("#860814"),Color.parseColor("#9DEF29")
    };

    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        // make color darker
        hsv[2] *= 0.8f;
        // The result is fully opaque, so any alpha in the input is lost.
        return Color.HSVToColor(hsv);
    }
}
