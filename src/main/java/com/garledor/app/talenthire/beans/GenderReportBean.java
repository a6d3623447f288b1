/*
 * Extends TalentHireBean with two GenderValues objects that Gson binds to the keys internal and
 * external. Either field stays null when its key is missing from the response.
 */
package com.garledor.app.talenthire.beans;

public class GenderReportBean extends TalentHireBean {

    private GenderValues internal;

    private GenderValues external;

    public GenderValues getInternal() {
        return internal;
    }

    public void setInternal(GenderValues internal) {
        this.internal = internal;
    }

    public GenderValues getExternal() {
        return external;
    }

    public void setExternal(GenderValues external) {
        this.external = external;
    }
}
