/*
 * Assembles a bar chart from child views: one axes view followed by one bar view per value.
 * setGraphMargins, the element setters and setTitle must be called before init. init turns
 * percentages into pixel margins, derives the bar width, the gap between bars and the axis scale,
 * then creates and animates the children. onLayout measures and places the children, and when the
 * shared animation ends the axes view is told to print the bar values.
 */
package com.melvolin.app.androidgraphs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

public class GraphViewGroup extends ViewGroup implements Animation.AnimationListener{

    String[] xAxisElements;
    float[] yAxisElements;
    /**
     * screenWidth is the device width passed in, used for the margins and bar width; widthScreen
     * is the chart's drawing width, used for the graph width.
     */
    float screenWidth,widthScreen;
    float heightScreen;
    float scale;
    float graphMarginLeft;
    float graphMarginTop;
    float graphMarginBottom;
    float graphMarginRight;
    RelativeLayout relativeLayout;
    float barWidth;
    /**
     * leftMarginCheck keeps the single gap while barLeftMargin grows by one slot per bar in init.
     */
    float barLeftMargin,leftMarginCheck;
    Context context;
    float axesTopY,axesBottomY;
    String title;
    View toInflateView;
    /**
     * Running maximum used by getScale; it starts at 0 and is never reset.
     */
    float largest = 0;
    boolean drawBarTxt=true;
    boolean drawXAxisLabels=false;
    int colors[]=Utils.colors;
    int bars[]={
            R.drawable.blue,
            R.drawable.green,
            R.drawable.yellow,
            R.drawable.skyblue,
            R.drawable.pink,
            R.drawable.darkblue,
            R.drawable.greenish,
            R.drawable.orange,
            R.drawable.lightblue,
            R.drawable.red,
            R.drawable.lightgreen
    };
    Animation animation;
    Custom3DBarGraph barGraph;
    CustomGraphAxes axes;

