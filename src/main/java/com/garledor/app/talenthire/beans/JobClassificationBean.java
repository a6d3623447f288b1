/*
 * Extends TalentHireBean with a ReportItemBean list. The field has no @SerializedName, so Gson
 * fills it from the key "classification".
 */
package com.garledor.app.talenthire.beans;

import java.util.ArrayList;

public class JobClassificationBean extends TalentHireBean{
    private ArrayList<ReportItemBean> classification;

    public ArrayList<ReportItemBean> getClassification() {
        return classification;
    }

    public void setClassification(ArrayList<ReportItemBean> classification) {
        this.classification = classification;
    }
}
