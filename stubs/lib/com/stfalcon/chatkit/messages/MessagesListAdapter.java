/*
 * Stand-in for ChatKit (com.stfalcon.chatkit): the messages of a MessagesList, newest first;
 * messages of the sender id use the outgoing holder, the others the incoming one. See
 * commons/ImageLoader.java.
 */
package com.stfalcon.chatkit.messages;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<MESSAGE>> {

    private static final int INCOMING = 1;
    private static final int OUTCOMING = 2;

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private OnLoadMoreListener loadMoreListener;
    private int loadedCount = -1;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * The scroll flag is ignored in this stub, while ChatKit scrolls the list to the new message
     * when the flag is true.
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
    }

    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        List<MESSAGE> page = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(page);
        }
        int start = items.size();
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    void loadMore() {
        if (loadMoreListener != null && loadedCount != items.size()) {
            loadedCount = items.size();
            loadMoreListener.onLoadMore(items.size() / 20 + 1, items.size());
        }
    }

    /**
     * This stub gives only an incoming and an outgoing view type, while ChatKit also gives date
     * headers and image messages view types of their own.
     */
    @Override
    public int getItemViewType(int position) {
        IMessage message = items.get(position);
        return message.getUser() != null && senderId.equals(message.getUser().getId()) ? OUTCOMING : INCOMING;
    }

    @Override
    @SuppressWarnings("unchecked")
    public MessageHolders.BaseMessageViewHolder<MESSAGE> onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean out = viewType == OUTCOMING;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(out ? holders.outcomingLayout : holders.incomingLayout, parent, false);
        try {
            MessageHolders.BaseMessageViewHolder<MESSAGE> holder = (out ? holders.outcomingHolder : holders.incomingHolder)
                    .getConstructor(View.class).newInstance(view);
            holder.imageLoader = imageLoader;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make the message holder", e);
        }
    }

    @Override
    public void onBindViewHolder(MessageHolders.BaseMessageViewHolder<MESSAGE> holder, int position) {
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }
}
