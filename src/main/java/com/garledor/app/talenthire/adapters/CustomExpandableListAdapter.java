/*
 * Feeds an ExpandableListView with report modules as groups and each module's reports as children.
 * Every group and child lookup starts from the module list given to the constructor: a group is
 * one module, and its children come from that module's getReportList(). Group rows show the module
 * name in bold and child rows show the report name. Both kinds of row are inflated only when
 * convertView is null and are reused otherwise.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.ReportList;
import com.garledor.app.talenthire.beans.ReportModule;
import com.garledor.app.talenthirecorp.R;

import java.util.List;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<ReportModule> mExpandableListTitle;
    private List<ReportList> mExpandableListDetail;
    private LayoutInflater mLayoutInflater;

    public CustomExpandableListAdapter(Context context, List<ReportModule> expandableListTitle,
                                       List<ReportList> expandableListDetail) {
        this.mContext = context;
        this.mExpandableListTitle = expandableListTitle;
        this.mExpandableListDetail = expandableListDetail;
        // The inflater is fetched once here and shared by getGroupView and getChildView.
        mLayoutInflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // getChild and getChildView index the module's report list directly. A module whose report
        // list is null reports zero children in getChildrenCount, so the list does not ask it for
        // a child.
        return this.mExpandableListTitle.get(listPosition).getReportList().get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Ids are plain positions and hasStableIds returns false, so ids are not kept across data
        // changes.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ReportList expandedListText = this.mExpandableListTitle.get(listPosition).getReportList().get(expandedListPosition);
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.list_item_nav, null);
        }

        TextView expandedListTextView = (TextView) convertView.findViewById(R.id.expandedListItem);
        // Concatenating with an empty string turns a null report name into the text "null" instead
        // of passing null to setText.
        expandedListTextView.setText(""+expandedListText.getReportName());
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // A null report list counts as zero children. For example, a module with three reports
        // gives 3 and a module with a null list gives 0.
        return (this.mExpandableListTitle.get(listPosition).getReportList()!=null)
                ? this.mExpandableListTitle.get(listPosition).getReportList().size()
                : 0;
    }

    @Override
    public Object getGroup(int listPosition) {
        // getGroup returns only the module name, while getGroupView reads the whole module again
        // by position.
        return this.mExpandableListTitle.get(listPosition).getReportModuleName();
    }

    @Override
    public int getGroupCount() {
        return this.mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ReportModule listSubAlarm = this.mExpandableListTitle.get(listPosition);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_group_nav, null);
        }
        TextView listTitleTextView = (TextView) convertView
                .findViewById(R.id.listTitle);
        // Bold is set on every bind, since the recycled view may come from any group.
        listTitleTextView.setTypeface(null, Typeface.BOLD);
        listTitleTextView.setText(listSubAlarm.getReportModuleName()+"");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }
}
