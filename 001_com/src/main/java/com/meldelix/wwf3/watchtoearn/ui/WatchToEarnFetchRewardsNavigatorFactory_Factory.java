/*
 * Supplies `WatchToEarnFetchRewardsNavigatorFactory` to the dependency graph. It holds one
 * provider for each collaborator the navigator needs besides the activity. `get` passes the
 * providers themselves, not values taken from them, so no dependency is resolved when the factory
 * is built. The activity is not held here at all.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnFetchRewardsNavigatorFactory_Factory implements Factory<WatchToEarnFetchRewardsNavigatorFactory> {
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider;

  private final Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The seven providers must come in this order. It matches the navigator constructor's parameter
   * order after the activity: manager, claim use case, rewards dialog factory, mystery box
   * manager, inventory manager, analytics helper, exception logger.
   */
  public WatchToEarnFetchRewardsNavigatorFactory_Factory(
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.claimItemsUseCaseProvider = claimItemsUseCaseProvider;
    this.rewardsDialogNavigatorFactoryProvider = rewardsDialogNavigatorFactoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each `get` builds a new factory wrapping the same provider objects. Factories from separate
   * calls therefore share whatever scoping those providers apply.
   */
  @Override
  public final WatchToEarnFetchRewardsNavigatorFactory get() {
    return new WatchToEarnFetchRewardsNavigatorFactory(watchToEarnManagerProvider, claimItemsUseCaseProvider, rewardsDialogNavigatorFactoryProvider, mysteryBoxManagerProvider, inventoryManagerProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  /**
   * Static counterpart of the constructor, with the same parameter order. It gives callers a
   * `Factory` without using `new` directly.
   */
  public static Factory<WatchToEarnFetchRewardsNavigatorFactory> create(
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new WatchToEarnFetchRewardsNavigatorFactory_Factory(watchToEarnManagerProvider, claimItemsUseCaseProvider, rewardsDialogNavigatorFactoryProvider, mysteryBoxManagerProvider, inventoryManagerProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }
}
