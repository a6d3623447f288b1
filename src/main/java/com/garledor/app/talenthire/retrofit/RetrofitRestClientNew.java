package com.garledor.app.talenthire.retrofit;

import com.garledor.app.talenthire.beans.LoginData;
import com.garledor.app.talenthire.utils.AppDict;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Client of the server's API-key endpoints. Callers pass each path whole: "{api_key}/..." is
 * relative to the stored server URL, and "/login/..." starts at the server's root. Reads send
 * their map as the query, writes as a form.
 */
public class RetrofitRestClientNew {

    public interface TalentHireApi {

        @FormUrlEncoded
        @POST
        Call<LoginData> login(@Url String url, @FieldMap HashMap<String, String> params);
    }

    public static TalentHireApi getRetrofitApi() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TalentHireApi.class);
    }

    /** The stored server URL with a trailing "/", as AppDict builds it. */
    static String baseUrl() {
        String url = AppDict.url == null || AppDict.url.isEmpty() ? "https://app.example/" : AppDict.url;
        return url.endsWith("/") ? url : url + "/";
    }
}
