/*
 * Adds load-more paging to the refresh list: a footer containing a progress bar, plus the view
 * itself as its own scroll listener. When a touch-driven scroll brings the last row into view, the
 * spinner is shown and the listener's loadMoreData is called. The caller then calls
 * loadMoreComplete to hide the spinner again.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garledor.app.talenthirecorp.R;

public class LoadMoreListView2 extends RefreshListView2 implements AbsListView.OnScrollListener{

    boolean loadMore = false;
    /**
     * Set by a touch scroll and cleared when a load fires, so a load happens only after a user
     * touch-scroll, not on layout or programmatic scrolling.
     */
    boolean userScrolled = false;
    RelativeLayout footerView;
    ProgressBar loadMoreProgressBar;
    LayoutInflater inflater;
    public LoadMoreListener loadMoreListener;

    public LoadMoreListView2(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }

    public void init(Context context){
        // The list holds one scroll listener, so setting another one later stops load-more
        // detection.
        this.setOnScrollListener(this);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = (RelativeLayout) inflater.inflate(R.layout.load_more_footer, null, false);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progressBar);
        // The footer counts in totalItemCount, so the end is reached once the footer row becomes
        // visible.
        addFooterView(footerView);
    }
    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
            userScrolled = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first 12, visible 8, total 20 gives 12 + 8 = 20, so a load fires. Requiring
        // firstVisibleItem != 0 stops a load when the whole list fits on screen.
        if (visibleItemCount + firstVisibleItem == totalItemCount && userScrolled &&firstVisibleItem!=0) {
            int top = getTop();
            int bottom = getBottom();
            userScrolled = false;
            loadMore = true;
            Log.d("Hello+", "Hey I guess you have to add more items to list");
            if(loadMoreProgressBar!=null) loadMoreProgressBar.setVisibility(VISIBLE);
            if (loadMoreListener!=null) loadMoreListener.loadMoreData();

        }
    }

    /**
     * Only hides the spinner; the next load still needs another touch-scroll to the end.
     */
    public void loadMoreComplete() {
        if(loadMoreProgressBar!=null){
            loadMoreProgressBar.setVisibility(GONE);
        }

    }

    public interface LoadMoreListener {
        public void loadMoreData();
    }
}
