/*
 * Lets the user share an applicant's profile with admin groups, individual users or typed email
 * addresses, with an optional resume attached. The activity reads the candidate lists and resumes
 * from the application's ProfileShareBean. The group spinner chooses which source feeds the
 * recipient picker, and a checkbox dialog or the email field fills chosenReceipients and mirrors
 * it as tokens. On save, submitData turns chosenReceipients into comma-separated id and email
 * strings. ProfileShareTask posts them and reads the server's message from the JSON reply.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.ProfileShareBean;
import com.garledor.app.talenthire.beans.ResumeDocBean;
import com.garledor.app.talenthire.beans.UserAddEditBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import org.json.JSONObject;

public class ProfileShare extends BaseActivity implements TokenCompleteTextView.TokenListener
{

    AppDict appDict;
    TalentHireApplication talentHireApp;
    Toolbar mToolbar;
    ImageView actionBarBackBtn,actionBarHomeBtn;
    ImageView emailAddBtn;
    EditText  emailIds;

    TextView btn_cancel,btn_Save;
    Spinner resume_Spinner,group_spinner;
    TextView labelresume;
    /**
     * Labels for the group spinner after its "Select Group" placeholder; their order fixes the
     * switch cases in the spinner listener, so reordering them changes which group each position
     * picks.
     */
    String []userGroups = {"AdminGroups","UsersList","EmailId"};
    /**
     * The single list that submitData reads; picker checkboxes, the email add button and token
     * removal all edit it directly, and it may briefly hold duplicates until one of the
     * LinkedHashSet passes collapses them.
     */
    ArrayList<UserAddEditBean>chosenReceipients = new ArrayList<UserAddEditBean>();

    /**
     * Scratch sets used to deduplicate lists in insertion order; each is emptied after use, so a
     * stale entry would reappear in the next pass. Deduplication relies on UserAddEditBean's
     * equals and hashCode.
     */
    LinkedHashSet<UserAddEditBean>chosenReceipientsnew = new LinkedHashSet<>();
    LinkedHashSet<UserAddEditBean>chosenReceipientsnew1 = new LinkedHashSet<>();
    /**
     * Staging lists for the open picker: tempChosenList holds rows checked and tempRemoveList rows
     * unchecked, both applied to the token view only when Done is pressed.
     */
    ArrayList<UserAddEditBean>tempChosenList = new ArrayList<UserAddEditBean>();
    ArrayList<UserAddEditBean>tempRemoveList = new ArrayList<UserAddEditBean>();
    ArrayList<UserAddEditBean>tempRemoveListNew = new ArrayList<UserAddEditBean>();
    LinkedHashSet<UserAddEditBean>lhs = new LinkedHashSet<>();
    LinkedHashSet<UserAddEditBean>rhs = new LinkedHashSet<>();
    TokenAutoCompleteTextView receipient;
    TextView receipientTV;
    ArrayList<UserAddEditBean>userList;
    ArrayList<UserAddEditBean>adminList;
    ArrayList<ResumeDocBean>resumeList;
    ProfileShareBean profileShareBean;
    RelativeLayout emailLayout;
    /**
     * groupChosen is "Admin", "User" or "Email" once a group is picked; selectedResumeId holds the
     * resume id that is sent as selected_doc.
     */
    String groupChosen = "",selectedResumeId;
    int applicantID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_share);

        appDict = new AppDict(ProfileShare.this);
        talentHireApp = (TalentHireApplication)getApplication();
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarBackBtn = (ImageView)findViewById(R.id.btn_actionBack);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);

        emailAddBtn = (ImageView)findViewById(R.id.email_add_btn);
        emailIds = (EditText)findViewById(R.id.txt_emailds);


        labelresume=(TextView)findViewById(R.id.label_resume);
        resume_Spinner = (Spinner)findViewById(R.id.spinner_resume);
        btn_cancel = (TextView)findViewById(R.id.btn_cancel);
        btn_Save = (TextView)findViewById(R.id.btn_save);


        actionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileShare.this.onBackPressed();
            }
        });

        // The lists come from state held by the application object, so they must be stored there
        // before this activity starts; resumeList is dereferenced right away.
        profileShareBean = talentHireApp.getProfileShareBean();
        userList=profileShareBean.getUserList();
        adminList=profileShareBean.getAdminGroupList();
        resumeList=profileShareBean.getResumeDocBeanArrayList();
        // When the intent carries no applicantID the value defaults to 0, and submitData then
        // sends job_seeker_id as "0".
        applicantID = getIntent().getIntExtra("applicantID",0);



        // With no resumes the resume controls are hidden, and submitData leaves out selected_doc
        // for the same condition.
        if(resumeList.size()==0){
            labelresume.setVisibility(View.GONE);
            resume_Spinner.setVisibility(View.GONE);
        }

        // Each comma-separated part becomes a recipient whose id is the marker "Email" and whose
        // name is the address, which is how getEmailIds later finds it.
        emailAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data = emailIds.getText().toString();
                if(!data.equals(null) && !data.equals("")){
                    String []parts = data.split(",");
                    for(int i=0;i<parts.length;i++){
                        UserAddEditBean userAddEditBean  =  new UserAddEditBean();
                        userAddEditBean.setId("Email");
                        userAddEditBean.setName(parts[i]);
                        receipient.addObject(userAddEditBean);
                        chosenReceipients.add(userAddEditBean);
                    }
                    emailIds.setText(null);
                }
            }
        });

        group_spinner = (Spinner)findViewById(R.id.spinner_groups);
        emailLayout = (RelativeLayout)findViewById(R.id.email_layout);
        receipient = (TokenAutoCompleteTextView)findViewById(R.id.autoCompleteTextView);
        receipient.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.UserAddEditBean);

        receipient.setTokenListener(this);

        receipient.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // On the Done key the typed text is cleared and every entry of chosenReceipients is passed
        // to addObject again, so the tokens are rebuilt from the list and free text is discarded.
        receipient.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_DONE){
                    textView.setText(null);
                    for (int j =0;j<chosenReceipients.size();j++){
                        receipient.addObject(chosenReceipients.get(j));
                    }
                    return  true;
                }
                return false;
            }
        });





        receipientTV = (TextView)findViewById(R.id.select_receipients);

        // The placeholder goes first, so spinner position p maps to userGroups[p-1]; for example,
        // position 3 is "EmailId".
        ArrayList<String>arrayListtemp = new ArrayList<String>();
        arrayListtemp.add("Select Group");
        for(int i = 0; i< userGroups.length;i++){
            arrayListtemp.add(userGroups[i]);
        }
        TalentHireArrayListAdapterForSpinner temparrayListAdapterForSpinner = new TalentHireArrayListAdapterForSpinner(this,R.layout.spinner_text_item,arrayListtemp);
        group_spinner.setAdapter(temparrayListAdapterForSpinner);

        // A picker opens only for the Admin or User group and only when its list is non-null; in
        // Email mode the view is hidden, and with no group chosen nothing happens.
        receipientTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(groupChosen.equals("Admin")){
                    if(adminList!=null){
                        callReceipientDialogPicker(ProfileShare.this);
                    }else{
                        appDict.showAlert(ProfileShare.this,"Talent Hire","No items to select");
                    }

                }else if(groupChosen.equals("User")){
                    if(userList!=null) {
                        callReceipientDialogPicker(ProfileShare.this);
                    }else{
                        appDict.showAlert(ProfileShare.this,"Talent Hire","No items to select");
                    }
                }

            }
        });

        group_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 is the placeholder. It keeps the earlier group and leaves groupChosen
                // empty until a real choice is made, so receipientTV's click handler opens no
                // picker before then.
                if(i>0){


                    // Switching groups clears the chosen recipients and all staging lists, so a
                    // share never mixes recipients picked under an earlier group.
                    switch (i-1) {
                        case 0:
                            groupChosen="Admin";
                            receipientTV.setClickable(true);
                            receipientTV.setEnabled(true);
                            receipientTV.setText("Select Here");
                            emailLayout.setVisibility(View.GONE);
                            receipientTV.setVisibility(View.VISIBLE);
                            receipient.setVisibility(View.VISIBLE);
                            chosenReceipients.clear();
                            tempChosenList.clear();
                            tempRemoveList.clear();
                            tempRemoveListNew.clear();
                            receipient.getText().clear();
                            break;

                        case 1:
                            groupChosen="User";
                            receipientTV.setClickable(true);
                            receipientTV.setEnabled(true);
                            receipientTV.setText("Select Here");
                            emailLayout.setVisibility(View.GONE);
                            receipientTV.setVisibility(View.VISIBLE);
                            receipient.setVisibility(View.VISIBLE);
                            tempChosenList.clear();
                            tempRemoveList.clear();
                            tempRemoveListNew.clear();
                            chosenReceipients.clear();
                            receipient.getText().clear();

                            break;
                        // Email mode hides the picker and token views and shows the email field
                        // instead; addresses added later still go into the cleared
                        // chosenReceipients.
                        case 2:
                            groupChosen="Email";
                            receipientTV.setVisibility(View.GONE);
                            tempChosenList.clear();
                            tempRemoveList.clear();
                            chosenReceipients.clear();
                            tempRemoveListNew.clear();
                            receipient.setVisibility(View.GONE);
                            emailLayout.setVisibility(View.VISIBLE);
                            break;


                    };
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // With two or more resumes a "Select" placeholder heads the list; with exactly one there
        // is no placeholder, and its id is preselected because the listener below ignores position
        // 0.
        if(resumeList.size()>0) {


            ArrayList<String> arrayList = new ArrayList<String>();

            if(resumeList.size()>1)
                arrayList.add("Select");
            else{
                selectedResumeId=resumeList.get(0).getId();
            }
            for (int i = 0; i < resumeList.size(); i++) {
                arrayList.add(resumeList.get(i).getOriginalAttachmentName());
            }

            TalentHireArrayListAdapterForSpinner arrayListAdapterForSpinner = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, arrayList);
            resume_Spinner.setAdapter(arrayListAdapterForSpinner);
        }


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileShare.this.finish();
            }
        });

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                validateData();

            }
        });

        // Position i maps to resumeList[i-1] because of the placeholder; for example, resumes A
        // and B show as ["Select","A","B"], and picking position 2 selects B.
        resume_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i>0){
                    selectedResumeId=resumeList.get(i-1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Saving needs at least one chosen recipient of any kind; otherwise an alert is shown and
     * nothing is sent.
     */
    public void validateData(){
        if(chosenReceipients.size()==0){
            appDict.showAlert(ProfileShare.this,"Talent Hire","Atleast Select One Group");
        }else{
            submitData();
        }

    }
    /**
     * Builds the POST parameters and runs ProfileShareTask with a progress bar and no multipart
     * files; the reply is handled in ProfileShareTask.onPostExecute.
     */
    public void submitData(){

        String url = appDict.SHARE_PROFILE;
        HashMap<String,String>params = new HashMap<String, String>();

        params.put("user_id",talentHireApp.getUserId_2());
        params.put("company_id",talentHireApp.getCompanyId());
        // Each optional key is added only when its joined string is non-empty; getGroupIds runs
        // twice per list here, and each call also deduplicates chosenReceipients.
        if(!getGroupIds(adminList).equals(""))
            params.put("admin_groups",getGroupIds(adminList));
        if(!getGroupIds(userList).equals(""))
            params.put("users",getGroupIds(userList));
        if(!getEmailIds().equals(""))
            params.put("emails",getEmailIds());
        // selected_doc is sent whenever resumes exist, taking whatever selectedResumeId holds at
        // that moment.
        params.put("job_seeker_id",""+applicantID);
        if(resumeList.size()>0){
            params.put("selected_doc",selectedResumeId);
        }


        // No multipart list is passed because only form fields are sent.
        ProfileShareTask profileShareTask = new ProfileShareTask(ProfileShare.this,url,params,null);
        profileShareTask.setProgressBarVisibility(true);
        profileShareTask.execute();

    }

    /**
     * Joins the ids of chosen recipients that match an entry of the given list by id. For example,
     * chosen ids "3","Email","7" against list ids 3 and 5 give "3"; a null list gives "".
     */
    public String getGroupIds(ArrayList<UserAddEditBean>userList){

        String data="";

        // drop duplicate recipients while keeping their order
        chosenReceipientsnew.addAll(chosenReceipients);
        chosenReceipients.clear();
        chosenReceipients.addAll(chosenReceipientsnew);
        chosenReceipientsnew.clear();


        // The outer loop keeps chosen order, and an id is appended once for each matching list
        // entry; email recipients never match because their id is the marker "Email".
        for(int i=0;i<chosenReceipients.size();i++){
            for(int j =0;userList!=null && j<userList.size();j++){
                if(chosenReceipients.get(i).getId().equals(userList.get(j).getId())){
                    if(data.equals("")){
                        data = data.concat(userList.get(j).getId());
                    }else{
                        data = data.concat(","+userList.get(j).getId());
                    }

                }
            }
        }

        return data;
    }

    public String getEmailIds(){
        String data="";
        for(int i=0;i<chosenReceipients.size();i++){
            if(chosenReceipients.get(i).getId().equals("Email")){
                if(data.equals("")){
                    data = data.concat(chosenReceipients.get(i).getName());
                }else{
                    data = data.concat(","+chosenReceipients.get(i).getName());
                }

            }
        }
        return data;
    }


    @Override
    public void onTokenAdded(Object ob, TokenCompleteTextView tokenView) {



    }

    /**
     * Called when a token is deleted from the view; it removes at most one matching entry from
     * chosenReceipients, since the loop breaks after the first removal.
     */
    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView tokenView) {

        for(int i=0;i<chosenReceipients.size();i++){
            if(chosenReceipients.contains(token)){
                chosenReceipients.remove(token);
                break;
            }
        }

    }



    /**
     * Opens a modal checkbox list over the list for the current group. Row changes edit
     * chosenReceipients at once and are staged in tempChosenList and tempRemoveList; Done syncs
     * them to the token view, and Cancel rolls everything back.
     */
    public void callReceipientDialogPicker(final Context context) {

        final CustomizedDialog customDialog = new CustomizedDialog(context,R.layout.receipients_popup);

        TextView cancel = (TextView) customDialog.findViewById(R.id.btn_cancel);
        ListView dateListView = (ListView) customDialog.findViewById(R.id.receipientList);
        TextView done = (TextView)customDialog.findViewById(R.id.btn_done);
        customDialog.setCancelable(false);
        // A copy taken before any checkbox changes, so Cancel can restore the exact earlier
        // selection.
        final ArrayList<UserAddEditBean> chosenBefore = new ArrayList<UserAddEditBean>(chosenReceipients);

        if(groupChosen.equals("Admin")){
            if(adminList!=null){
                CustomDialogAdapter customDialogAdapter = new CustomDialogAdapter(context,adminList);
                dateListView.setAdapter(customDialogAdapter);
            }
        }else if(groupChosen.equals("User")){
            if(userList!=null){
                CustomDialogAdapter customDialogAdapter = new CustomDialogAdapter(context,userList);
                dateListView.setAdapter(customDialogAdapter);
            }
        }

        // Cancel restores the snapshot and empties every staging collection, so the next dialog
        // starts clean.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                chosenReceipients.clear();
                chosenReceipients.addAll(chosenBefore);
                chosenReceipientsnew1.clear();
                tempChosenList.clear();
                tempRemoveList.clear();
                tempRemoveListNew.clear();
                lhs.clear();
                rhs.clear();
            }
        });
        // Checking a row already added its bean to chosenReceipients, so the loop below adds a
        // second copy; the dedupe pass after the removals collapses such copies back to one.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The staged picks are deduplicated through lhs first, so a row that was checked,
                // unchecked and checked again adds only one token.
                if(tempChosenList.size()>0){
                    lhs.addAll(tempChosenList);
                    tempChosenList.clear();
                    tempChosenList.addAll(lhs);

                    for(int i=0;i<tempChosenList.size();i++){
                        chosenReceipients.add(tempChosenList.get(i));
                        receipient.addObject(tempChosenList.get(i));
                    }

                }

                // Unchecked rows are removed from both the token view and chosenReceipients;
                // List.remove drops only the first equal entry.
                if(tempRemoveList.size()>0){
                    rhs.addAll(tempRemoveList);
                    tempRemoveList.clear();
                    tempRemoveList.addAll(rhs);

                    for(int i=0;i<tempRemoveList.size();i++){
                        receipient.removeObject(tempRemoveList.get(i));
                        chosenReceipients.remove(tempRemoveList.get(i));
                    }

                }

                // chosenReceipientsnew is cleared below after this dedupe; otherwise the next
                // getGroupIds pass would bring back stale recipients.
                chosenReceipientsnew.addAll(chosenReceipients);
                chosenReceipients.clear();
                chosenReceipients.addAll(chosenReceipientsnew);

                customDialog.dismiss();
                tempRemoveList.clear();
                tempChosenList.clear();
                tempRemoveListNew.clear();
                chosenReceipientsnew.clear();
                chosenReceipientsnew1.clear();
                lhs.clear();
                rhs.clear();

            }
        });


        customDialog.show();
    }

    /**
     * Row adapter for the picker dialog, built over adminList or userList to match groupChosen, so
     * list and the list the checkbox handler reads are the same.
     */
    public class CustomDialogAdapter extends BaseAdapter{
        Context context;
        ArrayList<UserAddEditBean>list;
        public CustomDialogAdapter(Context context,ArrayList<UserAddEditBean>list_temp){
            super();
            this.context = context;
            this.list = list_temp;
        }
        /**
         * Each position gets its own view type, so a recycled convertView always belongs to the
         * same row and keeps that row's checkbox state.
         */
        @Override
        public int getViewTypeCount() {
            return Math.max(1, getCount());
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getCount() {
            list.size();
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = convertView;

            if (convertView == null) {

                holder = new ViewHolder();
                vi = inflater.inflate(R.layout.receipients_list_items, null);

                holder.name = (TextView) vi.findViewById(R.id.text_name);
                holder.cb = (CheckBox) vi.findViewById(R.id.chbContent);


                vi.setTag(holder);

            } else {
                holder = (ViewHolder) vi.getTag();
            }

            // Rows are marked by name, so any chosen recipient with the same name checks the box
            // unless it is staged for removal.
            holder.name.setText(list.get(position).getName());

            // The box is checked before the listener is attached, so on a newly inflated row this
            // preset state is not recorded as a new pick.
            if(chosenReceipients.size()>0){
                tempRemoveListNew.addAll(chosenReceipients);
                for(int i = 0; i< chosenReceipients.size();i++){
                    if(chosenReceipients.get(i).getName().equals(list.get(position).getName()) && !tempRemoveList.contains(chosenReceipients.get(i))){
                        holder.cb.setChecked(true);
                    }
                }
            }

            // A check adds the row's bean to chosenReceipients and stages it; an uncheck only
            // stages it for removal, which takes effect on Done.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if(b){

                            // A fresh check also drops the bean from tempRemoveList, undoing an
                            // earlier uncheck in the same dialog session.
                            if(groupChosen.equals("Admin")){
                                tempRemoveList.remove(adminList.get(position));
                                tempChosenList.add(adminList.get(position));
                                chosenReceipients.add(adminList.get(position));
                            }else{
                                tempRemoveList.remove(userList.get(position));
                                tempChosenList.add(userList.get(position));
                                chosenReceipients.add(userList.get(position));
                            }

                        }else {
                                // Deduplicates chosenReceipients before searching, so the first
                                // entry with the row's id is the only one.
                                chosenReceipientsnew1.addAll(chosenReceipients);
                                chosenReceipients.clear();
                                chosenReceipients.addAll(chosenReceipientsnew1);

                            // The match is by id and only the first hit is staged;
                            // chosenReceipients is left as it is until Done.
                            for (int i=0;i<chosenReceipients.size();i++){
                                if(chosenReceipients.get(i).getId().equals(list.get(position).getId())){
                                    tempChosenList.remove(chosenReceipients.get(i));
                                    tempRemoveList.add(chosenReceipients.get(i));
                                    break;
                                }
                            }

                    }

                }
            });


            return vi;
        }
        private class ViewHolder{
            TextView name;
            CheckBox cb;
        }
    }

    /**
     * Posts the share request through TalentHireTaskNew and reports the server's reply to the
     * user.
     */
    public class ProfileShareTask extends TalentHireTaskNew {
        public ProfileShareTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> multipartParamInfo) {
            super(context, url, params, multipartParamInfo);
        }

        /**
         * Reads msg from the share_profile object of the JSON reply and shows it in the success
         * dialog; a parse error or a missing key is caught and only printed, so no dialog appears.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try{
                JSONObject Joinobject = new JSONObject(result);
                JSONObject tempObject = Joinobject.getJSONObject("share_profile");
                appDict.showSuccessFinishableDialog(ProfileShare.this,"Talent Hire",tempObject.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
