/*
 * Lets a user schedule a new interview for a job application, or reschedule an existing one, and
 * returns the server's reply to the calling screen. onCreate reads the intent extras and wires the
 * form. With no interview id, getData fires independent requests for interviewers, modes, clients,
 * rounds and countries. With an interview id, the saved details load first; they fill the
 * selected* fields and then call getData, so each list handler can preselect the saved value. The
 * Schedule button validates the form, then takes one of three paths: bench submission, Skype
 * (sign, send, then post through onSkypeInterviewScheduled), or a plain form post.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.Client;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.InterViewer;
import com.garledor.app.talenthire.beans.InterviewModes;
import com.garledor.app.talenthire.beans.InterviewRounds;
import com.garledor.app.talenthire.beans.InterviewTaskBean;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.ReportItemBean;
import com.garledor.app.talenthire.beans.Skype;
import com.garledor.app.talenthire.beans.skype.Capabilities;
import com.garledor.app.talenthire.beans.skype.SkypeInterviewParticipant;
import com.garledor.app.talenthire.beans.skype.SkypeInterviewSchedule;
import com.garledor.app.talenthire.beans.skype.SkypeJobPosition;
import com.garledor.app.talenthire.beans.skype.SkypeRequestBody;
import com.garledor.app.talenthire.beans.skype.SkypeScheduleInterviewResponse;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.callback.SkypeResponseCallback;
import com.garledor.app.talenthire.events.SkypeEvents;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tokenautocomplete.TokenCompleteTextView;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements SkypeResponseCallback so SkypeEvents can report the Skype booking back here. The
 * OnClickListener implementation serves only the toolbar back button.
 */
public class ScheduleInterviewActivity extends BaseActivity implements View.OnClickListener, SkypeResponseCallback {

    TextView interviewDateTV,interviewTimeTV;
    ContactsCompletionView interviewersField;
    Spinner countrySpinner,timezoneSpinner,clientsSpinner,interviewRoundSpinner,interviewModeSpinner;
    EditText interviewersEditText;
    AppDict appDict;
    JSONObject jsonObj;
    /**
     * Spinner label lists, each starting with a prompt entry at index 0. Spinner position p
     * therefore maps to index p-1 in the matching bean list (countriesList, timeZoneList,
     * clientList). For example, position 1 is the first real entry.
     */
    List<String> countries,timezones,clients,rounds;
    ArrayList<Client> clientList;
    List<ReportItemBean> interviewModesList,roundsList;
    List<ReasonBean> interviewersList;
    /**
     * Holds one entry per distinct standard_timezone, in the same order as the labels in timezones
     * from index 1.
     */
    List<TimeZoneNew> timeZoneList;
    List<BenchScheduleInterviewActivity.Country> countriesList;
    /**
     * The selected* values are filled only by interviewDetailsOnPost when rescheduling, and are
     * null for a new schedule. Each list handler compares incoming ids against them to choose the
     * initial spinner position.
     */
    String interviewId,jobAppliedId,interviewDate,interviewTime,userId,selectedInterviewers,selectedCountryId,
    selectedTimezone,selectedInterviewMode,selectedInterviewRound,selectedClientId;
    /**
     * Raw response text of the last submit. The closing dialogs return it to the caller as the
     * "data" extra.
     */
    private String allInterviewResult;
    String emailIds;
    TextView txt_DialogHeader,btn_Dialog_ok;
    RadioButton radioInternal,radioExternal;
    LinearLayout clientLayout;
    TextView txtCountry,txtTitle,txtInterviewDate;
    EditText venueEditText;
    TalentHireEditTextNormal editComments;
    boolean isSecondTime;
    ImageView actionBarBackBtn;
    private Toolbar mToolbar;
    TalentHireApplication talentHireApp;
    TextView btnCancel;
    TextView btnSchedule;
    /**
     * Server-format date (year-M-d) and time (HH:mm), set by the pickers. requestSkypeInterview
     * derives them from the text views when a picker was never opened.
     */
    private String skypeDate;
    private String skypeTime;
    private String clickedItemId;
    private String submissionType;
    private SubmissionDetail detail;
    /**
     * Stays 0 until onSkypeInterviewScheduled sets it to 1. It is sent as is_skype_interview and
     * also picks which success dialog scheduleRescheduleOnPost shows.
     */
    private int isSkypeInterview = 0;
    private Skype skypeKeys;
    private PersonalDetailsBean applicantDetails;
    private JobPostingBean jobPosting;
    /**
     * Booking reply from the Skype service. When non-null it is serialized into the schedule
     * request.
     */
    private SkypeScheduleInterviewResponse skypeResponse = null;

