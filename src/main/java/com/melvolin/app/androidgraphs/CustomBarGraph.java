/*
 * Draws one bar of a bar chart as a filled, embossed path: a rectangle from the baseline up to the
 * value's height, capped with a half-circle as wide as the bar. The constructor turns the Y value
 * into a pixel top edge and stores the placement values. init builds the paint, path and oval and
 * renders once into a small offscreen bitmap, and onDraw builds the shape from those stored
 * coordinates.
 */
package com.melvolin.app.androidgraphs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws a single bar with a rounded top. The bar height is derived from
 * the Y value and the scale (value per level, with 5 levels on the Y axis).
 */
public class CustomBarGraph extends View {
    public Canvas mCanvas;
    public Bitmap mBitmap;
    Paint paint;
    RectF oval;
    Path barPath;
    String graphValue;
    float originX,originY;
    float scale;
    float barWidth;
    float barMarginLeft;
    float graphMarginTop;
    float heightUpTo;
    int barColor;
    public CustomBarGraph(Context context, Float YValue, int color, float scale, float originX, float originY,float marginTop,float barMarginLeft,float barWidth) {
        super(context);
        this.barWidth=barWidth;
        this.barMarginLeft=barMarginLeft;
        this.graphMarginTop=marginTop;
        this.originX=originX;
        this.originY=originY;
        this.scale=scale;
        graphValue=""+YValue;
        // Pixels per unit is graph height over the five-level range; e.g. origin 600, top margin
        // 100 and scale 3 give 500/15 ≈ 33.3 px per unit, so Y 15 puts the top at 100. A zero
        // scale would divide by zero, so the bar is pinned to the baseline instead.
        if(scale!=0){
            this.heightUpTo=originY-(getGraphHeight()/(scale*5))*YValue;
        }else{
            this.heightUpTo=originY;
        }
        barColor=color;
        init(context);

    }

    public void init(Context context) {

        paint = new Paint();
        /** Constructs an EmbossMaskFilter with the specified light direction,
         *  ambient light factor, specularexponent and blur radius.
         * parameters -
         * 1. direction The direction of the light source in 3d space
         * 2. ambient light factor. 0 means no ambient light, 1 means only ambient lightning.
         * 3. specularexponent The specular reflection exponent, should be greater than 0
         * 4. blurRadius  The radius defining the extent to which the mask is blurred.
         *                blurRadius MUST be greater than 0.
         */
        EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{ 1, 1, 1 }, 0.8f, 8, 2);
        paint.setMaskFilter(emboss);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        barPath=new Path();
        oval=new RectF();
        mBitmap = Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        // draw runs onDraw at once, so paint, barPath and oval must already exist here.
        draw(mCanvas);
    }

    public float getGraphHeight(){
        return originY-graphMarginTop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle starts half a bar width below the top so the oval's upper half, swept 180
        // degrees counterclockwise from its right edge, covers the rest and reaches exactly
        // heightUpTo.
        if(heightUpTo!=originY){
            barPath.addRect(originX+barMarginLeft, heightUpTo+barWidth/2, originX+barMarginLeft+barWidth, originY, Path.Direction.CW);
            oval.set(originX+barMarginLeft, heightUpTo, originX+barMarginLeft+barWidth, heightUpTo+barWidth);
            barPath.addArc(oval, 0f, -180f);
        }else{
            barPath.addRect(originX+barMarginLeft, heightUpTo-3, originX+barMarginLeft+barWidth, originY, Path.Direction.CW);
        }
        canvas.drawPath(barPath, paint);
    }

}
