/*
 * Builds the customization part of settings as two rows: a header from the
 * game_settings_customization_header string, then the injected enabled languages presenter. The
 * list is made once in the constructor, and every getPresenters call returns that same list.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.languageselector.ui.EnabledLanguagesSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomizationSettingsSection implements Section {
    private EnabledLanguagesSettingsPresenter enabledLanguagesSettingsPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public CustomizationSettingsSection(EnabledLanguagesSettingsPresenter enabledLanguagesSettingsPresenter) {
        this.enabledLanguagesSettingsPresenter = enabledLanguagesSettingsPresenter;
        TextHeaderPresenter customizationHeader = new TextHeaderPresenter(R.string.game_settings_customization_header);

        presenters = new ArrayList<>();
        presenters.add(customizationHeader);
        presenters.add(this.enabledLanguagesSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // This is the internal list itself, so a change made by a caller also changes this
        // section.
        return presenters;
    }
}
