/*
 * Builds the weekly challenge part of settings as two rows: a header from the
 * gamelist_weekly_challenge string, then the injected weekly challenge presenter. The list is
 * created once in the constructor, and every getPresenters call returns that same list.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeSettingsSection implements Section {
    private WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public ChallengeSettingsSection(WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter) {
        this.weeklyChallengeSettingsPresenter = weeklyChallengeSettingsPresenter;

        TextHeaderPresenter challengeHeader = new TextHeaderPresenter(R.string.gamelist_weekly_challenge);

        presenters = new ArrayList<>();
        presenters.add(challengeHeader);
        presenters.add(this.weeklyChallengeSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
