/*
 * A placement detail response: status and message, one personal-details object, lists of job
 * details and master-sheet rows, and an activity log wrapper. Field names double as JSON keys,
 * including the capitalised MasterPlacementSheet and EmployeeActivity, so their case must match
 * the payload.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlacementDetailBean {

    public int status;
    public String msg;
    public PersonalDetailsBean personal;
    public List<PlacementJobDetailsBean> jobdetails;
    public List<PlacementMasterSheetBean> MasterPlacementSheet;
    public PlacementActivityLogBean EmployeeActivity;

    public class PersonalDetailsBean {
        public String id;
        public String firstname;
        public String lastname;
        public String middlename;
        public String email;
        public String mobile;
        public String date_of_birth;
        public String gross_margins;
        public String overheads;
        public String bill_rate;
        public String pay_rate;
        public String date_of_join;
        /**
         * The key contains a space, which is why it needs an explicit name.
         */
        @SerializedName("Net Margin")
        public String netMargin;
        public String bench_status;
        public String reason;

        public String address;
        public String postal_code;
        public String city;
        public String country;
        public String gender;
        public String state;


        public String imgurl;
    }


    /**
     * Wraps the activity list one level down, under activity_log.
     */
    public class PlacementActivityLogBean {
        public ArrayList<ActivityLogBean> activity_log;
    }
}
