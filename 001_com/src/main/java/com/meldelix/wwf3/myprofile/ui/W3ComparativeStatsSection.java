/*
 * Comparative-stats section for another player's profile that can put a streaks row ahead of the
 * inherited comparison presenters. updateOpponent first lets ComparativeStatsSection update. It
 * then asks StreaksManager whether the streak may be shown for that opponent's user id, and hands
 * the opponent to the streaks presenter. getPresenters() reads that stored answer, so it must run
 * after updateOpponent to include the streak.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.theirprofile.ui.ComparativeLineGraphPresenter;
import com.meldelix.words2.theirprofile.ui.ComparativeStatsSection;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter;
import com.meldelix.words2.theirprofile.ui.TheirEnabledLanguagePresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.wwf3.streaks.ui.TheirProfileStreaksPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W3ComparativeStatsSection extends ComparativeStatsSection {

    private TheirProfileStreaksPresenter streaksPresenter;
    private StreaksManager streaksManager;
    /**
     * Stays false until updateOpponent runs, so the streak is hidden before any opponent is set.
     * It is recomputed for each new opponent.
     */
    private boolean canShowStreak;

    @Inject
    public W3ComparativeStatsSection(TheirEnabledLanguagePresenter theirEnabledLanguagePresenter,
                                     W2ProfileBadgesSectionPresenter badgePresenter,
                                     SimpleStatsComparisonPresenter gamesWonPresenter,
                                     SimpleStatsComparisonPresenter avgWordPresenter,
                                     SimpleStatsComparisonPresenter gamesPlayedPresenter,
                                     SimpleStatsComparisonPresenter highestScorePresenter,
                                     ComparativeLineGraphPresenter comparativeLineGraphPresenter,
                                     @Named("is_tablet") boolean isTablet,
                                     @Named("is_current_language_english") boolean isCurrentLanguageEnglish,
                                     Words2Application application,
                                     W2BadgeEOSConfig badgeEOSConfig,
                                     TheirProfileStreaksPresenter streaksPresenter,
                                     StreaksManager streaksManager) {
        super(theirEnabledLanguagePresenter,
                badgePresenter,
                gamesWonPresenter,
                avgWordPresenter,
                gamesPlayedPresenter,
                highestScorePresenter,
                comparativeLineGraphPresenter,
                isTablet,
                isCurrentLanguageEnglish,
                application,
                badgeEOSConfig
        );
        this.streaksPresenter = streaksPresenter;
        this.streaksManager = streaksManager;
    }

    @Override
    public void updateOpponent(User opponent) {
        super.updateOpponent(opponent);
        // opponent must be non-null, because getUserId() is called on it right after the
        // superclass has handled it.
        canShowStreak = streaksManager.canShowStreakForTheirProfile(opponent.getUserId());
        streaksPresenter.setOpponent(opponent);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Builds a new list on each call, so callers may modify it without affecting the section.
        List<RecyclerViewPresenter> returnArray = new ArrayList<>();

        List<RecyclerViewPresenter> top = new ArrayList<>();
        // Example: with canShowStreak true and three basic presenters, the result has four
        // entries, with the streaks presenter at index 0. With it false, the result holds just the
        // three.
        if(canShowStreak) {
            top.add(streaksPresenter);
        }
        returnArray.addAll(top);
        // getBasicPresenters() comes from the superclass and supplies the comparison rows in its
        // own order.
        returnArray.addAll(getBasicPresenters());

        return returnArray;
    }
}
