/*
 * Configures the Gson instance and the response converters that the base ServiceConverterFactory
 * works with, all backed by one serializer. Three base hooks are overridden. The first adds
 * WFGsonAdapterFactory's type adapters to the Gson builder. The second registers the resulting
 * Gson with GsonProvider under a fixed key. The third appends this app's converters after the base
 * ones. The class is marked @Singleton, so within its injection scope one converter set is shared.
 */
package com.meldelix.wfframework.network;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.converters.JSONObjectConverter;
import com.meldelix.wfframework.network.converters.ChatMessageConverter;
import com.meldelix.wfframework.network.converters.DiscoverUsersConverter;
import com.meldelix.wfframework.network.converters.GameConverter;
import com.meldelix.wfframework.network.converters.GetConfigCommandResultConverter;
import com.meldelix.wfframework.network.converters.MoveConverter;
import com.meldelix.wfframework.network.converters.PresenceConverter;
import com.meldelix.wfframework.network.converters.RemoteServiceResyncResultConverter;
import com.meldelix.wfframework.network.converters.RemoteServiceSyncResultConverter;
import com.meldelix.wfframework.network.converters.RivalStatsConverter;
import com.meldelix.wfframework.network.converters.StatsConverter;
import com.meldelix.wfframework.network.converters.UserAccountDataObjectConverter;
import com.meldelix.wfframework.network.converters.UserConverter;
import com.meldelix.wfframework.network.converters.UserDataConverter;
import com.meldelix.wfframework.network.converters.UsersConverter;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.serialization.Serializer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WFServiceConverterFactory extends ServiceConverterFactory<ISerializer> {

    /**
     * Injection uses this constructor, which takes the serializer through its ISerializer
     * interface.
     */
    @Inject
    public WFServiceConverterFactory(@NonNull final ISerializer serializer) {
        super(serializer);
    }

    /**
     * Lets tests pass a concrete Serializer directly. Both constructors hand the serializer to the
     * base class, and the inherited serializer field used by the converters below holds it.
     */
    @VisibleForTesting
    public WFServiceConverterFactory(@NonNull final Serializer serializer) {
        super(serializer);
    }

    @Override
    public void configureGsonBuilder(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapterFactory(WFGsonAdapterFactory.create());
    }

    @Override
    public void configureGson(Gson gson) {
        GsonProvider.registerInstance("service_converter_gson_instance", gson);
    }

    @Override
    public void addCustomResponseConverters() {
        // The base converters are added first, then this app's own. Four of them (stats, account
        // data, JSON object and config result) are built without the serializer.
        super.addCustomResponseConverters();
        addCustomResponseConverter(new RemoteServiceSyncResultConverter(serializer));
        addCustomResponseConverter(new RemoteServiceResyncResultConverter(serializer));
        addCustomResponseConverter(new UserConverter(serializer));
        addCustomResponseConverter(new UsersConverter(serializer));
        addCustomResponseConverter(new GameConverter(serializer));
        addCustomResponseConverter(new MoveConverter(serializer));
        addCustomResponseConverter(new PresenceConverter(serializer));
        addCustomResponseConverter(new StatsConverter());
        addCustomResponseConverter(new RivalStatsConverter(serializer));
        addCustomResponseConverter(new UserDataConverter(serializer));
        addCustomResponseConverter(new ChatMessageConverter(serializer));
        addCustomResponseConverter(new DiscoverUsersConverter(serializer));
        addCustomResponseConverter(new UserAccountDataObjectConverter());
        addCustomResponseConverter(new JSONObjectConverter());
        addCustomResponseConverter(new GetConfigCommandResultConverter());
    }
}
