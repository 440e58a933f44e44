/*
 * Registers extra response converters for conversation payloads on top of the base factory's set,
 * each built with the same serializer passed to the constructor.
 */
package com.meldelix.wfframework.zlmc.network;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.zlmc.network.converters.ZConversationConverter;
import com.meldelix.wfframework.zlmc.network.converters.ZConversationsConverter;
import com.meldelix.wfframework.zlmc.network.converters.ZSubscribedConversationInfoConverter;

public class ZConversationServiceConverterFactory extends ServiceConverterFactory<ISerializer> {
    public ZConversationServiceConverterFactory(ISerializer serializer) {
        super(serializer);
    }

    @Override
    public void addCustomResponseConverters() {
        // The base list is registered first, and the three conversation converters are appended
        // after it.
        super.addCustomResponseConverters();

        this.addCustomResponseConverter(new ZConversationConverter(this.serializer));
        this.addCustomResponseConverter(new ZConversationsConverter(this.serializer));
        this.addCustomResponseConverter(new ZSubscribedConversationInfoConverter(this.serializer));
    }
}
