/*
 * Applies a custom typeface to spanned text. The typeface is fetched from the shared cache once,
 * at construction, and is set on the paint directly for both drawing and measuring, bypassing the
 * base span's own family handling.
 */
package com.meldelix.wwf3.common.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class Words3TypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public Words3TypefaceSpan(Context context, String typefaceName) {
        super(typefaceName);
        typeface = TypefaceCache.get(context, typefaceName);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
