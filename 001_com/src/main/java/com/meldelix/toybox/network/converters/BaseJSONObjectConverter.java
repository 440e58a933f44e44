package com.meldelix.toybox.network.converters;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converter of a response whose body is a JSON object; subclasses supply parse(). A body that
 * doesn't parse is logged and gives null.
 */
public abstract class BaseJSONObjectConverter<Serializer, V> extends BaseConverter<Serializer, V> {

    private static final String TAG = BaseJSONObjectConverter.class.getSimpleName();

    public BaseJSONObjectConverter(final String key, final Serializer serializer) {
        super(key, serializer);
    }

    @Override
    public V convert(final ResponseBody body) throws IOException {
        final String content = body.string();
        try {
            // A body holding an array or plain value also fails here and gives null.
            return parse(new JSONObject(content));
        } catch (final JSONException e) {
            // The full content is logged, so a large body makes a large log line. An IOException
            // while reading still propagates.
            Log.w(TAG, "Could not parse input: " + content, e);
            return null;
        }
    }

    protected abstract V parse(JSONObject input) throws JSONException;
}
