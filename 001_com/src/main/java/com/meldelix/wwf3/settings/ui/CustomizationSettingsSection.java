/*
 * Builds the language part of a settings screen as a fixed two-row list, a header followed by the
 * enabled-languages row. The list is made once in the constructor, and getPresenters returns that
 * same list every time.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomizationSettingsSection implements Section {

    private EnabledLanguagesSettingsPresenter enabledLanguagesPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public CustomizationSettingsSection(EnabledLanguagesSettingsPresenter enabledLanguagesPresenter) {
        this.enabledLanguagesPresenter = enabledLanguagesPresenter;

        final TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.settings_language_section);
        // Uses the same negative left inset as the other settings section headers, so this header
        // lines up with them.
        headerPresenter.setMargins(-Words2UXMetrics.sectionHeaderInset, 0, 0, 0);

        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(enabledLanguagesPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
