/*
 * Lists vendor contacts as rows showing name, phone number and email, each row with an edit and a
 * delete button in a right panel mRightWidth pixels wide, and filters them by first name.
 * notesArray is the list being shown, while listBeanForFilter keeps the list given at
 * construction. getFilter always searches the latter and replaces the former with the matches.
 * Rows are not recycled, so the click listeners set when a row is inflated keep their position and
 * read notesArray at click time. IsTag must be called before the first row is built, because
 * getView reads isTag to decide whether the edit button shows and what the delete button reports.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.beans.VendorContactBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

import org.json.JSONObject;

public class VendorContactsAdapter extends BaseAdapter implements Filterable{

    ArrayList<VendorContactBean> notesArray;

    Context context;

    int mRightWidth = 0;

    TalentHireApplication talentHireApp;
    AppDict appDict;
    JSONObject jsonObject;
    /**
     * Unboxed in getView and in the delete listener, so it needs a value set through IsTag before
     * rows are built.
     */
    Boolean isTag;
    /**
     * Starts as the same list object as notesArray. Filtering never replaces it, so each new
     * constraint is matched against all contacts, and a narrower search followed by a wider one
     * works.
     */
    ArrayList<VendorContactBean> listBeanForFilter;
    ImageLoader imageLoader;

    IOnItemRightClickListener mListener;
    RequestOptions options = new RequestOptions().override(40*2, 40*2);

    /*Define listener for the right button click*/
    public interface IOnItemRightClickListener {
        /**
         * The third argument receives the contact's id as a string. The fourth is the first name
         * when tagging is on and delete was pressed, otherwise null. The last is the list that the
         * position indexes.
         */
        void onRightClick(View v, int position, String pos, String notesautoid1, ArrayList<VendorContactBean> notesarray);
    }

    /*Constructor*/
    public VendorContactsAdapter(Context context, int mRightWidth , ArrayList<VendorContactBean> notesArray, IOnItemRightClickListener mListener, JSONObject jsonObject) {
        this. context = context;
        this.mRightWidth = mRightWidth;
        this.mListener = mListener;
        this.notesArray = notesArray;
        this.jsonObject = jsonObject;
        listBeanForFilter = notesArray;
        talentHireApp = (TalentHireApplication) context.getApplicationContext();
        appDict = new AppDict(context);
    }

    public void IsTag(Boolean isTag){
        this.isTag = isTag;
    }

    @Override
    public int getCount() {
        notesArray.size();
        return notesArray.size();
    }
    /**
     * Positions index the current, possibly filtered, list, so after filtering position 0 is the
     * first match rather than the first contact overall.
     */
    @Override
    public Object getItem(int position) {
        return notesArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are never recycled, so each row keeps its own position;
     * this keeps the listeners bound once at inflation pointing at the right position.
     */
    @Override
    public int getItemViewType(final int pos) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * A single type; the framework reads it when the adapter is set, and rows are not recycled.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        NotesHolder holder;

        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated without a parent; the left view is then set to fill the row and the
                // right panel to mRightWidth pixels.
                convertView = inflator.inflate(R.layout.contacts_layout_new, null);
                holder = new NotesHolder();

                holder.profile_status = (TextView) convertView.findViewById(R.id.profile_status);
                holder.author = (TextView) convertView.findViewById(R.id.comment_author);
                holder.text = (TextView) convertView.findViewById(R.id.comment_text);
                holder.time = (TextView) convertView.findViewById(R.id.comment_time);

            holder.leftView = convertView.findViewById(R.id.listItem_leftView);
            holder.rightView = convertView.findViewById(R.id.listItem_rightView);
            holder.editBtn = (ViewGroup) convertView.findViewById(R.id.img_option1);
            // The profile status view is always hidden, and when isTag is true the edit button is
            // hidden too.
            holder.profile_status.setVisibility(View.GONE);
            if (isTag){
                holder.editBtn.setVisibility(View.GONE);
            }
            holder.delBtn = (ViewGroup) convertView.findViewById(R.id.img_option2);
            LinearLayout.LayoutParams Param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            holder.leftView.setLayoutParams(Param);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    mRightWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(params);
            // pos is captured here, but notesArray is read when the click happens, so after a
            // filter the id comes from the current filtered list at that position.
            holder.editBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightClick(v, pos, notesArray.get(pos).id, null, notesArray);
                    }
                }
            });
            holder.delBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // With tagging on, delete also passes the contact's first name; otherwise
                        // the fourth argument is null, as it is for edit.
                        if (isTag){
                            mListener.onRightClick(v, pos, notesArray.get(pos).id, notesArray.get(pos).fName, notesArray);
                        }else {
                            mListener.onRightClick(v, pos, notesArray.get(pos).id, null, notesArray);
                        }
                    }
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (NotesHolder) convertView.getTag();
        }
            final VendorContactBean bean = notesArray.get(pos);
            holder.text.setText("Phone # : "+notesArray.get(pos).contactNo);
            holder.author.setText("Name : "+notesArray.get(pos).fName+" "+notesArray.get(pos).lName);
        holder.time.setText("Email : "+notesArray.get(pos).email);

            // Both buttons carry the contact's id as their tag, so a listener can also read it
            // from the clicked view.
            holder.editBtn.setTag(notesArray.get(pos).id);
            holder.delBtn.setTag(notesArray.get(pos).id);

        return convertView;
    }

    /**
     * Returns a new Filter on each call. As with android.widget.Filter, performFiltering runs on a
     * worker thread and publishResults on the UI thread, so notesArray is replaced only on the UI
     * thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                notesArray = (ArrayList<VendorContactBean>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<VendorContactBean> filteredArray = new ArrayList<VendorContactBean>();

                // match contacts whose first name contains the constraint, ignoring case
                constraint = constraint.toString().toLowerCase();
                for (int i = 0; i < listBeanForFilter.size(); i++) {
                    String dataNames = listBeanForFilter.get(i).fName;

                    if (dataNames.toLowerCase().contains(constraint.toString()))  {
                        filteredArray.add(listBeanForFilter.get(i));
                    }
                }

                results.count = filteredArray.size();
                results.values = filteredArray;

                return results;
            }
        };


    }


    /**
     * Views found once when a row is inflated and kept in that row's tag.
     */
    private static class NotesHolder {
        TextView time ,profile_status, author, text;
        View leftView, rightView;
        ViewGroup delBtn, editBtn;
    }

}
