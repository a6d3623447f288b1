/*
 * Holds two counts that Gson reads from the keys with_submissions and without_submissions, and
 * prints them through toString.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobsBean {

    @SerializedName("with_submissions")
    @Expose
    private Integer withSubmissions;
    @SerializedName("without_submissions")
    @Expose
    private Integer withoutSubmissions;

    public Integer getWithSubmissions() {
        return withSubmissions;
    }

    public void setWithSubmissions(Integer withSubmissions) {
        this.withSubmissions = withSubmissions;
    }

    public Integer getWithoutSubmissions() {
        return withoutSubmissions;
    }

    public void setWithoutSubmissions(Integer withoutSubmissions) {
        this.withoutSubmissions = withoutSubmissions;
    }

    @Override
    public String toString() {
        // For counts 3 and 5, this returns JobsBean{withSubmissions=3, withoutSubmissions=5}; a
        // missing count prints as null.
        return "JobsBean{" +
                "withSubmissions=" + withSubmissions +
                ", withoutSubmissions=" + withoutSubmissions +
                '}';
    }
}
