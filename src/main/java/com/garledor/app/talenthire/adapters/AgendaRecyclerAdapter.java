/*
 * Fills a RecyclerView with agenda item rows inflated from agenda_adapter_item. The row count is
 * fixed and binding sets nothing, so each row shows the layout exactly as inflated.
 */
package com.garledor.app.talenthire.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledor.app.talenthirecorp.EventsCalendarActivity;
import com.garledor.app.talenthirecorp.R;

public class AgendaRecyclerAdapter extends RecyclerView.Adapter<AgendaRecyclerAdapter.MyViewHolder>{

    /**
     * Stored at construction; the shown methods do not read it.
     */
    private final EventsCalendarActivity eventsCalendarActivity;

    public AgendaRecyclerAdapter(EventsCalendarActivity eventsCalendarActivity) {
        this.eventsCalendarActivity = eventsCalendarActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.agenda_adapter_item,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always has five rows.
        return 5;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
