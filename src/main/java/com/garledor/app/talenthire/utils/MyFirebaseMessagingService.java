/*
 * Turns Firebase data messages into grouped local notifications that open
 * FcmNotificationRedirectActivity. onMessageReceived passes only messages with a non-empty data
 * map to handleNow, which pulls out the id, message and type fields and calls sendNotification.
 * That method first builds the tap intent and makes sure the channel and channel group exist on
 * Android O and later. It then posts a group summary on Android N and later, and finally posts the
 * message itself under its numeric id. The id therefore serves as both the notification ID and the
 * PendingIntent request code.
 */
package com.garledor.app.talenthire.utils;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.garledor.app.talenthirecorp.FcmNotificationRedirectActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "test1";
    private NotificationManager mNotificationManager;
    private static final String NOTIFICATION_GROUP_KEY = "group_key_bundled_talenthire";
    private static final String CHANNEL_ID = "talenthire";
    /**
     * Fixed ID of the group summary; each message re-posts it, replacing the prior summary.
     */
    public static int SUMMARY_ID = 102;
    private static final String CHANNEL_GROUP = "talenthire_group";


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages whose data map is empty are ignored here.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            handleNow(remoteMessage);
        }
    }

    /**
     * Reads the id, message and type from the data payload and shows a notification.
     */
    private void handleNow(RemoteMessage remoteMessage) {

        JSONObject payload = new JSONObject(remoteMessage.getData());

        try {
            Iterator<?> keys = payload.keys();
            // Keys absent from the payload leave these as empty strings, and any other keys are
            // skipped by the switch.
            String type = "";
            String id = "";
            String message = "";

            while( keys.hasNext() ){

                String key = (String)keys.next();
                switch (key){

                    case "id":
                        id = payload.getString("id");
                        break;

                    case "message":
                        message = payload.getString("message");
                        break;

                    case "type":
                        type = payload.getString("type");
                        break;
                }



            }

            // id must parse as an int: an empty or non-numeric id throws NumberFormatException,
            // which is caught below and the message is dropped.
            sendNotification(message, type, id);

        } catch (JSONException | NumberFormatException e) {
            // A malformed payload is only logged, and no notification appears.
            e.printStackTrace();
        }
    }


    private void sendNotification(String msg, String type, String id) {

        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        // This runs before channel setup, so an id that does not parse throws here and nothing is
        // created or posted.
        PendingIntent notificationPendingIntent = getNotificationPendingIntent(type, id);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String description = getString(R.string.channel_description);
            String title = "Talenthire Group";
            NotificationChannelGroup talenthireGroup = new NotificationChannelGroup(CHANNEL_GROUP, title);
            mNotificationManager.createNotificationChannelGroup(talenthireGroup);
            title = "Talenthire Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, title, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setDescription(description);
            // Set the notification channel's group ID.
            mChannel.setGroup(CHANNEL_GROUP);
            // Creating a channel whose ID already exists does not make a duplicate; it only
            // updates the name and description, so this can run on every message.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ){

            NotificationCompat.Builder mBuilder = groupBuilder(msg);
            mBuilder.setContentIntent(notificationPendingIntent);
            // The summary is posted before the child. It shows only the current message line,
            // because its builder is new each time.
            mNotificationManager.notify(SUMMARY_ID , mBuilder.build());
        }

        NotificationCompat.Builder mBuilder = buildNotifications(msg);
        mBuilder.setContentIntent(notificationPendingIntent);
        // Example: id "42" posts as notification 42, so a later message with id 42 replaces it,
        // while id 43 adds a new entry to the group.
        mNotificationManager.notify(Integer.parseInt(id), mBuilder.build());

    }

    private NotificationCompat.Builder buildNotifications(String msg) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("TalentHire")
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setGroup(NOTIFICATION_GROUP_KEY)
                        .setSound(defaultSoundUri);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The large icon is set only for API 21 to 23.
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        com.melvolin.app.androidgraphs.R.drawable.ic_launcher));
            }
            mBuilder.setSmallIcon(R.drawable.ic_th_notification_icon);

            if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){

                // Tints the small icon with the app's primary color.
                mBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        } else {

            mBuilder.setSmallIcon(com.melvolin.app.androidgraphs.R.drawable.ic_launcher);
        }
        return mBuilder;
    }

    /**
     * Builds the summary for the bundled group. setGroupSummary together with the shared group key
     * lets the system collapse the children under it, and the inbox style lists only the given
     * text.
     */
    private NotificationCompat.Builder groupBuilder(String text) {

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Talenthire")
                .setContentText("You have unread notifications")
                .setAutoCancel(true)
                .setGroupSummary(true)
                .setGroup(NOTIFICATION_GROUP_KEY)
                .setSound(defaultSoundUri);
        mBuilder.setSmallIcon(R.drawable.ic_th_notification_icon);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("Messages");
        inboxStyle.addLine(text);
        mBuilder.setStyle(inboxStyle);

        return mBuilder;
    }


    private PendingIntent getNotificationPendingIntent(String type, String id) {

        // Foreground state is captured when the notification is built, not when it is tapped, so
        // it may be out of date by the time the redirect activity reads it.
        boolean isAppForeground = TalentHireApplication.isActivityVisible();

        Intent redirectIntent = new Intent();
        redirectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        redirectIntent.putExtra("type", type);
        redirectIntent.putExtra("id", id);
        redirectIntent.putExtra("isAppForeground", isAppForeground);
        redirectIntent.setClass(this, FcmNotificationRedirectActivity.class);

        // Using the id as the request code keeps PendingIntents for different ids distinct; for
        // the same id, FLAG_UPDATE_CURRENT overwrites the earlier extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(id), redirectIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }
}
