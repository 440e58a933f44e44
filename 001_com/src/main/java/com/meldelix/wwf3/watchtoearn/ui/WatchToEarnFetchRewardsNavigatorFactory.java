package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link WatchToEarnFetchRewardsNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class WatchToEarnFetchRewardsNavigatorFactory {
  /**
   * Providers are kept instead of instances, so every navigator gets its dependencies from a fresh
   * get() call.
   */
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;
  private final Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider;
  private final Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public WatchToEarnFetchRewardsNavigatorFactory(
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> rewardsDialogNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // A null provider fails here with its parameter position 1 to 7 instead of later inside
    // create().
    this.watchToEarnManagerProvider = checkNotNull(watchToEarnManagerProvider, 1);
    this.claimItemsUseCaseProvider = checkNotNull(claimItemsUseCaseProvider, 2);
    this.rewardsDialogNavigatorFactoryProvider = checkNotNull(rewardsDialogNavigatorFactoryProvider, 3);
    this.mysteryBoxManagerProvider = checkNotNull(mysteryBoxManagerProvider, 4);
    this.inventoryManagerProvider = checkNotNull(inventoryManagerProvider, 5);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 6);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 7);
  }

  /**
   * Each call makes a new navigator bound to the activity given. The activity takes index 1 and
   * the provided values 2 to 8, following the navigator constructor's parameter order.
   */
  public WatchToEarnFetchRewardsNavigator create(Words2UXBaseActivity activity) {
    return new WatchToEarnFetchRewardsNavigator(checkNotNull(activity, 1),
        checkNotNull(watchToEarnManagerProvider.get(), 2),
        checkNotNull(claimItemsUseCaseProvider.get(), 3),
        checkNotNull(rewardsDialogNavigatorFactoryProvider.get(), 4),
        checkNotNull(mysteryBoxManagerProvider.get(), 5),
        checkNotNull(inventoryManagerProvider.get(), 6),
        checkNotNull(taxonomyHelperProvider.get(), 7),
        checkNotNull(exceptionLoggerProvider.get(), 8));
  }

  /**
   * Returns the reference unchanged so the checks can wrap arguments inline; the index only goes
   * into the message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
