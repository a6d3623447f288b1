/*
 * Binds a list of interview beans to rows that each have a full-width left view showing the
 * interview line and a right panel holding cancel and reschedule buttons. Rows are recycled
 * through a holder kept in the view's tag. Taps on either button go to the one listener given at
 * construction, together with the row position and the interview id, so the listener tells the
 * buttons apart by the view it receives. Rows whose bean is not editable get the content
 * description "noSwipe", and editable rows get an empty one.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.InterviewTaskBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class InterviewAdapter extends BaseAdapter {
    Context context;
    /**
     * Width in pixels of the right action panel, applied once to each newly inflated row.
     */
    int mRightWidth;
    /**
     * May be null; button taps are then ignored.
     */
    IOnItemRightClickListener mListener;
    ArrayList<InterviewTaskBean> interviewArray;
    TalentHireApplication talentHireApp;
    AppDict appDict;


    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position, String id);
    }

    public InterviewAdapter(Context mContext, int rightWidth, ArrayList<InterviewTaskBean> interviewsData, IOnItemRightClickListener
            listener) {
        this.context = mContext;
        mRightWidth = rightWidth;
        mListener = listener;
        this.interviewArray = interviewsData;
        talentHireApp = (TalentHireApplication) mContext.getApplicationContext();
        appDict = new AppDict(context);
    }

    @Override
    public int getCount() {
        return interviewArray.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        InterviewHolder interviewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.interview_layout, null);
            interviewHolder = new InterviewHolder();
            interviewHolder.title = (TextView) convertView.findViewById(R.id.interview_line);
            interviewHolder.leftView = convertView.findViewById(R.id.listItem_leftView);
            interviewHolder.rightView = convertView.findViewById(R.id.listItem_rightView);
            interviewHolder.cancelBtn = (ViewGroup) convertView.findViewById(R.id.img_option2);
            interviewHolder.rescheduleBtn = (ViewGroup) convertView.findViewById(R.id.img_option1);
            // The left view takes the full row width and the right panel exactly mRightWidth.
            // These params are set only at inflation because recycled rows keep them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            interviewHolder.leftView.setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            interviewHolder.rightView.setLayoutParams(params1);
            convertView.setTag(interviewHolder);


        } else {
            interviewHolder = (InterviewHolder) convertView.getTag();
        }

        // Listeners are set on every bind so recycled rows report their current position
        interviewHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Both buttons send identical arguments, so only the clicked view v
                    // distinguishes cancel from reschedule.
                    mListener.onRightClick(v, position, interviewArray.get(position).getInterviewId());
                }
            }
        });

        interviewHolder.rescheduleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v, position, interviewArray.get(position).getInterviewId());
                }
            }
        });

        interviewHolder.title.setText(interviewArray.get(position).getInterviewLine());
        // An editable value of 0 marks the row "noSwipe". For such rows only the description is
        // set, and the reschedule button's visibility is not touched.
        if (interviewArray.get(position).getEditable()==0) {
            convertView.setContentDescription("noSwipe");
        } else {
            convertView.setContentDescription("");
            // The match ignores case: "Skype call at 3pm" hides reschedule, while "Phone call at
            // 3pm" shows it.
            if (interviewArray.get(position).getInterviewLine().toLowerCase().contains("skype")) {
                interviewHolder.rescheduleBtn.setVisibility(View.GONE);
            } else {
                interviewHolder.rescheduleBtn.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Caches the row's looked-up views so that rebinding a recycled row needs no findViewById
     * calls.
     */
    private static class InterviewHolder {
        View leftView, rightView;
        ViewGroup rescheduleBtn, cancelBtn;
        TextView title;
    }

}
