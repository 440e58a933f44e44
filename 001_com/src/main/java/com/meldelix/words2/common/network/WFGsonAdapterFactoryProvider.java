/*
 * Supplies the Gson TypeAdapterFactory list for the converter factory: a new list on each call,
 * holding the single factory from WFGsonAdapterFactory.create(). The empty constructor exists for
 * injection and tests.
 */
package com.meldelix.words2.common.network;
import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;

import androidx.annotation.VisibleForTesting;

import com.google.common.collect.Lists;
import com.google.gson.TypeAdapterFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * Default {@link GsonAdapterFactoryProvider} provider implementation.
 *
 */
public class WFGsonAdapterFactoryProvider implements GsonAdapterFactoryProvider {

    @Inject
    @VisibleForTesting
    public WFGsonAdapterFactoryProvider() {
    }

    @Override
    public List<TypeAdapterFactory> getTypeAdapterFactories() {
        List<TypeAdapterFactory> adapterFactories = Lists.newArrayList();
        adapterFactories.add(WFGsonAdapterFactory.create());
        return adapterFactories;
    }

}
