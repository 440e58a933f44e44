/*
 * Sets the info view's two injected fields, the item presenter factory and the state manager, from
 * stored providers. injectMembers gets one value from each provider and writes it through a static
 * helper, and the helpers can also be called on their own.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesMasteryRewardsInfoView_MembersInjector implements MembersInjector<W3SoloSeriesMasteryRewardsInfoView> {
    private final Provider<W3SoloSeriesStarRewardsItemPresenterFactory> presenterFactoryProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    public W3SoloSeriesMasteryRewardsInfoView_MembersInjector(Provider<W3SoloSeriesStarRewardsItemPresenterFactory> presenterFactoryProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    public static MembersInjector<W3SoloSeriesMasteryRewardsInfoView> create(Provider<W3SoloSeriesStarRewardsItemPresenterFactory> presenterFactoryProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        return new W3SoloSeriesMasteryRewardsInfoView_MembersInjector(presenterFactoryProvider, stateManagerProvider);
    }

    /**
     * The factory is set before the state manager, and both are set before the view's setupView
     * can use them.
     */
    public void injectMembers(W3SoloSeriesMasteryRewardsInfoView instance) {
        injectMW3SoloSeriesStarRewardsItemPresenterFactory(instance, presenterFactoryProvider.get());
        injectMSoloSeriesStateManager(instance, stateManagerProvider.get());
    }

    /**
     * Writes the field directly, which is why the field cannot be private.
     */
    public static void injectMW3SoloSeriesStarRewardsItemPresenterFactory(W3SoloSeriesMasteryRewardsInfoView instance, W3SoloSeriesStarRewardsItemPresenterFactory mW3SoloSeriesStarRewardsItemPresenterFactory) {
        instance.presenterFactory = mW3SoloSeriesStarRewardsItemPresenterFactory;
    }

    public static void injectMSoloSeriesStateManager(W3SoloSeriesMasteryRewardsInfoView instance, SoloSeriesStateManager mSoloSeriesStateManager) {
        instance.stateManager = mSoloSeriesStateManager;
    }
}
