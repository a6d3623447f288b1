/*
 * Lists the call log of the signed-in RingCentral extension, filtered to Inbound or Outbound by
 * two segment buttons, with endless-scroll paging. onViewClicked resets all paging state and
 * starts an RcCallLogsTask for page 1. The scroll listener increments pageNumber, adds a footer
 * row and starts the next task. The task fetches in the background and, on the main thread,
 * appends records, updates hasMoreData and the empty view, and on failure removes the footer and
 * undoes the page increment. Errors with status 401 and 402 are posted on the EventBus.
 */
package com.garledor.app.talenthire.fragments;

import android.graphics.drawable.Drawable;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garledor.app.talenthire.adapters.RcCallLogsAdapter;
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
import com.ringcentral.definitions.AccountActiveCallsResponse;
import com.ringcentral.definitions.CallLogRecord;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class RingcentralCallLogsFragment extends Fragment {

    private static final String ARG_POSITION = "position";

    RecyclerView recyclerView;
    ProgressWheel progressWheel;
    LinearLayout switchLayout;
    TalentHireTextViewMedium tvLeftSegment, tvRightSegment;
    TextView emptyView;
    Unbinder unbinder;

    /**
     * Taken from the application in onCreate, before any task can run.
     */
    private RestClient restClient;
    private TalentHireApplication application;
    /**
     * Set from the last successful page: true when it contained at least one record. Scrolling
     * loads more only while it is true.
     */
    private boolean hasMoreData = false;
    /**
     * The latest started task; it is cancelled on a segment switch and when the view is destroyed.
     */
    private AsyncTask<Void, Void, Object> task;
    private RcCallLogsAdapter recyclerAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Blocks overlapping page loads and marks that a footer row was added and must be removed when
     * the load finishes.
     */
    private boolean isLoadingMoreData = false;
    /**
     * Either "Inbound" or "Outbound"; sent as the direction query parameter.
     */
    private String direction;

    /**
     * A 1-based page index read by the task on its background thread at request time.
     */
    private Long pageNumber = 1L;
    boolean showProgress = true;
    /**
     * Running total over all loaded pages; used only to decide whether the empty view shows.
     */
    ArrayList<CallLogRecord> allCallLogRecords = new ArrayList<>();

    public static RingcentralCallLogsFragment newInstance(int position) {
        RingcentralCallLogsFragment ringCentralPhoneNumbersFragment = new RingcentralCallLogsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ringCentralPhoneNumbersFragment.setArguments(bundle);
        return ringCentralPhoneNumbersFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (TalentHireApplication) getActivity().getApplication();
        restClient = application.getRingCentralClient();
    }

    /**
     * ButterKnife fills the view fields from the generated binding before they are used here. The
     * initial Inbound load is started by simulating a click on the left segment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ringcentral_phone_numbers, container, false);
        unbinder = ButterKnife.bind(this, view);
        switchLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (hasMoreData && !isLoadingMoreData) {
                    showProgress = false;
                    isLoadingMoreData = true;
                    // Tasks.call runs the footer insertion on the main thread as a separate step
                    // instead of inside the scroll callback.
                    Tasks.call(() -> {
                        recyclerAdapter.addLastItem();
                        return null;
                    });
                    // The increment must happen before the task starts because the task reads
                    // pageNumber when it runs.
                    pageNumber++;
                    task = new RcCallLogsTask(RingcentralCallLogsFragment.this, restClient, direction).execute();
                }
            }
        };
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.list_divider);
        dividerItemDecoration.setDrawable(verticalDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerAdapter = new RcCallLogsAdapter();
        recyclerView.setAdapter(recyclerAdapter);
        onViewClicked(tvLeftSegment);
        return view;
    }

    /**
     * Cancelling the AsyncTask stops onPostExecute from running against views that unbind has just
     * set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        task.cancel(true);
    }

    /**
     * Static, and holds the fragment only through a weak reference, so a pending request does not
     * keep the fragment alive. It returns either the response body String or the caught Exception,
     * and onPostExecute branches on which one it got.
     */
    static class RcCallLogsTask extends AsyncTask<Void, Void, Object> {

        private final WeakReference<RingcentralCallLogsFragment> activityReference;
        private final RestClient restClient;
        private final String direction;

        RcCallLogsTask(RingcentralCallLogsFragment callLogsFragment, RestClient restClient, String direction) {
            activityReference = new WeakReference<>(callLogsFragment);
            this.restClient = restClient;
            this.direction=direction;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activityReference.get().progressWheel.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                HttpClient.QueryParameter queryParamDirection = new HttpClient.QueryParameter("direction", direction);
                HttpClient.QueryParameter queryParamPageNumber = new HttpClient.QueryParameter("page", String.valueOf(activityReference.get().pageNumber));
                // The "~" path segments select the account and extension of the signed-in user.
                return restClient.
                        restApi("v1.0").
                        account("~").
                        extension("~").
                        callLog().
                        get(queryParamDirection, queryParamPageNumber).
                        string();
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is returned rather than thrown so the main-thread step can react
                // to it.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (activityReference.get() == null) {
                return;
            }
            activityReference.get().progressWheel.setVisibility(View.GONE);
            Gson gson = new Gson();
            if (o instanceof String) {
                // Only the records array of the parsed response is used.
                AccountActiveCallsResponse response = gson.fromJson((String) o, AccountActiveCallsResponse.class);
                ArrayList<CallLogRecord> callLogRecords = new ArrayList<>();
                callLogRecords.addAll(Arrays.asList(response.records));
                activityReference.get().allCallLogRecords.addAll(callLogRecords);
                // An empty page sets this to false, which stops further scroll loads.
                activityReference.get().hasMoreData = !callLogRecords.isEmpty();
                if (activityReference.get().allCallLogRecords.isEmpty()) {
                    activityReference.get().emptyView.setVisibility(View.VISIBLE);
                    activityReference.get().recyclerView.setItemViewCacheSize(8);
                }
                else {
                    // This removes the footer row that onLoadMore added.
                    if(activityReference.get().isLoadingMoreData) {
                        activityReference.get().recyclerAdapter.removeLastItem();
                        activityReference.get().isLoadingMoreData =false;
                    }
                    activityReference.get().emptyView.setVisibility(View.GONE);
                    // On success, the footer row is removed and the loading flag reset only when
                    // records came back.
                    activityReference.get().recyclerView.setItemViewCacheSize(0);
                    activityReference.get().recyclerAdapter.addNewItems(callLogRecords);
                }
            }
            else if (o instanceof RestException) {
                RestException exception = (RestException) o;
                // Only 401 and 402 responses are posted on the EventBus.
                if(exception.getHttpStatusCode()==402 || exception.getHttpStatusCode()==401) {
                    EventBus.getDefault().post(exception);
                }
            }
            // Failure path: the footer is removed, and the page increment is undone so the next
            // scroll retries the same page. For example, a failed page 3 leaves pageNumber at 2.
            if (!(o instanceof String)) {
                if (activityReference.get().isLoadingMoreData) {
                    activityReference.get().recyclerAdapter.removeLastItem();
                    activityReference.get().isLoadingMoreData = false;
                    activityReference.get().pageNumber--;
                }
                if (activityReference.get().allCallLogRecords.isEmpty()) {
                    activityReference.get().emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Clears the rows, records and paging state, and cancels any running task. It then sets the
     * direction from the clicked segment and loads page 1. An id other than the two segments keeps
     * the previous direction.
     */
    public void onViewClicked(TalentHireTextViewMedium view) {
        progressWheel.setVisibility(View.VISIBLE);
        pageNumber = 1L;
        recyclerAdapter.removeData();
        allCallLogRecords.clear();
        if (task != null) {
            task.cancel(true);
        }
        isLoadingMoreData = false;
        hasMoreData = false;
        switch (view.getId()) {
            case R.id.tv_left_segment:
                tvLeftSegment.setSelected(true);
                tvRightSegment.setSelected(false);
                direction="Inbound";
                break;

            case R.id.tv_right_segment:
                tvLeftSegment.setSelected(false);
                tvRightSegment.setSelected(true);
                direction="Outbound";
                break;
        }
        task = new RcCallLogsTask(this, restClient, direction).execute();
    }
}
