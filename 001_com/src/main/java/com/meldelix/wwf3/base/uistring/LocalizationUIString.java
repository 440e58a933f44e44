/*
 * Resolves display text that can be swapped for a fixed override text when the device UI language
 * is in a chosen set; otherwise it uses the Android string resource. The language is read on every
 * getString call, so changes to the public override fields apply on the next call.
 */
package com.meldelix.wwf3.base.uistring;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.utils.SetUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.Set;

public class LocalizationUIString implements UIString {

    public final int stringResId;

    public String overrideText;
    public Set<GameLanguage> overrideLanguages;

    public LocalizationUIString(@StringRes int stringResId, String overrideText, Set<GameLanguage> overrideLanguages) {
        this.stringResId = stringResId;
        this.overrideText = overrideText;
        this.overrideLanguages = overrideLanguages;
    }

    @Override
    public String getString(Context context) {
        final GameLanguage language = LocalizationManager.getDeviceUIGameLanguage();
        // The resource is used when the override is null or empty, when SetUtils reports the
        // language set empty, or when the device language is not in it; e.g. languages {French} on
        // a German device yields the resource text.
        if (TextUtils.isEmpty(overrideText) || SetUtils.isEmpty(overrideLanguages) || !overrideLanguages.contains(language)) {
            return context.getString(stringResId);
        }
        return overrideText;
    }
}
