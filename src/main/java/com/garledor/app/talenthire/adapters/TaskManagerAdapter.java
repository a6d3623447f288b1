/*
 * Binds a list of TaskBean objects to list rows, one per task, showing title, date and time, plus
 * status, assigned-by and assigned-to when present. Each row has a left content area that fills
 * the row and a right panel mRightWidth pixels wide holding edit and delete buttons. Both buttons
 * report through the single IOnItemRightClickListener. Rows are recycled through a TaskHolder
 * stored in the view's tag, so getView resets every visibility and listener on each call rather
 * than only when a row is inflated.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.TaskBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class TaskManagerAdapter extends BaseAdapter{

    /**
     * Read directly by index in getCount and getView, so it must not be null and positions must
     * stay within its size.
     */
    ArrayList<TaskBean> taskArray;

    Context context;

    /**
     * Width in pixels given to each row's right panel through LinearLayout.LayoutParams.
     */
    int mRightWidth = 0;

    TalentHireApplication talentHireApp;
    AppDict appDict;
    IOnItemRightClickListener mListener;
    
    /*Define listener for the right button click*/
    public interface IOnItemRightClickListener {
        /**
         * Called with the clicked button view and the row position for both the edit and the
         * delete button, so an implementation tells the two apart by the view passed in.
         */
        void onRightClick(View v, int position);
    }
    
    /*Constructor*/
    public TaskManagerAdapter(Context context, int mRightWidth ,ArrayList<TaskBean> taskArray,IOnItemRightClickListener mListener ) {
        this. context = context;
        this.mRightWidth = mRightWidth;
        this.mListener = mListener;
        this.taskArray = taskArray;
        talentHireApp = (TalentHireApplication) context.getApplicationContext();
        appDict = new AppDict(context);
        
    }

    @Override
    public int getCount() {
        return taskArray.size();
    }
    /**
     * Returns null for every position; task data is read through taskArray by index instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * The row position doubles as its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        TaskHolder holder;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root's XML layout parameters are not applied; the
            // left and right views get explicit parameters below.
            convertView = inflator.inflate(R.layout.task_manager_layout, null);

            holder = new TaskHolder();

            holder.title = (TextView) convertView.findViewById(android.support.v4.R.id.title);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.time = (TextView) convertView.findViewById(android.support.v4.R.id.time);

            holder.txtEdit = (TextView) convertView.findViewById(R.id.txtEdit);

            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.txtStatus = (TextView) convertView.findViewById(R.id.label_status);

            holder.assignedBy = (TextView) convertView.findViewById(R.id.assignedBy);
            holder.txtAssignedBy = (TextView) convertView.findViewById(R.id.label_assignedBy);

            holder.assignedTo = (TextView) convertView.findViewById(R.id.assignedto);
            holder.txtAssignedTo = (TextView) convertView.findViewById(R.id.label_assignedto);

            holder.leftView = convertView.findViewById(R.id.listItem_leftView);
            holder.rightView = convertView.findViewById(R.id.listItem_rightView);
            holder.delBtn = (ViewGroup) convertView.findViewById(R.id.img_delete);
            holder.editBtn = (ViewGroup) convertView.findViewById(R.id.img_edit);
            // The left view takes the full row width and the right panel a fixed mRightWidth.
            // These are set once per inflated row because they do not depend on the task.
            LinearLayout.LayoutParams Param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            holder.leftView.setLayoutParams(Param);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    mRightWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(params);

            convertView.setTag(holder);
        } else {
            holder = (TaskHolder) convertView.getTag();
        }

        // listeners are rebound on every call so recycled rows report their current position
        holder.delBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v, pos);
                }
            }
        });
        // Edit reports through the same callback with the same position as delete; only the view v
        // differs.
        holder.editBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v, pos);
                }
            }
        });

        holder.title.setText(taskArray.get(pos).getTitle());
        holder.date.setText(taskArray.get(pos).getDate());
        holder.time.setText(taskArray.get(pos).getTime());

        // An edit permission of 0 hides the edit button and its label, and any other value shows
        // them. The else branch is needed because a recycled row may still carry the hidden state
        // from an earlier task.
        if(taskArray.get(pos).getEditPermission()==0){
            holder.editBtn.setVisibility(View.GONE);
            holder.txtEdit.setVisibility(View.GONE);
        } else {
            holder.editBtn.setVisibility(View.VISIBLE);
            holder.txtEdit.setVisibility(View.VISIBLE);
        }

        // A null status hides the status fields, so a recycled row does not show the previous
        // task's status.
        try {
            if(taskArray.get(pos).getStatus() != null) {
                holder.status.setVisibility(View.VISIBLE);
                holder.txtStatus.setVisibility(View.VISIBLE);
                holder.status.setText(taskArray.get(pos).getStatus());
            } else {
                holder.status.setVisibility(View.GONE);
                holder.txtStatus.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Assigned-by and assigned-to follow the same rule as status, where null hides both the
        // value and its label. An exception in any of these blocks is printed, and the later
        // fields are still bound.
        try {
            if(taskArray.get(pos).getAssignedBy() != null) {
                holder.assignedBy.setVisibility(View.VISIBLE);
                holder.txtAssignedBy.setVisibility(View.VISIBLE);
                holder.assignedBy.setText(taskArray.get(pos).getAssignedBy());
            } else {
                holder.assignedBy.setVisibility(View.GONE);
                holder.txtAssignedBy.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(taskArray.get(pos).getAssignedTo() != null) {
                holder.assignedTo.setVisibility(View.VISIBLE);
                holder.txtAssignedTo.setVisibility(View.VISIBLE);
                holder.assignedTo.setText(taskArray.get(pos).getAssignedTo());
            } else {
                holder.assignedTo.setVisibility(View.GONE);
                holder.txtAssignedTo.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;



    }

    /*Holder class*/
    private static class TaskHolder {
        /**
         * Looked up once per inflated row. The txt fields are labels that are hidden and shown
         * together with their matching value fields.
         */
        TextView title, date, time, status, assignedBy, assignedTo;
        View leftView, rightView;
        ViewGroup delBtn, editBtn;
        TextView txtEdit, txtStatus, txtAssignedBy, txtAssignedTo;
    }


}
