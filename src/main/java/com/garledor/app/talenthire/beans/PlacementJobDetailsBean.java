/*
 * A job detail record split into five nested objects: job, client, end client, payment and
 * reporting manager. Each nested class is a non-static inner class with public String fields named
 * after their JSON keys. Every value, including dates, rates and flags, therefore arrives as text
 * and must be parsed by the caller.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class PlacementJobDetailsBean {

    /**
     * The outer field names, not the class names, are the keys that are read, so the lowercase
     * class names can change without affecting parsing.
     */
    public jobBean jobs;
    public clientDetailsBean clientdetails;
    public endClientBean endclientdetails;
    public paymentBean paymentdetails;
    public reportingManagerBean reporting_managerdetails;
    //"jobs":{ placement_id, job_title, emp_type, job_status, primary_recruiter, sales_manager, team_name, payment_terms, is_expenses_paid, job_start_date, job_end_date
    //"clientdetails": { client_name, address, email_id, zip_code, city, state, country, is_end_client(true /false)
    //"endclientdetails":{ client_name, address, city, state, country, zip_code
    //"paymentdetails":{ bill_rate, pay_rate, expenses_paid, recruiter, employmenttype, account_manager, diem_rate, pay_type, working_hours, revenue_type, salary
    public class jobBean {
        public String placement_id;
        public String job_title;
        public String emp_type;
        public String job_status;
        public String primary_recruiter;
        public String sales_manager;
        public String team_name;
        public String payment_terms;
        public String is_expenses_paid;
        public String job_end_date;
        public String job_start_date;
    }

    public class clientDetailsBean {
        public String client_name;
        public String address;
        public String email_id;
        public String zip_code;
        public String city;
        public String state;
        public String country;
        public String reporting_manager;
        /**
         * Held as a String, so this flag arrives as text and must be compared as text.
         */
        public String is_end_client;
    }

    public class endClientBean {
        /**
         * The annotation repeats the field name and changes nothing.
         */
        @SerializedName("client_name")
        public String client_name;
        public String address;
        public String zip_code;
        public String city;
        public String state;
        public String country;
    }

    /**
     * Rates, limits and salary are all strings here, so numeric work needs parsing and must handle
     * empty or null values.
     */
    public class paymentBean {
        public String bill_rate;
        public String pay_rate;
        public String expense_limit;
        public String expenses_paid;
        public String recruiter;
        public String employmenttype;
        public String account_manager;
        public String diem_rate;
        public String pay_type;
        public String working_hours;
        public String revenue_type;
        public String salary;
    }

    /**
     * Contact fields for the manager found under reporting_managerdetails.
     */
    public class reportingManagerBean {

        public String manager_name;
        public String email;
        public String mobile_number;
        public String work_number;
    }

}
