/*
 * Builds the row list for the challenge part of a settings screen: a header, the weekly challenge
 * row, and the solo challenge auto-start row when the solo series manager reports it is
 * initialized. The manager is checked only in the constructor and is not kept, so the list stays
 * as built, and getPresenters returns that same list on every call.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.weeklychallenge.ui.SoloChallengeAutoStartPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeSettingsSection implements Section {

    private WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter;
    /**
     * Stored even when its row is left out of the list below.
     */
    private SoloChallengeAutoStartPresenter soloChallengeAutoStartPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public ChallengeSettingsSection(WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter,
                                    SoloChallengeAutoStartPresenter soloChallengeAutoStartPresenter,
                                    W3SoloSeriesManager soloSeriesManager) {
        this.weeklyChallengeSettingsPresenter = weeklyChallengeSettingsPresenter;
        this.soloChallengeAutoStartPresenter = soloChallengeAutoStartPresenter;

        final TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_challenge_section);
        headerPresenter.setMargins(-Words2UXMetrics.sectionHeaderInset, 0, 0, 0);

        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(weeklyChallengeSettingsPresenter);

        // Checked once at construction: if the manager is not yet initialized, the list is just
        // header then weekly challenge, and a later initialization does not add the auto-start row
        // to this section.
        if (soloSeriesManager.isInitialized()) {
            presenters.add(soloChallengeAutoStartPresenter);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
