package com.meldelix.words2.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

public final class TypefaceUtils {
    private TypefaceUtils() { }

    /**
     * Changes the Typeface used on the TextView.
     *
     * @param textView
     *            The TextView to apply the Typeface to.
     * @param attrs
     *            The AttributeSet that defines the Typeface for the TextView.
     */
    public static void setTypeface(TextView textView, AttributeSet attrs) {
        setTypeface(textView, attrs, R.styleable.Typeface, R.styleable.Typeface_typeface);
    }

    /**
     * Changes the Typeface used on the TextView.
     *
     * @param textView
     *            The TextView to apply the Typeface to.
     * @param attrs
     *            The AttributeSet that defines the Typeface for the TextView.
     */
    public static void setTypeface(TextView textView, AttributeSet attrs, int[] styleables, int typefaceStyleableIndex) {
        Context context = textView.getContext();
        // The TypedArray must be recycled, which happens below even when no typeface is set.
        TypedArray a = context.obtainStyledAttributes(attrs, styleables);
        String typeface = a.getString(typefaceStyleableIndex);

        // An empty or missing attribute leaves the view's current typeface unchanged.
        if (!TextUtils.isEmpty(typeface)) {
            setTypeface(textView, typeface);
        }

        a.recycle();
    }

    /**
     * Goes through TypefaceCache so each asset is loaded only once per process.
     */
    public static void setTypeface(TextView textView, String asset) {
        // Set the Typeface!
        textView.setTypeface(TypefaceCache.get(textView.getContext(), asset));
    }
}
