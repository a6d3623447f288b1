/*
 * Shows two lists that come from one server fetch, announcements and requisitions, and lets the
 * user approve or reject a requisition from a row's swipe-out buttons. onCreate wires the tabs,
 * pull-to-refresh and the list, then loadNotificationsData posts the user and company ids through
 * NotificationTask. When the task finishes, onPostExecute parses the JSON into NotificationsBean,
 * stores both lists in fields and builds a NotificationAdapter for the tab that isAnnouncements
 * selects. When onClick receives a tab view, it rebuilds the adapter from those stored lists
 * without sending a request. Approve and reject go through dialogs to approveJOb, which reuses
 * NotificationTask; its reply opens a popup whose OK button reloads everything.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.NotificationAdapter;
import com.garledor.app.talenthire.beans.AnnouncementBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.NotificationsBean;
import com.garledor.app.talenthire.beans.NotificationsRequisitionBean;
import com.garledor.app.talenthire.beans.TalentHireBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class NotificationActivity extends BaseActivity implements OnClickListener {

    private Toolbar mToolbar;
    ImageView actionBarBackBtn;
    SwipeListView2 swipeListView;
    AppDict appDict;
    TalentHireApplication application;
    TextView tvAnnouncements, tvRequisitions;
    /**
     * Tracks which tab is shown. NotificationTask reads it both to pick the adapter's data list
     * and to size the right-side panel.
     */
    boolean isAnnouncements = true;
    View empty;
    SwipeRefreshLayout swipeRefreshLayout;
    public int position;
    NotificationsBean notification;
    NotificationAdapter notificationAdapter;
    /**
     * True only for the first load, so the initial fetch shows a progress bar. refreshData sets it
     * false for good, so later loads and approveJOb also run without one.
     */
    boolean showProgress = true;
    /**
     * Holds the last lists parsed from the server, and each load replaces them wholesale.
     * Requisition row positions index into notificationRequisition.
     */
    ArrayList<AnnouncementBean> announcement = new ArrayList<>();
    ArrayList<NotificationsRequisitionBean> notificationRequisition = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(this);
        appDict = new AppDict(this);
        application = (TalentHireApplication) getApplication();

        tvAnnouncements = (TextView) findViewById(R.id.tv_announcements);
        tvRequisitions = (TextView) findViewById(R.id.tv_requisitions);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeListView = (SwipeListView2) findViewById(R.id.list_notifications);
        empty = findViewById(R.id.empty);

        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light, R.color.hyperlink_color);
        // No empty view is set until the first response arrives, so the placeholder appears only
        // after data has been fetched. onPostExecute attaches it.
        swipeListView.setEmptyView(null);

        tvRequisitions.setSelected(false);
        tvAnnouncements.setSelected(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Load-more is ended at once because every notification arrives in the single load
        // request, so there is no further page to fetch.
        swipeListView
                .setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {
                    public void loadMoreData() {
                        swipeListView.loadMoreComplete();
                    }
                });

        // The first fetch runs while showProgress is still true, so it shows the progress bar.
        loadNotificationsData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_actionBack:
                onBackPressed();
                break;

            case R.id.tv_announcements:
                tvRequisitions.setSelected(false);
                tvAnnouncements.setSelected(true);
                isAnnouncements = true;
                // Announcements get a zero-width right panel, and the adapter is built with that
                // same width. This tab switch reuses the stored list and sends no request.
                swipeListView.setRightViewWidth(0);
                notificationAdapter = new NotificationAdapter(NotificationActivity.this, swipeListView.getRightViewWidth(), announcement, null, rightLayoutClickListener);
                swipeListView.setAdapter(notificationAdapter);
                notificationAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_requisitions:
                tvAnnouncements.setSelected(false);
                tvRequisitions.setSelected(true);
                isAnnouncements = false;
                // Requisitions get a right panel half the screen wide, e.g. 540 px on a
                // 1080-px-wide display, and the adapter receives the same width.
                swipeListView.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 2);
                notificationAdapter = new NotificationAdapter(NotificationActivity.this, swipeListView.getRightViewWidth(), null, notificationRequisition, rightLayoutClickListener);
                swipeListView.setAdapter(notificationAdapter);
                notificationAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Fetches both lists in one request. The task type "load_data" routes the reply in
     * onPostExecute to the branch that rebuilds the list. An exception while building or starting
     * the task is only logged.
     */
    public void loadNotificationsData() {
        String url = appDict.NOTIFICATIONS;

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("userid", application.getUserId_2());
        param.put("company_id", application.getCompanyId());

        try {
            NotificationTask updTask = new NotificationTask(
                    NotificationActivity.this, url, param, null);
            updTask.setProgressBarVisibility(showProgress);
            updTask.setTaskType("load_data");
            updTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh path. It turns the progress bar off for this request and every later one,
     * and onPostExecute stops the swipe spinner.
     */
    public void refreshData() {
        showProgress = false;
        loadNotificationsData();
    }

    /**
     * Handles taps on a row's swiped-out buttons. It closes the row first, then opens the approve
     * confirmation or the reject dialog for that list position.
     */
    NotificationAdapter.IOnItemRightClickListener rightLayoutClickListener = new NotificationAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(View v, int position) {
            // The clicked button's grandparent is taken as the row view to close.
            swipeListView.hiddenRight((View) v.getParent().getParent());
            switch (v.getId()) {
                case R.id.img_option1:

                    showApproveMessage(NotificationActivity.this, "Are you sure want to approve this requisition ?", position);
                    break;
                case R.id.img_option2:
                    showRejectJob(NotificationActivity.this, position);
                    break;
            }
        }
    };

    /**
     * Confirmation dialog in which only the OK button sends the approval; the cancel button just
     * closes it.
     */
    private void showApproveMessage(Context success, String message, final int position) {
        final CustomizedDialog alertDialog2 = new CustomizedDialog(
                success, R.layout.popup_msg);

        TextView message1 = (TextView) alertDialog2
                .findViewById(R.id.label_tags);
        message1.setText(message);
        final TextView okButton = (TextView) alertDialog2
                .findViewById(R.id.btn_Dialog_ok);
        final RelativeLayout cancelButton = (RelativeLayout) alertDialog2
                .findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.VISIBLE);

        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });

        okButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                approveJOb(position, true, "");
            }
        });
        alertDialog2.show();
    }

    /**
     * Reject dialog with a required comment box. An empty box sets an error on the field and keeps
     * the dialog open. Only the exact empty string is refused, so a single space is accepted as a
     * comment.
     */
    public void showRejectJob(Context mContext, final int position) {

        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        final View view = inflater.inflate(R.layout.popup_rejection_requisition, null, false);
        alert.setView(view);
        final AlertDialog mAlertDialog = alert.create();
        mAlertDialog.show();

        final EditText rejectComments = (EditText) view.findViewById(R.id.txt_comments);
        TextView saveButton = (TextView) view.findViewById(R.id.btn_save);
        saveButton.setText("Reject");
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rejectComments.getText().toString().equals("")) {
                    rejectComments.setError("Please Enter Comments");
                } else {
                    approveJOb(position, false, rejectComments.getText().toString());
                    mAlertDialog.dismiss();
                }
            }
        });

    }

    /**
     * Sends the decision for the requisition at position in notificationRequisition: status "3" to
     * approve, or "4" plus the comment to reject. Without a connection it only shows an alert. The
     * position must still be valid in the current list, because get runs outside the try block.
     */
    public void approveJOb(final int position, boolean approve, String comment) {
        if (application.checkInternet()) {
            String url = appDict.TAKE_REQUISITION_DECISION_URL;

            HashMap<String, String> param = new HashMap<String, String>();
            param.put("userid", application.getUserId_2());
            param.put("company_id", application.getCompanyId());
            param.put("requisition_id", notificationRequisition.get(position).getId());

            if (approve) {
                param.put("status", "3");
            } else {
                param.put("status", "4");
                param.put("comments", comment);
            }

            try {
                NotificationTask updTask = new NotificationTask(
                        NotificationActivity.this, url, param, null);
                updTask.setProgressBarVisibility(showProgress);
                // Both approve and reject use the "approve" task type, so onPostExecute handles
                // either one in its decision branch.
                updTask.setTaskType("approve");
                updTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appDict.showAlert(NotificationActivity.this, "Internet Connection Error", "Please connect to working Internet connection");
        }
    }

    /**
     * Result popup. Pressing OK dismisses it and reloads both lists from the server.
     */
    public void showAlertPopUp(Context success, String header, String message) {
        final CustomizedDialog alertDialog = new CustomizedDialog(
                success, R.layout.popup_msg);

        final TextView message1 = (TextView) alertDialog
                .findViewById(R.id.label_tags);
        final TextView headerTv = (TextView) alertDialog
                .findViewById(R.id.txt_DialogHeader);
        headerTv.setVisibility(View.VISIBLE);
        headerTv.setText(header);
        message1.setText(message);
        final TextView okButton = (TextView) alertDialog
                .findViewById(R.id.btn_Dialog_ok);
        alertDialog.show();

        okButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                loadNotificationsData();
            }
        });
    }

    /**
     * Inner task that shares the activity's fields. On a load it writes the list fields and the
     * adapter, and on a decision reply it calls back into the activity's popup.
     */
    class NotificationTask extends TalentHireTaskNew {

        String taskType;

        /**
         * Sets the panel width before the request runs, so the adapter built in onPostExecute uses
         * it. For requisitions this is a third of the screen (360 px on a 1080-px display), not
         * the half set on a tab switch.
         */
        public void setTaskType(String taskType) {
            this.taskType = taskType;
            if (isAnnouncements) {
                swipeListView.setRightViewWidth(0);
            } else {
                swipeListView.setRightViewWidth(getResources().getDisplayMetrics().widthPixels / 3);
            }
        }

        public NotificationTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> fileDetails) {
            super(context, url, params, fileDetails);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.d("Result", "" + result);
            // The spinner is stopped before parsing, so it ends even when the reply fails to
            // parse.
            swipeRefreshLayout.setRefreshing(false);
            try {
                JSONObject json = new JSONObject(result);
                Gson gson = new Gson();

                // load_data replaces both stored lists, then builds the adapter for the current
                // tab using the width set in setTaskType.
                if (taskType.equals("load_data")) {
                    notification = gson.fromJson(json.toString(), NotificationsBean.class);
                    announcement = notification.getAnnouncement();
                    notificationRequisition = notification.getRequisition();
                    if (isAnnouncements) {
                        notificationAdapter = new NotificationAdapter(NotificationActivity.this, swipeListView.getRightViewWidth(), announcement, null, rightLayoutClickListener);
                    } else {
                        notificationAdapter = new NotificationAdapter(NotificationActivity.this, swipeListView.getRightViewWidth(), null, notificationRequisition, rightLayoutClickListener);
                    }
                    swipeListView.setAdapter(notificationAdapter);
                    swipeListView.setEmptyView(empty);
                    notificationAdapter.notifyDataSetChanged();

                } else if (taskType.equals("approve") || taskType.equals("reject")) {
                    TalentHireBean bean = gson.fromJson(json.toString(), TalentHireBean.class);
                    // The status in the reply picks the message: 3 shows "Approved" and any other
                    // value shows "Rejected". Both popups reload the lists on OK.
                    if (bean.getStatus() == 3) {
                        showAlertPopUp(NotificationActivity.this, "Sucess", "Approved");
                    } else {
                        showAlertPopUp(NotificationActivity.this, "Sucess", "Rejected");
                    }
                }
            } catch (Exception e) {
                // Any failure in this block, including a result that is not JSON, ends in the
                // generic error alert.
                e.printStackTrace();
                appDict.showAlert(NotificationActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

}
