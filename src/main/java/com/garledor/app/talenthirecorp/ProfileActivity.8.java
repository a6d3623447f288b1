package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.beans.UserAddEditBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity implements View.OnClickListener,RatingBar.OnRatingBarChangeListener {
    private static LayoutInflater inflater;
    private static TalentHireApplication talentHireApp;
    /*
     * Contains Layouts
     */
    LinearLayout contentLayout;
    ViewGroup notesLayout;

    /**
     * Scroll view of the content area
     */
    View contentScrollView;
    /**
     * Layout params shared by the rows and sections
     */
    LinearLayout.LayoutParams m_w_lp;
    private int applicantId;
    String statusId,comments;
    JSONArray applicantStatusArray;
    Spinner spinner_reason;
    SubmissionSpinnerAdapter statusAdapter;
    ArrayList<UserAddEditBean> appstatusList;
    AppDict appDict;
    CustomizedDialog alertDialog;

    /**
     * Renders each map entry as a label/value row, with a divider between rows but not after the
     * last one. For example, 8 entries give 8 rows and 7 dividers. Keys are matched by name to
     * decide which values become links, and an empty map returns the shared "no info" view.
     */
    private View drawLayoutWithBorder1(LinkedHashMap<String, String> rowItem, JSONObject jobs) throws JSONException {
        if (rowItem == null || rowItem.size() <= 0) {
            return appDict.getNoInfoTextView();
        }

        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        int counter = 0;

        for (String key : rowItem.keySet()) {
            View rowItemView = inflater.inflate(R.layout.layout_job_application_row_item, null);
            rowItemView.setLayoutParams(m_w_lp);
            TextView labelView=(TextView)rowItemView.findViewById(R.id.label_job_req_skills);
            TextView textView = (TextView) rowItemView.findViewById(R.id.text_job_req_skills);
            SwitchCompat displayOnJobposting=(SwitchCompat)rowItemView.findViewById(R.id.switchDisplay);
            String _text = rowItem.get(key);
            // A null or blank value shows "-", keeps the label as laid out, and skips all link
            // handling below.
            if (_text == null || _text.trim().equals("")) {
                textView.setText("-");
            } else {

                if(key.equalsIgnoreCase("job_title")){
                    labelView.setText(AppDict.uppercaseFirstLetters(key));
                try {
                    // The blue colour is replaced at once by hyperlink_color. Only the second
                    // setTextColor has a visible effect.
                    textView.setTextColor(Color.BLUE);
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                    textView.setText(rowItem.get(key));
                    // The job object travels as the view's tag, so the click handler reads the ids
                    // of the row it belongs to.
                    textView.setTag(jobs);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject jsonObject = (JSONObject) v.getTag();
                            try {
                                JobPostingBean jobPostingBean = new JobPostingBean();
                                jobPostingBean.setJob_id(jsonObject.getString("job_applied_id"));
                                jobPostingBean.setJobTitle(jsonObject.getString("job_title"));
                                Intent i = new Intent(ProfileActivity.this, JobDetailsActivity.class);
                                i.putExtra("JobpostingDetail", jobPostingBean);
                                i.putExtra("isReq", false);

                                // Job details open only when the logged-in user's job-posting view
                                // access is anything other than "0". Otherwise an alert is shown
                                // and nothing opens.
                                if (!talentHireApp.getLoginData().getJobPosting().getViewAccess().equals("0")){
                                    startActivity(i);
                                }
                                else {
                                    appDict.showAlert(ProfileActivity.this, "Talent Hire", "Access denied. Please contact Administrator");
                                 }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }else if(key.equalsIgnoreCase("Submission Record")){
                    labelView.setText(AppDict.uppercaseFirstLetters(key));
                    try {
                        textView.setTextColor(Color.BLUE);
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        textView.setText(rowItem.get(key));
                        textView.setTag(jobs);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject jsonObject = (JSONObject) v.getTag();
                                try {
                                    JobPostingBean jobPostingBean = new JobPostingBean();
                                    jobPostingBean.setJob_id(jsonObject.getString("job_applied_id"));
                                    jobPostingBean.setJobTitle(jsonObject.getString("job_title"));
                                    Intent intent = new Intent(ProfileActivity.this, JobApplicationActivity.class);
                                    // The submission screen is keyed by "submission_id". The job
                                    // posting bean carries the applied job id and title alongside
                                    // it.
                                    intent.putExtra("application_id", jsonObject.getString("submission_id"));
                                    intent.putExtra("jobPosting", jobPostingBean);
                                    intent.putExtra("is_applicant_detail",false);
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    labelView.setText(AppDict.uppercaseFirstLetters(key));
                    textView.setText(rowItem.get(key));
                }
                //For embedding link in website, contact number and attachment text
                if (key.equalsIgnoreCase("website")) {
                    textView.setTag(rowItem.get(key));
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                    // Setting the id to 0 lets this activity's onClick tell these link rows apart.
                    // The tag carries the value to open, and the content description names the
                    // kind of link.
                    textView.setId(0);
                    textView.setOnClickListener(this);
                } else if (key.equalsIgnoreCase("Attachment")) {
                    // An attachment value is read as "name,target". The first part is shown and
                    // the second is stored as the tag to open.
                    String[] values = rowItem.get(key).split(",");
                    if (values.length > 0) {
                        textView.setText(values[0]);
                        textView.setContentDescription("Document");
                        textView.setTag(values[1]);
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                        textView.setId(0);
                        textView.setOnClickListener(this);
                    } else
                        textView.setText("-");
                } else if (key.contains("Number") || key.contains("Contact")) {
                    String phnNum = rowItem.get(key);
                    textView.setText(phnNum);
                    textView.setContentDescription("Contact");
                    textView.setTag(phnNum);
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.setTextColor(getResources().getColor(R.color.hyperlink_color));
                    textView.setId(0);
                    textView.setOnClickListener(this);
                } else if(key.equalsIgnoreCase("Display on Jobposting"))
                {
                    displayOnJobposting.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    // Only "YES", in any case, turns the switch on. Every other value leaves it
                    // off, and the plain text view is hidden in favour of the switch.
                    if(rowItem.get(key).equalsIgnoreCase("YES"))
                    {
                        displayOnJobposting.setChecked(true);
                    }
                    else {
                        displayOnJobposting.setChecked(false);
                    }
                }
            }
            ll.addView(rowItemView);
            // No divider after the last row. The count of rows drawn so far is compared with the
            // map size.
            if (counter != rowItem.size() - 1) {
                View v = new View(this);
                v.setBackgroundResource(R.drawable.details_h_line);
                ll.addView(v);
            }
            counter++;
        }
        return ll;
    }

    /**
     * Replaces the content with one expandable section listing each certification as a bordered
     * card. If the array is null or empty, the section shows the "no info" view instead.
     */
    public void setCertificationDetails(JSONArray qualification, String title){
        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
        expandable_title_textview.setText(title);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewGroup expandable_body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View expandable_image = (View) view.findViewById(R.id.expandable_image);

        expandable_image.setTag(expandable_body);
        expandable_image.setSelected(false);
        expandable_title_textview.setTag(expandable_body);

        if (qualification != null && qualification.length() > 0) {

            for (int i = 0; i < qualification.length(); i++) {
                LinkedHashMap<String, String> rowItem = new LinkedHashMap<>();
                JSONObject qualificationObj;
                try {
                    qualificationObj = qualification.getJSONObject(i);

                    rowItem.put("certification_license", qualificationObj.getString( "certification_license"));
                    // The server field "year_of_completed" is displayed under the key
                    // "completed_year".
                    rowItem.put("completed_year", qualificationObj.getString("year_of_completed"));
                    rowItem.put("comments", qualificationObj.getString("comments"));
                    View layout = drawLayoutWithBorder(rowItem);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    // Cards share side and top margins. Only the last card also gets a bottom
                    // margin, so gaps between cards are not doubled.
                    if (i == (qualification.length() - 1)) {
                        layoutParams.setMargins(margin, margin, margin, margin);
                    } else {
                        layoutParams.setMargins(margin, margin, margin, 0);
                    }
                    expandable_body.addView(layout, layoutParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandable_body.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Same structure as the certification section, using the language and proficiency fields of
     * each entry.
     */
    public void setLanguagesDetails(JSONArray qualification, String title){
        contentLayout.removeAllViews();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
        expandable_title_textview.setText(title);
        view.setLayoutParams(m_w_lp);
        ViewGroup expandable_body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View expandable_image = (View) view.findViewById(R.id.expandable_image);

        expandable_image.setTag(expandable_body);
        expandable_image.setSelected(false);
        expandable_title_textview.setTag(expandable_body);

        if (qualification != null && qualification.length() > 0) {

            for (int i = 0; i < qualification.length(); i++) {
                LinkedHashMap<String, String> rowItem = new LinkedHashMap<>();
                JSONObject qualificationObj;
                try {
                    qualificationObj = qualification.getJSONObject(i);
                    rowItem.put("language", qualificationObj.getString("language"));
                    rowItem.put("proficiency", qualificationObj.getString("proficiency"));
                    View layout = drawLayoutWithBorder(rowItem);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);

                    if (i == (qualification.length() - 1)) {
                        layoutParams.setMargins(margin, margin, margin, margin);
                    } else
                        layoutParams.setMargins(margin, margin, margin, 0);

                    expandable_body.addView(layout, layoutParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandable_body.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Shows the applied-jobs list. It switches the screen from notes to the content area and
     * clears earlier sections first. Any failure while building the nested cards falls back to the
     * "no info" view under the same title.
     */
    private void setDataLayout(JSONArray object, String title){
        contentLayout.removeAllViewsInLayout();
        contentLayout.setVisibility(View.VISIBLE);
        notesLayout.setVisibility(View.GONE);

        contentScrollView.setVisibility(View.VISIBLE);
        View view = inflater.inflate(R.layout.layout_expandable, null);
        view.setLayoutParams(m_w_lp);

        TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
        expandable_title_textview.setText(title);

        ViewGroup expandable_body = (ViewGroup) view.findViewById(R.id.expandable_body);
        view.findViewById(R.id.expandable_image);

        // The section is attached before its body is filled, so the title stays visible even when
        // the body ends up holding only the "no info" view.
        contentLayout.addView(view);
        if (object != null && object.length() > 0) {
            try {
                expandable_body.setBackgroundColor(getResources().getColor(R.color.colorlistview));
                setExpandableLayout(expandable_body, object, title);
            } catch (Exception e) {
                e.printStackTrace();
                expandable_body.addView(appDict.getNoInfoTextView());
            }
        } else {
            expandable_body.addView(appDict.getNoInfoTextView());
        }
    }

    /**
     * Adds one collapsible card per applied job to viewGroup. The title row holds the job title
     * and the body holds the detail rows. A missing field in any job throws JSONException, which
     * stops the loop; jobs added before that point stay on screen.
     */
    private void setExpandableLayout(ViewGroup viewGroup, JSONArray dataArray, String title) throws JSONException {
        for (int i = 0; i < dataArray.length(); i++) {
            View view = inflater.inflate(R.layout.layout_expandable, null);
            TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
            expandable_title_textview.setPadding(20,10,10,10);
            expandable_title_textview.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.accordian_expand_btn_bg,0);
            expandable_title_textview.setOnClickListener(this);

            final ViewGroup expandableBodyLayout = (ViewGroup) view.findViewById(R.id.expandable_body);
            expandable_title_textview.setTag(expandableBodyLayout);

            // Each job body starts collapsed. The title click goes to this activity's onClick with
            // the body as the tag, so the handler can find which body to toggle.
            expandableBodyLayout.setVisibility(View.GONE);
            // A 4-unit spacer goes in before every job card, including the first one.
            viewGroup.addView(appDict.getSpaceView(4));

            LinkedHashMap<String, String> rowItem = new LinkedHashMap<>();
               JSONObject jobs=dataArray.getJSONObject(i);
            Iterator<String> keys=jobs.keys();
            expandable_title_textview.setText(AppDict.uppercaseFirstLetters(jobs.getString("job_title")));
            rowItem.put("job_title",jobs.getString("job_title"));
            // "Submission Record" is a fixed placeholder value. drawLayoutWithBorder1 turns that
            // key into a link that opens the submission.
            rowItem.put("Submission Record","Click Here");
            rowItem.put("submitted_by",jobs.getString("applied_by"));
            rowItem.put("bill_rate",jobs.getString("bill_rate"));
            rowItem.put("pay_rate",jobs.getString("pay_rate"));
            rowItem.put("client",jobs.getString("client"));
            rowItem.put("applied_status",jobs.getString("applied_status"));
            rowItem.put("applied_at",jobs.getString("applied_at"));

            // The full job object is passed along with the row map. The link handlers read
            // "job_applied_id", "job_title" and "submission_id" from it, not from the displayed
            // rows.
            View layout = drawLayoutWithBorder1(rowItem,jobs);
            expandable_title_textview.setBackgroundResource(R.drawable.profile_itemborder);
            layout.setBackgroundResource(R.drawable.rectangle_border);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = (int) getResources().getDimension(R.dimen.margin_normal);
            if (i == (dataArray.length() - 1)) {
                layoutParams.setMargins(margin, margin, margin, margin);
            } else {
                layoutParams.setMargins(margin, margin, margin, 0);
            }
            expandableBodyLayout.addView(layout, layoutParams);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin1 = (int) getResources().getDimension(R.dimen.margin_normal);
            // keys is taken from the job object and is never advanced. So this branch depends only
            // on whether the object has any field, not on whether this is the last job. The bottom
            // margin follows from that.
            if(keys.hasNext()) {
                layoutParams1.setMargins(margin1, margin1, margin1, 0);
            }else {
                layoutParams1.setMargins(margin1, margin1, margin1, margin1);
            }

          viewGroup.addView(view, layoutParams1);
            }
    }

    /**
     * Builds one bordered card per applied job, with only the job title linked.
     */
    public void appliedJobDetails(JSONArray qualification, String title){
        contentLayout.removeAllViews();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView expandable_title_textview = (TextView) view.findViewById(R.id.expandable_title);
        expandable_title_textview.setText(title);
        view.setLayoutParams(m_w_lp);
        ViewGroup expandable_body = (LinearLayout) view.findViewById(R.id.expandable_body);
        View expandable_image = (View) view.findViewById(R.id.expandable_image);

        expandable_image.setTag(expandable_body);
        expandable_image.setSelected(false);
        expandable_title_textview.setTag(expandable_body);

        if (qualification != null && qualification.length() > 0) {

            for (int i = 0; i < qualification.length(); i++) {

                LinearLayout linearLayout=new LinearLayout(ProfileActivity.this);
                linearLayout.setLayoutParams(m_w_lp);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setBackgroundResource(R.drawable.rectangle_border);
                // If an entry cannot be read, jobs stays an empty object. Fields read before the
                // failure are still drawn as rows.
                JSONObject jobs = new JSONObject();
                LinkedHashMap<String, String> rowItem = new LinkedHashMap<>();
                try {
                    jobs = qualification.getJSONObject(i);
                    rowItem.put("job_title",jobs.getString("job_title"));
                    rowItem.put("submitted_by",jobs.getString("applied_by"));
                    rowItem.put("bill_rate",jobs.getString("bill_rate"));
                    rowItem.put("pay_rate",jobs.getString("pay_rate"));
                    rowItem.put("client",jobs.getString("client"));
                    rowItem.put("applied_status",jobs.getString("applied_status"));
                    rowItem.put("applied_at",jobs.getString("applied_at"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                int counterValue = 0;

                // counterValue advances with each key, so the divider check below skips the line
                // after the last row.
                for (Iterator<String> iterator = rowItem.keySet().iterator(); iterator.hasNext(); counterValue++) {

                    View rowItemView = inflater.inflate(R.layout.layout_job_application_row_item, null);
                    rowItemView.setLayoutParams(m_w_lp);
                    TextView labelItem = (TextView) rowItemView.findViewById(R.id.label_job_req_skills);
                    TextView label = (TextView) rowItemView.findViewById(R.id.text_job_req_skills);

                    String key = iterator.next();

                    if(key.equals("job_title"))
                    {
                        labelItem.setText(AppDict.uppercaseFirstLetters(key));
                        try {
                            label.setTextColor(Color.BLUE);
                            label.setPaintFlags(label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            label.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            label.setText(rowItem.get(key));
                            label.setTag(jobs);
                            label.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JSONObject jsonObject = (JSONObject) v.getTag();
                                    try {
                                        JobPostingBean jobPostingBean = new JobPostingBean();
                                        jobPostingBean.setJob_id(jsonObject.getString("job_applied_id"));
                                        jobPostingBean.setJobTitle(jsonObject.getString("job_title"));
                                        Intent i = new Intent(ProfileActivity.this, JobDetailsActivity.class);
                                        i.putExtra("JobpostingDetail", jobPostingBean);
                                        i.putExtra("isReq", false);


                                        if (!talentHireApp.getLoginData().getJobPosting().getViewAccess().equals("0")){
                                            startActivity(i);
                                        }
                                        else {
                                            appDict.showAlert(ProfileActivity.this, "Talent Hire", "Access denied. Please contact Administrator");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        linearLayout.addView(rowItemView);

                    }
                    else {
                        labelItem.setText(AppDict.uppercaseFirstLetters(key));
                        label.setText(rowItem.get(key));
                        linearLayout.addView(rowItemView);


                    }
                    if (counterValue != (rowItem.keySet().size() - 1)) {
                        View v = new View(this);
                        v.setBackgroundResource(R.drawable.details_h_line);
                        linearLayout.addView(v);
                    }
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);

                if (i == (qualification.length() - 1)) {
                    layoutParams.setMargins(margin, margin, margin, margin);
                } else
                    layoutParams.setMargins(margin, margin, margin, 0);

                expandable_body.addView(linearLayout, layoutParams);
            }
            contentLayout.addView(view);
        } else {
            expandable_body.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Both request code 4 and request code 101 reload the application data, and only when the
     * result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {

                loadApplicationData();

            }
        }
        else {
            if (resultCode == RESULT_OK && requestCode == 101)
            {
                loadApplicationData();

            }
        }
    }

    /**
     * Each call creates a new dialog and overwrites alertDialog. The OK button dismisses whichever
     * dialog was created last.
     */
    public void showMessage(String message){
        alertDialog = new CustomizedDialog(ProfileActivity.this, R.layout.popup_msg);
        TextView label = (TextView) alertDialog.findViewById(R.id.label_tags);
        TextView ok=(TextView)alertDialog.findViewById(R.id.btn_Dialog_ok);
        //Finding values and assigning it to views
        label.setText(message);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Builds the dialog for changing the applicant's status. It takes a status from the spinner
     * and a required comment, then posts both with the user, company and applicant ids.
     */
    private  void displayStatusDialog(Context context, String headerText) {
        final CustomizedDialog customDialog = new CustomizedDialog(context, R.layout.popup_rejection_requisition);
        TextView reasonDialogHeader = (TextView) customDialog.findViewById(R.id.txt_DialogHeader);
        reasonDialogHeader.setText(headerText);
        TextView btnCancel = (TextView) customDialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        final EditText commentsEditText=(EditText)customDialog.findViewById(R.id.txt_comments);
      // This reads the field before the dialog is shown, so it holds whatever text the layout
      // starts with. The Update handler reads the field again when clicked.
      comments= commentsEditText.getText().toString();
        TextView label_tags=(TextView)customDialog.findViewById(R.id.label_tags);
        label_tags.setText("Comments");
        TextView btnUpdate = (TextView) customDialog.findViewById(R.id.btn_save);
        btnUpdate.setText("Update");
        Spinner spinnerReason=(Spinner)customDialog.findViewById(R.id.spinner_reason);
        spinnerReason.setVisibility(View.VISIBLE);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // statusId is only assigned by the spinner listener below. Until a status has been
                // picked, the request is blocked here, along with an empty comments field.
                if(statusId.equals(""))
                {
                    appDict.showAlert(ProfileActivity.this,"Talenthire","Please select the details");
                }
                else if(commentsEditText.getText().toString().equalsIgnoreCase("")){
                    appDict.showAlert(ProfileActivity.this,"Talenthire","Please enter comments");
                }
                else {
                    String url = appDict.UPDATE_APPLICANT_STATUS;
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("user_id", talentHireApp.getUserId_2());
                    data.put("status", statusId);
                    data.put("company_id", talentHireApp.getCompanyId());
                    // The applicant id is sent as its decimal text, built by string concatenation
                    // with an empty string.
                    data.put("applicant_id", applicantId + "");
                    data.put("comments", commentsEditText.getText().toString());


                    try {
                        // On success the status change is sent in the background under the title
                        // "UpdateStatus". The dialog is dismissed right after the task starts, not
                        // when it finishes.
                        ProfileActivityTask task = new ProfileActivityTask(ProfileActivity.this, url, data, null);
                        task.setTitle("UpdateStatus");
                        task.setProgressBarVisibility(true);
                        task.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customDialog.dismiss();
                }
            }
        });
        // The list is rebuilt from applicantStatusArray every time the dialog opens. If an entry
        // lacks "id" or "name", reading stops there and the entries before it are kept.
        appstatusList = new ArrayList<>();

        try {
            for (int i = 0; i < applicantStatusArray.length(); i++) {
                JSONObject statusJsonObject = applicantStatusArray.getJSONObject(i);

                UserAddEditBean statusBean = new UserAddEditBean();

                statusBean.setId(statusJsonObject.getString( "id"));
                statusBean.setName(statusJsonObject.getString("name"));
                appstatusList.add(statusBean);

            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        statusAdapter = new SubmissionSpinnerAdapter(ProfileActivity.this, android.R.layout.simple_expandable_list_item_1, appstatusList, SubmissionSpinnerAdapter.DataModelToUse.UserAddEditBean);
        spinnerReason.setAdapter(statusAdapter);
        customDialog.show();

        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View view, int i, long l) {
                // Position 0 is taken as "nothing chosen" and leaves statusId unchanged. Any later
                // position i maps to appstatusList entry i - 1, so the spinner list is taken to
                // have one extra leading item in front of the statuses.
                if(i > 0){
                    statusId = appstatusList.get(i - 1).getId();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> spinner) {

            }
        });

    }

}
