/*
 * Binds a list of applicant profiles to recycled row views and wires each row's call, SMS, mail
 * and tap actions. getView caches view lookups in a holder kept in the row's tag. It fills in
 * name, location, skill, rating and avatar, and stores the phone and email on the action views'
 * tags, where the click listeners read them back. Dialing and mailing hand off to external apps
 * through intents, after marking the application as resuming from an external app. SMS opens a
 * dialog whose text goes to a background task; the task posts to the RingCentral REST API through
 * the application's shared client and publishes the result or exception on the default EventBus.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.beans.RatingNewBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthirecorp.ApplicantProfilesActivity;
import com.garledor.app.talenthirecorp.ProfileActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.ringcentral.RestClient;
import com.ringcentral.definitions.CreateSMSMessage;
import com.ringcentral.definitions.MakeRingOutCallerInfoRequestFrom;
import com.ringcentral.definitions.MakeRingOutCallerInfoRequestTo;
import com.ringcentral.definitions.MakeRingOutCoutryInfo;
import com.ringcentral.definitions.MakeRingOutRequest;
import com.ringcentral.definitions.MessageInfo;
import com.ringcentral.definitions.MessageStoreCallerInfoRequest;
import com.ringcentral.definitions.RingOutInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplicantProfilesAdapter extends BaseAdapter {
    ApplicantProfilesActivity appContext;
    TalentHireApplication talentHireApp;
    /**
     * Replaced by the constructor argument, so it may end up null; getCount reports a null list as
     * zero rows.
     */
    List<PersonalDetailsNewBean> dataList = new ArrayList<PersonalDetailsNewBean>();
    boolean isApplicantProfile;
    public ImageLoader imageLoader;
    private String TAG = "test";
    private RestClient restClient;
    RequestOptions options = new RequestOptions()
            .override(80,80);
    AppDict appDict;
    /**
     * The application context is cast to TalentHireApplication, so the activity must run inside
     * that application class, or the cast throws. The REST client is captured once here and shared
     * by every task this adapter starts.
     */
    public ApplicantProfilesAdapter(ApplicantProfilesActivity appContext, List<PersonalDetailsNewBean> dataList, boolean isApplicantProfile) {
        this.appContext = appContext;
        appDict = new AppDict(appContext);
        this.dataList = dataList;
        talentHireApp = (TalentHireApplication) this.appContext.getApplicationContext();
        this.isApplicantProfile = isApplicantProfile;
        imageLoader=new ImageLoader(appContext);
        restClient = talentHireApp.getRingCentralClient();
    }

    @Override
    public int getCount() {
        try {
            return dataList.size();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Rows are read straight from dataList by getView and the row listeners, so nothing here
        // depends on this return value.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ApplicantHolder holder;
        // Inflation and the findViewById lookups happen only for new rows. A recycled row reuses
        // the holder saved in its tag, so every field below must be reset for each position or it
        // keeps the previous applicant's value.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_applicant_profiles_new, null);
            holder = new ApplicantHolder();
            holder.name = convertView.findViewById(R.id.profile_name);
            holder.mobile = convertView.findViewById(R.id.profile_phone);
            holder.email = convertView.findViewById(R.id.profile_email);
            holder.profileImage = convertView.findViewById(R.id.image_profile);
            holder.profileImageText = convertView.findViewById(R.id.image_text_profile);
            holder.profileMail = convertView.findViewById(R.id.img_profile_mail);
            holder.profileSmsIv = convertView.findViewById(R.id.img_profile_sms);
            holder.profileCall = convertView.findViewById(R.id.img_profile_call);

            holder.ll_img_profile_call = convertView.findViewById(R.id.ll_img_profile_call);
            holder.ll_img_profile_email = convertView.findViewById(R.id.ll_img_profile_email);
            holder.ll_img_profile_resume = convertView.findViewById(R.id.ll_img_profile_resume);
            holder.ll_img_profile_sms = convertView.findViewById(R.id.ll_img_profile_sms);
            holder.rating = convertView.findViewById(R.id.rating);
            holder.ratingBar =  convertView.findViewById(R.id.ratingBar);
            convertView.setTag(holder);
        } else {
            holder = (ApplicantHolder) convertView.getTag();
        }
        final PersonalDetailsNewBean bean = dataList.get(position);
        // The consultant name wins when it is neither null nor empty. Otherwise first and last
        // name are joined with a space, so "Ana" and "Lee" give "Ana Lee".
        if(!(bean.getConsultantName()==null)&&!bean.getConsultantName().equalsIgnoreCase("")){
            holder.name.setText(bean.getConsultantName());
        } else {
            holder.name.setText(bean.getFirstname() + " " + bean.getLastname());
        }
        // The mobile and email text views show location and skill, for example "Austin, TX" and "(
        // Java )".
        holder.mobile.setText(bean.getCity() + ", " + bean.getState());
        holder.email.setText("( " + bean.getPrimarySkill() + " )");
        // The phone and email go on the tags so that each click listener reads the values of the
        // row's current applicant at click time.
        holder.profileCall.setTag(bean.getMobileNumber());
        holder.ll_img_profile_call.setTag(bean.getMobileNumber());
        holder.profileMail.setTag(bean.getEmail());
        holder.ll_img_profile_email.setTag(bean.getEmail());
        // Clearing both avatar forms first stops a recycled row from showing the previous
        // applicant's initials or photo.
        holder.profileImageText.setText(null);
        holder.profileImage.setImageResource(0);
        // Both SMS views appear only when the logged-in user's SMS access equals 1; any other
        // value hides them and leaves no gap.
        holder.profileSmsIv.setVisibility(talentHireApp.getLoginData().getUser().getSmsAccess() == 1 ? View.VISIBLE : View.GONE);
        holder.ll_img_profile_sms.setVisibility(talentHireApp.getLoginData().getUser().getSmsAccess() == 1 ? View.VISIBLE : View.GONE);

        // getRating must return a non-null list. The loop keeps overwriting the text, so the last
        // entry with a non-empty overall rating wins. For ratings "4", "" and "3" the row shows
        // "3", and "0" stays if every entry is empty. Any exception while reading resets the text
        // to "0".
        if(bean.getRating().size()>0)
        {
            try {
                holder.rating.setText("0");
                List<String> items = new ArrayList<String>();
                for(RatingNewBean value1 : bean.getRating()) {
                    if (!TextUtils.isEmpty(value1.getOverallRating())) {
                        holder.rating.setText(value1.getOverallRating());
                    }
                }
            }catch(Exception e){

                holder.rating.setText("0");
                e.printStackTrace();

            }
        }else{
            holder.rating.setText("0");
        }

        holder.profileImageText.setBackgroundResource(R.drawable.circular_bg_new);
        // Initials replace the photo when the image value is empty or "N/A"; in every other case
        // the text stays cleared and the photo is loaded.
        if (TextUtils.isEmpty(bean.getProfileImage()) || bean.getProfileImage().equalsIgnoreCase("N/A")) {
            // Initials are taken from the name already shown, so they follow the consultant-name
            // or first/last-name choice made above.
            holder.profileImageText.setText(AppDict.getInitials(holder.name.getText().toString()));
        } else {
            // The full URL is the AppDict IMAGE_URL base with the stored image value appended.
            imageLoader.DisplayImage(appDict.IMAGE_URL + bean.getProfileImage(), holder.profileImage);
        }
        // Listeners are reassigned on every bind, so the lambdas always capture this position's
        // bean rather than the one a recycled row last showed.
        holder.profileCall.setOnClickListener(view -> {
            if (view.getTag() == null || view.getTag().toString().equalsIgnoreCase("N/A")) {
                appDict.showAlert(appContext, "Talent Hire", "Can't Call");
            } else {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + view.getTag()));
                try {
                    // The flag is raised before leaving the app and lowered again if startActivity
                    // throws, for example when no app handles the intent.
                    talentHireApp.setAppResumeFromExternalApp(true);
                    appContext.startActivity(callIntent);
                } catch (Exception e) {
                    talentHireApp.setAppResumeFromExternalApp(false);
                    e.printStackTrace();
                    appDict.showAlert(appContext, "Talent Hire", "Can't Call");
                }
            }
        });
        // The larger container repeats the icon's call behaviour, so both react the same way.
        holder.ll_img_profile_call.setOnClickListener(view -> {

            if (view.getTag() == null || view.getTag().toString().equalsIgnoreCase("N/A")) {
                appDict.showAlert(appContext, "Talent Hire", "Can't Call");
            } else {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + view.getTag()));
                try {
                    talentHireApp.setAppResumeFromExternalApp(true);
                    appContext.startActivity(callIntent);
                } catch (Exception e) {
                    talentHireApp.setAppResumeFromExternalApp(false);
                    e.printStackTrace();
                    appDict.showAlert(appContext, "Talent Hire", "Can't Call");
                }
            }

        });
        // Unlike the call and mail paths, SMS reads the number from the bean rather than the tag.
        // The message is sent from the application's default RingCentral number.
        holder.profileSmsIv.setOnClickListener(view -> {
            if (TextUtils.isEmpty(bean.getMobileNumber()) || bean.getMobileNumber().equalsIgnoreCase("N/A")) {
                appDict.showAlert(appContext, "TalentHire", "Applicant does not have associated phone number");
            } else {
                sendSmsDialog(bean.getMobileNumber(), talentHireApp.defaultRingCentralNumber());
            }
        });
        holder.ll_img_profile_sms.setOnClickListener(view -> {

            if (TextUtils.isEmpty(bean.getMobileNumber()) || bean.getMobileNumber().equalsIgnoreCase("N/A")) {
                appDict.showAlert(appContext, "TalentHire", "Applicant does not have associated phone number");
            } else {
                sendSmsDialog(bean.getMobileNumber(), talentHireApp.defaultRingCentralNumber());
            }

        });
        holder.profileMail.setOnClickListener(view -> {
            // A null or empty tag, or the "N/A" placeholder, means there is no address to mail.
            if (view.getTag() == null || TextUtils.isEmpty(view.getTag().toString()) || view.getTag().toString().equalsIgnoreCase("N/A")) {
                appDict.showAlert(appContext, "Talent Hire", "Can't mail");
            } else {
                // With type message/rfc822 the system offers only apps that accept email, and the
                // recipient goes in the EXTRA_EMAIL array.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{view.getTag().toString()});
                emailIntent.setType("message/rfc822");
                try {
                    talentHireApp.setAppResumeFromExternalApp(true);
                    appContext.startActivity(emailIntent);
                } catch (Exception e) {
                    // Resetting the flag keeps the application from treating its next resume as a
                    // return from an external app that never opened.
                    talentHireApp.setAppResumeFromExternalApp(false);
                    appDict.showAlert(appContext, "Talent Hire", "Can't find mailing service");
                }
            }
        });

        // Same checks and intent as the mail icon, for the container around it.
        holder.ll_img_profile_email.setOnClickListener(view -> {
            if (view.getTag() == null || TextUtils.isEmpty(view.getTag().toString()) || view.getTag().toString().equalsIgnoreCase("N/A")) {
                appDict.showAlert(appContext, "Talent Hire", "Can't mail");
            } else {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{view.getTag().toString()});
                emailIntent.setType("message/rfc822");
                try {
                    talentHireApp.setAppResumeFromExternalApp(true);
                    appContext.startActivity(emailIntent);
                } catch (Exception e) {
                    talentHireApp.setAppResumeFromExternalApp(false);
                    appDict.showAlert(appContext, "Talent Hire", "Can't find mailing service");
                }
            }
        });
        convertView.setOnClickListener(view -> {
            Intent pIntent = new Intent(appContext, ProfileActivity.class);
            // Only applicant rows pass the detail flag, source "2", the row's bean and its blocked
            // flag; other rows open the profile with no applicant data.
            if (isApplicantProfile) {
                pIntent.putExtra("is_applicant_detail", true);
                pIntent.putExtra("from","2");
                // Passing the bean as an extra requires its class to be Serializable or
                // Parcelable. The row is read again from dataList at click time, using the
                // position captured at bind time.
                pIntent.putExtra("applicant_id", dataList.get(position));
                pIntent.putExtra("isBlocked", dataList.get(position).getIsBlocked());
            } else {
                pIntent.putExtra("is_applicant_detail", false);
            }
            // Connectivity is checked at tap time, not at bind time, so an offline tap shows an
            // alert instead of opening the profile.
            if (talentHireApp.checkInternet())
                appContext.startActivity(pIntent);
            else
                appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");

        });
        return convertView;
    }

    /**
     * Static, so cached holders keep no reference to the adapter.
     */
    private static class ApplicantHolder {
        TextView name, mobile, email, profileCall,profileImageText, profileSmsIv, profileMail,rating;
        CircularImageView profileImage;
        LinearLayout ll_img_profile_call, ll_img_profile_email, ll_img_profile_resume, ll_img_profile_sms;
        RatingBar ratingBar;

    }
    /**
     * Builds a non-cancelable dialog that shows the recipient and sender numbers. It closes only
     * through its cancel button or after a valid send.
     */
    private void sendSmsDialog(String phoneNumber, String defaultRcNumber) {
        final CustomizedDialog sendSmsDialog = new CustomizedDialog(appContext, R.layout.ring_central_send_sms_popup);
        sendSmsDialog.setCancelable(false);
        TextView headingText =  sendSmsDialog.findViewById(R.id.txt_DialogHeader);
        headingText.setText("Send SMS");
        TextView sendBtn =  sendSmsDialog.findViewById(R.id.rc_btn_send_sms);
        TextView cancelBtn =  sendSmsDialog.findViewById(R.id.rc_btn_cancel_sms);
        TextView toNumberTextView =  sendSmsDialog.findViewById(R.id.toNumber);
        TextView fromNumberTextView = sendSmsDialog.findViewById(R.id.fromNumber);
        EditText messageBody = sendSmsDialog.findViewById(R.id.messageBody);
        toNumberTextView.setText(phoneNumber);
        fromNumberTextView.setText(defaultRcNumber);
        cancelBtn.setOnClickListener(v -> sendSmsDialog.dismiss());
        sendBtn.setOnClickListener(v -> {
            // The message is validated when sending, once the user had a chance to type it
            if (TextUtils.isEmpty(messageBody.getText().toString().trim())) {
                appDict.showAlert(appContext, "TalentHire", "Empty message body not allowed");
                return;
            }
            // The input dialog closes before the task starts, and the task then shows its own
            // progress dialog.
            sendSmsDialog.dismiss();
            // The body is sent with surrounding whitespace trimmed, as checked above.
            String messageBodyText = messageBody.getText().toString().trim();
            // Argument order is sender, recipient, body; doInBackground reads them in that order
            // from indexes 0 to 2.
            new RingOutSMSTask(appContext, restClient, "sms").execute(defaultRcNumber, phoneNumber, messageBodyText);
        });
        sendSmsDialog.show();
    }
    private void ringoutDialog(String phoneNumber, String defaultRcNumber) {
        appDict.showAlert(appContext, "TalentHire", "Please check your RingCentral Device");
        // Only sender and recipient are passed, because the ring branch of doInBackground reads
        // just two arguments.
        new RingOutSMSTask(appContext, restClient, "ring").execute(defaultRcNumber, phoneNumber);
    }
    /**
     * Static, so the running task holds no adapter reference. The progress dialog is built in the
     * constructor from the activity, so the task must be created on the UI thread.
     */
    static class RingOutSMSTask extends AsyncTask<String, Void, Object> {
        private final WeakReference activityReference;
        private final RestClient restClient;
        private CustomizedDialog progress = null;
        private final String task;
        /**
         * A task value of "sms" (any case) selects the SMS branch; any other value places a
         * RingOut call.
         */
        RingOutSMSTask(ApplicantProfilesActivity context, RestClient restClient, String task) {
            if (progress == null) {
                progress = new CustomizedDialog(context, R.layout.popup_progress);
                progress.setCancelable(false);
            }
            this.activityReference = new WeakReference<>(context);
            this.restClient = restClient;
            this.task = task;
        }
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, so the progress dialog is up while
            // the request is in flight.
            if (progress != null && !progress.isShowing()) {
                progress.show();
            }
        }
        @Override
        protected Object doInBackground(String... voids) {
            // The network call runs off the main thread. Its outcome is not returned, which is
            // always null, but posted on the default EventBus: a MessageInfo, a RingOutInfo or the
            // caught exception.
            try {
                if (task.equalsIgnoreCase("sms")) {
                    String defaultRcNumber = voids[0];
                    String phoneNumbers = voids[1];
                    String messageBody = voids[2];
                    CreateSMSMessage body = new CreateSMSMessage();
                    body.from = new MessageStoreCallerInfoRequest().phoneNumber(defaultRcNumber);//number the sms is sent from
                    body.to = new MessageStoreCallerInfoRequest[]{new MessageStoreCallerInfoRequest().phoneNumber(phoneNumbers)};//person's number whom you are sending sms
                    body.text = messageBody;
                    // Blocks until the REST client returns; the response is mapped to MessageInfo.
                    MessageInfo messageInfo = restClient.post("/restapi/v1.0/account/~/extension/~/sms", body, MessageInfo.class);
                    EventBus.getDefault().post(messageInfo);
                } else {
                    String defaultRcNumber = voids[0];
                    String phoneNumber = voids[1];
                    MakeRingOutRequest body = new MakeRingOutRequest();
                    body.from = new MakeRingOutCallerInfoRequestFrom().phoneNumber(defaultRcNumber);//number the call is placed from
                    body.to = new MakeRingOutCallerInfoRequestTo().phoneNumber(phoneNumber);//where we want to call
                    // The caller id shown is the same sender number used as the from side of the
                    // call.
                    body.callerId = new MakeRingOutCallerInfoRequestTo().phoneNumber(defaultRcNumber);//callerid
                    body.country = new MakeRingOutCoutryInfo().id("1");//country
                    body.playPrompt = false;
                    RingOutInfo ringOut = restClient.post("/restapi/v1.0/account/~/extension/~/ringout", body, RingOutInfo.class);
                    EventBus.getDefault().post(ringOut);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures are published rather than rethrown, so onPostExecute still runs and the
                // progress dialog still closes.
                EventBus.getDefault().post(e);
            }
            return null;
        }
        @Override
        protected void onPostExecute(Object result) {
            // Runs on the UI thread after success or failure alike, because doInBackground catches
            // every exception.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
    }
}
