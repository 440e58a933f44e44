/*
 * Turns rival stats from the StatsRepository into StreakData for the UI, applying the length
 * threshold, the hourglass window and debug overrides in buildStreakData. Streaks emitted through
 * getStreakWithUserObservable feed the topStreaksAvailable flag and the dismissedStreaks map,
 * which the profile checks read. Data refreshes and daily-summary tracking are gated by cooldown
 * timestamps kept in StreaksRepository. onLogout cancels pending summary subscriptions and clears
 * stored state. Two ReadableMaps handed in from React Native are kept, each under its own lock.
 */
package com.meldelix.wwf3.streaks.domain;

import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.data.StreaksRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DurationFieldType;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class StreaksManager {
  /**
   * Holds the daily summary subscriptions so onLogout can cancel them; clear() leaves it usable
   * afterwards.
   */
  private CompositeSubscription subscriptions;
  private StatsRepository statsRepository;
  private StreaksRepository streaksRepository;
  private StreaksEOSConfig eosConfig;
  private BlockUsersManager blockUsersManager;
  private Words2UserCenter userCenter;
  private ServerTimeProvider serverTimeProvider;
  private StreaksDebugConfig debugConfig;
  private StreaksTaxonomyHelper taxonomyHelper;
  private ExceptionLogger exceptionLogger;
  private RNHelper reactHelper;

  /**
   * Keys are opponents whose streak was shown since the last refresh. Only key presence is read,
   * by canShowStreakForTheirProfile.
   */
  private Map<Long, Boolean> dismissedStreaks = new HashMap<>();

  private ReadableMap gameboardEosData;
  /**
   * Each map has its own lock, so a reader of one map never waits on a writer of the other.
   */
  private final Object eosLock = new Object();
  private ReadableMap gameboardStreaksData;
  private final Object streaksLock = new Object();

  private boolean topStreaksAvailable;

  @Inject
  public StreaksManager(
      StatsRepository statsRepository,
      StreaksRepository streaksRepository,
      StreaksEOSConfig eosConfig,
      Words2UserCenter userCenter,
      BlockUsersManager blockUsersManager,
      ServerTimeProvider serverTimeProvider,
      StreaksDebugConfig debugConfig,
      StreaksTaxonomyHelper taxonomyHelper,
      ExceptionLogger exceptionLogger,
      RNHelper reactHelper) {
    this.statsRepository = statsRepository;
    this.streaksRepository = streaksRepository;
    this.eosConfig = eosConfig;
    this.userCenter = userCenter;
    this.blockUsersManager = blockUsersManager;
    this.serverTimeProvider = serverTimeProvider;
    this.debugConfig = debugConfig;
    this.taxonomyHelper = taxonomyHelper;
    this.exceptionLogger = exceptionLogger;
    this.reactHelper = reactHelper;
    subscriptions = new CompositeSubscription();
  }

  /** Refreshes user stats if necessary and triggers the streaks daily summary taxonomy if needed */
  public void refreshUserStreakDataIfNeeded() {
    // We do not need to do this if the feature is not enabled
    if (!eosConfig.isEnabled()) {
      return;
    }

    // Send taxonomy if eos and feature is enabled and we have met the cooldown requirements
    if (eosConfig.isEnabled() && this.serverTimeProvider.getClientServerAdjustedTime() > getNextDailySummarySendTimeMilli()) {
      // Runs on the executor scheduler. Each rival's stats reach sendDailySummary, and an error
      // goes to the exception logger.
      Subscription sendSummarySubscription =
          statsRepository
              .getAllRivalStats()
              .subscribeOn(W2Schedulers.executorScheduler())
              .subscribe(WFRivalryStats -> sendDailySummary(WFRivalryStats), e -> logException(e));

      subscriptions.add(sendSummarySubscription);
    }

    // If we're off the cooldown, refresh stats
    if (this.serverTimeProvider.getClientServerAdjustedTime() > getNextDataRefreshTimeMilli()) {
      refreshUserStreakData();
    }
  }

  public long getNextDataRefreshTimeMilli() {
    // Shifts the stored last-refresh timestamp by the configured cooldown, which is counted in
    // seconds.
    return DateUtils.getTimestampWithChangeInMillis(
        this.streaksRepository.getLastDataRefresh(),
        DurationFieldType.seconds(),
        Words2Config.getStreakRefreshCooldownSeconds());
  }

  public long getNextDailySummarySendTimeMilli() {
    return DateUtils.getTimestampWithChangeInMillis(
        this.streaksRepository.getLastDailySummarySent(),
        DurationFieldType.seconds(),
        Words2Config.getStreakDailySummaryTaxonomyCooldownSeconds());
  }

  private void sendDailySummary(WFRivalryStats WFRivalryStats) {
    // Applies the same threshold as buildStreakData, but to the raw streak without debug
    // overrides. With threshold 2, a streak of 2 is tracked and a streak of 1 is not. The send
    // time is stored only when an entry is tracked.
    if (WFRivalryStats.streak() >= this.eosConfig.getShowStreakThreshold()) {
      this.taxonomyHelper.trackDailySummaryEntry(WFRivalryStats.userId(), WFRivalryStats.streak());
      long currentTime = this.serverTimeProvider.getClientServerAdjustedTime();
      this.streaksRepository.setLastDailySummarySent(currentTime);
    }
  }

  private void logException(final Throwable e) {
    exceptionLogger.caughtException(e);
  }

  public void showStreaksInfoDialog(final long userId) {
    // The user id travels to React Native as its decimal string, so 42 becomes "42".
    reactHelper.sendEvent("showStreaksInfoDialog", userId + "");
  }

  /** Refreshes all of the user stats data and resets the screen data */
  public void refreshUserStreakData() {
    // We do not need to do this if the feature is not enabled
    if (!eosConfig.isEnabled()) {
      return;
    }

    List<Long> activeOpponents = userCenter.getActiveOpponents();
    // With no active opponents nothing changes, not even the last refresh time. The cooldown
    // therefore stays expired, and the next refreshUserStreakDataIfNeeded call tries again.
    if (!ListUtils.isEmpty(activeOpponents)) {
      // Until new streaks are emitted and recorded, the profile checks report nothing.
      this.topStreaksAvailable = false;
      this.dismissedStreaks = new HashMap<>();
      long currentTime = this.serverTimeProvider.getClientServerAdjustedTime();
      this.streaksRepository.setLastDataRefresh(currentTime); // set lastRefresh time
      this.statsRepository.refreshRivalStats(activeOpponents, false);
    }
  }

  public Observable<StreakData> getStreakWithUserObservable(final long userId) {
    // We do not need to do this if the feature is not enabled
    if (!eosConfig.isEnabled()) {
      return Observable.empty();
    }

    return this.statsRepository
        .getRivalStatsObservable(userId)
        .flatMap(WFRivalryStats -> toStreakObservable(WFRivalryStats))
        .doOnNext(streak -> recordShownStreak(streak))
        .onErrorReturn(e -> onStreakError(e));
  }

  private Observable<StreakData> toStreakObservable(WFRivalryStats WFRivalryStats) {
    return Observable.just(buildStreakData(WFRivalryStats));
  }

  private void recordShownStreak(StreakData streak) {
    this.topStreaksAvailable = topStreaksAvailable || streak.shouldShow();
    if (streak.shouldShow()) {
      this.dismissedStreaks.put(streak.opponentId(), false);
    }
  }

  private StreakData onStreakError(Throwable e) {
    // If the error is anything other than NoSuchElement, it is worth logging
    if (!(e instanceof NoSuchElementException)) {
      this.exceptionLogger.caughtException(e);
    }
    // onErrorReturn sits after doOnNext, so this fallback never reaches recordShownStreak. Its
    // zero id, zero length and false flags show nothing.
    return StreakData.create(0, 0, false, false, 1);
  }

  public void setGameboardEosData(ReadableMap gameboardEosData) {
    synchronized (eosLock) {
      this.gameboardEosData = gameboardEosData;
    }
  }

  public ReadableMap getGameboardEosData() {
    synchronized (eosLock) {
      return this.gameboardEosData;
    }
  }

  public void setGameboardStreaksData(ReadableMap gameboardStreaksData) {
    synchronized (streaksLock) {
      this.gameboardStreaksData = gameboardStreaksData;
    }
  }

  public ReadableMap getGameboardStreaksData() {
    synchronized (streaksLock) {
      return this.gameboardStreaksData;
    }
  }

  /**
   * Get information about your streak with a user.
   */
  public StreakData getStreakWithUser(final long userId) {
    // Synchronous lookup that returns null when the repository has no stats for the user. Unlike
    // the Observable variant, it neither checks isEnabled nor records the streak.
    WFRivalryStats WFRivalryStats = this.statsRepository.getRivalStats(userId);
    if (WFRivalryStats == null) {
      return null;
    }
    return buildStreakData(WFRivalryStats);
  }

  private StreakData buildStreakData(WFRivalryStats WFRivalryStats) {
    long streakLength = WFRivalryStats.streak();
    if (debugConfig.overrideStreakLength()) {
      streakLength = debugConfig.getStreakLengthOverride();
    }
    // The debug length, if set, has already replaced the real one here. With threshold 2, a length
    // of 2 shows and a length of 1 does not, unless showAllStreaks forces true.
    boolean shouldShow = streakLength >= this.eosConfig.getShowStreakThreshold();
    if (debugConfig.showAllStreaks()) {
      shouldShow = true;
    }
    // Compares the adjusted time in seconds with the deadline shifted by minus the hourglass
    // threshold in minutes. With the default of 180 minutes, the hourglass appears in the last
    // three hours before the deadline and after it.
    boolean shouldShowExpiringSoon =
        this.serverTimeProvider.getClientServerAdjustedTimeInSeconds()
            > DateUtils.getTimestampWithChangeInSeconds(
                WFRivalryStats.streakDeadline(),
                DurationFieldType.minutes(),
                -eosConfig.getShowHourglassThresholdMinutes());
    if (debugConfig.showAllStreaksExpiringSoon()) {
      shouldShowExpiringSoon = true;
    }
    // This check runs last, so dontShowExpiringSoon wins when both debug switches are on.
    if (debugConfig.dontShowExpiringSoon()) {
      shouldShowExpiringSoon = false;
    }
    return StreakData.create(
        WFRivalryStats.userId(), streakLength, shouldShow, shouldShowExpiringSoon, 1);
  }

  /**
   * Helper method to get the streak data for all rivals that are not blocked.
   */
  final Observable<StreakData> getUnblockedStreaksObservable() {
    // Streaks of blocked users are dropped before StreakData is built. This path does not touch
    // topStreaksAvailable or dismissedStreaks.
    return this.statsRepository
        .getAllRivalStats()
        .filter(WFRivalryStats -> isNotBlocked(WFRivalryStats))
        .flatMap(WFRivalryStats -> toStreakDataObservable(WFRivalryStats));
  }

  private Boolean isNotBlocked(WFRivalryStats WFRivalryStats) {
    return !blockUsersManager.isUserBlocked(WFRivalryStats.userId());
  }

  private Observable<StreakData> toStreakDataObservable(WFRivalryStats WFRivalryStats) {
    return Observable.just(buildStreakData(WFRivalryStats));
  }

  public boolean canShowTopStreaks() {
    // Needs both the profile switch, which itself requires the feature on, and at least one shown
    // streak since the last refresh.
    return eosConfig.showOnProfile() && this.topStreaksAvailable;
  }

  public boolean canShowStreakForTheirProfile(final long userId) {
    // True only for an opponent whose streak was emitted with shouldShow true through
    // getStreakWithUserObservable since the last refresh.
    return eosConfig.showOnFriendsProfile()
        && this.dismissedStreaks.containsKey(userId);
  }

  public void onLogout() {
    // Cancels pending summary subscriptions, then clears stored streak data and both React Native
    // maps through their locked setters.
    this.subscriptions.clear();
    this.streaksRepository.clear();
    this.setGameboardEosData(null);
    this.setGameboardStreaksData(null);
  }
}
