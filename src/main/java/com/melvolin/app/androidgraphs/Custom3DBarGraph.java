/*
 * Draws one embossed bar at coordinates the caller supplies. A nonzero height uses a nine-patch
 * drawable resource; otherwise a 3 px strip is drawn at the baseline. The constructor converts the
 * value to a top y, then init renders the view once into its public 50x100 bitmap.
 */
package com.melvolin.app.androidgraphs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

public class Custom3DBarGraph extends View{
	float originX, originY, graphMarginTop, barMarginLeft, barWidth, scale;
    public Bitmap mBitmap;
    public Canvas  mCanvas;
    Path barPath;
    Paint paint;
    RectF oval;
    String graphValue;
    float heightUpTo;
    int bar;
    
	public Custom3DBarGraph(Context context, Float cellValue, int bar, float scale, float originX, float originY, float graphMarginTop, float barMarginLeft, float barWidth) {
		super(context);
		this.barWidth = barWidth;
		this.barMarginLeft = barMarginLeft;
		this.graphMarginTop = graphMarginTop;
		this.originX = originX;
		this.originY = originY;
		this.scale = scale;
		graphValue = cellValue + "";
		// The plot height spans five scale steps, so the top is originY minus the value times
		// height/(5*scale). Example: originY 400, graphMarginTop 100, scale 10 and value 20 give 6
		// px per unit and a top at 280; scale 0 gives no height.
		if(scale != 0)
		this.heightUpTo = originY - (getGraphHeight()/(5 * scale))*cellValue;
		else
			heightUpTo = originY;
		this.bar = bar;
	
		// Every field must be set before this call, because init draws at once.
		init(context);
	}

	public void init(Context context) {
		paint = new Paint();
		EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, .8f, 8, 2);
		paint.setMaskFilter(emboss);
		paint.setStyle(Paint.Style.FILL);
		barPath = new Path();
		oval = new RectF();
		mBitmap = Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888); 
        mCanvas  = new Canvas(mBitmap);
        draw(mCanvas);
	}
	
	public float getGraphHeight(){
		return originY-graphMarginTop;
	}

	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		if(heightUpTo != originY){
			NinePatchDrawable top_bar = (NinePatchDrawable) getResources().getDrawable(bar);
			top_bar.setBounds(new Rect((int)(originX + barMarginLeft), (int)(heightUpTo + (barWidth/2)), (int)(originX + barMarginLeft+ barWidth), (int) originY));
			top_bar.draw(canvas);
		}
		else{
			barPath.addRect(originX + barMarginLeft, heightUpTo - 3, originX + barMarginLeft + barWidth, originY, Path.Direction.CW);
		}
		canvas.drawPath(barPath, paint);
		
	}
}
