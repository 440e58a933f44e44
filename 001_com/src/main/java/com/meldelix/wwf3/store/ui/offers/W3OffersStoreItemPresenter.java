/*
 * Presents one store offer bundle, taking its title, icon name, overlay name and badge text from
 * the offers configuration entry whose package identifier matches the bundle. The constructor
 * starts an icon download and keeps the bitmap for getIconBitmap. onAttachedToAdapter starts the
 * overlay JSON download, and AnimationOverlayObserver writes the result back into
 * animationOverlayJson. Both downloads are skipped when no matching configuration entry exists, so
 * the icon and overlay then stay null. setBundleDescription builds the readable summary of the
 * bundle's products.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.BundleStoreItemPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.store.ui.W3BundleStoreItemPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Manages business logic for a single offer bundle item in the store.
 */
@AutoFactory
public class W3OffersStoreItemPresenter extends W3BundleStoreItemPresenter {
    private ExceptionLogger exceptionLogger2;
    /**
     * Kept so getConfigStore can match this bundle's package identifier against the configuration
     * entries.
     */
    private com.meldelix.words2.economy.domain.Package bundlePackage2;
    /**
     * Package-private so AnimationOverlayObserver can set it. It is null until a download succeeds
     * and goes back to null after a failed one, which lets a later attach try again.
     */
    String animationOverlayJson;
    /**
     * Set only by a successful icon load with a non-null bitmap; otherwise it stays null.
     */
    private Bitmap iconBitmap;

    private ImageLoaderManager imageLoaderManager;

    private SoloSeriesRequestProvider soloSeriesRequestProvider;

    private OffersEOSConfig offersEosConfig;

    /**
     * Fetched from W3ComponentProvider on each setBundleDescription call rather than passed in
     * through the constructor.
     */
    private W3OffersManager offersManager;

