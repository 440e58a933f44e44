/*
 * Supplies the Gson type adapter factories that ServiceConverterFactory registers on its
 * GsonBuilder, in list order.
 */
package com.meldelix.wwf3.common.network;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

public interface GsonAdapterFactoryProvider {
    List<TypeAdapterFactory> getTypeAdapterFactories();
}
