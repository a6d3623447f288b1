/*
 * Shows one of two lists in the same row layout: announcements when announcementList is non-null,
 * otherwise requisition notifications. getCount, getView and the row click all choose the mode by
 * testing announcementList for null, so the two lists are never mixed. Announcement rows show
 * title, author and date. Tapping one opens WebViewActivity with an HTML description built from
 * the body, an optional attachment link and the author. Requisition rows show the posting title
 * and keep the bean in the title view's tag. Tapping one opens JobDetailsActivity after an
 * internet check and a view-access check on the login data. The edit and delete buttons report the
 * row position through IOnItemRightClickListener.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.AnnouncementBean;
import com.garledor.app.talenthire.beans.JobRequisitionsBean;
import com.garledor.app.talenthire.beans.NotificationsRequisitionBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.JobDetailsActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.garledor.app.talenthirecorp.WebViewActivity;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {

    /**
     * Both fields are overwritten on each bind and only hold the most recently bound item; click
     * handlers look items up again instead of reading them.
     */
    AnnouncementBean announcement;
    NotificationsRequisitionBean notificationsRequisitionBean;
    /**
     * These empty defaults are replaced by the constructor arguments. A null announcement list
     * selects requisition mode.
     */
    ArrayList<AnnouncementBean> announcementList = new ArrayList<>();
    ArrayList<NotificationsRequisitionBean> requisitionList = new ArrayList<>();
    Context appContext;
    TalentHireApplication talentHireApp;
    AppDict appDict;

    int mRightWidth;
    IOnItemRightClickListener mListener;

    /**
     * Pass null as pipelineList1 to show pipelineList2. When pipelineList1 is non-null,
     * pipelineList2 is never read.
     */
    public NotificationAdapter(Context context, int rightWidth, ArrayList<AnnouncementBean> pipelineList1, ArrayList<NotificationsRequisitionBean> pipelineList2, IOnItemRightClickListener listener) {

        appContext = context;
        this.mRightWidth = rightWidth;
        this.mListener = listener;
        announcementList = pipelineList1;
        requisitionList = pipelineList2;


        talentHireApp = (TalentHireApplication) appContext.getApplicationContext();
        appDict = new AppDict(appContext);
    }

    @Override
    public int getCount() {

        // For example, three announcements give three rows whatever requisitionList holds; in
        // requisition mode requisitionList must be non-null.
        if (announcementList != null) {
            return announcementList.size();
        } else
            return requisitionList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The edit and delete listeners and the row click listener are set on every bind, so each
     * acts on the row's current position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        JobPostingHolder holder;
        LayoutInflater layoutInflater;

        if (convertView == null) {
            layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.notifications_tab_layout_row_item, null);


            holder = new JobPostingHolder();
            holder.announcement = convertView.findViewById(R.id.label_job_req_skills_tab);
            holder.postedBy = convertView.findViewById(R.id.posted_by);
            holder.postedDate = convertView.findViewById(R.id.posted_date);
            holder.announementDetailsLayout = convertView.findViewById(R.id.announcement_details_layout);
            holder.leftView = convertView.findViewById(R.id.listItem_leftview);
            holder.rightView = convertView.findViewById(R.id.listItem_rightView);
            holder.editBtn = convertView.findViewById(R.id.img_option1);
            holder.delBtn = convertView.findViewById(R.id.img_option2);

            // The row's width split is fixed, so the layout params are applied only when a row is
            // inflated.
            LinearLayout.LayoutParams leF = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.leftView.setLayoutParams(leF);
            LinearLayout.LayoutParams rlF = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(rlF);

            convertView.setTag(holder);
        } else {
            holder = (JobPostingHolder) convertView.getTag();
        }
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Edit and delete call the same callback with the same position, so the
                    // listener tells them apart by the clicked view v.
                    mListener.onRightClick(v, position);
                }
            }
        });

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v, position);
                }
            }
        });
        if (announcementList != null) {
            // Visibility is set in both branches so the author and date block appears only in
            // announcement mode.
            holder.announementDetailsLayout.setVisibility(View.VISIBLE);
            announcement = announcementList.get(position);
            // An empty author or date clears the TextView, so a recycled row does not show the
            // previous item's text.
            if (!TextUtils.isEmpty(announcement.getAuthor())) {
                holder.postedBy.setText(announcement.getAuthor());
            } else {
                holder.postedBy.setText("");
            }

            if (!TextUtils.isEmpty(announcement.getPostDate())) {
                holder.postedDate.setText(announcement.getPostDate());
            } else {
                holder.postedDate.setText("");
            }
            holder.announcement.setText(announcement.getTitle());

        } else {
            holder.announementDetailsLayout.setVisibility(View.GONE);
            notificationsRequisitionBean = requisitionList.get(position);
            holder.announcement.setText(notificationsRequisitionBean.getPostingTitle());
            holder.announcement.setTag(notificationsRequisitionBean);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (announcementList != null) {
                    AnnouncementBean announcement = announcementList.get(position);
                    Intent webViewIntent = new Intent(appContext, WebViewActivity.class);

                    // This is the default trailer, with a "--" separator. With an attachment
                    // "a.pdf" it instead becomes a link to IMAGE_URL + "a.pdf" labelled
                    // "Attachment Here", followed by the separator.
                    String attach = " <br/><br/><br/><br/>--<br/>";
                    if (!announcement.getAttachment().equals("")) {
                        attach = " <br/><br/><br/><br/>" + "<a href=" + "\"" + appDict.IMAGE_URL + announcement.getAttachment() + "\">" + "Attachment Here" + "</a>" + "<br/><br/>--<br/>";
                    }
                    // The description is HTML: the body, then the trailer, then " Posted By: " and
                    // the author.
                    webViewIntent.putExtra("description", announcement.getBody() + attach + " Posted By: " + announcement.getAuthor());
                    webViewIntent.putExtra("announcetitle", announcement.getTitle());
                    webViewIntent.putExtra("notification", true);
                    appContext.startActivity(webViewIntent);
                } else {
                    // v is the row view, so findViewById finds the title view whose tag was set
                    // during the latest bind.
                    NotificationsRequisitionBean notification = (NotificationsRequisitionBean) v.findViewById(R.id.label_job_req_skills_tab).getTag();

                    // Only the requisition id is set; JobDetailsActivity receives a bean carrying
                    // just that id, together with the isReq flag.
                    JobRequisitionsBean jobRequisitionsBean = new JobRequisitionsBean();
                    jobRequisitionsBean.setRequisitionId(notification.getId());

                    Intent jobdetailsIntent = new Intent(appContext, JobDetailsActivity.class);
                    jobdetailsIntent.putExtra("jobrequisition", jobRequisitionsBean);
                    jobdetailsIntent.putExtra("isReq", true);
                    if (talentHireApp.checkInternet()) {
                        // The internet check runs first. A view access value of exactly "0" blocks
                        // the details screen and shows an access-denied alert instead.
                        if (!talentHireApp.getLoginData().getJobRequisition().getViewAccess().equals("0")) {
                            appContext.startActivity(jobdetailsIntent);
                        } else {
                            appDict.showAlert(appContext, "Talent Hire", "Access denied. Please contact Administrator");
                        }
                    } else {
                        appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                    }
                }
            }
        });
        return convertView;

    }

    /**
     * Cached in the row view's tag so each row's views are looked up only once.
     */
    private static class JobPostingHolder {

        TextView announcement;
        ViewGroup editBtn, delBtn;
        View leftView, rightView;
        View announementDetailsLayout;
        TextView postedBy;
        TextView postedDate;

    }

    //ItemRightMenuListener
    public interface IOnItemRightClickListener {
        /**
         * position is the index of the row whose edit or delete button was tapped.
         */
        void onRightClick(View v, int position);
    }
}
