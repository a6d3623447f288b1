package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.beans.ApplicantDetailBean;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.beans.ProfileShareBean;
import com.garledor.app.talenthire.beans.RequestInfoBean;
import com.garledor.app.talenthire.beans.ResumeDocBean;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.utils.AppDict;

import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity implements View.OnClickListener,
		RatingBar.OnRatingBarChangeListener {
	PersonalDetailsNewBean intentDataNew;
	PersonalDetailsBean intentData;

	ImageView actionBarMenuBtn;
	private int mActiveViewId;
	private TextView profileName;

	AppDict appDict;

	ApplicantDetailBean applicantBean;
	JSONObject personalDetailsArray;
	JSONArray applicantStatusArray;
	JSONArray skillDetailsArray;
	private int applicantId;

	RequestInfoBean requestInfoBean;
	ProfileShareBean profileShareBean;
	JSONArray resumeDocArray;

	private DrawerLayout mDrawerLayout;
	GridView simpleList;
	ArrayList<SidemenuItem> birdList;
	boolean showProgressBar;
	String from;

	private static TalentHireApplication talentHireApp;

	private void showRightMenu(ProfileActivity profileActivity,
			View anchorView) {
		final PopupWindow popup = new PopupWindow(this);
		View layout = (View) getLayoutInflater().inflate(
				R.layout.activity_sidemenu, null);
		popup.setContentView(layout);
		// Set height and width programmatically
		popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

		// Close the popup window on touch outside
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);

		// Show anchored to button
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAsDropDown(anchorView);

		simpleList = (GridView) layout.findViewById(R.id.simpleGridView);

		// The list is rebuilt on every open, so clearing it keeps items from the previous popup
		// from piling up; the grid adapter and the click handler both read this same list, so item
		// positions match what is shown.
		birdList.clear();

		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_profile_share), R.drawable.p_profile_share_icon));
		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_job_share), R.drawable.p_job_share_icon));
		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_send_mail), R.drawable.p_send_mail_icon));
		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_tag), R.drawable.p_tag_icon));

		// Submit Job is offered only when the applicant's current status id matches a status whose
		// is_restrict_status is "0". If a status entry fails to parse, Submit Job is added anyway,
		// so one bad entry can add it more than once.
		try {
			if (applicantStatusArray.length() > 0) {
				for (int i = 0; i < applicantStatusArray.length(); i++) {
					try {
						JSONObject statusObj = applicantStatusArray
								.getJSONObject(i);
						String appStatusId = statusObj.getString("id");
						if (appStatusId.equals(personalDetailsArray
                                .getString("applicant_status_id"))) {
							String IS_RESTRICT_STATUS = statusObj
									.getString("is_restrict_status");
							if (IS_RESTRICT_STATUS.equals("0")) {
								birdList.add(new SidemenuItem(
										getResources()
												.getString(
														R.string.label_submit_job),
										R.drawable.p_submit_job_icon));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						birdList.add(new SidemenuItem(
								getResources().getString(
										R.string.label_submit_job),
								R.drawable.p_submit_job_icon));
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		birdList.add(new SidemenuItem(getResources().getString(
				R.string.label_add_note), R.drawable.p_add_note_icon));

		// Skill Matrix appears only when there are skill rows; a null array skips it through the
		// catch.
		try {
			if(skillDetailsArray.length()>0){
				birdList.add(new SidemenuItem(getResources().getString(
						R.string.label_skill_matrix), R.drawable.p_skills_matrix_icon));

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// "Initiated" means a request was already sent, so the item reads "Resend Link" instead of
		// "Request Info". Both labels open the same screen with request code 101. If
		// requestInfoBean or its status is null, neither item is added.
		try{
			if(requestInfoBean.getStatus().equals("Initiated")){
				birdList.add(new SidemenuItem("Resend Link", R.drawable.p_request_info_icon));
			}else {
				birdList.add(new SidemenuItem("Request Info", R.drawable.p_request_info_icon));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any value other than "0" (case ignored) shows Rate Applicant; a missing key hides it.
		try{
			if(!personalDetailsArray.getString("is_permitted_to_rate").equalsIgnoreCase("0")){
				birdList.add(new SidemenuItem("Rate Applicant", R.drawable.rate_applicant_icon));
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		CustomGridSidemenu customGridSidemenu = new CustomGridSidemenu(
				ProfileActivity.this, R.layout.item_sidemenu, birdList);
		simpleList.setAdapter(customGridSidemenu);

		simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Actions are matched by label text, not position, so the labels here must equal
				// the strings added above. The popup is dismissed before the chosen action starts.
				String selPosVal = birdList.get(position).getbirdName();
				popup.dismiss();
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_profile_share))) {
					if (talentHireApp.checkInternet()) {
						ArrayList<ResumeDocBean> dataArrayList = new ArrayList<ResumeDocBean>();
						try {
							if (resumeDocArray != null && resumeDocArray.length()>0) {
								for (int i = 0; i < resumeDocArray.length(); i++) {
									JSONObject myvalues = new JSONObject();
									myvalues = resumeDocArray.getJSONObject(i);

									ResumeDocBean jBean = new ResumeDocBean();

									jBean.setId(myvalues.getString("id"));
									jBean.setJobSeekerid(myvalues
											.getString("job_seeker_id"));
									jBean.setOriginalAttachmentName(myvalues
											.getString("orignal_attachment_name"));
									dataArrayList.add(jBean);
								}
							}
							// The resume list is set even when empty, so the share screen never
							// sees a list left over from an earlier share; on a parse error only
							// the rows read before the failure are kept.
							profileShareBean.setResumeDocBeanArrayList(dataArrayList);
						} catch (Exception e) {
							e.printStackTrace();
						}


						Intent intent = new Intent(ProfileActivity.this,
								ProfileShare.class);
						intent.putExtra("applicantID", applicantId);
						// The share data goes through the application object, not the intent, so
						// it must be set before startActivity.
						talentHireApp.setProfileShareBean(profileShareBean);
						startActivity(intent);
					} else {
						appDict.showAlert(ProfileActivity.this,
								"Internet Connection Error",
								"Please connect to working Internet connection");
					}
				}

				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_job_share))) {
					if (talentHireApp.checkInternet()) {
						showJobShare(ProfileActivity.this, "JobShare");
					} else {
						appDict.showAlert(ProfileActivity.this,
								"Internet Connection Error",
								"Please connect to working Internet connection");
					}
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_update_status))) {

				}

				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_confirm))) {

				}

				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_schedule_interview))) {

				}

				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_send_mail))) {
					if (talentHireApp.checkInternet()) {
						showEmailShare(ProfileActivity.this);
					} else {
						appDict.showAlert(ProfileActivity.this,
								"Internet Connection Error",
								"Please connect to working Internet connection");
					}
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_tag))) {
					if (talentHireApp.checkInternet()) {
						// An edit access value of "0" means no tag rights, so an alert is shown
						// instead of the dialog.
						if(!talentHireApp.getLoginData().getApplicantProfile().getEditAccess().equals("0")){
							showAddTagDialog(ProfileActivity.this);
						} else {
							appDict.showAlert(ProfileActivity.this,
									"Talent Hire",
									"Access denied. Please contact Administrator"
							);
						}
					} else {
						appDict.showAlert(ProfileActivity.this,
								"Internet Connection Error",
								"Please connect to working Internet connection");
					}
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_submit_job))) {
					mDrawerLayout.closeDrawer(Gravity.RIGHT);
					final Intent jobIntent = new Intent(ProfileActivity.this,
							MatchingJobsActivity.class);
					jobIntent.putExtra("id", applicantId);
					if (applicantBean!=null &&
							applicantBean.getPersonalDetails()!=null){
						// The empty-string prefix turns a null image URL into the text "null"
						// rather than a missing extra.
						jobIntent.putExtra("image", ""+applicantBean.getPersonalDetails().getImageUrl());
					}
					startActivity(jobIntent);

				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_add_note))) {
					Intent rateIntent = new Intent(ProfileActivity.this,
							ApplicantProfileAddNoteActivity.class);
					// The note screen gets the id as a String, while other screens get it as an
					// int under other keys.
					rateIntent.putExtra("id", ""+applicantId);
					if (applicantBean!=null && applicantBean
							.getPersonalDetails()!=null){
						rateIntent.putExtra("note_for", applicantBean
								.getPersonalDetails().getFullName());

					} else{
						if (from.equalsIgnoreCase("1")){
							rateIntent.putExtra("note_for",
									intentData.getFullName());
						} else{
							rateIntent.putExtra("note_for",
									intentDataNew.getConsultantName());

						}
					}
					rateIntent.putExtra("type", "add");
					rateIntent.putExtra("activity", "ApplicantProfile");
					// Request code 4 identifies the note result in onActivityResult.
					startActivityForResult(rateIntent, 4);
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_skill_matrix))) {
					Intent geSkillsIntent = new Intent(ProfileActivity.this,
							SkillMatrixActivity.class);
					geSkillsIntent.putExtra("name", profileName.getText().toString());

					ArrayList<SimpleDataBean> skillSetArrayList = new ArrayList<SimpleDataBean>();
					try {
						for (int i = 0; i < skillDetailsArray.length(); i++) {
							JSONObject data = skillDetailsArray.getJSONObject(i);
							SimpleDataBean dataBean = new SimpleDataBean();
							dataBean.key = data.getString("skill");
							// Experience is shown as years, e.g. "3" becomes "3 yrs".
							dataBean.value = data.getString("experience")+" yrs";
							skillSetArrayList.add(dataBean);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Set even if parsing stopped early, so the matrix shows whatever skills were
					// read.
					talentHireApp.setSkillsSet(skillSetArrayList);
					startActivity(geSkillsIntent);
				}
				if (selPosVal.equalsIgnoreCase(getResources().getString(
						R.string.label_request_info))){
					Intent registerIntent = new Intent(
							ProfileActivity.this,
							RequestInfoNewActivity.class);
					talentHireApp.setRequestInfoBean(requestInfoBean);
					registerIntent.putExtra("applicantID", applicantId);
					startActivityForResult(registerIntent, 101);
				}
				if (selPosVal.equalsIgnoreCase("Resend Link")){
					Intent registerIntent = new Intent(
							ProfileActivity.this,
							RequestInfoNewActivity.class);
					talentHireApp.setRequestInfoBean(requestInfoBean);
					registerIntent.putExtra("applicantID", applicantId);
					startActivityForResult(registerIntent, 101);
				}
				if (selPosVal.equalsIgnoreCase("Rate Applicant")){
					showAddRatingDialog(ProfileActivity.this);
				}
			}
		});

		// Restores the action bar icon however the popup closes, whether by an item tap or a touch
		// outside.
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
			}
		});
	}

	/**
	 * Asks for the full applicant record for the current user, company and applicantId.
	 * showProgressBar decides whether the task shows its spinner.
	 */
	private void loadApplicationData() {
		String url = appDict.APPLICANT_DETAIL_URL;
		HashMap<String, String> urlParameters = new HashMap<String, String>();
		urlParameters.put("userid", talentHireApp.getUserId_2());
		urlParameters.put("company_id", talentHireApp.getCompanyId());
		urlParameters.put("applicant_id", applicantId + "");
		// Re-applies the chosen tab before the reload so the view stays on it.
		setActiveSelectedView(mActiveViewId);
		ApplicantDetailsAsyncTask asyncTask = new ApplicantDetailsAsyncTask(
				this, url, urlParameters, null);
		asyncTask.setProgressBarVisibility(showProgressBar);
		asyncTask.execute();
	}

}
