/*
 * Base for converters that turn an OkHttp ResponseBody into a value of type V. Each pairs a string
 * key with a serializer object that subclasses may use.
 */
package com.meldelix.words2.common.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class BaseConverter<Serializer,V> {
    private final String mKey;
    protected final Serializer mSerializer;

    protected BaseConverter(@NonNull String key, Serializer serializer){
        mKey = key;
        mSerializer = serializer;
    }

    public String getKey() {
        return mKey;
    }

    public abstract V convert(ResponseBody responseBody) throws IOException;
}
