/*
 * Shows a list of NotesBean notes as notes_layout_new rows, each with the comment text, the
 * author's full name, the creation time and the author's profile image loaded through Glide. Rows
 * are recycled through a NotesHolder kept in the view tag. When a row is first inflated, its image
 * layout and right-side view are hidden and its left view is stretched to fill the row.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.beans.NotesBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class LeadNotesAdapter extends BaseAdapter {

    Context context;
    ArrayList<NotesBean> notesArray;
    TalentHireApplication talentHireApp;
    AppDict appDict;
    ImageLoader imageLoader;
    /**
     * Glide scales each profile image to 80 by 80 pixels before it is shown.
     */
    RequestOptions options = new RequestOptions()
            .override(80, 80);
    Boolean isTag;

    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position, String firmName, String responseId);
    }

    /**
     * Only a reference to the list is stored, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    public LeadNotesAdapter(Context context, ArrayList<NotesBean> notesArray) {
        this.context = context;
        this.notesArray = notesArray;
        talentHireApp = (TalentHireApplication) context.getApplicationContext();
        appDict = new AppDict(context);
    }

    public void IsTag(Boolean isTag) {
        this.isTag = isTag;
    }

    @Override
    public int getCount() {
        notesArray.size();
        return notesArray.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // All rows share one layout, so any recycled view can be bound to any position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns type 0, which matches the single type declared above.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NotesHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.notes_layout_new, null);

            holder = new NotesHolder();

            holder.author = (TextView) convertView.findViewById(R.id.comment_author);
            holder.text = (TextView) convertView.findViewById(R.id.comment_text);
            holder.time = (TextView) convertView.findViewById(R.id.comment_time);
            holder.profile = (ImageView) convertView.findViewById(R.id.comment_profileImage);
            holder.imageLayout = convertView.findViewById(R.id.image_layout);
            holder.leftView = convertView.findViewById(R.id.listItem_leftView);
            holder.rightView = convertView.findViewById(R.id.listItem_rightView);
            holder.editBtn = (ViewGroup)convertView.findViewById(R.id.img_option1);
            // These settings are applied only at inflation; since every row shares one view type,
            // any recycled row already carries them.
            holder.imageLayout.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);

            holder.delBtn = (ViewGroup)convertView.findViewById(R.id.img_option2);
            // MATCH_PARENT in both directions lets the left view take the whole row once the right
            // view is hidden.
            LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            holder.leftView.setLayoutParams(topParams);
            convertView.setTag(holder);
        } else {
            holder = (NotesHolder) convertView.getTag();
        }

        // All text fields are rebound on every call, so a recycled row never keeps the previous
        // note's text.
        holder.text.setText(notesArray.get(position).getComments());

        holder.author.setText(notesArray.get(position).getFullName());
        holder.time.setText(notesArray.get(position).getCreated());

        // The image URL is appDict.IMAGE_URL followed by the note's path. Calling into on a
        // recycled ImageView replaces its earlier Glide request, so a reused row does not end up
        // showing the previous note's image.
        Glide.with(context).load(appDict.IMAGE_URL + notesArray.get(position).getProfileImagePath()).apply(options)
                .into(holder.profile);

        return convertView;
    }

    private static class NotesHolder {
        TextView author, text, time;

        ViewGroup delBtn,editBtn;
        View imageLayout, leftView, rightView;
        ImageView profile;
    }
}