    public W3OffersStoreItemPresenter(@Provided W3IAPPurchaseFlowNavigator iapPurchaseFlowNavigator, @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper, @Provided BonusTagEOSConfig bonusTagEOSConfig, @Provided OffersEOSConfig offersEosConfig, @Provided ExceptionLogger exceptionLogger, @Provided ImageLoaderManager imageLoaderManager, @Provided SoloSeriesRequestProvider soloSeriesRequestProvider, com.meldelix.words2.economy.domain.Package bundle, User user) {
        super(iapPurchaseFlowNavigator, currencyTaxonomyHelper, bonusTagEOSConfig, exceptionLogger, bundle, user);

        this.offersEosConfig = offersEosConfig;
        bundlePackage2 = bundle;
        this.imageLoaderManager = imageLoaderManager;
        exceptionLogger2 = exceptionLogger;
        this.soloSeriesRequestProvider = soloSeriesRequestProvider;

        // Without a matching configuration entry there is no icon name to build a URL from, so the
        // download is skipped.
        if (getConfigStore() == null) {
            return;
        }

        // download the icon image
        String iconUrl = Words2Config.getOffersIconBaseUrl() +
                UIUtils.getScreenDensityString(Words2Application.getInstance()) + "/" +
                getConfigStore().iconImage() + ".png";


        // The URL is the configured base, then the screen density string, a slash, the configured
        // icon name and ".png", so the path differs for each screen density.
        this.imageLoaderManager.loadImageFromURL(iconUrl, new W2ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);

                // Only decoding and unknown failures are reported as caught exceptions; any other
                // failure type goes only to the listener's default handling above.
                if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                    // log these because there shouldn't be any of these.
                    Words2Application.getInstance().caughtException(new Exception("Failed to fetch Offer Store Icon image url="+imageUri+", " +
                            "failure type="+failReason.getType()+", cause="+failReason.getCause()));
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A null bitmap is ignored, which keeps whatever icon was stored before.
                if (loadedImage != null) {
                    iconBitmap = loadedImage;
                }
            }
        });
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();

        // download the animation json file
        if (animationOverlayJson == null && getConfigStore() != null && getConfigStore().animationOverlay() != null) {
            // Reached only when no JSON is held yet and the configuration names an overlay, so
            // attaching again after a success does not download it again. The URL is the base, the
            // overlay name and ".json".
            String animationOverlayUrl = Words2Config.getOffersAnimationOverlayBaseJsonUrl() + getConfigStore().animationOverlay() + ".json";
            Observable<ResponseBody> responseBodyObservable = soloSeriesRequestProvider.downloadFileWithDynamicUrl(animationOverlayUrl);
            // The request runs on the executor scheduler and its result arrives on the Android
            // main thread, where the observer updates this presenter. The subscription is handed
            // to registerSubscription.
            registerSubscription(responseBodyObservable.subscribeOn(W2Schedulers.executorScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AnimationOverlayObserver(this))
            );
        }
    }

    @Override
    public String getBundleName() {
        // Falls back to the default localized name when no configuration entry matches or its
        // title is null or empty.
        if (getConfigStore() == null || TextUtils.isEmpty(getConfigStore().title())) {
            return context.getString(R.string.offers_default_package_name);
        } else {
            return getConfigStore().title();
        }
    }

    @Override
    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    @Override
    public String getAnimationOverlayJson() {
        return animationOverlayJson;
    }

    /**
     * Rebuilt on every call: returns the store config of the first package data whose identifier
     * equals this bundle's. It returns null if the config data, the package list or a match is
     * missing, and every getter repeats this linear scan.
     */
    private ConfigStore getConfigStore() {
        OffersConfigData offersConfigData = offersEosConfig.getOffersConfigData();
        if (offersConfigData == null) {
            return null;
        }

        List<OffersConfigData.PackageData> packageDatas = offersConfigData.packagesData();
        if (packageDatas != null) {
            for (OffersConfigData.PackageData packageData : packageDatas) {
                if (packageData.packageIdentifier().equals(bundlePackage2.packageIdentifier())) {
                    return packageData.packageConfig().localizedPackageDataEN().configStore();
                }
            }
        }
        return null;
    }


    /**
     * Returns a short description summing up the bundle's combined value as a string.
     */
    @Override
    public String setBundleDescription(com.meldelix.words2.economy.domain.Package bundle) {
        // Set up the data structure for holding the actual products,
        // i.e, coins, word radar
        List<Product> bundledProducts = new ArrayList<>();
        offersManager = W3ComponentProvider.get().provideOffersManager();

        // Each product with a positive quantity is sorted one of three ways: the temporary no-ads
        // item fills adsFreeDaysText, an identifier containing the tileset key fills bonusText,
        // and every other product goes into bundledProducts for the listing below.
        for (Product product : bundle.products()) {
            // Bundle items with no quantity should not be displayed
            if (product.quantity() > 0) {
                // If we have a product for no ads,
                // append the no ads
                if (product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
                    // Scales the quantity by 1000 before formatting, so a quantity of 259200
                    // becomes 259200000. If the result is negative, the formatted text is replaced
                    // with a 30-day abbreviation and the case is logged.
                    long adFreeTime = 1000L * product.quantity();
                    String adsFreeDays = Localize.createLocalizedAbbreviatedTime(context, adFreeTime);
                    if (adFreeTime < 0) {
                        // This should never happen; log it and fall back to 30 days.
                        exceptionLogger2.caughtException(BundleStoreItemPresenter.class.getSimpleName(), new Throwable("Negative ads free days coming down from GWF"));
                        adsFreeDays = context.getString(R.string.datetime_day_abbreviation, 30L);
                    }
                    adsFreeDaysText = context.getString(InventoryItemType.NO_ADS_TEMP.getStoreDisplayNameResource(), adsFreeDays);
                } else if (product.productIdentifier().contains(InventoryItemType.TILESET.getKey())) {
                    // Tileset identifiers are matched by substring. An empty tile description
                    // leaves bonusText as it was.
                    String tileText = offersManager.getTileDescription(product.productIdentifier());
                    if (!tileText.isEmpty() && product.quantity() > 0) {
                        bonusText = context.getString(R.string.tiles_description, tileText);
                    }
                }

                // No-ads and tileset items stay out of the listing because their text has already
                // been built above.
                if (!product.productIdentifier().contains(InventoryItemType.TILESET.getKey())
                        && !product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
                    bundledProducts.add(product);
                }
            }
        }
        // The prefix is always adsFreeDaysText, the "receive" string, a space and bonusText, even
        // when some of these are empty.
        String storeDisplayName = adsFreeDaysText.toString() + context.getString(R.string.receive_for_bundle_description).toString() + " " + bonusText;
        // With no listed products the sentence ends after the prefix with a period.
        if (bundledProducts.isEmpty()) {
            storeDisplayName += ".";
            return storeDisplayName;
        }

        // A comma separates the tile text from the product list only when tile text exists.
        if (!TextUtils.isEmpty(bonusText) && (bundledProducts.size() > 0)) {
            storeDisplayName += ", ";
        }

        // Example: 500 coins and 3 word radars give "<coin text>, " for the first item and "<and
        // text> <radar text>." for the last. A single product gets only the "and" form.
        // Identifiers other than the four handled here add an empty description in their place.
        for (int i = 0; i < bundledProducts.size(); i++) {
            String productDescription = "";
            if (bundledProducts.get(i).productIdentifier().equals(InventoryItemType.IAP_COIN.getKey())) {
                productDescription = context.getString(InventoryItemType.IAP_COIN.getStoreDisplayNameResource(), bundledProducts.get(i).quantity());
            } else if (bundledProducts.get(i).productIdentifier().equals(InventoryItemType.WORD_RADAR.getKey())) {
                productDescription = context.getString(InventoryItemType.WORD_RADAR.getStoreDisplayNameResource(), bundledProducts.get(i).quantity());
            } else if (bundledProducts.get(i).productIdentifier().equals(InventoryItemType.SWAP_PLUS.getKey())) {
                productDescription = context.getString(InventoryItemType.SWAP_PLUS.getStoreDisplayNameResource(), bundledProducts.get(i).quantity());
            } else if (bundledProducts.get(i).productIdentifier().equals(InventoryItemType.HINDSIGHT.getKey())) {
                productDescription = context.getString(InventoryItemType.HINDSIGHT.getStoreDisplayNameResource(), bundledProducts.get(i).quantity());
            }

            if (i == bundledProducts.size() - 1) {
                storeDisplayName += context.getString(R.string.and_for_bundle_description) + " " + productDescription + ".";
            } else {
                storeDisplayName += productDescription + ", ";
            }
        }

        return storeDisplayName;
    }

    @Override
    public String getBadgeText() {
        // Returns an empty string when no configuration entry matches this bundle.
        if (getConfigStore() != null) {
            return getConfigStore().badgeText();
        } else {
            return "";
        }
    }
}