    /**
     * Converts bytes to lowercase hex, two characters per byte. Masking with 0xff turns a signed
     * byte into 0..255: byte -1 becomes "ff", and byte 10 gives "a", which is padded to "0a". A
     * SHA-256 digest of 32 bytes yields 64 characters.
     */
    private static String bytesToHex(byte[] hash) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            String hex = Integer.toHexString(0xff & hash[i]);
            if (hex.length() == 1) hexString.append('0');
            hexString.append(hex);
        }
        return hexString.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_reschedule_interview);

        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBarBackBtn=(ImageView) findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        actionBarBackBtn.setOnClickListener(this);
        appDict = new AppDict(this);
        talentHireApp = (TalentHireApplication) getApplication();
        // Keys from the application object, later used by signedToken for the issuer and the
        // signing key.
        skypeKeys = talentHireApp.getSkypeKeys();

        // interview_id decides between scheduling and rescheduling. A non-empty submission_type
        // switches the form to the bench submission path. The two serializable extras feed only
        // the Skype request body.
        userId = getIntent().getStringExtra("userid");
        jobAppliedId = getIntent().getStringExtra("job_applied_id");
        interviewId = getIntent().getStringExtra("interview_id");
        clickedItemId = getIntent().getStringExtra("clicked_item_id");
        submissionType = getIntent().getStringExtra("submission_type");
        applicantDetails = (PersonalDetailsBean) getIntent().getSerializableExtra("applicantDetails");
        jobPosting = (JobPostingBean) getIntent().getSerializableExtra("jobPosting");

        txtTitle=(TextView)findViewById(R.id.txt_Title_app);

        interviewDateTV = (TextView) findViewById(R.id.edit_interviewdate);
        interviewTimeTV = (TextView) findViewById(R.id.edit_interviewtime);
        txtInterviewDate = (TextView) findViewById(R.id.txt_interviewDate);
        txtCountry = (TextView) findViewById(R.id.txt_country);
        countrySpinner = (Spinner) findViewById(R.id.spiner_country);
        timezoneSpinner = (Spinner) findViewById(R.id.spiner_timeZone);
        clientsSpinner = (Spinner) findViewById(R.id.spinner_clients);
        interviewRoundSpinner = (Spinner) findViewById(R.id.spinner_interviewRound);
        interviewModeSpinner = (Spinner) findViewById(R.id.spiner_interviewMode);
        interviewersField = (ContactsCompletionView) findViewById(R.id.autoCompleteTextView_interviewers);
        // The token field rejects a repeated interviewer, never collapses its tokens, and starts
        // suggesting after one typed character.
        interviewersField.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        interviewersField.allowDuplicates(false);
        interviewersField.allowCollapse(false);
        interviewersField.setThreshold(1);
        radioInternal=(RadioButton)findViewById(R.id.radio_internal);
        radioExternal=(RadioButton)findViewById(R.id.radio_external);
        venueEditText=(EditText)findViewById(R.id.edit_venue);
        interviewersEditText=(EditText)findViewById(R.id.edit_interviewers);

        // For bench submissions the comments row is shown and the client row hidden. Because the
        // client check in the Schedule handler tests that row's visibility, hiding it also skips
        // client validation.
        if (!TextUtils.isEmpty(submissionType)) {
            ((LinearLayout)editComments.getParent()).setVisibility(View.VISIBLE);
            clientLayout.setVisibility(View.GONE);
        }
        ((View)venueEditText.getParent()).setVisibility(View.GONE);
        countrySpinner.setPrompt("Select Country");
        timezoneSpinner.setPrompt("Select Timezone");
        clientsSpinner.setPrompt("Select Client");
        interviewModeSpinner.setPrompt("Select Interview mode");

        // Each list starts with only its prompt. The response handlers later clear it and add the
        // prompt back in front of the fetched names.
        countries = new ArrayList<>();
        countries.add("Select Country");

        timezones = new ArrayList<>();
        timezones.add("Select Timezone");
        clients = new ArrayList<>();
        clients.add("Select Client");
        rounds=new ArrayList<>();
        rounds.add("Select Interview Round");

        TalentHireArrayListAdapterForSpinner countryAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, countries);
        TalentHireArrayListAdapterForSpinner zonesAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, timezones);
        TalentHireArrayListAdapterForSpinner clientAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, clients);

        countrySpinner.setAdapter(countryAdapter);
        timezoneSpinner.setAdapter(zonesAdapter);
        clientsSpinner.setAdapter(clientAdapter);

        btnSchedule = (TextView) findViewById(R.id.btn_reschedule);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);

        // Switches which interviewer input is visible: internal shows the token field, external
        // shows the free-text email box. Which one is visible later decides whether ids or email
        // addresses are sent.
        RadioGroup rg = (RadioGroup) radioInternal.getParent();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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


        // A null interview id means a new interview, so the lists load at once. Otherwise the
        // details request runs first, and its handler calls getData itself.
        if (interviewId == null) {
            txtTitle.setText("Schedule Interview");
            btnSchedule.setText("Schedule");
            getData();
        } else {
            txtTitle.setText("Re-Schedule Interview");
            btnSchedule.setText("Reschedule");
            // Reschedule details are requested only with a working connection. Otherwise an alert
            // appears and no lists load.
            if (talentHireApp.checkInternet()){
                getRescheduleInterviewData();
            } else {
                appDict.showAlert(ScheduleInterviewActivity.this,"Internet Connection Error","Please connect to working Internet connection");
            }

        }


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first failure shows an alert and stops. Each
                // spinner's prompt row counts as no selection; the mode prompt is caught by its
                // bean id of 0.
                if (interviewDateTV.getText().toString().trim().equals("")) {
                    appDict.showAlert(ScheduleInterviewActivity.this, "Alert", "Please enter interview date");
                } else if(interviewTimeTV.getText().toString().trim().equals("")) {
                    appDict.showAlert(ScheduleInterviewActivity.this, "Alert", "Please enter interview time");
                } else if (countrySpinner.getSelectedItemId() <= 0) {
                    appDict.showAlert(ScheduleInterviewActivity.this, "Alert", "Please select a country");
                } else if (((ReportItemBean) interviewModeSpinner.getSelectedItem()).getId()<=0) {
                    appDict.showAlert(ScheduleInterviewActivity.this, "Alert", "Please select an interview mode");
                }else if (clientsSpinner.getSelectedItemPosition()<=0 && clientLayout.getVisibility() == View.VISIBLE) {
                    appDict.showAlert(ScheduleInterviewActivity.this, "Alert", "Please Select a client");
                } else if (timezoneSpinner.getSelectedItemId() <= 0) {
                    appDict.showAlert(ScheduleInterviewActivity.this, "Alert", "Please select a timezone");
                } else {
                    if (interviewersEditText.getVisibility() == View.VISIBLE) {
                        emailIds = interviewersEditText.getText().toString().trim();
                        emailIds = emailIds.replaceAll(" ", "");
                        String[] emails = emailIds.split(",");
                        if (emails.length > 0) {
                            if (!AppDict.checkEmailIds(emails)) {
                                appDict.showAlert(ScheduleInterviewActivity.this, "Alert", "Please enter valid email address");
                                return;
                            }
                        }
                    }

                    // An empty submission type means a regular application. Regular interviews in
                    // Skype mode go through the Skype service first; other modes post directly.
                    // Bench submissions use their own request.
                    if(TextUtils.isEmpty(submissionType)){
                        // Matches the selected mode's text against "skype" ignoring case, so only
                        // that mode's label triggers the Skype path.
                        if (interviewModeSpinner.getSelectedItem().toString().equalsIgnoreCase("skype")) {
                            try {
                                requestSkypeInterview();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        } else {
                            scheduleRescheduleInterview();
                        }
                    } else {
                        benchSubmissionInterviewData();
                    }
                }
            }
        });

        interviewDateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        interviewTimeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
    }

    /**
     * The Skype interview request's token: the body's SHA-256 as subject, the organisation's
     * primary key as issuer, ten seconds of life, HS512 with the secondary key.
     */
    static String signedToken(Object body, Skype skypeKeys) throws NoSuchAlgorithmException {
        // The subject is the hex SHA-256 of the body's JSON as UTF-8, which ties the token to this
        // exact body. Any change to the body after this call leaves the subject describing a
        // different JSON.
        String bodyHashString = bytesToHex(MessageDigest.getInstance("SHA-256")
                .digest(AppDict.toJsonString(body).getBytes(StandardCharsets.UTF_8)));
        // A random UUID gives each token a distinct id, even for identical bodies.
        String jwtId = UUID.randomUUID().toString();
        Calendar calendar = Calendar.getInstance();

        // Token carries the body hash as subject and expires 10 seconds after issue
        JwtBuilder jwtBuilder = Jwts.builder();
        jwtBuilder.setId(jwtId);
        jwtBuilder.setSubject(bodyHashString);
        jwtBuilder.setIssuer(skypeKeys.getPrimaryKey());
        // The issue time must be read before the calendar is moved forward. The same Calendar
        // object is then advanced and read again for the expiry.
        jwtBuilder.setIssuedAt(calendar.getTime());
        calendar.add(Calendar.SECOND,10);
        jwtBuilder.setExpiration(calendar.getTime());
        // The builder takes a Base64-encoded key string and decodes it back to the raw bytes of
        // the secondary key.
        jwtBuilder.signWith(SignatureAlgorithm.HS512, Base64.encodeToString(skypeKeys.getSecondaryKey().getBytes(),Base64.DEFAULT));
        return jwtBuilder.compact();
    }

    /**
     * Builds the Skype request: email capability off, the job code and title, the candidate first,
     * then one participant per interviewer token, and the start time. It then signs the body and
     * hands it to SkypeEvents. The outcome returns through onSkypeInterviewScheduled or
     * onSchedulingFailure. Only tokens from the internal field become participants; the external
     * email box is not read here.
     */
    private void requestSkypeInterview() throws NoSuchAlgorithmException {
        SkypeRequestBody body = new SkypeRequestBody();
        Capabilities capabilities = new Capabilities();
        capabilities.setEmails(false);
        body.setCapabilities(capabilities);

        body.setPosition(new SkypeJobPosition(jobPosting.getJobCode(),jobPosting.getJobTitle()));

        ArrayList<SkypeInterviewParticipant> skypeInterviewers = new ArrayList<SkypeInterviewParticipant>();
        SkypeInterviewParticipant participant = new SkypeInterviewParticipant();
        participant.setRole("candidate");
        participant.setName(applicantDetails.getFirstName());
        participant.setEmail(applicantDetails.getEmailId());
        skypeInterviewers.add(participant);

        // Each token contributes its display value as the participant name and its email as the
        // address.
        for (ReasonBean interviewer : getTokenEmails(interviewersField)) {
            SkypeInterviewParticipant participant1 = new SkypeInterviewParticipant();
            participant1.setRole("interviewer");
            participant1.setName(interviewer.getValue());
            participant1.setEmail(interviewer.getEmail());
            skypeInterviewers.add(participant1);
        }

        body.setParticipants(skypeInterviewers);

        SkypeInterviewSchedule schedule = new SkypeInterviewSchedule();
        // The start value is the date from the date picker and the time from the time picker,
        // joined by a space. The month and day are not zero-padded, while the hour and minute are
        // 24-hour and padded, e.g. "Y-3-5 09:30". Both fields are set by the pickers, or read from
        // the prefilled form fields when a picker was not opened.
        try {
            // Falls back to the text views when no picker was used, as happens after a reschedule
            // prefill. Date text in M/d/yyyy form such as 3/5 of a year becomes year-3-5. Time
            // text "09:30 PM" becomes "21:30".
            if (skypeDate == null) skypeDate = new SimpleDateFormat("yyyy-M-d").format(new SimpleDateFormat("M/d/yyyy").parse(interviewDateTV.getText().toString().trim()));
            if (skypeTime == null) skypeTime = new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("hh:mm aa").parse(interviewTimeTV.getText().toString().trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        schedule.setStart(skypeDate+" "+skypeTime);
        body.setSchedule(schedule);

        // Signing happens only after every field of the body is set, because the token's subject
        // hashes the complete body.
        String jwtToken = signedToken(body, skypeKeys);

        // Any exception from creating or sending the Skype request is logged and shown as a short
        // toast; nothing is posted to the schedule endpoint.
        try {
            SkypeEvents skypeEvents = new SkypeEvents(this);
            skypeEvents.scheduleSkypeInterview(jwtToken,body);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(talentHireApp,"Error signing jwt",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the toolbar back button is registered with this listener.
        if (v.getId() == R.id.btn_actionBack) {
            onBackPressed();
        }
    }

    /**
     * Sends four DataTask requests and one Retrofit request without waiting between them. Replies
     * can arrive in any order, and each handler fills only its own spinner.
     */
    private void getData(){
        HashMap<String,String> params = new HashMap<>();
        HashMap<String,String> extras = new HashMap<>();
        params.put("userid",userId);
        params.put("company_id",talentHireApp.getCompanyId());
        getInterviewersList(params);
        getInterviewModes(params);
        getClients(params);
        getInterviewRounds(params);
        try {
            // The countries request is sent with an empty parameter map.
            loadData(extras);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData(HashMap<String, String> params){
        // Fetches countries from a path under the API key. The body is parsed as JSON and passed
        // on as text to countryDataOnPost. A parse error shows an alert, and the base callback's
        // onResponse still runs afterwards.
        Call<ResponseBody> call = RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/countries-list/", params);
        call.enqueue(new CustomRetrofitCallback<ResponseBody>(ScheduleInterviewActivity.this){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    jsonObj = new JSONObject (response.body().string());
                    countryDataOnPost(jsonObj.toString());
                }catch (Exception e){
                    e.printStackTrace();
                    appDict.showAlert(ScheduleInterviewActivity.this,"Talent Hire","Error while fetching data!");
                }
                super.onResponse(call,response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call,t);
                appDict.showAlert(ScheduleInterviewActivity.this,"Talent Hire","Error while fetching data!");
            }
        });
    }

    /**
     * Fetches the states of one country, keyed by its ISO code. timezonesOnPost reduces them to a
     * timezone list. Errors while parsing or handling show the same fetch-error alert.
     */
    private void loadStateData(HashMap<String, String> params){
        Call<ResponseBody> call = RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/states/", params);
        call.enqueue(new CustomRetrofitCallback<ResponseBody>(ScheduleInterviewActivity.this){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson=new Gson();
                    jsonObj = new JSONObject (response.body().string());
                    timezonesOnPost(jsonObj);
                }catch (Exception e){
                    e.printStackTrace();
                    appDict.showAlert(ScheduleInterviewActivity.this,"Talent Hire","Error while fetching data!");
                }
                super.onResponse(call,response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call,t);
                appDict.showAlert(ScheduleInterviewActivity.this,"Talent Hire","Error while fetching data!");
            }
        });
    }

    /**
     * Requests the saved interview under the "details" tag, so DataTask routes the reply to
     * interviewDetailsOnPost.
     */
    public void getRescheduleInterviewData() {
        String url = appDict.INTERVIEW_RESCHEDULE_DETAILS;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userId);
        params.put("company_id",talentHireApp.getCompanyId());
        params.put("interview_id", interviewId);
        try {
            DataTask task = new DataTask(ScheduleInterviewActivity.this, url, params,null);
            task.setTitle("details");
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bench submission payload from the form and then posts it. The timezone uses the
     * position-1 mapping, so spinner position 2 picks timeZoneList[1]. The external addresses are
     * validated again here; an invalid list stops before posting.
     */
    private void benchSubmissionInterviewData() {
        detail = new SubmissionDetail();
        detail.data.interviewMode = ""+((ReportItemBean) interviewModeSpinner.getSelectedItem()).getId();
        detail.data.interviewDate = interviewDateTV.getText().toString().trim() +" "+interviewTimeTV.getText().toString().trim();
        detail.data.timeZone = timeZoneList.get(timezoneSpinner.getSelectedItemPosition()-1).getId();
        detail.data.comments = ""+editComments.getText().toString().trim();
        detail.data.venue = ""+venueEditText.getText().toString().trim();
        // The id is set only when rescheduling. By default Gson leaves null fields out, so the
        // "id" key is absent for a new interview.
        if (interviewId != null) {
            detail.data.interviewId = interviewId;
        }
        if (interviewersEditText.getVisibility() == View.VISIBLE) {
            emailIds = interviewersEditText.getText().toString().trim();
            emailIds = emailIds.replaceAll(" ", "");
            String[] emails = emailIds.split(",");
            if (emails.length > 0) {
                if (!AppDict.checkEmailIds(emails)) {
                    appDict.showAlert(ScheduleInterviewActivity.this, "Alert", "Please enter valid email address");
                    return;
                }
            }
        }
        // The visible interviewer input decides what is sent: the email text with isInternal "0",
        // or the comma-joined token ids with isInternal "1".
        if (interviewersEditText.getVisibility() == View.VISIBLE) {
            detail.data.externalInterviewers = emailIds;
            detail.data.isInternal = "0";
        } else {
            detail.data.internalInterviewers = getAutoCompleteTextIds();
            detail.data.isInternal = "1";
        }

        // Only the submission id matching the type (jobportal, requirement or vendor, ignoring
        // case) is filled. Any other type leaves all three null.
        if (!TextUtils.isEmpty(submissionType) && submissionType.equalsIgnoreCase("jobportal")) {
            detail.data.jobBoardSubmissionId = clickedItemId;
        } else if(!TextUtils.isEmpty(submissionType) && submissionType.equalsIgnoreCase("requirement")) {
            detail.data.requirementSubmissionId = clickedItemId;
        } else if(!TextUtils.isEmpty(submissionType) && submissionType.equalsIgnoreCase("vendor")) {
            detail.data.vendorSubmissionId = clickedItemId;
        }
        scheduleRescheduleInterviewForBenchSubmission();
    }

    /**
     * Sends the bench payload as JSON text in the "detail" form field, flagged as not a Skype
     * interview. The Skype mode is filtered out for bench submissions. The reply goes to
     * scheduleRescheduleOnPostBenchSubmission under the "submit_bench_interview" tag.
     */
    public void scheduleRescheduleInterviewForBenchSubmission() {
        Gson gson = new Gson();
        String payload = gson.toJson(detail);
        String url = appDict.SUBMISSION_INTERVIEW_SCHEDULE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("company_id", talentHireApp.getCompanyId());

        params.put("is_skype_interview", String.valueOf(0));
        params.put("detail", payload);

        DataTask task = new DataTask(ScheduleInterviewActivity.this, url, params, null);

        task.setTitle("submit_bench_interview");
        if (talentHireApp.checkInternet()) {
            task.execute();
        } else{
            appDict.showAlert(ScheduleInterviewActivity.this,"Internet Connection Error","Please connect to working Internet connection");
        }
    }

    /**
     * Posts a regular schedule or reschedule as flat form fields. It runs straight from the
     * Schedule button, or from onSkypeInterviewScheduled once the Skype booking has succeeded; the
     * Skype flag and reply are included then.
     */
    public void scheduleRescheduleInterview(){
        ReportItemBean selectedInterviewMode = ((ReportItemBean) interviewModeSpinner.getSelectedItem());

        String url;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userId);
        params.put("company_id",talentHireApp.getCompanyId());
        params.put("is_skype_interview",String.valueOf(isSkypeInterview));
        // The key is spelled "skype_responce" and must stay as is to match what the request sends.
        if(skypeResponse!=null){
            params.put("skype_responce", AppDict.toJsonString(skypeResponse));
        }
        params.put("job_applied_id",jobAppliedId);
        // Sends the date and time exactly as displayed, joined by a space, for example "3/5/…
        // 09:30 PM". It does not use the server-format Skype values.
        params.put("interview_date_time",interviewDateTV.getText().toString().trim() +" "+interviewTimeTV.getText().toString().trim());
        // The position-1 mapping skips the prompt rows. The earlier validation guarantees country,
        // timezone and client positions above 0 on this path.
        params.put("country_id",countriesList.get(countrySpinner.getSelectedItemPosition() -1).getId());
        params.put("time_zone_id",timeZoneList.get(timezoneSpinner.getSelectedItemPosition()-1).getId());
        params.put("client_id",clientList.get(clientsSpinner.getSelectedItemPosition() -1).getId());
        params.put("interview_mode",String.valueOf(selectedInterviewMode.getId()));
        // emailIds was captured by the Schedule button handler just before this call.
        if (radioExternal.isChecked()) {
            params.put("interviewers",emailIds);
            params.put("isInternal","0");
        } else {
            params.put("internal_interviewers",getAutoCompleteTextIds());
            params.put("isInternal","1");
        }
        // roundsList keeps its prompt bean at index 0, so the position is used directly and the
        // prompt sends id 0. If rounds never loaded, the exception is caught and the field is left
        // out.
        try {
            params.put("interviewRound",""+roundsList.get(interviewRoundSpinner.getSelectedItemPosition()).getId());
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (venueEditText.getVisibility() == View.VISIBLE) {
            params.put("venue",venueEditText.getText().toString()+"");
        }
        // An existing interview id selects the reschedule endpoint and is sent with the request.
        // Otherwise the plain schedule endpoint is used.
        if (interviewId != null) {
            url = appDict.INTERVIEW_RESCHEDULE;
            params.put("interview_id",interviewId);
        } else {
            url = appDict.INTERVIEW_SCHEDULE;
        }

        DataTask task = new DataTask(ScheduleInterviewActivity.this, url, params,null);
        task.setTitle("submit");
        if(talentHireApp.checkInternet()){
            task.execute();
        } else {
            appDict.showAlert(ScheduleInterviewActivity.this,"Internet Connection Error","Please connect to working Internet connection");
        }
    }

    /**
     * Replies under the "country" tag go to countryDataOnPost, the same handler the Retrofit
     * countries request uses.
     */
    public void getCountryList(HashMap<String,String> params) {
        String url = appDict.INTERVIEW_COUNTRIES;
        try {
            DataTask task = new DataTask(ScheduleInterviewActivity.this, url, params,null);
            task.setTitle("country");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these loaders tags its task with a title; DataTask.onPostExecute uses that title to
     * pick the handler.
     */
    public void getInterviewersList(HashMap<String,String> params) {
        String url = appDict.INTERVIEW_INTERVIEWERS;
        try {
            DataTask task = new DataTask(ScheduleInterviewActivity.this, url, params,null);
            task.setTitle("interviewers");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getInterviewModes(HashMap<String,String> params) {
        String url = appDict.INTERVIEW_MODES;
        try {
            DataTask task = new DataTask(ScheduleInterviewActivity.this, url, params,null);
            task.setTitle("interviewmodes");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getClients(HashMap<String,String> params) {
        String url = appDict.GET_CLIENTS;
        try {
            DataTask task = new DataTask(ScheduleInterviewActivity.this, url, params,null);
            task.setTitle("clients");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getInterviewRounds(HashMap<String,String> params) {
        String url = appDict.GET_INTERVIEW_ROUNDS;
        try {
            DataTask task = new DataTask(ScheduleInterviewActivity.this, url, params,null);
            task.setTitle("rounds");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * Prefills the form from the saved interview. Setting a radio button fires the group listener,
     * which shows the matching interviewer input. Internal interviewers stay a comma-separated id
     * string until the interviewers list arrives. The call to getData at the end makes sure the
     * stored ids are set before any list handler runs.
     */
    public void interviewDetailsOnPost(JSONObject jsonObj)throws JSONException{
        interviewDate = jsonObj.getString("interview_date");
        interviewTime = jsonObj.getString("interview_time");

        if (jsonObj.getInt("isInternal") == 1) {
            radioInternal.setChecked(true);
            selectedInterviewers = jsonObj.getString("interviewers");
        } else {
            radioExternal.setChecked(true);
            interviewersEditText.setText(jsonObj.getString("interviewers"));
        }

        selectedInterviewMode = jsonObj.getString("interview_mode_id");
        selectedCountryId = jsonObj.getString("country_id");
        selectedTimezone = jsonObj.getString("time_zone_id");
        selectedInterviewRound=jsonObj.getString("interviewe_round");
        selectedClientId = jsonObj.getString("client_id");
        interviewDateTV.setText(interviewDate);
        interviewTimeTV.setText(interviewTime);
        venueEditText.setText(jsonObj.optString("venue"));
        getData();

    }

    /**
     * Rebuilds the country spinner with the prompt first. Both the default flag and a match with
     * the saved country write the same variable, so the last matching index wins. With a saved
     * country at index 4 and the default at index 0, position 5 is chosen.
     */
    public void countryDataOnPost(final String jsonResult) {
        Gson gson = new Gson();
        final BenchScheduleInterviewActivity.CountriesResult countriesResult = gson.fromJson(jsonResult,BenchScheduleInterviewActivity.CountriesResult.class);
        countriesList = countriesResult.getCountry();
        countries.clear();
        countries.add("Select Country");
        int defaultCountryPosition=0;
        for (int i = 0; i < countriesResult.getCountry().size(); i++) {
            countries.add(countriesResult.getCountry().get(i).getCountryName());
            if (countriesResult.getCountry().get(i).isDefault()==1) {
                defaultCountryPosition =i+1;
            }
            if (countriesResult.getCountry().get(i).getId().equals(selectedCountryId)) {
                defaultCountryPosition =i+1;
            }
        }
        TalentHireArrayListAdapterForSpinner countryAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, countries);
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setSelection(defaultCountryPosition);
        // Picking a real country loads its states, which rebuild the timezone spinner. The prompt
        // row loads nothing and leaves the current timezones in place.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> data = new HashMap<>();
                if (position > 0) {
                    data.put("country", countriesResult.getCountry().get(position - 1).getIso());
                    try {
                        loadStateData(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isSecondTime = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reads result.interviewers into beans holding id, name and email, and uses them as
     * suggestions for the token field. Saved interviewers are turned back into tokens by matching
     * ids.
     */
    public void interviewersDataOnPost(JSONObject jsonObj)throws JSONException{
        JSONObject jsonArray = jsonObj.getJSONObject("result");
        JSONArray resultArray = jsonArray.getJSONArray("interviewers");
        interviewersList = new ArrayList<>();
        for (int i = 0; i < resultArray.length(); i++) {
            ReasonBean reasonItem = new ReasonBean();
            reasonItem.setId(resultArray.getJSONObject(i).getString("id"));
            reasonItem.setValue(resultArray.getJSONObject(i).getString("name"));
            reasonItem.setEmail(resultArray.getJSONObject(i).getString("email_id"));
            interviewersList.add(reasonItem);
        }
    
        ArrayAdapter adapter = new ArrayAdapter<ReasonBean>(ScheduleInterviewActivity.this, R.layout.spinner_text_item, interviewersList);
        interviewersField.setAdapter(adapter);
        for (ReasonBean interviewer : interviewersList) {
            // Wrapping both sides in commas makes the match exact per id. Saved "3,12" becomes
            // ",3,12,", so id 12 matches but id 1 (",1,") does not.
            if (selectedInterviewers != null && ("," + selectedInterviewers + ",").contains("," + interviewer.getId() + ",")) {
                interviewersField.addObject(interviewer);
            }
        }
    }

    /**
     * Handles the modes reply only when its status is the string "1". A bean with id 0 is placed
     * first as the prompt, and the Schedule handler rejects that id.
     */
    public void interviewModesOnPost(String jsonResult) {
        Gson gSon  = new Gson();
        InterviewModes interviewModesResult = gSon.fromJson(jsonResult, InterviewModes.class);
        if (interviewModesResult.getStatus().equals("1")) {
            interviewModesList = new ArrayList<>();
            ReportItemBean interviewMod = new ReportItemBean();
            interviewMod.setId(0);
            interviewMod.setName("Select Interview Mode");
            interviewModesList.add(interviewMod);
            interviewModesList.addAll(interviewModesResult.getInterviewMode());

            // Skype is not offered for bench submissions
            List<ReportItemBean> userInterviewModesList = new ArrayList<>();
            for (int i=0;i<interviewModesList.size();i++) {
                if (!TextUtils.isEmpty(submissionType)) {
                    if(!interviewModesList.get(i).getName().equalsIgnoreCase("Skype")){
                        userInterviewModesList.add(interviewModesList.get(i));
                    }
                } else{
                    userInterviewModesList.add(interviewModesList.get(i));
                }
            }

            ArrayAdapter interviewModesAdapter = new ArrayAdapter<ReportItemBean>(ScheduleInterviewActivity.this, R.layout.spinner_text_item, userInterviewModesList);
            interviewModesAdapter.setDropDownViewResource(R.layout.spinner_text_item);
            interviewModeSpinner.setAdapter(interviewModesAdapter);

            interviewModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Mode id 2 is the only one that reveals the venue row. Any other mode hides
                    // it again.
                    if (((ReportItemBean) parent.getItemAtPosition(position)).getId() == 2) {
                        ((View)venueEditText.getParent()).setVisibility(View.VISIBLE);
                    } else {
                        ((View)venueEditText.getParent()).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Uses the saved mode id directly as the spinner position. For example, id 3 selects
            // the fourth row, counting the prompt at 0.
            if (selectedInterviewMode != null) {
                interviewModeSpinner.setSelection(Integer.parseInt(selectedInterviewMode));
            }
        } else {
            appDict.showAlert(ScheduleInterviewActivity.this,"Talent Hire","Error while fetching data");
        }
    }

    /**
     * Builds the round spinner from a prompt bean plus the fetched rounds. The saved round is
     * found by comparing ids, and a later match overrides an earlier one. If nothing matches, the
     * prompt at position 0 is selected. A saved round that is not a number throws here, and
     * DataTask turns that into an alert.
     */
    public void interviewRoundsOnPost(String jsonResult) {
        Gson gSon  = new Gson();
        InterviewRounds interviewModesResult = gSon.fromJson(jsonResult, InterviewRounds.class);
        roundsList = new ArrayList<>();
        ReportItemBean interviewMod = new ReportItemBean();
        interviewMod.setId(0);
        interviewMod.setName("Select Interview Round");
        roundsList.add(interviewMod);
        roundsList.addAll(interviewModesResult.getInterviewRounds());

        List<String> roundName = new ArrayList<>();
        for (int i=0;i<roundsList.size();i++) {
            roundName.add(roundsList.get(i).getName());
        }
        TalentHireArrayListAdapterForSpinner roundsAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, roundName);
        roundsAdapter.setDropDownViewResource(R.layout.spinner_text_item);
        interviewRoundSpinner.setAdapter(roundsAdapter);
        if (selectedInterviewRound != null) {
            int defaultRoundId = Integer.parseInt(selectedInterviewRound);
            int selectedInterviewRoundId = 0;
            for (int i=0;i<roundsList.size();i++) {
                if (roundsList.get(i).getId() == defaultRoundId) {
                    selectedInterviewRoundId = i;
                }
            }
            interviewRoundSpinner.setSelection(selectedInterviewRoundId);
        }
    }

    /**
     * The clear and prompt calls at the start work on the timezones field. From the local Set
     * declaration onward, that name means the set, so the field is reached through this.timezones.
     */
    public void timezonesOnPost(JSONObject jsonObj) throws JSONException {
        JSONArray jsonArray = jsonObj.getJSONArray("states");
        timezones.clear();
        timezones.add("Select Timezone");
        timeZoneList = new ArrayList<>();
        // Keep only the first state for each distinct timezone
        Set<String> timezones = new HashSet<>();
        JSONArray uniqueTimezones = new JSONArray();
        // For example, states A(EST), B(EST) and C(CST) keep A and C. The labels become prompt,
        // EST, CST, and timeZoneList holds the ids of A and C.
        for (int i = 0; i < jsonArray.length(); i++) {
            String timeZoneName = jsonArray.getJSONObject(i).getString("standard_timezone");
            if (!timezones.contains(timeZoneName)) {
                timezones.add(timeZoneName);
                uniqueTimezones.put(jsonArray.getJSONObject(i));
            }
        }
        int defaultIndex = 0;
        for (int i=0;i<uniqueTimezones.length();i++){
            ScheduleInterviewActivity.TimeZoneNew timeZone = new ScheduleInterviewActivity.TimeZoneNew();
            timeZone.setId(uniqueTimezones.getJSONObject(i).getString("id"));
            timeZone.setTimeZone(uniqueTimezones.getJSONObject(i).getString("standard_timezone"));
            timeZoneList.add(timeZone);
            this.timezones.add(timeZone.getTimeZone());
            // A kept state without an is_default value is logged and skipped for the default
            // check. The saved timezone is checked after the default, so it wins for the same row.
            try {
                if (uniqueTimezones.getJSONObject(i).getInt("is_default") == 1) {
                    defaultIndex = i + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The saved timezone id is compared only with the kept states. An id belonging to a
            // dropped duplicate state selects nothing.
            if (timeZone.getId().equalsIgnoreCase(selectedTimezone)) {
                defaultIndex = i + 1;
            }
        }

        TalentHireArrayListAdapterForSpinner zonesAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, this.timezones);
        zonesAdapter.setDropDownViewResource(R.layout.spinner_text_item);
        timezoneSpinner.setAdapter(zonesAdapter);
        timezoneSpinner.setSelection(defaultIndex);
    }

    /**
     * The bench endpoint reports status at the top level. 1 means success; anything else shows the
     * failure message.
     */
    public void scheduleRescheduleOnPostBenchSubmission(String result)throws JSONException{
        JSONObject jsonObject = new JSONObject(result);
        allInterviewResult = result;
        if (jsonObject.getInt("status") == 1) {
            showAlertForActivityClose(ScheduleInterviewActivity.this,"Interview Schedule","Interview Scheduled Successfully ");
        } else {
            showAlertForActivityClose(ScheduleInterviewActivity.this,"Interview Schedule","Interview Could not be scheduled ");
        }
    }

    /**
     * The regular endpoint nests its status under "scheduleinterview". A successful Skype booking
     * gets its own dialog.
     */
    public void scheduleRescheduleOnPost(String result)throws JSONException{
        JSONObject jsonObject = new JSONObject(result);
        allInterviewResult = result;
        if(jsonObject.getJSONObject("scheduleinterview").getInt("status") == 1) {
            if (isSkypeInterview == 1) {
                showSkypeScheduleSuccessDialog();
            } else {
                showAlertForActivityClose(ScheduleInterviewActivity.this,"Interview Schedule","Interview Scheduled Successfully");
            }
        }else{
            showAlertForActivityClose(ScheduleInterviewActivity.this,"Interview Schedule","Interview Could not be scheduled");
        }
    }

    /**
     * Shows the Skype confirmation dialog. Pressing OK returns RESULT_OK with the raw response, if
     * present, and closes the screen.
     */
    public void showSkypeScheduleSuccessDialog(){
        final CustomizedDialog alertDialog = new CustomizedDialog(this,R.layout.popup_skype_interview_schedule);
        final TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        alertDialog.show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent resultIntent = new Intent();
                if (allInterviewResult != null) {
                    resultIntent.putExtra("data", allInterviewResult);
                }
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    /**
     * Rebuilds the client spinner with the prompt first. For a saved client, the first matching id
     * is chosen, shifted by one for the prompt. If no id matches, the prompt stays selected.
     */
    public void clientsDataOnPost(String result) {
        Gson gson = new Gson();
        final ClientsResult clientsResult = gson.fromJson(result, ScheduleInterviewActivity.ClientsResult.class);
        clientList = clientsResult.getClientsArrayList();
        clients.clear();
        clients.add("Select Client");
        for (int i = 0; i < clientsResult.getClientsArrayList().size(); i++) {
            clients.add(clientsResult.getClientsArrayList().get(i).getName());
        }
        TalentHireArrayListAdapterForSpinner clientsAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, clients);
        clientsSpinner.setAdapter(clientsAdapter);

        if (!TextUtils.isEmpty(selectedClientId)) {
            int position = 0;
            for (int i = 0; i < clientList.size(); i++) {
                if (clientList.get(i).getId().equals(selectedClientId)) {
                    position = i + 1;
                    break;
                }
            }
            clientsSpinner.setSelection(position);
        }
    }


    /**
     * Both the success and the failure messages end here. The caller therefore receives RESULT_OK
     * either way and must read the "data" extra to tell them apart.
     */
    public void showAlertForActivityClose(Context context,String title, String message) {
        final CustomizedDialog alertDialog = new CustomizedDialog(context,R.layout.popup_msg);
        TextView label = (TextView) alertDialog.findViewById(R.id.label_tags);
        txt_DialogHeader = (TextView)alertDialog.findViewById(R.id.txt_DialogHeader);
        txt_DialogHeader.setText(title);
        label.setText(message);
        btn_Dialog_ok= (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        alertDialog.show();
        btn_Dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent resultIntent = new Intent();
                if (allInterviewResult != null) {
                    resultIntent.putExtra("data", allInterviewResult);
                }
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    /**
     * Opens a date picker that starts on today and blocks earlier days. The picker's months count
     * from 0, hence the +1. The display text is M/d/yyyy and skypeDate is year-M-d, neither
     * zero-padded.
     */
    public void showDatePicker(){
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(ScheduleInterviewActivity.this,R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                interviewDateTV.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                skypeDate = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
            }
        },yy,mm,dd);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Opens a 12-hour picker set to the current time. A pick of 21:05 shows "09:05 PM" in the form
     * and stores "21:05" as skypeTime.
     */
    private void showTimePicker() {
        final Calendar calendar = Calendar.getInstance();
        int hh = calendar.get(Calendar.HOUR_OF_DAY);
        int mm = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                R.style.datepicker,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.HOUR_OF_DAY, i);
                        c.set(Calendar.MINUTE, i1);
                        SimpleDateFormat serverTime = new SimpleDateFormat("HH:mm");
                        SimpleDateFormat viewTime = new SimpleDateFormat("hh:mm aa");

                        interviewTimeTV.setText(viewTime.format(c.getTime()));
                        skypeTime = serverTime.format(c.getTime());
                    }
                }, hh, mm, false);
        timePickerDialog.show();
    }

    /**
     * Returns the index of the first interviewer whose id equals the value, or -1 if there is
     * none.
     */
    private int getSelectedKeyIndex(List<InterViewer> items, String value) {
        for (int index=0;index<items.size();index++) {
            if(items.get(index).getId().equals(value)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Joins the ids of the current tokens with commas. Tokens with ids 3 and 12 give "3,12", and
     * no tokens give an empty string.
     */
    private String getAutoCompleteTextIds() {
        List<String> ids = new ArrayList<>();
        for(ReasonBean item:interviewersField.getObjects()){
            ids.add(item.getId());
        }
        return TextUtils.join(",", ids);
    }
    
    /**
     * Copies the current tokens into a new list.
     */
    private ArrayList<ReasonBean> getTokenEmails(ContactsCompletionView contactsCompletionView) {
        ArrayList<ReasonBean> arrayList = new ArrayList<>();
        arrayList.addAll(contactsCompletionView.getObjects());
        return arrayList;
    }

    /**
     * Copies the position's code onto the response before storing it, then flags the interview as
     * Skype. The regular schedule request follows, and it carries both values.
     */
    @Override
    public void onSkypeInterviewScheduled(SkypeScheduleInterviewResponse response) {
        response.setCode(response.getPosition().getCode());
        skypeResponse = response;
        isSkypeInterview = 1;
        scheduleRescheduleInterview();
    }

    @Override
    public void onSchedulingFailure() {
        appDict.showAlert(ScheduleInterviewActivity.this,"TalentHire","Error while scheduling Skype interview");
    }

    /**
     * Gson shape for a countries reply with "country" and "time" lists.
     */
    class CountriesResult {
        private List<Country> country;
        private List<TimeZone> time;

        public List<Country> getCountry() {
            return country;
        }

        public void setCountry(List<Country> countries) {
            this.country = countries;
        }

        public List<TimeZone> getTime() {
            return time;
        }

        public void setTime(List<TimeZone> timeZone) {
            this.time = timeZone;
        }
    }

    /**
     * Gson reads country_name and is_default through the annotations; id and time use their field
     * names.
     */
    class Country {
        @SerializedName("country_name")
        private String countryName;
        private String id;
        @SerializedName("is_default")
        private boolean isDefault;
        private List<TimeZone> time;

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

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public List<TimeZone> getTime() {
            return time;
        }

        public void setTime(List<TimeZone> time) {
            this.time = time;
        }
    }

    /**
     * Maps the time_zone key to the timeZone field.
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
     * Row of the timezone spinner. timezonesOnPost fills it field by field from the kept state
     * JSON, taking the id and standard_timezone.
     */
    class TimeZoneNew {

        private String id;
        @SerializedName("standard_timezone")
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

        @Override
        public String toString() {
            return "TimeZoneNew{" +
                    "id='" + id + '\'' +
                    ", timeZone='" + timeZone + '\'' +
                    ", isDefault=" + isDefault +
                    '}';
        }
    }

    /**
     * The "clients" key maps onto the list. clientsDataOnPost reads the list without checking
     * status.
     */
    class ClientsResult{
        @SerializedName("clients")
        private ArrayList<Client> clientsArrayList;
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ArrayList<Client> getClientsArrayList() {
            return clientsArrayList;
        }

        public void setClientsArrayList(ArrayList<Client> clientsArrayList) {
            this.clientsArrayList = clientsArrayList;
        }
    }


    /**
     * Gson shape with profile_status, interview_task and status keys.
     */
    public class ScheduleInterview{
        @SerializedName("profile_status")
        private String profileStatus;
        @SerializedName("interview_task")
        private List<InterviewTaskBean> interviewTask;
        private int status;

        public String getProfileStatus() {
            return profileStatus;
        }

        public void setProfileStatus(String profileStatus) {
            this.profileStatus = profileStatus;
        }

        public List<InterviewTaskBean> getInterviewTask() {
            return interviewTask;
        }

        public void setInterviewTask(List<InterviewTaskBean> interviewTask) {
            this.interviewTask = interviewTask;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Nests the schedule under a single key, giving a payload like
     * {"BenchSalesInterviewSchedules":{"interview_mode":"3",…}}.
     */
    class SubmissionDetail {
        @SerializedName("BenchSalesInterviewSchedules")
        InterviewSchedule data = new InterviewSchedule();
    }

    /**
     * The annotations set the server's key names. isInternal is sent as the string "1" or "0".
     */
    class InterviewSchedule {
        @SerializedName("interview_mode")
        public String interviewMode;
        @SerializedName("id")
        public String interviewId;
        @SerializedName("interview_date")
        public String interviewDate;
        @SerializedName("time_zone")
        public String timeZone;
        public String comments;
        public String venue;
        public String isInternal;
        @SerializedName("interviewers")
        public String externalInterviewers;
        @SerializedName("internal_interviewers")
        public String internalInterviewers;
        @SerializedName("job_board_submission_id")
        public String jobBoardSubmissionId;
        @SerializedName("requirement_submission_id")
        public String requirementSubmissionId;
        @SerializedName("vendor_submission_id")
        public String vendorSubmissionId;
    }

    /**
     * Request task whose title must be set before execute. onPostExecute routes the reply to a
     * handler by that title. A "zone" title, or any title not listed, leaves the reply unused.
     */
    private class DataTask extends TalentHireTaskNew {
        String title;
        public DataTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> fileDetailsBeans) {
            super(context, url, params, fileDetailsBeans);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The reply is parsed as JSON before dispatch, so text that is not JSON fails
                // before any handler and goes to the catch below.
                JSONObject resultObject = new JSONObject(result);
                switch (title) {
                    case "interviewers":
                        interviewersDataOnPost(resultObject);
                        break;
                    case "country":
                        countryDataOnPost(result);
                        break;
                    case "details":
                        interviewDetailsOnPost(resultObject);
                        break;
                    case "interviewmodes":
                        interviewModesOnPost(result);
                        break;
                    case "submit":
                        scheduleRescheduleOnPost(result);
                        break;
                    case "submit_bench_interview":
                        scheduleRescheduleOnPostBenchSubmission(result);
                        break;
                    case "clients":
                        clientsDataOnPost(result);
                        break;
                    case "zone":
                        break;
                    case "rounds":
                        interviewRoundsOnPost(result);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures in the interviewers reply are only logged. Every other title shows a
                // fetch-error alert.
                if (!title.equals("interviewers")) {
                    appDict.showAlert(ScheduleInterviewActivity.this,"Talent Hire","Error while fetching data!");
                }
            }
        }
    }
}
