/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which the registry does not
 * serve: a renderer, so the charts keep all the data and settings the app hands them and draw
 * them plainly (bars, lines with points, pie slices, axis labels).
 * Charts over an x and a y axis: the content area, the value scale and the axis labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewX = Float.NaN;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Pinch, drag, scale and double-tap zoom are not handled in this stub, so these four setters
     * do nothing, unlike MPAndroidChart, where they turn those gestures on or off.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * No grid background is drawn in this stub, whatever the setting, while MPAndroidChart fills
     * the content area when it is on.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setBorderWidth(float width) {
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    /** Moves the left edge of the visible range to x, no further than keeps the last entry in view. */
    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    protected float minX() {
        if (xAxis.isAxisMinCustom()) return xAxis.getAxisMinimum();
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        if (min == Float.MAX_VALUE) return 0f;
        return Float.isNaN(viewX) ? min - 0.5f : Math.max(min - 0.5f, Math.min(viewX, max + 0.5f - visibleXRangeMaximum));
    }

    protected float maxX() {
        if (xAxis.isAxisMaxCustom()) return xAxis.getAxisMaximum();
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getX());
        }
        float shown = Math.min(max + 0.5f, minX() + visibleXRangeMaximum);
        return max == -Float.MAX_VALUE ? 1f : shown;
    }

    protected float maxY() {
        float max = Math.max(mData.getYMax(), axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : 0f);
        for (LimitLine line : axisLeft.getLimitLines()) max = Math.max(max, line.getLimit());
        return max <= 0f ? 1f : max * 1.1f;
    }

    protected float pixelX(float x) {
        float left = offsetLeft + 40f;
        return left + (x - minX()) / (maxX() - minX()) * (getWidth() - offsetRight - left);
    }

    protected float pixelY(float y) {
        float bottom = getHeight() - offsetBottom;
        return bottom - y / maxY() * (bottom - offsetTop);
    }

    protected abstract void drawSets(Canvas canvas);

    @Override
    protected void drawData(Canvas canvas) {
        float bottom = getHeight() - offsetBottom;
        paint.setStrokeWidth(1f);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(axisLeft.getTextSize() * 2f);
            paint.setTextAlign(Paint.Align.RIGHT);
            float step = Math.max(1f, (float) Math.ceil(maxY() / 5f));
            for (float v = 0; v <= maxY(); v += step) {
                canvas.drawText(axisLeft.getFormattedLabel(v), offsetLeft + 36f, pixelY(v), paint);
            }
        }
        paint.setColor(0xFF888888);
        canvas.drawLine(offsetLeft + 40f, bottom, getWidth() - offsetRight, bottom, paint);
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(offsetLeft + 40f, pixelY(line.getLimit()), getWidth() - offsetRight, pixelY(line.getLimit()), paint);
        }
        drawSets(canvas);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int x = (int) Math.ceil(minX()); x <= maxX(); x++) {
                canvas.drawText(xAxis.getFormattedLabel(x), pixelX(x), bottom + 24f, paint);
            }
        }
    }

    @Override
    protected Object[] entryAt(float px, float py) {
        Object[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(pixelX(e.getX()) - px);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Object[]{e, new Highlight(e.getX(), e.getY(), s)};
                }
            }
        }
        return best;
    }
}
