/*
 * Supplies SimpleDataBeanLeads suggestions to an AutoCompleteTextView. Each row's textView shows
 * the item's value, and the same value is inserted when a suggestion is picked. The filter
 * searches a private copy of the full list for values that begin with the typed text, ignoring
 * case, and swaps the matches into the adapter's own list.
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

import com.garledor.app.talenthire.beans.SimpleDataBeanLeads;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteTextviewAdapterLead extends ArrayAdapter<SimpleDataBeanLeads> {
    private List<SimpleDataBeanLeads> tempItems, suggestions;
    private List<SimpleDataBeanLeads> items;
    private Context context;
    private int resourceId;
    private int from;

    public AutocompleteTextviewAdapterLead(Context context, int viewResourceId, ArrayList<SimpleDataBeanLeads> items,int from) {
        super(context, viewResourceId, items);
        this.items=items;
        this.context = context;
        resourceId=viewResourceId;
        this.from=from;
        // The adapter's store is the same object as items, and publishResults empties and refills
        // it. Filtering therefore reads this untouched copy so earlier searches do not narrow
        // later ones.
        tempItems = new ArrayList<>(items); // this makes the difference.
        suggestions = new ArrayList<>();
    }

    @Override
    public SimpleDataBeanLeads getItem(int i) {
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
                // Inflation needs the context to be an Activity. Exceptions raised while binding
                // are caught and logged.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(resourceId, parent, false);
            }
            SimpleDataBeanLeads fruit = getItem(position);
            TextView lblName = view.findViewById(R.id.textView);
            lblName.setText(fruit.getValue());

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
            SimpleDataBeanLeads item=(SimpleDataBeanLeads)resultValue;
                return item.getValue();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Executed on a background thread, and a null constraint gives a zero-count result
            // that clears the list. Items with a null value are skipped so toLowerCase cannot
            // fail. For example, "re" matches "Referral" and "resume" but not "Pre-screen".
            if (constraint != null) {
                suggestions = new ArrayList<>();
                for (SimpleDataBeanLeads fruit : tempItems) {
                    if(fruit.getValue()!=null) {
                        if (fruit.getValue().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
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
            // Runs on the UI thread: it clears the adapter, then adds each match, or leaves the
            // adapter empty when the count is zero.
            ArrayList<SimpleDataBeanLeads> filterList = (ArrayList<SimpleDataBeanLeads>) results.values;
            if (results != null && results.count > 0) {
                clear();
                for (SimpleDataBeanLeads people : filterList) {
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
