/*
 * Dagger factory that builds the carousel presenter from eight providers, one per constructor
 * argument. Each provider is stored at construction and queried only when get() runs. Every get()
 * therefore builds a fresh presenter from whatever the providers return at that moment. The
 * achievement id arrives as a boxed Long and is unboxed into the presenter's primitive long
 * parameter.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTiersCarouselDialogPresenter_Factory implements Factory<AchievementTiersCarouselDialogPresenter> {
  private final Provider<AchievementTiersCarouselDialogView> viewProvider;
  private final Provider<DialogMvpManager> managerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Feeds the constructor parameter named achievement_id; a null from this provider would throw a
   * NullPointerException when unboxed in get().
   */
  private final Provider<Long> achievementIdProvider;
  private final Provider<GetAchievementWithTiersUseCase> useCaseProvider;
  private final Provider<AchievementTierCardPresenterFactory> cardPresenterFactoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AchievementTiersCarouselDialogPresenter_Factory(
      Provider<AchievementTiersCarouselDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Long> achievementIdProvider,
      Provider<GetAchievementWithTiersUseCase> useCaseProvider,
      Provider<AchievementTierCardPresenterFactory> cardPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.achievementIdProvider = achievementIdProvider;
    this.useCaseProvider = useCaseProvider;
    this.cardPresenterFactoryProvider = cardPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final AchievementTiersCarouselDialogPresenter get() {  
    // Calls every provider once per get(), in constructor order, so each presenter gets its own
    // values unless a provider itself hands back a shared object.
    return new AchievementTiersCarouselDialogPresenter(viewProvider.get(), managerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), achievementIdProvider.get(), useCaseProvider.get(), cardPresenterFactoryProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the same eight providers without
   * calling any of them.
   */
  public static Factory<AchievementTiersCarouselDialogPresenter> create(
      Provider<AchievementTiersCarouselDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Long> achievementIdProvider,
      Provider<GetAchievementWithTiersUseCase> useCaseProvider,
      Provider<AchievementTierCardPresenterFactory> cardPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new AchievementTiersCarouselDialogPresenter_Factory(viewProvider, managerProvider, eventBusProvider, memoryLeakMonitorProvider, achievementIdProvider, useCaseProvider, cardPresenterFactoryProvider, exceptionLoggerProvider);
  }
}
