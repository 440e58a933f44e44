/*
 * Lookup of dsl-json binders and readers by target class; either method may return null when none
 * is found.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.bugsnag.android.repackaged.dslplatform.json.JsonReader;

public interface JsonBinderProvider {
    @Nullable
    <T> JsonReader.BindObject<T> tryFindBinder(Class<T> cls);

    @Nullable
    <T> JsonReader.ReadObject<T> tryFindReader(Class<T> cls);
}
