/*
 * Shows a form for adding or editing a note, either on an applicant profile or on a job
 * application, chosen by the "activity" extra. onCreate reads the intent extras and starts two
 * requests at once: the notes response goes through Task into setForm, which fills the action,
 * notifier and job reference choices, and the ownership response goes through ClientContactTask
 * into setClientSpinner, which fills the optional client spinner. On save, validateForm checks
 * every field and one of two submit methods posts the form; the server's "msg" is then shown, and
 * only a status of 1 closes the screen with RESULT_OK. The notifier token field and notifiersList
 * are kept in step, so the dropdown offers only notifiers not yet chosen.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.AutocompleteTextviewAdapter;
import com.garledor.app.talenthire.adapters.ClientSpinnerAdapter;
import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.ClientContactBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SearchableSpinner;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for the toolbar back button and as token listener for the notifier field.
 */
public class ApplicantProfileAddNoteActivity extends BaseActivity
        implements View.OnClickListener, TokenCompleteTextView.TokenListener {

    ImageView actionBarBackBtn, actionBarHomeBtn;
    @BindView(R.id.clientEt)
    TextView clientEt;
    Spinner clientSpinner;
    SubmissionSpinnerAdapter actionAdapter;
    private Toolbar mToolbar;
    TalentHireApplication talentHireApp;
    EditText noteForEditText, noteEditText;
    ClientSpinnerAdapter clientAdapter;
    Spinner actionSpinner;
    /**
     * noteFor, applicantId, type and activity come from the intent; noteId, actionId, actionName,
     * note, notifyUsers and reference are read only when type is "edit", so they stay null for a
     * new note; client_id is set by the client spinner.
     */
    String noteFor, applicantId,type,noteId,actionId,actionName,note,notifyUsers,activity,reference,client_id;
    TokenAutoCompleteTextView notifiersAuto;
    ArrayAdapter<SimpleDataBean> notifiersAdapter;
    SearchableSpinner jobAuto;
    /**
     * Notifiers not yet chosen as tokens; the dropdown adapter is rebuilt from this list whenever
     * a token is added or removed.
     */
    ArrayList<Object> notifiersList;
    AppDict appDict;
    /**
     * Replaced on each real client selection and holds only that client's id.
     */
    @SerializedName("ConfigClientContact")
    ClientContactBean contact;
    /**
     * Ownership response; its clientArrayList backs the client spinner and is indexed by spinner
     * position minus one.
     */
    OwnershipListBean dataFromWeb1;
    JSONObject jsonObj;
    /**
     * Notes response; null until the first Task finishes, and setForm, validation and both submit
     * methods read from it.
     */
    Notes dataFromWeb;
    /**
     * Set only when a non-empty client list arrives; it decides whether validateForm requires a
     * client.
     */
    boolean clientSpinnerVisible;
    AutocompleteTextviewAdapter autocompleteTextviewAdapter;
    @BindView(R.id.label_Client)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.form_client_label)
    TextView form_client_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);
        setContentView(R.layout.form_applicant_add_note);
        ButterKnife.bind(this);
        noteFor = getIntent().getStringExtra("note_for");
        applicantId = getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        activity=getIntent().getStringExtra("activity");
        // Edit-only extras are used later by setForm to prefill the form once the notes data is
        // loaded.
        if (type.equals("edit")) {
            try {
                noteId = getIntent().getStringExtra("noteid");
                actionId = getIntent().getStringExtra("actionId");
                actionName = getIntent().getStringExtra("actionName");
                note=getIntent().getStringExtra("note");
                notifyUsers=getIntent().getStringExtra("notifyUsers");
                reference=getIntent().getStringExtra("reference");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        clientSpinner=(Spinner)findViewById(R.id.form_clientSpinner);
        actionBarBackBtn.setOnClickListener(this);
        // The filter button is hidden on this screen; only the back button gets a listener here.
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        talentHireApp = (TalentHireApplication) getApplication();
        TextView actionTitle = (TextView) findViewById(R.id.txt_Title_app);
        // Only the applicant-profile mode keeps the client autocomplete; any other activity value
        // titles the screen as a job application and hides it.
        if(activity.equals("ApplicantProfile")){
            actionTitle.setText("Add Note");
        }else{
            actionTitle.setText("Job Application");
            autoCompleteTextView.setVisibility(View.GONE);
        }
        clientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint entry, so real clients start at 1: selecting position 3
                // takes clientArrayList index 2. Choosing the hint again leaves the previous
                // client_id in place.
                if(position != 0){
                    contact = new ClientContactBean();
                    contact.clientId = String.valueOf(dataFromWeb1.clientArrayList.get(position - 1).getId());
                    client_id=String.valueOf(dataFromWeb1.clientArrayList.get(position - 1).getId());
                    Log.e("Client ID ",""+client_id);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both requests run asynchronously; the form views stay unassigned until the notes
        // response reaches setForm, and the client spinner stays empty until the ownership
        // response arrives.
        getNotesData();
        getOwnershipDetails();
    }

    /**
     * Runs every check instead of stopping at the first failure, so all errors are shown at once;
     * returns false if any check fails.
     */
    public boolean validateForm(){
        boolean isValid = true;
        if(noteForEditText.getText().toString().trim().equals("")){
            noteForEditText.setError("Enter Note For");
            isValid = false;
        }
        // A client is required only on an applicant profile, and only after a non-empty client
        // list has been loaded.
        if(activity.equals("ApplicantProfile")){
            if(clientSpinnerVisible){
                if(clientSpinner.getSelectedItemPosition() == 0) {
                    try {
                        clientAdapter.setError(clientSpinner.getSelectedView(), "Select Client");
                        isValid = false;
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        // Rejecting the hint at position 0 means the submit methods' actions.get(position - 1)
        // always gets an index of 0 or more.
        if(actionSpinner.getSelectedItemPosition() == 0){
            actionAdapter.setError(actionSpinner.getSelectedView(),"Select");
            isValid = false;
        }
        if(noteEditText.getText().toString().trim().equals("")){
            noteEditText.setError("Enter Note");
            isValid = false;
        }
        // A null selected item means no job reference was chosen.
        if(jobAuto.getSelectedItem() == null){
            appDict.setSpinnerError(jobAuto,"Select Job Posting Reference");
            isValid = false;
        }
        return isValid;
    }

    /**
     * Runs after the notes response is parsed: it looks up the form views, fills the job
     * reference, action and notifier choices from dataFromWeb, and in edit mode restores the saved
     * note, action and notifiers.
     */
    private void setForm(){
        actionSpinner = (Spinner)findViewById(R.id.form_action);
        notifiersAuto = (TokenAutoCompleteTextView) findViewById(R.id.form_notifiers);
        noteForEditText = (EditText)findViewById(R.id.form_note_for);
        noteEditText = (EditText)findViewById(R.id.form_note);
        jobAuto = (SearchableSpinner) findViewById(R.id.form_job);
        notifiersAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean);
        noteForEditText.setText(noteFor);
        // The note-for text comes from the intent and cannot be edited.
        noteForEditText.setEnabled(false);
        ArrayList<String> refList = new ArrayList<>();
        // A missing References list leaves the job spinner empty instead of failing.
        if(dataFromWeb.references != null) {
            for(int i = 0; i<dataFromWeb.references.size();i++){
                refList.add(dataFromWeb.references.get(i).value);
            }
        }
        ArrayAdapter<String> referenceAdapter = new ArrayAdapter<String>(this, R.layout.searchable_spinner_text_view, refList);
        jobAuto.setAdapter(referenceAdapter);
        Log.e("Selected ViewId",""+jobAuto.getSelectedItem());
        actionAdapter = new SubmissionSpinnerAdapter(this, R.layout.spinner_text_item, dataFromWeb.actions, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        actionSpinner.setAdapter(actionAdapter);
        // A copy, so removing chosen tokens from notifiersList leaves dataFromWeb.notifiers whole
        // for the key lookups at submit time.
        notifiersList = new ArrayList<>(dataFromWeb.notifiers);
        initializeAutoCompleteAdapter();
        notifiersAuto.setAdapter(notifiersAdapter);
        notifiersAuto.setTokenListener(this);
        if (type.equals("edit")) {
            noteEditText.setText(note);
            // The saved action is matched by its display value; if nothing matches, actionPosition
            // stays 0 and the hint stays selected.
            int actionPosition = 0;
            for (int i = 0; i < dataFromWeb.actions.size(); i++) {
                if (dataFromWeb.actions.get(i).value.equals(actionName)) {
                    actionPosition = i + 1; // spinner position 0 is the hint item
                    break;
                }
            }
            actionSpinner.setSelection(actionPosition);
            // notifyUsers holds comma-separated keys, which are trimmed and matched by key: "7,
            // 12" adds the notifiers whose keys are "7" and "12", and a key with no match is
            // skipped.
            if(notifyUsers != null && !notifyUsers.equals("")) {
                String airArray[] = notifyUsers.split(",");
                for (int i = 0; i < airArray.length; i++) {
                    for (int ii = 0; ii < dataFromWeb.notifiers.size(); ii++) {
                        if (dataFromWeb.notifiers.get(ii).key.equals(airArray[i].trim())) {
                            notifiersAuto.addObject(dataFromWeb.notifiers.get(ii));
                           break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sized to notifiersList so toArray fills it in place.
     */
    SimpleDataBean[] simpleDataArray;

    /**
     * Builds a new adapter over the current contents of notifiersList; callers must set it on
     * notifiersAuto again for the change to show.
     */
    public void initializeAutoCompleteAdapter(){
        simpleDataArray = new SimpleDataBean[notifiersList.size()];
        notifiersAdapter = new FilteredArrayAdapter<SimpleDataBean>(this, R.layout.dropdown_item_layout, notifiersList.toArray(simpleDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is given and inflates only when convertView is
                // null.
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                }
                SimpleDataBean p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);
                return convertView;
            }
            // Case-insensitive substring match: typing "an" keeps both "Ann" and "Joanna".
            @Override
            protected boolean keepObject(SimpleDataBean obj, String mask) {
                mask = mask.toLowerCase();
                return obj.value.toLowerCase().contains(mask);
            }
        };
    }

    /**
     * Removes the chosen notifier from the choices and rebuilds the adapter, so the same person is
     * not offered again in the dropdown.
     */
    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        if(notifiersList.contains(token))
            notifiersList.remove(token);
        initializeAutoCompleteAdapter();
        notifiersAuto.setAdapter(notifiersAdapter);
    }

    /**
     * Puts the removed notifier back into the choices; it is appended, so it moves to the end of
     * the dropdown.
     */
    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {
        notifiersList.add(token);
        initializeAutoCompleteAdapter();
        notifiersAuto.setAdapter(notifiersAdapter);
    }

    /**
     * Joins the token display values with a trailing comma, e.g. "Ann,Bob,"; the later
     * String.split drops the empty piece after the last comma.
     */
    private String getAutoCompleteText(){
        StringBuilder autoText = new StringBuilder();
        for(SimpleDataBean sdb : (List<SimpleDataBean>)(List)notifiersAuto.getObjects()){
            autoText.append(sdb.value).append(",");
        }
        return autoText.toString();
    }

    /**
     * Linear search by display value that returns the first match or -1; with duplicate values
     * only the first notifier's key is found.
     */
    private int getPosition(List<SimpleDataBean> notifiers, String no){
        for(int i=0;i<notifiers.size();i++){
            if(no.equals(notifiers.get(i).value)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Save submits only after validation passes, and an activity value other than
     * "ApplicantProfile" or "JobApplication" makes save do nothing.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_actionBack:
                onBackPressed();
                break;
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
            case R.id.form_btn_save:
                if(validateForm()){
                    if(activity.equals("ApplicantProfile"))
                    submitData();
                    else if(activity.equals("JobApplication"))
                    submitDataforSubmissions();
                }
                break;
            case R.id.form_btn_cancel:
                finish();
                break;
        }
    }

    public void getNotesData(){
        // Requests the action, notifier and job reference lists; the Task gets no task type, so
        // its response takes the default branch that builds the form.
        HashMap<String, String> reqData = new HashMap();
        reqData.put("userid", talentHireApp.getUserId_2());
        reqData.put("company_id", talentHireApp.getCompanyId());
        try {
            Task task = new Task(this, appDict.GET_DATA_FOR_NOTES, reqData, null);
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitData(){
        // Posts the applicant note; note_id is empty for a new note and holds the edited note's id
        // otherwise.
        String url = appDict.SAVE_APPLICANT_NOTE;
        HashMap<String, String> params = new HashMap();
        params.put("userid",talentHireApp.getUserId_2());
        params.put("company_id",talentHireApp.getCompanyId());
        params.put("client_reference",client_id);
        params.put("applicant_id",applicantId);
        params.put("note_for",noteForEditText.getText().toString().trim());
        params.put("job_ref",(String) jobAuto.getSelectedItem());
        params.put("note",noteEditText.getText().toString().trim());
        if(type.equals("edit")) {
            params.put("note_id", noteId);
        }else {
            params.put("note_id","");
        }
        // Relies on validateForm having ruled out the hint at position 0.
        params.put("action",dataFromWeb.actions.get(actionSpinner.getSelectedItemPosition()-1).key);
        // Maps each token's display value back to its key: tokens "Ann" and "Bob" become
        // "Ann,Bob,", then split and looked up one by one, giving their keys joined with a
        // trailing comma; values with no matching notifier are skipped.
        String noti = getAutoCompleteText();
        String[] notifi = noti.split(",");
        StringBuilder notifierBuilder = new StringBuilder();
        int position;
        for(String s : notifi){
            position = getPosition(dataFromWeb.notifiers,s);
            if(position != -1){
                notifierBuilder.append(dataFromWeb.notifiers.get(position).key).append(",");
            }
        }
        String param = notifierBuilder.toString();
        params.put("notifiers",param);
        try {
            Task task = new Task(this, url, params, null);
            task.setTaskType("submit");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same flow as submitData against the submission endpoint, but using user_id, application_id
     * and reference as parameter names, sending no client, and leaving out note_id entirely for a
     * new note.
     */
    public void submitDataforSubmissions(){
        String url = appDict.SAVE_SUBMISSION_NOTE;
        HashMap<String, String> params = new HashMap();
        params.put("user_id",talentHireApp.getUserId_2());
        params.put("company_id",talentHireApp.getCompanyId());
        params.put("application_id",applicantId);
        params.put("note_for",noteForEditText.getText().toString().trim());
        params.put("reference",(String) jobAuto.getSelectedItem());
        params.put("note",noteEditText.getText().toString().trim());
        if(type.equals("edit")) {
            params.put("note_id", noteId);
        }
        params.put("action",dataFromWeb.actions.get(actionSpinner.getSelectedItemPosition()-1).key);
        String noti = getAutoCompleteText();
        String[] notifi = noti.split(",");
        StringBuilder notifierBuilder = new StringBuilder();
        int position;
        for(String s : notifi){
            position = getPosition(dataFromWeb.notifiers,s);
            if(position != -1){
                notifierBuilder.append(dataFromWeb.notifiers.get(position).key).append(",");
            }
        }
        String param = notifierBuilder.toString();
        params.put("notifiers",param);
        try {
            Task task = new Task(this, url, params, null);
            task.setTaskType("submit");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches the response on taskFor: "submit" shows the server message, and any other value
     * parses the notes lists and builds the form.
     */
    class Task extends TalentHireTaskNew{
        Context context;
        String taskFor = "";
        public Task(Context ctx, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> files) {
            super(ctx, url, params, files);
            context = ctx;
            setProgressBarVisibility(true);
        }

        public void setTaskType(String taskFor){
            this.taskFor = taskFor;
        }

        @Override
        protected void onPostExecute(String s){
            super.onPostExecute(s);
            try{
                JSONObject jsonObject = new JSONObject(s);
                Gson gson = new Gson();
                switch(taskFor){
                    case "submit":
                        // Both branches show the server "msg"; only a successful status finishes
                        // the activity with RESULT_OK, otherwise the form stays open.
                        if(jsonObject.getInt("status") == 1){
                            showErrorAlert(ApplicantProfileAddNoteActivity.this,"Talent Hire", jsonObject.getString("msg"));
                        }else{
                            appDict.showAlert(ApplicantProfileAddNoteActivity.this,"Talent Hire", jsonObject.getString("msg"));
                        }
                        break;
                    default:
                        // Expects a "notes" object in the response; dataFromWeb is replaced and
                        // the whole form is set up again each time this branch runs.
                        dataFromWeb = gson.fromJson(jsonObject.getJSONObject("notes").toString(), Notes.class);
                        setForm();
                }
            }catch(Exception e){
                // Any failure, such as a non-JSON body, a missing key or an error inside setForm,
                // ends in the same generic fetch error, even for a submit.
                e.printStackTrace();
                appDict.showErrorAlert(ApplicantProfileAddNoteActivity.this,"Talent Hire","Error while fetching data!");
            }
        }
    }

    /**
     * Shown after a successful submit; the dialog cannot be cancelled, so the only way out is OK,
     * which returns RESULT_OK to the caller and closes the screen.
     */
    public void showErrorAlert(Context ctx , String title , String message){
        try{
            final CustomizedDialog alertDialog = new CustomizedDialog(ApplicantProfileAddNoteActivity.this, R.layout.popup_msg);
            alertDialog.setCancelable(false);
            alertDialog.show();
            TextView titleTxt = (TextView)alertDialog.findViewById(R.id.label_tags);
            TextView titleHeader = (TextView)alertDialog.findViewById(R.id.txt_DialogHeader);
            titleHeader.setVisibility(View.VISIBLE);
            titleHeader.setText(title);
            titleTxt.setText(message);
            TextView ok = (TextView)alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Gson target for the "notes" object; the annotations map the server's capitalized keys onto
     * these lists.
     */
    class Notes{
        @SerializedName("Action")
        public List<SimpleDataBean> actions;
        @SerializedName("Notifiers")
        public List<SimpleDataBean> notifiers;
        @SerializedName("References")
        public List<SimpleDataBean> references;
    }

    /**
     * Handles the ownership response; only a task titled "data" parses the body and fills the
     * client spinner.
     */
    class ClientContactTask extends TalentHireTaskNew{
        private String taskName="";
        public ClientContactTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> files) {
            super(context, url, params, files);
        }
        public void setTitle(String taskFor){
            this.taskName=taskFor;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                jsonObj=new JSONObject(s);
                Gson gson = new Gson();
                if (taskName.equalsIgnoreCase("data")) {
                    dataFromWeb1 = gson.fromJson(jsonObj.toString(), OwnershipListBean.class);
                    setClientSpinner();
                }
            } catch (JSONException e) {
                // Only a JSONException is caught here, and in that case the client spinner stays
                // empty.
                e.printStackTrace();
            }
        }
    }
    /**
     * Gson target for the ownership response; of its lists, only clientArrayList, read from
     * "client_list", is used in this class.
     */
    public class OwnershipListBean{
        @SerializedName("users")
        public ArrayList<SimpleDataBean> ownershipArrayList;
        @SerializedName("client_list")
        public ArrayList<SimpleDataBean> clientArrayList;
        public List<SimpleDataBean> countries;
        public List<SimpleDataBeanNew> states;
    }

    public void getOwnershipDetails(){
        HashMap<String, String> reqData = new HashMap();
        reqData.put("userid", talentHireApp.getUserId_2());
        reqData.put("company_id", talentHireApp.getCompanyId());
        try {
            ClientContactTask task = new ClientContactTask(this, appDict.GET_OWNERSHIP_DETAILS, reqData, null);
            task.setTitle("data");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the list is null or empty, the spinner gets no adapter and clientSpinnerVisible stays
     * false, so validation skips the client check; the flag itself changes no view's visibility.
     */
    private void setClientSpinner(){
        if(dataFromWeb1.clientArrayList != null){
            if(dataFromWeb1.clientArrayList.size() > 0){
                clientAdapter = new ClientSpinnerAdapter(this, 0, dataFromWeb1.clientArrayList);
                clientSpinner.setAdapter(clientAdapter);
                clientSpinnerVisible = true;
            }
        }

    }
}
