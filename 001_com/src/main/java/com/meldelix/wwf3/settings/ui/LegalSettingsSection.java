/*
 * Builds the legal part of a settings screen as a fixed list: a header, the terms of service row,
 * then the privacy policy row. Both rows are always present; the list is created once in the
 * constructor, and getPresenters returns that same instance on each call.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.settings.ui.PrivacyPolicySettingsPresenter;
import com.meldelix.words2.termsofservice.ui.TOSSettingsPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LegalSettingsSection implements Section {

    private TOSSettingsPresenter tosSettingsPresenter;
    private PrivacyPolicySettingsPresenter privacyPolicySettingsPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public LegalSettingsSection(TOSSettingsPresenter tosSettingsPresenter,
                                PrivacyPolicySettingsPresenter privacyPolicySettingsPresenter) {
        this.tosSettingsPresenter = tosSettingsPresenter;
        this.privacyPolicySettingsPresenter = privacyPolicySettingsPresenter;

        final TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_legal_section);
        headerPresenter.setMargins(-Words2UXMetrics.sectionHeaderInset, 0, 0, 0);

        // Display follows insertion order, so terms of service always appears above the privacy
        // policy.
        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(tosSettingsPresenter);
        presenters.add(privacyPolicySettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
