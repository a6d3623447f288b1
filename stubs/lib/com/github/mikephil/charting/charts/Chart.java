/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which the registry does not
 * serve: a renderer, so the charts keep all the data and settings the app hands them and draw
 * them plainly (bars, lines with points, pie slices, axis labels).
 * A tap selects the nearest entry and tells the listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Description description = new Description();
    /**
     * The legend keeps its settings but is never drawn in this stub, unlike MPAndroidChart, which
     * draws it by default.
     */
    protected final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float offsetLeft = 16f;
    protected float offsetTop = 16f;
    protected float offsetRight = 16f;
    protected float offsetBottom = 32f;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private Highlight[] highlighted;
    private String noDataText = "No chart data available.";
    protected final com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler = new com.github.mikephil.charting.utils.ViewPortHandler();

    /** A value as the data set's formatter writes it, as the library draws values; a whole number without one. */
    protected String valueText(com.github.mikephil.charting.interfaces.datasets.IDataSet<?> set, int setIndex, Entry e, float value) {
        return set.getValueFormatter() == null ? String.valueOf((int) value)
                : set.getValueFormatter().getFormattedValue(value, e, setIndex, viewPortHandler);
    }

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = 16f + left;
        offsetTop = 16f + top;
        offsetRight = 16f + right;
        offsetBottom = 32f + bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * The highlights are stored and handed back by getHighlighted, but this stub draws no
     * highlight marker on the chart, unlike MPAndroidChart.
     */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /**
     * All three animate methods just redraw at once in this stub, with none of MPAndroidChart's
     * animation over the given duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void enableScroll() {
    }

    public void disableScroll() {
    }

    /** The entry drawn nearest to the point, with its highlight; null where there is none. */
    protected abstract Object[] entryAt(float x, float y);

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(30f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        if (description.isEnabled() && description.getText().length() > 0) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * 3f);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - offsetRight, getHeight() - 4f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Object[] hit = highlightPerTapEnabled ? entryAt(event.getX(), event.getY()) : null;
            if (hit == null) {
                highlightValues(null);
                if (selectionListener != null) selectionListener.onNothingSelected();
            } else {
                Highlight h = (Highlight) hit[1];
                highlightValues(new Highlight[]{h});
                if (selectionListener != null) selectionListener.onValueSelected((Entry) hit[0], h);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
