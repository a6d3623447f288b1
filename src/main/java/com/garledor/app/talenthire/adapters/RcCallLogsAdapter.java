/*
 * Shows RingCentral call log records in a RecyclerView, with a loading row at the end while more
 * pages are fetched. A null entry in records marks the loading row: getItemViewType maps it to the
 * loading layout, addLastItem appends it and removeLastItem drops whatever is last. removeLastItem
 * must run before addNewItems, because a new page appended after the null would leave the spinner
 * mid-list, and a later removeLastItem would drop a real record instead. Durations are shown in
 * the largest whole unit by timeConversion.
 */
package com.garledor.app.talenthire.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.garledor.app.talenthirecorp.R;
import com.ringcentral.definitions.CallLogRecord;

import java.util.ArrayList;
import java.util.List;

public class RcCallLogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View Types
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_ITEM = 1;


    /**
     * May hold null, which stands for the loading row rather than a call record.
     */
    private final ArrayList<CallLogRecord> records = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rc_call_log_item, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    // get view type
    @Override
    public int getItemViewType(int position) {
        // For example, records [r1, r2, null] give types item, item, loading for positions 0, 1
        // and 2.
        return records.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            CallLogRecord record = records.get(position);
            holder1.phoneNumber.setText(record.to.phoneNumber);
            // Duration is taken as whole seconds and shown as a single truncated unit.
            holder1.duration.setText(timeConversion(record.duration.longValue()));
            holder1.time.setText(record.startTime);
        } else {
            LoadingViewHolder loadingVH = (LoadingViewHolder) holder;
            loadingVH.progressWheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Examples: 45 gives "45s", 125 gives "2m" (125/60 truncated), and 7300 gives "2hr" (7300/60 =
     * 121, 121/60 = 2).
     */
    private static String timeConversion(long totalSeconds) {
        if (totalSeconds < 60L) {
            return totalSeconds + "s";
        } else if (totalSeconds >= 60L && totalSeconds < 3600L) {
            return totalSeconds / 60 + "m";
        } else {
            return (totalSeconds / 60) / 60 + "hr";
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Appends the page and redraws the whole list.
     */
    public void addNewItems(List<CallLogRecord> list) {
        records.addAll(list);
        notifyDataSetChanged();
    }

    public void removeData() {
        records.clear();
        notifyDataSetChanged();
    }

    /**
     * The null appended here is the loading placeholder, and it is announced at its new last
     * index.
     */
    public void addLastItem() {
        records.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeLastItem() {
        // Size is read again after the removal, so it equals the removed
        // position.
        records.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_wheel)
        ProgressWheel progressWheel;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner (non-static) holder for one call record row, with its views injected by
     * ButterKnife.bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.phone_number)
        TalentHireTextViewMedium phoneNumber;

        @BindView(R.id.duration)
        TalentHireTextViewMedium duration;

        @BindView(android.support.v4.R.id.time)
        TalentHireTextViewMedium time;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
