/*
 * Draws a section header over the top of the list and a centred letter preview, neither of them
 * added as a child view. onMeasure sizes them, onLayout places them, and dispatchDraw paints them
 * after the rows. The header follows the first visible position through configureHeaderView, which
 * asks the IPinnedHeader adapter whether to hide it, show it at the top, or shift it up as the
 * next section arrives. The index-bar callbacks set the preview text, jump the list with
 * setSelection and show or hide the preview. The header appears only once a header view, an
 * IPinnedHeader adapter and setType(true) are all in place.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a section header pinned at its top (drawn by its IPinnedHeader adapter, and pushed
 * up by the next section), steered by an IndexBarView: picking a letter there jumps to its
 * section and shows the letter in the preview view.
 */
public class PinnedHeaderListView extends ListView implements IIndexBarFilter {

    /**
     * Measured, laid out and drawn by this list itself rather than added as a child, as
     * previewView is too.
     */
    private View headerView;
    /**
     * Set only by configureHeaderView; dispatchDraw paints the header just while it is true.
     */
    private boolean headerVisible;
    private int headerViewWidth, headerViewHeight;
    private View previewView;
    /**
     * True from itemDown or filterList until the next itemUp.
     */
    private boolean previewVisible;
    private boolean type;
    private boolean indexBarVisible = true;
    private IPinnedHeader pinnedAdapter;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // Turns off the faded top edge while a header is set, so the rows under the pinned
            // header are not faded.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public void setPreviewView(View view) {
        previewView = view;
    }

    /** Whether the list is the grouped kind, with section rows among the items. */
    public void setType(boolean type) {
        this.type = type;
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves this null, which keeps the header hidden.
        pinnedAdapter = adapter instanceof IPinnedHeader ? (IPinnedHeader) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs, so the header may be as wide as the list.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerViewWidth = headerView.getMeasuredWidth();
            headerViewHeight = headerView.getMeasuredHeight();
        }
        if (previewView != null) {
            measureChild(previewView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerViewWidth, headerViewHeight);
            // Re-places the header after every layout pass, because the rows under it may have
            // moved.
            configureHeaderView(getFirstVisiblePosition());
        }
        if (previewView != null) {
            int left = (getWidth() - previewView.getMeasuredWidth()) / 2;
            // Centres the preview: for example, a 100 px wide preview in a 500 px wide list gets
            // left = 200.
            int top = (getHeight() - previewView.getMeasuredHeight()) / 2;
            previewView.layout(left, top, left + previewView.getMeasuredWidth(), top + previewView.getMeasuredHeight());
        }
    }

    /** Shows, hides or pushes the pinned header for the first visible item. */
    public void configureHeaderView(int position) {
        if (headerView == null || pinnedAdapter == null || !type) {
            headerVisible = false;
            return;
        }
        switch (pinnedAdapter.getPinnedHeaderState(position)) {
            case IPinnedHeader.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case IPinnedHeader.PINNED_HEADER_VISIBLE:
                pinnedAdapter.configurePinnedHeader(headerView, position);
                // Lays the header out again only when it has been moved away from the top, which
                // saves a layout on most calls.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerViewWidth, headerViewHeight);
                }
                headerVisible = true;
                break;
            case IPinnedHeader.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                // With no rows laid out, the header is treated as having full room, which gives y
                // = 0.
                int bottom = firstView == null ? headerViewHeight : firstView.getBottom();
                // Shifts the header up so that its bottom meets the first row's bottom. With a 40
                // px header and a first row ending at 25 px, y = -15 and the header spans -15 to
                // 25. Once the row's bottom reaches 40 or more, y stays 0.
                int y = bottom < headerViewHeight ? bottom - headerViewHeight : 0;
                pinnedAdapter.configurePinnedHeader(headerView, position);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerViewWidth, headerViewHeight + y);
                }
                headerVisible = true;
                break;
            // Any other state leaves headerVisible as it was.
            default:
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows, so it covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
        // Stays hidden whenever the index bar is hidden, even while a letter is held.
        if (previewVisible && previewView != null && indexBarVisible) {
            drawChild(canvas, previewView, getDrawingTime());
        }
    }

    @Override
    public void filterList(float sideIndexY, int position, String sectionText) {
        // Only a TextView preview shows the letter; any other view is shown unchanged.
        if (previewView instanceof TextView) {
            ((TextView) previewView).setText(sectionText);
        }
        previewVisible = true;
        // Jumps the list to the section's position.
        setSelection(position);
        invalidate();
    }

    @Override
    public void itemUp(int x, int y) {
        previewVisible = false;
        invalidate();
    }

    @Override
    public void itemDown(int x, int y) {
        previewVisible = true;
        invalidate();
    }
}
