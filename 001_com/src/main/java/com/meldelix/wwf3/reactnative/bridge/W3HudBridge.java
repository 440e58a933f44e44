/*
 * Exposes two HUD actions to React Native: opening the store on its CHOOSE_FRAME view and opening
 * the player's own profile. Each public entry point moves onto the UI thread through
 * UIUtils.runOnUIThreadImmediate, and the private helper it calls settles the Promise that
 * JavaScript passed in. Navigators are built on each call from the activity the application
 * reports as current, so no activity is held between calls.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.hud.domain.W2HudBridge;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;

import javax.inject.Inject;

public class W3HudBridge extends W2HudBridge {

    private StoreNavigatorFactory storeNavigatorFactory;
    private W3ProfileNavigatorFactory profileNavigatorFactory;
    private Words2Application application;

    @Inject
    public W3HudBridge(StoreNavigatorFactory storeNavigatorFactory, W3ProfileNavigatorFactory profileNavigatorFactory, Words2Application application) {
        this.storeNavigatorFactory = storeNavigatorFactory;
        this.profileNavigatorFactory = profileNavigatorFactory;
        this.application = application;
    }

    /**
     * Navigation touches Android views, so the work runs on the UI thread, and the promise is
     * settled inside that work rather than in this method.
     */
    @Override
    public void showStore(final Promise promise) {
        UIUtils.runOnUIThreadImmediate(() -> {
            openStore(promise);
        });
    }

    private void openStore(final Promise promise) {
        StoreView.StoreViewContext storeViewContext = StoreView.StoreViewContext.CHOOSE_FRAME;
        StoreNavigator storeNavigator = storeNavigatorFactory.create(application.getCurrentActivity());
        // If the navigator says the CHOOSE_FRAME context cannot be reached, the promise is
        // rejected instead of resolved, so JavaScript sees a failure rather than a silent no-op.
        if (storeNavigator.canNavigateToStoreContext(storeViewContext)) {
            storeNavigator.execute(storeViewContext);
            promise.resolve(null);
        } else {
            promise.reject(new Throwable("Unable to navigate to store context"));
        }
    }

    @Override
    public void showMyProfile(final Promise promise) {
        UIUtils.runOnUIThreadImmediate(() -> {
            openMyProfile(promise);
        });
    }

    private void openMyProfile(final Promise promise) {
        // Profile navigation takes no argument, so null is passed. The promise resolves as soon as
        // execute returns, with no check of the outcome and no rejection path.
        profileNavigatorFactory.create(application.getCurrentActivity()).execute(null);

        promise.resolve(null);
    }

}
