/*
 * Posts a multipart/form-data request to the given URL in the background. It returns the body of a
 * 200 reply as a string, or an empty string for any other status. The body is written in order:
 * one text part per entry of the parameter map, then one binary part per upload file, then the
 * closing boundary. Each upload comes from its in-memory byte stream, or is read from its file
 * path when that stream is absent or empty. A non-cancelable progress dialog is shown unless
 * setProgressBarVisibility(false) is called before execute, and onPostExecute removes it.
 */
package com.garledor.app.talenthire.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthirecorp.R;
import com.google.android.gms.security.ProviderInstaller;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class TalentHireTaskNew extends AsyncTask<Object, Object, String> {
    Context context;
    String result;
    String url;
    boolean isProgressBarVisible = true;
    CustomizedDialog progress;
    ArrayList<FileDetailsBean> uploadFiles;
    HashMap<String, String> parameters;

    DataOutputStream outputStream = null;
    String twoHyphens = "--";
    /**
     * The boundary depends on the creation time of each task: a time of 1000 gives *****1000*****,
     * so parts start with --*****1000***** and the body ends with --*****1000*****--.
     */
    String boundary = "*****" + Long.toString(System.currentTimeMillis()) + "*****";
    String lineEnd = "\r\n";
    int bytesRead, bytesAvailable, bufferSize;
    byte[] buffer;
    /**
     * Upload data is copied in chunks of at most 1,048,576 bytes; a 2.5 MiB array is written as 1
     * MiB, 1 MiB, then 0.5 MiB, and the loop stops when nothing remains to read.
     */
    int maxBufferSize = 1 * 1024 * 1024;

    public TalentHireTaskNew(Context context, String url, HashMap<String, String> parameters, ArrayList<FileDetailsBean> uploadFiles) {
        this.context = context;
        this.url = url;
        this.parameters = parameters;
        this.uploadFiles = uploadFiles;
    }

    public void setProgressBarVisibility(boolean isProgressBarVisible) {
        this.isProgressBarVisible = isProgressBarVisible;
    }

    @Override
    protected void onPreExecute() {
        try {
            if (isProgressBarVisible) {
                progress = new CustomizedDialog(context, R.layout.popup_progress);
                progress.setCancelable(false);
                progress.show();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Object... args) {
        HttpURLConnection conn = null;
        try {
            // Updates the security provider before the connection. As in BaseActivity, a failed
            // update (no Google Play services) is only logged and the request still goes out.
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            URL connectURL;
            Log.d("test1", "doInBackground: " + url);
            connectURL = new URL(url);
            // A NameNotFoundException here is caught below, and the task returns null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            conn = (HttpURLConnection) connectURL.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Connection", "Keep-Alive");
            // The app's version code from its package info is sent in the build_id header.
            conn.setRequestProperty("build_id", String.valueOf(packageInfo.versionCode));
            conn.setRequestProperty("User-Agent", "Android Multipart HTTP Client 1.0");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            // Opening the output stream connects, so every request header has to be set before
            // this line.
            outputStream = new DataOutputStream(conn.getOutputStream());

            // getQuery writes straight into the outputStream field, so it can run only after that
            // field is set; parameter parts go ahead of file parts.
            getQuery(parameters);

            if (uploadFiles != null) {
                for (int i = 0; i < uploadFiles.size(); i++) {
                    outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                    // An upload with a non-null, non-empty byte stream is sent from memory under
                    // its own filename; otherwise it is read from disk and named after the last
                    // segment of its path.
                    if (uploadFiles.get(i).getFileOutputStream() != null && !uploadFiles.get(i).getFileOutputStream().toString().equals("")) {
                        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + uploadFiles.get(i).getUploadKey() + "\"; filename=\"" + uploadFiles.get(i).getFilename() + "\"" + lineEnd);
                        outputStream.writeBytes("Content-Type: " + uploadFiles.get(i).getFiletype() + lineEnd);
                        outputStream.writeBytes("Content-Transfer-Encoding: binary" + lineEnd);
                        outputStream.writeBytes(lineEnd);
                        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(uploadFiles.get(i).getFileOutputStream().toByteArray());
                        bytesAvailable = fileInputStream.available();
                        bufferSize = Math.min(bytesAvailable, maxBufferSize);
                        // The buffer is sized once from the first available() count; later chunks
                        // are never larger, because the remaining byte count only shrinks.
                        buffer = new byte[bufferSize];
                        bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                        while (bytesRead > 0) {
                            outputStream.write(buffer, 0, bufferSize);
                            bytesAvailable = fileInputStream.available();
                            bufferSize = Math.min(bytesAvailable, maxBufferSize);
                            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                        }
                    } else {
                        // For a path like /sdcard/docs/cv.pdf, the split leaves cv.pdf as the last
                        // element, which becomes the part's filename.
                        String[] splittedLocalUrl = uploadFiles.get(i).getFilepath().split("/");
                        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + uploadFiles.get(i).getUploadKey() + "\"; filename=\"" + splittedLocalUrl[splittedLocalUrl.length - 1] + "\"" + lineEnd);
                        outputStream.writeBytes("Content-Type: " + uploadFiles.get(i).getFiletype() + lineEnd);
                        outputStream.writeBytes("Content-Transfer-Encoding: binary" + lineEnd);
                        outputStream.writeBytes(lineEnd);
                        File file = new File(uploadFiles.get(i).getFilepath());
                        // available() decides how much is read.
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            bytesAvailable = fileInputStream.available();
                            bufferSize = Math.min(bytesAvailable, maxBufferSize);
                            buffer = new byte[bufferSize];
                            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                            while (bytesRead > 0) {
                                outputStream.write(buffer, 0, bytesRead);
                                bytesAvailable = fileInputStream.available();
                                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                            }
                        } finally {
                            // Closing in finally releases the file even when a write to the
                            // connection fails.
                            fileInputStream.close();
                        }
                    }
                    // Each part's data ends with CRLF, so the next boundary line starts on its own
                    // line.
                    outputStream.writeBytes(lineEnd);
                }
            }

            // The closing delimiter is the boundary with two trailing hyphens.
            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            conn.connect();
            // Closing the stream finishes the request body before getResponseCode waits for the
            // server's reply.
            outputStream.close();
            int serverResponseCode = conn.getResponseCode();
            Log.d("test1", "responseCode: " + serverResponseCode);
            // Only status 200 is read; any other status, including other 2xx codes, yields an
            // empty string.
            if (serverResponseCode == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();

                result = sb.toString();
                Log.d("test1", "result: " + result);
                return result;
            } else {
                result = "";
                return "";
            }
        } catch (Exception e) {
            // On any exception the method falls through to return result, which is still null
            // unless it was set before the failure.
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            // The connection is released on every path, after the output stream is closed.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        removeDialog();
    }

    protected void onPostExecute(InputStream result) {
        removeDialog();
    }

    /**
     * An IllegalArgumentException from dismissing is printed and ignored, so onPostExecute still
     * completes.
     */
    public void removeDialog() {
        try {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
    }

    // writes each parameter as a text/plain multipart section
    private void getQuery(HashMap<String, String> params) throws UnsupportedEncodingException {
        // A null map throws here; the exception reaches the catch in doInBackground, and the task
        // returns null.
        Iterator<String> itr = params.keySet().iterator();
        StringBuilder result = new StringBuilder();
        while (itr.hasNext()) {
            String key = itr.next();
            String value = params.get(key);
            // The key=value&... string is built only for the debug log; the request body gets
            // separate multipart sections.
            result.append(key + "=" + value);
            if (itr.hasNext()) {
                result.append("&");
            }
            try {
                outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                outputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + lineEnd);
                outputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
                outputStream.writeBytes(lineEnd);
                // A null or empty value is sent as an empty part body. Values are UTF-8 encoded,
                // unlike the header lines, which writeBytes writes as one low byte per char.
                outputStream.write((TextUtils.isEmpty(value) ? "" : value).getBytes("UTF-8"));
                outputStream.writeBytes(lineEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("test1", result.toString());

    }
}
