/*
 * The app's singleton converter factory for Retrofit. It passes the serializer and Gson adapter
 * provider to its base, publishes the resulting Gson through GsonProvider under a fixed name, and
 * registers the app's custom response converters. Most converters wrap the injected serializer,
 * while the dictionary, account data and JSON object converters are built without it.
 */
package com.meldelix.words2.common.network;
import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;
import com.meldelix.wwf3.common.network.JSONObjectConverter;
import com.meldelix.wwf3.common.network.ServiceConverterFactory;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.meldelix.words2.chat.data.ChatMessageConverter;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.dictionary.data.DictionaryDefinitionConverter;
import com.meldelix.words2.dictionary.data.DictionaryFrequenciesConverter;
import com.meldelix.words2.discover.data.DiscoverUsersConverter;
import com.meldelix.words2.game.data.GameConverter;
import com.meldelix.wwf3.game.data.RemoteServiceResyncResultConverter;
import com.meldelix.wwf3.game.data.RemoteServiceSyncResultConverter;
import com.meldelix.words2.move.data.MoveConverter;
import com.meldelix.wwf3.presence.data.PresenceConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.wwf3.user.data.UserAccountDataObjectConverter;
import com.meldelix.words2.user.data.UserConverter;
import com.meldelix.words2.user.data.UsersConverter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class WFServiceConverterFactory extends ServiceConverterFactory<ISerializer> {

    @Inject
    @VisibleForTesting
    public WFServiceConverterFactory(@NonNull ISerializer serializer, GsonAdapterFactoryProvider adapterFactoryProvider) {
        super(serializer, adapterFactoryProvider);
    }

    @Override
    public final void configureGson(Gson gson) {
        GsonProvider.registerInstance("service_converter_gson_instance", gson);
    }

    @Override
    public final void addCustomResponseConverters() {
        super.addCustomResponseConverters();

        // Sync
        addCustomResponseConverter(new RemoteServiceSyncResultConverter(WFServiceConverterFactory.this.serializer));
        addCustomResponseConverter(new RemoteServiceResyncResultConverter(WFServiceConverterFactory.this.serializer));

        // User
        addCustomResponseConverter(new UserConverter(WFServiceConverterFactory.this.serializer));
        addCustomResponseConverter(new UsersConverter(WFServiceConverterFactory.this.serializer));

        // Game
        addCustomResponseConverter(new GameConverter(WFServiceConverterFactory.this.serializer));
        addCustomResponseConverter(new MoveConverter(WFServiceConverterFactory.this.serializer));

        // Presence
        addCustomResponseConverter(new PresenceConverter(WFServiceConverterFactory.this.serializer));

        // Chat
        addCustomResponseConverter(new ChatMessageConverter(WFServiceConverterFactory.this.serializer));

        // Discover
        addCustomResponseConverter(new DiscoverUsersConverter(WFServiceConverterFactory.this.serializer));

        // Dictionary
        addCustomResponseConverter(new DictionaryDefinitionConverter());
        addCustomResponseConverter(new DictionaryFrequenciesConverter());
        addCustomResponseConverter(new UserAccountDataObjectConverter());

        // JSON
        addCustomResponseConverter(new JSONObjectConverter());
    }

}
