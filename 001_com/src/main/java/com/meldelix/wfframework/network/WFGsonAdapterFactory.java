package com.meldelix.wfframework.network;

import com.google.gson.TypeAdapterFactory;

/**
 * For use with AutoValue, this creates an GSON type adapter factory for AutoValue classes.
 *
 * This produces a wrapper class that can invoke the correct auto-generated type adapter at runtime.
 */
public abstract class WFGsonAdapterFactory implements TypeAdapterFactory
{
    /**
     * Returns the factory that registers each listed value class's generated type adapter.
     */
    public static TypeAdapterFactory create()
    {
        return new AutoValueGson_WFGsonAdapterFactory();
    }
}
