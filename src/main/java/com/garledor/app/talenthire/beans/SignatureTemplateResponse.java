/*
 * Gson response holding a status code and a list of SignatureTemplateData entries, with a toString
 * that prints both fields.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignatureTemplateResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("template_data")
    @Expose
    private List<SignatureTemplateData> templateData = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<SignatureTemplateData> getTemplateData() {
        return templateData;
    }

    public void setTemplateData(List<SignatureTemplateData> templateData) {
        this.templateData = templateData;
    }

    /**
     * Prints the list through its own toString, so how each element appears depends on
     * SignatureTemplateData.
     */
    @Override
    public String toString() {
        return "SignatureTemplateResponse{" +
                "status=" + status +
                ", templateData=" + templateData +
                '}';
    }
}
