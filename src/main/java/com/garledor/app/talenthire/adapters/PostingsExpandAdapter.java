/*
 * Shows job postings grouped under headings in an expandable list. keyData fixes the order and
 * names of the groups, and arrayHashMap maps each name to a JSON array of posting objects that
 * become that group's children. A header shows its name with its child count, and a child shows
 * job code, title, city and state, plus lines that depend on reportId: 6 shows priority instead of
 * client, and 3 shows hiring manager instead of posting status. Rows are recycled, but child views
 * are looked up again on every bind.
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

public class PostingsExpandAdapter extends BaseExpandableListAdapter {
	Context aContext;
	/**
	 * Every key in this list must have an entry in arrayHashMap, because getChildrenCount and
	 * getChild dereference the looked-up array directly.
	 */
	ArrayList<String> keyData = new ArrayList<String>();
	HashMap<String, JSONArray> arrayHashMap;

	AppDict appDict;
	int reportId;
	
	public PostingsExpandAdapter(Context context,ArrayList<String> keyData,
			HashMap<String, JSONArray> arrayHashMap,int reportId) {		
		aContext=context;
		this.keyData=keyData;
		appDict= new AppDict(aContext);
		this.reportId=reportId;
		this.arrayHashMap=arrayHashMap;
	}
	public int getGroupCount() {
		return keyData.size();
	}

	public int getChildrenCount(int groupposition) {
		return arrayHashMap.get(keyData.get(groupposition)).length();
	}

	public Object getGroup(int groupposition) {
		
			return keyData.get(groupposition);
	}

	/**
	 * JSONArray.get throws JSONException for an index outside the array; in that case the position
	 * itself is returned instead of an element.
	 */
	public Object getChild(int groupposition, int childposition) {
		
		String key = keyData.get(groupposition);
		JSONArray array = arrayHashMap.get(key);
		try {
			return array.get(childposition);
		} catch (JSONException error) {
			error.printStackTrace();
			return childposition;
		}

	}

	public long getGroupId(int groupposition) {
		return groupposition;
	}

	public long getChildId(int groupposition, int childposition) {
		return childposition;
	}

	/**
	 * Ids are plain positions, so they are not stable across data changes.
	 */
	public boolean hasStableIds() {
		return false;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The count comes from the group's array length; for example, key "open" with 3 postings
		// builds "open (3)" before it goes to UppercaseFirstLetters.
		String headerTitle = (String) getGroup(groupPosition)+" ("+getChildrenCount(groupPosition)+")";
		
		if (convertView == null) {
			LayoutInflater myinflator = (LayoutInflater) aContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = myinflator.inflate(R.layout.list_group, null);

		}
		TalentHireTextViewNormal headerView = (TalentHireTextViewNormal) convertView
				.findViewById(R.id.lblListHeader);

		ImageView expandImage = (ImageView) convertView
				.findViewById(R.id.expandImage);

		// The expand icon's selected state follows isExpanded on every bind, so a recycled header
		// never shows another group's state.
		if (isExpanded) {
			expandImage.setSelected(true);
		} else {
			expandImage.setSelected(false);
		}

		headerView.setText(AppDict.UppercaseFirstLetters(headerTitle));
		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The cast requires each array element to be a JSONObject.
		JSONObject jobj = (JSONObject) getChild(groupPosition, childPosition);

		if (convertView == null) {

			LayoutInflater myinflator = (LayoutInflater) aContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = myinflator.inflate(R.layout.list_item, null);

		}
		
		TalentHireTextViewNormal job_codeTV = (TalentHireTextViewNormal) convertView.findViewById(R.id.txtName);
		TalentHireTextViewNormal job_titleTV = (TalentHireTextViewNormal) convertView.findViewById(R.id.mobile);
		TalentHireTextViewNormal clientPTV = (TalentHireTextViewNormal) convertView.findViewById(R.id.email);
		TalentHireTextViewNormal addressTV=(TalentHireTextViewNormal) convertView.findViewById(R.id.txt_address);
		TalentHireTextViewNormal countTV = (TalentHireTextViewNormal) convertView.findViewById(R.id.txt_count);

		// Defaults are empty strings, so any field not read for this reportId prints as just its
		// label.
		String job_code="",job_title="",client_priority="",city="",state="",hiring_manager="",posting_status="";
		// label for the client/priority line and label for the count line
		String key="";
		String countKey="";
		
		// Fields are read in order; a missing key leaves that field as an empty string.
		try {
			job_code=jobj.optString("job_code");
			job_title=jobj.optString("job_title");

			// Report 6 labels the third line as priority and reads "priority"; every other report
			// shows the client.
			if(reportId==6){
				key="Priority : ";
				client_priority=jobj.optString("priority");
				
			}else{
				key="Client : ";
				client_priority=jobj.optString("client");
			
			}
			
			city = jobj.optString("city");
			state = jobj.optString("state");

			// Report 3 shows the hiring manager; all others show "job_posting_status".
			if(reportId==3){
				countKey="Hiring Manger : ";
				hiring_manager=jobj.optString("hiring_manager");
			}else {
				countKey="Posting Status : ";
				posting_status=jobj.optString("job_posting_status");
				
			}
			
		
		
		} catch (Exception e) {
			e.printStackTrace();
		}

		job_codeTV.setText("Job Code : "+job_code);
		job_titleTV.setText("Job Title : "+job_title);
		clientPTV.setText(key+client_priority);

		// For example, city "Austin" and state "TX" give "Austin , TX"; if both keys are missing
		// the line is " , ".
		addressTV.setText(city+" , "+state);
		if(reportId==3)
			countTV.setText(countKey+hiring_manager);
		else
			countTV.setText(countKey+posting_status);
		return convertView;
	}
	
	/**
	 * Children cannot be selected, so taps on posting rows produce no child click.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
}
