/*
 * Shows a list of menu entries, one text row per CustomViewBean, each showing the bean's title.
 * getView inflates job_menu_item only when no recycled row is passed in and keeps the title view
 * in a holder set as the row's tag, so a reused row only gets new text.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.CustomViewBean;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;
import java.util.List;

public class JobPostingMenuAdapter extends BaseAdapter {
    Context appContext;
    List<CustomViewBean> dataList = new ArrayList<>();

    CustomViewBean jobPosting;

    /**
     * The list is kept by reference, so getCount always reads its current size.
     */
    public JobPostingMenuAdapter(Context context, List<CustomViewBean> list) {
        appContext = context;
        dataList = list;
    }

    @Override
    public int getCount() {
        return dataList.size();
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
    public View getView(final int pos, View convertView, ViewGroup viewGroup) {

        JobPostingHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) appContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.job_menu_item, null);

            holder = new JobPostingHolder();
            holder.title = (TextView) convertView.findViewById(R.id.itemMenu);

            convertView.setTag(holder);

        } else {
            holder = (JobPostingHolder) convertView.getTag();
        }

        // Overwritten on every call, so the field holds only the bean bound last.
        jobPosting = dataList.get(pos);
        holder.title.setText(jobPosting.getTitle());

        return convertView;
    }

    private static class JobPostingHolder {
        TextView title;
    }
}
