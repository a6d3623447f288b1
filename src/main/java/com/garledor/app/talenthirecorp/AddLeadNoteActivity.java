/*
 * A screen for writing a new note or editing an existing one. It reads its mode and ids from
 * intent extras, fetches the choices for actions, priorities and notifiers in an asynchronous
 * request, and only then builds the form in setForm. The "activity" extra sets the title and which
 * fields are visible, and on Save it picks the routine that sends the note: four of them post a
 * form map through the inner Task, and "Add Note" posts through a Retrofit call. Chosen notifiers
 * sit as tokens in an autocomplete field whose suggestion list is rebuilt on every add or remove,
 * and on save they are turned back into a comma-joined list of notifier keys.
 */
package com.garledor.app.talenthirecorp;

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

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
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

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives clicks for the back, home, cancel and save buttons, and token events from the notifier
 * field.
 */
public class AddLeadNoteActivity extends BaseActivity implements View.OnClickListener, TokenCompleteTextView.TokenListener {
	Spinner actionSpinner;
	Spinner form_priority;
	TokenAutoCompleteTextView notifiersAuto;
	EditText noteEditText;

	SubmissionSpinnerAdapter actionAdapter;
	SubmissionSpinnerAdapter priorityAdapter;
	ArrayAdapter<SimpleDataBeanNew> notifiersAdapter;

	/**
	 * Notifiers still offered as suggestions: a copy of all notifiers that shrinks as tokens are
	 * added and grows as they are removed. It holds Object because the token callbacks deliver
	 * Object.
	 */
	ArrayList<Object> notifiersList;

	/**
	 * Sized array that toArray fills to give the adapter its contents; it is recreated on each
	 * initializeAutoCompleteAdapter call.
	 */
	SimpleDataBeanNew[] simpleDataArray;

	TalentHireApplication talentHireApp;
	AppDict appDict;
	/**
	 * Parsed prerequisites response, null until getNotesData succeeds; setForm and every submit
	 * method dereference it. In "Add Note" mode the save response later replaces it.
	 */
	Notes dataFromWeb;

	EditText note_for;
	TextView labelNoteFor;

	/**
	 * clientId holds the "id" extra and is sent as client_id, lead_id, job_seeker_id or contact_id
	 * depending on the mode.
	 */
	String clientId,clickedItemId,submissionType;
	String type, noteId;
	String actionName, actionId;
	/**
	 * In edit mode the contact screen passes notifiers as an array; every other screen passes them
	 * as one comma-separated string.
	 */
	String[] notifyUsersArray;
	String notifyUsers;
	String note;
	String noteFor,activity;
	String business_unit_id;

	ImageView actionBarBackBtn,actionBarHomeBtn;
	TextView tv_priority;

    private Toolbar mToolbar;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appDict=new AppDict(this);

		setContentView(R.layout.activity_add_note);

		ButterKnife.bind(this);

		// type and activity are compared with equals without a null check, so every caller must
		// supply the "type" and "activity" extras.
		clientId = getIntent().getStringExtra("id");
		business_unit_id = getIntent().getStringExtra("business_unit_id");
		type = getIntent().getStringExtra("type");
		noteFor = getIntent().getStringExtra("note_for");
		activity=getIntent().getStringExtra("activity");

