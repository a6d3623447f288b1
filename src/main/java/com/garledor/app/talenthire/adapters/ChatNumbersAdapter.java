/*
 * Supplies list rows, one per entry of the given list, each showing that entry's number in the
 * numbers_spinner_row layout; the list is kept as passed in.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.TwilioNumber;
import com.garledor.app.talenthirecorp.R;

import java.util.List;

public class ChatNumbersAdapter extends BaseAdapter{

    private final List<TwilioNumber> twilioNumbers;
    private final Context context;

    public ChatNumbersAdapter(Context context, List<TwilioNumber> twilioNumbers ) {

        this.context = context;
        this.twilioNumbers = twilioNumbers;
    }

    @Override
    public int getCount() {
        return twilioNumbers.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        LayoutInflater inflter = (LayoutInflater.from(context));
        // Inflates only when there is no row to reuse; the text is set every time so a reused row
        // shows the number at position i.
        if (view == null) {
            view = inflter.inflate(R.layout.numbers_spinner_row, viewGroup, false);
        }

        TextView myNumber = view.findViewById(R.id.my_number);
        myNumber.setText(twilioNumbers.get(i).getNumber());

        return view;
    }
}
