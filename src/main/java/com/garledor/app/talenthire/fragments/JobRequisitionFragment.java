/*
 * Shows one ViewPager tab of job requisitions, loaded page by page from the server with the
 * current filter values. The tab position stored in the arguments picks the request type from
 * JobRequisitionViewPagerAdapter.requestVariablesTypes. Several triggers can start a load: first
 * display, filter apply, swipe refresh, scrolling to the end, and resuming. Each one sets the
 * shared flags pageNumber, refreshList, pullLoadMore and showProgress, then calls
 * getJobRequisitions, which starts a RequisitionTask. When the task completes it reads those same
 * flags to decide whether the parsed page replaces or extends the list that the adapter holds.
 */
package com.garledor.app.talenthire.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.JobRequisitionAdapter;
import com.garledor.app.talenthire.adapters.JobRequisitionViewPagerAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobRequisitionBean;
import com.garledor.app.talenthire.beans.JobRequisitionsBean;
import com.garledor.app.talenthire.beans.SortOptions;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.garledor.app.talenthirecorp.JobRequisitionActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class JobRequisitionFragment extends Fragment{
    private static String TAG = "test";

    TalentHireApplication talentHireApp;
    RequisitionTask requisitionTask;
    JobRequisitionAdapter jobRequisitionAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    AppDict appDict;
    TextView empty;
    LoadMoreListView2 reqListView;

    /**
     * Set in onPause and cleared in onResume; while it is true, setHeaders does nothing, so filter
     * or first-show loads requested between pause and resume are dropped.
     */
    boolean refreshAfterResume = false;
    /**
     * True means the next result replaces the list; false means it is appended. After a parse
     * failure it also decides whether the page increment is undone.
     */
    public boolean refreshList = true;
    /**
     * pageNumber is 1-based; loadMoreData increments it, and refresh, filter apply and pause reset
     * it to 1. pagePosition is the tab index, reread from the arguments before each load.
     */
    int pageNumber = 1,pagePosition;
    /**
     * True only during a scroll-to-end load; it skips the base pre-execute step and keeps the
     * existing rows when the server returns no list.
     */
    public boolean pullLoadMore = false;
    /**
     * Passed to the task as its progress bar visibility at the moment the task is built.
     */
    public boolean showProgress = true;

    /**
     * The last parsed response; its has_next_page value decides whether loadMoreData fetches
     * another page.
     */
    JobRequisitionBean jobRequisitionBean = new JobRequisitionBean();
    /**
     * The first list holds only the latest page. The second is the accumulated list given to the
     * adapter, so it is only changed in place (clear/addAll) and never reassigned.
     */
    ArrayList<JobRequisitionsBean> jobRequisitionsBeanArrayList = new ArrayList<>(),jobRequisitionsBeanMoreArrayList = new ArrayList<>();

    String keyword = "";

    /**
     * Makes setFragmentData load a non-first tab at most once.
     */
    boolean isVisited = false;
    /**
     * Filter values sent with every request; the swipe refresh overwrites them from the host
     * activity, and the filter apply overwrites them from its arguments.
     */
    public String recruiter = "";
    public String sortby = "";
    public String createdby = "";
    public String clientName = "";
    public String createdon = "";
    public String jobCode = "";
    public String sortDir = "desc";
    private String jobTitle ="";
    private String city ="";

    /**
     * Stores the tab position in the arguments; every later load rereads it from there.
     */
    public static JobRequisitionFragment newInstance(int position) {
        JobRequisitionFragment jobCandidateFragment = new JobRequisitionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        jobCandidateFragment.setArguments(bundle);
        return jobCandidateFragment;
    }

    /**
     * Lazily loads a tab the first time it is shown. Position 0 is excluded because onCreateView
     * already loads it.
     */
    public void setFragmentData(){
        if (!isVisited){
            if (pagePosition != 0){
                setHeaders(pagePosition);
                isVisited = true;
            }
        }
    }

    /**
     * Replaces all filter state, then reloads from page 1 with the progress bar shown.
     * sortByOption must be non-null because its id is read directly.
     */
    public void setFragmentDataOnFilterApply(String recruiter,
                                              SortOptions sortByOption,
                                              String createdBy,
                                              String clientName,
                                              String jobCode,
                                              String sortDir,
                                              String createdOn,
                                              String jobTitle,
                                              int pagePosition,String selectedCity) {

        this.recruiter = recruiter;
        this.sortby = sortByOption.getId();
        this.createdby = createdBy;
        this.clientName = clientName;
        this.jobCode = jobCode;
        this.sortDir = sortDir;
        this.createdon = createdOn;
        this.jobTitle = jobTitle;
        this.city = selectedCity;
        // The reset must come before the fetch so the result replaces the list instead of being
        // appended to it.
        resetPaginatedValues();
        setHeaders(pagePosition);
    }

    /**
     * Turns a tab position into a request type and starts a load, unless a resume reload is
     * pending. For example, position 2 sends requestVariablesTypes[2] as the type.
     */
    private void setHeaders(int pagePosition){
        if (!refreshAfterResume){
            getJobRequisitions("" + JobRequisitionViewPagerAdapter.requestVariablesTypes[pagePosition], "");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Needs the position from newInstance; getArguments() is dereferenced without a check.
        View view = inflater.inflate(R.layout.fragment_jobrequisition, container, false);
        appDict = new AppDict(getActivity());
        pagePosition = getArguments().getInt("position");
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        reqListView = (LoadMoreListView2) view.findViewById(R.id.list_jobRequisition);
        empty = (TextView)view.findViewById(R.id.empty);

        swipeRefreshLayout.setColorSchemeResources(R.color.dark_ui_blue_color, R.color.color_gray_light, R.color.hyperlink_color);
        talentHireApp = (TalentHireApplication) getActivity().getApplication();

        // Other tabs wait for setFragmentData so that unseen tabs do not request data.
        if (pagePosition == 0){
            setHeaders(pagePosition);
        }

        // The adapter is created once per fragment instance and keeps pointing at the accumulated
        // list across view recreation.
        if (jobRequisitionAdapter == null) {
            jobRequisitionAdapter = new JobRequisitionAdapter(getActivity(), jobRequisitionsBeanMoreArrayList);
        }
        reqListView.setAdapter(jobRequisitionAdapter);


        // The cast requires the host to be a JobRequisitionActivity; it pulls that activity's
        // current filters so a pull-to-refresh uses them.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload the current filter values from the activity before refreshing
                JobRequisitionActivity jobRequisitionActivity = (JobRequisitionActivity)getActivity();
                recruiter = jobRequisitionActivity.getRecruiters();
                sortby = jobRequisitionActivity.getSortBy().getId();
                createdby = jobRequisitionActivity.getCreatedBy();
                clientName = jobRequisitionActivity.getclientName();
                jobCode = jobRequisitionActivity.getJobCode();
                sortDir = jobRequisitionActivity.getSortDir();
                createdon = jobRequisitionActivity.getSelectedDate();
                jobTitle = jobRequisitionActivity.getPositionalTitle();
                city = jobRequisitionActivity.getCity();
                jobRequisitionsBeanArrayList.clear();
                refreshData();
            }
        });

        // Scrolling to the end of the list delegates to the fragment's own loadMoreData.
        reqListView.setOnLoadMoreListener(new LoadMoreListView2.LoadMoreListener() {
            @Override
            public void loadMoreData() {
                JobRequisitionFragment.this.loadMoreData();
            }
        });

        return view;
    }

    private void resetPaginatedValues() {
        pageNumber = 1;
        showProgress = true;
        jobRequisitionsBeanArrayList.clear();
        refreshList = true;
        pullLoadMore = false;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Reloads page 1 and replaces the list, without the task progress bar because the swipe
     * spinner is already showing. Unlike setHeaders, it ignores refreshAfterResume.
     */
    public void refreshData(){
        JobRequisitionActivity.searchCalled = false;
        refreshList = true;
        pageNumber = 1;
        pagePosition = getArguments().getInt("position");
        showProgress = false;
        pullLoadMore = false;
        getJobRequisitions("" + JobRequisitionViewPagerAdapter.requestVariablesTypes[pagePosition], "");

    }

    /**
     * Fetches the next page only when the last response had has_next_page == 1; otherwise it just
     * ends the list view's loading state. For example, after page 3 with has_next_page 1, it
     * requests page 4 and appends the result.
     */
    public void loadMoreData(){
        if (jobRequisitionBean.getHas_next_page() == 1){
            refreshList = false;
            pagePosition = getArguments().getInt("position");
            pullLoadMore = true;
            pageNumber++;
            getJobRequisitions("" + JobRequisitionViewPagerAdapter.requestVariablesTypes[pagePosition], "");
        }else {
            reqListView.loadMoreComplete();
        }
    }

    /**
     * The first parameter carries the request type string, not a position. Every filter field is
     * sent as is, except created_on, which goes through AppDict.formatFilterDate. Errors while
     * building or starting the task are printed and swallowed, which leaves any spinner running.
     */
    public void getJobRequisitions(String pagePosition, String keyword){
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("type", pagePosition);
        params.put("page_number", "" + pageNumber);
        params.put("keyword", keyword);
        params.put("recruiter", recruiter);
        params.put("sort_by", sortby);
        params.put("created_by", createdby);
        params.put("client_name", clientName);
        params.put("created_on", AppDict.formatFilterDate( createdon));
        params.put("job_code", jobCode);
        params.put("sort_dir", sortDir);
        params.put("position_title", jobTitle);
        params.put("city", city);
        try {
            requisitionTask = new RequisitionTask(getActivity(), appDict.JOB_REQUISITION, params,  null);
            requisitionTask.setProgressBarVisibility(showProgress);
            // onPostExecute handles the result only when the type is "jobsList".
            requisitionTask.setType("jobsList");
            requisitionTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As an inner class it reads the fragment's flags when the result arrives, not when the
     * request was made. A flag changed in between therefore changes how that result is applied.
     */
    class RequisitionTask extends TalentHireTaskNew {

        String requestType;

        public RequisitionTask(Context context, String URL, HashMap<String, String> params, ArrayList<FileDetailsBean> fileBeanArrayList) {
            super(context, URL, params, fileBeanArrayList);
        }

        @Override
        protected void onPreExecute() {
            // During a load-more, the base class pre-execute step is skipped; the list view's own
            // loading state is used instead.
            if (!pullLoadMore){
                super.onPreExecute();
            }
        }

        public void setType(String requestType){
            this.requestType = requestType;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (requestType.equals("jobsList")){
                // Both loading indicators are stopped before parsing so that they stop even if
                // parsing throws.
                swipeRefreshLayout.setRefreshing(false);
                reqListView.loadMoreComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Gson gson = new Gson();
                    // Replacing the bean updates has_next_page for the next loadMoreData call.
                    jobRequisitionBean = gson.fromJson(jsonObject.toString(), JobRequisitionBean.class);
                    jobRequisitionsBeanArrayList = jobRequisitionBean.getJobRequisitions();
                    if (jobRequisitionsBeanArrayList != null){
                        // On a replace, the adapter data and the accumulated list are cleared and
                        // refilled. An empty page hides the list and shows the empty view.
                        if (refreshList){
                            jobRequisitionAdapter.removeData();
                            jobRequisitionsBeanMoreArrayList.clear();
                            jobRequisitionsBeanMoreArrayList.addAll(jobRequisitionsBeanArrayList);
                            if (jobRequisitionsBeanArrayList!=null && !jobRequisitionsBeanArrayList.isEmpty()) {
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                            }else {
                                swipeRefreshLayout.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            }
                        }else {
                            jobRequisitionsBeanMoreArrayList.addAll(jobRequisitionsBeanArrayList);
                        }
                        jobRequisitionAdapter.notifyDataSetChanged();
                    }else {
                        jobRequisitionsBeanArrayList = new ArrayList<>();
                        if (!pullLoadMore){
                            jobRequisitionsBeanMoreArrayList.clear();
                            jobRequisitionAdapter.notifyDataSetChanged();
                            swipeRefreshLayout.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load-more undoes its page increment so the next scroll retries the
                    // same page. For example, a failed page 4 sets pageNumber back to 3.
                    if (!refreshList){
                        pageNumber--;
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets paging so the reload in onResume begins at page 1 again and replaces the list.
        refreshAfterResume = true;
        JobRequisitionActivity.searchCalled = false;
        keyword = "";
        pageNumber = 1;
        refreshList = true;
    }

    /**
     * Reloads the current tab from page 1 after a pause. The flag is cleared first because
     * setHeaders skips while it is set. showProgress is read when the task is built, so restoring
     * it right after the call only affects later loads.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshAfterResume){
            refreshAfterResume = false;
            showProgress = false;
            pagePosition = getArguments().getInt("position");
            setHeaders(pagePosition);
            showProgress = true;
        }
    }
}
