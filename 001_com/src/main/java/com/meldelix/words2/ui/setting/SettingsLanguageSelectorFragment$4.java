/*
 * Click handler for the default language list that moves the grid adapter's default marker to the
 * chosen language and informs the list adapter. It then dispatches a default-language-changed
 * event. Clicks on the empty footer row are ignored.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.Game$GameLanguage;
import com.meldelix.words2.localization.ui.LocSpinnerAdapter;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;

final class SettingsLanguageSelectorFragment$4 implements AdapterView.OnItemClickListener {
    final SettingsLanguageSelectorFragment fragment;

    SettingsLanguageSelectorFragment$4(SettingsLanguageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a footer, so its adapter is wrapped and the real adapter must be unwrapped
        // first.
        LocSpinnerAdapter adapter = (LocSpinnerAdapter) ((HeaderViewListAdapter) parent.getAdapter()).getWrappedAdapter();
        // The footer sits at position equal to the collection size, so this check filters out
        // footer clicks.
        if (adapter != null && position < adapter.getLanguageCollection().size()) {
            ((LocalizationGridAdapter) fragment.languageGrid.getAdapter()).setDefaultPosition(
                    ((Game$GameLanguage) adapter.getLanguageCollection().get(position)).ordinal());
            adapter.onLanguageSelected(position);

            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED));
        }
    }
}
