/*
 * A master placement sheet entry: sales person, recruiter and job title strings, plus four nested
 * groups for consultant, employer, customer and end-client details. The nested groups map
 * human-readable JSON keys, many with spaces and slashes, onto short Java names through
 * @SerializedName. The key strings must match the payload character for character.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class PlacementMasterSheetBean {

    /**
     * The key is camelCase salesPerson, while the field is all lowercase.
     */
    @SerializedName("salesPerson")
    public String salesperson;

    @SerializedName("recruiter")
    public String recruiter;

    /**
     * Unannotated nested groups are read from keys spelled exactly like these field names,
     * underscores and capitals included.
     */
    public ConsultantDetailsBean Consultant_Details;

    @SerializedName("jobtitle")
    public String jobTitle;

    public EmployerDetailsBean Employer_Details;

    public CustomerDetailsBean Customer_Details;

    public EndClientDetailsBean End_Client_Details;

    public class EndClientDetailsBean {
        /**
         * Each key here is title-cased with spaces; only exact matches fill the fields, and any
         * others stay null.
         */
        @SerializedName("Contact Number")
        public String mobile;

        @SerializedName("End Client Name")
        public String clientName;

        @SerializedName("Project Duration")
        public String duration;

        @SerializedName("Scheduled End date")
        public String endDate;

        @SerializedName("Reporting Manager")
        public String manager;

        @SerializedName("Start Date")
        public String startDate;

        @SerializedName("Email Id")
        public String email;

        @SerializedName("End Client Address")
        public String address;
    }

    public class CustomerDetailsBean {

        @SerializedName("Expenses Paid")
        public String expensesPaid;

        @SerializedName("Bill Rate/Hr")
        public String billRate;

        /**
         * This group mixes snake_case keys with spaced ones.
         */
        @SerializedName("payment_terms")
        public String payTerms;

        @SerializedName("Address")
        public String address;

        @SerializedName("client_name")
        public String clientName;
    }

    public class EmployerDetailsBean {
        //Employer_Details:{"Email id":"","Contact Number":"","Contact Name":"","Vendor Name":"","Pay Rate/Hr":""}

        @SerializedName("Email id")
        public String email;

        @SerializedName("Contact Number")
        public String contactNum;

        @SerializedName("Contact Name")
        public String contactName;

        @SerializedName("Vendor Name")
        public String vendorName;

        @SerializedName("Pay Rate/Hr")
        public String payRate;
    }

    public class ConsultantDetailsBean {

        @SerializedName("Mobile Phone")
        public String mobile;

        /**
         * The key is matched exactly as written here, so it must stay identical to the payload's
         * spelling.
         */
        @SerializedName("Maing Address")
        public String address;

        @SerializedName("Email id")
        public String email;

        @SerializedName("Full Name")
        public String fullname;

        @SerializedName("Home Phone")
        public String phone;

        @SerializedName("Work Authorization")
        public String workauthorize;

        @SerializedName("DOB")
        public String dob;

        @SerializedName("Tax Term")
        public String taxterm;

        @SerializedName("SSN")
        public String ssn;

        /**
         * The field keeps its underscore name, but the key read is Job Title.
         */
        @SerializedName("Job Title")
        public String Job_Title;
    }
}
