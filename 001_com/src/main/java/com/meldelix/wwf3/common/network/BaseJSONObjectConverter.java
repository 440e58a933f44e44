/*
 * Reads the whole response body as text, parses it as one JSON object and passes it to the
 * subclass's parse. Bad JSON is logged with the raw body and returns null, so callers see null and
 * no exception.
 */
package com.meldelix.wwf3.common.network;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJSONObjectConverter<Serializer, V> extends BaseConverter<Serializer, V> {

    private static final String TAG = BaseJSONObjectConverter.class.getSimpleName();

    public BaseJSONObjectConverter(@NonNull final String converterKey, final Serializer serializer) {
        super(converterKey, serializer);
    }

    @Override
    public V convert(final ResponseBody value) throws IOException {
        final String body = value.string();
        try {
            return this.parse(new JSONObject(body));
        } catch (final JSONException exception) {
            Log.w(TAG, "Could not parse input: " + body, exception);
            // This covers JSONException from both the JSONObject constructor and parse. Read
            // failures surface as IOException from string() above.
            return null;
        }
    }

    protected abstract V parse(final JSONObject input) throws JSONException;
}
