package com.melvolin.app.androidgraphs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

public class PieChartBaseCircle extends View {
    Paint paint;
    private RectF mInnerRectF;
    private int mViewSize;
    int widthScreen, heightScreen;
    private static int DEFAULT_VIEW_SIZE;

    public PieChartBaseCircle(Context context) {
        super(context);
        drawBaseCircle(context);
    }

    /**
     * The base circle is drawn once into a throwaway 100 by 100 bitmap; onDraw does the visible
     * drawing.
     */
    public void drawBaseCircle(Context context) {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        widthScreen = displaymetrics.widthPixels;
        heightScreen = displaymetrics.heightPixels;
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas basePie = new Canvas(image);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#B2C2B9"));
        mInnerRectF = new RectF();
        draw(basePie);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This reduces to half the screen height, used when the parent leaves a side unspecified.
        DEFAULT_VIEW_SIZE = (heightScreen / 2 + heightScreen / 4 - (heightScreen / 2 - (heightScreen / 4)));
        // Try to make the width and height fit the parent or to be default when
        // one is unspecified
        int width = resolveSize(DEFAULT_VIEW_SIZE, widthMeasureSpec);
        int height = resolveSize(DEFAULT_VIEW_SIZE, heightMeasureSpec);

        // Get the minimum of the width and height so we can draw a decent
        // circle
        mViewSize = Math.min(width, height);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canv) {
        super.onDraw(canv);

        // Set up a rectangle to draw the arc in
        mInnerRectF.set(0, 0, mViewSize, mViewSize);

        float centerX = mInnerRectF.centerX();
        float centerY = mInnerRectF.centerY();

        // A full 360 degree wedge paints the grey disc the slices sit on.
        canv.drawArc(mInnerRectF, 0, 360, true, paint);
    }

}
