/*
 * Turns geofence entry events into a local notification about the nearby client. onHandleIntent
 * runs on the IntentService worker thread and drops errored events and every transition other than
 * enter. It then looks up the client by the first triggering geofence's request ID in the client
 * list cached on TalentHireApplication. The message also uses the logged-in user's display name
 * from the same application object, so both must be loaded before geofences fire. sendNotification
 * posts the text under a fixed ID and, if the screen is off, wakes the device for ten seconds.
 */
package com.garledor.app.talenthire.utils;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.melvolin.app.androidgraphs.R;
import com.garledor.app.talenthire.beans.ClientLocation;
import com.garledor.app.talenthire.beans.ClientLocationsResponse;
import com.garledor.app.talenthirecorp.LoginActivity;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

public class GeofenceTransitionsIntentService extends IntentService {


    private String TAG = "test";
    private NotificationManager mNotificationManager;
    public static int NOTIFICATION_ID = 9;
    /**
     * Set at the start of every intent so the helper methods below can read cached data from it.
     */
    private TalentHireApplication talentHireApp;

    public GeofenceTransitionsIntentService() {
        super("GeofenceIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        talentHireApp = (TalentHireApplication) getApplication();
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceErrorMessages.getErrorString(this, geofencingEvent.getErrorCode());
            Log.d(TAG, errorMessage);
            return;
        }

        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Dwell and exit transitions are ignored, and nothing is shown for them.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER )
        {
            try {
                List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                String geofenceTransitionDetails = getGeofenceTransitionDetails(this,
                        geofenceTransition ,
                        triggeringGeofences);
                sendNotification(geofenceTransitionDetails, "", "");
            }
            catch (Exception e)
            {
                // Any failure during lookup or posting, such as a null cached response or an
                // unmatched client, is only logged, and the event is lost.
                e.printStackTrace();
            }
        }
    }


    private String getGeofenceTransitionDetails(GeofenceTransitionsIntentService geofenceTransitionsIntentService, int geofenceTransition, List<Geofence> triggeringGeofences) {

        ClientLocationsResponse clientLocationsResponse = talentHireApp.getClientLocationsResponse();
        // Only the first triggering geofence is used. indexOf finds the entry through
        // ClientLocation.equals against a probe built from the request ID. If none matches, it
        // returns -1 and get(-1) throws IndexOutOfBoundsException, which onHandleIntent catches.
        ClientLocation clientLocation = clientLocationsResponse.getResult().get(clientLocationsResponse.getResult().indexOf(new ClientLocation(triggeringGeofences.get(0).getRequestId())));

        return notificationMessage(clientLocation);

    }

    private String notificationMessage(ClientLocation clocation)
    {
        StringBuilder sb = new StringBuilder();

        sb.append("Dear ")
                .append(talentHireApp.getLoginData().getUser().getDisplayName())
                .append("- You nearby one of your client ")
                .append(clocation.getName())
                .append(". Your relationship with this client so far")
                .append("\nTotal Requirements ")
                .append(clocation.getJobsCount())
                .append("\nTotal Hires ")
                .append(clocation.getHiresCount());

        return sb.toString();
    }


    private void sendNotification(String msg, String type, String id) {
        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("geofence",true);
        intent.setClass(this, LoginActivity.class);

        // The fixed request code plus FLAG_UPDATE_CURRENT make every geofence notification share
        // one PendingIntent, whose extras are replaced each time.
        PendingIntent contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setContentTitle("TalentHire")
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_launcher));
            mBuilder.setSmallIcon(com.garledor.app.talenthirecorp.R.drawable.ic_th_notification_icon);

        }
        else{
            // Before Lollipop, the launcher icon from the graphs library resources serves as the
            // small icon.
            mBuilder.setSmallIcon(R.drawable.ic_launcher);
        }

        /*
          Wake the device if the screen is off (for up to 10 seconds)
         */

        PowerManager pm = (PowerManager)
                getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // If you use API20 or more
            isScreenOn = pm.isInteractive();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            // if you use older API
            isScreenOn = pm.isScreenOn();
        }
        if (!isScreenOn) {
            // The full wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on, and
            // ON_AFTER_RELEASE keeps it on briefly after the ten seconds end.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            // The timed acquire releases itself after 10000 ms, so no explicit release is needed.
            wl.acquire(10000);

            // The partial lock keeps the CPU running for the same ten seconds.
            PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
            wl_cpu.acquire(10000);
        }


        mBuilder.setContentIntent(contentIntent);
        // Because the ID is fixed at 9, a new geofence alert replaces the previous one instead of
        // stacking.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
