/*
 * Groups the parts of an applicant submission. Each part is created up front, so a newly
 * constructed bean has no null parts. Three map to capitalized JSON keys, while skills uses its
 * field name as the key.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobApplicantSubmissionBean implements Serializable{

    @SerializedName("JobSeekerAppliedJob")
    public JobSeekerAppliedJob jobSeekerAppliedJob = new JobSeekerAppliedJob();

    @SerializedName("JobSeekerEmployerDetail")
    public JobSeekerEmployerDetail jobSeekerEmployerDetail = new JobSeekerEmployerDetail();

    @SerializedName("JobSeekerReferenceDetail")
    public ArrayList<JobSeekerReferenceDetail> referenceList = new ArrayList<>();

    public ArrayList<Skill> skills = new ArrayList<Skill>();


}
