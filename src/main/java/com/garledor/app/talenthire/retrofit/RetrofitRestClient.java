/*
 * Each getter builds a new Retrofit instance with a Gson converter on every call; nothing is
 * cached. All base URLs come from RetrofitRestClientNew.baseUrl(), which ends in "/", so the Skype
 * and JobMa suffixes append cleanly. LegacyApi and ReportsApi take the full target with each call
 * through @Url. SmsApi puts an action name into a path relative to the base. SkypeApi and JobmaApi
 * have fixed relative paths.
 */
package com.garledor.app.talenthire.retrofit;

import com.garledor.app.talenthire.beans.AddVendorDataBean;
import com.garledor.app.talenthire.beans.Auth_Info_Model;
import com.garledor.app.talenthire.beans.ClientLocationsResponse;
import com.garledor.app.talenthire.beans.ConversationResponse;
import com.garledor.app.talenthire.beans.ConversationResponseNew;
import com.garledor.app.talenthire.beans.InterviewQuestionsResponse;
import com.garledor.app.talenthire.beans.JobmaTemplatesResponse;
import com.garledor.app.talenthire.beans.SheduleInterviewBody;
import com.garledor.app.talenthire.beans.TemplateResponse;
import com.garledor.app.talenthire.beans.skype.SkypeRequestBody;
import com.garledor.app.talenthire.beans.skype.SkypeScheduleInterviewResponse;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Clients of the server's other endpoints, each posting its map as a form: the legacy ones
 * (passed whole, from AppDict), the report ones ("ReportDetails/" and the report URLs it lists)
 * and the SMS actions, both under the stored server URL; and the Skype Interviews and JobMa
 * services.
 */
public class RetrofitRestClient {

    public interface LegacyApi {

        @FormUrlEncoded
        @POST
        Call<ResponseBody> interviewers(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<AddVendorDataBean> saveApplicantRatingNew(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ClientLocationsResponse> clientLocations(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> availableTwilioNumbers(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> smsUsersList(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ConversationResponse> conversationsList(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> changeFavoriteStatus(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> blockedApplicantsList(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> archiveConversation(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> unarchiveConversation(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> blockApplicant(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> unblockApplicant(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> deleteApplicantConversation(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> restoreApplicantConversation(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> sendMessage(@Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * The two methods post in the same way and differ only in name; both return the raw body.
     */
    public interface ReportsApi {

        @FormUrlEncoded
        @POST
        Call<ResponseBody> getReports(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> getGraphReports(@Url String url, @FieldMap Map<String, String> params);
    }

    public interface SmsApi {

        /**
         * authInfoList and authInfoList1 send the same request; the first parses the reply into
         * Auth_Info_Model, the second returns the raw body.
         */
        @FormUrlEncoded
        @POST("{action}")
        Call<Auth_Info_Model> authInfoList(@Path("action") String action, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("{action}")
        Call<ResponseBody> authInfoList1(@Path("action") String action, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("{action}")
        Call<TemplateResponse> getSmsTemplates(@Path("action") String action, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("{action}")
        Call<ConversationResponseNew> conversationsList1(@Path("action") String action, @FieldMap Map<String, Object> params);
    }

    /**
     * The base ends in "skype/api/", so "interviews" resolves to that path followed by
     * "interviews". The caller passes the whole Authorization header value, and Gson serializes
     * the body whatever its type.
     */
    public interface SkypeApi {

        @POST("interviews")
        Call<SkypeScheduleInterviewResponse> createSkypeInterview(@Header("Authorization") String authorization, @Body Object body);

        /**
         * The URL is relative to skype/api/ unless it is absolute.
         */
        @GET
        Call<SkypeScheduleInterviewResponse> interviewDetails(@Url String url, @Header("Authorization") String token);
    }

    /**
     * No headers or parameters are added. For example, templateId 7 requests
     * jobma/interview-templates/7/questions.
     */
    public interface JobmaApi {

        @GET("interview-templates")
        Call<JobmaTemplatesResponse> interviewTemplates();

        @GET("interview-templates/{id}/questions")
        Call<InterviewQuestionsResponse> interviewQuestionsForTemplate(@Path("id") int templateId);

        @POST("interviews")
        Call<ResponseBody> scheduleInterview(@Body SheduleInterviewBody body);
    }

    /**
     * Retrofit throws IllegalArgumentException for a base URL without a trailing "/", which
     * baseUrl() prevents.
     */
    private static <T> T create(String baseUrl, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(api);
    }

    public static LegacyApi getRetrofitApi() {
        return create(RetrofitRestClientNew.baseUrl(), LegacyApi.class);
    }

    public static ReportsApi getRetrofitApi1() {
        return create(RetrofitRestClientNew.baseUrl(), ReportsApi.class);
    }

    public static SmsApi getRetrofitApi2() {
        return create(RetrofitRestClientNew.baseUrl(), SmsApi.class);
    }

    public static SkypeApi getRetrofitSkypeApi() {
        return create(RetrofitRestClientNew.baseUrl() + "skype/api/", SkypeApi.class);
    }

    public static JobmaApi getRetrofitJobmaApi() {
        return create(RetrofitRestClientNew.baseUrl() + "jobma/", JobmaApi.class);
    }
}
