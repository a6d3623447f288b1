/*
 * A serializable rating entry holding five strings and a creation time, each read from a short or
 * snake_case JSON key through @SerializedName. Scores are kept as text, so callers must convert
 * them before any arithmetic.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RatingBean implements Serializable {

    /**
     * The two-letter keys map to longer field names: cs fills communicationSkills, or fills
     * overallRating, pm fills professionalSkills and ts fills techSkills. Changing either side
     * breaks that pairing.
     */
    @SerializedName("cs")
    @Expose
    private String communicationSkills;
    @SerializedName("rated_by")
    @Expose
    private String ratedBy;
    @SerializedName("or")
    @Expose
    private String overallRating;
    @SerializedName("pm")
    @Expose
    private String professionalSkills;
    @SerializedName("ts")
    @Expose
    private String techSkills;
    /**
     * Stored as the raw string received; no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getTechSkills() {
        return techSkills;
    }

    public void setTechSkills(String techSkills) {
        this.techSkills = techSkills;
    }

    public String getCommunicationSkills() {
        return communicationSkills;
    }

    public void setCommunicationSkills(String communicationSkills) {
        this.communicationSkills = communicationSkills;
    }

    public String getProfessionalSkills() {
        return professionalSkills;
    }

    public void setProfessionalSkills(String professionalSkills) {
        this.professionalSkills = professionalSkills;
    }

    public String getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(String overallRating) {
        this.overallRating = overallRating;
    }

    public String getRatedBy() {
        return ratedBy;
    }

    public void setRatedBy(String ratedBy) {
        this.ratedBy = ratedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
