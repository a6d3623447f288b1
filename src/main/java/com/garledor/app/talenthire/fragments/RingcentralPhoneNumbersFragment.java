/*
 * Lists the user's direct phone numbers from the RingCentral phone-number endpoint in a paged
 * RecyclerView. onCreateView sets up the list, the adapter and an endless-scroll listener, then
 * starts the first RCPhoneNumbersTask for page 1; onLoadMore requests each later page. The task
 * fetches one page in the background. On the main thread it keeps only the DirectNumber records,
 * appends them, and stores the first number as the application's default if none is set. The
 * listener and the task share hasMoreData and isLoadingMoreData, which keep at most one page
 * request in flight.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garledor.app.talenthire.adapters.RcPhoneNmbersAdapter;
import com.garledor.app.talenthire.utils.EndlessRecyclerViewScrollListener;
import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.ringcentral.HttpClient;
import com.ringcentral.RestClient;
import com.ringcentral.RestException;
import com.ringcentral.definitions.PhoneNumberResource;
import com.ringcentral.definitions.PhoneNumbersResource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("StaticFieldLeak")
public class RingcentralPhoneNumbersFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.empty_view)
    TextView emptyView;
    Unbinder unbinder;
    /**
     * Every kept DirectNumber record across loaded pages. Its first entry becomes the default
     * number.
     */
    ArrayList<PhoneNumberResource> allPhoneNumberResources;

    private TalentHireApplication application;
    private RestClient restClient;
    private RcPhoneNmbersAdapter recyclerAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Set from the raw page size before filtering, so a page holding only non-direct numbers still
     * lets the next page load.
     */
    private boolean hasMoreData = false;
    /**
     * True while a next-page request is pending and the adapter shows its trailing item.
     */
    private boolean isLoadingMoreData = false;
    // The fragment argument representing the page position.
    private static final String ARG_POSITION = "position";

    private int pagePosition;
    /**
     * One-based page index, read by the task when it runs.
     */
    private Long pageNumber = 1l;
    boolean showProgress = true;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The latest request, cancelled in onDestroyView.
     */
    private AsyncTask<Void, Void, Object> task;

    // newInstance constructor for creating fragment with arguments
    public static RingcentralPhoneNumbersFragment newInstance(int position) {
        RingcentralPhoneNumbersFragment fragment = new RingcentralPhoneNumbersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public RingcentralPhoneNumbersFragment() {
        // Required empty public constructor
        allPhoneNumberResources = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            pagePosition = getArguments().getInt(ARG_POSITION);
        }
        application = (TalentHireApplication) getActivity().getApplication();
        restClient = application.getRingCentralClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ringcentral_phone_numbers, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Requests a page only when the last page had records and no request is pending.
                // The page argument is not used; pageNumber is.
                if (hasMoreData && !isLoadingMoreData) {
                    showProgress = false;
                    isLoadingMoreData = true;
                    // Adds the trailing item shown during the load. onPostExecute removes it when
                    // records arrive.
                    Tasks.call(() -> {
                        recyclerAdapter.addLastItem();
                        return null;
                    });
                    // Incremented before execute because the task reads pageNumber at run time.
                    pageNumber++;
                    task = new RCPhoneNumbersTask(RingcentralPhoneNumbersFragment.this, restClient).execute();
                }
            }
        };

        // Created before the first task starts, since onPostExecute appends to it.
        recyclerAdapter = new RcPhoneNmbersAdapter(this, application);
        recyclerView.setAdapter(recyclerAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.addOnScrollListener(scrollListener);

        // The layout is shared with the messages screen. The direction tabs do not apply here, so
        // the strip is hidden.
        switchLayout.setVisibility(View.GONE);

        // Starts the first page load as soon as the view exists, from page 1 with an empty list.
        allPhoneNumberResources.clear();
        pageNumber = 1l;
        task = new RCPhoneNumbersTask(RingcentralPhoneNumbersFragment.this, restClient).execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling routes a pending result to onCancelled instead of onPostExecute, so it does
        // not touch views that unbind has nulled.
        if (task != null)
            task.cancel(true);
    }

    private void phoneNumbersData() {
        CustomizedDialog customizedDialog = new CustomizedDialog(getActivity(), R.layout.popup_progress);
        customizedDialog.setCancelable(false);
        final Disposable disposable = observableData().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(disposable1 -> customizedDialog.show()).
                subscribe(s -> {
                    customizedDialog.hide();
                    Log.d("test", "phoneNumbersData: " + s);
                }, throwable -> {
                    throwable.printStackTrace();
                    customizedDialog.hide();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    private Observable<String> observableData() {
        return Observable.create(observableEmitter -> {
            observableEmitter.onNext(restClient.restApi("v1.0").account("~").
                    extension("~").
                    phoneNumber().
                    get().
                    string());
            if (!observableEmitter.isDisposed()) {
                observableEmitter.onComplete();
            }
        });
    }

    /**
     * Has the same shape as the messages task: a weak fragment reference, and a background fetch
     * that returns a body string or the caught exception. The main thread then handles the result
     * by its type.
     */
    static class RCPhoneNumbersTask extends AsyncTask<Void, Void, Object> {
        private final WeakReference<RingcentralPhoneNumbersFragment> activityReference;
        private final RestClient restClient;
        private final RingcentralPhoneNumbersFragment activity;

        RCPhoneNumbersTask(RingcentralPhoneNumbersFragment aboutUsActivity, RestClient restClient) {
            this.activityReference = new WeakReference<>(aboutUsActivity);
            this.restClient = restClient;
            this.activity = aboutUsActivity;
        }

        @Override
        protected void onPreExecute() {
            activityReference.get().progressWheel.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Only the page parameter is sent, for example page=3 after two scroll loads. It
                // is read from the fragment when the task runs.
                HttpClient.QueryParameter params = new HttpClient.QueryParameter("page", String.valueOf(activityReference.get().pageNumber));
                return restClient.restApi("v1.0").account("~").
                        extension("~").
                        phoneNumber().
                        get(params).
                        string();
            } catch (Exception re) {
                re.printStackTrace();
                return re;
            }
        }

        @Override
        protected void onPostExecute(Object s) {
            activityReference.get().progressWheel.setVisibility(View.GONE);
            if (s instanceof String) {
                PhoneNumbersResource phoneNumbersResource = new Gson().fromJson(((String) s), PhoneNumbersResource.class);
                ArrayList<PhoneNumberResource> records = new ArrayList<>();
                // Keeps only records whose usageType equals DirectNumber, ignoring case. For
                // example, a page of five with two direct numbers adds two.
                for (PhoneNumberResource record : phoneNumbersResource.records) {
                    if (record.usageType.equalsIgnoreCase("DirectNumber")) {
                        records.add(record);
                    }
                }
                activityReference.get().allPhoneNumberResources.addAll(records);
                // Uses the unfiltered length, so paging continues as long as the server returns
                // any records.
                activityReference.get().hasMoreData = phoneNumbersResource.records.length > 0;
                // The empty view shows only if no direct number has been kept from any page so
                // far.
                if (activityReference.get().allPhoneNumberResources.isEmpty()) {
                    activityReference.get().emptyView.setVisibility(View.VISIBLE);
                    activityReference.get().recyclerView.setItemViewCacheSize(10 - 2);
                } else {
                    // Drops the trailing item before appending and allows the next page request.
                    if (activityReference.get().isLoadingMoreData) {
                        activityReference.get().recyclerAdapter.removeLastItem();
                        activityReference.get().isLoadingMoreData = false;
                    }
                    activityReference.get().emptyView.setVisibility(View.GONE);
                    activityReference.get().recyclerView.setItemViewCacheSize(0);
                    // The default number is set only once, when the application has none. It comes
                    // from the first kept record overall, not the first of this page.
                    if (TextUtils.isEmpty(
                            activityReference.get().application.defaultRingCentralNumber())) {
                        activityReference.get().application.setDefaultRingCentralNumber(
                                activityReference.get().allPhoneNumberResources.get(0).phoneNumber);
                    }
                    activityReference.get().recyclerAdapter.addNewItems(records);
                }
            } else if (s instanceof RestException) {
                RestException re = (RestException) s;
                // Only 401 and 402 responses are posted on the default EventBus. Other HTTP errors
                // change nothing here.
                if (re.getHttpStatusCode() == 402 || re.getHttpStatusCode() == 401) {
                    EventBus.getDefault().post(re);
                }
            } else if (activityReference.get().allPhoneNumberResources.isEmpty()) {
                activityReference.get().emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
