/*
 * Same shape as TwilioNumbersResponse, but the list holds OptSel items; the constructor and setter
 * store the list reference as given.
 */
package com.garledor.app.talenthire.beans;

import java.util.List;

public class TwilioNumbersResponseNew {
    private List<OptSel> twilioNumberList;

    public TwilioNumbersResponseNew(List<OptSel> twilioNumberList) {
        this.twilioNumberList = twilioNumberList;
    }

    public List<OptSel> getTwilioNumberList() {
        return twilioNumberList;
    }

    public void setTwilioNumberList(List<OptSel> twilioNumberList) {
        this.twilioNumberList = twilioNumberList;
    }
}
