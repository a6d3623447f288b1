/*
 * Binds a MessageNew row on the chat library's incoming-text holder. The base class binds the
 * message first, and then the sender's name is written into the name view that the constructor
 * found in the row layout.
 */
package com.garledor.app.talenthire.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.MessageNew;
import com.garledor.app.talenthirecorp.R;
import com.stfalcon.chatkit.messages.MessageHolders;

public class CustomIncomingTextMessageViewHolderNew extends MessageHolders.IncomingTextMessageViewHolder<MessageNew> {
    private final ImageView userAvatar;
    private final TextView name;

    public CustomIncomingTextMessageViewHolderNew(View itemView) {
        super(itemView);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void onBind(MessageNew message) {
        super.onBind(message);
        // message.getUser() must be non-null here, or this line throws NullPointerException.
        name.setText(message.getUser().getName());
    }
}
