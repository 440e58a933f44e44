/*
 * Process-wide cache that loads each font from the app's assets once, keyed by asset path, and
 * returns that same Typeface instance on later requests; entries are never removed.
 */
package com.meldelix.words2.common.typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

  private static final Map<String, Typeface> typefaces = new HashMap<>();

  public static synchronized Typeface get(Context context, String typefaceName) {
    synchronized(typefaces) {
      if (!typefaces.containsKey(typefaceName)) {
        Typeface typeface;
        typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
        typefaces.put(typefaceName, typeface);
      }
      return typefaces.get(typefaceName);
    }
  }
}
