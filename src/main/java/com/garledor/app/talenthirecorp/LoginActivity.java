/*
 * Every sign-in path ends in login: the e-mail form passes the typed fields, while the four-digit
 * keypad and the fingerprint callback pass the username and password stored in the application's
 * Passcode. onCreate decides which of those paths are offered. The passcode field and the preview
 * dots are kept in step by enterDigit, deleteBtnClicked and resetPasscodePreview. login checks its
 * input, posts the Base64 credentials with device and version details, and on a status of 1 saves
 * the remember flag, the password and the whole LoginData before choosing the next screen.
 * forgotPassword posts only the e-mail and shows whatever message the server sends back.
 */
package com.garledor.app.talenthirecorp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.LoginData;
import com.garledor.app.talenthire.beans.LoginResultBean;
import com.garledor.app.talenthire.beans.Passcode;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;

import org.json.JSONObject;

import java.util.HashMap;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The launcher. Signs in with e-mail and password; when a passcode or Touch ID is set (and the
 * screen was not opened by a logout), it also offers the secure login, which signs in with the
 * credentials stored with that setting. One organisation goes straight home; several go to the
 * organisation choice. A notification's or geofence's extras are handed on to home.
 */
public class LoginActivity extends BaseActivity {

    LinearLayout authTypesLayout, idllOR, ll_passcodeLogin, ll_touchIdLogin, passwordInputLayout, passcodePreviewLayout;
    TextView passcodeLogin, touchIdLogin, cancelBtn, enterPasscodeText;
    ImageView touchIdLoginBtn, userLoginBtn, resetBtn;

    private TalentHireApplication application;
    private AppDict appDict;
    private EditText emailText, passwordText;
    private CheckBox rememberMe;
    private View loginForm, passcodeRootLayout;
    /**
     * Digits typed on the keypad so far, from 0 to 4 characters; its length is also the number of
     * filled dots in passcodePreviewLayout.
     */
    private String passcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Comes before any use of the view fields that onCreate never looks up itself, such as
        // resetBtn and the secure-login rows.
        ButterKnife.bind(this);
        application = (TalentHireApplication) getApplication();
        appDict = new AppDict(this);

        loginForm = findViewById(R.id.loginForm);
        passcodeRootLayout = findViewById(R.id.passcodeRootLayout);
        emailText = findViewById(R.id.emailText);
        passwordText = findViewById(R.id.passwordText);
        rememberMe = findViewById(R.id.rememberMe);
        // The box mirrors the stored flag, and the last e-mail is filled in only when that flag is
        // on and an e-mail is stored.
        rememberMe.setChecked(application.getIsRememberMe());
        if (application.getIsRememberMe() && application.getEmail() != null) {
            emailText.setText(application.getEmail());
        }
        // The e-mail is trimmed but the password is sent exactly as typed, spaces included.
        findViewById(R.id.loginBtn).setOnClickListener(v -> login(emailText.getText().toString().trim(), passwordText.getText().toString(), true));
        findViewById(R.id.forgotPassword).setOnClickListener(v -> forgotPassword());
        findViewById(R.id.serverUrl).setOnClickListener(v -> startActivity(new Intent(this, UrlSettingActivity.class)));

