package com.meldelix.toybox.network.converters;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONArray;

/**
 * Converter of a response whose body is a JSON array; subclasses supply parse(). A body that
 * doesn't parse is logged and gives null.
 */
public abstract class BaseJSONArrayConverter<Serializer, V> extends BaseConverter<Serializer, V> {

    private static final String TAG = BaseJSONArrayConverter.class.getSimpleName();

    public BaseJSONArrayConverter(final String key, final Serializer serializer) {
        super(key, serializer);
    }

    @Override
    public V convert(final ResponseBody body) throws IOException {
        // Read into a string first so the failing content can still be logged; the body can't be
        // read a second time.
        final String content = body.string();
        try {
            return parse(new JSONArray(content));
        } catch (final JSONException e) {
            // A malformed body yields null instead of throwing, and the whole body is logged. An
            // IOException while reading still propagates.
            Log.w(TAG, "Could not parse input: " + content, e);
            return null;
        }
    }

    protected abstract V parse(JSONArray input) throws JSONException;
}
