/*
 * Sets up the home screen in onCreate. It hides the toolbar actions it doesn't use, builds the
 * side menu, requests the dashboard over Retrofit and requests client locations, whose answer
 * arrives as an EventBus event and is registered as geofences. The side menu is held in three
 * parallel lists filled in the same order, so one list position gives a row's label, its target
 * screen and its access gate together. Passcode setup is a small state machine over the passcode
 * and confirmPasscode fields, driven by keypad taps. Each way out of the offer (passcode, Touch ID
 * or password) saves flags through setWhichPasscodeType that keep the offer from showing on later
 * sign-ins.
 */
package com.garledor.app.talenthirecorp;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garledor.app.talenthire.adapters.CardPagerAdapter;
import com.garledor.app.talenthire.adapters.CardPagerNodataAdapter;
import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.beans.CardItem;
import com.garledor.app.talenthire.beans.ClientLocation;
import com.garledor.app.talenthire.beans.ClientLocationsResponse;
import com.garledor.app.talenthire.beans.Example;
import com.garledor.app.talenthire.beans.LoginData;
import com.garledor.app.talenthire.beans.ModulePermissions;
import com.garledor.app.talenthire.beans.Passcode;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.events.LocationEvents;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.GeofenceTransitionsIntentService;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The screen sign-in lands on. It shows the dashboard's cards; its side menu opens the app's modules, each behind the view access
 * that the sign-in gave for it, and logs out. Until the user has set a passcode or declined, it offers to set
 * one with the keypad, as the settings screen does: a 4-digit entry, then the same again to
 * confirm; Touch ID instead where the device has a sensor; or to keep signing in with the password.
 */
public class HomeActivity extends BaseActivity {

