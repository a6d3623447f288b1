/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which the registry does not
 * serve: a renderer, so the charts keep all the data and settings the app hands them and draw
 * them plainly (bars, lines with points, pie slices, axis labels).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /**
     * Typefaces for the center text and the entry labels are ignored in this stub, whereas
     * MPAndroidChart applies them.
     */
    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * No translucent ring around the hole is drawn here, so this and the alpha setter do nothing,
     * unlike MPAndroidChart.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Slices never turn by touch in this stub, so this setting has no effect either way.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        return total;
    }

    private RectF circle() {
        float r = Math.min(getWidth() - offsetLeft - offsetRight, getHeight() - offsetTop - offsetBottom) / 2f;
        float cx = getWidth() / 2f;
        float cy = offsetTop + (getHeight() - offsetTop - offsetBottom) / 2f;
        return new RectF(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float total = total(set);
        RectF oval = circle();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // Under the entry-label flag this stub draws the slice's value and never the entry's
            // label text, unlike MPAndroidChart, which draws labels and values under two separate
            // settings.
            if (drawEntryLabels && e.getValue() > 0) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = oval.width() / 3f;
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * 2f);
                paint.setTextAlign(Paint.Align.CENTER);
                float shown = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                String value = set.getValueFormatter() != null ? valueText(set, 0, e, shown)
                        : usePercentValues ? Math.round(shown) + " %" : String.valueOf((int) shown);
                canvas.drawText(value, oval.centerX() + (float) Math.cos(mid) * r, oval.centerY() + (float) Math.sin(mid) * r, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() / 2f * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY(), paint);
        }
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        RectF oval = circle();
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        float total = total(set);
        if (total <= 0 || Math.hypot(dx, dy) > oval.width() / 2f) {
            return null;
        }
        float touched = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360 + 720) % 360;
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            angle += e.getValue() / total * 360f;
            if (touched < angle) {
                return new Object[]{e, new Highlight(i, e.getValue(), 0)};
            }
        }
        return null;
    }
}
