/*
 * Resolves a drawable by name in the app's own package and returns it as an id, a Drawable or a
 * "res" Uri. The name is lowercased and its hyphens become underscores before lookup. Each result
 * is cached by that normalized name, including 0 for names that do not exist.
 */
package com.meldelix.wwf3.reactnative.imageCapInsets.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class RNTResourceDrawableIdHelper {
    /**
     * Keyed by the normalized name; storing 0 for misses means an unknown name is only looked up
     * once. It is a plain HashMap.
     */
    public Map<String, Integer> resourceIdCache = new HashMap<>();

    @Nullable
    public Drawable getResourceDrawable(final Context context, @Nullable final String name) {
        final int id = getResourceDrawableId(context, name);
        // getIdentifier yields 0 when nothing matches, so the positive-id test turns a missing
        // drawable into null.
        return (id > 0) ? context.getResources().getDrawable(id) : null;
    }

    public int getResourceDrawableId(final Context context, @Nullable final String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }

        // For example, "Icon-Star" becomes "icon_star", which matches a resource file named
        // icon_star.
        String nameLowerCase = name.toLowerCase().replace("-", "_");
        if (!resourceIdCache.containsKey(nameLowerCase)) {
            final int id = context.getResources().getIdentifier(nameLowerCase, "drawable", context.getPackageName());
            resourceIdCache.put(nameLowerCase, id);
        }

        return resourceIdCache.get(nameLowerCase);
    }

    public Uri getResourceDrawableUri(final Context context, @Nullable final String name) {
        final int id = getResourceDrawableId(context, name);
        // Builds a Uri with the "res" scheme and the numeric id as its path, or returns Uri.EMPTY
        // when no drawable matches.
        return (id > 0) ? new Uri.Builder().scheme("res").path(String.valueOf(id)).build() : Uri.EMPTY;
    }
}
