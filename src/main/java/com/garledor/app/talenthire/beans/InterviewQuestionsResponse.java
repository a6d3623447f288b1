/*
 * Wraps a list of InterviewQuestion entries. The list starts empty, so a reply without
 * "interview_questions" gives an empty list, not null.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The questions of a JobMa interview template.
 */
public class InterviewQuestionsResponse implements Serializable {

    @SerializedName("interview_questions")
    private List<InterviewQuestion> interviewQuestions = new ArrayList<>();

    public List<InterviewQuestion> getInterviewQuestions() {
        return interviewQuestions;
    }

}
