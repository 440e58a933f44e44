/*
 * Captures the arguments of a font request so that FontLoader.fetchFontFamily can run later as a
 * Callable, for example on an executor. Each call repeats the fetch with the same stored values,
 * and the timeout is passed through unchanged.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public class FontLoadCallable implements Callable<FontLoader.FontFamilyResult> {
    public final String authority;
    public final Context context;
    public final FontRequest request;
    public final int timeout;

    public FontLoadCallable(String authority, Context context, FontRequest request, int timeout) {
        this.authority = authority;
        this.context = context;
        this.request = request;
        this.timeout = timeout;
    }

    @Override
    public FontLoader.FontFamilyResult call() {
        return FontLoader.fetchFontFamily(this.authority, this.context, this.request, this.timeout);
    }
}
