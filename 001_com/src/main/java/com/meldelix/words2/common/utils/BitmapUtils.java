/*
 * Reports whether a bitmap exists and has positive width and height.
 */
package com.meldelix.words2.common.utils;

import android.graphics.Bitmap;

public class BitmapUtils {
  public static boolean hasSize(Bitmap bitmap) {
    return bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
  }
}
