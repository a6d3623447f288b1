/*
 * Draws the text of a bar chart: six Y-axis values at evenly spaced heights, optional labels under
 * each bar slot, and, once enabled, each bar's value above its top. The constructor stores
 * geometry computed by the owner, and init must run before any drawing because it creates the
 * paints. Text positions use the same formulas as the bars so labels line up with them. Setters
 * supply the label arrays, and the drawTxt flag is switched on from outside after the bars'
 * animation finishes.
 */
package com.melvolin.app.androidgraphs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

public class CustomGraphAxes extends View {
    Paint paint;
    Paint backLinePaint;
    Paint textPaint;
    public Canvas mCanvas;
    public Bitmap mBitmap;
    float originX, originY,xLabelY;
    float[] yAxisElements;
    String[] xAxisLabels;
    String barValueString;
    float widthScreen, heightScreen;
    DisplayMetrics metrics;
    /**
     * Off until the owner sets it and invalidates the view, so bar values appear only after the
     * bars have animated in.
     */
    boolean drawTxt = false;
    boolean drawXAxisLabels = false;
    float barWidth;
    /**
     * Gap before each bar; slot i starts at originX + barLeftMargin + (barWidth + barLeftMargin) *
     * i.
     */
    float barLeftMargin, barLeftMarginCheck;
    float scale;
    float axesTopY;
    float graphMarginRight;
    float graphMarginTop;
    String title;

    /**
     * Boxed Float arguments are unboxed on assignment, so a null throws NullPointerException;
     * a_btm_y becomes the baseline originY and a_origin the left edge originX.
     */
    public CustomGraphAxes(Context context, Float a_top_y, Float a_btm_y, Float a_marLeft, Float scale, Float a_origin, float a_graphMarTop, float a_graphMarRight,String a_title, boolean a_drawXAxisLabels,float a_barWidth) {
        super(context);
        this.barWidth = a_barWidth;
        this.drawXAxisLabels = a_drawXAxisLabels;
        this.title = a_title;
        this.graphMarginRight = a_graphMarRight;
        this.graphMarginTop = a_graphMarTop;
        this.originX = a_origin;
        this.scale = scale;
        this.barLeftMargin = a_marLeft;
        this.barLeftMarginCheck = a_marLeft;
        this.axesTopY = a_top_y;
        this.originY = a_btm_y;
    }

    public void init(Context context, int w, int h) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffABA9AA);
        paint.setStrokeWidth(4);

        backLinePaint = new Paint();
        backLinePaint.setStyle(Paint.Style.FILL);
        backLinePaint.setColor(0xffABA9AA);

        textPaint = new Paint();
        textPaint.setColor(0xff6C6C6C);
        textPaint.setStrokeWidth(1);
        textPaint.setLinearText(true);
        textPaint.setTextSize(18);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setAntiAlias(true);

        // Baseline for axis text, 5 pixels below the origin; Y labels step up from it and X labels
        // sit 20 pixels lower.
        xLabelY = originY+5;

        widthScreen = w;
        heightScreen = h;

        // Renders once into a fixed 30 by 120 offscreen bitmap, which needs the paints above, so
        // they are created first.
        mBitmap = Bitmap.createBitmap(30, 120, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        draw(mCanvas);
    }

    public void setxAxisElements(String[] XAxisElements) {
        this.xAxisLabels = XAxisElements;
    }

    public void setyAxisElements(float[] YAxisElements) {
        this.yAxisElements = YAxisElements;
    }

    public float getGraphWidth() {
        return widthScreen - originX - graphMarginRight;
    }

    public float getGraphHeight() {
        return originY - graphMarginTop;
    }

    /**
     * Five equal bands between the baseline and the top margin, matching the five levels used for
     * bar heights.
     */
    public float getHeightPerLine() {
        return getGraphHeight() / 5;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw text on Y Axes
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Labels are 0 through 5 times scale; with scale 3 they read 0, 3, 6, 9, 12, 15. Whole
        // values are printed through int so they show no trailing ".0".
        for (int i = 0; i < 6; i++) {
            float num = (0 + (scale * i));
            if (num % 1 == 0) {
                int label = (int) num;
                canvas.drawText(Integer.toString(label) + " >", originX - 10, xLabelY - (getHeightPerLine() * i), textPaint);
            } else {
                canvas.drawText(Float.toString(num) + " >", originX - 10, xLabelY - (getHeightPerLine() * i), textPaint);
            }
        }

        // Draw texts on X axes
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Iterates by the value count, so xAxisLabels must hold at least as many entries as
        // yAxisElements.
        if (drawXAxisLabels) {
            for (int i = 0; i < yAxisElements.length; i++) {
                String label = xAxisLabels[i];
                canvas.drawText(label, originX + barLeftMargin + ((barWidth + barLeftMargin) * i), xLabelY + 20, textPaint);
            }
        }
        //Draw text at top of bars
        if (drawTxt) {
            for (int i = 0; i < yAxisElements.length; i++) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                float YValuePixels;
                // Same height formula as the bars, so the text sits 5 pixels above each bar's top;
                // a zero scale keeps it at the baseline.
                if (scale != 0) {
                    YValuePixels = originY - (getGraphHeight() / (scale * 5)) * yAxisElements[i];
                } else {
                    YValuePixels = originY;
                }
                if(yAxisElements[i]%1==0){
                    barValueString= Integer.toString((int)yAxisElements[i]);
                }else{
                    barValueString=Float.toString(yAxisElements[i]);
                }
                // x is the slot's left edge plus half a bar width, used with the center alignment
                // set above.
                canvas.drawText(barValueString, originX + barLeftMargin + ((barLeftMargin + barWidth) * i)+barWidth/2, YValuePixels - 5, textPaint);
            }
        }
    }

}
