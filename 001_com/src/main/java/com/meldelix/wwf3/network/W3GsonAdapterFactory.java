/*
 * Public entry point that returns the generated Gson adapter factory.
 */
package com.meldelix.wwf3.network;

import com.google.gson.TypeAdapterFactory;

public abstract class W3GsonAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_W3GsonAdapterFactory();
    }

}
