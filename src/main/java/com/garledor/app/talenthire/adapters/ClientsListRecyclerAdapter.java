/*
 * Shows a paged list of clients in a RecyclerView. A null entry in clientsList stands for a
 * loading row with a progress wheel, and every non-null entry is a client row. addData appends a
 * page and removeData empties the list, while addLastItem and removeLastItem add and remove the
 * null footer at the end. To keep the footer last, remove it before appending the next page.
 * getItemViewType picks the layout from whether the entry is null, onBindViewHolder fills the
 * client fields, and each MyViewHolder sends taps to the dialer, a web view or the client details
 * screen through the hosting ClientListActivity.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Intent;
import android.graphics.Color;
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

import com.garledor.app.talenthire.beans.Client;
import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthire.widget.DrawableCompatTextViewNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.ClientDetailsActivity;
import com.garledor.app.talenthirecorp.ClientListActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.garledor.app.talenthirecorp.WebViewActivity;

import java.util.ArrayList;

public class ClientsListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the context for click intents and toasts, and starts the activities those clicks
     * open.
     */
    private final ClientListActivity clientListActivity;
    private ArrayList<Client> clientsList = new ArrayList<>();
    /**
     * Receives the flag that is set before handing off to the dialer.
     */
    private final TalentHireApplication talenHireApp;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Type 0 marks the null loading footer and type 1 marks a client row; getItemViewType maps
     * entries to these.
     */
    private static final int VIEW_TYPE_LOADING = 0;

    public ClientsListRecyclerAdapter(ClientListActivity clientListActivity, TalentHireApplication talenHireApp) {
        this.talenHireApp = talenHireApp;
        this.clientListActivity = clientListActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clients_list_item, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which branch binds.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            Client bean = clientsList.get(position);
            myViewHolder.clientName.setText(bean.getName());
            myViewHolder.client_contacts.setText(bean.getClientContacts());
            myViewHolder.clientCategory.setText(bean.getClientCategory());
            myViewHolder.clientIndustry.setText(bean.getClientIndustry());
            // getAllowedAllUsers and getClientStatus must be non-null here. A value of "1"
            // replaces the ownership text with a fixed label.
            if (bean.getAllowedAllUsers().equals("1")) {
                myViewHolder.clientOwnership.setText("Allowed to all users");
            } else {
                myViewHolder.clientOwnership.setText(bean.getClientOwnership());
            }
            myViewHolder.clientStatus.setText(bean.getClientStatus());
            // The call handlers dial the number stored in these tags. The website tags are set
            // too, but the website clicks read the URL from clientsList instead.
            myViewHolder.phone.setTag(bean.getContactNumber());
            myViewHolder.ll_img_profile_call.setTag(bean.getContactNumber());
            myViewHolder.website.setTag(bean.getWebsite());
            myViewHolder.ll_img_profile_mail.setTag(bean.getWebsite());

            // The comparison ignores case, so "ACTIVE" and "active" get the same colour. Any
            // status outside these three names gets the last colour.
            if (bean.getClientStatus().equalsIgnoreCase("Active")) {
                myViewHolder.clientStatus.setTextColor(Color.parseColor("#48bf00"));
            } else if (bean.getClientStatus().equalsIgnoreCase("Inactive")) {
                myViewHolder.clientStatus.setTextColor(Color.parseColor("#ff4b13"));
            } else if (bean.getClientStatus().equalsIgnoreCase("Archive")) {
                myViewHolder.clientStatus.setTextColor(Color.parseColor("#ffb016"));
            } else {
                myViewHolder.clientStatus.setTextColor(Color.parseColor("#b259c2"));
            }
        } else {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The footer is forced visible each time it is bound.
            loadingViewHolder.progressWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return clientsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot is the loading footer added by addLastItem.
        return clientsList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Appends after the existing rows and redraws the whole list. If the null footer is still
     * present, the new clients end up after it.
     */
    public void addData(ArrayList<Client> clientsList) {
        this.clientsList.addAll(clientsList);
        notifyDataSetChanged();
    }

    /**
     * Removes every client and any footer.
     */
    public void removeData() {
        this.clientsList.clear();
        notifyDataSetChanged();
    }

    public void addLastItem() {
        // The footer goes at index size-1 after the add, e.g. with 20 clients it lands at position
        // 20.
        clientsList.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeLastItem() {
        // Removes whatever entry is last, client or footer. On an empty list lastPosition is -1
        // and remove throws; the exception is caught and printed, so nothing changes.
        try {
            int lastPosition = getItemCount() - 1;
            clientsList.remove(lastPosition);
            notifyItemRemoved(lastPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one client row and handles taps. itemView and six subviews all share this single
     * listener.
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
        TalentHireTextViewNormal clientIndustry;
        @BindView(R.id.client_category)
        TalentHireTextViewNormal clientCategory;
        @BindView(R.id.client_ownership)
        TalentHireTextViewNormal clientOwnership;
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
            // Binding has to happen before the setOnClickListener calls, because the fields are
            // null until then.
            ButterKnife.bind(this, itemView);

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
            Intent intent = null;
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Dispatch is by the clicked view's id. The row itself, and any id not listed, falls
            // through to default.
            switch (view.getId()) {
                case R.id.phone:
                    // A null or empty tag means there is no number, so the toast is shown instead
                    // of opening the dialer.
                    if (phone.getTag() != null && !TextUtils.isEmpty(String.valueOf(phone.getTag()))) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", String.valueOf(phone.getTag()), null));
                        // The flag is set true before handing off to the dialer, and false when
                        // there is no number.
                        talenHireApp.setAppResumeFromExternalApp(true);
                        clientListActivity.startActivity(intent);
                    } else {
                        talenHireApp.setAppResumeFromExternalApp(false);
                        Toast.makeText(clientListActivity, "No Contact Information Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ll_contact:
                    // ll_contact and the whole row both open ClientDetailsActivity with the client
                    // id. They differ only in contact_list: "1" here and "0" in default.
                    intent = new Intent(clientListActivity, ClientDetailsActivity.class);
                    // getAdapterPosition can be NO_POSITION (-1) during a layout change; that case
                    // returns at the top of onClick, before get is reached.
                    intent.putExtra("id", clientsList.get(getAdapterPosition()).getId());
                    intent.putExtra("contact_list", "1");
                    clientListActivity.startActivity(intent);
                    break;
                // Same dialing logic as the phone case, but it reads this view's own tag, which
                // holds the same number.
                case R.id.ll_img_profile_call:
                    if (ll_img_profile_call.getTag() != null && !TextUtils.isEmpty(String.valueOf(ll_img_profile_call.getTag()))) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", String.valueOf(ll_img_profile_call.getTag()), null));
                        talenHireApp.setAppResumeFromExternalApp(true);
                        clientListActivity.startActivity(intent);
                    } else {
                        talenHireApp.setAppResumeFromExternalApp(false);
                        Toast.makeText(clientListActivity, "No Contact Information Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The client_website, ll_website and ll_img_profile_mail cases all open
                // WebViewActivity with this row's website, taken from clientsList, and the same
                // title.
                case R.id.client_website:
                    intent = new Intent(clientListActivity, WebViewActivity.class);
                    intent.putExtra("link", clientsList.get(getAdapterPosition()).getWebsite());
                    intent.putExtra("title", "Client Website");
                    clientListActivity.startActivity(intent);
                    break;
                case R.id.ll_website:
                    intent = new Intent(clientListActivity, WebViewActivity.class);
                    intent.putExtra("link", clientsList.get(getAdapterPosition()).getWebsite());
                    intent.putExtra("title", "Client Website");
                    clientListActivity.startActivity(intent);
                    break;
                case R.id.ll_img_profile_mail:
                    intent = new Intent(clientListActivity, WebViewActivity.class);
                    intent.putExtra("link", clientsList.get(getAdapterPosition()).getWebsite());
                    intent.putExtra("title", "Client Website");
                    clientListActivity.startActivity(intent);
                    break;
                default:
                    // Reached by taps on the row view itself.
                    intent = new Intent(clientListActivity, ClientDetailsActivity.class);
                    intent.putExtra("id", clientsList.get(getAdapterPosition()).getId());
                    intent.putExtra("contact_list", "0");
                    clientListActivity.startActivity(intent);
            }
        }
    }

    /**
     * Static because it needs nothing from the adapter; it only holds the progress wheel.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_wheel)
        ProgressWheel progressWheel;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
