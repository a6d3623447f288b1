/*
 * Holds a report permission payload that Gson fills: four string lists keyed by section, plus
 * single string values for interview status, two EEO entries, report visibility and view access.
 * Fields without an annotation are matched by their exact Java names under Gson's default naming,
 * so renaming one changes the JSON key it reads.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportSecurity {

    /**
     * The annotated key strings are matched exactly, mixed capitalisation included, so they must
     * keep the payload's spelling.
     */
    @SerializedName("Jobpostings")
    private ArrayList<String> jobPostings;
    @SerializedName("Jobrequisitions")
    private ArrayList<String> jobRequisitions;
    @SerializedName("Applicantprofiles")
    private ArrayList<String> applicantProfiles;
    @SerializedName("TalentBench")
    private ArrayList<String> talentBench;
    /**
     * These three carry no annotation, so they are read from keys spelled as the field names,
     * capital letters included.
     */
    private String InterviewStatus;
    private String EEORace;
    private String EEOGender;
    @SerializedName("showreports")
    private String showReports;
    @SerializedName("viewaccess")
    private String viewAccess;

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through the getter.
     */
    public void setJobPostings(ArrayList<String> jobPostings) {
        this.jobPostings = jobPostings;
    }

    public void setJobRequisitions(ArrayList<String> jobRequisitions) {
        this.jobRequisitions = jobRequisitions;
    }

    public void setApplicantProfiles(ArrayList<String> applicantProfiles) {
        this.applicantProfiles = applicantProfiles;
    }

    public void setTalentBench(ArrayList<String> talentBench) {
        this.talentBench = talentBench;
    }

    public ArrayList<String> getJobPostings() {
        return jobPostings;
    }

    public ArrayList<String> getJobRequisitions() {
        return jobRequisitions;
    }

    public ArrayList<String> getApplicantProfiles() {
        return applicantProfiles;
    }

    public ArrayList<String> getTalentBench() {
        return talentBench;
    }

    public String getInterviewStatus() {
        return InterviewStatus;
    }

    /**
     * The parameter differs from the capitalised field only in case, so this plain assignment
     * still targets the field.
     */
    public void setInterviewStatus(String interviewStatus) {
        InterviewStatus = interviewStatus;
    }

    public String getEEORace() {
        return EEORace;
    }

    public void setEEORace(String EEORace) {
        this.EEORace = EEORace;
    }

    public String getEEOGender() {
        return EEOGender;
    }

    public void setEEOGender(String EEOGender) {
        this.EEOGender = EEOGender;
    }

    public String getShowReports() {
        return showReports;
    }

    public void setShowReports(String showReports) {
        this.showReports = showReports;
    }

    public String getViewAccess() {
        return viewAccess;
    }

    public void setViewAccess(String viewAccess) {
        this.viewAccess = viewAccess;
    }
}
