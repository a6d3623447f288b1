/*
 * Fills a ListView with the jobs that match one applicant, one list_item_matchingjob row per
 * ApplicantJobBean. getView reuses row views through a holder stored in each view's tag, hides the
 * option, priority and lower views, and writes the job's name, city, client and closing date.
 * Tapping a row opens SubmitJobApplicantActivity with that job's id and the applicant's id, name
 * and profile image, all of which were given to the constructor.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.ApplicantJobBean;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.SubmitJobApplicantActivity;

import java.util.ArrayList;

public class MatchingJobsAdapter extends BaseAdapter {


    Context context;
    String applicantName;
    ApplicantJobBean jobPosting;

    /**
     * The list passed to the constructor is kept as is, and rows read from it by position both
     * when they are bound and when they are tapped.
     */
    private ArrayList<ApplicantJobBean> moreJobs;

    private int applicantId;
    private String applicantProfileImage;

    public MatchingJobsAdapter(Context context, ArrayList<ApplicantJobBean> arrayList, int applicantId, String applicantProfileImage, String applicantName) {

        this.context = context;
        this.moreJobs = arrayList;
        this.applicantId=applicantId;
        this.applicantProfileImage=applicantProfileImage;
        this.applicantName=applicantName;

    }


    @Override
    public int getCount() {
        return moreJobs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position.
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        JobPostingHolder holder = null;
        // On first inflation this builds the holder, hides the four optional views and stores the
        // holder as the view's tag. A recycled view reuses that holder, and its views stay hidden
        // because nothing here shows them again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_matchingjob, null);
            holder = new JobPostingHolder();
            holder.addoptions = (ImageView) convertView.findViewById(R.id.addoptions);
            holder.title = (TextView) convertView.findViewById(R.id.post_title);
            holder.role=(TextView)convertView.findViewById(R.id.post_endclient);
            holder.location = (TextView) convertView.findViewById(R.id.post_city);
            holder.closingDate = (TextView) convertView.findViewById(R.id.post_date);
            holder.ll_below = (LinearLayout) convertView.findViewById(R.id.ll_below);
            holder.view_below = convertView.findViewById(R.id.view_below);
            holder.priorityLayout = (ViewGroup) convertView.findViewById(R.id.priority_layout);
            holder.priorityLayout.setVisibility(View.GONE);
            holder.addoptions.setVisibility(View.GONE);
            holder.ll_below.setVisibility(View.GONE);
            holder.view_below.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (JobPostingHolder) convertView.getTag();
        }

        // Every bind overwrites these texts: the title is the job name, the role view shows the
        // city, and the location view joins the client name and end client with "/".
        jobPosting = moreJobs.get(pos);
        holder.title.setText(jobPosting.getName());
        holder.role.setText(jobPosting.getCity());
        holder.location.setText(jobPosting.getClientName() + "/" + jobPosting.getEnd_client());
        holder.closingDate.setText(jobPosting.getClosingDate());


        // Each bind replaces the previous listener, so it captures the current pos; the job id is
        // read from moreJobs only when the row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(context,SubmitJobApplicantActivity.class);
                i.putExtra("job_id",moreJobs.get(pos).getId());
                i.putExtra("image", applicantProfileImage);
                // The applicant id is sent as a string, so 42 becomes "42", while job_id keeps the
                // type its getter returns.
                i.putExtra("applicant_id",""+applicantId);
                i.putExtra("applicant_name", applicantName);
                context.startActivity(i);



            }
        });
        return convertView;
    }

    /**
     * Caches the row's views so that recycled rows skip findViewById.
     */
    private static class JobPostingHolder {
        ImageView addoptions;
        TextView title;
        TextView closingDate;
        TextView role;
        TextView location;


        LinearLayout ll_below;
        View view_below;

        ViewGroup priorityLayout;
        ViewGroup countLayout;
    }
}
