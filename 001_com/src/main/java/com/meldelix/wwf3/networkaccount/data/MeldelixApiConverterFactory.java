/*
 * Provides the converter factory used for this service's HTTP calls. It extends
 * ServiceConverterFactory with the serializer and the Gson adapter provider. It registers a fixed
 * set of response converters for user ids, users, conversations, profiles, EOS responses and plain
 * JSON objects, and it makes Gson write null fields. Because the class is a singleton, every
 * provider that injects it, such as ZNetworkAccountProvider, shares one instance.
 */
package com.meldelix.wwf3.networkaccount.data;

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
import com.meldelix.wwf3.serialization.IWords2Serializer;
import com.meldelix.wwf3.user.data.UsersConverter;
import com.meldelix.wwf3.zlmc.data.ProfilesConverter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MeldelixApiConverterFactory extends ServiceConverterFactory<IWords2Serializer> {

    @Inject
    public MeldelixApiConverterFactory(IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(serializer, gsonAdapterFactoryProvider);
    }

    @Override
    public void addCustomResponseConverters() {
        addCustomResponseConverter(new UserIdsConverter());
        addCustomResponseConverter(new UsersConverter(serializer));
        addCustomResponseConverter(new ZConversationConverter(serializer));
        addCustomResponseConverter(new ZConversationsConverter(serializer));
        addCustomResponseConverter(new ZSubscribedConversationInfoConverter(serializer));
        addCustomResponseConverter(new ProfilesConverter());
        addCustomResponseConverter(new EOSAssignUserResponseConverter());
        addCustomResponseConverter(new EOSLogEventResponseConverter());
        addCustomResponseConverter(new JSONObjectConverter());
    }

    @Override
    public void configureGsonBuilder(GsonBuilder gson_builder, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        // The base configuration runs first so its adapter factories stay in place. serializeNulls
        // then writes fields holding null as JSON null instead of dropping them.
        super.configureGsonBuilder(gson_builder, gsonAdapterFactoryProvider);
        gson_builder.serializeNulls();
    }
}
