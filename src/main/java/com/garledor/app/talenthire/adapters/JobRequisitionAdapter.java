/*
 * Binds a list of job requisition beans to rows that show title, city and state, hiring manager
 * and a colored status label with an icon. Rows are inflated once, and their child views are
 * cached in a holder stored as the view tag so recycled views skip the lookups. Tapping a row
 * opens JobDetailsActivity with that requisition when the application reports internet access, and
 * otherwise shows an alert. The list is held by reference from the caller, so removeData and
 * addData change the caller's list too before refreshing.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.JobRequisitionsBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.JobDetailsActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class JobRequisitionAdapter extends BaseAdapter {

    Context appContext;
    TalentHireApplication talentHireApp;
    JobRequisitionsBean jobReq;
    AppDict appDict;
    /**
     * The constructor replaces this initial list with the caller's list, so the adapter holds no
     * copy of its own.
     */
    ArrayList<JobRequisitionsBean> dataList = new ArrayList<JobRequisitionsBean>();
    /**
     * Width given to each row's right-hand panel when its layout is built; it stays 0 here, so
     * that panel is laid out zero wide.
     */
    private int mRightWidth = 0;
    /**
     * Receives clicks on the two row buttons; it is only called when not null, and while null
     * those clicks do nothing.
     */
    private IOnItemRightClickListener mListener = null;

    public JobRequisitionAdapter(Context context, ArrayList<JobRequisitionsBean> data) {
        this.appContext = context;
        // The cast requires the application object to be a TalentHireApplication; any other
        // Application type throws ClassCastException here.
        this.talentHireApp = (TalentHireApplication) this.appContext.getApplicationContext();
        this.appDict = new AppDict(this.appContext);
        this.dataList = data;
    }
    /**
     * Empties the shared list and refreshes, so getCount drops to 0.
     */
    public void removeData(){
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows in the given order; rows already present are added again,
     * not merged.
     */
    public void addData(ArrayList<JobRequisitionsBean> data){
        dataList.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // No row object is returned; rows are read from dataList by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when rows are added or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        LayoutInflater li = (LayoutInflater) appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Empty-list fallback: a centered text message inside the nodata layout, built fresh on
        // each call and not cached in a holder.
        if (dataList.size() == 0) {

            TalentHireTextViewNormal tv = new TalentHireTextViewNormal(appContext);
            tv.setText("No Data Found on This Section");
            tv.setTextSize(20);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View extendedView = li.inflate(R.layout.layout_nodata_found, null);
            LinearLayout ll = (LinearLayout) extendedView;
            ll.setGravity(Gravity.CENTER);
            ll.addView(tv);
            return extendedView;
        }

        RequisitionHolder holder;

        // Inflation and view lookups happen only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (view == null) {

            view = li.inflate(R.layout.list_item_job_requisition, null);
            holder = new RequisitionHolder();

            holder.title = (TextView) view.findViewById(R.id.req_title);
            holder.role = (TextView) view.findViewById(R.id.req_classification);
            holder.location = (TextView) view.findViewById(R.id.req_city);
            holder.text_status = (TextView) view.findViewById(R.id.text_status);
            holder.statusImage = (ImageView) view.findViewById(R.id.img_status);

            holder.leftView = view.findViewById(R.id.listItem_leftview);
            holder.rightView = view.findViewById(R.id.listItem_rightView);
            holder.editBtn = view.findViewById(R.id.img_delete);
            holder.delBtn = view.findViewById(R.id.img_edit);

            // The left panel fills the row; the right panel takes mRightWidth in width and the
            // full row height.
            LinearLayout.LayoutParams layoutParams_left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.leftView.setLayoutParams(layoutParams_left);
            LinearLayout.LayoutParams layoutParams_right = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(layoutParams_right);
            // Both buttons report the click, with the row position captured when this row view was
            // first built, through the same listener method.
            holder.editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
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


            // This stored holder is what the else branch reads back when the row is recycled.
            view.setTag(holder);

        } else {
            holder = (RequisitionHolder) view.getTag();

        }

        // jobReq is a field overwritten on every getView call, so it only reflects the row being
        // bound now.
        jobReq = dataList.get(position);
        // The drafted flag wins over the status: a drafted requisition shows Draft whatever its
        // code. Otherwise "3" gives Approved, "2" Submitted, and any other code, including an
        // empty one, Rejected.
        if (jobReq.is_drafted==1) {
            holder.statusImage.setImageResource(R.drawable.draft_icon_svg);
            holder.text_status.setText("Draft");
            holder.text_status.setTextColor(Color.parseColor("#ff9d33"));
        } else {
            if (jobReq.getReqStatus().equals("3")) {
                holder.statusImage.setImageResource(R.drawable.approve_icon_svg);
                holder.text_status.setText("Approved");
                holder.text_status.setTextColor(Color.parseColor("#48bf00"));
            } else {
                if (jobReq.getReqStatus().equals("2")) {
                    holder.statusImage.setImageResource(R.drawable.submitted_icon_svg);
                    holder.text_status.setText("Submitted");
                    holder.text_status.setTextColor(Color.parseColor("#ff9d33"));

                } else {
                    holder.statusImage.setImageResource(R.drawable.reject_icon_svg);
                    holder.text_status.setText("Rejected");
                    holder.text_status.setTextColor(Color.parseColor("#ff4b13"));

                }
            }
        }
        holder.title.setText(jobReq.getRequisitionTitle());
        // The role view shows city and state joined by a bare comma, e.g. "Austin,TX"; the
        // location view gets the hiring manager.
        holder.role.setText(jobReq.getCity() + "," + jobReq.getState());
        holder.location.setText(jobReq.getHiringManager());

        // A new click listener replaces the old one on every bind, so a recycled row opens the
        // requisition at its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(appContext, JobDetailsActivity.class);
                // The bean is passed through the Serializable or Parcelable form of putExtra, so
                // the details screen receives it inside the intent.
                i.putExtra("jobrequisition", dataList.get(position));
                i.putExtra("isReq",true);

                // Connectivity is checked at tap time, not at bind time; without a connection the
                // activity is not started.
                if (talentHireApp.checkInternet()) {
                    appContext.startActivity(i);
                } else {
                    appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
                }

            }
        });

        return view;
    }

    /**
     * Caches one row's child views so findViewById runs once per inflated row.
     */
    private static class RequisitionHolder {
        TextView title, role, location, text_status;
        View leftView, rightView;
        View editBtn, delBtn;
        ImageView statusImage;
    }

    /**
     * Callback for the row buttons; the view passed is the button that was clicked, so one method
     * can tell the buttons apart.
     */
    public interface IOnItemRightClickListener {

        void onRightClick(View v, int position);
    }
}
