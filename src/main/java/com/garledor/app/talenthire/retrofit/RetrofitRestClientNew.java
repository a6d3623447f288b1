/*
 * Every TalentHireApi method takes its path through @Url. getRetrofitApi builds a new Retrofit
 * with a Gson converter on each call, against the same baseUrl() that RetrofitRestClient uses.
 * login, getDashBoarddata, getLeads and getApplicants parse into beans; the other methods return
 * raw bodies.
 */
package com.garledor.app.talenthire.retrofit;

import com.garledor.app.talenthire.beans.ApplicantNewListBean;
import com.garledor.app.talenthire.beans.Example;
import com.garledor.app.talenthire.beans.LeadsBean;
import com.garledor.app.talenthire.beans.LoginData;
import com.garledor.app.talenthire.utils.AppDict;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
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
        Call<LoginData> login(@Url String url, @FieldMap Map<String, String> params);

        @GET
        Call<List<Example>> getDashBoarddata(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Call<ResponseBody> getLeadReq(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Call<ResponseBody> getLeadDetails(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Call<ResponseBody> getContactSearch(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Call<LeadsBean> getLeads(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Call<ApplicantNewListBean> getApplicants(@Url String url, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> savelead(@Url String url, @FieldMap Map<String, String> params);

        /**
         * A PUT whose body is a form, like the POST writes.
         */
        @FormUrlEncoded
        @PUT
        Call<ResponseBody> updatelead(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> saveLeadNoteNew(@Url String url, @Field("action_id") String actionId, @Field("note") String note,
                                           @Field("notes_priority") String priority, @Field("notify_users") String notifyUsers);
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
        // Falls back to a fixed URL when none is stored. The added "/" keeps relative paths under
        // the last segment: a stored URL ending "/api" becomes "/api/", so "key/leads" resolves to
        // "/api/key/leads" instead of replacing "api".
        String url = AppDict.url == null || AppDict.url.isEmpty() ? "https://app.example/" : AppDict.url;
        return url.endsWith("/") ? url : url + "/";
    }
}
