package com.meldelix.wwf3.base.uistring;

import android.content.Context;

/**
 * Represent a text/string for a view. Good for decoupling the origin of the text regardless of it's
 * value.
 */
public interface UIString {

    /**
     * Returns a String given the context provided.
     *
     * @param context Application context or W2Activity.
     * @return A String.
     */
    String getString(Context context);
}
