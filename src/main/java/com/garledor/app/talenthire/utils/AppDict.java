/*
 * Holds the app's constant request keys, sort option lists and server endpoint URLs, plus shared
 * helpers for validation, text formatting, row building, dialogs and external intents. The
 * constructor needs an Activity context: it reads a base URL from the application object, falls
 * back to a fixed default when that is empty, makes sure it ends with a slash and builds every
 * endpoint field from it. Most endpoints hang off SERVER_URL (base plus "TalentHire/"), while the
 * rest join a "Webservice/", "webservice/" or "PlacementReports/" segment straight onto IMAGE_URL.
 * Instance helpers use the stored mContext and talentHireApp to build views, show dialogs and
 * start dial or email activities. showErrorAlert and showSuccessFinishableDialog replace mContext,
 * and every dialog call overwrites the static dialog view fields.
 */
package com.garledor.app.talenthire.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.SortOptions;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.HomeActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

/**
 * Instances must be created with an Activity, because the constructor casts the context to
 * Activity to reach the application object.
 */
public class AppDict {

    /**
     * Returns IMAGE_URL, which after construction is never empty and always ends with "/", so
     * callers can append a relative image path directly.
     */
    public String getImageBasUrl() {
        return IMAGE_URL;
    }


    /**
     * Identifiers for the two login methods. These two and the SMS direction values below are
     * static but not final.
     */
    public static String LOGIN_METHOD_PASSCODE = "passcode";
    public static String LOGIN_METHOD_TOUCHID = "touchid";

    /**
     * Direction values for SMS messages, one for received and one for sent.
     */
    public static String SMS_DIRECTION_INBOUND = "inbound";
    public static String SMS_DIRECTION_OUTBOUND = "outbound";

    public static final int BROADCAST_REQUEST_CODE = 123;

    /**
     * Custom intent action strings, prefixed with a package-style namespace so they are distinct
     * from system and other apps' actions.
     */
    public static final String ACTION_SET_REMINDER = "com.talenthire.ACTION_SET_REMINDER";
    public static final String ACTION_SNOOZE = "com.talenthire.ACTION_SNOOZE";
    public static final String ACTION_DISMISS = "com.talenthire.ACTION_DISMISS";

    //Sort options
    public static final String SORY_BY_KEY = "sort_by";
    /**
     * Request parameter keys for sorting and filtering. SORT_DIR carries the direction that goes
     * with the key under SORY_BY_KEY.
     */
    public static final String SORT_DIR = "sort_dir";
    public static final String CITY_KEY = "city";
    public static final String STATE = "state";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String CREATED_BY = "created_by";
    public static final String CREATED_ON = "created_on";
    public static final String TIMESTAMP = "timestamp";
    public static final String CLIENT = "client";

    /**
     * Static views of the most recently built dialog, shared by every instance. Each call to
     * showAlert, showErrorAlert or showSuccessFinishableDialog overwrites them, so they only ever
     * point at the last dialog built.
     */
    static TextView txtDialogHeader, txtDialogComments, btnDialogOk;
    static ImageView img_header;

    public static final String FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID";


    /**
     * Base for most endpoints: IMAGE_URL followed by "TalentHire/". It is set once in the
     * constructor and read only there.
     */
    private String SERVER_URL;
    /**
     * Normalised base URL that always ends with "/" after construction. The non-TalentHire
     * endpoint groups are built by appending to it.
     */
    public String IMAGE_URL;
    /**
     * Raw base URL from the application, before the trailing slash is added. It is static, so each
     * new instance overwrites it for all instances.
     */
    public static String url;

    /**
     * Every endpoint field from here down is assigned exactly once in the constructor and holds a
     * full absolute URL, not a relative path.
     */
    public String SAVE_APPLICANT_RATING, GET_ASSIGNED_TWILIO_NUMBERS, GET_SMS_USERS_LIST, GET_CONVERSATION_LIST, CHANGE_FAV_STATUS,
            BLOCK_SMS_APPLICANT,GET_BLOCKED_APPLICANT_LIST,ARCHIVE_SMS_APPLICANT,UNARCHIVE_SMS_CONVERSATION,UNBLOCK_SMS_APPLICANT,
            COVERSATION_DELETE,COVERSATION_RESTORE;

    public String LOGOUT_URL;


    public String LOGIN_URL;

    public String APPLICANT_LIST_URL;

    public String PLACEMENT_LIST_URL;

    public String GET_PLACEMENTS_DETAIL;

    public String GET_ITEMS_ADD_LEAD;

    public String GET_CLIENT_LOCATIONS;

    public String TAKE_REQUISITION_DECISION_URL;

    public String JOB_POSTING_URL;

    public String JOB__APPLICANT_LIST_URL;

    public String JOB_REQUISITION_DETAIL_URL;

    public String JOB_POSTING_DETAIL_URL;

    public String JOB_SHARING_URL;

    public String JOB_ASSIGNTO_URL;

    public String JOB_SEND_EMAIL;

    public String JOB_REQUISITION;

    public String JOB_SHARE_URL;

    public String JOB_LIST_URL;

    public String JOB_SHARE_PROFILE;

    public String APPLICANT_DETAIL_URL;

    public String APPLICATION_DETAIL_URL, APPLICATION_REJECTION_REASONS,
            APPLICATION_STATUS_UPDATES_REASONS, APPLICATION_JOB_STATUS_UPDATES_REASONS,
            APPLICATION_COMMENT, APPLICANT_JOB_STATUS_UPDATE;

    public String JOB_DESCRIPTION;
    public String REPORTS;

    public String APPLICANT_REPORTS;

    public String REPORTS_SUBMISSION, REPORTS_CLOSURES, REPORTS_POSTINGS, REPORTS_TALENT_BENCH, REPORTS_JOBS_VS_HIRES,
            REPORTS_JOBS_VS_SUBMISSIONS, REPORTS_SUBMISSIONS_BY_TEAM, REPORTS_TIME_TO_FILL,
            REPORTS_REQUISITION, REPORTS_REQUISITION_HIRING_MANAGER, REPORTS_REQUISITION_WAITING_4_APP, REPORTS_COUNT,
            REPORTS_PERIOD;

