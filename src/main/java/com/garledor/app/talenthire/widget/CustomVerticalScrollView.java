/*
 * A FrameLayout that stacks its visible children one below another and scrolls its own content
 * with vertical finger drags. onInterceptTouchEvent decides when a drag with a clear vertical
 * direction should take the gesture from the children, and onTouchEvent then applies each move
 * with scrollBy. The running offset in scrolled stays between heightScreen and viewLoc.top +
 * topPos. onLayout places the children and records viewLoc once it reaches the third child.
 * onLayout skips its first call, so a downward drag needs a later layout pass to have set viewLoc
 * first.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class CustomVerticalScrollView extends FrameLayout {
    /**
     * Screen bounds of this view, taken in onLayout when the loop reaches index 2. It is set only
     * when there are at least three children.
     */
    Rect viewLoc;
    /**
     * Sum of the measured heights of the visible children placed so far. After a full pass it is
     * the height of the whole stack.
     */
    int topPos = 0;
    boolean firstTime = true;
    private boolean mDragging = false;
    private VelocityTracker mVelocityTracker;
    private OverScroller mScroller;
    private int mTouchSlop;
    private float mLastTouchY;
    private float mLastTouchX;
    /**
     * minimumY is the scrollY at layout time. maximumY adds the stack bottom (viewLoc.top + topPos
     * at index 2) minus heightScreen.
     */
    int minimumY = 0;
    int maximumY = 0;
    /**
     * Scroll offset plus heightScreen. It starts at heightScreen, meaning no scroll, and changes
     * by the same integer amount passed to each scrollBy call.
     */
    float scrolled;
    /**
     * True when the last applied drag had dy > 0, false when it had dy <= 0.
     */
    boolean upToDown = true;
    int heightScreen;

    public CustomVerticalScrollView(Context context) {
        super(context);
        init();
    }

    public CustomVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomVerticalScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs , defStyle);
        init();
    }

    public void init(){
        mScroller = new OverScroller(getContext());
        heightScreen = getResources().getDisplayMetrics().heightPixels;
        scrolled = heightScreen;
        // A single tracker is used for the life of the view. It is cleared and re-seeded on each
        // ACTION_DOWN.
        mVelocityTracker = VelocityTracker.obtain();
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getAction();
        final float x = e.getX();
        final float y = e.getY();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // mLastTouchX/Y are set on ACTION_DOWN, so before a drag starts these are
                // distances from the down point.
                final int yDiff = (int) Math.abs(y - mLastTouchY);
                final int xDiff = (int) Math.abs(x - mLastTouchX);
                // Take over the gesture once it is clearly a vertical drag.
                if (yDiff > mTouchSlop && xDiff < mTouchSlop) {
                    mDragging = true;
                    mVelocityTracker.addMovement(e);
                    // Returning true sends the rest of the gesture to onTouchEvent instead of the
                    // children.
                    return true;
                }
            break;

            case MotionEvent.ACTION_DOWN:

                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }

                mDragging = false;
                mVelocityTracker.clear();
                mVelocityTracker.addMovement(e);
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();

                break;
        }

        // The base class decides for every other event, so taps and horizontal moves are left to
        // the children.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        mVelocityTracker.addMovement(e);
        final int action = e.getAction();
        final float x = e.getX();
        final float y = e.getY();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // dy > 0 means the finger moved up. scrollBy with a positive dy raises scrollY and
                // moves the content up.
                float dy = (mLastTouchY - y);
                float dx = mLastTouchX - x;

                // This starts the drag when the gesture reaches onTouchEvent without passing the
                // intercept check above, such as when no child took ACTION_DOWN.
                if(!mDragging && (Math.abs(dy) > mTouchSlop) && (Math.abs(dx) < mTouchSlop)) {
                    mDragging = true;
                }

                if (mDragging) {
                    // Scroll offset is kept between heightScreen and the bottom of the laid out children.
                    if(dy>0){
                        // The while loop trims dy so scrolled never passes the limit. Example:
                        // limit 3200, scrolled 3150, dy 80 → dy drops to 50, and scrolled ends at
                        // 3200.
                        if(scrolled < viewLoc.top+topPos) {
                            while((int)scrolled+(int)dy > viewLoc.top+topPos){
                                dy--;
                            }
                            scrollBy(0, (int) dy);
                            scrolled += (int) dy;
                            upToDown = true;
                        }
                    }else{
                        // This is the mirror case, with heightScreen as the floor. Example:
                        // heightScreen 1920, scrolled 1950, dy -80 → dy rises to -30, and scrolled
                        // ends at 1920.
                        if (scrolled > heightScreen){
                            while((int) scrolled+ (int) dy < heightScreen){
                                dy++;
                            }
                            scrollBy(0, (int) dy);
                            scrolled += (int) dy;
                            upToDown = false;
                        }
                    }
                    // The last position is updated only while dragging, so the slop test above
                    // keeps measuring from the down point until a drag starts.
                    mLastTouchX = x;
                    mLastTouchY = y;
                }

                break;

            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN makes the following moves of this gesture come here even
                // when no child handled the touch.
                return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(firstTime){
            firstTime =false;
            return;
        }
        // Each pass restacks from y = 0, so topPos must restart here.
        topPos=0;
        int rowCount = 0;

        int count = getChildCount();
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();

        int measuredWidth = getMeasuredWidth() - getPaddingRight();
        int measuredHeight = getMeasuredHeight() - getPaddingBottom();

        int maxWidthTest = measuredWidth - paddingLeft;
        int mLeftWidth = paddingLeft;

        // Children are stacked vertically; the third child gets an unbounded height.
        for (int ii = 0; ii < count; ++ii) {
            View child = getChildAt(ii);

            if (child.getVisibility() != GONE) {
                if(ii!=2) {
                    // Children other than index 2 are capped at the content width and at three
                    // fifths of the screen height. On a 1920-pixel screen that cap is 1152.
                    child.measure(MeasureSpec.makeMeasureSpec(maxWidthTest, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec((heightScreen*3)/5, MeasureSpec.AT_MOST));
                } else {
                    child.measure(MeasureSpec.makeMeasureSpec(maxWidthTest, MeasureSpec.AT_MOST), 0);
                }

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // The left offset resets when a child would reach the right edge. Vertical
                // position comes only from topPos, so every child still lands below the previous
                // one.
                if (mLeftWidth + childWidth >= measuredWidth) {
                    mLeftWidth = paddingLeft;
                    rowCount = 0;
                }

                child.layout(mLeftWidth, topPos, mLeftWidth + childWidth, topPos + childHeight);

                rowCount = rowCount < childHeight ? childHeight : rowCount;
                mLeftWidth = mLeftWidth + childWidth;
                topPos+=childHeight;
            }
            // This runs for index 2 even when that child is GONE. maximumY uses topPos counted
            // only through the third child, while onTouchEvent later reads the final total.
            if(ii==2){
                viewLoc = locateView();
                minimumY = getScrollY();
                maximumY = (viewLoc.top+topPos)-heightScreen+minimumY;
            }
        }
    }

    /**
     * Builds this view's rectangle in screen coordinates from getLocationOnScreen plus its current
     * width and height. It returns null if that call throws NullPointerException.
     */
    public Rect locateView() {
        int[] loc_int = new int[2];
        try {
            getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + this.getWidth();
        location.bottom = location.top + this.getHeight();
        return location;
    }
}
