/*
 * A swipeable RecyclerView adapter that lists chat conversations as MessageData rows. The row
 * layout and swipe menu depend on the tab reported by SmsDashboardActivityNew.getType(). On the
 * "block" tab every row uses the blocked layout with only an unblock action; on other tabs rows
 * use the regular layout, and buttons are shown or hidden per tab. The list can be replaced,
 * cleared, or morphed into a new list with animateTo, which applies removals, then additions, then
 * moves, so each change is animated. Tapping a row opens ChatActivityNew with that row's
 * MessageData, and unblocking calls back into the activity.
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

import com.garledor.app.talenthire.beans.MessageData;
import com.garledor.app.talenthire.events.SmsEvents;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.ChatActivityNew;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.SmsDashboardActivityNew;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ChatApplicantsRecyclerAdapterNew extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int ALL_USER = 101;
    private static final int BLOCKED_USER = 102;
    private List<MessageData> chatUserList;
    /**
     * Must be a SmsDashboardActivityNew, because the view type, menu visibility and unblock action
     * all cast it; any other Context throws ClassCastException.
     */
    private final Context context;
    private final SmsEvents smsEvents;

    public ChatApplicantsRecyclerAdapterNew(Context context, SmsEvents smsEvents) {
        this.context = context;
        this.smsEvents = smsEvents;
        this.chatUserList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the tab, not the item, so all rows share one type at a time; a null
        // tab would throw NullPointerException here.
        if (((SmsDashboardActivityNew) context).getType().equals("block")) {
            return BLOCKED_USER;
        }
        return ALL_USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ALL_USER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_applicants_item_new, parent, false);
            return new MyViewHolder(view);
        } else {
            // Any view type other than ALL_USER gets the blocked layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_applicants_item, parent, false);
            return new BlockedViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageData chatUser = chatUserList.get(position);
        // Blocked rows use their own layout and cannot be bound as regular rows
        if (holder instanceof BlockedViewHolder) {
            BlockedViewHolder blockedHolder = (BlockedViewHolder) holder;
            blockedHolder.applicantName.setText(chatUser.getName());
            blockedHolder.initialsTv.setText(setInitialsInCircularView(chatUser.getName()));
            // Registering the row with the swipe item manager lets it track which row is open at
            // this position, which closeAllExcept and closeAllItems rely on.
            mItemManger.bindView(blockedHolder.itemView, position);
            return;
        }
        setAllUserHolder(holder, position, chatUser);

    }

    private void setAllUserHolder(RecyclerView.ViewHolder mHolder, int position, MessageData chatUser) {
        // The cast holds because onBindViewHolder sends only non-blocked holders here.
        MyViewHolder holder = (MyViewHolder) mHolder;
        holder.applicantName.setText(chatUser.getName());
        holder.last_msg_date.setText(chatUser.getCreatedDate());
        setRecentMsgDetail(chatUser, holder);
        mItemManger.bindView(holder.itemView, position);
        // Visibility is reset on every bind, so a recycled holder cannot keep buttons from another
        // tab.
        displaySwipeMenuOptions(holder, chatUser);
        holder.initialsTv.setText(setInitialsInCircularView(chatUser.getName()));
        // The listener is added once per holder, so a recycled holder keeps just one;
        // it only closes other open rows.
        if (holder.swipeListener == null) holder.swipeLayout.addSwipeListener(holder.swipeListener = new SwipeLayout.SwipeListener() {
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

    /**
     * The body is URL-decoded: "Hi%20there" and "Hi+there" both show "Hi there". A malformed
     * escape such as "%zz", or a null body, throws; the exception is caught and the text is
     * blanked instead of keeping a recycled row's old message.
     */
    private void setRecentMsgDetail(MessageData chatUser, MyViewHolder holder) {
        try {
            holder.lastMsg.setText(URLDecoder.decode(chatUser.getMessageBody(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            holder.lastMsg.setText("");
        }
    }

    /**
     * Resulting menus: "all" shows archive, block and delete; "archive" shows unarchive and block;
     * "trash" shows only restore; "block" shows only unblock; any other tab shows only block.
     */
    private void displaySwipeMenuOptions(MyViewHolder holder, MessageData chatUser) {
        String tabType = ((SmsDashboardActivityNew) context).getType();
        holder.buttonArchive.setVisibility(tabType.equals("all") ? View.VISIBLE : View.GONE);
        holder.buttonBlock.setVisibility(tabType.equals("trash") || tabType.equals("block")
                ? View.GONE : View.VISIBLE);
        holder.buttonDelete.setVisibility(tabType.equals("trash") || !tabType.equals("all")
                ? View.GONE : View.VISIBLE);
        holder.buttonUnArchive.setVisibility(tabType.equals("archive") ? View.VISIBLE : View.GONE);
        holder.buttonRestore.setVisibility(tabType.equals("trash") ? View.VISIBLE : View.GONE);
        holder.buttonUnBlock.setVisibility(tabType.equals("block") ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return chatUserList.size();
    }

    /**
     * The caller's list is kept by reference, so clearItems and the add, remove and move methods
     * later change that same list.
     */
    public void addUsers(List<MessageData> userList) {
        this.chatUserList = userList;
        notifyDataSetChanged();
    }

    public void clearItems() {
        chatUserList.clear();
        notifyDataSetChanged();
    }

    public void addItem(int position, MessageData item) {
        // Inserting the data before notifying keeps the adapter's count in step with the
        // notification.
        chatUserList.add(position, item);
        notifyItemInserted(position);
    }

    public MessageData removeItem(int position) {
        final MessageData chatUser = chatUserList.remove(position);
        notifyItemRemoved(position);
        return chatUser;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing and then reinserting shifts the items in between by one, which matches what
        // notifyItemMoved tells RecyclerView.
        final MessageData user = chatUserList.remove(fromPosition);
        chatUserList.add(toPosition, user);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The order matters: removals run first so additions can use indices from the new list, and
     * moves run last to fix the order. Example: current [A,B,C] and new [C,A]. B is removed,
     * giving [A,C]; nothing is added; A is moved from 0 to 1, giving [C,A]. Matching uses
     * MessageData equality through contains and indexOf.
     */
    public void animateTo(List<MessageData> chatUserList) {
        applyAndAnimateRemovals(chatUserList);
        applyAndAnimateAdditions(chatUserList);
        applyAndAnimateMovedItems(chatUserList);
    }

    private void applyAndAnimateRemovals(List<MessageData> newModels) {
        // Walking backwards keeps the indices still to be visited valid after each removal.
        for (int i = chatUserList.size() - 1; i >= 0; i--) {
            final MessageData model = chatUserList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<MessageData> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MessageData model = newModels.get(i);
            if (!chatUserList.contains(model)) {
                // The item is inserted at its index in the new list.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<MessageData> newModels) {
        // Positions are fixed from the end, so an item already placed at a higher index is not
        // disturbed by later moves.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MessageData model = newModels.get(toPosition);
            final int fromPosition = chatUserList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Builds the initials from the first letter of the first and last words. Example: "Mary Ann
     * O'Neil" splits into [Mary, Ann, O, Neil], giving "MN". A null or empty name gives "-".
     */
    private String setInitialsInCircularView(String firstLastName) {
        String initials = "-";
        if (TextUtils.isEmpty(firstLastName))
            return initials;
        // Leading non-alphanumerics are stripped so a name like "-John Smith" does not produce an
        // empty first word; any run of them, with surrounding spaces, then acts as a separator.
        String[] ar = firstLastName.replaceFirst("^[^a-zA-Z0-9]+", "").split("\\s*[^a-zA-Z0-9]+\\s*");
        // A name made only of separators, or a single word, falls back to its first
        // character.
        if (ar.length < 2) return String.valueOf(firstLastName.charAt(0));
        return String.valueOf(ar[0].charAt(0)) + ar[ar.length - 1].charAt(0);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe library uses this id to find each row's SwipeLayout; both row layouts must use
        // the same id.
        return R.id.swipe_layout;
    }


    /**
     * Holder for regular rows; its fields are filled by the generated binding called from
     * ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.initialsTv)
        TextView initialsTv;
        @BindView(R.id.applicant_name)
        TalentHireTextViewBold applicantName;
        @BindView(R.id.last_msg)
        TalentHireTextViewNormal lastMsg;
        @BindView(R.id.last_msg_time)
        TalentHireTextViewNormal lastMsgTime;
        @BindView(R.id.last_msg_date)
        TalentHireTextViewNormal last_msg_date;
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
        SwipeLayout.SwipeListener swipeListener;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The bottom wrapper is pulled out by dragging from the left edge, and tapping an open
            // row closes it.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomWrapper);
            swipeLayout.setClickToClose(true);
        }

        @OnClick(R.id.favorite_btn)
        public void onFavriteBtnClicked() {
            MessageData user = chatUserList.get(getAdapterPosition());
            SmsDashboardActivityNew activity = (SmsDashboardActivityNew) context;
        }

        @OnClick(R.id.applicant_card)
        public void onClick(View view) {
            // getAdapterPosition gives the row's current index, which can differ from its
            // bind-time position after adds, removals or moves.
            int position = getAdapterPosition();
            Intent chatIntent = new Intent(context, ChatActivityNew.class);
            // The row data travels as a Serializable extra, so MessageData must implement
            // Serializable or this cast throws.
            chatIntent.putExtra("user", (Serializable) chatUserList.get(position));
            context.startActivity(chatIntent);
        }

    }

    /**
     * Holder for the "block" tab, with a layout that has only the unblock action in its swipe
     * menu.
     */
    public class BlockedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.initialsTv)
        TextView initialsTv;
        @BindView(R.id.applicant_name)
        TalentHireTextViewBold applicantName;
        @BindView(R.id.applicant_number)
        TextView applicantNumber;
        @BindView(R.id.blocked_by)
        TextView blockedBy;
        @BindView(R.id.blocked_at)
        TextView blockedAt;
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.swipe_layout)
        SwipeLayout swipeLayout;
        @BindView(R.id.bottom_wrapper)
        LinearLayout bottomWrapper;
        @BindView(R.id.buttonUnBlock)
        LinearLayout buttonUnBlock;

        public BlockedViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Same swipe setup as regular rows, so blocked rows open the same way.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomWrapper);
            swipeLayout.setClickToClose(true);
        }

        @OnClick(R.id.applicant_card)
        public void onClick(View view) {
            int position = getAdapterPosition();
            Intent chatIntent = new Intent(context, ChatActivityNew.class);
            chatIntent.putExtra("user", (Serializable) chatUserList.get(position));
            context.startActivity(chatIntent);
        }

        @OnClick({R.id.buttonUnBlock})
        public void swipemenuClicked(View view) {
            // The context is cast before the id check, so a non-dashboard context fails on any tap
            // here.
            SmsDashboardActivityNew activity = (SmsDashboardActivityNew) context;
            if (view.getId() == R.id.buttonUnBlock) {
                MessageData user = chatUserList.get(getAdapterPosition());
                // The activity receives the row's phone number and user id to unblock.
                activity.unblockApplicant(user.getToNumber(), user.getUserId());
            }
            // Every open swipe menu is closed after a tap, whichever button was pressed.
            mItemManger.closeAllItems();
        }
    }
}
