/*
 * Returns a new one-element list holding WFGsonAdapterFactory.create() on every call.
 * ServiceConverterFactory registers that list on Gson. The constructor is injectable, so Dagger
 * can build this provider directly.
 */
package com.meldelix.wwf3.common.network;

import androidx.annotation.VisibleForTesting;

import com.google.common.collect.Lists;
import com.google.gson.TypeAdapterFactory;

import java.util.List;

import javax.inject.Inject;

public class WFGsonAdapterFactoryProvider implements GsonAdapterFactoryProvider {

    @Inject
    @VisibleForTesting
    public WFGsonAdapterFactoryProvider() {
    }

    @Override
    public List<TypeAdapterFactory> getTypeAdapterFactories() {
        return Lists.newArrayList(WFGsonAdapterFactory.create());
    }
}
