/*
 * Base for API providers. It builds a Retrofit instance on the given OkHttp client with
 * versionPrefix as the base URL, the supplied converter factory and an RxJava call adapter. It
 * then exposes the service created from the subclass's getServiceClass.
 */
package com.meldelix.wwf3.common.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class WFBaseProvider<Service> {

    public final Service service;
    public final String gameType;

    public WFBaseProvider(OkHttpClient okHttpClient, final String gameType, String versionPrefix, ServiceConverterFactory converterFactory) {
        // versionPrefix is the base URL; the game type is kept for the providers' requests.
        this.gameType = gameType;
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(versionPrefix)
            .client(okHttpClient);

        // Override converter for specific translation
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        final Retrofit retrofit = retrofitBuilder.build();
        // getServiceClass runs inside the base constructor, so it must not depend on subclass
        // fields. Retrofit requires the returned class to be an interface.
        this.service = retrofit.create(this.getServiceClass());
    }

    public abstract Class<Service> getServiceClass();
}
