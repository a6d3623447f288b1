/*
 * Backs a list of client contacts whose rows have a left content area and a right strip of width
 * mRightWidth that holds edit and delete buttons, and supports filtering by name. notesArray holds
 * the rows shown, and listBeanForFilter keeps the list first passed in. Filtering builds a new
 * list from listBeanForFilter and swaps it into notesArray, leaving the source intact. getView
 * inflates and wires a row once, caches its views in a NotesHolder stored as the view's tag, and
 * only rebinds text when the row is reused. Edit and delete taps report the row position, the
 * contact id, optionally the name, and the current notesArray to IOnItemRightClickListener.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.beans.ClientContactBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

import org.json.JSONObject;

public class ContactsAdapter extends BaseAdapter implements Filterable {

    /**
     * Callback for the edit and delete buttons. tagName carries the contact name only for delete
     * when isTag is true, and is null otherwise.
     */
    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position, String postId, String tagName, ArrayList<ClientContactBean> notesArray);
    }

    AppDict appDict;
    /**
     * The rows currently shown; publishResults replaces this list after filtering.
     */
    ArrayList<ClientContactBean> notesArray = null;
    IOnItemRightClickListener mListener;
    /**
     * The unfiltered list that every filter pass searches. It starts as the same object as
     * notesArray, so calling ClearList before any filtering empties both.
     */
    ArrayList<ClientContactBean> listBeanForFilter;
    Context context;
    TalentHireApplication talentHireApp;
    /**
     * Width in pixels given to the right button strip of each row.
     */
    int mRightWidth = 0;
    JSONObject jsonObject;
    /**
     * Must be set through IsTag before the first getView, which unboxes it.
     */
    Boolean isTag;
    RequestOptions options = new RequestOptions().override(80, 80);
    ImageLoader imageLoader;

    /**
     * This constructor takes the list, listener and right width without a JSON object.
     */
    public ContactsAdapter(Context context, int rightWidth, ArrayList<ClientContactBean> notesArray2, IOnItemRightClickListener iBtnClickListener) {
        this.context = context;
        this.mRightWidth = rightWidth;
        this.mListener = iBtnClickListener;
        this.notesArray = notesArray2;
        listBeanForFilter = notesArray2;
        this.talentHireApp = (TalentHireApplication) context.getApplicationContext();
        this.appDict = new AppDict(context);
    }

    /**
     * Hides the edit button on rows inflated after this call and makes delete pass the contact
     * name. Rows inflated earlier keep their existing edit visibility.
     */
    public void IsTag(Boolean isTag) {
        this.isTag = isTag;
    }

    @Override
    public int getViewTypeCount() {
        // All rows share one view type, so convertView recycling works across positions.
        return 1;
    }

    /**
     * Same as the first constructor, but it also stores jsonObject.
     */
    public ContactsAdapter(Context context, int rightWidth, ArrayList<ClientContactBean> notesArray2,
                         IOnItemRightClickListener iBtnClickListener, JSONObject jsonObject) {
        this.context = context;
        this.mRightWidth = rightWidth;
        this.mListener = iBtnClickListener;
        this.notesArray = notesArray2;
        this.jsonObject = jsonObject;
        listBeanForFilter = notesArray2;
        this.talentHireApp = (TalentHireApplication) context.getApplicationContext();
        this.appDict = new AppDict(context);
    }

    @Override
    public int getCount() {
        int size;
        // Counts the visible list, which may be a filtered one.
        size = notesArray.size();
        return size;
    }

    /**
     * Does not call notifyDataSetChanged. After a filter it clears only the filtered list.
     */
    public void ClearList() {
        notesArray.clear();
    }

    @Override
    public Object getItem(int position) {
        return notesArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever filtering changes the list.
        return position;
    }

    /**
     * Matches getViewTypeCount: every position has the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, final ViewGroup parent) {
        View v = convertView;
        final NotesHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so layout parameters from the layout's root element are
            // not applied.
            v = inflater.inflate(R.layout.contacts_layout_new, null);
            holder = new NotesHolder();

            holder.profile_status = (TextView) v.findViewById(R.id.profile_status);
            holder.author = (TextView) v.findViewById(R.id.comment_author);
            holder.text = (TextView) v.findViewById(R.id.comment_text);
            holder.time = (TextView) v.findViewById(R.id.comment_time);
            holder.leftView = v.findViewById(R.id.listItem_leftView);
            holder.rightView = v.findViewById(R.id.listItem_rightView);
            holder.editBtn = (ViewGroup) v.findViewById(R.id.img_option1);
            // Edit visibility is decided only here, at inflation; a recycled row keeps the state
            // it was created with.
            if (isTag)
                holder.editBtn.setVisibility(View.GONE);
            holder.delBtn = (ViewGroup) v.findViewById(R.id.img_option2);

            // 初始化时将leftView的宽度设置为屏幕的宽度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.leftView.setLayoutParams(params);
            // The right strip gets exactly mRightWidth, placed next to the full-width left view.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    mRightWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(params2);

            holder.editBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The listeners read the position stored in the holder at each bind, so a
                        // recycled view reports its current row.
                        mListener.onRightClick(v, holder.position, notesArray.get(holder.position).id, null, notesArray);
                    }
                }
            });
            holder.delBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        if (isTag)
                            mListener.onRightClick(v, holder.position, notesArray.get(holder.position).id, notesArray.get(holder.position).name, notesArray);
                        else
                            mListener.onRightClick(v, holder.position, notesArray.get(holder.position).id, null, notesArray);
                    }
                }
            });
            // Stored as the tag so the else branch can recover the holder from a recycled view.
            v.setTag(holder);
        } else {
            holder = (NotesHolder) v.getTag();
        }

        // Updated on every bind, so a click always reads the row's current position.
        holder.position = pos;
        Log.e("PhoneNo", String.valueOf(notesArray.get(pos).contactNo));
        ClientContactBean attachment = notesArray.get(pos);

        // A null or empty number shows a dash, as "Phone # : -".
        if (notesArray.get(pos).contactNo != null && !(notesArray.get(pos).contactNo.equals(""))) {
            holder.text.setText("Phone # : " + notesArray.get(pos).contactNo);
        } else {
            holder.text.setText("Phone # : -");
        }
        // The status text is set, but the view stays hidden.
        holder.profile_status.setVisibility(View.GONE);
        holder.profile_status.setText(notesArray.get(pos).status);

        holder.author.setText("Name : " + notesArray.get(pos).name);
        holder.time.setText("Email : " + notesArray.get(pos).email);

        // Both buttons also carry the contact id as their tag.
        holder.editBtn.setTag(notesArray.get(pos).id);
        holder.delBtn.setTag(notesArray.get(pos).id);

        return v;

    }

    /**
     * Caches one row's views and current position, so getView and the button listeners avoid
     * repeated view lookups.
     */
    private static class NotesHolder {
        int position;
        TextView profile_status;
        TextView author;
        TextView text;
        TextView time;
        View leftView;
        View rightView;
        ViewGroup editBtn;
        ViewGroup delBtn;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // notesArray now points to the new filtered list. listBeanForFilter is untouched,
                // so the next filter starts again from the full list.
                notesArray = (ArrayList<ClientContactBean>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the filter's worker thread and returns a fresh list, e.g. "an" over Ann,
                // Dan and Bob yields Ann and Dan.
                FilterResults results = new FilterResults();
                ArrayList<ClientContactBean> FilteredArrayNames = new ArrayList<ClientContactBean>();
                // match names case-insensitively against the full, unfiltered list
                constraint = constraint.toString().toLowerCase();
                for (int i = 0; i < listBeanForFilter.size(); i++) {
                    String dataNames = listBeanForFilter.get(i).name;
                    // A contact with no name is skipped; an empty query matches every named contact.
                    if (dataNames != null && dataNames.toLowerCase().contains(constraint.toString()))  {
                        FilteredArrayNames.add(listBeanForFilter.get(i));
                    }
                }

                // count and values both describe the new list that is handed to publishResults.
                results.count = FilteredArrayNames.size();
                results.values = FilteredArrayNames;
                return results;
            }
        };
        return filter;
    }
}
