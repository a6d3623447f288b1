/*
 * Edits an existing bench record: onCreate reads the record and an applicant id from the intent
 * and starts a request for lookup lists, and BenchTask's onPostExecute parses that reply into
 * dataBean and calls setForm, which fills the spinners and the sales-member token field and
 * preselects the saved values. On save, validate checks the form and copies the chosen keys into
 * submissionDetail, which is sent as JSON by a second BenchTask, and the server's message is shown
 * before the screen closes. Spinner positions are shifted by one because position 0 is the empty
 * prompt, and notifiersList holds only the users not yet picked as tokens.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.BenchDetailsBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class EditBenchActivity extends BaseActivity implements View.OnClickListener, TokenCompleteTextView.TokenListener {
    private Toolbar mToolbar;
    TalentHireApplication talentHireApp;
    EditBenchDataBean dataBean;
    BenchDetailsBean benchDetailsBean;
    AppDict appDict;
    Gson gson;
    SubmissionDetail submissionDetail;

    EditText consultantNameEditText, sellRateEditText, commentsEditText, locationConstraintEditText;
    Spinner currencySpinner, taxTermSpinner, availabilitySpinner, consultantTypeSpinner, benchStatusSpinner, prioritySpinner, accountMgrSpinner;

    SubmissionSpinnerAdapter currencyAdapter, benchStatusAdapter, availabilityAdapter, taxTermAdapter, consultantTypeAdapter,
            priorityAdapter, accountMgrAdapter;
    ImageView actionBarBackBtn;

    TokenAutoCompleteTextView autoSalesMember;

    ArrayList<Object> notifiersList;
    SimpleDataBean simpleDataArray[];
    ArrayAdapter<SimpleDataBean> notifiersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);
        setContentView(R.layout.activity_edit_bench_details);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(this);
        talentHireApp = (TalentHireApplication) getApplication();
        gson = new Gson();
        loadData();
        // setForm reads benchDetailsBean when the load reply arrives, so the intent must carry a
        // bench_detail extra; the applicant id becomes the id sent back on save.
        String applicant_id = getIntent().getStringExtra("applicant_id");
        benchDetailsBean = (BenchDetailsBean) getIntent().getSerializableExtra("bench_detail");
        submissionDetail = new SubmissionDetail();
        submissionDetail.benchDetail.id = applicant_id;
        Log.e("BenchDetails", "" + benchDetailsBean.toString());
    }

    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        // A picked user is taken out of the suggestions so it cannot be chosen twice; the adapter
        // is rebuilt because it holds an array copy of the list.
        if (notifiersList.contains(token)) {
            notifiersList.remove(token);
        }
        initializeAutoCompleteAdapter();
        autoSalesMember.setAdapter(notifiersAdapter);
    }

    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {
        // The removed user is offered again, appended at the end of the list rather than at its
        // old place.
        notifiersList.add(token);
        initializeAutoCompleteAdapter();
        autoSalesMember.setAdapter(notifiersAdapter);
    }

    public void initializeAutoCompleteAdapter() {
        // The adapter gets an array snapshot of notifiersList, so every later change to the list
        // needs this method run again.
        simpleDataArray = new SimpleDataBean[notifiersList.size()];
        notifiersAdapter = new FilteredArrayAdapter<SimpleDataBean>(this, R.layout.dropdown_item_layout, notifiersList.toArray(simpleDataArray)) {

            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when given one and inflates the dropdown layout only
                // otherwise.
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
                // Case-insensitive substring match: typing "MAN" keeps an entry whose value is
                // "Account Manager".
                mask = mask.toLowerCase();
                return obj.value.toLowerCase().contains(mask);
            }
        };
    }

    private String getAutoCompleteIds() {
        // Joins the keys of the chosen tokens, e.g. keys 4 and 9 give "4,9".
        StringBuilder stringBuilder = new StringBuilder();
        for (SimpleDataBean simpleDataBean : (List<SimpleDataBean>) (List) autoSalesMember.getObjects()) {
            stringBuilder.append(simpleDataBean.key).append(",");
        }
        // Drops the trailing comma; with no tokens there is no character to drop, so callers must
        // ensure at least one token, as validate does before calling.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    public void loadData() {
        // The task type "load_data" selects the branch in onPostExecute that builds the form; if
        // starting the task throws, the error is only printed and the form is never built.
        String url = appDict.GET_EDIT_BENCH_DATA;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());

        try {
            BenchTask bbenchTask = new BenchTask(this, url, params, null);
            bbenchTask.setTaskType("load_data");
            bbenchTask.setProgressBarVisibility(true);
            bbenchTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveData(String submissionInput) {
        String url = appDict.SAVE_BENCH_DETAIL;
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        // submissionInput is the Gson JSON of submissionDetail, sent under the single "detail"
        // parameter.
        params.put("detail", submissionInput);

        try {
            BenchTask bbenchTask = new BenchTask(this, url, params, null);
            bbenchTask.setTaskType("save_data");
            bbenchTask.setProgressBarVisibility(true);
            bbenchTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after dataBean is filled from the load reply, since every adapter below reads its
     * lookup lists.
     */
    public void setForm() {
        consultantNameEditText = (EditText) findViewById(R.id.edit_consultantName);
        sellRateEditText = (EditText) findViewById(R.id.bill_rate);
        commentsEditText = (EditText) findViewById(R.id.editText_comments);
        locationConstraintEditText = (EditText) findViewById(R.id.edit_location);
        autoSalesMember = (TokenAutoCompleteTextView) findViewById(R.id.auto_sales_member);

        currencySpinner = (Spinner) findViewById(R.id.spinner_currency);
        taxTermSpinner = (Spinner) findViewById(R.id.spinner_tax_term);
        benchStatusSpinner = (Spinner) findViewById(R.id.spinner_bench_status);
        availabilitySpinner = (Spinner) findViewById(R.id.spinner_availability);
        consultantTypeSpinner = (Spinner) findViewById(R.id.spinner_consultant);
        prioritySpinner = (Spinner) findViewById(R.id.spinner_priority);
        accountMgrSpinner = (Spinner) findViewById(R.id.spinner_account_mgr);

        // Each spinner shows one lookup list; validate and getIndexFromValue both treat position 0
        // as the empty prompt, so item i of a list sits at position i + 1.
        currencyAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(this, android.R.layout.simple_expandable_list_item_1, dataBean.currency, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        taxTermAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(this, android.R.layout.simple_expandable_list_item_1, dataBean.taxTerm, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        benchStatusAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(this, android.R.layout.simple_expandable_list_item_1, dataBean.benchStatus, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        availabilityAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(this, android.R.layout.simple_expandable_list_item_1, dataBean.availability, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        consultantTypeAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(this, android.R.layout.simple_expandable_list_item_1, dataBean.consultantType, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        priorityAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(this, android.R.layout.simple_expandable_list_item_1, dataBean.priority, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        accountMgrAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(this, android.R.layout.simple_expandable_list_item_1, dataBean.user, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);

        autoSalesMember.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean);
        // A separate copy, so removing picked users never changes dataBean.user, which the account
        // manager spinner still uses.
        notifiersList = new ArrayList<>(dataBean.user);
        initializeAutoCompleteAdapter();
        autoSalesMember.setAdapter(notifiersAdapter);
        autoSalesMember.setTokenListener(this);

        currencySpinner.setAdapter(currencyAdapter);
        benchStatusSpinner.setAdapter(benchStatusAdapter);
        availabilitySpinner.setAdapter(availabilityAdapter);
        consultantTypeSpinner.setAdapter(consultantTypeAdapter);
        taxTermSpinner.setAdapter(taxTermAdapter);
        prioritySpinner.setAdapter(priorityAdapter);
        accountMgrSpinner.setAdapter(accountMgrAdapter);

        // Attached before the saved values are restored below; restoring the saved bench status
        // fires it with a value equal to the saved one, so no dialog opens.
        benchStatusSpinner.setOnItemSelectedListener(statusSelectedListener);

        //bench_details
        consultantNameEditText.setText(benchDetailsBean.getConsultantName());
        sellRateEditText.setText(benchDetailsBean.getBillRate());
        locationConstraintEditText.setText(benchDetailsBean.getLocationConstraint());
        commentsEditText.setText(benchDetailsBean.getComments());

        if (benchDetailsBean.getSalesTeamMemberIds() != null && !benchDetailsBean.getSalesTeamMemberIds().equals("")) {
            // Saved member ids are comma separated and trimmed before matching against the user
            // keys.
            String[] salesTeamMemberIds = benchDetailsBean.getSalesTeamMemberIds().split(",");
            for (int i = 0; i < salesTeamMemberIds.length; i++) {
                // An id not found in the list is skipped. Each addObject also triggers
                // onTokenAdded, which removes that entry from notifiersList, so indexes are
                // looked up fresh on every pass.
                int index = getIndexFromKey(notifiersList, salesTeamMemberIds[i].trim());
                // getIndexFromKey returns 0 for a miss as well as for a match at 0, so the key is
                // compared again; the isEmpty check keeps get(0) from failing on an empty list.
                if (!notifiersList.isEmpty() && ((SimpleDataBean) notifiersList.get(index)).key.equals(salesTeamMemberIds[i].trim())) {
                    autoSalesMember.addObject(notifiersList.get(index));
                }
            }
        }

        // Matches by display value, ignoring case: with currency values [USD, INR] and a saved
        // code "inr", position 2 is selected; an unmatched value selects the prompt at 0.
        currencySpinner.setSelection(getIndexFromValue((ArrayList) dataBean.currency, benchDetailsBean.getCurrencyCode()));
        taxTermSpinner.setSelection(getIndexFromValue((ArrayList) dataBean.taxTerm, benchDetailsBean.getTaxTerm()));
        consultantTypeSpinner.setSelection(getIndexFromValue((ArrayList) dataBean.consultantType, benchDetailsBean.getConsultantType()));
        benchStatusSpinner.setSelection(getIndexFromValue((ArrayList) dataBean.benchStatus, benchDetailsBean.getBenchStatus()));
        availabilitySpinner.setSelection(getIndexFromValue((ArrayList) dataBean.availability, benchDetailsBean.getAvailability()));
        prioritySpinner.setSelection(getIndexFromValue((ArrayList) dataBean.priority, benchDetailsBean.getPriority()));
        accountMgrSpinner.setSelection(getIndexFromValue((ArrayList) dataBean.user, benchDetailsBean.getAccountMgr()));

    }

    // Spinner position 0 is the empty prompt entry, so list items are shifted by one
    public int getIndexFromValue(ArrayList<SimpleDataBean> listData, String value) {
        // Example: a match at list index 1 returns spinner position 2.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).value.equalsIgnoreCase(value))
                return i + 1;
        }
        return 0;
    }

    /**
     * No offset here, since notifiersList has no prompt entry; a miss also returns 0, the same as
     * a match at the first item.
     */
    public int getIndexFromKey(ArrayList<Object> listData, String key) {
        for (int i = 0; i < listData.size(); i++) {
            if (((SimpleDataBean) listData.get(i)).key.equals(key))
                return i;
        }
        return 0;
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show at once;
     * availability, comments and location are optional.
     */
    public boolean validate() {
        boolean valid = true;
        if (consultantNameEditText.getText().toString().trim().equals("")) {
            valid = false;
            consultantNameEditText.setError("Required");
        }
        if (sellRateEditText.getText().toString().trim().equals("")) {
            valid = false;
            sellRateEditText.setError("Required");
        }
        // Position 0 is the empty prompt, so nothing has been chosen yet.
        if (currencySpinner.getSelectedItemPosition() == 0) {
            valid = false;
            currencyAdapter.setError(currencySpinner.getSelectedView(), "Required");
        }
        if (taxTermSpinner.getSelectedItemPosition() == 0) {
            valid = false;
            taxTermAdapter.setError(taxTermSpinner.getSelectedView(), "Required");
        }
        if (autoSalesMember.getObjects().size() == 0) {
            valid = false;
            autoSalesMember.setError("Required");
        }
        if (consultantTypeSpinner.getSelectedItemPosition() == 0) {
            valid = false;
            consultantTypeAdapter.setError(consultantTypeSpinner.getSelectedView(), "Required");
        }
        if (benchStatusSpinner.getSelectedItemPosition() == 0) {
            valid = false;
            benchStatusAdapter.setError(benchStatusSpinner.getSelectedView(), "Required");
        }
        if (prioritySpinner.getSelectedItemPosition() == 0) {
            valid = false;
            priorityAdapter.setError(prioritySpinner.getSelectedView(), "Required");
        }
        if (accountMgrSpinner.getSelectedItemPosition() == 0) {
            valid = false;
            accountMgrAdapter.setError(accountMgrSpinner.getSelectedView(), "Required");
        }

        if (valid) {
            submissionDetail.benchDetail.name = consultantNameEditText.getText().toString().trim();
            submissionDetail.benchDetail.billRate = sellRateEditText.getText().toString().trim();
            // Subtracting one undoes the prompt offset: spinner position 2 reads list index 1.
            submissionDetail.benchDetail.currencyCode = dataBean.currency.get(currencySpinner.getSelectedItemPosition() - 1).key;
            submissionDetail.benchDetail.taxTerm = dataBean.taxTerm.get(taxTermSpinner.getSelectedItemPosition() - 1).key;
            // Availability is optional; with the prompt selected the field keeps its current
            // value, an empty string by default.
            if (availabilitySpinner.getSelectedItemPosition() > 0) {
                submissionDetail.benchDetail.availability = dataBean.availability.get(availabilitySpinner.getSelectedItemPosition() - 1).key;
            }
            submissionDetail.benchDetail.employmentType = dataBean.consultantType.get(consultantTypeSpinner.getSelectedItemPosition() - 1).key;
            // Safe to call here only because the token check above has already required at least
            // one chosen member.
            submissionDetail.benchDetail.teamMember = getAutoCompleteIds();
            submissionDetail.benchDetail.comments = commentsEditText.getText().toString().trim();
            submissionDetail.benchDetail.locationConstraint = locationConstraintEditText.getText().toString().trim();
            // The bench status key is sent as job_status.
            submissionDetail.benchDetail.jobStatus = dataBean.benchStatus.get(benchStatusSpinner.getSelectedItemPosition() - 1).key;

            submissionDetail.benchDetail.priority = dataBean.priority.get(prioritySpinner.getSelectedItemPosition() - 1).key;
            // The account manager key comes from the same user list that feeds the token field.
            submissionDetail.benchDetail.accountManager = dataBean.user.get(accountMgrSpinner.getSelectedItemPosition() - 1).key;
        }
        return valid;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_actionBack:
                onBackPressed();
                break;
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
            case R.id.form_btn_cancel:
                finish();
                break;
            case R.id.form_btn_save:
                // Nothing is sent unless every required field passes; the JSON also carries the id
                // from onCreate and any reason entered in the status dialog.
                if (validate()) {
                    saveData(gson.toJson(submissionDetail));
                }
                break;
        }
    }


    /**
     * Asks for a comment when the user picks a bench status different from the saved one;
     * cancelling restores the saved status and submitting stores the comment as the reason sent on
     * save.
     */
    AdapterView.OnItemSelectedListener statusSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            // Position 0 is the prompt and never opens the dialog.
            if (position > 0) {
                // Compared by display value ignoring case, so choosing the saved status again does
                // nothing.
                if (!dataBean.benchStatus.get(position - 1).value.equalsIgnoreCase(benchDetailsBean.getBenchStatus())) {
                    final CustomizedDialog customDialog = new CustomizedDialog(EditBenchActivity.this, R.layout.popup_rejection_requisition);
                    // Not cancelable, so the user must choose cancel or submit and the spinner
                    // never keeps an unconfirmed change.
                    customDialog.setCancelable(false);
                    TextView header = (TextView) customDialog.findViewById(R.id.txt_DialogHeader);
                    header.setText("Bench Status Modification");


                    TextView cancelBtn = (TextView) customDialog.findViewById(R.id.btn_cancel);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Restoring the saved status fires this listener again, but the value
                            // now equals the saved one, so no new dialog opens.
                            benchStatusSpinner.setSelection(getIndexFromValue((ArrayList) dataBean.benchStatus, benchDetailsBean.getBenchStatus()));
                            customDialog.dismiss();
                        }
                    });
                    final EditText commentsEditText = (EditText) customDialog.findViewById(R.id.txt_comments);
                    TextView comment = (TextView) customDialog.findViewById(R.id.label_tags);
                    comment.setText("Comments");
                    TextView submitButton = (TextView) customDialog.findViewById(R.id.btn_save);
                    submitButton.setText("Submit");

                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty comment is rejected only while the comment field is shown.
                            if (commentsEditText.getVisibility() == View.VISIBLE) {
                                if (commentsEditText.getText().toString().trim().equals("")) {
                                    commentsEditText.setError("Please Enter Notes");
                                    return;
                                }
                            }
                            // Sent as sub_modification_comment on the next save.
                            submissionDetail.benchDetail.reason = commentsEditText.getText().toString().trim();
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    class SubmissionDetail {
        /**
         * Serializes as an object whose only key is "BenchDetails".
         */
        @SerializedName("BenchDetails")
        public BenchSubmissionDetail benchDetail = new BenchSubmissionDetail();
    }

    /**
     * Filled by Gson from the load reply; the annotations map JSON keys such as tax_term to these
     * fields.
     */
    class EditBenchDataBean {
        public List<SimpleDataBean> availability;
        public List<SimpleDataBean> currency;
        @SerializedName("tax_term")
        public List<SimpleDataBean> taxTerm;
        @SerializedName("bench_status")
        public List<SimpleDataBean> benchStatus;
        @SerializedName("consultant_type")
        public List<SimpleDataBean> consultantType;
        public List<SimpleDataBean> priority;
        @SerializedName("User")
        public List<SimpleDataBean> user;
    }

    /**
     * Gson leaves out null fields by default, so id, availability and reason start as empty
     * strings and are always sent.
     */
    class BenchSubmissionDetail {

        public String id = "";
        @SerializedName("bill_rate")
        public String billRate;
        public String availability = "";
        @SerializedName("currency_code")
        public String currencyCode;
        @SerializedName("employment_type")
        public String employmentType;
        @SerializedName("sales_team_member")
        public String teamMember;
        public String comments;
        @SerializedName("job_status")
        public String jobStatus;
        public String priority;
        @SerializedName("account_manager")
        public String accountManager;
        @SerializedName("location_constraint")
        public String locationConstraint;
        @SerializedName("tax_term")
        public String taxTerm;
        @SerializedName("sub_modification_comment")
        public String reason = "";
        @SerializedName("marketing_name")
        public String name;
    }

    /**
     * One task class serves both requests; taskType chooses how the reply is handled and must be
     * set before execute.
     */
    class BenchTask extends TalentHireTaskNew {

        public String taskType;

        public BenchTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> fileBeans) {
            super(context, url, params, fileBeans);
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        @Override
        protected void onPostExecute(String result) {
            // Calls the parent handler before reading the reply.
            super.onPostExecute(result);
            try {
                // The reply must be a JSON object; a parse error or missing "msg" key is only
                // printed, leaving the screen as it is.
                JSONObject responseObject = new JSONObject(result);
                if (taskType.equals("load_data")) {
                    // The object is turned back into text and parsed by Gson into the lookup
                    // lists, then the form is built from them.
                    dataBean = gson.fromJson(responseObject.toString(), EditBenchDataBean.class);
                    setForm();
                } else if (taskType.equals("save_data")) {
                    // Shows the server's "msg" text in an alert.
                    final CustomizedDialog alertDialog = new CustomizedDialog(EditBenchActivity.this, R.layout.popup_msg);
                    TextView msgLabel, header;
                    alertDialog.show();
                    msgLabel = (TextView) alertDialog.findViewById(R.id.label_tags);
                    header = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
                    header.setVisibility(View.VISIBLE);
                    header.setText("Alert");
                    msgLabel.setText(responseObject.getString("msg"));
                    TextView ok_btn = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
                    alertDialog.show();
                    // The screen closes only when the user taps OK.
                    ok_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            finish();
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
