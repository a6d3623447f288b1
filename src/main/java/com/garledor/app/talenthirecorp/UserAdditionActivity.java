/*
 * Builds a form that registers a new user or, when started with the "type" extra set to true,
 * loads and saves an existing user identified by the "id" extra. Every server call goes through
 * the inner UserAdditionTask, whose taskType decides how onPostExecute applies the JSON reply.
 * SET_USER_DETAILS fills the fields and keeps the stored ids, SET_SPINNER fills the role and
 * work-location spinners and the groups field, SET_TEAMS fills reporting-to and teams for the
 * chosen role, and STATUS_MSG reports the save result. Choosing a role starts the SET_TEAMS
 * request, and the register button validates the form before addOrEditUser posts it. Spinner
 * choices are kept as ids in parallel lists whose position 0 is a "Select Here" placeholder with
 * an empty id.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.UserAddEditBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As TokenListener for both token fields, the activity keeps each field's suggestion list limited
 * to items not already chosen.
 */
public class UserAdditionActivity extends BaseActivity implements TokenCompleteTextView.TokenListener{

	EditText fname,dname,mname,lname,mobile,offc,
                    extension,nickName,email;
	TextView dateOfJoin, register,cancel;
	Spinner role,reporting, workloc;
	
	TalentHireApplication talentHireApp;
	ImageView actionBarHomeBtn;
	TextView label_team, label_reportingTo,email_tv;
	CheckBox cb;
	CustomizedDialog alertDialog;
	/**
	 * emailIds holds the typed email with all spaces removed and is validated and sent on save;
	 * employee_id is the "id" extra and is set only in edit mode.
	 */
	String emailIds,employee_id;
	
	/**
	 * grpList and tmList hold the groups and teams still offered as suggestions; tokens move out
	 * of them when added and back when removed, and the adapters are rebuilt from them each time.
	 */
	ArrayList<Object> grpList;
	ArrayList<Object> tmList;
	ArrayAdapter<UserAddEditBean> grpAdapter;
	ArrayAdapter<UserAddEditBean> teamAdapter;
	List<UserAddEditBean> team_list;
	List<UserAddEditBean> group_list;
	
	/**
	 * Empty arrays sized from grpList and tmList, passed to toArray so the adapters receive typed
	 * UserAddEditBean arrays.
	 */
	UserAddEditBean[] tmDataArray;
	UserAddEditBean[] grpDataArray;
	
	TokenAutoCompleteTextView teamsField;
	TokenAutoCompleteTextView groupsField;
	
	AppDict appDict;
	String reportto_id;
	/**
	 * Task types passed to UserAdditionTask.setTaskType; each selects one branch of onPostExecute.
	 */
	public static final int SET_SPINNER = 1;
	public static final int STATUS_MSG = 2;
	public static final int SET_USER_DETAILS = 3;
	public static final int SET_TEAMS = 4;
	/**
	 * usersTask is reassigned by every load request, so it only refers to the most recently
	 * started one; userTask1 is the save request.
	 */
	UserAdditionTask usersTask;
	UserAdditionTask userTask1;
	String role_id;
	String wrk_id;
	/**
	 * Set from the "type" extra in onCreate; true puts the form in edit mode, where email is
	 * hidden and not checked and employeeid is sent on save.
	 */
	Boolean ISEDIT = false;
	/**
	 * Parallel lists: for spinner position p, the namelist entry is the label shown and the idlist
	 * entry is the id sent to the server, and role_priviledge holds each role's "privileges"
	 * value. Position 0 is the placeholder with an empty id.
	 */
	ArrayList<String> role_idlist;
	ArrayList<String> role_namelist;
	ArrayList<String> role_priviledge;
	ArrayList<String> reporting_namelist;
	ArrayList<String> reporting_idlist;
	ArrayList<String> workloc_idlist;
	ArrayList<String> workloc_namelist;
	/**
	 * Ids and privilege flag of the current spinner selections; an empty string means the
	 * placeholder is selected.
	 */
	String role_selected,rolePriviledgeSelected,reportto_selected,workloc_selected;
	
