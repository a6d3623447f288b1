/*
 * Reads the rounds under the capitalised key "InterviewRound" into ReportItemBean entries. The
 * list starts empty when that key is absent.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The interview rounds to choose from.
 */
public class InterviewRounds implements Serializable {

    @SerializedName("InterviewRound")
    private List<ReportItemBean> interviewRounds = new ArrayList<>();

    public List<ReportItemBean> getInterviewRounds() {
        return interviewRounds;
    }

}
