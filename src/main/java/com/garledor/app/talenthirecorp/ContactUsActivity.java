/*
 * Shows a contact screen whose phone, email and map views each hand off to another app through an
 * intent, all routed through the single onClick handler. onCreate binds the views, hides every
 * toolbar action except back, registers this activity as the click listener for each tappable
 * view, and puts the installed version name on the version button. onClick switches on the tapped
 * view's id. Map views open a directions URL in the maps app, phone views open the dialer with a
 * number filled in, and email views open a mail composer with a fixed recipient. A launch that
 * cannot go through shows an alert through AppDict instead. onPause and onStop both clear the lock
 * status held by the application object.
 */
package com.garledor.app.talenthirecorp;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.utils.AppDict;

public class ContactUsActivity extends BaseActivity implements  View.OnClickListener {

    View contactLayout;
    View addressLayout;
    View addr_us_hide;
    View addressLayoutIN;
    View addr_in_hide;
    private Toolbar mToolbar;
    private TalentHireApplication application;
    /**
     * Three contact groups, each with a phone and an email view; onClick pairs each of these ids
     * with its own fixed number or the shared recipient.
     */
    TextView phoneTv,phoneTvIN,emailTv,emailTvIn,text_emailINNo,text_phoneINNo;
    ImageView actionBarBackBtn;
    ImageButton mapBtn;
    ImageButton mapBtnIN;
    /**
     * Tappable map rows; each id maps to one directions destination in onClick.
     */
    LinearLayout mapViewUs,mapViewIND,mapViewINDNO;
    AppDict appDict;
    View map_layout,map_layout_IN;
    Animation anim_up,anim_down;
    AnimatorSet set;
    private Button versionBtn;

    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hardware-acceleration window flag has to be set before setContentView attaches the
        // content, so the window is created with it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_contactus_new);

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        // Must come before getSupportActionBar below, which returns null until a toolbar has been
        // installed as the action bar.
        setSupportActionBar(mToolbar);

        // Kept only so that onPause and onStop can reset its lock status.
        application = (TalentHireApplication) getApplication();

        mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarBackBtn = (ImageView)findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(this);

