/*
 * Binds a list of NotesBean notes to swipe-style rows, each with a full-width left content area
 * and a fixed-width right area holding edit and delete buttons. getView inflates a row and caches
 * its views in a NotesHolder once, then on every bind updates the holder's position, the note
 * text, author, creation time and an 80 by 80 profile image loaded with Glide. Both buttons report
 * taps through IOnItemRightClickListener with the note's id. The delete button also passes the
 * author's full name when tag mode is on. IsTag has to be called before the first row is inflated,
 * because getView reads isTag at that point.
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
import com.garledor.app.talenthirecorp.ContactDetailsActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

public class NotesAdapter extends BaseAdapter {

    ImageLoader imageLoader;
    Context context;
    ArrayList<NotesBean> notesArray;
    Boolean isTag;
    TalentHireApplication talentHireApp;
    AppDict appDict;
    /**
     * Shared Glide request options that resize every profile image to 80 by 80 pixels.
     */
    RequestOptions options = new RequestOptions().override(80, 80);

    /**
     * Width given to each row's right action area; the left area takes the full row width.
     */
    int mRightWidth;
    IOnItemRightClickListener mListener;


    /**
     * The list passed in is kept as is, not copied, so later changes to it show up once the list
     * view refreshes.
     */
    public NotesAdapter(Context context, int rightWidth,ArrayList<NotesBean> notesBean, IOnItemRightClickListener listener) {
        this.context = context;
        this.mRightWidth = rightWidth;
        this.mListener = listener;
        this.notesArray = notesBean;
        talentHireApp = (TalentHireApplication) context.getApplicationContext();
        appDict = new AppDict(context);

    }

    /**
     * Hides the edit button only on rows inflated after this call. The delete button reads the
     * flag on every tap and passes the author's name while it is true.
     */
    public void IsTag(Boolean isTag) {
        this.isTag = isTag;
    }

    @Override
    public int getCount() {
        return notesArray.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // all rows share a single view type
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // all rows share a single view type
        return 0;
    }

    /**
     * The click listeners are attached only when a row is first inflated and read the row's
     * current pos from its holder, which is updated each time the row is bound.
     */
    @Override
    public View getView(final int pos, View view, ViewGroup arg2) {
        LayoutInflater inflater;
        final NotesHolder holder;
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.notes_layout_new, null);

            holder = new NotesHolder();
            holder.author = view.findViewById(R.id.comment_author);
            holder.text = view.findViewById(R.id.comment_text);
            holder.time = view.findViewById(R.id.comment_time);
            holder.profile = view.findViewById(R.id.comment_profileImage);
            holder.imageLayout = view.findViewById(R.id.image_layout);

            holder.leftView = view.findViewById(R.id.listItem_leftView);
            holder.rightView = view.findViewById(R.id.listItem_rightView);

            holder.editBtn = view
                    .findViewById(R.id.img_option1);

            // Visibility is set only at inflation, so a recycled row keeps the state it was given
            // when first built.
            if (isTag) {
                holder.editBtn.setVisibility(View.GONE);
            }

            // Rows shown inside ContactDetailsActivity hide the profile image area.
            if (context instanceof ContactDetailsActivity) {
                holder.imageLayout.setVisibility(View.GONE);
            }
            holder.delBtn = view
                    .findViewById(R.id.img_option2);

            LinearLayout.LayoutParams leF = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            holder.leftView.setLayoutParams(leF);
            // The right area's width is fixed at construction, so these params are set once per
            // inflated row.
            LinearLayout.LayoutParams rlF = new LinearLayout.LayoutParams(mRightWidth,LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(rlF);


            holder.editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightClick(v, holder.pos,notesArray.get(holder.pos).getId(),null);
                    }
                }
            });
            holder.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // In tag mode the callback also receives the note's full name. Otherwise
                        // fullName is null, as it always is for the edit button.
                        if(isTag){
                            mListener.onRightClick(v, holder.pos,notesArray.get(holder.pos).getId(),notesArray.get(holder.pos).getFullName());
                        }else {
                            mListener.onRightClick(v, holder.pos,notesArray.get(holder.pos).getId(),null);
                        }
                    }
                }
            });

            view.setTag(holder);
        } else {
            holder = (NotesHolder) view.getTag();
        }
        // This must run on every bind, because the listeners set at inflation read pos from here.
        // Without it, a recycled row would act on the note it first showed.
        holder.pos = pos;

        String noteNew = notesArray.get(pos).getComments();
        // Only the exact sequence "&nbsp;<br />" becomes a space. For example "Hi&nbsp;<br
        // />there" shows as "Hi there", while a lone "<br />" stays as it is.
        String note = noteNew.replaceAll("&nbsp;<br />", " ");

        holder.text.setText(note);
        // For example, an author "Ann" and created value "Jan 2" show as "By :Ann" and "On Jan 2".
        holder.author.setText("By :"+notesArray.get(pos).getFullName());
        holder.time.setText("On "+notesArray.get(pos).getCreated());

        // The URL is appDict.IMAGE_URL followed by the note's relative image path. Loading into
        // the same ImageView replaces any earlier Glide request for a recycled row.
        Glide.with(context)
                .load(appDict.IMAGE_URL+notesArray.get(pos).getProfileImagePath())
                .apply(options)
                .into(holder.profile);

        return view;
    }


    //ItemRightMenuListener
    public interface IOnItemRightClickListener {
        /**
         * position is the row index and notesId is the note's id. fullName is non-null only for a
         * delete tap in tag mode.
         */
        void onRightClick(View v, int position,String notesId,String fullName);
    }

    /**
     * Cached in the row view's tag, so the views are looked up only once per inflated row.
     */
    private static class NotesHolder {
        View leftView, rightView, imageLayout;
        TextView text, time, author;
        ImageView profile;
        ViewGroup editBtn,delBtn;
        int pos;
    }

}
