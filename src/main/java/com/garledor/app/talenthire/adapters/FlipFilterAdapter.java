/*
 * Shows a list of filter names from a string array. When the container value is 4, the first two
 * names are hidden and every position is shifted by two. getView returns a freshly inflated row
 * from getItem on each call and does not reuse convertView.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garledor.app.talenthirecorp.R;

public class FlipFilterAdapter extends BaseAdapter {

	Context context;
    LayoutInflater inflater;
    String[] filterArray;
	int currentContainer = 0;

	public FlipFilterAdapter(Context context, int currentContainer, String[] filterArray) {
		super();
		this.context = context;
		this.currentContainer = currentContainer;
		this.filterArray = filterArray;
	}

	// Container 4 leaves out the first two filters
	public int getCount() {
		int cnt = 0;
		if (currentContainer != 4)
			cnt = filterArray.length;
		else
			cnt = filterArray.length - 2;
		return cnt;
	}

	public Object getItem(int position) {

		View view = getInflater().inflate(R.layout.pd_list_item, null);
		TextView txtName = (TextView) view.findViewById(R.id.txtName);
		// The +2 offset matches getCount. With five filters and container 4, the count is 3, and
		// positions 0 to 2 show filterArray[2] to filterArray[4].
		if (currentContainer != 4)
			txtName.setText(filterArray[position]);
		else
			txtName.setText(filterArray[position+2]);
		return view;
	}

	public long getItemId(int position) {
		// Every item id is 0, whatever the position.
		return 0;
	}
	
	public LayoutInflater getInflater() {
		// The inflater field is fetched again on each call rather than cached.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return (View)getItem(position);
	}

}
