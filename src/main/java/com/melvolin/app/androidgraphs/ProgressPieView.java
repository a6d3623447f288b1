package com.melvolin.app.androidgraphs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * One band of a pie chart: a pie filled clockwise from the top to a percentage, growing to it
 * when animated.
 */
public class ProgressPieView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float toAdd;

    public ProgressPieView(Context context) {
        super(context);
    }

    public void setCustomColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** How much the fill grows per animation step, in percent. */
    public void setToAdd(float toAdd) {
        this.toAdd = toAdd;
    }

    /** Fills the pie to the given percentage, growing from where it is. */
    public void animateProgressFill(float percent) {
        long steps = toAdd > 0 ? (long) Math.ceil(Math.abs(percent - progress) / toAdd) : 1;
        ValueAnimator animator = ValueAnimator.ofFloat(progress, percent);
        animator.setDuration(Math.max(1, steps) * 16);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        canvas.drawArc(oval, -90, progress * 3.6f, true, paint);
    }
}
