/*
 * Feeds a ListView-style widget with one chat row per MessageData, using the same row layout as
 * the recycler adapter. getView inflates a row only when none is offered for reuse, caches its
 * text views in an ApplicantHolder stored as the row's tag, then fills the name, date, initials
 * and decoded last message for the position. The list is replaced with addUsers or emptied with
 * clearItems, and both trigger a redraw.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.MessageData;
import com.garledor.app.talenthire.events.SmsEvents;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseAdapter  {

    /**
     * Starts empty; addUsers replaces it with the caller's list, so clearItems empties that same
     * list.
     */
    private List<MessageData> chatUserList = new ArrayList<>();
    private static final int ALL_USER = 101;
    private static final int BLOCKED_USER = 102;
    private final SmsEvents smsEvents;
    private final Context context;


    public ChatListAdapter(Context context, SmsEvents smsEvents) {
        this.context = context;
        this.smsEvents = smsEvents;

    }

    @Override
    public int getCount() {
        return chatUserList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so an entry's id changes when entries before it
        // are added or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ApplicantHolder chatHolder;

        // A null view means there is nothing to recycle: inflate once and cache the lookups in the
        // tag so later calls skip findViewById.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.chat_applicants_item_new, null);
            chatHolder = new ApplicantHolder();

            chatHolder.initialsTv = view.findViewById(R.id.initialsTv);

            chatHolder.applicantName = (TalentHireTextViewBold) view.findViewById(R.id.applicant_name);

            chatHolder.lastMsg = (TalentHireTextViewNormal) view.findViewById(R.id.last_msg);

            chatHolder.lastMsgTime = (TalentHireTextViewNormal) view.findViewById(R.id.last_msg_time);

            chatHolder.last_msg_date = (TalentHireTextViewNormal) view.findViewById(R.id.last_msg_date);


            view.setTag(chatHolder);

        }else{
            // A recycled view already carries its holder in the tag, set when this method first
            // created the row.
            chatHolder = (ApplicantHolder) view.getTag();
        }
        // Name, date, initials and message are rewritten on every call because a reused row still
        // holds its previous entry's text.
        MessageData parcelableObj =chatUserList.get(position);
        chatHolder.applicantName.setText(parcelableObj.getName());

        chatHolder.last_msg_date.setText(parcelableObj.getCreatedDate());

        chatHolder.initialsTv.setText(setInitialsInCircularView(parcelableObj.getName()));

        setRecentMsgDetail(parcelableObj, chatHolder);



        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        return view;
    }

    /**
     * Inserts into the list without notifying, so the widget shows the item only after a later
     * notifyDataSetChanged.
     */
    public void addItem(int position, MessageData childObj) {

        chatUserList.add(position, childObj);
    }

    public void addUsers(List<MessageData> outboxUser) {

        this.chatUserList = outboxUser;
        notifyDataSetChanged();
    }
    public void clearItems() {

        chatUserList.clear();
        notifyDataSetChanged();
    }


    /**
     * Follows the same initials rule as the recycler adapter: "ann lee" gives "al", "Cher" gives
     * "C", and an empty or null name gives "-".
     */
    private String setInitialsInCircularView(String patientsName) {
        if (TextUtils.isEmpty(patientsName)) {
            return "-";
        }

        String[] patientsNameArray = patientsName.replaceFirst("^[^a-zA-Z0-9]+", "").split("\\s*[^a-zA-Z0-9]+\\s*");
        if (patientsNameArray.length < 2)
            return String.valueOf(patientsName.charAt(0));

        return "" + patientsNameArray[0].charAt(0) + patientsNameArray[patientsNameArray.length - 1].charAt(0);
    }



    /**
     * Decodes the body as URL-encoded UTF-8, so "a+b%21" shows "a b!"; any exception, such as one
     * from a bad escape, blanks the preview.
     */
    private void setRecentMsgDetail(MessageData chatObj, ApplicantHolder chatHolder) {

        try {
            chatHolder.lastMsg.setText(URLDecoder.decode(chatObj.getMessageBody(), "UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
            chatHolder.lastMsg.setText("");

        }
    }


    /**
     * Static, so it holds no reference to the adapter; it only caches the view lookups for one
     * row.
     */
    private static class ApplicantHolder{


        TextView initialsTv;

        TalentHireTextViewBold applicantName;

        TalentHireTextViewNormal lastMsg;

        TalentHireTextViewNormal lastMsgTime;

        TalentHireTextViewNormal last_msg_date;

        ImageView userImage;


    }
}
