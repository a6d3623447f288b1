package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The skills part of a job's details ("skills").
 */
public class SkillsBean implements Serializable {

    @SerializedName("industry_exp")
    private String industryExp;

    public String getIndustryExp() {
        return industryExp;
    }

}
