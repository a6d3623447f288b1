/*
 * Shows RingCentral message records in a RecyclerView, with an optional spinner row at the end. A
 * null entry in records marks the loading row: getItemViewType maps null to the loading type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills the message
 * fields or shows the spinner. Callers append pages with addNewItems and wrap a fetch in
 * addLastItem and removeLastItem. The null must be removed before the next page is added, or it
 * stays in the middle of the list.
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
import com.ringcentral.definitions.MessageInfoResource;

import java.util.ArrayList;
import java.util.List;


public class RcMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOADING = 0;

    /**
     * Null entries here are loading placeholders, not messages.
     */
    private final ArrayList<MessageInfoResource> records = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_messages_item, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return records.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            MessageInfoResource item = records.get(position);

            // Expects at least one recipient in item.to; only the first recipient's number is
            // shown.
            myViewHolder.phoneNumber.setText(item.to[0].phoneNumber);
            myViewHolder.subject.setText(item.subject);
            myViewHolder.status.setText(item.readStatus);
            myViewHolder.time.setText(item.creationTime);
        } else {
            ((LoadingViewHolder) holder).progressWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    public void addNewItems(List<MessageInfoResource> data) {
        this.records.addAll(data);
        this.notifyDataSetChanged();
    }

    public void removeData() {
        this.records.clear();
        this.notifyDataSetChanged();
    }

    public void addLastItem() {
        // Null is the loading marker that getItemViewType reads. The notified index is the new
        // last slot: for example, size 5 becomes 6 and index 5 is notified.
        this.records.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeLastItem() {
        // After the removal getItemCount() is one smaller, so it equals the removed index: size 6,
        // remove index 5, notify 5. Throws when records is empty.
        this.records.remove(getItemCount() - 1);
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


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.phone_number)
        TalentHireTextViewMedium phoneNumber;
        @BindView(R.id.subject)
        TalentHireTextViewMedium subject;
        @BindView(R.id.status)
        TalentHireTextViewMedium status;
        @BindView(android.support.v4.R.id.time)
        TalentHireTextViewMedium time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
