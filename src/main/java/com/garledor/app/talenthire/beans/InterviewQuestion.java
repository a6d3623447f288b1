/*
 * Holds the text of one template question, read from "question_content". Nothing else about the
 * question is kept.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A question of a JobMa interview template.
 */
public class InterviewQuestion implements Serializable {

    @SerializedName("question_content")
    private String questionContent;

    public String getQuestionContent() {
        return questionContent;
    }

}
