/*
 * Supplies a store feature-carousel cell with the text, background image name and remaining time
 * for one offers package, which it picks by id from the offers EOS config. The constructor sets
 * the store navigator to the premium tab, reads the config data once and searches it for the
 * package. Each getter then reads the English localized carousel data of that package, or falls
 * back to a default when nothing matched. A tap sends the navigator to the offers store view
 * context.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

/**
 * Presenter for the feature carousel that shows an offers package from the EOS config
 */
@AutoFactory
public class W3OffersCarouselPresenter extends RecyclerViewPresenter<Void> implements W3OffersCarouselViewHolder.Presenter {
    /**
     * Must not be null, because getTimeLeft calls isEmpty on it. An empty id means the cell gets
     * no timer.
     */
    private String packageId;

    private OffersEOSConfig offersEOSConfig;
    private StoreNavigator storeNavigator;
    private W3OffersManager w3OffersManager;

    private OffersConfigData offersConfigData;
    /**
     * Null when the config data is missing or no package id matches. Every getter checks this
     * before it reads the config.
     */
    private OffersConfigData.PackageData packageData;

    @Inject
    W3OffersCarouselPresenter(@Provided OffersEOSConfig offersEOSConfig, @Provided StoreNavigator storeNavigator, @Provided W3OffersManager w3OffersManager, String packageId) {
        super(W3OffersCarouselViewHolder.class);

        this.storeNavigator = storeNavigator;
        // Done at construction, so the premium tab context is already set on the navigator before
        // any later click calls execute.
        this.storeNavigator.setStoreTabContext(StoreTabEnum.PREMIUM);
        this.offersEOSConfig = offersEOSConfig;
        this.w3OffersManager = w3OffersManager;
        // Read once and reused by the lookup below. getValidPackageData must run after this field
        // and packageId are both set, or it finds nothing.
        this.offersConfigData = this.offersEOSConfig.getOffersConfigData();
        this.packageId = packageId;
        getValidPackageData();
    }

    @Override
    public void onCellClicked() {
        storeNavigator.execute(StoreView.StoreViewContext.OFFERS_FC);
    }

    @Override
    public String getBackgroundImage() {
        if (packageData != null) {
            return packageData.packageConfig().localizedPackageDataEN().configFeatureCarousel().backgroundImage();
        }
        return "";
    }

    @Override
    public String getSubtitleText() {
        if (packageData != null) {
            return packageData.packageConfig().localizedPackageDataEN().configFeatureCarousel().subtitle();
        }
        return "";
    }

    @Override
    public String getTitleText() {
        if (packageData != null) {
            return packageData.packageConfig().localizedPackageDataEN().configFeatureCarousel().title();
        }
        // Unlike the other getters, the title falls back to null instead of an empty string.
        return null;
    }

    @Override
    public String getHeaderText() {
        if (packageData != null) {
            return packageData.packageConfig().localizedPackageDataEN().configFeatureCarousel().header();
        }
        // When no package matched, the header falls back to a localized sale header string read
        // through the inherited context.
        return context.getString(R.string.offers_sale_header);
    }

    @Override
    public String getTimeLeft() {
        // Remaining time is asked of the offers manager by id even when no package in the config
        // matched. Only an empty id skips the call.
        if (!packageId.isEmpty()) {
            return w3OffersManager.fetchRemainingTimeForPackage(packageId);
        } else {
            return "";
        }
    }

    public void getValidPackageData() {
        if (offersConfigData != null) {
            // The loop does not stop at the first match. With duplicate ids the last matching
            // entry wins; with no match, packageData keeps its previous value, which is null on
            // the first call.
            for (OffersConfigData.PackageData data : offersConfigData.packagesData()) {
                if (data.packageIdentifier().equals(packageId)) {
                    packageData = data;
                }
            }
        }
    }
}
