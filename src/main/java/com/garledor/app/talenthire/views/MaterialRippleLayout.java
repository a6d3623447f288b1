/*
 * onInterceptTouchEvent sees touches before the child does and records each press without
 * consuming it. dispatchDraw then draws the circle over the child, redrawing about every 16 ms.
 * Each frame the radius grows by a tenth of the larger side until it passes 1.5 times that side,
 * when it is set to 0.
 */
package com.garledor.app.talenthire.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout that shows a ripple spreading from where it is touched, over its child, when the
 * ripple is enabled.
 */
public class MaterialRippleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean enableRipple = true;
    private float x, y, radius;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent black, so the child stays visible under the ripple.
        paint.setColor(0x33000000);
        setWillNotDraw(false);
    }

    public void setEnableRipple(boolean enableRipple) {
        this.enableRipple = enableRipple;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (enableRipple && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
            radius = 1f;
            invalidate();
        }
        // The child still receives the touch.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A radius of 0 means no ripple, which also stops the redraw loop.
        if (enableRipple && radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
            // For a 300x200 layout the step is 30: the radius goes 1, 31, … 421, then becomes 451
            // > 450 and is reset, so about 15 frames are drawn.
            radius += Math.max(getWidth(), getHeight()) / 10f;
            if (radius > Math.max(getWidth(), getHeight()) * 1.5f) {
                radius = 0;
            }
            postInvalidateDelayed(16);
        }
    }
}
