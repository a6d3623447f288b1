/*
 * Shows report results as an expandable list. Each group is one key from keyData, shown with its
 * child count, and its children are the JSON objects in the map's array for that key. The report
 * id decides which fields and labels the child rows show. Every key in keyData must have an array
 * in the map, because both the child count and the child lookup go through the map.
 */
package com.garledor.app.talenthire.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicantStatusExpandAdapter extends BaseExpandableListAdapter {

    Context aContext;
    ArrayList<String> keyData = new ArrayList<>();
    /**
     * Must map every entry of keyData to a JSONArray; a missing key makes the child-count lookup
     * throw a NullPointerException.
     */
    HashMap<String, JSONArray> arrayHashMap;
    /**
     * Compared only against 31 and 32 in getChildView; any other value takes the default branches.
     */
    int reportId;

    public ApplicantStatusExpandAdapter(Context context, ArrayList<String> keyData, HashMap<String, JSONArray> arrayHashMap, int report_id) {
        aContext = context;
        this.keyData = keyData;
        this.reportId = report_id;
        this.arrayHashMap = arrayHashMap;
    }

    @Override
    public int getGroupCount() {
        return keyData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the length of the group's JSON array.
        return arrayHashMap.get(keyData.get(groupPosition)).length();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return keyData.get(groupPosition);
    }

    // Returns the child entry at the given position from the group's JSON array
    @Override
    public Object getChild(int groupPosition, final int childPosition) {
        try {
            // JSONArray.get throws JSONException for an index outside the array. In that case the
            // position itself is returned, boxed as an Integer, instead of a JSONObject.
            return arrayHashMap.get(keyData.get(groupPosition)).get(childPosition);
        } catch (JSONException e) {
            e.printStackTrace();
            return childPosition;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions, so they shift when the data changes;
        // hasStableIds therefore returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // This Function get the group view every group have header
    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        TalentHireTextViewNormal lblListHeader;
        ImageView expandImage;
        int childSize = getChildrenCount(groupPosition);
        // A key "Selected" with 3 children gives "Selected (3)" before it is passed through
        // AppDict.UppercaseFirstLetters.
        String headerTitle = (String) getGroup(groupPosition) + " (" + childSize + ")";
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        lblListHeader =  convertView.findViewById(R.id.lblListHeader);
        expandImage =  convertView.findViewById(R.id.expandImage);
        // The arrow image's selected state follows the group's expanded state, so a selector
        // drawable can switch its look.
        if (isExpanded) {
            expandImage.setSelected(true);
        } else {
            expandImage.setSelected(false);
        }
        lblListHeader.setText(AppDict.UppercaseFirstLetters(headerTitle));
        return convertView;
    }

    // This function used to get the child view from group when expand view each child view show details of applicants
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        TalentHireTextViewNormal txt_UserName, txt_bill_rate, txt_submittedTo, txt_submittedBy, txt_hiringManager, txt_client, txt_submittedOn;
        // Assumes each array entry is a JSONObject.
        JSONObject object = (JSONObject) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.applicant_status_list_item, null);
        }
        txt_UserName =  convertView.findViewById(R.id.applicant_name);
        txt_submittedTo =  convertView.findViewById(R.id.submitted_to);
        txt_submittedBy =  convertView.findViewById(R.id.submitted_by);
        txt_submittedOn =  convertView.findViewById(R.id.submitted_on);
        txt_bill_rate =  convertView.findViewById(R.id.bill_rate);
        txt_client =  convertView.findViewById(R.id.client);

        txt_hiringManager =  convertView.findViewById(R.id.txt_hiringmanager);

        // Bill rate is hidden only for report 31; the visibility is set both ways because recycled
        // child views keep their old state.
        if (reportId == 31) {
            txt_bill_rate.setVisibility(View.GONE);
        } else {
            txt_bill_rate.setVisibility(View.VISIBLE);
        }

        // Every value starts empty, so each label still shows when a field is not read.
        String name = "", billRate = "", joinedOn = "", jobTitle = "", submittedBY = "", hiringManager = "",
                submittedTo = "", client = "", submittedOn = "", ti = "", tc = "";
        // Each field is read on its own, so a missing key leaves only that field empty.
        try {
            name = object.optString("applicant_name", "");
            // Report 32 reads bill rate, client and submitted-to. Any other report reads joined
            // date and job title instead, and the same two rows get different labels.
            if (reportId == 32) {
                billRate = object.optString("bill_rate", "");
                client = object.optString("client", "");
                submittedTo = object.optString("submitted_to", "");
                ti = "Submitted To : ";
                tc = "Client : ";
            } else {
                joinedOn = object.optString("joined_on", "");
                jobTitle = object.optString("job_title", "");
                ti = "Job Title : ";
                tc = "Joined On : ";
            }

            submittedBY = object.optString("submitted_by", "");
            submittedOn = object.optString("submitted_on", "");
            hiringManager = object.optString("hiring_manager", "");


        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_UserName.setText("Applicant Name : " + name);
        // The submitted-to and client rows show job title and joined date outside report 32
        txt_submittedTo.setText(ti + (reportId == 32 ? submittedTo : jobTitle));
        txt_submittedBy.setText("Submitted By : " + submittedBY);
        txt_submittedOn.setText("Submitted On : " + submittedOn);
        // Outside report 32 bill rate stays empty, so a visible row shows just "Bill Rate : ".
        txt_bill_rate.setText("Bill Rate : " + billRate);
        // For report 32 with client "North" the row reads "Client : North"; otherwise it shows
        // "Joined On : " followed by the joined date.
        txt_client.setText(tc + (reportId == 32 ? client : joinedOn));
        txt_hiringManager.setText("Hiring Manager : " + hiringManager);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and cannot be selected.
        return false;
    }

}
