/*
 * Runs the user settings screen: it sets up the toolbar, shows either the SMS or the RingCentral
 * dashboard row based on the logged-in user's access flags, and opens other screens when their
 * rows are tapped. Most of the logic is a four-digit passcode pad that slides up over the screen
 * and works in stages that are tracked through the prompt label text. When no passcode is stored,
 * the user enters it and then confirms it. When one is stored, entering it turns passcode lock on
 * or off. Each change is written back to the application's shared Passcode object, which also
 * holds the touch-ID flag.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garledor.app.talenthire.beans.Passcode;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.views.MaterialRippleLayout;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.DrawableCompatTextViewNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

public class UserSettingsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.passcode_preview)
    LinearLayout passcodePreviewLayout;
    @BindView(R.id.passcode_on_off)
    TextView passcodeOnOffTv;
    @BindView(R.id.enter_passcode_text)
    TextView enterPasscodeText;
    @BindView(R.id.passcode_root_layout)
    RelativeLayout passcodeRootLayout;
    @BindView(R.id.enable_passcode_layout)
    LinearLayout passwordInputLayout;
    @BindView(R.id.reset)
    ImageView resetBtn;
    @BindView(R.id.passcode_switch)
    Switch passcodeSwitch;
    @BindView(R.id.enable_touch_id)
    TalentHireTextViewNormal enableTouchId;
    @BindView(R.id.touch_id_switch)
    Switch touchIdSwitch;
    @BindView(R.id.messages)
    DrawableCompatTextViewNormal messages;
    @BindView(R.id.sms_dashboard)
    DrawableCompatTextViewNormal smsDashboard;
    @BindView(R.id.ring_central)
    TalentHireTextViewNormal ringCentral;
    @BindView(R.id.view_ring)
    View viewRing;
    @BindView(R.id.enable_touch_layout)
    MaterialRippleLayout enableTouchLayout;
    private Toolbar mToolbar;
    private ImageView actionBarBackBtn;

    /**
     * Digits typed so far in the current stage, between zero and four characters; the preview dots
     * mirror its length.
     */
    String passcode = "";
    /**
     * The first entry made during set-up, kept so the second entry can be compared with it; it is
     * empty outside the confirm stage.
     */
    String confirmPasscode = "";
    private AppDict appDict;
    private TalentHireApplication application;
    private String TAG = "test3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings2);
        ButterKnife.bind(this);
        application = (TalentHireApplication) getApplication();
        appDict = new AppDict(this);
        setToolbar();
        // Runs before the check below, because it disables the touch-ID switch when there is no
        // sensor, and that disabled state is what turns the ripple off.
        disableFingerPrintIfNotFound();
        checkWhichPasscodeTypeEnabled();

        if (!touchIdSwitch.isEnabled()) {
            enableTouchLayout.setEnableRipple(false);
        }
        // Two access flags decide which row is shown. With SMS 0 and RingCentral 1, only
        // RingCentral and its divider show. With SMS 1, the SMS dashboard shows and RingCentral is
        // hidden, whatever the RingCentral flag is. Any other pair, such as both 0, leaves the
        // visibility from the layout unchanged.
        if (application.getLoginData().getUser().getSmsAccess() == 0 && application.getLoginData().getUser().getRingcentral_access() == 1) {
            smsDashboard.setVisibility(View.GONE);
            ringCentral.setVisibility(View.VISIBLE);
            viewRing.setVisibility(View.VISIBLE);
        } else if (application.getLoginData().getUser().getSmsAccess() == 1 && application.getLoginData().getUser().getRingcentral_access() == 0) {
            smsDashboard.setVisibility(View.VISIBLE);
            ringCentral.setVisibility(View.GONE);
            viewRing.setVisibility(View.GONE);
        } else if (application.getLoginData().getUser().getSmsAccess() == 1 && application.getLoginData().getUser().getRingcentral_access() == 1) {
            smsDashboard.setVisibility(View.VISIBLE);
            ringCentral.setVisibility(View.GONE);
            viewRing.setVisibility(View.GONE);
        }

    }


    /**
     * Shows only the back button among the custom action-bar buttons and routes its click to
     * onClick below.
     */
    @Override
    public void setToolbar() {

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBarBackBtn = findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);

        actionBarBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_actionBack) {
            onBackPressed();
        }
    }

    /**
     * Only ever checks the switches to match the stored flags; it never unchecks them, so it
     * relies on the layout's default unchecked state.
     */
    private void checkWhichPasscodeTypeEnabled() {


        if (application.getWhichPasscodeType().getPasscodeOn()) {
            passcodeSwitch.setChecked(true);
        }

        if (application.getWhichPasscodeType().getTouchIdOn()) {
            touchIdSwitch.setChecked(true);
        }

    }

    /**
     * The touch-ID row is greyed out and its switch disabled when the hasFingerPrintSensor flag is
     * false.
     */
    private void disableFingerPrintIfNotFound() {

        if (!hasFingerPrintSensor) {
            enableTouchId.setTextColor(ContextCompat.getColor(this, R.color.disableTextColor));
            touchIdSwitch.setEnabled(false);
        }


    }


    /**
     * Flips the switch first so it reflects the user's intent while the pad is open;
     * cancelBtnClicked sets it back from the stored state.
     */
    public void enablePasscodeLayoutClicked() {

        if (passcodeSwitch.isChecked()) {
            passcodeSwitch.setChecked(false);
        } else {
            passcodeSwitch.setChecked(true);
        }
        enablePasscodeClicked();
    }

    /**
     * Clears any half-finished entry and then picks the pad's mode. With a stored passcode, the
     * label reads "Passcode" and the on/off text shows the action that a correct entry will
     * perform. Without one, the label reads "Set Passcode". onViewClicked reads these label
     * strings later to decide the stage, so changing them changes the flow.
     */
    public void enablePasscodeClicked() {

        confirmPasscode = "";
        resetBtn.setVisibility(View.GONE);
        resetPasscodePreview();

        // open the passcode layout

        passcodeRootLayout.setVisibility(View.VISIBLE);
        Animation bottomSlideIn = AnimationUtils.loadAnimation(this, R.anim.bottom_slide_in);
        passcodeRootLayout.startAnimation(bottomSlideIn);

        if (!TextUtils.isEmpty(application.getWhichPasscodeType().getValue())) {

            if (application.getWhichPasscodeType().getPasscodeOn()) {
                passcodeOnOffTv.setText("Turn Off");
            } else {
                passcodeOnOffTv.setText("Turn On");
            }

            enterPasscodeText.setText("Passcode");
        } else {
            passcodeOnOffTv.setText("");
            enterPasscodeText.setText("Set Passcode");
        }

    }


    /**
     * Toggles the touch-ID flag on the stored Passcode object, saves it back and mirrors the
     * switch; it does nothing when no sensor is present.
     */
    public void enableFingerPrintClicked() {
        if (hasFingerPrintSensor) {

            if (application.getWhichPasscodeType().getTouchIdOn()) {
                Passcode passcode = application.getWhichPasscodeType();
                passcode.setTouchIdOn(false);
                application.setWhichPasscodeType(passcode);
                touchIdSwitch.setChecked(false);
            } else {
                Passcode passcode = application.getWhichPasscodeType();
                passcode.setTouchIdOn(true);
                application.setWhichPasscodeType(passcode);
                touchIdSwitch.setChecked(true);
            }

        }

    }


    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.zero})
    public void onViewClicked(TextView textView) {


        // Digits are only accepted while fewer than four have been typed. For example, with "739"
        // the tap of 2 makes "7392" and fills the fourth dot, and any later taps are ignored until
        // the entry is cleared.
        if (passcode.length() >= 0 && passcode.length() <= 3) {

            passcode = passcode + textView.getText().toString();
            setPasscodePreview();

            if (passcode.length() == 4) {

                // The stage is read from the prompt text: any label containing "Confirm" means the
                // second entry of set-up.
                if (!enterPasscodeText.getText().toString().contains("Confirm")) {

                    //passcode is already created
                    if (!TextUtils.isEmpty(application.getWhichPasscodeType().getValue())) {
                        //here logic for first checking of existing passcode and turning passcode on and off
                        if (application.getWhichPasscodeType().getValue().equals(passcode)) { //passcode matched

                            // A correct entry flips passcodeOn and sets neverAsk, then saves the
                            // object back so the application sees the change.
                            Passcode passcode = application.getWhichPasscodeType();
                            passcode.setNeverAsk(true);
                            if (application.getWhichPasscodeType().getPasscodeOn()) {
                                passcodeSwitch.setChecked(false);
                                passcode.setPasscodeOn(false);
                            } else {
                                passcodeSwitch.setChecked(true);
                                passcode.setPasscodeOn(true);
                            }

                            application.setWhichPasscodeType(passcode);
                            closePasscodeLayout();


                        } else {

                            showResetPasscodeAlert(this, "Entered Wrong Password\nDo you want to reset your passcode?");

                        }
                    } else { //new passcode entered

                        // This is the first set-up entry. It is saved as confirmPasscode and the
                        // dots are cleared so the same four-digit pad can take the confirmation.
                        enterPasscodeText.setText("Confirm Your Passcode");
                        resetBtn.setVisibility(View.VISIBLE);
                        confirmPasscode = passcode;
                        resetPasscodePreview();
                    }


                } else { //confirmation of passcode

                    // On a match, the type, value, flags and the current username and login
                    // password are all stored on the Passcode object in one save.
                    if (confirmPasscode.equals(passcode)) {

                        Toast.makeText(this, "Passcode enabled successfully", Toast.LENGTH_SHORT).show();

                        Passcode passcodes = application.getWhichPasscodeType();
                        passcodes.setType(getResources().getString(R.string.text_passcode_type));
                        passcodes.setValue(passcode);
                        passcodes.setNeverAsk(true);
                        passcodes.setPasscodeOn(true);
                        passcodes.setUsername(application.getUserName());
                        Log.d(TAG, "onViewClicked: storing login credentials");
                        passcodes.setPassword(application.getLoginPassword());

                        application.setWhichPasscodeType(passcodes);

                        passcodeSwitch.setChecked(true);

                        closePasscodeLayout();

                    } else {

                        // On a mismatch, passcode keeps its four digits, so the pad takes no new
                        // digits until delete or reset clears it.
                        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                        passwordInputLayout.startAnimation(shake);
                        Toast.makeText(application, getResources().getString(R.string.wrong_confirm_passcode), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }

    /**
     * Hides the pad and plays the slide-out animation on it.
     */
    private void closePasscodeLayout() {

        passcodeRootLayout.setVisibility(View.GONE);
        Animation bottomSlideOut = AnimationUtils.loadAnimation(this, R.anim.bottom_slide_out);
        passcodeRootLayout.startAnimation(bottomSlideOut);
    }

    /**
     * Clears the typed digits as well as the dots. This assumes every child of the preview layout
     * is a TextView.
     */
    private void resetPasscodePreview() {

        passcode = "";
        for (int i = 0; i < passcodePreviewLayout.getChildCount(); i++) {
            TextView view = (TextView) passcodePreviewLayout.getChildAt(i);
            view.setBackgroundResource(R.drawable.empty_dot);
        }
    }


    /**
     * Fills only the dot for the newest digit, at index length minus one; for "73", child 1 turns
     * filled. The preview layout needs at least four children for this to work.
     */
    private void setPasscodePreview() {


        if (passcode.length() > 0) {
            TextView textView = (TextView) passcodePreviewLayout.getChildAt(passcode.length() - 1);
            textView.setBackgroundResource(R.drawable.filled_dot);
        }


    }

    /**
     * Closes the pad without saving anything and sets the switch back from the stored passcodeOn
     * flag, undoing the flip done in enablePasscodeLayoutClicked.
     */
    public void cancelBtnClicked() {

        closePasscodeLayout();

        if (application.getWhichPasscodeType().getPasscodeOn()) {
            passcodeSwitch.setChecked(true);
        } else {
            passcodeSwitch.setChecked(false);
        }

    }

    /**
     * Leaves the confirm stage and returns to the first set-up entry, discarding the saved first
     * entry.
     */
    public void resetBtnClicked() {
        confirmPasscode = "";
        enterPasscodeText.setText("Set Passcode");
        resetBtn.setVisibility(View.GONE);
        resetPasscodePreview();
    }

    /**
     * Removes the last digit and empties its dot; for "739", dot 2 is emptied and passcode becomes
     * "73". Nothing happens when no digits have been typed.
     */
    public void deleteBtnClicked() {

        if (passcode.length() > 0) {
            TextView textView = (TextView) passcodePreviewLayout.getChildAt(passcode.length() - 1);
            textView.setBackgroundResource(R.drawable.empty_dot);
            passcode = passcode.substring(0, passcode.length() - 1);
        }

    }

    /**
     * Routes each settings row to its screen. The messages row and the sms_dashboard row open two
     * different SMS dashboard activities.
     */
    @OnClick({R.id.sms_dashboard, R.id.messages, R.id.ring_central, R.id.change_password, R.id.profile_settings, R.id.sign_out, R.id.btn_notifications, R.id.myCalendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_out:
                showLogoutDialog(UserSettingsActivity.this,"Are you sure you want to logout ?");
                break;
            case R.id.change_password:
                startActivity(new Intent(UserSettingsActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.profile_settings:
                startActivity(new Intent(UserSettingsActivity.this, UserProfileActivity.class));
                break;
            case R.id.messages:
                startActivity(new Intent(UserSettingsActivity.this, SmsDashboardActivityNew.class));
                break;
            case R.id.btn_notifications:
                // The notifications screen opens only when there is an internet connection, and it
                // receives this activity's own intent extras when there are any.
                if (application.checkInternet()) {
                    Intent intent=new Intent(this,NotificationActivity.class);
                    if (getIntent().getExtras()!=null){
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);
                } else {
                    appDict.showAlert(this, "Internet Connection Error", "Please connect to working Internet connection");
                }
                break;
            case R.id.sms_dashboard:
                startActivity(new Intent(UserSettingsActivity.this, SmsDashboardActivity.class));
                break;
            case R.id.ring_central:
                startActivity(new Intent(UserSettingsActivity.this, RingCentralDashboardActivity.class));
                break;
            case R.id.myCalendar:
                startActivity(new Intent(UserSettingsActivity.this, EventsCalendarActivity.class));
                break;
        }
    }
    /**
     * Shown after a wrong entry of an existing passcode. The dialog cannot be cancelled by back or
     * an outside touch, so one of its two buttons must be chosen.
     */
    public void showResetPasscodeAlert(Context context, String msg) {


        final CustomizedDialog alertDialog = new CustomizedDialog(context, R.layout.popup_msg);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        TextView message = alertDialog.findViewById(R.id.label_tags);

        TextView okBtn = alertDialog.findViewById(R.id.btn_Dialog_ok);
        RelativeLayout cancelBtn = alertDialog.findViewById(R.id.btn_cancel);
        cancelBtn.setVisibility(View.VISIBLE);
        message.setText(msg);

        alertDialog.show();
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel keeps the stored passcode and clears the dots so the user can try again
                // in the same entry stage.
                enterPasscodeText.setText("Passcode");
                resetPasscodePreview();
                alertDialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // OK clears the stored value to null and turns the lock off. Because
                // TextUtils.isEmpty treats null as empty, the next four digits go through the
                // set-up and confirm path instead of the match check.
                confirmPasscode = "";
                passcodeOnOffTv.setText("");
                enterPasscodeText.setText("Set Passcode");
                resetBtn.setVisibility(View.GONE);
                resetPasscodePreview();
                Passcode passcode = application.getWhichPasscodeType();
                passcode.setValue(null);
                passcode.setPasscodeOn(false);
                application.setWhichPasscodeType(passcode);

                alertDialog.dismiss();

            }
        });

        alertDialog.show();

    }
}
