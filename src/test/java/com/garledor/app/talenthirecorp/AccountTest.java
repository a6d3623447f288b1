/*
 * Robolectric tests that drive the account screens end to end through AppTest's helpers. They
 * check both what each screen shows and what TalentHireApplication holds afterwards. A test moves
 * between screens by taking the next started intent and launching it, and it feeds outside results
 * (camera, crop, Facebook sign-in) back with receiveResult. Server effects are checked through the
 * server's stored rows, files and request log, and waitFor polls for results that do not appear as
 * soon as a click returns.
 */
package com.garledor.app.talenthirecorp;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garledor.app.android.facebook.FBOAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the app lock, password, profile, social links, contact us. */
public class AccountTest extends AppTest {

    private static HomeActivity signInWithPasscode() {
        // Keys 1234 twice on the home screen, an entry and its confirmation, so the account has a
        // passcode that the lock tests can unlock with.
        HomeActivity home = signIn();
        keyIn(home, "1234");
        keyIn(home, "1234");
        return home;
    }

    private static UserSettingsActivity openSettings(HomeActivity home) {
        HomeTest.openMenuEntry(home, "Settings");
        return next(home, UserSettingsActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void returningToTheAppAsksForThePasscodeAndUserLoginSignsOut() {
        HomeActivity home = signInWithPasscode();
        // Pausing through to resuming again simulates leaving the app and returning; the home
        // screen must then start the lock screen.
        lifecycle(home).pause().stop().restart().start().resume();
        PasscodeActivity lock = next(home, PasscodeActivity.class);
        // A wrong code shows a toast and keeps the lock open for another try; only the right code
        // finishes it.
        keyIn(lock, "9999");
        assertEquals("Wrong Passcode Entered Please Try Again", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        keyIn(lock, "1234");
        assertTrue(lock.isFinishing());

        // A fresh lock screen with an empty intent: choosing user login leads to LoginActivity and
        // clears the API key, so it counts as a sign-out.
        PasscodeActivity again = launch(PasscodeActivity.class, new Intent());
        click(again, R.id.userLoginBtn);
        next(again, LoginActivity.class);
        assertNull(app().getApiKey());
    }

    @Test
    public void theScreenGoingOffLocksTheApp() {
        HomeActivity home = signInWithPasscode();
        // The screen goes off with the app in front: it is paused, not stopped, and then told.
        lifecycle(home).pause();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Runs the screen-off receiver before the resume, so the lock is already decided when the
        // home screen comes back.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        lifecycle(home).resume();
        next(home, PasscodeActivity.class);
    }

    @Test
    public void settingsSetsTurnsOffAndResetsThePasscode() {
        UserSettingsActivity settings = openSettings(signIn());
        // With no passcode set yet, the fingerprint switch is disabled.
        assertFalse(settings.findViewById(R.id.touchIdSwitch).isEnabled());
        click(settings, R.id.enablePasscodeLayout);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.passcodeRootLayout).getVisibility());
        // A first entry cancelled while it asks for the confirmation starts over when reopened.
        keyIn(settings, "2468");
        click(settings, R.id.cancelBtn);
        click(settings, R.id.enablePasscodeLayout);
        keyIn(settings, "1357");
        assertEquals("Confirm Your Passcode", text(settings, R.id.enterPasscodeText));
        keyIn(settings, "1357");
        // The confirmed code is stored and the passcode switch turns on.
        assertEquals("1357", app().getWhichPasscodeType().getValue());
        assertTrue(((CompoundButton) settings.findViewById(R.id.passcodeSwitch)).isChecked());

        click(settings, R.id.enablePasscodeLayout);
        // Reopened with a passcode set, the keypad offers Turn Off, and entering the current code
        // switches the passcode off.
        assertEquals("Turn Off", text(settings, R.id.turnOnOffPasscodeTv));
        keyIn(settings, "1357");
        assertFalse(app().getWhichPasscodeType().getPasscodeOn());

        click(settings, R.id.enablePasscodeLayout);
        // A third opening with 0000 and a confirmed dialog clears the stored value and returns the
        // prompt to Set Passcode.
        keyIn(settings, "0000");
        confirmDialog();
        assertNull(app().getWhichPasscodeType().getValue());
        assertEquals("Set Passcode", text(settings, R.id.enterPasscodeText));
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextSignInNeeds() {
        UserSettingsActivity settings = openSettings(signIn());
        click(settings, R.id.change_password);
        ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);
        type(change, R.id.editText_old_password, PASSWORD);
        // Uses non-ASCII letters, so the sign-in below succeeds only if they reach the server
        // unchanged.
        type(change, R.id.editText_new_password, "Łódź2026");
        type(change, R.id.editText_confirm_password, "Łódź2026");
        click(change, R.id.btn_Update);
        assertEquals("Your password has been changed. Please sign in again.", dialogMessage());
        confirmDialog();
        Intent login = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Both NEW_TASK and CLEAR_TASK must be set, so the sign-in screen replaces the whole back
        // stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        LoginActivity signIn = launch(LoginActivity.class, login);
        type(signIn, R.id.emailText, EMAIL);
        type(signIn, R.id.passwordText, "Łódź2026");
        click(signIn, R.id.loginBtn);
        next(signIn, HomeActivity.class);
    }

    private UserProfileActivity openProfile() {
        UserSettingsActivity settings = openSettings(signIn());
        click(settings, R.id.profile_settings);
        return next(settings, UserProfileActivity.class);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPhotoTakenAndCroppedBecomesTheProfilePhoto() throws Exception {
        UserProfileActivity profile = openProfile();
        assertEquals(EMAIL, text(profile, R.id.userEmail));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.image_text_profile).getVisibility());
        // Without a photo, the profile shows a letter in its place.
        assertEquals("D", text(profile, R.id.image_text_profile));
        // Granted up front, so the capture option starts the camera without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // The device's crop screen, which the app looks up before starting it.
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        crop.addDataScheme("file");
        crop.addDataType("image/*");
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName cropper = new ComponentName("com.android.camera", "com.android.camera.CropImage");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(cropper, crop);

        click(profile, R.id.userImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_capture_image).performClick();
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a 40×40 JPEG where the camera would have saved its photo, at the path taken from
        // EXTRA_OUTPUT.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropping = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", cropping.getAction());
        // The crop screen hands back its red square, as asked with return-data.
        Bitmap cropped = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(android.graphics.Color.RED);
        shadowOf(profile).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        assertEquals("Profile photo updated.", dialogMessage());
        String path = app().getProfileImage();
        byte[] uploaded = server.files.get(path);
        // Samples pixel (250, 250), which exists only if the uploaded image is at least 251 pixels
        // on each side, larger than the 128-pixel crop. The pixel must be strongly red: red above
        // 200 and green below 60.
        int middle = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getPixel(250, 250);
        assertTrue("the cropped square is uploaded", android.graphics.Color.red(middle) > 200 && android.graphics.Color.green(middle) < 60);
        // The server's row for user 11 must record the same path the app stored.
        assertEquals(path, server.find("users", "user_id", "11").get("profile_image").getAsString());
        // The profile asks the server for the photo it now has.
        waitFor(() -> server.requests.stream().anyMatch(q -> q.path.equals("/" + path)));
    }

