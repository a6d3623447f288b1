package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import com.garledor.app.talenthire.adapters.DocumentsAdapter;
import com.garledor.app.talenthire.adapters.NotesAdapter;
import com.garledor.app.talenthire.adapters.TaskManagerAdapter;
import com.garledor.app.talenthire.beans.ApplicantBean;
import com.garledor.app.talenthire.beans.ApplicantDetailBean;
import com.garledor.app.talenthire.beans.CommentBean;
import com.garledor.app.talenthire.beans.DocumentBean;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.TaskBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity implements
		View.OnClickListener, RatingBar.OnRatingBarChangeListener {
	private static LayoutInflater inflater;
	NotesAdapter adapter;
	AppDict appDict;
	ApplicantDetailBean applicantBean;
	private int applicantId;
	ApplicantBean applicationData;
	LinearLayout contentLayout;
	
	TextView btnShare, btnCancel;
	EditText editEmailIds, editBody, editSubject;
	String emailIds;
	String[] emailIdArray;
	View empty;
	ImageLoader imageLoader;
	private String jobs_list_id;
	SwipeListView2 listview;
	LinearLayout.LayoutParams m_w_lp;
	SwipeRefreshLayout swipeRefreshLayout;
	ArrayList<NotesBean> notesBeanArrayList;
	ArrayList<DocumentBean> documentBeanArrayList;
	ArrayList<TaskBean> taskBeanArrayList;
	DocumentsAdapter.IOnItemRightClickListener docrightLayoutClickListener;
	TaskManagerAdapter.IOnItemRightClickListener taskrightLayoutClickListener;
	NotesAdapter.IOnItemRightClickListener rightLayoutClickListener;

	public void shareJob() {
		String url = appDict.JOB_SHARE_URL;
		HashMap<String, String> jobHp = new HashMap<String, String>();

		jobHp.put("userid", talentHireApp.getUserId_2());
		jobHp.put("company_id", talentHireApp.getCompanyId());
		jobHp.put("applicant_id", "" + applicantId);
		jobHp.put("jobs_list_id", "" + jobs_list_id);
		ProfileActivityTask jobTask = new ProfileActivityTask(
				ProfileActivity.this, url, jobHp, null);
		jobTask.setTitle("jobShare");
		jobTask.execute();

	}

	public void getJobsList() {
		String url = appDict.JOB_LIST_URL;
		HashMap<String, String> jobHp = new HashMap<String, String>();

		jobHp.put("userid", talentHireApp.getUserId_2());
		jobHp.put("company_id", talentHireApp.getCompanyId());

		ProfileActivityTask jobTask = new ProfileActivityTask(
				ProfileActivity.this, url, jobHp, null);
		jobTask.setTitle("jobsList");
		jobTask.execute();

	}

	public void showProfileShare(Context context) {

		final CustomizedDialog alertDialog = new CustomizedDialog(context,
				R.layout.profile_share_alert);

		alertDialog.show();
		TextView header = (TextView) alertDialog
				.findViewById(R.id.txt_DialogHeader);

		btnCancel = (TextView) alertDialog.findViewById(R.id.btn_cancel);
		editEmailIds = (EditText) alertDialog.findViewById(R.id.txt_emailds);
		editSubject = (EditText) alertDialog.findViewById(R.id.txt_subject);
		editBody = (EditText) alertDialog.findViewById(R.id.txt_body);

		btnShare = (TextView) alertDialog.findViewById(R.id.btn_save);
		btnShare.setText("Share");

		header.setText("Profile Share");
		editEmailIds.setHint("Enter Email Ids separated by comma");
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				alertDialog.dismiss();

			}

		});
		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				emailIds = editEmailIds.getText().toString().trim();
				emailIds = emailIds.replaceAll(" ", "");
				emailIdArray = emailIds.split(",");

				// Checks run in the order subject, body, emails, and only the first failing field
				// gets an error; the dialog stays open until all three pass.
				if (editSubject.getText().toString().trim().equals("")) {
					editSubject.setError("Enter Subject");
				} else if (editBody.getText().toString().trim().equals("")) {
					editBody.setError("Enter Body of the Mail");
				} else if (checkEmailIds(emailIdArray)) {
					// Arrays.toString gives "[a, b]"; removing the brackets turns it back into "a,
					// b", so the server receives the list with a space after each comma.
					shareProfile(Arrays.toString(emailIdArray).replaceAll(
							"[\\[\\]]", ""), editSubject.getText().toString(),
							editBody.getText().toString());
					alertDialog.dismiss();
				} else {

					editEmailIds.setError("Enter valid emails seperated by comma");
				}

			}

		});

	}

	public void shareProfile(String mailIds, String subject, String msg) {
		String url = appDict.JOB_SHARE_PROFILE;
		HashMap<String, String> shareHP = new HashMap<String, String>();

		shareHP.put("userid", talentHireApp.getUserId_2());
		shareHP.put("company_id", talentHireApp.getCompanyId());
		shareHP.put("applicant_id", "" + applicantId);
		shareHP.put("email_id", mailIds);
		shareHP.put("body", msg);
		shareHP.put("subject", subject);

		ProfileActivityTask shareTask = new ProfileActivityTask(
				ProfileActivity.this, url, shareHP, null);
		shareTask.setTitle("shareProfile");
		shareTask.execute();

	}

	/**
	 * Returns false at the first address AppDict.checkEmail rejects; an empty input splits into
	 * one empty string, so its result depends on how checkEmail treats "".
	 */
	public boolean checkEmailIds(String[] emails) {
		boolean ischeck = true;
		for (String email : emails) {

			if (!AppDict.checkEmail(email)) {
				ischeck = false;
				return ischeck;
			}

		}

		return ischeck;

	}

	public void showStatusUpdates(String statusType) {
		// The reasons list is fetched from the server only while it is null or empty; once loaded,
		// later calls reuse it and never refresh it.
		if (statusList != null && statusList.size() > 0) {
			String[] reasons = new String[statusList.size()];
			for (int i = 0; i < statusList.size(); i++) {
				reasons[i] = statusList.get(i).getValue();
			}

			displayStatusUpdate(this, reasons, statusType);
		} else {
			getJobStatusUpdateReasons(statusType);
		}

	}

	public void getJobStatusUpdateReasons(String statusType) {
		String url = appDict.APPLICATION_JOB_STATUS_UPDATES_REASONS;
		HashMap<String, String> jobHp = new HashMap<String, String>();

		jobHp.put("userid", talentHireApp.getUserId_2());
		jobHp.put("company_id", talentHireApp.getCompanyId());
		// The request keys off the applicant's current status id, so applicantBean and its
		// personal details must be loaded before this runs.
		jobHp.put("status_id", ""
				+ applicantBean.getPersonalDetails().getApplicantStatusId());

		ReasonsTask reasonTask = new ReasonsTask(ProfileActivity.this, url,
				jobHp, null);
		// The status type travels as the task title so the reasons task can tell which update the
		// reasons belong to.
		reasonTask.setTitle(statusType);
		reasonTask.execute();

	}

	private void setComments(List<CommentBean> commentsList, String heading) {

		contentLayout.removeAllViews();
		View commentsView = inflater.inflate(R.layout.layout_expandable, null);
		TextView titleView = (TextView) commentsView
				.findViewById(R.id.expandable_title);
		titleView.setText(heading);
		commentsView.setLayoutParams(m_w_lp);

		LinearLayout expandableLayout = (LinearLayout) commentsView
				.findViewById(R.id.expandable_body);
		final View imageView = commentsView
				.findViewById(R.id.expandable_image);
		imageView.setTag(expandableLayout);
		imageView.setSelected(false);

		titleView.setTag(expandableLayout);

		if (commentsList != null && commentsList.size() > 0) {
			// The loop stops one short of the list, so the last top-level comment and its replies
			// are never shown; with one comment the section stays empty and no "No Comments" row
			// is added.
			for (int i = 0; i < commentsList.size() - 1; i++) {
				final CommentBean comment = commentsList.get(i);

				View commentView = inflater.inflate(
						R.layout.layout_profile_comment, null);
				commentView.setLayoutParams(m_w_lp);
				// This test is true only for the final index, which the loop bound above never
				// reaches, so the divider is kept on every top-level row.
				if (i == commentsList.size() - 1
						&& comment.getSubComments().size() == 0) {
					commentView.setBackgroundResource(0);
				}
				expandableLayout.addView(commentView);
				TextView txt_comment = (TextView) commentView
						.findViewById(R.id.comment_text);
				TextView txt_commentAuthor = (TextView) commentView
						.findViewById(R.id.comment_author);
				ImageView image_comment = (ImageView) commentView
						.findViewById(R.id.comment_profileImage);
				TextView txt_commentTime = (TextView) commentView
						.findViewById(R.id.comment_time);
				View commentRely = commentView.findViewById(R.id.comment_reply);
				commentRely.setVisibility(View.GONE);
				if (isApplicantDetail) {
					commentRely.setVisibility(View.GONE);
				}
				txt_comment.setText(comment.getDescription());
				txt_commentAuthor.setText("-" + comment.getName());
				txt_commentTime.setText(comment.getCreated());

				// The parent id is stored on the reply view so the listener reads it from
				// v.getTag() instead of capturing the loop variable.
				commentRely.setTag(comment.getParentId());

				commentRely.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent commentIntent = new Intent(ProfileActivity.this,
								AddCommentsActivity.class);

						commentIntent.putExtra("userid",
								talentHireApp.getUserId_2());
						commentIntent.putExtra("job_applied_id", ""
								+ applicationData.getJobAppliedId());
						commentIntent.putExtra("parent_id", ""
								+ v.getTag());

						// Request code 3 identifies the add-comment result in onActivityResult.
						startActivityForResult(commentIntent, 3);

					}
				});

				imageLoader.DisplayImage(
						appDict.IMAGE_URL + comment.getProfileImage(),
						image_comment, comment.getName());

				if (comment.getSubComments() != null
						&& comment.getSubComments().size() > 0) {
					for (int j = 0; j < comment.getSubComments().size(); j++) {
						CommentBean subComments = (CommentBean) comment.getSubComments()
								.get(j);

						View subCommentView = inflater.inflate(
								R.layout.layout_profile_comment, null);
						subCommentView.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
						// replies are indented under their parent comment
						subCommentView.setPadding(appDict.dpToPx(6) + 40, appDict.dpToPx(6),
								appDict.dpToPx(6), appDict.dpToPx(6));
						// The border is dropped only when this reply closes the final parent, so
						// the block's last visible row carries no divider.
						if (j == comment.getSubComments().size() - 1
								&& i == commentsList.size() - 1) {
							subCommentView.setBackgroundResource(0);
						}
						TextView subTxt_comment = (TextView) subCommentView
								.findViewById(R.id.comment_text);
						TextView subTxt_commentAuthor = (TextView) subCommentView
								.findViewById(R.id.comment_author);
						ImageView subImage_comment = (ImageView) subCommentView
								.findViewById(R.id.comment_profileImage);
						TextView subTxt_commentTime = (TextView) subCommentView
								.findViewById(R.id.comment_time);
						View subCommentRely = subCommentView
								.findViewById(R.id.comment_reply);

						// This hides the parent row's reply view again, not the reply's own; the
						// reply's own view is hidden further down.
						commentRely.setVisibility(View.GONE);

						subTxt_comment.setText(subComments.getDescription());
						subTxt_commentAuthor.setText("-"
								+ subComments.getName());
						subTxt_commentTime.setText(subComments.getCreated());

						subCommentRely.setVisibility(View.GONE);

						imageLoader.DisplayImage(appDict.IMAGE_URL
								+ subComments.getProfileImage(),
								subImage_comment, subComments.getName());

						expandableLayout.addView(subCommentView);

					}

				}
			}
			contentLayout.addView(commentsView);

		} else {
			expandableLayout.addView(appDict.getTextView("No Comments"));
			contentLayout.addView(commentsView);

		}

	}

	/**
	 * Only a null array shows "No Notes"; an empty array leaves the section with no rows at all.
	 */
	private void setNotes1(JSONArray noteArray) {
		contentLayout.removeAllViews();
		View commentsView = inflater.inflate(R.layout.layout_expandable, null);
		TextView titleView = (TextView) commentsView
				.findViewById(R.id.expandable_title);
		titleView.setText("Notes");
		commentsView.setLayoutParams(m_w_lp);

		LinearLayout expandableLayout = (LinearLayout) commentsView
				.findViewById(R.id.expandable_body);
		final View imageView = commentsView
				.findViewById(R.id.expandable_image);
		imageView.setTag(expandableLayout);
		imageView.setSelected(false);

		titleView.setTag(expandableLayout);

		if (noteArray != null) {
			for (int i = 0; i < noteArray.length(); i++) {
				// A malformed note or a missing key skips just that note; the others are still
				// added.
				try {
					JSONObject note = noteArray.getJSONObject(i);

					View commentView = inflater.inflate(
							R.layout.layout_profile_comment, null);
					commentView.setLayoutParams(m_w_lp);
					if (i == noteArray.length() - 1) {
						commentView.setBackgroundResource(0);
					}
					ImageView image_comment = (ImageView) commentView
							.findViewById(R.id.comment_profileImage);
					TextView txt_comment = (TextView) commentView
							.findViewById(R.id.comment_text);
					TextView txt_commentAuthor = (TextView) commentView
							.findViewById(R.id.comment_author);

					TextView txt_commentTime = (TextView) commentView
							.findViewById(R.id.comment_time);
					View commentRely = commentView
							.findViewById(R.id.comment_reply);
					commentRely.setVisibility(View.GONE);

					// Note text and action are joined on two lines; setNotes builds the same text
					// for the list view.
					txt_comment.setText(note.getString("note") + "\nAction - "
							+ note.getString("action"));
					txt_commentAuthor.setText("-" + note.getString("created_by"));
					txt_commentTime.setText(note.getString("created_at"));

					imageLoader.DisplayImage(
							appDict.IMAGE_URL
									+ note.getString("profile_image"),
							image_comment, note.getString("created_by"));
					expandableLayout.addView(commentView);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		} else {
			expandableLayout.addView(appDict.getTextView("No Notes"));

		}
		contentLayout.addView(commentsView);

	}
	/**
	 * show notes list
	 */
	private void setNotes(JSONArray notesArray) throws JSONException {

		// The backing list is emptied first, so a failing parse below leaves it holding only the
		// notes read so far.
		notesBeanArrayList.clear();
		if (notesArray != null && notesArray.length() > 0) {

			swipeRefreshLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);

			for (int i = 0; i < notesArray.length(); i++) {

				// getJSONObject and getString throw on a missing key, so one bad entry aborts the
				// whole list through the declared JSONException.
				JSONObject object = notesArray.getJSONObject(i);

				NotesBean notesBean = new NotesBean();

				notesBean.setId(object.getString("id"));
				notesBean.setComments(object.getString("note") + "\nAction - "
						+ object.getString("action"));
				notesBean.setCreated(object.getString("created_at"));
				notesBean.setFullName("-" + object.getString("created_by"));
				notesBean.setProfileImagePath(object.getString("profile_image"));

				notesBeanArrayList.add(notesBean);

			}

			// The swipe-revealed action area is half the screen width; tags use a third and tasks
			// half, matching how many buttons each adapter shows.
			listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 2);

			adapter = new NotesAdapter(this, listview.getRightViewWidth(),
					notesBeanArrayList, rightLayoutClickListener);

			// Load-more and scroll listeners are cleared because these lists arrive in one
			// response and are not paged.
			listview.setOnLoadMoreListener(null);
			
			listview.setOnScrollListener(null);
			// The same NotesAdapter serves notes and tags; this flag picks between them, and
			// setTagDetails sets it true.
			adapter.IsTag(false);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else {
			swipeRefreshLayout.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * show documents list
	 */
	private void setDocuments(JSONArray docArray) throws JSONException {

		documentBeanArrayList.clear();
		if (docArray != null && docArray.length() > 0) {

			swipeRefreshLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);

			for (int i = 0; i < docArray.length(); i++) {

				JSONObject object = docArray.getJSONObject(i);

				DocumentBean documentBean = new DocumentBean();

				documentBean.setDocumentTitle(object.getString("document_title"));
				documentBean.setDocumenttype(object.getString("document_type"));
				documentBean.setAttachmentUrl(object.getString("attachment_url"));
				documentBean.setIs_default(object.getBoolean("is_default"));

				documentBeanArrayList.add(documentBean);

			}

			listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 3);

			// Unlike notes and tasks, the documents adapter gets 0 here rather than
			// listview.getRightViewWidth().
			DocumentsAdapter adapter = new DocumentsAdapter(this, 0,
				documentBeanArrayList, docrightLayoutClickListener);

			listview.setOnLoadMoreListener(null);
			
			listview.setOnScrollListener(null);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else {
			swipeRefreshLayout.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * get task manager details
	 */
	private void setTaskManager(JSONArray taskArray) throws JSONException {

		taskBeanArrayList.clear();
		if (taskArray != null && taskArray.length() > 0) {

			swipeRefreshLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);

			for (int i = 0; i < taskArray.length(); i++) {

				JSONObject object = taskArray.getJSONObject(i);

				TaskBean taskBean = new TaskBean();

				taskBean.setTitle(object.getString("description"));
				taskBean.setDate(object.getString("date"));
				taskBean.setTime(object.getString("time"));
				// edit_permission must be an integer in the JSON; getInt throws for a value that
				// cannot be read as a number.
				taskBean.setEditPermission(object.getInt("edit_permission"));

				taskBeanArrayList.add(taskBean);

			}

			listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 2);

			TaskManagerAdapter adapter = new TaskManagerAdapter(this, listview.getRightViewWidth(),
				taskBeanArrayList,taskrightLayoutClickListener);

			listview.setOnLoadMoreListener(null);
			
			listview.setOnScrollListener(null);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else {
			swipeRefreshLayout.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}

	}
	public void setTaskDetails(JSONArray tasks, String taskName) {
		// removeAllViewsInLayout clears children without requesting a layout pass, unlike
		// removeAllViews in the other section builders.
		contentLayout.removeAllViewsInLayout();
		View educationView = inflater.inflate(R.layout.layout_expandable, null);
		TextView titleView = (TextView) educationView
				.findViewById(R.id.expandable_title);
		titleView.setText(taskName);
		educationView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout expandableLayout = (LinearLayout) educationView
				.findViewById(R.id.expandable_body);
		final View imageView = educationView
				.findViewById(R.id.expandable_image);
		imageView.setTag(expandableLayout);
		imageView.setSelected(false);

		titleView.setTag(expandableLayout);

		if (tasks != null && tasks.length() > 0) {
			for (int i = 0; i < tasks.length(); i++) {

				// A LinkedHashMap keeps insertion order, so the description row is drawn above the
				// due date row.
				LinkedHashMap<String, String> items = new LinkedHashMap<String, String>();
				try {
					JSONObject task = tasks.getJSONObject(i);
					items.put("SkypeTask", task.getString("description"));

					items.put("Due Date & Time","" + task.getString("date") + " "
								+ task.getString("time"));

					expandableLayout.addView(drawLayoutWithBorder(items));
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else {
			expandableLayout.addView(appDict.getTextView("No Tasks"));

		}
		contentLayout.addView(educationView);

	}
	private void setTagDetails1(JSONArray tagArray) {
		contentLayout.removeAllViews();
		View commentsView = inflater.inflate(R.layout.layout_expandable, null);
		TextView titleView = (TextView) commentsView
				.findViewById(R.id.expandable_title);
		titleView.setText("Tags");
		commentsView.setLayoutParams(m_w_lp);

		LinearLayout expandableLayout = (LinearLayout) commentsView
				.findViewById(R.id.expandable_body);
		final View imageView = commentsView
				.findViewById(R.id.expandable_image);
		imageView.setTag(expandableLayout);
		imageView.setSelected(false);

		titleView.setTag(expandableLayout);

		// As with notes, only a null array shows "No Tags"; an empty one leaves the section
		// without rows.
		if (tagArray != null) {
			for (int i = 0; i < tagArray.length(); i++) {
				try {
					JSONObject note = tagArray.getJSONObject(i);

					View commentView = inflater.inflate(
							R.layout.layout_profile_comment, null);
					commentView.setLayoutParams(m_w_lp);
					if (i == tagArray.length() - 1) {
						commentView.setBackgroundResource(0);
					}
					TextView txt_comment = (TextView) commentView
							.findViewById(R.id.comment_text);
					TextView txt_commentAuthor = (TextView) commentView
							.findViewById(R.id.comment_author);
					ImageView image_comment = (ImageView) commentView
							.findViewById(R.id.comment_profileImage);
					TextView txt_commentTime = (TextView) commentView
							.findViewById(R.id.comment_time);
					View commentRely = commentView
							.findViewById(R.id.comment_reply);
					commentRely.setVisibility(View.GONE);

					txt_comment.setText(note.getString("tag_name"));
					txt_commentAuthor.setText("-" + note.getString("user_name"));
					txt_commentTime.setText(note.getString("time"));

					imageLoader.DisplayImage(
							appDict.IMAGE_URL
									+ note.getString("image_path"),
							image_comment, note.getString("user_name"));
					expandableLayout.addView(commentView);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		} else {
			expandableLayout.addView(appDict.getTextView("No Tags"));

		}
		contentLayout.addView(commentsView);

	}
	/**
	 * get tag details
	 */
	private void setTagDetails(JSONArray tagArray) throws JSONException {

		// Tags reuse the notes list and adapter, so loading tags replaces any notes held in
		// notesBeanArrayList.
		notesBeanArrayList.clear();
		if (tagArray != null && tagArray.length() > 0) {

			swipeRefreshLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);

			for (int i = 0; i < tagArray.length(); i++) {

				JSONObject object = tagArray.getJSONObject(i);

				NotesBean notesBean = new NotesBean();

				// A tag's id, name, time, user and image are stored in the note fields so
				// NotesAdapter can render them unchanged.
				notesBean.setId(object.getString("tag_id"));
				notesBean.setComments(object.getString("tag_name"));
				notesBean.setCreated(object.getString("time"));
				notesBean.setFullName("-" + object.getString("user_name"));
				notesBean.setProfileImagePath(object.getString("image_path"));

				notesBeanArrayList.add(notesBean);

			}

			listview.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 3);

			adapter = new NotesAdapter(this, listview.getRightViewWidth(),
					notesBeanArrayList, rightLayoutClickListener);
			adapter.IsTag(true);

			listview.setOnLoadMoreListener(null);
			
			listview.setOnScrollListener(null);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else {
			swipeRefreshLayout.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}

	}

	private static TalentHireApplication talentHireApp;
	private boolean isApplicantDetail;

	private List<ReasonBean> statusList;
	
}
