/*
 * Shows the signed-in user's profile (name, email, role, a notification switch and the profile
 * picture) and lets the user link or unlink Facebook, Twitter, LinkedIn and RingCentral. Tokens
 * and names stored on TalentHireApplication are the shared state: setButtons reads them on every
 * resume to pick each row's state, and onCreate uses them to start background picture fetches.
 * Logins go out as activities-for-result, and onActivityResult writes the returned tokens back to
 * the application. A new profile picture goes from the chooser dialog through a permission check,
 * then the camera or gallery, then a crop activity, and is then scaled, written as a JPEG and
 * uploaded. RingCentral status reaches the screen only as EventBus events, which are received
 * between onStart and onStop.
 */
package com.garledor.app.talenthirecorp;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garledor.app.android.facebook.FBOAuthActivity;
import com.garledor.app.android.linkedin.LinkedInOAuthActivity;
import com.garledor.app.android.twitter.TwitterOAuthActivity;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.imageloader.ImageLoader;
import com.garledor.app.talenthire.tasks.AuthorizeTask;
import com.garledor.app.talenthire.tasks.TalentHireTask;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.utils.ConnectionDetector;
import com.garledor.app.talenthire.views.CircularImageView;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.facebook.android.Facebook;
import com.google.gson.Gson;
import com.ringcentral.RestClient;
import com.ringcentral.RestException;
import com.ringcentral.definitions.ErrorEntity;
import com.ringcentral.definitions.ExtensionResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Implements OnClickListener only for the toolbar back button; every other view gets its own
 * listener field or lambda.
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener{
    
	private Toolbar mToolbar;
    AppDict appDict;
    TalentHireApplication mApplication;
    public ImageLoader imageLoader;

    /**
     * Request codes for startActivityForResult. They and the two codes below must all stay
     * distinct, because onActivityResult routes each result by this number alone.
     */
    private static final int FACEBOOK_REQUEST_CODE = 45321;
    private static final int TWITTER_REQUEST_CODE = 12345;
    private static final int LINKED_IN_REQUEST_CODE = 54321;
    static final int PIC_CROP = 10;

    TextView userName,userEmail,userRole,imageTextView;
    ImageView userImage;
    ImageView actionBarBackBtn;
    SwitchCompat switchEnableNotifications;

    boolean refreshOnResume = false;
    TextView fbTV,twitterTV,linkedInTV;
    RelativeLayout fbLoginLayout,twitterLoginLayout,linkedInLoginLayout;
    ImageView fbLogout,twitterLogout,linkedInLogout;
    ConnectionDetector connectionDetector;

    CircularImageView ivFbProfilePic,ivTwitterProfilePic,ivLinkedInProfilePic;

    ImageView ivFbSmallIcon,ivTwitterSmallIcon,ivLinkedInSmallIcon;
    /**
     * Path of the uncropped source image. PIC_CROP falls back to it when the crop result carries
     * neither a URI nor a bitmap.
     */
    Uri chosenImageUri;
    /**
     * croppedBitmap is the crop output and the input of getReducedImageToUpload; bmp is its
     * 500x500 scaled copy, which is what gets written to disk.
     */
    Bitmap picBitmap,bmp,croppedBitmap;
    /**
     * file is the camera's output target; image is the JPEG written for upload, whose path goes
     * into the upload request.
     */
    File file, image;
    /**
     * filename holds the absolute camera output path from launch until the capture result arrives,
     * when onActivityResult reads it back.
     */
    String filename,imagePath;
    TextView connctWithRingCentralText;
    /**
     * Non-cancelable spinner for RingCentral authorization. It stays up until one of the EventBus
     * handlers below dismisses it.
     */
    private CustomizedDialog progress;
    CustomizedDialog alertDialog;
    OutputStream output;
    ImageView ringCentralLogout;
    private RestClient restClient;
    URL url;

	final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 50;
	final int PICK_FILE_RESULT_CODE = 100;
    /**
     * Permission request codes that tell onRequestPermissionsResult whether to resume a camera
     * capture or a gallery pick.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST = 1;
    private static final int STORAGE_PERMISSIONS_REQUEST = 2;

    TextView fromCamera, fromSdcard;

    public UserProfileActivity() {

    }

    /**
     * Order matters here: initViews assigns mApplication and appDict, and every later line reads
     * them. The Facebook token is restored before isSessionValid is checked, and the Twitter keys
     * are set before builder.build() runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById call, including those in initViews.
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        // Hides every toolbar button except Back, which is the only one this screen handles.
        View actionBarReportsMenu =  findViewById(R.id.btn_actionReportsMenu);
        actionBarReportsMenu.setVisibility(View.GONE);
        View actionBarSearchBtn = findViewById(R.id.btn_actionSearch);
        actionBarSearchBtn.setVisibility(View.GONE);
        View actionBarHomeBtn = findViewById(R.id.btn_actionHome);
        actionBarHomeBtn.setVisibility(View.GONE);
        View actionBarMenu = findViewById(R.id.btn_actionMenu);
        actionBarMenu.setVisibility(View.GONE);

        actionBarBackBtn.setOnClickListener(this);

        initViews();

        restClient = mApplication.getRingCentralClient();
        imageLoader = new ImageLoader(this);

        // builder is created with the object, before onCreate. These keys must be set before any
        // build() call, so both Twitter client constructions depend on this step.
        builder.setOAuthConsumerKey("YOUR_TWITTER_CONSUMER_KEY");
        builder.setOAuthConsumerSecret("YOUR_TWITTER_CONSUMER_SECRET");
        String url = mApplication.getProfileImage();
        String username = mApplication.getUserName();
        // The full picture URL is the IMAGE_URL prefix followed by the stored relative path.
        // ImageUploadTask rebuilds it the same way after an upload.
        imageLoader.DisplayImage(appDict.IMAGE_URL+mApplication.getProfileImage(),userImage,imageTextView, mApplication.getUserName());

        // The session is restored only when a token exists and the expiry is nonzero. Facebook
        // logout stores 0, so after logout this branch is skipped.
        if (mApplication.getFacebookAccessToken() != null && mApplication.getFacebookAccessExpire()!=0) {
            facebook.setAccessToken(mApplication.getFacebookAccessToken());
            facebook.setAccessExpires(mApplication.getFacebookAccessExpire());
        }

        if (facebook.isSessionValid()) {
            getFbProfilePic();
        }


        // GetLinkedInProfilePicTask reads the token from the application itself, so this check
        // only avoids requests made with no token.
        if (mApplication.getLinkedInAccessToken() != null) {
            getLinkedInProfilePic();
        }

        // Both token and secret are needed to build the twitter4j AccessToken. The twitter field
        // must be set before GetTwitterProfilePicTask runs, because that task calls it.
        if (mApplication.getTwitterToken() != null && mApplication.getTwitterTokenSecret() != null) {
            AccessToken mAccessToken = new AccessToken(mApplication.getTwitterToken(),mApplication.getTwitterTokenSecret());
            twitter = new TwitterFactory(builder.build()).getInstance(mAccessToken);
            getTwitterProfilePic();
        }

        // The null check keeps a single progress dialog for the activity's lifetime.
        if(progress==null){
            progress = new CustomizedDialog(this, R.layout.popup_progress);
            progress.setCancelable(false);
        }

        ((View) imageTextView.getParent()).setOnClickListener(view -> showChoosePicDialog());
        userImage.setOnClickListener(view -> showChoosePicDialog());
        // Each toggle is written straight to the application; there is no separate save step.
        switchEnableNotifications.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mApplication.setIsNotificationsEnabled(isChecked);
        });

        // With a saved RingCentral token, the client is given the token and an "account"
        // authorization runs. The spinner shown here is dismissed by onRingCentralAuthentication,
        // onRcAccountExtensionResource or onRingCentralRestException.
        if(mApplication.getRingCentralAccessToken()!=null){
            restClient.setToken(mApplication.getRingCentralAccessToken());
            progress.show();
            new AuthorizeTask(mApplication,"account").execute();
        }
    }

    /**
     * Binds views and fills the static profile fields. appDict, mApplication and
     * connectionDetector are set first because the rest of this method, and onCreate after it,
     * read them.
     */
    private void initViews() {
        appDict = new AppDict(this);
        mApplication = (TalentHireApplication) getApplicationContext();
        connectionDetector = new ConnectionDetector(this);

        fbTV = (TextView) findViewById(R.id.connectWithFb);
        twitterTV = (TextView) findViewById(R.id.connectWithTwittr);
        linkedInTV = (TextView) findViewById(R.id.connectWithLinkdIn);

        fbLogout = (ImageView) findViewById(R.id.fb_cross);
        twitterLogout = (ImageView) findViewById(R.id.twitter_cross);
        linkedInLogout = (ImageView) findViewById(R.id.linked_in_cross);
        ringCentralLogout = (ImageView) findViewById(R.id.ringcentral_logout);

        fbLoginLayout = (RelativeLayout) findViewById(R.id.fbLoginLayout);
        linkedInLoginLayout = (RelativeLayout) findViewById(R.id.linkdInLoginLayout);
        twitterLoginLayout = (RelativeLayout) findViewById(R.id.twittrLoginLayout);

        userName = (TextView) findViewById(R.id.userName);
        userEmail = (TextView) findViewById(R.id.userEmail);
        userRole = (TextView) findViewById(R.id.userRole);
        userImage = (ImageView) findViewById(R.id.userImage);
        // onCreate creates the ImageLoader again after this method returns, so the instance made
        // here is replaced.
        imageLoader = new ImageLoader(UserProfileActivity.this);
        switchEnableNotifications = (SwitchCompat) findViewById(R.id.switchEnableNotifications);

        userName.setText(mApplication.getUserName());
        userEmail.setText(mApplication.getEmail());
        userRole.setText(mApplication.getRoleName());
        // This runs before onCreate attaches the switch listener, so setting the initial state
        // does not write back to the application.
        switchEnableNotifications.setChecked(mApplication.getIsNotificationsEnabled());

        imageTextView = (TextView) findViewById(R.id.image_text_profile);

        ivFbProfilePic = (CircularImageView) findViewById(R.id.fb_image);
        ivLinkedInProfilePic = (CircularImageView) findViewById(R.id.linked_in_image);
        ivTwitterProfilePic = (CircularImageView) findViewById(R.id.twitter_image);

        ivFbSmallIcon = (ImageView) findViewById(R.id.fb_small_icon);
        ivTwitterSmallIcon = (ImageView) findViewById(R.id.twitter_small_icon);
        ivLinkedInSmallIcon = (ImageView) findViewById(R.id.linkdIn_small_icon);

        // The RingCentral logout listener is attached once here. The other three rows have their
        // listeners swapped in setButtons on every resume.
        ringCentralLogout.setOnClickListener(ringCentralLogoutClickListener);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_actionBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Puts each social row into one of two states. Disconnected shows a black "Connect to ..."
     * prompt, hides the small icon and cross, and makes the row start login. Connected shows the
     * stored name in blue, shows the icon and a cross wired to logout, and clears the row's click.
     * A row is disconnected only when both of its checked values are null; if either is set, it
     * shows as connected.
     */
    private void setButtons() {

        if (mApplication.getFbUsername() == null && mApplication.getFacebookAccessToken() == null) {
            fbTV.setText("Connect to Facebook");
            fbTV.setTextColor(getResources().getColor(R.color.color_black));
            ivFbSmallIcon.setVisibility(View.INVISIBLE);
            fbLoginLayout.setOnClickListener(fbLoginClickListener);
            fbLogout.setVisibility(View.GONE);
        } else
        {
            fbTV.setText(mApplication.getFbUsername());
            fbTV.setTextColor(getResources().getColor(R.color.dark_ui_blue_color));
            ivFbSmallIcon.setVisibility(View.VISIBLE);
            fbLogout.setVisibility(View.VISIBLE);
            // Removing the row listener stops a tap on a connected row from starting a second
            // Facebook login.
            fbLoginLayout.setOnClickListener(null);
            fbLogout.setOnClickListener(fbLogoutClickListener);
        }

        // Twitter checks the screen name and the token secret; the token itself is not part of
        // this test.
        if (mApplication.getTwitterUserName() == null && mApplication.getTwitterTokenSecret() == null) {
            twitterTV.setText("Connect to Twitter");
            twitterTV.setTextColor(getResources().getColor(R.color.color_black));
            ivTwitterSmallIcon.setVisibility(View.INVISIBLE);
            twitterLogout.setVisibility(View.GONE);
            twitterLoginLayout.setOnClickListener(twitterLoginClickListener);
        } else
        {
            twitterTV.setText(mApplication.getTwitterUserName());
            twitterTV.setTextColor(getResources().getColor(R.color.dark_ui_blue_color));
            ivTwitterSmallIcon.setVisibility(View.VISIBLE);
            twitterLogout.setVisibility(View.VISIBLE);
            twitterLoginLayout.setOnClickListener(null);
            twitterLogout.setOnClickListener(twitterLogoutClickListener);
        }

        // LinkedIn checks the access token and the display name.
        if (mApplication.getLinkedInAccessToken() == null && mApplication.getLinkedInUserName() == null) {
            linkedInTV.setText("Connect to LinkedIn");
            linkedInTV.setTextColor(getResources().getColor(R.color.color_black));
            ivLinkedInSmallIcon.setVisibility(View.INVISIBLE);
            linkedInLogout.setVisibility(View.GONE);
            linkedInLoginLayout.setOnClickListener(linkedInLoginClickListener);
        } else
        {
            linkedInTV.setText(mApplication.getLinkedInUserName());
            linkedInTV.setTextColor(getResources().getColor(R.color.dark_ui_blue_color));
            ivLinkedInSmallIcon.setVisibility(View.VISIBLE);
            linkedInLogout.setVisibility(View.VISIBLE);
            linkedInLoginLayout.setOnClickListener(null);
            linkedInLogout.setOnClickListener(linkedInLogoutClickListener);

        }
    }

    /**
     * Only RESULT_OK results are handled. A cancelled login, capture, pick or crop falls through
     * and leaves all state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FACEBOOK_REQUEST_CODE:
                    // The Facebook result is kept on the facebook object and, as on the job
                    // details screen, in the application, so the row shows the connection.
                    facebook.setAccessToken(data.getStringExtra("access_token"));
                    facebook.setAccessExpires(data.getLongExtra("token_expiry", 0));
                    mApplication.setFacebookAccessToken(data.getStringExtra("access_token"));
                    mApplication.setFacebookAccessExpire(data.getLongExtra("token_expiry", 0));
                    mApplication.setFacebookUsername(data.getStringExtra("username"));
                    // getFbProfilePic builds its URL from facebook.getAccessToken(), so the token
                    // must be set on the facebook object first, as the lines above do.
                    getFbProfilePic();
                    break;
                case TWITTER_REQUEST_CODE:
                    // These stored values make setButtons show the connected Twitter row on the
                    // next resume.
                    mApplication.setTwitterToken(data.getStringExtra("token"));
                    mApplication.setTwitterTokenSecret(data.getStringExtra("tokensecret"));
                    mApplication.setTwitterUserName(data.getStringExtra("screenName"));
                    // A new twitter client is built from the returned token pair so that
                    // getTwitterProfilePic can call the API right away.
                    AccessToken mAccessToken = new AccessToken(data.getStringExtra("token"),data.getStringExtra("tokensecret"));

                    twitter = new TwitterFactory(builder.build()).getInstance(mAccessToken);
                    getTwitterProfilePic();
                    break;
                case LINKED_IN_REQUEST_CODE:
                    // The LinkedIn result already includes a picture URL, so it is shown directly
                    // instead of starting GetLinkedInProfilePicTask.
                    mApplication.setLinkedInUserName(data.getStringExtra("linkedin_name"));
                    mApplication.setLinkedInAccessToken(data.getStringExtra("token"));
                    mApplication.setLinkedInAccessSecret(data.getStringExtra("token_secret"));

                    String profilePicUrl = data.getStringExtra("profile_pic_url");
                    imageLoader.DisplayImage(profilePicUrl,ivLinkedInProfilePic);
                    break;

                case PICK_FILE_RESULT_CODE:
                    if (data != null) {
						Uri selectedImageURI = data.getData();
						// Reads the DATA column of the picked row to turn the content URI into a
						// filesystem path, which performCrop then receives as a file URI.
						Cursor imageCursor = getContentResolver().query(
								selectedImageURI,
								new String[]{MediaStore.Images.Media.DATA},
								null, null, null);
						imageCursor.moveToFirst();
						imagePath = "";
						imagePath = imageCursor.getString(0);
						imageCursor.close();
						// A null DATA value leaves the flow here, with no crop and no upload.
						if (imagePath != null) {
							chosenImageUri = Uri.fromFile(new File(
									imagePath));
							performCrop(Uri.fromFile(new File(imagePath)));
						}
                    } else {
						return;
					}

                    break;

                // filename was set when the camera was launched. The saved file is cropped only
                // when the result Intent is null; a non-null Intent ends this case without
                // starting a crop.
                case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
                    try {
                        // Of all the cases, only this one forwards the result to the superclass's
                        // onActivityResult.
                        super.onActivityResult(requestCode, resultCode, data);
						imagePath = filename;
                        if(data==null){
                            chosenImageUri =Uri.fromFile(new File(imagePath));
                            performCrop(Uri.fromFile(new File(filename)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // The crop result normally carries a URI. When it does not, the bitmap in the
                // "data" extra is used; only without that is it read from chosenImageUri, the
                // uncropped source. Either way the bitmap goes to imageUpload.
                case PIC_CROP:
                    //get the returned data
                    if (data != null) {
                        try {
                            Uri uri = data.getData();
                            if (uri==null){
                                croppedBitmap = data.getParcelableExtra("data");
                                if (croppedBitmap == null) {
                                    croppedBitmap = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(chosenImageUri.toString()));
                                }
                            }else{
                                croppedBitmap = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(uri.toString()));
                            }

                            // imageUpload works from the croppedBitmap field, so it must be
                            // assigned before this call.
                            imageUpload();

                        } catch (Exception anfe) {
                            anfe.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshOnResume = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Runs setButtons on every resume, so the rows reflect tokens written by onActivityResult.
        // The logout listeners call onResume directly to get the same refresh.
        super.onResume();
        setButtons();
    }

    /**
     * Helpers and management methods
     */

    public void showChoosePicDialog(){
        // A new dialog is built on each call. Its views are stored in fields because
        // onRequestPermissionsResult relabels them and cancels the dialog later.
        alertDialog = new CustomizedDialog(UserProfileActivity.this,R.layout.popup_image_picker);
        alertDialog.setCancelable(true);

        fromCamera = (TextView)alertDialog.findViewById(R.id.txt_capture_image);
        fromSdcard = (TextView)alertDialog.findViewById(R.id.txt_image_picker);

        TextView cancelText = (TextView)alertDialog.findViewById(R.id.txt_cancel);

        boolean showCameraRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA);

        boolean showStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        boolean cameraPermissionGranted = PermissionChecker.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        boolean storagePermissionGranted = PermissionChecker.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // When the permission is missing and no rationale applies, the label is changed to send
        // the user to system settings.
        if(!showCameraRationale && !cameraPermissionGranted) {
                fromCamera.setText("From Camera(Grant Permission from settings)");
        }
        if(!showStorageRationale && !storagePermissionGranted) {
            fromSdcard.setText("From SD Card(Grant Permission from settings)");
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.txt_capture_image:

                        // requestPermissions is asynchronous, so on a first request the check
                        // below is still false and the click returns. The capture then resumes in
                        // onRequestPermissionsResult under CAMERA_PERMISSIONS_REQUEST.
                        checkPermissions(Manifest.permission.CAMERA);

                        boolean shouldProceed =  PermissionChecker.checkSelfPermission(UserProfileActivity.this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

                        if(!shouldProceed){
                            return;
                        }
                        Intent intent1 = new Intent(
                                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                        // The file name follows the pattern yyyyMMdd_HHmmss: eight digits, an
                        // underscore and six digits, then ".jpg", placed under DCIM/Camera on
                        // external storage.
                        final String directory = Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/DCIM/Camera";
                        final String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                                Locale.getDefault()).format(new Date());
                        final File folder = new File(directory);

                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // Kept in the filename field because the capture result is handled in a
                        // later callback that reads this path back.
                        filename = folder + "/" + timestamp + ".jpg";
                        file = new File(filename);

                        // EXTRA_OUTPUT tells the camera app to write the full image to this file.
                        intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

                        startActivityForResult(intent1, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                        alertDialog.cancel();
                        break;
                    case R.id.txt_image_picker:

                        // Follows the camera branch's pattern: request if needed, re-check, and
                        // let onRequestPermissionsResult resume the pick under
                        // STORAGE_PERMISSIONS_REQUEST.
                        checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

                        boolean shouldAllow =  PermissionChecker.checkSelfPermission(UserProfileActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                        if(!shouldAllow){
                            return;
                        }

                        Intent gallery = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        try {
                            startActivityForResult(gallery, PICK_FILE_RESULT_CODE);
                        } catch (ActivityNotFoundException ex) {
                            // When no gallery app exists, the error is only logged, and the dialog
                            // is still cancelled below.
                            Log.e("tag", "No activity can handle picking a file. Showing alternatives.");
                        }
                        alertDialog.cancel();

                        break;
                    case R.id.txt_cancel:
                        alertDialog.cancel();
                        break;
                    default:
                        break;
                }
            }
        };


        // One listener serves all three dialog entries and dispatches by view id.
        fromCamera.setOnClickListener(listener);
        fromSdcard.setOnClickListener(listener);
        cancelText.setOnClickListener(listener);
        alertDialog.show();

    }

    /**
     * Does nothing when the permission is already granted. Otherwise it starts an asynchronous
     * system request, whose answer arrives in onRequestPermissionsResult.
     */
    public void checkPermissions(String permission) {
        if (ContextCompat.checkSelfPermission(this,
                permission) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission);

            // The request code tells onRequestPermissionsResult which action to resume.
            if(permission.equals(Manifest.permission.CAMERA)){
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        CAMERA_PERMISSIONS_REQUEST);
            }else{
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        STORAGE_PERMISSIONS_REQUEST);
            }
        }
    }

    /**
     * Resumes the action that was waiting on a permission. Each branch relabels the dialog entry
     * when no rationale applies after the answer, then repeats the click handler's launch code if
     * permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST: {

                boolean showCameraRationale = shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA);

                if(!showCameraRationale) {
                    fromCamera.setText("From Camera(Grant Permission from settings)");
                }

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Same capture setup as the click handler: the filename field, the
                    // EXTRA_OUTPUT file and the request code must match it so that
                    // onActivityResult finds the saved image.
                    Intent intent1 = new Intent(
                            android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                    final String directory = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/DCIM/Camera";
                    final String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                            Locale.getDefault()).format(new Date());
                    final File folder = new File(directory);

                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    filename = folder + "/" + timestamp + ".jpg";
                    file = new File(filename);

                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

                    startActivityForResult(intent1, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                    // Cancels the chooser dialog that was left open when the click returned to
                    // wait for permission.
                    alertDialog.cancel();
                }
                return;
            }

            case STORAGE_PERMISSIONS_REQUEST: {

                boolean showStorageRationale = shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE);

                if(!showStorageRationale) {
                    fromSdcard.setText("From SD Card(Grant Permission from settings)");
                }

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Same gallery launch as the click handler, under PICK_FILE_RESULT_CODE.
                    Intent gallery = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    try {
                        startActivityForResult(gallery, PICK_FILE_RESULT_CODE);
                    } catch (ActivityNotFoundException ex) {
                        Log.e("tag", "No activity can handle picking a file. Showing alternatives.");
                    }
                    alertDialog.cancel();
                }
                return;
            }
        }
    }

	/**
	 * Uploads the cropped picture when a connection is available. getReducedImageToUpload must run
	 * before image.getPath() because it assigns the image field. The request sends the user id and
	 * company id as parameters and the file under the "uploaded_file" key.
	 */
	public void imageUpload() {
		if (connectionDetector.isConnectingToInternet()) {

			String url = appDict.PROFILE_PIC_UPLOAD;

			HashMap<String, String> params = new HashMap<String, String>();

			params.put("userid", mApplication.getUserId_2());
			params.put("company_id", mApplication.getCompanyId());

			ArrayList<FileDetailsBean> uploadsList = new ArrayList<FileDetailsBean>();

			FileDetailsBean fileDetailsBean = new FileDetailsBean();

			getReducedImageToUpload();

			fileDetailsBean.setUploadKey("uploaded_file");
			fileDetailsBean.setFilepath(image.getPath());
			fileDetailsBean.setFiletype("image/*");

			uploadsList.add(fileDetailsBean);

			ImageUploadTask resumeParsingTask = new ImageUploadTask(this, url, params, uploadsList);
			resumeParsingTask.setProgressBarVisibility(true);
			// The constructor turns the progress bar off, and setProgressBarVisibility(true) above
			// turns it back on, so this upload shows progress.
			resumeParsingTask.execute();

		} else {
			// Without a connection, only a toast is shown. croppedBitmap is kept, but no retry is
			// scheduled.
			Toast.makeText(UserProfileActivity.this, "Internet connection not Available", Toast.LENGTH_LONG).show();
		}
	}

    /**
     * Writes croppedBitmap to a new IMG_ file under the TalentHire folder as a JPEG at quality
     * 100. Any I/O failure is only logged.
     */
    public void getReducedImageToUpload() {
        image = getOutputMediaFile(1);

        // Scales to exactly 500x500. For example, a 128x128 crop result is enlarged to 500x500; a
        // non-square bitmap would be stretched, since aspect is not preserved.
        bmp = getResizedBitmap(croppedBitmap, 500, 500);

        try {
            output = new FileOutputStream(image);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new bitmap of exactly the given size. The last argument enables filtering when
     * scaling.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

    }

    /**
     * Serves as both the folder name under external storage and the log tag below.
     */
    final static String IMAGE_DIRECTORY_NAME = "TalentHire";

    /**
     * Builds a timestamped path without creating the file. Type 1 gives IMG_<stamp>.jpg, type 2
     * gives VID_<stamp>.mp4, and any other type, or a folder that cannot be created, gives null.
     */
    private static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStorageDirectory(),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Starts a 1:1 crop that asks for a 128x128 result returned as data. It sends the intent
     * explicitly to the first activity that resolves it. An empty match list makes get(0) throw,
     * and the catch then shows the "unsupported" toast.
     */
    private void performCrop(Uri uri) {
        try {
            //call the standard crop action intent (the user device may not support it)
            Uri photoURI = uri;

            // Grants read and write on the image URI to the com.android.camera package so that a
            // crop activity in that package can open the file.
            UserProfileActivity.this.grantUriPermission(
                    "com.android.camera", photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent.setDataAndType(uri, "image/*");
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 128);
            cropIntent.putExtra("outputY", 128);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult

            PackageManager pm = this.getPackageManager();

            List<ResolveInfo> infoList = pm.queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);

            // Picks the first resolved activity and sets it as the explicit component, so no app
            // chooser appears.
            String packageName = infoList.get(0).activityInfo.applicationInfo.packageName;
            String className = infoList.get(0).activityInfo.name;

            ComponentName cn = new ComponentName(packageName, className);

            cropIntent.setComponent(cn);
            // Marks that the app is leaving for an external activity. The failure path resets the
            // flag to false.
            mApplication.setAppResumeFromExternalApp(true);
            startActivityForResult(cropIntent, PIC_CROP);

        } catch (Exception e) {
            e.printStackTrace();
            mApplication.setAppResumeFromExternalApp(false);
            //respond to users whose devices do not support the crop action
            Toast toast = Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Same crop request as performCrop, but without the URI grant, the intent permission flags or
     * the external-app flag.
     */
    private void galleryImageCrop(Uri uri) {
        try {
            //call the standard crop action intent (the user device may not support it)
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent.setDataAndType(uri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 128);
            cropIntent.putExtra("outputY", 128);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult

            PackageManager pm = this.getPackageManager();

            List<ResolveInfo> infoList = pm.queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);

            ResolveInfo info = infoList.get(0);

            String packageName = info.activityInfo.applicationInfo.packageName;
            String className = info.activityInfo.name;

            ComponentName cn = new ComponentName(packageName, className);

            cropIntent.setComponent(cn);

            startActivityForResult(cropIntent, PIC_CROP);

        } catch (Exception e) {
            e.printStackTrace();
            //respond to users whose devices do not support the crop action
            Toast toast = Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }



    /**
     * Starts two background fetches of the same Graph picture endpoint, one through TalentHireTask
     * and one through HttpURLConnection. Both display into ivFbProfilePic, so the one that
     * finishes last sets the image.
     */
    public void getFbProfilePic() {
        HttpGet graphGet = new HttpGet("https://graph.facebook.com/v2.5/me/picture?redirect=false&access_token=" + facebook.getAccessToken());
        new GetFbProfilePicTask(this, graphGet).execute();
        new GetFacebookProfilePicTask().execute();
    }

    /**
     * Needs the twitter field already built, as done in onCreate and onActivityResult.
     */
    public void getTwitterProfilePic() {
        new GetTwitterProfilePicTask().execute();
    }

    public void getLinkedInProfilePic() {
        new GetLinkedInProfilePicTask().execute();
    }

    /**
     * The isRegistered guard matters because EventBus throws when a subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Always paired with the registration in onStart, so events posted while the activity is
        // stopped do not reach these handlers.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus. "refresh", compared without case, re-runs
     * the "account" authorization under the spinner. Any other string is treated as a URL and
     * opened in WebRcAuthActivity with fromUserProfile set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingCentralAuthentication(final String message) {

        if(progress!=null && progress.isShowing()){
            progress.dismiss();
        }

        if(!message.equalsIgnoreCase("refresh")){
            Intent intent = new Intent(this,WebRcAuthActivity.class);
            intent.putExtra("url",message);
            intent.putExtra("fromUserProfile",true);
            startActivity(intent);
        }else{
            if(progress!=null && !progress.isShowing()){
                progress.show();
            }
            new AuthorizeTask(mApplication,"account").execute();
        }

    }

    /**
     * A successful account lookup shows the contact's company name and reveals the RingCentral
     * logout icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRcAccountExtensionResource(final ExtensionResource message) {

        if(progress!=null && progress.isShowing()){
            progress.dismiss();
        }
        connctWithRingCentralText.setText(message.contact.company);
        ringCentralLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Only HTTP 401 is acted on. Its message is parsed as an ErrorEntity: code "AGW-402" starts an
     * "auth" authorization, and any other code resets the row to its disconnected label. For other
     * statuses, only the spinner is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingCentralRestException(final RestException message){

        if(progress!=null && progress.isShowing()){
            progress.dismiss();
        }

        if(message.getHttpStatusCode()==401){
            Gson gson = new Gson();
            ErrorEntity errorEntity = gson.fromJson(message.getMessage(),ErrorEntity.class);
            if(errorEntity.errorCode.equalsIgnoreCase("AGW-402")){
                new AuthorizeTask(mApplication,"auth").execute();
            }else{
                connctWithRingCentralText.setText("Connect with RingCentral");
                ringCentralLogout.setVisibility(View.GONE);
            }
            return;
        }
    }

    /**
     * Created with the object, before onCreate sets its consumer keys. twitter stays null until a
     * token pair is available.
     */
    ConfigurationBuilder builder = new ConfigurationBuilder();
    /**
     * Holds the Facebook session; onCreate and onActivityResult set its token and expiry.
     */
    Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
    Twitter twitter;

    /**
     * Each login listener opens its OAuth activity for result. onActivityResult stores what comes
     * back under the matching request code.
     */
    View.OnClickListener fbLoginClickListener = view -> {
        // start Facebook login(OAuth)
        startActivityForResult(new Intent(UserProfileActivity.this, FBOAuthActivity.class), FACEBOOK_REQUEST_CODE);
    };

    View.OnClickListener twitterLoginClickListener = view -> {
        // start Twitter login(OAuth)
        startActivityForResult(new Intent(UserProfileActivity.this, TwitterOAuthActivity.class), TWITTER_REQUEST_CODE);
    };

    View.OnClickListener linkedInLoginClickListener = view -> {
        // start LinkedIn login(OAuth)
        startActivityForResult(new Intent(UserProfileActivity.this, LinkedInOAuthActivity.class), LINKED_IN_REQUEST_CODE);
    };

    /**
     * Clears the stored expiry, token and name first, so setButtons sees the disconnected state
     * and onCreate will not restore the session. The SDK logout runs on a background thread
     * because it performs network I/O, and its errors are only logged.
     */
    View.OnClickListener fbLogoutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Log out of facebook
            mApplication.setFacebookAccessExpire(0);
            mApplication.setFacebookAccessToken(null);
            mApplication.setFacebookUsername(null);
            ivFbProfilePic.setImageResource(R.drawable.profile_no_image_facebook);

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        facebook.logout(UserProfileActivity.this);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.execute();
            // Called directly to re-run setButtons so the row switches back to its Connect prompt.
            onResume();
        }
    };

    /**
     * Clearing the name and the secret is what makes setButtons show the Connect prompt; the token
     * is cleared too.
     */
    View.OnClickListener twitterLogoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mApplication.setTwitterUserName(null);
            mApplication.setTwitterToken(null);
            mApplication.setTwitterTokenSecret(null);
            ivTwitterProfilePic.setImageResource(R.drawable.profile_no_image_twitter);
            onResume();
        }
    };

    /**
     * Clears every stored LinkedIn value, resets the picture and refreshes the rows.
     */
    View.OnClickListener linkedInLogoutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mApplication.setLinkedInAccessToken(null);
            mApplication.setLinkedInAccessSecret(null);
            mApplication.setLinkedInAccessExpire(0);
            mApplication.setLinkedInUserName(null);
            ivLinkedInProfilePic.setImageResource(R.drawable.profile_no_image_linkedin);
            onResume();
        }
    };

    /**
     * Resets the row at once, without waiting for the "revoke" authorization to finish.
     */
    View.OnClickListener ringCentralLogoutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            connctWithRingCentralText.setText("Connect with RingCentral");
            ringCentralLogout.setVisibility(View.GONE);
            new AuthorizeTask(mApplication,"revoke").execute();
        }
    };

    /**
     * Shows the spinner and starts a "refresh" authorization. The spinner is dismissed by the
     * EventBus handlers above.
     */
    public void connectRc(){
        progress.show();
        new AuthorizeTask(mApplication,"refresh").execute();
    }

    /**
     * Reads data.url from the Graph picture JSON (redirect=false) and shows it. A failed request
     * (null result) or malformed JSON is only logged.
     */
    class GetFbProfilePicTask extends TalentHireTask {


        /**
         * Turns off the base task's progress bar so the picture loads silently.
         */
        public GetFbProfilePicTask(Context context, HttpRequestBase http) {
            super(context, http);
            setProgressBarVisibility(false);
        }

        @Override protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject finalObj = jsonObject.getJSONObject("data");
                String profilePicUrl = finalObj.getString("url");
                imageLoader.DisplayImage(profilePicUrl,ivFbProfilePic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets the user id from the current access token, looks up that user and returns the profile
     * image URL. A TwitterException is only logged, and null is returned and passed to
     * DisplayImage.
     */
    class GetTwitterProfilePicTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String imageUrl = null;

            try {
                long userId = twitter.getOAuthAccessToken().getUserId();
                User user = twitter.showUser(userId);
                imageUrl = user.getProfileImageURL();
            } catch (TwitterException e) {
                e.printStackTrace();
            }

            return imageUrl;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            imageLoader.DisplayImage(result,ivTwitterProfilePic);
        }
    }

    /**
     * Fetches the LinkedIn picture-url field twice, first through HttpClient and then through
     * HttpURLConnection, both with a Bearer token. The second response replaces the first when it
     * returns 200.
     */
    class GetLinkedInProfilePicTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String content = "";
            HttpClient client = new DefaultHttpClient();
            String URL = "https://api.linkedin.com/v1/people/~:(picture-url)?format=json";
            String accessToken = "";

            // Read from the application when the task runs, so a token cleared by logout
            // beforehand gives an empty bearer value.
            accessToken = mApplication.getLinkedInAccessToken();
            HttpGet get = new HttpGet(URL);

            try {
                get.setHeader("Authorization", "Bearer " + accessToken);
                InputStream in = client.execute(get).getEntity().getContent();
                InputStreamReader is = new InputStreamReader(in);
                BufferedReader reader = new BufferedReader(is, 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                content = sb.toString();
                in.close();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            String url = "https://api.linkedin.com/v1/people/~:(picture-url)?format=json";
            HttpURLConnection urlConnection = null;
            String line = "";
            // Falls back to the first response if the second request fails
            String result = content;
            try {
                URL profilePicUrl = new URL(url);
                urlConnection = (HttpURLConnection) profilePicUrl.openConnection();
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(true);

                urlConnection.setRequestProperty("Authorization", "Bearer " + accessToken);

                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                // A non-200 reply replaces result with "". For example, if the first call returned
                // JSON but this call returns 401, onPostExecute gets "" and the parse fails.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                    StringBuilder response1 = new StringBuilder();
                    for (line = reader.readLine(); line != null; line = reader.readLine()) {
                        response1.append(line);
                    }

                    result = response1.toString();

                } else {
                    result = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Reads pictureUrl from the JSON. An empty or malformed body throws JSONException, which
         * is only logged, leaving the image unchanged.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                String userProfileUrl = jsonObject.getString("pictureUrl");
                imageLoader.DisplayImage(userProfileUrl, ivLinkedInProfilePic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the parameters and file list through TalentHireTaskNew, then reports the outcome in an
     * alert.
     */
    class ImageUploadTask extends TalentHireTaskNew {

        public ImageUploadTask(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> uploadsList) {
            super(context, url, params, uploadsList);
            // imageUpload turns the progress bar back on after construction.
            setProgressBarVisibility(false);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject jObj = new JSONObject(result);
                // A responsestatus of 1 means success: the server message is shown,
                // profile_image_path is stored, and the picture is reloaded from IMAGE_URL plus
                // that path.
                if (jObj.getJSONObject("result").getInt("responsestatus") == 1) {

					appDict.showAlert(UserProfileActivity.this, "Talenthire", jObj.getJSONObject("result").getString("message"));
					mApplication.setProfileImage(jObj.getJSONObject("result").getString("profile_image_path"));

					imageLoader = new ImageLoader(UserProfileActivity.this);
					imageLoader.DisplayImage(appDict.IMAGE_URL+mApplication.getProfileImage(),userImage,imageTextView, mApplication.getUserName());

                } else {
					appDict.showAlert(UserProfileActivity.this, "Talenthire", jObj.getJSONObject("result").getString("message"));
                }
            } catch (Exception e) {
                appDict.showAlert(UserProfileActivity.this, "Talenthire", "Error Uploading Profile Image Try Later");
            }
        }
    }

    /**
     * Fetches the Graph picture JSON through HttpURLConnection. A non-200 reply or an exception
     * leaves the response empty, and its parse then fails in onPostExecute and is only logged.
     */
    class GetFacebookProfilePicTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String response = "";

            HttpURLConnection urlConnection = null;
            try {
                URL newURL = new URL("https://graph.facebook.com/v2.5/me/picture?redirect=false&access_token="+facebook.getAccessToken());
                urlConnection = (HttpURLConnection) newURL.openConnection();
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(true);

                //Start the connection
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                if(responseCode == HttpURLConnection.HTTP_OK){
                    BufferedReader reader=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                    StringBuilder response1 = new StringBuilder();
                    String line;
                    for (line = reader.readLine(); line != null; line = reader.readLine()) {
                        response1.append(line);
                    }

                    response = response1.toString();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject finalObj = jsonObject.getJSONObject("data");
                String profilePicUrl = finalObj.getString("url");
                imageLoader.DisplayImage(profilePicUrl,ivFbProfilePic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
