/*
 * Shows BenchListDetail.BenchBean candidates in rows of the list_item_applicant_profiles layout,
 * with name, job title, location and a circular profile picture. A picture stored as a Base64
 * string is decoded and drawn by Glide at 80 by 80 pixels. When there is no picture, the shared
 * ImageLoader is given the empty value, the image view, a text view and the name. Call and mail
 * controls keep the phone and email in view tags and open the dialer or an email chooser. Before
 * leaving for that external app, each control marks the fact on TalentHireApplication. A row tap
 * opens TalentBenchDetailsActivity for that candidate when a connection is available.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.beans.BenchListDetail;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentBenchDetailsActivity;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class BenchListAdapter extends BaseAdapter {


    ArrayList<BenchListDetail.BenchBean> dataList = new ArrayList<>();
    Context appContext;
    /**
     * These Glide options are shared by every row so decoded pictures are always sized to 80 by 80
     * pixels.
     */
    RequestOptions options = new RequestOptions().override(80, 80);
    ImageLoader imageLoader;
    AppDict appDict;
    TalentHireApplication talentHireApp;
    public BenchListAdapter(Context context, ArrayList<BenchListDetail.BenchBean> dataVOs) {
        this.appContext = context;
        this.dataList = dataVOs;
        appDict=new AppDict(appContext);
        talentHireApp= (TalentHireApplication) appContext.getApplicationContext();
        imageLoader=new ImageLoader(appContext);
    }

    @Override
    public int getCount() {
        // The row count follows the list given to the constructor directly, so edits to that list
        // show only after notifyDataSetChanged.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Candidates are read by position inside getView and the row click, so no item object is
        // returned here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ApplicantHolder holder = null;
        // View holder pattern: the child views are looked up once per inflated row and reused
        // through the row's tag.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_applicant_profiles, null);
            holder = new ApplicantHolder();
            holder.name = (TextView) convertView.findViewById(R.id.profile_name);
            holder.mobile = (TextView) convertView.findViewById(R.id.profile_phone);
            holder.email = (TextView) convertView.findViewById(R.id.profile_email);

            holder.location = (TextView) convertView.findViewById(R.id.vendor_country);

            // The phone text is hidden and the email slot is reused for the job title, while the
            // location row is always shown.
            holder.mobile.setVisibility(View.GONE);
            holder.email.setVisibility(View.VISIBLE);

            holder.profileImage = convertView.findViewById(R.id.image_profile);
            holder.profileImageText = convertView.findViewById(R.id.image_text_profile);

            holder.profileMail = (TextView) convertView.findViewById(R.id.img_profile_mail);
            holder.profileCall = (TextView) convertView.findViewById(R.id.img_profile_call);
            holder.ll_img_profile_call = convertView.findViewById(R.id.ll_img_profile_call);
            holder.ll_img_profile_mail = convertView.findViewById(R.id.ll_img_profile_email);
            holder.ll_location = convertView.findViewById(R.id.ll_location);




            holder.ll_location.setVisibility(View.VISIBLE);

            convertView.setTag(holder);
        } else {
            holder = (ApplicantHolder) convertView.getTag();
        }
        BenchListDetail.BenchBean empModal = dataList.get(position);



        holder.name.setText(empModal.name);
        holder.mobile.setText(empModal.location);
        holder.location.setText(empModal.location);
        // The email text view shows job_title; the real email address goes only into the mail tags
        // below.
        holder.email.setText(empModal.job_title);



        holder.profileCall.setTag(empModal.phone);
        holder.ll_img_profile_call.setTag(empModal.phone);

        holder.profileMail.setTag(empModal.email);
        holder.ll_img_profile_mail.setTag(empModal.email);

        // Clearing the old image and resetting the placeholder background keep a recycled row from
        // briefly showing the previous candidate's picture.
        holder.profileImage.setImageResource(0);
        holder.profileImageText.setBackgroundResource(R.drawable.circular_bg_new);
        holder.email.setSingleLine(true);


        // For an empty picture, any Glide load still pending on this view is cancelled first so it
        // cannot land later, and then ImageLoader is handed the view, the text view and the name.
        if (TextUtils.isEmpty(empModal.profileImage)) {
            Glide.with(appContext).clear(holder.profileImage);
            imageLoader.DisplayImage(empModal.profileImage,holder.profileImage,holder.profileImageText, empModal.name);
        } else{
            // A non-empty picture is Base64 text decoded to bytes. If decoding throws, for example
            // IllegalArgumentException on bad Base64, the candidate's initials go into the text
            // view instead.
            try {
                Glide.with(appContext).load(Base64.decode(empModal.profileImage,Base64.DEFAULT)).apply(options).into(holder.profileImage);
            } catch (Exception e) {
                e.printStackTrace();
                holder.profileImageText.setText(AppDict.getInitials(empModal.name));
            }
        }

        holder.profileCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The resume flag is raised before leaving and lowered again
                // if no dialer could start.
                if(v.getTag()!=null) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + v.getTag()));
                    try {
                        talentHireApp.setAppResumeFromExternalApp(true);
                        appContext.startActivity(dialIntent);
                    } catch (Exception ex) {
                        talentHireApp.setAppResumeFromExternalApp(false);
                        appDict.showAlert(appContext, "Talent Hire", "Can't Call");
                        return;
                    }
                }
            }
        });
        holder.ll_img_profile_call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(v.getTag()!=null) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + v.getTag()));
                    try {
                        talentHireApp.setAppResumeFromExternalApp(true);
                        appContext.startActivity(dialIntent);
                    } catch (Exception ex) {
                        talentHireApp.setAppResumeFromExternalApp(false);
                        appDict.showAlert(appContext, "Talent Hire", "Can't Call");
                        return;
                    }
                }
            }
        });
        holder.profileMail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without an address nothing happens. Otherwise an email chooser limited to
                // message/rfc822 apps opens, with the same resume-flag handling as the call
                // buttons.
                if (v.getTag() == null) {
                    return;
                }

                Intent it = new Intent(Intent.ACTION_SEND);
                it.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});
                it.setType("message/rfc822");
                try {
                    talentHireApp.setAppResumeFromExternalApp(true);
                    appContext.startActivity(it);
                } catch (Exception ex) {
                    talentHireApp.setAppResumeFromExternalApp(false);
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
                    talentHireApp.setAppResumeFromExternalApp(true);
                    appContext.startActivity(it);
                } catch (Exception ex) {
                    talentHireApp.setAppResumeFromExternalApp(false);
                    appDict.showAlert(appContext, "Talent Hire", "Can't find mailing service");
                    return;
                }
            }
        });



        // position is captured as final, so the applicant id is read from the list at click time.
        // The extra is set before the internet check, but the activity starts only when
        // checkInternet passes.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent job = new Intent(appContext, TalentBenchDetailsActivity.class);
                job.putExtra("applicant_id", dataList.get(position).applicantId);
                if (talentHireApp.checkInternet()) {
                    appContext.startActivity(job);
                } else {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the cached child views of one bench row and is stored as the row's tag.
     */
    private static class ApplicantHolder {
        TextView name,mobile,email,location;
        CircularImageView profileImage;
        TextView profileImageText,profileCall,profileMail;
        LinearLayout ll_location,ll_img_profile_call,ll_img_profile_mail,ll_img_profile_resume;

    }

}