    public GraphViewGroup(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void init(){
        // By name: this package's fixed anim id can't be given to a resource by the build (README).
        animation= AnimationUtils.loadAnimation(context, context.getResources().getIdentifier("slide_up", "anim", context.getPackageName()));
        animation.setAnimationListener(this);
        graphYValues();
        // Bars are a tenth of the device width, narrowed when needed so that all of them fit.
        barWidth=Math.min(screenWidth/10, getGraphWidth()/(yAxisElements.length+1));
        // Spreads n bars with n+1 equal gaps across the graph width; e.g. width 1000 and four bars
        // of 100 give (1000 - 400) / 5 = 120.
        barLeftMargin=(getGraphWidth()-(yAxisElements.length*barWidth))/(yAxisElements.length+1);
        leftMarginCheck=barLeftMargin;
        // The scale must be known before the axes and bars are built, since both receive it.
        getScale();
        axes=  new CustomGraphAxes(context, axesTopY, axesBottomY, leftMarginCheck, scale,graphMarginLeft,graphMarginTop,graphMarginRight,title, drawXAxisLabels, barWidth);
        axes.setxAxisElements(xAxisElements);
        axes.setyAxisElements(yAxisElements);
        axes.init(context,(int)widthScreen,(int)heightScreen);
        int k=0;
        for (int i=0;i<yAxisElements.length;i++){
            if(i==0){
                // The axes are added first so they are child 0, which onLayout handles on its own;
                // with no values nothing is added, not even the axes.
                addView(axes);
            }
            // k picks the drawable, cycling through the 11 entries of bars via k % 11, and it also
            // wraps to 0 when it reaches colors.length - 1.
            if(k==colors.length-1){
                k=0;
            }
            barGraph=new Custom3DBarGraph(context, yAxisElements[i], bars[k%11], scale, graphMarginLeft, axesBottomY, graphMarginTop, barLeftMargin, barWidth);
            addView(barGraph);
            // Every bar shares the one Animation, whose end callback turns on the value labels.
            barGraph.startAnimation(animation);
            // Moves the next bar one bar width plus one gap to the right.
            barLeftMargin+=barWidth+leftMarginCheck;
            k++;
        }
    }
    /**
     * set the values to X axes, here we set month names
     * @param XElements
     */
    public void setXElements(String[] XElements){
        this.xAxisElements= XElements;
    }

    /**
     * set the values to Y axes
     * @param yElements
     */
    public void setYElements(float[] yElements){
        yAxisElements=yElements;
    }

    /**
     * set the title of the graph
     * @param yTitle
     */
    public void setTitle(String yTitle){
        title=yTitle;
    }

    /**
     * calculate the graphs top & bottom co-ordinates and store values for furthe processing
     */
    public void graphYValues(){
        axesTopY=graphMarginTop;
        // axesBottomY is the baseline used by the axes and bars; e.g. height 1000 with a 5% bottom
        // margin gives 50, so the baseline is at 950.
        axesBottomY=heightScreen-graphMarginBottom;
    }

    public float getGraphWidth(){
        return widthScreen-graphMarginLeft-graphMarginRight;
    }
    public float getGraphHeight(){
        return heightScreen-graphMarginTop-graphMarginBottom;

    }
    /**
     * This method gets the scale value for the graph
     */
    public void getScale() {
        for(int j=0;j<yAxisElements.length;j++){
            if(yAxisElements[j]>largest){
                largest=yAxisElements[j];
            }
        }
        // Picks a per-level step so five levels cover the maximum: multiples of 5 and values up to
        // 1 divide exactly (15 gives 3), values up to 5 use 1, and others round up, e.g. 12 gives
        // (int)2.4 + 1 = 3, so the top label is 15. With no positive value largest stays 0 and the
        // scale is 0.
        if(largest<=1 || ((largest%5)==0)){
            scale=largest/5;
        }else{
            if(largest<=5){
                scale=1;
            }else{
                scale=(int)(largest/5)+1;
            }

        }
    }
    /**
     * Set the graph margin top and bottom, width and height of the screen
     * @param widthScreen width in pixcels
     * @param heightScreen
     * @param marginLeft percentage of left margin
     * @param marginTop
     * @param marginRight
     * @param marginBottom
     */
    public void setGraphMargins(int widthScreen,int w,int heightScreen,float marginLeft,float marginTop,float marginRight,float marginBottom) throws Exception {
        // Each margin must lie in [0, 100), otherwise nothing is stored and an Exception is
        // thrown. Left and right are a share of the device width, top and bottom of the given
        // height; e.g. 10 percent of 1080 is 108 pixels.
        if(marginLeft>=0.0f && marginLeft<100.0f && marginTop>=0.0f && marginTop<100.0f && marginRight>=0.0f && marginRight<100.0f && marginBottom>=0.0f && marginBottom<100.0f) {
            this.screenWidth = widthScreen;
            this.widthScreen=w;
            this.heightScreen = heightScreen;
            graphMarginLeft = (marginLeft*widthScreen)/100.0f;
            graphMarginTop = (marginTop*heightScreen)/100;
            graphMarginRight = (marginRight*widthScreen)/100;
            graphMarginBottom = (marginBottom*heightScreen)/100.0f;
        }else{
            throw new Exception("Boundries exception");
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();

        int maxRight = getMeasuredWidth() - getPaddingRight();
        int maxBottom = getMeasuredHeight() - getPaddingBottom();
        int maxWidth = maxRight  - curLeft;
        int maxHeight = maxBottom  - curTop;

        int lineHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children are measured no larger than the padded area, then placed left to right,
                // going back to the left padding when the next one would reach the right edge.
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                if (curLeft + childWidth >= maxRight) {
                    //newLine
                    curLeft = getPaddingLeft();
                    lineHeight = 0;
                }

                // Child 0, the axes, keeps its measured height, while every bar is stretched down
                // to the baseline axesBottomY; all children start at y 0.
                if(i==0){
                    child.layout(curLeft, 0, curLeft + childWidth, childHeight);
                }else{
                    child.layout(curLeft, 0, curLeft + childWidth, (int)axesBottomY);
                }
                if (lineHeight < childHeight) {
                    lineHeight = childHeight;
                }

                curLeft += childWidth;
            }
        }

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After the bars finish sliding in, the axes view is redrawn with each bar's value shown.
        if(drawBarTxt){
            axes.drawTxt=true;
            axes.invalidate();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
