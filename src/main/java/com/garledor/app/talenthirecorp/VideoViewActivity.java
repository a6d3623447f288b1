/*
 * Opens full-screen for a video link passed in the launching intent under "videourl", with an
 * action bar where only back stays visible. onCreate sets the window flags, inflates the layout,
 * wires the action bar and reads the link; when the YouTube player reports successful
 * initialization, getYoutubeVideoId reduces the link to an 11-character id that is cued, or an
 * alert appears when no id is found. Home returns to HomeActivity, back closes the screen, and
 * every pause calls the application's setLockStatus(false).
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garledor.app.talenthire.utils.AppDict;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoViewActivity extends YouTubeBaseActivity implements
		OnInitializedListener, OnClickListener {

	ImageView actionBarHomeBtn, actionBarBackBtn, actionBarSearchBtn,
			actionBarMenuBtn;
	
	ImageView actionBarCancel, actionBarRightTick,actionBarReportsMenu;
	
	YouTubePlayerView videoView;
	
	private TalentHireApplication talentHireApp;

AppDict appDict;
	
	String videoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, which Android enforces
		// by throwing; setActionBar likewise needs the layout inflated first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_videoview);

		setActionBar();
		
		talentHireApp = (TalentHireApplication)getApplication();
		
         appDict=new AppDict(VideoViewActivity.this);
		
		Intent intent=getIntent();
		
		// getStringExtra gives null when the extra is absent; getYoutubeVideoId turns that into an
		// empty id, which leads to the invalid-link alert.
		videoUrl =intent.getStringExtra("videourl");

		videoView = (YouTubePlayerView) findViewById(R.id.videoView);
		videoView.initialize(getString(R.string.youtube_developer_key), this);

	}

	protected void setActionBar() {
		
		actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionHome);

		actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
		
		actionBarSearchBtn = (ImageView) findViewById(R.id.btn_actionSearch);
		
		actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
		
		actionBarCancel = (ImageView) findViewById(R.id.btn_cancelBtn);
		
		actionBarRightTick = (ImageView) findViewById(R.id.btn_tickBtn);
		
		actionBarReportsMenu = (ImageView) findViewById(R.id.btn_actionReportsMenu);
		
		actionBarHomeBtn.setOnClickListener(this);

		actionBarBackBtn.setOnClickListener(this);

		actionBarSearchBtn.setOnClickListener(this);

		actionBarMenuBtn.setOnClickListener(this);

		actionBarRightTick.setOnClickListener(this);
		
		actionBarCancel.setOnClickListener(this);
		
		actionBarMenuBtn.setOnClickListener(this);

		actionBarHomeBtn.setVisibility(View.GONE);

		actionBarSearchBtn.setVisibility(View.GONE);

		actionBarMenuBtn.setVisibility(View.GONE);
		
		actionBarBackBtn.setVisibility(View.VISIBLE);
		
		actionBarReportsMenu.setVisibility(View.GONE);

	}

	@Override
	public void onInitializationFailure(Provider provider,
			YouTubeInitializationResult result) {
		
	}

	@Override
	public void onInitializationSuccess(Provider provider, YouTubePlayer player,
			boolean wasRestored) {
		// A restored player is not cued again, so it keeps the state it was restored with.
		if(!wasRestored)
		{
			String videoId=getYoutubeVideoId(videoUrl);
			if(videoId!=null && !videoId.equals(""))
			{
			player.cueVideo(videoId);	
			}
			else
			{
				appDict.showAlert(VideoViewActivity.this, "Talent Hire", "Invalid Link");
			}
			
		}
		
	}
	
	public static String getYoutubeVideoId(String youtubeUrl)
	{
	    String video_id="";
	    // Only non-blank input starting with http is matched; anything else, null included,
	    // returns the empty string.
	    if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && (youtubeUrl.startsWith("http") || youtubeUrl.startsWith("https"))) {

	        // Case-insensitively, the pattern skips anything up to a marker such as youtu.be/,
	        // embed/ or watch?, lets an optional ?, v and = follow, and captures into group 7
	        // everything up to the next #, & or ?. For example, input ending in
	        // watch?v=AbCdEfGhIjK&t=5 yields AbCdEfGhIjK.
	        String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";

	        CharSequence input = youtubeUrl;

	        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);

	        Matcher matcher = pattern.matcher(input);
	        if (matcher.matches()) {      

	            // group 7 holds the 11-character video id
	            String groupIndex1 = matcher.group(7);
	            // An id of any other length, such as 10 characters, leaves video_id empty.
	            if(groupIndex1!=null && groupIndex1.length()==11)
	            video_id = groupIndex1;
	        }
	    }
	    return video_id;
	}

	@Override
	public void onClick(View v) {
		
		// The search, menu, tick and cancel buttons share this listener but have no case here, so
		// their clicks do nothing.
		switch (v.getId()) {
		case R.id.btn_actionHome: {

			Intent intent = new Intent(VideoViewActivity.this, HomeActivity.class);
			startActivity(intent);
			finish();

		}
			break;

		case R.id.btn_actionBack:{
			finish();
		}
			break;
		}

		
	}
	
	@Override
		protected void onPause() {

			super.onPause();
			talentHireApp.setLockStatus(false);
		}

}
