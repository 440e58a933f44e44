/*
 * Reads the whole response body as text, parses it as a JSON array and passes that array to the
 * subclass's parse. Malformed JSON is logged and yields null rather than an exception.
 */
package com.meldelix.words2.common.network;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Takes in a JSONArray and returns a mapped thing
 */
public abstract class BaseJSONArrayConverter<Serializer,V> extends BaseConverter<Serializer, V> {
    private static final String TAG = "BaseJSONArrayConverter";

    protected BaseJSONArrayConverter(@NonNull String key, Serializer serializer){super(key, serializer);}

    @Override
    public V convert(ResponseBody responseBody) throws IOException {
        // string() reads the entire body into memory. The text is kept so the warning can include
        // it.
        String rawString = responseBody.string();
        try{JSONArray input = new JSONArray(rawString);
            V rv = parse(input);
            return rv;}
        catch (JSONException e) {
            // Catches JSONException, including one thrown by parse; IOException from reading the
            // body still reaches the caller.
            Log.w(TAG, "Could not parse input: " + rawString, e);
            return null;
        }
    }

    @SuppressWarnings("NullableProblems")
    protected abstract
    @Nullable V parse(@NonNull JSONArray jsonObject) throws JSONException;
}
