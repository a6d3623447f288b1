/*
 * Feeds a ListView of PlacementBean rows in which the indexes held in positionlist are
 * section-header rows and every other index is a placement row with name, job title, employment
 * type, status and contact actions. getView inflates one of two layouts by getItemViewType and
 * keeps child views in a ViewHolder on the row's tag, so recycled rows are rebound without
 * lookups. A row tap opens PlacementsDetailActivity with that placement's id when the app reports
 * a connection. Each bean's headerPos names its section's header row, and getPinnedHeaderState and
 * configurePinnedHeader combine it with positionlist to choose the floating header's state and
 * title. onScroll passes the first visible index to a PinnedHeaderListView, and getFilter hands
 * filtering to the hosting PlacementsActivity.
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

import com.garledor.app.talenthire.beans.PlacementBean;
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
 * Acts as its own scroll listener, so the list must register it for onScroll to reach the pinned
 * header.
 */
public class PinnedHeaderPlacementsAdapter extends BaseAdapter implements
        AbsListView.OnScrollListener, IPinnedHeader,Filterable {

    Context mContext;
    /**
     * Every row, headers included; a header row's fullName is its section title.
     */
    List<PlacementBean> placements;
    /**
     * Indexes into placements that are header rows, scanned linearly by contains and indexOf;
     * getNextSectionPosition treats its order as row order.
     */
    List<Integer> positionlist;
    LayoutInflater mLayoutInflater;
    /**
     * View item types
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;
    /**
     * Comes to 2, one more than the highest type value, as getViewTypeCount requires.
     */
    private static final int TYPE_MAX_COUNT = TYPE_SECTION + 1;
    /**
     * Recomputed on each pinned-header call rather than carried between calls.
     */
    int mCurrentSectionPosition = 0;
    int mNextSectionPosition = 0;
    public ImageLoader imageLoader;
    AppDict appDict;
    TalentHireApplication talentHireApp;

    public PinnedHeaderPlacementsAdapter(Context context,
                                         List<PlacementBean> placements, List<Integer> positionlist) {
        mContext = context;
        this.placements = placements;
        this.positionlist = positionlist;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(mContext);
        appDict=new AppDict(mContext);
        // The cast needs the Application class to be TalentHireApplication, or construction fails
        // with ClassCastException.
        talentHireApp=(TalentHireApplication)mContext.getApplicationContext();

    }

    /**
     * Child views cached per inflated row; only section_name is set for header rows, and the item
     * fields for placement rows.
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
        // The count includes header rows.
        return placements.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled so taps on them are not item clicks.
        return !positionlist.contains(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With positionlist [0, 4, 9], index 9 is TYPE_SECTION and index 10 is TYPE_ITEM.
        return positionlist.contains(position) ? TYPE_SECTION : TYPE_ITEM;

    }

    @Override
    public int getViewTypeCount() {
        // Separate recycle pools per type mean a convertView handed back always matches the
        // position's layout.
        return TYPE_MAX_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return placements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's hashCode, so beans with equal hashes share an id.
        return placements.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated for its type and its children cached, and the tag set below
        // serves later reuse.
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

                    // These start visible; email is then shown or hidden again on each bind.
                    holder.status.setVisibility(View.VISIBLE);
                    holder.email.setVisibility(View.VISIBLE);
                    holder.mobile.setVisibility(View.VISIBLE);
                    break;
            }

            convertView.setTag(holder);
        } else {
            // The holder on a recycled row of the same type already carries the fields needed
            // here.
            holder = (ViewHolder) convertView.getTag();
        }

        switch (getItemViewType(position)) {
            case TYPE_SECTION:
                Log.e("Header", "" + placements.get(position).fullName);
                holder.section_name.setText(placements.get(position).fullName);

                break;
            case TYPE_ITEM:
                holder.name.setText(placements.get(position).fullName);
                // The job title goes into the view with the profile_phone id.
                holder.mobile.setText(placements.get(position).jobTitle);
                // Visibility is set both ways because a recycled row may have been hidden for an
                // earlier bean with no empType.
                if(placements.get(position).empType==null)
                    holder.email.setVisibility(View.GONE);
                else {
                    holder.email.setVisibility(View.VISIBLE);
                    holder.email.setText(placements.get(position).empType);
                }
                holder.status.setText(placements.get(position).placement_status);

                // The avatar text, image and background are reset so a recycled row does not keep
                // the previous placement's picture.
                holder.profileImageText.setText(null);
                holder.profileImage.setImageResource(0);
                holder.profileImageText.setBackgroundResource(R.drawable.circular_bg_new);
                // The mobile number is stored as a tag on both call targets and read at click
                // time, so it follows rebinding.
                holder.profileCall.setTag(placements.get(position).mobile);
                holder.ll_img_profile_call.setTag(placements.get(position).mobile);
                // A null email leaves the mail tap doing nothing.
                holder.profileMail.setTag(placements.get(position).email);
                // Listeners are replaced on every bind so they act on this row's data.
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
                                        // an alert is shown.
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
                                if (arg0.getTag() == null) { //no address
                                    return;
                                }
                                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{arg0.getTag().toString()});
                                // The message/rfc822 type limits the chooser to mail apps;
                                // EXTRA_EMAIL takes an array of addresses.
                                emailIntent.setType("message/rfc822");
                                try {
                                    mContext.startActivity(emailIntent);
                                } catch (Exception e) {
                                    appDict.showAlert(mContext,"Talent Hire","Can't find mailing service");
                                }
                            }
                        }
                );
                convertView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                Intent mainIntent = new Intent(mContext,
                                        PlacementsDetailActivity.class);
                                // The captured position is read against placements at click time,
                                // so the id is whichever bean sits at that index when tapped.
                                mainIntent.putExtra("placement_id",placements.get(position).id);
                                // Without a connection the detail screen is not opened and an
                                // alert is shown.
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
     * Example with positionlist [0, 4, 9] and headerPos 4 for rows 5 to 8: row 5 gives next
     * section 9 and 5 is not 8, so 1; row 8 gives 2.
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


        // A header row returns 0 since the row shows its own title.
        int realposition = positionlist.indexOf(position);
        if (realposition != -1) {
            return 0;
        }


        mCurrentSectionPosition = getCurrentSectionPosition(position);
        mNextSectionPosition = getNextSectionPosition(mCurrentSectionPosition);


        // State 2 is the last placement row directly above the next header row.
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
     * With [0, 4, 9]: 0 is at index 0, so 4 is returned; 9 is last, so 9 itself is returned; 7 is
     * absent, so indexOf gives -1 and positionlist.get(0) gives 0; an empty list returns 0.
     */
    public int getNextSectionPosition(int sectionPosition) {
        int realSectionPosition = positionlist.indexOf(sectionPosition);
        int _size = positionlist.size();
        int next_secs_index = realSectionPosition + 1;
        if (next_secs_index < _size) {
            return positionlist.get(next_secs_index);
        }
        // For the last section the result is that section's own index, so state 2 applies only to
        // the row just before that header.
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

        // The title is the fullName of the header row at the section's headerPos.
        headerTextView.setText(placements.get(mCurrentSectionPosition).fullName);

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Other AbsListView types are ignored, and no header is updated for them.
        if (listView instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) listView).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Returning false makes the list consult isEnabled for each row, keeping header rows
     * untappable.
     */
    @Override public boolean areAllItemsEnabled(){
        return false;
    }

    @Override
    public Filter getFilter() {
        // The context must be a PlacementsActivity; the qualified new creates a ListFilter tied to
        // that activity instance.
        return ((PlacementsActivity) mContext).new ListFilter();
    }
}
