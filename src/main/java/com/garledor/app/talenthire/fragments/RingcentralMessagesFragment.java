/*
 * Shows a paged list of the user's message-store records and switches between outbound and inbound
 * with two segment tabs. onCreateView sets up the RecyclerView, its adapter and an endless-scroll
 * listener, then calls the left-tab click path itself, so the first load fetches outbound page 1.
 * Each load runs an RcMessagesTask. The task reads pageNumber and direction, fetches one page in
 * the background, and on the main thread appends the parsed records to allMessageInfoRecords and
 * to the adapter. The scroll listener and the task share the hasMoreData and isLoadingMoreData
 * flags, which decide when the next page may be requested.
 */
package com.garledor.app.talenthire.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garledor.app.talenthire.adapters.RcMessagesAdapter;
import com.garledor.app.talenthire.utils.EndlessRecyclerViewScrollListener;
import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthire.widget.TalentHireTextViewMedium;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.ringcentral.HttpClient;
import com.ringcentral.RestClient;
import com.ringcentral.RestException;
import com.ringcentral.definitions.MessageInfoResource;
import com.ringcentral.definitions.Messages;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("StaticFieldLeak")
public class RingcentralMessagesFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    Unbinder unbinder;
    @BindView(R.id.tv_left_segment)
    TalentHireTextViewMedium tvLeftSegment;
    @BindView(R.id.tv_right_segment)
    TalentHireTextViewMedium tvRightSegment;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Every record loaded for the current direction, across all pages. It is cleared on each tab
     * click and decides whether the empty view shows.
     */
    ArrayList<MessageInfoResource> allMessageInfoRecords;
    private TalentHireApplication application;
    private RestClient restClient;
    private RcMessagesAdapter recyclerAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Set by each finished load: true when the page just returned had at least one record, so
     * scrolling may ask for the next page.
     */
    private boolean hasMoreData = false;
    /**
     * True from the start of a next-page request until its results arrive. While true, the adapter
     * holds an extra trailing item from addLastItem, which onPostExecute removes.
     */
    private boolean isLoadingMoreData = false;
    private static final String ARG_POSITION = "position";
    /**
     * One-based page index sent as the page query parameter. The task reads it from the fragment
     * when it runs, so it must be set before execute.
     */
    private Long pageNumber = 1l;
    boolean showProgress = true;
    /**
     * The most recent request, kept so a tab click or view teardown can cancel it.
     */
    private AsyncTask<Void, Void, Object> task;
    /**
     * Direction filter handed to each new task. onViewClicked sets it to Outbound for the left tab
     * and Inbound for the right.
     */
    private String direction;

    public static RingcentralMessagesFragment newInstance(int position) {
        RingcentralMessagesFragment fragment = new RingcentralMessagesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public RingcentralMessagesFragment() {
        // Required empty public constructor
        allMessageInfoRecords = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is taken from the application object and the same instance is passed to every
        // task, so the activity must be attached here.
        application = (TalentHireApplication) getActivity().getApplication();
        restClient = application.getRingCentralClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ringcentral_phone_numbers, container, false);
        // Binding must happen before any bound view is touched below. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The layout is shared with the phone numbers screen, which hides this tab strip. Here it
        // is shown.
        switchLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Runs when the list scrolls near its end. The page argument is not used; the fragment's
        // own pageNumber drives the request.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Guards against starting a second page request while one is still pending.
                // hasMoreData is true only while the last page returned records.
                if (hasMoreData && !isLoadingMoreData) {
                    showProgress = false;
                    isLoadingMoreData = true;
                    // Appends the adapter's trailing item shown while the next page loads.
                    // onPostExecute removes it once records arrive.
                    Tasks.call(() -> {
                        recyclerAdapter.addLastItem();
                        return null;
                    });
                    // Incremented before the task starts because the task reads pageNumber at run
                    // time. For example, after the first load 1 becomes 2 and page=2 is requested.
                    pageNumber++;
                    task = new RcMessagesTask(RingcentralMessagesFragment.this, restClient, direction).execute();
                }
            }
        };
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.addOnScrollListener(scrollListener);


        recyclerAdapter = new RcMessagesAdapter();
        recyclerView.setAdapter(recyclerAdapter);
        // Runs the left-tab path directly, so the first load is outbound page 1 without a tap.
        // recyclerAdapter must already exist, because onViewClicked clears it.
        onViewClicked(tvLeftSegment);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a pending result
        // does not reach the views that unbind just nulled.
        task.cancel(true);
    }

    /**
     * Resets all paging state before loading: it cancels the pending task, returns to page 1, and
     * clears both the adapter and the record list, so records from the other direction never mix
     * in. A click on either tab, even the one already selected, reloads from scratch.
     */
    @OnClick({R.id.tv_left_segment, R.id.tv_right_segment})
    public void onViewClicked(View view) {
        progressWheel.setVisibility(View.VISIBLE);
        if (task != null) {
            task.cancel(true);
        }
        isLoadingMoreData = false;
        pageNumber = 1l;
        recyclerAdapter.removeData();
        allMessageInfoRecords.clear();
        switch (view.getId()) {
            case R.id.tv_left_segment:
                tvLeftSegment.setSelected(true);
                tvRightSegment.setSelected(false);
                direction = "Outbound";
                break;
            case R.id.tv_right_segment:
                tvLeftSegment.setSelected(false);
                tvRightSegment.setSelected(true);
                direction = "Inbound";
                break;
        }
        task = new RcMessagesTask(RingcentralMessagesFragment.this, restClient, direction).execute();
    }


    /**
     * Fetches one page of the message store for one direction and applies it to the fragment on
     * the main thread. It holds the fragment only weakly. doInBackground returns either the
     * response body string or the caught exception, and onPostExecute branches on the result's
     * type.
     */
    static class RcMessagesTask extends AsyncTask<Void, Void, Object> {
        private final WeakReference<RingcentralMessagesFragment> activityReference;
        private final RestClient restClient;
        private final String direction;

        RcMessagesTask(RingcentralMessagesFragment aboutUsActivity, RestClient restClient,
                       String direction) {
            this.activityReference = new WeakReference<>(aboutUsActivity);
            this.restClient = restClient;
            this.direction = direction;
        }

        @Override
        protected void onPreExecute() {
            activityReference.get().progressWheel.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Sends both filters, for example direction=Inbound and page=2. pageNumber is read
                // here at run time, not when the task was created.
                HttpClient.QueryParameter[] params = {
                        new HttpClient.QueryParameter("direction", direction),
                        new HttpClient.QueryParameter("page", String.valueOf(activityReference.get().pageNumber))
                };
                // Returns the raw response body. Parsing with Gson waits for onPostExecute on the
                // main thread.
                return restClient.restApi("v1.0").account("~").
                                extension("~").
                                messageStore().
                                get(params).
                                string();
            } catch (Exception re) {
                re.printStackTrace();
                // A failure is returned rather than thrown, so onPostExecute can tell it apart
                // from a body by its type.
                return re;
            }
        }

        @Override
        protected void onPostExecute(Object s) {
            activityReference.get().progressWheel.setVisibility(View.GONE);
            if (s instanceof String) {
                Messages messages = new Gson().fromJson(((String) s), Messages.class);
                ArrayList<MessageInfoResource> records = new ArrayList<>();
                records.addAll(Arrays.asList(messages.records));
                // hasMoreData follows this page only: an empty page stops further scroll loads,
                // while a page of any size keeps them going.
                activityReference.get().hasMoreData = !records.isEmpty();
                activityReference.get().allMessageInfoRecords.addAll(records);
                // The empty view appears only when no record has loaded for this direction on any
                // page. An empty later page takes the else branch, which just removes the trailing
                // item.
                if (activityReference.get().allMessageInfoRecords.isEmpty()) {
                    activityReference.get().emptyView.setVisibility(View.VISIBLE);
                    activityReference.get().recyclerView.setItemViewCacheSize(10 - 2);
                } else {
                    // Drops the trailing item added by the scroll listener before the new records
                    // are appended, and allows the next page request.
                    if (activityReference.get().isLoadingMoreData) {
                        activityReference.get().recyclerAdapter.removeLastItem();
                        activityReference.get().isLoadingMoreData = false;
                    }
                    activityReference.get().emptyView.setVisibility(View.GONE);
                    activityReference.get().recyclerView.setItemViewCacheSize(0);
                    activityReference.get().recyclerAdapter.addNewItems(records);
                }
            } else if (s instanceof RestException) {
                RestException re = (RestException) s;
                // Only 401 and 402 responses are posted on the default EventBus for a subscriber
                // elsewhere to handle. Other failures leave the list as it is.
                if (re.getHttpStatusCode() == 402 || re.getHttpStatusCode() == 401) {
                    EventBus.getDefault().post(re);
                }
            }
        }
    }

}
