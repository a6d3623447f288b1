/*
 * Feeds an ExpandableListView of submissions grouped by key. Each group is one string from
 * keyData, and its children are the elements of the JSONArray that arrayHashMap holds for that
 * key. A group row shows the key with its child count, and its arrow's selected state follows
 * whether the group is expanded. A child row shows six labelled fields read from one submission
 * object. Both row types reuse convertView when one is given and inflate their layout otherwise.
 * Every key in keyData needs an entry in arrayHashMap, because counts and children are looked up
 * through it.
 */
package com.garledor.app.talenthire.adapters;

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

public class SubmissionByTeamPostingExpandAdapter extends BaseExpandableListAdapter {

    Context aContext;
    ArrayList<String> keyData = new ArrayList<>();
    AppDict appDict;
    int reportId;
    HashMap<String,JSONArray> arrayHashMap;

    public SubmissionByTeamPostingExpandAdapter(Context aContext, ArrayList<String> keyData, HashMap<String,JSONArray> arrayHashMap, int reportId) {
        this.aContext = aContext;
        this.keyData = keyData;
        appDict = new AppDict(aContext);
        this.reportId = reportId;
        this.arrayHashMap = arrayHashMap;
    }

    @Override
    public int getGroupCount() {
        return keyData.size();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the array length, so the count in a group header always equals the
        // number of child rows under it.
        return arrayHashMap.get(keyData.get(groupPosition)).length();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return keyData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            // JSONArray.get throws JSONException when childPosition is outside the array.
            return arrayHashMap.get(keyData.get(groupPosition)).get(childPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which matches hasStableIds returning false.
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Builds the header from the key and its child count; for example, key "open" with 3
        // submissions gives "open (3)" before it passes through AppDict.UppercaseFirstLetters.
        String headerTitle =  
                (String) getGroup(groupPosition)+" ("+getChildrenCount(groupPosition)+")";
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) aContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params from the layout's root are not
            // applied.
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        TalentHireTextViewNormal lblListHeader = (TalentHireTextViewNormal) convertView
                .findViewById(R.id.lblListHeader);
        ImageView expandImage = (ImageView) convertView.findViewById(R.id.expandImage);

        // The selected flag is set on every call because a reused convertView may come from a
        // group in the other state.
        if (isExpanded) {
            expandImage.setSelected(true);
        } else {
            expandImage.setSelected(false);
        }
        lblListHeader.setText(AppDict.UppercaseFirstLetters(headerTitle));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The cast expects each array element to be a JSONObject, since getChild returns the
        // element as is.
        JSONObject childObject  = (JSONObject) getChild(groupPosition,childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) aContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }
        TalentHireTextViewNormal txtListJobTitle = (TalentHireTextViewNormal) convertView.findViewById(R.id.txtName);
        TalentHireTextViewNormal txtListApplicantName = (TalentHireTextViewNormal) convertView.findViewById(R.id.mobile);
        TalentHireTextViewNormal txtListProfileStatus = (TalentHireTextViewNormal) convertView.findViewById(R.id.email);
        TalentHireTextViewNormal txtListHiringManager = (TalentHireTextViewNormal) convertView.findViewById(R.id.txt_address);
        TalentHireTextViewNormal txtListSubmittedOn = (TalentHireTextViewNormal) convertView.findViewById(R.id.txt_count);
        // The shared item layout's ids don't match the data: job title goes into txtName,
        // applicant into mobile, status into email, manager into txt_address, date into txt_count
        // and submitter into no_of_submissions.
        TalentHireTextViewNormal txtListSubmittedBy = (TalentHireTextViewNormal) convertView.findViewById(R.id.no_of_submissions);
        // Set visible on every bind, whatever state the inflated or reused view had.
        txtListSubmittedBy.setVisibility(View.VISIBLE);
        String jobTitle = "";
        String applicantName = "";
        String profileStatus  = "";
        String hiringManager  = "";
        String submittedOn  = "";
        String submittedBy  = "";
        // A missing key leaves only that field empty.
        try {
            jobTitle = childObject.optString("job_title");
            applicantName = childObject.optString("applicant_name");
            profileStatus = childObject.optString("profile_status");
            submittedOn = childObject.optString("submitted_on");
            submittedBy = childObject.optString("submitted_by");
            hiringManager = childObject.optString("hiring_manager");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each label is always prefixed, so an empty field still shows its label, e.g. "Job Title
        // : ".
        txtListJobTitle.setText("Job Title : "+jobTitle);
        txtListApplicantName.setText("Applicant Name : "+applicantName);
        txtListProfileStatus.setText("Profile Status : "+profileStatus);
        txtListHiringManager.setText("Hiring Manager : "+hiringManager);
        txtListSubmittedOn.setText("Submitted On : "+submittedOn);
        txtListSubmittedBy.setText("Submitted By : "+submittedBy);



        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows can't be selected, so the list treats taps on submissions as not selectable.
        return false;
    }
}
