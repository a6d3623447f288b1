/*
 * Carries one interview task parsed by Gson: an id, an interview line, a Skype interview flag and
 * code, two int fields, and a nested InterviewData holding status, feedback, email and a response
 * value.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so the bean can travel between components. The field named "data" holds an
 * InterviewData, and that type is Serializable as well.
 */
public class InterviewTaskBean implements Serializable {
    @SerializedName("id")
    private String interviewId;
    /**
     * The Java name differs from the key. Gson matches only on the annotated key "inerview_line",
     * so that text must stay as written.
     */
    @SerializedName("inerview_line")
    private String interviewLine;
    @SerializedName("data")
    private InterviewData data;
    /**
     * The flag is kept as the String received, and no conversion to boolean happens here.
     */
    @SerializedName("is_skype_interview")
    private String isSkypeInterview;
    @SerializedName("skype_interview_code")
    private String skypeInterviewCode;
    private int status;
    private int editable;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsSkypeInterview() {
        return isSkypeInterview;
    }

    public void setIsSkypeInterview(String isSkypeInterview) {
        this.isSkypeInterview = isSkypeInterview;
    }

    public String getSkypeInterviewCode() {
        return skypeInterviewCode;
    }

    public void setSkypeInterviewCode(String skypeInterviewCode) {
        this.skypeInterviewCode = skypeInterviewCode;
    }

    public InterviewData getData() {
        return data;
    }

    public void setData(InterviewData data) {
        this.data = data;
    }

    public String getInterviewLine() {
        return interviewLine;
    }

    public void setInterviewLine(String interviewLine) {
        this.interviewLine = interviewLine;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(String interviewId) {
        this.interviewId = interviewId;
    }

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * InterviewTaskBean. Java serialization of an InterviewData therefore writes that enclosing
     * bean too.
     */
    public class InterviewData implements Serializable {
        @SerializedName("status")
        int status;

        @SerializedName("feedback_status")
        String feedbackStatus;

        @SerializedName("feedback_comment")
        String feedbackComment;

        @SerializedName("email")
        String email;

        /**
         * This field has no annotation, so Gson reads it from the key "response" and leaves 0 when
         * the key is absent.
         */
        int response;

        public int getResponse() {
            return response;
        }

        public void setResponse(int response) {
            this.response = response;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFeedbackStatus() {
            return feedbackStatus;
        }

        public void setFeedbackStatus(String feedbackStatus) {
            this.feedbackStatus = feedbackStatus;
        }

        public String getFeedbackComment() {
            return feedbackComment;
        }

        public void setFeedbackComment(String feedbackComment) {
            this.feedbackComment = feedbackComment;
        }
    }

}
