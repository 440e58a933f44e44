package com.meldelix.wwf3.common.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds one Retrofit service per subclass, using the given converter factory and RxJava call
 * adapters.
 */
public abstract class WFBaseProvider<Service> {

    public final Service service;

    public WFBaseProvider(OkHttpClient okHttpClient, final String serviceHostname, String versionPrefix, ServiceConverterFactory converterFactory) {
        // versionPrefix is the base URL. serviceHostname is not used here.
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(versionPrefix)
            .client(okHttpClient);

        // Override converter for specific translation
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        final Retrofit retrofit = retrofitBuilder.build();
        this.service = retrofit.create(this.getServiceClass());
    }

    public abstract Class<Service> getServiceClass();
}
