/*
 * Drives a form for submitting one job applicant to one job. On creation it reads the job and
 * applicant ids from the launching intent, shows the applicant's avatar and name, and starts a
 * server request. Only when that request's response reports status 1 are the job summary and the
 * submission form built from the returned lists. The resume can be an existing server resume or a
 * file fetched from device storage, Dropbox or Google Drive. Each picker writes the shared fields
 * filename, doc_path and outputResumeStream, and validation decides through uploadResume whether
 * those are sent. Submit and save both validate first, then post the Gson-serialised
 * submissionDetail together with the optional file.
 */
package com.garledor.app.talenthirecorp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.JobApplicantSubmissionBean;
import com.garledor.app.talenthire.beans.JobSeekerReferenceDetail;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleJobBean;
import com.garledor.app.talenthire.beans.Skill;
import com.garledor.app.talenthire.beans.SubmissionDataBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.ConnectionDetector;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.DrawableCompatTextViewMedium;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.OpenFileActivityOptions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the token listener for both autocomplete fields and as the click listener for the back
 * button, the resume selector and the other form buttons routed to onClick.
 */
public class SubmitJobApplicantActivity extends BaseActivity implements TokenCompleteTextView.TokenListener, View.OnClickListener {
    AppDict appDict;
    TalentHireApplication talentHireApp;
    CustomizedDialog customDialog;
    CustomizedDialog customDialog1;
    EditText availableDateTV;
    EditText billRateEditText;
    EditText locationConstraintEditText;
    EditText commentsEditText;
    TextView selectResumeTV;
    RadioGroup relocateRadioGroup;
    Spinner currencySpinner;
    SubmissionSpinnerAdapter currencyAdapter;
    Spinner periodSpinner;
    SubmissionSpinnerAdapter periodSpinnerAdapter;
    Spinner resumeSpinner;
    SubmissionSpinnerAdapter resumeAdapter;
    Spinner empTypeSpinner;
    SubmissionSpinnerAdapter empTypeAdapter;
    TokenAutoCompleteTextView recipientsAuto;
    TokenAutoCompleteTextView notifiersAuto;
    /**
     * Suggestions still offered in the recipients field: items are removed when chosen as tokens
     * and added back when their tokens are removed.
     */
    ArrayList<Object> recipientsList;
    /**
     * Array sized to match recipientsList so toArray can fill it when the recipients adapter is
     * rebuilt.
     */
    SimpleDataBean[] recipientsDataArray;
    ArrayList<Object> notifiersList;
    SimpleDataBean[] notifiersDataArray;

    ArrayAdapter<SimpleDataBean> rAdapter;
    ArrayAdapter<SimpleDataBean> nAdapter;

    /**
     * Built by validateSubmissionForm as server keys, each followed by ", ", for example "12, 40,
     * ".
     */
    String selectedRecipients = "";
    String selectedNotifiers = "";
    /**
     * Records which token field last gained focus, so onTokenAdded and onTokenRemoved know whether
     * to update the recipients list or the notifiers list.
     */
    boolean isInRecipients = true;

    ImageView actionBarBackBtn;

    /**
     * Serialised with Gson as the "detail" parameter of the submit request; its skill and
     * reference lists are filled from the results of the child form activities.
     */
    JobApplicantSubmissionBean submissionDetail = new JobApplicantSubmissionBean();
    /**
     * Stays null until the form-details request succeeds; setSubmissionForm, the relocation
     * listener and validation all index into its lists.
     */
    SubmissionDataBean submissionDataFromWeb;
    private Toolbar mToolbar;

    private String jobId;

    private String applicantId;

    private String applicantName;

    // Toggles a header's selection and shows or hides the view stored in its tag
    View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View tag = (View) v.getTag();
            if (v.isSelected()) {
                v.setSelected(false);
                if (tag != null)
                    tag.setVisibility(View.GONE);
            } else {
                v.setSelected(true);
                tag.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Request codes for the child skill and reference forms; onActivityResult uses them to tell
     * the returning entry apart.
     */
    private static final int SKILLS_LAYOUT = 2;
    private static final int REFERENCES_LAYOUT = 3;

    ViewGroup submissionForm;
    private String applicantProfileImage;
    ConnectionDetector cd;


    private static final String TAG = "test";
    protected GoogleSignInClient mGoogleSignInClient;
    /**
     * Each request code must be distinct, because onActivityResult switches on the code alone.
     */
    private static final int RESOLVE_CONNECTION_REQUEST_CODE = 4;

    protected DriveClient mDriveClient;

    protected DriveResourceClient mDriveResourceClient;

    private static final int REQUEST_CODE_OPENER = 5;

    private static final int REQUEST_CODE_SIGN_IN = 8;

    private static final int REQUEST_AUTHORIZATION = 7;
    /**
     * Set from the Drive picker result and read by loadCurrentFile, which also fills mMetadata and
     * mDriveContents on its asynchronous callbacks.
     */
    private DriveId mCurrentDriveId;
    private Metadata mMetadata;
    private DriveContents mDriveContents;
    /**
     * Request code of the system content picker launched for the SD card option.
     */
    final int PICK_DOC_FILE_RESULT_CODE = 150;
    /**
     * Computed once, when the class loads; every local copy made from a content provider or from
     * Drive goes into this folder.
     */
    public static String DOWNLOAD_FILE_DESTINATION = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    TextView fromSdcard;
    TextView fromDropBox;
    TextView fromDrive;
    /**
     * Names from the last Dropbox root listing; the download task reads the tapped entry through
     * pos.
     */
    ArrayList<String> filenames;
    int pos;
    final int STORAGE_PERMISSIONS_REQUEST = 12;
    AlertDialog alert;
    /**
     * Set when Dropbox authentication is started, so that the next onResume finishes it; onResume
     * always clears it again.
     */
    Boolean refreshAfterResume = false;
    /**
     * Rows of the attachment dialog: an "Upload Files" entry at position 0 followed by the server
     * resumes, so position 0 opens the source picker.
     */
    ArrayList<SimpleDataBean> resumeList = new ArrayList<>();

    /**
     * Name of the chosen file; it is shown in selectResumeTV and sent as the upload's file name.
     */
    String filename;
    String gfileName;

    /**
     * Holds a Dropbox download in memory; each picker resets it so bytes from an earlier pick are
     * not attached to a newer choice.
     */
    ByteArrayOutputStream outputResumeStream = new ByteArrayOutputStream();

    /**
     * Local path of a copied or picked file; the Dropbox path clears it because that download
     * exists only in outputResumeStream.
     */
    String doc_path = "";
    /**
     * Recomputed on each successful validation; it stays true unless the resume label matches one
     * of the server resumes.
     */
    Boolean uploadResume = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras must be read before setPersonalDetails runs, because that method reads
        // applicantName and applicantProfileImage.
        super.onCreate(savedInstanceState);

        appDict = new AppDict(this);
        // This permissive policy stops StrictMode from flagging disk and network work on the main
        // thread. That work happens here: getDriveFile copies the file inside onActivityResult.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Applies to the main thread of the whole process, not only to this screen.
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_submit_applicant);
        applicantId = getIntent().getStringExtra("applicant_id");
        applicantProfileImage = getIntent().getStringExtra("image");
        jobId = getIntent().getStringExtra("job_id");
        applicantName = getIntent().getStringExtra("applicant_name");
        cd = new ConnectionDetector(this);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBarBackBtn = findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        selectResumeTV = findViewById(R.id.select_resume);
        actionBarBackBtn.setOnClickListener(this);
        selectResumeTV.setOnClickListener(this);
        talentHireApp = (TalentHireApplication) getApplication();
        submissionForm = findViewById(R.id.submissionForm);
        setPersonalDetails();
        // Sends the request asynchronously; the form is filled only when Task.onPostExecute
        // receives a response with status 1.
        getApplicantFormDetails();

