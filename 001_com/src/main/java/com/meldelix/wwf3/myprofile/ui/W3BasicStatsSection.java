package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter;
import com.meldelix.words2.myprofile.ui.BasicStatsSection;
import com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter;
import com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter;
import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.ui.main.myprofile.wintielossbar.WinTieLossPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Subclass of BasicStatsSection for this app's profile. It only passes its injected presenters
 * through to BasicStatsSection.
 */
public class W3BasicStatsSection extends BasicStatsSection {

    @Inject
    public W3BasicStatsSection(@Named("span_size") int spanSize,
                               ProfileEnabledLanguagePresenter profileEnabledLanguagePresenter,
                               W2ProfileBadgesSectionPresenter badgePresenter,
                               WinTieLossPresenter winLossPresenter,
                               @Named("simple_stat_vertical") SimpleStatPresenter winStreakPresenter,
                               @Named("simple_stat_vertical") SimpleStatPresenter playedPreviousPresenter,
                               @Named("simple_stat_vertical") SimpleStatPresenter averageWordPresenter,
                               @Named("simple_stat_vertical") SimpleStatPresenter gamesPlayedPerMonthPresenter,
                               @Named("simple_stat_horizontal") SimpleStatPresenter timePresentPresenter,
                               @Named("simple_stat_horizontal") SimpleStatPresenter acquaintancesPresenter,
                               SectionEntryRingPresenter handsDownPresenter,
                               SectionEntryRingPresenter badgesCompletedPresenter,
                               ProfileCircleStatPresenter profileCircleStatPresenter,
                               BasicStatsFooterPresenter basicStatsFooterPresenter,
                               @Named("is_tablet") boolean isTablet,
                               W2BadgeEOSConfig badgeEOSConfig) {
        // The arguments are passed in exactly the order the constructor declares them, and the
        // super constructor relies on that order.
        super(spanSize,
              profileEnabledLanguagePresenter,
              badgePresenter,
              winLossPresenter,
              winStreakPresenter,
              playedPreviousPresenter,
              averageWordPresenter,
              gamesPlayedPerMonthPresenter,
              timePresentPresenter,
              acquaintancesPresenter,
              handsDownPresenter,
              badgesCompletedPresenter,
              profileCircleStatPresenter,
              basicStatsFooterPresenter,
              isTablet,
              badgeEOSConfig);
    }
}
