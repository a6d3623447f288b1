/*
 * Fills a RecyclerView with job requisitions from a list given by the caller, one
 * list_item_job_requisition row per bean. onBindViewHolder picks a status icon for each
 * requisition and fills in its title, city and state, and hiring manager. Each ViewHolder listens
 * for clicks on its own row and opens JobDetailsActivity with that row's bean, but only when the
 * application reports an internet connection; otherwise it shows an alert.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.JobRequisitionsBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.JobDetailsActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    ArrayList<JobRequisitionsBean> dataList = new ArrayList<JobRequisitionsBean>();
    JobRequisitionsBean jobReq;
    Context appContext;
    TalentHireApplication talentHireApp;
    AppDict appDict;
    int reqType;
    /**
     * Width given to each row's right-hand view. It stays 0 in this class, so that view takes up
     * no space.
     */
    private int mRightWidth = 0;


    public MyAdapter(Context context, int fromType, ArrayList<JobRequisitionsBean> jobReqList) {
        appContext = context;
        reqType = fromType;
        // Replaces the empty default list with the caller's list, which then supplies every row
        // and the item count.
        dataList = jobReqList;
        // The cast requires the app's Application class to be TalentHireApplication; otherwise the
        // constructor throws ClassCastException.
        talentHireApp = (TalentHireApplication) context
                .getApplicationContext();

        appDict = new AppDict(appContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_job_requisition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        jobReq = dataList.get(position);

        // A drafted requisition always shows the draft icon, whatever its status. Otherwise status
        // "3" shows the approved icon, "2" the submitted icon, and any other value the reject
        // icon.
        if (jobReq.is_drafted == 1) {
            holder.statusImage.setImageResource(R.drawable.draft_icon);
        } else if (jobReq.getReqStatus().equals("3")) {
            holder.statusImage.setImageResource(R.drawable.approved_icon);
        } else if (jobReq.getReqStatus().equals("2")) {
            holder.statusImage.setImageResource(R.drawable.submitted_icon);
        } else {
            holder.statusImage.setImageResource(R.drawable.reject_icon);
        }
        holder.title.setText(jobReq.getRequisitionTitle());
        // City and state are joined with a comma, so "Pune" and "MH" show as "Pune, MH".
        holder.role.setText(jobReq.getCity() + ", " + jobReq.getState());
        holder.location.setText(jobReq.getHiringManager());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView role;
        TextView location;
        ImageView statusImage;

        View leftView;
        View rightView;
        View delBtn;
        View editBtn;


        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            title = (TextView) itemView.findViewById(R.id.req_title);
            role = (TextView) itemView.findViewById(R.id.req_classification);
            location = (TextView) itemView.findViewById(R.id.req_city);
            statusImage = (ImageView) itemView.findViewById(R.id.img_status);

            leftView = itemView.findViewById(R.id.listItem_leftview);
            rightView = itemView.findViewById(R.id.listItem_rightView);
            editBtn = itemView.findViewById(R.id.img_delete);
            delBtn = itemView.findViewById(R.id.img_edit);

            // leftView fills the whole row, and with mRightWidth at 0, rightView gets no width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            leftView.setLayoutParams(lp);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            rightView.setLayoutParams(lp2);

        }

        @Override
        public void onClick(View v) {
            Intent i=new Intent(appContext,JobDetailsActivity.class);
            // The bean itself is passed as an extra, which putExtra accepts only for a
            // Serializable or Parcelable value.
            i.putExtra("jobrequisition", dataList.get(getAdapterPosition()));
            i.putExtra("isReq", true);
            // Without a connection the details screen does not open, and an alert is shown
            // instead.
            if(talentHireApp.checkInternet()){
            appContext.startActivity(i);
            } else {
                appDict.showAlert(appContext, "Internet Connection Error", "Please connect to working Internet connection");
            }
        }
    }
}
