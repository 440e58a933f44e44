/*
 * Builds a Retrofit instance from an OkHttp client, a base URL and a converter factory, with
 * RxJava call adapters, and creates the service interface named by the subclass. mGameType is only
 * stored for subclasses.
 */
package com.meldelix.words2.common.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class WFBaseProvider<Service> {

    protected String mGameType;
    protected final Service mService;

    protected WFBaseProvider(OkHttpClient client, String gameType, String endpoint, ServiceConverterFactory converterFactory) {
        mGameType = gameType;

        Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(endpoint)
                        .client(client);
        builder.addConverterFactory(converterFactory);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = builder.build();

        mService = retrofit.create(getServiceClass());
    }

    /**
     * Called from the constructor before subclass fields are set, so the result must not depend on
     * them.
     */
    protected abstract Class<Service> getServiceClass();

}
