/*
 * Runs after the locale grid's first layout to select the first language when the adapter has no
 * selection yet, then unregisters itself.
 */
package com.meldelix.words2.ui.localization;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class CreateGameLocGridDialogBuilder$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final CreateGameLocGridDialogBuilder builder;

    CreateGameLocGridDialogBuilder$2(CreateGameLocGridDialogBuilder createGameLocGridDialogBuilder) {
        this.builder = createGameLocGridDialogBuilder;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter) this.builder.localeGrid.getAdapter();
        // Selection is set on the view, the single-choice checked state and the adapter, because
        // getSelectedLanguage reads the checked position; an empty grid or an existing selection
        // is left alone.
        if (this.builder.localeGrid.getCount() > 0 && !localizationGridAdapter.hasSelection()) {
            this.builder.localeGrid.setSelection(0);
            this.builder.localeGrid.setItemChecked(0, true);
            localizationGridAdapter.select(0);
        }
        // Removed even when nothing was selected, so later layout passes never override the user's
        // choice.
        UIUtils.removeOnGlobalLayoutListener(this.builder.localeGrid.getViewTreeObserver(), this);
    }
}
