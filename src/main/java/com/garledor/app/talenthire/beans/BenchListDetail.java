/*
 * Lists bench applicants, each a summary row of name, id, contact, job title, location, status and
 * profile image taken from the JSON "applicant" array.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BenchListDetail extends TalentHireBean {

    public ArrayList<BenchBean> applicant;

    /**
     * BenchBean is a non-static inner class, so each instance keeps a reference to its
     * BenchListDetail. Outside code has to create one as outer.new BenchBean().
     */
    public class BenchBean {

        @SerializedName("full_name")
        public String name;

        @SerializedName("applicant_id")
        public String applicantId;

        @SerializedName("email")
        public String email;

        @SerializedName("phone_number")
        public String phone;

        @SerializedName("job_title")
        public String job_title;

        @SerializedName("location")
        public String location;

        @SerializedName("bench_status")
        public String bench_status;

        @SerializedName("profile_image")
        public String profileImage;

    }
}
