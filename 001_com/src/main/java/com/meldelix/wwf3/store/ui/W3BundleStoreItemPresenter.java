/*
 * Store item presenter for bundle packages. It picks the bundle's icon by package identifier and
 * returns no animation overlay, leaving the rest to the shared bundle presenter. Instances come
 * from W3BundleStoreItemPresenterFactory, which supplies the four @Provided services and takes the
 * package and user from its caller.
 */
package com.meldelix.wwf3.store.ui;

import android.graphics.drawable.Drawable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.ui.BundleStoreItemPresenter;
import com.meldelix.words2.store.ui.BundleStoreItemViewHolder;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;

/**
 * Use the {@link W3BundleStoreItemPresenterFactory} to create an instance of this
 * presenter.
 */
@AutoFactory
public class W3BundleStoreItemPresenter extends BundleStoreItemPresenter implements BundleStoreItemViewHolder.Presenter {

    /**
     * Kept so that getIconRes can read the package identifier.
     */
    private Package bundlePackage;

    public W3BundleStoreItemPresenter(@Provided W3IAPPurchaseFlowNavigator navigator, @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper, @Provided BonusTagEOSConfig bonusTagEOSConfig, @Provided ExceptionLogger exceptionLogger, Package productPackage, User currentUser) {
        super(navigator, currencyTaxonomyHelper, bonusTagEOSConfig, BundleStoreItemViewHolder.class, exceptionLogger, productPackage, currentUser);

        this.bundlePackage = productPackage;
    }

    @Override
    public Drawable getIconRes() {

        // The identifier is compared with two inventory keys: BUNDLE_A gets the ad-free art,
        // BUNDLE_B gets the power-pack art, and any other package gets the tile_null drawable. The
        // drawables are loaded through the context field inherited from the superclass.
        if (bundlePackage.packageIdentifier().equals(InventoryItemType.BUNDLE_A.getKey())) {
            return context.getResources().getDrawable(R.drawable.store_bundles_adfree_tagged);
        } else if (bundlePackage.packageIdentifier().equals(InventoryItemType.BUNDLE_B.getKey())) {
            return context.getResources().getDrawable(R.drawable.store_bundles_powerpack_tagged);
        } else {
            return context.getResources().getDrawable(R.drawable.tile_null);
        }
    }

    @Override
    public String getAnimationOverlayJson() {
        // Returns null for every bundle package.
        return null;
    }
}