    public String INTERVIEW_COUNTRIES, E_BOARDING_TABS, INTERVIEW_TIMEZONES, GET_INTERVIEW_ROUNDS, INTERVIEW_INTERVIEWERS,
            INTERVIEW_SCHEDULE, INTERVIEW_MODES, INTERVIEW_RESCHEDULE, INTERVIEW_CANCEL, INTERVIEW_RESCHEDULE_DETAILS;

    public String GET_TAG, SET_TAG, E_BOARDING, NOTIFICATIONS, JOB_STATUS_LIST, UPDATE_JOB_STATUS, PROFILE_PIC_UPLOAD;

    public String FORGOT_PASSWORD_URL, CHANGE_PASSWORD_URL;

    public String POSTINGS_BY_INDUSTRY_DETAIL,
            POSTINGS_BY_STATUS_DETAIL, POSTINGS_BY_HIRING_MANAGER_DETAIL;


    public String GET_JOBS_FOR_APPLICANT, GET_LISTS_FOR_SUBMIT_APPLICANT_FORM, SUBMIT_CANDIDATE, GET_TABS_FOR_SUBMISSION_APPLICANTS,
            GET_SUBMISSION_APPLICANTS, GET_CLIENTS, SEND_CHAT_MESSAGE, GET_CLIENTS_NEW, GET_ITEMS_ADD_CLIENT,GET_INTERVIEW_RESCHEDULE_DETAILS,
            GET_ASSIGN_DETAILS, SAVE_CLIENT_DETAILS,GET_CLIENT_DETAILS;

    public String GET_OWNERSHIP_DETAILS,GET_STATES,GET_CLIENT_CONTACT_DETAILS,REMOVE_CLIENT_CONTACT,SAVE_CLIENT_CONTACT,SAVE_JOB_NOTE
            ,GET_DATA_FOR_NOTES,GET_LIST_ACTION_NOTES,SAVE_APPLICANT_NOTE;

    public String GET_VENDORS,GET_VENDORS_NEW,SAVE_VENDOR_CONTACT,GET_VENDOR_DETAIL,REMOVE_VENDOR_CONTACT,
            GET_ITEMS_ADD_VENDOR,GET_OFF_BOARD_REASONS,GET_PLACEMENT_BENCH_DETAILS,SAVE_OFF_BOARD,SAVE_VENDOR_DETAILS;

     public String SAVE_CLIENT_NOTES,SAVE_CLIENT_CONTACT_NOTES,SAVE_BENCH_DETAIL,SAVE_CONFIRMATION_DETAILS,SAVE_REQUIREMENT_CONFIRMATION_DETAILS,
             SAVE_SUBMISSION_NOTES,SUBMISSION_INTERVIEW_SCHEDULE,SUBMISSION_INTERVIEW_CANCEL;

    public String GET_BENCH_TABS,GET_BENCH_LIST,GET_BENCH_DETAILS,GET_EDIT_BENCH_DATA,GET_BENCH_SUBMISSION_DETAILS,
            GET_CONFIRMATION_DETAILS;

    public String GET_VENDOR_APPLICATION_STATUS,UPDATE_VENDOR_APPLICATION_STATUS,UPDATE_REQUIREMENT_APPLICATION_STATUS;

    public String TAKE_BENCH_DECISION;

    public String GET_SEARCH_CRITERIA,GET_ACTIVE_USERS;

    public  String PD_TIME,PD_TYPE,PD_ENDING,PD_ADDITION,PD_MARGIN;

    public String GET_USER_MANAGEMENT_TABS,GET_USER_LIST_BY_STATUS,USERS_CHANGE_MOBILE_STATUS,USERS_CHANGE_EMP_STATUS,USERS_REMIND_USER,
            USERS_DELETE,DELEGATE_USERS_LIST,GET_GROUP_TEAMS,ADD_EDIT_USER,GET_USER_DETAILS;

    public String GET_PLACEMENT_CATEGORIES,GET_PLACEMENT_LISTS,GET_PLACEMENT_DETAILS,GET_DECLINE_LIST,SAVE_DECLINE_JOB,REOPEN_DECLINE_JOB;

    public String GET_REPORTINGTO_TEAMS, CLIENT_DISPLAY_ON_JOBPOSTING;

    public String DELETE_NOTE, UPDATE_CAREER_STATUS_DISPLAY;

    public String PIPELINE_APPLICATION_LIST,UPDATE_APPLICANT_STATUS;

    public String DELETE_TAG,ADD_REQUEST_EMPLOYEE_INFO,SHARE_PROFILE,MAKE_SUBMISSION_DISQUALIFY,REMOVE_FROM_JOB,
            DELETE_SUBMISSION_NOTE,SAVE_SUBMISSION_NOTE,SAVE_CONTACT_NOTES;

