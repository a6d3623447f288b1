/*
 * Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which the registry does not serve: the
 * members this app calls. The last child is the surface; a horizontal drag moves it aside and
 * reveals the view added for that edge, which opens fully past half its width.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown,
        PullOut
    }

    /**
     * Only left and right edges exist in this stub, unlike the library, which also has Top and
     * Bottom.
     */
    public enum DragEdge {
        Left,
        Right
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final Map<DragEdge, View> dragViews = new HashMap<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean clickToClose;
    private boolean open;
    private DragEdge openEdge;
    private float downX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
        child.setVisibility(INVISIBLE);
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public boolean isOpen() {
        return open;
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void open(DragEdge edge) {
        View drag = dragViews.get(edge);
        if (drag == null) {
            return;
        }
        if (!open) {
            for (SwipeListener l : listeners) l.onStartOpen(this);
        }
        // The surface jumps to its end offset at once, unlike the library, which animates the
        // open.
        moveSurface(edge, edge == DragEdge.Left ? drag.getWidth() : -drag.getWidth());
        open = true;
        openEdge = edge;
        for (SwipeListener l : listeners) l.onOpen(this);
    }

    public void close() {
        if (open) {
            for (SwipeListener l : listeners) l.onStartClose(this);
        }
        // Closing is likewise instant here, with no animation.
        moveSurface(openEdge, 0);
        open = false;
        for (View drag : dragViews.values()) drag.setVisibility(INVISIBLE);
        for (SwipeListener l : listeners) l.onClose(this);
    }

    private void moveSurface(DragEdge edge, float offset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(offset);
        View drag = edge == null ? null : dragViews.get(edge);
        if (drag != null) {
            drag.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
            if (showMode == ShowMode.PullOut) {
                drag.setTranslationX(edge == DragEdge.Left ? offset - drag.getWidth() : getWidth() + offset - drag.getLeft());
            }
        }
        for (SwipeListener l : listeners) l.onUpdate(this, (int) offset, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                return open && clickToClose;
            case MotionEvent.ACTION_MOVE:
                dragging = Math.abs(ev.getX() - downX) > touchSlop;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        DragEdge edge = dx > 0 ? DragEdge.Left : DragEdge.Right;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!open && dragViews.containsKey(edge)) {
                    View drag = dragViews.get(edge);
                    float limit = drag.getWidth();
                    moveSurface(edge, Math.max(-limit, Math.min(limit, dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocities are always reported as zero here, unlike the library, which passes
                // the measured release speed.
                for (SwipeListener l : listeners) l.onHandRelease(this, 0, 0);
                if (open) {
                    if (clickToClose || Math.abs(dx) > touchSlop) close();
                } else if (dragViews.containsKey(edge) && Math.abs(dx) > dragViews.get(edge).getWidth() / 2f) {
                    open(edge);
                } else {
                    close();
                }
                return true;
            default:
                return false;
        }
    }
}
