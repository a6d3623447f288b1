/*
 * Lets a signed-in user change their password. The Update button checks the three fields in a
 * fixed order and stops at the first problem, setting an error on one field; only when every check
 * passes does changePassword post the user id, company id, old and new password to the
 * change-password URL through ChangePasswordTask. The task parses the reply into a TalentHireBean
 * and showMessage displays its message; after a success, OK clears the session fields and restarts
 * at LoginActivity.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.TalentHireBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * The two lookaheads need at least one digit and one ASCII letter anywhere, and with matches()
     * the whole input must be six or more characters: "abc123" passes, "abcdef" fails for lack of
     * a digit, and "ab12" fails on length.
     */
    private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-zA-Z]).{6,})";

    TalentHireApplication talentHireApp;

    ImageView actionBarBackBtn;
    private Toolbar mToolbar;
    TextView btnUpdate;
    EditText editOldPassword,editNewPassword,editConfirmPassword;
    CustomizedDialog alertDialog;
    AppDict appDict;
    private Pattern pattern;
    private Matcher matcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // Builds its own toolbar instead of calling setToolbar, hiding the reports, search, home
        // and menu buttons and leaving only back.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);

        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        editOldPassword = (EditText) findViewById(R.id.editText_old_password);
        editNewPassword = (EditText) findViewById(R.id.editText_new_password);
        editConfirmPassword = (EditText) findViewById(R.id.editText_confirm_password);

        btnUpdate = (TextView) findViewById(R.id.btn_Update);
        talentHireApp = (TalentHireApplication) getApplication();
        appDict = new AppDict(ChangePasswordActivity.this);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch sets one error and stops, so a tap reports only the first failure.
                // The same-as-old test reads the confirm field but reports on the new-password
                // field; since changePassword runs only once confirm equals new, a new password
                // equal to the old one never reaches the server.
                if (!validate(editOldPassword.getText().toString())) {
                    editOldPassword.setError("Password should be minimum 6 characters long with at least one alphabet and one numeral");
                } else if (!validate(editNewPassword.getText().toString())) {
                    editNewPassword.setError("Password should be minimum 6 characters long with at least one alphabet and one numeral");

                } else if (editConfirmPassword.getText().toString().equals("") || !validate(editConfirmPassword.getText().toString())) {
                    editConfirmPassword.setError("Enter Valid Password");
                } else if (editConfirmPassword.getText().toString().equals(editOldPassword.getText().toString())) {
                    editNewPassword.setError("New password should not be same as old password");
                } else if (!editConfirmPassword.getText().toString().equals(editNewPassword.getText().toString())) {
                    editConfirmPassword.setError("Passwords don't match");

                } else {
                    changePassword();
                }
            }
        });
    }


    /**
     * Fills the form fields from the application's user and company ids and the raw text of the
     * old and new fields; a failure while creating or starting the task is only logged.
     */
    public void changePassword(){

        String url  = appDict.CHANGE_PASSWORD_URL;
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("user_id",talentHireApp.getUserId_2());
        postParams.put("company_id",talentHireApp.getCompanyId());
        postParams.put("old_password", editOldPassword.getText().toString());
        postParams.put("new_password", editNewPassword.getText().toString());

        try{
                ChangePasswordTask changePasswordTask = new ChangePasswordTask(this,url,postParams,null);
                changePasswordTask.execute();
            }catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Created by changePassword with a null file list; only the handling of the reply is
     * overridden.
     */
    class ChangePasswordTask extends TalentHireTaskNew {

        public ChangePasswordTask(Context context, String url, HashMap<String, String> postParams, ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(context, url, postParams, fileDetailsBeanArrayList);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try{
                // A response that is not JSON throws here; it is logged and a generic failure
                // dialog is shown.
                JSONObject update_response = new JSONObject(result);

                TalentHireBean bean = new Gson().fromJson(update_response.toString().toString(), TalentHireBean.class);

                // Status 1 counts as success; any other status shows the server's message without
                // signing the user out.
                if(bean.getStatus()==1)
                    showMessage(ChangePasswordActivity.this,bean.getMessage(), true);
                else
                    showMessage(ChangePasswordActivity.this,bean.getMessage(), false);

            }catch (Exception e){
                e.printStackTrace();
                showMessage(ChangePasswordActivity.this, "Unable to update password. Please try again.", false);
            }



        }
    }


    /**
     * Keeps the dialog in a field so the OK listener can dismiss it; the flag decides whether OK
     * also signs the user out.
     */
    public void showMessage(final Context context,String Msg, final boolean isPasswordChanged) {
         alertDialog = new CustomizedDialog(context, R.layout.popup_msg);
        TextView label_tags =(TextView) alertDialog.findViewById(R.id.label_tags);
        TextView btn_ok = (TextView)alertDialog.findViewById(R.id.btn_Dialog_ok);
        label_tags.setText(Msg);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if(isPasswordChanged){
                    // Only these session fields are cleared on success. CLEAR_TASK with NEW_TASK
                    // empties the back stack, so Back cannot return to a signed-out screen.
                    talentHireApp.setUserId(null);
                    talentHireApp.setSessionUserId(null);
                    talentHireApp.setUserName(null);
                    talentHireApp.setsFullName(null);
                    talentHireApp.setLoginPassword(null);
                    Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });
        alertDialog.show();
    }
    /**
     * Compiles the pattern again on every call and keeps it and the matcher in fields; returns
     * true only for a full match, so an empty string fails.
     */
    public boolean validate(final String password) {
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }
}
