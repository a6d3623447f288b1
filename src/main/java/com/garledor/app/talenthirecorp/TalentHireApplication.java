/*
 * Screens reach this Application by casting getApplication(). Most accessors read or write one
 * string key in the private "TalentHire" preferences through get and put, and objects and lists
 * are stored there as Gson JSON under a single key. onCreate must run before any of them, since it
 * opens those preferences and copies the stored URL into AppDict. getLoginData and
 * getRingCentralClient build their object from storage once and cache it in a field. setLoginData
 * updates the cache and the storage together, and logout clears the cache along with the session
 * keys.
 */
package com.garledor.app.talenthirecorp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.session.Session;
import com.garledor.app.talenthire.beans.ClientLocationsResponse;
import com.garledor.app.talenthire.beans.LoginData;
import com.garledor.app.talenthire.beans.Passcode;
import com.garledor.app.talenthire.beans.ProfileShareBean;
import com.garledor.app.talenthire.beans.RequestInfoBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.Skype;
import com.garledor.app.talenthire.beans.skype.SkypeScheduleInterviewResponse;
import com.garledor.app.talenthire.utils.AppDict;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ringcentral.RestClient;
import com.ringcentral.definitions.TokenInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the signed-in session and the user's settings. What must outlive the process (the
 * session, remember-me, the secure-login setting, the server URL, the social, Dropbox and other
 * tokens) is kept in SharedPreferences; the lock and notification state live in memory only.
 * The server URL, and the user id and API key that the home-screen widgets read, are kept in the
 * default SharedPreferences under "url", "userid" and "api_key"; so is the RingCentral server
 * ("ringcentral_url"). Screens hand each other the share and request-info forms and the skills
 * through it, and it keeps the client locations and the scheduled Skype interviews.
 */
public class TalentHireApplication extends Application {

    /**
     * The name of the private preferences file behind get and put and the boolean and long
     * accessors. The values the widgets need also go into the default file.
     */
    private static final String PREFS = "TalentHire";
    private static final String RC_CLIENT_ID = "YOUR_RINGCENTRAL_CLIENT_ID";
    private static final String RC_CLIENT_SECRET = "YOUR_RINGCENTRAL_CLIENT_SECRET";
    private static final String RC_SERVER = "https://platform.ringcentral.com";

    /**
     * Full-Dropbox access rather than an app-folder-only session.
     */
    public static final Session.AccessType ACCESS_TYPE = Session.AccessType.DROPBOX;
    /**
     * Static, so it lives as long as the process rather than any one activity.
     */
    public static DropboxAPI<AndroidAuthSession> mDBApi;

    /**
     * Static, and holds only the last value activityResumed or activityPaused set. It starts false
     * in a new process.
     */
    private static boolean activityVisible;

    private SharedPreferences prefs;
    /**
     * One Gson instance serialises every object and list stored as JSON here.
     */
    private final Gson gson = new Gson();
    /**
     * Cache of the "login_data" JSON; null means not read yet, nothing stored, or cleared by
     * logout.
     */
    private LoginData loginData;
    /**
     * These fields live in memory only: a new process starts with the lock off, no external-app
     * return, the fingerprint dialog allowed and both counters at zero.
     */
    private boolean lockStatus;
    private boolean resumeFromExternalApp;
    private boolean showFPDialog = true;
    private int notificationCount;
    private int notificationIdCount;
    /**
     * Built on first use and then reused, so a change to "ringcentral_url" or to the saved token
     * takes effect only in a new process.
     */
    private RestClient ringCentralClient;
    /**
     * Hand-off values between screens, kept in memory only: null until set, and lost when the
     * process ends.
     */
    private ProfileShareBean profileShareBean;
    private RequestInfoBean requestInfoBean;
    private ArrayList<SimpleDataBean> skillsSet;
    private ClientLocationsResponse clientLocationsResponse;

