/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 * A message of the message store.
 */
package com.ringcentral.definitions;

public class MessageInfoResource {

    public String id;
    public MessageStoreCallerInfoRequest[] to;
    public MessageStoreCallerInfoRequest from;
    public String subject;
    public String readStatus;
    public String creationTime;
    public String direction;
}
