/*
 * One-time layout listener that pre-checks the local user's enabled languages in the grid once it
 * has laid out. It stores that list on the fragment, checks each supported language's item and
 * toggles its adapter selection, then unregisters itself.
 */
package com.meldelix.words2.ui.setting;

import android.view.ViewTreeObserver;

import com.meldelix.wfframework.datamodel.Game$GameLanguage;
import com.meldelix.words2.ui.localization.LocalizationGridAdapter;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.common.utils.UIUtils;

final class SettingsLanguageSelectorFragment$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SettingsLanguageSelectorFragment fragment;

    SettingsLanguageSelectorFragment$2(SettingsLanguageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Mark current language items as enabled.
        fragment.enabledLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();
        for (Game$GameLanguage language : fragment.enabledLanguages) {
            if (language != Game$GameLanguage.UNSUPPORTED) {
                // The grid position is taken as the enum ordinal, so grid items must be in enum
                // order.
                int index = language.ordinal();
                fragment.languageGrid.setItemChecked(index, true);
                LocalizationGridAdapter adapter = (LocalizationGridAdapter) fragment.languageGrid.getAdapter();
                if (adapter != null) {
                    // toggleSelection flips the state, so running this pass twice would deselect
                    // languages; hence the removal below.
                    adapter.toggleSelection(index);
                }
            }
        }
        UIUtils.removeOnGlobalLayoutListener(fragment.languageGrid.getViewTreeObserver(), this);
    }
}
