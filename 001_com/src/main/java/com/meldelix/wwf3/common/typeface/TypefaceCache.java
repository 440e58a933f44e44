/*
 * Keeps one Typeface per asset path, loading it from the app's assets on the first request and
 * returning the stored instance after that.
 */
package com.meldelix.wwf3.common.typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    public static final Map<String,Typeface> cache = new HashMap<String,Typeface>();

    public static synchronized Typeface get(Context context, String path) {
        synchronized (cache) {
            // The check and the put happen under the cache lock, so concurrent first requests for
            // one path load the font only once.
            if (!cache.containsKey(path)) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                        path);
                cache.put(path, typeface);
            }
            return cache.get(path);
        }
    }

}
