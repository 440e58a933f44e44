/*
 * Extends the base service converter factory so network responses can become this app's sync,
 * user, game, move, presence and JSON objects. Dagger builds it once, and the constructor hands
 * the serializer and the Gson adapter factory provider to the superclass. The registration hook
 * adds the response converters, and the Gson hook publishes the configured Gson through a shared
 * registry.
 */
package com.meldelix.wwf3.common.network;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.meldelix.wwf3.common.gson.GsonProvider;
import com.meldelix.wwf3.game.data.GameConverter;
import com.meldelix.wwf3.game.data.RemoteServiceResyncResultConverter;
import com.meldelix.wwf3.game.data.RemoteServiceSyncResultConverter;
import com.meldelix.wwf3.move.data.MoveConverter;
import com.meldelix.wwf3.presence.data.PresenceConverter;
import com.meldelix.wwf3.serialization.ISerializer;
import com.meldelix.wwf3.user.data.UserAccountDataObjectConverter;
import com.meldelix.wwf3.user.data.UserConverter;
import com.meldelix.wwf3.user.data.UsersConverter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class WFServiceConverterFactory extends ServiceConverterFactory<ISerializer> {
    @Inject
    @VisibleForTesting
    public WFServiceConverterFactory(@NonNull ISerializer serializer,
                                     GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(serializer, gsonAdapterFactoryProvider);
    }

    @Override
    public void addCustomResponseConverters() {
        // Runs the base registrations first, so these nine converters are added after whatever the
        // superclass adds.
        super.addCustomResponseConverters();

        // The first seven converters decode with the injected serializer; the last two are built
        // without it.
        addCustomResponseConverter(new RemoteServiceSyncResultConverter(serializer));
        addCustomResponseConverter(new RemoteServiceResyncResultConverter(serializer));
        addCustomResponseConverter(new UserConverter(serializer));
        addCustomResponseConverter(new UsersConverter(serializer));
        addCustomResponseConverter(new GameConverter(serializer));
        addCustomResponseConverter(new MoveConverter(serializer));
        addCustomResponseConverter(new PresenceConverter(serializer));
        addCustomResponseConverter(new UserAccountDataObjectConverter());
        addCustomResponseConverter(new JSONObjectConverter());
    }

    /**
     * Shares the configured Gson through the GsonProvider registry.
     * @param gson
     */
    @Override
    public void configureGson(Gson gson) {
        // Does not call the superclass version; readers of GsonProvider must use this exact key
        // string to get the instance.
        GsonProvider.registerInstance("service_converter_gson_instance", gson);
    }
}
