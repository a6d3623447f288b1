/*
 * Holds the applicants of one page. The paging flag is inherited from TalentHireBean, and
 * getHasNextPage only renames getHas_next_page.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the applicant list.
 */
public class ApplicantNewListBean extends TalentHireBean {

    @SerializedName("results")
    private List<PersonalDetailsNewBean> results = new ArrayList<>();

    public List<PersonalDetailsNewBean> getResults() {
        return results;
    }

    public int getHasNextPage() {
        return getHas_next_page();
    }

}
