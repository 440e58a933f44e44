package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3BundleDialogPurchaseNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3BundleDialogPurchaseNavigatorFactory {
  /**
   * Each create resolves every provider again. Only scoped bindings are shared between navigators.
   */
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider;
  private final Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  @Inject
  public W3BundleDialogPurchaseNavigatorFactory(
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    // Indexes run 1 to 6 in constructor order. A null provider fails when the factory is injected.
    this.confirmationDialogNavigatorFactoryProvider = checkNotNull(confirmationDialogNavigatorFactoryProvider, 1);
    this.eventBusProvider = checkNotNull(eventBusProvider, 2);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 3);
    this.purchaseFlowUseCaseProvider = checkNotNull(purchaseFlowUseCaseProvider, 4);
    this.startPurchaseUseCaseProvider = checkNotNull(startPurchaseUseCaseProvider, 5);
    this.currencyTaxonomyHelperProvider = checkNotNull(currencyTaxonomyHelperProvider, 6);
  }

  /**
   * Both the activity and the celebration navigator come from the caller, as indexes 1 and 2. The
   * six injected dependencies follow as 3 to 8. A new purchase navigator is returned on every
   * call.
   */
  public W3BundleDialogPurchaseNavigator create(Words2UXBaseActivity activity, BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator) {
    return new W3BundleDialogPurchaseNavigator(checkNotNull(activity, 1),
        checkNotNull(bundleCelebrationMysteryBoxNavigator, 2),
        checkNotNull(confirmationDialogNavigatorFactoryProvider.get(), 3),
        checkNotNull(eventBusProvider.get(), 4),
        checkNotNull(connectivityManagerProvider.get(), 5),
        checkNotNull(purchaseFlowUseCaseProvider.get(), 6),
        checkNotNull(startPurchaseUseCaseProvider.get(), 7),
        checkNotNull(currencyTaxonomyHelperProvider.get(), 8));
  }

  /**
   * Throws with the argument index instead of passing null into the navigator. It returns its
   * argument so each argument can be wrapped inline.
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
