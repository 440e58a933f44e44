/*
 * Applies asset fonts to TextViews, either from a string attribute read out of XML attributes or
 * from an asset name given directly. Every path ends in TypefaceCache, so repeated views share one
 * loaded Typeface.
 */
package com.meldelix.words2.common.typeface;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

public final class TypefaceUtils {

  private TypefaceUtils() {}

  public static void setTypeface(TextView textView, AttributeSet attrs) {
    setTypeface(textView, attrs, R.styleable.Typeface, R.styleable.Typeface_typeface);
  }

  public static void setTypeface(TextView textView, AttributeSet attrs, int[] typefaceStyleable, int typefaceIndex) {
    TypedArray typedArray = textView.getContext().obtainStyledAttributes(attrs, typefaceStyleable);
    String typeface = typedArray.getString(typefaceIndex);
    // A missing or empty attribute leaves the TextView's current typeface untouched; the
    // TypedArray is recycled in both cases.
    if (!TextUtils.isEmpty(typeface)) {
      setTypeface(textView, typeface);
    }
    typedArray.recycle();
  }

  public static void setTypeface(TextView textView, String typefaceName) {
    Typeface typeface = TypefaceCache.get(textView.getContext(), typefaceName);
    textView.setTypeface(typeface);
  }
}
