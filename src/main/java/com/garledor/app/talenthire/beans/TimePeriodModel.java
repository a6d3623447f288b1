package com.garledor.app.talenthire.beans;


/**
 * A period choice of the new reports screen.
 */
public class TimePeriodModel {

    public String string;

    public String code;

    public TimePeriodModel(String string, String code) {
        this.string = string;
        this.code = code;
    }

}
