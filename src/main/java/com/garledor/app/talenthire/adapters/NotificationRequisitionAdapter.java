/*
 * Lists requisition notifications by posting title, and tapping a title opens the job details for
 * that requisition. Each bind stores the row's bean in the title view's tag and sets a new click
 * listener on the title. The listener reads the bean back from the tag and wraps its id in a
 * JobRequisitionsBean. It starts JobDetailsActivity only when an internet connection is reported
 * and the login data's job requisition view access is not "0"; otherwise it shows an alert.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.JobRequisitionsBean;
import com.garledor.app.talenthire.beans.NotificationsRequisitionBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.JobDetailsActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class NotificationRequisitionAdapter extends BaseAdapter {

    /**
     * Overwritten on each bind; it holds only the last bound item, while clicks use the tagged
     * bean instead.
     */
    NotificationsRequisitionBean jobRequisition;
    ArrayList<NotificationsRequisitionBean> dataList = new ArrayList<NotificationsRequisitionBean>();
    Context appContext;
    TalentHireApplication talentHireApp;
    AppDict appDict;

    public NotificationRequisitionAdapter(Context contxt, ArrayList<NotificationsRequisitionBean> dataList1)
    {
        appContext=contxt;
        talentHireApp = (TalentHireApplication)appContext.getApplicationContext();
        appDict=new AppDict(appContext);
        // The given list replaces the empty default and is kept without copying.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        JobPostingHolder holder;
        LayoutInflater layoutInflater;

        if (convertView==null) {
            layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.notifications_tab_layout_row_item,null);


            holder = new JobPostingHolder();
            holder.announcement = (TextView) convertView.findViewById(R.id.label_job_req_skills_tab);
            convertView.setTag(holder);
        } else {
            holder=(JobPostingHolder) convertView.getTag();
        }
        jobRequisition = dataList.get(position);
        holder.announcement.setText(jobRequisition.getPostingTitle());
        // The tag ties the title view to the bean of the row it currently shows, so a recycled
        // view's click opens the right requisition.
        holder.announcement.setTag(jobRequisition);
        // Only the title text is clickable here, not the whole row.
        holder.announcement.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                NotificationsRequisitionBean notification = (NotificationsRequisitionBean) v.getTag();

                JobRequisitionsBean jobRequisitionsBean = new JobRequisitionsBean();
                // Only the id is copied into the bean passed to JobDetailsActivity.
                jobRequisitionsBean.setRequisitionId(notification.getId());


                Intent jobdetailsIntent = new Intent(appContext, JobDetailsActivity.class);
                jobdetailsIntent.putExtra("jobrequisition", jobRequisitionsBean);
                jobdetailsIntent.putExtra("isReq", true);
                if(talentHireApp.checkInternet())
                {
                    // A view access value of exactly "0" denies access; any other value opens the
                    // details screen.
                    if(!talentHireApp.getLoginData().getJobRequisition().getViewAccess().equals("0"))
                    {
                        appContext.startActivity(jobdetailsIntent);
                    }else {
                        appDict.showAlert(appContext, "Talent Hire", "Access denied. Please contact Administrator");
                    }
                }
                else
                {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }

            }
        });

        return convertView;

    }

    private static class JobPostingHolder {

        TextView announcement;
    }
}
