/*
 * Wraps a list of vendor beans for a spinner and inserts a "Select" entry at position 0, which
 * moves every real vendor down by one position. getCount, getItem and isEnabled each apply that
 * offset. Both the closed spinner view and the drop-down rows come from getCustomView, which
 * builds a new label on every call. setError shows an error on a label and attaches a touch
 * listener that clears the error again.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

import java.util.List;

public class VendorSpinnerAdapter extends ArrayAdapter<SimpleDataBean> {

	public VendorSpinnerAdapter(Context context, int layoutResourceId,
                                List<SimpleDataBean> vendorList) {

		super(context, layoutResourceId, vendorList);
	}

	/**
	 * Clears the error on the touched label and returns false, so the touch still reaches the
	 * view's normal handling.
	 */
	public View.OnTouchListener editTextTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			((TextView) v).setError(null);
			return false;
		}
	};

	/**
	 * The view must be a TextView inside a View parent. Its width is set to the parent's measured
	 * width minus the parent's left and right padding before the error is shown.
	 */
	public void setError(View view, CharSequence error) {
		View layout = (View) view.getParent();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(layout.getMeasuredWidth()
				- layout.getPaddingLeft() - layout.getPaddingRight(),

				ViewGroup.LayoutParams.MATCH_PARENT);
		((TextView) view).setLayoutParams(layoutParams);
		((TextView) view).setError(error);

		((TextView) view).setOnTouchListener(editTextTouchListener);
	}
	@Override
	public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
		return getCustomView(position, prnt, true);
	}

	@Override
	public View getView(int pos, View cnvtView, ViewGroup prnt) {
		return getCustomView(pos, prnt, false);
	}

	/**
	 * Adds one row for the placeholder, so three vendors give a count of 4.
	 */
	@Override
	public int getCount() {
		return super.getCount() + 1;
	}

	/**
	 * Position 0 builds a new placeholder bean with id -1 on every call. Any other position maps
	 * one place back, so position 2 returns super.getItem(1), the second vendor.
	 */
	@Override
	public SimpleDataBean getItem(int position) {
		if (position== 0) {
			SimpleDataBean vendor = new SimpleDataBean();
			vendor.setVendorName("Select");
			vendor.setId(-1);
			return vendor;
		} else {
			return super.getItem(position - 1);
		}
	}

	/**
	 * The placeholder is the only row that cannot be selected.
	 */
	@Override
	public boolean isEnabled(int position) {
		return position != 0;
	}

	/**
	 * Ignores any recycled view and creates a new label each time. The closed view takes the
	 * parent's inner width, and drop-down rows get 5 pixels of padding instead.
	 */
	public View getCustomView(int position, ViewGroup parent, boolean isDropDown) {
		// The "Select" placeholder is hidden in the drop-down list
		TextView label;
		if (position == 0 && isDropDown) {
			label = new TalentHireTextViewNormal(getContext());
			label.setHeight(0);
			label.setVisibility(View.GONE);
			label.setText(getItem(0).getName());
		} else {
			label = new TalentHireTextViewNormal(getContext());
			label.setSingleLine(false);
			if(!isDropDown) {
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(parent.getMeasuredWidth()
						- parent.getPaddingLeft() - parent.getPaddingRight(),
						ViewGroup.LayoutParams.MATCH_PARENT);
				label.setLayoutParams(layoutParams);
			}else{
				label.setPadding(5, 5, 5, 5);
			}
			label.setGravity(Gravity.CENTER_VERTICAL);
			label.setText(getItem(position).getVendorName());
		}
		parent.setVerticalScrollBarEnabled(false);
		return label;
	}
}
