/*
 * Lets a user set up a Skype interview for one applicant and job posting, then sends it as a
 * request with a token. onCreate binds the views, starts an async load of internal interviewers
 * into the token field, sets up the task list, and fills the job, applicant and client fields from
 * three intent extras. The user picks a schedule mode, an optional date and time, capabilities,
 * coding languages and participants. The fields selectedLangs, skypeDate, skypeTime and
 * scheduleMode hold these choices between callbacks. Pressing schedule runs collectData, builds
 * the request body from the views and those fields, and passes it with a token from
 * ScheduleInterviewActivity.signedToken to SkypeEvents, giving this activity as the callback for
 * success or failure.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garledor.app.talenthire.adapters.SkypeInterviewTasksAdapter;
import com.garledor.app.talenthire.beans.InterViewer;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.SubmissionDetails;
import com.garledor.app.talenthire.beans.skype.Capabilities;
import com.garledor.app.talenthire.beans.skype.CodingConfig;
import com.garledor.app.talenthire.beans.skype.SkypeConfig;
import com.garledor.app.talenthire.beans.skype.SkypeInterviewParticipant;
import com.garledor.app.talenthire.beans.skype.SkypeInterviewSchedule;
import com.garledor.app.talenthire.beans.skype.SkypeJobPosition;
import com.garledor.app.talenthire.beans.skype.SkypeScheduleInterviewResponse;
import com.garledor.app.talenthire.beans.skype.SkypeTask;
import com.garledor.app.talenthire.callback.SkypeResponseCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClient;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.InterviewerCompletionView;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;
import com.garledor.app.talenthire.widget.TalentHireRadioButtonNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tokenautocomplete.TokenCompleteTextView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Collections;

import com.garledor.app.talenthire.events.SkypeEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SkypeResponseCallback so the SkypeEvents instance created on schedule can report its
 * outcome back to this screen.
 */
public class ScheduleSkypeInterviewActivity extends BaseActivity implements SkypeResponseCallback {

    @BindView(R.id.info_ll)
    LinearLayout dateTimeLayout;

    @BindView(R.id.job_position)
    TalentHireEditTextNormal jobPosition;

    @BindView(R.id.applicant)
    TalentHireEditTextNormal applicant;

    @BindView(R.id.autoCompleteTextViewInterviewers)
    InterviewerCompletionView autoCompleteTextViewInterviewers;

    @BindView(R.id.active_guests_et)
    TalentHireEditTextNormal guestsEt;

    @BindView(R.id.duration)
    TalentHireEditTextNormal duration;

    @BindView(R.id.additional_notifiers_et)
    TalentHireEditTextNormal additionaNotifierEt;

    @BindView(R.id.skype_code_editor_cb)
    CheckBox skypeCodeEditorCb;

    @BindView(R.id.schedule_modes_spinner)
    Spinner spinerInterviewSchedulesModes;

    @BindView(R.id.edit_interviewdate)
    TalentHireTextViewNormal editInterviewdate;

    @BindView(R.id.edit_interviewtime)
    TalentHireTextViewNormal editInterviewtime;

    @BindView(R.id.client)
    TalentHireEditTextNormal client;

    @BindView(R.id.skype_cb)
    CheckBox skypeCb;

