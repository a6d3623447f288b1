/*
 * Stand-in for RandomColor (com.github.lzyzsd.randomcolor), which the registry does not serve:
 * bright colours with hues spread around the colour wheel from a random start.
 */
package com.github.lzyzsd.randomcolor;

import android.graphics.Color;

import java.util.Random;

public class RandomColor {

    private final Random random = new Random();

    public int[] randomColor(int count) {
        int[] colors = new int[count];
        float hue = random.nextFloat() * 360f;
        for (int i = 0; i < count; i++) {
            hue = (hue + 137.508f) % 360f;
            colors[i] = Color.HSVToColor(new float[]{hue, 0.65f, 0.9f});
        }
        return colors;
    }
}
