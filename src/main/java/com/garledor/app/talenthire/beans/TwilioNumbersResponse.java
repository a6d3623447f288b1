/*
 * Wraps a list of TwilioNumber items, set in the constructor or setter and returned as the same
 * reference; with no annotation, Gson maps it under the key twilioNumberList.
 */
package com.garledor.app.talenthire.beans;

import java.util.List;

public class TwilioNumbersResponse {
    private List<TwilioNumber> twilioNumberList;

    public TwilioNumbersResponse(List<TwilioNumber> twilioNumberList) {
        this.twilioNumberList = twilioNumberList;
    }

    public List<TwilioNumber> getTwilioNumberList() {
        return twilioNumberList;
    }

    public void setTwilioNumberList(List<TwilioNumber> twilioNumberList) {
        this.twilioNumberList = twilioNumberList;
    }
}
