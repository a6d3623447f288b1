/*
 * Drives the screen that schedules a new interview, or reschedules a saved one, for a submission
 * and posts it to the server. onCreate reads the launching intent and records the submission id
 * under the field for its source. With no interview id it loads the lookup lists through getData;
 * with one, it first fetches the saved interview, whose handler fills the form and then calls
 * getData. Each request runs as a DataTask whose title routes the response to one handler, and the
 * handlers fill the country, timezone, mode and interviewer widgets, preselecting the saved
 * values. On submit the form is checked, copied into the nested beans, serialized with Gson and
 * sent, and the server's reply is shown in a dialog that returns it to the caller and closes the
 * screen.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.InterViewer;
import com.garledor.app.talenthire.beans.InterviewModes;
import com.garledor.app.talenthire.beans.ReportItemBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the token listener, so the interviewer suggestions lose chosen people and regain
 * removed ones, and as the click listener for the toolbar back and home buttons.
 */
public class BenchScheduleInterviewActivity extends BaseActivity implements TokenCompleteTextView.TokenListener, View.OnClickListener {
    private Toolbar mToolbar;
    ImageView actionBarBackBtn, actionBarHomeBtn;
    TalentHireApplication talentHireApp;
    TextView txtTitle;
    AppDict appDict;
    TextView btnCancel, btnSchedule;
    TextView txtCountry;
    TextView txtInterviewDate, btn_Dialog_ok, txt_DialogComments, txt_DialogHeader;
    /**
     * Countries in server order. Spinner position p maps to index p - 1 here, because countries
     * holds a placeholder at index 0.
     */
    List<Country> countriesList;
    /**
     * Spinner labels for countries. Index 0 is the "Select Country" placeholder, and it is
     * re-added first whenever the list is refilled.
     */
    List<String> countries;
    /**
     * Spinner labels for timezones, with the "Select Timezone" placeholder at index 0, so label
     * index p matches timeZoneList index p - 1.
     */
    List<String> timezones;
    /**
     * Timezones behind the timezone spinner. The schedule button reads the chosen id from here, so
     * the list is replaced whenever the labels are refilled.
     */
    List<TimeZone> timeZoneList;
    Spinner countrySpinner;
    Spinner timezoneSpinner, interviewModeSpinner;
    /**
     * Stays null until the modes response arrives. Index 0 is a placeholder with id 0, so a
     * spinner position equals the list index.
     */
    List<ReportItemBean> interviewModesList;
    /**
     * False until the country spinner delivers its first selection callback. It gates both loading
     * the initial timezones and fetching timezones per country.
     */
    boolean isSecondTime;
    EditText commentsEditText, venueEditText, interviewersEditText;
    TokenAutoCompleteTextView interviewersField;
    RadioButton radioInternal, radioExternal;
    /**
     * Interviewers still offered as suggestions. It shrinks as tokens are added and grows as they
     * are removed, and it is a separate copy so interviewersList keeps the full set for id
     * lookups.
     */
    ArrayList<Object> interviewerList;
    ArrayAdapter<InterViewer> interviewerAdapter;
    InterViewer[] interviewerDataArray;
    String userId;
    /**
     * Raw text of the schedule response, handed back to the caller when the closing dialog is
     * confirmed.
     */
    private String allInterviewResult;
    /**
     * Request body, filled partly in onCreate and partly by the schedule button, then serialized
     * whole by scheduleRescheduleInterview.
     */
    SubmissionDetail detail;
    /**
     * The selected values are set from the saved interview by rescheduleInterviewOnPost before
     * getData runs, so the list handlers can preselect them. In schedule mode they stay null and
     * match nothing.
     */
    String selectedCountryId, selectedInterviewMode, selectedInterviewersKeys, selectedTimezone, interviewDate, interviewTime;
    String clickedItemId, interviewId;
    /**
     * timeFormat reads the 24-hour server time; format writes the 12-hour text shown and sent,
     * e.g. "14:30:00" becomes "02:30 PM".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss"), format = new SimpleDateFormat("hh:mm aa");
    TextView interviewDateTV, interviewTimeTV;
    /**
     * Full interviewer list from the last interviewers response, searched by id when saved
     * interviewers are preselected.
     */
    List<InterViewer> interviewersList;
    String comments, venue;
    String[] interviewerMails;
    /**
     * Comma-joined external addresses with spaces removed, kept between the email check and
     * filling the request.
     */
    String emailIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);
        setContentView(R.layout.activity_bench_schedule_interview);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionHome);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(this);
        actionBarHomeBtn.setOnClickListener(this);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);

        talentHireApp = (TalentHireApplication) this.getApplication();
        // This user id is sent as "userid" with every request the screen makes.
        userId = talentHireApp.getUserId_2();

        clickedItemId = getIntent().getStringExtra("clicked_item_id");
        interviewId = getIntent().getStringExtra("interview_id");
        String source = getIntent().getStringExtra("submission_type");
        detail = new SubmissionDetail();

        // The "submission_type" extra is expected to be present. Only one of the three submission
        // ids gets set, and Gson omits null fields by default, so the body carries just that one;
        // an unknown source leaves all three out.
        if (source.equalsIgnoreCase("requirement")) {
            detail.data.requirementSubmissionId = clickedItemId;
        } else if (source.equalsIgnoreCase("jobportal")) {
            detail.data.jobBoardSubmissionId = clickedItemId;
        } else if (source.equalsIgnoreCase("vendor")) {
            detail.data.vendorSubmissionId = clickedItemId;
        }

        txtTitle = (TextView) findViewById(R.id.txt_Title_app);
        interviewDateTV = (TextView) findViewById(R.id.edit_interviewdate);
        interviewTimeTV = (TextView) findViewById(R.id.edit_interviewtime);
        txtInterviewDate = (TextView) findViewById(R.id.txt_interviewDate);
        txtCountry = (TextView) findViewById(R.id.txt_country);
        countrySpinner = (Spinner) findViewById(R.id.spiner_country);
        timezoneSpinner = (Spinner) findViewById(R.id.spiner_timeZone);
        interviewModeSpinner = (Spinner) findViewById(R.id.spiner_interviewMode);
        commentsEditText = (EditText) findViewById(R.id.edit_comments);
        venueEditText = (EditText) findViewById(R.id.edit_venue);
        radioInternal = (RadioButton) findViewById(R.id.radio_internal);
        radioExternal = (RadioButton) findViewById(R.id.radio_external);
        interviewersField = (TokenAutoCompleteTextView) findViewById(R.id.autoCompleteTextView_interviewers);
        interviewersEditText = (EditText) findViewById(R.id.edit_interviewers);
        btnSchedule = (TextView) findViewById(R.id.btn_reschedule);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        countries = new ArrayList<>();
        timezones = new ArrayList<>();

        // Tokens in the interviewer field are InterViewer beans, which getAutoCompleteText and the
        // token callbacks rely on.
        interviewersField.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.InterviewerBean);

        countrySpinner.setPrompt("Select Country");
        timezoneSpinner.setPrompt("Select Timezone");
        interviewModeSpinner.setPrompt("Select Interview mode");

        // Placeholders go in before the adapters are attached, so both spinners start on a prompt
        // entry and every later refill keeps the one-position offset.
        countries.add("Select Country");
        timezones.add("Select Timezone");

        TalentHireArrayListAdapterForSpinner countriesAdapter = new TalentHireArrayListAdapterForSpinner(BenchScheduleInterviewActivity.this, android.R.layout.simple_spinner_item, countries);
        TalentHireArrayListAdapterForSpinner timezoneAdapter = new TalentHireArrayListAdapterForSpinner(BenchScheduleInterviewActivity.this, android.R.layout.simple_spinner_item, timezones);
        countrySpinner.setAdapter(countriesAdapter);
        timezoneSpinner.setAdapter(timezoneAdapter);

        // The listener sits on the radio buttons' parent group. It swaps which interviewer input
        // is visible, and on submit that visibility decides between internal and external
        // interviewers.
        RadioGroup rdGroup = (RadioGroup) radioInternal.getParent();
        rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_internal:
                        interviewersEditText.setVisibility(View.GONE);
                        interviewersField.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_external:
                        interviewersEditText.setVisibility(View.VISIBLE);
                        interviewersField.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // A null interview id means a new interview. Otherwise the saved details load first and
        // their handler calls getData, so the lists are fetched only after the values to preselect
        // are known.
        if (interviewId == null) {
            txtTitle.setText("Schedule Interview");
            btnSchedule.setText("Schedule");
            getData();
        } else {
            txtTitle.setText("Re-Schedule Interview");
            btnSchedule.setText("Reschedule");
            // When offline, only the alert is shown and nothing is fetched, because getData runs
            // from inside the details handler.
            if (talentHireApp.checkInternet()) {
                getRescheduleInterviewDetails();
            } else {
                appDict.showAlert(BenchScheduleInterviewActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
            }
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: date, time, country, mode, timezone. The first
                // failure shows an alert and nothing is sent.
                if (interviewDateTV.getText().toString().trim().equals("")) {
                    appDict.showAlert(BenchScheduleInterviewActivity.this, "Alert", "Please enter interview date");
                } else if (interviewTimeTV.getText().toString().trim().equals("")) {
                    appDict.showAlert(BenchScheduleInterviewActivity.this, "Alert", "Please enter interview time");
                } else if (countrySpinner.getSelectedItemId() <= 0) {
                    appDict.showAlert(BenchScheduleInterviewActivity.this, "Alert", "Please select a country");
                } else if (interviewModesList == null || interviewModesList.get(interviewModeSpinner.getSelectedItemPosition()).getId() <= 0) {
                    appDict.showAlert(BenchScheduleInterviewActivity.this, "Alert", "Please select an Interview  Mode");
                } else if (timezoneSpinner.getSelectedItemId() <= 0) {
                    appDict.showAlert(BenchScheduleInterviewActivity.this, "Alert", "Please select a timezone");
                } else {

                    String interviewMode = interviewModesList.get(interviewModeSpinner.getSelectedItemPosition()).getId() + "";
                    detail.data.interviewMode = interviewMode;
                    // The date and time texts are joined with one space, e.g. the date text
                    // followed by " 02:30 PM".
                    detail.data.interviewDate = interviewDateTV.getText().toString().trim() + " " + interviewTimeTV.getText().toString().trim();
                    // Position minus one skips the placeholder label. The timezone check above
                    // guarantees the position is at least 1.
                    detail.data.timeZone = timeZoneList.get(timezoneSpinner.getSelectedItemPosition() - 1).getId();
                    detail.data.comments = commentsEditText.getText().toString().trim();
                    detail.data.venue = venueEditText.getText().toString().trim();
                    // Set only when rescheduling. In schedule mode the id stays null and is left
                    // out of the JSON.
                    if (interviewId != null) {
                        detail.data.interviewId = interviewId;
                    }

                    // A visible email box means external interviewers. Spaces are removed before
                    // splitting on commas, so two addresses typed with ", " between them end up as
                    // one comma-joined string without spaces. Input of only commas splits to an
                    // empty array, and the check is skipped.
                    if (interviewersEditText.getVisibility() == View.VISIBLE) {
                        emailIds = interviewersEditText.getText().toString().trim();
                        emailIds = emailIds.replaceAll(" ", "");
                        String[] mailIds = emailIds.split(",");
                        if (mailIds.length > 0) {
                            boolean check = AppDict.checkEmailIds(mailIds);
                            if (!check) {
                                appDict.showAlert(BenchScheduleInterviewActivity.this, "Alert", "Please enter valid email address");
                                return;
                            }
                        }
                    }

                    // The same visibility test picks the flag. Internal mode sends the ids of the
                    // chosen tokens instead of email text.
                    if (interviewersEditText.getVisibility() == View.VISIBLE) {
                        detail.data.externalInterviewers = emailIds;
                        detail.data.isInternal = "0";
                    } else {
                        detail.data.internalInterviewers = getAutoCompleteText();
                        detail.data.isInternal = "1";
                    }
                    scheduleRescheduleInterview();
                }
            }
        });
        interviewDateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        interviewTimeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });
    }

    /**
     * Only the toolbar back and home buttons are registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionBack:
                onBackPressed();
                break;
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
        }
    }

    /**
     * Removes the chosen interviewer from the suggestions, matching by the bean's equals. The
     * adapter is rebuilt because it wraps an array copy and would not see the change.
     */
    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {

        if (interviewerList.contains(token)) {
            interviewerList.remove(token);
        }
        initializeAutoCompleteAdapter();
        interviewersField.setAdapter(interviewerAdapter);
    }

    /**
     * The removed interviewer goes back at the end of the suggestions, so its place in the list
     * can change. The adapter is rebuilt for the same reason as above.
     */
    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {
        interviewerList.add(token);
        initializeAutoCompleteAdapter();
        interviewersField.setAdapter(interviewerAdapter);
    }

    /**
     * Gson wraps the schedule under one key, giving a body of the form
     * {"BenchSalesInterviewSchedules":{"interview_mode":"2",...}}, which is sent as the "detail"
     * parameter.
     */
    class SubmissionDetail {

        @SerializedName("BenchSalesInterviewSchedules")
        InterviewSchedule data = new InterviewSchedule();
    }

    /**
     * Request fields keyed by their SerializedName values. venue, comments and isInternal have no
     * annotation and use their own names as JSON keys.
     */
    class InterviewSchedule {
        @SerializedName("id")
        public String interviewId;
        @SerializedName("requirement_submission_id")
        public String requirementSubmissionId;
        @SerializedName("job_board_submission_id")
        public String jobBoardSubmissionId;
        @SerializedName("vendor_submission_id")
        public String vendorSubmissionId;
        @SerializedName("interview_date")
        public String interviewDate;
        @SerializedName("interview_mode")
        public String interviewMode;
        @SerializedName("time_zone")
        public String timeZone;
        /**
         * Sent under "interviewers" as comma-joined addresses. internalInterviewers holds
         * comma-joined ids with a trailing comma.
         */
        @SerializedName("interviewers")
        public String externalInterviewers;
        @SerializedName("internal_interviewers")
        public String internalInterviewers;
        public String venue;
        public String comments;
        /**
         * "1" for internal interviewers and "0" for external ones, set by the schedule button.
         */
        public String isInternal;
    }

    /**
     * The response goes to rescheduleInterviewOnPost through the title "details". A failure while
     * creating or starting the task is only printed, so the form stays empty and getData never
     * runs.
     */
    public void getRescheduleInterviewDetails() {
        String URL = appDict.GET_INTERVIEW_RESCHEDULE_DETAILS;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("interview_id", interviewId);
        try {
            DataTask task = new DataTask(BenchScheduleInterviewActivity.this, URL, params, null);
            task.setTitle("details");
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the whole detail bean. The task is built before the connection check, but it is
     * started only when online; otherwise only an alert appears.
     */
    public void scheduleRescheduleInterview() {
        Gson gson = new Gson();
        String detailsJson = gson.toJson(detail);
        String URL = appDict.SUBMISSION_INTERVIEW_SCHEDULE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("detail", detailsJson);
        DataTask task = new DataTask(BenchScheduleInterviewActivity.this, URL, params, null);
        task.setTitle("submit");
        if (talentHireApp.checkInternet()) {
            task.execute();
        } else {
            appDict.showAlert(BenchScheduleInterviewActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
        }
    }

    /**
     * Making HTTP service call to get Country and Time zones
     */
    public void getCountriesList(HashMap<String, String> params) {
        // The response is routed to countriesDataOnPost through the title "country", with the
        // task's progress bar shown.
        String URL = appDict.INTERVIEW_COUNTRIES;
        DataTask task = new DataTask(BenchScheduleInterviewActivity.this, URL, params, null);
        task.setTitle("country");
        task.setProgressBarVisibility(true);
        task.execute();
    }

    /**
     * The title "interviewmodes" routes the response to interviewModesDataOnPost.
     */
    public void getInterviewModes(HashMap<String, String> modesParams) {
        String URL = appDict.INTERVIEW_MODES;
        DataTask task = new DataTask(BenchScheduleInterviewActivity.this, URL, modesParams, null);
        task.setTitle("interviewmodes");
        task.setProgressBarVisibility(true);
        task.execute();
    }

    /**
     * The title "interviewers" routes the response to interviewersDataOnPost.
     */
    public void getInterviewers(HashMap<String, String> interviewersParams) {
        String URL = appDict.INTERVIEW_INTERVIEWERS;
        DataTask task = new DataTask(BenchScheduleInterviewActivity.this, URL, interviewersParams, null);
        task.setTitle("interviewers");
        task.setProgressBarVisibility(true);
        task.execute();
    }

    /**
     * Gson bean for one country entry. isDefault is an int where 1 marks the default, and id is
     * compared as a string with selectedCountryId.
     */
    class Country {
        @SerializedName("name")
        private String countryName;
        private String id;
        @SerializedName("is_default")
        private int isDefault;
        private List<TimeZone> time;
        @SerializedName("iso")
        private String iso;

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int isDefault() {
            return isDefault;
        }

        public void setDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public List<TimeZone> getTime() {
            return time;
        }

        public void setTime(List<TimeZone> time) {
            this.time = time;
        }

        public String getIso() {
            return iso;
        }

        public void setIso(String iso) {
            this.iso = iso;
        }
    }

    /**
     * Gson bean for one timezone. Here is_default is a boolean, and id is what is sent as
     * time_zone.
     */
    class TimeZone {

        private String id;
        @SerializedName("time_zone")
        private String timeZone;
        @SerializedName("is_default")
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }
    }


    /**
     * Top-level shape of the countries response. "country" fills the country spinner, and "time"
     * gives the first timezone list before any country is picked.
     */
    class CountriesResult {

        private List<Country> country;
        private List<TimeZone> time;


        public List<Country> getCountry() {
            return country;
        }

        public void setCountry(List<Country> country) {
            this.country = country;
        }

        public List<TimeZone> getTime() {
            return time;
        }

        public void setTime(List<TimeZone> time) {
            this.time = time;
        }
    }

    /**
     * Fills the form from the saved interview, then calls getData.
     */
    public void rescheduleInterviewOnPost(JSONObject jsonobject) throws Exception {

        JSONObject reschedule_details = jsonobject.getJSONObject("reschedule_details");
        // getString throws JSONException for a missing key. DataTask's catch then shows the error
        // alert, and the fields after that key, along with getData, are skipped.
        interviewDate = reschedule_details.getString("interview_date");
        interviewTime = reschedule_details.getString("interview_time");
        selectedInterviewMode = reschedule_details.getString("interview_mode_id");
        selectedCountryId = reschedule_details.getString("country_id");
        selectedTimezone = reschedule_details.getString("time_zone_id");
        venue = reschedule_details.getString("venue");
        comments = reschedule_details.getString("comments");


        interviewDateTV.setText(interviewDate);
        // The server time is parsed as HH:mm:ss and shown as hh:mm aa, e.g. "09:05:00" becomes
        // "09:05 AM".
        interviewTimeTV.setText(format.format(timeFormat.parse(interviewTime)));
        venueEditText.setText(venue);
        // Checking a radio button fires the group listener, which shows the matching interviewer
        // input.
        int isInternalValue = reschedule_details.getInt("isInternal");
        if (isInternalValue == 1) {
            radioInternal.setChecked(true);
            String internalmails = reschedule_details.getString("internal_interviewers");
            // Only the ids are kept here. The tokens are added in interviewersDataOnPost once the
            // interviewer beans exist.
            selectedInterviewersKeys = internalmails;
        } else {
            radioExternal.setChecked(true);
            String externalMails = reschedule_details.getString("interviewers");
            interviewersEditText.setText(externalMails);
        }

        commentsEditText.setText(comments);
        // The mode id is used directly as a spinner position. This holds only while modes are
        // listed in id order after the placeholder. The modes adapter may not exist yet here, so
        // interviewModesDataOnPost selects the mode again by matching its id.
        interviewModeSpinner.setSelection(Integer.parseInt(selectedInterviewMode));
        // Runs after the selected fields are set, so the country, mode and timezone handlers can
        // match against them.
        getData();
    }


    /**
     * Rebuilds the country spinner from the response and picks the entry to select. The first
     * response also fills the timezones, and the selection listener is installed.
     */
    public void countriesDataOnPost(String result) {
        Gson gson = new Gson();
        // gson.fromJson returns null for an empty result, and the next line then throws;
        // DataTask's catch reports that as a fetch error.
        CountriesResult countrilist = gson.fromJson(result, CountriesResult.class); //result is string in json format received from server
        countriesList = countrilist.getCountry();
        countries.clear();
        countries.add("Select Country");
        int countriesIndex = 0;
        // Indices are offset by one for the placeholder. The default flag and the saved id both
        // set the index, and the later of the two in list order wins: a default at i = 4 after a
        // saved match at i = 1 selects position 5.
        for (int i = 0; i < countrilist.getCountry().size(); i++) {
            countries.add(countrilist.getCountry().get(i).getCountryName());
            if (countrilist.getCountry().get(i).isDefault == 1) {
                countriesIndex = i + 1;
            }
            if (countrilist.getCountry().get(i).getId().equals(selectedCountryId)) {
                countriesIndex = i + 1;
            }
        }
        TalentHireArrayListAdapterForSpinner countriesAdapter = new TalentHireArrayListAdapterForSpinner(BenchScheduleInterviewActivity.this, android.R.layout.simple_spinner_item, countries);
        countrySpinner.setAdapter(countriesAdapter);
        countrySpinner.setSelection(countriesIndex);
        // Runs only before the first selection callback and uses the response's top-level time
        // list. Later timezone lists come from timezonesDataOnPost.
        if (!isSecondTime) {
            timeZoneList = countrilist.getTime();
            int timezoneIndex = 0;
            if (timeZoneList != null) {
                for (int i = 0; i < timeZoneList.size(); i++) {
                    timezones.add(timeZoneList.get(i).getTimeZone());

                    try {
                        if (timeZoneList.get(i).isDefault()) {
                            timezoneIndex = i + 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // selectedTimezone is null in schedule mode, and equalsIgnoreCase(null) is
                    // false, so only the default flag can choose the index then.
                    if (timeZoneList.get(i).getId().equalsIgnoreCase(selectedTimezone)) {
                        timezoneIndex = i + 1;
                    }
                }
            }
            TalentHireArrayListAdapterForSpinner timezoneAdapter = new TalentHireArrayListAdapterForSpinner(BenchScheduleInterviewActivity.this, android.R.layout.simple_spinner_item, timezones);
            timezoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            timezoneSpinner.setAdapter(timezoneAdapter);
            timezoneSpinner.setSelection(timezoneIndex);
        }

        // The spinner delivers a callback for its initial selection. That first call only flips
        // isSecondTime, so the preselected country does not trigger a timezone fetch.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Later picks other than the placeholder fetch that country's timezones under the
                // title "zone".
                if (i > 0 && isSecondTime) {
                    String URL = appDict.INTERVIEW_TIMEZONES;
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("country_id", countriesList.get(i - 1).getId() + "");
                    DataTask task = new DataTask(BenchScheduleInterviewActivity.this, URL, params, null);
                    task.setProgressBarVisibility(true);
                    task.setTitle("zone");
                    task.execute();
                }
                isSecondTime = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the interviewer beans, sets up the suggestion adapter and token listener, and adds
     * tokens for any saved internal interviewers.
     */
    public void interviewersDataOnPost(JSONObject jsonobject) throws JSONException {

        JSONArray jsonarray = jsonobject.getJSONArray("interviewers");
        interviewersList = new ArrayList<>();
        for (int i = 0; i < jsonarray.length(); i++) {
            InterViewer newInterviewer = new InterViewer();
            newInterviewer.setId(jsonarray.getJSONObject(i).getString("id"));
            // The "name" value is stored as the bean's mail text, which the suggestions display
            // and filter on.
            newInterviewer.setInterviewerMail(jsonarray.getJSONObject(i).getString("name"));
            interviewersList.add(newInterviewer);
        }

        interviewerMails = new String[interviewersList.size()];

        //To fill the interviewers names
        for (int i = 0; i < interviewersList.size(); i++) {
            interviewerMails[i] = interviewersList.get(i).getInterviewerMail();
        }
        // The suggestion list starts as a copy of the full list, so token changes never alter
        // interviewersList.
        interviewerList = new ArrayList<>(interviewersList);
        initializeAutoCompleteAdapter();
        interviewersField.setAdapter(interviewerAdapter);
        // The listener is attached only after interviewerList exists, because both token callbacks
        // modify it.
        interviewersField.setTokenListener(this);

        if (selectedInterviewersKeys != null) {
            // Keys are split on commas and trimmed, so "4, 9," gives "4" and "9"; Java's split
            // drops the trailing empty entry.
            String[] preSelectedInterviewersList = selectedInterviewersKeys.split(",");
            for (int j = 0; j < preSelectedInterviewersList.length; j++) {
                int index = getSelectedKeyIndex(interviewersList, preSelectedInterviewersList[j].trim());
                // skip keys that are not in the current interviewers list
                if (index >= 0) {
                    interviewersField.addObject(interviewersList.get(index));
                }
            }
        }
    }

    /**
     * Builds the mode list with a placeholder first, fills the spinner with the names, and selects
     * the saved mode when rescheduling.
     */
    public void interviewModesDataOnPost(String result) {
        Gson gson = new Gson();
        InterviewModes modeList = gson.fromJson(result, InterviewModes.class); //result is string in json format
        // Any status other than "1" leaves interviewModesList null, so the schedule button keeps
        // refusing to submit.
        if (modeList.getStatus().equals("1")) {
            interviewModesList = new ArrayList<ReportItemBean>();
            // The placeholder has id 0, which the schedule button treats as no mode chosen.
            ReportItemBean defaultBean = new ReportItemBean();
            defaultBean.setId(0);
            defaultBean.setName("Select Interview Mode");
            interviewModesList.add(defaultBean);
            interviewModesList.addAll(modeList.getInterviewMode());
            String[] modes = new String[interviewModesList.size()];
            for (int x = 0; x < interviewModesList.size(); x++) {
                modes[x] = interviewModesList.get(x).getName();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(BenchScheduleInterviewActivity.this, android.R.layout.simple_spinner_item, modes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            interviewModeSpinner.setAdapter(adapter);
            // Selects by matching the saved mode id, correcting the position-based selection made
            // earlier. If several entries match, the last one is selected.
            if (interviewId != null) {
                for (int x = 0; x < interviewModesList.size(); x++) {
                    if (String.valueOf(interviewModesList.get(x).getId()).equals(selectedInterviewMode)) {
                        interviewModeSpinner.setSelection(x);
                    }
                }
            }

        } else {
            appDict.showAlert(BenchScheduleInterviewActivity.this, "Talent Hire", "Error while fetching data");
        }
    }

    /**
     * Replaces both the labels and timeZoneList for the newly picked country, so submit maps the
     * spinner position into the new list.
     */
    public void timezonesDataOnPost(JSONObject jsonobject) throws JSONException {

        JSONArray jsonarray = jsonobject.getJSONArray("time");
        timezones.clear();
        timezones.add("Select Timezone");
        int timezonesIndex = 0;
        timeZoneList = new ArrayList<TimeZone>();
        for (int i = 0; i < jsonarray.length(); i++) {
            TimeZone timezone = new TimeZone();
            timezone.setId(jsonarray.getJSONObject(i).getString("id"));
            timezone.setTimeZone(jsonarray.getJSONObject(i).getString("time_zone"));
            timeZoneList.add(timezone);
            timezones.add(timezone.getTimeZone());

            try {
                // getBoolean throws for a missing or non-boolean value. The catch leaves the index
                // unchanged and the row still counts.
                if (jsonarray.getJSONObject(i).getBoolean("is_default")) {
                    timezonesIndex = i + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Keeps the saved timezone selected when it appears in the new country's list.
            if (timezone.getId().equalsIgnoreCase(selectedTimezone)) {
                timezonesIndex = i + 1;
            }
        }
        TalentHireArrayListAdapterForSpinner timezoneAdapter = new TalentHireArrayListAdapterForSpinner(BenchScheduleInterviewActivity.this, android.R.layout.simple_spinner_item, timezones);
        timezoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        timezoneSpinner.setAdapter(timezoneAdapter);
        timezoneSpinner.setSelection(timezonesIndex);
    }

    /**
     * Keeps the raw reply for the caller and shows the server's "msg" in the closing dialog,
     * whatever the status. A missing "msg" throws and ends in the generic error alert.
     */
    public void scheduleInterviewOnPost(String result, JSONObject jsonobject) throws Exception {
        allInterviewResult = result;
        int postTaskStatus = jsonobject.getInt("status");
        if (postTaskStatus == 1) {
            showAlertForActivityClose(BenchScheduleInterviewActivity.this, "Interview Schedule", jsonobject.getString("msg"));
        } else {
            showAlertForActivityClose(BenchScheduleInterviewActivity.this, "Interview Schedule", jsonobject.getString("msg"));
        }
    }

    /**
     * All three requests share one params map, and each response fills only its own widget.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("company_id", talentHireApp.getCompanyId());
        getCountriesList(params);
        getInterviewModes(params);
        getInterviewers(params);
    }

    /**
     * Network task tagged with a title that picks the handler for its response.
     */
    private class DataTask extends TalentHireTaskNew {

        String title;

        public DataTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> formdataList) {
            super(context, url, params, formdataList);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The title maps to a number and then to a handler. An unknown title leaves taskName at
         * -1, so no handler runs. Any exception, such as a non-JSON result or a missing key, shows
         * one generic error alert.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject jsonobject = new JSONObject(result);
                int taskName = -1;
                switch (title) {
                    case "details":
                        taskName = 0;
                        break;
                    case "country":
                        taskName = 1;
                        break;
                    case "interviewers":
                        taskName = 2;
                        break;
                    case "interviewmodes":
                        taskName = 3;
                        break;
                    case "zone":
                        taskName = 4;
                        break;
                    case "submit":
                        taskName = 5;
                        break;
                }
                switch (taskName) {
                    case 0:
                        rescheduleInterviewOnPost(jsonobject);
                        break;
                    case 1:
                        countriesDataOnPost(result);
                        break;
                    case 2:
                        interviewersDataOnPost(jsonobject);
                        break;
                    case 3:
                        interviewModesDataOnPost(result);
                        break;
                    case 4:
                        timezonesDataOnPost(jsonobject);
                        break;
                    case 5:
                        scheduleInterviewOnPost(result, jsonobject);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                appDict.showErrorAlert(BenchScheduleInterviewActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

    /**
     * Shows the message in a custom popup. Pressing OK dismisses it, returns RESULT_OK and
     * finishes the activity.
     */
    public void showAlertForActivityClose(Context context, String title,
                                          String msg) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        View dlView = ((Activity) context).getLayoutInflater().inflate(R.layout.popup_msg, null,
                false);
        txt_DialogComments = (TextView) dlView.findViewById(R.id.label_tags);
        txt_DialogHeader = (TextView) dlView.findViewById(R.id.txt_DialogHeader);
        txt_DialogHeader.setText(title);
        txt_DialogComments.setText(msg);
        btn_Dialog_ok = (TextView) dlView.findViewById(R.id.btn_Dialog_ok);

        alertDialog.setView(dlView);


        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        btn_Dialog_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent resultIntent = new Intent();
                // The "data" extra is added only after a schedule reply has been stored, and the
                // result code is RESULT_OK either way.
                if (allInterviewResult != null) {
                    resultIntent.putExtra("data", allInterviewResult);
                }
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    /**
     * Opens on today's date. Calendar months are zero-based, which is why one is added when the
     * text is written.
     */
    public void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd;
        dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int selectedYear,
                                  int selectedMonth, int selectedDay) {
                // Written as month/day/year without zero padding, so month index 2 becomes "3".
                interviewDateTV.setText((selectedMonth + 1) + "/"
                        + selectedDay
                        + "/" + selectedYear);
            }
        }, year, month, day);
        dpd.show();
    }

    /**
     * The false argument makes the dialog use 12-hour mode. It starts at the current time.
     */
    private void showTimePicker() {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                c.set(Calendar.HOUR_OF_DAY, selectedHour);
                c.set(Calendar.MINUTE, selectedMinute);
                // Only the time part of the calendar is formatted, e.g. hour 14 and minute 5 give
                // "02:05 PM".
                interviewTimeTV.setText(format.format(c.getTime()));
            }
        }, hour, minute, false);
        mTimePicker.show();
    }

    /**
     * Linear search returning the first bean whose id equals the key, or -1 when none does.
     */
    private int getSelectedKeyIndex(List<InterViewer> interviewerList, String preSelectedInterviewerKey) {

        for (int i = 0; i < interviewerList.size(); i++) {
            if (interviewerList.get(i).getId().equals(preSelectedInterviewerKey)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the suggestion adapter from a snapshot of interviewerList. It must be called again
     * after each change to the list, because toArray copies the beans into a new array.
     */
    public void initializeAutoCompleteAdapter() {

        interviewerDataArray = new InterViewer[interviewerList.size()];
        interviewerAdapter =
                new FilteredArrayAdapter<InterViewer>(BenchScheduleInterviewActivity.this, R.layout.dropdown_item_layout,
                        interviewerList.toArray(interviewerDataArray)) {
                    //overide getview
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Reuses a recycled row view when one is given, and inflates a new one
                        // only if needed.
                        if (convertView == null) {
                            LayoutInflater l = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                            convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                        }
                        InterViewer interviewer = getItem(position);
                        TextView name = (TextView) convertView.findViewById(R.id.name);
                        name.setText(interviewer.getInterviewerMail());
                        return convertView;
                    }

                    @Override
                    protected boolean keepObject(InterViewer interviewer, String mask) {
                        mask = mask.toLowerCase();
                        return interviewer.getInterviewerMail().toLowerCase().contains(mask);
                    }
                };
    }

    /**
     * Joins the ids of the current tokens, each followed by a comma, so ids 4 and 9 give "4,9,".
     * With no tokens the result is an empty string. The cast holds because the field's data model
     * is InterViewer.
     */
    private String getAutoCompleteText() {
        StringBuilder sb = new StringBuilder();
        List<InterViewer> strings = (List<InterViewer>) (List) interviewersField.getObjects();
        for (InterViewer i : strings) {
            sb.append(i.getId());
            sb.append(",");
        }
        return sb.toString();
    }
}
