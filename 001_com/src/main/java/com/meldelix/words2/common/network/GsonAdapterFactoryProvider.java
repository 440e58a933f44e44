/*
 * Supplies a list of Gson TypeAdapterFactory instances from an implementing class.
 */
package com.meldelix.words2.common.network;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

public interface GsonAdapterFactoryProvider {
    List<TypeAdapterFactory> getTypeAdapterFactories();
}
