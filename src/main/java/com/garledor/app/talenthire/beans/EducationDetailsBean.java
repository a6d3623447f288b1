/*
 * Holds one education entry that Gson parses, with every value kept as a String behind a plain
 * getter and setter.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

public class EducationDetailsBean{

    /**
     * degree, institution and location have no annotation, so they bind to JSON keys of the same
     * names; only majorStudy and yearOfCompleted use snake_case keys.
     */
    private String degree;
    private String institution;

    @SerializedName("major_study")
    private String majorStudy;

    /**
     * Kept as text, so a year sent as a JSON number is still accepted and stored in its string
     * form; for example, 2015 becomes "2015".
     */
    @SerializedName("year_of_completed")
    private String yearOfCompleted;

    private String location;

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getMajorStudy() {
        return majorStudy;
    }

    public void setMajorStudy(String majorStudy) {
        this.majorStudy = majorStudy;
    }

    public String getYearOfCompleted() {
        return yearOfCompleted;
    }

    public void setYearOfCompleted(String yearOfCompleted) {
        this.yearOfCompleted = yearOfCompleted;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
