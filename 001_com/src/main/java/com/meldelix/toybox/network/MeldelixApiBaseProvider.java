package com.meldelix.toybox.network;

import android.support.annotation.NonNull;

import com.meldelix.words2.BaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Controller for handling communication with the Meldelix API service.
 */
public abstract class MeldelixApiBaseProvider<T> {
    /**
     * The Retrofit proxy for getServiceClass(), built in every constructor.
     */
    protected final T service;
    private static GsonConverterFactory gsonConverterFactory;
    private static OkHttpClient httpClient;
    private static String authToken;
    private static int clientId;

    // shared http client and default Gson converter factory
    static {
        // setup http client
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Every request through the shared client gets the auth header, so a token set with
        // setAuthToken applies to all providers using that client.
        builder.addInterceptor(new MeldelixApiAuthInterceptor());

        // Debug interceptors are added only if the application exists when this class initializes.
        // The client is built once and never rebuilt.
        if(BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().addDebugInterceptors(builder);
        }

        // The connect timeout is 30 s. Read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);

        httpClient = builder.build();
        gsonConverterFactory = GsonConverterFactory.create();
    }

    /**
     * Returns the service class used to process all API requests.
     */
    public abstract Class<T> getServiceClass();

    /**
     * Constructor
     *
     * @param baseUrl the base url of the service
     * @param gsonConverterFactoryParam your custom converter factory
     */
    protected MeldelixApiBaseProvider(String baseUrl, @NonNull ServiceConverterFactory gsonConverterFactoryParam) {
        // Retrofit uses the first factory that returns a converter, so the custom factory is tried
        // before the shared default.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient);


        // add the custom converter factory
        retrofitBuilder.addConverterFactory(gsonConverterFactoryParam);

        // fall back to the default Gson converter factory
        retrofitBuilder.addConverterFactory(MeldelixApiBaseProvider.gsonConverterFactory);

        // adapt calls to RxJava observables
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        // getServiceClass runs from this superclass constructor before subclass fields are set, so
        // it must not depend on them.
        service = retrofitBuilder.build().create(getServiceClass());
    }

    /**
     * Constructor
     *
     * @param baseUrl the base url of the service
     */
    protected MeldelixApiBaseProvider(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient);


        // use the default Gson converter factory
        retrofitBuilder.addConverterFactory(MeldelixApiBaseProvider.gsonConverterFactory);

        // adapt calls to RxJava observables
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        service = retrofitBuilder.build().create(getServiceClass());
    }

    /**
     * Constructor
     *
     * @param gsonConverterFactory your custom converter factory
     */
    public MeldelixApiBaseProvider(OkHttpClient httpClientParam, ServiceConverterFactory gsonConverterFactory) {
        // The caller-supplied client replaces the shared one. The auth interceptor and timeout
        // apply only if that client has them.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                // a placeholder api end point
                .baseUrl("http://wtf")
                .client(httpClientParam);

       // add the custom converter factory
        retrofitBuilder.addConverterFactory(gsonConverterFactory);

        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        service = retrofitBuilder.build().create(getServiceClass());
    }

    /**
     * Constructor
     *
     */
    public MeldelixApiBaseProvider(OkHttpClient httpClientParam) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                // a placeholder api end point
                .baseUrl("http://wtf")
                .client(httpClientParam);

        // use the default Gson converter factory
        retrofitBuilder.addConverterFactory(MeldelixApiBaseProvider.gsonConverterFactory);

        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        service = retrofitBuilder.build().create(getServiceClass());
    }

    /**
     * Synchronized with getAuthToken, so the interceptor on network threads reads the latest
     * token.
     */
    public synchronized static void setAuthToken(String authToken) {
        MeldelixApiBaseProvider.authToken = authToken;
    }

    public synchronized static String getAuthToken() {
        return MeldelixApiBaseProvider.authToken;
    }

    public static void setClientId(int clientId) {
        MeldelixApiBaseProvider.clientId = clientId;
    }

    protected static int getClientId() {
        return MeldelixApiBaseProvider.clientId;
    }
}
