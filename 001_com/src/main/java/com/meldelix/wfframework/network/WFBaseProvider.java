/*
 * Builds one Retrofit service for a subclass: the constructor configures Retrofit with the given
 * client, base URL, converters and RxJava call adapter, then creates the implementation of the
 * interface that getServiceClass returns.
 */
package com.meldelix.wfframework.network;

import android.support.annotation.Nullable;

import com.meldelix.toybox.network.ServiceConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class WFBaseProvider<Service>
{
    protected String providerName;
    protected final Service service;

    protected WFBaseProvider(OkHttpClient client, String providerName, String baseURL, WFServiceConverterFactory converterFactory)
    {
        this(client, providerName, baseURL, converterFactory, null);
    }

    protected WFBaseProvider(OkHttpClient client, String providerName, String baseURL, WFServiceConverterFactory converterFactory, @Nullable ServiceConverterFactory serviceConverterFactory)
    {
        this.providerName = providerName;

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client);

        // Retrofit asks converter factories in the order they were added, so the optional factory
        // gets the first chance at each type before converterFactory.
        if (serviceConverterFactory != null)
        {
            retrofitBuilder.addConverterFactory(serviceConverterFactory);
        }

        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        // getServiceClass runs from this constructor, before the subclass's own fields are set, so
        // it must not depend on them.
        this.service = retrofitBuilder.build().create(getServiceClass());
    }

    protected abstract Class<Service> getServiceClass();
}
