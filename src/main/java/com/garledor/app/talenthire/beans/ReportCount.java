/*
 * Four report totals kept as primitive ints, so any key absent from the JSON reads as 0 rather
 * than null.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class ReportCount {

    private int requisitions;
    /**
     * Only this field needs a rename, from the lowercase key jobposting; requisitions, submission
     * and closures are read by field name.
     */
    @SerializedName("jobposting")
    private int jobPosting;
    private int submission;
    private int closures;

    public int getRequisitions() {
        return requisitions;
    }

    public void setRequisitions(int requisitions) {
        this.requisitions = requisitions;
    }

    public int getJobPosting() {
        return jobPosting;
    }

    public void setJobPosting(int jobPosting) {
        this.jobPosting = jobPosting;
    }

    public int getSubmission() {
        return submission;
    }

    public void setSubmission(int submission) {
        this.submission = submission;
    }

    public int getClosures() {
        return closures;
    }

    public void setClosures(int closures) {
        this.closures = closures;
    }
}