    /**
     * Converts density-independent pixels to pixels using the current display density, and the
     * cast truncates the result. For example, 16 dp at density 2.0 gives 32, and 5 dp at density
     * 1.5 gives 7.5, which becomes 7.
     */
    public int dpToPx(int dps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, mContext.getResources().getDisplayMetrics());
    }

    public static final String GMS_SENDER_ID="YOUR_GMS_SENDER_ID";
    /**
     * Keys read from the data payload of incoming push messages, along with the flag key for
     * whether the app is in the foreground.
     */
    public static final String FCM_DATA_KEY_MESSAGE="message";
    public static final String FCM_DATA_KEY_ID="id";
    public static final String FCM_DATA_KEY_TYPE="type";
    public static final String IS_APP_FOREGROUND="isAppForeground";

    /**
     * Request parameter keys sent to the server. Some share a value with other constants:
     * KEY_LOGIN_EMAIL and EMAIL are both "email", and KEY_CREATEDBY_TOKENS_ID and CREATED_BY are
     * both "created_by".
     */
    public static final String KEY_COMPANY_ID="company_id";
    public static final String KEY_LOGIN_EMAIL="email";
    public static final String KEY_LOGIN_PASSWORD="password";
    public static final String KEY_STATUS="status";
    public static final String KEY_JOBID="jobid";
    public static final String KEY_APPLICATION_STATUS_TOKENS="applicant_status";
    public static final String KEY_OWNERSHIP_TOKENS_ID="ownership";
    public static final String KEY_SOURCE_TOKENS_ID="source";
    public static final String KEY_WORKAUTH_TOKENS_ID="work_authorization";
    public static final String KEY_CREATEDBY_TOKENS_ID="created_by";
    public static final String KEY_REQUISITION_ID="requisition_id";
    public static final String KEY_ASSIGNED_USERIDS="Assigned_User_ids";
    public static final String KEY_TEAM_IDS="team_ids";
    public static final String KEY_EMAIL_IDS="emailids";
    public static final String KEY_TYPE="type";
    public static final String KEY_USER_ID="userid";
    public static final String KEY_COMMENT="comment";
    public static final String KEY_RECUITER="recruiter";
    public static final String KEY_COMMENTS="comments";
    public static final String KEY_BU_ID="business_unit_id";
    public static final String KEY_JOB_ID="job_id";
    public static final String KEY_KEYWORD="keyword";
    public static final String KEY_PAGE_NUMBER="page_number";

    /**
     * Field keys for applicants, placements and jobs. Several are reused below as sort keys.
     */
    public static final String APPLICANT_ID="applicant_id";
    public static final String APPLICANT_NAME="applicant_name";
    public static final String POSITION_TITLE="position_title";
    public static final String PLACEMENT_CODE="placement_code";
    public static final String CLIENT_NAME="client_name";
    public static final String JOB_CODE="job_code";
    public static final String JOB_TITLE="job_title";
    public static final String CLIENT_JOB_ID="client_job_id";

    /**
     * Sort choices for one list screen, built with double-brace initialisation, which creates an
     * anonymous ArrayList subclass. Every sort list here starts with an entry whose key and label
     * are both empty, so the real options begin at index 1. The lists are static and mutable, so
     * changes are visible app-wide.
     */
    public static ArrayList<SortOptions> sortOptionses = new ArrayList<SortOptions>() {
        {
            add(new SortOptions("", ""));
            add(new SortOptions(AppDict.JOB_CODE, "Job Code"));
            add(new SortOptions(AppDict.POSITION_TITLE, "Position Title"));
            // This key is the capitalised "Client", not the CLIENT constant ("client") that the
            // job postings and placements lists use.
            add(new SortOptions("Client", "Client"));
            add(new SortOptions(AppDict.CITY_KEY, "City"));
            add(new SortOptions("recruiting_manager", "Recruiting Manager"));
            add(new SortOptions(CREATED_ON, "Created On"));
            add(new SortOptions(CREATED_BY, "Created By"));
        }
    };

    /**
     * Sort choices for job postings. They add status, location and rate fields on top of the
     * shared job keys.
     */
    public static ArrayList<SortOptions> sortOptionsesJobPostings = new ArrayList<SortOptions>() {
        {
            add(new SortOptions("", ""));
            add(new SortOptions(AppDict.JOB_CODE, "Job Code"));
            add(new SortOptions(AppDict.JOB_TITLE, "Job Title"));
            add(new SortOptions(AppDict.KEY_STATUS, "Status"));
            add(new SortOptions(AppDict.CLIENT, "Client"));
            add(new SortOptions(AppDict.CITY_KEY, "City"));
            add(new SortOptions(AppDict.STATE, "State"));
            add(new SortOptions("client_bill_rate", "Client Bill Rate"));
            add(new SortOptions("pay_rate", "Pay Rate"));
            add(new SortOptions("recruiting_manager", "Recruiting Manager"));
            add(new SortOptions(CREATED_ON, "Created On"));
        }
    };

    /**
     * Sort choices for applicants. Applicant name sorts on the "consultant_name" key.
     */
    public static ArrayList<SortOptions> sortOptionsApplicants = new ArrayList<SortOptions>() {
        {
            add(new SortOptions("", ""));
            add(new SortOptions(AppDict.APPLICANT_ID, "Applicant Id"));
            add(new SortOptions("consultant_name", "Applicant Name"));
            add(new SortOptions("job_title", "Job Tittle"));
            add(new SortOptions("applicant_status", "Applicant Status"));
            add(new SortOptions("work_authorization", "Work Authorization"));
            add(new SortOptions(AppDict.KEY_SOURCE_TOKENS_ID, "Source"));
            add(new SortOptions(AppDict.KEY_OWNERSHIP_TOKENS_ID, "Ownership"));
            add(new SortOptions(CREATED_ON, "Created On"));
            add(new SortOptions(CREATED_BY, "Created By"));
        }
    };

    /**
     * Sort choices for clients. All keys are inline string literals.
     */
    public static ArrayList<SortOptions> sortOptionsClients= new ArrayList<SortOptions>() {
        {
            add(new SortOptions("", ""));
            add(new SortOptions("client_name", "Client Name"));
            add(new SortOptions("created_date", "Created Date"));
            add(new SortOptions("status","Status"));
            add(new SortOptions("industry","Industry"));
            add(new SortOptions("ownership","Ownership"));
            add(new SortOptions("category","Category"));
        }
    };

    /**
     * Sort choices for vendors.
     */
    public static ArrayList<SortOptions> sortOptionsVendors = new ArrayList<SortOptions>() {
        {
            add(new SortOptions("", ""));
            add(new SortOptions("vendor_name", "Vendor Name"));
            add(new SortOptions("ownership", "Ownership"));
            add(new SortOptions("created_by", "Created By"));
        }
    };

    /**
     * Sort choices for bench entries.
     */
    public static ArrayList<SortOptions> sortOptionsBench = new ArrayList<SortOptions>() {
        {
            add(new SortOptions("", ""));
            add(new SortOptions("bench_id", "Bench Id"));
            add(new SortOptions("consultant_name", "Consultant Name"));
            add(new SortOptions("job_title", "Job Title"));
            add(new SortOptions("sales_team_member", "Sales Team Member"));
            add(new SortOptions("status", "Status"));
            add(new SortOptions("account_manager", "Account Manager"));
            add(new SortOptions("work_authorization", "Work Authorization"));
            add(new SortOptions("bench_age", "Bench Age"));
        }
    };

    /**
     * Sort choices for placements, covering dates, managers and rates.
     */
    public static ArrayList<SortOptions> sortOptionsPlacements = new ArrayList<SortOptions>() {
        {
            add(new SortOptions("", ""));
            add(new SortOptions("applicant_name", "Applicant Name"));
            add(new SortOptions("placement_code", "Placement Code"));
            add(new SortOptions(AppDict.JOB_CODE, "Job Code"));
            add(new SortOptions("job_title", "Job Title"));
            add(new SortOptions(AppDict.CLIENT, "Client"));
            add(new SortOptions("start_date", "Start Date"));
            add(new SortOptions("end_date", "End Date"));
            add(new SortOptions("team_manager", "Team Manager"));
            add(new SortOptions("sales_manager", "Sales Manager"));
            add(new SortOptions("client_bill_rate", "Client Bill Rate"));
            add(new SortOptions("pay_rate", "Pay Rate"));
        }
    };


    /**
     * Context used by every instance helper. It must be an Activity, because several methods cast
     * it, and showErrorAlert and showSuccessFinishableDialog replace it with the context they are
     * given.
     */
    Context mContext;
    /**
     * Application object, used to read the base URL and to set the flag for resuming from an
     * external app around dial and email launches.
     */
    TalentHireApplication talentHireApp;

    /**
     * The order matters: the base URL has to be resolved and slash-terminated before SERVER_URL is
     * built, and SERVER_URL has to exist before any endpoint that depends on it. A context that is
     * not an Activity fails the cast on the next line with a ClassCastException.
     */
    public AppDict(Context mContext) {
        this.mContext = mContext;
        talentHireApp = (TalentHireApplication) ((Activity) mContext).getApplication();
        url = talentHireApp.getNewUrl();
        // A null or empty URL from the application is replaced by the built-in default, so
        // IMAGE_URL is never empty below.
        if (TextUtils.isEmpty(url))
            url = "https://app.example/";
        // With a base of "B/app", the last "/" is not the final character, so IMAGE_URL becomes
        // "B/app/" and SERVER_URL becomes "B/app/TalentHire/". A base already ending in "/" is
        // left unchanged, so there is never a double slash.
        IMAGE_URL = url;
        // Make sure the base URL ends with a slash
        if (!TextUtils.isEmpty(IMAGE_URL))
            if (IMAGE_URL.lastIndexOf("/") != IMAGE_URL.length() - 1)
                IMAGE_URL = IMAGE_URL + "/";

        SERVER_URL = IMAGE_URL + "TalentHire/";

        // TalentHire group: each endpoint is SERVER_URL followed by the action name. The case and
        // spelling of each path segment are part of the URL and are kept exactly as written.
        SAVE_APPLICANT_RATING = SERVER_URL + "save_applicant_rating";

        GET_ASSIGNED_TWILIO_NUMBERS = SERVER_URL + "getAssignedTwilioNumbers";

        GET_SMS_USERS_LIST = SERVER_URL + "getSmsUsersList";

        GET_CONVERSATION_LIST = SERVER_URL + "getConversationsList";

        CHANGE_FAV_STATUS = SERVER_URL + "change_favourite_status";

        BLOCK_SMS_APPLICANT = SERVER_URL + "block_applicant";

        GET_BLOCKED_APPLICANT_LIST = SERVER_URL + "getblockedApplicantList";

        ARCHIVE_SMS_APPLICANT = SERVER_URL + "archive_applicants_sms";

        UNARCHIVE_SMS_CONVERSATION = SERVER_URL + "bulk_conversations_unarchive";

        UNBLOCK_SMS_APPLICANT = SERVER_URL + "unBlock";

        COVERSATION_DELETE = SERVER_URL +  "bulk_conversations_delete";

        COVERSATION_RESTORE=SERVER_URL + "bulk_conversations_restore";

        LOGIN_URL = SERVER_URL + "login";

        APPLICANT_LIST_URL = SERVER_URL + "applicantlist";

        // These three use the capitalised "Webservice/" segment on IMAGE_URL, unlike the lowercase
        // "webservice/" group further down.
        PLACEMENT_LIST_URL = IMAGE_URL + "Webservice/placement_list";
        GET_PLACEMENTS_DETAIL = IMAGE_URL + "Webservice/placement_details";
        GET_CLIENT_LOCATIONS = IMAGE_URL + "Webservice/getClientLocationDetails";

        TAKE_REQUISITION_DECISION_URL = SERVER_URL + "takeRequisitionDesicion";

        JOB_POSTING_URL = SERVER_URL + "jobposting";

        JOB__APPLICANT_LIST_URL = SERVER_URL + "jobapplicantionlist";

        JOB_REQUISITION_DETAIL_URL = SERVER_URL + "JobRequisitionDetail";

        JOB_POSTING_DETAIL_URL = SERVER_URL + "JobPostingDetail";

        JOB_SHARING_URL = SERVER_URL + "jobshare";

        JOB_ASSIGNTO_URL = IMAGE_URL + "Webservice/save_assigned_to";

        JOB_SEND_EMAIL = SERVER_URL + "sendmail";

        JOB_REQUISITION = SERVER_URL + "JobRequisition";

        JOB_SHARE_URL = SERVER_URL + "shareJob";

        JOB_LIST_URL = SERVER_URL + "getJobsList";

        JOB_SHARE_PROFILE = SERVER_URL + "shareProfile";

        APPLICANT_DETAIL_URL = SERVER_URL + "ApplicantDetails";

        APPLICATION_DETAIL_URL = SERVER_URL + "applicationdetail";

        APPLICATION_REJECTION_REASONS = SERVER_URL + "getReasons";

        APPLICATION_STATUS_UPDATES_REASONS = SERVER_URL + "getstatus";

        APPLICATION_JOB_STATUS_UPDATES_REASONS = SERVER_URL + "get_profile_status";

        APPLICATION_COMMENT = SERVER_URL + "addcomment";

        APPLICANT_JOB_STATUS_UPDATE = SERVER_URL + "update_profile_status";

        JOB_DESCRIPTION = SERVER_URL + "jobdescription";

        REPORTS = SERVER_URL + "Reports";

        APPLICANT_REPORTS = SERVER_URL + "ApplicantReports";

        REPORTS_SUBMISSION = SERVER_URL + "get_submission_reports";
        REPORTS_CLOSURES = SERVER_URL + "get_closures_reports";
        REPORTS_POSTINGS = SERVER_URL + "get_postings_reports";
        REPORTS_TALENT_BENCH = SERVER_URL + "get_bench_reports";
        REPORTS_JOBS_VS_HIRES = SERVER_URL + "jobsvshires";
        REPORTS_JOBS_VS_SUBMISSIONS = SERVER_URL + "jobsvssubmissions";
        REPORTS_SUBMISSIONS_BY_TEAM = SERVER_URL + "submissions_by_team_report";
        REPORTS_TIME_TO_FILL = SERVER_URL + "get_time_to_fill_details";
        REPORTS_REQUISITION = SERVER_URL + "get_requisitions_reports";
        REPORTS_REQUISITION_HIRING_MANAGER = SERVER_URL + "byhiringmanager_requisition_report";
        REPORTS_REQUISITION_WAITING_4_APP = SERVER_URL + "get_waiting_for_approval_details";
        REPORTS_COUNT = SERVER_URL + "count_report_results";
        REPORTS_PERIOD = SERVER_URL + "getReportDates";

        INTERVIEW_COUNTRIES = SERVER_URL + "getCountries";

        E_BOARDING_TABS = SERVER_URL + "eboarding_gettabnames";

        INTERVIEW_TIMEZONES = SERVER_URL + "getTimezones";

        GET_INTERVIEW_ROUNDS = SERVER_URL + "getInterviewRound";

        INTERVIEW_INTERVIEWERS = SERVER_URL + "getInterviewers";

        INTERVIEW_SCHEDULE = SERVER_URL + "scheduleInterview";

        INTERVIEW_MODES = SERVER_URL + "getInterviewMode";

        INTERVIEW_RESCHEDULE = SERVER_URL + "save_rescheduled_interview";

        INTERVIEW_CANCEL = SERVER_URL + "cancelinterview";

        INTERVIEW_RESCHEDULE_DETAILS = SERVER_URL + "reschedule_interview";

        GET_TAG = SERVER_URL + "gettags";

        SET_TAG = SERVER_URL + "addtag";

        E_BOARDING = SERVER_URL + "eboarding_list";

        NOTIFICATIONS = SERVER_URL + "notifications";

        JOB_STATUS_LIST = SERVER_URL + "getjobstatuslist";

        UPDATE_JOB_STATUS = SERVER_URL + "updatejobstatus";

        PROFILE_PIC_UPLOAD = SERVER_URL + "change_profile";

        FORGOT_PASSWORD_URL = SERVER_URL + "forgotPassword";

        CHANGE_PASSWORD_URL = SERVER_URL + "change_password";

        POSTINGS_BY_INDUSTRY_DETAIL = SERVER_URL + "byindustry";

        POSTINGS_BY_STATUS_DETAIL = SERVER_URL + "bystatus_jobposting_report";

        POSTINGS_BY_HIRING_MANAGER_DETAIL = SERVER_URL + "byhiringmanager_jobposting_report";

        // Lowercase "webservice/" group joined directly onto IMAGE_URL.
        GET_JOBS_FOR_APPLICANT = IMAGE_URL + "webservice/get_jobs_applicant_submit";

        GET_LISTS_FOR_SUBMIT_APPLICANT_FORM = IMAGE_URL + "webservice/candidate_submission";

        SUBMIT_CANDIDATE = IMAGE_URL + "webservice/save_candidate_submission";

        GET_TABS_FOR_SUBMISSION_APPLICANTS = IMAGE_URL + "webservice/get_available_tabs_list";

        GET_SUBMISSION_APPLICANTS = IMAGE_URL + "webservice/get_applicants_list";

        GET_CLIENTS = IMAGE_URL + "webservice/get_clients_list";

        SEND_CHAT_MESSAGE = IMAGE_URL + "webservice/send_message";

        GET_CLIENTS_NEW = IMAGE_URL + "webservice/get_clients_list_new";

        GET_ITEMS_ADD_CLIENT = IMAGE_URL + "webservice/add_client";

        GET_INTERVIEW_RESCHEDULE_DETAILS = IMAGE_URL + "webservice/reschedule_interview";

        GET_OWNERSHIP_DETAILS = IMAGE_URL + "webservice/get_ownership_details";

        GET_STATES = IMAGE_URL + "webservice/get_states";

        GET_ASSIGN_DETAILS = IMAGE_URL + "webservice/get_assigned_to_list";

        SAVE_CLIENT_DETAILS = IMAGE_URL + "webservice/save_client_detail";

        GET_CLIENT_DETAILS = IMAGE_URL + "webservice/client_detail";

        GET_CLIENT_CONTACT_DETAILS = IMAGE_URL + "webservice/client_contact_details";

        REMOVE_CLIENT_CONTACT = IMAGE_URL + "webservice/remove_client_contact";

        SAVE_CLIENT_CONTACT = IMAGE_URL + "webservice/save_client_contacts";

        // These two write out "TalentHire/" on IMAGE_URL by hand, which gives the same prefix as
        // SERVER_URL.
        SAVE_JOB_NOTE = IMAGE_URL + "TalentHire/save_job_post_notes";

        GET_DATA_FOR_NOTES = IMAGE_URL + "TalentHire/get_notes";

        GET_LIST_ACTION_NOTES = IMAGE_URL + "webservice/get_list_action_notes";

        SAVE_APPLICANT_NOTE = IMAGE_URL + "webservice/save_notes";

        GET_VENDORS = IMAGE_URL + "webservice/get_vendor_list";

        GET_VENDORS_NEW = IMAGE_URL + "webservice/get_vendor_list_new";

        SAVE_VENDOR_CONTACT = IMAGE_URL + "webservice/save_vendor_contacts";

        GET_VENDOR_DETAIL = IMAGE_URL + "webservice/vendor_details";

        REMOVE_VENDOR_CONTACT = IMAGE_URL + "webservice/remove_vendor_contact";

        GET_ITEMS_ADD_VENDOR = IMAGE_URL + "webservice/add_vendor";

        GET_OFF_BOARD_REASONS = IMAGE_URL + "Webservice/get_offboard_reasons";

        GET_PLACEMENT_BENCH_DETAILS = IMAGE_URL + "webservice/get_candidate_bench_details";

        SAVE_OFF_BOARD = IMAGE_URL + "webservice/save_offboard";

        SAVE_VENDOR_DETAILS = IMAGE_URL + "webservice/save_vendor_detail";

        SAVE_CLIENT_NOTES = IMAGE_URL + "webservice/save_client_notes";

        SAVE_CLIENT_CONTACT_NOTES = IMAGE_URL + "webservice/save_client_contact_notes";

        SAVE_BENCH_DETAIL = IMAGE_URL + "webservice/save_bench_detail";

        SAVE_CONFIRMATION_DETAILS = IMAGE_URL + "webservice/save_confirmation_details";

        SAVE_REQUIREMENT_CONFIRMATION_DETAILS = IMAGE_URL+"save_requirement_confirmation_details";

        SAVE_SUBMISSION_NOTES = IMAGE_URL + "webservice/save_submissions_notes";

        SUBMISSION_INTERVIEW_SCHEDULE = IMAGE_URL + "webservice/submission_interview_schdeule";

        SUBMISSION_INTERVIEW_CANCEL = IMAGE_URL + "webservice/cancel_interview";

        GET_BENCH_TABS = IMAGE_URL + "webservice/bench_available_tabs_list";

        GET_BENCH_LIST = IMAGE_URL + "webservice/BenchList";

        GET_BENCH_DETAILS = IMAGE_URL + "webservice/BenchDetails";

        // Resolves to the same URL as GET_PLACEMENT_BENCH_DETAILS.
        GET_EDIT_BENCH_DATA = IMAGE_URL + "webservice/get_candidate_bench_details";

        GET_BENCH_SUBMISSION_DETAILS = IMAGE_URL + "webservice/bench_submission";

        GET_CONFIRMATION_DETAILS = IMAGE_URL + "webservice/confirmation_details";

        GET_VENDOR_APPLICATION_STATUS = IMAGE_URL + "webservice/get_application_vendor_status";

        UPDATE_VENDOR_APPLICATION_STATUS = IMAGE_URL + "webservice/update_vendor_application_status";

        UPDATE_REQUIREMENT_APPLICATION_STATUS = IMAGE_URL + "webservice/update_requirement_application_status";

        TAKE_BENCH_DECISION = IMAGE_URL + "webservice/ApproveRejectBenchFlow";

        GET_SEARCH_CRITERIA = IMAGE_URL + "webservice/get_search_criteria";

        GET_ACTIVE_USERS = IMAGE_URL + "webservice/get_active_users";

        // Placement report endpoints under the "PlacementReports/" segment.
        PD_TIME = IMAGE_URL + "PlacementReports/get_placements_time";

        PD_TYPE = IMAGE_URL + "PlacementReports/get_placements_by_type";

        PD_ENDING = IMAGE_URL + "PlacementReports/placement_ending_details";

        PD_ADDITION = IMAGE_URL + "PlacementReports/get_placements_by_addition";

        PD_MARGIN = IMAGE_URL + "PlacementReports/get_net_margin";

        GET_USER_MANAGEMENT_TABS = IMAGE_URL + "webservice/getCategories";

        GET_USER_LIST_BY_STATUS = IMAGE_URL + "webservice/getUsersList";

        USERS_CHANGE_MOBILE_STATUS = IMAGE_URL + "webservice/changeMobileStatus";

        USERS_CHANGE_EMP_STATUS = IMAGE_URL + "webservice/takeActionOnUser";

        USERS_REMIND_USER = IMAGE_URL + "webservice/remindUserToActivate";

        USERS_DELETE = IMAGE_URL + "webservice/deleteUserWithScheduledTime";

        DELEGATE_USERS_LIST = IMAGE_URL + "webservice/getDelegateUsersList";

        GET_GROUP_TEAMS = IMAGE_URL + "webservice/getGroupsTeams";

        ADD_EDIT_USER = IMAGE_URL + "webservice/addOrEditUser";

        GET_USER_DETAILS = IMAGE_URL + "webservice/userDetails";

        GET_PLACEMENT_CATEGORIES = IMAGE_URL + "webservice/getPlacementCatrgories";

        GET_PLACEMENT_LISTS = IMAGE_URL + "webservice/placement_list";

        GET_PLACEMENT_DETAILS = IMAGE_URL + "webservice/placement_details";

        GET_DECLINE_LIST = IMAGE_URL + "webservice/get_decline_list";

        SAVE_DECLINE_JOB = IMAGE_URL + "webservice/Save_decline_job";

        REOPEN_DECLINE_JOB = IMAGE_URL + "webservice/Reopen_decline_job";

        GET_REPORTINGTO_TEAMS=IMAGE_URL+"webservice/get_roles_based_teams_list"    ;

        CLIENT_DISPLAY_ON_JOBPOSTING=IMAGE_URL+"webservice/client_display_on_jobposting";

        DELETE_NOTE=IMAGE_URL+"webservice/delete_any_note";

        // From here on the endpoints switch back to the SERVER_URL group, except the last three
        // note endpoints.
        UPDATE_CAREER_STATUS_DISPLAY=SERVER_URL+"update_career_status_display";

        PIPELINE_APPLICATION_LIST=SERVER_URL+"pipeline_applicant_list";

        UPDATE_APPLICANT_STATUS=SERVER_URL+"update_applicant_status";

        DELETE_TAG=SERVER_URL+"delete_tag";

        ADD_REQUEST_EMPLOYEE_INFO=SERVER_URL+"add_request_employee_info";

        SHARE_PROFILE=SERVER_URL+"share_profile";

        MAKE_SUBMISSION_DISQUALIFY=SERVER_URL+"make_submission_disqualify";

        REMOVE_FROM_JOB=SERVER_URL+"remove_from_job";

        // Resolves to the same URL as DELETE_NOTE.
        DELETE_SUBMISSION_NOTE=IMAGE_URL+"webservice/delete_any_note";

        SAVE_SUBMISSION_NOTE=IMAGE_URL+"webservice/save_submission_notes";

        SAVE_CONTACT_NOTES=IMAGE_URL+"webservice/save_contact_notes";
    }

    private static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9._+-]+" + "@" +
                    "[a-z-_A-Z0-9._+-]+" + "\\.+" +
                    "[a-z.A-Z]+"
    );

    /**
     * Returns true only when the whole string fits EMAIL_ADDRESS_PATTERN.
     */
    public static boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    public static boolean checkEmailIds(String email[]) {
        boolean valid = false;
        for (String mail : email) {
            if (!checkEmail(mail)) {
                return valid;
            }

        }
        return true;

    }

    /**
     * Counts characters, not digits, so formatting characters also count. "(555) 010-1234" has 14
     * characters and passes, 9 characters fails and 21 fails, because the bounds 10 and 20 are
     * inclusive.
     */
    public static boolean validateMobileNumber(String mobile) {
        return mobile.length() >= 10 && mobile.length() <= 20;
    }

    /**
     * Only a minimum of 6 characters is checked, with no upper bound and no check on content.
     */
    public static boolean validateContactNumber(String mobile) {
        return mobile.length() >= 6;
    }

    /**
     * Looks only at the GPS provider, so it returns false even when network-based location is on.
     */
    public static boolean checkGpsStatus(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        } else
            return true;
    }

    /**
     * Adds one label/value row per map entry to the container, in the map's insertion order, with
     * a separator between rows but none after the last. Key matching is case-sensitive on the raw
     * key: keys containing "Phone" or "Number" become tappable dial links, and keys containing
     * "Email" become email links. Phone is checked first, so a key containing both words gets a
     * dial link. An empty map adds nothing.
     */
    public void addRowsData(LayoutInflater inflater, final ViewGroup view, LinkedHashMap<String, String> data) {
        // Row position, compared with size - 1 to skip the separator after the final row.
        int i=0;

        for (final String key : data.keySet()) {

            View separator;

            // Inflating without a parent drops the layout root's params, which is why full-width
            // params are set explicitly below.
            final View rowView = inflater.inflate(R.layout.layout_job_application_row_item, null);

            rowView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));


            TalentHireTextViewNormal label_job_req_skills = (TalentHireTextViewNormal) rowView.findViewById(R.id.label_job_req_skills);
            TalentHireTextViewNormal text_job_req_skills = (TalentHireTextViewNormal) rowView.findViewById(R.id.text_job_req_skills);


            // The label is the title-cased key, but the link checks below use the raw key. So
            // "phone_number" is shown as "Phone Number" and is not linked, because it does not
            // contain "Phone".
            label_job_req_skills.setText(uppercaseFirstLetters(key));
            try {
                if (key.contains("Phone") || key.contains("Number")) {
                    text_job_req_skills.setText((CharSequence) data.get(key));
                    text_job_req_skills.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    text_job_req_skills.setTextColor(ContextCompat.getColor(mContext, R.color.hyperlink_color));
                    // The value is kept in the tag so the click listener reads the number or
                    // address from the clicked view instead of capturing the loop variables.
                    text_job_req_skills.setTag(data.get(key));
                    text_job_req_skills.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callIntent((String)view.getTag());
                        }
                    });
                } else if (key.contains("Email")) {
                    text_job_req_skills.setText((CharSequence) data.get(key));
                    text_job_req_skills.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    text_job_req_skills.setTextColor(ContextCompat.getColor(mContext, R.color.hyperlink_color));
                    text_job_req_skills.setTag(data.get(key));
                    text_job_req_skills.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendEmail((String)view.getTag());
                        }
                    });
                } else
                    text_job_req_skills.setText((CharSequence) data.get(key));
            }catch (Exception e){
                e.printStackTrace();
            }
            view.addView(rowView);
            // With three entries, separators follow rows 0 and 1, so the container gets five
            // children: three rows and two separators.
            if(i!=data.size()-1){
                separator =new View(mContext);
                separator.setBackgroundResource(R.drawable.details_h_line);
                view.addView(separator);
            }
            i++;
        }
    }

    /**
     * Shows the shared popup layout with a title and message, and OK just dismisses it. The
     * mContext parameter shadows the field, so unlike the two methods below this one does not
     * replace the stored context.
     */
    public void showAlert(final Context mContext, String title, String message) {
        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(mContext,
                    R.layout.popup_msg);

            img_header = (ImageView) alertDialog
                    .findViewById(R.id.img_header);
            txtDialogComments = (TextView) alertDialog
                    .findViewById(R.id.label_tags);
            txtDialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            txtDialogHeader.setVisibility(View.VISIBLE);
            txtDialogHeader.setText(title);
            txtDialogComments.setText(message);
            btnDialogOk = (TextView) alertDialog
                    .findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();
            // Attached after show() on the same thread, so the listener is in place before any tap
            // is handled.
            btnDialogOk.setOnClickListener(view -> {
                alertDialog.dismiss();


            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores context as the new mContext, makes the dialog non-cancelable so only OK closes it,
     * and finishes the Activity in mContext when OK is tapped. The Activity cast runs inside the
     * click handler, outside this try block, so a non-Activity context fails only at tap time.
     */
    public void showErrorAlert(Context context, String title, String message) {
        try {
            mContext = context;
            final CustomizedDialog alertDialog = new CustomizedDialog(mContext,
                    R.layout.popup_msg);
            alertDialog.setCancelable(false);
            txtDialogComments = (TextView) alertDialog.findViewById(R.id.label_tags);
            txtDialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            txtDialogHeader.setVisibility(View.VISIBLE);

            txtDialogHeader.setText(title);
            txtDialogComments.setText(message);
            btnDialogOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();

            btnDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    ((Activity) mContext).finish();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Works like showErrorAlert, but sets RESULT_OK before finishing, so the Activity that started
     * this one receives a success result.
     */
    public void showSuccessFinishableDialog(Context context, String title, String message) {
        try {
            mContext = context;
            final CustomizedDialog alertDialog = new CustomizedDialog(mContext,
                    R.layout.popup_msg);
            alertDialog.setCancelable(false);
            txtDialogComments = (TextView) alertDialog.findViewById(R.id.label_tags);
            txtDialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            txtDialogHeader.setVisibility(View.VISIBLE);

            txtDialogHeader.setText(title);
            txtDialogComments.setText(message);
            btnDialogOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();

            btnDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    ((Activity) mContext).setResult(Activity.RESULT_OK);
                    ((Activity) mContext).finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds at most two uppercase initials: the first letter of the first word and of the last
     * word. Once two are held, each later word's initial replaces the second one. Underscores
     * count as spaces, and a word starts only at the beginning or after whitespace. For example,
     * "alpha beta gamma" gives "AG", "r2d2 unit" gives "RU" because the "d" follows a digit, and
     * null or a string with no letters gives "".
     */
    public static String getInitials(String name) {
        StringBuilder initials = new StringBuilder();
        if (name != null) {
            name = name.replace('_', ' ');
            char chars[] = name.toCharArray();
            boolean found = true;
            for (int i = 0; i < chars.length; i++) {
                if (Character.isLetter(chars[i])) {
                    if (found) {
                        found = false;
                        chars[i] = Character.toUpperCase(chars[i]);
                        if (initials.length() < 2) {
                            initials.append(chars[i]);
                        } else {
                            initials.setCharAt(1, chars[i]);
                        }
                    }
                } else {
                    // Only whitespace reopens a word, so punctuation or a digit before a letter
                    // stops that letter from becoming an initial.
                    found = Character.isWhitespace(chars[i]);
                }
            }
        }
        return initials.toString();
    }


    /**
     * Replaces underscores with spaces, then uppercases every letter that starts the string or
     * follows whitespace. Other letters keep their case, and punctuation blocks the next letter:
     * "first_name" gives "First Name", "e-mail" gives "E-mail" and "JOB id" gives "JOB Id". A null
     * argument throws a NullPointerException on replace.
     */
    public static String uppercaseFirstLetters(String str) {
        str = str.replace('_', ' ');

        boolean prevWasWhiteSp = true;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLetter(chars[i])) {
                if (prevWasWhiteSp) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                prevWasWhiteSp = false;
            } else {
                prevWasWhiteSp = Character.isWhitespace(chars[i]);
            }

        }
        return new String(chars);
    }

    /**
     * Runs the same steps as uppercaseFirstLetters and gives the same result for every input.
     */
    public static String UppercaseFirstLetters(String str) {
        str = str.replace('_', ' ');

        boolean prevWasWhiteSp = true;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLetter(chars[i])) {
                if (prevWasWhiteSp) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                prevWasWhiteSp = false;
            } else {
                prevWasWhiteSp = Character.isWhitespace(chars[i]);
            }

        }
        return new String(chars);
    }


    /**
     * Wraps the hint in a small-text HTML tag and parses it to a Spanned, so any markup inside
     * titleHint is parsed too. On API levels above M the result is replaced by the flags overload
     * with 0, which is the legacy parsing mode.
     */
    public static Spanned setHtmlHint(String titleHint) {
        Spanned someSpannedStringThingy = Html.fromHtml("<small>" + titleHint + "</small>");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            someSpannedStringThingy = Html.fromHtml("<small>" + titleHint + "</small>", 0);
        }
        return someSpannedStringThingy;
    }

    /**
     * Reorders a month/day/year string into day-month-year with hyphens. Null or empty input comes
     * back unchanged, and so does input that fails to parse, after the stack trace is printed.
     * SimpleDateFormat is lenient by default, so a month of 13 rolls into January of the next year
     * instead of failing.
     */
    public static String formatFilterDate(String filterDate) {
        if (TextUtils.isEmpty(filterDate))
            return filterDate;

            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date date = formatter.parse(filterDate);
                filterDate = newFormat.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        return filterDate;
    }

    /**
     * Serialises with a fresh Gson that has default settings, so fields that are null are left out
     * of the JSON.
     */
    public static String toJsonString(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * The height is used as raw pixels, so callers that think in dp must convert first, for
     * example with dpToPx. The params are LinearLayout ones, so the view is meant for a
     * LinearLayout parent.
     */
    public View getSpaceView(int mHeight) {
        View mView = new View(mContext);
        mView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
        return mView;
    }

    /**
     * A bold, full-width, centred text view with 16 dp of padding above and below, converted to
     * pixels with dpToPx.
     */
    public TextView getTextView(String text) {
        TalentHireTextViewBold textView = new TalentHireTextViewBold(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, dpToPx(16), 0, dpToPx(16));
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;

    }

    /**
     * The centred bold text view from getTextView, showing the app's no-data string.
     */
    public TextView getNoInfoTextView() {
        return getTextView(mContext.getResources().getString(R.string.no_data));
    }

    /**
     * Locks to the current orientation, while the sensor variants still allow the 180-degree flip
     * within it. Any orientation other than portrait, including undefined, is treated as
     * landscape.
     */
    public void lockScreenOrientation() {
        int currentOrientation = mContext.getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Starts HomeActivity with no intent flags, then finishes the current Activity so it is
     * removed from the back stack.
     */
    public void moveToHomeScreen()
    {
        Intent intent=new Intent(mContext, HomeActivity.class);
        mContext.startActivity(intent);
        ((Activity)mContext).finish();
    }

    /**
     * The "message/rfc822" type limits the chooser to email apps. The resume flag is set before
     * launching so the app can tell it is returning from another app. If no activity can handle
     * the intent, the start throws, the flag is reset and an alert is shown.
     */
    public void sendEmail(String mail)
    {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        mailIntent.setType("message/rfc822");
        try
        {
            talentHireApp.setAppResumeFromExternalApp(true);
            mContext.startActivity(mailIntent);
        }
        catch (Exception e)
        {
            talentHireApp.setAppResumeFromExternalApp(false);
            showAlert(mContext,"Talent Hire", "Can't find mailing service");
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is involved. The number is joined onto "tel:" as given, without encoding.
     * Flag handling and the failure alert work as in sendEmail.
     */
    public void callIntent(String number)
    {
        Intent intent=new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+number));
        try
        {
            talentHireApp.setAppResumeFromExternalApp(true);
            mContext.startActivity(intent);
        }
        catch (Exception e)
        {
            talentHireApp.setAppResumeFromExternalApp(false);
            showAlert(mContext,"Talent Hire", "Can't Call");
        }
    }

    /**
     * Only acts when the spinner's selected view is a TextView, so an empty spinner with no
     * selected view is left untouched. Focus moves to the spinner first, then the error icon and
     * message are set on the selected item's text.
     */
    public void setSpinnerError(Spinner spinner,String error){
        View selectedView=spinner.getSelectedView();
        if(selectedView !=null && selectedView instanceof TextView){
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError(error);
        }
    }

}