        // The shared toolbar layout carries these action icons; this screen keeps only the back
        // button.
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);

        phoneTv = (TextView) findViewById(R.id.text_phone);
        emailTv = (TextView) findViewById(R.id.text_email);

        phoneTvIN = (TextView) findViewById(R.id.text_phoneIN);
        emailTvIn = (TextView) findViewById(R.id.text_emailIN);

        text_phoneINNo = (TextView) findViewById(R.id.text_phoneINNo);
        text_emailINNo = (TextView) findViewById(R.id.text_emailINNo);

        mapBtn = (ImageButton) findViewById(R.id.mapBtn);
        mapBtnIN = (ImageButton) findViewById(R.id.mapBtnIN);

        mapViewUs = (LinearLayout) findViewById(R.id.mapViewUs);
        mapViewIND = (LinearLayout) findViewById(R.id.mapViewIND);
        mapViewINDNO = (LinearLayout) findViewById(R.id.mapViewINDNO);

        versionBtn = (Button) findViewById(R.id.versionBtn);

        addressLayout = findViewById(R.id.addressLayout);
        addressLayoutIN = findViewById(R.id.addressLayoutIN);

        contactLayout = findViewById(R.id.contactus_layout);
        addr_us_hide = findViewById(R.id.addr_us_hide);
        addr_in_hide = findViewById(R.id.addr_IN_hide);

        map_layout = findViewById(R.id.mapView);

        map_layout_IN = findViewById(R.id.mapViewIN);

        anim_down=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.map_slide);

        anim_up=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        set = (AnimatorSet) AnimatorInflater.loadAnimator(this,R.animator.flip);


        appDict=new AppDict(this);

        // Only views registered here reach onClick, so any view given a new case in the switch
        // must also be registered here.
        phoneTv.setOnClickListener(this);
        emailTv.setOnClickListener(this);
        phoneTvIN.setOnClickListener(this);
        emailTvIn.setOnClickListener(this);
        text_emailINNo.setOnClickListener(this);
        text_phoneINNo.setOnClickListener(this);
        mapBtn.setOnClickListener(this);
        mapBtnIN.setOnClickListener(this);
        mapViewUs.setOnClickListener(this);
        mapViewIND.setOnClickListener(this);
        mapViewINDNO.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        addressLayoutIN.setOnClickListener(this);

        try {
            // Flags 0 asks for no extra package data; only versionName is read. If the lookup
            // fails, the exception is logged and the button keeps the text from the layout.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionBtn.setText(pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Runs each time the screen leaves the foreground, so the application's lock status is
        // false while another app, such as the dialer or maps, is in front.
        application.setLockStatus(false);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // onStop always follows onPause, so this sets the same status to false a second time.
        application.setLockStatus(false);
    }


    @Override
    public void onClick(View view) {

        // Ids without a case fall through and the click does nothing.
        switch (view.getId()) {

            case R.id.mapViewIND:

                // A directions URL with api=1 and a latitude,longitude destination; mapViewIND,
                // mapBtnIN and addressLayoutIN all use this same destination string.
                Uri mapUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=10.000000,70.000000");

                Intent mapIntent1 = new Intent(Intent.ACTION_VIEW, mapUri);
                // Limits the intent to the maps app package, so a browser will not take the URL.
                mapIntent1.setPackage("com.google.android.apps.maps");

                // resolveActivity returns null when no installed app matches, which here means the
                // maps app is missing or disabled; the check avoids the ActivityNotFoundException
                // that startActivity would throw.
                if (mapIntent1.resolveActivity(getPackageManager()) != null) {

                    startActivity(mapIntent1);

                }
                else {

                    appDict.showAlert(ContactUsActivity.this,"Workforce","No suitable app found to perform this action");

                }

                break;

            case R.id.mapViewINDNO:

                // The only view that uses this destination.
                Uri mapUri2 = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=20.0000000,75.0000000");

                Intent mapIntent2 = new Intent(Intent.ACTION_VIEW, mapUri2);
                mapIntent2.setPackage("com.google.android.apps.maps");

                if (mapIntent2.resolveActivity(getPackageManager()) != null) {

                    startActivity(mapIntent2);

                }
                else {

                    appDict.showAlert(ContactUsActivity.this,"Workforce","No suitable app found to perform this action");

                }

                break;

            case R.id.mapViewUs:

                // mapViewUs, mapBtn and addressLayout all send this same destination, so the three
                // views behave the same.
                Uri mapUri3 = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=40.000000,-75.000000");

                Intent mapIntent3 = new Intent(Intent.ACTION_VIEW, mapUri3);
                mapIntent3.setPackage("com.google.android.apps.maps");

                if (mapIntent3.resolveActivity(getPackageManager()) != null) {

                    startActivity(mapIntent3);

                }
                else {

                    appDict.showAlert(ContactUsActivity.this,"Workforce","No suitable app found to perform this action");

                }

                break;


            case R.id.mapBtn:

                Uri mapUri4 = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=40.000000,-75.000000");

                Intent mapIntent4 = new Intent(Intent.ACTION_VIEW, mapUri4);
                mapIntent4.setPackage("com.google.android.apps.maps");

                if (mapIntent4.resolveActivity(getPackageManager()) != null) {

                    startActivity(mapIntent4);

                }
                else {

                    appDict.showAlert(ContactUsActivity.this,"Workforce","No suitable app found to perform this action");

                }

                break;

            case R.id.mapBtnIN:

                Uri mapUri5 = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=10.000000,70.000000");

                Intent mapIntent5 = new Intent(Intent.ACTION_VIEW, mapUri5);
                mapIntent5.setPackage("com.google.android.apps.maps");

                if (mapIntent5.resolveActivity(getPackageManager()) != null) {

                    startActivity(mapIntent5);

                }
                else {

                    appDict.showAlert(ContactUsActivity.this,"Workforce","No suitable app found to perform this action");

                }

                break;

            case R.id.addressLayout:

                Uri mapUri6 = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=40.000000,-75.000000");

                Intent mapIntent6 = new Intent(Intent.ACTION_VIEW, mapUri6);
                mapIntent6.setPackage("com.google.android.apps.maps");

                if (mapIntent6.resolveActivity(getPackageManager()) != null) {

                    startActivity(mapIntent6);

                }
                else {

                    appDict.showAlert(ContactUsActivity.this,"Workforce","No suitable app found to perform this action");

                }

                break;

            case R.id.addressLayoutIN:

                Uri mapUri7 = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=10.000000,70.000000");

                Intent mapIntent7 = new Intent(Intent.ACTION_VIEW, mapUri7);
                mapIntent7.setPackage("com.google.android.apps.maps");

                if (mapIntent7.resolveActivity(getPackageManager()) != null) {

                    startActivity(mapIntent7);

                }
                else {

                    appDict.showAlert(ContactUsActivity.this,"Workforce","No suitable app found to perform this action");

                }

                break;

            case R.id.btn_actionBack:
                // The toolbar's back icon behaves like the system back key.
                onBackPressed();
                break;

            case R.id.text_phone:

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:5550100100"));
                try
                {
                    // Unlike the map cases, there is no resolveActivity check; a device with no
                    // dialer throws here, and the catch turns that into an alert.
                    startActivity(intent);
                } catch (Exception e) {
                    appDict.showAlert(ContactUsActivity.this, "Talent Hire", "Can't Call");
                }
                break;

            case R.id.text_email:

                // EXTRA_EMAIL takes an array of recipients; no subject or body is set, so the user
                // writes the whole message.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@company.example"});
                // The message/rfc822 type narrows the apps offered to ones that handle email.
                i.setType("message/rfc822");
                try {
                    startActivity(i);
                } catch (Exception e) {
                    appDict.showAlert(ContactUsActivity.this,"Talent Hire","Can't find mailing service");
                }
                break;

            case R.id.text_phoneIN:

                Intent intent5 = new Intent(Intent.ACTION_DIAL);
                // The number goes into the tel URI exactly as written; the three phone cases
                // differ only in this number and in the alert title.
                intent5.setData(Uri.parse("tel:05550100200"));
                try
                {
                    startActivity(intent5);
                } catch (Exception e) {
                    appDict.showAlert(ContactUsActivity.this, "TalentHire", "Can't Call");
                }
                break;

            case R.id.text_emailIN:

                Intent i5 = new Intent(Intent.ACTION_SEND);
                i5.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@company.example"});
                i5.setType("message/rfc822");
                try {
                    startActivity(i5);
                } catch (Exception e) {
                    appDict.showAlert(ContactUsActivity.this,"TalentHire","Can't find mailing service");
                }
                break;

            case R.id.text_phoneINNo:

                Intent intent4 = new Intent(Intent.ACTION_DIAL);
                intent4.setData(Uri.parse("tel:+15550100300"));
                try
                {
                    startActivity(intent4);
                } catch (Exception e) {
                    appDict.showAlert(ContactUsActivity.this, "TalentHire", "Can't Call");
                }
                break;

            case R.id.text_emailINNo:

                Intent i4 = new Intent(Intent.ACTION_SEND);
                i4.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@company.example"});
                i4.setType("message/rfc822");
                try {
                    startActivity(i4);
                } catch (Exception e) {
                    appDict.showAlert(ContactUsActivity.this,"TalentHire","Can't find mailing service");
                }
                break;
        }
    }
}
