/*
 * Feeds an expandable list in which each group is a string key and its children are the JSON
 * objects stored under that key in a map. Group order comes from the key list passed in. Child
 * counts and child rows are found by indexing that list and then the map's JSONArray, so every key
 * in the list needs an entry in the map. Group rows show the key and its child count, and child
 * rows show five labelled requisition fields read from the child's JSON object.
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

public class HiringManagerReqExpandAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Group order: the index in this list is the group position, and the string at that index is
     * the key into arrayHashMap.
     */
    ArrayList<String> keyData = new ArrayList<>();
    AppDict appDict;
    int reportId;
    /**
     * Holds the children of each group, keyed by the strings in keyData.
     */
    HashMap<String, JSONArray> arrayHashMap;

    public HiringManagerReqExpandAdapter(Context context, ArrayList<String> stringArrayList,
                                         HashMap<String, JSONArray> hashMap, int reportId) {
        this.context = context;
        this.keyData = stringArrayList;
        // The field has no initializer, so on a new instance it is still null here and an AppDict
        // is always built from the context.
        if (appDict == null) {
            appDict = new AppDict(this.context);
        }
        this.reportId = reportId;
        this.arrayHashMap = hashMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            // Resolves the group's key, then that key's JSONArray, then the child at
            // childPosition; JSONArray.get throws JSONException when the index is out of range.
            return this.arrayHashMap.get(this.keyData.get(groupPosition)).get(childPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        String job_code = "";
        String req_title = "";
        String client = "";
        String city = "";
        String status = "";


        // Each entry in the group arrays is expected to be a JSONObject for this cast.
        final JSONObject childText = (JSONObject) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }
        // The view ids do not match what they show: txtName gets the job code, mobile the title,
        // email the client, txt_address the city and txt_count the status.
        TalentHireTextViewNormal txtListChild = (TalentHireTextViewNormal) convertView
                .findViewById(R.id.txtName);
        TalentHireTextViewNormal mobile = (TalentHireTextViewNormal) convertView
                .findViewById(R.id.mobile);
        TalentHireTextViewNormal email = (TalentHireTextViewNormal) convertView
                .findViewById(R.id.email);
        TalentHireTextViewNormal address = (TalentHireTextViewNormal) convertView
                .findViewById(R.id.txt_address);
        TalentHireTextViewNormal txtCount = (TalentHireTextViewNormal) convertView
                .findViewById(R.id.txt_count);

        // Each key is read on its own, so a missing key reads as an empty string, which still
        // gets its label below.
        try {

            job_code = childText.optString("job_code");
            req_title = childText.optString("requisition_title");
            client = childText.optString("client");
            city = childText.optString("city");
            status = childText.optString("requisition_status");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For {"job_code":"J12"} with no city key, the rows read "Job Code : J12" and "City : ".
        txtListChild.setText("Job Code : "+job_code);
        mobile.setText("Requisition Title : "+req_title);
        email.setText("Client : "+client);
        address.setText("City : "+city);
        txtCount.setText("Requisition Status : "+status);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A key with no map entry makes get return null, so the length call needs every key to be
        // mapped.
        return this.arrayHashMap.get(this.keyData.get(groupPosition)).length();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.keyData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.keyData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A key "open" with 3 children gives "open (3)" before AppDict.UppercaseFirstLetters is
        // applied.
        String headerTitle = (String) getGroup(groupPosition) + " ("
                + getChildrenCount(groupPosition) + ")";
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        TalentHireTextViewNormal lblListHeader = (TalentHireTextViewNormal) convertView
                .findViewById(R.id.lblListHeader);
        ImageView expandView = (ImageView) convertView
                .findViewById(R.id.expandImage);
        // The image's selected state is set on every bind, so a recycled header shows this group's
        // expansion and not the previous one's.
        if (isExpanded) {
            expandView.setSelected(true);
        } else {
            expandView.setSelected(false);
        }
        lblListHeader.setText(AppDict.UppercaseFirstLetters(headerTitle));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift whenever keyData changes, so they are not declared
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns false for every child, so the list does not treat child rows as selectable
        // items.
        return false;
    }
}
