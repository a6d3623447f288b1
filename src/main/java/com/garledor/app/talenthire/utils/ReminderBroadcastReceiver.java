package com.garledor.app.talenthire.utils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles snooze, dismiss and set-reminder actions; a null action throws at the first equals.
 */
public class ReminderBroadcastReceiver extends BroadcastReceiver {

    public ReminderBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent serviceIntent;
        PendingIntent snoozeIntent;
        // Process the snooze action

        if (intent.getAction().equals("com.talenthire.ACTION_SNOOZE")) {

            //  snooze notification
            serviceIntent = new Intent(context, ReminderBroadcastReceiver.class);
            serviceIntent.setAction("com.talenthire.ACTION_SET_REMINDER");
            // Request code 123 must match the dismiss branch so that the same alarm can be
            // cancelled.
            snoozeIntent = PendingIntent.getBroadcast(context, 123, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Snooze for five minutes
            long snoozeDelay = 300000L;
            long alarmTimeAtUTC = System.currentTimeMillis() + snoozeDelay;
            // Fires 300000 ms (5 min) from now and wakes the device; the alarm comes back as
            // ACTION_SET_REMINDER.
            am.set(AlarmManager.RTC_WAKEUP, alarmTimeAtUTC, snoozeIntent);

            //  dismiss notification
            final NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // -1 is the fallback when no notificationId extra was sent.
            notificationManager
                    .cancel(intent.getIntExtra("notificationId", -1));

        } else if (intent.getAction().equals("com.talenthire.ACTION_DISMISS")) {

            // Process the dismiss action
            // cancel the snooze
            // You must declare the request code and action as the same you declare on snooze action
            snoozeIntent = PendingIntent.getBroadcast(context,
                    123, new Intent(context, ReminderBroadcastReceiver.class).setAction("com.talenthire.ACTION_SET_REMINDER"),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Get the AlarmManager service
            AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            // Cancels the alarm
            am.cancel(snoozeIntent);

            //you must dismiss any notification associated with the alarm
            // Get the NotificationManager
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels the notification with the ID that you declared on
            // Builder
            notificationManager
                    .cancel(intent.getIntExtra("notificationId", -1));


        } else if (intent.getAction().equals("com.talenthire.ACTION_SET_REMINDER")) {

            // Set the alarm here.
            serviceIntent = new Intent(context, ReminderIntentService.class);
            // Starts ReminderIntentService directly.
            context.startService(serviceIntent);
        }

    }
}
