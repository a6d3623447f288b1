/*
 * Adapts a list of SimpleDataBean values for a spinner by putting a "Select" entry with id -1 at
 * position 0, ahead of the supplied items. getCount adds one and getItem shifts every other
 * position down by one, so adapter position n maps to list index n-1. getView and getDropDownView
 * both build a fresh text view through getCustomView. In the drop-down the placeholder row is
 * collapsed and hidden, and isEnabled keeps it from being picked. setError puts an error on the
 * spinner's selected view and installs a touch listener that clears it on the next touch.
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

import java.util.ArrayList;
import java.util.List;

public class ClientSpinnerAdapter extends ArrayAdapter<SimpleDataBean> {

    private List<SimpleDataBean> dataObjectsList;

    public ClientSpinnerAdapter(Context ctx, int textViewResourceId, ArrayList<SimpleDataBean> objects) {
        super(ctx, textViewResourceId, objects);
        dataObjectsList = objects;
    }

    /**
     * view must be a TextView that has a parent, since the cast and getParent are unchecked. It is
     * sized to the parent's measured width minus left and right padding before the error is set.
     */
    public void setError(View view, CharSequence msg) {
        TextView errorText = (TextView) view;
        View parent = (View) view.getParent();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(parent.getMeasuredWidth()
                - parent.getPaddingLeft()
                - parent.getPaddingRight(), ViewGroup.LayoutParams.MATCH_PARENT);
        errorText.setLayoutParams(params);
        errorText.setError(msg);
        errorText.setOnTouchListener(editTextTouchListener);
    }


    /**
     * Returning false lets the touch continue to the view's normal handling after the error is
     * cleared.
     */
    public View.OnTouchListener editTextTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View view, MotionEvent event) {
            TextView et = (TextView) view;
            et.setError(null);
            return false;
        }
    };

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent, false);
    }

    @Override
    public int getCount() {
        // One extra row for the placeholder, e.g. three beans give a count of 4.
        return super.getCount() + 1;
    }

    @Override
    public SimpleDataBean getItem(int position) {
        if (position == 0) {
            // A new placeholder object is built on every call, so code that needs to recognise it
            // should compare id -1 rather than object identity.
            SimpleDataBean defaultData = new SimpleDataBean();
            defaultData.setName("Select");
            defaultData.setId(-1);
            return defaultData;
        } else {
            return super.getItem(position - 1);
        }
    }

    public View getCustomView(int position, ViewGroup parent, boolean isDropView) {
        TalentHireTextViewNormal view;
        // Position 0 is collapsed to zero height and GONE only in the drop-down list; the closed
        // spinner still shows "Select".
        if ((position == 0) && isDropView) {
            view = new TalentHireTextViewNormal(getContext());
            view.setHeight(0);
            view.setVisibility(View.GONE);
            view.setText(getItem(0).getName());
        } else {
            view = new TalentHireTextViewNormal(getContext());
            view.setSingleLine(false);
            if (!isDropView)
                view.setLayoutParams(new ViewGroup.LayoutParams(parent.getMeasuredWidth()
                        - parent.getPaddingLeft()
                        - parent.getPaddingRight(), ViewGroup.LayoutParams.MATCH_PARENT));
            else
                view.setPadding(5, 5, 5, 5);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText(getItem(position).getName());
        }
        // This is applied to the parent each time a row is built.
        parent.setVerticalScrollBarEnabled(false);
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 is the placeholder, so it cannot be chosen.
        if (position == 0) {
            return false;
        } else {
            return true;
        }
    }
}
