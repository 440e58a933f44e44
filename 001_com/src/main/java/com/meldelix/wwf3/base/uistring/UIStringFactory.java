package com.meldelix.wwf3.base.uistring;

import androidx.annotation.StringRes;

import com.chartboost.heliumsdk.impl.StaticUIString;
import com.chartboost.heliumsdk.impl.ResourceUIString;
import com.chartboost.heliumsdk.impl.mq1;
import com.meldelix.wwf3.game.data.GameLanguage;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Create instances of {@link UIString} and associated subclasses.
 */
@Singleton
public class UIStringFactory {

    @Inject
    public UIStringFactory() {}

    /**
     * Creates a UIString from a Android resource id.
     * e.g. 0x7f12057a
     *
     * @param stringResId The Android resource id.
     * @return A UIString.
     */
    public UIString create(@StringRes int stringResId) {
        // Resource id without format arguments.
        return new ResourceUIString(stringResId);
    }

    /**
     * Creates a UIString from a java.lang.String instance.
     *
     * @param text A String instance.
     * @return A UIString.
     */
    public UIString create(String text) {
        // Wraps literal text; no resource lookup.
        return new StaticUIString(text);
    }

    /**
     * Resource id formatted with the given arguments when the string is read.
     */
    public UIString create(@StringRes int stringResId, Object... args) {
        return new mq1(stringResId, args);
    }

    /**
     * Override text wins only for the listed languages, as LocalizationUIString decides.
     */
    public UIString create(@StringRes int stringResId, String overrideText, Set<GameLanguage> overrideLanguages) {
        return new LocalizationUIString(stringResId, overrideText, overrideLanguages);
    }
}
