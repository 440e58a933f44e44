/*
 * Presents a purchasable bundle package in the store list. At construction it turns the package's
 * products into one description string and a buy-button label. It picks a title and an icon by
 * matching the package identifier against two bundle keys, and starts the purchase flow when the
 * buy button is pressed. The bundle view holder reads these values through its Presenter
 * interface. Its throttled click stream calls onBuyButtonClick, which goes straight to purchase
 * with no confirmation step.
 */
package com.meldelix.words2.store.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import javax.inject.Named;

@AutoFactory
public class BundleStoreItemPresenter extends IAPStoreItemPresenter implements BundleStoreItemViewHolder.Presenter {
  /**
   * These per-product fragments are filled by setBundleDescription. Each stays empty when the
   * bundle has no matching product, and the joined description then keeps its separators with
   * nothing between them.
   */
  protected String bundleDescription = "";
  protected String adsFreeDaysText = "";
  protected String coinText = "";
  protected String swapPlusText = "";
  protected String wordRadarText = "";
  protected String hindsightText = "";
  protected String buttonText = " ";

  protected String bonusText = "";

  private Package bundle;
  protected ExceptionLogger exceptionLogger;

  public BundleStoreItemPresenter(@Provided IAPPurchaseFlowNavigator purchaseFlowNavigator,
                                  @Provided CurrencyTaxonomyHelper taxonomyHelper,
                                  @Provided BonusTagEOSConfig bonusTagConfig,
                                  @Named("bundle_store_item_viewholder_class") @Provided Class<? extends ViewHolder> viewHolder,
                                  @Provided ExceptionLogger exceptionLogger,
                                        Package bundlePackage,
                                  User viewingUser) {
    super(purchaseFlowNavigator, taxonomyHelper, bonusTagConfig, viewHolder, bundlePackage, false, viewingUser);

    // Bundles skip the confirmation dialog, and purchase() goes straight to the purchase flow
    // navigator whatever this flag holds.
    this.needsConfirmation = false;
    this.bundle = bundlePackage;
    // This must be assigned before setBundleDescription runs, because that method logs through it
    // when the ad-free duration is negative.
    this.exceptionLogger = exceptionLogger;

    this.bundleDescription = setBundleDescription(this.bundle);
    // The label is the localized buy word, a space and the cost text from getCost() in the
    // superclass. It is computed once here, so the cost has to be known by the time the superclass
    // constructor returns.
    this.buttonText = context.getResources().getString(R.string.store_button_buy) + " " + this.getCost();
  }

  @Override
  public void onBuyButtonClick() {
    purchase();
  }

  @Override
  public String getBundleName() {
    String result = null;
    // Returns null when the identifier matches neither bundle key, which leaves the title view
    // empty.
    if (bundle.packageIdentifier().equals(InventoryItemType.BUNDLE_A.getKey())) {
      result = context.getString(R.string.ads_free_bundle_store_title);
    } else if (bundle.packageIdentifier().equals(InventoryItemType.BUNDLE_B.getKey())) {
      result = context.getString(R.string.powerup_bundle_store_title);
    }

    return result;
  }

  @Override
  public String getButtonText() {
    return buttonText;
  }

  protected String setBundleDescription(Package bundlePackage) {
    for (Product product : bundlePackage.products()) {
      if (product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
        // The ad-free product's quantity is treated as seconds. For example, a quantity of 2592000
        // becomes 2592000000 ms before it is formatted as an abbreviated duration.
        long msDuration = product.quantity() * 1000L;
        String durationString = Localize.createLocalizedAbbreviatedTime(context, msDuration);

        // A negative quantity is logged, and its formatted text is replaced by a 30-day
        // abbreviation, so no negative duration reaches the description.
        if (msDuration < 0) {
          exceptionLogger.caughtException(BundleStoreItemPresenter.class.getSimpleName(),
              new Throwable("Negative ads free days coming down from GWF"));
          durationString = context.getString(R.string.datetime_day_abbreviation, 30L);
        }

        this.adsFreeDaysText = context.getString(InventoryItemType.NO_ADS_TEMP.getStoreDisplayNameResource(), durationString);
      } else if (product.productIdentifier().equals(InventoryItemType.IAP_COIN.getKey())) {
        this.coinText = context.getString(
                InventoryItemType.IAP_COIN.getStoreDisplayNameResource(), product.quantity());
      } else if (product.productIdentifier().equals(InventoryItemType.WORD_RADAR.getKey())) {
        this.wordRadarText = context.getString(
                InventoryItemType.WORD_RADAR.getStoreDisplayNameResource(), product.quantity());
      } else if (product.productIdentifier().equals(InventoryItemType.SWAP_PLUS.getKey())) {
        this.swapPlusText = context.getString(
                InventoryItemType.SWAP_PLUS.getStoreDisplayNameResource(), product.quantity());
      } else if (product.productIdentifier().equals(InventoryItemType.HINDSIGHT.getKey())) {
        this.hindsightText = context.getString(
                InventoryItemType.HINDSIGHT.getStoreDisplayNameResource(), product.quantity());
      }
    }
    // The parts are joined in a fixed order: ad-free text, the receive phrase, then the hindsight,
    // swap-plus and word-radar fragments separated by commas, then the "and" phrase, coins and a
    // full stop.
    return this.adsFreeDaysText + context.getString(R.string.receive_for_bundle_description) + " " +
            this.hindsightText + ", " + this.swapPlusText + ", " + this.wordRadarText + ", " +
            context.getString(R.string.and_for_bundle_description) + " " + this.coinText + ".";
  }

  // used for description in the bundle viewholder since it is one big string.
  @Override
  public String getBundleDescription() {
    return this.bundleDescription;
  }

  @Override
  public Bitmap getIconBitmap() {
    // With no bitmap, the view holder keeps the drawable from getIconRes and, since the badge also
    // needs a bitmap, hides the badge.
    return null;
  }

  @Override
  public String getBadgeText() {
    return "";
  }

  @Override public Drawable getIconRes() {
    Drawable result = null;
    // Null for an unknown identifier, which clears the icon image when bound.
    if (bundle.packageIdentifier().equals(InventoryItemType.BUNDLE_A.getKey())) {
      // Ads free bundle
      result = context.getResources().getDrawable(R.drawable.store_bundles_adfree);
    } else if (bundle.packageIdentifier().equals(InventoryItemType.BUNDLE_B.getKey())) {
      // Power up pack
      result = context.getResources().getDrawable(R.drawable.store_bundles_powerpack);
    }

    return result;
  }

  @Override
  public String getAnimationOverlayJson() {
    // No animation JSON, so the view holder hides the overlay view.
    return null;
  }

  @Override
  public void purchase() {
    // Flow data for this bundle has the mini store disabled and no item type, the same shape coin
    // items use on their unconfirmed path.
    PurchaseFlowNavigator.PurchaseFlowData data = PurchaseFlowNavigator.PurchaseFlowData.builder()
            .setToPurchase(bundle)
            .setShowMiniStore(false)
            .setMiniStoreItemType(null)
            .setStoreViewContext(mStoreViewContext)
            .build();
    purchaseFlowNavigator.execute(data);
  }

}
