/*
 * Intercepts horizontal drags on rows and scrolls the touched row's content left by up to
 * rightViewWidth, uncovering the panel at its right. onInterceptTouchEvent records the down point
 * and the row under it, and decides when a drag becomes a swipe. onTouchEvent then moves the row
 * and, on release, snaps it open or shut. openRow holds at most one open row, which is closed when
 * a touch lands on a different row. Swiping stays off until setRightViewWidth gets a positive
 * width.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A load-more list whose rows slide left under a horizontal swipe to show the action panel at
 * their right (the adapters give it the right view width). A row past half the panel opens
 * fully; one swipe or tap elsewhere closes the open row. Rows described "noSwipe" don't slide.
 */
public class SwipeListView2 extends LoadMoreListView2 {

    private int rightViewWidth;
    /**
     * Set in both constructors that call super; the one-argument constructor passes through the
     * two-argument one.
     */
    private final int touchSlop;
    private float downX, downY;
    /**
     * The row under the last ACTION_DOWN, or null when the touch started outside any row.
     */
    private View touchedRow;
    private View openRow;
    private boolean swiping;

    public SwipeListView2(Context context) {
        this(context, null);
    }

    public SwipeListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRightViewWidth(int width) {
        rightViewWidth = width;
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    /** Slides the given row back, hiding its panel. */
    public void hiddenRight(View row) {
        if (row != null) {
            row.scrollTo(0, 0);
        }
        if (row == openRow) {
            openRow = null;
        }
    }

    public void hiddenCurrentView() {
        hiddenRight(openRow);
    }

    /**
     * pointToPosition gives an adapter position, so the first visible position is subtracted to
     * get the child index.
     */
    private View rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                touchedRow = rowAt(downX, downY);
                // Leaves the touched row open, so that it can be dragged shut.
                if (openRow != null && openRow != touchedRow) {
                    hiddenCurrentView();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts only once the finger has moved farther than the touch slop, and
                // farther sideways than up or down. Rows whose content description is "noSwipe"
                // are skipped; a row without a description compares as "null".
                if (!swiping && touchedRow != null && rightViewWidth > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && !"noSwipe".equals(String.valueOf(touchedRow.getContentDescription()))) {
                    swiping = true;
                    // Returning true takes the gesture away from the rows, so the rest of its
                    // events arrive in onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        // An open row starts from the full panel width, a closed row from 0.
        int start = touchedRow == openRow ? rightViewWidth : 0;
        // A leftward drag opens the row and a rightward drag closes it, clamped to the range
        // 0..rightViewWidth. With a 200 px panel, a closed row dragged 150 px left gives 150, and
        // an open row dragged 120 px right gives 80.
        int offset = (int) Math.max(0, Math.min(rightViewWidth, start - (ev.getX() - downX)));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchedRow.scrollTo(offset, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // Past half the panel the row snaps open: 150 opens a 200 px panel, while 80
                // closes it.
                if (offset > rightViewWidth / 2) {
                    touchedRow.scrollTo(rightViewWidth, 0);
                    openRow = touchedRow;
                } else {
                    hiddenRight(touchedRow);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
