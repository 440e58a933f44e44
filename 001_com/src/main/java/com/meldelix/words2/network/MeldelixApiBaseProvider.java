/*
 * Builds a typed Retrofit service of type T for subclasses. Each subclass names the interface
 * through getServiceClass and picks a base URL and converters through one of four constructors. A
 * class-level OkHttpClient and Gson converter factory are built once, when the class loads. Every
 * instance made with the string-URL constructors shares them, while the client-taking constructors
 * use the caller's client instead. Every constructor adds the RxJava call adapter. Client id and
 * user agent are static values shared by all subclasses and exposed to them through protected
 * getters.
 */
package com.meldelix.words2.network;

import androidx.annotation.NonNull;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.network.ServiceConverterFactory;
import com.meldelix.toybox.network.MeldelixApiAuthInterceptor;
import com.meldelix.words2.reactnative.RNResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MeldelixApiBaseProvider<T> {
    /**
     * Assigned once per instance from retrofit.create; subclasses issue their requests through it.
     */
    protected final T service;

    private static OkHttpClient httpClient;
    private static GsonConverterFactory gsonConverterFactory;
    private static int clientId;
    private static String userAgent;

    public static void setClientId(int id) {
        clientId = id;
    }

    protected static int getClientId() {
        return clientId;
    }

    public static void setUserAgent(String userAgent) {
        MeldelixApiBaseProvider.userAgent = userAgent;
    }

    protected static String getUserAgent() {
        return userAgent;
    }

    static {
        // Runs once at class load. The auth interceptor is added before any debug or RN
        // interceptor, so it runs first on each request.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(new MeldelixApiAuthInterceptor());

        // If no BaseApplication instance exists when the class loads, the debug and RN
        // interceptors are left out of the shared client for good, because this block never runs
        // again.
        BaseApplication cxt = BaseApplication.getInstance();
        if (cxt != null) {
            cxt.addDebugInterceptors(builder);
            builder.addInterceptor(new RNResponseInterceptor(Words2Application.getInstance().getRNHelper()));
        }

        // 30000 ms is a 30 second connect timeout; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);

        httpClient = builder.build();
        gsonConverterFactory = GsonConverterFactory.create();
    }

    public MeldelixApiBaseProvider(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("http://wtf")
                .client(client);

        builder.addConverterFactory(gsonConverterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        service = retrofit.create(getServiceClass());
    }

    public MeldelixApiBaseProvider(OkHttpClient client, ServiceConverterFactory converterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("http://wtf")
                .client(client);

        // No Gson fallback is added here, so converterFactory must handle every body type the
        // service uses.
        builder.addConverterFactory(converterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        service = retrofit.create(getServiceClass());
    }

    /**
     * Called from inside every base constructor, before the subclass's own fields are assigned, so
     * implementations must not rely on subclass instance state.
     */
    protected abstract Class<T> getServiceClass();

    protected MeldelixApiBaseProvider(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient);

        builder.addConverterFactory(gsonConverterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        service = retrofit.create(getServiceClass());
    }

    protected MeldelixApiBaseProvider(String baseUrl, @NonNull ServiceConverterFactory converterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient);

        builder.addConverterFactory(converterFactory);
        // Retrofit tries converter factories in the order added. The custom factory therefore gets
        // first chance at each type, and Gson only sees types it returns no converter for.
        builder.addConverterFactory(gsonConverterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        service = retrofit.create(getServiceClass());
    }
}
