/*
 * Binds a list of LeadContact records into rows of list_item_leadcontacts and narrows them by
 * first name through a Filter. getView reads from notesArray, which starts as the same list as
 * listBeanForFilter. publishResults replaces notesArray with a filtered copy while
 * listBeanForFilter keeps the full list, so each query runs against every contact. Tapping a row
 * packs that contact into a LeadContactBean and starts AddLeadContactFormActivity for a result.
 * The call and mail buttons hand the row's phone number or email to the dialer or a mail app, and
 * tapping the status line forwards the contact to the OnAddOptionsClickListener.
 */
package com.garledor.app.talenthire.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.beans.LeadContact;
import com.garledor.app.talenthire.beans.LeadContactBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthirecorp.AddLeadContactFormActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.ArrayList;

import org.json.JSONObject;

public class LeadContactsAdapter extends BaseAdapter implements Filterable {

    Context context;
    /**
     * The list currently shown; getCount, getView and the click handlers all read this field at
     * the time they run, and publishResults swaps it for the filtered list.
     */
    ArrayList<LeadContact> notesArray;
    JSONObject jsonObject;
    TalentHireApplication talentHireApp;
    AppDict appDict;
    ImageLoader imageLoader;
    RequestOptions options = new RequestOptions()
            .override(80, 80);
    IOnItemRightClickListener mListener;
    int mRightWidth;
    /**
     * The unfiltered list, taken from the constructor argument; publishResults never reassigns it,
     * so every query starts again from all contacts.
     */
    ArrayList<LeadContact> listBeanForFilter;
    Boolean isTag;
    /**
     * Only the second constructor sets this; with the first one it stays null, and tapping the
     * status line does nothing.
     */
    private LeadContactsAdapter.OnAddOptionsClickListener mListener1;
    /**
     * Only the second constructor sets these; with the first one they are null when copied into
     * the bean and the "client_name" extra.
     */
    String leadId,leadName;

