package com.meldelix.words2.store.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Creates {@link BundleStoreItemPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class BundleStoreItemPresenterFactory {
  private final Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<BonusTagEOSConfig> bonusTagConfigProvider;
  private final Provider<Class<? extends ViewHolder>> viewHolderProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public BundleStoreItemPresenterFactory(
      Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagConfigProvider,
      @Named("bundle_store_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Indices 1 to 5 are constructor positions. create() reuses them for the provided values and
    // adds 6 and 7 for bundlePackage and viewingUser.
    this.purchaseFlowNavigatorProvider = checkNotNull(purchaseFlowNavigatorProvider, 1);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 2);
    this.bonusTagConfigProvider = checkNotNull(bonusTagConfigProvider, 3);
    this.viewHolderProvider = checkNotNull(viewHolderProvider, 4);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 5);
  }

  public BundleStoreItemPresenter create(Package bundlePackage, User viewingUser) {
    // Each call gets fresh provider results and a new presenter. A null from any provider or
    // argument throws NullPointerException naming its index.
    return new BundleStoreItemPresenter(checkNotNull(purchaseFlowNavigatorProvider.get(), 1), checkNotNull(taxonomyHelperProvider.get(), 2), checkNotNull(bonusTagConfigProvider.get(), 3), checkNotNull(viewHolderProvider.get(), 4), checkNotNull(exceptionLoggerProvider.get(), 5), checkNotNull(bundlePackage, 6), checkNotNull(viewingUser, 7));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