        // The shared Dropbox client starts out with any token that loadAuth restored, so a user
        // who is already linked can list files without signing in again.
        TalentHireApplication.mDBApi = new DropboxAPI<AndroidAuthSession>(buildSession());

    }

    /**
     * Builds a session from the app key pair and the application's access type, then lets loadAuth
     * add a stored token when one exists.
     */
    private AndroidAuthSession buildSession() {
        AppKeyPair appKeyPair = new AppKeyPair("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");
        AndroidAuthSession session;

        session = new AndroidAuthSession(appKeyPair, TalentHireApplication.ACCESS_TYPE);
        loadAuth(session);
        return session;
    }

    /**
     * Restores the token saved by storeAuth. A missing or empty key or secret leaves the session
     * unauthenticated. The key "oauth2:" marks the secret as an OAuth 2 token, and any other key
     * is paired with the secret as OAuth 1 credentials.
     */
    private void loadAuth(AndroidAuthSession session) {
        String key = talentHireApp.getDropBoxAccessKey();
        String secret = talentHireApp.getDropBoxAccessSecret();
        if (key == null || secret == null || key.length() == 0 || secret.length() == 0) return;

        if (key.equals("oauth2:")) {
            // If the key is set to "oauth2:", then we can assume the token is for OAuth 2.
            session.setOAuth2AccessToken(secret);
        } else {
            // Still support using old OAuth 1 tokens.
            session.setAccessTokenPair(new AccessTokenPair(key, secret));
        }
    }

    /**
     * Inverse of loadAuth: an OAuth 2 token is saved under the "oauth2:" marker key and takes
     * precedence; otherwise an OAuth 1 pair is saved. When the session has neither, nothing is
     * written.
     */
    private void storeAuth(AndroidAuthSession session) {
        // Store the OAuth 2 access token, if there is one.
        String oauth2AccessToken = session.getOAuth2AccessToken();
        if (oauth2AccessToken != null) {
            talentHireApp.setDropBoxAccessKey("oauth2:");
            talentHireApp.setDropBoxAccessSecret(oauth2AccessToken);
            return;
        }
        AccessTokenPair oauth1AccessToken = session.getAccessTokenPair();
        if (oauth1AccessToken != null) {
            talentHireApp.setDropBoxAccessKey(oauth1AccessToken.key);
            talentHireApp.setDropBoxAccessSecret(oauth1AccessToken.secret);
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshAfterResume) {
            AndroidAuthSession session = TalentHireApplication.mDBApi.getSession();
            if (session.authenticationSuccessful()) {
                try {
                    // Mandatory call to complete the auth
                    session.finishAuthentication();

                    // Store it locally in our app for later use
                    storeAuth(session);
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            try {
                                DropboxAPI.Account account = TalentHireApplication.mDBApi.accountInfo();
                                talentHireApp.setDropboxUsername(account.displayName);
                                talentHireApp.setChecked("dropbox", true);
                            } catch (DropboxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            populateList();
                        }
                    }.execute();

                } catch (IllegalStateException e) {
                    // An IllegalStateException raised while finishing authentication is only
                    // logged, so no file list is shown on that resume.
                    Log.i("TAG", "Error authenticating", e);
                }
            }
        }
        // Cleared on every resume so that a later return to this screen does not repeat the
        // Dropbox steps.
        refreshAfterResume = false;
    }

    //Set Personal Details
    private void setPersonalDetails() {

        RequestOptions requestOptions = new RequestOptions().override(appDict.dpToPx(60), appDict.dpToPx(60));

        final CircularImageView img = findViewById(R.id.image_profile);
        TalentHireTextViewNormal txt = findViewById(R.id.image_text_profile);
        TextView name = findViewById(R.id.profile_name);

        new ImageLoader(this);
        img.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(applicantProfileImage)) {
            try {
                Glide.with(this)
                        .load(appDict.IMAGE_URL + applicantProfileImage).apply(requestOptions).into(img);
            } catch (Exception e) {
                txt.setText(AppDict.getInitials(applicantName));
                img.setImageResource(R.drawable.circular_bg);
            }
        } else if (!TextUtils.isEmpty(applicantName)) {
            txt.setText(AppDict.getInitials(applicantName));
            img.setImageResource(R.drawable.circular_bg);
        }

        if (!TextUtils.isEmpty(applicantName))
            name.setText(applicantName);

    }

    //Job Details Layout Details
    private void setJobDetails(SimpleJobBean job) {

        DrawableCompatTextViewMedium title = findViewById(R.id.jobTitle);
        DrawableCompatTextViewMedium city = findViewById(R.id.cityTxt);
        DrawableCompatTextViewMedium date = findViewById(R.id.closingDateTxt);

        title.setText(job.name);
        city.setText(job.city + "," + job.states);
        date.setText(job.client + " / " + job.end_client);

        title.setVisibility(View.VISIBLE);
    }

    //Set Submission Form
    private void setSubmissionForm() {
        availableDateTV = findViewById(R.id.dateAvailable);
        currencySpinner = findViewById(R.id.spinner_currency);
        periodSpinner = findViewById(R.id.spinner_period);
        empTypeSpinner = findViewById(R.id.spinner_empType);
        resumeSpinner = findViewById(R.id.spinner_resume);
        // The resume spinner stays hidden; the resume is chosen through the attachment dialog and
        // shown in selectResumeTV instead.
        resumeSpinner.setVisibility(View.GONE);
        relocateRadioGroup = findViewById(R.id.relocationRadioGroup);
        locationConstraintEditText = findViewById(R.id.locationConstraint);
        recipientsAuto = findViewById(R.id.auto_recipients);
        notifiersAuto = findViewById(R.id.auto_notifiers);
        commentsEditText = findViewById(R.id.editText_comments);
        billRateEditText = findViewById(R.id.bill_rate);


        recipientsAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean);
        notifiersAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean);

        // Each radio button's id is its index in openToRelocate, so a checked id doubles as a list
        // index in the listener and in validation. The first option starts checked. Example: for
        // options "Yes" and "No", checking id 1 finds "No" and shows the location constraint
        // field.
        for (int i = 0; i < submissionDataFromWeb.openToRelocate.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setText(submissionDataFromWeb.openToRelocate.get(i).value);
            radioButton.setId(i);
            if (i == 0)
                radioButton.setChecked(true);
            relocateRadioGroup.addView(radioButton);
        }

        // The listener is attached after the buttons are added, so checking the first button above
        // does not trigger it.
        relocateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (submissionDataFromWeb.openToRelocate.get(checkedId).value.equalsIgnoreCase("no")) {
                    locationConstraintEditText.setVisibility(View.VISIBLE);
                } else {
                    locationConstraintEditText.setVisibility(View.GONE);
                }
            }
        });

        // Validation treats spinner position 0 as nothing chosen and reads list index position -
        // 1, so each selection below adds 1 to the default index; a default at index 2 selects
        // position 3.
        currencyAdapter = new SubmissionSpinnerAdapter<>(SubmitJobApplicantActivity.this, android.R.layout.simple_expandable_list_item_1, submissionDataFromWeb.currency, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        periodSpinnerAdapter = new SubmissionSpinnerAdapter(SubmitJobApplicantActivity.this, android.R.layout.simple_expandable_list_item_1, submissionDataFromWeb.taxTerm, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        empTypeAdapter = new SubmissionSpinnerAdapter(SubmitJobApplicantActivity.this, android.R.layout.simple_expandable_list_item_1, submissionDataFromWeb.empType, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);


        // Cleared first so that rebuilding the form does not duplicate rows; the "Upload Files"
        // entry is always inserted first.
        resumeList.clear();
        SimpleDataBean sim = new SimpleDataBean();
        sim.value = "Upload Files";
        sim.key = "1";
        resumeList.add(sim);
        for (int i = 0; i < submissionDataFromWeb.resumes.size(); i++) {

            resumeList.add(submissionDataFromWeb.resumes.get(i));
        }
        resumeAdapter = new SubmissionSpinnerAdapter(SubmitJobApplicantActivity.this, android.R.layout.simple_expandable_list_item_1, submissionDataFromWeb.resumes, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        currencySpinner.setAdapter(currencyAdapter);
        currencySpinner.setSelection(getDefaultViewId(submissionDataFromWeb.currency) + 1);
        periodSpinner.setAdapter(periodSpinnerAdapter);
        periodSpinner.setSelection(getDefaultViewId(submissionDataFromWeb.taxTerm) + 1);
        empTypeSpinner.setAdapter(empTypeAdapter);
        empTypeSpinner.setSelection(getDefaultViewId(submissionDataFromWeb.empType) + 1);
        resumeSpinner.setAdapter(resumeAdapter);
        // The hidden resume spinner uses the default index without the +1 offset used by the other
        // spinners.
        resumeSpinner.setSelection(getDefaultViewId(submissionDataFromWeb.resumes));

        // Recipients and notifiers are separate copies of the same server recipient list, so a
        // name chosen in one field stays available in the other.
        recipientsList = new ArrayList<Object>(submissionDataFromWeb.recipients);
        initializeRecipientsAutoCompleteAdapter();
        recipientsAuto.setAdapter(rAdapter);
        recipientsAuto.setTokenListener(this);
        // Focus decides which list later token events update, so a token added without this field
        // gaining focus first would be applied to the notifiers list.
        recipientsAuto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isInRecipients = true;
                }
            }
        });

        notifiersList = new ArrayList<Object>(submissionDataFromWeb.recipients);
        initializeNotifiersAutoCompleteAdapter();
        notifiersAuto.setAdapter(nAdapter);
        notifiersAuto.setTokenListener(this);
        notifiersAuto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isInRecipients = false;
                }
            }
        });

    }

    /**
     * Clears a field's error as soon as it is touched; it returns false so the normal touch
     * handling still runs. Validation attaches it to the fields it marks.
     */
    public View.OnTouchListener editTextTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView et = (TextView) v;
            et.setError(null);
            return false;
        }
    };

    /**
     * Shows the three attachment sources. A source whose permission is not granted while no
     * rationale is due gets a label pointing to the settings; this state holds both before the
     * first request and after a permanent denial.
     */
    public void callImagePicker() {
        CustomizedDialog custom = new CustomizedDialog(SubmitJobApplicantActivity.this, R.layout.popup_doc_picker);
        custom.setCancelable(false);
        fromSdcard = custom.findViewById(R.id.txt_sdCard);
        fromDropBox = custom.findViewById(R.id.txt_dropbox_picker);
        fromDrive = custom.findViewById(R.id.txt_drive_picker);

        boolean req1 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean check1 = (PermissionChecker.checkSelfPermission(SubmitJobApplicantActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) ? true : false;
        boolean req2 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS);
        boolean check2 = (PermissionChecker.checkSelfPermission(SubmitJobApplicantActivity.this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) ? true : false;

        if (!req1 && !check1) {
            fromSdcard.setText("From SD Card(Grant Permission from settings)");
        }
        if (!req2 && !check2) {
            fromDrive.setText("From Google Drive(Grant Contacts Permission from settings)");
        }
        TextView cancelBtn = custom.findViewById(R.id.txt_cancel);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.txt_sdCard:
                        // The request is asynchronous, so on the first grant allow is still false
                        // here; in that case onRequestPermissionsResult opens the picker.
                        checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
                        boolean allow = (PermissionChecker.checkSelfPermission(SubmitJobApplicantActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) ? true : false;
                        if (allow) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            try {
                                // Set before leaving the app and reset when no activity can handle
                                // the pick.
                                talentHireApp.setAppResumeFromExternalApp(true);
                                startActivityForResult(intent, PICK_DOC_FILE_RESULT_CODE);
                            } catch (ActivityNotFoundException ex) {
                                talentHireApp.setAppResumeFromExternalApp(false);
                                Log.e("tag", "No activity can handle picking a file. Showing alternatives.");
                            }
                            custom.dismiss();
                        }
                        break;

                    case R.id.txt_dropbox_picker:
                        // refreshAfterResume is set so that the next onResume finishes the Dropbox
                        // sign-in and lists the files; without a connection only a toast is shown.
                        if (cd.isConnectingToInternet()) {
                            try {
                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... Void) {
                                        try {
                                            refreshAfterResume = true;
                                            TalentHireApplication.mDBApi.getSession().startOAuth2Authentication(SubmitJobApplicantActivity.this);
                                            DropboxAPI.Account account = TalentHireApplication.mDBApi.accountInfo();
                                            talentHireApp.setDropboxUsername(account.displayName);
                                            talentHireApp.setChecked("dropbox", true);
                                        } catch (DropboxException e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void aVoid) {
                                        custom.dismiss();
                                    }
                                }.execute();
                            } catch (IllegalStateException e) {
                                Log.i("TAG", "Error authenticating", e);
                            }
                        } else {
                            Toast.makeText(SubmitJobApplicantActivity.this, "Internet connection failure", Toast.LENGTH_SHORT).show();
                        }

                        // The dialog is dismissed at once on both paths, without waiting for the
                        // background task.
                        custom.dismiss();
                        break;

                    case R.id.txt_drive_picker:
                        // checkPermissions issues a request only for storage, so the Drive option
                        // opens only when GET_ACCOUNTS is already granted.
                        checkPermissions(Manifest.permission.GET_ACCOUNTS);
                        boolean allow2 = (PermissionChecker.checkSelfPermission(SubmitJobApplicantActivity.this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) ? true : false;
                        if (allow2) {
                            openDriveFile();
                        }
                        custom.dismiss();
                        break;
                    case R.id.txt_cancel:
                        custom.cancel();
                        break;
                }
            }
        };
        fromSdcard.setOnClickListener(listener);
        fromDropBox.setOnClickListener(listener);
        fromDrive.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
        custom.show();
    }

    /**
     * Without a Drive-scoped sign-in this only starts signIn and returns, so the user must tap the
     * Drive option again once sign-in has finished. Otherwise it asks Drive for a picker limited
     * to plain text, HTML, PDF and Word documents and launches it under REQUEST_CODE_OPENER.
     */
    private void openDriveFile() {
        Log.d(TAG, "Open Drive file.");
        if (!isSignedIn()) {
            Log.d(TAG, "Failed to open file, user is not signed in.");
            signIn();
            return;
        }
        final com.google.android.gms.tasks.Task<IntentSender> openFileTask;
        String[] mimeType = {"text/plain", "text/html", "application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword"};
        OpenFileActivityOptions openOptions = new OpenFileActivityOptions.Builder().setMimeType(Arrays.asList(mimeType)).build();
        openFileTask = mDriveClient.newOpenFileActivityIntentSender(openOptions);
        openFileTask
                .addOnSuccessListener(
                        new OnSuccessListener<IntentSender>() {
                            @Override
                            public void onSuccess(IntentSender intentSender) {
                                try {
                                    startIntentSenderForResult(intentSender, REQUEST_CODE_OPENER, null, 0, 0, 0);
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                    Log.d(TAG, "Unable to send intent.", e);
                                }
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                e.printStackTrace();
                                Log.d(TAG, "Unable to create OpenFileActivityIntent.", e);
                            }
                        });
    }

    /**
     * Reads the picked Drive file in two chained steps: metadata first, then the contents opened
     * read-only. The bytes are copied into the Downloads folder under the original name, and
     * doc_path is pointed at that copy. A failed metadata step skips the copy and reaches the
     * failure listener instead.
     */
    private void loadCurrentFile() {
        Log.d(TAG, "Retrieving...");
        final DriveFile file = mCurrentDriveId.asDriveFile();
        mDriveResourceClient
                .getMetadata(file)
                .continueWithTask(
                        new Continuation<Metadata, com.google.android.gms.tasks.Task<DriveContents>>() {
                            @Override
                            public com.google.android.gms.tasks.Task<DriveContents> then(@NonNull com.google.android.gms.tasks.Task<Metadata> task) throws Exception {
                                if (task.isSuccessful()) {
                                    mMetadata = task.getResult();
                                    // The name is shown before the contents have been copied, and
                                    // it is cleared again if the copy fails.
                                    selectResumeTV.setText(mMetadata.getOriginalFilename());
                                    return mDriveResourceClient.openFile(file, DriveFile.MODE_READ_ONLY);
                                }
                                // Passing the failure on as a failed task makes the chain skip the
                                // success listener and run the failure listener instead.
                                return Tasks.forException(task.getException());
                            }
                        })
                .addOnSuccessListener(
                        new OnSuccessListener<DriveContents>() {
                            @Override
                            public void onSuccess(DriveContents driveContents) {
                                mDriveContents = driveContents;
                                InputStream initialStream = null;
                                FileOutputStream fOut = null;
                                try {
                                    filename = mMetadata.getOriginalFilename();
                                    // resolveDownloadFile throws for a name that would leave the
                                    // Downloads folder; the catch below then clears the label.
                                    File file = resolveDownloadFile(filename);
                                    doc_path = file.getPath();
                                    // The Drive copy is sent from its path on disk, so no older
                                    // Dropbox bytes should stay in the shared stream.
                                    outputResumeStream.reset();
                                    file.createNewFile();
                                    initialStream = mDriveContents.getInputStream();

                                    fOut = new FileOutputStream(file);

                                    int read = 0;
                                    // Copies in 1 MiB chunks until read returns -1 at the end of
                                    // the stream.
                                    byte[] bytes = new byte[1024 * 1024];
                                    while ((read = initialStream.read(bytes)) != -1) {
                                        fOut.write(bytes, 0, read);
                                    }
                                    fOut.flush();
                                    fOut.close();
                                    initialStream.close();
                                    Log.d(TAG, "onSuccess: " + file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e(TAG, "Unable to read file from Drive Content.", e);
                                    selectResumeTV.setText("");
                                } finally {
                                    closeQuietly(fOut);
                                    closeQuietly(initialStream);
                                    mDriveResourceClient.discardContents(driveContents);
                                }
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, "Unable to retrieve file metadata and contents.", e);
                            }
                        });
    }

    /**
     * Requires a sign-in client created in this activity instance as well as a last account that
     * granted the Drive file scope, so a new instance of the screen always goes through signIn
     * once.
     */
    public boolean isSignedIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        return mGoogleSignInClient != null && account != null && account.getGrantedScopes().contains(Drive.SCOPE_FILE);
    }

    /**
     * Tries a silent sign-in requesting the Drive file scope. On success the Drive clients are
     * created directly; on failure the interactive sign-in is launched and onActivityResult
     * creates them under REQUEST_CODE_SIGN_IN.
     */
    private void signIn() {
        Log.d(TAG, "Start sign-in.");

        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestScopes(Drive.SCOPE_FILE).build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        mGoogleSignInClient.silentSignIn().addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
            @Override
            public void onSuccess(GoogleSignInAccount siginInAccount) {
                createDriveClients(siginInAccount);
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
                    }
                });
    }

    /**
     * Both Drive clients are bound to the signed-in account and built with the application
     * context; openDriveFile and loadCurrentFile need them.
     */
    private void createDriveClients(GoogleSignInAccount signInAccount) {
        Log.d(TAG, "Update view with sign-in account.");
        mDriveClient = Drive.getDriveClient(getApplicationContext(), signInAccount);
        mDriveResourceClient = Drive.getDriveResourceClient(getApplicationContext(), signInAccount);
    }

    /**
     * Lists the Dropbox root in the background, keeping up to 1000 entries' names, then shows them
     * in the picker dialog. A DropboxException leaves the list empty, and the dialog is still
     * shown.
     */
    private void populateList() {
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                ArrayList<String> filesList = new ArrayList<>();
                DropboxAPI.Entry root = null;
                try {
                    root = TalentHireApplication.mDBApi.metadata("/", 1000, null, true, null);
                } catch (DropboxException e) {
                    System.out.println("Error :  " + e.getMessage());
                }
                if (root != null) {
                    for (DropboxAPI.Entry entry : root.contents) {
                        filesList.add(entry.fileName());
                    }
                }
                return filesList;
            }

            @Override
            protected void onPostExecute(ArrayList<String> filesList) {
                callDropBoxDialogPicker(SubmitJobApplicantActivity.this, filesList);
            }
        }.execute();
    }

    /**
     * Shows the Dropbox names; tapping one downloads "/" plus that name into outputResumeStream
     * while a progress dialog is shown. doc_path is cleared, leaving the in-memory bytes as the
     * file's only source for submitData.
     */
    public void callDropBoxDialogPicker(Context context, ArrayList<String> files) {
        customDialog1 = new CustomizedDialog(context, R.layout.dropbox_files_layout);
        filenames = files;
        ListView list = customDialog1.findViewById(R.id.list_dropbox);
        TextView backBtn = customDialog1.findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog1.dismiss();
            }
        });
        list.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, filenames));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored in a field because the background task reads it through
                // filenames.get(pos).
                pos = position;

                new AsyncTask<Void, Void, Boolean>() {

                    ProgressDialog asyncDialog = new ProgressDialog(SubmitJobApplicantActivity.this);

                    @Override
                    protected void onPreExecute() {
                        asyncDialog.setMessage("Downloading");
                        asyncDialog.show();
                        super.onPreExecute();
                    }

                    @Override
                    protected Boolean doInBackground(Void... params) {
                        doc_path = "";
                        filename = filenames.get(pos);
                        boolean result = false;
                        outputResumeStream.reset();
                        try {
                            // Set before the call and turned back to false only by a
                            // DropboxException.
                            result = true;
                            TalentHireApplication.mDBApi.getFile("/" + filenames.get(pos), null, outputResumeStream, null);
                        } catch (DropboxException e) {
                            Log.e("DbExampleLog", "Something went wrong while downloading.");
                            result = false;
                        }
                        Log.i("result", "Result" + result);
                        return result;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        // Dismiss the progress dialog after the file has been downloaded.
                        asyncDialog.dismiss();
                        if (result) {
                            Toast.makeText(SubmitJobApplicantActivity.this, "Download Complete", Toast.LENGTH_SHORT).show();
                            selectResumeTV.setText(filename);
                        } else {
                            Toast.makeText(SubmitJobApplicantActivity.this, "Download Error", Toast.LENGTH_SHORT).show();
                            selectResumeTV.setText("");
                        }
                        customDialog1.dismiss();
                    }
                }.execute();
            }
        });
        // add to display
        customDialog1.show();
    }

    /**
     * Requests a permission only when it is not granted and only for READ_EXTERNAL_STORAGE; any
     * other permission just returns, and the caller then checks the grant itself.
     */
    public void checkPermissions(String permissionType) {
        if (ContextCompat.checkSelfPermission(this, permissionType) != PackageManager.PERMISSION_GRANTED) {
            // Check Permissions Now
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionType);
            if (permissionType.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{permissionType}, STORAGE_PERMISSIONS_REQUEST);
            }
        }
    }

    /**
     * Handles only the storage request. Example on grant: the rationale check returns false, so
     * the settings label is set, then the grant branch opens the content picker and puts the plain
     * label back. On a permanent denial the settings label stays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSIONS_REQUEST) {
            boolean allow1 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!allow1) {
                fromSdcard.setText("From SD Card(Grant Permission from settings)");
            }

            // Exactly one result is expected because checkPermissions asks for a single
            // permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                try {
                    talentHireApp.setAppResumeFromExternalApp(true);
                    startActivityForResult(intent, PICK_DOC_FILE_RESULT_CODE);
                } catch (ActivityNotFoundException ex) {

                    Log.e("tag", "No activity can handle picking a file. Showing alternatives.");
                    talentHireApp.setAppResumeFromExternalApp(false);
                }
                if (alert != null) {
                    alert.cancel();
                }
                fromSdcard.setText("From SD Card");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results of every kind are ignored, because all handling sits behind
        // the RESULT_OK check.
        super.onActivityResult(requestCode, resultCode, data);
        // Handle the results of Google sign-in, the Drive picker and the file picker.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SIGN_IN:
                    // Uses the account just stored by the interactive sign-in to create the Drive
                    // clients; opening a file still needs another tap.
                    GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(this);
                    createDriveClients(signInAccount);
                    break;
                case REQUEST_CODE_OPENER:
                    // The picked file's id is read from the result extra before loadCurrentFile
                    // starts the asynchronous copy.
                    mCurrentDriveId = data.getParcelableExtra(OpenFileActivityOptions.EXTRA_RESPONSE_DRIVE_ID);
                    loadCurrentFile();
                    break;
                case PICK_DOC_FILE_RESULT_CODE:
                    if (data == null) {
                        return; // return if no file is selected
                    }
                    // Content from any content provider is copied
                    // into Downloads, and that copy's path is uploaded. Other URIs use their path
                    // directly, and the name is the last segment: "/storage/x/cv.pdf" gives
                    // "cv.pdf".
                    outputResumeStream.reset();
                    if (ContentResolver.SCHEME_CONTENT.equals(data.getData().getScheme())) {
                        // A null path means the copy failed, so the name is cleared and the label
                        // shows nothing, which makes validation ask for a resume again.
                        doc_path = getDriveFile(data);
                        if (doc_path == null)
                            filename = "";
                    } else {
                        doc_path = data.getData().getPath();
                        filename = doc_path.substring(doc_path.lastIndexOf("/") + 1, doc_path.length());
                    }
                    selectResumeTV.setText(filename);
                    break;
                // An entry with a negative index is new and is appended; otherwise it replaces the
                // entry at that index, which the edit handler in onClick set before launching the
                // form.
                case SKILLS_LAYOUT:
                    Skill skill = (Skill) data.getSerializableExtra("skill");
                    if (skill.index < 0) {
                        submissionDetail.skills.add(skill);
                    } else {
                        submissionDetail.skills.set(skill.index, skill);
                    }
                    break;
                case REFERENCES_LAYOUT:
                    JobSeekerReferenceDetail reference = (JobSeekerReferenceDetail) data.getSerializableExtra("reference");
                    if (reference.index < 0) {
                        submissionDetail.referenceList.add(reference);
                    } else {
                        submissionDetail.referenceList.set(reference.index, reference);
                    }
                    break;
            }
        }
    }

    /**
     * Copies the content behind a picked URI into the Downloads folder and returns the copy's
     * path, or null on any exception. The file name comes from the provider's display name column,
     * read from the first row of the query.
     */
    private String getDriveFile(Intent data) {
        Cursor c = null;
        InputStream in = null;
        FileOutputStream fOut = null;
        try {
            Uri contentUri = data.getData();
            c = getContentResolver().query(contentUri, null, null, null, null);
            int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            c.moveToFirst();
            in = getContentResolver().openInputStream(contentUri);

            filename = c.getString(nameIndex);
            // The provider's display name is checked here before any file is created, so a name
            // with directory parts cannot place the copy outside Downloads.
            File f = resolveDownloadFile(filename);
            String path = f.getPath();
            f.createNewFile();

            fOut = new FileOutputStream(path);
            int read = 0;
            byte[] bytes = new byte[1024 * 1024];
            while ((read = in.read(bytes)) != -1) {
                fOut.write(bytes, 0, read);
            }
            fOut.flush();
            fOut.close();
            in.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the failure path; the streams are
            // closed again quietly because an exception may come before the explicit closes.
            if (c != null)
                c.close();
            closeQuietly(fOut);
            closeQuietly(in);
        }
        return null;

    }

    /**
     * Drops any directory part of the name, then checks that the canonical path stays inside the
     * Downloads folder. Example: "docs/cv.pdf" becomes "cv.pdf" in Downloads, while ".." stays
     * ".." and resolves to the folder's parent, so an IOException is thrown.
     */
    private static File resolveDownloadFile(String name) throws IOException {
        File base = new File(DOWNLOAD_FILE_DESTINATION);
        File target = new File(base, new File(name).getName());
        if (!target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so it can run in a finally block
     * after an explicit close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    //Initialize Recipients Autocomplete Adapter
    public void initializeRecipientsAutoCompleteAdapter() {
        recipientsDataArray = new SimpleDataBean[recipientsList.size()];
        rAdapter = new FilteredArrayAdapter<SimpleDataBean>(SubmitJobApplicantActivity.this, R.layout.dropdown_item_layout, recipientsList.toArray(recipientsDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                }

                SimpleDataBean p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);

                return convertView;
            }

            @Override
            protected boolean keepObject(SimpleDataBean obj, String mask) {
                mask = mask.toLowerCase();
                return obj.value.toLowerCase().contains(mask);
            }
        };
    }

    //Initialize Notifiers Autocomplete Adapter
    public void initializeNotifiersAutoCompleteAdapter() {
        notifiersDataArray = new SimpleDataBean[notifiersList.size()];
        nAdapter = new FilteredArrayAdapter<SimpleDataBean>(SubmitJobApplicantActivity.this, R.layout.dropdown_item_layout, notifiersList.toArray(notifiersDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                }

                SimpleDataBean p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);

                return convertView;
            }

            @Override
            protected boolean keepObject(SimpleDataBean obj, String mask) {
                mask = mask.toLowerCase();
                return obj.value.toLowerCase().contains(mask);
            }
        };
    }

    //When Recipients & Notifiers is added modify all the lists
    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView completionView) {
        if (isInRecipients) {
            if (recipientsList.contains(token))
                recipientsList.remove(token);
            initializeRecipientsAutoCompleteAdapter();
            recipientsAuto.setAdapter(rAdapter);
        } else {
            if (notifiersList.contains(token))
                notifiersList.remove(token);
            initializeNotifiersAutoCompleteAdapter();
            notifiersAuto.setAdapter(nAdapter);
        }
    }

    //When Recipients & Notifiers is removed modify all the lists
    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView completionView) {
        if (isInRecipients) {
            recipientsList.add(token);
            initializeRecipientsAutoCompleteAdapter();
            recipientsAuto.setAdapter(rAdapter);
        } else {
            notifiersList.add(token);
            initializeNotifiersAutoCompleteAdapter();
            notifiersAuto.setAdapter(nAdapter);
        }
    }

    /**
     * Joins the token values, each followed by a comma. Example: Ann and Bob give "Ann,Bob,";
     * split later drops the trailing empty part and yields the two names.
     */
    private String getRecipientsAutoCompleteText() {
        StringBuilder sb = new StringBuilder();
        for (Object fieldText : recipientsAuto.getObjects()) {
            sb.append(((SimpleDataBean) fieldText).value);
            sb.append(",");
        }
        return sb.toString();
    }


    private String getNotifiersAutoCompleteText() {
        StringBuilder sb = new StringBuilder();
        for (Object fieldText : notifiersAuto.getObjects()) {
            sb.append(((SimpleDataBean) fieldText).value);
            sb.append(",");
        }
        return sb.toString();
    }

    //Set date picker to select date of availability
    public void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                String month;
                // monthOfYear starts at 0, so 8 becomes "09" and only the last three months (9 to
                // 11) need no leading zero.
                switch (monthOfYear) {
                    case 9:
                    case 10:
                    case 11:
                        month = "" + (monthOfYear + 1);
                        break;
                    default:
                        month = "0" + (monthOfYear + 1);
                }
                String day;
                // Day 5 becomes "05", so a chosen 5 March 2024 reads "03/05/2024".
                day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                availableDateTV.setText(month + "/" + day + "/" + year);
            }
        }, year, month, day);
        datePickerDialog.show();
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

    }

    //Return the position of the param value inside the list
    private int getPosition(List<SimpleDataBean> data, String val) {
        for (int i = 0; i < data.size(); i++) {
            if (val.equals(data.get(i).value)) {
                return i;
            }
        }
        return -1;
    }

    //Validate the entire form
    private boolean validateSubmissionForm() {
        boolean isValid = true;

        if (availableDateTV.getText().toString().trim().equals("")) {
            availableDateTV.setError("Enter Date of Availability");
            isValid = false;
        }

        if (billRateEditText.getText().toString().trim().equals("")) {
            billRateEditText.setError("Enter Bill Rate");
            billRateEditText.setOnTouchListener(editTextTouchListener);
            isValid = false;
        }

        if (currencySpinner.getSelectedItemPosition() == 0) {
            currencyAdapter.setError(currencySpinner.getSelectedView(), "Select");
            isValid = false;
        }

        if (periodSpinner.getSelectedItemPosition() == 0) {
            periodSpinnerAdapter.setError(periodSpinner.getSelectedView(), "Select");

            isValid = false;
        }
        if (empTypeSpinner.getSelectedItemPosition() == 0) {
            empTypeAdapter.setError(empTypeSpinner.getSelectedView(), "Select");

            isValid = false;
        }

        // The checked radio id is used directly as the openToRelocate index, which holds because
        // setSubmissionForm gave each button its index as id.
        if (submissionDataFromWeb.openToRelocate.get(relocateRadioGroup.getCheckedRadioButtonId()).value.equalsIgnoreCase("no")) {
            if (locationConstraintEditText.getText().toString().trim().equals("")) {
                locationConstraintEditText.setError("Enter Location Constraint");
                locationConstraintEditText.setOnTouchListener(editTextTouchListener);
                isValid = false;
            }
        }

        // Any of the pickers can fill this label; an empty label means no resume was chosen or the
        // last copy failed.
        if (selectResumeTV.getText().toString().trim().equals("")) {
            selectResumeTV.setError("Select Resume");
            isValid = false;
        }

        String recipients = getRecipientsAutoCompleteText();
        // Rebuilt on every validation so that keys from an earlier attempt are not carried over.
        selectedRecipients = new String();
        for (String recipient : recipients.split(",")) {
            int pos = getPosition(submissionDataFromWeb.recipients, recipient.trim());
            if (pos != -1)
                selectedRecipients += submissionDataFromWeb.recipients.get(pos).key + ", ";
        }

        if (selectedRecipients.trim().equals("")) {
            recipientsAuto.setError("Add Recipients");
            isValid = false;
        }

        if (isValid) {
            submissionDetail.jobSeekerAppliedJob.dateAvailable = availableDateTV.getText().toString().trim();
            submissionDetail.jobSeekerAppliedJob.relocate = submissionDataFromWeb.openToRelocate.get(relocateRadioGroup.getCheckedRadioButtonId()).key;
            submissionDetail.jobSeekerAppliedJob.billRate = billRateEditText.getText().toString().trim();
            submissionDetail.jobSeekerAppliedJob.comments = commentsEditText.getText().toString().trim();
            // Subtracts 1 because spinner position 0 is the placeholder that the checks above
            // rejected.
            submissionDetail.jobSeekerAppliedJob.currencyCode = submissionDataFromWeb.currency.get(currencySpinner.getSelectedItemPosition() - 1).key;
            int selectedItem = 0;

            uploadResume = true;
            // A label equal to a server resume's value means that existing resume is referenced by
            // key and nothing is uploaded. If several values match, the last one wins.
            if (submissionDataFromWeb.resumes != null) {
                for (int i = 0; i < submissionDataFromWeb.resumes.size(); i++) {
                    if (selectResumeTV.getText().toString().equals(submissionDataFromWeb.resumes.get(i).value)) {
                        uploadResume = false;
                        selectedItem = i;
                    }
                }
            }

            if (!uploadResume)
                submissionDetail.jobSeekerAppliedJob.selectedResume = submissionDataFromWeb.resumes.get(selectedItem).key;
            else
                submissionDetail.jobSeekerAppliedJob.selectedResume = null;
            submissionDetail.jobSeekerAppliedJob.employmentType = submissionDataFromWeb.empType.get(empTypeSpinner.getSelectedItemPosition() - 1).key;
            submissionDetail.jobSeekerAppliedJob.taxTerm = submissionDataFromWeb.taxTerm.get(periodSpinner.getSelectedItemPosition() - 1).key;
            submissionDetail.jobSeekerAppliedJob.locationConstraint = locationConstraintEditText.getText().toString().trim();
            String notifiers = getNotifiersAutoCompleteText();
            selectedNotifiers = new String();
            // Notifier names are looked up in the same server recipients list, because both fields
            // were seeded from it.
            for (String notifier : notifiers.split(",")) {
                int pos = getPosition(submissionDataFromWeb.recipients, notifier.trim());
                if (pos != -1)
                    selectedNotifiers += submissionDataFromWeb.recipients.get(pos).key + ", ";
            }

            submissionDetail.jobSeekerAppliedJob.recipients = selectedRecipients;
            submissionDetail.jobSeekerAppliedJob.additionalNotifiers = selectedNotifiers;
        }

        return isValid;
    }

    //Form Button Click Listener
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_actionBack:
                onBackPressed();
                break;

            case R.id.dateAvailable:
                showDatePicker();
                break;

            case R.id.submitJobApplicantBtn:
                if (validateSubmissionForm())
                    submitData(new Gson().toJson(submissionDetail));
                break;

            case R.id.form_btn_cancel:
                finish();
                break;

            case R.id.form_btn_save:
                if (validateSubmissionForm()) {
                    submitData(new Gson().toJson(submissionDetail));
                }
                break;

            case R.id.select_resume:
                callReceipientDialogPicker(SubmitJobApplicantActivity.this);
                break;

            case R.id.btn_edit:
                // The tag must hold a decimal integer or parseInt throws.
                int position = Integer.parseInt(v.getTag().toString());
                if (v.getContentDescription().equals("skill")) {
                    Intent i = new Intent(this, AddSkillFormActivity.class);
                    submissionDetail.skills.get(position).index = position;
                    i.putExtra("skill", submissionDetail.skills.get(position));
                    i.putExtra("data", submissionDataFromWeb);
                    startActivityForResult(i, SKILLS_LAYOUT);
                } else if (v.getContentDescription().equals("ref")) {
                    Intent i = new Intent(this, AddReferenceFormActivity.class);
                    submissionDetail.referenceList.get(position).index = position;
                    i.putExtra("ref", submissionDetail.referenceList.get(position));
                    i.putExtra("data", submissionDataFromWeb);
                    startActivityForResult(i, REFERENCES_LAYOUT);
                }
                break;
        }
    }

    /**
     * Reuses the recipients popup to list resumeList under the "Choose Attachment" label. The done
     * button is hidden because each row handles its own click and closes the dialog.
     */
    public void callReceipientDialogPicker(Context context) {
        customDialog = new CustomizedDialog(context, R.layout.receipients_popup);
        TextView cancelBtn = customDialog.findViewById(R.id.btn_cancel);
        ListView list = customDialog.findViewById(R.id.receipientList);
        TextView doneBtn = customDialog.findViewById(R.id.btn_done);
        TextView label = customDialog.findViewById(R.id.label_txt);

        label.setText("Choose Attachment");
        doneBtn.setVisibility(View.GONE);

        list.setAdapter(new CustomDialogAdapter(context, resumeList));

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    //Entire Form Functions/Methods/Urls to fetch data/validate/save
    public void getApplicantFormDetails() {
        String url = appDict.GET_LISTS_FOR_SUBMIT_APPLICANT_FORM;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("job_id", "" + jobId);
        map.put("job_seeker_id", "" + applicantId);

        try {
            // No task type is set, so Task.onPostExecute treats the response as form data instead
            // of a submit result.
            Task t = new Task(SubmitJobApplicantActivity.this, url, map, null);
            t.setProgressBarVisibility(true);
            t.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the ids, the JSON detail and, only when uploadResume is true, one file entry built
     * from doc_path, filename and the in-memory stream. When an existing server resume was chosen,
     * the file list stays empty and the resume key travels inside the JSON.
     */
    public void submitData(String json) {
        String url = appDict.SUBMIT_CANDIDATE;

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("job_id", "" + jobId);
        map.put("job_seeker_id", "" + applicantId);
        map.put("detail", json);

        ArrayList<FileDetailsBean> fileDetails = new ArrayList<>();

        FileDetailsBean fileBean1 = new FileDetailsBean();
        if (uploadResume) {
            fileBean1.setUploadKey("uploaded_file");
            fileBean1.setFilepath(doc_path);
            fileBean1.setFiletype("application/*");
            fileBean1.setFilename(filename);

            if (outputResumeStream != null) {
                fileBean1.setFileOutputStream(outputResumeStream);
            }
            fileDetails.add(fileBean1);
        }
        try {
            Task t = new Task(SubmitJobApplicantActivity.this, url, map, fileDetails);
            // Marking the task as "submit" makes onPostExecute only show the server's message
            // rather than rebuild the form.
            t.setTaskType("submit");
            t.setProgressBarVisibility(true);
            t.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * One request class serves both calls; taskFor decides how the response is read after the base
     * class handles it.
     */
    class Task extends TalentHireTaskNew {
        Context context;
        String taskFor = "";

        public Task(Context ctx, String url, HashMap<String, String> map, ArrayList<FileDetailsBean> filesDetails) {
            super(ctx, url, map, filesDetails);
            this.context = ctx;
            super.setProgressBarVisibility(true);
        }

        public void setTaskType(String type) {
            taskFor = type;
        }

        /**
         * For "submit" only the server's "msg" is shown. Otherwise the whole response becomes a
         * SubmissionDataBean, and status 1 builds the job header and the form. Any exception,
         * including a response that is not valid JSON, ends in a generic error alert.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                JSONObject object = new JSONObject(response);
                Gson gson = new Gson();
                if (taskFor.equals("submit"))
                    appDict.showErrorAlert(SubmitJobApplicantActivity.this, "Talent Hire", object.getString("msg"));
                else {
                    submissionDataFromWeb = gson.fromJson(object.toString(), SubmissionDataBean.class);
                    if (submissionDataFromWeb.status == 1) {
                        setJobDetails(submissionDataFromWeb.job);
                        setSubmissionForm();
                    } else {
                        appDict.showErrorAlert(SubmitJobApplicantActivity.this, "Talent Hire", submissionDataFromWeb.msg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                appDict.showAlert(SubmitJobApplicantActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

    /**
     * Rows of the attachment dialog, each inflated fresh for every call. Row 0 opens the source
     * picker; any other row writes its resume value into selectResumeTV, which validation later
     * matches against the server resumes.
     */
    public class CustomDialogAdapter extends BaseAdapter {
        Context context;
        ArrayList<SimpleDataBean> list;

        public CustomDialogAdapter(Context context, ArrayList<SimpleDataBean> data) {
            this.context = context;
            list = data;
        }

        @Override
        public int getCount() {
            list.size();
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The tick mark from the shared row layout is hidden because this list picks one item
            // and closes at once.
            View v = inflater.inflate(R.layout.receipients_list_items, parent, false);

            TextView item = v.findViewById(R.id.text_name);
            ImageView icon = v.findViewById(R.id.tick_mark);
            icon.setVisibility(View.GONE);
            item.setText(list.get(position).value);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        callImagePicker();
                        customDialog.dismiss();
                    } else {
                        selectResumeTV.setText(list.get(position).value);
                        customDialog.dismiss();
                    }
                }
            });
            return v;
        }
    }

    /**
     * Returns the index of the first item flagged is_default == 1, or 0 when none is; callers add
     * 1 for spinners that start with a placeholder.
     */
    private int getDefaultViewId(List<SimpleDataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).is_default == 1) {
                return i;
            }
        }
        return 0;
    }
}
