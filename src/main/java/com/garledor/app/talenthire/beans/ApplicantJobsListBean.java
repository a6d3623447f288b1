/*
 * Holds one page of an applicant's jobs, the total count and that applicant's personal details,
 * mapped from JSON by Gson.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicantJobsListBean extends TalentHireBean{

    private List<ApplicantJobBean> jobs;
    /**
     * The page number is kept as the raw string from the JSON. Callers must parse it themselves
     * before doing arithmetic with it.
     */
    @SerializedName("page_number")
    private String pageNumber;
    /**
     * This is a primitive int, so a missing "total_count" reads as 0 rather than null. A jobs list
     * that is null or empty can therefore sit beside a count of 0.
     */
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("personal_details")
    private JobApplicantPersonalDetails personalDetails;

    public List<ApplicantJobBean> getJobs() {
        return jobs;
    }

    public void setJobs(List<ApplicantJobBean> jobs) {
        this.jobs = jobs;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public JobApplicantPersonalDetails getPersonalDetails() {
        return personalDetails;
    }

    public void setPersonalDetails(JobApplicantPersonalDetails personalDetails) {
        this.personalDetails = personalDetails;
    }
}
