/*
 * Opens a named asset as a JsonReader, returning null for a null context, an empty name or an
 * asset that cannot be opened; the caller must close the reader.
 */
package com.meldelix.words2.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtils {
  public static JsonReader getAssetJsonReader(Context context, String assetName) {
    if (context == null || TextUtils.isEmpty(assetName)) {
      return null;
    }

    try {
      InputStream inputStream = context.getAssets().open(assetName);
      return new JsonReader(new InputStreamReader(inputStream));
    } catch (IOException e) {
      return null;
    }
  }
}
