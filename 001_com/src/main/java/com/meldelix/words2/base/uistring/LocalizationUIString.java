/*
 * Supplies text that prefers a given localized string and falls back to an Android string
 * resource. The localized text is used only when it is non-empty and the device's UI game language
 * is in the supported set. Otherwise the resource is resolved against the caller's context on each
 * getString call.
 */
package com.meldelix.words2.base.uistring;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.Set;

public class LocalizationUIString implements UIString {
    @StringRes private final int stringResId;
    private String localizedString;
    private Set<GameLanguage> supportedLanguages;

    public LocalizationUIString(@StringRes int stringResId, String localizedString, Set<GameLanguage> supportedLanguages) {
        this.stringResId = stringResId;
        this.localizedString = localizedString;
        this.supportedLanguages = supportedLanguages;
    }

    @Override
    public String getString(Context context) {
        // The device language is read on every call, so a language change takes effect the next
        // time text is requested.
        GameLanguage deviceGameLanguage = LocalizationManager.getDeviceUIGameLanguage();
        // For example, if the supported set holds one language and the device uses another, the
        // resource text is returned even when localizedString is filled. An empty supported set
        // also forces the resource.
        if (TextUtils.isEmpty(localizedString) ||
                SetUtils.isEmpty(supportedLanguages) ||
                !supportedLanguages.contains(deviceGameLanguage)) {
            return context.getString(stringResId);
        } else {
            return localizedString;
        }
    }
}
