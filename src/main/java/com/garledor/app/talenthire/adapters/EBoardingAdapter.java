/*
 * Shows e-boarding entries as rows of four text fields: applicant name, selected position,
 * e-boarding date and hiring manager. The views are found once per inflated row, kept in an
 * EBoardingHolder tag and refilled from dataList on each getView call.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garledor.app.talenthire.beans.EBoardingListBean;
import com.garledor.app.talenthire.widget.DrawableCompatTextViewMedium;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;
import java.util.List;

public class EBoardingAdapter extends BaseAdapter {

    private static class EBoardingHolder {
        DrawableCompatTextViewMedium applicantNameTV;
        DrawableCompatTextViewMedium selectedPositionTV;
        DrawableCompatTextViewMedium eBoardingOnTV;
        DrawableCompatTextViewMedium hiringManager;
    }

    Context appContext;
    /**
     * The constructor replaces this initial empty list with the caller's list reference. Later
     * changes to that list show up after notifyDataSetChanged.
     */
    List<EBoardingListBean.EBoardingBean> dataList = new ArrayList<>();
    /**
     * Holds only the entry bound by the latest getView call. It is overwritten on each call and
     * carries no state between rows.
     */
    EBoardingListBean.EBoardingBean eBoarding;

    public EBoardingAdapter(Context appContext, List<EBoardingListBean.EBoardingBean> dataList) {
        this.appContext = appContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null for every position; getView reads entries from dataList by index
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EBoardingHolder holder = null;
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_eboarding, null);
            holder = new EBoardingHolder();
            holder.applicantNameTV = (DrawableCompatTextViewMedium) convertView.findViewById(R.id.eBoarding_name);
            holder.selectedPositionTV = (DrawableCompatTextViewMedium) convertView.findViewById(R.id.eBoarding_position);
            holder.eBoardingOnTV = (DrawableCompatTextViewMedium) convertView.findViewById(R.id.eBoarding_date);
            holder.hiringManager = (DrawableCompatTextViewMedium) convertView.findViewById(R.id.eBoarding_manager);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the cached holder. All four fields are set on every bind, so no
            // text from the previous entry remains.
            holder = (EBoardingHolder) convertView.getTag();
        }

        eBoarding = dataList.get(position);
        holder.applicantNameTV.setText(eBoarding.getApplicantName());
        holder.selectedPositionTV.setText(eBoarding.getSelectedPosition());
        holder.eBoardingOnTV.setText(eBoarding.getEBoardingOn());
        holder.hiringManager.setText(eBoarding.getHrManager());
        return convertView;
    }

}
