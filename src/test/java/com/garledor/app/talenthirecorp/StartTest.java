/*
 * Covers getting into the app: launching `LoginActivity` with an empty `Intent`, setting the
 * server URL, signing in with one or several organisations, a refused password, a forgotten
 * password, passcode sign-in after logout, and a notification tapped while signed out. Assertions
 * read the session the app object keeps (user id, company id, API key, login data) and the
 * requests the server recorded. A passcode set in one activity is expected to survive logout, so a
 * freshly launched login screen offers passcode sign-in.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher, the server setting, sign-in, organisation choice, logout. */
public class StartTest extends AppTest {

    @Test
    public void openingTheAppShowsTheSignInForm() {
        // With no passcode set, only the e-mail and password form is shown, and the sign-in
        // choices stay hidden.
        LoginActivity login = launch(LoginActivity.class, new Intent());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginForm).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.authTypesLayout).getVisibility());
    }

    @Test
    public void theServerUrlSetOnItsScreenIsTheOneSignInUses() {
        // Removes the stored "url" preference so the setting screen starts from nothing.
        // `commit()` writes it before the activity is launched.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().remove("url").commit();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.serverUrl);
        UrlSettingActivity setting = next(login, UrlSettingActivity.class);
        type(setting, R.id.urlString, server.url());
        click(setting, R.id.saveBtn);
        assertTrue(dialogMessage().startsWith("You have successfully set the URL"));
        // The URL saved on the screen is the one the app reports. The `signIn()` that follows
        // shows that sign-in reaches the server at that address.
        assertEquals(server.url(), app().getNewUrl());
        signIn();
    }

    @Test
    public void signInWithOneOrganisationLandsOnHome() {
        signIn();
        // One organisation: the session holds user 11, company 1 and that user's API key.
        assertEquals("11", app().getUserId_2());
        assertEquals("1", app().getCompanyId());
        assertEquals("key11c1", app().getApiKey());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.emailText, EMAIL);
        type(login, R.id.passwordText, "wrong");
        click(login, R.id.loginBtn);
        assertEquals("Invalid e-mail or password.", dialogMessage());
        // A refused sign-in leaves no login data in the session.
        assertNull(app().getLoginData());
    }

    @Test
    public void aUserOfSeveralOrganisationsPicksOne() {
        MultiOrganizationActivity choice = signIn(MULTI_EMAIL, MultiOrganizationActivity.class);
        ViewGroup rows = choice.findViewById(R.id.multiItemLayout);
        // The several-organisations user is sent to the choice screen, which has one row per
        // organisation, two here.
        assertEquals(2, rows.getChildCount());
        // Each organisation's logo comes from the server.
        android.widget.ImageView logo = rows.getChildAt(0).findViewById(R.id.organization_logo);
        // The logo counts as loaded once the `ImageView` holds a `BitmapDrawable` decoded from the
        // server's image.
        waitFor(() -> logo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        rows.getChildAt(1).performClick();
        next(choice, HomeActivity.class);
        // Tapping the second row signs in again for company 2 and stores that organisation's name.
        assertEquals("2", app().getCompanyId());
        assertEquals("Bluebird Consulting", app().getLoginData().getUser().getCompanyName());
        // Both sign-ins send the credentials in the form body, and none in the address.
        for (standin.StandInServer.Request request : server.requests) {
            // `&&` binds tighter than `||`. So a request that is not a login passes, and a login
            // passes only with no query string and a `password` form parameter.
            assertTrue(!request.path.endsWith("/login/") || request.query == null && request.param("password") != null);
        }
    }

    @Test
    public void anOrganisationRefusedAfterTheListShowsTheServersMessage() {
        MultiOrganizationActivity choice = signIn(MULTI_EMAIL, MultiOrganizationActivity.class);
        // The password is changed on the server after the list was shown. The second sign-in, for
        // the chosen organisation, is refused, and no activity is started.
        server.find("users", "email", MULTI_EMAIL).addProperty("password", "Changed1");
        ((ViewGroup) choice.findViewById(R.id.multiItemLayout)).getChildAt(0).performClick();
        assertEquals("Invalid e-mail or password.", dialogMessage());
        assertNull(shadowOf(choice).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.emailText, EMAIL);
        click(login, R.id.forgotPassword);
        assertEquals("A link to reset your password was sent to " + EMAIL + ".", dialogMessage());
        // The last recorded request, the reset, carries the e-mail typed into the form.
        assertEquals(EMAIL, server.requests.get(server.requests.size() - 1).param("email"));
    }

    @Test
    public void aPasscodeSetAtHomeSignsInAfterLogout() {
        HomeActivity home = signIn();
        // The passcode is keyed twice, as entry and confirmation, before it is stored as the
        // passcode type's value.
        keyIn(home, "1234");
        keyIn(home, "1234");
        assertEquals("1234", app().getWhichPasscodeType().getValue());

        ListView menu = home.findViewById(R.id.homeMenuList);
        // The last item of the home menu is logout, and `confirmDialog()` accepts its prompt.
        menu.performItemClick(null, menu.getCount() - 1, 0);
        confirmDialog();
        LoginActivity afterLogout = next(home, LoginActivity.class);
        // Right after logout, the login screen shown does not offer the sign-in choices. The user
        // id and API key are cleared.
        assertEquals(View.GONE, afterLogout.findViewById(R.id.authTypesLayout).getVisibility());
        assertTrue(app().getUserId_2() == null || app().getUserId_2().isEmpty());
        assertNull(app().getApiKey());

        LoginActivity reopened = launch(LoginActivity.class, new Intent());
        // A new launch shows the sign-in choices because the passcode is still stored. Entering it
        // restores user 11.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.authTypesLayout).getVisibility());
        click(reopened, R.id.ll_passcodeLogin);
        keyIn(reopened, "1234");
        next(reopened, HomeActivity.class);
        assertEquals("11", app().getUserId_2());
    }

    @Test
    public void aNotificationTappedWhileSignedOutReachesHomeAfterSignIn() {
        // A tapped notification's extras: its type and the id of the record it concerns.
        Intent tap = new Intent().putExtra("type", GcmIntentService.JOB_APPLIED).putExtra("id", "77");
        FcmNotificationRedirectActivity redirect = launch(FcmNotificationRedirectActivity.class, tap);
        HomeActivity home = signIn(next(redirect, LoginActivity.class), EMAIL, HomeActivity.class);
        assertEquals("77", home.getIntent().getStringExtra("id"));
        assertEquals(GcmIntentService.JOB_APPLIED, home.getIntent().getStringExtra("type"));
        // Signed out, the redirect goes to login. After sign-in, home receives the notification's
        // type and id, with `fromnotification` set.
        assertTrue(home.getIntent().getBooleanExtra("fromnotification", false));
    }
}
