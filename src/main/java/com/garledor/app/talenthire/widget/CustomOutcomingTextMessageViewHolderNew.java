/*
 * Binds an outgoing MessageNew row on the chat library's outcoming-text holder. The base class
 * binds the message, and the sender's name is then set on the name view that the constructor
 * looked up by id.
 */
package com.garledor.app.talenthire.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.MessageNew;
import com.garledor.app.talenthirecorp.R;
import com.stfalcon.chatkit.messages.MessageHolders;

public class CustomOutcomingTextMessageViewHolderNew extends MessageHolders.OutcomingTextMessageViewHolder<MessageNew> {
    private final ImageView userAvatar;
    private final TextView name;

    public CustomOutcomingTextMessageViewHolderNew(View itemView) {
        super(itemView);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void onBind(MessageNew message) {
        super.onBind(message);
        // This throws NullPointerException if message.getUser() returns null.
        name.setText(message.getUser().getName());
    }
}
