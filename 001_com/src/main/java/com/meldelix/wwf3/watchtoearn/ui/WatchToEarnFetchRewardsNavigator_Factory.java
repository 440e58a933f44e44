/*
 * Builds `WatchToEarnFetchRewardsNavigator` instances for dependency injection. It keeps eight
 * providers, one for the activity and one for each of the seven collaborators. On every `get` it
 * pulls a value from each provider and passes them to the navigator constructor in the same order.
 * The navigator holds per-run state such as its retry count and claim subscription, and `get`
 * returns a new navigator each time, so that state is never shared between callers.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnFetchRewardsNavigator_Factory implements Factory<WatchToEarnFetchRewardsNavigator> {
  /**
   * Unlike the factory variant, this class also takes the activity from a provider, so the
   * activity comes from the graph instead of from a caller.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider;

  private final Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Activity first, then the same seven collaborators in the order the navigator constructor
   * expects.
   */
  public WatchToEarnFetchRewardsNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.claimItemsUseCaseProvider = claimItemsUseCaseProvider;
    this.rewardsDialogNavigatorFactoryProvider = rewardsDialogNavigatorFactoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final WatchToEarnFetchRewardsNavigator get() {
    // Each provider is called once per `get`, left to right in argument order. If any provider
    // throws, no navigator is built.
    return new WatchToEarnFetchRewardsNavigator(activityProvider.get(), watchToEarnManagerProvider.get(), claimItemsUseCaseProvider.get(), rewardsDialogNavigatorFactoryProvider.get(), mysteryBoxManagerProvider.get(), inventoryManagerProvider.get(), taxonomyHelperProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point with the constructor's parameter order; it returns a new factory on each
   * call.
   */
  public static Factory<WatchToEarnFetchRewardsNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new WatchToEarnFetchRewardsNavigator_Factory(activityProvider, watchToEarnManagerProvider, claimItemsUseCaseProvider, rewardsDialogNavigatorFactoryProvider, mysteryBoxManagerProvider, inventoryManagerProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }
}
