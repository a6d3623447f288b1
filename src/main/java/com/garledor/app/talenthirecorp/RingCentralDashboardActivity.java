/*
 * Shows phone numbers, messages and call logs from a RingCentral account as three tabs in a
 * ViewPager and handles connecting the account. The shared RestClient comes from the application
 * object, and the connect prompt starts an AuthorizeTask in "auth" or "refresh" mode. Results come
 * back through EventBus on the main thread. A String reply either opens WebRcAuthActivity with
 * that URL or, for "refresh", is only logged, and a RestException with status 401 or 402 hides the
 * tabs and shows the connect prompt. The progress dialog shown on click is dismissed by either
 * event handler.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garledor.app.talenthire.fragments.RingcentralCallLogsFragment;
import com.garledor.app.talenthire.fragments.RingcentralMessagesFragment;
import com.garledor.app.talenthire.fragments.RingcentralPhoneNumbersFragment;
import com.garledor.app.talenthire.tasks.AuthorizeTask;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ringcentral.RestClient;
import com.ringcentral.RestException;
import com.ringcentral.definitions.ErrorEntity;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingCentralDashboardActivity extends BaseActivity  {
PublishSubject<Void> connectRcClickPublish = PublishSubject.create();
    private RestClient restClient;
    private CustomizedDialog progress;
    private TalentHireApplication application;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.btn_actionFilter)
    ImageView btnActionFilter;
    @BindView(R.id.connectRC)
    TextView connectRC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ring_central_dashboard);
        ButterKnife.bind(this);
        setToolbar();
        // The dialog cannot be cancelled, so it stays up until one of the EventBus handlers
        // dismisses it.
        if (progress == null) {
            progress = new CustomizedDialog(this, R.layout.popup_progress);
            progress.setCancelable(false);
        }
        application = (TalentHireApplication) getApplication();
        // Whether this client already holds a token decides between a full authorization and a
        // refresh.
        restClient = application.getRingCentralClient();
        btnActionFilter.setVisibility(View.GONE);
        setupViewPager();
        // Tabs are attached after the adapter is set; their labels come from the adapter's
        // getPageTitle.
        tabs.setupWithViewPager(pager);
    }
    private void setupViewPager(){

        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Titles are added in the same order as the fragments returned by getItem for positions 0
        // to 2.
        mAdapter.addFragment("Phone Numbers");
        mAdapter.addFragment("Messages");
        mAdapter.addFragment("Call Logs");
        pager.setAdapter(mAdapter);
        pager.setOffscreenPageLimit(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabs.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, so the check prevents registering
        // the same subscriber twice, which EventBus rejects. Registration is removed only in
        // onDestroy, so events are still received while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingCentralAuthentication(String response) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // Any reply other than "refresh" is treated as an authorization URL and opened in
        // WebRcAuthActivity, with fromUserProfile set to false.
        if (!response.equalsIgnoreCase("refresh")) {
            Intent intent = new Intent(this, WebRcAuthActivity.class);
            intent.putExtra("url", response);
            intent.putExtra("fromUserProfile", false);
            startActivity(intent);
        }else{
            Log.d("test","onRingCentralAuthentication: "+response);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingCentralRestException(RestException e) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // Only 401 and 402 are handled. The message is parsed as a RingCentral ErrorEntity, and
        // the error code "OAU-213" starts a new authorization. In every handled case the tab
        // container is hidden and the connect prompt shown.
        if (e.getHttpStatusCode() == 401 || e.getHttpStatusCode() == 402) {
            ErrorEntity error = null;
            try {
                error = new Gson().fromJson(e.getMessage(), ErrorEntity.class);
            } catch (JsonParseException ignored) {
            }
            if (error != null && "OAU-213".equalsIgnoreCase(error.errorCode)) {
                new AuthorizeTask(application, "auth").execute();
            } else {
                container.setVisibility(View.GONE);
                connectRC.setVisibility(View.VISIBLE);
            }
            container.setVisibility(View.GONE);
            connectRC.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.connectRC})
    public void onViewClicked(View view) {
        // The dialog is shown before the task starts and is closed only when an authentication or
        // error event arrives.
        progress.show();
        switch (view.getId()) {
            case R.id.connectRC: {
                if (restClient.getToken() == null) {
                    new AuthorizeTask(application, "auth").execute();
                } else {
                    new AuthorizeTask(application, "refresh").execute();
                }
            }
            break;
        }
    }
    /**
     * Creates each tab's fragment from its position, with the count fixed at 3. Titles are kept
     * separately in a list filled by addFragment, so addFragment must be called three times before
     * the tabs read their labels.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter{

        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return RingcentralPhoneNumbersFragment.newInstance(position);
                case 1:
                    return RingcentralMessagesFragment.newInstance(position);
                case 2:
                    return RingcentralCallLogsFragment.newInstance(position);
                default:
                    return  null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
        void addFragment(String title) {
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
