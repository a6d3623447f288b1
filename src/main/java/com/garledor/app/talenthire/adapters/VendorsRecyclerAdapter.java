/*
 * Feeds a RecyclerView with vendor rows and an optional loading row. A null entry in vendorList
 * marks the loading row: getItemViewType maps it to the loading type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills in the vendor text and stores the contact
 * number and website as view tags. Because addData appends after whatever entry is last, a loading
 * entry added with addLastItem should be taken out with removeLastItem before new vendors are
 * added. Taps on a vendor row are handled by MyViewHolder, which opens the vendor details, a web
 * view of the vendor's website, or the phone dialer.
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

import com.garledor.app.talenthire.beans.Vendor;
import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthire.widget.DrawableCompatTextViewNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.garledor.app.talenthirecorp.VendorDetailsActivity;
import com.garledor.app.talenthirecorp.VendorListActivity;
import com.garledor.app.talenthirecorp.WebViewActivity;

import java.util.ArrayList;

public class VendorsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These ids are returned by getItemViewType. onCreateViewHolder treats any value other than
     * VIEW_TYPE_ITEM as a loading row.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * The list can hold null entries, and each one is shown as a loading row. Only this adapter's
     * own methods change the list.
     */
    private final ArrayList<Vendor> vendorList = new ArrayList<>();
    private final VendorListActivity vendorListActivity;
    private final TalentHireApplication talentHireApp;

    public VendorsRecyclerAdapter(VendorListActivity vendorListActivity, TalentHireApplication talentHireApp) {
        this.vendorListActivity = vendorListActivity;
        this.talentHireApp = talentHireApp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vendor_list_item, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * Positions map directly to vendorList indexes. Any exception while binding is printed, and
     * the row keeps whatever text it had been given up to that point.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof MyViewHolder) {
                MyViewHolder myHolder = (MyViewHolder) holder;
                Vendor vendor = vendorList.get(position);
                myHolder.vendorName.setText(vendor.getVendorName());
                myHolder.client_contacts.setText(vendor.getVendorContacts());
                // A state of "N/A" or a null state is left out, leaving only the country and a
                // trailing space.
                myHolder.vendorCountry.setText(vendor.getVendorCountry() + " " + (vendor.getVendorState() == null || vendor.getVendorState().equalsIgnoreCase("N/A") ? "" : vendor.getVendorState()));
                myHolder.vendorOwnership.setText(vendor.getVendorOwnership());
                myHolder.vendorCreatedby.setText("created by " + vendor.getVendorCreatedBy() + " " + vendor.getCreated());
                // The phone and call views carry the number in their tags, and onClick dials from
                // those tags. The website branches of onClick read the website from the vendor
                // instead.
                myHolder.phone.setTag(vendor.getContactNumber());
                myHolder.ll_img_profile_call.setTag(vendor.getContactNumber());
                myHolder.website.setTag(vendor.getWebsite());
                myHolder.ll_img_profile_mail.setTag(vendor.getWebsite());
            } else {
                ((LoadingViewHolder) holder).progressWheel.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Includes any loading entry, so while loading the count is one more than the number of
     * vendors.
     */
    @Override
    public int getItemCount() {
        return vendorList.size();
    }

    /**
     * A null entry means a loading row, so the list [A, B, null] gives the types 1, 1 and 0.
     */
    @Override
    public int getItemViewType(int position) {
        return vendorList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Appends after the existing entries and redraws every row. If a loading null is still last,
     * the new vendors end up after it.
     */
    public void addData(ArrayList<Vendor> data) {
        vendorList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Also removes any loading entry.
     */
    public void removeData() {
        vendorList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a null loading entry. With two vendors it lands at index 2, and only that position
     * is reported as inserted.
     */
    public void addLastItem() {
        vendorList.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Removes whatever entry is last, whether it is a vendor or a loading entry. On an empty list
     * the index is -1, so remove throws, the catch prints the error, and nothing is notified.
     */
    public void removeLastItem() {
        try {
            // The index is taken before the remove, so the removed row itself is reported.
            int lastIndex = getItemCount() - 1;
            vendorList.remove(lastIndex);
            notifyItemRemoved(lastIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This class is inner rather than static so that onClick can reach the adapter's vendorList,
     * vendorListActivity and talentHireApp. The row view and six of its child views share this one
     * listener, and onClick tells them apart by id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.vendor_name)
        TalentHireTextViewBold vendorName;
        @BindView(R.id.client_contacts)
        TextView client_contacts;
        @BindView(R.id.ll_website)
        LinearLayout ll_website;
        @BindView(R.id.ll_contact)
        LinearLayout ll_contact;
        @BindView(R.id.vendor_country)
        TalentHireTextViewNormal vendorCountry;
        @BindView(R.id.vendor_ownership)
        TalentHireTextViewNormal vendorOwnership;
        @BindView(R.id.vendor_createdby)
        TalentHireTextViewNormal vendorCreatedby;
        @BindView(R.id.phone)
        DrawableCompatTextViewNormal phone;
        @BindView(R.id.ll_img_profile_mail)
        LinearLayout ll_img_profile_mail;
        @BindView(R.id.client_website)
        DrawableCompatTextViewNormal website;
        @BindView(R.id.ll_img_profile_call)
        LinearLayout ll_img_profile_call;

        /**
         * Binding must come before the setOnClickListener calls, because it fills the fields those
         * calls use.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            phone.setOnClickListener(this);
            website.setOnClickListener(this);
            ll_website.setOnClickListener(this);
            ll_contact.setOnClickListener(this);
            ll_img_profile_call.setOnClickListener(this);
            ll_img_profile_mail.setOnClickListener(this);
        }

        /**
         * Each branch that needs vendor data reads the vendor at the holder's current adapter
         * position. The default branch handles the row itself and any id not listed below, and it
         * sends "contact_list" as "0".
         */
        @Override
        public void onClick(View v) {
            Intent intent;
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                default:
                    intent = new Intent(vendorListActivity, VendorDetailsActivity.class);
                    // getAdapterPosition() can be NO_POSITION during a layout change; such taps
                    // are ignored above.
                    intent.putExtra("id", vendorList.get(getAdapterPosition()).getId());
                    intent.putExtra("contact_list", "0");
                    vendorListActivity.startActivity(intent);
                    break;
                // Opens the same details screen as a tap on the row, but with the "contact_list"
                // extra set to "1".
                case R.id.ll_contact:
                    intent = new Intent(vendorListActivity, VendorDetailsActivity.class);
                    intent.putExtra("id", vendorList.get(getAdapterPosition()).getId());
                    intent.putExtra("contact_list", "1");
                    vendorListActivity.startActivity(intent);
                    break;
                // client_website, ll_img_profile_mail and ll_website all open the same web view,
                // with the vendor's website and the same title.
                case R.id.client_website:
                    intent = new Intent(vendorListActivity, WebViewActivity.class);
                    intent.putExtra("link", vendorList.get(getAdapterPosition()).getWebsite());
                    intent.putExtra("title", "Vendor Website");
                    vendorListActivity.startActivity(intent);
                    break;
                case R.id.ll_img_profile_mail:
                    intent = new Intent(vendorListActivity, WebViewActivity.class);
                    intent.putExtra("link", vendorList.get(getAdapterPosition()).getWebsite());
                    intent.putExtra("title", "Vendor Website");
                    vendorListActivity.startActivity(intent);

                    break;
                case R.id.phone:
                    // A null tag is checked first, since String.valueOf would turn it into the
                    // text "null".
                    if (phone.getTag() != null && !TextUtils.isEmpty(String.valueOf(phone.getTag()))) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", String.valueOf(phone.getTag()), null));
                        // The resume flag is set to true before the dialer starts. When no number
                        // is available, it is set to false instead.
                        talentHireApp.setAppResumeFromExternalApp(true);
                        vendorListActivity.startActivity(intent);
                    } else {
                        talentHireApp.setAppResumeFromExternalApp(false);
                        Toast.makeText(vendorListActivity, "No Contact Information Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ll_website:
                    intent = new Intent(vendorListActivity, WebViewActivity.class);
                    intent.putExtra("link", vendorList.get(getAdapterPosition()).getWebsite());
                    intent.putExtra("title", "Vendor Website");
                    vendorListActivity.startActivity(intent);
                    break;
                // Follows the same rule as the phone branch, using this layout's own tag, which
                // holds the same number.
                case R.id.ll_img_profile_call:
                    if (ll_img_profile_call.getTag() != null && !TextUtils.isEmpty(String.valueOf(ll_img_profile_call.getTag()))) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", String.valueOf(ll_img_profile_call.getTag()), null));
                        talentHireApp.setAppResumeFromExternalApp(true);
                        vendorListActivity.startActivity(intent);
                    } else {
                        talentHireApp.setAppResumeFromExternalApp(false);
                        Toast.makeText(vendorListActivity, "No Contact Information Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * This class is static because it needs nothing from the adapter. Only the progress wheel is
     * bound.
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
