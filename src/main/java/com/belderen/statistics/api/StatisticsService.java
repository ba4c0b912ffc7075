/*
 * Builds Retrofit API objects for the log server. A static Retrofit.Builder starts with the
 * release host and the Gson converter, and createApi attaches the shared OkHttpClient on each
 * call. setDevelop and setRelease swap the host by rebuilding the builder, so only APIs created
 * afterwards use the new host.
 */
package com.belderen.statistics.api;

import android.util.Log;

import com.belderen.statistics.utils.Const;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StatisticsService {
    /**
     * Replaced on every host switch; createApi reads whichever builder is current.
     */
    private static Retrofit.Builder sRetrofit;
    private static OkHttpClient sClient;
    public static final String BASE_DEV = "https://log.dev.example/";
    private static final String BASE_URL = "https://log.release.example/";
    public static String sHost = BASE_URL;

    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

        @Override
        public void log(String message) {
            // Logging is set to BODY level, but lines reach logcat only while Const.sIsDebug is
            // true.
            if(Const.sIsDebug) {
                Log.d("OkHttp", message);
            }
        }
    });

    static {
        sRetrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create());
    }


    /**
     * Each call builds a new Retrofit from the current builder and returns a fresh API object.
     */
    public static <T> T createApi(Class<T> api) {
        return sRetrofit
            .client(getClient())
            .build().create(api);
    }

    private static void createRetrofit() {
        sRetrofit =  new Retrofit.Builder()
            .baseUrl(sHost)
            .addConverterFactory(GsonConverterFactory.create());
    }

    public static OkHttpClient getClient() {
        // Built on first use and then reused, with 60-second connect and read timeouts.
        if(sClient == null) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(logging);
            sClient = okHttpClient
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        }

        return sClient;
    }

    public static void setDevelop() {
        sHost = BASE_DEV;
        createRetrofit();
    }

    public static void setRelease() {
        sHost = BASE_URL;
        createRetrofit();
    }
}
