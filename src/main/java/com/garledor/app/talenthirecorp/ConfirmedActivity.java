/*
 * Shows a confirmation form for a submission. On create it reads the item id, submission type,
 * applicant id and a bench bean from the intent, then posts the user and company ids to fetch the
 * currency, tax-term and employment-type lists. When that reply arrives, the inner task parses it
 * into ConfirmedData and setForm binds the lists to spinners, preselecting tax term and currency
 * from the bench bean. On save, validate copies the form into the shared SubmissionDetail, and
 * saveData posts it as JSON to an endpoint chosen by submission type; the reply's message is shown
 * in a dialog whose OK button returns a refresh flag. Both requests use one task class, told apart
 * by a type string set before execute.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.BenchDetailsBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ConfirmedActivity extends BaseActivity implements View.OnClickListener{
    Gson gson;
    String submissionType, clickedItemId, applicantId;
    TalentHireApplication talentHireApp;
    AppDict appDict;
    /**
     * Created once in onCreate and filled in place by validate; saveData serializes whatever it
     * holds at the moment it is called.
     */
    SubmissionDetail submissionDetail;
    Spinner currencySpinner, taxTermSpinner, employmentTypeSpinner;
    SubmissionSpinnerAdapter currencyAdapter, taxTermAdapter, employmentTypeAdapter;
    TextView startDateTV, endDateTV;
    /**
     * startCalendar stays null until a start date is picked; showEndDateDatePicker uses it both to
     * decide whether to open and as the end picker's minimum date.
     */
    Calendar startCalendar, endCalendar;
    EditText sellRateEditText;
    RadioButton yesButton, noButton;
    /**
     * Null until the get_confirmed_data reply is parsed; setForm and validate read its lists, so
     * they depend on that reply having arrived.
     */
    ConfirmedData dataBean;
    /**
     * Supplies the tax term and currency values that setForm looks up in the spinner lists.
     */
    BenchDetailsBean confirmationDetailBean;
    ImageView actionBarBackBtn, actionBarHomeBtn;
    private Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmed);
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarBackBtn  = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarHomeBtn  = (ImageView) findViewById(R.id.btn_actionHome);

        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(this);
        actionBarHomeBtn.setVisibility(View.GONE);

        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);

        clickedItemId = getIntent().getStringExtra("clicked_item_id");
        submissionType = getIntent().getStringExtra("submission_type");
        applicantId = getIntent().getStringExtra("applicant_id");
        confirmationDetailBean = (BenchDetailsBean)getIntent().getSerializableExtra("bench_json");

        appDict = new AppDict(this);
        talentHireApp = (TalentHireApplication)getApplication();
        gson = new Gson();
        submissionDetail = new SubmissionDetail();
        // The fetch runs asynchronously; the form widgets are only looked up once its result
        // reaches BenchTask.onPostExecute.
        getConfirmationDetails();
    }

    public void getConfirmationDetails(){
        String url = appDict.GET_CONFIRMATION_DETAILS;
        HashMap<String, String> hmapData = new HashMap<>();
        hmapData.put("userid", talentHireApp.getUserId_2());
        hmapData.put("company_id", talentHireApp.getCompanyId());

        try{
            // Exceptions from building or starting the task are only printed, so a failure here
            // leaves the screen without a form and with no message.
            BenchTask  talentHireTaskNew = new BenchTask (this, url, hmapData, null);
            // This type string selects the branch in BenchTask.onPostExecute that parses the
            // lookup lists and builds the form.
            talentHireTaskNew.setTaskType("get_confirmed_data");
            talentHireTaskNew.setProgressBarVisibility(true);
            talentHireTaskNew.execute();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void saveData(){
        String url;
        HashMap<String, String> hmapData = new HashMap<>();
        // Requirement submissions go to their own endpoint and send the type unchanged; other
        // types use the general endpoint, where vendor is sent as vendor and jobportal as client,
        // and any other type sends no type key.
        if(submissionType.trim().equals("requirement")){
            url = appDict.SAVE_REQUIREMENT_CONFIRMATION_DETAILS;
            hmapData.put("type", submissionType);
        } else {
            url = appDict.SAVE_CONFIRMATION_DETAILS;
            if(submissionType.equals("vendor"))
                hmapData.put("type", "vendor");
            else if(submissionType.equals("jobportal"))
                hmapData.put("type", "client");
        }
        hmapData.put("userid", talentHireApp.getUserId_2());
        hmapData.put("company_id", talentHireApp.getCompanyId());
        // Gson names the keys from the @SerializedName annotations, so a vendor detail reads like
        // {"ConfirmationDetails":{"id":"<item id>","job_seeker_id":...,"statuss":"2"}};
        // job_seeker_applied_job is null there, and Gson drops null fields by default.
        hmapData.put("detail", gson.toJson(submissionDetail));
        try{
            BenchTask talentHireTaskNew = new BenchTask (this, url, hmapData, null);
            talentHireTaskNew.setTaskType("save_confirmed_data");
            talentHireTaskNew.setProgressBarVisibility(true);
            talentHireTaskNew.execute();

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs only after the lookup data is parsed into dataBean; the three adapters wrap the lists
     * from that reply.
     */
    public void setForm(){
        startDateTV = (TextView)findViewById(R.id.edit_start_date);
        endDateTV = (TextView)findViewById(R.id.edit_end_date);
        sellRateEditText   = (EditText)findViewById(R.id.bill_rate);
        employmentTypeSpinner = (Spinner)findViewById(R.id.spinner_empType);
        currencySpinner = (Spinner)findViewById(R.id.spinner_currency);
        taxTermSpinner = (Spinner)findViewById(R.id.spinner_tax_term);
        yesButton = (RadioButton)findViewById(R.id.radio_yes);
        noButton = (RadioButton)findViewById(R.id.radio_no);

        // validate maps a spinner position p back to list index p - 1, so each spinner is expected
        // to show one extra entry ahead of its list.
        currencyAdapter = new SubmissionSpinnerAdapter<>(this, R.layout.spinner_text_item, dataBean.currency, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        taxTermAdapter = new SubmissionSpinnerAdapter<>(this, R.layout.spinner_text_item, dataBean.taxTerm, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        employmentTypeAdapter = new SubmissionSpinnerAdapter<>(this, R.layout.spinner_text_item, dataBean.employmentType, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);

        startDateTV.setOnClickListener(this);
        endDateTV.setOnClickListener(this);
        employmentTypeSpinner.setAdapter(employmentTypeAdapter);
        currencySpinner.setAdapter(currencyAdapter);
        taxTermSpinner.setAdapter(taxTermAdapter);
        // The tax term spinner is matched against the bench bean's tax term value. The employment
        // type spinner is not preselected.
        taxTermSpinner.setSelection(getIndexFromValue((ArrayList<SimpleDataBean>)dataBean.taxTerm, confirmationDetailBean.getTaxTerm()));
        // A currency code not found in the list gives position 0, leaving the spinner on its empty
        // entry, which validate then rejects.
        currencySpinner.setSelection(getIndexFromValue((ArrayList<SimpleDataBean>)dataBean.currency, confirmationDetailBean.getCurrencyCode()));
    }

    // Spinner position 0 is the "nothing selected" entry, so list indices are shifted by one
    public int getIndexFromValue(ArrayList<SimpleDataBean> listItems, String value){
        // Example: with values [USD, INR] and value INR, the match at i = 1 returns 2. A null
        // value matches nothing and gives 0.
        for(int i=0; i < listItems.size(); i++){
            if(listItems.get(i).value.equals(value))
                return ++i;
        }
        return 0;
    }

    public void showDatePicker(){
        Calendar calendar = Calendar.getInstance();
        int yy=calendar.get(Calendar.YEAR);
        int mm=calendar.get(Calendar.MONTH);
        int dd=calendar.get(Calendar.DATE);

        // Opens on today's date with no minimum; the picked date is kept in startCalendar because
        // the end-date picker needs it.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                startCalendar = Calendar.getInstance();
                startCalendar.set(year, month, dayOfMonth);
                // DatePicker months are zero-based, so month index 0 is shown as 1; the text is
                // month/day/year without zero padding and is sent as start_date as typed here.
                startDateTV.setText(""+(month+1)+"/"+ dayOfMonth +"/"+year);
            }
        }, yy, mm, dd);
        datePickerDialog.show();

    }

    public void showEndDateDatePicker(){
        Calendar calendar = Calendar.getInstance();
        int yy=calendar.get(Calendar.YEAR);
        int mm=calendar.get(Calendar.MONTH);
        int dd=calendar.get(Calendar.DATE);

        android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(this, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                endCalendar = Calendar.getInstance();
                endCalendar.set(year, month, dayOfMonth);
                endDateTV.setText(""+(month+ 1)+"/"+ dayOfMonth +"/"+ year);
            }
        }, yy, mm, dd);

        // Without a start date the end picker never opens and the start field gets an error
        // instead; otherwise days before the start date are disabled.
        if(startCalendar != null) {
            datePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
            datePickerDialog.show();
        } else {
            startDateTV.setError("Select Start Date");
        }

    }

    /**
     * Checks every field before returning so that all errors show at once, and only on success
     * writes the form into submissionDetail, which saveData then sends.
     */
    public boolean validate(){
        boolean isValid = true;



        if(sellRateEditText.getText().toString().trim().equals("")) {
            isValid = false;
            sellRateEditText.setError("Required");
        }

        if(startDateTV.getText().toString().trim().equals("")){
            isValid = false;
            startDateTV.setError("Required");
            startDateTV.setOnTouchListener(currencyAdapter.editTextTouchListener);
        }

        if(endDateTV.getText().toString().trim().equals("")){
            isValid = false;
            endDateTV.setError("Required");
            endDateTV.setOnTouchListener(currencyAdapter.editTextTouchListener);
        }

        // Position 0 is the empty entry and counts as nothing chosen; the error is set on the view
        // the spinner currently shows.
        if(currencySpinner.getSelectedItemPosition() == 0){
            isValid = false;
            currencyAdapter.setError(currencySpinner.getSelectedView(), "Required");
        }

        if(taxTermSpinner.getSelectedItemPosition() == 0){
            isValid = false;
            taxTermAdapter.setError(taxTermSpinner.getSelectedView(), "Required");
        }

        if(employmentTypeSpinner.getSelectedItemPosition() == 0){
            isValid = false;
            employmentTypeAdapter.setError(employmentTypeSpinner.getSelectedView(), "Required");
        }

        if(isValid) {

            submissionDetail.confDetail.jobSeekerId = applicantId;
            // Positions are shifted by one, so position 3 reads list index 2. The key is stored
            // here, while setForm preselected by matching value.
            submissionDetail.confDetail.currencyCode = dataBean.currency.get(currencySpinner.getSelectedItemPosition() - 1).key;
            submissionDetail.confDetail.taxTerm = dataBean.taxTerm.get(taxTermSpinner.getSelectedItemPosition() - 1).key;
            submissionDetail.confDetail.employmentType = dataBean.employmentType.get(employmentTypeSpinner.getSelectedItemPosition() - 1).key;
            submissionDetail.confDetail.startDate = startDateTV.getText().toString().trim();
            submissionDetail.confDetail.endDate = endDateTV.getText().toString().trim();
            submissionDetail.confDetail.confirmRate = sellRateEditText.getText().toString().trim();

            // expenses_paid is sent as the string 1 or 0; when neither radio button is checked it
            // is 0.
            if (yesButton.isChecked())
                submissionDetail.confDetail.expensesPaid = "1";
            else
                submissionDetail.confDetail.expensesPaid = "0";

            // Requirement submissions carry the clicked id as job_seeker_applied_job and leave id
            // at its empty default; every other type puts it in id.
            if (submissionType.equals("requirement"))
                submissionDetail.confDetail.jobSeekerAppliedJob = clickedItemId;
            else
                submissionDetail.confDetail.id = clickedItemId;

            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btn_actionBack:
                onBackPressed();
                break;
            case R.id.edit_start_date:
                showDatePicker();
                break;
            case R.id.edit_end_date:
                showEndDateDatePicker();
                break;
            case R.id.form_btn_cancel:
                Intent cancelIntent = new Intent();
                if(getParent() == null)
                    setResult(RESULT_OK, cancelIntent);
                else
                    getParent().setResult(RESULT_CANCELED, cancelIntent);
                finish();
                break;
            case R.id.form_btn_save:
                // Nothing is sent unless validation passes; the logged JSON is the same
                // serialization of submissionDetail that saveData posts.
                if(validate()) {
                    String detailToBeSent = gson.toJson(submissionDetail);
                    saveData();
                    Log.d("detail to be sent", ""+detailToBeSent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the confirmation under the ConfirmationDetails key; the constructor creates the inner
     * object so validate can assign its fields directly.
     */
    class SubmissionDetail {

        @SerializedName("ConfirmationDetails")
        public ConfirmationDetail confDetail;
        public SubmissionDetail(){
            confDetail = new ConfirmationDetail();
        }
    }

    /**
     * id has no annotation and is sent under its field name, starting as an empty string; statuss
     * starts as 2 and nothing in this class or activity changes it.
     */
    class ConfirmationDetail{
        public String id = "";

        @SerializedName("job_seeker_id")
        public String jobSeekerId;

        @SerializedName("job_seeker_applied_job")
        public String jobSeekerAppliedJob;

        @SerializedName("start_date")
        public String startDate;

        @SerializedName("end_date")
        public String endDate;

        @SerializedName("cnf_currency_id")
        public String currencyCode;

        @SerializedName("employment_type")
        public String employmentType;

        @SerializedName("cnf_tax_term")
        public String taxTerm;

        @SerializedName("confirm_rate")
        public String confirmRate;

        @SerializedName("expenses_paid")
        public String expensesPaid;

        @SerializedName("statuss")
        public String statuss = "2";
    }

    /**
     * Target of the lookup reply: currency is matched by field name and the other two lists by
     * their annotated keys; a list missing from the reply stays null.
     */
    class ConfirmedData{
        public List<SimpleDataBean> currency;

        @SerializedName("employment_type")
        public List<SimpleDataBean> employmentType;

        @SerializedName("tax_term")
        public List<SimpleDataBean> taxTerm;
    }

    /**
     * Inner and non-static, so it can set dataBean and call setForm on the activity. setTaskType
     * must be called before execute, because onPostExecute calls equals on type.
     */
    class BenchTask extends TalentHireTaskNew{
        String type;
        public BenchTask (Context context, String url, HashMap<String, String> postParams, ArrayList<FileDetailsBean> filesList) {
            super(context, url, postParams, filesList);
        }
        public void setTaskType(String type){
            this.type = type;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A response that is not a JSON object throws here; the error is logged and a
                // message is shown, and the form does not appear.
                JSONObject obj = new JSONObject(result);
                if (type.equals("get_confirmed_data")) {
                    // The parsed object is turned back into a string and handed to Gson, which
                    // fills ConfirmedData before the form is built from it.
                    dataBean = gson.fromJson(obj.toString(), ConfirmedData.class);
                    setForm();
                }else if (type.equals("save_confirmed_data")) {
                    // Throws if the save response has no "msg", before the dialog is shown.
                    String msgText = obj.getString("msg");
                    final CustomizedDialog alertDialog = new CustomizedDialog(ConfirmedActivity.this, R.layout.popup_msg);
                    alertDialog.show();
                    TextView message = (TextView) alertDialog.findViewById(R.id.label_tags);
                    TextView title = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
                    title.setVisibility(View.VISIBLE);
                    title.setText("Alert");

                    message.setText(msgText);
                    TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
                    alertDialog.show();
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            Intent returnIntent = new Intent();
                            // The result carries refresh_after_resume = true and is set on the
                            // parent activity when one exists, otherwise on this one.
                            returnIntent.putExtra("refresh_after_resume", true);
                            if(ConfirmedActivity.this.getParent() == null)
                                ConfirmedActivity.this.setResult(RESULT_OK, returnIntent);
                            else
                                ConfirmedActivity.this.getParent().setResult(RESULT_OK, returnIntent);
                            ConfirmedActivity.this.finish();
                        }
                    });
                }
            }catch(Exception e){
                e.printStackTrace();
                Toast.makeText(ConfirmedActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
