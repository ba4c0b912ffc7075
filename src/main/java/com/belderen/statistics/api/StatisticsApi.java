/*
 * Retrofit interface that posts one Event, with its Base and body list, to CollectMobileAppsLogs
 * and returns the raw response.
 */
package com.belderen.statistics.api;

import com.belderen.statistics.model.Event;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticsApi {
    @POST("CollectMobileAppsLogs")
    Call<ResponseBody> pushStatistics(@Body Event event);
}
