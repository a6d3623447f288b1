/*
 * Binds an outgoing Message row on the chat library's outcoming-text holder. After the base bind,
 * the sender's avatar value goes to the holder's image loader for the avatar view, and the
 * sender's name is set on the name view.
 */
package com.garledor.app.talenthire.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.Message;
import com.garledor.app.talenthirecorp.R;
import com.stfalcon.chatkit.messages.MessageHolders;

public class CustomOutcomingTextMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<Message> {
    private final ImageView userAvatar;
    private final TextView name;

    public CustomOutcomingTextMessageViewHolder(View itemView) {
        super(itemView);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        // getImageLoader() returns the loader that the holder uses. message.getUser() must be
        // non-null for this line and the next.
        getImageLoader().loadImage(userAvatar, message.getUser().getAvatar());
        name.setText(message.getUser().getName());
    }
}
