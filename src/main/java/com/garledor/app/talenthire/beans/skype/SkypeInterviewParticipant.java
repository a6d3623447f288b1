/*
 * Holds one participant's role, name and email, each mapped to its JSON key. Every field has a
 * setter, so a participant can be filled in code and written by Gson as well as read.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A participant of a Skype interview: a candidate or an interviewer.
 */
public class SkypeInterviewParticipant implements Serializable {

    /**
     * role is a free string, and nothing here limits it to candidate or interviewer.
     */
    @SerializedName("role")
    private String role;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
