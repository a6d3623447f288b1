/*
 * Binds a list of job postings to list rows and wires every tap on a row. getView reuses a
 * recycled row through its cached holder. It fills in the title, the client location, the two
 * counts and a status label coloured by its status text. It then rebinds click handlers that
 * capture the row position. Count taps open JobApplicationsActivity and a row tap opens
 * JobDetailsActivity, each only after a connectivity check through the application object. The
 * options icon opens a popup menu whose items are shown or hidden from the posting's flags, and
 * each item tap is passed with a numeric code to the listener given to the constructor.
 */
package com.garledor.app.talenthire.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.JobPostingBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.JobApplicationsActivity;
import com.garledor.app.talenthirecorp.JobDetailsActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;

public class JobPostingAdapter extends BaseAdapter {
    Context appContext;
    ArrayList<JobPostingBean> dataList = new ArrayList<>();
    LayoutInflater inflater;
    /**
     * Holds the posting last bound by getView and is overwritten on every call, so the click
     * handlers read dataList.get(pos) at tap time instead of this field.
     */
    JobPostingBean jobPosting;
    Animation anim_up,anim_down;
    private Point pointPosition;
    private PopupWindow popup;
    private View popUpLayout;
    View preview = null;

    TalentHireApplication talentHireApp;
    /**
     * Receives popup menu taps, each tagged with a code from 11 to 15.
     */
    private OnAddOptionsClickListener mListener;
    AppDict appDict;


    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up in
     * later getCount and getView calls. The context's application context must be a
     * TalentHireApplication, or the cast throws ClassCastException.
     */
    public JobPostingAdapter(Context context, ArrayList<JobPostingBean> list, OnAddOptionsClickListener mlistener) {
        appContext = context;
        dataList = list;
        talentHireApp = (TalentHireApplication) appContext.getApplicationContext();
        appDict =  new AppDict(appContext);
        mListener = mlistener;

    }
    /**
     * Returns the view's bounds in screen coordinates, or null for a null view or when
     * getLocationOnScreen throws NullPointerException. For example, a 100×40 view whose top-left
     * is at (20, 300) gives left 20, top 300, right 120 and bottom 340.
     */
    public static Rect locateView(View v)
    {
        int[] loc_int = new int[2];
        if (v == null) return null;
        try
        {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe)
        {
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int pos, View convertView, ViewGroup viewGroup) {
        final JobPostingHolder holder;
        // Only a fresh row is inflated, and its child views are looked up once into a holder
        // stored as the row's tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) appContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_job_posting_new, null);
            holder = new JobPostingHolder();
            holder.title = (TextView) convertView.findViewById(R.id.post_title);
            holder.title.setSelected(true);
            holder.role = (TextView) convertView.findViewById(R.id.post_endclient);
            holder.job_code = (TextView) convertView.findViewById(R.id.job_code);
            holder.count = (TextView) convertView.findViewById(R.id.post_applicant_count);
            holder.countText = (TextView) convertView.findViewById(R.id.post_applicant_count_text);
            holder.pipeCount = (TextView) convertView.findViewById(R.id.post_pipeline_count);
            holder.pipeCountText = (TextView) convertView.findViewById(R.id.post_pipeline_count_text);
            holder.textPriority = (TextView) convertView.findViewById(R.id.text_priority);
            // Captured before any status colour is applied, so the fallback branch below can
            // restore the layout's own colour on a recycled row that last showed a coloured
            // status.
            holder.defaultStatusColors = holder.textPriority.getTextColors();
            holder.addoptions = (ImageView) convertView.findViewById(R.id.addoptions);
            holder.layout = (FrameLayout) convertView.findViewById(R.id.options_layout);
            // The options frame starts empty and hidden and the icon tag starts as "open". The
            // recycled branch repeats the same reset so no row inherits another row's menu state.
            holder.layout.removeAllViews();
            holder.layout.setVisibility(View.GONE);
            holder.addoptions.setVisibility(View.VISIBLE);
            holder.addoptions.setTag("open");
            convertView.setTag(holder);

        } else {
            holder = (JobPostingHolder) convertView.getTag();
            holder.layout.removeAllViews();
            holder.layout.setVisibility(View.GONE);
            holder.addoptions.setTag("open");
        }
        jobPosting = dataList.get(pos);
        // The three parts are joined with " | ". For example, code JC10, title Tester and client
        // id 88 give "JC10 | Tester | 88".
        holder.title.setText(jobPosting.getJobCode()+" | "+jobPosting.getJobTitle()+" | "+jobPosting.getClient_job_id());
        holder.job_code.setVisibility(View.GONE);
        holder.role.setText(jobPosting.getClient()+", "+jobPosting.getCity()+", "+jobPosting.getState());
        // Both counts arrive as strings and are set directly as text.
        holder.count.setText(jobPosting.getNo_of_applicants());
        holder.pipeCount.setText(jobPosting.getPipelineCount());
        holder.textPriority.setText(jobPosting.getJobStatus());
        // The status text is compared with case ignored. Any other status falls back to the
        // layout's original text colour.
        if (jobPosting.getJobStatus().equalsIgnoreCase("Draft")) {
            holder.textPriority.setTextColor(Color.parseColor("#6ab4b2"));
        }
        else if (jobPosting.getJobStatus().equalsIgnoreCase("Active")){
            holder.textPriority.setTextColor(Color.parseColor("#33BD2A"));
        }
        else if (jobPosting.getJobStatus().equalsIgnoreCase("On Hold")){
            holder.textPriority.setTextColor(Color.parseColor("#FF9D33"));
        }
        else if (jobPosting.getJobStatus().equalsIgnoreCase("My Status")){
            holder.textPriority.setTextColor(Color.parseColor("#f9696c"));
        }
        else {
            holder.textPriority.setTextColor(holder.defaultStatusColors);
        }
        if (jobPosting.getPriorityColor()!=null && !jobPosting.getPriorityColor().equals("")) {
            holder.textPriority.setVisibility(View.VISIBLE);
        } else {
            holder.textPriority.setVisibility(View.VISIBLE);
            // Without a priority colour, the label's click handler is removed.
            holder.textPriority.setOnClickListener(null);
        }



        // Tapping the applicant count or its caption opens the applications screen with Type
        // "count". The pipeline pair below does the same with Type "pipelineCount". Each handler
        // reads dataList.get(pos) when tapped.
        holder.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, JobApplicationsActivity.class);
                intent.putExtra("JobAppDetail", dataList.get(pos));
                intent.putExtra("Type", "count");
                if (talentHireApp.checkInternet()) {
                    // The connectivity check comes first, so an offline tap always gets the
                    // connection alert. Online, the count string must parse as an integer, and a
                    // count of 0 shows a dialog instead of opening the screen.
                    if (Integer.parseInt(dataList.get(pos).getNo_of_applicants()) == 0) {
                        showAlert(appContext, "TalentHire", "No submissions are made for this job.");
                    } else {
                        appContext.startActivity(intent);
                    }
                }else {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }
            }
        });
        holder.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, JobApplicationsActivity.class);
                intent.putExtra("JobAppDetail", dataList.get(pos));
                intent.putExtra("Type", "count");
                if (talentHireApp.checkInternet()) {
                    if (Integer.parseInt(dataList.get(pos).getNo_of_applicants()) == 0) {
                        showAlert(appContext, "TalentHire", "No submissions are made for this job.");
                    } else {
                        appContext.startActivity(intent);
                    }
                }else {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }
            }
        });

        holder.pipeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, JobApplicationsActivity.class);
                intent.putExtra("JobAppDetail", dataList.get(pos));
                intent.putExtra("Type", "pipelineCount");
                if (talentHireApp.checkInternet()) {
                    // Same zero check as the applicant count, but on the pipeline count, and with
                    // the same message text.
                    if (Integer.parseInt(dataList.get(pos).getPipelineCount())==0) {
                        showAlert(appContext, "TalentHire", "No submissions are made for this job.");
                    }
                    else {
                        appContext.startActivity(intent);
                    }
                }
                else {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }
            }
        });
        holder.pipeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, JobApplicationsActivity.class);
                intent.putExtra("JobAppDetail", dataList.get(pos));
                intent.putExtra("Type", "pipelineCount");
                if (talentHireApp.checkInternet()) {
                    if (Integer.parseInt(dataList.get(pos).getPipelineCount())==0) {
                        showAlert(appContext, "TalentHire", "No submissions are made for this job.");
                    }
                    else {
                        appContext.startActivity(intent);
                    }
                }
                else {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }
            }
        });


        final JobPostingHolder finalHolder = holder;
        // Each tap builds a fresh popup menu anchored to the options icon.
        finalHolder.addoptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchor) {
                EasyPopup mCirclePop = new EasyPopup(appContext)
                        .setContentView(R.layout.popup_all_jobs_list_item)
                        .setFocusAndOutsideEnable(true)
                        .setHorizontalGravity(3)
                        .createPopup();
                // The last row opens its menu with a different vertical gravity
                if (pos == dataList.size() - 1) {
                    mCirclePop.showAtAnchorView(anchor, 1, 1, 0, 0);
                } else {
                    mCirclePop.showAtAnchorView(anchor, 3, 1, 0, 0);
                }

                mCirclePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                // These views belong to the new popup's own content, so they are new on every tap
                // and need their handlers set here.
                TextView changeStatus = (TextView) mCirclePop.getView(R.id.itemchangestatus);
                TextView submitJob = (TextView) mCirclePop.getView(R.id.itemsubmitjob);
                TextView email = (TextView) mCirclePop.getView(R.id.itemEmail);
                TextView share = (TextView) mCirclePop.getView(R.id.itemShare);
                TextView decline = (TextView) mCirclePop.getView(R.id.itemDecline);
                View submitDeclineView = mCirclePop.getView(R.id.viewSubmitDecline);
                View statusView = mCirclePop.getView(R.id.statusView);

                // An edit access of "0" in the login data hides the change-status item together
                // with its separator.
                if (talentHireApp.getLoginData().getJobPosting().getEditAccess().equals("0")) {
                    changeStatus.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                }

                // With isDeclined 0 the item reads Decline and is gated by showDecline; with 1 it
                // reads Reopen and is gated by showReopen. Any other value keeps the layout's text
                // and visibility. For example, isDeclined 1 with showReopen 0 hides the item.
                if (dataList.get(pos).getIsDeclined() == 0) {
                    decline.setText("Decline");
                    if (dataList.get(pos).getShowDecline() == 0) {
                        decline.setVisibility(View.GONE);
                    } else {
                        decline.setVisibility(View.VISIBLE);
                    }
                } else if (dataList.get(pos).getIsDeclined() == 1) {
                    decline.setText("Reopen");
                    if (dataList.get(pos).getShowReopen() == 0) {
                        decline.setVisibility(View.GONE);

                    } else {
                        decline.setVisibility(View.VISIBLE);
                    }
                }
                // A showSubmitApplicant of 0 hides submit and the separator view; 1 shows submit;
                // any other value changes nothing.
                if (dataList.get(pos).getShowSubmitApplicant() == 0) {
                    submitJob.setVisibility(View.GONE);
                    submitDeclineView.setVisibility(View.GONE);
                } else if (dataList.get(pos).getShowSubmitApplicant() == 1) {
                    submitJob.setVisibility(View.VISIBLE);
                }
                // This runs after the flag checks above, so a status of "5" hides decline, submit
                // and the separator even when those flags would show them.
                if (dataList.get(pos).getJobStatus().equals("5")) {
                    decline.setVisibility(View.GONE);
                    submitJob.setVisibility(View.GONE);
                    submitDeclineView.setVisibility(View.GONE);
                }

                // Every item passes the row's posting and its own code to the listener (11 change
                // status, 12 submit, 13 email, 14 share, 15 decline or reopen). It then resets the
                // icon tag, clears preview and closes the popup.
                changeStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onAddOptionsClick(view, dataList.get(pos), 11);
                        holder.addoptions.setTag("open");
                        preview = null;
                        mCirclePop.dismiss();
                    }
                });
                submitJob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onAddOptionsClick(view, dataList.get(pos), 12);
                        holder.addoptions.setTag("open");
                        preview = null;
                        mCirclePop.dismiss();
                    }
                });
                email.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onAddOptionsClick(view, dataList.get(pos), 13);
                        holder.addoptions.setTag("open");
                        preview = null;
                        mCirclePop.dismiss();
                    }
                });
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onAddOptionsClick(view, dataList.get(pos), 14);
                        holder.addoptions.setTag("open");
                        preview = null;
                        mCirclePop.dismiss();
                    }
                });
                decline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onAddOptionsClick(view, dataList.get(pos), 15);
                        holder.addoptions.setTag("open");
                        preview = null;
                        mCirclePop.dismiss();
                    }
                });

            }
        });

        // A tap elsewhere on the row opens JobDetailsActivity, only when online, with the posting
        // under "JobpostingDetail" and isReq set to false.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, JobDetailsActivity.class);
                intent.putExtra("JobpostingDetail", dataList.get(pos));
                intent.putExtra("isReq", false);
                if (talentHireApp.checkInternet()) {
                    appContext.startActivity(intent);
                }else {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }
            }
        });


        return convertView;
    }

    /**
     * Caches one row's child views and its default status colours. One instance lives in each
     * row's tag.
     */
    private static class JobPostingHolder {
        TextView title, role,job_code, count, pipeCount, countText,pipeCountText, textPriority;;
        ColorStateList defaultStatusColors;
        RelativeLayout countLayout;
        ImageView addoptions;
        FrameLayout layout;

    }

    /**
     * clickPos carries the code of the tapped menu item, from 11 through 15 as set in getView.
     */
    public interface OnAddOptionsClickListener {
       void onAddOptionsClick(View view,JobPostingBean jData,int clickPos);
   }
    /**
     * Builds a dialog from the popup_msg layout with the given title and message, plus an OK label
     * that dismisses it. The context is cast to Activity, so any other context throws
     * ClassCastException. The OK listener is attached after show and closes over the created
     * dialog.
     */
    public void showAlert(Context context, String title, String msg)
    {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View convertView = inflater.inflate(R.layout.popup_msg, null, false);
        TextView label_tags = (TextView) convertView.findViewById(R.id.label_tags);
        TextView titleText = (TextView) convertView.findViewById(R.id.txt_DialogHeader);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        label_tags.setText(msg);

        TextView ok_btn = (TextView) convertView.findViewById(R.id.btn_Dialog_ok);
        alertDialog.setView(convertView);
        final AlertDialog alert = alertDialog.create();
        alert.show();

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
    }
    /**
     * Shows text in the given colour in a wrap-content popup placed at screen point p, measured
     * from the top-left. Any popup still showing from an earlier call is dismissed first, since
     * the popup field holds only the latest one. colorCode must be a string that Color.parseColor
     * accepts, or it throws IllegalArgumentException.
     */
    private void showApplicantPopup(Context context, Point p, String validateText, String colorCode) {
        //Inflate the view from a predefined XML layout
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popUpLayout = inflater.inflate(R.layout.layout_priority_show, null);
        if (popup != null && popup.isShowing()){
            popup.dismiss();
        }

        popup = new PopupWindow(context);
        popup.setContentView(popUpLayout);

        TextView text = (TextView) popUpLayout.findViewById(R.id.text_popup);
        text.setTextColor(Color.parseColor(colorCode));
        text.setText(validateText);
        popup.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.transparent));
        // Set content width and height
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Closes the popup window when touch outside of it - when looses focus
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);


        popup.showAtLocation(popUpLayout, Gravity.TOP|Gravity.LEFT, p.x, p.y);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });

        // Closes the popup one second later through a Handler on the calling thread's looper, and
        // a tap on the text closes it sooner. The runnable reads the popup field when it runs, so
        // if a newer popup has replaced the field, that newer one is the popup closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popup.dismiss();

            }
        }, 1000);

    }
}
