/*
 * Supplies the response converters for the community service, adding parsers for the stream and
 * opt-in responses on top of the ones the base factory registers.
 */
package com.meldelix.words2.network.community;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.words2.network.converters.CommunityOptInConverter;
import com.meldelix.words2.network.converters.CommunityStreamConverter;
import com.meldelix.words2.serialization.IWords2Serializer;

public class ZCommunityServiceConverterFactory extends ServiceConverterFactory<IWords2Serializer> {

    public ZCommunityServiceConverterFactory(@NonNull IWords2Serializer serializer) {
        super(serializer);
    }

    @Override
    public void addCustomResponseConverters() {
        // The base converters are registered first, and the two community converters are appended
        // after them.
        super.addCustomResponseConverters();
        addCustomResponseConverter(new CommunityStreamConverter(serializer));
        addCustomResponseConverter(new CommunityOptInConverter());
    }
}
