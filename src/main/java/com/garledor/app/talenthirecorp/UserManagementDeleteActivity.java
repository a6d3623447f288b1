/*
 * Deletes a user after a delegate user has been chosen for clients, vendors, personal contacts and
 * the application database. onCreate reads the employee name and id from the intent, starts a
 * DELEGATE_LIST request and wires the listeners. The nested UserDeleteTask's onPostExecute fills
 * all four spinners from the reply, with a placeholder first row. Each spinner listener stores the
 * id at its position in idlist. The radio group picks immediate or scheduled inactivation; the
 * scheduled kind uses a calendar dialog that writes the date into select_date. Submit checks all
 * four choices, sends a STATUS_MSG request and shows the returned message.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserManagementDeleteActivity extends BaseActivity {
	String username;
	String userid;
	TextView welcome;
	Spinner client,vendor,contact,appDB;
	RadioGroup radio_grp;
	CheckBox cb;
	TextView submit,cancel,select_date;
	TalentHireApplication talentHireApp;
	/**
	 * false means immediate inactivation; true means a scheduled one that uses the date text in
	 * select_date. Set by the radio group listener.
	 */
	boolean INACTIVE_SCHEDULED =false;
	AppDict appDict;
	/**
	 * Each of the four *_user_id fields holds the delegate id chosen in the matching spinner. It
	 * stays null until that spinner reports a selection and becomes an empty string for the
	 * placeholder row.
	 */
	String client_user_id;
	String vendor_user_id;
	String contacts_user_id;
	String appDB_user_id;
	UserDeleteTask usersTask;
	CustomizedDialog alertDialog;
	/**
	 * onPostExecute's switch matches these as the literals 1 and 2, so changing either value means
	 * changing that switch too.
	 */
	public static final int STATUS_MSG=1;
	public static final int DELEGATE_LIST=2;	
	/**
	 * Parallel lists filled in UserDeleteTask with the placeholder at index 0, so userlist.get(i)
	 * is the name shown at spinner position i and idlist.get(i) is its id.
	 */
	ArrayList<String>idlist;
	ArrayList<String>userlist;
	ImageView actionBarHomeBtn;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.activity_user_management_delete);
	 welcome =(TextView)findViewById(R.id.welcome_text);
	 
	 client =(Spinner)findViewById(R.id.spinner_clients); 
	 vendor=(Spinner)findViewById(R.id.spinner_vendor);
	 contact=(Spinner)findViewById(R.id.spinner_contact);
	 appDB =(Spinner)findViewById(R.id.spinner_applicationDB);
	 radio_grp=(RadioGroup)findViewById(R.id.radioGroup);
	 cb=(CheckBox)findViewById(R.id.remove_license);
	 submit =(TextView)findViewById(R.id.btn_ok);
	 cancel=(TextView)findViewById(R.id.btn_cancel);
	 select_date = (TextView)findViewById(R.id.select_date);
	 actionBarHomeBtn=(ImageView)findViewById(R.id.btn_actionHome);
	 
	 idlist = new ArrayList<String >();
	 userlist= new ArrayList<String >();

	 actionBarHomeBtn.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	 appDict =new AppDict(this);
	 talentHireApp = (TalentHireApplication)getApplication();
	 // Without extras, username and userid stay null, and both the delegate request and the
	 // welcome text then use null.
	 Bundle extras = getIntent().getExtras();   
	 if(extras !=null){
		 username= extras.getString("employee_name");
		 userid= extras.getString("employee_id");
	 }
	 // The reply is handled in UserDeleteTask.onPostExecute, which sets the spinner adapters;
	 // until then the spinners below have no items.
	 getDelegateUserlist(userid);
	 welcome.setText("You want to delete "+username +"!!!");
             
             client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                  @Override
                 public void onItemSelected(AdapterView<?> parent, View view, int position,
                            long id) {
                      
                     // Position 0 is the "Select Here" placeholder and maps to an empty id. Other
                     // positions index idlist, so position 2 gives the id of the second user in
                     // the reply.
                     if (position<=0)
                                 client_user_id=""; 
                     else
                                 client_user_id=idlist.get(position);

                }
                 @Override
                 public void onNothingSelected(AdapterView<?> parent) {}
            });
             
             vendor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                 @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                           long id) {

                    // Same position-to-id mapping as the client spinner.
                    if (position<=0)
                                vendor_user_id="";
                    else
                                vendor_user_id=idlist.get(position);
               }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
                });

                contact.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                          long id) {
                        
                   if (position<=0)
                                contacts_user_id="" ;
                    else
                               contacts_user_id=idlist.get(position) ;
               }

               @Override
               public void onNothingSelected(AdapterView<?> parent) {}
          });

         appDB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position,
                     long id) {
              
            if (position<=0)
                            appDB_user_id="";
             else
                            appDB_user_id=idlist.get(position);
        }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
     });

    radio_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
    {

          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
        
             // radioButton1 hides the date text. radioButton2 opens the calendar dialog, and a
             // picked day makes the date visible again.
             if(checkedId == R.id.radioButton1){

                             //Immediate Inactive
                             INACTIVE_SCHEDULED =false;
                             select_date.setVisibility(View.GONE);
             	
          
             }else if (checkedId == R.id.radioButton2){

                             //Schedule Inactive
                             INACTIVE_SCHEDULED = true;
                             showcustomdialog();

             }
           }
    });

         // Tapping the shown date reopens the calendar so the date can be changed.
         select_date.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
             showcustomdialog();
            }
      });

      cancel.setOnClickListener(new View.OnClickListener() {

       @Override
      public void onClick(View v) {
             finish();
       }
   });

    submit.setOnClickListener(new View.OnClickListener() {
      @Override
     public void onClick(View v) {

             // Checks run in order, so only the first missing choice is reported. With no adapter
             // set, getSelectedItemId returns AdapterView.INVALID_ROW_ID, which is negative and
             // also fails the check.
             if(client.getSelectedItemId()<=0){

                            appDict.showAlert(UserManagementDeleteActivity.this, "Alert", "Please select a client contact");
              }else if(vendor.getSelectedItemId()<=0){

                           appDict.showAlert(UserManagementDeleteActivity.this, "Alert", "Please select a vendor contact");
             }else if(contact.getSelectedItemId()<=0){

                           appDict.showAlert(UserManagementDeleteActivity.this, "Alert", "Please select a personal contact");
             }else if(appDB.getSelectedItemId()<=0){

                            appDict.showAlert(UserManagementDeleteActivity.this, "Alert", "Please select a ApplicationDatabase");

             }else if(INACTIVE_SCHEDULED && (select_date.getVisibility()!=View.VISIBLE || !select_date.getText().toString().matches("\\d{2}-\\d{2}-\\d{4}"))){

                            appDict.showAlert(UserManagementDeleteActivity.this, "Alert", "Please select a date");
             }else{
          
          
        String url = appDict.USERS_DELETE;
        HashMap<String,String> parms= new HashMap<String,String>();

        parms.put("userid", talentHireApp.getUserId_2());
        parms.put("company_id", talentHireApp.getCompanyId());
        parms.put("employeeid", userid);

        // Scheduled mode sends select_date's text, which showcustomdialog writes as day-month-year
        // with a two-digit day and month.
        if(!INACTIVE_SCHEDULED)
          parms.put("apply_type", "Immediate");
        else{
              parms.put("apply_type", "Duration");

              parms.put("schDate",  select_date.getText().toString());
          }

           parms.put("clients_delegate_to", client_user_id);			
           parms.put("vendors_delegate_to", vendor_user_id);			
           parms.put("Applicants_Delegate_to",appDB_user_id);
           parms.put("personal_contact_delgate_to", contacts_user_id);

        // The licence flag is sent as the string "1" or "0".
        if(cb.isChecked())
                          parms.put("Remove_user_licence", "1");
       else
                          parms.put("Remove_user_licence", "0");



      // A new task replaces the one held in usersTask; STATUS_MSG makes onPostExecute show the
      // reply's msg.
      usersTask= new UserDeleteTask(UserManagementDeleteActivity.this, url, parms, null);
              usersTask.setTaskType(STATUS_MSG);
              usersTask.execute();
            }
    }
  });
}

	/**
	 * Requests the users the given employee can delegate to; the reply is handled under
	 * DELEGATE_LIST, which fills idlist, userlist and the spinners.
	 */
	public void getDelegateUserlist(String user_id){
	   HashMap<String,String> parms= new HashMap<String,String>();
	  
	             parms.put("userid", talentHireApp.getUserId_2());
	             parms.put("company_id", talentHireApp.getCompanyId());
	             parms.put("employeeid", user_id);
	             String url = appDict.DELEGATE_USERS_LIST;
	             usersTask= new UserDeleteTask(UserManagementDeleteActivity.this, url, parms, null);
	             usersTask.setTaskType(DELEGATE_LIST);
	             usersTask.execute();
	}	

 /**
  * Reuses the popup_inactive_user layout but hides its buttons, radio group and date text, so the
  * calendar is the only visible control.
  */
 public void showcustomdialog(){
	 alertDialog=new CustomizedDialog(UserManagementDeleteActivity.this, R.layout.popup_inactive_user);

	 RadioGroup rdbtn=(RadioGroup)alertDialog.findViewById(R.id.radioGroup);
     TextView datetxt=(TextView)alertDialog.findViewById(R.id.select_date);
     CalendarView calendar = (CalendarView)alertDialog.findViewById(R.id.calendar);
     TextView btn_Dialog_ok = (TextView)alertDialog.findViewById(R.id.btn_Dialog_ok);
     TextView btn_Dialog_cancel = (TextView)alertDialog.findViewById(R.id.btn_cancel);

     btn_Dialog_ok.setVisibility(View.GONE);
     btn_Dialog_cancel.setVisibility(View.GONE);
     rdbtn.setVisibility(View.GONE);
     datetxt.setVisibility(View.GONE);
     calendar.setVisibility(View.VISIBLE);
     alertDialog.show();

     // The minimum is one second before now, so today can be picked and earlier days cannot.
     calendar.setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
     calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {

           @Override
          public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months start at 0, so January arrives as 0 and is written as 1.
                int m =month+1;
 
                StringBuffer sb=new StringBuffer();

        // Zero-pads day and month: day 5 with month index 2 becomes "05-03-" followed by the year.
        if(dayOfMonth<10){
                    sb.append("0"+dayOfMonth);
            }else{
                    sb.append(dayOfMonth);
            }

            if(m<10){
                   sb.append("-0"+m);
            }else{
                   sb.append("-"+m);
            }
                        sb.append("-"+year);

                  String dateSelected = sb.toString();

                   calendar.setVisibility(View.GONE);
                   select_date.setVisibility(View.VISIBLE);
                   // Also makes select_date visible again in case radioButton1 hid it, then closes
                   // the dialog.
                   select_date.setText(dateSelected);
                   alertDialog.dismiss();
           }
     });
}

 
public void showMessage(String message){
  alertDialog=new CustomizedDialog(UserManagementDeleteActivity.this, R.layout.popup_msg);

  TextView title =(TextView)alertDialog.findViewById(R.id.label_tags);
  title.setText(message);

  TextView btn_Dialog_ok = (TextView)alertDialog.findViewById(R.id.btn_Dialog_ok);

  btn_Dialog_ok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         alertDialog.dismiss();
         // Dismissing the message opens UserManagementActivity and finishes this screen.
         Intent i=new Intent(UserManagementDeleteActivity.this, UserManagementActivity.class);
          startActivity(i);
          finish();
      }
  });
      alertDialog.show();
}

 /**
  * One request class serves both calls. setTaskType must be called before execute, because
  * onPostExecute branches on taskType.
  */
 class UserDeleteTask extends  TalentHireTaskNew{
  
   int taskType;

   public  UserDeleteTask(Context context, String url,
              HashMap<String, String> postDataParams, ArrayList<FileDetailsBean> fileList) {
          super(context, url, postDataParams, fileList);
      }

   public void setTaskType(int _taskType) {
        taskType=_taskType;
    }

   @Override
   protected void onPostExecute(String result) {
       super.onPostExecute(result);

        try {
               // A reply that does not parse as a JSON object ends in the outer catch, which prints
               // the stack trace and shows an alert.
               JSONObject object= new JSONObject(result) ;
           switch (taskType) {

             // 1 is STATUS_MSG and 2 is DELEGATE_LIST.
             case 1:
              
                     try {
                          String msg = object.getString("msg");
                          showMessage(msg);

                   }catch (JSONException e) {
                         e.printStackTrace();

                   }

                   break;
              case 2:
            	
                     try {

	                        JSONArray jsonarray =object.optJSONArray("delegateToUsers");          
	
	                        // The placeholder pair goes first so list positions match spinner
	                        // positions. The lists are not cleared before appending.
	                        userlist.add("Select Here");
	                        idlist.add("");
	                   
	                    // If the reply has no delegateToUsers array, optJSONArray returns null and
	                    // length() throws. The catch below handles it, and the spinners get no
	                    // adapter.
	                    for (int i = 0; i < jsonarray.length(); i++) {
	                             
	                    	JSONObject jsonobject = jsonarray.getJSONObject(i);
	                    	String name = jsonobject.getString("name").toString();
	                    	String id=jsonobject.getString("id").toString();
	                   
	                         userlist.add(name);  
	                         idlist.add(id);
	                    }
	                    // All four spinners share one adapter, so they show the same names and
	                    // index the same idlist.
	                    TalentHireArrayListAdapterForSpinner adapter=new TalentHireArrayListAdapterForSpinner(UserManagementDeleteActivity.this, android.R.layout.simple_spinner_item, userlist);
	                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
	                                              
	                    client.setAdapter(adapter);
	                    vendor.setAdapter(adapter);
	                    contact.setAdapter(adapter);
	                    appDB.setAdapter(adapter);
	   }catch (Exception e) 
                 {
	                 e.printStackTrace();
	                 appDict.showAlert(UserManagementDeleteActivity.this, "Alert", "Unable to load the delegate users list");
                }
	                                   
              break;
                        
          default:
              break;
          }

       } catch (Exception e) {
              e.printStackTrace();
              appDict.showAlert(UserManagementDeleteActivity.this, "Alert", "Could not read the server response");

       }
  }
}

}
