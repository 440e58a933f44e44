/*
 * Opens the secondary store on a chosen context and, optionally, a chosen tab, through a React
 * Native navigation helper. Callers can first ask whether a context is allowed, where only the
 * frame-choosing context depends on the economy config. The tab is set separately and kept between
 * execute() calls.
 */
package com.meldelix.words2.store.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;

import javax.inject.Inject;

/**
 * Navigator responsible for navigating to Secondary Store sub-tab.
 */
@AutoFactory
public class StoreNavigator extends BaseNavigator<StoreView.StoreViewContext> {
    private EconomyEOSConfig economyConfig;

    /**
     * Stays null until setStoreTabContext is called. Once set, it applies to every later execute()
     * call.
     */
    private StoreTabEnum storeTab;

    @Inject
    public StoreNavigator(Words2UXBaseActivity activity, @Provided EconomyEOSConfig economyConfig) {
        super(activity);
        this.economyConfig = economyConfig;
    }

    public boolean canNavigateToStoreContext(StoreView.StoreViewContext storeViewContext) {
        // Any context other than CHOOSE_FRAME is always allowed. CHOOSE_FRAME is allowed only when
        // the config permits the profile frames store.
        return !storeViewContext.equals(StoreView.StoreViewContext.CHOOSE_FRAME) || economyConfig.canShowProfileFramesStore();
    }

    public void setStoreTabContext(StoreTabEnum storeTab) {
        this.storeTab = storeTab;
    }

    @Override
    public void execute(StoreView.StoreViewContext storeViewContext) {
        // With no tab set, null is passed, so no tab key is sent.
        String storeTabContext = storeTab != null ? storeTab.getTabKey() : null;
        RNNavigationHelper.navigateToSecondaryStore(storeViewContext.getZTrackString(), storeTabContext);
    }
}
