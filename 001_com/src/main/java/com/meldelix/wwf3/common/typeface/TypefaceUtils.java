/*
 * Applies an asset font to a TextView, with the asset path either given directly or read from the
 * view's XML attributes. Every font goes through TypefaceCache, so each path is loaded from assets
 * once.
 */
package com.meldelix.wwf3.common.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.wwf3.R;

public final class TypefaceUtils {

    public static void setTypeface(TextView textView, AttributeSet attrs) {
        // Uses index 0 of R.styleable.Typeface as the attribute that holds the asset path.
        setTypeface(textView, attrs, R.styleable.Typeface, 0);
    }

    public static void setTypeface(TextView textView, AttributeSet attrs, int[] styleable, int index) {
        Context context = textView.getContext();
        TypedArray arr = context.obtainStyledAttributes(attrs, styleable);
        String typefaceAssetPath = arr.getString(index);

        // When the attribute is missing or empty, the view keeps whatever typeface it already has.
        if (!TextUtils.isEmpty(typefaceAssetPath)) {
            setTypeface(textView, typefaceAssetPath);
        }

        arr.recycle();
    }

    public static void setTypeface(TextView textView, String typefaceAssetPath) {
        Typeface typeface = TypefaceCache.get(textView.getContext(), typefaceAssetPath);
        textView.setTypeface(typeface);
    }
}
