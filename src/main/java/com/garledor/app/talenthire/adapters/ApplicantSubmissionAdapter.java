/*
 * Binds a list of ApplicantBean records to rows of the job_postings_profiles_adapter layout,
 * showing each applicant's name, phone and email, with "-" in place of blanks. Each row stores the
 * raw phone and email as view tags on its call and mail controls. Click listeners read those tags
 * back to start a phone call or an email chooser, and show an AppDict alert when no activity can
 * handle the request. Tapping the whole row opens SubmitJobApplicantActivity with the current job
 * id and the applicant's details, but only when TalentHireApplication reports a working
 * connection.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.ApplicantBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.JobApplicantSubmissionActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.SubmitJobApplicantActivity;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class ApplicantSubmissionAdapter extends BaseAdapter {


    /**
     * Replaced by the constructor's argument. The adapter only reads this list, so a caller that
     * edits it must call notifyDataSetChanged for the rows to follow.
     */
    ArrayList<ApplicantBean> dataList = new ArrayList<>();
    Context appContext;
    AppDict appDict;
    /**
     * Cast from the application context, so the app's Application class must be
     * TalentHireApplication or the constructor throws ClassCastException.
     */
    TalentHireApplication talentHireApp;
    public ImageLoader imageLoader;

    public ApplicantSubmissionAdapter(Context context, ArrayList<ApplicantBean> dataVOs) {
        this.appContext = context;
        appDict=new AppDict(appContext);
        this.dataList = dataVOs;
        talentHireApp= (TalentHireApplication) appContext.getApplicationContext();
        imageLoader=new ImageLoader(appContext);
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows instead of failing, because the
        // NullPointerException from size() is caught.
        int count = 0;
        try {
            count = this.dataList.size();
        } catch (NullPointerException npe) {
            count = 0;
        }
        return count;
    }
    @Override
    public Object getItem(int position) {
        // Rows are read by position inside getView, so no item object is exposed here, and the id
        // is just the position.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ApplicantHolder holder = null;
        // View holder pattern: findViewById runs only when a row is first inflated, and the found
        // views travel with the row as its tag for reuse.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.job_postings_profiles_adapter, null);
            holder = new ApplicantHolder();
            holder.name = (TextView) convertView.findViewById(R.id.profile_name);
            holder.mobile = (TextView) convertView.findViewById(R.id.profile_phone);
            holder.email = (TextView) convertView.findViewById(R.id.profile_email);
            holder.profileMail = (TextView) convertView.findViewById(R.id.img_profile_mail);
            holder.profileCall = (TextView) convertView.findViewById(R.id.img_profile_call);
            holder.ll_img_profile_call=convertView.findViewById(R.id.ll_img_profile_call);
            holder.ll_img_profile_mail=convertView.findViewById(R.id.ll_img_profile_mail);
            holder .buttons_layout=convertView.findViewById(R.id.buttons_layout);
            holder.viewMail=convertView.findViewById(R.id.viewMail);
            holder.id_View=convertView.findViewById(R.id.id_View);
            holder.profileRecruiter=(TextView)convertView.findViewById(R.id.profile_recruiter);
            // These sections are hidden once, at inflation, and no later binding shows them, so
            // recycled rows keep them hidden too.
            holder.viewMail.setVisibility(View.GONE);
            holder.id_View.setVisibility(View.GONE);
            holder .buttons_layout.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ApplicantHolder) convertView.getTag();
        }

        // The listeners below capture this bean, so they are set again on every bind; otherwise a
        // recycled row would act on the applicant it showed before.
        final ApplicantBean empModal = dataList.get(position);


        holder.name.setText(empModal.name);
        holder.mobile.setText(TextUtils.isEmpty(empModal.mobile_no)?"-":empModal.mobile_no);
        holder.email.setText(TextUtils.isEmpty(empModal.email)?"-":empModal.email);

        // The tags hold the bean's raw number and address, not the "-" placeholder, so the click
        // handlers see exactly what the bean holds, including null.
        holder.ll_img_profile_call.setTag(empModal.mobile_no);
        holder.profileCall.setTag(empModal.mobile_no);
        holder.ll_img_profile_mail.setTag(empModal.email);
        holder.profileMail.setTag(empModal.email);
        // Work authorisation gets its text and status icon, but the view is then set to GONE, so
        // it does not appear in this list.
        holder.profileRecruiter.setText(!TextUtils.isEmpty(empModal.work_auth)?empModal.work_auth:"-");
        holder.profileRecruiter.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.status_icon_svg,0,0,0);
        holder.profileRecruiter.setVisibility(View.GONE);

        holder.profileCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null tag means no number, and nothing happens. ACTION_CALL places the call
                // directly, so without call permission or a handler startActivity throws and the
                // alert is shown instead.
                if(v.getTag()!=null) {
                    Intent dialIntent = new Intent(Intent.ACTION_CALL);
                    dialIntent.setData(Uri.parse("tel:" + v.getTag()));
                    try {
                        appContext.startActivity(dialIntent);
                    } catch (Exception ex) {
                        appDict.showAlert(appContext, "Talent Hire", "Can't Call");
                        return;
                    }
                }
            }
        });
        // Gives the surrounding call layout the same behaviour as the phone text, so a tap
        // anywhere on it dials.
        holder.ll_img_profile_call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(v.getTag()!=null) {
                    Intent dialIntent = new Intent(Intent.ACTION_CALL);
                    dialIntent.setData(Uri.parse("tel:" + v.getTag()));
                    try {
                        appContext.startActivity(dialIntent);
                    } catch (Exception ex) {
                        appDict.showAlert(appContext, "Talent Hire", "Can't Call");
                        return;
                    }
                }
            }
        });
        holder.profileMail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getTag() == null) {
                    return;
                }
                // The message/rfc822 type limits the chooser to email apps; if none is installed,
                // startActivity throws and the alert explains it.
                Intent it = new Intent(Intent.ACTION_SEND);
                it.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});
                it.setType("message/rfc822");
                try {
                    appContext.startActivity(it);
                } catch (Exception ex) {
                    appDict.showAlert(appContext, "Talent Hire", "Can't find mailing service");
                    return;
                }
            }
        });
        holder.ll_img_profile_mail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getTag() == null) {
                    return;
                }
                Intent it = new Intent(Intent.ACTION_SEND);
                it.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});
                it.setType("message/rfc822");
                try {
                    appContext.startActivity(it);
                } catch (Exception ex) {
                    appDict.showAlert(appContext, "Talent Hire", "Can't find mailing service");
                    return;
                }
            }
        });


        // The extras are built only after the connectivity check passes. The "" + form turns id
        // and name into strings, so a null name is sent as the text "null".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent job = new Intent(appContext, SubmitJobApplicantActivity.class);
                if (talentHireApp.checkInternet()) {
                    // The job id comes from a static field on JobApplicantSubmissionActivity, so
                    // that activity must have set it before any row is tapped.
                    job.putExtra("job_id", JobApplicantSubmissionActivity.jobId);
                    job.putExtra("image", empModal.image_url);
                    job.putExtra("applicant_id", ""+empModal.id);
                    job.putExtra("applicant_name", ""+empModal.name);
                    appContext.startActivity(job);
                }  else {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }
            }
        });
        return convertView;
    }

    /**
     * Holds one row's child views and is stored as that row's tag.
     */
    private static class ApplicantHolder {
        TextView name,mobile,email,profileCall,profileMail,profileRecruiter;
        LinearLayout ll_img_profile_call,ll_img_profile_mail,buttons_layout;
        View viewMail,id_View;
    }

}
