/*
 * Each call returns a new mutable list holding two new factories: WFGsonAdapterFactory and
 * W3GsonAdapterFactory. Whoever builds Gson registers these, so that types from both model sets
 * get their generated adapters.
 */
package com.meldelix.wwf3.network;

import com.google.common.collect.Lists;
import com.google.gson.TypeAdapterFactory;
import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * Supplies the Gson TypeAdapterFactories used by this application.
 */
public class W3GsonAdapterFactoryProvider implements GsonAdapterFactoryProvider {

    @Inject
    public W3GsonAdapterFactoryProvider() {
    }

    @Override
    public List<TypeAdapterFactory> getTypeAdapterFactories() {
        return Lists.newArrayList(
                WFGsonAdapterFactory.create(),
                W3GsonAdapterFactory.create()
        );
    }
}