    /**
     * Each checkbox shows its own settings section when checked and sets it to GONE when
     * unchecked, so it takes no layout space; which section is toggled comes only from the view
     * id.
     */
    @OnCheckedChanged(value = {R.id.skype_cb, R.id.skype_code_editor_cb})
    public void onCheckBoxClicked(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.skype_cb:
                skypeConfigLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.skype_code_editor_cb:
                codeEditorConfigLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }

    }

    /**
     * Clears any entered tokens on each change, then chooses suggestions by the button's id.
     * Internal attaches the loaded interviewer adapter; external removes suggestions, so
     * interviewers are typed as comma-separated emails that onViewClicked later reads as raw text.
     */
    @OnCheckedChanged({R.id.radio_internal, R.id.radio_external})
    public void onRadioBtn(CompoundButton buttonView, boolean ischecked) {
        autoCompleteTextViewInterviewers.clear();

        switch (buttonView.getId()) {
            case R.id.radio_external:
                autoCompleteTextViewInterviewers.setAdapter(null);
                break;

            case R.id.radio_internal:
                autoCompleteTextViewInterviewers.setAdapter(interviewersAutocompleteAdapter);
                break;
        }

    }

    @BindView(R.id.skype_config_ll)
    LinearLayout skypeConfigLayout;

    @BindView(R.id.code_editor_config_ll)
    LinearLayout codeEditorConfigLayout;

    @BindView(R.id.task_rv)
    RecyclerView taskRecyclerView;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Which button of this pair is checked decides how onViewClicked gathers participants.
     */
    @BindView(R.id.radio_internal)
    TalentHireRadioButtonNormal radioInternal;

    @BindView(R.id.radio_external)
    TalentHireRadioButtonNormal radioExternal;

    @BindView(R.id.code_langs_tv)
    TextView codeLangsTv;

    @BindView(R.id.multi_skype_tasks_ll)
    LinearLayout skypeTasksLayout;

    @BindView(R.id.interview_capabilities_table_layout)
    TableLayout interviewCapabilitiesTableLayout;

    @BindView(R.id.callCb)
    CheckBox callCb;

    @BindView(R.id.lobbyCb)
    CheckBox lobbyCb;

    @BindView(R.id.chatCb)
    CheckBox chatCb;

    @BindView(R.id.feedbacksCb)
    CheckBox feedbacksCb;

    @BindView(R.id.skypeNotesCb)
    CheckBox skypeNotesCb;

    /**
     * Its state is sent as the code execution flag of the coding config.
     */
    @BindView(R.id.switchCodeExecution)
    Switch switchCodeExecution;


    @OnClick(R.id.code_langs_tv)
    public void onCodeLangClicked() {
        languageSelectionDialog();
    }

    /**
     * Filled asynchronously by getInterviewers and null until the response is parsed, so choosing
     * internal before then attaches no suggestions.
     */
    private ArrayAdapter<InterViewer> interviewersAutocompleteAdapter;

    /**
     * Chosen coding languages. It is preloaded with the whole languages array in onCreate,
     * replaced only by the dialog's OK button, and sent as the coding languages unless it contains
     * "All".
     */
    private ArrayList<String> selectedLangs = new ArrayList<>();


    /**
     * Returns the live list, not a copy, so callers see later changes made by the dialog.
     */
    public ArrayList<String> getSelectedLangs() {
        return selectedLangs;
    }

    private AppDict appdict;
    private TalentHireApplication application;

    /**
     * Mode token for the request. collectData sets it just before the body is built; until then it
     * stays "".
     */
    String scheduleMode = "";
    private String TAG = "test";


    /**
     * Set from intent extras in setData and read again when the participants and position are
     * built.
     */
    private PersonalDetailsBean applicantDetails;

    private SubmissionDetails submissionDetails;
    private JobPostingBean jobPosting;
    /**
     * Request-format date and time from the pickers. Both stay null until picked and are reset to
     * null when a mode other than "none" is selected, so a start time is only sent in "none" mode.
     */
    private String skypeDate, skypeTime;

    private SkypeInterviewTasksAdapter mAdapter;

    /**
     * Handed to the task adapter in initLayoutManager and sent as the request's tasks, so whatever
     * the adapter puts in this list reaches the request.
     */
    private final ArrayList<SkypeTask> taskArrayList = new ArrayList<>();
    /**
     * Set from the languages resource in setData; the language dialog matches its row positions to
     * these indexes.
     */
    private String[] langsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_sckype_intervice);
        ButterKnife.bind(this);
        setToolbar();
        application = (TalentHireApplication) getApplication();
        appdict = new AppDict(this);
        // Hides the toolbar's filter button on this screen.
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);

        // Starts with every language selected, so if the dialog is never opened the request still
        // carries the full list, or "all" when the array has an "All" entry.
        selectedLangs.addAll(Arrays.asList(getResources().getStringArray(R.array.languages)));

        // getInterviewers only enqueues the request, so its adapter arrives later on the callback;
        // the task list and the extras are set up right away.
        getInterviewers();
        initLayoutManager();
        setData();
    }


    /* Here Multiple Items are selected from dialog*/
    private void languageSelectionDialog() {
        // Index 0 is treated as the select-all row both by the item click listener and by the OK
        // handler.
        final CustomizedDialog mDialog = new CustomizedDialog(this, R.layout.skype_language_selection_dialog);


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, langsArray);
        final ListView listView = (ListView) mDialog.findViewById(R.id.languages_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);

        // Check the languages if user already selected them.
        if (!selectedLangs.isEmpty()) {
            // Restores the last confirmed choice. The list is new each time the dialog opens, and
            // rows not in selectedLangs are unchecked explicitly.
            for (int i = 0; i < langsArray.length; i++) {
                listView.setItemChecked(i, selectedLangs.contains(langsArray[i]));
            }
        }

        TextView cancelBtn = (TextView) mDialog.findViewById(R.id.btn_cancel);
        TextView okBtn = (TextView) mDialog.findViewById(R.id.btn_Dialog_ok);


        // Cancel leaves selectedLangs and the label as they were, so any changes to the checkboxes
        // are dropped.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the selection from the checkbox states. If row 0 is checked, every
                // entry of langsArray is added, including that row's own label.
                selectedLangs.clear();
                if (listView.isItemChecked(0)) { //Check All items if All is selected
                    selectedLangs.addAll(Arrays.asList(langsArray));
                } else {
                    for (int i = 0; i < langsArray.length; i++) {
                        if (listView.isItemChecked(i)) {
                            selectedLangs.add(langsArray[i]);
                        } else {
                            selectedLangs.remove(langsArray[i]);
                        }
                    }
                }

                // The label shows "All" when that entry is selected, otherwise the chosen names
                // joined by a comma with no space, for example two rows give "first,second".
                if (selectedLangs.contains("All")) {
                    codeLangsTv.setText("All");
                } else {
                    codeLangsTv.setText(TextUtils.join(",", selectedLangs));
                }

                mDialog.dismiss();
            }
        });

        // Ticking or unticking the "all" row (compared ignoring case) copies its new state to
        // every other row, starting at index 1. Tapping any other row changes only that row.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (langsArray[position].equalsIgnoreCase("all") && listView.isItemChecked(position)) {
                int listPos = 1;
                while (listPos < langsArray.length) {
                    listView.setItemChecked(listPos, true);

                    listPos++;
                }
            } else if (langsArray[position].equalsIgnoreCase("all") && !listView.isItemChecked(position)) {
                int listPos = 1;
                while (listPos < langsArray.length) {
                    listView.setItemChecked(listPos, false);

                    listPos++;
                }
            }
        });

        mDialog.show();

    }

    private void getInterviewers() {
        // Double-brace initialisation builds an anonymous HashMap subclass holding the user id and
        // company id sent as the request parameters.
        Map<String, String> params = new HashMap<String, String>() {
            {
                put("userid", application.getUserId_2());
                put("company_id", application.getCompanyId());
            }
        };

        RetrofitRestClient.getRetrofitApi().interviewers(appdict.INTERVIEW_INTERVIEWERS, params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // TypeToken keeps the generic element type that erasure would drop, so
                        // Gson builds InterViewer objects rather than untyped maps.
                        Type listType = new TypeToken<ArrayList<InterViewer>>() {
                        }.getType();

                        try {
                            // The body is parsed as a JSON object whose "interviewers" member is
                            // read as a string and then parsed by Gson. Any exception here,
                            // including a null body or a missing member, is printed and leaves the
                            // adapter unset.
                            JSONObject resObj = new JSONObject(response.body().string());
                            ArrayList<InterViewer> interviewerArrayList = new Gson().fromJson(resObj.getString("interviewers"), listType);
                            interviewersAutocompleteAdapter =
                                    new ArrayAdapter<>(ScheduleSkypeInterviewActivity.this, R.layout.spinner_text_item, interviewerArrayList);

                            // Suggestions appear after one typed character, the same interviewer
                            // can't be added twice, tokens stay expanded, a space ends a token,
                            // and tapping a token deletes it.
                            autoCompleteTextViewInterviewers.setThreshold(1);
                            autoCompleteTextViewInterviewers.allowDuplicates(false);
                            autoCompleteTextViewInterviewers.allowCollapse(false);
                            autoCompleteTextViewInterviewers.setSplitChar(' ');
                            autoCompleteTextViewInterviewers.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
                            autoCompleteTextViewInterviewers.setAdapter(interviewersAutocompleteAdapter);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Requires the applicantDetails, submissionDetails and jobPosting extras, because each one is
     * dereferenced right away.
     */
    private void setData() {

        langsArray = getResources().getStringArray(R.array.languages);

        applicantDetails = (PersonalDetailsBean) getIntent().getSerializableExtra("applicantDetails");
        submissionDetails = (SubmissionDetails) getIntent().getSerializableExtra("submissionDetails");
        jobPosting = (JobPostingBean) getIntent().getSerializableExtra("jobPosting");


        jobPosition.setText(submissionDetails.getPositionTitle());
        applicant.setText(applicantDetails.getFullName());
        client.setText(jobPosting.getClient());


        // The spinner labels come from a resource; collectData later maps the chosen label to the
        // mode token sent in the request.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, getResources().getStringArray(R.array.skype_schedule_modes));
        spinerInterviewSchedulesModes.setAdapter(adapter);
        spinerInterviewSchedulesModes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getSelectedItem();
                // The date and time row is shown only for the "none" mode. Any other mode hides it
                // and clears both labels and skypeDate and skypeTime, so setSkypeScheduling then
                // leaves the start unset.
                dateTimeLayout.setVisibility(selectedItem.equalsIgnoreCase("none") ? View.VISIBLE : View.GONE);
                if (!selectedItem.equalsIgnoreCase("none")) {
                    editInterviewtime.setText("");
                    editInterviewdate.setText("");
                    skypeDate = null;
                    skypeTime = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }



    private void initLayoutManager() {
        // The adapter is given taskArrayList itself, the same list that onViewClicked later passes
        // to setTasks.
        mAdapter = new SkypeInterviewTasksAdapter(this, taskArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        taskRecyclerView.setLayoutManager(layoutManager);

        // Replaces the default divider with the app's own drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.list_divider);
        dividerItemDecoration.setDrawable(divider);

        taskRecyclerView.addItemDecoration(dividerItemDecoration);
        taskRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.add_task_btn)
    public void addTask() {
        // post queues the scroll behind pending layout work, so fullScroll reaches the row just
        // added instead of the old bottom.
        mAdapter.addItem();
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @OnClick(value = {R.id.edit_interviewdate, R.id.edit_interviewtime})
    public void onBtnClicked(View v) {
        switch (v.getId()) {
            case R.id.edit_interviewdate:
                showDatePicker();
                break;
            case R.id.edit_interviewtime:
                showTimePicker();
                break;
        }
    }


    public void showDatePicker() {
        // The picker opens on today's date from the device calendar.
        final Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);
        final int mMonth = c.get(Calendar.MONTH);
        final int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based, hence the +1. Month 2 and day 6 show 3/6/year
                // and store year-3-6; neither part is zero-padded.
                editInterviewdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                skypeDate = (year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            }

        }, mYear, mMonth, mDay);
        datePicker.show();
    }

    private void showTimePicker() {
        final Calendar c = Calendar.getInstance();
        // The dialog opens at the current time, and false puts it in 12-hour mode.
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        TimePickerDialog timePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                // Only hour and minute are set on a fresh calendar, so its date part is today and
                // both formats drop it. For 14:05 the label reads 02:05 with the locale's PM
                // marker, and skypeTime becomes 14:05.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);

                SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aa");

                editInterviewtime.setText(dateFormat.format(calendar.getTime()));
                skypeTime = format2.format(calendar.getTime());
            }
        }, mHour, mMinute, false);
        timePicker.show();
    }


    @OnClick({R.id.cancelScheduleBtn, R.id.scheduleBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelScheduleBtn:
                ScheduleSkypeInterviewActivity.this.finish();
                break;
            case R.id.scheduleBtn:

                // collectData must run first, because setSkypeScheduling reads the scheduleMode it
                // sets.
                collectData();
                SkypeScheduleInterviewResponse interviewRequestBody = new SkypeScheduleInterviewResponse();

                Capabilities capabilities = new Capabilities();

                // Only feedbacks and notes go into Capabilities; call, chat and lobby go into
                // SkypeConfig below.
                capabilities.setFeedbacks(feedbacksCb.isChecked());
                capabilities.setNotes(skypeNotesCb.isChecked());

                interviewRequestBody.setCapabilities(capabilities);

                SkypeJobPosition position = new SkypeJobPosition(jobPosting.getJobCode(), jobPosting.getJobTitle());
                interviewRequestBody.setPosition(position);

                // The constructor arguments are positional: call, then chat, then lobby.
                SkypeConfig skypeConfig = new SkypeConfig(callCb.isChecked(), chatCb.isChecked(), lobbyCb.isChecked());

                interviewRequestBody.setSkypeConfig(skypeConfig);


                CodingConfig codingConfig = new CodingConfig();

                // Choosing "All" is sent as the single lowercase value "all"; otherwise the
                // selected names are sent as they are.
                if (selectedLangs.contains("All")) {
                    codingConfig.setCodingLanguages(new ArrayList<>(Collections.singletonList("all")));
                } else {
                    codingConfig.setCodingLanguages(selectedLangs);
                }

                codingConfig.setCodeExecution(switchCodeExecution.isChecked());

                interviewRequestBody.setSchedule(setSkypeScheduling());
                interviewRequestBody.setCodingConfig(codingConfig);


                // Only the checked radio button chooses the participant source; with neither
                // checked, no participants are set.
                if (radioInternal.isChecked()) {
                    interviewRequestBody.setParticipants(getInternalInterviewersAndCandidate());

                } else if (radioExternal.isChecked()) {
                    // External interviewers are the token field's raw text, trimmed, which
                    // getExternalInterviewersAndCandidate splits on commas.
                    String enterdIds = autoCompleteTextViewInterviewers.getText().toString().trim();
                    interviewRequestBody.setParticipants(getExternalInterviewersAndCandidate(enterdIds));


                }

                // Tasks are attached only when the list has at least one item.
                if (!taskArrayList.isEmpty()) {
                    interviewRequestBody.setTasks(taskArrayList);
                }
                try {
                    // The token is computed from the finished body and the app's Skype keys, so
                    // every field must be set before this call. If the digest algorithm is
                    // unavailable, the exception is printed and nothing is sent.
                    new SkypeEvents(this).scheduleSkypeInterview(ScheduleInterviewActivity.signedToken(interviewRequestBody, application.getSkypeKeys()), interviewRequestBody);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    private ArrayList<SkypeInterviewParticipant>
    getInternalInterviewersAndCandidate() {
        // Builds the list in a fixed order: the chosen internal interviewers with name and email,
        // then notifier emails, then guest emails, all with the interviewer role, and the
        // applicant last as candidate with first name and email.
        ArrayList<SkypeInterviewParticipant> participants = new ArrayList<>();

        List<InterViewer> internallyAddedInterviewers = autoCompleteTextViewInterviewers.getObjects();

        for (InterViewer interviewer : internallyAddedInterviewers) {
            SkypeInterviewParticipant participant = new SkypeInterviewParticipant();
            participant.setRole("interviewer");
            participant.setName(interviewer.getName());
            participant.setEmail(interviewer.getEmailId());
            participants.add(participant);
        }

        List<String> enteredAdditionalNotifiers = Arrays.asList(additionaNotifierEt.getText().toString().trim().split("\\s*,\\s*"));

        for (String email : enteredAdditionalNotifiers) {
            if (!TextUtils.isEmpty(email)) {
                SkypeInterviewParticipant participant = new SkypeInterviewParticipant();
                participant.setRole("interviewer");
                participant.setEmail(email);
                participants.add(participant);
            }
        }

        // Guest addresses are trimmed again after the split and, like the notifiers, are sent with
        // the interviewer role.
        List<String> enteredGuestsEmailIds = Arrays.asList(guestsEt.getText().toString().trim().split("\\s*,\\s*"));
        for (String email : enteredGuestsEmailIds) {
            if (!TextUtils.isEmpty(email)) {
                SkypeInterviewParticipant participant = new SkypeInterviewParticipant();
                participant.setRole("interviewer");
                participant.setEmail(email.trim());
                participants.add(participant);
            }

        }

        SkypeInterviewParticipant candidate = new SkypeInterviewParticipant();
        candidate.setRole("candidate");
        candidate.setName(applicantDetails.getFirstName());
        candidate.setEmail(applicantDetails.getEmailId());
        participants.add(candidate);

        return participants;
    }

    /**
     * Same ordering as the internal variant, but the interviewers come from the raw field text
     * split on commas. Each non-empty piece is added as an email, as with the notifiers and
     * guests.
     */
    private ArrayList<SkypeInterviewParticipant>
    getExternalInterviewersAndCandidate(String enteredString) {
        ArrayList<SkypeInterviewParticipant> participants = new ArrayList<>();

        // The caller has already trimmed enteredString, so the split only has to drop the spaces
        // around commas.
        List<String> enteredManuallyInterviewers = Arrays.asList(enteredString.split("\\s*,\\s*"));

        for (String email : enteredManuallyInterviewers) {
            if (!TextUtils.isEmpty(email)) {
                SkypeInterviewParticipant participant = new SkypeInterviewParticipant();
                participant.setRole("interviewer");
                participant.setEmail(email);
                participants.add(participant);
            }
        }

        List<String> enteredAdditionalNotifiers = Arrays.asList(additionaNotifierEt.getText().toString().trim().split("\\s*,\\s*"));

        for (String email : enteredAdditionalNotifiers) {
            if (!TextUtils.isEmpty(email)) {
                SkypeInterviewParticipant participant = new SkypeInterviewParticipant();
                participant.setRole("interviewer");
                participant.setEmail(email);
                participants.add(participant);
            }
        }

        List<String> enteredGuestsEmailIds = Arrays.asList(guestsEt.getText().toString().trim().split("\\s*,\\s*"));
        for (String email : enteredGuestsEmailIds) {
            if (!TextUtils.isEmpty(email)) {
                SkypeInterviewParticipant participant = new SkypeInterviewParticipant();
                participant.setRole("interviewer");
                participant.setEmail(email.trim());
                participants.add(participant);
            }

        }

        SkypeInterviewParticipant candidate = new SkypeInterviewParticipant();
        candidate.setRole("candidate");
        candidate.setName(applicantDetails.getFirstName());
        candidate.setEmail(applicantDetails.getEmailId());
        participants.add(candidate);

        return participants;
    }

    /**
     * The mode is always set. The start is added only when both picker values exist, as date,
     * space, time, for example year-3-6 14:05.
     */
    private SkypeInterviewSchedule setSkypeScheduling() {
        SkypeInterviewSchedule schedule = new SkypeInterviewSchedule();
        schedule.setMode(scheduleMode);
        if (skypeDate != null && skypeTime != null) {
            schedule.setStart(skypeDate + " " + skypeTime);
        }
        return schedule;
    }

    /**
     * Maps the spinner label to the lowercase token sent in the request. The none and automatic
     * labels must match exactly, ignoring case, while the other two match by case-sensitive
     * substring. A label that matches none of these leaves scheduleMode unchanged.
     */
    private void collectData() {

        String mode = (String) spinerInterviewSchedulesModes.getSelectedItem();
        if (mode.equalsIgnoreCase("None")) {
            scheduleMode = "none";
        } else if (mode.equalsIgnoreCase("automatic")) {
            scheduleMode = "automatic";
        } else if (mode.contains("Candidate")) {
            scheduleMode = "candidate";
        } else if (mode.contains("Interviewer")) {
            scheduleMode = "interviewer";
        }
    }

    /**
     * On success the response is stored through the application, and the alert's OK button then
     * returns RESULT_OK and closes the screen.
     */
    @Override
    public void onSkypeInterviewScheduled(SkypeScheduleInterviewResponse response) {
        showAlert("Interview has been scheduled succesfully");
        application.setScheduledSkypeInterviewsPrefs(response);
    }

    /**
     * On failure only an alert is shown, and the form stays open with its inputs.
     */
    @Override
    public void onSchedulingFailure() {

        appdict.showAlert(this, "TalentHire", "Error while scheduling Skype interview");
    }

    /**
     * The dialog's OK button sets RESULT_OK and finishes, so the caller learns the interview was
     * scheduled. Any error while building the dialog is printed, and the screen stays open.
     */
    public void showAlert(String msg) {
        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
            alertDialog.show();
            TextView label = (TextView) alertDialog.findViewById(R.id.label_tags);
            TextView header = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            header.setVisibility(View.VISIBLE);
            header.setText("TalentHire");
            label.setText(msg);
            TextView okBtn = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
