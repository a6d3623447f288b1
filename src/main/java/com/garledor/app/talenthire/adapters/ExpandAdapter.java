/*
 * Drives an expandable contact list whose groups are the given keys and whose children are JSON
 * objects from the array mapped to each key. Group headers show the key with its child count. Each
 * child row shows a name, a phone number that starts a call when tapped, an e-mail that opens a
 * mail chooser when tapped, and a city,state line. The key list sets the group order and count.
 * Every key must map to an array, since getChildrenCount calls length() on the map lookup.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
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

public class ExpandAdapter extends BaseExpandableListAdapter {

    Context aContext;
    ArrayList<String> keyData = new ArrayList<>();
    HashMap<String, JSONArray> arrayHashMap;
    int reportId;
    AppDict appDict;

    public ExpandAdapter(Context context, ArrayList<String> keys, HashMap<String, JSONArray> hashMapData, int id) {
        aContext = context;
        keyData = keys;
        appDict = new AppDict(aContext);
        reportId = id;
        arrayHashMap = hashMapData;
    }

    @Override
    public int getGroupCount() {
        return keyData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return arrayHashMap.get(keyData.get(groupPosition)).length();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return keyData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object childValue = null;
        try {
            // If get(childPosition) throws a JSONException, getChild returns the Integer position
            // instead of a JSONObject.
            childValue = arrayHashMap.get(keyData.get(groupPosition)).get(childPosition);
        } catch (JSONException e) {
            e.printStackTrace();
            childValue = childPosition;
        }
        return childValue;
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        // For example, a key "selected" with 4 children gives "selected (4)", which is then passed
        // through AppDict.UppercaseFirstLetters.
        String groupTitle = (String) getGroup(groupPosition) + " (" + getChildrenCount(groupPosition) + ")";

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TalentHireTextViewNormal headerText = (TalentHireTextViewNormal) convertView.findViewById(R.id.lblListHeader);
        ImageView expandImage = (ImageView) convertView.findViewById(R.id.expandImage);
        // The image's selected state follows isExpanded. It is set both ways because the header
        // view may be recycled from a group in the other state.
        if (isExpanded)
            expandImage.setSelected(true);
        else
            expandImage.setSelected(false);

        headerText.setText(AppDict.UppercaseFirstLetters(groupTitle));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        JSONObject object = (JSONObject) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        // Every field defaults to an empty string, so any value not read below shows as blank.
        String mobileNo = "", fName = "", lName = "", mail = "", state = "", city = "", address = "";

        TalentHireTextViewNormal textName = (TalentHireTextViewNormal) convertView.findViewById(R.id.txtName);
        TalentHireTextViewNormal textMobile = (TalentHireTextViewNormal) convertView.findViewById(R.id.mobile);
        TalentHireTextViewNormal textMail = (TalentHireTextViewNormal) convertView.findViewById(R.id.email);
        TalentHireTextViewNormal textAddress = (TalentHireTextViewNormal) convertView.findViewById(R.id.txt_address);
        TalentHireTextViewNormal txt_count = (TalentHireTextViewNormal) convertView.findViewById(R.id.txt_count);
        // The count view in this layout is hidden for every child row.
        txt_count.setVisibility(View.GONE);
        try {
            // A missing key leaves only its own field empty; a missing e-mail also leaves the
            // mobile number blank.
            fName = object.optString("firstname");
            lName = object.optString("lastname");
            city = object.optString("city");
            state = object.optString("state_name");
            // Mobile number is kept only when the e-mail is present too
            String mobile = object.optString("mobile_number");
            mail = object.getString("email");
            mobileNo = mobile;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        textName.setText("Name : " + fName + " " + lName);
        textMobile.setText(Html.fromHtml("<u>" + mobileNo + "</u>"));
        // The raw number and address are stored as tags, so the click listeners read the values of
        // the row that is shown at tap time, even after the view is recycled.
        textMobile.setTag(mobileNo);
        textMail.setText(Html.fromHtml("<u>" + mail + "</u>"));
        textMail.setTag(mail);
        // Empty parts still leave the comma; for example, city "A" with an empty state gives "A,".
        address = city + "," + state;
        textAddress.setText(address);

        textMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String phone = (String) view.getTag();
                // ACTION_CALL places the call directly. If startActivity throws, for example
                // without call permission, an alert is shown instead.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                try {
                    aContext.startActivity(intent);
                } catch (Exception e) {
                    appDict.showAlert(aContext, "Error", "Can't Call");
                }
            }
        });

        textMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mailId = (String) v.getTag();
                Intent i = new Intent(Intent.ACTION_SENDTO);
                // The bare mailto: data limits the chooser to e-mail apps, and the recipient is
                // passed in EXTRA_EMAIL.
                i.setData(Uri.parse("mailto:"));
                String[] to = {mailId};
                i.putExtra(Intent.EXTRA_EMAIL, to);
                i.putExtra(Intent.EXTRA_SUBJECT, "");

                try {
                    aContext.startActivity(Intent.createChooser(i, "Email via..."));
                } catch (Exception e) {
                    appDict.showAlert(aContext, "Error", "Can't Mail");
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; the phone and e-mail views handle their own taps.
        return false;
    }

}
