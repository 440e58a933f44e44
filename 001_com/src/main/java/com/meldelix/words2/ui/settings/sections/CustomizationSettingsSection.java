/*
 * Builds the customization part of a settings list as two fixed presenters: a header from
 * R.string.game_settings_customization_header and the injected enabled-languages presenter. Both
 * go into the list once in the constructor, and getPresenters() returns that same list on every
 * call.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomizationSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;

    private EnabledLanguagesSettingsPresenter enabledLanguagesPresenter;

    @Inject
    public CustomizationSettingsSection(EnabledLanguagesSettingsPresenter enabledLanguagesSettingsPresenter) {

        this.enabledLanguagesPresenter = enabledLanguagesSettingsPresenter;

        RecyclerViewPresenter header = new TextHeaderPresenter(R.string.game_settings_customization_header);

        this.presenters = new ArrayList<>();
        this.presenters.add(header);
        this.presenters.add(this.enabledLanguagesPresenter);
    }

    /**
     * Returns the stored list, not a copy, so any changes a caller makes to it stay in this
     * section.
     */
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
