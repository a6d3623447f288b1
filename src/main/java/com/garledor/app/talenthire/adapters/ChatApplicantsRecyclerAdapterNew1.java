/*
 * Shows MessageData conversations in a RecyclerView with swipe-to-reveal menus and picks the row
 * kind from the hosting SmsDashboardActivityNew's current type. "block" gives blocked rows whose
 * only action is unblock; any other type gives full chat rows whose menu buttons depend on that
 * type. Rows come from chatUserList, which callers replace with addUsers or reshape with
 * animateTo, whose removal, addition and move passes each send per-item notifications. Swipe state
 * lives in the inherited mItemManger, so opening one row closes the others and an unblock click
 * closes them all. The context passed in must be that activity, because several methods cast it.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.beans.MessageData;
import com.garledor.app.talenthire.events.SmsEvents;
import com.garledor.app.talenthire.widget.TalentHireTextViewBold;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.SmsDashboardActivityNew;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ChatApplicantsRecyclerAdapterNew1 extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so counting and binding work before any data arrives; addUsers swaps in the
     * caller's list itself, so later edits here change that list too.
     */
    private List<MessageData> chatUserList = new ArrayList<>();
    private static final int ALL_USER = 101;
    private static final int BLOCKED_USER = 102;
    private final SmsEvents smsEvents;
    private final Context context;


    public ChatApplicantsRecyclerAdapterNew1(Context context, SmsEvents smsEvents) {
        this.context = context;
        this.smsEvents = smsEvents;

    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets the same type, read live from the activity, so a change of dashboard
        // type affects rows only as they are created or rebound.
        return ((SmsDashboardActivityNew) context).getType().equals("block") ? BLOCKED_USER : ALL_USER;
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // ALL_USER gets the full chat row; any other value, in practice BLOCKED_USER, gets the
        // blocked layout.
        if (viewType == ALL_USER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_applicants_item_new, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_applicants_item, parent, false);
            return new BlockedViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Blocked rows fill only the name and initials; their number, blocked-by and date views
        // keep whatever the layout holds.
        if (holder instanceof BlockedViewHolder) {
            BlockedViewHolder blockedHolder = (BlockedViewHolder) holder;
            MessageData parcelableObj = chatUserList.get(position);
            blockedHolder.applicantName.setText(parcelableObj.getName());
            blockedHolder.initialsTv.setText(setInitialsInCircularView(parcelableObj.getName()));
            // Registers the row with the swipe manager under this position, so the manager tracks
            // its open or closed state by position.
            mItemManger.bindView(blockedHolder.itemView, position);
            return;
        }
        setAllUserHolder(holder, position, chatUserList.get(position));

    }

    private void setAllUserHolder(RecyclerView.ViewHolder holder, final int position, MessageData parcelableObj) {

        final MyViewHolder chatHolder = (MyViewHolder) holder;

        chatHolder.applicantName.setText(parcelableObj.getName());

        chatHolder.last_msg_date.setText(parcelableObj.getCreatedDate());

        setRecentMsgDetail(parcelableObj, chatHolder);

        mItemManger.bindView(chatHolder.itemView, position);

        displaySwipeMenuOptions(chatHolder, parcelableObj);

        chatHolder.initialsTv.setText(setInitialsInCircularView(parcelableObj.getName()));

        // Holders are recycled, so without this flag each rebind would stack another listener on
        // the same SwipeLayout.
        if (chatHolder.swipeListenerAdded) return;
        chatHolder.swipeListenerAdded = true;

        // set swipe listener
        chatHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Keeps at most one row open: starting to open this one closes every other.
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
     * Decodes the body as URL-encoded UTF-8, so "hi%20there" or "hi+there" shows "hi there"; any
     * exception, for example from a malformed escape like "%zz", leaves the preview empty instead
     * of failing the bind.
     */
    private void setRecentMsgDetail(MessageData parcelableObj, MyViewHolder chatHolder) {

        try {
            chatHolder.lastMsg.setText(URLDecoder.decode(parcelableObj.getMessageBody(), "UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
            chatHolder.lastMsg.setText("");

        }
    }

    /**
     * Visibility by type: "all" shows archive, block and delete; "archive" shows block and
     * unarchive; "trash" shows restore only; "block" shows unblock only; any other type shows
     * block alone.
     */
    private void displaySwipeMenuOptions(MyViewHolder chatHolder, MessageData parcelableObj) {

        String type = ((SmsDashboardActivityNew) context).getType();
        chatHolder.buttonArchive.setVisibility(type.equals("all") ? View.VISIBLE : View.GONE);
        chatHolder.buttonBlock.setVisibility(type.equals("trash") || type.equals("block") ? View.GONE : View.VISIBLE);
        chatHolder.buttonDelete.setVisibility(type.equals("trash") || !type.equals("all") ? View.GONE : View.VISIBLE);

        chatHolder.buttonUnArchive.setVisibility(type.equals("archive") ? View.VISIBLE : View.GONE);
        chatHolder.buttonRestore.setVisibility(type.equals("trash") ? View.VISIBLE : View.GONE);
        chatHolder.buttonUnBlock.setVisibility(type.equals("block") ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return chatUserList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same id is returned for every position, so both row layouts must contain
        // swipe_layout for the swipe manager to find it.
        return R.id.swipe_layout;
    }

    public void addUsers(List<MessageData> outboxUser) {

        this.chatUserList = outboxUser;
        notifyDataSetChanged();
    }

    public void clearItems() {

        chatUserList.clear();
        notifyDataSetChanged();
    }

    public void addItem(int position, MessageData childObj) {

        chatUserList.add(position, childObj);
        notifyItemInserted(position);

    }

    public MessageData removeItem(int position) {

        final MessageData childObj = chatUserList.remove(position);
        notifyItemRemoved(position);
        return childObj;
    }

    /**
     * Removes first and then inserts at toPosition in the shortened list, so moving index 0 to 2
     * in [A,B,C] gives [B,C,A], the same result notifyItemMoved reports.
     */
    public void moveItem(int fromPosition, int toPosition) {

        final MessageData childObj = chatUserList.remove(fromPosition);
        chatUserList.add(toPosition, childObj);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The order matters: removals run first so later passes see only surviving entries, then
     * additions, then moves. Example: current [A,B,C], new [C,A,D]; B is removed giving [A,C], D
     * is inserted at 2 giving [A,C,D], then A moves from 0 to 1 giving [C,A,D]. Entries are
     * matched with MessageData equality through contains and indexOf.
     */
    public void animateTo(List<MessageData> childObjs) {

        applyAndAnimateRemovals(childObjs);
        applyAndAnimateAdditions(childObjs);
        applyAndAnimateMovedItems(childObjs);
    }

    private void applyAndAnimateRemovals(List<MessageData> newModels) {

        // Walks backwards so removing index i does not shift the indices still to be checked.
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
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<MessageData> newModels) {

        // Fills positions from the end backwards, moving each entry straight to its final index
        // when it is elsewhere.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MessageData model = newModels.get(toPosition);
            final int fromPosition = chatUserList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Takes the first character of the first and last words: "Mary Ann Smith" splits into Mary,
     * Ann and Smith and gives "MS"; a one-word name like "Cher" gives its first character, "C"; an
     * empty or null name gives "-".
     */
    private String setInitialsInCircularView(String patientsName) {
        if (TextUtils.isEmpty(patientsName)) {
            return "-";
        }

        // A name starting with punctuation, for example "-ann lee", has that leading run removed
        // before splitting so the first token is never empty.
        String[] patientsNameArray = patientsName.replaceFirst("^[^a-zA-Z0-9]+", "").split("\\s*[^a-zA-Z0-9]+\\s*");
        if (patientsNameArray.length < 2)
            return String.valueOf(patientsName.charAt(0));

        return "" + patientsNameArray[0].charAt(0) + patientsNameArray[patientsNameArray.length - 1].charAt(0);
    }


    /**
     * Holder for a full chat row; its view fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView initialsTv;

        TalentHireTextViewBold applicantName;

        TalentHireTextViewNormal lastMsg;

        TalentHireTextViewNormal lastMsgTime;

        TalentHireTextViewNormal last_msg_date;

        ImageView favoritebtn;

        ImageView userImage;

        SwipeLayout swipeLayout;

        LinearLayout bottomWrapper;

        LinearLayout buttonArchive;

        LinearLayout buttonDelete;

        LinearLayout buttonUnArchive;

        LinearLayout buttonBlock;

        LinearLayout buttonUnBlock;

        LinearLayout buttonRestore;

        /**
         * Set once the swipe listener is attached, so setAllUserHolder adds it only on the first
         * bind of this holder.
         */
        boolean swipeListenerAdded;


        public MyViewHolder(View itemView) {

            super(itemView);
            // Must come before the swipeLayout calls, which would otherwise use fields that are
            // still null.
            ButterKnife.bind(this, itemView);

            // PullOut slides the menu in alongside the row; dragging from the left edge exposes
            // bottomWrapper, and tapping an open row closes it.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomWrapper);
            swipeLayout.setClickToClose(true);


        }


        public void onFavriteBtnClicked() {

            MessageData chatUserObj = chatUserList.get(getAdapterPosition());

            SmsDashboardActivityNew sdan = (SmsDashboardActivityNew) context;

        }


        public void onClick(View view) {

        }


    }

    public class BlockedViewHolder extends RecyclerView.ViewHolder {

        TextView initialsTv;

        TalentHireTextViewBold applicantName;

        TextView applicantNumber;

        TextView blockedBy;

        TextView blockedAt;


        ImageView userImage;


        SwipeLayout swipeLayout;

        LinearLayout bottomWrapper;

        LinearLayout buttonUnBlock;


        public BlockedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomWrapper);
            swipeLayout.setClickToClose(true);



        }

        /**
         * Only the unblock button is handled: it passes the row's number and user id to the
         * activity, and all open rows close afterwards whatever id was clicked. getAdapterPosition
         * gives the entry's current index even after earlier list changes.
         */
        public void swipemenuClicked(View view) {

            SmsDashboardActivityNew sdan = (SmsDashboardActivityNew) context;

            switch (view.getId()) {

                case R.id.buttonUnBlock:
                    MessageData msgObj = chatUserList.get(getAdapterPosition());
                    sdan.unblockApplicant(msgObj.getToNumber(),msgObj.getUserId());
                    break;

            }
            mItemManger.closeAllItems();
        }

        public void onClick(View view) {

        }
    }
}
