/*
 * Builds Retrofit service proxies for twelve backend hosts. All of them share one lazily created
 * OkHttpClient, whose interceptors add session headers to every network request and renew the
 * session when a response reports it expired. Each host has a public URL string and a private
 * Retrofit.Builder. The preset methods rewrite every string and then call applyHostConfig, which
 * rebuilds every builder through the per-host setters. The create methods attach the shared client
 * and a main-thread callback executor to a builder and build a new Retrofit, so a host change
 * reaches only proxies created after it. A token renewal writes the new tokens into the session,
 * and HeaderInterceptor reads them on the next network attempt, including the retry.
 */
package com.belderen.teacher.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.belderen.teacher.api.converter.ConverterFactories;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.component.prefs.FlutterPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.login.entity.LoginEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.DeviceUtils;
import com.belderen.teacher.utils.NotificationUtils;

import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only static members, so its hosts, builders, client and throttle time are shared by the
 * whole process.
 */
public final class ApiClient {

    /**
     * Every host string ends in a slash, which Retrofit.Builder.baseUrl requires, throwing
     * IllegalArgumentException otherwise; any value passed to a setter needs the same ending.
     * Assigning one of these fields changes no builder by itself: only a preset method, through
     * applyHostConfig, or the matching setter does.
     */
    public static String teacherHost = "https://teacher.brand-one.example/";
    public static String mediaHost = "https://media.brand-one.example/";
    public static String examHost = "https://examsystem.brand-one.example/";
    public static String imageHost = "https://img.brand-one.example/";
    public static String ssoHost = "https://sso.brand-one.example/";
    public static String userSystemHost = "https://usersystem-new.brand-one.example/";
    public static String reportHost = "https://newreportsystem.brand-one.example/";
    public static String recommendHost = "https://recommend.brand-one.example/";
    public static String exerciseBankHost = "https://exercisebank.brand-one.example/";
    public static String fineReportHost = "https://finemiddle.brand-one.example/";
    public static String liveHost = "https://live.brand-one.example/";
    public static String cardHost = "https://cardapi.brand-one.example/";
    /**
     * These derived URLs are joined once, when the class initializes, from the host fields
     * declared above them. After that, only setImageHost rewrites the five image URLs and only
     * setReportHost rewrites reportDownloadUrl. For a host h, pictureUrl becomes h +
     * "api/show/picture?fileKey=", ending in an open query parameter.
     */
    public static String mergeHorizontalUrl = imageHost + "api/show/mergeimageHorizontal?fileKeys=";
    public static String mergeImageUrl = imageHost + "api/show/mergeimage?fileKeys=";
    public static String pictureUrl = imageHost + "api/show/picture?fileKey=";
    public static String authCodeUrl = imageHost + "api/generate/authcode?codeKey=";
    public static String downloadFileUrl = imageHost + "api/download/file?fileKey=";
    /**
     * Its query already carries HT-app=1, the same value HeaderInterceptor sends as a header.
     */
    public static String reportDownloadUrl = reportHost + "api/wireless/v100/examReport/downloadReport?HT-app=1&filePath=";

