package com.garledor.app.talenthirecorp;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    JSONArray activityLogArray, emailActivityArray, pipelineJobsArray;
    AppDict appDict;
    LinearLayout.LayoutParams m_w_lp;
    LinearLayout contentLayout;
    private static LayoutInflater inflater;
    private static TalentHireApplication talentHireApp;

    public void setPipeLineJobs(JSONArray response, final String msg2) {
        // Each builder replaces everything in contentLayout, so only one section is on screen at a
        // time.
        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layout_params);


        final ViewGroup expandableBody = (ViewGroup) view.findViewById(R.id.expandable_body);
        View arrowImg = view.findViewById(R.id.expandable_image);
        // Both the arrow and the title carry the body as their tag, so whichever is tapped can
        // reach the section it belongs to. The arrow starts unselected.
        arrowImg.setTag(expandableBody);
        arrowImg.setSelected(false);
        textTitle.setTag(expandableBody);


        if (response != null && response.length() > 0) {
            for (int i = 0; i < response.length(); i++) {
                // LinkedHashMap keeps insertion order, so the card shows Job Title first and
                // Applied At last, as put below.
                LinkedHashMap<String, String> dictionary = new LinkedHashMap<>();
                try {
                    // Any missing key makes getString throw, so that one job is skipped and the
                    // loop goes on with the next.
                    final JSONObject pipelineJson = response.getJSONObject(i);
                    dictionary.put("Job Title", pipelineJson.getString("job_title"));
                    dictionary.put("Client", pipelineJson.getString("client"));
                    dictionary.put("Bill Rate", pipelineJson.getString("bill_rate"));
                    dictionary.put("Pay Rate", pipelineJson.getString("pay_rate"));
                    dictionary.put("Applied By", pipelineJson.getString("applied_by"));
                    dictionary.put("Applied At", pipelineJson.getString("applied_at"));
                    View pipeLineView = drawLayoutWithBorder(dictionary);
                    LinearLayout.LayoutParams pipeparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // getDimension returns pixels as a float, and the cast truncates it.
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    // Only the last card gets a bottom margin, so the gap between cards comes from
                    // each card's top margin alone. For example, with 3 cards the bottom margin is
                    // 0, 0, px.
                    if (i != response.length() - 1)
                        pipeparams.setMargins(px, px, px, 0);
                    else
                        pipeparams.setMargins(px, px, px, px);

                    pipeLineView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(ProfileActivity.this, JobDetailsActivity.class);
                                intent.putExtra("id", pipelineJson.getString("job_id"));
                                intent.putExtra("isReq", false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    expandableBody.addView(pipeLineView, pipeparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The section is added even when some rows failed to parse. Only a null or empty array
            // gets the no-info text.
            contentLayout.addView(view);
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Builds the pipeline section from pipelineJobsArray using the applicant list-item layout
     * instead of bordered cards. Fields are reused as follows: job title goes in name, client in
     * phone, bill rate in email, pay rate in designation, and applied_by in recruiter.
     */
    private void setPipelines() {
        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText("PipeLine Jobs");
        ViewGroup expandableBody = (ViewGroup) view.findViewById(R.id.expandable_body);

        if (pipelineJobsArray != null && pipelineJobsArray.length() > 0) {
            for (int i = 0; i < pipelineJobsArray.length(); i++) {
                View customView = null;
                try {
                    LinearLayout.LayoutParams params = null;
                    JSONObject pipelineJson;
                    try {
                        // Any failure while fetching the entry or inflating its row skips that job
                        // with continue, and nothing is added for it.
                        pipelineJson = pipelineJobsArray.getJSONObject(i);
                        customView = inflater.inflate(R.layout.list_item_applicant_profiles, null);
                        customView.setPadding(appDict.dpToPx(6), appDict.dpToPx(6), appDict.dpToPx(6), appDict.dpToPx(6));
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        customView.setBackgroundResource(R.drawable.task_gray_bg);
                    } catch (Exception e) {
                        continue;
                    }
                    TextView name = null, phone = null, email = null, designation = null, recruiter = null,resumeText=null;

                    CircularImageView profileImage = null;
                    LinearLayout contactsImg = null, mailLLText = null, phoneLLText = null;
                    View viewMain = null;

                    TextView resume = null, mail = null, callInvite = null;

                    // Every lookup block below uses continue on failure, so a single missing piece
                    // drops the whole row rather than showing it half-filled.
                    try {
                        name = (TextView) customView.findViewById(R.id.profile_name);
                        phone = (TextView) customView.findViewById(R.id.profile_phone);
                        email = (TextView) customView.findViewById(R.id.profile_email);
                        profileImage = (CircularImageView) customView.findViewById(R.id.image_profile);
                    } catch (Exception e) {
                        continue;
                    }

                    try {

                        designation = (TextView) customView.findViewById(R.id.profile_status);
                        recruiter = (TextView) customView.findViewById(R.id.profile_recruiter);
                        resumeText = (TextView) customView.findViewById(R.id.image_text_profile);
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        resume = (TextView) customView.findViewById(R.id.img_profile_resume);
                        mail = (TextView) customView.findViewById(R.id.img_profile_mail);
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        callInvite = (TextView) customView.findViewById(R.id.img_profile_call);
                        mailLLText = (LinearLayout) customView.findViewById(R.id.ll_img_profile_mail);
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        phoneLLText = (LinearLayout) customView.findViewById(R.id.ll_img_profile_call);
                        contactsImg = (LinearLayout) customView.findViewById(R.id.buttons_layout);

                        viewMain = customView.findViewById(R.id.viewMain);

                        // Only the text fields used for job data stay visible. Contact buttons,
                        // image, resume and mail controls are hidden because this row shows a job,
                        // not a person.
                        name.setVisibility(View.VISIBLE);
                        phone.setVisibility(View.VISIBLE);
                        email.setVisibility(View.VISIBLE);
                        contactsImg.setVisibility(View.GONE);
                        viewMain.setVisibility(View.GONE);
                        callInvite.setVisibility(View.GONE);
                        mailLLText.setVisibility(View.GONE);
                        phoneLLText.setVisibility(View.GONE);

                        mail.setVisibility(View.GONE);
                        resume.setVisibility(View.GONE);
                        profileImage.setVisibility(View.GONE);
                        resumeText.setVisibility(View.GONE);

                        name.setText(pipelineJson.getString("job_title"));
                        phone.setText(pipelineJson.getString("client"));
                        // Tags hold the raw client and bill-rate strings that the click listeners
                        // below read back with getTag().
                        phone.setTag(pipelineJson.getString("client"));
                        email.setText(pipelineJson.getString("bill_rate"));
                        email.setTag(pipelineJson.getString("bill_rate"));
                        designation.setText(pipelineJson.getString("pay_rate"));
                        recruiter.setText(pipelineJson.getString("applied_by"));


                        designation.setVisibility(View.VISIBLE);
                        recruiter.setVisibility(View.VISIBLE);

                        // Clearing text and image leaves only the circular background behind the
                        // resume badge.
                        resumeText.setText(null);
                        profileImage.setImageResource(0);

                        resumeText.setBackgroundResource(R.drawable.circular_bg);

                        customView.setTag(R.string.index, i);
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                appDict.callIntent((String) view.getTag());
                            }
                        });
                        email.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                appDict.sendEmail((String) view.getTag());
                            }
                        });

                        customView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Intent intent = new Intent(ProfileActivity.this, JobDetailsActivity.class);
                                    JobPostingBean postingBean = new JobPostingBean();
                                    // The bean carries only job_id and job_title into
                                    // JobDetailsActivity, together with isReq=false.
                                    postingBean.setJob_id(pipelineJson.getString("job_id"));
                                    postingBean.setJobTitle(pipelineJson.getString("job_title"));
                                    intent.putExtra("JobpostingDetail", postingBean);
                                    intent.putExtra("isReq", false);
                                    // Connectivity is checked before opening job details. Without
                                    // a connection, an alert is shown and the activity does not
                                    // start.
                                    boolean isNetAvailable = talentHireApp.checkInternet();
                                    if (isNetAvailable) {
                                        startActivity(intent);
                                    } else
                                        appDict.showAlert(ProfileActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        customView.setTag(R.string.index, i);
                        int px = (int) getResources().getDimension(R.dimen.margin_normal);
                        // Same margin rule as the card sections: only the final row gets a bottom
                        // margin.
                        if (i != pipelineJobsArray.length() - 1)
                            params.setMargins(px, px, px, 0);
                        else
                            params.setMargins(px, px, px, px);

                        expandableBody.addView(customView, params);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
            }
        } else {
            // An empty or null pipeline array shows "Data Not Available". Rows that were all
            // skipped leave the body empty instead.
            expandableBody.addView(appDict.getTextView("Data Not Available"));
        }
        contentLayout.addView(view);
    }

    /**
     * Shows one card per test result with name, marks, minimum percentage, status and
     * recommendation. A result with any missing key is left out.
     */
    public void setEmploymentTestResultDetails(JSONArray response, final String msg2) {
        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layout_params);


        final ViewGroup expandableBody = (ViewGroup) view.findViewById(R.id.expandable_body);
        View arrowImg = view.findViewById(R.id.expandable_image);
        arrowImg.setTag(expandableBody);
        arrowImg.setSelected(false);
        textTitle.setTag(expandableBody);

        // Null and empty input both fall through to the no-info view, and the section is still
        // added so the title shows.
        if (response != null && response.length() > 0) {
            for (int i = 0; i < response.length(); i++) {
                LinkedHashMap<String, String> dictionary = new LinkedHashMap<>();
                try {
                    JSONObject jsonObject = response.getJSONObject(i);
                    dictionary.put("Test Name", jsonObject.getString("test_name"));
                    dictionary.put("Marks", jsonObject.getString("marks"));
                    dictionary.put("Min Percentage", jsonObject.getString("min_percentage"));
                    dictionary.put("Status", jsonObject.getString("status"));
                    dictionary.put("Recommendation", jsonObject.getString("recommendation"));
                    View employmentView = drawLayoutWithBorder(dictionary);
                    LinearLayout.LayoutParams employmentparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != response.length() - 1)
                        employmentparams.setMargins(px, px, px, 0);
                    else
                        employmentparams.setMargins(px, px, px, px);
                    expandableBody.addView(employmentView, employmentparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    public void setActivityLog(String msg2) {
        contentLayout.removeAllViewsInLayout();
        // The static inflater is set here and in setEmailActivityLog. The other builders use it
        // as-is, so it must already be assigned before they run.
        inflater = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);
        // m_w_lp is shared by several views here, so changing it changes all of them.
        view.setLayoutParams(m_w_lp);
        LinearLayout expandableBody = (LinearLayout) view.findViewById(R.id.expandable_body);
        // activityLogArray must have been filled before this is called. A null or empty array
        // gives "No Activities".
        if (activityLogArray != null && activityLogArray.length() > 0) {
            for (int i = 0; i < activityLogArray.length(); i++) {
                View customView = inflater.inflate(R.layout.job_detail_activity_layout, null);
                ViewGroup logNameLayout = (ViewGroup) customView.findViewById(R.id.content_activity_log);
                TextView logName = (TextView) customView.findViewById(R.id.activity_log_title);
                logName.setClickable(true);
                ImageView img = (ImageView) customView.findViewById(R.id.imageActivityLog);
                // The per-date icon is made INVISIBLE rather than GONE, so it still takes up its
                // space and the titles stay aligned.
                img.setVisibility(View.INVISIBLE);
                try {
                    logName.setText((activityLogArray.getJSONObject(i)).getString("date"));
                    LinearLayout ll = new LinearLayout(this);
                    ll.setLayoutParams(m_w_lp);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    int j = 0;
                    // Each date entry holds a nested "log" array, and each log item becomes one
                    // row under that date's header.
                    for (int k = 0; k < (activityLogArray.getJSONObject(i)).getJSONArray("log").length(); k++) {
                        View logLayout = inflater.inflate(R.layout.job_details_activity_log_details, null);
                        // alternate row backgrounds
                        if (j % 2 == 0)
                            logLayout.setBackgroundColor(Color.WHITE);
                        else
                            logLayout.setBackgroundColor(0xFFFAFAFA);
                        logLayout.setLayoutParams(m_w_lp);
                        TextView desc = (TextView) logLayout.findViewById(R.id.text_act_log_desc);
                        TextView time = (TextView) logLayout.findViewById(R.id.text_act_log_date);
                        // For the "notes" section (matched case-insensitively), the creator is
                        // appended to the description. Every other title shows the description
                        // alone, and created_by is not read.
                        if (!msg2.equalsIgnoreCase("notes"))
                            desc.setText((activityLogArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("description"));
                        else
                            desc.setText((activityLogArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("description") + " Created By " + (activityLogArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("created_by"));
                        // getString throws if any of date, log, description or datetime is
                        // missing. The catch below then drops that whole date group, while groups
                        // already added stay.
                        time.setText("Created Time: " + (activityLogArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("datetime"));
                        ll.addView(logLayout);
                        j++;
                    }
                    logNameLayout.addView(ll);
                    LinearLayout.LayoutParams actparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != activityLogArray.length() - 1)
                        actparams.setMargins(px, px, px, 0);
                    else
                        actparams.setMargins(px, px, px, px);
                    expandableBody.addView(customView, actparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            TextView tv = appDict.getTextView("No Activities");
            expandableBody.addView(tv);
        }
        contentLayout.addView(view);
    }

    /**
     * Same structure as setActivityLog but reads emailActivityArray. Each element needs a "date"
     * string and a "log" array.
     */
    public void setEmailActivityLog(String msg2) {
        contentLayout.removeAllViewsInLayout();
        inflater = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);
        view.setLayoutParams(m_w_lp);
        LinearLayout expandableBody = (LinearLayout) view.findViewById(R.id.expandable_body);
        // When there is no data, the section still appears with "No Activities" under its title.
        if (emailActivityArray != null && emailActivityArray.length() > 0) {
            for (int i = 0; i < emailActivityArray.length(); i++) {
                View customView = inflater.inflate(R.layout.job_detail_activity_layout, null);
                ViewGroup logNameLayout = (ViewGroup) customView.findViewById(R.id.content_activity_log);
                TextView logName = (TextView) customView.findViewById(R.id.activity_log_title);
                logName.setClickable(true);
                ImageView img = (ImageView) customView.findViewById(R.id.imageActivityLog);
                img.setVisibility(View.INVISIBLE);
                try {
                    logName.setText((emailActivityArray.getJSONObject(i)).getString("date"));
                    LinearLayout ll = new LinearLayout(this);
                    ll.setLayoutParams(m_w_lp);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    int j = 0;
                    for (int k = 0; k < (emailActivityArray.getJSONObject(i)).getJSONArray("log").length(); k++) {
                        View logLayout = inflater.inflate(R.layout.job_details_activity_log_details, null);
                        // alternate row backgrounds
                        if (j % 2 == 0)
                            logLayout.setBackgroundColor(Color.WHITE);
                        else
                            logLayout.setBackgroundColor(0xFFFAFAFA);
                        logLayout.setLayoutParams(m_w_lp);
                        TextView desc = (TextView) logLayout.findViewById(R.id.text_act_log_desc);
                        TextView time = (TextView) logLayout.findViewById(R.id.text_act_log_date);
                        if (!msg2.equalsIgnoreCase("notes"))
                            desc.setText((emailActivityArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("description"));
                        else
                            desc.setText((emailActivityArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("description") + " Created By " + (emailActivityArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("created_by"));
                        time.setText("Created Time: " + (emailActivityArray.getJSONObject(i)).getJSONArray("log").getJSONObject(k).getString("datetime"));
                        ll.addView(logLayout);
                        j++;
                    }
                    logNameLayout.addView(ll);
                    LinearLayout.LayoutParams actparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != emailActivityArray.length() - 1)
                        actparams.setMargins(px, px, px, 0);
                    else
                        actparams.setMargins(px, px, px, px);
                    expandableBody.addView(customView, actparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            TextView tv = appDict.getTextView("No Activities");
            expandableBody.addView(tv);
        }
        contentLayout.addView(view);
    }

    /**
     * Shows one card per job held, with title, employer, duration and employment type.
     */
    public void setWorkExperienceDetails(JSONArray response, final String msg2) {

        contentLayout.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.layout_expandable, null);
        TextView textTitle = (TextView) view.findViewById(R.id.expandable_title);
        textTitle.setText(msg2);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layout_params);


        final LinearLayout expandableBody = (LinearLayout) view.findViewById(R.id.expandable_body);
        View arrowImg = view.findViewById(R.id.expandable_image);
        arrowImg.setTag(expandableBody);
        arrowImg.setSelected(false);
        textTitle.setTag(expandableBody);


        if (response != null && response.length() > 0) {
            for (int i = 0; i < response.length(); i++) {
                LinkedHashMap<String, String> dictionary = new LinkedHashMap<>();
                try {
                    JSONObject jsonObject = response.getJSONObject(i);
                    dictionary.put("Job Title", jsonObject.getString("job_title"));
                    dictionary.put("Employer", jsonObject.getString("employer"));
                    dictionary.put("Duration", jsonObject.getString("duration"));
                    dictionary.put("Employment Type", jsonObject.getString("employment_type"));
                    View workExperienceView = drawLayoutWithBorder(dictionary);
                    LinearLayout.LayoutParams workparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int px = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i != response.length() - 1)
                        workparams.setMargins(px, px, px, 0);
                    else
                        workparams.setMargins(px, px, px, px);
                    expandableBody.addView(workExperienceView, workparams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }


    /**
     * Builds one bordered card with a label/value row for each entry, in the map's iteration
     * order. Callers pass a LinkedHashMap so rows appear in the order the keys were put.
     */
    private View drawLayoutWithBorder(final LinkedHashMap<String, String> dict) throws JSONException {
        int len = dict.size();
        int i = 0;
        TextView contentValTextView;
        TextView contentIDTextView;
        LinearLayout vSkillLayout = new LinearLayout(ProfileActivity.this);
        vSkillLayout.setLayoutParams(m_w_lp);
        vSkillLayout.setOrientation(LinearLayout.VERTICAL);
        // The key is both the display label, after uppercaseFirstLetters, and the switch for
        // special handling. Renaming a key such as "Website", "Attachment" or any "Phone" key
        // changes its behaviour.
        for (String s : dict.keySet()) {
            View ll = inflater.inflate(R.layout.layout_job_application_row_item, null);
            contentIDTextView = (TextView) ll.findViewById(R.id.label_job_req_skills);
            contentValTextView = (TextView) ll.findViewById(R.id.text_job_req_skills);
            contentIDTextView.setText(AppDict.uppercaseFirstLetters(s));
            // contains() matches any key with "View Resume" in it. Such rows hide the value column
            // and make the label itself the link.
            if (s.contains("View Resume")) {
                contentValTextView.setVisibility(View.GONE);
                contentIDTextView.setPaintFlags(contentIDTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                contentIDTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                contentIDTextView.setId(0);
                contentIDTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewresume();
                    }
                });
            }
            // TextUtils.isEmpty runs first and also catches null, so trim() and equals() are never
            // called on a null value. Blank, whitespace-only and "N/A" values all show as "-".
            if (TextUtils.isEmpty(dict.get(s)) || dict.get(s).trim().equals("") || dict.get(s).equals("N/A"))
                contentValTextView.setText("-");
            else {
                contentValTextView.setText(dict.get(s));
                // Website and Attachment rows hand their clicks to this activity's onClick, with
                // the tag carrying the link or document target. Phone rows get their own listener
                // that dials the tagged number.
                if (s.equalsIgnoreCase("website")) {
                    contentValTextView.setTag(dict.get(s));
                    contentValTextView.setPaintFlags(contentValTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    contentValTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    contentValTextView.setId(0);
                    contentValTextView.setOnClickListener(this);
                } else if (s.equalsIgnoreCase("Attachment")) {
                    // Attachment values are expected as "displayName,path". temp[0] is the visible
                    // label and temp[1] is appended to IMAGE_URL as the tag. A value with no comma
                    // makes temp[1] throw ArrayIndexOutOfBoundsException, which the caller's
                    // JSONException catch does not cover.
                    String[] temp = dict.get(s).split(",");
                    contentValTextView.setText(temp[0]);
                    contentValTextView.setContentDescription("Document");
                    contentValTextView.setTag(appDict.IMAGE_URL + temp[1]);
                    contentValTextView.setPaintFlags(contentValTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    contentValTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    contentValTextView.setId(0);
                    contentValTextView.setOnClickListener(this);
                } else if (s.contains("Phone")) {
                    String val = dict.get(s);
                    contentValTextView.setText(val);
                    contentValTextView.setContentDescription("Phone");
                    contentValTextView.setTag(val);
                    contentValTextView.setPaintFlags(contentValTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    contentValTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                    contentValTextView.setId(0);
                    contentValTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appDict.callIntent((String) view.getTag());
                        }
                    });
                }
            }
            vSkillLayout.addView(ll);
            // Separators go only between rows, never after the last one. For example, 4 entries
            // produce 4 rows and 3 lines.
            if (i != len - 1) {
                View view = new View(ProfileActivity.this);
                view.setBackgroundResource(R.drawable.details_h_line);
                vSkillLayout.addView(view);
            }
            i++;
        }
        return vSkillLayout;
    }
}
