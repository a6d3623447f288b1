/*
 * Forms the JSON body that asks for an interview to be scheduled: the schedule, the participants,
 * the job position and the feature capabilities. No field has a default, so each one is null until
 * its setter runs. A default Gson instance then leaves null fields out of the output.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SkypeRequestBody {

    /**
     * The JSON key is "scheduling", while the Java field and its accessors use the name schedule.
     */
    @SerializedName("scheduling")
    @Expose
    private SkypeInterviewSchedule schedule;

    /**
     * Typed as ArrayList, so a caller holding only a List must copy it into an ArrayList before
     * calling setParticipants.
     */
    @SerializedName("participants")
    @Expose
    private ArrayList<SkypeInterviewParticipant> participants;

    @SerializedName("position")
    @Expose
    private SkypeJobPosition position;

    @SerializedName("capabilities")
    @Expose
    private Capabilities capabilities;

    public SkypeInterviewSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(SkypeInterviewSchedule schedule) {
        this.schedule = schedule;
    }

    public ArrayList<SkypeInterviewParticipant> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<SkypeInterviewParticipant> participants) {
        this.participants = participants;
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
}
