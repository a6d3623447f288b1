/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which the registry does not
 * serve: a renderer, so the charts keep all the data and settings the app hands them and draw
 * them plainly (bars, lines with points, pie slices, axis labels).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * No bar shadow is drawn in this stub, unlike MPAndroidChart, where this draws a full-height
     * shadow behind each bar.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected void drawSets(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        int setIndex = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(pixelX(e.getX() - half), pixelY(e.getY()), pixelX(e.getX() + half), pixelY(0f), paint);
                // Turning this off hides the values here, whereas MPAndroidChart draws them inside
                // the top of the bar instead.
                if (drawValueAboveBar) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(20f);
                    canvas.drawText(valueText(set, setIndex, e, e.getY()), pixelX(e.getX()), pixelY(e.getY()) - 4f, paint);
                }
            }
            setIndex++;
        }
    }
}
