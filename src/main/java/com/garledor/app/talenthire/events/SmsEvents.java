/*
 * Wraps the SMS screen's server calls. Each public method builds a string-keyed parameter map and
 * sends it asynchronously through one of two Retrofit APIs, together with an endpoint name, and
 * reports the outcome instead of returning it. Most results reach the UI as EventBus posts, so
 * subscribers tell them apart by class: a parsed response object on success, and a String for a
 * server "msg" or the shared failure text. The status-changing actions call onConversationArchived
 * on the context instead, so that context must be an SmsDashboardActivity. The Context and AppDict
 * given to the constructor are shared by every call: the first feeds the callbacks and the second
 * supplies endpoint names.
 */
package com.garledor.app.talenthire.events;

import android.content.Context;
import android.util.Log;

import com.garledor.app.talenthire.beans.Auth_Info_Model;
import com.garledor.app.talenthire.beans.ChatUser;
import com.garledor.app.talenthire.beans.ChatUsersResponse;
import com.garledor.app.talenthire.beans.ChatUsersResponseNew;
import com.garledor.app.talenthire.beans.ChatUsersResponseNew1;
import com.garledor.app.talenthire.beans.ConversationResponse;
import com.garledor.app.talenthire.beans.ConversationResponseNew;
import com.garledor.app.talenthire.beans.MessageData;
import com.garledor.app.talenthire.beans.TemplateResponse;
import com.garledor.app.talenthire.beans.TwilioNumber;
import com.garledor.app.talenthire.beans.TwilioNumbersResponse;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClient;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.SmsDashboardActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state. Every call builds its own map and callback, so several requests can
 * be in flight at once, and their events arrive in whatever order the server answers.
 */
public class SmsEvents {

    /**
     * Passed to each CustomRetrofitCallback. For the favorite, archive, block, delete and restore
     * actions it is also cast to SmsDashboardActivity when a reply comes back, so it must be that
     * activity for those calls to report success.
     */
    private final Context context;
    /**
     * Supplies the endpoint names for every getRetrofitApi() call in this class; the
     * getRetrofitApi2() calls pass string literals instead.
     */
    private final AppDict appDict;
    public SmsEvents(Context context, AppDict appDict){
        this.context = context;
        this.appDict = appDict;
    }

