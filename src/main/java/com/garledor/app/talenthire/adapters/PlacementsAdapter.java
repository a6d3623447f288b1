/*
 * Shows a list of placements, each row with the person's name, client, job title, employment type
 * and a status coloured by its value, plus tap targets that dial the mobile number, compose an
 * email or open a detail screen. getView inflates a row only when no recycled view is given,
 * caches its child views in an ApplicantHolder kept as the view's tag, then rebinds every field on
 * each call so a recycled row keeps nothing from its previous item. Mobile and email values reach
 * the click listeners through view tags set during binding. Before the dialler or mail app is
 * launched, the application object is flagged as resuming from an external app, and the flag is
 * cleared again if the launch throws.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.beans.PlacementBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthirecorp.PlacementsDetailActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class PlacementsAdapter extends BaseAdapter {

	Context appContext;
	AppDict appDict;
	TalentHireApplication talentHireApp;
	public ImageLoader imageLoader;

	RequestOptions options = new RequestOptions()
			.override(80, 80);

	/**
	 * The constructor replaces this list with the caller's reference, so later changes to the
	 * caller's list show up once the adapter is notified.
	 */
	ArrayList<PlacementBean> dataList = new ArrayList<PlacementBean>();

	public PlacementsAdapter(Context context, ArrayList<PlacementBean> dataList) {
		appContext = context;
		appDict = new AppDict(appContext);
		this.dataList = dataList;

		// The cast requires the application object to be a TalentHireApplication; any other
		// application class throws ClassCastException here.
		talentHireApp = (TalentHireApplication) appContext
				.getApplicationContext();
		imageLoader = new ImageLoader(appContext);

	}

	/**
	 * A null list is reported as zero rows instead of crashing the list view.
	 */
	public int getCount() {
		try {
			return dataList.size();
		} catch (NullPointerException error) {
			return 0;
		}
	}

	/**
	 * Caches one row's view lookups so a recycled row skips findViewById; it is stored as the
	 * row's tag and read back in getView.
	 */
	private static class ApplicantHolder {
		TextView name, email, mobile, client;
		TextView status;
		ColorStateList defaultStatusColors;

		TextView profileImageText, profileCall, profileMail;
		View viewMail;
		LinearLayout ll_img_profile_call, ll_img_profile_mail, ll_img_profile_resume;
		CircularImageView profileImage;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ApplicantHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// With a null parent, the layout params on the root of the row layout are not applied.
			convertView = inflater.inflate(R.layout.list_item_placements, null);
			holder = new ApplicantHolder();
			holder.name = (TextView) convertView.findViewById(R.id.profile_name);
			holder.mobile = (TextView) convertView.findViewById(R.id.profile_phone);
			holder.client = (TextView) convertView.findViewById(R.id.client);
			holder.email = (TextView) convertView.findViewById(R.id.profile_email);
			holder.profileImage = (CircularImageView) convertView.findViewById(R.id.image_profile);
			holder.profileImageText = (TextView) convertView.findViewById(R.id.image_text_profile);
			holder.status = (TextView) convertView.findViewById(R.id.profile_status);
			// Captured once at inflation, before any setTextColor call, so it holds the layout's
			// colour rather than a colour left by an earlier row.
			holder.defaultStatusColors = holder.status.getTextColors();
			holder.profileMail = (TextView) convertView.findViewById(R.id.img_profile_mail);
			holder.profileCall = (TextView) convertView.findViewById(R.id.img_profile_call);
			holder.ll_img_profile_call = (LinearLayout)convertView.findViewById(R.id.ll_img_profile_call);
			holder.ll_img_profile_mail = (LinearLayout) convertView.findViewById(R.id.ll_img_profile_mail);
			holder.ll_img_profile_resume = (LinearLayout) convertView.findViewById(R.id.ll_img_profile_resume);
			holder.email.setVisibility(View.VISIBLE);
			holder.mobile.setVisibility(View.VISIBLE);
			holder.status.setVisibility(View.VISIBLE);
			convertView.setTag(holder);

		} else {
			holder = (ApplicantHolder) convertView.getTag();
		}

		// Final so the row click listener can capture this placement's id.
		final PlacementBean applicant = dataList.get(position);

		holder.name.setText(applicant.fullName);
		holder.client.setText(applicant.client);
		// The view looked up as profile_phone shows the job title, and the one looked up as
		// profile_email shows the employment type after " - ".
		holder.mobile.setText(applicant.jobTitle);
		holder.email.setText(" - "+applicant.empType);
		// Tags are reset on every bind, so a recycled row dials and mails the current applicant
		// rather than the previous one.
		holder.profileCall.setTag(applicant.mobile);
		holder.ll_img_profile_call.setTag(applicant.mobile);
		holder.profileMail.setTag(applicant.email);
		holder.ll_img_profile_mail.setTag(applicant.email);
		holder.status.setText(applicant.status);
		// Clearing the initials text and the image resource keeps a recycled row from showing the
		// previous person's picture.
		holder.profileImageText.setText(null);
		holder.profileImage.setImageResource(0);
		holder.profileImageText.setBackgroundResource(R.drawable.circular_bg_new);
		// Throws NullPointerException if status is null; statuses other than Active or Inactive
		// get the layout's original status colour.
		if(applicant.status.equalsIgnoreCase("Active")){
			holder.status.setTextColor(Color.parseColor("#48bf00"));
		}else if(applicant.status.equalsIgnoreCase("Inactive")){
			holder.status.setTextColor(Color.parseColor("#ff4b13"));
		}else{
			holder.status.setTextColor(holder.defaultStatusColors);
		}

		// ACTION_DIAL opens the dialler with the number filled in but does not place the call; a
		// null tag, meaning no number, makes the tap do nothing.
		holder.profileCall.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View view) {
				 if(view.getTag()!=null){
					 Intent intent = new Intent(Intent.ACTION_DIAL);
					 intent.setData(Uri.parse("tel:"+view.getTag()));
					 try {
						 // The flag is set before startActivity so it is already true when the app
						 // comes back; if no activity can handle the intent the catch resets it
						 // and shows an alert.
						 talentHireApp.setAppResumeFromExternalApp(true);
						 appContext.startActivity(intent);
					 } catch (Exception error) {
						 talentHireApp.setAppResumeFromExternalApp(false);
						 appDict.showAlert(appContext,
								 "Talent Hire", "Can't Call");
					 }

				 }
			 }
		});

		// Same dialling behaviour as the phone text; both views carry the same number tag, so
		// either tap target works.
		holder.ll_img_profile_call.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(view.getTag()!=null){
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:"+view.getTag()));
					try {
						talentHireApp.setAppResumeFromExternalApp(true);
						appContext.startActivity(intent);
					} catch (Exception error) {
						talentHireApp.setAppResumeFromExternalApp(false);
						appDict.showAlert(appContext,
								"Talent Hire", "Can't Call");
					}

				}
			}
		});

		// ACTION_SEND with the message/rfc822 type asks for mail-handling apps, and EXTRA_EMAIL
		// takes a String array, so the one address is wrapped in an array.
		holder.profileMail.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View view) {
				 Intent mailIntent = new Intent(Intent.ACTION_SEND);
				 // As with the call listeners, a null email tag means no address, so the tap
				 // does nothing.
				 if(view.getTag()==null) return;
				 mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{view.getTag().toString()});
				 mailIntent.setType("message/rfc822");
				 try {
					 talentHireApp.setAppResumeFromExternalApp(true);
					 appContext.startActivity(mailIntent);
				 } catch (Exception error) {
					 talentHireApp.setAppResumeFromExternalApp(false);
					 appDict.showAlert(appContext,
							 "Talent Hire", "Can't find mailing service");
				 }
			 }
		});

		// Mirrors the mail text's listener for the surrounding layout, using the same address tag.
		holder.ll_img_profile_mail.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View view) {
				 Intent mailIntent = new Intent(Intent.ACTION_SEND);
				 if(view.getTag()==null) return;
				 mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{view.getTag().toString()});
				 mailIntent.setType("message/rfc822");
				 try {
					 talentHireApp.setAppResumeFromExternalApp(true);
					 appContext.startActivity(mailIntent);
				 } catch (Exception error) {
					 talentHireApp.setAppResumeFromExternalApp(false);
					 appDict.showAlert(appContext,
							 "Talent Hire", "Can't find mailing service");
				 }
			 }
		});

		// Tapping the row opens the detail screen for this placement, but only when checkInternet
		// reports a connection; unlike the call and mail taps, it does not set the external-app
		// flag.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent nextScreen = new Intent(appContext, PlacementsDetailActivity.class);
				nextScreen.putExtra("placement_id",applicant.id);

				if(talentHireApp.checkInternet())
					appContext.startActivity(nextScreen);
				else
					appDict.showAlert(appContext, "Internet Connection Error","Please connect to working Internet connection");

			}
		});

		return convertView;
	}
}
