/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 * Holds the query parameter type of the SDK's HTTP layer.
 */
package com.ringcentral;

public class HttpClient {

    public static class QueryParameter {
        final String name;
        final String value;

        public QueryParameter(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
