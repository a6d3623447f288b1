/*
 * Keeps a full copy of the items. On each filter pass it rebuilds the shown list from that copy,
 * keeping the items that the subclass's keepObject accepts. performFiltering runs on the Filter's
 * worker thread and builds the result. publishResults then replaces the visible items and tells
 * the list to redraw.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An ArrayAdapter for the token fields whose filter keeps the objects the subclass says match
 * the typed text.
 */
public abstract class FilteredArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * This list is not changed after the constructor, so each filter starts from every item rather
     * than from the last filter's result.
     */
    private final List<T> originalObjects;
    private Filter filter;

    public FilteredArrayAdapter(Context context, int resource, T[] objects) {
        // Wrapping the items in an ArrayList lets the adapter's clear() and addAll() work, which a
        // fixed-size Arrays.asList list would reject. It also keeps those calls off
        // originalObjects.
        super(context, resource, new ArrayList<>(Arrays.asList(objects)));
        originalObjects = new ArrayList<>(Arrays.asList(objects));
    }

    protected abstract boolean keepObject(T obj, String mask);

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<T> kept = new ArrayList<>();
                    // keepObject always receives lower-cased text, and a null constraint becomes
                    // an empty mask.
                    String mask = constraint == null ? "" : constraint.toString().toLowerCase();
                    for (T object : originalObjects) {
                        if (keepObject(object, mask)) {
                            kept.add(object);
                        }
                    }
                    results.values = kept;
                    results.count = kept.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    clear();
                    if (results.values != null) {
                        addAll((List<T>) results.values);
                    }
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
