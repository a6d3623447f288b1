package com.garledor.app.talenthire.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.Message;
import com.garledor.app.talenthirecorp.R;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * Binds a Message row using the incoming-text base holder. It fills the avatar and name views
 * looked up by id from the row layout.
 */
public class CustomIncomingTextMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<Message> {
    private final ImageView userAvatar;
    private final TextView name;

    /**
     * The row layout must contain messageUserAvatar and name. Otherwise the fields are null and
     * onBind fails.
     */
    public CustomIncomingTextMessageViewHolder(View itemView) {
        super(itemView);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        // Image loading goes through the loader the chat adapter supplies. getUser() must be
        // non-null for every bound message.
        getImageLoader().loadImage(userAvatar, message.getUser().getAvatar());
        name.setText(message.getUser().getName());
    }
}
