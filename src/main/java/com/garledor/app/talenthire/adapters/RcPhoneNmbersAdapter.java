/*
 * Lists RingCentral phone numbers in a RecyclerView, marks with an icon the one the application
 * holds as default, and lets the user pick another default through a confirmation dialog. Rows
 * come from records, where a null entry stands for a trailing loading spinner, as getItemViewType
 * decides. Each bind compares the row's number with application.defaultRingCentralNumber().
 * Tapping a non-default row opens the dialog, and confirming stores the new default and rebinds
 * every row so the icon moves. The click handler and dialog live in the inner MyViewHolder, which
 * reads the adapter's records, application and activity directly.
 */
package com.garledor.app.talenthire.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.fragments.RingcentralPhoneNumbersFragment;
import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.ringcentral.definitions.PhoneNumberResource;

import java.util.ArrayList;
import java.util.List;


public class RcPhoneNmbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOADING = 0;

    private final List<PhoneNumberResource> records = new ArrayList<>();
    /**
     * Taken from the fragment once at construction and used as the dialog's context.
     */
    private final FragmentActivity activity;
    /**
     * Holds the default number, which is read on each bind and written by the dialog.
     */
    private TalentHireApplication application;

    public RcPhoneNmbersAdapter(RingcentralPhoneNumbersFragment fragment, TalentHireApplication application) {
        this.application = application;
        this.activity = fragment.getActivity();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type, that is the null placeholder, gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_phone_number_item, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return records.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            PhoneNumberResource item = records.get(position);

            myViewHolder.phoneNumber.setText(item.phoneNumber);
            myViewHolder.location.setText(item.location);
            // Expects every record to carry a country.
            myViewHolder.country.setText(item.country.name);

            // Matching ignores case. Both branches are needed because recycled holders keep the
            // icon state of the row they showed before.
            if (application.defaultRingCentralNumber().equalsIgnoreCase(item.phoneNumber))
                myViewHolder.defaultNumber.setVisibility(View.VISIBLE);
            else
                myViewHolder.defaultNumber.setVisibility(View.GONE);

        } else {
            ((LoadingViewHolder) holder).progressWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    public void addNewItems(List<PhoneNumberResource> data) {
        this.records.addAll(data);
        this.notifyDataSetChanged();
    }

    public void removeData() {
        this.records.clear();
        this.notifyDataSetChanged();
    }

    public void addLastItem() {
        // A null marks the loading row; for example, with 10 numbers it goes to index 10 and that
        // index is notified.
        this.records.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeLastItem() {
        // Throws on an empty list; the notified index is the removed position.
        int position = getItemCount() - 1;
        this.records.remove(position);
        notifyItemRemoved(position);
    }


    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_wheel)
        ProgressWheel progressWheel;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Not static, so the click listener and dialog can reach the adapter's records, application
     * and activity.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.phone_number)
        TalentHireTextViewMedium phoneNumber;
        @BindView(R.id.location)
        TalentHireTextViewMedium location;
        @BindView(R.id.country)
        TalentHireTextViewMedium country;
        @BindView(R.id.defaultNumber)
        AppCompatImageView defaultNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition can be NO_POSITION during layout changes; such taps are
                // ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Reads the record at the current adapter position rather than the one bound
                // earlier, so a shifted list still resolves to the tapped number.
                PhoneNumberResource item = records.get(position);
                // Tapping the current default does nothing.
                if (!application.defaultRingCentralNumber().equalsIgnoreCase(item.phoneNumber)) {
                    showSetDefaultNumberPopup(item);
                }
            });
        }

        public void showSetDefaultNumberPopup(final PhoneNumberResource item) {
            final CustomizedDialog myPopup = new CustomizedDialog(activity, R.layout.popup_msg);
            TextView textTxt = (TextView) myPopup.findViewById(R.id.label_tags);
            TextView okBtn = (TextView) myPopup.findViewById(R.id.btn_Dialog_ok);
            RelativeLayout cancelBtn = (RelativeLayout) myPopup.findViewById(R.id.btn_cancel);
            textTxt.setText("Do you want to set this number as Default?");
            cancelBtn.setVisibility(View.VISIBLE);
            // Cancel only closes the dialog; the default stays unchanged.
            cancelBtn.setOnClickListener(v -> myPopup.dismiss());
            // Dismisses first, then saves the choice and redraws all rows, so the old default
            // loses its icon and the new one gains it.
            okBtn.setOnClickListener(v -> {
                myPopup.dismiss();
                application.setDefaultRingCentralNumber(item.phoneNumber);
                RcPhoneNmbersAdapter.this.notifyDataSetChanged();
            });
            myPopup.show();

        }
    }
}