    @Override
    public void onCreate() {
        super.onCreate();
        // Opened first: any get or put before this line would fail on a null prefs.
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Retrofit clients, widgets and services may run before any screen builds an AppDict.
        AppDict.url = getNewUrl();
        // The chat screens' emoji fields need an installed emoji set.
        com.vanniktech.emoji.EmojiManager.install(new com.vanniktech.emoji.one.EmojiOneProvider());
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * Gives false when there is no ConnectivityManager or no active network, rather than throwing.
     */
    public boolean checkInternet() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Null for an absent key, so every string getter built on it returns null until its setter
     * runs, or after logout removes the key.
     */
    private String get(String key) {
        return prefs.getString(key, null);
    }

    /**
     * apply writes to disk in the background but updates the in-memory map at once, so a get right
     * after a put sees the new value. A null value removes the key, which is how the setters below
     * clear entries.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A separate file from prefs. The keys duplicated here ("userid", "api_key") have to be
     * cleared in both files, as logout does.
     */
    private SharedPreferences defaults() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /** The server URL that UrlSettingActivity stores. */
    public String getNewUrl() {
        // Defaults to an empty string rather than null when no URL is stored.
        return defaults().getString("url", "");
    }

    // The signed-in session

    public String getUserId_2() {
        // Reads only the private copy; the widget copy is under "userid" in the default file.
        return get("user_id");
    }

    public void setUserId(String userId) {
        // Written to both files: "user_id" here for getUserId_2, and "userid" in the default file
        // for the widgets.
        put("user_id", userId);
        defaults().edit().putString("userid", userId).apply();
    }

    public void setSessionUserId(String userId) {
        put("session_user_id", userId);
    }

    public void setsFullName(String fullName) {
        put("full_name", fullName);
    }

    public String getUserName() {
        return get("user_name");
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public String getCompanyId() {
        return get("company_id");
    }

    public void setCompanyId(String companyId) {
        put("company_id", companyId);
    }

    public String getApiKey() {
        return get("api_key");
    }

    public void setApiKey(String apiKey) {
        // Same two-file write as setUserId, with the same key name in both files.
        put("api_key", apiKey);
        defaults().edit().putString("api_key", apiKey).apply();
    }

    public String getBusiness_unit_id() {
        return get("business_unit_id");
    }

    public void setBusiness_unit_id(String businessUnitId) {
        put("business_unit_id", businessUnitId);
    }

    public void setRoleId(String roleId) {
        put("role_id", roleId);
    }

    public String getRoleName() {
        return get("role_name");
    }

    public void setRoleName(String roleName) {
        put("role_name", roleName);
    }

    public String getEmail() {
        return get("email");
    }

    public void setEmail(String email) {
        put("email", email);
    }

    public void setCompanyName(String companyName) {
        put("company_name", companyName);
    }

    public String getProfileImage() {
        return get("profile_image");
    }

    public void setProfileImage(String profileImage) {
        put("profile_image", profileImage);
    }

    public boolean getIsRememberMe() {
        // False until set, so a fresh install does not remember the user.
        return prefs.getBoolean("remember_me", false);
    }

    public void setIsRememberMe(boolean rememberMe) {
        prefs.edit().putBoolean("remember_me", rememberMe).apply();
    }

    public String getLoginPassword() {
        return get("login_password");
    }

    public void setLoginPassword(String password) {
        put("login_password", password);
    }

    public LoginData getLoginData() {
        // Storage is read only while the cache is null. After the first decode, getLoginData
        // returns the same object until setLoginData or logout replaces it.
        if (loginData == null && get("login_data") != null) {
            loginData = gson.fromJson(get("login_data"), LoginData.class);
        }
        return loginData;
    }

    public void setLoginData(LoginData loginData) {
        // Updates the cache and the storage together; null clears both, because putString with
        // null removes the key.
        this.loginData = loginData;
        put("login_data", loginData == null ? null : gson.toJson(loginData));
    }

    public void setLoginJsonObjString1(LoginData loginData) {
        setLoginData(loginData);
    }

    public void setLoginJsonObjString(String json) {
        // Parses first: malformed JSON makes Gson throw JsonSyntaxException before anything is
        // stored.
        setLoginData(gson.fromJson(json, LoginData.class));
    }

    private ArrayList<String> getList(String key) {
        String json = get(key);
        // A missing key gives a new empty list, never null. The TypeToken keeps the String element
        // type that erasure would otherwise lose. Each call decodes a fresh list, so editing it
        // changes nothing until it goes back through a setter.
        return json == null ? new ArrayList<String>() : gson.<ArrayList<String>>fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    private void putList(String key, ArrayList<String> list) {
        // A null list removes the key, so the matching getter returns an empty list afterwards.
        put(key, list == null ? null : gson.toJson(list));
    }

    public ArrayList<String> getApplicantProfiles() {
        return getList("report_applicant_profiles");
    }

    public void setApplicantProfiles(ArrayList<String> reports) {
        putList("report_applicant_profiles", reports);
    }

    public ArrayList<String> getJobPostings() {
        return getList("report_job_postings");
    }

    public void setJobPostings(ArrayList<String> reports) {
        putList("report_job_postings", reports);
    }

    public ArrayList<String> getJobRequisitions() {
        return getList("report_job_requisitions");
    }

    public void setJobRequisitions(ArrayList<String> reports) {
        putList("report_job_requisitions", reports);
    }

    public ArrayList<String> getTalentBench() {
        return getList("report_talent_bench");
    }

    public void setTalentBench(ArrayList<String> reports) {
        putList("report_talent_bench", reports);
    }

    public Skype getSkypeKeys() {
        // Decodes on each call, so every call returns a new object, or null when nothing is
        // stored.
        return get("skype") == null ? null : gson.fromJson(get("skype"), Skype.class);
    }

    public void setSkypeKeys(Skype skype) {
        put("skype", skype == null ? null : gson.toJson(skype));
    }

    /** Ends the session; the secure-login setting, the server URL and remember-me stay. */
    public void logout() {
        loginData = null;
        // Social, Dropbox and RingCentral tokens, the default RingCentral number,
        // "notifications_enabled" and the "checked_" flags are not removed either. The in-memory
        // lock, counters and hand-off beans keep their values too.
        prefs.edit().remove("user_id").remove("session_user_id").remove("full_name")
                .remove("company_id").remove("api_key").remove("business_unit_id").remove("role_id")
                .remove("role_name").remove("company_name").remove("profile_image")
                .remove("login_password").remove("login_data").remove("skype")
                .remove("report_applicant_profiles").remove("report_job_postings")
                .remove("report_job_requisitions").remove("report_talent_bench")
                .remove("skype_interviews").apply();
        // "remember_me" is never removed here, so this reads the user's choice. The user name and
        // email survive a sign-out only when it is on.
        if (!getIsRememberMe()) {
            prefs.edit().remove("user_name").remove("email").apply();
        }
        // Clears the widget copies of the id and key, matching the private keys removed above.
        defaults().edit().remove("userid").remove("api_key").apply();
    }

    // Secure login and the lock

    public Passcode getWhichPasscodeType() {
        String json = get("passcode");
        // With nothing stored this returns a new default Passcode rather than null, so callers can
        // query it without a null check.
        return json == null ? new Passcode() : gson.fromJson(json, Passcode.class);
    }

    public void setWhichPasscodeType(Passcode passcode) {
        put("passcode", passcode == null ? null : gson.toJson(passcode));
    }

    public boolean getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(boolean lockStatus) {
        this.lockStatus = lockStatus;
    }

    public boolean appResumeFromExternalApp() {
        return resumeFromExternalApp;
    }

    public void setAppResumeFromExternalApp(boolean resumeFromExternalApp) {
        this.resumeFromExternalApp = resumeFromExternalApp;
    }

    public boolean getShowFPDoalog() {
        return showFPDialog;
    }

    public void setShowFPDialog(boolean showFPDialog) {
        this.showFPDialog = showFPDialog;
    }

    // Notifications

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int count) {
        notificationCount = count;
    }

    public int getNotificationIdCount() {
        return notificationIdCount;
    }

    public void setNotificationIdCount(int count) {
        notificationIdCount = count;
    }

    public boolean getIsNotificationsEnabled() {
        // Defaults to true, so notifications are on until the user turns them off.
        return prefs.getBoolean("notifications_enabled", true);
    }

    public void setIsNotificationsEnabled(boolean enabled) {
        prefs.edit().putBoolean("notifications_enabled", enabled).apply();
    }

    // Social networks, used to share jobs

    public String getFbUsername() {
        return get("fb_username");
    }

    public void setFacebookUsername(String username) {
        put("fb_username", username);
    }

    public String getFacebookAccessToken() {
        return get("fb_token");
    }

    public void setFacebookAccessToken(String token) {
        put("fb_token", token);
    }

    public long getFacebookAccessExpire() {
        // 0 when no expiry has been stored.
        return prefs.getLong("fb_expire", 0);
    }

    public void setFacebookAccessExpire(long expire) {
        prefs.edit().putLong("fb_expire", expire).apply();
    }

    public String getTwitterUserName() {
        return get("twitter_username");
    }

    public void setTwitterUserName(String username) {
        put("twitter_username", username);
    }

    public String getTwitterToken() {
        return get("twitter_token");
    }

    public void setTwitterToken(String token) {
        put("twitter_token", token);
    }

    public String getTwitterTokenSecret() {
        return get("twitter_secret");
    }

    public void setTwitterTokenSecret(String secret) {
        put("twitter_secret", secret);
    }

    public String getLinkedInUserName() {
        return get("linkedin_username");
    }

    public void setLinkedInUserName(String username) {
        put("linkedin_username", username);
    }

    public String getLinkedInAccessToken() {
        return get("linkedin_token");
    }

    public void setLinkedInAccessToken(String token) {
        put("linkedin_token", token);
    }

    public void setLinkedInAccessSecret(String secret) {
        put("linkedin_secret", secret);
    }

    public void setLinkedInAccessExpire(long expire) {
        prefs.edit().putLong("linkedin_expire", expire).apply();
    }

    // Dropbox, where résumés can be picked from

    public String getDropBoxAccessKey() {
        return get("dropbox_key");
    }

    public void setDropBoxAccessKey(String key) {
        put("dropbox_key", key);
    }

    public String getDropBoxAccessSecret() {
        return get("dropbox_secret");
    }

    public void setDropBoxAccessSecret(String secret) {
        put("dropbox_secret", secret);
    }

    public void setDropboxUsername(String username) {
        put("dropbox_username", username);
    }

    /** Whether the named service ("dropbox") is connected. */
    public void setChecked(String service, boolean checked) {
        // The key is "checked_" followed by the service name; for example, "dropbox" gives
        // "checked_dropbox".
        prefs.edit().putBoolean("checked_" + service, checked).apply();
    }

    // RingCentral, for calls and SMS from the app

    public RestClient getRingCentralClient() {
        if (ringCentralClient == null) {
            // Takes the server from the default file, falling back to RC_SERVER. setToken receives
            // the saved token, or null if there is none.
            ringCentralClient = new RestClient(RC_CLIENT_ID, RC_CLIENT_SECRET, defaults().getString("ringcentral_url", RC_SERVER));
            ringCentralClient.setToken(getRingCentralAccessToken());
        }
        return ringCentralClient;
    }

    /** Keeps the token as the JSON the SDK's token gives; null forgets it. */
    public void saveRingCentralAccessToken(String json) {
        put("ringcentral_token", json);
    }

    public TokenInfo getRingCentralAccessToken() {
        String json = get("ringcentral_token");
        // Decodes the JSON that saveRingCentralAccessToken stored; null when nothing is stored or
        // after a null save.
        return json == null ? null : gson.fromJson(json, TokenInfo.class);
    }

    public String defaultRingCentralNumber() {
        // Unlike the getters built on get, this returns "" rather than null when nothing is
        // stored.
        return prefs.getString("ringcentral_number", "");
    }

    public void setDefaultRingCentralNumber(String number) {
        put("ringcentral_number", number);
    }

    // What one screen hands to the next

    public ProfileShareBean getProfileShareBean() {
        return profileShareBean;
    }

    public void setProfileShareBean(ProfileShareBean profileShareBean) {
        this.profileShareBean = profileShareBean;
    }

    public RequestInfoBean getRequestInfoBean() {
        return requestInfoBean;
    }

    public void setRequestInfoBean(RequestInfoBean requestInfoBean) {
        this.requestInfoBean = requestInfoBean;
    }

    public ArrayList<SimpleDataBean> getSkillsSet() {
        return skillsSet;
    }

    public void setSkillsSet(ArrayList<SimpleDataBean> skillsSet) {
        this.skillsSet = skillsSet;
    }

    public ClientLocationsResponse getClientLocationsResponse() {
        return clientLocationsResponse;
    }

    public void setClientLocationsResponse(ClientLocationsResponse response) {
        clientLocationsResponse = response;
    }

    /** Adds a scheduled Skype interview to the ones kept for the user. */
    public void setScheduledSkypeInterviewsPrefs(SkypeScheduleInterviewResponse interview) {
        // Loads the stored list (empty if none), appends, and rewrites the whole list. Each call
        // adds one entry, even for an interview that is already stored.
        List<SkypeScheduleInterviewResponse> interviews = getSkypeInterviews();
        interviews.add(interview);
        put("skype_interviews", gson.toJson(interviews));
    }

    public List<SkypeScheduleInterviewResponse> getSkypeInterviews() {
        // Decoded through a TypeToken so the elements come back as SkypeScheduleInterviewResponse.
        // Empty when nothing is stored or after logout removed the key.
        String json = get("skype_interviews");
        return json == null ? new ArrayList<SkypeScheduleInterviewResponse>() : gson.<List<SkypeScheduleInterviewResponse>>fromJson(json,
                new TypeToken<List<SkypeScheduleInterviewResponse>>() {
                }.getType());
    }
}
