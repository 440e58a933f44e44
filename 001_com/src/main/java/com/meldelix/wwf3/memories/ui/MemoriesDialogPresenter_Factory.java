/*
 * Builds MemoriesDialogPresenter instances for injection. It holds one Provider for each of the
 * presenter's twelve constructor parameters, and each get call asks every provider for a value and
 * passes them to a new presenter in constructor order. Nothing is cached here, so whether the
 * view, data or managers are shared between presenters depends only on what the providers return.
 * create is a static shortcut for the constructor.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesDialogPresenter_Factory implements Factory<MemoriesDialogPresenter> {
  /**
   * Providers are stored instead of values, so each presenter built by get receives freshly
   * requested dependencies.
   */
  private final Provider<MemoriesDialogView> viewProvider;

  /**
   * Supplies the DialogMvpManager that the presenter hands to its base dialog presenter.
   */
  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Supplies the dialog data from which the presenter reads the memory and the opponent.
   */
  private final Provider<MemoriesDialogData> dataProvider;

  /**
   * Supplies the manager used for the opponent lookup, move-event subscription, shareable links
   * and consuming the memory.
   */
  private final Provider<MemoriesManager> memoriesManagerProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  /**
   * Supplies the manager that decides whether the invite dialog appears before the game opens.
   */
  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  private final Provider<MemoriesEOSConfig> eosConfigProvider;

  private final Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public MemoriesDialogPresenter_Factory(
      Provider<MemoriesDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<MemoriesDialogData> dataProvider,
      Provider<MemoriesManager> memoriesManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MemoriesEOSConfig> eosConfigProvider,
      Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.busProvider = busProvider;
    this.monitorProvider = monitorProvider;
    this.dataProvider = dataProvider;
    this.memoriesManagerProvider = memoriesManagerProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MemoriesDialogPresenter get() {
    // Every constructor parameter has a distinct type, so passing these out of order fails to
    // compile instead of injecting the wrong dependency; any new presenter parameter needs a
    // matching provider field here and in both parameter lists.
    return new MemoriesDialogPresenter(
        viewProvider.get(),
        managerProvider.get(),
        busProvider.get(),
        monitorProvider.get(),
        dataProvider.get(),
        memoriesManagerProvider.get(),
        gameCreateManagerProvider.get(),
        exceptionLoggerProvider.get(),
        gameNavigatorFactoryProvider.get(),
        lapserInviteManagerProvider.get(),
        eosConfigProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the navigator factory's provider, there is no
   * shared singleton instance here.
   */
  public static Factory<MemoriesDialogPresenter> create(
      Provider<MemoriesDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<MemoriesDialogData> dataProvider,
      Provider<MemoriesManager> memoriesManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MemoriesEOSConfig> eosConfigProvider,
      Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    return new MemoriesDialogPresenter_Factory(
        viewProvider,
        managerProvider,
        busProvider,
        monitorProvider,
        dataProvider,
        memoriesManagerProvider,
        gameCreateManagerProvider,
        exceptionLoggerProvider,
        gameNavigatorFactoryProvider,
        lapserInviteManagerProvider,
        eosConfigProvider,
        taxonomyHelperProvider);
  }
}
