package com.meldelix.words2.ui.setting;

import android.view.View;
import android.widget.AdapterView;

import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.Game$GameBoardMode;
import com.meldelix.wfframework.datamodel.Game$GameLanguage;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;

final class SettingsLanguageSelectorFragment$3 implements AdapterView.OnItemClickListener {
    final SettingsLanguageSelectorFragment fragment;

    SettingsLanguageSelectorFragment$3(SettingsLanguageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalizationGridAdapter adapter = (LocalizationGridAdapter) parent.getAdapter();
        if (adapter != null) {
            // The adapter's selection is toggled first. The grid's checked state is then synced to
            // whatever the adapter reports.
            adapter.toggleSelection(position);
            Event.Type eventType;

            if (adapter.isSelected(position)) {
                fragment.languageGrid.setItemChecked(position, true);
                eventType = Event.Type.LOC_SETTINGS_LANGUAGE_ADDED;
            } else {
                fragment.languageGrid.setItemChecked(position, false);
                eventType = Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED;
            }

            // The event language is found by position, which relies on grid positions matching
            // GameLanguage ordinals.
            EventBus.getInstance().dispatchEvent(
                    new LocalizationEvent(eventType, Game$GameLanguage.values()[position],
                            LocalizationEvent$Subtype.None, Game$GameBoardMode.INVALID)
            );
        }
    }
}