    /**
     * Fetches the Twilio numbers assigned to the user in the company. On status 1 it posts a
     * TwilioNumbersResponse built from the twilio_numbers array; any other status posts the
     * server's msg as a String.
     */
    public void getTwilioNumbers(String userId,String companyId){
        // Double-brace initialization creates an anonymous HashMap subclass whose keys become the
        // request fields. A null argument is stored as a null value, not left out.
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("user_id", userId);
            put("company_id", companyId);
        }};
        // installIfNeeded brings the device's security provider up to date through Google Play
        // services before the TLS request. Either exception is only printed, so the request below
        // is still sent.
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        // enqueue runs the call asynchronously and this method returns at once; the callback
        // methods fire later, when the reply or the error arrives.
        RetrofitRestClient.getRetrofitApi().availableTwilioNumbers(appDict.GET_ASSIGNED_TWILIO_NUMBERS,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            // Sends a missing body down the IOException path, where it is printed
                            // and nothing is posted.
                            if (response.body() == null) throw new IOException("Empty response body");
                            // string() reads the whole body in one go, and an OkHttp body can be
                            // consumed only once, so it is parsed into a JSONObject straight away.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // getInt throws JSONException when status is missing or not numeric,
                            // which skips both posts below. A value such as "1" is coerced and
                            // counts as 1.
                            if (jsonObject.getInt("status")==1){
                                // The anonymous TypeToken subclass keeps the generic
                                // List<TwilioNumber> type, so Gson builds TwilioNumber objects
                                // instead of generic maps.
                                TypeToken<List<TwilioNumber>> token = new TypeToken<List<TwilioNumber>>() {};
                                // getString returns the array as JSON text, which Gson then parses
                                // again into typed objects.
                                String twilioJsonNumbers = jsonObject.getString("twilio_numbers");
                                List<TwilioNumber> twilioNumbers = new Gson().fromJson(twilioJsonNumbers, token.getType());
                                TwilioNumbersResponse emailsResponse= new TwilioNumbersResponse(twilioNumbers);
                                EventBus.getDefault().post(emailsResponse);
                            }else {
                                // The server's reason goes out as a bare String, so any String
                                // subscriber receives it exactly like the network-failure text
                                // posted by onfailure.
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the parsing in every case, even when an exception was caught
                        // above, so the base callback always gets the reply.
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Posts the shared failure text first, then hands the error to the base
                        // callback.
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }


    /**
     * Loads the user's SMS auth info through the second API. Retrofit's converter already turns
     * the body into an Auth_Info_Model, which is posted as it is.
     */
    public void getUser_sms_auth_info(String userId,String companyId){
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("user_id", userId);
            put("company_id", companyId);
        }};
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        RetrofitRestClient.getRetrofitApi2().authInfoList("get_user_sms_auth_info",params)
                .enqueue(new CustomRetrofitCallback<Auth_Info_Model>(context) {
                    @Override
                    public void onResponse(Call<Auth_Info_Model> call, Response<Auth_Info_Model> response) {
                        try {

                            // body() is null for an unsuccessful HTTP reply, and that null is
                            // passed to post; any exception this raises is printed by the catch
                            // below.
                            Auth_Info_Model model= response.body();
                            EventBus.getDefault().post(model);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<Auth_Info_Model> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }


    /**
     * Loads the latest phone numbers that have messages and posts them as a ChatUsersResponseNew.
     * There is no status check, unlike getTwilioNumbers, so the reply must contain messages_data
     * directly.
     */
    public void getChatApplicantsList1(String userId,String companyId){


        HashMap<String, String> params = new HashMap<String, String>() {{
            put("user_id", userId);
            put("company_id", companyId);
        }};
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        // authInfoList1 returns a raw ResponseBody, unlike authInfoList, so the JSON is taken
        // apart by hand below.
        RetrofitRestClient.getRetrofitApi2().authInfoList1("load_latest_phone_numbers",params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            // A missing body throws IOException, which is printed below; no event
                            // is posted.
                            if (response.body() == null) throw new IOException("Empty response body");
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            TypeToken<List<MessageData>> token = new TypeToken<List<MessageData>>() {};
                            // A reply without messages_data throws JSONException here, and nothing
                            // is posted.
                            String twilioJsonNumbers = jsonObject.getString("messages_data");

                            List<MessageData> twilioNumbers = new Gson().fromJson(twilioJsonNumbers, token.getType());
                            // Subscribers match on this wrapper class. getScheduleNumberList
                            // parses the same shape but wraps it in ChatUsersResponseNew1, so the
                            // latest and scheduled lists reach different handlers.
                            ChatUsersResponseNew emailsResponse= new ChatUsersResponseNew(twilioNumbers);
                            EventBus.getDefault().post(emailsResponse);


                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }
    /**
     * Same parameters, raw-body parsing and messages_data key as getChatApplicantsList1; only the
     * endpoint name and the posted wrapper type differ.
     */
    public void getScheduleNumberList(String userId,String companyId){


        HashMap<String, String> params = new HashMap<String, String>() {{
            put("user_id", userId);
            put("company_id", companyId);
        }};
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        RetrofitRestClient.getRetrofitApi2().authInfoList1("load_scheduled_phone_numbers",params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            if (response.body() == null) throw new IOException("Empty response body");
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            TypeToken<List<MessageData>> token = new TypeToken<List<MessageData>>() {};
                            String twilioJsonNumbers = jsonObject.getString("messages_data");

                            List<MessageData> twilioNumbers = new Gson().fromJson(twilioJsonNumbers, token.getType());
                            ChatUsersResponseNew1 emailsResponse= new ChatUsersResponseNew1(twilioNumbers);
                            EventBus.getDefault().post(emailsResponse);


                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }


    /**
     * Loads the SMS templates. Retrofit converts the reply to a TemplateResponse, which is posted
     * unchanged; a null body is handled as in getUser_sms_auth_info.
     */
    public void getSmstemplateList(String userId,String companyId){


        HashMap<String, String> params = new HashMap<String, String>() {{
            put("user_id", userId);
            put("company_id", companyId);
        }};
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        RetrofitRestClient.getRetrofitApi2().getSmsTemplates("load_sms_templates",params)
                .enqueue(new CustomRetrofitCallback<TemplateResponse>(context) {
                    @Override
                    public void onResponse(Call<TemplateResponse> call, Response<TemplateResponse> response) {
                        try {

                            TemplateResponse model= response.body();
                            EventBus.getDefault().post(model);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<TemplateResponse> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }
    /**
     * Lists the chat users for one Twilio number and conversation type. makeLoaderVisible goes to
     * the callback constructor, and this request has no security-provider step. Status 1 posts a
     * ChatUsersResponse built from sms_users; any other status posts msg.
     */
    public void getChatApplicantsList(String userId,String companyId, String type, String twilioNumber, boolean makeLoaderVisible){
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("type", type);
            put("twilio_number", twilioNumber);
        }};


        RetrofitRestClient.getRetrofitApi().smsUsersList(appDict.GET_SMS_USERS_LIST,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context,makeLoaderVisible) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            // No explicit null check here. A null body makes string() throw
                            // NullPointerException, which the broad catch below prints, so no
                            // event is posted.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getInt("status")==1){
                                TypeToken<List<ChatUser>> token = new TypeToken<List<ChatUser>>() {};
                                String twilioJsonNumbers = jsonObject.getString("sms_users");
                                List<ChatUser> twilioNumbers = new Gson().fromJson(twilioJsonNumbers, token.getType());
                                ChatUsersResponse emailsResponse= new ChatUsersResponse(twilioNumbers);
                                EventBus.getDefault().post(emailsResponse);
                            }else {
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }


    /**
     * Requests one page of the conversation between a Twilio number and an applicant number;
     * Retrofit converts the reply to a ConversationResponse.
     */
    public void getConversationList(String userId, String companyId, String type, String twilioNumber, String applicantNo, int page){
        // The map holds Object values, so page goes in as a boxed Integer next to the String
        // fields.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("type", type);
            put("twilio_number", twilioNumber);
            put("applicant_no", applicantNo);
            put("page", page);
        }};
        RetrofitRestClient.getRetrofitApi().conversationsList(appDict.GET_CONVERSATION_LIST,params)
                .enqueue(new CustomRetrofitCallback<ConversationResponse>(context) {
                    @Override
                    public void onResponse(Call<ConversationResponse> call, Response<ConversationResponse> response) {
                        try {

                            ConversationResponse conversationResponse = response.body();
                            // A null body makes getStatus() throw, and the catch prints the
                            // exception without posting anything. Status 1 posts the whole
                            // response; any other value posts only what getMessages() returns.
                            if (conversationResponse.getStatus()==1){
                                EventBus.getDefault().post(conversationResponse);
                            }else {
                                EventBus.getDefault().post(conversationResponse.getMessages());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ConversationResponse> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Loads SMS data for one recipient id, starting at the given offset, through the second API
     * and posts the converted ConversationResponseNew. The offset is sent as a String, not a
     * number.
     */
    public void getConversationList1(String userId,String companyId,String to_id,String offset){
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("to_id",to_id);
            put("offset",offset);
        }};
        ConversationResponseNew  responseNew1 = new ConversationResponseNew();
        RetrofitRestClient.getRetrofitApi2().conversationsList1("load_sms_data",params)
                .enqueue(new CustomRetrofitCallback<ConversationResponseNew>(context) {
                    @Override
                    public void onResponse(Call<ConversationResponseNew> call, Response<ConversationResponseNew> response) {
                        try {

                            ConversationResponseNew responseNew = new ConversationResponseNew();

                            if (responseNew.getMsgData()!=null&&responseNew.getMsgData().size()!=0){
                                responseNew.getMsgData().clear();
                            }
                            ConversationResponseNew conversationResponse = response.body();

                            // toString() on a null body throws NullPointerException, so an
                            // unsuccessful reply is printed by the catch and never posted.
                            Log.e("Data", ""+conversationResponse.toString());

                            EventBus.getDefault().post(conversationResponse);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ConversationResponseNew> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });
    }
    /**
     * Shared failure path: prints the throwable and posts a fixed String. Subscribers therefore
     * receive network errors through the same String event as server msg values.
     */
    private void onfailure(Throwable t) {
        Log.d("test", "onFailure: ");
        t.printStackTrace();
        EventBus.getDefault().post("Something went wrong");
    }

    /**
     * Sets or clears the favorite flag for an applicant number on a Twilio number; isFavorite is
     * sent as a boxed int under the key is_favourite. On status 1 the msg is passed to the
     * dashboard's onConversationArchived, the same method the archive, block and delete actions
     * use.
     */
    public void changeFavStatus(String userId, String companyId, String twilioNumber, String applicantNos, int isFavorite) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("is_favourite", isFavorite);
            put("twilio_number", twilioNumber);
            put("applicant_number", applicantNos);
        }};
        RetrofitRestClient.getRetrofitApi().changeFavoriteStatus(appDict.CHANGE_FAV_STATUS,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getInt("status")== 1){
                                // The cast on the next line needs an SmsDashboardActivity. Any
                                // other context throws ClassCastException, which the catch prints,
                                // and then no message reaches the screen.
                                String message = jsonObject.getString("msg");
                                ((SmsDashboardActivity) context).onConversationArchived(message);
                            }else {
                                // Failures travel through EventBus rather than the activity, so
                                // they arrive as a String event.
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Lists blocked applicants: the blocked_list array is parsed into ChatUser objects and posted
     * as a ChatUsersResponse. getChatApplicantsList posts that same type, so a subscriber cannot
     * tell the two lists apart by class.
     */
    public void getBlockedApplicantsList(String userId, String companyId, boolean makeLoaderVisible) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
        }};
        RetrofitRestClient.getRetrofitApi().blockedApplicantsList(appDict.GET_BLOCKED_APPLICANT_LIST,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context,makeLoaderVisible) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getInt("status")== 1){
                                TypeToken<List<ChatUser>> token = new TypeToken<List<ChatUser>>() {};
                                String blockedListString = jsonObject.getString("blocked_list");
                                List<ChatUser> blockedList = new Gson().fromJson(blockedListString, token.getType());
                                ChatUsersResponse blockedUsersResponse= new ChatUsersResponse(blockedList);
                                EventBus.getDefault().post(blockedUsersResponse);
                            }else {
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Archives conversations for the given applicant numbers. The key is the plural
     * applicant_numbers, unlike the singular applicant_number used by the block and favorite
     * calls.
     */
    public void archiveConversation(String userId, String companyId, String twilioNumber, String applicantNo) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("twilio_number", twilioNumber);
            put("applicant_numbers", applicantNo);
        }};
        RetrofitRestClient.getRetrofitApi().archiveConversation(appDict.ARCHIVE_SMS_APPLICANT,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            // Success and failure take different routes: status 1 calls the
                            // activity directly, and any other status posts an EventBus String.
                            if (jsonObject.getInt("status")== 1){
                                String message = jsonObject.getString("msg");
                                ((SmsDashboardActivity) context).onConversationArchived(message);
                            }else {
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Reverse of archiveConversation, with the same four fields and the same reply handling but a
     * different endpoint name.
     */
    public void unarchiveConversation(String userId, String companyId, String twilioNumber, String applicantNo) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("twilio_number", twilioNumber);
            put("applicant_numbers", applicantNo);
        }};
        RetrofitRestClient.getRetrofitApi().unarchiveConversation(appDict.UNARCHIVE_SMS_CONVERSATION,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getInt("status")== 1){
                                String message = jsonObject.getString("msg");
                                ((SmsDashboardActivity) context).onConversationArchived(message);
                            }else {
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Blocks one applicant and sends both its number and its id. The reply follows the
     * status-1/msg pattern of archiveConversation.
     */
    public void blockApplicant(String userId, String companyId, String twilioNumber, String applicantNo, String applicantId) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("twilio_number", twilioNumber);
            put("applicant_number", applicantNo);
            put("applicant_id", applicantId);
        }};
        RetrofitRestClient.getRetrofitApi().blockApplicant(appDict.BLOCK_SMS_APPLICANT,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getInt("status")== 1){
                                String message = jsonObject.getString("msg");
                                ((SmsDashboardActivity) context).onConversationArchived(message);
                            }else {
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Unblocks by applicant number only; no applicant_id is sent, unlike blockApplicant.
     */
    public void unblockApplicant(String userId, String companyId, String twilioNumber, String applicantNo) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("twilio_number", twilioNumber);
            put("applicant_number", applicantNo);
        }};
        RetrofitRestClient.getRetrofitApi().unblockApplicant(appDict.UNBLOCK_SMS_APPLICANT,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getInt("status")== 1){
                                String message = jsonObject.getString("msg");
                                ((SmsDashboardActivity) context).onConversationArchived(message);
                            }else {
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Deletes conversations for applicant_numbers. Status 1 also reports through
     * onConversationArchived, so the dashboard gets the same callback as for archiving.
     */
    public void deleteApplicantConversation(String userId, String companyId, String twilioNumber, String applicantNo) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("twilio_number", twilioNumber);
            put("applicant_numbers", applicantNo);
        }};
        RetrofitRestClient.getRetrofitApi().deleteApplicantConversation(appDict.COVERSATION_DELETE,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getInt("status")== 1){
                                String message = jsonObject.getString("msg");
                                ((SmsDashboardActivity) context).onConversationArchived(message);
                            }else {
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Mirrors deleteApplicantConversation: same four fields, a different endpoint name, the same
     * success and failure routes.
     */
    public void restoreApplicantConversation(String userId, String companyId, String twilioNumber, String applicantNo) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("twilio_number", twilioNumber);
            put("applicant_numbers", applicantNo);
        }};
        RetrofitRestClient.getRetrofitApi().restoreApplicantConversation(appDict.COVERSATION_RESTORE,params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(context) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getInt("status")== 1){
                                String message = jsonObject.getString("msg");
                                ((SmsDashboardActivity) context).onConversationArchived(message);
                            }else {
                                EventBus.getDefault().post(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onfailure(t);
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Sends one message to an applicant. It uses a plain Retrofit Callback rather than
     * CustomRetrofitCallback, so no context is involved, and nothing is posted on success; callers
     * receive no confirmation event.
     */
    public void sendMessage(String userId, String companyId, String twilioNumber, String applicantNo, String applicantId, String message) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("user_id", userId);
            put("company_id", companyId);
            put("twilio_number", twilioNumber);
            put("applicant_no", applicantNo);
            put("applicant_id", applicantId);
            put("message", message);
        }};
        RetrofitRestClient.getRetrofitApi().sendMessage(appDict.SEND_CHAT_MESSAGE,params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The body is read and logged only. A null body is logged as
                            // null.
                            Log.d("test", "onResponse: "+(response.body() != null ? response.body().string() : null));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only a transport failure reaches subscribers, as the shared failure
                        // String.
                        onfailure(t);
                    }
                });
    }
}
