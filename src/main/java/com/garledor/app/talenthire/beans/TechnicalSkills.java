package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A technical skill of an applicant, with the years of experience.
 */
public class TechnicalSkills implements Serializable {

    @SerializedName("skill")
    private String skill;

    @SerializedName("experience")
    private String experience;

    public String getSkill() {
        return skill;
    }

    public String getExperience() {
        return experience;
    }

}
