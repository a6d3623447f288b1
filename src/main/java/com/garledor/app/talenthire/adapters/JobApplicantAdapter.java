/*
 * Binds one applicant per row: the texts, an avatar loaded through ImageLoader from
 * appDict.IMAGE_URL plus the applicant's image path, and tap targets that call, mail or open the
 * résumé in WebViewActivity. The type field, set through setType, decides whether tapping the row
 * opens JobApplicationActivity with the applicant and the job posting. Any value other than
 * "count" leaves the row without a tap action.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.ApplicantBean;
import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthirecorp.JobApplicationActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.WebViewActivity;

import java.util.ArrayList;

/**
 * The applicants of a job posting, drawn as the job detail draws its submission cards: name,
 * phone, e-mail, status, who sourced them and when, with call, mail and résumé links. For the
 * "count" list a row opens the application; "pipelineCount" rows don't open anything.
 */
public class JobApplicantAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ApplicantBean> applicants;
    private final JobPostingBean jobPosting;
    private final AppDict appDict;
    private final ImageLoader imageLoader;
    /**
     * Defaults to "count", so rows open the application unless setType picks another value. A
     * change affects only rows bound after it.
     */
    private String type = "count";

    public JobApplicantAdapter(Context context, ArrayList<ApplicantBean> applicants, JobPostingBean jobPosting) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.applicants = applicants == null ? new ArrayList<ApplicantBean>() : applicants;
        this.jobPosting = jobPosting;
        this.appDict = new AppDict(context);
        this.imageLoader = new ImageLoader(context);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return applicants.size();
    }

    @Override
    public ApplicantBean getItem(int position) {
        return applicants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every text and listener below is set on each
        // call. Skipping one would leave the previous applicant's value on the row.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_submissions, parent, false);
        final ApplicantBean applicant = applicants.get(position);
        ((TextView) row.findViewById(R.id.profile_name)).setText(applicant.getApplicantName());
        ((TextView) row.findViewById(R.id.profile_phone)).setText(applicant.getApplicantPhone());
        ((TextView) row.findViewById(R.id.profile_email)).setText(applicant.getApplicantEmail());
        ((TextView) row.findViewById(R.id.profile_status)).setText(applicant.getApplicantStatus());
        ((TextView) row.findViewById(R.id.profile_recruiter)).setText("Sourced By: " + applicant.getSubmittedBy() + " on " + applicant.getSubmitted_on());
        // The layout's button area is always hidden in this list.
        row.findViewById(R.id.buttons_layout).setVisibility(View.GONE);
        imageLoader.DisplayImage(appDict.IMAGE_URL + applicant.getImageUrl(), (CircularImageView) row.findViewById(R.id.image_profile),
                (TextView) row.findViewById(R.id.image_text_profile), applicant.getApplicantName());

        // Each listener captures this position's applicant, so a recycled row calls and mails the
        // person now shown.
        row.findViewById(R.id.ll_img_profile_call).setOnClickListener(v -> appDict.callIntent(applicant.getApplicantPhone()));
        row.findViewById(R.id.ll_img_profile_mail).setOnClickListener(v -> appDict.sendEmail(applicant.getApplicantEmail()));
        View resume = row.findViewById(R.id.ll_img_profile_resume);
        // The résumé link shows only when resume_link is not null. An empty string still counts as
        // present.
        resume.setVisibility(applicant.getResumeLink() != null ? View.VISIBLE : View.GONE);
        resume.setOnClickListener(v -> context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("link", applicant.getResumeLink()).putExtra("isDoc", true).putExtra("title", "Resume")));

        if ("count".equals(type)) {
            // The whole ApplicantBean, not just its id, goes under the "application_id" key.
            row.setOnClickListener(v -> context.startActivity(new Intent(context, JobApplicationActivity.class)
                    .putExtra("application_id", applicant)
                    .putExtra("jobPosting", jobPosting)
                    .putExtra("is_applicant_detail", false)));
        } else {
            // Clearing the listener is needed because a recycled row may still hold one set while
            // type was "count".
            row.setOnClickListener(null);
        }
        return row;
    }
}
