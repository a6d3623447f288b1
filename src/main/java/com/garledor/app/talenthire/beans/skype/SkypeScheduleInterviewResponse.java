/*
 * Maps the reply to an interview scheduling request. It repeats the schedule, participants,
 * position and capabilities of the request body. It adds urls, coding and call settings,
 * snapshots, tokens, feedbacks, notes, a stage, a code and tasks. Gson reads it through the
 * @SerializedName keys, while Jackson's @JsonInclude controls only how Jackson writes it, not how
 * Gson does. The class implements Serializable, so Java serialization can copy it, as long as its
 * nested objects are serializable too. Most lists start empty, but tasks starts null.
 */
package com.garledor.app.talenthire.beans.skype;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * When Jackson writes this class, it leaves out null fields and empty lists or strings. For
 * example, a fresh instance with only code set to "" produces an empty JSON object. Gson ignores
 * this annotation.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SkypeScheduleInterviewResponse implements Serializable {

    @SerializedName("scheduling")
    @Expose
    private SkypeInterviewSchedule schedule;

    @SerializedName("participants")
    @Expose
    private ArrayList<SkypeInterviewParticipant> participants = new ArrayList<>();

    @SerializedName("position")
    @Expose
    private SkypeJobPosition position;

    @SerializedName("capabilities")
    @Expose
    private Capabilities capabilities;

    @SerializedName("urls")
    @Expose
    private List<Url> urls = new ArrayList<>();

    @SerializedName("codingConfig")
    @Expose
    private CodingConfig codingConfig;

    @SerializedName("skypeConfig")
    @Expose
    private SkypeConfig skypeConfig;

    @SerializedName("snapshots")
    @Expose
    private List<Object> snapshots = new ArrayList<>();

    @SerializedName("tokens")
    @Expose
    private List<Token> tokens = new ArrayList<>();

    @SerializedName("feedbacks")
    @Expose
    private List<Object> feedbacks = new ArrayList<>();

    @SerializedName("notes")
    @Expose
    private List<Object> notes = new ArrayList<>();

    @SerializedName("stage")
    @Expose
    private Stage stage;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("tasks")
    @Expose
    private List<SkypeTask> tasks = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTasks(List<SkypeTask> tasks) {
        this.tasks = tasks;
    }

    public List<SkypeTask> getTasks() {
        return tasks;
    }

    public SkypeInterviewSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(SkypeInterviewSchedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Returns the live list, so adding or removing participants through it changes this response.
     * The other list getters behave the same way.
     */
    public ArrayList<SkypeInterviewParticipant> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<SkypeInterviewParticipant> participants) {
        this.participants = participants;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public SkypeJobPosition getPosition() {
        return position;
    }

    public void setPosition(SkypeJobPosition position) {
        this.position = position;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    public List<Url> getUrls() {
        return urls;
    }

    public void setUrls(List<Url> urls) {
        this.urls = urls;
    }

    public CodingConfig getCodingConfig() {
        return codingConfig;
    }

    public void setCodingConfig(CodingConfig codingConfig) {
        this.codingConfig = codingConfig;
    }

    public SkypeConfig getSkypeConfig() {
        return skypeConfig;
    }

    public void setSkypeConfig(SkypeConfig skypeConfig) {
        this.skypeConfig = skypeConfig;
    }

    public List<Object> getSnapshots() {
        return snapshots;
    }

    public void setSnapshots(List<Object> snapshots) {
        this.snapshots = snapshots;
    }

    public List<Token> getTokens() {
        return tokens;
    }

    public void setTokens(List<Token> tokens) {
        this.tokens = tokens;
    }

    public List<Object> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(List<Object> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public List<Object> getNotes() {
        return notes;
    }

    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }
}
