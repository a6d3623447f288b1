/*
 * String ArrayAdapter for a spinner whose first list element acts as a title. The drop-down
 * collapses that element to a hidden zero-height row, while getView is inherited, so the closed
 * spinner can still show it. getCount is not overridden, so position 0 is the caller's own first
 * element and the list passed in must hold the title there. setError and the touch listener work
 * as in SubmissionSpinnerAdapter.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

import java.util.List;

public class TalentHireArrayListAdapterForSpinner extends
        ArrayAdapter<String> {

    public TalentHireArrayListAdapterForSpinner(Context context, int textViewResourceId,
                                                List<String> items) {
        super(context, textViewResourceId, items);

    }

    public void setError(View view, CharSequence errorMsg)
    {
        TextView edt = (TextView)view;
        View initialView = (View)view.getParent();
        // size the text view to the parent's inner width so the error icon is visible

        edt.setLayoutParams(new ViewGroup.LayoutParams(initialView.getMeasuredWidth() - initialView.getPaddingLeft() - initialView.getPaddingRight(), ViewGroup.LayoutParams.MATCH_PARENT));
        edt.setError(errorMsg);
        edt.setOnTouchListener(editTextTouchListener);//clear the error when user touches text
    }


    public View.OnTouchListener editTextTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView edt = (TextView)v;
            edt.setError(null);
            return false;
        }
    };

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View dropView;
        if (position == 0)
        {
            // hide the first (title) entry in the drop-down list
            TalentHireTextViewNormal hiddenView = new TalentHireTextViewNormal(getContext());
            dropView = hiddenView;
            hiddenView.setHeight(0);
            hiddenView.setVisibility(View.GONE);
        }
        else
            dropView = super.getDropDownView(position, null, parent);

        parent.setVerticalScrollBarEnabled(false);
        return dropView;
    }
}
