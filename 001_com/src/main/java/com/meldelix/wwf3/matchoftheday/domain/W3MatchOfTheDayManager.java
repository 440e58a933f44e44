package com.meldelix.wwf3.matchoftheday.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayRewardNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The match of the day manager of the newer screens: its reward is a mystery box claimable, shown
 * through the W3 reward dialog.
 */
@Singleton
public class W3MatchOfTheDayManager extends MatchOfTheDayManager {
    private final MysteryBoxManager mysteryBoxManager;
    private final W3MatchOfTheDayRewardNavigatorFactory rewardNavigatorFactory;

    @Inject
    public W3MatchOfTheDayManager(Words2Application app,
                                  ExceptionLogger exceptionLogger,
                                  FacebookManager facebookManager,
                                  Words2ConnectivityManager connectivityManager,
                                  DiscoverManager discoverManager,
                                  FeaturedUserManager featuredUserManager,
                                  EventBus eventBus,
                                  MatchOfTheDayEOSConfig eosConfig,
                                  MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                  GameCenter gameCenter,
                                  MatchOfTheDayRepository repository,
                                  StatsManager statsManager,
                                  RNSettingsManager rnSettingsManager,
                                  MysteryBoxManager mysteryBoxManager,
                                  W3MatchOfTheDayRewardNavigatorFactory rewardNavigatorFactory) {
        // The two fields below stay null until this constructor returns, so nothing the superclass
        // constructor runs may reach displayRewards or getClaimableRewardId.
        super(app, exceptionLogger, facebookManager, connectivityManager, discoverManager, featuredUserManager,
                eventBus, eosConfig, taxonomyHelper, gameCenter, repository, statsManager, rnSettingsManager);
        this.mysteryBoxManager = mysteryBoxManager;
        this.rewardNavigatorFactory = rewardNavigatorFactory;
    }

    @Override
    public void displayRewards() {
        // The activity is looked up on every call, because this singleton outlives any single
        // activity. The navigator takes no argument here, hence null.
        rewardNavigatorFactory.create(app.getCurrentActivity()).execute(null);
    }

    /**
     * The id of the unclaimed match of the day reward, or 0 when there is none.
     */
    public long getClaimableRewardId() {
        // Only match of the day boxes count. When several are unclaimed, the manager picks which
        // one comes first.
        Long id = mysteryBoxManager.getFirstMysteryBoxIdOfType(ClaimableItem.ClaimType.MATCH_OF_THE_DAY);
        // Both "no box" cases collapse to one value: null gives 0, and so does any negative id,
        // such as -1. Callers then only need to test for 0.
        return id == null || id < 0 ? 0 : id;
    }
}
