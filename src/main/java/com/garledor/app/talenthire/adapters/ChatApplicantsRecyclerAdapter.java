/*
 * Feeds a list of ChatUser conversations into a swipeable RecyclerView on the SMS dashboard. The
 * context must be an SmsDashboardActivity. Its getType filter picks the row layout and the visible
 * swipe buttons, and row taps and swipe actions are forwarded to its methods. The list is either
 * replaced whole through addUsers, or brought to a new state by animateTo, which runs three passes
 * (removals, then additions, then moves) and notifies the RecyclerView per item so the changes
 * animate. mItemManger, from the RecyclerSwipeAdapter base, tracks the swipe rows; starting to
 * open one closes the others, and every menu action closes them all.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garledor.app.talenthire.beans.ChatUser;
import com.garledor.app.talenthire.events.SmsEvents;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.ChatActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.SmsDashboardActivity;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.squareup.picasso.Picasso;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ChatApplicantsRecyclerAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    private List<ChatUser> chatUserList = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType. Their values only need to differ from each
     * other.
     */
    private static final int BLOCKED_USER = 102,ALL_USER = 101;


    private final Context context;
    private final SmsEvents smsEvents;

    /**
     * context is cast to SmsDashboardActivity in getItemViewType, displaySwipeMenuOptions and both
     * holders, so any other Context throws ClassCastException there.
     */
    public ChatApplicantsRecyclerAdapter(Context context, SmsEvents smsEvents) {
        this.context = context;
        this.smsEvents=smsEvents;
    }

    // The view type follows the dashboard's current filter, not the item itself
    @Override
    public int getItemViewType(int position) {
         // Every row has the same type at any one moment: "block" gives 102 and any other filter
         // gives 101. getType must not return null here, or equals throws.
         return ((SmsDashboardActivity)context).getType().equals("block")?BLOCKED_USER:ALL_USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type other than ALL_USER, which in practice is only BLOCKED_USER, gets the blocked
        // layout.
        if(viewType==ALL_USER){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_applicants_item, parent, false);
            return new MyViewHolder(view);
        }
        else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_applicants_item, parent, false);
            return new BlockedViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes chatUserList directly, so the list and the notify calls must always
        // change together.
        ChatUser user = chatUserList.get(position);
        // The branch depends on the holder's class, not the position, so each holder is cast to
        // the type it was created as.
        if(holder instanceof MyViewHolder)
            setAllUserHolder(holder, position, user);
        else
            setBlockedUsersHolder(holder, position, user);

    }

    private void setBlockedUsersHolder(RecyclerView.ViewHolder holder, final int position, ChatUser user) {
        final BlockedViewHolder viewHolder = (BlockedViewHolder) holder;
        viewHolder.applicantName.setText(user.getApplicantName());
        viewHolder.blockedBy.setText(user.getBlockedBy());
        viewHolder.blockedAt.setText(user.getCreatedAt());

        // Registers this row with the base class's item manager for position, which is the set
        // that closeAllExcept and closeAllItems act on.
        mItemManger.bindView(viewHolder.itemView, position);
        try {
            // A row with an image path loads it through Picasso and falls back to the placeholder
            // drawable on error. A row without one shows initials instead.
            if (!TextUtils.isEmpty(user.getApplicantImage())) {
                // The image path is joined to AppDict.url with a slash, for example url + "/" +
                // "photos/a.jpg".
                String imageUrl = AppDict.url + "/" + user.getApplicantImage();
                Picasso.with(context).load(imageUrl).
                        error(R.drawable.chat_user_image_placeholder).
                        into(viewHolder.userImage);
            } else {
                // Cancelling first stops a load started for an earlier user of this recycled row
                // from landing after the row has switched to initials.
                Picasso.with(context).cancelRequest(viewHolder.userImage);
                viewHolder.userImage.setImageDrawable(null);
                String initial = setInitialsInCircularView(user.getApplicantName());
                viewHolder.initialsTv.setText(initial);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only onStartOpen does work. Opening one row closes every other row, so at most one swipe
        // menu is open at a time.
        viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                mItemManger.closeAllExcept(layout);
            }
            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
    }

    private void setAllUserHolder(RecyclerView.ViewHolder holder, final int position, ChatUser user) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.applicantName.setText(user.getApplicantName());
        setRecentMsgDetail(user, viewHolder);
        // An isFavorite of "0" shows the unfavorite icon, and any other value shows the favorite
        // icon. A null value throws here.
        viewHolder.favoritebtn.setImageResource(user.getIsFavorite().equals("0")?R.drawable.unfavorite_icon:R.drawable.favorite_icon);

        mItemManger.bindView(viewHolder.itemView, position);

        // Must run on every bind, because button visibility depends on the dashboard's current
        // filter rather than on the user.
        displaySwipeMenuOptions(viewHolder,user);

        try {
            if (!TextUtils.isEmpty(user.getApplicantImage())) {
                String imageUrl = AppDict.url + "/" + user.getApplicantImage();
                Picasso.with(context).load(imageUrl).
                        error(R.drawable.chat_user_image_placeholder).
                        into(viewHolder.userImage);
            } else {
                Picasso.with(context).cancelRequest(viewHolder.userImage);
                viewHolder.userImage.setImageDrawable(null);
                String initial = setInitialsInCircularView(user.getApplicantName());
                viewHolder.initialsTv.setText(initial);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same single-open-row rule as in setBlockedUsersHolder.
        viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                mItemManger.closeAllExcept(layout);
            }
            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
    }

    private void setRecentMsgDetail(ChatUser user, MyViewHolder viewHolder) {
        try {
            // The stored message is URL-decoded, so "Hi%20there+now" becomes "Hi there now". A
            // null message or a malformed %-escape throws, and the catch then leaves the text
            // blank.
            String msg=URLDecoder.decode(user.getRecentMessage(),"UTF-8");
            viewHolder.lastMsg.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.lastMsg.setText("");
        }

    }

    /**
     * Resulting menus: "all" shows Archive, Block and Delete; "archive" shows Block and UnArchive;
     * "trash" shows Restore; "block" shows UnBlock; any other value shows Block only.
     */
    private void displaySwipeMenuOptions(MyViewHolder viewHolder,ChatUser user) {
        String type = ((SmsDashboardActivity)context).getType();
        viewHolder.buttonArchive.setVisibility(type.equals("all")? View.VISIBLE:View.GONE);
        viewHolder.buttonBlock.setVisibility((!(type.equals("trash") || type.equals("block"))? View.VISIBLE:View.GONE));
        viewHolder.buttonDelete.setVisibility((!type.equals("trash") && type.equals("all")? View.VISIBLE:View.GONE));
        viewHolder.buttonUnArchive.setVisibility(type.equals("archive")? View.VISIBLE:View.GONE);
        viewHolder.buttonRestore.setVisibility(type.equals("trash")? View.VISIBLE:View.GONE);
        viewHolder.buttonUnBlock.setVisibility(type.equals("block")? View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return chatUserList.size();
    }

    /**
     * The adapter keeps the caller's list object itself, so later clearItems, addItem, removeItem
     * and animateTo calls change that same list.
     */
    public void addUsers(List<ChatUser> chatUserList) {
        this.chatUserList=chatUserList;
        notifyDataSetChanged();
    }

    public void clearItems() {
        // clear works on whichever list addUsers last installed, or on the initial empty list.
        chatUserList.clear();
        notifyDataSetChanged();
    }

    /**
     * position must lie between 0 and the current size, or ArrayList.add throws before any
     * notification is sent.
     */
    public void addItem(int position, ChatUser item) {
        chatUserList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The returned item lets the caller reinsert it later through addItem.
     */
    public ChatUser removeItem(int position) {
        final ChatUser item = chatUserList.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    /**
     * The item is inserted at toPosition in the already shortened list. For example, [A,B,C] moved
     * from 0 to 2 gives [B,C,A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final ChatUser item = chatUserList.remove(fromPosition);
        chatUserList.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The order of the passes matters. Removals leave only items that also appear in models,
     * additions insert the missing ones, and moves then fix the order. Matching uses
     * ChatUser.equals through contains and indexOf. For example, [A,B,C] to [C,A]: B is removed,
     * giving [A,C], then A is moved from 0 to 1, giving [C,A].
     */
    public void animateTo(List<ChatUser> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<ChatUser> newModels) {
        // Walking backwards means that removing index i only shifts items that have already been
        // checked.
        for (int i = chatUserList.size() - 1; i >= 0; i--) {
            final ChatUser model = chatUserList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<ChatUser> newModels) {
        // Each missing item is inserted at its index in newModels, and count is read once because
        // newModels itself is not changed.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ChatUser model = newModels.get(i);
            if (!chatUserList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<ChatUser> newModels) {
        // Items are placed from the end of newModels toward the front, moving each one that is not
        // yet at its target index.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ChatUser model = newModels.get(toPosition);
            final int fromPosition = chatUserList.indexOf(model);
            // fromPosition is -1 when the model is not in the current list, and such a model is
            // skipped.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Builds one or two initials from the name. For example, "Mary-Jane Watson" splits into [Mary,
     * Jane, Watson] and gives "MW". An empty or null name gives "-".
     */
    private String setInitialsInCircularView(String applicantName) {
        String initial = "-";
        if(TextUtils.isEmpty(applicantName))
            return initial;
        // Split on runs of non-alphanumeric characters to get the name parts
        String[] splitStr=applicantName.replaceFirst("^[^a-zA-Z0-9]+","").split("\\s*[^a-zA-Z0-9]+\\s*");
        // A single part, such as "Madonna", returns the first character of the name as given, here
        // "M".
        if(splitStr.length<2){
            return String.valueOf(applicantName.charAt(0));
        }
        initial=""+splitStr[0].charAt(0)+splitStr[splitStr.length-1].charAt(0);
        return initial;
    }

    /**
     * An inner class, so its handlers read the adapter's chatUserList, context and mItemManger.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.initialsTv)
        TextView initialsTv;
        @BindView(R.id.applicant_name)
        TalentHireTextViewBold applicantName;
        @BindView(R.id.last_msg)
        TalentHireTextViewNormal lastMsg;
        @BindView(R.id.last_msg_time)
        TalentHireTextViewNormal lastMsgTime;
        @BindView(R.id.favorite_btn)
        ImageView favoritebtn;
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.swipe_layout)
        SwipeLayout swipeLayout;
        @BindView(R.id.bottom_wrapper)
        LinearLayout bottomWrapper;
        @BindView(R.id.buttonArchive)
        LinearLayout buttonArchive;
        @BindView(R.id.buttonDelete)
        LinearLayout buttonDelete;
        @BindView(R.id.buttonUnarchive)
        LinearLayout buttonUnArchive;
        @BindView(R.id.buttonBlock)
        LinearLayout buttonBlock;
        @BindView(R.id.buttonUnBlock)
        LinearLayout buttonUnBlock;
        @BindView(R.id.buttonRestore)
        LinearLayout buttonRestore;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding fills the @BindView fields and click handlers, and it must come before the
            // swipeLayout calls that use those fields.
            ButterKnife.bind(this, itemView);
            // The bottom_wrapper menu is pulled out from the left edge, and a tap on the surface
            // of an open row closes it.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomWrapper);
            swipeLayout.setClickToClose(true);
        }
        @OnClick(R.id.favorite_btn)
        public void onFavriteBtnClicked(){

            // getAdapterPosition is used instead of the bound position, because items may have
            // moved since binding. It returns NO_POSITION (-1) while the item is being removed,
            // and the tap is ignored then.
            if(getAdapterPosition()==RecyclerView.NO_POSITION) return;
            ChatUser chatUser=chatUserList.get(getAdapterPosition());
            // Toggles the flag: "1" sends 0, and any other value sends 1. The activity performs
            // the change, keyed by applicant number.
            int isFav=chatUser.getIsFavorite().equals("1")?0:1;
            ((SmsDashboardActivity)context).changeFavStatus(chatUser.getApplicantNumber(),isFav);
        }

        @OnClick(R.id.applicant_card)
        public void onClick(View view){
            // The tap opens ChatActivity with the whole ChatUser and the dashboard's number and
            // filter under the keys "user", "twilioNumber" and "type".
            int pos=getAdapterPosition();
            if(pos==RecyclerView.NO_POSITION) return;
            Intent intent=new Intent(context,ChatActivity.class);
            intent.putExtra("user",chatUserList.get(pos));
            intent.putExtra("twilioNumber",((SmsDashboardActivity)context).getTwilioNumber());
            intent.putExtra("type",((SmsDashboardActivity)context).getType());
            context.startActivity(intent);
        }

        @OnClick({R.id.buttonArchive,R.id.buttonDelete,R.id.buttonUnarchive,
        R.id.buttonRestore,R.id.buttonBlock,R.id.buttonUnBlock})
        public void swipemenuClicked(View view){
            if(getAdapterPosition()==RecyclerView.NO_POSITION) return;
            SmsDashboardActivity smsDashboardActivity= (SmsDashboardActivity) context;
            // One handler serves all six swipe buttons, and the tapped view's id selects the
            // dashboard action.
            switch (view.getId()){
                case R.id.buttonArchive:
                    smsDashboardActivity.archiveConversation(chatUserList.get(getAdapterPosition()).getApplicantNumber());
                    break;
                case R.id.buttonDelete:
                    smsDashboardActivity.deleteApplicantConversation(chatUserList.get(getAdapterPosition()).getApplicantNumber());
                    break;
                case R.id.buttonUnarchive:
                    smsDashboardActivity.unarchiveConversation(chatUserList.get(getAdapterPosition()).getApplicantNumber());
                    break;
                case R.id.buttonRestore:
                    smsDashboardActivity.restoreApplicantConversation(chatUserList.get(getAdapterPosition()).getApplicantNumber());
                    break;
                case R.id.buttonBlock:
                    ChatUser user=chatUserList.get(getAdapterPosition());
                    // Block sends the applicant id, while unblock below sends the ChatUser's own
                    // getId.
                    smsDashboardActivity.blockApplicant(user.getApplicantNumber(),user.getApplicantId());
                    break;
                case R.id.buttonUnBlock:
                    ChatUser blockedUser=chatUserList.get(getAdapterPosition());
                    smsDashboardActivity.unblockApplicant(blockedUser.getApplicantNumber(),blockedUser.getId());
                    break;
                default:
                    break;
            }
            // Every open swipe menu is closed after the action, and also when the id matches no
            // case.
            mItemManger.closeAllItems();
        }
    }

    /**
     * The row used under the "block" filter. Its only swipe action is unblock, and it shows who
     * blocked the user and when.
     */
    public class BlockedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.initialsTv)
        TextView initialsTv;

        @BindView(R.id.applicant_name)
        TalentHireTextViewBold applicantName;
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.swipe_layout)
        SwipeLayout swipeLayout;
        @BindView(R.id.bottom_wrapper)
        LinearLayout bottomWrapper;
        @BindView(R.id.applicant_number)
        TextView applicantNumber;
        @BindView(R.id.buttonUnBlock)
        LinearLayout buttonUnBlock;
        @BindView(R.id.blocked_by)
        TextView blockedBy;
        @BindView(R.id.blocked_at)
        TextView blockedAt;

        public BlockedViewHolder(View itemView) {
            super(itemView);
            // The fields must be bound before swipeLayout is configured, and the swipe setup
            // matches MyViewHolder's.
            ButterKnife.bind(this, itemView);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomWrapper);
            swipeLayout.setClickToClose(true);
        }

        @OnClick({R.id.buttonUnBlock})
        public void swipemenuClicked(View view){
            // While the row is being removed, getAdapterPosition is NO_POSITION and the tap is
            // ignored.
            if(getAdapterPosition()==RecyclerView.NO_POSITION) return;
            SmsDashboardActivity smsDashboardActivity= (SmsDashboardActivity) context;
            switch (view.getId()){
                case R.id.buttonUnBlock:
                    ChatUser blockedUser=chatUserList.get(getAdapterPosition());
                    smsDashboardActivity.unblockApplicant(blockedUser.getApplicantNumber(),blockedUser.getId());
                    break;

            }
            // Closes all swipe menus, including this one, after unblocking.
            mItemManger.closeAllItems();
        }
        @OnClick(R.id.applicant_card)
        public void onClick(View view){
            // Opens the same chat screen as MyViewHolder.onClick, with the same extras.
            int pos=getAdapterPosition();
            if(pos==RecyclerView.NO_POSITION) return;
            Intent intent=new Intent(context,ChatActivity.class);
            intent.putExtra("user",chatUserList.get(pos));
            intent.putExtra("twilioNumber",((SmsDashboardActivity)context).getTwilioNumber());
            intent.putExtra("type",((SmsDashboardActivity)context).getType());
            context.startActivity(intent);
        }

    }

    /**
     * Tells the base adapter's item manager which child of each row is the SwipeLayout. Every
     * position uses the same id.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }
}
