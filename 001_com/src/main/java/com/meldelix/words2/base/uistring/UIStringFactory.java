/*
 * Provides one injectable place to build UIString values. The overload called chooses the
 * implementation: a bare resource id, literal text, a resource id with format arguments, or a
 * resource id with localized text and its supported languages.
 */
package com.meldelix.words2.base.uistring;
import com.meldelix.wwf3.base.uistring.LocalizationUIString;
import com.meldelix.wwf3.base.uistring.UIString;

import androidx.annotation.StringRes;

import com.chartboost.heliumsdk.impl.ResourceUIString;
import com.chartboost.heliumsdk.impl.StaticUIString;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.FormattedResourceUIString;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UIStringFactory {

    @Inject
    UIStringFactory() {

    }

    public UIString create(@StringRes int stringResId) {
        return new ResourceUIString(stringResId);
    }

    public UIString create(String text) {
        return new StaticUIString(text);
    }

    /**
     * Calling create(id) with no extra arguments picks the single-int overload rather than this
     * varargs one, because Java prefers a non-varargs match.
     */
    public UIString create(@StringRes int stringResId, Object... formatArgs) {
        return new FormattedResourceUIString(stringResId, formatArgs);
    }

    public UIString create(@StringRes int resourceId, String localizedString, Set<GameLanguage> supportedLanguages) {
        return new LocalizationUIString(resourceId, localizedString, supportedLanguages);
    }
}
