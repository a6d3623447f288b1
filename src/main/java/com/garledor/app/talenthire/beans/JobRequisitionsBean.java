/*
 * Holds one job requisition as parsed by Gson, with title, id, classification, hiring type,
 * location, closing date, status and hiring manager all kept as strings. Unlike JobPostingBean, it
 * reads the hiring manager from the lowercase key "hiring_manager" and its state from the singular
 * key "state". It implements Serializable, so whole records can be written out with Java
 * serialization.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobRequisitionsBean implements Serializable
{
    /**
     * This field is public, has no accessor and has no annotation, so Gson fills it from the key
     * "is_drafted"; it stays 0 when that key is missing.
     */
    public int is_drafted;
    @SerializedName("requisition_title")
    private String requisitionTitle;
    @SerializedName("requisition_id")
    private String requisitionId;
    @SerializedName("job_classification")
    private String jobClassification;
    @SerializedName("hiring_type")
    private String hiringType;
    /**
     * city and state have no annotation and match JSON keys with the same names.
     */
    private String city;
    private String state;
    @SerializedName("closing_date")
    private String closingDate;
    /**
     * The JSON key "reqstatus" has no separator, and this field is filled through the annotation;
     * changing the annotation string breaks the match.
     */
    @SerializedName("reqstatus")
    private String reqStatus;
    @SerializedName("hiring_manager")
    private String hiringManager;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRequisitionTitle()
    {
        return requisitionTitle;
    }
    public void setRequisitionTitle(String requisitionTitle)
    {
        this.requisitionTitle = requisitionTitle;
    }
    public String getRequisitionId()
    {
        return requisitionId;
    }
    public void setRequisitionId(String requisitionId)
    {
        this.requisitionId = requisitionId;
    }
    public String getJobClassification()
    {
        return jobClassification;
    }
    public void setJobClassification(String jobClassification)
    {
        this.jobClassification = jobClassification;
    }
    public String getHiringType()
    {
        return hiringType;
    }
    public void setHiringType(String hiringType)
    {
        this.hiringType = hiringType;
    }
    public String getCity()
    {
        return city;
    }
    public void setCity(String city)
    {
        this.city = city;
    }
    public String getClosingDate()
    {
        return closingDate;
    }
    public void setClosingDate(String closingDate)
    {
        this.closingDate = closingDate;
    }
    public String getReqStatus()
    {
        return reqStatus;
    }
    public void setReqStatus(String reqStatus)
    {
        this.reqStatus = reqStatus;
    }
    public String getHiringManager()
    {
        return hiringManager;
    }
    public void setHiringManager(String hiringManager)
    {
        this.hiringManager = hiringManager;
    }
}
