package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a conversation: its messages, oldest first, and the number of the next (older)
 * page, empty when there is none.
 */
public class ConversationResponse implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("messages")
    private List<Message> messages = new ArrayList<>();
    @SerializedName("next_page")
    private String nextPage;

    public int getStatus() {
        return status;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public String getNextPage() {
        return nextPage;
    }
}
