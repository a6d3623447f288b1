/*
 * Each onDraw draws a 270° arc starting at angle, advances angle by 10°, and asks for the next
 * frame 16 ms later while the view is visible. One full turn takes 36 frames.
 */
package com.garledor.app.talenthire.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while a list loads more.
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(0xFF1565C0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // The inset of one stroke width keeps the stroke, centred on the arc, inside the view's
        // edges.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270f, false, paint);
        angle = (angle + 10f) % 360f;
        // A view that is not VISIBLE schedules no next frame, so the spinning stops.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(16);
        }
    }
}
