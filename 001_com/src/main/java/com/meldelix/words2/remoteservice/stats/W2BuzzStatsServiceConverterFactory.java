/*
 * Sets up response converters for the stats service. It forwards the serializer and Gson adapter
 * provider to its base class, then registers three Buzz stats converters that share that
 * serializer.
 */
package com.meldelix.words2.remoteservice.stats;

import android.support.annotation.NonNull;

import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;
import com.meldelix.wwf3.common.network.ServiceConverterFactory;
import com.meldelix.words2.userstats.data.BuzzDiscoverUserStatsDataConverter;
import com.meldelix.words2.userstats.data.BuzzRivalryStatsDataConverter;
import com.meldelix.words2.userstats.data.BuzzUserStatsDataConverter;
import com.meldelix.words2.serialization.IWords2Serializer;

public class W2BuzzStatsServiceConverterFactory extends ServiceConverterFactory<IWords2Serializer> {
    public W2BuzzStatsServiceConverterFactory(@NonNull IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(serializer, gsonAdapterFactoryProvider);
    }

    @Override
    public void addCustomResponseConverters() {
        // Base converters are added first, then the three stats converters. Each stats converter
        // gets the serializer field inherited from the base class, which the constructor marks
        // @NonNull.
        super.addCustomResponseConverters();

        addCustomResponseConverter(new BuzzUserStatsDataConverter(serializer));
        addCustomResponseConverter(new BuzzRivalryStatsDataConverter(serializer));
        addCustomResponseConverter(new BuzzDiscoverUserStatsDataConverter(serializer));
    }
}
