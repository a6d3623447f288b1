/*
 * Abstract AsyncTask that runs a prepared Apache HttpClient request in the background and returns
 * the response body as a string. A non-cancelable progress dialog is shown from onPreExecute until
 * onPostExecute removes it. To suppress the dialog, call setProgressBarVisibility(false) before
 * execute, because the flag is read only in onPreExecute.
 */
package com.garledor.app.talenthire.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthirecorp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class TalentHireTask extends AsyncTask<Object, Object, String>
{
	Context context;
	String result,line;
	HttpClient httpclient;
	HttpRequestBase request;
	HttpResponse response;
	HttpEntity entity;
	InputStream iStream;
	StringBuilder sb;
	InputStreamReader isr;
	BufferedReader bufferedReader;
	CustomizedDialog progress;
	boolean isVisible = true;

	public TalentHireTask(Context context,HttpRequestBase request) {
		this.context = context;
		this.request = request;
	}

    public void setProgressBarVisibility(boolean isVisible) {
        this.isVisible = isVisible;
    }

	@Override
	protected void onPreExecute() {
		try {
			// The context is cast to Activity so the dialog can be posted on the UI thread; a
			// non-Activity context throws here, and the task then runs without a dialog.
			if (isVisible) {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progress = new CustomizedDialog(context, R.layout.popup_progress);
						progress.setCancelable(false);
						progress.show();
					}
				});
			}
        } catch (Exception e) {
            // the progress dialog is optional; continue without it
        }
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... args) {
		if (request != null) 
		{
			try 
			{
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(request);
				entity = response.getEntity();
				iStream = entity.getContent();
				isr = new InputStreamReader(iStream);

				bufferedReader = new BufferedReader(isr,8);
				sb = new StringBuilder();
				line = null;

				// readLine strips line terminators, so the lines are joined with no separator.
				while ((line = bufferedReader.readLine()) != null) 
					sb.append(line);
				result = sb.toString();
				iStream.close();
			} 
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			finally
			{
				if (iStream != null) {
					try {
						iStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
		}
        // After a protocol or I/O error, or with a null request, result was never assigned and
        // null is returned.
        return result;
	}

	@Override
	protected void onPostExecute(String result)
	{
		// An override of onPostExecute must call super or removeDialog, or the dialog stays on
		// screen.
		removeDialog();
	}

	public void removeDialog() 
	{
		try
		{
			if(progress!=null && progress.isShowing())
			{
				progress.dismiss();
			}
		}
		catch(IllegalArgumentException iae)
		{
			iae.printStackTrace();
		}
	}

}