    public void IsTag(Boolean isTag) {
        this.isTag = isTag;
    }

    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position, String firmName, String responseId, ArrayList<LeadContact> items);
    }
    /**
     * Request code passed to startActivityForResult when a row is tapped; the calling Activity
     * gets it back in onActivityResult.
     */
    private static final int CONTACTS_LAYOUT = 3;

    /**
     * Leaves mListener1, leadId and leadName null, so rows built this way have no status-line
     * action and send null lead fields to the form.
     */
    public LeadContactsAdapter(Context context, int rightWidth, ArrayList<LeadContact> notesArray,
                               IOnItemRightClickListener listener,
                               JSONObject jsonObject) {
        this.context = context;
        this.mRightWidth = rightWidth;
        this.mListener = listener;
        this.notesArray = notesArray;
        this.jsonObject = jsonObject;
        listBeanForFilter = notesArray;
        // The cast requires the application class to be TalentHireApplication; any other
        // Application subclass throws ClassCastException here.
        talentHireApp = (TalentHireApplication) context.getApplicationContext();
        appDict = new AppDict(context);
    }

    public LeadContactsAdapter(Context context, int mRightWidth,
                               ArrayList<LeadContact> notesArray2,
                               JSONObject jsonObject,
                               LeadContactsAdapter.OnAddOptionsClickListener listener,
                               IOnItemRightClickListener mListener,
                               String leadId, String leadName) {
        this.context = context;
        this.mRightWidth = mRightWidth;
        this.mListener = mListener;
        this.notesArray = notesArray2;
        this.jsonObject = jsonObject;
        this.mListener1 = listener;
        this.leadId = leadId;
        this.leadName = leadName;
        listBeanForFilter = notesArray2;
        talentHireApp = (TalentHireApplication) context.getApplicationContext();
        appDict = new AppDict(context);
    }

    @Override
    public int getCount() {
        notesArray.size();
        return notesArray.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read contacts from their own list rather than
        // through getItem or getItemAtPosition.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Paired with getItemViewType returning the position, every row has its own view type, so
        // a recycled row is only handed back for the same position; with 5 contacts there are
        // types 0 to 4. Math.max keeps the count at 1 for an empty list, because a type count
        // below 1 is not allowed.
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NotesHolder holder;

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_leadcontacts, null);

            holder = new NotesHolder();

            holder.name = (TextView) convertView.findViewById(R.id.profile_name);
            holder.mobile = (TextView) convertView.findViewById(R.id.profile_phone);
            holder.email = (TextView) convertView.findViewById(R.id.profile_email);
            holder.mobile.setVisibility(View.VISIBLE);
            holder.email.setVisibility(View.VISIBLE);
            holder.profileImage = (CircularImageView) convertView.findViewById(R.id.image_profile);
            holder.profileImageText = (TextView) convertView.findViewById(R.id.image_text_profile);
            holder.profileMail = (TextView) convertView.findViewById(R.id.img_profile_mail);
            holder.profileCall = (TextView) convertView.findViewById(R.id.img_profile_call);
            holder.ll_img_profile_call = (LinearLayout) convertView.findViewById(R.id.ll_img_profile_call);
            holder.ll_img_profile_mail = (LinearLayout) convertView.findViewById(R.id.ll_img_profile_mail);
            holder.ll_img_profile_resume = (LinearLayout) convertView.findViewById(R.id.ll_img_profile_resume);


            // This listener is attached only when the row is first inflated and it captures this
            // position. Because each position has its own view type, the row keeps its position.
            // notesArray is read when the click happens, so after filtering the tap opens
            // whichever contact now sits at that position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, AddLeadContactFormActivity.class);
                        LeadContact detailedLead = notesArray.get(position);
                        LeadContactBean bean = new LeadContactBean();
                        // String.valueOf turns a null first name into the text "null" rather than
                        // leaving the bean's name null.
                        bean.id = String.valueOf(detailedLead.getId());
                        bean.name = String.valueOf(detailedLead.getFirstName());
                        bean.leadId = leadId;
                        bean.title = detailedLead.getTitle();
                        bean.contactNo = detailedLead.getOfficeNumber();
                        bean.ext = detailedLead.getExtension();
                        bean.mobile = detailedLead.getMobileNo();
                        bean.email = detailedLead.getEmailId();
                        bean.status = detailedLead.getContactStatus();
                        bean.owner = detailedLead.getOwnership();
                        bean.primary_owner_id = detailedLead.getPrimaryOwnerId();
                        bean.allowed_all_users = detailedLead.getAllowedAllUsers();
                        bean.country = detailedLead.getCountry();
                        bean.state = detailedLead.getState();
                        bean.city = detailedLead.getCity();
                        bean.business_unit_id = detailedLead.getBusiness_unit_id();
                        bean.business_unit_name = detailedLead.getBusiness_unit_name();
                        bean.address1 = detailedLead.getAddress1();
                        bean.zipcode = detailedLead.getZipcode();
                        try {
                            intent.putExtra("client_name", leadName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("contact", bean);
                        intent.putExtra("from", "1");
                        ((Activity) context).startActivityForResult(intent, CONTACTS_LAYOUT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });

            convertView.setTag(holder);
        } else {
            holder = (NotesHolder) convertView.getTag();
        }

        // Binding runs on every call, so fresh and recycled rows both show the current contact at
        // this position.
        LeadContact note = notesArray.get(position);

        holder.name.setText(note.getFirstName());
        // The view held as mobile shows the contact status, and the view held as email shows the
        // title.
        holder.mobile.setText(note.getContactStatus());
        holder.email.setText(note.getTitle());
        // The phone number and email are stored as view tags, so the click handlers read them from
        // the tapped view; a null tag means the contact has no value and the tap is ignored.
        holder.profileCall.setTag(note.getMobileNo());
        holder.ll_img_profile_call.setTag(note.getMobileNo());
        holder.profileMail.setTag(note.getEmailId());
        holder.ll_img_profile_mail.setTag(note.getEmailId());
        // Clears any image left on a recycled row from its previous binding.
        holder.profileImage.setImageResource(0);

        holder.profileImageText.setBackgroundResource(R.drawable.circular_bg_new);
        holder.email.setSingleLine(true);
        holder.mobile.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.edit_icon_h, 0);

        holder.profileImageText.setText(AppDict.getInitials(note.getFirstName()));

        // The dial handler is re-attached on each bind. The app-resume flag is set before
        // launching and reset to false if no activity can handle ACTION_DIAL, in which case an
        // alert is shown instead.
        holder.profileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + v.getTag()));
                    try {
                        talentHireApp.setAppResumeFromExternalApp(true);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        talentHireApp.setAppResumeFromExternalApp(false);
                        appDict.showAlert(context, "Talent Hire", "Can't Call");
                    }
                }
            }
        });

        // Same dialing behaviour as the call icon, attached to the icon's surrounding layout so
        // that taps on the larger area work too.
        holder.ll_img_profile_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + v.getTag()));
                    try {
                        talentHireApp.setAppResumeFromExternalApp(true);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        talentHireApp.setAppResumeFromExternalApp(false);
                        appDict.showAlert(context, "Talent Hire", "Can't Call");
                    }
                }
            }
        });

        holder.profileMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) {
                    return;
                }
                Intent Email = new Intent(Intent.ACTION_SEND);

                // EXTRA_EMAIL expects a String array, so the single address is wrapped in a
                // one-element array.
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});
                // The message/rfc822 type lets the system offer mail apps for ACTION_SEND.
                Email.setType("message/rfc822");
                try {
                    talentHireApp.setAppResumeFromExternalApp(true);
                    context.startActivity(Email);
                } catch (Exception e) {

                    talentHireApp.setAppResumeFromExternalApp(false);
                    appDict.showAlert(context, "Talent Hire", "Can't find mailing service");
                }
            }
        });

        // Same mail behaviour as the mail icon, attached to its surrounding layout.
        holder.ll_img_profile_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) {
                    return;
                }
                Intent Email = new Intent(Intent.ACTION_SEND);

                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});
                Email.setType("message/rfc822");
                try {
                    talentHireApp.setAppResumeFromExternalApp(true);
                    context.startActivity(Email);
                } catch (Exception e) {

                    talentHireApp.setAppResumeFromExternalApp(false);
                    appDict.showAlert(context, "Talent Hire", "Can't find mailing service");
                }
            }
        });

        holder.mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener1 != null) {
                    // Passes the contact at this position, read from the current list, along with
                    // request code 11.
                    mListener1.onAddOptionsClick(v, notesArray.get(position), 11);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views in the convertView tag, so a recycled row skips findViewById.
     */
    private static class NotesHolder {
        TextView name, mobile, email, profileCall, profileMail,
                profileImageText;

        LinearLayout ll_img_profile_call, ll_img_profile_mail, ll_img_profile_resume;
        CircularImageView profileImage;
        View viewMail;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // results.values is always the ArrayList built in performFiltering, so the
                // unchecked cast holds.
                notesArray = (ArrayList<LeadContact>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<LeadContact> FilteredArray = new ArrayList<LeadContact>();
                // Lower-casing both sides makes the match a case-insensitive substring test. For
                // example, "AN" becomes "an" and matches "Joanna". An empty query matches every
                // contact, because every string contains "".
                constraint = constraint.toString().toLowerCase();

                // Always filter against the full list so a shorter query can bring items back
                for (int i = 0; i < listBeanForFilter.size(); i++) {
                    String data = listBeanForFilter.get(i).getFirstName();
                    // A contact with a null first name is matched as an empty name.
                    if ((data == null ? "" : data.toLowerCase()).contains(constraint.toString())) {
                        FilteredArray.add(listBeanForFilter.get(i));
                    }
                }
                // results.count is set for completeness; publishResults only reads results.values.
                results.count = FilteredArray.size();
                results.values = FilteredArray;
                return results;
            }
        };
        return filter;
    }

    /**
     * Receives taps on a row's status line, along with the contact and a request code chosen by
     * the adapter.
     */
    public interface OnAddOptionsClickListener {
        public void onAddOptionsClick(View view, LeadContact item, int requestCode);
    }
}