        passcodeRootLayout.setVisibility(View.GONE);
        resetBtn.setVisibility(View.GONE);
        Passcode secure = application.getWhichPasscodeType();
        // Secure login is offered only when the launching intent lacks the
        // do_not_check_secure_login flag and a username is stored; opened with that flag true,
        // both rows stay hidden even if a passcode is set.
        boolean checkSecureLogin = !getIntent().getBooleanExtra(getString(R.string.do_not_check_secure_login), false)
                && !TextUtils.isEmpty(secure.getUsername());
        boolean passcodeOn = checkSecureLogin && secure.getPasscodeOn();
        // Touch ID also needs the inherited hasFingerPrintSensor flag, so a device without a
        // sensor shows at most the passcode row.
        boolean touchIdOn = checkSecureLogin && secure.getTouchIdOn() && hasFingerPrintSensor;
        ll_passcodeLogin.setVisibility(passcodeOn ? View.VISIBLE : View.GONE);
        ll_touchIdLogin.setVisibility(touchIdOn ? View.VISIBLE : View.GONE);
        // The OR divider appears only between two visible options, and the whole block hides when
        // neither is offered.
        idllOR.setVisibility(passcodeOn && touchIdOn ? View.VISIBLE : View.GONE);
        authTypesLayout.setVisibility(passcodeOn || touchIdOn ? View.VISIBLE : View.GONE);
        touchIdLoginBtn.setVisibility(touchIdOn ? View.VISIBLE : View.GONE);
    }

    /** The passcode and Touch ID rows and labels, and the keypad's digit keys. */
    public void onViewClicked(View view) {
        // Any id other than the four secure-login ones is treated as a keypad key, so every other
        // view wired here must be a TextView whose text is one digit; any other view type fails
        // the cast.
        switch (view.getId()) {
            case R.id.ll_passcodeLogin:
            case R.id.passcodeLogin:
                // Clears digits left from an earlier attempt before the keypad is shown.
                resetPasscodePreview();
                enterPasscodeText.setText("Enter Passcode");
                loginForm.setVisibility(View.GONE);
                passcodeRootLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_touchIdLogin:
            case R.id.touchIdLogin:
                touchIdBtnClicked();
                break;
            default:
                enterDigit(((TextView) view).getText().toString());
                break;
        }
    }

    private void enterDigit(String digit) {
        // Input past four digits is ignored; in practice the field is reset as soon as the fourth
        // digit arrives.
        if (passcode.length() < 4) {
            passcode = passcode + digit;
            ((TextView) passcodePreviewLayout.getChildAt(passcode.length() - 1)).setBackgroundResource(R.drawable.filled_dot);
            if (passcode.length() == 4) {
                Passcode secure = application.getWhichPasscodeType();
                // Compared as text against the stored value, so "0123" and "123" do not match.
                if (passcode.equals(secure.getValue())) {
                    login(secure.getUsername(), secure.getPassword(), application.getIsRememberMe());
                } else {
                    passwordInputLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    appDict.showAlert(this, "TalentHire", "Wrong Passcode Entered Please Try Again");
                }
                // Runs for both outcomes, so a wrong try leaves an empty field for the next one,
                // and a right one clears the digits before the request returns.
                resetPasscodePreview();
            }
        }
    }

    private void resetPasscodePreview() {
        passcode = "";
        // Walks every child rather than a fixed four, so the number of dots is set by the layout.
        for (int i = 0; i < passcodePreviewLayout.getChildCount(); i++) {
            passcodePreviewLayout.getChildAt(i).setBackgroundResource(R.drawable.empty_dot);
        }
    }

    public void touchIdBtnClicked() {
        // Without a sensor the tap does nothing.
        if (hasFingerPrintSensor) {
            showFingerPrintAlert(this, "TalentHire", "Use finger print sensor to login");
        }
    }

    @Override
    public void onAuthSuccess() {
        super.onAuthSuccess();
        Passcode secure = application.getWhichPasscodeType();
        login(secure.getUsername(), secure.getPassword(), application.getIsRememberMe());
    }

    /**
     * Unlike cancelBtnClicked, this also hides the secure-login options, leaving only the e-mail
     * form.
     */
    public void loginWithPwd() {
        passcodeRootLayout.setVisibility(View.GONE);
        authTypesLayout.setVisibility(View.GONE);
        loginForm.setVisibility(View.VISIBLE);
    }

    public void resetBtnClicked() {
        resetPasscodePreview();
    }

    /**
     * The secure-login options keep whatever visibility onCreate gave them.
     */
    public void cancelBtnClicked() {
        passcodeRootLayout.setVisibility(View.GONE);
        loginForm.setVisibility(View.VISIBLE);
    }

    public void deleteBtnClicked() {
        // On an empty field the tap does nothing.
        if (passcode.length() > 0) {
            // The dot is emptied before the field shrinks because its index comes from the current
            // length: "123" empties child 2 and becomes "12".
            passcodePreviewLayout.getChildAt(passcode.length() - 1).setBackgroundResource(R.drawable.empty_dot);
            passcode = passcode.substring(0, passcode.length() - 1);
        }
    }

    /** Signs in as MultiOrganizationActivity does, without a company the first time. */
    void login(final String username, final String password, final boolean remember) {
        // Errors go on the form's fields even when the call comes from the keypad or fingerprint
        // path with stored credentials.
        if (!AppDict.checkEmail(username)) {
            emailText.setError("Enter a valid e-mail");
            return;
        }
        // Only an empty password is refused; a password of spaces passes.
        if (TextUtils.isEmpty(password)) {
            passwordText.setError("Enter password");
            return;
        }
        // Built again here so that a server URL changed on the settings screen is used.
        appDict = new AppDict(this);
        HashMap<String, String> params = new HashMap<>();
        // Both credentials are sent as Base64 of the platform default charset bytes without line
        // breaks, matching the is_encode flag sent with them.
        params.put("email", Base64.encodeToString(username.getBytes(), Base64.NO_WRAP));
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        params.put("device_type", "android");
        params.put("is_encode", "1");
        @SuppressLint("HardwareIds")
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("device_identity", deviceId);
        // If the package lookup fails, the version fields are left out and the request is still
        // sent.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // String concatenation turns a null versionName into the text "null".
            params.put("version_id", "" + pinfo.versionName);
            params.put("build_id", "" + pinfo.versionCode);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        RetrofitRestClientNew.getRetrofitApi().login("/login/", params).enqueue(new CustomRetrofitCallback<LoginData>(this) {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                super.onResponse(call, response);
                LoginData loginData = response.body();
                // A non-2xx reply and an empty body both give the generic error.
                if (!response.isSuccessful() || loginData == null) {
                    appDict.showAlert(LoginActivity.this, "TalentHire", "Error while fetching data!");
                } else if (loginData.getStatus() != 1) {
                    // The server's own message is shown; a null message prints as "null".
                    appDict.showAlert(LoginActivity.this, "TalentHire", "" + loginData.getMessage());
                } else {
                    // Saved before either branch, so startSession reads the remember flag this
                    // call has just set.
                    application.setIsRememberMe(remember);
                    application.setLoginPassword(password);
                    application.setLoginJsonObjString1(loginData);
                    // More than one company goes to the choice screen; one or none goes straight
                    // to startSession.
                    if (loginData.getCompanies().size() > 1) {
                        Intent intent = new Intent(LoginActivity.this, MultiOrganizationActivity.class);
                        if (getIntent().getExtras() != null) {
                            // The launching extras, such as notification data, are copied first,
                            // so the credentials added next replace any keys of the same name.
                            intent.putExtras(getIntent().getExtras());
                        }
                        intent.putExtra("username", username);
                        intent.putExtra("password", password);
                        intent.putExtra("device", params.get("device_identity"));
                        startActivity(intent);
                        // finish keeps the login screen off the back stack.
                        finish();
                    } else {
                        startSession(loginData);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // Reached when no HTTP reply arrives at all, as opposed to an error reply handled
                // in onResponse.
                appDict.showAlert(LoginActivity.this, "TalentHire", "Could not reach the server at " + AppDict.url);
            }
        });
    }

    /** Keeps the session as MultiOrganizationActivity does and goes home. */
    private void startSession(LoginData loginData) {
        LoginResultBean user = loginData.getUser();
        // Name and session user id are refreshed only when remember is off; with it on, the values
        // already stored stay.
        if (!application.getIsRememberMe()) {
            application.setsFullName(user.getUsername());
            application.setSessionUserId(user.getUserId() + "");
        }
        // getReportSecurity, and getCompany below, are used without null checks, so the reply must
        // carry both.
        application.setApplicantProfiles(loginData.getReportSecurity().getApplicantProfiles());
        application.setJobPostings(loginData.getReportSecurity().getJobPostings());
        application.setJobRequisitions(loginData.getReportSecurity().getJobRequisitions());
        application.setTalentBench(loginData.getReportSecurity().getTalentBench());
        application.setUserId(user.getUserId() + "");
        application.setBusiness_unit_id(user.getBusiness_unit_id() + "");
        application.setCompanyId(user.getCompany().getId() + "");
        application.setApiKey(loginData.getApi_key());
        application.setUserName(user.getUsername());
        application.setRoleId(user.getRoleId());
        application.setEmail(user.getEmailId());
        application.setCompanyName(user.getCompanyName());
        application.setRoleName(user.getRoleName());
        application.setProfileImage(user.getProfileImage());
        application.setSkypeKeys(loginData.getSkype());

        Intent home = new Intent(this, HomeActivity.class);
        // fromNotification is added as false only when extras were forwarded; without extras the
        // key is absent.
        if (getIntent().getExtras() != null) {
            home.putExtras(getIntent().getExtras());
            home.putExtra("fromNotification", false);
        }
        startActivity(home);
        finish();
    }

    private void forgotPassword() {
        final String email = emailText.getText().toString().trim();
        // A blank or malformed address stops here with a hint on the field.
        if (!AppDict.checkEmail(email)) {
            emailText.setError("Enter your e-mail to reset the password");
            return;
        }
        // Rebuilt so FORGOT_PASSWORD_URL follows the current server setting.
        appDict = new AppDict(this);
        HashMap<String, String> params = new HashMap<>();
        params.put(AppDict.KEY_LOGIN_EMAIL, email);
        new TalentHireTaskNew(this, appDict.FORGOT_PASSWORD_URL, params, null) {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Any failure here, including a null result, non-JSON text or a missing message
                // key, falls back to the generic alert.
                try {
                    appDict.showAlert(LoginActivity.this, "TalentHire", new JSONObject(result).getString("message"));
                } catch (Exception e) {
                    appDict.showAlert(LoginActivity.this, "TalentHire", "Error while fetching data!");
                }
            }
        }.execute();
    }
}