	/**
	 * Comma-separated group and team ids of the stored user, null until the SET_USER_DETAILS reply
	 * arrives and so null throughout add mode.
	 */
	String selected_team=null;
	String selected_grp=null;	
	/**
	 * Ids of all groups and teams from the latest replies, in reply order.
	 */
	String[] grpids,teamids;
	String prevRoleId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_addition);

		initViews();
		// Both token fields are set to hold UserAddEditBean objects, which getAutoCompleteText
		// casts them back to.
		teamsField.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.UserAddEditBean);
		groupsField.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.UserAddEditBean);
		
        appDict = new AppDict(this);
        // Supplies the user id and company id that every request sends.
        talentHireApp = ((TalentHireApplication)getApplication());
		
		role_idlist=new ArrayList<String>();
		role_namelist=new ArrayList<String>();
		role_priviledge=new ArrayList<String>();
		reporting_idlist=new ArrayList<String>();
		reporting_namelist=new ArrayList<String>();
		workloc_idlist=new ArrayList<String>();
		workloc_namelist=new ArrayList<String>();
		
		// The home button, like cancel, closes the screen without saving.
		actionBarHomeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// getExtras() must be non-null here, so the starting intent needs the "type" extra; edit
		// mode also needs "id".
		ISEDIT = getIntent().getExtras().getBoolean("type");

		if(ISEDIT) {
			register.setText("Save");
            employee_id=getIntent().getExtras().getString("id");
            // Both requests run in edit mode. The SET_SPINNER reply reads role_id and wrk_id,
            // which only the SET_USER_DETAILS reply sets, so preselection depends on the details
            // reply being handled first.
            getUserDetails(employee_id);
            getGroupsTeams();
			email.setVisibility(View.GONE);
			email_tv.setVisibility(View.GONE);
		}
		else
		{
			register.setText("Register");

            getGroupsTeams();
		}

		dateOfJoin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDatePicker();
			}
		});


		role.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                // Position 0 is the placeholder, so the role id is cleared while
                // rolePriviledgeSelected keeps its previous value.
                if(arg2 <=0 ) {
                    role_selected = "";
                } else {
                    role_selected = role_idlist.get(arg2);
					rolePriviledgeSelected=role_priviledge.get(arg2);

					// A role whose privileges value is "1" has no reporting-to or teams: those
					// widgets are hidden and the admin box is checked, and addOrEditUser then
					// sends both as empty strings.
					if(rolePriviledgeSelected.equals("1"))
					{						reporting.setVisibility(View.GONE);
						teamsField.setVisibility(View.GONE);
						label_reportingTo.setVisibility(View.GONE);
						cb.setChecked(true);
						label_team.setVisibility(View.GONE);
					}
					else
					{
						reporting.setVisibility(View.VISIBLE);
						teamsField.setVisibility(View.VISIBLE);
						label_reportingTo.setVisibility(View.VISIBLE);
						label_team.setVisibility(View.VISIBLE);
						// Any other role fetches its reporting-to users and teams. In edit mode a
						// second SET_TEAMS request also carries the current user id, so two
						// replies may arrive and each is handled in turn.
						getReportingToAndTeams();
						if(ISEDIT)
							setReportingToAndTeams();
					}
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


		reporting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                // Same placeholder rule as the role spinner: position 0 sends an empty
                // reporting_to, and position p sends reporting_idlist entry p.
                if(arg2 <=0 ) {
                    reportto_selected = "";
                } else {
                    reportto_selected = reporting_idlist.get(arg2);
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		workloc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                if(arg2 <=0 ) {
                    workloc_selected = "";
                } else {
                    workloc_selected = workloc_idlist.get(arg2);
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		workloc.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    // When the list holds only the placeholder (size 1, or 0 before the reply), a
			    // touch shows an alert, makes the spinner unclickable and resets it to the
			    // placeholder. Returning false lets the spinner still handle the touch.
			    if(workloc_namelist.size() <= 1) {
				workloc.setClickable(false);
				appDict.showAlert(UserAdditionActivity.this,"Alert", "Please configure the locations to choose");
				workloc.setSelection(0);
			    }
				return false;
			}

		});

		reporting.setOnTouchListener(new android.view.View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
		   	 // Same guard as the work-location spinner, applied to the reporting-to users.
		   	 if(reporting_namelist.size() <= 1) {
	    		reporting.setClickable(false);
				appDict.showAlert(UserAdditionActivity.this,"Alert", "No Items to Select");
				reporting.setSelection(0);
		   	}
			  return false;
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		
		register.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkRequiredFields();
				
			}
		});
		
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				// Unchecking is reverted for one role id only; with any other role the privilege
				// can be turned off.
				if(!isChecked)
				{
					// Administrator role always keeps the admin privilege
					if("49".equals(role_selected))
					{
						showsimpleMessage("Admin Previlege cannot be changed for Administrator Role");
						cb.setChecked(true);
		    		}
				}
			}
		});
		
	}

	private void initViews() {
		fname=(EditText)findViewById(R.id.firstName);
		mname=(EditText)findViewById(R.id.middleName);
		lname=(EditText)findViewById(R.id.lastName);
		dname=(EditText)findViewById(R.id.displayName);
		mobile=(EditText)findViewById(R.id.mobile_num);
		offc=(EditText)findViewById(R.id.offc_num);
		email=(EditText)findViewById(R.id.email);
		email_tv=(TextView)findViewById(R.id.email_text);
		extension=(EditText)findViewById(R.id.offc_num_ext);
		actionBarHomeBtn=(ImageView)findViewById(R.id.btn_actionHome);
		cb=(CheckBox)findViewById(R.id.admin_previlige);
		nickName=(EditText)findViewById(R.id.nickName);
		dateOfJoin=(TextView)findViewById(R.id.doj_text);
		label_reportingTo = (TextView)findViewById(R.id.label_reportingTo);
		label_team = (TextView)findViewById(R.id.label_team);
		role=(Spinner)findViewById(R.id.spinner_role);
		reporting=(Spinner)findViewById(R.id.spinner_reportingto);
		workloc=(Spinner)findViewById(R.id.spinner_workloc);
		register=(TextView)findViewById(R.id.btn_ok);
		cancel=(TextView)findViewById(R.id.btn_cancel);		
		teamsField= (TokenAutoCompleteTextView)findViewById(R.id.autoCompleteTextView_teams);
		groupsField= (TokenAutoCompleteTextView)findViewById(R.id.autoCompleteTextView_groups);
				
	}

	/**
	 * Checks fields in a fixed order, shows an alert for the first one that is blank after
	 * trimming, and stops there; all must pass before addOrEditUser runs.
	 */
	public void checkRequiredFields() {

		if(fname.getText().toString().trim().equals("")) {
			appDict.showAlert(UserAdditionActivity.this,"Alert", "Please enter First Name");
			return;
		}
		else	if(lname.getText().toString().trim().equals(""))	{
			appDict.showAlert(UserAdditionActivity.this,"Alert", "Please enter Last Name");
			return;
		}
		else	if(dname.getText().toString().trim().equals(""))	{
			appDict.showAlert(UserAdditionActivity.this,"Alert", "Please enter Display Name");
			return;
		}
		else	if(nickName.getText().toString().trim().equals(""))	{
			appDict.showAlert(UserAdditionActivity.this,"Alert", "Please enter Nick Name");
			return;
		}
		else	if(dateOfJoin.getText().toString().trim().equals("")) {
			appDict.showAlert(UserAdditionActivity.this,"Alert", "Please enter Date of Joining");
			return;
		}
		else	if(mobile.getText().toString().trim().equals("")) {
			appDict.showAlert(UserAdditionActivity.this,"Alert", "Please enter Mobile Number");
			return;
		}
		else	if(role.getSelectedItemId() <= 0) {
			appDict.showAlert(UserAdditionActivity.this,"Alert", "Please select a role");
			return;
		}
		else if(ISEDIT)
		{
			addOrEditUser();
		}else if(email.getText().toString().trim().equals("")) {
			appDict.showAlert(UserAdditionActivity.this,"Alert", "Please enter Email");
			return;

		} else {

			// Spaces are removed throughout the address, not just at the ends, before
			// AppDict.checkEmail validates it.
			emailIds=email.getText().toString().trim() ;
			emailIds=emailIds.replaceAll(" ", "");
			if(!AppDict.checkEmail(emailIds)) {
				appDict.showAlert(UserAdditionActivity.this,"Alert", "Please enter valid email address");
				return;
			}
			addOrEditUser();
	   }

	}

	/**
	 * Opens on today's date and writes the chosen date back as year-month-day with a two-digit
	 * month and day.
	 */
	public void showDatePicker(){
		final Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int monthOfYear = now.get(Calendar.MONTH);
		int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datePicker = new DatePickerDialog(this,R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
				// DatePicker months are 0-based, so 1 is added before padding: month index 2 and
				// day 7 become "03" and "07".
				String selectedMonth1=selectedMonth+1<10?"0"+(selectedMonth+1) : ""+(selectedMonth+1);
				String dayFormat = (selectedDay < 10)? "0"+selectedDay : ""+selectedDay;
				dateOfJoin.setText(selectedYear+"-"+selectedMonth1+"-"+dayFormat);
			}
		}, year, monthOfYear, dayOfMonth);
		datePicker.show();

	}


	/**
	 * Builds the request parameters from the current widget values and spinner selections and
	 * posts them. The STATUS_MSG reply shows the server message, whose OK button returns to the
	 * user list.
	 */
	public void addOrEditUser() {
		String Url = appDict.ADD_EDIT_USER;

		HashMap<String, String> userMap = new HashMap<String, String>();
		userMap.put("userid", talentHireApp.getUserId_2());
		userMap.put("company_id", talentHireApp.getCompanyId());
		if(ISEDIT) {
			userMap.put("is_edit", "1");
            userMap.put("employeeid", employee_id);
        } else
			userMap.put("is_edit", "0");
        userMap.put("first_name", fname.getText().toString().trim());
		userMap.put("middle_name", mname.getText().toString().trim());
		userMap.put("last_name", lname.getText().toString().trim());
		userMap.put("display_name", dname.getText().toString().trim());
		userMap.put("nick_name", nickName.getText().toString().trim());
		// Sent untrimmed, in the year-month-day form produced by the picker or loaded from the
		// server.
		userMap.put("date_of_join",dateOfJoin.getText().toString());
		if(!ISEDIT)
			userMap.put("emailId",emailIds);
		userMap.put("mobile_no", mobile.getText().toString().trim());
		userMap.put("role_id", role_selected);
		userMap.put("office_no", offc.getText().toString().trim());
		// Group and team ids are sent as one comma-separated string built from the tokens in each
		// field.
		userMap.put("groups", getAutoCompleteText("groups"));
		if(cb.isChecked()) {
			userMap.put("is_privilege", "1");
		}
		else {
			userMap.put("is_privilege", "0");
		}

		// rolePriviledgeSelected is only assigned in the role listener, so a real role must have
		// been selected at least once before this runs.
		if(rolePriviledgeSelected.equals("1"))
        {
			userMap.put("teams","");
        	userMap.put("reporting_to", "");
		} else {
			userMap.put("teams", getAutoCompleteText("teams"));
			userMap.put("reporting_to", reportto_selected);
		}
		userMap.put("workLocation", workloc_selected);
		userMap.put("extension", extension.getText().toString().trim());
		userTask1 = new UserAdditionTask(UserAdditionActivity.this, Url, userMap, null);
		userTask1.setTaskType(STATUS_MSG);
		userTask1.execute();
	}

	/**
	 * Loads roles, work locations and groups for the company; the reply is handled as SET_SPINNER.
	 */
	public void getGroupsTeams() {
		String teamUrl;

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", talentHireApp.getUserId_2());
		map.put("company_id", talentHireApp.getCompanyId());
		teamUrl =appDict.GET_GROUP_TEAMS;

		usersTask = new UserAdditionTask(UserAdditionActivity.this, teamUrl, map, null);
		usersTask.setTaskType(SET_SPINNER);
		usersTask.execute();
	}

	/**
	 * Loads the stored user's fields; the reply is handled as SET_USER_DETAILS.
	 */
	public void getUserDetails(String id) {
		String userUrl;

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", talentHireApp.getUserId_2());
		map.put("company_id", talentHireApp.getCompanyId());
		map.put("employeeid", id);
		userUrl =appDict.GET_USER_DETAILS;

		usersTask = new UserAdditionTask(UserAdditionActivity.this, userUrl, map, null);
		usersTask.setTaskType(SET_USER_DETAILS);
		usersTask.execute();
	}

	/**
	 * Loads reporting-to users and teams for role_selected. setReportingToAndTeams makes the same
	 * request with the current user id added, and both replies go through SET_TEAMS.
	 */
	public void getReportingToAndTeams() {
		String teamUrl;

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("company_id", talentHireApp.getCompanyId());
		map.put("role_id", role_selected);
		teamUrl =appDict.GET_REPORTINGTO_TEAMS;

		usersTask = new UserAdditionTask(UserAdditionActivity.this, teamUrl, map, null);
		usersTask.setTaskType(SET_TEAMS);
		usersTask.execute();
	}

	public void setReportingToAndTeams() {
		String teamUrl;

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("company_id", talentHireApp.getCompanyId());
		map.put("role_id", role_selected);
		map.put("user_id", talentHireApp.getUserId_2());
		teamUrl =appDict.GET_REPORTINGTO_TEAMS;

		usersTask = new UserAdditionTask(UserAdditionActivity.this, teamUrl, map, null);
		usersTask.setTaskType(SET_TEAMS);
		usersTask.execute();
	}

	/**
	 * Runs one request through TalentHireTaskNew, then parses the result as a JSON object in
	 * onPostExecute and applies it by taskType. setTaskType must be called before execute, because
	 * the default 0 matches no branch.
	 */
	class UserAdditionTask extends TalentHireTaskNew {

		int taskType;
		JSONArray jsonArray;
		TalentHireArrayListAdapterForSpinner rAdapter;

		public UserAdditionTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> fdb) {
			super(context, url, params, fdb);
		}

		/*
        Set task type
         */
		public void setTaskType(int type) {
			taskType = type;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Any parse failure or missing key lands in the outer catch, which prints the
			// stack trace and shows an alert. Whatever was applied before the failure stays on the form.
			try {
				JSONObject jsonObject = new JSONObject(result);
				switch (taskType) {
				case SET_SPINNER:
					jsonArray = jsonObject.optJSONArray("Roles");
					// The placeholder goes in first, so JSON element i lands at spinner position
					// i+1 in all three parallel lists.
					role_namelist.add("Select Here");
					role_idlist.add("");
					role_priviledge.add("");
					int r_index=-1;
					for(int i=0; i < jsonArray.length(); i++) {
						JSONObject jObj = jsonArray.getJSONObject(i);
						role_namelist.add(jObj.getString("name"));
						role_idlist.add(jObj.getString("id"));
						role_priviledge.add(jObj.getString("privileges"));
						// r_index keeps the last element whose id equals the stored role. With no
						// match it stays -1, and selecting r_index+1 then picks the placeholder.
						// For example, a match at element 2 selects position 3.
						if(ISEDIT)
							if(role_id.equals(jObj.getString("id")))
								r_index = i;
					}
					rAdapter = new TalentHireArrayListAdapterForSpinner(UserAdditionActivity.this, R.layout.spinner_text_item, role_namelist);
					role.setAdapter(rAdapter);
{
						if(ISEDIT)
							role.setSelection(r_index+1);
					}

					jsonArray = jsonObject.optJSONArray("workLocations");
					workloc_namelist.add("Select Here");
					workloc_idlist.add("");
					int w_index=-1;
					for(int i=0; i < jsonArray.length(); i++) {
						JSONObject jObj = jsonArray.getJSONObject(i);
						workloc_namelist.add(jObj.getString("name"));
						workloc_idlist.add(jObj.getString("id"));
						if(ISEDIT)
							if(wrk_id.equals(jObj.getString("id")))
								w_index = i;
					}
					rAdapter = new TalentHireArrayListAdapterForSpinner(UserAdditionActivity.this, R.layout.spinner_text_item, workloc_namelist);
					workloc.setAdapter(rAdapter);
					workloc.setClickable(true);
{
						// Work location uses the same +1 offset: a match at element 3 selects
						// position 4, and no match (-1) selects the placeholder.
						if(ISEDIT){
							workloc.setSelection(w_index+1);
						}
					}

					// Unlike the optJSONArray calls above, getJSONArray throws when "Groups" is
					// absent, which sends control to the outer catch.
					jsonArray = jsonObject.getJSONArray("Groups");
					group_list = new ArrayList<UserAddEditBean>();
					for (int i = 0; i < jsonArray.length(); i++) {
						UserAddEditBean item = new UserAddEditBean();
						item.setId(jsonArray.getJSONObject(i).getString("id"));
						item.setName(jsonArray.getJSONObject(i).getString("name"));
						group_list.add(item);
					}

					grpids = new String[group_list.size()];
					for (int i1 = 0; i1 < group_list.size(); i1++) {
						grpids[i1] = group_list.get(i1).getId();
					}

					grpList = new ArrayList<Object>(group_list);
					initializeAutoCompleteAdapter();

					groupsField.setAdapter(grpAdapter);
					groupsField.setTokenListener(UserAdditionActivity.this);

					// In edit mode each stored group id is trimmed, looked up by id in group_list
					// and added as a token, and then the adapter is rebuilt from grpList.
					if (selected_grp != null) {
						String selected_grplist[] = selected_grp.split(",");
						for (int i = 0; i < selected_grplist.length; i++) {
							int g_index = getSelectedKeyIndex(group_list, selected_grplist[i].trim());
							if (g_index >= 0)
								groupsField.addObject(group_list.get(g_index));
						}
						initializeAutoCompleteAdapter();
						groupsField.setAdapter(grpAdapter);
					}


					break;

				case SET_USER_DETAILS:
					// populate the existing Data

					JSONObject jsonObject1 = new JSONObject(jsonObject.getString("userDetails"));
					// userDetails is read as a string and parsed again into its own object before
					// the fields are filled.
					fname.setText(jsonObject1.getString("first_name"));
					mname.setText(jsonObject1.getString("middle_name"));
					lname.setText(jsonObject1.getString("last_name"));
					dname.setText(jsonObject1.getString("display_name"));
					mobile.setText(jsonObject1.getString("mobile_no"));
					offc.setText(jsonObject1.getString("office_no"));
					extension.setText(jsonObject1.getString("extension"));
					nickName.setText(jsonObject1.getString("nick_name"));
					dateOfJoin.setText(jsonObject1.getString("date_of_join"));

					// Any value other than "0" counts as having the admin privilege.
					if(jsonObject1.getString("admin_previllages").equals("0"))
						cb.setChecked(false);
					else
						cb.setChecked(true);

					// These saved ids are read later for preselection: role_id and wrk_id by the
					// SET_SPINNER branch, role_id and reportto_id by SET_TEAMS, selected_grp by
					// SET_SPINNER and selected_team by SET_TEAMS.
					role_id = jsonObject1.getString("role");
					reportto_id = jsonObject1.getString("reporting_to");
					wrk_id = jsonObject1.getString("workLocation");
					selected_grp = jsonObject1.getString("groups");
					selected_team = jsonObject1.getString("team_ids");
					break;

				case    STATUS_MSG:
					// A reply without "msg" is caught here, so no dialog appears and the activity
					// stays open.
					try {
						showMessage(jsonObject.getString("msg"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				
				case SET_TEAMS:
					// Status 0 refuses the role change: the message is shown, the role spinner
					// goes back to the stored role_id, and the spinner is then disabled.
					if(jsonObject.getInt("status") == 0){
						showsimpleMessage(jsonObject.getString("msg"));
						for(int i=0; i < role_idlist.size(); i++) {
							if(role_idlist.get(i).equals(role_id)){
								role.setSelection(i);
								break;
							}
						}
						role.setEnabled(false);
					}
					else {
						// Each reply replaces the reporting-to users after a placeholder, with the
						// same pos+1 offset as work location; pos keeps the last matching element.
						jsonArray = jsonObject.optJSONArray("reporting_to_users");
						reporting_namelist.clear();
						reporting_idlist.clear();
						reporting_namelist.add("Select Here");
						reporting_idlist.add("");
						int pos=-1;
						for(int i=0; i < jsonArray.length(); i++) {
							JSONObject jObj = jsonArray.getJSONObject(i);
							reporting_namelist.add(jObj.getString("full_name"));
							reporting_idlist.add(jObj.getString("id"));
							if(ISEDIT)
								if(reportto_id.equals(jObj.getString("id")))
									pos = i;
						}
						rAdapter = new TalentHireArrayListAdapterForSpinner(UserAdditionActivity.this, R.layout.spinner_text_item, reporting_namelist);
						reporting.setAdapter(rAdapter);
						reporting.setClickable(true);
						{
							if(ISEDIT){
								reporting.setSelection(pos+1);
							}

						}

						// Existing team tokens are removed before the teams for the new role are
						// loaded, so tokens from a previous role are cleared.
						for (Object teams : teamsField.getObjects()){
							teamsField.removeObject(teams);
						}

						// Get the teams details
						jsonArray = jsonObject.getJSONArray("teams");
						team_list = new ArrayList<UserAddEditBean>();
						for (int i = 0; i < jsonArray.length(); i++) {
							UserAddEditBean item = new UserAddEditBean();
							item.setId(jsonArray.getJSONObject(i).getString("id"));
							item.setName(jsonArray.getJSONObject(i).getString("name"));
							team_list.add(item);
						}

						teamids = new String[team_list.size()];
						for (int i1 = 0; i1 < team_list.size(); i1++) {
							teamids[i1] = team_list.get(i1).getId();
						}

						tmList = new ArrayList<Object>(team_list);
						initializeAutoCompleteAdapterTeam();

						teamsField.setAdapter(teamAdapter);
						teamsField.setTokenListener(UserAdditionActivity.this);

						// In edit mode the stored team ids become tokens the same way as groups,
						// and then the adapter is rebuilt from tmList.
						if(selected_team!=null){
							String selected_tmlist[] = selected_team.split(",");
							for(int i=0; i<selected_tmlist.length; i++){
								int t_index = getSelectedKeyIndex(team_list, selected_tmlist[i].trim());
								if (t_index >= 0)
									teamsField.addObject(team_list.get(t_index));
							}
							initializeAutoCompleteAdapterTeam();
							teamsField.setAdapter(teamAdapter);
						}
					}
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				showsimpleMessage("Unable to load the details. Please try again.");
			}
		}
	}

    /**
     * Used for the save result: OK dismisses the dialog, opens UserManagementActivity and finishes
     * this screen.
     */
    public void showMessage(String msg) {
        alertDialog = new CustomizedDialog(UserAdditionActivity.this, R.layout.popup_msg);
        TextView ok,text;

        text=(TextView) alertDialog.findViewById(R.id.label_tags);
        text.setText(msg);
        ok=(TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent =new Intent(UserAdditionActivity.this,UserManagementActivity.class);
                startActivity(intent);
                finish();
            }
        });
        alertDialog.show();
    }

    /**
     * Same dialog layout as showMessage, but OK only dismisses it and the form stays open.
     */
    public void showsimpleMessage(String msg) {
        alertDialog = new CustomizedDialog(UserAdditionActivity.this, R.layout.popup_msg);
        TextView ok,text;

        text=(TextView) alertDialog.findViewById(R.id.label_tags);
        text.setText(msg);
        ok=(TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

	/**
	 * Removing the chosen item from its suggestion list and rebuilding the adapter stops an
	 * already selected group or team from being offered again. The field id decides which list
	 * changes.
	 */
	@Override
	public void onTokenAdded(Object token, TokenCompleteTextView tcompleteTextView) {
		if (tcompleteTextView.getId() == R.id.autoCompleteTextView_groups) {
			grpList.remove(token);
			initializeAutoCompleteAdapter();
			groupsField.setAdapter(grpAdapter);
		} else if (tcompleteTextView.getId() == R.id.autoCompleteTextView_teams) {
			tmList.remove(token);
			initializeAutoCompleteAdapterTeam();
			teamsField.setAdapter(teamAdapter);

		}
	}

	@Override
	public void onTokenRemoved(Object token, TokenCompleteTextView tcompleteTextView) {
		// The reverse of onTokenAdded: a removed token goes back to the end of its suggestion
		// list.
		if (tcompleteTextView.getId() == R.id.autoCompleteTextView_groups) {
			grpList.add(token);
			initializeAutoCompleteAdapter();
			groupsField.setAdapter(grpAdapter);

		} else if (tcompleteTextView.getId() == R.id.autoCompleteTextView_teams) {
			tmList.add(token);
			initializeAutoCompleteAdapterTeam();
			teamsField.setAdapter(teamAdapter);
		}
	}

	/**
	 * Joins the ids of the current tokens in order, with "groups" choosing the groups field and
	 * any other value the teams field. Ids 5 and 9 give "5,9,", and the trailing comma is cut to
	 * "5,9"; no tokens give an empty string.
	 */
	private String getAutoCompleteText(String autoTxt){
		StringBuilder s = new StringBuilder();
		if (autoTxt.equals("groups")){

			for (UserAddEditBean group : (List<UserAddEditBean>) (List) groupsField.getObjects()) {
				s.append(group.getId());
				s.append(",");
			}
		} else {
			for (UserAddEditBean team : (List<UserAddEditBean>) (List) teamsField.getObjects()) {
				s.append(team.getId());
				s.append(",");
			}
		}

		s.replace(s.length(), s.length(), "");

		String arrayString = s.toString();
		if(arrayString.endsWith(","))
		arrayString = arrayString.substring(0,arrayString.length()-1);

		return arrayString;

	}

	/**
	 * Linear search by id that returns the first matching index, or -1 when no item has that id.
	 */
	private int getSelectedKeyIndex(List<UserAddEditBean> list, String key) {
		final int _size = list.size();
		for (int i = 0; i < _size; i++) {
			if (list.get(i).getId().equals(key)) {
				return i;
			}
		}
		return -1;
	}

		/**
		 * Rebuilds the group adapter from an array copy of grpList, so later changes to grpList
		 * only show after this runs again.
		 */
		public void initializeAutoCompleteAdapter(){
			grpDataArray = new UserAddEditBean[grpList.size()];
			grpAdapter = new FilteredArrayAdapter<UserAddEditBean>(this, R.layout.dropdown_item_layout, grpList.toArray(grpDataArray)) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// Reuses convertView when one is given and shows only the item's name.
					if (convertView == null) {

						LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
					}

					UserAddEditBean p = getItem(position);
					((TextView) convertView.findViewById(R.id.name)).setText(p.getName());

					return convertView;
				}

				@Override
				protected boolean keepObject(UserAddEditBean obj, String mask) {
					// Filtering is a case-insensitive substring match on the name: typing "fin"
					// keeps "Finance".
					mask = mask.toLowerCase();
					return obj.getName().toLowerCase().contains(mask);
				}
			};
		}

		/**
		 * Same as initializeAutoCompleteAdapter, but for teams, built from tmList.
		 */
		public void initializeAutoCompleteAdapterTeam(){

			tmDataArray = new UserAddEditBean[tmList.size()];
			teamAdapter = new FilteredArrayAdapter<UserAddEditBean>(this, R.layout.dropdown_item_layout, tmList.toArray(tmDataArray)) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					if (convertView == null) {

						LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
					}

					UserAddEditBean p = getItem(position);
					((TextView) convertView.findViewById(R.id.name)).setText(p.getName());

					return convertView;
				}

				@Override
				protected boolean keepObject(UserAddEditBean obj, String mask) {
					mask = mask.toLowerCase();
					return obj.getName().toLowerCase().contains(mask);
				}
			};
		}

	}
