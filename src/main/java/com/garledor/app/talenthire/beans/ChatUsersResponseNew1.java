/*
 * Wraps a list of MessageData. The constructor and the setter keep the caller's list reference
 * rather than a copy, so changes to that list show through getChatUserList.
 */
package com.garledor.app.talenthire.beans;

import java.util.List;

public class ChatUsersResponseNew1 {
    private List<MessageData> chatUserList;

    public ChatUsersResponseNew1(List<MessageData> chatUserList) {
        this.chatUserList = chatUserList;
    }

    public List<MessageData> getChatUserList() {
        return chatUserList;
    }

    public void setChatUserList(List<MessageData> chatUserList) {
        this.chatUserList = chatUserList;
    }
}
