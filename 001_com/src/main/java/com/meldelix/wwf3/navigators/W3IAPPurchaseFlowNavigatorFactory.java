package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigator;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3IAPPurchaseFlowNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3IAPPurchaseFlowNavigatorFactory {
  /**
   * Eleven providers, each resolved again on every create. An unscoped binding therefore yields a
   * new instance per navigator.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<W3OffersManager> offersManagerProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;
  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;
  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;
  /**
   * Here the celebration navigator comes from injection. W3BundleDialogPurchaseNavigatorFactory
   * instead takes it from its caller.
   */
  private final Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider;
  /**
   * The mini store and confirmation navigators are injected directly, not built from factories.
   * They are not created with the activity passed to create.
   */
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;

  @Inject
  public W3IAPPurchaseFlowNavigatorFactory(
      Provider<EventBus> eventBusProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    // Indexes run 1 to 11 in constructor order. A null provider fails at injection, not at create.
    this.eventBusProvider = checkNotNull(eventBusProvider, 1);
    this.offersManagerProvider = checkNotNull(offersManagerProvider, 2);
    this.economyManagerProvider = checkNotNull(economyManagerProvider, 3);
    this.getIAPPurchaseFlowUseCaseProvider = checkNotNull(getIAPPurchaseFlowUseCaseProvider, 4);
    this.iapStartPurchaseUseCaseProvider = checkNotNull(iapStartPurchaseUseCaseProvider, 5);
    this.miniStoreDialogNavigatorProvider = checkNotNull(miniStoreDialogNavigatorProvider, 6);
    this.bundleCelebrationMysteryBoxNavigatorProvider = checkNotNull(bundleCelebrationMysteryBoxNavigatorProvider, 7);
    this.confirmationDialogNavigatorProvider = checkNotNull(confirmationDialogNavigatorProvider, 8);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 9);
    this.currencyTaxonomyHelperProvider = checkNotNull(currencyTaxonomyHelperProvider, 10);
    this.forceGetPackagesUseCaseProvider = checkNotNull(forceGetPackagesUseCaseProvider, 11);
  }

  /**
   * A new navigator per call, for the given activity. The activity is index 1 and the providers
   * are 2 to 12, one higher than in the constructor. For example, the packages use case is 11
   * there and 12 here.
   */
  public W3IAPPurchaseFlowNavigator create(Words2UXBaseActivity activity) {
    return new W3IAPPurchaseFlowNavigator(checkNotNull(activity, 1),
        checkNotNull(eventBusProvider.get(), 2),
        checkNotNull(offersManagerProvider.get(), 3),
        checkNotNull(economyManagerProvider.get(), 4),
        checkNotNull(getIAPPurchaseFlowUseCaseProvider.get(), 5),
        checkNotNull(iapStartPurchaseUseCaseProvider.get(), 6),
        checkNotNull(miniStoreDialogNavigatorProvider.get(), 7),
        checkNotNull(bundleCelebrationMysteryBoxNavigatorProvider.get(), 8),
        checkNotNull(confirmationDialogNavigatorProvider.get(), 9),
        checkNotNull(connectivityManagerProvider.get(), 10),
        checkNotNull(currencyTaxonomyHelperProvider.get(), 11),
        checkNotNull(forceGetPackagesUseCaseProvider.get(), 12));
  }

  /**
   * Throws NullPointerException with the index instead of letting null reach the navigator. It
   * returns its argument so each call can wrap an argument inline.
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
