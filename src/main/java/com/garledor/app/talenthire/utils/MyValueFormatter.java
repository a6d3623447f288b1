/*
 * Formats chart values as whole numbers with thousands separators, followed by a space.
 */
package com.garledor.app.talenthire.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public MyValueFormatter() {
        mFormat = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Example: 1234567.6f formats as "1,234,568 ", because the pattern rounds away the
        // fraction.
        return mFormat.format(value) + " ";
    }
}
