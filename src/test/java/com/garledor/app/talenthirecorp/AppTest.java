package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server, which each test starts afresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String EMAIL = "demo@talenthire.example";
    static final String MULTI_EMAIL = "multi@talenthire.example";
    static final String PASSWORD = "Welcome1";
    /** Has RingCentral and no SMS access, so Settings offers RingCentral. */
    static final String RINGCENTRAL_EMAIL = "phone@talenthire.example";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Each test is a fresh start of the app: screens of an earlier test must not hear its events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = StandInServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("url", server.url())
                .putString("ringcentral_url", server.url() + "ringcentral").commit();
        // A device always has an id; Robolectric's starts empty.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
        // The app's process ends with the test: its screens are closed, so state they keep in
        // static fields starts afresh in the next test.
        for (org.robolectric.android.controller.ActivityController<?> screen : controllers.values()) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen the test finished or stopped itself
            }
        }
        controllers.clear();
    }

    /** Lets the requests the screens have under way come back, until the server has been quiet a moment. */
    protected void settle() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end
                && (server.inFlight.get() > 0 || System.currentTimeMillis() - server.lastRequest < 300)) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected static TalentHireApplication app() {
        return (TalentHireApplication) RuntimeEnvironment.getApplication();
    }

    /** Lets the main thread run until the condition holds, as requests come back. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> controllers = new java.util.HashMap<>();

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen's life cycle, to leave it and come back as a user does. */
    protected static org.robolectric.android.controller.ActivityController<?> lifecycle(Activity screen) {
        return controllers.get(screen);
    }

    /** The screen that the given one started last, opened the way the app asked for it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName());
        }
        return launch(expected, started[0]);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // A person's taps come apart; ButterKnife drops a tap made before the last one settled.
        ShadowLooper.idleMainLooper();
    }

    /** Signs in from the launcher and returns the screen the app opens next. */
    protected static <T extends Activity> T signIn(String email, Class<T> lands) {
        return signIn(launch(LoginActivity.class, new Intent()), email, lands);
    }

    protected static <T extends Activity> T signIn(LoginActivity login, String email, Class<T> lands) {
        type(login, R.id.emailText, email);
        type(login, R.id.passwordText, PASSWORD);
        click(login, R.id.loginBtn);
        return next(login, lands);
    }

    protected static HomeActivity signIn() {
        return signIn(EMAIL, HomeActivity.class);
    }

    /** The message dialog shown last that is still up, once there is one. */
    protected static Dialog messageDialog() {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.label_tags) != null) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The text of that dialog. */
    protected static String dialogMessage() {
        return ((TextView) messageDialog().findViewById(R.id.label_tags)).getText().toString();
    }

    /** The dialog showing now that holds this view, once there is one. */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** What the app last sent to the path ending so. */
    protected String sent(String path, String name) {
        for (int i = server.requests.size() - 1; i >= 0; i--) {
            if (server.requests.get(i).path.endsWith(path)) {
                return server.requests.get(i).param(name);
            }
        }
        return null;
    }

    /** Taps the view as a finger does: the nearest view that handles clicks gets it. */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Presses the OK button of the dialog shown last. */
    protected static void confirmDialog() {
        messageDialog().findViewById(R.id.btn_Dialog_ok).performClick();
    }

    /**
     * Signs in on the RingCentral page the app opened and hands the page's redirect to the app's
     * web view client, with the scheme in lower case as a web view gives it.
     */
    protected static void signInToRingCentral(WebRcAuthActivity page) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(page.getIntent().getStringExtra("url")).openConnection();
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        location = location.substring(0, location.indexOf(':')).toLowerCase() + location.substring(location.indexOf(':'));
        android.webkit.WebView webView = page.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, location);
    }

    /** The first TextView under the group showing exactly this text, with none of its parents hidden, or null. */
    protected static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows the text, and returns the view that shows it. */
    protected static TextView shown(Activity screen, String text) {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = findText(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The rows of a list, without its footer. */
    protected static int rows(android.widget.ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getFooterViewsCount();
    }

    /** The list's row view at the position, once laid out. */
    protected static View listRow(android.widget.ListView list, int position) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            return list.getChildAt(position - list.getFirstVisiblePosition()) != null;
        });
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Lays a recycler view out as the screen would and returns its row for the position. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    protected static void returnResult(Activity caller, Activity finished, Intent started) {
        waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the entry with this label in the grid menu the screen popped up last. */
    protected static void popupEntry(String label) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.GridView grid = popup.getContentView().findViewById(R.id.simpleGridView);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((com.garledor.app.talenthire.beans.SidemenuItem) grid.getItemAtPosition(i)).getbirdName().equalsIgnoreCase(label)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Presses the keypad's keys, one per digit. */
    protected static void keyIn(Activity screen, String digits) {
        int[] keys = {R.id.keyZero, R.id.keyOne, R.id.keyTwo, R.id.keyThree, R.id.keyFour, R.id.keyFive,
                R.id.keySix, R.id.keySeven, R.id.keyEight, R.id.keyNine};
        for (char c : digits.toCharArray()) {
            click(screen, keys[c - '0']);
        }
    }

    /** The list's row showing this job code. */
    protected static View postingRow(JobPostingActivity screen, String code) {
        android.widget.ListView list = screen.findViewById(R.id.list_jobPosting);
        for (int i = 0; i < rows(list); i++) {
            View row = listRow(list, i);
            if (((TextView) row.findViewById(R.id.post_title)).getText().toString().startsWith(code)) {
                return row;
            }
        }
        throw new AssertionError("no row " + code);
    }

    /** Signs in and opens the home menu's entry, once the screen it opens has loaded. */
    protected <T extends Activity> T openFromHome(String entry, Class<T> screen) {
        HomeActivity home = signIn();
        HomeTest.openMenuEntry(home, entry);
        T opened = next(home, screen);
        settle();
        return opened;
    }

    protected ApplicantProfilesActivity openApplicants() {
        return openFromHome("Applicant Profiles", ApplicantProfilesActivity.class);
    }

    /** Opens the profile of the row showing this name. */
    protected static ProfileActivity openProfile(ApplicantProfilesActivity screen, String name) {
        android.widget.ListView list = screen.findViewById(R.id.list_applicantProfiles);
        waitFor(() -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            if (((TextView) listRow(list, i).findViewById(R.id.profile_name)).getText().toString().equals(name)) {
                listRow(list, i).performClick();
                ProfileActivity profile = next(screen, ProfileActivity.class);
                waitFor(() -> ((TextView) profile.findViewById(R.id.profile_name)).getText().toString().endsWith(name));
                return profile;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Alex Morgan's application to JP-201, opened from the posting's applicants. */
    protected JobApplicationActivity openAlexForJava() {
        JobPostingActivity postings = openFromHome("Job Postings", JobPostingActivity.class);
        android.widget.ListView list = postings.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 3);
        settle();
        postingRow(postings, "JP-201").findViewById(R.id.post_applicant_count).performClick();
        JobApplicationsActivity applicants = next(postings, JobApplicationsActivity.class);
        android.widget.ListView applicantList = applicants.findViewById(R.id.list_jobApplications);
        waitFor(() -> rows(applicantList) == 2);
        listRow(applicantList, 0).performClick();
        JobApplicationActivity application = next(applicants, JobApplicationActivity.class);
        waitFor(() -> ((TextView) application.findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        settle();
        return application;
    }

    /** Taps the entry with this label in the screen's "+" grid. */
    protected static void action(Activity screen, String label) {
        click(screen, R.id.btn_actionMenu);
        popupEntry(label);
    }
}
