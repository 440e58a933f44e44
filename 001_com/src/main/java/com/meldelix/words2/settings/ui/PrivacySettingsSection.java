/*
 * Builds, once in its constructor, the rows of the privacy part of the settings screen. The order
 * is: a text header, the leaderboard-visibility row, up to three rows gated by injected configs,
 * the app-optimization row, the block-list row, and finally the Gdpr data-request row when its
 * config is on. getPresenters returns the same list every time, and the config checks are not
 * repeated, so a changed flag only shows up in a new section.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.ui.GdprRequestDataSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivacySettingsSection implements Section {
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public PrivacySettingsSection(LeaderboardVisibleSettingsPresenter leaderboardVisibleSettingsPresenter,
                                  PlaySomeoneNewSettingsPresenter playSomeoneNewSettingsPresenter,
                                  FindFriendsFromContactSettingsPresenter findFriendsFromContactSettingsPresenter,
                                  OptimizeAppSettingsPresenter optimizeAppSettingsPresenter,
                                  ManageBlockListSettingsPresenter manageBlockListSettingsPresenter,
                                  MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisibleSettingsPresenter,
                                  W2ContactsEOSConfig W2ContactsEOSConfig, DiscoverEOSConfig discoverEOSConfig,
                                  MatchOfTheDayManager matchOfTheDayManager,
                                  GdprRequestDataSettingsPresenter gdprRequestDataSettingsPresenter,
                                  GdprEosConfig gdprEosConfig) {
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_privacy_header);
        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(leaderboardVisibleSettingsPresenter);
        // Each gate is read once, here. Example: with discover and contacts enabled but the
        // MatchOfTheDay experiment off, the list is header, leaderboard, play-someone-new,
        // find-friends, optimize, block list. That gives six entries before the Gdpr check.
        if (discoverEOSConfig.isOptimizationEnabled()) {
            presenters.add(playSomeoneNewSettingsPresenter);
        }
        if (W2ContactsEOSConfig.isOptimizationEnabled()) {
            presenters.add(findFriendsFromContactSettingsPresenter);
        }
        if (matchOfTheDayManager.isExperimentEnabled()) {
            presenters.add(matchOfTheDayVisibleSettingsPresenter);
        }
        presenters.add(optimizeAppSettingsPresenter);
        presenters.add(manageBlockListSettingsPresenter);
        // When the Gdpr row is added, the block-list row is first told it is no longer the bottom
        // row. When the flag is off, setIsBottom is not called here, so the block-list presenter
        // keeps whatever value it already had.
        if (gdprEosConfig.isEnabled()) {
            manageBlockListSettingsPresenter.setIsBottom(false);
            presenters.add(gdprRequestDataSettingsPresenter);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
