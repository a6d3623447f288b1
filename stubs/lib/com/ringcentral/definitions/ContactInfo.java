/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 * An extension's contact details.
 */
package com.ringcentral.definitions;

public class ContactInfo {

    public String firstName;
    public String lastName;
    public String company;
    public String email;
}
