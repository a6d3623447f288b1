/*
 * Covers the notifications screen and four ways the app posts a device notification: a Firebase
 * data message, a c2dm-style push broadcast, a geofence entry and a reminder. The screen tests
 * open Notifications from home and wait for list rows. The other tests drive the app's services or
 * receivers directly with Robolectric, read the last notification from the shadow
 * NotificationManager and follow its content PendingIntent through getSavedIntent. Several of them
 * launch FcmNotificationRedirectActivity with that saved intent to see which screen a tap leads
 * to. Server effects, such as a rejected requisition, are checked in the server's tables.
 */
package com.garledor.app.talenthirecorp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.garledor.app.talenthire.beans.JobRequisitionsBean;
import com.garledor.app.talenthire.utils.FirebaseTokenService;
import com.garledor.app.talenthire.utils.GeofenceTransitionsIntentService;
import com.garledor.app.talenthire.utils.MyFirebaseMessagingService;
import com.garledor.app.talenthire.utils.ReminderBroadcastReceiver;
import com.garledor.app.talenthire.utils.ReminderIntentService;
import com.google.android.gms.location.Geofence;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications screen, push messages, the client-nearby alert and reminders. */
public class NotificationsTest extends AppTest {

    /**
     * Waits for at least one row, because the tests read rows by position straight after.
     */
    private NotificationActivity openNotifications() {
        NotificationActivity screen = openFromHome("Notifications", NotificationActivity.class);
        ListView list = screen.findViewById(R.id.list_notifications);
        waitFor(() -> rows(list) > 0);
        return screen;
    }

    private static ListView list(NotificationActivity screen) {
        return screen.findViewById(R.id.list_notifications);
    }

