/*
 * Routes a tapped notification without showing any UI. It reads type, id and flags from the
 * launching intent, may cancel the notification, opens one screen and finishes. A known type, with
 * the app in the foreground and a non-empty getUserId_2, goes straight to the matching screen;
 * every other case goes through LoginActivity. Each routed non-reminder notification also lowers
 * the application's notification count by one.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FcmNotificationRedirectActivity extends Activity{
	TalentHireApplication talentHireApp;
	String type,id;
	private boolean isReminder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		talentHireApp = (TalentHireApplication) getApplicationContext();

		type = getIntent().getStringExtra("type");
		id = getIntent().getStringExtra("id");
		isReminder = getIntent().getBooleanExtra("reminder", false);

		// The intents built in GcmIntentService carry only type and id, so for them this flag and
		// the reminder flag default to false and the login branch below is taken.
		boolean isAppOnForeGround = getIntent().getBooleanExtra("isAppForeground", false);
		if(getIntent().getBooleanExtra("shoudClearNotification",false))
		{
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Without a notificationId extra this cancels id 0.
			notificationManager.cancel(getIntent().getIntExtra("notificationId", 0));
		}
		// A missing type or a reminder skips both routing and the count update, and opens
		// LoginActivity with no type or id.
		if(type != null && !isReminder)
		{

            if (isAppOnForeGround && talentHireApp.getUserId_2()!=null && !talentHireApp.getUserId_2().equals("")){
                // Matching ignores case; a type that matches none of the branches starts nothing
                // and just finishes this activity.
                if(type.equalsIgnoreCase(GcmIntentService.ANNOUNCEMENT))
                {
                    Intent intent = new Intent(FcmNotificationRedirectActivity.this,NotificationActivity.class);
                    startActivity(intent);
                    finish();
                }
                else if(type.equalsIgnoreCase(GcmIntentService.JOB_APPLIED))
                {
                    Intent intent = new Intent(FcmNotificationRedirectActivity.this,JobApplicationActivity.class);
                    // The application screen reads the id under application_id, while both
                    // job-detail routes use id plus isReq to tell a request from a posting.
                    intent.putExtra("application_id", id);
                    startActivity(intent);
                    finish();
                }
                else if(type.equalsIgnoreCase(GcmIntentService.STATUS_DECIDED_REQ) || type.equalsIgnoreCase(GcmIntentService.NEW_REQ))
                {
                    Intent intent = new Intent(FcmNotificationRedirectActivity.this,JobDetailsActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("isReq",true);
                    startActivity(intent);
                    finish();
                }
                else if(type.equalsIgnoreCase(GcmIntentService.JOB_POST))
                {
                    Intent intent = new Intent(FcmNotificationRedirectActivity.this,JobDetailsActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("isReq",false);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    finish();
                }
            }else {
                // Here type and id travel on to LoginActivity, unlike the fallback branch below,
                // which sends only fromnotification.
                Intent intent = new Intent(FcmNotificationRedirectActivity.this,LoginActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", id);
                intent.putExtra("fromnotification", true);
                startActivity(intent);
                finish();
            }
			// Runs after finish(), which only marks the activity to close, so the count still
			// drops; the check keeps it from going below zero.
			if(talentHireApp.getNotificationCount() > 0)
				talentHireApp.setNotificationCount(talentHireApp.getNotificationCount() - 1);
		}
		else
		{
			Intent intent = new Intent(FcmNotificationRedirectActivity.this,LoginActivity.class);
			intent.putExtra("fromnotification", true);
			startActivity(intent);
			finish();
		}
	}

}
