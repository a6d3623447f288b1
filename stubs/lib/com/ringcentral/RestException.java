/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 * A request the server refused; the message is the server's error JSON.
 */
package com.ringcentral;

public class RestException extends Exception {

    private final int httpStatusCode;

    public RestException(int httpStatusCode, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
