/*
 * Retrofit endpoint that sends a GET to a caller-supplied URL with the given query parameters and
 * parses the reply as a list of Example.
 */
package com.garledor.app.talenthire.callback;

import com.garledor.app.talenthire.beans.Example;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ViewpagerApi {

    @GET
    Call<List<Example>> getHeroes(@Url String url,@QueryMap Map<String,String> array);
}
