/*
 * Assembles the ordered list of rows for the privacy part of a settings screen. A text header
 * comes first, followed by a fixed set of presenters, with several others included only when their
 * feature flags are on. The list is built once in the constructor and getPresenters() hands it out
 * unchanged, so the flags are read at construction time only.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.ui.MemoriesSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivacySettingsSection implements Section {
  /**
   * Holds the rows in display order and is filled only by the constructor.
   */
  private List<RecyclerViewPresenter> presenters;

  @Inject
  PrivacySettingsSection(
      final LeaderboardVisibleSettingsPresenter leaderboardVisibleSettingsPresenter,
      final PlaySomeoneNewSettingsPresenter playSomeoneNewSettingsPresenter,
      final FindFriendsFromContactSettingsPresenter findFriendsFromContactSettingsPresenter,
      final OptimizeAppSettingsPresenter optimizeAppSettingsPresenter,
      final ManageBlockListSettingsPresenter manageBlockListSettingsPresenter,
      final MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisibleSettingsPresenter,
      final W2ContactsEOSConfig w2ContactsEOSConfig,
      final DiscoverEOSConfig discoverEOSConfig,
      final W3MatchOfTheDayManager w3MatchOfTheDayManager,
      final GdprRequestDataSettingsPresenter gdprRequestDataSettingsPresenter,
      final GdprEosConfig gdprEosConfig,
      final MemoriesSettingsPresenter memoriesSettingsPresenter,
      final MemoriesEOSConfig memoriesEOSConfig
  ) {
    final TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_privacy_header);
    // Shifts the header five dp to the left through a negative left margin; the other three
    // margins stay zero.
    headerPresenter.setMargins(-Words2UXMetrics.fiveDp, 0, 0, 0);

    this.presenters = new ArrayList<>();
    this.presenters.add(headerPresenter);
    this.presenters.add(leaderboardVisibleSettingsPresenter);
    // Presenters for disabled features are still injected but left out of the list. With every
    // flag off the list has four rows (header, leaderboard, optimize app, block list); with all
    // five flags on it has nine.
    if (discoverEOSConfig.isOptimizationEnabled())
      this.presenters.add(playSomeoneNewSettingsPresenter);
    if (w2ContactsEOSConfig.isOptimizationEnabled())
      this.presenters.add(findFriendsFromContactSettingsPresenter);
    if(memoriesEOSConfig.isMasterOn()) {
      this.presenters.add(memoriesSettingsPresenter);
    }
    if (w3MatchOfTheDayManager.isExperimentEnabled()) {
      this.presenters.add(matchOfTheDayVisibleSettingsPresenter);
    }
    // These two rows are added unconditionally, after any flag-gated rows above and before the
    // GDPR row.
    this.presenters.add(optimizeAppSettingsPresenter);
    this.presenters.add(manageBlockListSettingsPresenter);
    if (gdprEosConfig.isEnabled())
      this.presenters.add(gdprRequestDataSettingsPresenter);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // Returns the stored list itself rather than a copy.
    return presenters;
  }
}