		// The edit values are held in fields until setForm runs, because the spinners and the
		// token field have no data before the prerequisites arrive.
		if (type.equals("edit")){
			noteId = getIntent().getStringExtra("noteid");
			actionId = getIntent().getStringExtra("actionId");
			actionName = getIntent().getStringExtra("actionName");
			note = getIntent().getStringExtra("note");
			if (activity.equals("contactDetailsActivity"))
			notifyUsersArray = getIntent().getStringArrayExtra("notifyUsersArray");
			else
				notifyUsers = getIntent().getStringExtra("notifyUsers");
		}
		// In submitDataforSubmissionDetails, submissionType becomes a request key whose value is
		// clickedItemId.
		if (activity.equals("submissionDetail")){
			clickedItemId=getIntent().getStringExtra("clickedid");
			submissionType=getIntent().getStringExtra("submissionType");
		}
        
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
		actionBarBackBtn.setVisibility(View.VISIBLE);
		actionBarBackBtn.setOnClickListener(this);
		findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);

		note_for = (EditText) findViewById(R.id.form_note_for);
		
		talentHireApp = (TalentHireApplication) getApplication();
		TextView tv = (TextView) findViewById(R.id.txt_Title_app);
		// Default title, which clientDetails keeps; the branches below override it for the other
		// modes.
		tv.setText("Client Profile");

		// The note-for field is shown, filled from the extra, only for talentBench and
		// submissionDetail. It is hidden for clientDetails and "Add Note", and other modes keep
		// the layout's default.
		if (activity.equals("talentBench") || activity.equals("submissionDetail"))
		{
			labelNoteFor.setVisibility(View.VISIBLE);
			note_for.setVisibility(View.VISIBLE);
			tv.setText("Talent Bench Details");
			note_for.setText(noteFor);

		}
		if (activity.equals("contactDetailsActivity")){
			tv.setText("Client Contact Note");

		}
		if (activity.equals("Add Note")){
			tv.setText("Add Note");

		}

		if (activity.equalsIgnoreCase("clientDetails"))
		{
			note_for.setVisibility(View.GONE);
			labelNoteFor.setVisibility(View.GONE);
		}
		if (activity.equalsIgnoreCase("Add Note"))
		{
			note_for.setVisibility(View.GONE);
			labelNoteFor.setVisibility(View.GONE);
		}

		// The form is not built here; setForm runs from the response callback once the choices are
		// loaded.
		getNotesData();

	}
	/**
	 * Checks all three inputs without stopping at the first failure, so every invalid field is
	 * marked at once. Both spinners keep a "Select" placeholder at position 0, and the submit
	 * methods' "position - 1" lookups rely on this check having passed. Priority is required in
	 * every mode, though only saveJobNote sends it.
	 */
	public boolean validateForm()
	{
		boolean valid = true;
		if (actionSpinner.getSelectedItemPosition() == 0) {
			actionAdapter.setError(actionSpinner.getSelectedView(), "Select");
			valid = false;
		}
		if (form_priority.getSelectedItemPosition()==0){
			priorityAdapter.setError(form_priority.getSelectedView(),"Select");
			valid=false;
		}
		if (noteEditText.getText().toString().trim().equals(""))
		{
			noteEditText.setError("Enter Note");
			valid=false;
		}
		return valid;
	}
	/**
	 * Needs dataFromWeb to be loaded, and is called from the prerequisites success path and from
	 * Task's default branch. It binds the views, fills both spinners and the notifier adapter, and
	 * in edit mode restores the note text, the action and the notifiers.
	 */
	private void setForm() {

		actionSpinner = (Spinner) findViewById(R.id.form_action);
		form_priority = (Spinner) findViewById(R.id.form_priority);
		notifiersAuto = (TokenAutoCompleteTextView) findViewById(R.id.form_notifiers);
		noteEditText = (EditText) findViewById(R.id.form_note);

		notifiersAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean12);
		form_priority.setVisibility(View.VISIBLE);
		tv_priority.setVisibility(View.VISIBLE);

		actionAdapter = new SubmissionSpinnerAdapter(this,
				android.R.layout.simple_expandable_list_item_1, dataFromWeb.actions, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean1);
		actionSpinner.setAdapter(actionAdapter);

		priorityAdapter = new SubmissionSpinnerAdapter(this,
				android.R.layout.simple_expandable_list_item_1, dataFromWeb.priorities, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean12);
		form_priority.setAdapter(priorityAdapter);

		// A copy, so removing chosen tokens from the suggestions leaves dataFromWeb.notifiers
		// whole for the name-to-key lookup at save time.
		notifiersList = new ArrayList<>(dataFromWeb.notifiers);

		initializeAutoCompleteAdapter();

		notifiersAuto.setAdapter(notifiersAdapter);
		notifiersAuto.setTokenListener(this);

		// Edit mode restores the note, the action and the notifiers; the priority spinner stays on
		// its placeholder.
		if (type.equals("edit")) {
			noteEditText.setText(note);
			
			// Spinner position 0 is the "Select" placeholder, so actions are offset by one
			int selectPost = 0;
			// The loop does not stop at a match, so the last action with a matching key wins, and
			// no match leaves the placeholder selected. Example: a match at list index 2 selects
			// spinner position 3.
			for (int i = 0; i < dataFromWeb.actions.size(); i++) {
				if (dataFromWeb.actions.get(i).key.equals(actionId)) {
					selectPost = i +1;
				}

			}
			actionSpinner.setSelection(selectPost);

			if (!activity.equals("contactDetailsActivity")) {
				// Each comma-separated part is trimmed and matched against notifier keys, and the
				// first match is added as a token. Example: "5, 9" looks up keys "5" and "9";
				// parts with no matching notifier are skipped.
				if (notifyUsers!=null && !notifyUsers.equals("")) {
					String[] splits = notifyUsers.split(",");

								for (int j = 0; j < splits.length; j++)
									for (int k = 0; k < dataFromWeb.notifiers.size(); k++) {
										if (dataFromWeb.notifiers.get(k).key.equals(splits[j].trim())) {
											notifiersAuto.addObject(dataFromWeb.notifiers.get(k));
											break;
										}
									}
						}
			}
			else {

					// Same matching over the array extra; in edit mode the contact screen must
					// pass notifyUsersArray, as it is read without a null check.
					for (int j = 0; j < notifyUsersArray.length; j++) {
						for (int k = 0; k < dataFromWeb.notifiers.size(); k++) {
							if (dataFromWeb.notifiers.get(k).key.equals(notifyUsersArray[j].trim())) {
								notifiersAuto.addObject(dataFromWeb.notifiers.get(k));
								break;
							}
						}
					}

			}

		}
	}


	/**
	 * Replaces notifiersAdapter with a new adapter over the current notifiersList. Callers must
	 * pass the new field to setAdapter, or the field keeps using the old adapter.
	 */
	public void initializeAutoCompleteAdapter() {

		simpleDataArray = new SimpleDataBeanNew[notifiersList.size()];

		notifiersAdapter =
				new FilteredArrayAdapter<SimpleDataBeanNew>(this, R.layout.dropdown_item_layout, notifiersList.toArray(simpleDataArray)) {
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						// Reuses a recycled row when one is given, and inflates one only when it
						// is not.
						if (convertView == null) {
							LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
						}

						SimpleDataBeanNew p = getItem(position);
						((TextView) convertView.findViewById(R.id.name)).setText(p.display_name);
						return convertView;
					}

					@Override
					protected boolean keepObject(SimpleDataBeanNew obj, String mask) {
						mask = mask.toLowerCase();
						return obj.display_name.toLowerCase().contains(mask);
					}
				};
	}

	@Override
	public void onTokenAdded(Object token, TokenCompleteTextView view) {
		if(notifiersList.contains(token)) {
			notifiersList.remove(token);
		}
		initializeAutoCompleteAdapter();
		notifiersAuto.setAdapter(notifiersAdapter);
	}

	@Override
	public void onTokenRemoved(Object token, TokenCompleteTextView view) {
		// Puts the notifier back among the suggestions, at the end of the list rather than at its
		// old place.
		notifiersList.add(token);
		initializeAutoCompleteAdapter();
		notifiersAuto.setAdapter(notifiersAdapter);
	}

	/**
	 * Joins the display names of the chosen tokens, each followed by a comma. Example: "Ann,Bob,";
	 * split(",") drops the trailing empty part and gives ["Ann","Bob"].
	 */
	private String getAutoCompleteText() {
		StringBuilder s = new StringBuilder();
		List<SimpleDataBeanNew> notifiersObjects = (List<SimpleDataBeanNew>) (List) notifiersAuto.getObjects();

		for (SimpleDataBeanNew p : notifiersObjects) {
			s.append(p.display_name);
			s.append(",");
		}
		return s.toString();
	}

	/**
	 * Linear search by display_name that returns the first match, or -1 if there is none. With two
	 * notifiers of the same name, both map to the first one's key.
	 */
	private int getPosition(List<SimpleDataBeanNew> simpleDataBeanList, String toFind) {

		for (int i = 0; i < simpleDataBeanList.size(); i++) {

			String id = simpleDataBeanList.get(i).display_name;

			if (toFind.equals(id)) {

				return i;

			}
		}

		return -1;
	}
	
	@Override
	public void onClick(View v) {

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
			// Save sends data only when the form is valid; an activity value matching none of the
			// branches does nothing.
			if (validateForm()) {
				if(activity.equals("clientDetails")) {
					submitData();
				}
				else if (activity.equals("Add Note"))
				{
					saveJobNote();
				}
				else if(activity.equals("talentBench"))
				{
					submitDataforTalentBench();
				}
				else if(activity.equals("submissionDetail"))
				{
					submitDataforSubmissionDetails();
				}
				else if(activity.equals("contactDetailsActivity"))
				{
					submitDataforClientContactDetails();
				}
			}
			break;
		}

	}

	/**
	 * Asks for the note prerequisites for this user and business unit. A successful parse builds
	 * the form; a parse error or a failed request shows an alert, and the form stays unbuilt.
	 */
	public void getNotesData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", talentHireApp.getUserId_2());
		params.put("business_unit_id", business_unit_id);
		try {
            // The try catches only errors raised while building and enqueuing the call; response
            // errors are handled in the callbacks.
            Call<ResponseBody> call = RetrofitRestClientNew.getRetrofitApi().getLeadReq(talentHireApp.getApiKey() + "/leadnoteprerequisites/", params);
            call.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					try {
						Gson gsonObj = new Gson();
                        JSONObject mainObject = new JSONObject(response.body().string());
						dataFromWeb = gsonObj.fromJson(mainObject.toString(), Notes.class);
						setForm();
					} catch (Exception e) {
						e.printStackTrace();
						appDict.showAlert(AddLeadNoteActivity.this, "Talent Hire", "Error while fetching data!");
					}
					// The base callback runs after the parse, whether it succeeded or not.
					super.onResponse(call, response);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					super.onFailure(call, t);
					appDict.showAlert(AddLeadNoteActivity.this, "Talent Hire", "Error while fetching data!");
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Saves a client note through Task. The note id is sent in edit mode and an empty id
	 * otherwise, which stands for a new note.
	 */
	public void submitData() {

		String apiUrl = appDict.SAVE_CLIENT_NOTES;
        HashMap<String,String>map=new HashMap<>();

		map.put("userid", talentHireApp.getUserId_2());
		map.put("company_id", talentHireApp.getCompanyId());
		map.put("client_id", clientId);

		if (type.equals("edit"))
			map.put("id", noteId);
		else
			map.put("id", "");

		// Shifts past the placeholder. Example: spinner position 3 reads actions.get(2), and its
		// key is sent.
		map.put("action_id",
				dataFromWeb.actions.get(
						actionSpinner.getSelectedItemPosition() - 1).key);

		map.put("note", noteEditText.getText().toString().trim());

		// Maps the chosen tokens back to notifier keys by display name. Example: "5,9," for two
		// notifiers, or an empty string when no token is chosen.
		String[] notifiesNames = getAutoCompleteText().split(",");
		StringBuilder notifiesIdS = new StringBuilder();
		for (String name : notifiesNames) {
			int pos = getPosition(dataFromWeb.notifiers, name);

			if (pos != -1) {
				notifiesIdS.append(dataFromWeb.notifiers.get(pos).key);
				notifiesIdS.append(",");
			}
		}
        map.put("notify_users", notifiesIdS.toString());
		try {
			Task task = new Task(this, apiUrl, map, null);
			task.setTaskType("submit");
			task.setProgressBarVisibility(true);
			task.execute();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Saves a lead note through Retrofit. Unlike the other save methods, it sends the numeric id
	 * of the action and priority rather than the key, and passes userid and lead_id in the query
	 * string.
	 */
	public void saveJobNote() {
		String apiUrl = appDict.SAVE_JOB_NOTE;
		HashMap<String,String>map=new HashMap<>();

		map.put("userid", talentHireApp.getUserId_2());
		map.put("lead_id", ""+clientId);

		String actionIdVal= String.valueOf(dataFromWeb.actions.get(actionSpinner.getSelectedItemPosition() - 1).id);
		String priorityIdval= String.valueOf(dataFromWeb.priorities.get(form_priority.getSelectedItemPosition() - 1).id);
		
		map.put("action_id",actionIdVal);

		map.put("notes_priority",priorityIdval);
		map.put("note", noteEditText.getText().toString().trim());

		String[] notifiesNames = getAutoCompleteText().split(",");
		StringBuilder notifiesIdS = new StringBuilder();
		for (String name : notifiesNames) {
			int pos = getPosition(dataFromWeb.notifiers, name);
			if (pos != -1) {
				notifiesIdS.append(dataFromWeb.notifiers.get(pos).key);
				notifiesIdS.append(",");
			}
		}
		map.put("notify_users", notifiesIdS.toString());
        // The request takes the action id, note text, priority id and notifier keys as separate
        // arguments.
        RetrofitRestClientNew.getRetrofitApi().saveLeadNoteNew(talentHireApp.getApiKey()+"/lead-notes/?userid="+talentHireApp.getUserId_2()+"&lead_id="+clientId,actionIdVal,noteEditText.getText().toString().trim(),priorityIdval,notifiesIdS.toString()).enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson=new Gson();
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    dataFromWeb = gson.fromJson(jsonObject.toString(), Notes.class);

                    // The reply is parsed into Notes: status 1 opens the dialog that closes the
                    // screen, and any other status shows the server's msg.
                    if (dataFromWeb.status==1)
                    showErrorAlert1(AddLeadNoteActivity.this, "Talent Hire", "Note Added Successfully");
                    else
                        appDict.showAlert(AddLeadNoteActivity.this, "Talent Hire", dataFromWeb.msg);

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddLeadNoteActivity.this, "Talent Hire", "Error while saving data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddLeadNoteActivity.this, "Talent Hire", "Error while saving data!");
            }
        });

	}
	/**
	 * Shows a dialog that cannot be cancelled, so only its OK button closes it; OK sets RESULT_OK
	 * and finishes the screen.
	 */
	public void showErrorAlert1(Context context, String title, String msg) {

		try
		{
			final CustomizedDialog alertDialog = new CustomizedDialog(AddLeadNoteActivity.this, R.layout.popup_msg);

			alertDialog.setCancelable(false);
			alertDialog.show();
			TextView txtmsg = (TextView) alertDialog.findViewById(R.id.label_tags);
			TextView hdMsg = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
			hdMsg.setVisibility(View.VISIBLE);
			hdMsg.setText(title);
			txtmsg.setText(msg);

			TextView txtDialogOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);

			alertDialog.show();
			txtDialogOk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					setResult(RESULT_OK);
					finish();

				}
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Saves a talent-bench note to the submission-notes endpoint, sending the note text under
	 * "comments" and the id as job_seeker_id.
	 */
	public void submitDataforTalentBench() {

		String apiUrl = appDict.SAVE_SUBMISSION_NOTES;

		HashMap<String,String>map=new HashMap<>();

		map.put("userid", talentHireApp.getUserId_2());
		map.put("company_id", talentHireApp.getCompanyId());
		map.put("job_seeker_id", clientId);

		if (type.equals("edit"))
			map.put("id", noteId);
		else
			map.put("id", "");

		map.put("action_id",
				dataFromWeb.actions.get(
						actionSpinner.getSelectedItemPosition() - 1).key);

		map.put("comments",noteEditText.getText().toString().trim());

		String[] notifiesNames = getAutoCompleteText().split(",");
		StringBuilder notifiesIdS = new StringBuilder();
		for (String name : notifiesNames) {
			int pos = getPosition(dataFromWeb.notifiers, name);

			if (pos != -1) {
				notifiesIdS.append(dataFromWeb.notifiers.get(pos).key);
				notifiesIdS.append(",");
			}
		}
		map.put("notify_users", notifiesIdS.toString());

		try {
			Task task = new Task(this, apiUrl, map, null);
			task.setTaskType("submit");
			task.setProgressBarVisibility(true);
			task.execute();
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * Same request as submitDataforTalentBench, with one more field whose name comes from the
	 * submissionType extra.
	 */
	public void submitDataforSubmissionDetails() {

		String apiUrl = appDict.SAVE_SUBMISSION_NOTES;

		HashMap<String,String>map=new HashMap<>();

		map.put("userid", talentHireApp.getUserId_2());
		map.put("company_id", talentHireApp.getCompanyId());
		map.put("job_seeker_id", clientId);

		if (type.equals("edit"))
			map.put("id", noteId);
		else
			map.put("id", "");

		map.put("action_id",
				dataFromWeb.actions.get(
						actionSpinner.getSelectedItemPosition() - 1).key);

		map.put("comments",noteEditText.getText().toString().trim());

       // Example: if submissionType is "x", the request carries x=<clickedid>.
       map.put(submissionType,clickedItemId);

		String[] notifiesNames = getAutoCompleteText().split(",");
		StringBuilder notifiesIdS = new StringBuilder();
		for (String name : notifiesNames) {
			int pos = getPosition(dataFromWeb.notifiers, name);

			if (pos != -1) {
				notifiesIdS.append(dataFromWeb.notifiers.get(pos).key);
				notifiesIdS.append(",");
			}
		}
		map.put("notify_users", notifiesIdS.toString());
		
		try {
			Task task = new Task(this, apiUrl, map, null);
			task.setTaskType("submit");
			task.setProgressBarVisibility(true);
			task.execute();
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Saves a client-contact note, with contact_type always "client".
	 */
	public void submitDataforClientContactDetails() {

		String apiUrl = appDict.SAVE_CONTACT_NOTES;
		HashMap<String,String>map=new HashMap<>();

		map.put("userid", talentHireApp.getUserId_2());
		map.put("company_id", talentHireApp.getCompanyId());
		map.put("contact_id", clientId);
		map.put("contact_type", "client");

		if (type.equals("edit"))
			map.put("id", noteId);
		else
			map.put("id", "");

		map.put("action_id",
				dataFromWeb.actions.get(
						actionSpinner.getSelectedItemPosition() - 1).key);

		map.put("note",noteEditText.getText().toString().trim() );

		String[] notifiesNames = getAutoCompleteText().split(",");
		StringBuilder notifiesIdS = new StringBuilder();
		for (String name : notifiesNames) {
			int pos = getPosition(dataFromWeb.notifiers, name);

			if (pos != -1) {
				notifiesIdS.append(dataFromWeb.notifiers.get(pos).key);
				notifiesIdS.append(",");
			}
		}

		map.put("notify_users", notifiesIdS.toString());

		try {
			Task task = new Task(this, apiUrl, map, null);
			task.setTaskType("submit");
			task.setProgressBarVisibility(true);
			task.execute();
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Runs one form request and handles its reply according to taskFor. Every submit method sets
	 * "submit"; any other value, including the default "", reads a "notes" object and builds the
	 * form.
	 */
	class Task extends TalentHireTaskNew {

		Context context;

		public Task(Context context, String apiUrl,
				HashMap<String, String> urlParams, ArrayList<FileDetailsBean> files) {
			super(context, apiUrl, urlParams, files);

			this.context = context;
			// The progress bar is turned on here, so it shows even when a caller does not call
			// setProgressBarVisibility.
			super.setProgressBarVisibility(true);

		}

		String taskFor = "";


		public void setTaskType(String taskFor) {
			this.taskFor = taskFor;

		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			try {
				
			JSONObject mainObject = new JSONObject(result);

			Gson gsonObj = new Gson();

			switch (taskFor) {

			case "submit":
				
				// Status 1 shows the dialog whose OK button finishes with RESULT_OK; any other
				// status shows the message and keeps the screen open. The message key is "message"
				// for "Add Note", "msg" otherwise. A missing key throws and falls into the catch.
				if (mainObject.getInt("status") == 1) {

					if (activity.equals("Add Note")) {
						showErrorAlert(AddLeadNoteActivity.this, "Talent Hire", mainObject.getString("message"));

					}else {


						showErrorAlert(AddLeadNoteActivity.this, "Talent Hire", mainObject.getString("msg"));
					}
				} else {
					if (activity.equals("Add Note")) {
						appDict.showAlert(AddLeadNoteActivity.this, "Talent Hire", mainObject.getString("message"));

					}else {
						appDict.showAlert(AddLeadNoteActivity.this, "Talent Hire", mainObject.getString("msg"));

					}
				}

				break;

			default:

				// Reads the nested "notes" object into dataFromWeb and builds the form from it.
				dataFromWeb = gsonObj.fromJson(
						mainObject.getJSONObject("notes").toString(),
						Notes.class);

				setForm();
			}

		} catch (Exception e) {
			e.printStackTrace();
				appDict.showErrorAlert(AddLeadNoteActivity.this, "Talent Hire", "Error while fetching data!");
			}
		}
	}

	/**
	 * Gson target for the prerequisites response and for the "Add Note" save response; status and
	 * msg are read only from the save response. Fields missing from the JSON stay null or 0.
	 */
	class Notes {
		@SerializedName("actions")
		public List<SimpleDataBean> actions;
		@SerializedName("priorities")
		public List<SimpleDataBean> priorities;
		@SerializedName("notifiers")
		public List<SimpleDataBeanNew> notifiers;
		public int status;
		public String msg;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Success dialog for Task replies with status 1: it cannot be cancelled, and its OK button
	 * sets RESULT_OK and finishes the screen.
	 */
	public void showErrorAlert(Context con, String title, String msg) {
		try
		{
			final CustomizedDialog alertDialog = new CustomizedDialog(
					AddLeadNoteActivity.this, R.layout.popup_msg);

			alertDialog.setCancelable(false);
			alertDialog.show();
			TextView txtmsg = (TextView) alertDialog
					.findViewById(R.id.label_tags);
			TextView hdMsg = (TextView) alertDialog
					.findViewById(R.id.txt_DialogHeader);
			hdMsg.setVisibility(View.VISIBLE);
			hdMsg.setText(title);
			txtmsg.setText(msg);

			TextView txtDialogOk = (TextView) alertDialog
					.findViewById(R.id.btn_Dialog_ok);

			alertDialog.show();
			txtDialogOk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					setResult(RESULT_OK);
					finish();

				}
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}

}
