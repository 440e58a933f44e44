/*
 * Supplies the Retrofit converters for the network account API. It is built by injection with a
 * serializer and a Gson adapter-factory provider, adjusts the Gson setup inherited from
 * ServiceConverterFactory, and registers a fixed set of typed response converters. The base class
 * decides when configureGsonBuilder and addCustomResponseConverters run; this subclass only
 * supplies their contents. As a final singleton, one instance is shared within its component by
 * every provider that injects it.
 */
package com.meldelix.words2.networkaccount.data;

import com.google.gson.GsonBuilder;
import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;
import com.meldelix.wwf3.common.network.JSONObjectConverter;
import com.meldelix.wwf3.common.network.ServiceConverterFactory;
import com.meldelix.wwf3.conversation.data.UserIdsConverter;
import com.meldelix.wwf3.conversation.data.ZConversationConverter;
import com.meldelix.wwf3.conversation.data.ZConversationsConverter;
import com.meldelix.wwf3.conversation.data.ZSubscribedConversationInfoConverter;
import com.meldelix.wwf3.eos.data.EOSAssignUserResponseConverter;
import com.meldelix.wwf3.eos.data.EOSLogEventResponseConverter;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.words2.user.data.UsersConverter;
import com.meldelix.words2.userstats.data.BuzzDiscoverUserStatsDataConverter;
import com.meldelix.words2.userstats.data.BuzzRivalryStatsDataConverter;
import com.meldelix.words2.userstats.data.BuzzUserStatsDataConverter;
import com.meldelix.words2.zlmc.data.ProfilesConverter;

import javax.inject.Inject;
import javax.inject.Singleton;

/*
* The central factory of all custom Meldelix_api Retrofit converters.
*/
@Singleton
public final class MeldelixApiConverterFactory extends ServiceConverterFactory<IWords2Serializer> {

    /**
     * The constructor is package-private, so outside this package it is reached only through
     * injection or the generated factory beside it.
     */
    @Inject
    MeldelixApiConverterFactory(IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(serializer, gsonAdapterFactoryProvider);
    }

    @Override
    public final void configureGsonBuilder(GsonBuilder builder, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        // The base configuration is applied before serializeNulls, so this override extends the
        // inherited setup rather than replacing it.
        super.configureGsonBuilder(builder, gsonAdapterFactoryProvider);
        // Include null values in request bodies
        builder.serializeNulls();
    }

    @Override
    public final void addCustomResponseConverters() {
        // Twelve converters are registered. Seven receive the serializer held by the base class,
        // and the other five are built without it.
        addCustomResponseConverter(new UserIdsConverter());
        addCustomResponseConverter(new UsersConverter(MeldelixApiConverterFactory.this.serializer));
        addCustomResponseConverter(new ZConversationConverter(MeldelixApiConverterFactory.this.serializer));
        addCustomResponseConverter(new ZConversationsConverter(MeldelixApiConverterFactory.this.serializer));
        addCustomResponseConverter(new ZSubscribedConversationInfoConverter(MeldelixApiConverterFactory.this.serializer));
        addCustomResponseConverter(new ProfilesConverter());
        addCustomResponseConverter(new BuzzUserStatsDataConverter(MeldelixApiConverterFactory.this.serializer));
        addCustomResponseConverter(new BuzzRivalryStatsDataConverter(MeldelixApiConverterFactory.this.serializer));
        addCustomResponseConverter(new BuzzDiscoverUserStatsDataConverter(MeldelixApiConverterFactory.this.serializer));
        addCustomResponseConverter(new EOSAssignUserResponseConverter());
        addCustomResponseConverter(new EOSLogEventResponseConverter());
        addCustomResponseConverter(new JSONObjectConverter());
    }

}
