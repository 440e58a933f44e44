/*
 * Supplies AchievementLevelupDialogPresenter to Dagger. It keeps one provider for each of the
 * presenter's twelve constructor parameters, and on each get() it reads every provider and passes
 * the values to the constructor in declaration order. The static create wraps a full set of
 * providers in a new factory. Because the presenter's constructor registers a connectivity
 * listener and starts the XP-goal lookup, every get() call also starts those side effects.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementLevelupDialogPresenter_Factory implements Factory<AchievementLevelupDialogPresenter> {
  /**
   * The field order matches the presenter constructor's parameter order, and get() and create rely
   * on that order when passing values through.
   */
  private final Provider<AchievementLevelupDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

  private final Provider<AchievementsListNavigatorFactory> achievementsListNavigatorFactoryProvider;

  /**
   * Feeds the constructor's achievementTaxonomyHelper parameter.
   */
  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Feeds the constructor's eventManager parameter, which goes on to the base dialog presenter.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Long> longProvider;

  private final Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public AchievementLevelupDialogPresenter_Factory(
      Provider<AchievementLevelupDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<AchievementsListNavigatorFactory> achievementsListNavigatorFactoryProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Long> longProvider,
      Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.applicationProvider = applicationProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
    this.achievementsListNavigatorFactoryProvider = achievementsListNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.longProvider = longProvider;
    this.getLevelXpGoalUseCaseProvider = getLevelXpGoalUseCaseProvider;
  }

  /**
   * Builds a new presenter on each call. Every provider is asked afresh, so the view,
   * activity-bound helpers and level come from whatever the graph provides at that moment.
   */
  @Override
  public AchievementLevelupDialogPresenter get() {
    return new AchievementLevelupDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        applicationProvider.get(),
        offlineDialogNavigatorFactoryProvider.get(),
        achievementsListNavigatorFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        connectivityManagerProvider.get(),
        popupManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        longProvider.get(),
        getLevelXpGoalUseCaseProvider.get());
  }

  /**
   * Returns a new factory for each set of providers, unlike a dependency-free factory that could
   * share a single instance.
   */
  public static Factory<AchievementLevelupDialogPresenter> create(
      Provider<AchievementLevelupDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<AchievementsListNavigatorFactory> achievementsListNavigatorFactoryProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Long> longProvider,
      Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider) {
    return new AchievementLevelupDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        applicationProvider,
        offlineDialogNavigatorFactoryProvider,
        achievementsListNavigatorFactoryProvider,
        taxonomyHelperProvider,
        connectivityManagerProvider,
        popupManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        longProvider,
        getLevelXpGoalUseCaseProvider);
  }
}
