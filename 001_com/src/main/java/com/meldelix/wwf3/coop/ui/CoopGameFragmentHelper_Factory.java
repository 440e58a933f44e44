/*
 * Dagger factory for CoopGameFragmentHelper that holds one provider per constructor parameter.
 * Each get() resolves all eight providers and builds a new helper. The helper's constructor
 * registers for disconnect events, subscribes to coop updates and attaches to the game board, so
 * every get() has those side effects. Each resulting helper is released separately through its own
 * onDetached.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopGameFragmentHelper_Factory implements Factory<CoopGameFragmentHelper> {
  private final Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  private final Provider<CoopManager> coopManagerProvider;

  /**
   * Supplies the GameCenter whose current game manager the helper reads while it is being built.
   */
  private final Provider<GameCenter> words2GameCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopProtocol> coopProtocolProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public CoopGameFragmentHelper_Factory(Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider, 
      Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<CoopUtils> coopUtilsProvider, 
      Provider<CoopManager> coopManagerProvider, 
      Provider<GameCenter> words2GameCenterProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<CoopProtocol> coopProtocolProvider) {  
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.coopErrorDialogNavigatorProvider = coopErrorDialogNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.words2GameCenterProvider = words2GameCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopProtocolProvider = coopProtocolProvider;
  }

  /**
   * Values are passed in constructor parameter order: the two dialog navigators first, then the
   * event bus, utils, manager, game center, logger and protocol.
   */
  @Override
  public CoopGameFragmentHelper get() {    return new CoopGameFragmentHelper(offlineDialogNavigatorProvider.get(), coopErrorDialogNavigatorProvider.get(), eventBusProvider.get(), coopUtilsProvider.get(), coopManagerProvider.get(), words2GameCenterProvider.get(), exceptionLoggerProvider.get(), coopProtocolProvider.get());  }

  /**
   * A static entry point that wraps the eight providers in a new factory without resolving any of
   * them.
   */
  public static Factory<CoopGameFragmentHelper> create(Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider, 
      Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<CoopUtils> coopUtilsProvider, 
      Provider<CoopManager> coopManagerProvider, 
      Provider<GameCenter> words2GameCenterProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<CoopProtocol> coopProtocolProvider) {  
    return new CoopGameFragmentHelper_Factory(offlineDialogNavigatorProvider, coopErrorDialogNavigatorProvider, eventBusProvider, coopUtilsProvider, coopManagerProvider, words2GameCenterProvider, exceptionLoggerProvider, coopProtocolProvider);
  }
}
