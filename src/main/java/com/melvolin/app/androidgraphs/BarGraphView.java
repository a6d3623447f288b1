/*
 * Draws an embossed bar chart with rounded bar tops, a computed value scale, grid lines or shaded
 * bands, axis labels and a value that appears when a bar is pressed. setYAxisElements picks the
 * scale top and the minimum left margin, and setXAxisElements sets the slot count. onMeasure turns
 * both, plus the margin percentages, into a pixel layout, so both setters must run before the view
 * is measured and drawn. onDraw reads that layout through getOrigin and getMaxBoundaries. onTouch
 * and setTouchPoint share isDown, touchPoint and the touched value with onDraw, which shows that
 * value above the pressed bar.
 */
package com.melvolin.app.androidgraphs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BarGraphView extends View implements View.OnTouchListener {

	public BarGraphView(Context context) {
		super(context);
		init(context);
	}

	public BarGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BarGraphView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);

	}

	Rect graphRect;
	Path graphPath;
	Path borderPath;
	Paint linePaint;
	Context context;
	Paint textPaint;
	RectF oval;

	// width and height of graph in pixel
	int graphWidth, graphHeight;

	/**
	 * Value and text of the bar hit by the last accepted press; onDraw places the text at that
	 * value's height.
	 */
	float touchYValue;
	String touchYValueString;

	// margins of graph rect in % of view size
	float leftMarginPercent = 10, rightMarginPercent = 0, topMarginPercent = 20, bottomMarginPercent = 15;

	// margins for graph rect in pixel
	float leftMargin, rightMargin, topMargin, bottomMargin, minLeftMargin;

	/**
	 * graphBlockHeight is pixels per unit of value and graphBlockWidth is pixels per x slot. maxX
	 * is one more than the label count, so bar j sits at slot j+1 with a slot of space at each
	 * end. increment is the step between grid lines, and scale_max is five steps.
	 */
	float maxY, maxX, graphBlockHeight, graphBlockWidth, increment, scale_min, scale_max;

	private int labelFontSize, titleFontSize, backgroundResourceId, backgroundColor, barWidth;
	private String graphTitle;
	Paint xaxisLabelPaint, circlePaint, bgLinePaint, bgPathPaint, titleTextPaint, barPaint;

	private float[] yAxisElements;

	private String[] xAxisElements;

	private int[] barColors;
	
	Path graphBgPath, barPath, touchPath, bgLinePath, graphBackGroundPath;

	// width and height of per 1% of graph
	float widthPx, heightPx;

	/**
	 * When true, onDraw fills alternating bands between grid steps instead of drawing grid lines.
	 */
	private boolean drawBackgroundBars;

	@Override
	protected void onAttachedToWindow() {

		super.onAttachedToWindow();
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

	public int getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	@Override
	protected void onMeasure(int wMeasureSpec, int hMeasureSpec) {
		
		super.onMeasure(wMeasureSpec, hMeasureSpec);
		// The spec sizes are used directly as the graph size, whatever the measure mode; margins
		// are percentages of them, and the left one is raised so the widest y label fits.
		graphWidth = MeasureSpec.getSize(wMeasureSpec);
		graphHeight = MeasureSpec.getSize(hMeasureSpec);
		widthPx = graphWidth / 100f;
		heightPx = graphHeight / 100f;

		graphRect.set(0, 0, graphWidth, graphHeight);

		leftMargin = leftMarginPercent * widthPx;
		rightMargin = rightMarginPercent * widthPx;
		topMargin = topMarginPercent * heightPx;
		bottomMargin = bottomMarginPercent * heightPx;

		if (leftMargin < minLeftMargin) {
			leftMargin = minLeftMargin;
		}

		// Example: a 400 px high view with 20% and 15% margins leaves 260 px; with scale_max 50
		// that is 5.2 px per unit.
		graphBlockHeight = (graphHeight - topMargin - bottomMargin) / scale_max;
		graphBlockWidth = (graphWidth - leftMargin - rightMargin) / maxX;
		// Integer division: the view width is split evenly per label before the 1.5 spacing
		// factor. For example, 300 px and 10 labels give 30, then 20, so the bar width becomes 20.
		// At 600 px the result is 40, and the current bar width is kept. Needs setXAxisElements to
		// have been called first. With no labels there is nothing to fit, so the width is kept.
		if (xAxisElements.length == 0)
			return;
		double p = graphWidth/ xAxisElements.length;
		p = p / 1.5;
		int b = (int)p;
		if(b < 30)
			setBarWidth(b);
	}

	private void init(Context context) {
		this.context = context;
		barColors = Utils.colors;
		setBarWidth(30);
		// Both stored background values are still zero at this point, so this sets a white
		// background.
		drawbackGround();

		graphRect = new Rect();
		linePaint = new Paint();
		linePaint.setColor(0xFFABA9AA);
		linePaint.setStrokeWidth(4f);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);

		borderPath = new Path();
		graphPath = new Path();
		circlePaint = new Paint();
		circlePaint.setStrokeWidth(2);

		textPaint = new Paint();
		textPaint.setColor(0xFF6C6C6C);
		textPaint.setStrokeWidth(1);
		textPaint.setLinearText(true);
		int fontSize = getResources().getDimensionPixelOffset(R.dimen.bar_graph_xaxis_labels_font_size);
		textPaint.setTextSize(fontSize);
		textPaint.setStrokeJoin(Paint.Join.ROUND);
		textPaint.setStrokeCap(Paint.Cap.ROUND);
		textPaint.setAntiAlias(true);

		bgLinePath = new Path();
		bgLinePaint = new Paint();
		bgLinePaint.setColor(0xFFABA9AA);
		bgLinePaint.setStrokeWidth(1);
		bgLinePaint.setStyle(Paint.Style.STROKE);

		bgPathPaint = new Paint();
		bgPathPaint.setColor(0x22123456);
		bgPathPaint.setStyle(Paint.Style.FILL);
		graphBgPath = new Path();

		touchPath = new Path();

		xaxisLabelPaint = new Paint();
		xaxisLabelPaint.setColor(0xFF6C6C6C);
		xaxisLabelPaint.setStrokeWidth(1);
		xaxisLabelPaint.setLinearText(true);
		fontSize = getResources().getDimensionPixelOffset(R.dimen.bar_graph_xaxis_labels_font_size);
		Log.d("Xaxis font size", fontSize +"");
		xaxisLabelPaint.setTextSize(fontSize);
		xaxisLabelPaint.setStrokeJoin(Paint.Join.ROUND);

		titleTextPaint = new Paint();
		titleTextPaint.setColor(Color.BLACK);
		titleTextPaint.setStrokeWidth(1);
		titleTextPaint.setLinearText(true);
		titleTextPaint.setStrokeJoin(Paint.Join.ROUND);
		titleTextPaint.setStrokeCap(Paint.Cap.ROUND);
		fontSize = getResources().getDimensionPixelOffset(R.dimen.bar_graph_title_font_size);
		Log.d("Title font size", fontSize +"");
		titleTextPaint.setTextSize(fontSize);
		titleTextPaint.setAntiAlias(true);

		barPath = new Path();
		barPaint = new Paint();
		// The emboss gives bars their raised look; the colour set here is replaced for each bar in
		// onDraw.
		EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, .8f, 8, 2);
		barPaint.setColor(0xFFCECECE);
		barPaint.setMaskFilter(emboss);

		graphBackGroundPath = new Path();
		oval = new RectF();
	}

	/**
	 * Takes the largest value, or 1 if none is above zero. The axis top is then rounded up to five
	 * equal steps of 1 to 5 or 10 times a power of ten.
	 */
	public void setYAxisElements(float[] yAxisElements) {
		this.yAxisElements = yAxisElements;
		maxY = 0;
		if (yAxisElements != null)
			for (int i = 0; i < yAxisElements.length; i++) {
				if (yAxisElements[i] > maxY) {
					maxY = yAxisElements[i];
				}
			}
		if(maxY == 0) maxY = 1;
		scale_min = 0;
		// Example: maxY 37 gives p 0 and a raw step of 7.4, above 5, so the step becomes 10 and
		// scale_max 50; maxY 23 gives 4.6, rounded up to 5, so scale_max is 25.
		int p = (int) Math.floor(Math.log10(maxY/5));
		increment = (float) (maxY / (Math.pow(10, p) * 5));

		if (increment <= 5)
			increment = (float) Math.ceil(increment);
		else
			increment = 10;

		increment *= Math.pow(10, p);
		scale_max = increment * 5;

		// The left margin must fit the top label plus 20%; BigDecimal writes the value in plain
		// digits rather than in exponent form.
		minLeftMargin = textPaint.measureText("" + new BigDecimal(scale_max));
		minLeftMargin = (float) (minLeftMargin * 1.2);

		Log.d("left margin", leftMargin + "\n" + textPaint.measureText("" + scale_max) + " " + new BigDecimal(scale_max));

	}

	public void setXAxisElements(String[] xAxisElements) {
		this.xAxisElements = xAxisElements;
		maxX = 0;
		if (xAxisElements != null)
			maxX = xAxisElements.length + 1;
	}

	public int[] getBarColors() {
		return barColors;
	}

	public void setBarColors(int[] barColors) {
		this.barColors = barColors;
	}

	public boolean isDrawBackgroundBars() {
		return drawBackgroundBars;
	}

	public void setDrawBackgroundBars(boolean drawBackgroundBars) {
		this.drawBackgroundBars = drawBackgroundBars;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The title is centred horizontally, with its baseline at half the top margin.
		if (graphTitle != null) {
			float titleTextWidth = titleTextPaint.measureText(graphTitle);
			canvas.drawText(graphTitle, 0, graphTitle.length(), (graphWidth / 2) - titleTextWidth / 2, topMargin / 2, titleTextPaint);
		}
		textPaint.setTextAlign(Paint.Align.CENTER);
		graphBackGroundPath.reset();
		// for graph background lines
		for (float scale = 0; scale <= scale_max; scale += increment) {
			// Bands alternate between two greys by step parity. A band is drawn only if its upper
			// edge stays within scale_max, so the final step adds none.
			if (isDrawBackgroundBars()) {

				if ((scale/increment) % 2 == 0) {
					bgPathPaint.setColor(0xFFF2F2F2);
				} else {
					bgPathPaint.setColor(0xFFFBFBFB);
				}
				if (scale + increment <=scale_max)
					canvas.drawRect(getOrigin().getX(), getOrigin().getY() - (graphBlockHeight * (scale + increment)), getMaxBoundaries().getX(),
							getOrigin().getY() - (graphBlockHeight * (scale)), bgPathPaint);
			} else {
				graphBackGroundPath.moveTo(getOrigin().getX(), getOrigin().getY() - (graphBlockHeight * (scale)));
				graphBackGroundPath.lineTo(getMaxBoundaries().getX(), getOrigin().getY() - (graphBlockHeight * (scale)));
			}

		}

		textPaint.setTextAlign(Paint.Align.RIGHT);
		// Labels are right-aligned 10 px left of the axis and shifted 5 px down to sit on their
		// line. Whole values drop the decimal part; others are shown rounded to two decimals.
		for (float i = 0; i <= scale_max; i += increment) {

			if (i <= scale_max) {
				if(i == (int)i)
					canvas.drawText("" + (int) i, getOrigin().getX() - 10, getOrigin().getY() - (graphBlockHeight * (i)) + 5, textPaint);
				else
					canvas.drawText("" + roundTwoDecimals(i), getOrigin().getX() - 10, getOrigin().getY() - (graphBlockHeight * (i)) + 5, textPaint);
			}

		}

		bgLinePaint.setStrokeWidth(1);
		canvas.drawPath(graphBackGroundPath, bgLinePaint);
		canvas.drawPath(graphBgPath, bgPathPaint);
		canvas.drawPath(graphPath, linePaint);

		
		textPaint.setTextAlign(Paint.Align.CENTER);
		for (int j = 0; j < yAxisElements.length; j++) {
			//Draw Bars Start...
			barPath.reset();
			Log.d("graph bar height", (graphBlockHeight * yAxisElements[j]) + "");
			// A bar taller than half its width is a rectangle ending half a width below the top,
			// plus a half-circle cap as wide as the bar. A shorter bar is a rectangle up to half
			// its height, plus a flattened half-ellipse reaching the top. Example: barWidth 30 and
			// a 10 px bar take the second branch: the rectangle starts 5 px up and the oval is 10
			// px tall.
			if (graphBlockHeight * yAxisElements[j] > barWidth / 2) {
				barPath.addRect(getOrigin().getX() + graphBlockWidth * (j + 1) - barWidth / 2, getOrigin().getY() - (graphBlockHeight * yAxisElements[j])
						+ barWidth / 2, getOrigin().getX() + graphBlockWidth * (j + 1) + barWidth / 2, getOrigin().getY(), Path.Direction.CW);
				oval.set(getOrigin().getX() + graphBlockWidth * (j + 1) - barWidth / 2, getOrigin().getY() - (graphBlockHeight * yAxisElements[j]) + 0, getOrigin().getX() + graphBlockWidth
						* (j + 1) + barWidth / 2, getOrigin().getY() - (graphBlockHeight * yAxisElements[j]) + barWidth);
				barPath.addArc(oval, 0, -180);
			} else {
				barPath.addRect(getOrigin().getX() + graphBlockWidth * (j + 1) - barWidth / 2, getOrigin().getY() - (graphBlockHeight * yAxisElements[j]) + (graphBlockHeight * yAxisElements[j]) / 2,
						getOrigin().getX() + graphBlockWidth * (j + 1) + barWidth / 2, getOrigin().getY(), Path.Direction.CW);
				oval.set(getOrigin().getX() + graphBlockWidth * (j + 1) - barWidth / 2, getOrigin().getY() - (graphBlockHeight * yAxisElements[j]) + 0, getOrigin().getX() + graphBlockWidth
						* (j + 1) + barWidth / 2, getOrigin().getY() - (graphBlockHeight * yAxisElements[j]) + (graphBlockHeight * yAxisElements[j]));
				Log.d("oval height", oval.height() + " " + (graphBlockHeight * yAxisElements[j] - barWidth / 2));
				barPath.addArc(oval, 0, -180);
			}

			//Draw Bars End...

			// value label above the bar and bar color
			if( yAxisElements[j] == (int)yAxisElements[j]){
				// Each value label is centred over its bar, half a text height above the top; bar
				// colours cycle through barColors by index.
				canvas.drawText(""+(int)yAxisElements[j], getOrigin().getX() + graphBlockWidth * (j + 1), getOrigin().getY()
						- (graphBlockHeight * yAxisElements[j]) - (textPaint.getTextSize() / 2), textPaint);
				barPaint.setColor(barColors[j % barColors.length]);
			}
			else{
				canvas.drawText(""+roundTwoDecimals(yAxisElements[j]), getOrigin().getX() + graphBlockWidth * (j + 1), getOrigin().getY()
						- (graphBlockHeight * yAxisElements[j]) - (textPaint.getTextSize() / 2), textPaint);
				barPaint.setColor(barColors[j % barColors.length]);
			}
			canvas.drawPath(barPath, barPaint);
			
		}

		// horizontal axis
		bgLinePaint.setStrokeWidth(5);
		bgLinePath.reset();
		// The horizontal axis starts half a stroke left of the origin so it closes the corner;
		// with scale_min 0, both axes pass through the origin.
		bgLinePath.moveTo(getOrigin().getX() - (bgLinePaint.getStrokeWidth() / 2), getOrigin().getY() - (graphBlockHeight * scale_min));
		bgLinePath.lineTo(getMaxBoundaries().getX(), getOrigin().getY() - (graphBlockHeight * scale_min));
		// vertical axis
		bgLinePath.moveTo(getOrigin().getX() + (graphBlockWidth * scale_min), getOrigin().getY());
		bgLinePath.lineTo(getOrigin().getX() + (graphBlockWidth * scale_min), topMargin);
		canvas.drawPath(bgLinePath, bgLinePaint);

		if (isDown && touchPoint != null) {

			textPaint.setTextAlign(Paint.Align.CENTER);
			if (touchYValueString != null)
				canvas.drawText(touchYValueString, touchPoint.getX(), getOrigin().getY() - (graphBlockHeight * touchYValue) - (textPaint.getTextSize()), textPaint);
			touchPath.reset();
			touchPath.moveTo(touchPoint.getX(), getOrigin().getY());
			touchPath.lineTo(touchPoint.getX(), getMaxBoundaries().getY());
		}
	}

	/**
	 * US symbols keep '.' as the separator, so Float.valueOf can parse the text under any default
	 * locale; for example, 3.14159 becomes 3.14.
	 */
	float roundTwoDecimals(float d) {
    	DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    	return Float.valueOf(twoDForm.format(d));
	}
	
	/**
	 * Applies the stored colour when it is nonzero, and white otherwise.
	 */
	private void drawbackGround() {
		if (getBackgroundResourceId() != 0) {
			setBackgroundResourceId(getBackgroundResourceId());

		} else {

			if (getBackgroundIntColor() != 0) {
				setBackgroundColor(getBackgroundIntColor());
			} else {
				setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * All four values must lie in [0, 100), or nothing changes and an exception is thrown; new
	 * values affect the layout only at the next onMeasure.
	 */
	public void setMarginPercent(float _leftMargin, float _topMargin, float _rightMargin, float _bottomMargin) throws Exception {

		if (_leftMargin >= 0 && _leftMargin < 100 && _topMargin >= 0 && _topMargin < 100 && _rightMargin >= 0 && _rightMargin < 100 && _bottomMargin >= 0 && _bottomMargin < 100) {
			this.leftMarginPercent = _leftMargin;
			this.rightMarginPercent = _rightMargin;
			this.topMarginPercent = _topMargin;
			this.bottomMarginPercent = _bottomMargin;
		} else {
			throw new Exception("Boundries exception");
		}
	}

	Point touchPoint;

	/**
	 * Bottom-left corner of the plot area in view pixels, as a new Point on each call.
	 */
	Point getOrigin() {

		return new Point(leftMargin, graphHeight - bottomMargin);
	}

	/**
	 * Top-right corner of the plot area.
	 */
	Point getMaxBoundaries() {
		return new Point(graphWidth - rightMargin, topMargin);

	}

	boolean isDown;

	/**
	 * Only a down press inside the plot area, which extends down through the bottom margin to
	 * cover the x labels, records a touch; an up event clears isDown. Every event triggers a
	 * redraw and is consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float touchX, touchY;

		touchX = event.getX();
		touchY = event.getY();
		Point origin = getOrigin();
		Point maxBoundaries = getMaxBoundaries();

		if (MotionEvent.ACTION_UP == event.getAction()) {
			isDown = false;
		}

		if (touchX > origin.getX() && touchX < maxBoundaries.getX() && touchY > maxBoundaries.getY() && touchY < origin.getY() + bottomMargin) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				isDown = true;
				setTouchPoint(touchX, touchY);

			}

		}
		invalidate();
		return true;

	}

	/**
	 * xIndex is the press position in slot widths; it is rounded and shifted to a bar index, and
	 * the press counts only within 0.2 slot of that bar's centre. Example: slot width 50 and a
	 * press 105 px right of the origin give 2.1, bar 1 and offset 1.1, which is accepted. A press
	 * at 130 px gives 2.6, bar 2 and offset 0.6, which is rejected and clears isDown.
	 */
	void setTouchPoint(float x, float y) {
		touchPoint = new Point(x, y);

		double xIndex = (x - getOrigin().getX()) / graphBlockWidth;
		int xPos = (int) (Math.round(xIndex));
		xPos -= 1;

		double xPosPer = xIndex - xPos;
		Log.d("touch position", xPosPer + "");

		if (xPosPer >= 0.8 && xPosPer <= 1.2) {
			// An index outside the label range keeps the previous value text.
			if (xPos >= 0 && xPos < xAxisElements.length) {
				touchYValueString = yAxisElements[xPos] + "";
				touchYValue = yAxisElements[xPos];
			}
		} else {
			isDown = false;
		}
	}
}
