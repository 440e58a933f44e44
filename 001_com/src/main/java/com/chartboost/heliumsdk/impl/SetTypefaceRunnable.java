/*
 * Applies a stored typeface and style int to a TextView when run; TextView.setTypeface with a
 * style can fake bold or italic that the typeface itself lacks.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Typeface;
import android.widget.TextView;

public class SetTypefaceRunnable implements Runnable {
    public final TextView view;
    public final Typeface typeface;
    public final int style;

    public SetTypefaceRunnable(TypefaceCallback callback, TextView view, Typeface typeface, int style) {
        this.view = view;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public void run() {
        this.view.setTypeface(this.typeface, this.style);
    }
}
