/*
 * Drives the store's horizontal banner carousel. refresh reads banners from StoreBannerEOSConfig,
 * keeps those allowed to show, wraps each in a StoreBannerPresenter, and hands the list to the
 * base carousel. Bundle banners for package A or B are kept only when BundleManager allows them.
 * Showing one sets bundleBannerShowing, which disables auto-rotation and page advancing. Other
 * banners are kept when they have a valid offer or an enabled product. The rotation timer decision
 * runs off the main thread and is applied on the main thread.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.data.StoreBannerDataResult.StoreBannerData;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class StoreBannerCarouselPresenter extends HorizontalCarouselPresenter<StoreBannerPresenter.Interactor> {
  /**
   * Becomes true once refresh keeps a bundle banner and is reset at the start of each refresh's
   * filtering. advanceCarouselPage, autoRotateDisabled and shouldAdvancePage all read it.
   */
  private boolean               bundleBannerShowing = false;
  private final StoreBannerEOSConfig eosConfig;
  private OffersEOSConfig       offersConfig;
  private BundleManager         bundleManager;
  private EconomyManager        economyManager;
  private ExceptionLogger       exceptionLogger;
  private List<StoreBannerData> banners;

  @Inject
  public StoreBannerCarouselPresenter(@Named("is_tablet") boolean is_tablet, StoreBannerEOSConfig config, OffersEOSConfig offersConfig, BundleManager bundleManager, EconomyManager economyManager, ExceptionLogger exceptionLogger) {
    super(StoreBannerCarouselViewHolder.class, is_tablet);
    eosConfig = config;
    this.offersConfig = offersConfig;
    this.bundleManager = bundleManager;
    this.economyManager = economyManager;
    this.exceptionLogger = exceptionLogger;
    // Builds the first banner list during construction, so the config, managers and logger must
    // already be assigned above this call.
    refresh();
  }

  @Override
  public void setInteractor(StoreBannerPresenter.Interactor interactor) {
    super.setInteractor(interactor);
    // Cells that already exist receive the same interactor. carouselCells can still be null when
    // no cells have been created.
    if (carouselCells != null) {
      for (RecyclerViewPresenter presenter : carouselCells) {
        presenter.setInteractor(interactor);
      }
    }
  }

  private Boolean shouldShowPackageBanners() throws Exception {
    // Called on the executor scheduler from startCarouselRotationTimer. Any exception it throws
    // goes to the exception logger instead of reaching the caller.
    return bundleManager.shouldShowPackageABanner() || bundleManager.shouldShowPackageBBanner();
  }

  @Override
  public void startCarouselRotationTimer() {
    // check if we should show any of the package banners
    Observable.fromCallable(() -> shouldShowPackageBanners())
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(hasPackageBanner -> {
          updateRotationTimer(hasPackageBanner);
        }, exceptionLogger::caughtException);
  }

  private void updateRotationTimer(Boolean hasPackageBanner) {
    // A package banner holds the carousel still: the timer is stopped instead of started.
    if (hasPackageBanner) {
      stopCarouselRotationTimer();
    } else {
      super.startCarouselRotationTimer();
    }
  }

  @Override
  @UiThread
  public void advanceCarouselPage() {
    // While a bundle banner is showing, the page stays where it is.
    if (!bundleBannerShowing) {
      super.advanceCarouselPage();
    }
  }

  @Override
  public boolean autoRotateDisabled() {
    return bundleBannerShowing;
  }

  @Override
  public boolean shouldAdvancePage() {
    return !bundleBannerShowing;
  }

  public void refresh() {
    // The length is in milliseconds; for example, a configured scroll speed of 5 seconds gives
    // 5000.
    setRotationTimerLength(eosConfig.getScrollSpeed());

    // getBanners reloads the config's optimization before it returns the list.
    banners = eosConfig.getBanners();

    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    // If we don't need to toggle rotation, turn it off at init and we can render the banners normally
    startCarouselRotationTimer();

    bundleBannerShowing = false;
    if (!ListUtils.isEmpty(banners)) {
      for (StoreBannerData data : banners) {
        StoreBannerPresenter presenter = new StoreBannerPresenter(data);
        // Decides only whether a non-bundle banner is kept; it starts as true.
        boolean showBundle = true;
        // Only bundle packages take this branch. A bundle id that is neither BUNDLE_A nor BUNDLE_B
        // is dropped, and so is A or B when BundleManager declines it.
        if (!TextUtils.isEmpty(data.packageIdentifier()) && EconomyUtils.isBundlePackage(data.packageIdentifier())) {
          // if the bundle_banner is valid to show, then show it and disable page rotation
          if (data.packageIdentifier().equals(InventoryItemType.BUNDLE_A.getKey())) {
            if (bundleManager.shouldShowPackageABanner()) {
              presenters.add(presenter);
              bundleBannerShowing = true;
              stopCarouselRotationTimer();
            }
          } else if (data.packageIdentifier().equals(InventoryItemType.BUNDLE_B.getKey())) {
            if (bundleManager.shouldShowPackageBBanner()) {
              presenters.add(presenter);
              bundleBannerShowing = true;
              stopCarouselRotationTimer();
            }
          }
          // if the package is marked as a bundle we should ignore all other logic for now and move on to the next item
        } else {
          // The product check runs when the banner has no package id, offers are off, or the offer
          // is not valid for a store banner. For example, with a package id set, offers enabled
          // and a valid offer, the banner is kept without checking the product.
          if (data.packageIdentifier() == null || !offersConfig.isEnabled()
              || !economyManager.isOfferValidForStoreBanner(data.packageIdentifier())) {
            // not a valid offer so verify the product is enabled
            showBundle = economyManager.isProductEnabled(data.productIdentifier());
          }
          if (showBundle) {
            presenters.add(presenter);
          }
        }
      }
    }
    // Replaces the carousel's presenters with the filtered list, keeping the config's priority
    // order.
    setPresenters(presenters);
    updateCellSafe();
  }

}
