/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 * A phone number of the extension.
 */
package com.ringcentral.definitions;

public class PhoneNumberResource {

    public String id;
    public String phoneNumber;
    public String usageType;
    public String location;
    public CountryInfo country;
}
