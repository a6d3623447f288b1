/*
 * Holds a submission and its candidate as Gson reads it. There are four single objects for the
 * personal, bench, confirmation and submission sections, and seven lists for education, work
 * history, certifications, documents, employment, references and tasks. Callers read it through
 * getters only. Nothing here validates or converts values, so every date, rate and flag stays the
 * string the server sent. The four nested classes are static and Serializable, so Gson can build
 * them without an outer instance, and Java serialization of the outer bean writes them along with
 * it.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A submission of a consultant or applicant (to a vendor, a requirement or a job board), with
 * the candidate's details: the object under "vendorsubmissiondetail", "requirementdetail" or
 * "jobportaldetail". The sections use the keys of the bench details.
 */
public class SubmissionDetailBean implements Serializable {

    /**
     * Null when the reply has no "personal_details" key, because object sections get no default
     * here. Callers must check before reading the candidate.
     */
    @SerializedName("personal_details")
    private PersonalDetailsBean personalDetailsBean;

    /**
     * Like the other object sections, this is null if its key is absent.
     */
    @SerializedName("bench_details")
    private BenchDetailsBean benchDetailsBean;

    /**
     * Each list starts empty, so a missing key leaves an empty list rather than null. Only an
     * explicit JSON null replaces it with null.
     */
    @SerializedName("education_details")
    private ArrayList<EducationDetailsBean> educationDetailsBeanArrayList = new ArrayList<>();

    @SerializedName("work_experience")
    private ArrayList<WorkExperienceBean> workExperienceBeanArrayList = new ArrayList<>();

    /**
     * The field and getter say competency, but the JSON key is "certification" and the items are
     * CertificationBean.
     */
    @SerializedName("certification")
    private ArrayList<CertificationBean> competencyBeanArrayList = new ArrayList<>();

    @SerializedName("documents")
    private ArrayList<DocumentBean> documentBeanArrayList = new ArrayList<>();

    @SerializedName("confirmation_details")
    private ConfirmationDetailsBean confirmationDetailsBean;

    @SerializedName("submission_details")
    private SubmissionDetailsBean submissionDetailsBean;

    /**
     * Items come from "employment_details" as EmployerDetails. This list is kept apart from the
     * "work_experience" list above.
     */
    @SerializedName("employment_details")
    private ArrayList<EmployerDetails> employerDetailsArrayList = new ArrayList<>();

    @SerializedName("references")
    private ArrayList<ReferenceBean> referenceBeanArrayList = new ArrayList<>();

    /**
     * The "task_manager" key holds InterviewTaskBean items.
     */
    @SerializedName("task_manager")
    private ArrayList<InterviewTaskBean> taskManagerBeanArrayList = new ArrayList<>();

    public PersonalDetailsBean getPersonalDetailsBean() {
        return personalDetailsBean;
    }

    public BenchDetailsBean getBenchDetailsBean() {
        return benchDetailsBean;
    }

    /**
     * The list getters return the live lists, not copies, so a caller that adds or removes items
     * changes this bean.
     */
    public ArrayList<EducationDetailsBean> getEducationDetailsBeanArrayList() {
        return educationDetailsBeanArrayList;
    }

    public ArrayList<WorkExperienceBean> getWorkExperienceBeanArrayList() {
        return workExperienceBeanArrayList;
    }

    public ArrayList<CertificationBean> getCompetencyBeanArrayList() {
        return competencyBeanArrayList;
    }

    public ArrayList<DocumentBean> getDocumentBeanArrayList() {
        return documentBeanArrayList;
    }

    public ConfirmationDetailsBean getConfirmationDetailsBean() {
        return confirmationDetailsBean;
    }

    public SubmissionDetailsBean getSubmissionDetailsBean() {
        return submissionDetailsBean;
    }

    public ArrayList<EmployerDetails> getEmployerDetailsArrayList() {
        return employerDetailsArrayList;
    }

    public ArrayList<ReferenceBean> getReferenceBeanArrayList() {
        return referenceBeanArrayList;
    }

    public ArrayList<InterviewTaskBean> getTaskManagerBeanArrayList() {
        return taskManagerBeanArrayList;
    }

    /** The candidate. */
    public static class PersonalDetailsBean implements Serializable {

        /**
         * Every personal field is a plain string that Gson reads and only a getter exposes, so an
         * absent key gives null.
         */
        @SerializedName("job_seeker_name")
        private String jobSeekerName;

        /**
         * Four phone keys are kept apart: mobile here, and home, work and other below. None is
         * chosen as primary in this class.
         */
        @SerializedName("mobile_number")
        private String mobileNumber;

        /**
         * "email" and "email_address1" are separate keys, and neither falls back to the other
         * here.
         */
        @SerializedName("email")
        private String email;

        @SerializedName("city")
        private String city;

        @SerializedName("state")
        private String state;

        @SerializedName("country")
        private String country;

        @SerializedName("vendor_name")
        private String vendorName;

        @SerializedName("position_title")
        private String positionTitle;

        @SerializedName("job_portal_name")
        private String jobPortalName;

        @SerializedName("nick_name")
        private String nickName;

        @SerializedName("home_phone")
        private String homePhone;

        @SerializedName("work_phone")
        private String workPhone;

        @SerializedName("other_phone")
        private String otherPhone;

