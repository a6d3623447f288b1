/*
 * Wraps a list of MessageData. The constructor and the setter store the given list reference
 * itself, so later changes to that list are visible through getChatUserList.
 */
package com.garledor.app.talenthire.beans;

import java.util.List;

public class ChatUsersResponseNew {
    private List<MessageData> chatUserList;

    public ChatUsersResponseNew(List<MessageData> chatUserList) {
        this.chatUserList = chatUserList;
    }

    public List<MessageData> getChatUserList() {
        return chatUserList;
    }

    public void setChatUserList(List<MessageData> chatUserList) {
        this.chatUserList = chatUserList;
    }
}
