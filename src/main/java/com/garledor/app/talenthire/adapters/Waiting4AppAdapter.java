/*
 * Shows requisitions that are waiting for approval as a list, with one row per bean in dataList.
 * Row views are reused through a holder kept in each view's tag. getView fills in the title,
 * submitter, creation date and approver, each with a fixed label prefix. It also sets the
 * elapsed-days text on a view that is hidden when the row is created. When the list is empty,
 * getView returns a layout with a centred "No Data Found" message instead.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.garledor.app.talenthire.beans.WaitingForApprovalBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class Waiting4AppAdapter extends BaseAdapter {
	WaitingForApprovalBean jobReq;
	ArrayList<WaitingForApprovalBean> dataList;
	Context appContext;
	TalentHireApplication talentHireApp;

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show after
	 * notifyDataSetChanged. dataList must not be null, because getCount calls size on it. The
	 * application context must be a TalentHireApplication, or the cast throws ClassCastException.
	 */
	public Waiting4AppAdapter(Context appContext, ArrayList<WaitingForApprovalBean> dataList) {
		this.dataList = new ArrayList<>();
		this.appContext	= appContext;
		this.talentHireApp = (TalentHireApplication) appContext.getApplicationContext();
		appDict = new AppDict(this.appContext);
		this.dataList = dataList;
	}
	
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position is also used as its id.
		return position;
	}
	AppDict appDict;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RequisitionHolder holder;
		LayoutInflater inflater;
		inflater = (LayoutInflater) appContext .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Builds a new message view on each call instead of reusing convertView.
		if (dataList.size() == 0) {
			TalentHireTextViewNormal tvNoData = new TalentHireTextViewNormal(appContext);
			tvNoData.setText("No Data Found on This Section");
			tvNoData.setTextSize(20);
			tvNoData.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			convertView = inflater.inflate(R.layout.layout_nodata_found, null);
			LinearLayout llParent = (LinearLayout) convertView;
			llParent.setGravity(Gravity.CENTER);
			llParent.addView(tvNoData);
			return convertView;
		}

		// A new row is inflated only when no view is recycled. Because the parent passed to
		// inflate is null, the layout root's own layout parameters are not applied.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_item_report_detail, null);
			holder = new RequisitionHolder();

			holder.title = (TalentHireTextViewNormal) convertView.findViewById(R.id.post_title);
			holder.hiringManager = (TalentHireTextViewNormal) convertView.findViewById(R.id.post_hiring);
			holder.filledOn = (TalentHireTextViewNormal) convertView.findViewById(R.id.post_filled_on);
			holder.postedOn = (TalentHireTextViewNormal) convertView.findViewById(R.id.post_on);
			holder.timeToFill = (TalentHireTextViewBold) convertView.findViewById(R.id.post_time_to_fill);
			// The view is hidden once, at creation, so recycled rows stay hidden even though their
			// text is still set below.
			holder.timeToFill.setVisibility(View.GONE);

			// The holder is stored in the tag so that recycled views skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (RequisitionHolder) convertView.getTag();
		}
		// jobReq is a field, and it is overwritten on every call.
		jobReq = dataList.get(position);

		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.cardview_background);

		} else {
			convertView.setBackgroundResource(R.drawable.cardview_background);

		}
		holder.title.setText(jobReq.getRequisitionTitle());
		holder.hiringManager.setText("Submitted by : " + jobReq.getSubmittedBy());
		holder.filledOn.setText("Created On : " + jobReq.getCreatedOn());
		holder.postedOn.setText("Waiting for Approval By : " + jobReq.getApprovalBy());
		// The empty-string prefix turns the value into a String before setText receives it.
		holder.timeToFill.setText("" + jobReq.getElapsedDays());

		return convertView;
	}
			
	/**
	 * Holds the per-row view references, looked up once and kept in the row's tag.
	 */
	private static class RequisitionHolder {
		TalentHireTextViewNormal  title;
		TalentHireTextViewNormal  filledOn;
		TalentHireTextViewBold  timeToFill;
		TalentHireTextViewNormal  postedOn;
		TalentHireTextViewNormal  hiringManager;
	}	
}
