/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 */
package com.ringcentral;

import com.google.gson.Gson;
import com.ringcentral.definitions.TokenInfo;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RestClient {

    private final String clientId;
    private final String clientSecret;
    private final String server;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new Gson();
    private TokenInfo token;

    public RestClient(String clientId, String clientSecret, String server) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.server = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    public TokenInfo getToken() {
        return token;
    }

    public void setToken(TokenInfo token) {
        this.token = token;
    }

    /** The page where the user signs in and allows this app; it then redirects with a code. */
    public String authorizeUri(String redirectUri) {
        return HttpUrl.parse(server + "/restapi/oauth/authorize").newBuilder()
                .addQueryParameter("response_type", "code")
                .addQueryParameter("client_id", clientId)
                .addQueryParameter("redirect_uri", redirectUri)
                .build().toString();
    }

    /** Exchanges the code of the sign-in redirect for a token. */
    public TokenInfo authorize(String code, String redirectUri) throws IOException, RestException {
        token = requestToken(new FormBody.Builder().add("grant_type", "authorization_code")
                .add("code", code).add("redirect_uri", redirectUri).build());
        return token;
    }

    public TokenInfo refresh() throws IOException, RestException {
        // Without a refresh token the server is asked all the same, and its refusal tells the
        // caller to sign in.
        String refreshToken = token == null || token.refresh_token == null ? "" : token.refresh_token;
        token = requestToken(new FormBody.Builder().add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken).build());
        return token;
    }

    public void revoke() throws IOException, RestException {
        if (token != null) {
            execute(new Request.Builder().url(server + "/restapi/oauth/revoke")
                    .header("Authorization", Credentials.basic(clientId, clientSecret))
                    .post(new FormBody.Builder().add("token", token.access_token).build()).build()).close();
        }
        token = null;
    }

    private TokenInfo requestToken(FormBody body) throws IOException, RestException {
        try (ResponseBody response = execute(new Request.Builder().url(server + "/restapi/oauth/token")
                .header("Authorization", Credentials.basic(clientId, clientSecret)).post(body).build())) {
            return gson.fromJson(response.string(), TokenInfo.class);
        }
    }

    public Path restApi(String version) {
        return new Path(this, "/restapi/" + version);
    }

    /** Posts the body as JSON and reads the answer as the given type. */
    public <T> T post(String endpoint, Object body, Class<T> type) throws IOException, RestException {
        RequestBody json = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));
        try (ResponseBody response = execute(authorized(server + endpoint).post(json).build())) {
            return gson.fromJson(response.string(), type);
        }
    }

    ResponseBody get(String path, HttpClient.QueryParameter... params) throws IOException, RestException {
        HttpUrl.Builder url = HttpUrl.parse(server + path).newBuilder();
        for (HttpClient.QueryParameter param : params) {
            url.addQueryParameter(param.name, param.value);
        }
        return execute(authorized(url.build().toString()).get().build());
    }

    private Request.Builder authorized(String url) {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) {
            request.header("Authorization", "Bearer " + token.access_token);
        }
        return request;
    }

    private ResponseBody execute(Request request) throws IOException, RestException {
        Response response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            String message = response.body() == null ? "" : response.body().string();
            response.close();
            throw new RestException(response.code(), message);
        }
        return response.body();
    }
}
