/*
 * Handles GCM intents one at a time on the IntentService worker thread. It classifies the message
 * type, posts a notification whose tap opens FcmNotificationRedirectActivity, and then releases
 * the wake lock the broadcast receiver took. Notification ids come from a counter kept in
 * TalentHireApplication. A regular message sets the static NOTIFICATION_ID to that count plus one,
 * and sendNotification raises the stored count after posting; for example, a stored count of 4
 * gives id 5, and the next message gets 6.
 */
package com.garledor.app.talenthirecorp;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
	private NotificationManager mNotificationManager;
	public static final String TAG = "Notification";
	/**
	 * FcmNotificationRedirectActivity compares these type values ignoring case to pick a screen.
	 */
	public static final String STATUS_DECIDED_REQ = "req";
	public static final String NEW_REQ = "newreq";
	public static final String JOB_APPLIED = "jobapplied";
	public static final String ANNOUNCEMENT = "announcement";
	public static final String JOB_POST = "Jobposting";
	/**
	 * Static and shared by all sends; send-error and deleted events do not recompute it, so they
	 * reuse the last id and replace that notification.
	 */
	public static int NOTIFICATION_ID= 1;
	TalentHireApplication application;
	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		application = (TalentHireApplication) getApplicationContext();
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		// With empty extras nothing is posted, but the wake lock is still released below.
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type; any message types
			 * not recognized here are ignored.
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				sendNotification("Send error: " + extras.toString(),"","");
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				sendNotification("Deleted messages on server: "
						+ extras.toString(),"","");
				// If it's a regular GCM message, do some work.
			}

			else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {

				NOTIFICATION_ID = application.getNotificationIdCount()+1;
				
				Log.i(TAG, "Received: " + extras.toString() + "\n " + NOTIFICATION_ID);

				// Post notification of received message.
				try {
					// Exceptions are swallowed so the wake lock release after this block still
					// runs.
					sendNotification(extras.getString("message"),extras.getString("type"),extras.getString("id"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	private void sendNotification(String msg,String type,String id) {
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.putExtra("type",type);
		i.putExtra("id",id);
		i.setClass(this, FcmNotificationRedirectActivity.class);
		
		// The request code is the notification id because PendingIntents that differ only in
		// extras count as the same one; with a shared code, FLAG_UPDATE_CURRENT would overwrite an
		// older notification's type and id.
		PendingIntent contentIntent = PendingIntent.getActivity(this,
				NOTIFICATION_ID, i,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle("Talenthire Notification")
				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
				.setContentText(msg).setAutoCancel(true).setSound(alarmSound);


		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		boolean isScreenOn = pm.isScreenOn();
		Log.e("screen on..............",""+isScreenOn);
		// When the screen is off, two wake locks turn it on at full brightness; each has a 10000
		// ms timeout, so it releases itself.
		if(isScreenOn==false)
		{
			PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,"MyLock");

			wl.acquire(10000);
			PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,"MyCpuLock");

			wl_cpu.acquire(10000);
		}

		mBuilder.setContentIntent(contentIntent);
		Notification notification = mBuilder.build();
		mNotificationManager.notify(NOTIFICATION_ID, notification);
		// Raised only after notify, so the next regular message gets an id one higher than this
		// one.
		application.setNotificationIdCount(application.getNotificationIdCount()+1);
	}
}