    /** The notification posted last, as the device shows it. */
    private static Notification posted() {
        NotificationManager manager = (NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Returns null when nothing was posted, so a caller that reads the result directly would
        // fail with a NullPointerException.
        java.util.List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static Intent tap(Notification notification) {
        // The saved intent is the one the content PendingIntent was built from, which is what a
        // tap on the notification would fire.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void theTabsShowAnnouncementsAndTheRequisitionsAwaitingTheUser() {
        NotificationActivity screen = openNotifications();
        // Two announcements show first, then two requisitions after switching tabs, with the tab
        // marked selected.
        assertEquals(2, rows(list(screen)));
        click(screen, R.id.tv_requisitions);
        assertEquals(2, rows(list(screen)));
        assertTrue(screen.findViewById(R.id.tv_requisitions).isSelected());
    }

    @Test
    public void anAnnouncementOpensWithItsAttachmentLink() {
        NotificationActivity screen = openNotifications();
        // Row 1 is expected to be the holiday announcement. Its description holds the attachment
        // URL under the server's base url, and the same intent launched into WebViewActivity sets
        // the page title.
        list(screen).getChildAt(1).performClick();
        Intent read = shadowOf(screen).getNextStartedActivity();
        assertEquals("Holiday schedule", read.getStringExtra("announcetitle"));
        assertTrue(read.getStringExtra("description").contains(server.url() + "files/holidays.pdf"));
        WebViewActivity page = launch(WebViewActivity.class, read);
        assertEquals("Holiday schedule", ((android.widget.TextView) page.findViewById(R.id.txt_Title_app)).getText().toString());
    }

    @Test
    public void aRequisitionOpensItsDetails() {
        NotificationActivity screen = openNotifications();
        click(screen, R.id.tv_requisitions);
        list(screen).getChildAt(0).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getBooleanExtra("isReq", false));
        // The requisition reaches the detail screen as a serialized JobRequisitionsBean, with
        // isReq set.
        assertEquals("601", ((JobRequisitionsBean) details.getSerializableExtra("jobrequisition")).getRequisitionId());
    }

    /**
     * Builds one gesture at the row's vertical centre, starting 10px inside the list's right edge:
     * a down, ten moves of 25px each 10ms apart, then an up 250px left of the start at 120ms. For
     * a 480px list the gesture starts at x=470 and ends at x=220.
     */
    private static void swipeLeft(ListView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 25, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 250, y, 0));
    }

    @Test
    public void swipingARequisitionRevealsApproveAndRejectWhichTheServerStores() {
        NotificationActivity screen = openNotifications();
        click(screen, R.id.tv_requisitions);
        ListView list = list(screen);
        View second = list.getChildAt(1);
        swipeLeft(list, second);
        // The swipe is expected to leave the row scrolled by half the list width, which uncovers
        // the approve and reject options.
        assertEquals(list.getWidth() / 2, second.getScrollX());

        // img_option2 opens the reject dialog, whose comment is saved with the decision.
        second.findViewById(R.id.img_option2).performClick();
        android.app.Dialog reject = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) reject.findViewById(R.id.txt_comments)).setText("Budget frozen");
        reject.findViewById(R.id.btn_save).performClick();
        assertEquals("Rejected", dialogMessage());
        // Rejecting is expected to store reqstatus 4 and the comment on requisition 602.
        assertEquals("4", server.find("requisitions", "requisition_id", "602").get("reqstatus").getAsString());
        assertEquals("Budget frozen", server.find("requisitions", "requisition_id", "602").get("decision_comments").getAsString());

        // Once the result dialog is confirmed, the list is expected to reload without the rejected
        // requisition, leaving one row.
        confirmDialog();
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void aPushWhileTheAppIsInFrontOpensItsScreenWhenTapped() {
        signIn();
        RemoteMessage message = new RemoteMessage.Builder("talenthire@fcm").addData("id", "77")
                .addData("type", GcmIntentService.JOB_APPLIED).addData("message", "Alex Morgan applied").build();
        // Calls onMessageReceived on a created service. The test expects the data's id, 77, to be
        // used as the notification id, which is why the notification is fetched with
        // getNotification(77).
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        Notification notification = shadowOf((NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(77);
        assertEquals("Alex Morgan applied", notification.extras.getString(Notification.EXTRA_TEXT));
        // A tap is expected to lead through the redirect screen to JobApplicationActivity, with
        // the push id passed as application_id.
        FcmNotificationRedirectActivity redirect = launch(FcmNotificationRedirectActivity.class, tap(notification));
        Intent opened = shadowOf(redirect).getNextStartedActivity();
        assertEquals(JobApplicationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("application_id"));
    }

    @Test
    public void aGcmPushPostsANotificationThatLeadsToSignIn() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "New requisition")
                .putExtra("type", GcmIntentService.NEW_REQ).putExtra("id", "601");
        shadowOf(app()).grantPermissions("com.google.android.c2dm.permission.SEND");
        // The receiver is expected to start GcmIntentService rather than post the notification
        // itself; the test then runs that service's handleIntent with the started intent.
        app().sendBroadcast(push.setClass(app(), GcmBroadcastReceiver.class));
        // Idling the main looper delivers the broadcast before the started service is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(GcmIntentService.class, service).create().handleIntent();
        Intent tapped = tap(posted());
        assertEquals("601", tapped.getStringExtra("id"));
        FcmNotificationRedirectActivity redirect = launch(FcmNotificationRedirectActivity.class, tapped);
        // No one signs in during this test, and the redirect is expected to go to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(redirect).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefreshedPushTokenIsStored() {
        // The refreshed token is expected under registration_id in the LoginActivity preferences
        // file.
        Robolectric.setupService(FirebaseTokenService.class).onTokenRefresh();
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                app().getSharedPreferences("LoginActivity", 0).getString("registration_id", null));
    }

    @Test
    public void enteringAClientsAreaNamesTheClientAndItsCounts() {
        signIn();
        // The entered fence's request id, 301, is expected to resolve to Acme Health, so the
        // client locations loaded after sign-in must be present first.
        waitFor(() -> app().getClientLocationsResponse() != null);
        Geofence fence = new Geofence.Builder().setRequestId("301").setCircularRegion(30.2672, -97.7431, 500)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        // Each fence is passed as the bytes of its Parcel, which is the form the geofence list
        // takes in the intent built below.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        // What the device's location service hands over on entering a watched area.
        Intent entered = new Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", new Location("gps"));
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, entered).create().handleIntent();
        // The client's name and counts are read from the big-text style, not from the short text.
        String text = posted().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertTrue(text, text.contains("Acme Health") && text.contains("Total Requirements 2") && text.contains("Total Hires 1"));
        assertTrue(tap(posted()).getBooleanExtra("geofence", false));
    }

    @Test
    public void aReminderSnoozesAndDismissCancelsTheSnooze() {
        ReminderBroadcastReceiver receiver = new ReminderBroadcastReceiver();
        receiver.onReceive(app(), new Intent("com.talenthire.ACTION_SET_REMINDER"));
        // Receiving the set-reminder action starts ReminderIntentService, which the test runs to
        // post the reminder.
        Robolectric.buildIntentService(ReminderIntentService.class, shadowOf(app()).getNextStartedService()).create().handleIntent();
        Notification reminder = posted();
        assertEquals(FcmNotificationRedirectActivity.class.getName(), tap(reminder).getComponent().getClassName());
        assertTrue(tap(reminder).getBooleanExtra("reminder", false));

        AlarmManager alarms = (AlarmManager) app().getSystemService(android.content.Context.ALARM_SERVICE);
        // Action 0 is expected to snooze by scheduling an alarm; action 1 dismisses and must leave
        // no alarm scheduled, so it has to cancel that snooze.
        receiver.onReceive(app(), shadowOf(reminder.actions[0].actionIntent).getSavedIntent());
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        receiver.onReceive(app(), shadowOf(reminder.actions[1].actionIntent).getSavedIntent());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
