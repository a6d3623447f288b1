/*
 * Wraps the template list reply: a status and the SignatureTemplateData items from
 * "template_data".
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The SMS templates the user can send.
 */
public class TemplateResponse implements Serializable {

    /**
     * Integer, so it is null when the reply has no "status" key. Check it before unboxing.
     */
    @SerializedName("status")
    private Integer status;

    /**
     * Starts empty, so a reply without "template_data" still yields a list to iterate.
     */
    @SerializedName("template_data")
    private List<SignatureTemplateData> templateData = new ArrayList<>();

    public Integer getStatus() {
        return status;
    }

    public List<SignatureTemplateData> getTemplateData() {
        return templateData;
    }

}