    @Test
    public void theNotificationsSwitchIsKept() {
        UserProfileActivity profile = openProfile();
        CompoundButton toggle = profile.findViewById(R.id.switchEnableNotifications);
        // Compared with the value before the click, so the test holds whatever the switch's
        // starting value is.
        boolean before = app().getIsNotificationsEnabled();
        toggle.performClick();
        assertEquals(!before, app().getIsNotificationsEnabled());
    }

    @Test
    public void aConnectedFacebookAccountShowsOnItsRowUntilDisconnected() {
        UserProfileActivity profile = openProfile();
        click(profile, R.id.fbLoginLayout);
        Intent signInIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(FBOAuthActivity.class.getName(), signInIntent.getComponent().getClassName());
        FBOAuthActivity facebook = launch(FBOAuthActivity.class, signInIntent);
        click(facebook, R.id.signInAllow);
        waitFor(facebook::isFinishing);
        // Hands the Facebook screen's result back to the profile as the system would. The pause
        // and resume then run before the row is checked.
        shadowOf(profile).receiveResult(signInIntent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        lifecycle(profile).pause().resume();
        assertEquals("Dana Reed", text(profile, R.id.connectWithFb));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fb_cross).getVisibility());

        click(profile, R.id.fb_cross);
        assertEquals("Connect to Facebook", text(profile, R.id.connectWithFb));
        assertNull(app().getFacebookAccessToken());
    }

    @Test
    public void ringCentralConnectsFromTheProfileAndDisconnects() throws Exception {
        UserProfileActivity profile = openProfile();
        click(profile, R.id.connectRC);
        // A one-slot array lets the polling lambda keep the intent it found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(profile).getNextStartedActivity()) != null);
        // With this extra, WebRcAuthActivity returns to the profile rather than the RingCentral
        // dashboard.
        assertTrue(started[0].getBooleanExtra("fromUserProfile", false));
        WebRcAuthActivity page = launch(WebRcAuthActivity.class, started[0]);
        signInToRingCentral(page);
        UserProfileActivity reopened = next(page, UserProfileActivity.class);
        waitFor(() -> text(reopened, R.id.connctWithRingCentralText).equals("Northwind Staffing"));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.ringcentral_logout).getVisibility());

        click(reopened, R.id.ringcentral_logout);
        assertEquals("Connect with RingCentral", text(reopened, R.id.connctWithRingCentralText));
        // Polled rather than asserted at once, since the token is cleared after the click returns.
        waitFor(() -> app().getRingCentralAccessToken() == null);
    }

    @Test
    public void contactUsDialsAndShowsTheVersion() {
        ContactUsActivity contact = openFromHome("Contact Us", ContactUsActivity.class);
        assertEquals("1.0", text(contact, R.id.versionBtn));
        click(contact, R.id.text_phone);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals("tel:5550100100", dial.getData().toString());
    }

    @Test
    public void settingsShortcutsOpenTheirScreens() {
        UserSettingsActivity settings = openSettings(signIn());
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i.
        int[] rows = {R.id.myCalendar, R.id.btn_notifications, R.id.messages, R.id.sms_dashboard};
        Class<? extends Activity>[] screens = new Class[]{EventsCalendarActivity.class, NotificationActivity.class, SmsDashboardActivityNew.class, SmsDashboardActivity.class};
        // This user does not see the RingCentral row. A user signed in with RINGCENTRAL_EMAIL sees
        // it instead and loses the SMS dashboard row.
        assertEquals(View.GONE, settings.findViewById(R.id.ring_central).getVisibility());
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            next(settings, screens[i]);
        }
        HomeActivity home = signIn(RINGCENTRAL_EMAIL, HomeActivity.class);
        UserSettingsActivity phone = openSettings(home);
        assertEquals(View.GONE, phone.findViewById(R.id.sms_dashboard).getVisibility());
        assertEquals(View.VISIBLE, phone.findViewById(R.id.ring_central).getVisibility());
        click(phone, R.id.ring_central);
        next(phone, RingCentralDashboardActivity.class);
    }
}
