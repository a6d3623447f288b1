package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A person who can interview (the "interviewers" of the interviewer list). Its text in
 * dropdowns and token fields is the name.
 */
public class InterViewer implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("email_id")
    private String emailId;

    private String interviewerMail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getInterviewerMail() {
        return interviewerMail;
    }

    public void setInterviewerMail(String interviewerMail) {
        this.interviewerMail = interviewerMail;
    }

    @Override
    public String toString() {
        return name != null ? name : interviewerMail;
    }

}
