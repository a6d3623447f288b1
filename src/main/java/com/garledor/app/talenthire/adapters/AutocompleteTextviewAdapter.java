/*
 * Feeds an AutoCompleteTextView with SimpleDataBean suggestions and shows one name per row in its
 * textView. When from is 2 the vendor name is used, otherwise the plain name. The filter keeps
 * items whose chosen name starts with the typed text, ignoring case, and searches a private copy
 * of the full list. It then rewrites the adapter's visible list with the matches.
 */
package com.garledor.app.talenthire.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteTextviewAdapter extends ArrayAdapter<SimpleDataBean> {
    private List<SimpleDataBean> tempItems, suggestions;
    private List<SimpleDataBean> items;
    private Context context;
    private int resourceId;
    private int from;

    public AutocompleteTextviewAdapter(Context context, int viewResourceId, ArrayList<SimpleDataBean> items,int from) {
        super(context, viewResourceId, items);
        this.items=items;
        this.context = context;
        resourceId=viewResourceId;
        this.from=from;
        // ArrayAdapter uses the passed list itself as its store, so clear() and add() in
        // publishResults rewrite items. This copy keeps the full set for every later search.
        tempItems = new ArrayList<>(items); // this makes the difference.
        suggestions = new ArrayList<>();
    }

    @Override
    public SimpleDataBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            if (view == null) {
                // The context must be an Activity for this cast. Any exception while binding is
                // caught and logged, and the view is returned as it stands.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(resourceId, parent, false);
            }
            SimpleDataBean fruit = getItem(position);
            TextView lblName = view.findViewById(R.id.textView);
            if (from == 2)
                lblName.setText(fruit.getVendorName());
            else
                lblName.setText(fruit.getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return fruitFilter;
    }

    private Filter fruitFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            SimpleDataBean item=(SimpleDataBean)resultValue;
            if (from == 2)
                return item.getVendorName();
            else
                return item.getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread. Typing "ja" keeps "Java" and "JAX" but not "Ninja", because
            // the match is a prefix test on lowercased strings. A null constraint returns empty
            // results, so the list is cleared.
            if (constraint != null) {
                suggestions = new ArrayList<>();
                for (SimpleDataBean fruit : tempItems) {
                    if (from == 2) {
                        if (fruit.getVendorName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            suggestions.add(fruit);
                        }
                    }else {
                        if (fruit.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            suggestions.add(fruit);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. It replaces the visible list with the matches, or empties it
            // when the count is zero.
            ArrayList<SimpleDataBean> filterList = (ArrayList<SimpleDataBean>) results.values;
            if (results != null && results.count > 0) {
                clear();
                for (SimpleDataBean people : filterList) {
                    add(people);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

}
