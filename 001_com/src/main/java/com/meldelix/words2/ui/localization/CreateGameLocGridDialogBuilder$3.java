/*
 * Item-click handler for the locale grid that mirrors the tapped position into the adapter's
 * selection.
 */
package com.meldelix.words2.ui.localization;

import android.view.View;
import android.widget.AdapterView;

final class CreateGameLocGridDialogBuilder$3 implements AdapterView.OnItemClickListener {
    final CreateGameLocGridDialogBuilder builder;

    CreateGameLocGridDialogBuilder$3(CreateGameLocGridDialogBuilder createGameLocGridDialogBuilder) {
        this.builder = createGameLocGridDialogBuilder;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The checked state is set by the grid's single-choice mode before this runs; this only
        // keeps the adapter in step, skipped when no adapter is attached.
        adapterView.setSelection(position);
        LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter) adapterView.getAdapter();
        if (localizationGridAdapter != null) {
            localizationGridAdapter.select(position);
        }
    }
}
