/*
 * Stand-in for ChatKit (com.stfalcon.chatkit): which holder class and row layout show incoming and
 * outgoing text messages. A row layout holds the TextViews messageText and messageTime. See
 * commons/ImageLoader.java.
 */
package com.stfalcon.chatkit.messages;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

/**
 * Maps text messages to holder classes and row layouts; both holders default to the outgoing class
 * and layout 0, and incoming rows show no avatar, whereas ChatKit has its own default holders and
 * layouts and shows the sender's avatar.
 */
public class MessageHolders {

    Class<? extends BaseMessageViewHolder> incomingHolder = OutcomingTextMessageViewHolder.class;
    int incomingLayout;
    Class<? extends BaseMessageViewHolder> outcomingHolder = OutcomingTextMessageViewHolder.class;
    int outcomingLayout;

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout) {
        incomingHolder = holder;
        incomingLayout = layout;
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout) {
        outcomingHolder = holder;
        outcomingLayout = layout;
        return this;
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public ImageLoader getImageLoader() {
            return imageLoader;
        }

        public abstract void onBind(MESSAGE message);
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        private final TextView text;
        private final TextView time;

        public OutcomingTextMessageViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.messageText);
            time = (TextView) itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (text != null) {
                text.setText(message.getText());
            }
            if (time != null && message.getCreatedAt() != null) {
                time.setText(DateFormat.format("h:mm a", message.getCreatedAt()));
            }
        }
    }

    /** Incoming text rows show their text and time as outgoing ones do. */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends OutcomingTextMessageViewHolder<MESSAGE> {

        public IncomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
