/*
 * Lets the user off-board a placement by posting an end date, a reason, a comment and a set of
 * notifier users, after two background requests load the reason list and the bench details that
 * fill the form. Both loads start in onCreate through the inner Task, whose onPostExecute picks a
 * branch from the task type set before execute and stores the parsed beans in shared fields. On
 * save the form is validated, then one or two dialogs decide whether a sales team member and a job
 * status go with the request. The spinner positions chosen there are kept in fields that
 * saveOffBoard reads later.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.OffBoardReasonsBean;
import com.garledor.app.talenthire.beans.PlacementBenchDetailBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class PlacementsFormActivity extends BaseActivity implements View.OnClickListener,
        TokenCompleteTextView.TokenListener {
    private Toolbar mToolbar;
    Context mContext;
    AppDict appDict;
    TalentHireApplication talentHireApplication;
    /**
     * Read from the launching intent; sent as "id" when loading reasons and as "applicantid" when
     * saving.
     */
    String placementId;
    /**
     * Picks the dialog flow on save: "0" asks a confirmation first and "1" opens the status dialog
     * directly. A save from the status dialog sets it to "1".
     */
    String benchStatus;
    /**
     * Users still offered as notifier suggestions; null until the bench details response arrives,
     * then shrinks and grows as tokens are added and removed.
     */
    ArrayList<Object> notifiersList;
    OffBoardReasonsBean offBoardReasonsBean;
    PlacementBenchDetailBean placementBenchDetailBean;
    SubmissionSpinnerAdapter reasonAdapter;
    ArrayAdapter<SimpleDataBean> notifiersAdapter;
    /**
     * Starts at the current time in GMT and then holds the last picked end date, so the picker
     * reopens on that date.
     */
    Calendar currentCalendar;
    SimpleDataBean[] simpleDataArray;
    /**
     * Spinner positions from the status dialog; that dialog rejects position 0, so a stored value
     * is at least 1 and saveOffBoard subtracts 1 to index the list.
     */
    int salesTeamSelectedPos;
    int jobStatusSelectedPos;
    /**
     * When true, saveOffBoard sends empty strings for sales_team_member and job_status instead of
     * reading the stored positions.
     */
    boolean sendWithoutSales = false;
    ImageView actionBarBackBtn, actionBarHomeBtn;
    EditText editEndDate, editComment;
    Spinner reasonSpinner;
    TokenAutoCompleteTextView notifiersAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placements_form);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //binding
        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(this);
        placementId = getIntent().getStringExtra("placement_id");
        benchStatus = getIntent().getStringExtra("bench_status");
        mContext = this;
        appDict = new AppDict(this);
        this.talentHireApplication = (TalentHireApplication) this.getApplication();
        editEndDate = (EditText)findViewById(R.id.edit_end_date);
        reasonSpinner = (Spinner)findViewById(R.id.reason_spinner);
        editComment = (EditText)findViewById(R.id.edit_comment);
        notifiersAuto = (TokenAutoCompleteTextView)findViewById(R.id.auto_notifiers);
        notifiersAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean);
        //listeners
        editEndDate.setOnClickListener(this);
        currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        //tasks
        fetchOffBoardReasons();
        fetchBenchDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.form_btn_cancel:
                finish();
            case R.id.btn_actionBack:
                onBackPressed();
                break;
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
            case R.id.edit_end_date:
                pickEndDate();
                break;
            case R.id.form_btn_save:
                if(validateForm()){
                    // Any value other than "0" or "1" makes a valid save click do nothing.
                    if(benchStatus.equals("0")){
                        showAreUSureDialog();
                    }else if (benchStatus.equals("1")){
                        showStatusDialog();
                    }
                }
                break;
        }
    }

    // Fetching off board reasons
    public void fetchOffBoardReasons(){
        // The response is handled by the "reasons" branch of Task.onPostExecute, which parses it
        // and fills reasonSpinner.
        String TASK_URL = appDict.GET_OFF_BOARD_REASONS;
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("userid", talentHireApplication.getUserId_2());
        requestData.put("company_id", talentHireApplication.getCompanyId());
        requestData.put("id", placementId);
        try {
            Task mTask = new Task(mContext, TASK_URL, requestData, null);
            mTask.setTaskType("reasons");
            mTask.setProgressBarVisibility(true);
            mTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The response is handled by the "bench_details" branch of Task.onPostExecute, which seeds the
     * notifier suggestions and only then registers this activity as the token listener.
     */
    public void fetchBenchDetails(){
        String TASK_URL = appDict.GET_PLACEMENT_BENCH_DETAILS;
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("userid", talentHireApplication.getUserId_2());
        requestData.put("company_id", talentHireApplication.getCompanyId());
        try {
            Task mTask = new Task(mContext, TASK_URL, requestData, null);
            mTask.setTaskType("bench_details");
            mTask.setProgressBarVisibility(true);
            mTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh adapter from a snapshot of notifiersList, so it must be called again after
     * every change to that list; notifiersList must not be null here.
     */
    public void initializeAutoCompleteAdapter(){
        simpleDataArray = new SimpleDataBean[notifiersList.size()];
        // The array is sized to the list, so toArray fills it in place rather than allocating a
        // new one.
        notifiersAdapter = new FilteredArrayAdapter<SimpleDataBean>(this, R.layout.dropdown_item_layout, notifiersList.toArray(simpleDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused and only a missing one is inflated.
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                }

                SimpleDataBean p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);
                return convertView;
            }
            @Override
            protected boolean keepObject(SimpleDataBean obj, String mask) {
                // Case-insensitive substring match: typing "AN" keeps a user whose value is
                // "Dana".
                mask = mask.toLowerCase();
                return obj.value.toLowerCase().contains(mask);
            }
        };
    }

    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        // This listener is only set after bench details load, so notifiersList exists by now.
        // Removing the picked user keeps it out of the suggestions, and the adapter is rebuilt
        // because the old one holds the old snapshot.
        if(notifiersList.contains(token)){
            notifiersList.remove(token);
        }
        initializeAutoCompleteAdapter();
        notifiersAuto.setAdapter(notifiersAdapter);
    }

    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {
        // The removed token goes back to the end of the suggestion list and becomes selectable
        // again.
        notifiersList.add(token);
        initializeAutoCompleteAdapter();
        notifiersAuto.setAdapter(notifiersAdapter);
    }

    public void pickEndDate(){
        final int cYear = currentCalendar.get(Calendar.YEAR);
        final int cMonth = currentCalendar.get(Calendar.MONTH);
        final int cDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(mContext, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based: picking the third month, day 5 gives monthOfYear
                // 2, shown as "03/05/" followed by the year.
                monthOfYear++;
                String month = (monthOfYear < 10) ? "0" + monthOfYear : "" + monthOfYear;
                String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                editEndDate.setText(month + "/" + day + "/" + year);
                // The pre-decrement returns the month to 0-based form before storing it, so month
                // 3 is stored back as 2.
                currentCalendar.set(year, --monthOfYear, dayOfMonth);
                // Clears the "Required" error that validateForm sets on an empty end date.
                editEndDate.setError(null);
            }
        }, cYear, cMonth, cDay);
        dpd.setTitle("Select date");
        dpd.show();
    }

    /**
     * OK continues to the status dialog to pick a sales member and job status; the cancel button
     * saves straight away with those two left empty.
     */
    public void showAreUSureDialog(){
        final CustomizedDialog alertDialog = new CustomizedDialog(mContext, R.layout.popup_msg);
        TextView msgText = (TextView) alertDialog.findViewById(R.id.label_tags);
        msgText.setText("Are you sure you want to move bench ?");
        TextView btnOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        RelativeLayout cancelButton = (RelativeLayout) alertDialog.findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.VISIBLE);
        alertDialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showStatusDialog();
                alertDialog.dismiss();          }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendWithoutSales = true;
                saveOffBoard();
                alertDialog.dismiss();
            }
        });
    }

    public void showStatusDialog(){
        // Guards against opening the dialog before the "bench_details" response has been parsed.
        if(placementBenchDetailBean == null){
            appDict.showAlert(mContext, "Alert", "Bench details are not loaded yet");
            return;
        }
        final CustomizedDialog alertDialog = new CustomizedDialog(mContext, R.layout.popup_status);
        final Spinner salesTeamSpinner = (Spinner) alertDialog.findViewById(R.id.sales_team_spinner);
        final Spinner jobStatusSpinner = (Spinner) alertDialog.findViewById(R.id.bench_status_spinner);
        // The sales team choices come from the same User list that seeds the notifier suggestions.
        SubmissionSpinnerAdapter salesTeamAdapter = new SubmissionSpinnerAdapter<>(mContext, android.R.layout.simple_expandable_list_item_1, placementBenchDetailBean.User, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean );
        SubmissionSpinnerAdapter jobStatusAdapter = new SubmissionSpinnerAdapter<>(mContext, android.R.layout.simple_expandable_list_item_1, placementBenchDetailBean.bench_status, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        salesTeamSpinner.setAdapter(salesTeamAdapter);
        jobStatusSpinner.setAdapter(jobStatusAdapter);
        TextView btnSave = (TextView) alertDialog.findViewById(R.id.form_btn_save);
        TextView btnCancel = (TextView) alertDialog.findViewById(R.id.form_btn_cancel);
        alertDialog.show();
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Position 0 is refused in both spinners, so the positions stored below are at
                // least 1.
                if(salesTeamSpinner.getSelectedItemPosition() == 0){
                    appDict.showAlert(mContext, "Alert", "Select a sales team member");
                } else if(jobStatusSpinner.getSelectedItemPosition() == 0){
                    appDict.showAlert(mContext, "Alert", "Select a Job status");
                } else {
                    salesTeamSelectedPos = salesTeamSpinner.getSelectedItemPosition();
                    jobStatusSelectedPos = jobStatusSpinner.getSelectedItemPosition();
                    benchStatus = "1";
                    sendWithoutSales = false;
                    saveOffBoard();
                    alertDialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Expects validateForm to have passed, so the reason position is at least 1, and, unless
     * sendWithoutSales is set, the status dialog to have stored both positions. The reply is shown
     * by the "save_off_board" branch of Task.
     */
    public void saveOffBoard(){
        String TASK_URL = appDict.SAVE_OFF_BOARD;
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("userid", talentHireApplication.getUserId_2());
        requestData.put("company_id", talentHireApplication.getCompanyId());
        // Reason spinner position p maps to reasons item p - 1: position 3 sends the id of
        // reasons.get(2).
        requestData.put("reason", offBoardReasonsBean.reasons.get(reasonSpinner.getSelectedItemPosition() - 1).id + "");
        requestData.put("comments", editComment.getText().toString().trim());
        requestData.put("applicantid", placementId);
        requestData.put("notifiers", getAutoCompleteIds());
        requestData.put("bench_status", benchStatus);
        if(!sendWithoutSales){
            // Positions are shifted the same way: sales position 2 sends the key of User.get(1).
            requestData.put("sales_team_member", placementBenchDetailBean.User.get(salesTeamSelectedPos - 1).key);
            requestData.put("job_status", placementBenchDetailBean.bench_status.get(jobStatusSelectedPos - 1).key);
        } else {
            requestData.put("sales_team_member", "");
            requestData.put("job_status", "");
        }
        // The end date is sent as typed by pickEndDate, month/day/year with two-digit month and
        // day.
        requestData.put("end_date", editEndDate.getText().toString().trim());
        try {
            Task mTask = new Task(mContext, TASK_URL, requestData, null);
            mTask.setTaskType("save_off_board");
            mTask.setProgressBarVisibility(true);
            mTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and stop at the first failure, which gets its own error or alert; true
     * is returned only when end date, reason and comment are all set.
     */
    public boolean validateForm(){
        boolean isAnyChecked = false;
        if(editEndDate.getText().toString().trim().equals("")){
            editEndDate.setError("Required");
        } else if(reasonSpinner.getSelectedItemPosition() == 0){
            appDict.showAlert(mContext, "Alert", "Select a Reason");
        } else if(editComment.getText().toString().trim().equals("")){
            editComment.setError("Required");
        } else {
            isAnyChecked = true;
        }
        return isAnyChecked;
    }

    /**
     * Joins the keys of the chosen tokens with a trailing comma, so keys 4 and 9 give "4,9," and
     * no tokens give "".
     */
    private String getAutoCompleteIds(){
        StringBuilder ids = new StringBuilder();
        for (Object object : notifiersAuto.getObjects()){
            ids.append(((SimpleDataBean)object).key).append(",");
        }
        return ids.toString();
    }

    /**
     * Runs one request; the type set through setTaskType before execute decides how onPostExecute
     * treats the result.
     */
    class Task extends TalentHireTaskNew {
        Context context;
        /**
         * The default empty type matches no branch, so a result is parsed but otherwise ignored.
         */
        String taskFor = "";

        public Task(Context context, String url, HashMap<String, String> reqParams, ArrayList<FileDetailsBean> filePaths) {
            super(context, url, reqParams, filePaths);
            this.context = context;
            super.setProgressBarVisibility(true);
        }

        public void setTaskType(String taskFor) {
            this.taskFor = taskFor;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A non-JSON result, a parse failure or a missing "msg" falls into the catch and
                // shows a generic error alert.
                JSONObject jsonObject = new JSONObject(result);
                Gson gson = new Gson();
                switch (taskFor){
                    case "reasons":
                        offBoardReasonsBean = gson.fromJson(jsonObject.toString(), OffBoardReasonsBean.class);
                        reasonAdapter = new SubmissionSpinnerAdapter<>(mContext, R.layout.spinner_text_item, offBoardReasonsBean.reasons, SubmissionSpinnerAdapter.DataModelToUse.SimpleReasonBean );
                        reasonSpinner.setAdapter(reasonAdapter);
                        break;
                    case "bench_details":
                        placementBenchDetailBean = gson.fromJson(jsonObject.toString(), PlacementBenchDetailBean.class);
                        // Copies the User list so that adding and removing notifier tokens does
                        // not change the list the sales team spinner uses.
                        notifiersList = new ArrayList<>(placementBenchDetailBean.User);
                        initializeAutoCompleteAdapter();
                        notifiersAuto.setAdapter(notifiersAdapter);
                        notifiersAuto.setTokenListener(PlacementsFormActivity.this);
                        break;
                    case "save_off_board":
                        // Shows the server's "msg" text for the save, whatever its outcome.
                        appDict.showErrorAlert(mContext, "Alert", jsonObject.getString("msg"));
                       break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                appDict.showErrorAlert(mContext, "Talent Hire", "Error while fetching data!");
            }
        }
    }
}
