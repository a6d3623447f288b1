/*
 * Each tab posts GET_SUBMISSION_APPLICANTS with the activity's static jobId and its own type code
 * from requestVariablesTypes. The Gson-parsed reply goes into the applicants list, which the
 * adapter shows. The swipe and load-more handlers set the public flags before calling
 * getSubmissionApplicants, and the reply handler reads those flags and then clears them. Only tab
 * 0 loads when its view is created; other tabs wait for setFragmentData. The load-more listener
 * stays attached only while the server reports a next page.
 */
package com.garledor.app.talenthire.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garledor.app.talenthire.adapters.ApplicantSubmissionAdapter;
import com.garledor.app.talenthire.beans.ApplicantBean;
import com.garledor.app.talenthire.beans.ApplicantListBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.garledor.app.talenthirecorp.JobApplicantSubmissionActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One tab of the "submit applicants to a job" screen: the applicants of that tab's kind for the
 * screen's job (GET_SUBMISSION_APPLICANTS), a page at a time, with pull to refresh and a search.
 * pullLoadMore appends the next page; refreshList starts again from the first.
 */
public class JobApplicantSubmissionFragment extends Fragment {

    private static final String ARG_TAB = "tab";

    /**
     * Read in onPostExecute. pullLoadMore keeps pageNumber instead of resetting it to 1, and
     * refreshList empties the list before the new rows go in. Both are cleared after every reply,
     * whether it parses or not.
     */
    public boolean pullLoadMore;
    public boolean refreshList;
    /**
     * Passed to the task's progress bar. It starts true so the first load shows it; swipe and
     * load-more set it false.
     */
    public boolean showProgress = true;

    private int tabIndex;
    /**
     * The next page to ask for. A first load asks for page 1 and leaves 2; a load-more then asks
     * for 2 and leaves 3. Any request that is not a load-more resets it to 1.
     */
    private int pageNumber = 1;
    private String searchKey = "";
    /**
     * Set after the first reply that parses, so setFragmentData loads a tab only once.
     */
    private boolean loaded;
    private final ArrayList<ApplicantBean> applicants = new ArrayList<>();
    private ApplicantSubmissionAdapter adapter;
    private LoadMoreListView2 listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView emptyView;
    /**
     * Kept in a field so each reply can attach it again or remove it.
     */
    private LoadMoreListView2.LoadMoreListener loadMore;

    public static JobApplicantSubmissionFragment newInstance(int tabIndex) {
        JobApplicantSubmissionFragment fragment = new JobApplicantSubmissionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment created without arguments acts as tab 0.
        tabIndex = getArguments() == null ? 0 : getArguments().getInt(ARG_TAB);
        View view = inflater.inflate(R.layout.fragment_submission_applicants, container, false);
        listView = view.findViewById(R.id.list_applicants);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        emptyView = view.findViewById(R.id.empty);
        adapter = new ApplicantSubmissionAdapter(getActivity(), applicants);
        listView.setAdapter(adapter);
        loadMore = () -> {
            pullLoadMore = true;
            refreshList = false;
            showProgress = false;
            getSubmissionApplicants(tabType(), searchKey);
        };
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pullLoadMore = false;
            refreshList = true;
            showProgress = false;
            getSubmissionApplicants(tabType(), searchKey);
        });
        // Only the first tab loads on creation.
        if (tabIndex == 0) {
            setFragmentData();
        }
        return view;
    }

    /**
     * Gives an empty type when the activity's array is null or has no entry for this tab.
     */
    private String tabType() {
        int[] types = JobApplicantSubmissionActivity.requestVariablesTypes;
        return types == null || tabIndex >= types.length ? "" : types[tabIndex] + "";
    }

    /** Loads the tab the first time it is shown. */
    public void setFragmentData() {
        // A call made before onCreateView has set listView does nothing.
        if (!loaded && listView != null) {
            refreshList = true;
            getSubmissionApplicants(tabType(), searchKey);
        }
    }

    public void getSubmissionApplicants(String type, String searchKey) {
        // Stored so that later swipes and load-mores repeat the same search.
        this.searchKey = searchKey == null ? "" : searchKey;
        if (!pullLoadMore) {
            pageNumber = 1;
        }
        TalentHireApplication application = (TalentHireApplication) getActivity().getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", application.getUserId_2());
        params.put("company_id", application.getCompanyId());
        params.put("job_id", "" + JobApplicantSubmissionActivity.jobId);
        params.put("type", type);
        params.put("search_key", this.searchKey);
        params.put("page_number", "" + pageNumber);
        TalentHireTaskNew task = new TalentHireTaskNew(getActivity(), new AppDict(getActivity()).GET_SUBMISSION_APPLICANTS, params, null) {
            @Override
            protected void onPostExecute(String reply) {
                super.onPostExecute(reply);
                // Both spinners stop before parsing, so they stop even when the reply is bad.
                swipeRefreshLayout.setRefreshing(false);
                listView.loadMoreComplete();
                try {
                    ApplicantListBean page = new Gson().fromJson(reply, ApplicantListBean.class);
                    // The list is cleared only once a page has parsed, so a failed refresh keeps
                    // the old rows.
                    if (refreshList) {
                        applicants.clear();
                    }
                    if (page.applicants != null) {
                        applicants.addAll(page.applicants);
                    }
                    // Advances even when the page has no applicants.
                    pageNumber++;
                    loaded = true;
                    // Any has_next_page other than 1 removes the listener, which ends paging.
                    listView.setOnLoadMoreListener(page.getHas_next_page() == 1 ? loadMore : null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(listView.getContext(), "Could not load applicants", Toast.LENGTH_SHORT).show();
                }
                pullLoadMore = false;
                refreshList = false;
                adapter.notifyDataSetChanged();
                // The empty view shows whenever the list ends up with no rows, after success or
                // failure.
                emptyView.setVisibility(applicants.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        task.setProgressBarVisibility(showProgress);
        task.execute();
    }
}
