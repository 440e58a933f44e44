/*
 * Builds AchievementCompletedFtuePresenter instances from thirteen Providers, one for each
 * presenter constructor argument. The static create wraps the Providers in a new factory, and the
 * constructor only stores them. Each get call asks every Provider for a value at that moment and
 * passes the thirteen results, in a fixed order, to the presenter constructor. Nothing is cached
 * here, so whether two get calls share a view, event bus or other dependency depends wholly on the
 * Providers handed in.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory interface, so callers obtain the presenter through get like any
 * other Provider.
 */
public final class AchievementCompletedFtuePresenter_Factory implements Factory<AchievementCompletedFtuePresenter> {
  /**
   * Supplies the dialog view the presenter works with; it is read only when get runs, not when the
   * factory is built.
   */
  private final Provider<AchievementCompletedFtueView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the data describing the completed achievement, the same type the view is constructed
   * with.
   */
  private final Provider<AchievementCompleteDialogPresenterData> presenterDataProvider;

  /**
   * Supplies the factory from which the presenter can obtain its HUD presenter.
   */
  private final Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider;

  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider;

  /**
   * Stores the Providers without calling them, so no dependency is created, and none is checked
   * for null, until get runs.
   */
  public AchievementCompletedFtuePresenter_Factory(
      Provider<AchievementCompletedFtueView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AchievementCompleteDialogPresenterData> presenterDataProvider,
      Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider) {
    // Each field keeps its own Provider; get reads them in the order they are assigned here.
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.presenterDataProvider = presenterDataProvider;
    this.hudPresenterFactoryProvider = hudPresenterFactoryProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.getLevelXpGoalUseCaseProvider = getLevelXpGoalUseCaseProvider;
  }

  @Override
  public AchievementCompletedFtuePresenter get() {
    return new AchievementCompletedFtuePresenter(viewProvider.get(), dialogMvpManagerProvider.get(), popupManagerProvider.get(), eventBusProvider.get(), userCenterProvider.get(), memoryLeakMonitorProvider.get(), exceptionLoggerProvider.get(), presenterDataProvider.get(), hudPresenterFactoryProvider.get(), offlineDialogNavigatorFactoryProvider.get(), connectivityManagerProvider.get(), taxonomyHelperProvider.get(), getLevelXpGoalUseCaseProvider.get());
  }

  /**
   * Takes the same thirteen Providers as the constructor, in the same order, and returns the new
   * factory typed only as Factory.
   */
  public static Factory<AchievementCompletedFtuePresenter> create(
      Provider<AchievementCompletedFtueView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AchievementCompleteDialogPresenterData> presenterDataProvider,
      Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider) {
    return new AchievementCompletedFtuePresenter_Factory(viewProvider, dialogMvpManagerProvider, popupManagerProvider, eventBusProvider, userCenterProvider, memoryLeakMonitorProvider, exceptionLoggerProvider, presenterDataProvider, hudPresenterFactoryProvider, offlineDialogNavigatorFactoryProvider, connectivityManagerProvider, taxonomyHelperProvider, getLevelXpGoalUseCaseProvider);
  }
}
