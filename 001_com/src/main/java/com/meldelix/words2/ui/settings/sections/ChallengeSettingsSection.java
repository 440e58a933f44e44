/*
 * Builds the challenge part of a settings list as a fixed list of two presenters: a header from
 * R.string.gamelist_weekly_challenge and the injected weekly challenge presenter. The constructor
 * creates the list once, and getPresenters() returns it as it is.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;

    private WeeklyChallengeSettingsPresenter weeklyChallengePresenter;

    @Inject
    public ChallengeSettingsSection(WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter) {

        this.weeklyChallengePresenter = weeklyChallengeSettingsPresenter;

        RecyclerViewPresenter header = new TextHeaderPresenter(R.string.gamelist_weekly_challenge);

        // The header is added first, so it sits at index 0 with the weekly challenge row at index
        // 1; nothing is added after construction.
        this.presenters = new ArrayList<>();
        this.presenters.add(header);
        this.presenters.add(this.weeklyChallengePresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
