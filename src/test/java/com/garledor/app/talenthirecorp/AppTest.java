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
        server.stop();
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

    /** The message of the dialog shown last, once one is up. */
    protected static String dialogMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.label_tags) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.label_tags)).getText().toString();
    }

    /** Presses the OK button of the dialog shown last. */
    protected static void confirmDialog() {
        dialogMessage();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Dialog_ok).performClick();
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

    /** Presses the keypad's keys, one per digit. */
    protected static void keyIn(Activity screen, String digits) {
        int[] keys = {R.id.keyZero, R.id.keyOne, R.id.keyTwo, R.id.keyThree, R.id.keyFour, R.id.keyFive,
                R.id.keySix, R.id.keySeven, R.id.keyEight, R.id.keyNine};
        for (char c : digits.toCharArray()) {
            click(screen, keys[c - '0']);
        }
    }
}
