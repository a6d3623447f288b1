package com.garledor.app.talenthire.beans;

/**
 * The secure-login setting: which kind is set (the passcode type string), the 4-digit value,
 * whether passcode and Touch ID are on, and the credentials a secure login signs in with.
 * Kept by the Application as JSON, so the field names are the stored keys.
 */
public class Passcode {

    private String type = "";
    private String value;
    private boolean passcodeOn;
    private boolean touchIdOn;
    private boolean neverAsk;
    private String username;
    private String password;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getPasscodeOn() {
        return passcodeOn;
    }

    public void setPasscodeOn(boolean passcodeOn) {
        this.passcodeOn = passcodeOn;
    }

    public boolean getTouchIdOn() {
        return touchIdOn;
    }

    public void setTouchIdOn(boolean touchIdOn) {
        this.touchIdOn = touchIdOn;
    }

    public boolean getNeverAsk() {
        return neverAsk;
    }

    public void setNeverAsk(boolean neverAsk) {
        this.neverAsk = neverAsk;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
