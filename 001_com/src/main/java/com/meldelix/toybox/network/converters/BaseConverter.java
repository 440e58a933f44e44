package com.meldelix.toybox.network.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A response converter registered under a key (the response type's name), with the serializer
 * its subclass parses with.
 */
public abstract class BaseConverter<Serializer, V> {

    /**
     * May be null when a subclass needs none, as JSONObjectConverter passes.
     */
    protected final Serializer serializer;
    /**
     * The response type's class name, e.g. JSONObject.class.getName() for JSONObjectConverter.
     */
    private final String key;

    public BaseConverter(final String key, final Serializer serializer) {
        this.key = key;
        this.serializer = serializer;
    }

    public String getKey() {
        return key;
    }

    /**
     * Reading the body consumes it, so it can be converted only once.
     */
    public abstract V convert(ResponseBody body) throws IOException;
}
