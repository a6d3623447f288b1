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

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : mData.getDataSets()) {
            float width = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(0));
                paint.setStrokeWidth(width * 2f);
                if (i > 0) {
                    Entry p = set.getEntryForIndex(i - 1);
                    canvas.drawLine(pixelX(p.getX()), pixelY(p.getY()), pixelX(e.getX()), pixelY(e.getY()), paint);
                }
                if (!(set instanceof LineDataSet) || ((LineDataSet) set).isDrawCirclesEnabled()) {
                    float radius = set instanceof LineDataSet ? ((LineDataSet) set).getCircleRadius() : 4f;
                    canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius * 2f, paint);
                }
            }
        }
    }
}
