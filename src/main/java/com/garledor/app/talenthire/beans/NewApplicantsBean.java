/*
 * Holds per-source applicant counts read from JSON, one boxed Integer per source plus a catch-all
 * others count, with plain getters and setters and a debug string. Each field's JSON key comes
 * from its @SerializedName, so renaming a Java field is harmless, but changing the annotation
 * string changes which key is read.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewApplicantsBean {
    /**
     * Keys are case-sensitive and must keep the exact spelling and underscores shown. A key the
     * JSON omits leaves its field null rather than 0, so callers unboxing these getters must check
     * for null first.
     */
    @SerializedName("Dice")
    @Expose
    private Integer dice;
    @SerializedName("Monster")
    @Expose
    private Integer monster;

    @SerializedName("Tech_Fetch")
    @Expose
    private Integer techFetch;

    @SerializedName("Glassdoor")
    @Expose
    private Integer glassdoor;

    @SerializedName("Indeed")
    @Expose
    private Integer indeed;

    @SerializedName("Zip_Recruiter")
    @Expose
    private Integer zipRecruiter;

    @SerializedName("Career_Builder")
    @Expose
    private Integer careerBuilder;

    @SerializedName("others")
    @Expose
    private Integer others;


    public Integer getDice() {
        return dice;
    }

    public void setDice(Integer dice) {
        this.dice = dice;
    }

    public Integer getMonster() {
        return monster;
    }

    public void setMonster(Integer monster) {
        this.monster = monster;
    }

    public Integer getTechFetch() {
        return techFetch;
    }

    public void setTechFetch(Integer techFetch) {
        this.techFetch = techFetch;
    }

    public Integer getGlassdoor() {
        return glassdoor;
    }

    public void setGlassdoor(Integer glassdoor) {
        this.glassdoor = glassdoor;
    }

    public Integer getIndeed() {
        return indeed;
    }

    public void setIndeed(Integer indeed) {
        this.indeed = indeed;
    }

    public Integer getZipRecruiter() {
        return zipRecruiter;
    }

    public void setZipRecruiter(Integer zipRecruiter) {
        this.zipRecruiter = zipRecruiter;
    }

    public Integer getCareerBuilder() {
        return careerBuilder;
    }

    public void setCareerBuilder(Integer careerBuilder) {
        this.careerBuilder = careerBuilder;
    }

    public Integer getOthers() {
        return others;
    }

    public void setOthers(Integer others) {
        this.others = others;
    }

    /**
     * Prints each count by field name, and a missing count shows as the text null.
     */
    @Override
    public String toString() {
        return "NewApplicantsBean{" +
                "dice=" + dice +
                ", monster=" + monster +
                ", techFetch=" + techFetch +
                ", glassdoor=" + glassdoor +
                ", indeed=" + indeed +
                ", zipRecruiter=" + zipRecruiter +
                ", careerBuilder=" + careerBuilder +
                ", others=" + others +
                '}';
    }
}
