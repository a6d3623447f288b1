/*
 * Lets the user type a comment on a job application, or a reply to an existing comment, and posts
 * it to the server. onCreate reads userid, job_applied_id and parent_id from the launching intent.
 * The tick button validates the text and checks connectivity before addCommentToJob starts a
 * CommentTask. Its onPostExecute parses the response into commentBean and opens a dialog through
 * showAlert, whose OK button may hand the returned comments back to the caller as the activity
 * result before finishing.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.CommentBean;
import com.garledor.app.talenthire.beans.CommentsBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AddCommentsActivity extends  BaseActivity implements View.OnClickListener {
    TalentHireApplication talentHireApp;
    /**
     * Replaced by the parsed server response in CommentTask. After a post succeeds,
     * responseComments holds its comment list, which is what the result intent carries.
     */
    CommentsBean commentBean = new CommentsBean();
    ArrayList<CommentBean> responseComments = new ArrayList<>();
    ImageView actionBarCancel, actionBarRightTick;
    EditText editAddComments;
    private Toolbar mToolbar;
    Intent intent;
    String jobAppliedId ,userId, parentId;
    AppDict appDict;
    /**
     * Reassigned on every showAlert call, so these always point at the views of the latest dialog.
     */
    TextView btn_Dialog_ok,txt_DialogComments,txt_DialogHeader;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(AddCommentsActivity.this);
        setContentView(R.layout.fragment_add_comments);
        editAddComments=findViewById(R.id.edit_addComments);
        editAddComments.setOnClickListener(this);
        talentHireApp= (TalentHireApplication) this.getApplication();

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarCancel = (ImageView) findViewById(R.id.btn_cancelBtn);
        actionBarRightTick = (ImageView) findViewById(R.id.btn_tickBtn);
        actionBarCancel.setVisibility(View.VISIBLE);
        actionBarRightTick.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        actionBarRightTick.setOnClickListener(this);
        actionBarCancel.setOnClickListener(this);
        // Keeps the soft keyboard open whenever the screen is shown, so the user can type right
        // away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        actionBarCancel.setOnClickListener(this);
        intent = getIntent();
        jobAppliedId = intent.getStringExtra("job_applied_id");
        userId = intent.getStringExtra("userid");
        parentId = intent.getStringExtra("parent_id");

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_cancelBtn) {
            finish();

        } else if (i == R.id.btn_tickBtn) {
            // Whitespace-only text counts as empty. It only marks the field with an error, and
            // nothing is sent.
            if (editAddComments.getText().toString().trim().equals("")) {
                editAddComments.setError("Please enter Comments");

            } else {
                if (talentHireApp.checkInternet()) {
                    addCommentToJob();
                } else {
                    appDict.showAlert(AddCommentsActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                }

            }

        }
    }

    public void addCommentToJob() {

        // All values are sent as strings. parentId passes through as read from the intent, while
        // the concatenation below turns a missing job id extra into the text "null" instead of a
        // null value.
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("userid",userId);
        postDataParams.put("company_id",talentHireApp.getCompanyId() );
        postDataParams.put("job_applied_id", "" + jobAppliedId);
        postDataParams.put("comment", editAddComments.getText().toString().trim());
        postDataParams.put("parent_id",parentId);


        try {
            // Passes no file details, and the outcome arrives in CommentTask.onPostExecute.
            // Exceptions thrown while creating or starting the task are only printed, so the
            // screen stays as it is.
            new CommentTask(AddCommentsActivity.this, appDict.APPLICATION_COMMENT, postDataParams, null).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a custom popup_msg dialog with the given title and message. When setResultOk is true
     * and comments are present, OK sets RESULT_OK with the comment list under comentsUpdate.
     * Either way OK finishes the activity, so the error dialog also closes the screen.
     */
    public  void showAlert(final Context context, String title, String message, final boolean setResultOk){

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        LayoutInflater inflater= ((Activity) context).getLayoutInflater();
        final View dialogView= inflater.inflate(R.layout.popup_msg, null, false);
        txt_DialogComments=dialogView.findViewById(R.id.label_tags);
        txt_DialogHeader=dialogView.findViewById(R.id.txt_DialogHeader);
        txt_DialogHeader.setText(title);
        txt_DialogComments.setText(message);
        btn_Dialog_ok=dialogView.findViewById(R.id.btn_Dialog_ok);
        builder.setView(dialogView);
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btn_Dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setResultOk && responseComments != null) {
                    Intent intent = new Intent();
                    intent.putExtra("comentsUpdate",responseComments);
                    setResult(RESULT_OK, intent);
                }
                finish();
                alertDialog.dismiss();
            }
        });

    }
    class CommentTask extends TalentHireTaskNew {

        public CommentTask(Context context, String url, HashMap<String, String> postDataValues, ArrayList<FileDetailsBean> fileDetailsBeans) {
            super(context, url, postDataValues, fileDetailsBeans);
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);

            try {
                // A null or malformed response throws here and falls through to the catch, which
                // shows the same dialog as the else branch.
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                commentBean = gson.fromJson(jsonObject.toString(), CommentsBean.class);
                // A status other than 1 shows the error dialog.
                if (commentBean.getStatus() == 1) {
                    // A parent_id of "0" marks a new top-level comment and any other value is a
                    // reply. Both branches store the returned list and differ only in the message.
                    // A null parentId throws here and ends in the error dialog.
                    if(parentId.equals("0")){
                        responseComments = commentBean.getComments();
                        showAlert(AddCommentsActivity.this,"Comments","Comment added successfully",true);
                    }
                    else {
                        responseComments = commentBean.getComments();
                        showAlert(AddCommentsActivity.this,"Comments","Comment replied successfully",true);
                    }

                } else {
                    showAlert(AddCommentsActivity.this,"Comments","Some Error",false);
                }
            } catch (Exception e) {
                showAlert(AddCommentsActivity.this,"Comments","Some Error",false);
            }
        }

    }

}
