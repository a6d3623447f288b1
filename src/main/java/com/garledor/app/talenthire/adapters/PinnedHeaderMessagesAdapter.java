/*
 * Feeds a ListView of MessageData rows in which the indexes held in positionlist are
 * section-header rows and every other index is a message row showing a name and a message body.
 * getView picks one of two layouts through getItemViewType and keeps the found child views in a
 * ViewHolder on the row's tag, so a recycled row skips the lookups. Each element's headerPos is
 * the index of its section's header row, and getPinnedHeaderState and configurePinnedHeader
 * combine it with positionlist to choose the floating header's state and title. onScroll passes
 * the first visible index to a PinnedHeaderListView, and getFilter hands filtering to a filter
 * owned by the hosting PlacementsActivity. Both lists are kept by reference, so any index in
 * positionlist or in a headerPos must address a row of placements.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.MessageData;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthire.widget.IPinnedHeader;
import com.garledor.app.talenthire.widget.PinnedHeaderListView;
import com.garledor.app.talenthirecorp.PlacementsActivity;
import com.garledor.app.talenthirecorp.PlacementsDetailActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.List;

/**
 * Acts as its own scroll listener, so the list must register it with setOnScrollListener for
 * onScroll to run.
 */
public class PinnedHeaderMessagesAdapter extends BaseAdapter implements
        AbsListView.OnScrollListener, IPinnedHeader,Filterable {

    Context mContext;
    /**
     * Every row, headers included; a header row's name is shown as its section title.
     */
    List<MessageData> placements;
    /**
     * Indexes into placements that are header rows; contains and indexOf scan it linearly on each
     * call, and getNextSectionPosition treats its order as row order.
     */
    List<Integer> positionlist;
    LayoutInflater mLayoutInflater;
    /**
     * View item types
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;
    /**
     * Comes to 2, one more than the highest type value, which getViewTypeCount must cover.
     */
    private static final int TYPE_MAX_COUNT = TYPE_SECTION + 1;
    /**
     * Recomputed on each getPinnedHeaderState or configurePinnedHeader call rather than carried
     * between calls.
     */
    int mCurrentSectionPosition = 0;
    int mNextSectionPosition = 0;
    public ImageLoader imageLoader;
    AppDict appDict;
    TalentHireApplication talentHireApp;

    public PinnedHeaderMessagesAdapter(Context context,
                                       List<MessageData> placements, List<Integer> positionlist) {
        mContext = context;
        this.placements = placements;
        this.positionlist = positionlist;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(mContext);
        appDict=new AppDict(mContext);
        // The cast needs the app's Application class to be TalentHireApplication, or the
        // constructor throws ClassCastException.
        talentHireApp=(TalentHireApplication)mContext.getApplicationContext();

    }

    /**
     * Child views found once per inflated row; a section row fills only section_name, while an
     * item row fills the call, resume, text and image fields.
     */
    public static class ViewHolder {
        TextView section_name;

        LinearLayout ll_img_profile_call, ll_img_profile_resume,
                ll_img_profile_mail;
        View viewMail;
        TextView name;
        TextView mobile;
        TextView email;
        TextView status;
        TextView profileCall;
        TextView profileMail;
        CircularImageView profileImage;
        TextView profileImageText;

    }

    @Override
    public int getCount() {
        // The count includes the header rows, since they live in the same list.
        return placements.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled, so taps on them are not treated as item clicks.
        return !positionlist.contains(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With positionlist [0, 4, 9], position 4 gives TYPE_SECTION and position 5 gives
        // TYPE_ITEM.
        return positionlist.contains(position) ? TYPE_SECTION : TYPE_ITEM;

    }

    @Override
    public int getViewTypeCount() {
        // Two types give the list separate recycle pools, so a convertView passed back for a
        // position is always of that position's type.
        return TYPE_MAX_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return placements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the element's hashCode, so two elements with the same hash share an
        // id.
        return placements.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated for its type and its children cached in the holder; the tag set
        // below lets later reuses skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (getItemViewType(position)) {
                case TYPE_SECTION:
                    convertView = mLayoutInflater.inflate(
                            R.layout.index_section_row_view, null);
                    holder.section_name = (TextView)

                            convertView.findViewById(R.id.row_title);
                    break;
                case TYPE_ITEM:
                    convertView = mLayoutInflater.inflate(
                            R.layout.list_item_applicant_profiles, null);
                    holder.ll_img_profile_call = (LinearLayout) convertView
                            .findViewById(R.id.ll_img_profile_call);
                    holder.ll_img_profile_resume = (LinearLayout) convertView
                            .findViewById(R.id.ll_img_profile_resume);
                    holder.name = (TextView) convertView
                            .findViewById(R.id.profile_name);
                    holder.mobile = (TextView) convertView
                            .findViewById(R.id.profile_phone);
                    holder.email = (TextView) convertView
                            .findViewById(R.id.profile_email);
                    holder.profileImage = (CircularImageView) convertView
                            .findViewById(R.id.image_profile);
                    holder.profileImageText = (TextView) convertView
                            .findViewById(R.id.image_text_profile);
                    holder.status = (TextView) convertView
                            .findViewById(R.id.profile_status);
                    holder.profileMail = (TextView) convertView
                            .findViewById(R.id.img_profile_mail);
                    holder.profileCall = (TextView) convertView
                            .findViewById(R.id.img_profile_call);

                    // Visibility is set once when the row is created, not on each bind.
                    holder.status.setVisibility(View.VISIBLE);
                    holder.email.setVisibility(View.VISIBLE);
                    holder.mobile.setVisibility(View.VISIBLE);
                    break;
            }

            convertView.setTag(holder);
        } else {
            // Because of the view types, the recycled row's holder already has the fields this
            // position's type needs.
            holder = (ViewHolder) convertView.getTag();
        }

        switch (getItemViewType(position)) {
            case TYPE_SECTION:
                Log.e("Header", "" + placements.get(position).getName());
                holder.section_name.setText(placements.get(position).getName());

                break;
            case TYPE_ITEM:
                // The message body goes into the view with the profile_phone id.
                holder.name.setText(placements.get(position).getName());
                holder.mobile.setText(placements.get(position).getMessageBody());
                // The number is stored as a tag on both call targets; the listeners read the tag
                // at click time, so rebinding a recycled row changes the number they dial.
                holder.profileCall.setTag(placements.get(position).getToNumber());
                holder.ll_img_profile_call.setTag(placements.get(position).getToNumber());

                // Listeners are set again on every bind, replacing those left by the row's
                // previous position.
                holder.profileCall.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                if (arg0.getTag() != null) { //has phone number
                                    // Use default call application
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + arg0.getTag()));
                                    try {
                                        // If no app handles the intent, startActivity throws and
                                        // an alert is shown instead.
                                        mContext.startActivity(callIntent);
                                    } catch (Exception e) {
                                        appDict.showAlert(mContext,"Talent Hire","Can't Call");
                                    }
                                }
                            }
                        }
                );
                holder.ll_img_profile_call.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                if (arg0.getTag() != null) { //has phone number
                                    // Use default call application
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + arg0.getTag()));
                                    try {
                                        mContext.startActivity(callIntent);
                                    } catch (Exception e) {
                                        appDict.showAlert(mContext,"Talent Hire","Can't Call");
                                    }
                                }
                            }
                        }
                );
                holder.profileMail.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                // With no address tag on the view the click does nothing.
                                if (arg0.getTag() == null) { //no address
                                    return;
                                }
                                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{arg0.getTag().toString()});
                                // The message/rfc822 type limits the chooser to mail apps;
                                // EXTRA_EMAIL takes a String array.
                                emailIntent.setType("message/rfc822");
                                try {
                                    mContext.startActivity(emailIntent);
                                } catch (Exception e) {
                                    appDict.showAlert(mContext,"Talent Hire","Can't find mailing service");
                                }
                            }
                        }
                );
                // A tap on the row opens PlacementsDetailActivity without extras, but only when
                // checkInternet reports a connection; otherwise an alert is shown.
                convertView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                Intent mainIntent = new Intent(mContext,
                                        PlacementsDetailActivity.class);
                                if(talentHireApp.checkInternet()) {
                                    mContext.startActivity(mainIntent);
                                }else{
                                    appDict.showAlert(mContext,
                                            "Internet Connection Error",
                                            "Please connect to working Internet connection");
                                }

                            }
                        }
                );
                break;
        }
        return convertView;
    }

    /**
     * Example with positionlist [0, 4, 9] and headerPos 4 for rows 5 to 8: row 6 finds next
     * section 9 and 6 is not 8, so 1; row 8 is 9 minus 1, so 2.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // 0 = header gone, 1 = header visible, 2 = header pushed up
        if (getCount() == 0) {
            return 0;
        }
        if (position < 0) {
            return 0;
        }


        // A header row returns 0 because the row shows its own title.
        int realposition = positionlist.indexOf(position);
        if (realposition != -1) {
            return 0;
        }


        // headerPos must be an index of placements; getNextSectionPosition then looks it up in
        // positionlist.
        mCurrentSectionPosition = getCurrentSectionPosition(position);
        mNextSectionPosition = getNextSectionPosition(mCurrentSectionPosition);


        // State 2 marks the last item row just before the next header row.
        if (mNextSectionPosition != -1
                && position == mNextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * No bounds check, so position must be below getCount.
     */
    public int getCurrentSectionPosition(int position) {
        return placements.get(position).headerPos;
    }

    /**
     * With [0, 4, 9]: 4 is at index 1, so the result is 9; 9 is last, so index 3 is out of range
     * and 9 itself is returned; 7 is not in the list, so indexOf gives -1 and index 0 yields 0; an
     * empty list yields 0.
     */
    public int getNextSectionPosition(int sectionPosition) {
        int realSectionPosition = positionlist.indexOf(sectionPosition);
        int _size = positionlist.size();
        int next_secs_index = realSectionPosition + 1;
        if (next_secs_index < _size) {
            return positionlist.get(next_secs_index);
        }
        // For the last section the section's own index is returned, so only a row just before that
        // header equals it minus 1.
        if (realSectionPosition != -1) {
            return positionlist.get(realSectionPosition);
        }
        return 0;
    }

    @Override
    public void configurePinnedHeader(View header, int position) {

        // The header view must be a TextView, or the cast throws.
        TextView headerTextView = (TextView) header;
        mCurrentSectionPosition = getCurrentSectionPosition(position);

        // The title is the name of the header row at the section's headerPos.
        headerTextView.setText(placements.get(mCurrentSectionPosition).getName());

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Other list types are ignored, and no pinned header is updated for them.
        if (listView instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) listView).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Returning false makes the list check isEnabled row by row, which keeps header rows
     * untappable.
     */
    @Override public boolean areAllItemsEnabled(){
        return false;
    }

    @Override
    public Filter getFilter() {
        // The context must be a PlacementsActivity, or this throws ClassCastException; the
        // qualified new builds a ListFilter tied to that activity instance.
        return ((PlacementsActivity) mContext).new ListFilter();
    }
}
