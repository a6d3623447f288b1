/*
 * Posts one reminder notification each time the service receives an intent, running on the
 * service's background worker thread. onHandleIntent hands off to sendNotification. On Android O
 * and later, sendNotification first registers a channel group and a channel. It then builds the
 * notification through buildNotification, attaches a tap intent plus Snooze and Dismiss actions,
 * and posts it under the fixed NOTIFICATION_ID. Tapping opens FcmNotificationRedirectActivity,
 * while the two actions are broadcasts to ReminderBroadcastReceiver; because the ID never changes,
 * a new reminder replaces any earlier one still showing.
 */
package com.garledor.app.talenthire.utils;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.garledor.app.talenthirecorp.FcmNotificationRedirectActivity;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

public class ReminderIntentService extends IntentService {

    private static final String NOTIFICATION_GROUP_KEY = "th_group_key";

    /**
     * Used as the posting ID, as the tap intent's request code, and as the notificationId extra on
     * both actions.
     */
    public static final int NOTIFICATION_ID = 3;

    /**
     * Must match between the channel registration and the builder, since from O on a notification
     * is only shown through an existing channel.
     */
    private static final String CHANNEL_ID = "talenthire_reminder";

    public ReminderIntentService() {
        super("ReminderIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        // The intent's contents are ignored, so every delivery produces the same reminder.
        sendNotification();
    }

    private void sendNotification() {
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        PendingIntent notificationIntent = getNotificationPendingIntent();

        // Channels exist only from API 26, and repeating this for each reminder keeps an already
        // created channel in place rather than resetting the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.channel_description);
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(CHANNEL_ID + "_group", "TalentHire Group");
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "TalentHire Channel", importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setDescription(name);
            mChannel.setGroup(notificationChannelGroup.getId());

            notificationManager.createNotificationChannel(mChannel);
        }



        NotificationCompat.Builder builder = buildNotification("This is reminder");

        //Set the intent that will fire when the user taps the notification
        builder.setContentIntent(notificationIntent);

        //Add snooze and dismiss actions
        builder.addAction(0,"Snooze(5 min)",snoozeReminder());
        // Both action PendingIntents use request code 0 but differ in action string, so the system
        // keeps them as two separate intents.
        builder.addAction(0,"Dismiss",dismissReminder());

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private PendingIntent snoozeReminder(){
        Intent snoozeIntent = new Intent(this,ReminderBroadcastReceiver.class);
        snoozeIntent.setAction("com.talenthire.ACTION_SNOOZE");
        snoozeIntent.putExtra( "notificationId", NOTIFICATION_ID);

        PendingIntent snoozePendingIntent =
                PendingIntent.getBroadcast(this, 0, snoozeIntent, 0);

        return snoozePendingIntent;
    }

    private PendingIntent dismissReminder(){
        Intent dismissIntent = new Intent(this,ReminderBroadcastReceiver.class);
        dismissIntent.setAction("com.talenthire.ACTION_DISMISS");
        dismissIntent.putExtra( "notificationId", NOTIFICATION_ID);

        PendingIntent dismissPendingIntent =
                PendingIntent.getBroadcast(this, 0, dismissIntent, 0);

        return dismissPendingIntent;
    }

    /**
     * Creates the PendingIntent that is executed when the user taps on the notification
     */
    private PendingIntent getNotificationPendingIntent () {
        // Tapping the notification opens the app through the notification redirect screen.
        Intent activityIntent = new Intent(this, FcmNotificationRedirectActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Sampled when the notification is built, so the activity receives the app's visibility at
        // posting time, not at tap time.
        boolean isAppForeground = TalentHireApplication.isActivityVisible() ? true : false;

        activityIntent.putExtra("isAppForeground", isAppForeground);

        activityIntent.putExtra("reminder", true);


        // FLAG_UPDATE_CURRENT makes a later call with the same request code replace the extras, so
        // isAppForeground reflects the newest reminder.
        return PendingIntent.getActivity(this, NOTIFICATION_ID, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Helper method for building notifications
     */
    private NotificationCompat.Builder buildNotification(String message) {
        // This builder sound is used only below O; from O on, the channel's sound settings apply
        // instead.
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("TalentHire"+ "-Reminder")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setGroup(NOTIFICATION_GROUP_KEY)
                        .setSound(notificationSound);

        //Set the notification icon, large icon and color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The large icon is set only on API 21 to 23: API 22 gets a large icon, a tinted small
            // icon and a color; API 26 gets only the tinted small icon; API 19 takes the else
            // branch with the launcher icon as its small icon.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        com.melvolin.app.androidgraphs.R.drawable.ic_launcher));
            }
            builder.setSmallIcon(R.drawable.ic_th_notification_icon);
            builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            builder.setSmallIcon(com.melvolin.app.androidgraphs.R.drawable.ic_launcher);
        }

        return builder;
    }


}
