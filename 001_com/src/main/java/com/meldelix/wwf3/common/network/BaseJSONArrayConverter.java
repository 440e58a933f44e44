/*
 * Reads the whole response body as text, parses it as a JSON array and passes that array to the
 * subclass's parse. Malformed JSON is logged together with the body and becomes a null result
 * instead of an exception.
 */
package com.meldelix.wwf3.common.network;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseJSONArrayConverter<Serializer, V> extends BaseConverter<Serializer, V> {

    private static final String TAG = BaseJSONArrayConverter.class.getSimpleName();

    public BaseJSONArrayConverter(@NonNull final String converterKey, final Serializer serializer) {
        super(converterKey, serializer);
    }

    @Override
    public V convert(final ResponseBody value) throws IOException {
        // string() reads the entire body into memory, so the raw text is still at hand for the
        // warning log below.
        final String body = value.string();
        try {
            return this.parse(new JSONArray(body));
        } catch (final JSONException exception) {
            Log.w(TAG, "Could not parse input: " + body, exception);
            // A JSONException thrown by the array constructor or by parse ends here as null. An
            // IOException while reading the body still propagates.
            return null;
        }
    }

    protected abstract V parse(final JSONArray input) throws JSONException;
}
