/*
 * Shows a form for adding or editing a note, and the Intent's activity extra picks the title, the
 * visible fields and the save endpoint. onCreate reads the extras and calls getNotesData, whose
 * Task posts the user and company ids. When the reply arrives, the Task's default branch parses
 * the notes object into dataFromWeb and calls setForm, which fills the action spinner and the
 * notifier token field. Adding or removing a token moves that entry in or out of notifiersList and
 * rebuilds the dropdown adapter. Save validates the form, builds a request map for the matching
 * endpoint and runs a Task tagged "submit", whose reply is shown in a dialog.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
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

public class AddNoteActivity extends BaseActivity implements View.OnClickListener, TokenCompleteTextView.TokenListener {

    TalentHireApplication talentHireApp;
    private Toolbar mToolbar;
    AppDict appDict;
    /**
     * Caller tag from the Intent. The values "clientDetails", "Add Note", "talentBench",
     * "submissionDetail" and "contactDetailsActivity" each choose a title, the visible fields and
     * a save method.
     */
    String activity;
    /**
     * clientId holds the id extra, which is sent as client_id, job_id, job_seeker_id or contact_id
     * depending on activity. noteFor is shown read-only in note_for for the talentBench and
     * submissionDetail callers.
     */
    String clientId, noteFor;
    @BindView(R.id.label_notefor)
    TextView labelNoteFor;

    ImageView actionBarHomeBtn, actionBarBackBtn;

    //Edit note
    String type, noteId, actionId, actionName, note, notifyUsers, business_unit_id;
    /**
     * The contactDetailsActivity caller passes notifier keys as a String array; every other caller
     * passes one comma-separated string in notifyUsers.
     */
    String[] notifyUsersArray;

    Spinner actionSpinner;
    TokenAutoCompleteTextView notifiersAuto;

    SubmissionSpinnerAdapter actionAdapter;
    ArrayAdapter<SimpleDataBean> notifiersAdapter;
    /**
     * Notifiers not yet chosen as tokens. The dropdown adapter is rebuilt from this list, so
     * chosen notifiers stop being offered.
     */
    ArrayList<Object> notifiersList;

    EditText note_for, noteEditText;
    /**
     * Read only for submissionDetail: submissionType becomes a request key and clickedItemId its
     * value.
     */
    String clickedItemId, submissionType;

    /**
     * Sized to notifiersList, so toArray fills this array in place and returns it.
     */
    SimpleDataBean[] simpleDataArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);
        setContentView(R.layout.activity_add_note);
        ButterKnife.bind(this);
        // The type and activity extras are required, because both are compared with equals below
        // without a null check.
        clientId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        noteFor = getIntent().getStringExtra("note_for");
        activity = getIntent().getStringExtra(("activity"));


        // In edit mode the existing note's fields come from extras, and the notifier format
        // depends on the caller.
        if (type.equals("edit")) {
            noteId = getIntent().getStringExtra("noteid");
            actionId = getIntent().getStringExtra("actionId");
            actionName = getIntent().getStringExtra("actionName");
            note = getIntent().getStringExtra("note");
            if(activity.equals("contactDetailsActivity")) {
                notifyUsersArray = getIntent().getStringArrayExtra("notifyUsersArray");
            }else
                notifyUsers = getIntent().getStringExtra("notifyUsers");

        }

        if (activity.equals("submissionDetail")) {
            clickedItemId = getIntent().getStringExtra("clickedid");
            submissionType = getIntent().getStringExtra("submissionType");
        }


        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarBackBtn = findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);

        // back button returns to the previous screen
        actionBarBackBtn.setOnClickListener(this);

        View filterBtn = findViewById(R.id.btn_actionFilter);
        filterBtn.setVisibility(View.GONE);

        note_for = findViewById(R.id.form_note_for);

        talentHireApp = ((TalentHireApplication) getApplication());

        TextView txt_Title_app = findViewById(R.id.txt_Title_app);
        // Default title; the checks below replace it for the talentBench, submissionDetail,
        // contactDetailsActivity and Add Note callers.
        txt_Title_app.setText("Client Profile");


        // For these two callers the note subject is shown but disabled, so it cannot be changed.
        if (activity.equals("talentBench") || activity.equals("submissionDetail")) {
                labelNoteFor.setVisibility(View.VISIBLE);
                 note_for.setVisibility(View.VISIBLE);
            txt_Title_app.setText("Talent Bench Details");
        	 note_for.setText(noteFor);
             note_for.setEnabled(false);
            }
        if (activity.equals("contactDetailsActivity"))
            txt_Title_app.setText("Client Contact Note");


        if((activity.equals("Add Note"))){
            txt_Title_app.setText("Add Note");
        }

        // Client notes hide the subject field and need business_unit_id. It has to be read before
        // getNotesData runs below, which puts it in the load request.
        if (activity.equalsIgnoreCase("clientDetails")) {
            note_for.setVisibility(View.GONE);
            labelNoteFor.setVisibility(View.GONE);
            business_unit_id = getIntent().getStringExtra("business_unit_id");

        }
        if (activity.equalsIgnoreCase("Add Note")){
            note_for.setVisibility(View.GONE);
            labelNoteFor.setVisibility(View.GONE);

        }
        // Starts the async load last. The form controls are looked up only in setForm after the
        // reply arrives, so until then they are null.
        getNotesData();
    }

    /**
     * Checks both required inputs and marks each failing one instead of stopping at the first.
     * Spinner position 0 is the placeholder, so it counts as no action chosen, and a note made
     * only of spaces counts as empty. Example: the placeholder plus a blank note sets two errors
     * and returns false.
     */
    public  boolean validateForm() {
        boolean valid = true;
        if (actionSpinner.getSelectedItemPosition() == 0) {
            valid = false;
            actionAdapter.setError(actionSpinner.getSelectedView(), "Select");
        }
        if (noteEditText.getText().toString().trim().equals("")) {
            valid = false;
            noteEditText.setError("Enter Note");
        }
        if (valid == true)
            return true;
        else
            return false;
    }

    /**
     * Set only by the load Task's default branch. setForm and every save method read it, so they
     * depend on that load having finished.
     */
    Notes dataFromWeb;

    /**
     * Runs after the notes reply is parsed. It finds the form views and uses job_actions as
     * spinner data for Add Note and actions for every other caller. It copies the notifiers into
     * notifiersList and, in edit mode, restores the note text, the action and the notifier tokens.
     */
    private void setForm() {

        actionSpinner = findViewById(R.id.form_action);
        notifiersAuto = findViewById(R.id.form_notifiers);
        noteEditText = findViewById(R.id.form_note);

        notifiersAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean);

        if((activity.equalsIgnoreCase("Add Note"))) {
            actionAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(AddNoteActivity.this, android.R.layout.simple_expandable_list_item_1, dataFromWeb.job_actions,
                    SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        }
        else {
             actionAdapter = new SubmissionSpinnerAdapter<SimpleDataBean>(AddNoteActivity.this, android.R.layout.simple_expandable_list_item_1, dataFromWeb.actions,
                     SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        }
        actionSpinner.setAdapter(actionAdapter);

        // A copy, so token changes alter notifiersList but leave dataFromWeb.notifiers whole for
        // the save methods to search.
        notifiersList = new ArrayList<Object>(dataFromWeb.notifiers);

        initializeAutoCompleteAdapter();
        notifiersAuto.setAdapter(notifiersAdapter);
        notifiersAuto.setTokenListener(this);

        if (type.equals("edit")) {

            noteEditText.setText(note);
            // position 0 of the spinner is the placeholder entry
            int selection = 0;
            // The spinner index is the list index plus one because of the placeholder at 0.
            // Example: an actionId matching actions.get(2) selects position 3. If no key matches,
            // selection stays 0 and validation flags it; if several keys match, the last one wins.
            if((activity.equalsIgnoreCase("Add Note"))){
                for (int i = 0; i < dataFromWeb.job_actions.size(); i++) {
                    if (dataFromWeb.job_actions.get(i).key.equals(actionId)) {
                        selection = i + 1;
                    }
                }
            }
            else {
                for (int i = 0; i < dataFromWeb.actions.size(); i++) {
                    if (dataFromWeb.actions.get(i).key.equals(actionId)) {
                        selection = i + 1;
                    }
                }
            }
            actionSpinner.setSelection(selection);

            if(activity.equals("contactDetailsActivity")){
                // Each stored key is trimmed and matched against the notifier keys. The inner
                // break adds at most one token per stored key, and unknown keys are skipped.
                for(int i=0;i<notifyUsersArray.length;i++){
                    for(int j=0;j<dataFromWeb.notifiers.size();j++){
                        if(dataFromWeb.notifiers.get(j).key.equals(notifyUsersArray[i].trim())){
                            notifiersAuto.addObject(dataFromWeb.notifiers.get(j));
                            break;
                        }
                    }

                }
            }else {

                // Example: notifyUsers "5, 9" splits into "5" and " 9", and both are trimmed
                // before matching. A null or empty string adds no tokens.
                if (notifyUsers != null && !notifyUsers.equals("")) {
                    String[] notifyUserSplit = notifyUsers.split(",");
                    for (int i = 0; i < notifyUserSplit.length; i++) {
                        for (int j = 0; j < dataFromWeb.notifiers.size(); j++) {
                            if (dataFromWeb.notifiers.get(j).key.equals(notifyUserSplit[i].trim())) {
                                notifiersAuto.addObject(dataFromWeb.notifiers.get(j));
                                break;
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Rebuilds notifiersAdapter from the current notifiersList. Callers must then pass it to
     * setAdapter before the dropdown changes.
     */
    public void initializeAutoCompleteAdapter() {
        simpleDataArray = new SimpleDataBean[notifiersList.size()];
        notifiersAdapter = new FilteredArrayAdapter<SimpleDataBean>(AddNoteActivity.this, R.layout.dropdown_item_layout, notifiersList.toArray(simpleDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Inflates a row only when no recycled view is given; a recycled row is reused
                    // and only gets new text.
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                }

                SimpleDataBean p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);
                return convertView;
            }

            @Override
            protected boolean keepObject(SimpleDataBean simpleBean, String mask) {
                mask = mask.toLowerCase();
                return simpleBean.value.toLowerCase().contains(mask);
            }
        };
    }

    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView autoCompleteView) {
        // Removes the chosen notifier so it is not offered again; the contains check skips tokens
        // that are not in the list.
        if (notifiersList.contains(token))
            notifiersList.remove(token);
        initializeAutoCompleteAdapter();
        notifiersAuto.setAdapter(notifiersAdapter);
    }

    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView autoCompleteView) {
        // Puts the notifier back at the end of the list, so it can be chosen again and may appear
        // in a new place in the dropdown.
        notifiersList.add(token);
        initializeAutoCompleteAdapter();
        notifiersAuto.setAdapter(notifiersAdapter);
    }

    /**
     * Joins the notifier keys with a trailing comma, for example "12,34,". String.split drops
     * the empty last part.
     */
    private String getAutoCompleteText() {
        StringBuilder sb = new StringBuilder();
        for (Object object : notifiersAuto.getObjects()) {
            // The cast relies on setForm having set the token field to the SimpleDataBean data
            // model.
            SimpleDataBean bean = (SimpleDataBean) object;
            sb.append(bean.key);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Matches on the notifier key, not the display name.
     */
    private int getPosition(List<SimpleDataBean> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (key.equals(list.get(i).key)) {
                return i;
            }
        }
        // -1 means no match, and the save methods skip such keys.
        return -1;
    }

    @Override
    public void onClick(View v) {
        // Back uses the normal back handling and cancel just finishes, so neither sets a result.
        // Save runs validateForm first and then the one save method picked by activity; any other
        // activity value saves nothing.
        switch (v.getId()) {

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
                if (validateForm()) {
                    if(activity.equals("clientDetails")){
                        submitData();
                    } else if ( activity.equals("Add Note")) {
                        saveJobNote();
                    }else if(activity.equals("talentBench")) {
                        submitDataforTalentBench();
                    }else if(activity.equals("submissionDetail")) {
                        submitDataforSubmissionDetails();
                    }else if(activity.equals("contactDetailsActivity")) {
                        submitDataforClientContactDetails();
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Loads the options for the action spinner and the notifier field. The task type is not set,
     * so the reply takes the default branch, which parses it and calls setForm.
     */
    public void getNotesData() {
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("userid", talentHireApp.getUserId_2());
        requestMap.put("company_id", talentHireApp.getCompanyId());
        requestMap.put("business_unit_id",business_unit_id );

        try {
            Task task = new Task(this, appDict.GET_DATA_FOR_NOTES, requestMap, null);
            task.setProgressBarVisibility(true);
            task.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson target for the reply's notes object, with each SerializedName key mapped to one list of
     * key/value beans. job_actions serves the Add Note caller, actions serves every other caller,
     * and notifiers serves all of them.
     */
    class Notes {
        @SerializedName("Action")
        public List<SimpleDataBean> actions;

        @SerializedName("job_actions")
        public List<SimpleDataBean> job_actions;

        @SerializedName("Notifiers")
        public List<SimpleDataBean> notifiers;
    }

    /**
     * Async request whose onPostExecute branches on taskFor. "submit" shows the save result; any
     * other value, including the default empty string, treats the reply as notes data.
     */
    class Task extends TalentHireTaskNew {
        Context context;

        public Task(Context context, String url, HashMap<String, String> requestMap, ArrayList<FileDetailsBean> filesData) {
            super(context, url, requestMap, filesData);
            this.context = context;
            super.setProgressBarVisibility(true);
        }

        /**
         * Empty by default, which selects the load branch in onPostExecute.
         */
        String taskFor = "";

        public void setTaskType(String taskType) {
            this.taskFor = taskType;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The reply must be a JSON object. Any parse or lookup failure goes to the catch,
                // which shows a generic fetch error.
                JSONObject jObject = new JSONObject(result);

                Gson gson = new Gson();
                switch (taskFor) {
                    case "submit":
                        // Status 1 opens this class's showErrorAlert, whose OK button closes the
                        // screen with RESULT_OK; any other status uses appDict.showAlert instead.
                        // The Add Note endpoint returns its text under message and the others
                        // under msg.
                        if (jObject.getInt("status") == 1){
                            if(activity.equals("Add Note")){
                                showErrorAlert(AddNoteActivity.this, "Talent Hire", jObject.getString("message"));
                            }else {
                                showErrorAlert(AddNoteActivity.this, "Talent Hire", jObject.getString("msg"));
                            }
                        }else {
                            if(activity.equals("Add Note")){
                                appDict.showAlert(AddNoteActivity.this, "Talent Hire", jObject.getString("message"));
                            }else {
                                appDict.showAlert(AddNoteActivity.this, "Talent Hire", jObject.getString("msg"));
                            }
                        }
                        break;

                    default:
                        // Parses only the notes sub-object. Gson leaves a list null when its key
                        // is absent.
                        dataFromWeb = gson.fromJson(jObject.getJSONObject("notes").toString(), Notes.class);

                        setForm();
                }

            } catch (Exception e) {
                e.printStackTrace();
                appDict.showErrorAlert(AddNoteActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

    /**
     * Saves a client note. An empty id asks for a new note, and noteId asks for an edit of the
     * existing one.
     */
    public void submitData() {
        String url = appDict.SAVE_CLIENT_NOTES;
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("userid", talentHireApp.getUserId_2());
        requestMap.put("company_id", talentHireApp.getCompanyId());
        requestMap.put("client_id", clientId);
        if (type.equals("edit"))
            requestMap.put("id", noteId);
        else
            requestMap.put("id", "");

        // Subtracting one undoes the placeholder offset, and validateForm has already made sure
        // the position is at least 1. Example: position 3 maps to actions.get(2).
        requestMap.put("action_id", dataFromWeb.actions.get(actionSpinner.getSelectedItemPosition() - 1).key);
        requestMap.put("note", noteEditText.getText().toString().trim());

        // Each token's notifier key is looked up in the notifiers list. Keys not
        // found are skipped.
        String[] notifiersData = getAutoCompleteText().split(",");

        StringBuilder sb = new StringBuilder();
        for (String name : notifiersData) {
            int index = getPosition(dataFromWeb.notifiers, name);
            if (index != -1) {
                sb.append(dataFromWeb.notifiers.get(index).key);
                sb.append(",");
            }
        }
        // Example: tokens with keys 12 and 34 give "12,34,", and the trailing comma is sent as is.
        requestMap.put("notify_users", sb.toString());

        try {
            Task httpRequest = new Task(this, url, requestMap, null);
            httpRequest.setTaskType("submit");
            httpRequest.setProgressBarVisibility(true);
            httpRequest.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Saves a job note for the Add Note caller. No id is sent, and the action comes from
     * job_actions, the same list setForm used as spinner data for this caller.
     */
    public void saveJobNote() {
        String url = appDict.SAVE_JOB_NOTE;
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("userid", talentHireApp.getUserId_2());
        requestMap.put("company_id", talentHireApp.getCompanyId());
        // The id extra is reused as job_id. Concatenating with an empty string turns a null extra
        // into the text "null".
        requestMap.put("job_id", "" + clientId);
        requestMap.put("action_id", dataFromWeb.job_actions.get(actionSpinner.getSelectedItemPosition() - 1).key);
        requestMap.put("note", noteEditText.getText().toString().trim());

        String[] notifiersData = getAutoCompleteText().split(",");

        StringBuilder sb = new StringBuilder();
        for (String name : notifiersData) {
            int index = getPosition(dataFromWeb.notifiers, name);
            if (index != -1) {
                sb.append(dataFromWeb.notifiers.get(index).key);
                sb.append(",");
            }
        }
        requestMap.put("notify_users", sb.toString());

        try {
            Task httpRequest = new Task(this, url, requestMap, null);
            httpRequest.setTaskType("submit");
            httpRequest.setProgressBarVisibility(true);
            httpRequest.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the submission notes endpoint with the id extra as job_seeker_id and the note text
     * under comments instead of note.
     */
    public void submitDataforTalentBench() {
        String url = appDict.SAVE_SUBMISSION_NOTES;
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("userid", talentHireApp.getUserId_2());
        requestMap.put("company_id", talentHireApp.getCompanyId());
        requestMap.put("job_seeker_id", clientId);
        if (type.equals("edit"))
            requestMap.put("id", noteId);
        else
            requestMap.put("id", "");


        requestMap.put("action_id", dataFromWeb.actions.get(actionSpinner.getSelectedItemPosition() - 1).key);
        requestMap.put("comments", noteEditText.getText().toString().trim());

        String[] notifiersData = getAutoCompleteText().split(",");

        StringBuilder sb = new StringBuilder();
        for (String name : notifiersData) {
            int index = getPosition(dataFromWeb.notifiers, name);
            if (index != -1) {
                sb.append(dataFromWeb.notifiers.get(index).key);
                sb.append(",");
            }
        }
        requestMap.put("notify_users", sb.toString());

        try {
            Task httpRequest = new Task(this, url, requestMap, null);
            httpRequest.setTaskType("submit");
            httpRequest.setProgressBarVisibility(true);
            httpRequest.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as the talent bench save plus one pair whose key is the
     * submissionType extra and whose value is clickedItemId, so the caller decides which field the
     * item id fills.
     */
    public void submitDataforSubmissionDetails() {
        String url = appDict.SAVE_SUBMISSION_NOTES;
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("userid", talentHireApp.getUserId_2());
        requestMap.put("company_id", talentHireApp.getCompanyId());
        requestMap.put("job_seeker_id", clientId);
        if (type.equals("edit"))
            requestMap.put("id", noteId);
        else
            requestMap.put("id", "");


        requestMap.put("action_id", dataFromWeb.actions.get(actionSpinner.getSelectedItemPosition() - 1).key);
        requestMap.put("comments", noteEditText.getText().toString().trim());
        requestMap.put(submissionType, clickedItemId);

        String[] notifiersData = getAutoCompleteText().split(",");

        StringBuilder sb = new StringBuilder();
        for (String name : notifiersData) {
            int index = getPosition(dataFromWeb.notifiers, name);
            if (index != -1) {
                sb.append(dataFromWeb.notifiers.get(index).key);
                sb.append(",");
            }
        }
        requestMap.put("notify_users", sb.toString());

        try {
            Task httpRequest = new Task(this, url, requestMap, null);
            httpRequest.setTaskType("submit");
            httpRequest.setProgressBarVisibility(true);
            httpRequest.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a contact note. The id extra is sent as contact_id, contact_type is fixed to "client",
     * and the text goes under note.
     */
    public void submitDataforClientContactDetails() {
        String url = appDict.SAVE_CONTACT_NOTES;
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("userid", talentHireApp.getUserId_2());
        requestMap.put("company_id", talentHireApp.getCompanyId());
        requestMap.put("contact_id", clientId);
        requestMap.put("contact_type", "client");
        if (type.equals("edit"))
            requestMap.put("id", noteId);
        else
            requestMap.put("id", "");


        requestMap.put("action_id", dataFromWeb.actions.get(actionSpinner.getSelectedItemPosition() - 1).key);
        requestMap.put("note", noteEditText.getText().toString().trim());

        String[] notifiersData = getAutoCompleteText().split(",");

        StringBuilder sb = new StringBuilder();
        for (String name : notifiersData) {
            int index = getPosition(dataFromWeb.notifiers, name);
            if (index != -1) {
                sb.append(dataFromWeb.notifiers.get(index).key);
                sb.append(",");
            }
        }
        requestMap.put("notify_users", sb.toString());

        try {
            Task httpRequest = new Task(this, url, requestMap, null);
            httpRequest.setTaskType("submit");
            httpRequest.setProgressBarVisibility(true);
            httpRequest.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Tapping OK also closes this screen with RESULT_OK.
     */
    public void showErrorAlert(Context context, String title, String message) {
        try {
            // The dialog cannot be cancelled, so OK is the only way out. OK dismisses it, sets
            // RESULT_OK and finishes, which is how a successful save returns to the caller.
            final CustomizedDialog alert = new CustomizedDialog(this, R.layout.popup_msg);
            alert.setCancelable(false);
            alert.show();

            TextView txt_DialogText = alert.findViewById(R.id.label_tags);
            TextView txt_AlertHeader = alert.findViewById(R.id.txt_DialogHeader);
            txt_AlertHeader.setVisibility(View.VISIBLE);
            txt_AlertHeader.setText(title);
            txt_DialogText.setText(message);

            TextView btn_dialog_ok = alert.findViewById(R.id.btn_Dialog_ok);
            alert.show();
            btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
