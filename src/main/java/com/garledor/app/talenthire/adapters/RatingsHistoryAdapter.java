/*
 * Lists a candidate's rating history, one row per RatingBean, with four star bars for technical,
 * communication, overall and professionalism scores and text for who rated and when. The scores
 * arrive as strings and are parsed to floats on each bind. Row views are cached in a ViewHolder
 * kept as the row's tag, and every field is set again on each bind so recycled rows show current
 * data.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.RatingBean;
import com.garledor.app.talenthirecorp.R;

import java.util.List;

public class RatingsHistoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<RatingBean> ratingBeanList;

    public RatingsHistoryAdapter(Context context, List<RatingBean> ratingBeanList) {
        this.context = context;
        this.ratingBeanList = ratingBeanList;
    }

    @Override
    public int getCount() {
        return ratingBeanList.size();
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
        ViewHolder viewHolder;
        // Fetched before the recycle check because both branches bind the same bean.
        RatingBean ratingBean = ratingBeanList.get(position);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // No parent and attachToRoot false, so the row is returned detached and the root's
            // layout params are not applied.
            convertView = inflater.inflate(R.layout.rating_history, null, false);

            viewHolder = new ViewHolder();

            viewHolder.technicalRating = (RatingBar) convertView.findViewById(R.id.technical_rating);
            viewHolder.communicationRating = (RatingBar) convertView.findViewById(R.id.communication_rating);
            viewHolder.overallRating = (RatingBar) convertView.findViewById(R.id.overall_rating);
            viewHolder.professionalismRating = (RatingBar) convertView.findViewById(R.id.professionalism);
            viewHolder.ratedBy = (TextView) convertView.findViewById(R.id.rated_by);
            viewHolder.ratedOn = (TextView) convertView.findViewById(R.id.rated_on);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each score string must parse as a float; "4" becomes 4.0f, while a null or non-numeric
        // string throws and the row is not built.
        viewHolder.technicalRating.setRating(Float.parseFloat(ratingBean.getTechSkills()));
        viewHolder.communicationRating.setRating(Float.parseFloat(ratingBean.getCommunicationSkills()));
        viewHolder.overallRating.setRating(Float.parseFloat(ratingBean.getOverallRating()));
        viewHolder.professionalismRating.setRating(Float.parseFloat(ratingBean.getProfessionalSkills()));
        viewHolder.ratedBy.setText(ratingBean.getRatedBy());
        viewHolder.ratedOn.setText(ratingBean.getCreatedAt());
        convertView.setContentDescription("noSwipe");
        return convertView;
    }

    /**
     * Holds the four rating bars and two text views found once at inflation.
     */
    class ViewHolder {
        RatingBar technicalRating;
        RatingBar communicationRating;
        RatingBar overallRating;
        RatingBar professionalismRating;

        TextView ratedBy;
        TextView ratedOn;
    }
}
