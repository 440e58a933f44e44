/*
 * Exposes store, inventory and purchase hooks to React Native JS, forwarding each call to an
 * injected service. The economy cache and inventory handle equipping frames, the install tracker
 * records purchases, the user center syncs data, a game navigator opens games, and the economy
 * config answers feature checks.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

public class RNEconomyBridge extends ReactContextBaseJavaModule {

    // <editor-fold desc="Injections">
    @Inject
    public Words2Application mApplication;

    @Inject
    public GameNavigatorFactory mGameNavigatorFactory;

    @Inject
    EconomyEOSConfig mEOSConfig;

    @Inject
    EconomyRepository mEconomyRepository;

    @Inject
    InventoryManager mInventoryManager;

    @Inject
    Words2InstallTracker mInstallTracker;

    @Inject
    Words2UserCenter mUserCenter;
    // </editor-fold>

    public RNEconomyBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    // <editor-fold desc="RN Economy Bridge">
    @ReactMethod
    public void equipProfileFrame(String packageId, String packageKey) {
        // Convert to Package object
        com.meldelix.words2.economy.domain.Package product = mEconomyRepository.getPackageFromCache(packageId);
        // Only the first product of the cached package is toggled, under the profile frames
        // subtab; packageKey is not used.
        mInventoryManager.toggleInventoryItem(
                product.type(),
                (Product) product.products().get(0),
                StoreSubtab.PROFILE_FRAMES);
    }

    @ReactMethod
    public void setIsPurchasePending(Boolean isPurchasePending) {
    }

    @ReactMethod
    public void trackPurchaseMade(String itemId, double price, String currencyCode) {
        // The tracker takes its arguments in a different order (currency, price, then item id), so
        // swapping them here would record the wrong fields.
        mInstallTracker.trackPurchase(currencyCode, price, itemId);
    }

    @ReactMethod
    public void syncInventory() {
        // Refreshes the current user's data on the UI thread and passes null, so nothing here
        // reports the result back to JS.
        UIUtils.runOnUIThread(() -> mUserCenter.getCurrentUserData(null));
    }

    @ReactMethod
    public void showGame(Double gameId) {
        // JS numbers arrive as doubles, so 42.0 becomes the long 42 before the navigator opens
        // that game from the current activity.
        mGameNavigatorFactory.create(mApplication.getCurrentActivity()).execute(Long.valueOf(gameId.longValue()));
    }

    @ReactMethod
    public void isWordFinderEnabled(Promise promise) {
        // Resolves with the config value as-is.
        promise.resolve(mEOSConfig.isWordFinderEnabled());
    }

    @Override
    public String getName() {
        return "RNEconomyBridge";
    }
    // </editor-fold>
}
