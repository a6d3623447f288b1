/*
 * A row of counts for one job status: jobs, submissions, client submissions, interviews, offers
 * and starts. It has no JSON annotations and is built through its constructors or setters. The
 * counts are boxed Integers, so an unset count stays null.
 */
package com.garledor.app.talenthire.beans;

public class Record {

    private String jobStatus;
    /**
     * A boxed Integer, unlike ReportCount's primitive ints, so null and 0 are distinct states.
     */
    private Integer ofJobs;
    private Integer ofSubmissions;
    private Integer ofClientSubmissions;
    private Integer ofInterviews;
    private Integer ofOffers;
    private Integer ofStarts;

    /**
     * Short form for rows that know only a job count; the five other counts remain null, so their
     * getters return null until set.
     */
    public Record(String jobStatus, Integer ofJobs) {
        this.jobStatus = jobStatus;
        this.ofJobs = ofJobs;
    }

    /**
     * Full form; arguments are stored as given, null included, in the order jobs, submissions,
     * client submissions, interviews, offers, starts.
     */
    public Record(String jobStatus, Integer ofJobs, Integer ofSubmissions,
                  Integer ofClientSubmissions, Integer ofInterviews,
                  Integer ofOffers, Integer ofStarts) {

        this.jobStatus = jobStatus;
        this.ofJobs = ofJobs;
        this.ofSubmissions = ofSubmissions;
        this.ofClientSubmissions = ofClientSubmissions;
        this.ofInterviews = ofInterviews;
        this.ofOffers = ofOffers;
        this.ofStarts = ofStarts;

    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public Record() {
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public Integer getOfJobs() {
        return ofJobs;
    }

    public void setOfJobs(Integer ofJobs) {
        this.ofJobs = ofJobs;
    }

    public Integer getOfSubmissions() {
        return ofSubmissions;
    }

    public void setOfSubmissions(Integer ofSubmissions) {
        this.ofSubmissions = ofSubmissions;
    }

    public Integer getOfClientSubmissions() {
        return ofClientSubmissions;
    }

    public void setOfClientSubmissions(Integer ofClientSubmissions) {
        this.ofClientSubmissions = ofClientSubmissions;
    }

    public Integer getOfInterviews() {
        return ofInterviews;
    }

    public void setOfInterviews(Integer ofInterviews) {
        this.ofInterviews = ofInterviews;
    }

    public Integer getOfOffers() {
        return ofOffers;
    }

    public void setOfOffers(Integer ofOffers) {
        this.ofOffers = ofOffers;
    }

    public Integer getOfStarts() {
        return ofStarts;
    }

    public void setOfStarts(Integer ofStarts) {
        this.ofStarts = ofStarts;
    }

    /**
     * Null counts print as null; for example, new Record("Open", 3) prints ofSubmissions=null, and
     * the four other unset counts print the same way.
     */
    @Override
    public String toString() {
        return "Record{" +
                "jobStatus='" + jobStatus + '\'' +
                ", ofJobs=" + ofJobs +
                ", ofSubmissions=" + ofSubmissions +
                ", ofClientSubmissions=" + ofClientSubmissions +
                ", ofInterviews=" + ofInterviews +
                ", ofOffers=" + ofOffers +
                ", ofStarts=" + ofStarts +
                '}';
    }
}
