/*
 * Describes one document entry as Gson maps it: a title and an attachment URL under snake_case
 * keys, plus two fields bound by their Java names.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class DocumentBean {

    /**
     * This field has no annotation, so it binds to the JSON key is_default, and as a primitive it
     * reads false when that key is absent. The getter name isIs_default is formed as is plus the
     * capitalized field name.
     */
    private boolean is_default;
    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    @SerializedName("document_title")
    private String documentTitle;

    @SerializedName("attachment_url")
    private String attachmentUrl;

 /**
  * Bound to the lower-case key documenttype, so a key such as document_type would not fill it.
  */
 private String documenttype;

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getDocumenttype() {
        return documenttype;
    }

    public void setDocumenttype(String documenttype) {
        this.documenttype = documenttype;
    }
}
