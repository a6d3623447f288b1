/*
 * Shows the user every company found in the stored login data and logs in again for whichever
 * company is tapped. onCreate reads the saved credentials from the launching intent and builds one
 * tappable row per company, each tagged with that company's id. onClick passes the id to login,
 * which sends the credentials through Retrofit. On a nonzero status the reply's user, company,
 * report-security and call-key data is copied into the shared application object, and HomeActivity
 * replaces this screen. showMessage serves both the logout prompt and error reports, and its OK
 * button always logs out.
 */
package com.garledor.app.talenthirecorp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.CompanyModel;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.LoginData;
import com.garledor.app.talenthire.beans.LoginResultBean;
import com.garledor.app.talenthire.beans.OrganizationBean;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MultiOrganizationActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    ImageView actionBarBackBtn, actionBarHomeBtn;
    TalentHireApplication application;
    /**
     * Filled once from the launching intent's extras and reused for every login attempt; login
     * calls getBytes on username and password, so both extras must be present.
     */
    String username, password, deviceId;
    CustomizedDialog alertDialog;
    ImageLoader imageLoader;
    ViewGroup organizationsParentLayout;
    /**
     * Overwritten by each successful login reply; companyData starts as an empty model until a
     * reply replaces it.
     */
    LoginResultBean loginResult;
    private CompanyModel companyData = new CompanyModel();
    AppDict appDict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application=(TalentHireApplication)getApplication();

        appDict=new AppDict(this);

        setContentView(R.layout.activity_multiple_organizations);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Safe to dereference here only because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        actionBarBackBtn = findViewById(R.id.btn_actionBack);
        actionBarHomeBtn = findViewById(R.id.btn_actionHome);

        // Every toolbar action except the home button is hidden, and the home button gets a logout
        // icon, so logout is the only toolbar action on this screen.
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        actionBarBackBtn.setVisibility(View.GONE);

        actionBarHomeBtn.setImageResource(R.drawable.logout_btn_bg);

        actionBarBackBtn.setOnClickListener(this);
        actionBarHomeBtn.setOnClickListener(this);
        organizationsParentLayout = (ViewGroup) findViewById(R.id.multiItemLayout);
        TextView textMsg = findViewById(R.id.textMessage);
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        password = intent.getStringExtra("password");
        deviceId = intent.getStringExtra("device");
        LayoutInflater mInflater=(LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(this);
        // Needs the application's login data to be set before this screen opens; getCompanies is
        // called on it with no null check.
        ArrayList<OrganizationBean> multiCompanies=application.getLoginData().getCompanies();
        // The count is the list size, so three companies gives "accounts in 3 companies".
        textMsg.setText("We got you !!!\nWe found that you have accounts in "+multiCompanies.size()+" companies.\n Please select the company you are planning to login.");
        for(int i=0;i<multiCompanies.size();i++){
            // Inflating with a null parent means the row root's own layout params are not applied
            // when it is added below.
            View vgList = mInflater.inflate(R.layout.multi_organization_layout, null);
            ImageView logo=vgList.findViewById(R.id.organization_logo);
            TextView title=vgList.findViewById(R.id.organization_name);
            title.setText(multiCompanies.get(i).name);
            // The logo address is the AppDict image base URL followed by the row's new_logo path.
            imageLoader.DisplayImage(appDict.IMAGE_URL +multiCompanies.get(i).new_logo,logo,R.drawable.garledor_talenthire );
            organizationsParentLayout.addView(vgList);
            // The company id is stored under a resource-id key so onClick can recover it from the
            // tapped row without an index lookup.
            vgList.setTag(R.string.companyId,multiCompanies.get(i).id);
            vgList.setOnClickListener(this);

        }

    }

    /**
     * Only the home button is told apart by id; every other view that reaches this listener is
     * handled as a company row.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_actionHome) {
            showMessage(this, "Are you sure you want to logout ?");
        } else {
            // The cast requires the tag stored in onCreate to be a String.
            String companyId= (String) view.getTag(R.string.companyId);
            login(companyId);
        }
    }

    /**
     * Builds the form for the login endpoint and runs it asynchronously; the outcome is handled
     * entirely in the callback, so this method returns before any reply arrives.
     */
    public void login(String company_id) {
        HashMap<String, String> params = new HashMap<String, String>();

        // Email and password are sent Base64-encoded and is_encode is set to "1" alongside them;
        // NO_WRAP keeps the output on one line, so "ab" becomes "YWI=" with no trailing newline.
        byte[] data = username.getBytes();
        final String EmailIDAddress = Base64.encodeToString(data, Base64.NO_WRAP);
        data = password.getBytes();
        final String InputPassword = Base64.encodeToString(data, Base64.NO_WRAP);

        params.put("email", EmailIDAddress);
        params.put("password", InputPassword);
        params.put("company_id", company_id);
        params.put("device_type", "android");
        params.put("is_encode","1");

        // Identifies the device by its Settings.Secure ANDROID_ID, not by the device extra read in
        // onCreate.
        @SuppressLint("HardwareIds")
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("device_identity", device_id);
        try{
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Concatenating with "" turns the values into strings, so versionCode 12 is sent as
            // "12"; if the package lookup throws, both version fields are left out of the request.
            params.put("version_id", ""+pinfo.versionName);
            params.put("build_id", ""+pinfo.versionCode);

        }catch(Exception ignored){ignored.printStackTrace();}

        String url = "/login/";
        try {
            Call<LoginData> call = RetrofitRestClientNew.getRetrofitApi().login(url,params);
            call.enqueue(new CustomRetrofitCallback<LoginData>(this) {
                @Override
                public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                    try {
                        // A non-successful HTTP reply skips all handling and goes straight to the
                        // super call below.
                        if(response.isSuccessful()){
                            try {
                                Gson gson = new Gson();
                                LoginData loginData = response.body();

                                int status = loginData.getStatus();
                                // A zero status means the server rejected the login, and its
                                // message is shown instead.
                                if (status != 0) {
                                    application.setLoginJsonObjString1(loginData);
                                    LoginResultBean loginResult1 = loginData.getUser();
                                    loginResult = loginResult1;
                                    companyData = loginResult1.getCompany();

                                    // With remember-me on, the identity and api key are saved
                                    // through the persistent setters; otherwise only the session
                                    // name and id are set here.
                                    if (application.getIsRememberMe()) {
                                        application.setUserName(loginResult.getUsername());
                                        application.setRoleId(loginResult.getRoleId());
                                        application.setUserId(loginResult.getUserId() + "");
                                        application.setBusiness_unit_id(loginResult.getBusiness_unit_id() + "");
                                        application.setCompanyId(companyData.getId() + "");
                                        application.setIsRememberMe(true);
                                        application.setApiKey(loginData.getApi_key());
                                    } else {
                                        application.setsFullName(loginResult.getUsername());
                                        application.setSessionUserId(loginResult.getUserId() + "");
                                    }
                                    application.setApplicantProfiles(loginData.getReportSecurity().getApplicantProfiles());
                                    application.setJobPostings(loginData.getReportSecurity().getJobPostings());
                                    application.setJobRequisitions(loginData.getReportSecurity().getJobRequisitions());
                                    application.setTalentBench(loginData.getReportSecurity().getTalentBench());

                                    // These setters run whatever the remember-me setting, so the
                                    // user, unit, company and api key are always set after a
                                    // successful login.
                                    application.setUserId(loginResult.getUserId() + "");
                                    application.setBusiness_unit_id(loginResult.getBusiness_unit_id() + "");
                                    application.setCompanyId(companyData.getId() + "");
                                    application.setApiKey(loginData.getApi_key());

                                    application.setUserName(loginResult.getUsername());
                                    application.setRoleId(loginResult.getRoleId());
                                    application.setEmail(loginResult.getEmailId());
                                    application.setCompanyName(loginResult.getCompanyName());
                                    application.setRoleName(loginResult.getRoleName());
                                    application.setProfileImage(loginResult.getProfileImage());

                                    application.setSkypeKeys(loginData.getSkype());

                                    Intent ins = new Intent(MultiOrganizationActivity.this, HomeActivity.class);
                                    // Copies every extra of the incoming intent onto the
                                    // HomeActivity intent, then forces fromNotification to false.
                                    if (getIntent().getExtras() != null) {
                                        String id = getIntent().getExtras().getString("id");
                                        String type = getIntent().getStringExtra("type");
                                        ins.putExtras(getIntent().getExtras());
                                        ins.putExtra("id", id);
                                        ins.putExtra("type", type);
                                        ins.putExtra("fromNotification", false);
                                    }
                                    startActivity(ins);
                                    // Finishing here stops Back from returning to the company list
                                    // after a successful login.
                                    finish();

                                } else {
                                    showMessage(MultiOrganizationActivity.this, "" + loginData.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showMessage(MultiOrganizationActivity.this, e.toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The outer try swallows any exception so that this super call always runs
                    // after the reply is handled.
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<LoginData> call, Throwable throwable) {
                    super.onFailure(call, throwable);
                    // Besides the base failure handling, a plain string is posted on the default
                    // EventBus for any subscriber.
                    EventBus.getDefault().post("Error while saving data");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call builds a new dialog and stores it in alertDialog, and the button listeners dismiss
     * whatever that field holds when they are clicked; the dialog cannot be cancelled with Back or
     * an outside tap, so only its buttons close it.
     */
    public void showMessage(Context mContext, String message) {
        alertDialog = new CustomizedDialog(mContext, R.layout.popup_msg);
        alertDialog.setCancelable(false);
        TextView title = (TextView) alertDialog.findViewById(R.id.label_tags);
        title.setText(message);
        RelativeLayout cancelBtn = (RelativeLayout) alertDialog.findViewById(R.id.btn_cancel);
        cancelBtn.setVisibility(View.VISIBLE);
        TextView ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // OK clears the application's login data and opens LoginActivity whichever message
                // was shown, so even an error message ends in logout.
                alertDialog.dismiss();
                application.setLoginData(null);
                Intent intent = new Intent(MultiOrganizationActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Another login path that receives the raw JSON string from the task base class instead of a
     * Retrofit-parsed object.
     */
    class LoginAsyncTask extends TalentHireTaskNew {

        public LoginAsyncTask(final Context context, String requestUrl, HashMap<String, String> params, ArrayList<FileDetailsBean> filesList) {
            super(context, requestUrl, params, filesList);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Screen orientation is locked while the request runs, through AppDict.
            appDict.lockScreenOrientation();
        }

        @Override
        protected void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);

            try {
                JSONObject json = new JSONObject(jsonString);
                // The raw reply string is stored before parsing, so it is kept even if the later
                // steps throw.
                application.setLoginJsonObjString(jsonString);
                Gson gson = new Gson();
                LoginData loginData = gson.fromJson(json.toString(), LoginData.class);
                LoginResultBean loginResult1 = loginData.getUser();
                loginResult=loginResult1;

                // Unlike the Retrofit path, the status is read from the user bean rather than the
                // top-level reply, and the company id comes directly from the user bean.
                int status = loginResult.getStatus();
                if (status != 0) {
                    if (application.getIsRememberMe()) {
                        application.setUserName(loginResult.getUsername());
                        application.setRoleId(loginResult.getRoleId());
                        application.setUserId(loginResult.getUserId() + "");
                        application.setBusiness_unit_id(loginResult.getBusiness_unit_id() + "");
                        application.setCompanyId(loginResult.getCompanyId());
                        application.setIsRememberMe(true);
                    } else {
                        application.setsFullName(loginResult.getUsername());
                        application.setSessionUserId(loginResult.getUserId() + "");
                    }
                    application.setApplicantProfiles(loginData.getReportSecurity().getApplicantProfiles());
                    application.setJobPostings(loginData.getReportSecurity().getJobPostings());
                    application.setJobRequisitions(loginData.getReportSecurity().getJobRequisitions());
                    application.setTalentBench(loginData.getReportSecurity().getTalentBench());

                    // This path sets the user, unit and company again after the branch but never
                    // sets an api key.
                    application.setUserId(loginResult.getUserId() + "");
                    application.setBusiness_unit_id(loginResult.getBusiness_unit_id() + "");
                    application.setCompanyId(loginResult.getCompanyId());

                    application.setUserName(loginResult.getUsername());
                    application.setRoleId(loginResult.getRoleId());
                    application.setEmail(loginResult.getEmailId());
                    application.setCompanyName(loginResult.getCompanyName());
                    application.setRoleName(loginResult.getRoleName());
                    application.setProfileImage(loginResult.getProfileImage());

                    application.setSkypeKeys(loginData.getSkype());

                    Intent ins = new Intent(MultiOrganizationActivity.this, HomeActivity.class);
                    if (getIntent().getExtras() != null) {
                        String id = getIntent().getExtras().getString("id");
                        String type = getIntent().getStringExtra("type");
                        ins.putExtras(getIntent().getExtras());
                        ins.putExtra("id", id);
                        ins.putExtra("type", type);
                        ins.putExtra("fromNotification", false);
                    }
                    startActivity(ins);
                    finish();
                } else {
                    // A zero status shows the user's message, and OK on that dialog still logs
                    // out.
                    showMessage(MultiOrganizationActivity.this, "" + loginResult.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMessage(MultiOrganizationActivity.this, e.toString());
            }
        }
    }
}
