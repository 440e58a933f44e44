/*
 * Decides at construction whether the achievements games-list FTUE should be offered, then shows
 * it when PopupManager asks. The gates run in order: UI enabled, definitions present, FTUE not yet
 * seen, user level above 1. Only then are achievements loaded on the executor scheduler, followed
 * by completed tiers. The receiver registers itself for "AchievementsLaunchFTUE" only if both
 * lists are non-empty. When shown, it opens the FTUE dialog, records it as seen and sets the
 * games-list badge flag, so later checks stop early.
 */
package com.meldelix.wwf3.achievements.domain;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogNavigatorFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class AchievementsGamesListFtuePopupReceiver implements PopupManager.IPopupReceiver {

  private Words2Application application;
  private AchievementsRepository achievementsRepository;
  private AchievementsUIManager uiManager;
  private AchievementsGameslistFtueDialogNavigatorFactory ftueNavigatorFactory;

  private final PopupManager popupManager;
  private Words2UserCenter userCenter;
  private final AchievementsEOSConfig eosConfig;

  /**
   * Holds the Rx subscriptions that clearSubscriptions cancels; while null, nothing is tracked.
   */
  private CompositeSubscription subscriptions;

  private ExceptionLogger exceptionLogger;

  /**
   * Reported through isShowingPopup; it starts false and changes only through setIsShowingPopup.
   */
  private boolean showingPopup;

  @Inject
  public AchievementsGamesListFtuePopupReceiver(Words2Application application,
                                                AchievementsRepository achievementsRepository,
                                                AchievementsUIManager uiManager,
                                                AchievementsGameslistFtueDialogNavigatorFactory ftueNavigatorFactory,
                                                PopupManager popupManager,
                                                Words2UserCenter userCenter,
                                                AchievementsEOSConfig eosConfig,
                                                ExceptionLogger exceptionLogger) {
    this.application = application;
    this.achievementsRepository = achievementsRepository;
    this.uiManager = uiManager;
    this.ftueNavigatorFactory = ftueNavigatorFactory;
    this.popupManager = popupManager;
    this.userCenter = userCenter;
    this.eosConfig = eosConfig;
    this.exceptionLogger = exceptionLogger;
    // if the achievements UI is enabled and we haven't seen this ftue yet, register to show it
    if (eosConfig.isUiEnabled()) {
      try {
        // don't bother if we don't even have definitions yet
        if (!achievementsRepository.hasAchievementDefinitions()) {
          return;
        }

        boolean seenFtue = achievementsRepository.getHasSeenAchievementsGameslistFtue();
        // getUser() can throw UserNotFoundException, caught below; the constructor then ends
        // without registering anything.
        long userLevel = userCenter.getUser().getLevel();

        // Example: an unseen FTUE at level 1 is still marked seen here, so it never appears later;
        // the same user at level 2 goes on to the async loads.
        if (seenFtue || userLevel <= 1L) {
          // we don't need to show the gameslist ftue
          achievementsRepository.setHasSeenAchievementsGamelistFtue(true);
          return;
        }

        // do we have achievements and have we played some tiers yet?
        addSubscription(achievementsRepository.getAchievements()
          .subscribeOn(W2Schedulers.executorScheduler())
          .subscribe(this::onAchievementsLoaded, exceptionLogger::caughtException));
      } catch (UserNotFoundException e) {
        //noop
      }
    }
  }

  /**
   * Only the list size is used; an empty list ends the chain with no popup and no registration,
   * while errors from the tiers load go to the exception logger.
   */
  private void onAchievementsLoaded(List achievements) {
    if (achievements.size() > 0) {

      addSubscription(achievementsRepository.getCompletedTiers()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(completedTiers -> {
          onCompletedTiersLoaded(this, completedTiers);
        }, e -> {
          this.handleError(e);
        }));
    }
  }

  /**
   * The receiver is passed in so the lambda can register this instance; no completed tiers means
   * no registration.
   */
  private void onCompletedTiersLoaded(PopupManager.IPopupReceiver receiver, List tiers) {
    if (tiers.size() > 0) {
      popupManager.registerPopupQuery("AchievementsLaunchFTUE", receiver);
      // Once registered, the loads are done, so tracked subscriptions are cancelled and dropped.
      clearSubscriptions();
    }
  }

  private void handleError(Throwable e) {
    exceptionLogger.caughtException(e);
  }

  /**
   * Both arguments are ignored; the dialog is opened on the application's current activity.
   */
  @Override
  public void onShowPopup(String popupId, Context targetActivity) {
    ftueNavigatorFactory.create(application.getCurrentActivity()).execute(null);
    // Persisting the flag makes the seenFtue check in the constructor return early from now on.
    achievementsRepository.setHasSeenAchievementsGamelistFtue(true);
    uiManager.achievementsManager.setShowGameslistFtueBadge(true);
  }

  @Override
  public PopupManager.QueryState onQuery(String popupId) {
    // Always answers WANT_TO_SHOW, because every eligibility check ran before registration.
    return PopupManager.QueryState.WANT_TO_SHOW;
  }

  @Override
  public boolean isShowingPopup() {
    return showingPopup;
  }

  @Override
  public boolean isPopupImmediate() {
    // Always true, so PopupManager is told this popup is immediate.
    return true;
  }

  public void setIsShowingPopup(boolean isShowingPopup) {
    showingPopup = isShowingPopup;
  }

  /**
   * While subscriptions is null, the subscription still runs but is not tracked, so
   * clearSubscriptions cannot cancel it.
   */
  private void addSubscription(final Subscription subscription) {
    if (subscriptions != null) {
      subscriptions.add(subscription);
    }
  }

  /**
   * Cancels any loads still tracked for the departing user.
   */
  public void onLogout() {
    clearSubscriptions();
  }

  /**
   * Unsubscribing and then nulling the field makes repeated calls no-ops; it also means later
   * addSubscription calls are dropped.
   */
  private void clearSubscriptions() {
    if (subscriptions != null) {
      subscriptions.unsubscribe();
      subscriptions = null;
    }
  }
}
