package com.meldelix.words2.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /**
     * Typefaces are created via loading assets and it is better to cache them rather than reload them
     * elsewhere.
     * @param context The context used to get the asset to use with {@link Typeface#createFromAsset(AssetManager, String)}
     * @param assetName The name of the asset to load
     * @return the cached or newly created Typeface instance.
     */
    public static synchronized Typeface get(Context context, String assetName) {
        // The method is already synchronized on the class; this inner lock guards the map as well.
        synchronized (typefaces) {
            // A failed asset load throws before anything is stored, so it is retried on the next
            // call.
            if (!typefaces.containsKey(assetName)) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), assetName);
                typefaces.put(assetName, tf);
            }
            return typefaces.get(assetName);
        }
    }
}
