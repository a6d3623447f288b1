/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 * A message the server has taken to send.
 */
package com.ringcentral.definitions;

public class MessageInfo {

    public String id;
    public MessageStoreCallerInfoRequest[] to;
    public MessageStoreCallerInfoRequest from;
    public String subject;
}
