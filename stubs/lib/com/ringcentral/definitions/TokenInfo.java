/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 * An OAuth token of the signed-in RingCentral user.
 */
package com.ringcentral.definitions;

public class TokenInfo {

    public String access_token;
    public String token_type;
    public Long expires_in;
    public String refresh_token;
    public Long refresh_token_expires_in;
    public String scope;
    public String owner_id;
}
