package com.chartboost.heliumsdk.impl;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Helper for accessing features in {@link android.os.LocaleList} in a backwards compatible fashion.
 *
 * @see android.os.LocaleList
 */
public interface LocaleListCompat {
    @Nullable
    Locale getFirstMatch(@NonNull String[] supportedLocales);

    /**
     * -1 means the locale is not in the list; otherwise a zero-based index below size().
     */
    @IntRange(from = -1)
    int indexOf(Locale locale);

    boolean isEmpty();

    @IntRange(from = 0)
    int size();

    String toLanguageTags();

    Locale get(int index);

    Object getLocaleList();
}
