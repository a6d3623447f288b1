/*
 * Shows rows read from a JSON array, each card listing job code, job title, hiring manager, client
 * and city as labeled text. getCount reports at least one row, so an empty array still leads to
 * one getView call, which returns a centered no-data message instead of a card. Card rows are
 * inflated once, and their text views are kept in a holder stored in the view tag.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobsSubmissionAdapter extends BaseAdapter {

    Context appContext;
    TalentHireApplication talentHireApp;
    JSONObject jobReq;
    AppDict appDict;
    JSONArray dataList;

    public JobsSubmissionAdapter(Context context, JSONArray data){
        this.appContext = context;
        this.talentHireApp = (TalentHireApplication)this.appContext.getApplicationContext();
        this.appDict = new AppDict(this.appContext);
        this.dataList = data;
    }

    @Override
    public int getCount() {
        // Example: an empty array gives 1, so the no-data row appears; three objects give 3.
        return Math.max(1, this.dataList.length());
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater li = (LayoutInflater)appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view returned here carries no holder tag, which is why the reuse check below also
        // tests the tag for null.
        if(dataList.length()==0){

            TalentHireTextViewNormal tv = new TalentHireTextViewNormal(appContext);
            tv.setText("No Data Found on This Section");
            tv.setTextSize(20);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View extendedView = li.inflate(R.layout.layout_nodata_found, null);
            LinearLayout ll = (LinearLayout)extendedView;
            ll.setGravity(Gravity.CENTER);
            ll.addView(tv);
            return extendedView;
        }

        RequisitionHolder holder;

        // A recycled no-data view has no tag, so it is inflated again instead of being cast to a
        // holder.
        if(view==null || view.getTag()==null) {


            view = li.inflate(R.layout.list_item_report_detail, null);
            holder = new RequisitionHolder();

                holder.title = (TextView) view.findViewById(R.id.post_title);
                holder.hiringManager = (TextView) view.findViewById(R.id.post_hiring);
                holder.filledOn = (TextView) view.findViewById(R.id.post_filled_on);
                holder.postedOn = (TextView) view.findViewById(R.id.post_on);
                holder.timeToFill = (TextView) view.findViewById(R.id.post_time_to_fill);
                holder.post_city = (TextView) view.findViewById(R.id.post_city);
                holder.post_no_of_submissions = (TextView) view.findViewById(R.id.post_no_of_submissions);


                // For this layout the city and submission-count views are shown and time-to-fill
                // is hidden.
                holder.post_city.setVisibility(View.VISIBLE);
                holder.post_no_of_submissions.setVisibility(View.VISIBLE);
                holder.timeToFill.setVisibility(View.GONE);
                holder.timeToFill.setVisibility(View.GONE);

                view.setTag(holder);


        }else{

            holder = (RequisitionHolder) view.getTag();
        }



        try{
            // getJSONObject throws when index i holds no JSON object; the exception is swallowed
            // here.
            jobReq = dataList.getJSONObject(i);
        }catch (Exception e){}



        String title="",hiring="",filled="",posted="",city="";
        // A missing key leaves only that field empty; the other fields are still read.
        try {


            // optString returns an empty string for a missing key; each label line shows its
            // matching key, e.g. the "Hiring Manager" line shows hiring_manager.
            title = jobReq.optString("job_code");
            hiring = jobReq.optString("job_title");
            filled = jobReq.optString("hiring_manager");
            posted = jobReq.optString("client");
            city = jobReq.optString("city");

        }catch (Exception e){e.printStackTrace();}

        if((i%2)==0) {
            view.setBackgroundResource(R.drawable.cardview_background);
        }else{
            view.setBackgroundResource(R.drawable.cardview_background);
        }


            // Each value follows a fixed label, so an empty value shows as, e.g., "City : " with
            // nothing after it.
            holder.title.setText("Job Code : " + title);
        holder.hiringManager.setText("Job Title : " + hiring);
        holder.filledOn.setText("Hiring Manager : " + filled);
        holder.postedOn.setText("Client : " + posted);

            holder.post_city.setText("City : " + city);

        return view;
    }

    /**
     * Holds one card's text views, looked up once per inflated row.
     */
    private static class RequisitionHolder{
        TextView title, hiringManager, postedOn,filledOn,timeToFill,post_city,
                post_no_of_submissions;
    }
}
