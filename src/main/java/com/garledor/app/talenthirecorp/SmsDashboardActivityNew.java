/*
 * onCreate asks SmsEvents for both lists for the signed-in user and company, and each answer
 * arrives by EventBus on the main thread to fill its own RecyclerView. The answers are kept in
 * latest and scheduled; the search box filters those by name and hands the result to each
 * adapter's animateTo, so searching never changes the stored lists. After each answer, the empty
 * view is shown only while both lists are empty. Both adapters are given the same SmsEvents
 * instance.
 */
package com.garledor.app.talenthirecorp;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.ChatApplicantsRecyclerAdapterNew;
import com.garledor.app.talenthire.adapters.ChatApplicantsRecyclerAdapterNew1;
import com.garledor.app.talenthire.beans.ChatUsersResponseNew;
import com.garledor.app.talenthire.beans.ChatUsersResponseNew1;
import com.garledor.app.talenthire.beans.MessageData;
import com.garledor.app.talenthire.events.SmsEvents;
import com.garledor.app.talenthire.utils.AppDict;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Messages: the user's latest SMS threads and the scheduled ones, each searchable by name. A
 * thread opens in ChatActivityNew.
 */
public class SmsDashboardActivityNew extends BaseActivity {

    RecyclerView mRecyclerView;
    RecyclerView mRecyclerView1;
    TextView emptyView;
    SearchView mSearchView;
    NavigationView navigationView;
    DrawerLayout mDrawerLayout;
    ImageView btn_actionFilter;

    private TalentHireApplication talentHireApp;
    private SmsEvents smsEvents;
    private ChatApplicantsRecyclerAdapterNew latestAdapter;
    private ChatApplicantsRecyclerAdapterNew1 scheduledAdapter;
    private List<MessageData> latest = new ArrayList<>();
    private List<MessageData> scheduled = new ArrayList<>();
    private String type = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_dashboard_new);
        ButterKnife.bind(this);
        setToolbar();
        // Toolbar actions from the shared layout are hidden; this screen shows only its title.
        btn_actionFilter.setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txt_Title_app)).setText("Messages");
        talentHireApp = (TalentHireApplication) getApplication();
        smsEvents = new SmsEvents(this, new AppDict(this));

        latestAdapter = new ChatApplicantsRecyclerAdapterNew(this, smsEvents);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(latestAdapter);
        scheduledAdapter = new ChatApplicantsRecyclerAdapterNew1(this, smsEvents);
        mRecyclerView1 = findViewById(R.id.recycler_view1);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView1.setAdapter(scheduledAdapter);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters from the full stored lists each time, so deleting characters brings back
                // rows an earlier search removed.
                latestAdapter.animateTo(filter(latest, newText));
                scheduledAdapter.animateTo(filter(scheduled, newText));
                return true;
            }
        });
        loadThreads();
    }

    private void loadThreads() {
        // The two requests go out together and may answer in either order; each handler refreshes
        // only its own list.
        smsEvents.getChatApplicantsList1(talentHireApp.getUserId_2(), talentHireApp.getCompanyId());
        smsEvents.getScheduleNumberList(talentHireApp.getUserId_2(), talentHireApp.getCompanyId());
    }

    /**
     * Case-insensitive substring match on the name; threads with no name never match, and an empty
     * query keeps every named thread. For example, "ann" keeps "Joanna" and drops "Bob".
     */
    private List<MessageData> filter(List<MessageData> threads, String query) {
        List<MessageData> found = new ArrayList<>();
        for (MessageData thread : threads) {
            if (thread.getName() != null && thread.getName().toLowerCase().contains(query.toLowerCase())) {
                found.add(thread);
            }
        }
        return found;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so an answer arriving after onStop is not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // The adapters get copies: a search removes rows from the adapter's list, and clearing it
    // brings back every thread from these.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLatestThreads(ChatUsersResponseNew response) {
        latest = response.getChatUserList();
        latestAdapter.clearItems();
        latestAdapter.addUsers(new ArrayList<>(latest));
        // Reads the other list's last stored value, so the empty view stays hidden while either
        // list has rows.
        emptyView.setVisibility(latest.isEmpty() && scheduled.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduledThreads(ChatUsersResponseNew1 response) {
        scheduled = response.getChatUserList();
        scheduledAdapter.clearItems();
        // The adapter is refilled with every scheduled thread, whatever text is already in the
        // search box.
        scheduledAdapter.addUsers(new ArrayList<>(scheduled));
        emptyView.setVisibility(latest.isEmpty() && scheduled.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The kind of list shown; always every thread here. */
    public String getType() {
        return type;
    }

    public void unblockApplicant(String toNumber, String userId) {
        // Sends the signed-in user and company with an empty third value.
        smsEvents.unblockApplicant(talentHireApp.getUserId_2(), talentHireApp.getCompanyId(), "", toNumber);
    }
}