    /**
     * Each builder pairs the RxJava 1 call adapter, so service methods can return rx Observables,
     * with one converter. Teacher, image, sso, report, live and card use
     * ConverterFactories.create(); the other six use Gson. Every setter rebuilds its builder with
     * the same converter, so a moved host keeps its parsing.
     */
    private static Retrofit.Builder teacherRetrofitBuilder =
            new Retrofit.Builder().baseUrl(teacherHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(ConverterFactories.create());

    private static Retrofit.Builder mediaRetrofitBuilder =
            new Retrofit.Builder().baseUrl(mediaHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit.Builder examRetrofitBuilder =
            new Retrofit.Builder().baseUrl(examHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit.Builder imageRetrofitBuilder =
            new Retrofit.Builder().baseUrl(imageHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(ConverterFactories.create());

    private static Retrofit.Builder ssoRetrofitBuilder =
            new Retrofit.Builder().baseUrl(ssoHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(ConverterFactories.create());

    private static Retrofit.Builder userRetrofitBuilder =
            new Retrofit.Builder().baseUrl(userSystemHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit.Builder reportRetrofitBuilder =
            new Retrofit.Builder().baseUrl(reportHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(ConverterFactories.create());

    private static Retrofit.Builder recommendRetrofitBuilder =
            new Retrofit.Builder().baseUrl(recommendHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit.Builder exerciseRetrofitBuilder =
            new Retrofit.Builder().baseUrl(exerciseBankHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit.Builder fineRetrofitBuilder =
            new Retrofit.Builder().baseUrl(fineReportHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit.Builder liveRetrofitBuilder =
            new Retrofit.Builder().baseUrl(liveHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(ConverterFactories.create());

    private static Retrofit.Builder cardRetrofitBuilder =
            new Retrofit.Builder().baseUrl(cardHost)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(ConverterFactories.create());

    /**
     * Call callbacks run on the main thread, as Retrofit does on a device, whatever VM runs the app.
     */
    private static final java.util.concurrent.Executor MAIN_THREAD = new java.util.concurrent.Executor() {
        // The handler is tied to the main looper explicitly, so posting from any thread that
        // delivers a result lands on the main thread.
        private final Handler handler = new Handler(android.os.Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Null until getHttpClient first runs; from then on it is the one client behind every proxy
     * the create methods return.
     */
    private static OkHttpClient okHttpClient;

    private static HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {

                }
            });

    /**
     * Replaces the image builder and recomputes all five image URLs from the given host so they
     * stay in step. The imageHost field itself keeps its old value.
     */
    public static void setImageHost(String host) {
        imageRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(ConverterFactories.create());
        pictureUrl = host + "api/show/picture?fileKey=";
        mergeHorizontalUrl = host + "api/show/mergeimageHorizontal?fileKeys=";
        mergeImageUrl = host + "api/show/mergeimage?fileKeys=";
        authCodeUrl = host + "api/generate/authcode?codeKey=";
        downloadFileUrl = host + "api/download/file?fileKey=";
    }

    /**
     * Like every single-host setter, this rebuilds only the builder. liveHost keeps its old value,
     * and proxies created earlier keep the old base URL.
     */
    public static void setLiveHost(String host) {
        liveRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(ConverterFactories.create());
    }

    public static void setMediaHost(String host) {
        mediaRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Each preset method writes all twelve host fields and then calls applyHostConfig. Writing the
     * fields without that call would leave every builder on its previous host.
     */
    public static void useZhitikuHosts() {
        teacherHost = "https://teacher.brand-two.example/";
        mediaHost = "https://media.brand-two.example/";
        examHost = "https://examsystem.brand-two.example/";
        imageHost = "https://img.brand-one.example/";
        ssoHost = "https://sso.brand-two.example/";
        userSystemHost = "https://usersystem-new.brand-two.example/";
        reportHost = "https://newreportsystem.brand-two.example/";
        recommendHost = "https://recommend.brand-two.example/";
        exerciseBankHost = "https://exercisebank.brand-two.example/";
        fineReportHost = "https://finemiddle.brand-two.example/";
        liveHost = "https://live.brand-two.example/";
        cardHost = "https://cardapi.brand-two.example/";
        applyHostConfig();
    }

    /**
     * Writes the same values the fields are initialized with, so it restores the starting hosts
     * after another preset has run.
     */
    public static void useWillclassHosts() {
        teacherHost = "https://teacher.brand-one.example/";
        mediaHost = "https://media.brand-one.example/";
        examHost = "https://examsystem.brand-one.example/";
        imageHost = "https://img.brand-one.example/";
        ssoHost = "https://sso.brand-one.example/";
        userSystemHost = "https://usersystem-new.brand-one.example/";
        reportHost = "https://newreportsystem.brand-one.example/";
        recommendHost = "https://recommend.brand-one.example/";
        exerciseBankHost = "https://exercisebank.brand-one.example/";
        fineReportHost = "https://finemiddle.brand-one.example/";
        liveHost = "https://live.brand-one.example/";
        cardHost = "https://cardapi.brand-one.example/";
        applyHostConfig();
    }

    public static void setRecommendHost(String host) {
        recommendRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Also rebuilds reportDownloadUrl from the new host; it is the only derived URL outside the
     * image group.
     */
    public static void setReportHost(String host) {
        reportRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(ConverterFactories.create());
        reportDownloadUrl = host + "api/wireless/v100/examReport/downloadReport?HT-app=1&filePath=";
    }

    public static void setSsoHost(String host) {
        ssoRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(ConverterFactories.create());
    }

    public static void setTeacherHost(String host) {
        teacherRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(ConverterFactories.create());
    }

    /**
     * In this preset and the other lettered test presets, the image and fine-report hosts are the
     * same ones useProductionHosts sets. Only the other ten services move to the test environment.
     */
    public static void useTestFHosts() {
        teacherHost = "https://teacher.testf.vendor.example/";
        mediaHost = "https://media.testf.vendor.example/";
        examHost = "https://examsystem.testf.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testf.vendor.example/";
        userSystemHost = "https://usersystem-new.testf.vendor.example/";
        reportHost = "https://newreportsystem.testf.vendor.example/";
        recommendHost = "https://recommend.testf.vendor.example/";
        exerciseBankHost = "https://exercisebank.testf.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testf.vendor.example/";
        cardHost = "https://cardapi.testf.vendor.example/";
        applyHostConfig();
    }

    public static void useTestIHosts() {
        teacherHost = "https://teacher.testi.vendor.example/";
        mediaHost = "https://media.testi.vendor.example/";
        examHost = "https://examsystem.testi.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testi.vendor.example/";
        userSystemHost = "https://usersystem-new.testi.vendor.example/";
        reportHost = "https://newreportsystem.testi.vendor.example/";
        recommendHost = "https://recommend.testi.vendor.example/";
        exerciseBankHost = "https://exercisebank.testi.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testi.vendor.example/";
        cardHost = "https://cardapi.testi.vendor.example/";
        applyHostConfig();
    }

    public static void useProductionHosts() {
        teacherHost = "https://teacher.vendor.example/";
        mediaHost = "https://media.vendor.example/";
        examHost = "https://examsystem.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.vendor.example/";
        userSystemHost = "https://usersystem-new.vendor.example/";
        reportHost = "https://newreportsystem.vendor.example/";
        recommendHost = "https://recommend.vendor.example/";
        exerciseBankHost = "https://exercisebank.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.vendor.example/";
        cardHost = "https://cardapi.vendor.example/";
        applyHostConfig();
    }

    public static void useTestXHosts() {
        teacherHost = "https://teacher.testx.vendor.example/";
        mediaHost = "https://media.testx.vendor.example/";
        examHost = "https://examsystem.testx.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testx.vendor.example/";
        userSystemHost = "https://usersystem-new.testx.vendor.example/";
        reportHost = "https://newreportsystem.testx.vendor.example/";
        recommendHost = "https://recommend.testx.vendor.example/";
        exerciseBankHost = "https://exercisebank.testx.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testx.vendor.example/";
        cardHost = "https://cardapi.testx.vendor.example/";
        applyHostConfig();
    }

    /**
     * Keeps Gson, as the initial user builder does; the userSystemHost field is not touched.
     */
    public static void setUserSystemHost(String host) {
        userRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Each create method sets the shared client and the main-thread executor on the stored builder
     * and builds a fresh Retrofit. Every call therefore makes a new Retrofit instance, and the
     * returned proxy keeps whatever base URL the builder had at that moment.
     */
    public static <T> T createCardApi(Class<T> clazz) {
        return cardRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createReportApi(Class<T> clazz) {
        return reportRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createExamApi(Class<T> clazz) {
        return examRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createExerciseBankApi(Class<T> clazz) {
        return exerciseRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createFineReportApi(Class<T> clazz) {
        return fineRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createImageApi(Class<T> clazz) {
        return imageRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createLiveApi(Class<T> clazz) {
        return liveRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createMediaApi(Class<T> clazz) {
        return mediaRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createRecommendApi(Class<T> clazz) {
        return recommendRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createSsoApi(Class<T> clazz) {
        // Also called from SessionInterceptor in the middle of a request, to reach the token
        // exchange through this same client.
        return ssoRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createTeacherApi(Class<T> clazz) {
        return teacherRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    public static <T> T createUserApi(Class<T> clazz) {
        return userRetrofitBuilder.client(getHttpClient()).callbackExecutor(MAIN_THREAD).build().create(clazz);
    }

    /**
     * Creates the client on first use and returns that same instance afterwards. The first call
     * must come from a thread with a Looper, because constructing SessionInterceptor runs the
     * no-argument Handler constructor, which throws otherwise.
     */
    public static OkHttpClient getHttpClient() {
        if (okHttpClient == null) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // The order of interceptors matters. SessionInterceptor is an application interceptor:
            // it sees the final response once per call and can run the chain again for a retry.
            // HeaderInterceptor and Stetho are network interceptors and run for each network
            // attempt, so a retried request gets headers carrying the renewed token. Connect,
            // write and read timeouts are 60 seconds each.
            okHttpClient = new OkHttpClient().newBuilder()
                    .addInterceptor(new SessionInterceptor())
                    .addNetworkInterceptor(new HeaderInterceptor())
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    // always connect directly, ignoring any system proxy
                    .proxySelector(new java.net.ProxySelector() {
                        @Override
                        public List<java.net.Proxy> select(URI uri) {
                            return Collections.singletonList(java.net.Proxy.NO_PROXY);
                        }
                        @Override
                        public void connectFailed(URI uri, java.net.SocketAddress sa, java.io.IOException ioe) {
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Pushes the current host fields into every builder through the setters; setImageHost and
     * setReportHost also recompute the derived URLs. The twelve calls are independent of one
     * another, so their order carries no meaning.
     */
    private static void applyHostConfig() {
        setTeacherHost(teacherHost);
        setMediaHost(mediaHost);
        setExamHost(examHost);
        setImageHost(imageHost);
        setSsoHost(ssoHost);
        setUserSystemHost(userSystemHost);
        setReportHost(reportHost);
        setRecommendHost(recommendHost);
        setExerciseBankHost(exerciseBankHost);
        setFineReportHost(fineReportHost);
        setLiveHost(liveHost);
        setCardHost(cardHost);
    }

    public static void setCardHost(String host) {
        cardRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(ConverterFactories.create());
    }

    public static void useTestGHosts() {
        teacherHost = "https://teacher.testg.vendor.example/";
        mediaHost = "https://media.testg.vendor.example/";
        examHost = "https://examsystem.testg.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testg.vendor.example/";
        userSystemHost = "https://usersystem-new.testg.vendor.example/";
        reportHost = "https://newreportsystem.testg.vendor.example/";
        recommendHost = "https://recommend.testg.vendor.example/";
        exerciseBankHost = "https://exercisebank.testg.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testg.vendor.example/";
        cardHost = "https://cardapi.testg.vendor.example/";
        applyHostConfig();
    }

    public static void useTestHHosts() {
        teacherHost = "https://teacher.testh.vendor.example/";
        mediaHost = "https://media.testh.vendor.example/";
        examHost = "https://examsystem.testh.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testh.vendor.example/";
        userSystemHost = "https://usersystem-new.testh.vendor.example/";
        reportHost = "https://newreportsystem.testh.vendor.example/";
        recommendHost = "https://recommend.testh.vendor.example/";
        exerciseBankHost = "https://exercisebank.testh.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testh.vendor.example/";
        cardHost = "https://cardapi.testh.vendor.example/";
        applyHostConfig();
    }

    public static void useTestAHosts() {
        teacherHost = "https://teacher.testa.vendor.example/";
        mediaHost = "https://media.testa.vendor.example/";
        examHost = "https://examsystem.testa.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testa.vendor.example/";
        userSystemHost = "https://usersystem-new.testa.vendor.example/";
        reportHost = "https://newreportsystem.testa.vendor.example/";
        recommendHost = "https://recommend.testa.vendor.example/";
        exerciseBankHost = "https://exercisebank.testa.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testa.vendor.example/";
        cardHost = "https://cardapi.testa.vendor.example/";
        applyHostConfig();
    }

    public static void useTestBHosts() {
        teacherHost = "https://teacher.testb.vendor.example/";
        mediaHost = "https://media.testb.vendor.example/";
        examHost = "https://examsystem.testb.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testb.vendor.example/";
        userSystemHost = "https://usersystem-new.testb.vendor.example/";
        reportHost = "https://newreportsystem.testb.vendor.example/";
        recommendHost = "https://recommend.testb.vendor.example/";
        exerciseBankHost = "https://exercisebank.testb.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testb.vendor.example/";
        cardHost = "https://cardapi.testb.vendor.example/";
        applyHostConfig();
    }

    public static void useTestCHosts() {
        teacherHost = "https://teacher.testc.vendor.example/";
        mediaHost = "https://media.testc.vendor.example/";
        examHost = "https://examsystem.testc.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testc.vendor.example/";
        userSystemHost = "https://usersystem-new.testc.vendor.example/";
        reportHost = "https://newreportsystem.testc.vendor.example/";
        recommendHost = "https://recommend.testc.vendor.example/";
        exerciseBankHost = "https://exercisebank.testc.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testc.vendor.example/";
        cardHost = "https://cardapi.testc.vendor.example/";
        applyHostConfig();
    }

    public static void useTestDHosts() {
        teacherHost = "https://teacher.testd.vendor.example/";
        mediaHost = "https://media.testd.vendor.example/";
        examHost = "https://examsystem.testd.vendor.example/";
        imageHost = "https://img.vendor.example/";
        ssoHost = "https://sso.testd.vendor.example/";
        userSystemHost = "https://usersystem-new.testd.vendor.example/";
        reportHost = "https://newreportsystem.testd.vendor.example/";
        recommendHost = "https://recommend.testd.vendor.example/";
        exerciseBankHost = "https://exercisebank.testd.vendor.example/";
        fineReportHost = "https://finemiddle.vendor.example/";
        liveHost = "https://live.testd.vendor.example/";
        cardHost = "https://cardapi.testd.vendor.example/";
        applyHostConfig();
    }

    public static void setExamHost(String host) {
        examRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());
    }

    public static void setExerciseBankHost(String host) {
        exerciseRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());
    }

    public static void setFineReportHost(String host) {
        fineRetrofitBuilder =
                new Retrofit.Builder().baseUrl(host)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());
    }


    /**
     * Added as a network interceptor, it rebuilds each outgoing request with device, version and
     * session headers read fresh from SessionManager. A token renewed between two attempts is
     * therefore sent on the second one.
     */
    private static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Context context = BeldeRenApp.getInstance().getApplicationContext();
            long userId = SessionManager.getInstance().getSession().getUserId();
            String accessToken = SessionManager.getInstance().getSession().getAccessToken();
            String refreshToken = SessionManager.getInstance().getSession().getRefreshToken();
            String deviceId = DeviceUtils.getDeviceId(context);
            // TraceID is the wall-clock millisecond, so two requests started in the same
            // millisecond carry the same value.
            long traceId = System.currentTimeMillis();
            String ip = DeviceUtils.getIpAddress();

            Request original = chain.request();
            // add appends rather than replaces, so a request that already has one of these names
            // goes out with both values. OkHttp's Headers.Builder throws on a null value, which is
            // why a null device id becomes an empty string. The tokens and the IP are added as
            // read and must be non-null.
            Headers headers = original.headers().newBuilder()
                    .add("HT-Platform-Type", "android")
                    .add("HT-app", "1")
                    .add("TraceID", String.valueOf(traceId))
                    .add("HT-Client-Version", CommonUtils.getVersionName(context))
                    .add("HT-Device-id", deviceId == null ? "" : deviceId)
                    .add("HT1", String.valueOf(userId))
                    .add("HT-a", accessToken)
                    .add("HT-r", refreshToken)
                    .add("x-ht-real-ip", ip)
                    .build();
            // headers() replaces the request's whole header set with the merged copy, which still
            // contains the original headers.
            Request request = original.newBuilder().headers(headers).build();

            long start = System.nanoTime();
            // The network response is returned as received; all session handling happens in
            // SessionInterceptor.
            Response response = chain.proceed(request);
            long elapsed = System.nanoTime() - start;
            return response;
        }
    }

    /**
     * Shared by both failure paths in SessionInterceptor, so a failure that arrives within
     * MIN_RELOGIN_INTERVAL of the last logout skips its own logout. Starting at 0 means the first
     * failure always passes the check.
     */
    private static long lastLoginPromptTime = 0;
    /**
     * Example: after a logout at 5000 ms, a failure at 5600 differs by 600, which is not above
     * 1000, so it is skipped; a failure at 6001 differs by 1001 and logs out again.
     */
    private static final long MIN_RELOGIN_INTERVAL = 1000L;

    /**
     * Runs as the first application interceptor. It reads each response body, starts a token
     * exchange when the body reports status 10, and logs out when an exchange fails or an
     * exchange-endpoint reply is not status 0.
     */
    private static class SessionInterceptor implements Interceptor {

        /**
         * The no-argument Handler binds to the looper of the thread that builds the client, and
         * the expiry toast is posted to that looper.
         */
        Handler mainHandler = new Handler();

        /**
         * Matches the path as a substring anywhere in the full URL, query included; a null URL
         * counts as no match.
         */
        private boolean isTokenExchangeUrl(String url) {
            return url != null && url.contains("api/wireless/exchangetoken");
        }

        /**
         * Returns true only for a JSON object whose status reads as 10. A body that is not a JSON
         * object, or that lacks a status, lands in the catch and counts as not expired.
         */
        private boolean isSessionExpired(String responseBody) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);

                if (jsonObject.getInt("status") == 10) {
                    return true;
                }
            } catch (JSONException ignored) {
            }
            return false;
        }

        /**
         * Clears the session, cancels notifications, finishes the tracked activities, posts the
         * toast, and then starts whatever activity answers the login action. Only the toast goes
         * through the handler; the other steps run on the thread that is executing the
         * interceptor.
         */
        public void logoutAndRedirect() {
            Context context = BeldeRenApp.getInstance().getApplicationContext();
            SessionManager.getInstance().clearSession();
            NotificationUtils.cancelAllNotifications(context);
            ActivityStack.getInstance().finishAll();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.showToast("\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55...");
                }
            });
            Intent intent = new Intent();
            intent.setAction("com.belderen.client.teacher.login");
            // The application context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // A copy of the incoming request; the call proceeds with it unchanged.
            Request request = chain.request().newBuilder().build();
            Response response = chain.proceed(request);
            // string() below reads the whole body into memory, after which the body cannot be read
            // again. That is why every path except the retry hands back a rebuilt body.
            MediaType mediaType = response.body().contentType();
            String url = request.url().toString();
            // read once per call: concurrent requests share this interceptor
            String responseBody = response.body().string();

            // The exchange call made further down uses this same client, so its response also
            // passes through this interceptor. When its URL contains the exchange path, it lands
            // in this branch instead of being checked for expiry again.
            if (isTokenExchangeUrl(url)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // Only a parsed status other than 0 leads to logout. A non-JSON body or a
                    // missing status is caught and ignored, and the response is still returned.
                    if (jsonObject.getInt("status") != 0) {
                        if (System.currentTimeMillis() - lastLoginPromptTime > MIN_RELOGIN_INTERVAL) {
                            lastLoginPromptTime = System.currentTimeMillis();
                            logoutAndRedirect();
                        }
                    }
                } catch (JSONException ignored) {
                }
            } else {
                // Only a JSON body whose status equals 10 starts a token exchange. Any other
                // status or a non-JSON body returns the response rebuilt from its text.
                if (isSessionExpired(responseBody)) {
                    // Obtained through createSsoApi, which wraps the shared client in a new
                    // Retrofit each time.
                    LoginApi loginApi = createSsoApi(LoginApi.class);

                    RequestParam requestParam = new RequestParam();
                    Call<ResponseEntity<LoginEntity>> call = loginApi.exchangeToken(requestParam);
                    // execute() runs synchronously on the thread already running this interceptor.
                    // A network failure throws IOException out of intercept. body() is null for a
                    // non-2xx reply, and a null result falls to the logout branch.
                    ResponseEntity<LoginEntity> result = call.execute().body();

                    // On success, result.getData() must be non-null, since its tokens are read
                    // without a check.
                    if (result != null && result.isSuccess()) {
                        String accessToken = result.getData().getAccessToken();
                        String refreshToken = result.getData().getRefreshToken();
                        // The new pair is written to three places: Prefs under "token" and
                        // "refreshToken", the in-memory session that HeaderInterceptor reads, and
                        // the Flutter store. Each reader therefore sees the same tokens.
                        Prefs.putString("token", accessToken);
                        Prefs.putString("refreshToken", refreshToken);
                        SessionManager.getInstance().getSession().setAccessToken(accessToken);
                        SessionManager.getInstance().getSession().setRefreshToken(refreshToken);
                        // 同步到 Flutter 共享存储
                        FlutterPrefs.getInstance().saveSession();

                        // The original request is sent again and its response returned directly,
                        // without being read, checked for status 10 or rebuilt, and the first
                        // response is dropped. A retry that still reports status 10 reaches the
                        // caller as is.
                        return chain.proceed(chain.request().newBuilder().build());
                    } else {
                        // When the exchange fails, logout follows the same throttle as above, and
                        // the expired response still reaches the caller through the rebuild below.
                        if (System.currentTimeMillis() - lastLoginPromptTime > MIN_RELOGIN_INTERVAL) {
                            lastLoginPromptTime = System.currentTimeMillis();
                            logoutAndRedirect();
                        }
                    }
                }
            }

            // The returned response is rebuilt from the text read above, using the content type
            // captured before the read.
            return response.newBuilder().body(ResponseBody.create(mediaType, responseBody)).build();
        }
    }


}
