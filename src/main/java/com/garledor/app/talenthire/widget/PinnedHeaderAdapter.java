package com.garledor.app.talenthire.widget;

import android.widget.Filterable;

/**
 * An adapter for a PinnedHeaderListView that can filter its rows by the search text.
 */
public interface PinnedHeaderAdapter extends IPinnedHeader, Filterable {
}
