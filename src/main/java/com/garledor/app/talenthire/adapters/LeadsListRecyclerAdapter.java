/*
 * Backs a RecyclerView list of leads in which each non-null Result becomes a lead card and each
 * null entry becomes a progress-spinner row. Callers append pages with addData, empty the list
 * with removeData, and use addLastItem and removeLastItem to add or drop the trailing entry that
 * shows loading. onBindViewHolder fills a card from its Result, works out the lead's age in whole
 * days from its creation time, and stores the contact number and website as view tags. A single
 * click handler in MyViewHolder sends taps on parts of the card to the dialer, WebViewActivity or
 * LeadDetailsActivity, using the holder's adapter position to read the Result.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.beans.Result;
import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthire.widget.DrawableCompatTextViewNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.LeadDetailsActivity;
import com.garledor.app.talenthirecorp.LeadsListActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.garledor.app.talenthirecorp.WebViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeadsListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null entries in clientsList map to this type and render as a progress row; every other entry
     * maps to VIEW_TYPE_ITEM.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private final LeadsListActivity clientListActivity;
    private final TalentHireApplication talenHireApp;
    /**
     * Holds real Result entries and null placeholders together; an index in this list is the
     * adapter position that holders use when they are clicked.
     */
    private ArrayList<Result> clientsList = new ArrayList<>();

    public LeadsListRecyclerAdapter(LeadsListActivity clientListActivity, TalentHireApplication talenHireApp) {
        this.talenHireApp = talenHireApp;
        this.clientListActivity = clientListActivity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any other view type, which getItemViewType returns only for a null entry, gets the
        // loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.leads_list_item, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Tests the holder class rather than the entry. This matches getItemViewType, because item
        // holders are created only for non-null entries.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            Result clientDetails = clientsList.get(position);

            myViewHolder.clientName.setText(clientDetails.getLeadName());
            // Shows how many contacts the lead has; a lead with three contacts shows "3".
            myViewHolder.client_contacts.setText("" + clientDetails.getContacts().size());
            // The lead status goes to the clientCategory view and the source to clientIndustry; a
            // missing value in either one shows "N/A".
            if (clientDetails.getLeadStatus() != null)
                myViewHolder.clientCategory.setText("" + clientDetails.getLeadStatus());
            else {
                myViewHolder.clientCategory.setText("N/A");
            }
            if (clientDetails.getSource() != null) {
                myViewHolder.clientIndustry.setText("" + clientDetails.getSource());
            } else {
                myViewHolder.clientIndustry.setText("N/A");
            }
            // A null created date stays null here, so the check below skips the age.
            String createdDate = clientDetails.getCreatedAt() != null ? clientDetails.getCreatedAt().toString() : null;

            if (createdDate != null) {
                // Replacing the "T" separator gives the space-separated form the pattern below
                // expects. parse reads only as far as the pattern needs, so any text after the
                // seconds is ignored, and the result is read in the device's default time zone.
                String mCreatedAt = createdDate.replace("T", " ");

                //HH converts hour in 24 hours format (0-23), day calculation
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date creatdDate = null;
                try {
                    creatdDate = format.parse(mCreatedAt);
                    System.out.println(creatdDate);
                    Date currentDate = new Date();

                    // Integer division truncates at each step: a difference of 200,000,000 ms
                    // gives 200,000 s, 3,333 min, 55 h and so 2 days.
                    long diff = currentDate.getTime() - creatdDate.getTime();
                    long seconds = diff / 1000;
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    long days = hours / 24;

                    // A created date in the future shows "N/A" instead of an age.
                    if (creatdDate.before(currentDate)) {

                        myViewHolder.clientOwnership.setText("Age : " + days + " Day's");
                    } else {
                        myViewHolder.clientOwnership.setText("N/A");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    myViewHolder.clientOwnership.setText("N/A");
                }
            }
            myViewHolder.clientStatus.setVisibility(View.GONE);
            // The contact number is stored as the tag of both the phone text and the call icon, so
            // the click handler can dial without looking up the Result again.
            myViewHolder.phone.setTag(clientDetails.getContactNumber());
            myViewHolder.ll_img_profile_call.setTag(clientDetails.getContactNumber());
            // The website text and the icon next to it both carry the lead's website as their tag.
            myViewHolder.website.setTag(clientDetails.getWebsite());
            myViewHolder.ll_img_profile_mail.setTag(clientDetails.getWebsite());

        } else {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // A loading row only makes its spinner visible; it reads nothing from the list.
            loadingViewHolder.progressWheel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts null placeholders too, so a trailing loading row is a real position.
        return clientsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return clientsList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Appends after the current last entry, even if that entry is a null placeholder, then redraws
     * the whole list; passing a null list makes addAll throw.
     */
    public void addData(List<Result> clientsList) {

            this.clientsList.addAll(clientsList);
            notifyDataSetChanged();

    }

    public void removeData() {

        // Removes placeholders along with the real items, so no loading row stays behind.
        this.clientsList.clear();
        notifyDataSetChanged();
    }

    public void addLastItem() {

        // The null entry is what makes getItemViewType report a loading row at the end. The index
        // sent to notifyItemInserted is the new last position: if the size is 10 after the add, it
        // is 9.
        this.clientsList.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeLastItem() {
        try {
            // Removes whatever entry is last, placeholder or not. After removal the size equals
            // the removed index: with 11 entries, index 10 is removed and getItemCount() then
            // returns 10, the position reported. On an empty list remove(-1) throws, and the
            // exception is caught and only logged.
            this.clientsList.remove(getItemCount() - 1);
            notifyItemRemoved(getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-static so that clicks can read the adapter's list, activity and application object.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.client_name)
        TalentHireTextViewBold clientName;
        @BindView(R.id.client_contacts)
        TextView client_contacts;
        @BindView(R.id.ll_contact)
        LinearLayout ll_contact;
        @BindView(R.id.ll_website)
        LinearLayout ll_website;

        @BindView(R.id.client_industry)
        DrawableCompatTextViewNormal clientIndustry;
        @BindView(R.id.client_category)
        DrawableCompatTextViewNormal clientCategory;
        @BindView(R.id.client_ownership)
        DrawableCompatTextViewNormal clientOwnership;
        @BindView(R.id.client_status)
        TalentHireTextViewNormal clientStatus;
        @BindView(R.id.phone)
        DrawableCompatTextViewNormal phone;
        @BindView(R.id.client_website)
        DrawableCompatTextViewNormal website;

        @BindView(R.id.ll_img_profile_call)
        LinearLayout ll_img_profile_call;

        @BindView(R.id.ll_img_profile_mail)
        LinearLayout ll_img_profile_mail;


        public MyViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);


            // One listener handles the whole card and six views inside it. onClick tells them
            // apart by view id, and a tap on the card itself falls to the default branch.
            itemView.setOnClickListener(this);
            phone.setOnClickListener(this);
            website.setOnClickListener(this);
            ll_website.setOnClickListener(this);
            ll_contact.setOnClickListener(this);
            ll_img_profile_call.setOnClickListener(this);
            ll_img_profile_mail.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.phone:
                    // A tag that is null or prints as an empty string shows a toast instead of
                    // opening the dialer.
                    if (phone.getTag() != null && !TextUtils.isEmpty(String.valueOf(phone.getTag()))) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", String.valueOf(phone.getTag()), null));
                        // The application flag is set to true just before the dialer opens and to
                        // false when no number is available.
                        talenHireApp.setAppResumeFromExternalApp(true);
                        clientListActivity.startActivity(callIntent);
                    } else {
                        talenHireApp.setAppResumeFromExternalApp(false);
                        Toast.makeText(clientListActivity, "No Contact Information Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.client_website:
                    Intent i =new Intent(clientListActivity, WebViewActivity.class);
                    // getAdapterPosition() can be NO_POSITION (-1) while the list changes; such
                    // taps return before the switch.
                    i.putExtra("link", clientsList.get(getAdapterPosition()).getWebsite());
                    i.putExtra("title","Lead Website");
                    clientListActivity.startActivity(i);

                    break;
                case R.id.ll_contact:
                    Intent contactList =new Intent(clientListActivity, LeadDetailsActivity.class);
                    // ll_contact opens lead details with contact_list "1"; a tap on the card body
                    // opens the same screen with "0".
                    contactList.putExtra("id", clientsList.get(getAdapterPosition()).getId().toString());
                    contactList.putExtra("contact_list","1");
                    clientListActivity.startActivity(contactList);
                    break;
                case R.id.ll_website:
                    Intent writeWebsite =new Intent(clientListActivity, WebViewActivity.class);
                    writeWebsite.putExtra("link", clientsList.get(getAdapterPosition()).getWebsite());
                    writeWebsite.putExtra("title","Lead Website");
                    clientListActivity.startActivity(writeWebsite);
                    break;

                case R.id.ll_img_profile_call:
                    if (ll_img_profile_call.getTag() != null && !TextUtils.isEmpty(String.valueOf(ll_img_profile_call.getTag()))) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", String.valueOf(ll_img_profile_call.getTag()), null));
                        talenHireApp.setAppResumeFromExternalApp(true);
                        clientListActivity.startActivity(callIntent);
                    } else {
                        talenHireApp.setAppResumeFromExternalApp(false);
                        Toast.makeText(clientListActivity, "No Contact Information Available", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.ll_img_profile_mail:
                    // This icon opens the lead's website in WebViewActivity, the same as the
                    // client_website and ll_website views.
                    Intent ll_img_profile_mail =new Intent(clientListActivity, WebViewActivity.class);
                    ll_img_profile_mail.putExtra("link", clientsList.get(getAdapterPosition()).getWebsite());
                    ll_img_profile_mail.putExtra("title","Lead Website");
                    clientListActivity.startActivity(ll_img_profile_mail);
                    break;
                default:
                    Intent mIntent =new Intent(clientListActivity, LeadDetailsActivity.class);
                    mIntent.putExtra("id", clientsList.get(getAdapterPosition()).getId().toString());
                    mIntent.putExtra("contact_list","0");
                   clientListActivity.startActivity(mIntent);
                    break;

            }


        }
    }

    /**
     * Static, because the progress row needs nothing from the adapter.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_wheel)
        ProgressWheel progressWheel;

        public LoadingViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }


}
