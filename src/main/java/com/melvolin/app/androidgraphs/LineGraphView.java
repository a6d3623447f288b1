/*
 * Draws a line chart of float values against string labels on a coloured background. It adds a
 * filled area under the line, horizontal and vertical grid lines, axis numbers, rotated labels,
 * and a value bubble that follows the user's finger. setYAxisElements picks the y scale and
 * setXAxisElements the number of columns. onMeasure turns both, with the margin percentages, into
 * pixel sizes per unit and per column, so both setters have to run before the view is measured and
 * drawn. onDraw places every point from getOrigin plus those sizes, while onTouch and
 * setTouchPoint record the touched column in fields that onDraw reads for the bubble and the
 * vertical marker line.
 */
package com.melvolin.app.androidgraphs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LineGraphView extends View implements View.OnTouchListener {

    private int backgroundResourceId;
    private int backgroundColor;
    Context context;
    /**
     * One percent of the measured width and height; the margins are stored as percentages and
     * multiplied by these.
     */
    float widthPx;
    float heightPx;
    Point touchPoint;
    Rect graphRect;
    int graphWidth;
    int graphHeight;
    float[] yAxisElements;
    String[] xAxisElements;
    private String graphTitle;
    private int labelFontSize;
    private int titleFontSize;
    float leftMargin;


    float leftMarginPercent = 10;

    float rightMargin;
    float rightMarginPercent = 0;
    float topMargin;
    float topMarginPercent = 20;
    float bottomMargin;
    float bottomMarginPercent = 15;

    /**
     * Step between y axis numbers and horizontal grid lines, chosen in setYAxisElements.
     */
    float increment;
    float maxY, maxX;
    /**
     * Top of the y axis, always five increments, so the plot height is split into five labelled
     * bands.
     */
    float scale_max;
    float scale_min;

    /**
     * Pixels per x column and per y unit inside the margins, set in onMeasure.
     */
    float graphBlockWidth;
    float graphBlockHeight;

    Paint linePaint, bgLinePaint;
    Paint circlePaint, bgPathPaint;
    Paint textPaint, titleTextPaint, bgPaint;
    Path borderPath, graphPath, bgLinePath, graphBgPath;
    Path touchPath;
    /**
     * Value, label text and pressed state of the last touched column, written by setTouchPoint and
     * onTouch and read by onDraw.
     */
    float touchYValue;
    String touchYValueString;
    boolean isDown;

    public LineGraphView(Context context) {
        super(context);
        init(context);

    }

    public LineGraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);

    }

    public LineGraphView(Context context, AttributeSet attributeSet, int intVal) {
        super(context, attributeSet, intVal);
        init(context);

    }

    public int getBackgroundResourceId() {
        return backgroundResourceId;
    }

    public void setBackgroundResourceId(int backgroundResourceId) {
        this.backgroundResourceId = backgroundResourceId;
    }

    public int getBackgroundIntColor() {
        return backgroundColor;
    }

    public void setBackgroundIntColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getGraphTitle() {
        return graphTitle;
    }

    public void setGraphTitle(String graphTitle) {
        this.graphTitle = graphTitle;

    }

    public int getLabelFontSize() {
        return labelFontSize;
    }

    public void setLabelFontSize(int labelFontSize) {
        this.labelFontSize = labelFontSize;
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    public void setTitleFontSize(int titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    /**
     * Keeps the size the parent offers and derives the plot geometry from it. Example: a 500 by
     * 400 view with default margins gives a left margin of 50 px, a top margin of 80 px and a
     * bottom margin of 60 px. With scale_max 50, each unit is 260 / 50 = 5.2 px high, and with
     * three labels (maxX 4) each column is 450 / 4 = 112.5 px wide. Margin percent changes only
     * show after the next measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        graphWidth = MeasureSpec.getSize(widthMeasureSpec);
        graphHeight = MeasureSpec.getSize(heightMeasureSpec);
        widthPx = graphWidth / 100.0f;
        heightPx = graphHeight / 100.0f;
        graphRect.set(0, 0, graphWidth, graphHeight);
        leftMargin = widthPx * leftMarginPercent;
        rightMargin = widthPx * rightMarginPercent;
        topMargin = heightPx * topMarginPercent;
        bottomMargin = heightPx * bottomMarginPercent;
        graphBlockHeight = (graphHeight - topMargin - bottomMargin) / scale_max;

        graphBlockWidth = (graphWidth - leftMargin - rightMargin) / maxX;


    }


    /**
     * Shared by all three constructors: sets the background, builds the paints and paths reused on
     * every draw, and registers the view as its own touch listener. Both background fields are
     * still zero here, so drawbackGround picks the default colour.
     */
    private void init(Context context) {
        this.context = context;
        drawbackGround();

        graphRect = new Rect();
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAntiAlias(true);

        borderPath = new Path();
        graphPath = new Path();

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(2);
        circlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(1);
        textPaint.setLinearText(true);
        textPaint.setTextSize(15);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setAntiAlias(true);

        bgLinePath = new Path();
        bgLinePaint = new Paint();
        bgLinePaint.setColor(0x44ffffff);
        bgLinePaint.setStrokeWidth(1);
        bgLinePaint.setStyle(Paint.Style.STROKE);

        bgPathPaint = new Paint();
        bgPathPaint.setColor(0x22123456);
        bgPathPaint.setStyle(Paint.Style.FILL);
        graphBgPath = new Path();

        touchPath = new Path();
        // The title starts from a copy of the label paint, so this size applies to the title only.
        titleTextPaint = new Paint(textPaint);
        titleTextPaint.setTextSize(25);
        setOnTouchListener(this);

    }

    /**
     * Rounds the largest value up to a tidy axis top made of five equal steps. Max 47 gives 47 / 5
     * = 9.4 and exponent 0; the ratio 9.4 is above 5, so the step becomes 10 and scale_max 50. Max
     * 130 gives exponent 1 and a ratio of 2.6, which rounds up to 3, so the step is 30 and
     * scale_max 150. The axis always starts at zero, and negative values never lower it.
     */
    public void setYAxisElements(float[] values) {
        yAxisElements = values;

        maxY = 0;
        if (yAxisElements != null) {
            for (int i = 0; i < values.length; i++) {
                if (yAxisElements[i] > maxY) {
                    maxY = yAxisElements[i];
                }
            }
        }


        scale_min = 0;

        float temp = maxY / 5.0f;
        int exp = (int) Math.floor(Math.log10(temp));
        increment = (float) (maxY / (5 * Math.pow(10, exp)));
        if (increment <= 5) {
            increment = (float) Math.ceil(increment);
        } else
            increment = 10;
        increment *= Math.pow(10, exp);

        scale_max = increment * 5.0f;

    }

    /**
     * Reserves one column more than there are labels, so the points sit in columns 1 to n and the
     * origin column stays empty.
     */
    public void setXAxisElements(String[] values) {
        xAxisElements = values;
        maxX = 0;
        if (xAxisElements != null) {
            maxX = (values.length + 1);
        }
    }

    /**
     * Expects both element arrays to be set, with at least as many labels as values, since each
     * value index is also used to read a label.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (graphTitle != null) {
            float lenTitle = titleTextPaint.measureText(graphTitle);
            canvas.drawText(graphTitle, 0, graphTitle.length(), (graphWidth / 2)
                            - (lenTitle / 2.0f),
                    topMargin / 2, titleTextPaint);
        }

        // The line starts at the first point, one column right of the origin, and joins the points
        // left to right.
        graphPath.moveTo(getOrigin().getX() + graphBlockWidth,
                getOrigin().getY() - graphBlockHeight * yAxisElements[0]);
        for (int i = 0; i < yAxisElements.length; i++) {
            graphPath.lineTo(getOrigin().getX() + (graphBlockWidth * (i + 1)),
                    getOrigin().getY() - graphBlockHeight * yAxisElements[i]);
        }

        // The fill outline begins on the baseline below the first point; the two baseline segments
        // added after the labels close it off.
        graphBgPath.moveTo(getOrigin().getX() + graphBlockWidth, getOrigin()
                .getY());
        for (int i = 0; i < yAxisElements.length; i++) {
            graphBgPath.lineTo(getOrigin().getX() + (graphBlockWidth * (i + 1)),
                    getOrigin().getY() - graphBlockHeight * yAxisElements[i]);
        }

        // Each label is rotated 60 degrees anticlockwise about a spot half the bottom margin below
        // its column, with the text centred on that spot; save and restore keep the rotation off
        // later drawing.
        for (int i = 0; i < yAxisElements.length; i++) {
            float lenX = textPaint.measureText(xAxisElements[i]);
            canvas.save();
            canvas.rotate(-60f, getOrigin().getX() + (graphBlockWidth * (i + 1)),
                    getOrigin().getY() + (bottomMarginPercent * heightPx /2));
            canvas.drawText(xAxisElements[i],
                    getOrigin().getX() + (graphBlockWidth * (i + 1)) - (lenX / 2.0f),
                    getOrigin().getY() + (bottomMarginPercent * heightPx / 2), textPaint);
            canvas.restore();
        }

        // Closes the fill outline: down to the baseline under the last point, then back along the
        // baseline to the first.
        graphBgPath.lineTo(getOrigin().getX()
                + (graphBlockWidth * (yAxisElements.length)), getOrigin()
                .getY());
        graphBgPath.lineTo(getOrigin().getX() + graphBlockWidth, getOrigin()
                .getY());

        // the counter keeps the fractional step after each addition
        for (float i = 0; i < yAxisElements.length + scale_max; ) {
            // Grid lines and numbers stop at scale_max even though the loop bound runs higher; the
            // +5 nudges each number down so it sits beside its line.
            if (i <= scale_max) {
                bgLinePath.moveTo(getOrigin().getX(), getOrigin().getY()
                        - (graphBlockHeight * i));

                bgLinePath.lineTo(getMaxBoundaries().getX(), getOrigin().getY()
                        - (graphBlockHeight * i));

                canvas.drawText("" + (int) (i), getOrigin().getX()
                                - (leftMargin / 2.0f), getOrigin().getY()
                                - (graphBlockHeight * i) + 5,
                        textPaint);
            }

            // The float counter keeps fractional steps, so a step below 1 still advances i.
            i += increment;
        }

        // One vertical grid line per label, from the baseline up to the top margin.
        for (int i = 0; i < xAxisElements.length; i++) {
            bgLinePath.moveTo(getOrigin().getX() + (graphBlockWidth * (i + 1)),
                    getOrigin().getY());
            bgLinePath.lineTo(getOrigin().getX() + (graphBlockWidth * (i + 1)),
                    topMargin);
        }

        // This order sets the layering: the translucent fill first, then the line, then the grid
        // lines over both.
        canvas.drawPath(graphBgPath, bgPathPaint);
        canvas.drawPath(graphPath, linePaint);
        canvas.drawPath(bgLinePath, bgLinePaint);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xff2787db);


        // Each point is a filled blue dot of radius 5, outlined in white by the second pass below.
        for (int i = 0; i < yAxisElements.length; i++) {
            canvas.drawCircle(getOrigin().getX() + (graphBlockWidth * (i + 1)),
                    getOrigin().getY() - graphBlockHeight * yAxisElements[i],
                    5, circlePaint);
        }


        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        for (int i = 0; i < yAxisElements.length; i++) {
            canvas.drawCircle(getOrigin().getX() + (graphBlockWidth * (i + 1)),
                    getOrigin().getY() - graphBlockHeight * yAxisElements[i],
                    5, circlePaint);
        }


        // The bubble is a TextView laid out at its natural size and drawn from its drawing cache.
        // It is centred on the touch x with its bottom edge at the touched value's height.
        if (isDown) {
            if (touchPoint != null) {
                TextView label = new TextView(context);
                label.setText("" + touchYValueString);
                label.setTextColor(Color.WHITE);
                label.setBackgroundResource(R.drawable.count_shape);
                label.setDrawingCacheEnabled(true);
                label.setPadding(10, 10, 10, 10);
                label.setGravity(Gravity.CENTER);


                label.measure(MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(
                        0, MeasureSpec.UNSPECIFIED));
                label.layout(0, 0, label.getMeasuredWidth(), label.getMeasuredHeight());
                canvas.drawBitmap(label.getDrawingCache(), touchPoint.getX()
                        - (label.getWidth() / 2), getOrigin().getY()
                        - graphBlockHeight * touchYValue - (label.getHeight()),
                        linePaint);

                label.setDrawingCacheEnabled(false);
                // The marker is a vertical line at the raw touch x, from the baseline to the top
                // margin.
                touchPath.reset();
                touchPath.moveTo(touchPoint.getX(), getOrigin().getY());
                touchPath.lineTo(touchPoint.getX(), getMaxBoundaries().getY());
                canvas.drawPath(touchPath, linePaint);
            }
        }
    }

    /**
     * When a resource id is stored, it is written back to the field and no colour is set.
     * Otherwise the stored colour, or a fixed blue when that is zero, becomes the view background.
     */
    private void drawbackGround() {


        if (getBackgroundResourceId() != 0) {
            setBackgroundResourceId(getBackgroundResourceId());
        } else if (getBackgroundIntColor() != 0) {
            setBackgroundColor(getBackgroundIntColor());
        } else {
            setBackgroundColor(0xff2484d8);
        }
    }

    /**
     * Rejects the whole call with a plain Exception if any value lies outside 0 inclusive to 100
     * exclusive, leaving all four percentages unchanged; accepted values take effect on the next
     * onMeasure.
     */
    public void setMarginPercent(float leftMarginPercent,
                                                  float topMarginPercent, float rightMarginPercent,
                                                  float bottomMarginPercent) throws Exception {

        if (!(leftMarginPercent >= 0 && leftMarginPercent < 100)
                || !(topMarginPercent >= 0 && topMarginPercent < 100)
                || !(rightMarginPercent >= 0 && rightMarginPercent < 100)
                || !(bottomMarginPercent >= 0 && bottomMarginPercent < 100)) {

            throw new Exception("Boundries exception");
        }

        this.leftMarginPercent = leftMarginPercent;
        this.rightMarginPercent = rightMarginPercent;
        this.topMarginPercent = topMarginPercent;
        this.bottomMarginPercent = bottomMarginPercent;
    }

    /**
     * Bottom-left corner of the plot area in view pixels; every point and grid line is placed from
     * here.
     */
    public Point getOrigin() {

        return new Point(leftMargin, graphHeight - bottomMargin);

    }

    /**
     * Top-right corner of the plot area: the right margin in from the width and the top margin
     * down from the top.
     */
    public Point getMaxBoundaries() {
        return new Point(graphWidth - rightMargin, topMargin);

    }

    /**
     * Lifting the finger anywhere clears the marker. Down and move events only update it inside
     * the plot's horizontal span and between the top margin and the view's bottom edge, so the
     * label area counts as inside. Every event triggers a redraw and returns true, so the view
     * keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        Point origin = getOrigin();
        Point maxBoundries = getMaxBoundaries();

        if (MotionEvent.ACTION_UP == event.getAction()) {
            isDown = false;

        }
        if (((x > origin.getX()) && (x < maxBoundries.getX()))
                && (((y > maxBoundries.getY())) && (y < (origin.getY() + bottomMargin)))) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDown = true;
                    setTouchPoint(x, y);
                    break;

                case MotionEvent.ACTION_MOVE:
                    isDown = true;
                    setTouchPoint(x, y);
                    break;
            }
        }

        invalidate();
        return true;
    }

    /**
     * Snaps to the nearest column. With origin x 50 and columns 112.5 px wide, x 280 gives 230 /
     * 112.5 = 2.04, which rounds to 2, minus 1 for the empty origin column, giving index 1.
     * Outside the data range the previous text and value stay; touchPoint always keeps the raw x.
     */
    public void setTouchPoint(float x, float y) {
        touchPoint = new Point(x, y);
        int position = (int) Math.round((double) ((x - getOrigin().getX()) / graphBlockWidth)) - 1;

        if (0 <= position && position < yAxisElements.length) {
            touchYValueString = "" + xAxisElements[position] + "\n"
                    + yAxisElements[position];
            touchYValue = yAxisElements[position];
        }
    }
}
