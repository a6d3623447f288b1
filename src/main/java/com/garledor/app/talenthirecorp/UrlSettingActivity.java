/*
 * Lets the user view and change a URL kept under the "url" key in the default shared preferences.
 * onCreate fills the text field from the stored value, or from appdict.IMAGE_URL when nothing
 * non-blank is stored. Pressing save writes a non-blank entry through setUrl and reads it back
 * through getUrl. When the two match, it copies the value into appdict.IMAGE_URL and shows a
 * dialog whose OK button closes the activity.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;

public class UrlSettingActivity extends BaseActivity implements View.OnClickListener {

	EditText urlEditText;
	SharedPreferences sPreference;
	TextView saveBtn;
	SharedPreferences.Editor editor;
	AppDict appdict;
	CustomizedDialog alertDialog;
	
	private Toolbar mToolbar;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);		
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		
		appdict=new AppDict(UrlSettingActivity.this);
		sPreference  = PreferenceManager.getDefaultSharedPreferences(this);
		urlEditText=(EditText)findViewById(R.id.urlString);
		saveBtn=(TextView)findViewById(R.id.saveBtn);		
		 // A stored value made only of spaces counts as unset, so the default is shown instead.
		 if(getUrl()!= null && !getUrl().trim().equals(""))
		 {
			 urlEditText.setText(getUrl());
		 }else
			 urlEditText.setText(appdict.IMAGE_URL);
		 saveBtn.setOnClickListener(this);
	}
	
	public final void setUrl(String urlString )
	{
		editor = sPreference.edit();
		// Blank input is skipped, so the earlier stored value stays; commit still runs and writes
		// synchronously.
		if(urlString != null && !urlString.trim().equals(""))
		{	
			editor.putString("url", urlString);		
		}
		 editor.commit();
	}
	public final String getUrl()
	{
		String eString = null;
		// Returns null when the key was never written.
		eString = sPreference.getString("url", null);
		return eString;
	}
	private void showMessage(Context context,String string){
		alertDialog = new CustomizedDialog(context, R.layout.popup_msg);
		TextView message = (TextView) alertDialog.findViewById(R.id.label_tags);
		message.setText(string);
		TextView okbtn = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
		okbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				// Closing the dialog also finishes this activity.
				finish();

			}
		});
		alertDialog.show();
	}	
	@Override
	public void onClick(View v) {
		
		if(v.getId()==R.id.saveBtn)
		{
			if(urlEditText.getText().toString()!=null &&!urlEditText.getText().toString().trim().equals("") )
			{
				setUrl(urlEditText.getText().toString());
				// The comparison ignores case; IMAGE_URL is updated and the success message shown
				// only on a match.
				if(getUrl()!=null&&getUrl().equalsIgnoreCase(urlEditText.getText().toString()))
				{
					appdict.IMAGE_URL = getUrl();
					showMessage(UrlSettingActivity.this, "You have successfully set the URL to \n"+getUrl());
				}				
			}else{
				// Empty or whitespace-only input shows an error on the field and stores nothing.
				urlEditText.setError("Enter url");
			}
			
		}

	
	}

}
