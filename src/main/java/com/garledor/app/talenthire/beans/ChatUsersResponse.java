package com.garledor.app.talenthire.beans;

import java.util.List;

/**
 * The conversations of one SMS category, as the dashboard lists them.
 */
public class ChatUsersResponse {

    private List<ChatUser> chatUserList;

    public ChatUsersResponse(List<ChatUser> chatUserList) {
        this.chatUserList = chatUserList;
    }

    public List<ChatUser> getChatUserList() {
        return chatUserList;
    }
}
