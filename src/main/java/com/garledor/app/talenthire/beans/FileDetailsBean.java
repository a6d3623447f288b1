/*
 * Bundles a file's path, type, upload key and name with a ByteArrayOutputStream buffer. The String
 * fields are public, so they can be set directly as well as through their setters.
 */
package com.garledor.app.talenthire.beans;

import java.io.ByteArrayOutputStream;

public class FileDetailsBean {

  public   String filepath;
  public String filetype;
  public String uploadKey;
  public String filename;
    /**
     * Each instance starts with its own empty buffer, and package-private access lets classes in
     * this package replace it without going through the setter.
     */
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
    public String getFilepath() {
        return filepath;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getFiletype() {
        return filetype;
    }

    /**
     * Returns the live buffer, not a copy, so bytes written through the returned stream accumulate
     * in this object. setFileOutputStream swaps in another stream, and if null is set, later
     * writes through the getter throw NullPointerException.
     */
    public ByteArrayOutputStream getFileOutputStream() {
        return outputStream;
    }

    public void setFileOutputStream(ByteArrayOutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
