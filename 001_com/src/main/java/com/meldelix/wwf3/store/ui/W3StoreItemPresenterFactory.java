/*
 * Picks the presenter for a store package: packages with more than one product go either to an
 * offers presenter or to a bundle presenter, and everything else falls through to the inherited
 * presenter logic. For a multi-product package, EconomyUtils decides from the package identifier
 * which route applies. W3OffersManager or BundleManager then decides whether the special presenter
 * is used at all, and a refusal also falls back to the superclass. Both special presenters need
 * the current user, and a missing user is logged and yields null, so callers of create must cope
 * with a null presenter.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.CoinPurchasableStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.IAPStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;
import com.meldelix.wwf3.store.ui.offers.W3OffersStoreItemPresenterFactory;

import javax.inject.Inject;

public class W3StoreItemPresenterFactory extends StoreItemPresenterFactory
{
  private W3BundleStoreItemPresenterFactory mBundlePresenterFactory;
  private W3OffersStoreItemPresenterFactory mOffersPresenterFactory;
  private BundleManager mBundleManager;
  private W3OffersManager mOffersManager;
  private ExceptionLogger mExceptionLogger;

  @Inject
  public W3StoreItemPresenterFactory(
      InventoryManager inventoryManager,
      BundleManager bundleManager,
      CoinPurchasableStoreItemPresenterFactory coinPurchasableStoreItemPresenterFactory,
      W3BundleStoreItemPresenterFactory bundlePresenterFactory,
      W3OffersStoreItemPresenterFactory offersPresenterFactory,
      IUserCenter userCenter,
      W3OffersManager offersManager,
      ToggleableStoreItemPresenterFactory toggleableStoreItemPresenterFactory,
      IAPStoreItemPresenterFactory iapStoreItemPresenterFactory,
      ExceptionLogger exceptionLogger)
  {
    super(inventoryManager,
            coinPurchasableStoreItemPresenterFactory,
            userCenter,
            toggleableStoreItemPresenterFactory,
            iapStoreItemPresenterFactory);

    // mUserCenter is not declared in this class, so this assigns a field inherited from the
    // superclass, which also received the same user center through its constructor.
    this.mUserCenter = userCenter;
    this.mBundlePresenterFactory = bundlePresenterFactory;
    this.mBundleManager = bundleManager;
    this.mOffersManager = offersManager;
    this.mExceptionLogger = exceptionLogger;
    this.mOffersPresenterFactory = offersPresenterFactory;
  }

  @Override
  public StoreItemPresenter create(com.meldelix.words2.economy.domain.Package aPackage, StoreView.StoreViewContext aStoreViewContext)
  {
    // A package with zero or one product skips both special routes and reaches the superclass call
    // at the end; a package with two products reaches the offers or bundle check.
    if (aPackage.products().size() > 1) {
      if (EconomyUtils.isOffersPackage(aPackage.packageIdentifier())) {
        // This call runs for every multi-product offers package before the user is looked up, so
        // whatever it processes happens even when the package ends up with the superclass
        // presenter.
        if (!this.mOffersManager.processAndCheckIfShouldShowPackageAsOffer(aPackage)) {
          return super.create(aPackage, aStoreViewContext);
        }
        User user;
        try {
          user = mUserCenter.getUser();
        } catch (UserNotFoundException e) {
          mExceptionLogger.caughtException(e);
          // Returning null here, rather than the superclass presenter, means an offer package
          // yields no presenter at all when the user lookup fails.
          return null;
        }

        return this.mOffersPresenterFactory.create(aPackage, user);
      } else {
        // The bundle route mirrors the offers route: BundleManager's refusal falls back to the
        // superclass, and acceptance needs the user for the bundle presenter.
        if (!this.mBundleManager.shouldShowPackage(aPackage)) {
          return super.create(aPackage, aStoreViewContext);
        }

        User user;
        try {
          user = mUserCenter.getUser();
        } catch (UserNotFoundException e) {
          mExceptionLogger.caughtException(e);
          return null;
        }

        return this.mBundlePresenterFactory.create(aPackage, user);
      }
    }

    return super.create(aPackage, aStoreViewContext);
  }
}
