/*
 * Reads the whole response body as text, parses it as a JSON object and passes that object to the
 * subclass's parse. Malformed JSON is logged and yields null rather than an exception.
 */
package com.meldelix.words2.common.network;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes in a JSONObject and returns a mapped thing
 */
public abstract class BaseJSONObjectConverter<Serializer,V> extends BaseConverter<Serializer, V> {
    private static final String TAG = "BaseJSONObjectConverter";

    protected BaseJSONObjectConverter(@NonNull String key, Serializer serializer){super(key, serializer);}

    @Override
    public V convert(ResponseBody responseBody) throws IOException {
        // The body is read fully into a string first, so the log line below can show exactly what
        // failed to parse.
        String rawString = responseBody.string();
        try{JSONObject input = new JSONObject(rawString);
            V rv = parse(input);
            return rv;}
        catch (JSONException e) {
            // Only JSONException is handled here, whether it comes from the constructor or from
            // parse; an IOException from string() still propagates.
            Log.w(TAG, "Could not parse input: " + rawString, e);
            return null;
        }
    }

    @SuppressWarnings("NullableProblems")
    protected abstract
    @Nullable V parse(@NonNull JSONObject jsonObject) throws JSONException;
}
