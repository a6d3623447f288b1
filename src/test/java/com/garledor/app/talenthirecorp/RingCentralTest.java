/*
 * Tests the RingCentral connection reached from the settings of a user signed in with the
 * RingCentral account. connected walks the whole connect flow and returns the dashboard that is
 * started after the sign-in page. tabList then selects a dashboard tab and returns the
 * RecyclerView of that tab's fragment. The tests cover the phone numbers tab with its default
 * number and paging, the messages and call log tabs, and an SMS sent from the applicant list and
 * read back from the server's rc_messages table.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** RingCentral from the settings: connect, phone numbers and the default one, messages and calls. */
public class RingCentralTest extends AppTest {

    /** Opens the dashboard, which asks to connect, and connects through the sign-in page. */
    private RingCentralDashboardActivity connected() throws Exception {
        HomeActivity home = signIn(RINGCENTRAL_EMAIL, HomeActivity.class);
        HomeTest.openMenuEntry(home, "Settings");
        UserSettingsActivity settings = next(home, UserSettingsActivity.class);
        // The settings entry must be visible for this account before it is clicked.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ring_central).getVisibility());
        click(settings, R.id.ring_central);
        RingCentralDashboardActivity dashboard = next(settings, RingCentralDashboardActivity.class);
        waitFor(() -> dashboard.findViewById(R.id.connectRC).getVisibility() == View.VISIBLE);
        click(dashboard, R.id.connectRC);
        // The connect click starts the sign-in page later; a lambda cannot assign a local, so the
        // intent is caught in a one-element array and then launched as its own activity.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        WebRcAuthActivity page = launch(WebRcAuthActivity.class, started[0]);
        signInToRingCentral(page);
        // After the sign-in, the auth page starts a new dashboard, and the test returns that one
        // rather than the first.
        RingCentralDashboardActivity reopened = next(page, RingCentralDashboardActivity.class);
        settle();
        return reopened;
    }

    private RecyclerView tabList(RingCentralDashboardActivity dashboard, int tab) {
        ViewPager pager = dashboard.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        settle();
        // Tab order is 0 numbers, 1 messages, 2 call logs; the class at the tab's index picks the
        // fragment, and an AssertionError results if that fragment does not exist.
        Class<?>[] kinds = {com.garledor.app.talenthire.fragments.RingcentralPhoneNumbersFragment.class,
                com.garledor.app.talenthire.fragments.RingcentralMessagesFragment.class,
                com.garledor.app.talenthire.fragments.RingcentralCallLogsFragment.class};
        for (android.support.v4.app.Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (kinds[tab].isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void afterConnectingTheNumbersListAndAnotherBecomesTheDefault() throws Exception {
        RingCentralDashboardActivity dashboard = connected();
        RecyclerView numbers = tabList(dashboard, 0);
        waitFor(() -> numbers.getAdapter().getItemCount() == 2);
        // The first listed number is the default; clicking row 1 and confirming makes the second
        // number the default.
        assertEquals("+15125550101", app().defaultRingCentralNumber());
        row(numbers, 1).performClick();
        confirmDialog();
        assertEquals("+15125550102", app().defaultRingCentralNumber());
    }

    @Test
    public void theNumbersListLoadsTheNextPageAtItsEnd() throws Exception {
        // Adds 30 numbers, for i from 10 to 39, each with id "50" plus i; with the two already in
        // the table, that makes 32.
        for (int i = 10; i < 40; i++) {
            server.table("rc_phone_numbers").add(standin.StandInServer.obj("id", "50" + i, "phoneNumber", "+151255501" + i, "usageType", "DirectNumber",
                    "location", "Austin, TX", "country", standin.StandInServer.obj("id", "1", "name", "United States")));
        }
        RecyclerView numbers = tabList(connected(), 0);
        // The first page holds 25 numbers; scrolling far past the end loads the next page, which
        // brings all 32.
        waitFor(() -> numbers.getAdapter().getItemCount() == 25);
        row(numbers, 0);
        numbers.scrollBy(0, 40000);
        waitFor(() -> numbers.getAdapter().getItemCount() == 32);
    }

    @Test
    public void theMessageStoreAndTheCallLogList() throws Exception {
        RingCentralDashboardActivity dashboard = connected();
        RecyclerView messages = tabList(dashboard, 1);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        assertEquals("Interview confirmed for Monday", ((TextView) row(messages, 0).findViewById(R.id.subject)).getText().toString());
        RecyclerView calls = tabList(dashboard, 2);
        waitFor(() -> calls.getAdapter() != null && calls.getAdapter().getItemCount() == 1);
        // The call log request is checked for its direction parameter, Inbound.
        assertEquals("Inbound", sent("/call-log", "direction"));
    }

    @Test
    public void anApplicantIsTextedFromTheListThroughRingCentral() throws Exception {
        RingCentralDashboardActivity dashboard = connected();
        RecyclerView numbers = tabList(dashboard, 0);
        waitFor(() -> numbers.getAdapter().getItemCount() == 2);
        ApplicantProfilesActivity applicants = openApplicants();
        android.widget.ListView people = applicants.findViewById(R.id.list_applicantProfiles);
        waitFor(() -> rows(people) == 3);
        listRow(people, 0).findViewById(R.id.img_profile_sms).performClick();
        android.app.Dialog sms = dialogWith(R.id.messageBody);
        ((TextView) sms.findViewById(R.id.messageBody)).setText("Are you free for a call?");
        sms.findViewById(R.id.rc_btn_send_sms).performClick();
        com.google.gson.JsonArray store = server.table("rc_messages");
        // The table holds two messages beforehand, so the one just sent is the third, at index 2,
        // and its sender must be the default number.
        waitFor(() -> store.size() == 3);
        com.google.gson.JsonObject sent = store.get(2).getAsJsonObject();
        assertEquals("+15125550101 Are you free for a call?", sent.getAsJsonObject("from").get("phoneNumber").getAsString() + " " + sent.get("subject").getAsString());
        // The success message names the recipient number as stored on the message.
        assertEquals("Message sent successfully to " + sent.getAsJsonArray("to").get(0).getAsJsonObject().get("phoneNumber").getAsString(), dialogMessage());
    }
}
