/*
 * Feeds a ListView with time-to-fill report rows, each showing a job title, hiring manager, filled
 * and posted dates and the time to fill. getView reuses convertView through a RequisitionHolder
 * stored in its tag, so the child views are looked up only when a row is first inflated. It also
 * alternates row backgrounds by position. getView has a separate branch for an empty list that
 * builds a centred message view instead of a row.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.garledor.app.talenthire.beans.TimeToFillReportsItem;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class ReportAdapter extends BaseAdapter {
    ArrayList<TimeToFillReportsItem> dataList = new ArrayList<TimeToFillReportsItem>();
    Context appContext;
    TalentHireApplication talentHireApp;
    TimeToFillReportsItem jobReq;
    AppDict appDict;

    public ReportAdapter(Context context, ArrayList<TimeToFillReportsItem> dataList1) {
        this.appContext = context;
        // Throws ClassCastException unless the application context is a TalentHireApplication.
        talentHireApp = (TalentHireApplication) context.getApplicationContext();
        appDict = new AppDict(appContext);
        // Keeps the caller's list itself, not a copy, so getCount and getView see later changes
        // made to it.
        dataList = dataList1;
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
        // Row ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        LayoutInflater vi = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The root of layout_nodata_found must be a LinearLayout for the casts below. The message
        // view is created fresh on every call.
        if (dataList.size() == 0) {
            TalentHireTextViewNormal noFound = new TalentHireTextViewNormal(appContext);
            noFound.setText("No Data Found on This Section");
            noFound.setTextSize(20);
            noFound.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            rowView = vi.inflate(R.layout.layout_nodata_found, null);
            ((LinearLayout) rowView).setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            ((LinearLayout) rowView).addView(noFound);

        } else {
            RequisitionHolder holder;

            // Child views are looked up only on first inflation; recycled rows get them back from
            // the tag.
            if (convertView == null) {
                convertView = vi.inflate(R.layout.list_item_report_detail, null);

                holder = new RequisitionHolder();
                holder.title = (TalentHireTextViewNormal) convertView.findViewById(R.id.post_title);
                holder.hiringManager = (TalentHireTextViewNormal) convertView.findViewById(R.id.post_hiring);
                holder.filledOn = (TalentHireTextViewNormal) convertView.findViewById(R.id.post_filled_on);
                holder.postedOn = (TalentHireTextViewNormal) convertView.findViewById(R.id.post_on);
                holder.timeToFill = (TalentHireTextViewBold) convertView.findViewById(R.id.post_time_to_fill);

                convertView.setTag(holder);
            } else {
                holder = (RequisitionHolder) convertView.getTag();
            }

            // jobReq is an instance field, overwritten on each call, so it holds the last row
            // bound.
            jobReq = dataList.get(position);
            // Set on every bind because a recycled view keeps its old background: positions 0, 2
            // and 4 get r_list_bg_h, and positions 1, 3 and 5 get r_list_bg_n.
            if (position % 2 == 0) {
                convertView.setBackgroundResource(R.drawable.r_list_bg_h);
            } else {
                convertView.setBackgroundResource(R.drawable.r_list_bg_n);
            }
            holder.title.setText(jobReq.getJobTitle());
            holder.hiringManager.setText(jobReq.getHiringManager());
            holder.filledOn.setText("Filled On : " + jobReq.getFilledOn());
            holder.postedOn.setText("Posted On : " + jobReq.getPostedOn());
            // Concatenating with an empty string makes this call setText(CharSequence) whatever
            // type getTimeToFill returns; a bare int would be taken as a resource id.
            holder.timeToFill.setText("" + jobReq.getTimeToFill());

            rowView = convertView;
        }

        return rowView;
    }

    /**
     * Caches one row's child views so recycled rows skip findViewById.
     */
    private static class RequisitionHolder {
        TalentHireTextViewNormal title;
        TalentHireTextViewNormal hiringManager;
        TalentHireTextViewNormal filledOn;
        TalentHireTextViewNormal postedOn;
        TalentHireTextViewBold timeToFill;
    }

}
