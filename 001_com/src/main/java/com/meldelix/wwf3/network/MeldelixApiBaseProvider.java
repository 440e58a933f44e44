/*
 * Base class for objects that hold one Retrofit service proxy. A static block builds a single
 * shared OkHttpClient and a Gson converter when the class loads. The client always has the auth
 * interceptor and a 30-second connect timeout; the debug and React Native response interceptors
 * are added only when an application instance exists at that moment. Each constructor builds its
 * own Retrofit instance, with either the shared client or one the caller supplies, and stores the
 * proxy for the interface returned by getServiceClass. clientId and userAgent are static, so they
 * are shared by every subclass and set through their setters.
 */
package com.meldelix.wwf3.network;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.network.ServiceConverterFactory;
import com.meldelix.wwf3.reactnative.RNResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MeldelixApiBaseProvider<T> {

    public static int clientId;
    public static String userAgent;
    public static OkHttpClient httpClient;
    public static GsonConverterFactory gsonConverterFactory;

    static {
        OkHttpClient.Builder builder = (new OkHttpClient()).newBuilder();
        builder.addInterceptor(new MeldelixApiAuthInterceptor());
        // Checked once, at class load; an application that starts later does not add these
        // interceptors to the client already built.
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().addDebugInterceptors(builder);
            builder.addInterceptor(new RNResponseInterceptor(Words2Application.getInstance().getRNHelper()));
        }

        // 30000 ms is a 30-second connect timeout; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient = builder.build();

        gsonConverterFactory = GsonConverterFactory.create();
    }

    public static int getClientId() {
        return clientId;
    }

    public static void setClientId(int clientId) {
        MeldelixApiBaseProvider.clientId = clientId;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static void setUserAgent(String userAgent) {
        MeldelixApiBaseProvider.userAgent = userAgent;
    }

    public final T service;

    public MeldelixApiBaseProvider(String baseUrl, @NonNull ServiceConverterFactory converterFactory) {
        Retrofit.Builder builder = (new Retrofit.Builder())
                .baseUrl(baseUrl)
                .client(this.httpClient);
        // Retrofit asks converter factories in the order they were added, so the service converter
        // gets the first chance at each type and Gson handles the rest.
        builder.addConverterFactory(converterFactory);
        builder.addConverterFactory(gsonConverterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        // getServiceClass is called from the constructor, before subclass fields are set, so it
        // must not depend on instance state.
        this.service = builder.build().create(this.getServiceClass());
    }

    public MeldelixApiBaseProvider(String baseUrl) {
        Retrofit.Builder builder = (new Retrofit.Builder())
                .baseUrl(baseUrl)
                .client(this.httpClient);
        builder.addConverterFactory(gsonConverterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        this.service = builder.build().create(this.getServiceClass());
    }

    /**
     * Retrofit requires a base URL, so a fixed one is supplied; only relative endpoint paths
     * resolve against it.
     */
    public MeldelixApiBaseProvider(OkHttpClient client) {
        Retrofit.Builder builder = (new Retrofit.Builder())
                .baseUrl("http://wtf")
                .client(client);

        builder.addConverterFactory(gsonConverterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        this.service = builder.build().create(this.getServiceClass());
    }

    /**
     * Gson is not added here, so only the given service converter is available for request and
     * response bodies.
     */
    public MeldelixApiBaseProvider(OkHttpClient client, ServiceConverterFactory serviceConverterFactory) {
        Retrofit.Builder builder = (new Retrofit.Builder())
                .baseUrl("http://wtf")
                .client(client);

        builder.addConverterFactory(serviceConverterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        this.service = builder.build().create(this.getServiceClass());
    }

    public abstract Class<T> getServiceClass();
}
