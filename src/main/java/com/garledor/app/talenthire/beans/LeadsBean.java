/*
 * Wraps one page of the lead list as Gson reads it: a status code, the leads as Result objects,
 * and the integer "has_next_page" flag, kept as sent.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the lead list, with its status and paging flag.
 */
public class LeadsBean implements Serializable {

    @SerializedName("status")
    private Integer status;

    /**
     * Starts as an empty list, so a reply without "results" yields no leads instead of null.
     */
    @SerializedName("results")
    private List<Result> results = new ArrayList<>();

    @SerializedName("has_next_page")
    private Integer hasNextPage;

    public Integer getStatus() {
        return status;
    }

    public List<Result> getResults() {
        return results;
    }

    public Integer getHasNextPage() {
        return hasNextPage;
    }

}
