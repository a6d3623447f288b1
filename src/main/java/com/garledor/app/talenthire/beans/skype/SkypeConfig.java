/*
 * Holds three call, chat and lobby switches, set all at once by the only constructor or one at a
 * time by setters.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkypeConfig implements Serializable {

    @SerializedName("call")
    @Expose
    private Boolean call = false;

    @SerializedName("chat")
    @Expose
    private Boolean chat = false;

    @SerializedName("lobby")
    @Expose
    private Boolean lobby = false;

    public SkypeConfig(Boolean call, Boolean chat, Boolean lobby) {
        this.call = call;
        this.chat = chat;
        this.lobby = lobby;
    }

    public Boolean getCall() {
        return call;
    }

    public void setCall(Boolean call) {
        this.call = call;
    }

    public Boolean getChat() {
        return chat;
    }

    public void setChat(Boolean chat) {
        this.chat = chat;
    }

    public Boolean getLobby() {
        return lobby;
    }

    public void setLobby(Boolean lobby) {
        this.lobby = lobby;
    }
}