    private TalentHireApplication application;
    private View passcodeRootLayout;
    private TextView enterPasscodeText;
    private LinearLayout passcodePreviewLayout, passwordInputLayout;
    /**
     * Digits of the entry being typed, up to four.
     */
    private String passcode = "";
    /**
     * The first complete entry, kept while the user types it again; while it is empty, the next
     * four digits count as the first entry.
     */
    private String confirmPasscode = "";
    private AppDict appDict;
    /**
     * menuItems, menuScreens and menuAccess always grow together through addMenuItem, so index i
     * in each describes the same row. A null screen marks logout, and a null access means the row
     * is not gated.
     */
    private final ArrayList<SidemenuItem> menuItems = new ArrayList<>();
    private final ArrayList<Class<?>> menuScreens = new ArrayList<>();
    private final ArrayList<ModulePermissions> menuAccess = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        application = (TalentHireApplication) getApplication();
        appDict = new AppDict(this);
        setToolbar();
        findViewById(R.id.btn_actionBack).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);

        passcodeRootLayout = findViewById(R.id.passcodeRootLayout);
        enterPasscodeText = findViewById(R.id.enterPasscodeText);
        passcodePreviewLayout = findViewById(R.id.passcodePreviewLayout);
        passwordInputLayout = findViewById(R.id.passwordInputLayout);
        findViewById(R.id.resetBtn).setVisibility(View.GONE);
        // The Touch ID choice is offered only when hasFingerPrintSensor is set.
        findViewById(R.id.touchIdLoginBtn).setVisibility(hasFingerPrintSensor ? View.VISIBLE : View.GONE);

        Passcode secure = application.getWhichPasscodeType();
        // The offer shows only when no passcode, no Touch ID and no never-ask flag is stored. For
        // example, once loginWithPwd has set neverAsk, the layout stays hidden from then on.
        boolean offerPasscode = !secure.getPasscodeOn() && !secure.getTouchIdOn() && !secure.getNeverAsk();
        enterPasscodeText.setText("Set Passcode");
        passcodeRootLayout.setVisibility(offerPasscode ? View.VISIBLE : View.GONE);
        setMenu();
        loadDashboard();
        // The clients near which the user is alerted (GeofenceTransitionsIntentService).
        EventBus.getDefault().register(this);
        new LocationEvents(this, appDict).getClientLocations(application.getUserId_2(), application.getCompanyId());
        // A notification tapped while signed out opens its screen once signed in.
        if (getIntent().getBooleanExtra("fromnotification", false) && getIntent().getStringExtra("type") != null) {
            // Every extra of the launching intent, including the notification's type, is forwarded
            // to the redirect screen along with isAppForeground.
            startActivity(new Intent(this, FcmNotificationRedirectActivity.class).putExtras(getIntent())
                    .putExtra("isAppForeground", true));
        }
    }

    /** Keeps the client locations for the alert and watches them as geofences where location is allowed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientLocations(ClientLocationsResponse locations) {
        // The response is stored even when it yields no geofences.
        application.setClientLocationsResponse(locations);
        ArrayList<Geofence> geofences = new ArrayList<>();
        for (ClientLocation client : locations.getResult()) {
            // Each geofence takes its client's id as its request id, the client's coordinates as
            // its centre and the client's radius in metres. It never expires and fires only when
            // the device enters the area.
            geofences.add(new Geofence.Builder().setRequestId(client.getId())
                    .setCircularRegion(client.getLatitude(), client.getLongitude(), client.getRadius())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build());
        }
        // Nothing is registered when the list is empty, because GeofencingRequest.Builder.build
        // rejects an empty list, or when fine location permission has not been granted; this
        // screen does not ask for that permission.
        if (!geofences.isEmpty() && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Transitions are delivered to GeofenceTransitionsIntentService. With request code 0
            // and FLAG_UPDATE_CURRENT, repeated registrations reuse one PendingIntent.
            LocationServices.getGeofencingClient(this).addGeofences(new GeofencingRequest.Builder().addGeofences(geofences).build(),
                    PendingIntent.getService(this, 0, new Intent(this, GeofenceTransitionsIntentService.class), PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The dashboard's four cards from the server's counts; a card saying there is no data otherwise. */
    private void loadDashboard() {
        final ViewPager viewPager = findViewById(R.id.viewPager);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", application.getUserId_2());
        // The request URL is the value of getApiKey followed by "/userdashboard/", and user_id is
        // sent as a parameter.
        RetrofitRestClientNew.getRetrofitApi().getDashBoarddata(application.getApiKey() + "/userdashboard/", params)
                .enqueue(new CustomRetrofitCallback<List<Example>>(this) {
                    @Override
                    public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {
                        super.onResponse(call, response);
                        List<Example> dashboard = response.body();
                        // Only a successful HTTP response with a non-empty body builds the cards.
                        // Cards 1 to 4 each receive the whole dashboard list. An error status, a
                        // null body, an empty body or a network failure all show the single
                        // no-data card instead.
                        if (response.isSuccessful() && dashboard != null && !dashboard.isEmpty()) {
                            CardPagerAdapter cards = new CardPagerAdapter();
                            cards.addCardItem(new CardItem(R.string.card_new_applicants, 1), HomeActivity.this, dashboard);
                            cards.addCardItem(new CardItem(R.string.card_recruitment_activity, 2), HomeActivity.this, dashboard);
                            cards.addCardItem(new CardItem(R.string.card_jobs, 3), HomeActivity.this, dashboard);
                            cards.addCardItem(new CardItem(R.string.card_bench_activity, 4), HomeActivity.this, dashboard);
                            viewPager.setAdapter(cards);
                        } else {
                            showNoData(viewPager);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Example>> call, Throwable t) {
                        super.onFailure(call, t);
                        showNoData(viewPager);
                    }
                });
    }

    private void showNoData(ViewPager viewPager) {
        CardPagerNodataAdapter noData = new CardPagerNodataAdapter();
        // The no-data card uses id 0 and an empty list.
        noData.addCardItem(new CardItem(R.string.no_dashboard_data, 0), this, new ArrayList<>());
        viewPager.setAdapter(noData);
    }

    private void setMenu() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The menu button opens the drawer from its start edge.
        findViewById(R.id.btn_actionMenu).setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        LoginData loginData = application.getLoginData();
        // The order of these calls sets each row's position in the list. Rows passed null access
        // open without any check.
        addMenuItem("Job Requisitions", R.drawable.menu_requisitions, JobRequisitionActivity.class, loginData.getJobRequisition());
        addMenuItem("Job Postings", R.drawable.menu_postings, JobPostingActivity.class, loginData.getJobPosting());
        addMenuItem("Applicant Profiles", R.drawable.menu_applicants, ApplicantProfilesActivity.class, loginData.getApplicantProfile());
        addMenuItem("Talent Bench", R.drawable.menu_bench, TalentBenchActivity.class, loginData.getTalentBench());
        addMenuItem("Clients", R.drawable.menu_clients, ClientListActivity.class, loginData.getClientAccess());
        addMenuItem("Vendors", R.drawable.menu_vendors, VendorListActivity.class, loginData.getVendorAccess());
        addMenuItem("Leads", R.drawable.menu_leads, LeadsListActivity.class, null);
        addMenuItem("Placements", R.drawable.menu_placements, PlacementsDashboardActivity.class, null);
        addMenuItem("Reports", R.drawable.menu_reports, ReportsActivity.class, null);
        addMenuItem("Graph Reports", R.drawable.menu_reports, ReportsActivityNew.class, null);
        addMenuItem("User Management", R.drawable.menu_users, UserManagementActivity.class, null);
        addMenuItem("eBoarding", R.drawable.menu_eboarding, EBoardingActivity.class, loginData.geteBoarding());
        addMenuItem("Events Calendar", R.drawable.menu_calendar, EventsCalendarActivity.class, null);
        addMenuItem("Services Integration", R.drawable.menu_services, ServicesIntegrationActivity.class, null);
        addMenuItem("Notifications", R.drawable.menu_notifications, NotificationActivity.class, null);
        addMenuItem("Settings", R.drawable.menu_settings, UserSettingsActivity.class, null);
        addMenuItem("Contact Us", R.drawable.menu_contact, ContactUsActivity.class, null);
        // Logout has no screen; that null is what the click handler tests for.
        addMenuItem("Logout", R.drawable.menu_logout, null, null);
        ListView list = findViewById(R.id.homeMenuList);
        list.setAdapter(new CustomGridSidemenu(this, R.layout.item_sidemenu, menuItems));
        list.setOnItemClickListener((parent, view, position, id) -> {
            drawer.closeDrawers();
            // Checks run in order: logout first, then the gate. Only a viewAccess of "0" denies
            // access. For example, Clients with viewAccess "0" shows the alert, while with "1" it
            // opens ClientListActivity.
            if (menuScreens.get(position) == null) {
                showLogoutDialog(this, "Are you sure you want to logout ?");
            } else if (menuAccess.get(position) != null && "0".equals(menuAccess.get(position).getViewAccess())) {
                appDict.showAlert(this, "TalentHire", "Access denied. Please contact Administrator");
            } else {
                Intent intent = new Intent(this, menuScreens.get(position));
                // User management offers adding users while the organisation has seats left.
                if (menuScreens.get(position) == UserManagementActivity.class) {
                    // Only user management receives the user's remaining seat count as the
                    // BalanceUser extra.
                    intent.putExtra("BalanceUser", application.getLoginData().getUser().getBalanceUser());
                }
                startActivity(intent);
            }
        });
    }

    /** A menu entry: its label and icon, the screen it opens and the access that gates it. */
    private void addMenuItem(String label, int icon, Class<?> screen, ModulePermissions access) {
        menuItems.add(new SidemenuItem(label, icon));
        menuScreens.add(screen);
        menuAccess.add(access);
    }

    public void onViewClicked(TextView key) {
        // Key presses after the fourth digit are ignored until the entry is reset.
        if (passcode.length() >= 4) {
            return;
        }
        passcode = passcode + key.getText().toString();
        // The dot at index length − 1 is filled, so the third digit fills child 2 of the preview.
        passcodePreviewLayout.getChildAt(passcode.length() - 1).setBackgroundResource(R.drawable.filled_dot);
        if (passcode.length() < 4) {
            return;
        }
        // A fourth digit with no first entry stored saves this entry as the first one, shows the
        // reset button and clears the dots so the entry can be typed again.
        if (TextUtils.isEmpty(confirmPasscode)) {
            confirmPasscode = passcode;
            enterPasscodeText.setText("Confirm Your Passcode");
            findViewById(R.id.resetBtn).setVisibility(View.VISIBLE);
            resetPasscodePreview();
        } else if (confirmPasscode.equals(passcode)) {
            // When both entries match, the passcode type, the passcode itself, the on flag,
            // never-ask and the sign-in credentials are saved together.
            Passcode secure = storedCredentials();
            secure.setType(getString(R.string.text_passcode_type));
            secure.setValue(passcode);
            secure.setPasscodeOn(true);
            application.setWhichPasscodeType(secure);
            Toast.makeText(this, "Passcode enabled successfully", Toast.LENGTH_SHORT).show();
            closePasscodeLayout();
        } else {
            // On a mismatch, only the second entry is cleared; the first entry stays, so the user
            // retries the confirmation rather than starting over.
            passwordInputLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            Toast.makeText(this, getString(R.string.wrong_confirm_passcode), Toast.LENGTH_SHORT).show();
            resetPasscodePreview();
        }
    }

    /** The stored setting, with the credentials a secure login signs in with. */
    private Passcode storedCredentials() {
        // The stored setting is modified here and only persisted when the caller passes it back to
        // setWhichPasscodeType. Setting neverAsk keeps the offer from coming back after either
        // secure choice.
        Passcode secure = application.getWhichPasscodeType();
        secure.setNeverAsk(true);
        secure.setUsername(application.getUserName());
        secure.setPassword(application.getLoginPassword());
        return secure;
    }

    private void resetPasscodePreview() {
        // Clears the entry and every dot, but leaves confirmPasscode as it is.
        passcode = "";
        for (int i = 0; i < passcodePreviewLayout.getChildCount(); i++) {
            passcodePreviewLayout.getChildAt(i).setBackgroundResource(R.drawable.empty_dot);
        }
    }

    private void closePasscodeLayout() {
        passcodeRootLayout.setVisibility(View.GONE);
        // The layout is hidden first, then animated sliding out.
        passcodeRootLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_slide_out));
    }

    /** Cancel: not now; the offer comes back at the next sign-in. */
    public void cancelBtnClicked() {
        closePasscodeLayout();
    }

    public void deleteBtnClicked() {
        // Removes the last digit and empties its dot; it does nothing when no digit has been
        // typed, and it never affects the stored first entry.
        if (passcode.length() > 0) {
            passcodePreviewLayout.getChildAt(passcode.length() - 1).setBackgroundResource(R.drawable.empty_dot);
            passcode = passcode.substring(0, passcode.length() - 1);
        }
    }

    public void touchIdBtnClicked() {
        // Without a sensor this does nothing. With one, the credentials and never-ask are saved
        // with Touch ID turned on, and no passcode is stored.
        if (hasFingerPrintSensor) {
            Passcode secure = storedCredentials();
            secure.setTouchIdOn(true);
            application.setWhichPasscodeType(secure);
            closePasscodeLayout();
        }
    }

    /** Keep signing in with the password: the offer is not made again. */
    public void loginWithPwd() {
        Passcode secure = application.getWhichPasscodeType();
        // Only neverAsk is saved here; unlike the secure choices, no credentials are stored.
        secure.setNeverAsk(true);
        application.setWhichPasscodeType(secure);
        closePasscodeLayout();
    }

    /** Starts the new passcode again from the first entry. */
    public void resetBtnClicked() {
        // With confirmPasscode emptied, the next four digits count as a first entry again.
        confirmPasscode = "";
        enterPasscodeText.setText("Set Passcode");
        findViewById(R.id.resetBtn).setVisibility(View.GONE);
        resetPasscodePreview();
    }
}
