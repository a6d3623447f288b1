/*
 * Holds on/off switches for interview features, with each Boolean starting as true. Gson builds
 * the object through the implicit no-arg constructor, so the initializers run first.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Capabilities implements Serializable {

    /**
     * A key missing from the JSON leaves its switch true. Any value present in the JSON replaces
     * the default, and so can a setter, including with null.
     */
    @SerializedName("codeEditor")
    @Expose
    private Boolean codeEditor = true;
    @SerializedName("skype")
    @Expose
    private Boolean skype = true;
    @SerializedName("feedbacks")
    @Expose
    private Boolean feedbacks = true;
    @SerializedName("notes")
    @Expose
    private Boolean notes = true;
    @SerializedName("emails")
    @Expose
    private Boolean emails = true;

    /**
     * The getters return boxed Boolean. A value set to null unboxes into a NullPointerException in
     * a plain boolean test.
     */
    public Boolean getCodeEditor() {
        return codeEditor;
    }

    public void setCodeEditor(Boolean codeEditor) {
        this.codeEditor = codeEditor;
    }

    public Boolean getSkype() {
        return skype;
    }

    public void setSkype(Boolean skype) {
        this.skype = skype;
    }

    public Boolean getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(Boolean feedbacks) {
        this.feedbacks = feedbacks;
    }

    public Boolean getNotes() {
        return notes;
    }

    public void setNotes(Boolean notes) {
        this.notes = notes;
    }

    public Boolean getEmails() {
        return emails;
    }

    public void setEmails(Boolean emails) {
        this.emails = emails;
    }
}