        @SerializedName("email_address1")
        private String emailAddress1;

        @SerializedName("current_address")
        private String currentAddress;

        @SerializedName("postal_code")
        private String postalCode;

        @SerializedName("source")
        private String source;

        @SerializedName("job_title")
        private String jobTitle;

        @SerializedName("experience")
        private String experience;

        @SerializedName("work_authorization")
        private String workAuthorization;

        @SerializedName("skype_id")
        private String skypeId;

        /**
         * skills is one string here, not a list, so any list inside it stays in the server's text.
         */
        @SerializedName("skills")
        private String skills;

        public String getJobSeekerName() {
            return jobSeekerName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getEmail() {
            return email;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getVendorName() {
            return vendorName;
        }

        public String getPositionTitle() {
            return positionTitle;
        }

        public String getJobPortalName() {
            return jobPortalName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHomePhone() {
            return homePhone;
        }

        public String getWorkPhone() {
            return workPhone;
        }

        public String getOtherPhone() {
            return otherPhone;
        }

        public String getEmailAddress1() {
            return emailAddress1;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getSource() {
            return source;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getExperience() {
            return experience;
        }

        public String getWorkAuthorization() {
            return workAuthorization;
        }

        public String getSkypeId() {
            return skypeId;
        }

        public String getSkills() {
            return skills;
        }
    }

    /** A reference of the candidate. */
    public static class ReferenceBean implements Serializable {

        /**
         * Reference fields read the plain keys "name", "phone", "email" and so on, but their
         * getters carry a Ref prefix, so search for getRef when tracing uses.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("phone")
        private String phone;

        @SerializedName("email")
        private String email;

        @SerializedName("employer")
        private String employer;

        @SerializedName("status")
        private String status;

        /**
         * reference_type and status are free strings, and no set of allowed values is checked.
         */
        @SerializedName("reference_type")
        private String referenceType;

        public String getRefName() {
            return name;
        }

        public String getRefPhone() {
            return phone;
        }

        public String getRefEmail() {
            return email;
        }

        public String getRefEmployer() {
            return employer;
        }

        public String getRefStatus() {
            return status;
        }

        public String getRefType() {
            return referenceType;
        }
    }

    /** The confirmed terms of a placement. */
    public static class ConfirmationDetailsBean implements Serializable {

        /**
         * The terms are kept as strings. Dates, rate and expenses are neither parsed nor checked,
         * so their format is the server's.
         */
        @SerializedName("tax_term")
        private String taxTerm;

        @SerializedName("start_date")
        private String startDate;

        @SerializedName("end_date")
        private String endDate;

        /**
         * confirm_rate is a string, so any arithmetic needs the caller to parse it, e.g. "45" to
         * 45.0.
         */
        @SerializedName("confirm_rate")
        private String confirmRate;

        /**
         * This "expenses_paid" belongs to the confirmation. The submission section below has its
         * own field with the same key.
         */
        @SerializedName("expenses_paid")
        private String expensesPaid;

        public String getTaxTerm() {
            return taxTerm;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getConfirmRate() {
            return confirmRate;
        }

        public String getExpensesPaid() {
            return expensesPaid;
        }
    }

    /** What was submitted. */
    public static class SubmissionDetailsBean implements Serializable {

        /**
         * Like the other sections, every submission field is a nullable string taken as sent from
         * its key.
         */
        @SerializedName("availability")
        private String availability;

        @SerializedName("bill_rate")
        private String billRate;

        /**
         * Two expense keys exist side by side: "expenses_paid" here and "submission_expenses_paid"
         * further down. They are separate fields, and neither fills the other.
         */
        @SerializedName("expenses_paid")
        private String expensesPaid;

        @SerializedName("client")
        private String client;

        @SerializedName("city")
        private String city;

        @SerializedName("state")
        private String state;

        @SerializedName("comments")
        private String comments;

        @SerializedName("available_date")
        private String availableDate;

        @SerializedName("relocate")
        private String relocate;

        @SerializedName("location_constraint")
        private String locationConstraint;

        @SerializedName("resume")
        private String resume;

        /**
         * job_board_name and job_board_url go with submissions to a job board. When their keys are
         * absent they are null.
         */
        @SerializedName("job_board_name")
        private String jobBoardName;

        @SerializedName("job_board_url")
        private String jobBoardUrl;

        @SerializedName("submission_expenses_paid")
        private String submissionExpensesPaid;

        /**
         * job_id is a string, so compare it with equals, not ==.
         */
        @SerializedName("job_id")
        private String jobId;

        public String getAvailability() {
            return availability;
        }

        public String getBillRate() {
            return billRate;
        }

        public String getExpensesPaid() {
            return expensesPaid;
        }

        public String getClient() {
            return client;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getComments() {
            return comments;
        }

        public String getAvailableDate() {
            return availableDate;
        }

        public String getRelocate() {
            return relocate;
        }

        public String getLocationConstraint() {
            return locationConstraint;
        }

        public String getResume() {
            return resume;
        }

        public String getJobBoardName() {
            return jobBoardName;
        }

        public String getJobBoardUrl() {
            return jobBoardUrl;
        }

        public String getSubmissionExpensesPaid() {
            return submissionExpensesPaid;
        }

        public String getJobId() {
            return jobId;
        }
    }
}
