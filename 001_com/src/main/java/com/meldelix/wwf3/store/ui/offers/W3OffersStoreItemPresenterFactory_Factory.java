/*
 * Dagger factory that builds W3OffersStoreItemPresenterFactory from seven dependency providers.
 * Each get call creates a new presenter factory and passes it the providers themselves, not
 * resolved instances, so the dependencies are looked up only later through those providers. The
 * providers follow the same order as the @Provided parameters of the presenter constructor:
 * navigator, currency helper, bonus tag config, offers config, exception logger, image loader and
 * solo series request provider. The bundle and user are not among them, since they are given to
 * each presenter separately.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3OffersStoreItemPresenterFactory_Factory implements Factory<W3OffersStoreItemPresenterFactory> {
    /**
     * Each provider field is only forwarded by get; this class never calls a provider itself.
     */
    private final Provider<W3IAPPurchaseFlowNavigator> navigatorProvider;
    private final Provider<CurrencyTaxonomyHelper> helperProvider;
    private final Provider<BonusTagEOSConfig> configProvider;
    private final Provider<OffersEOSConfig> offersConfigProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
    private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;

    /**
     * Stores the providers unchanged. None are called here, so building this factory creates no
     * dependencies.
     */
    public W3OffersStoreItemPresenterFactory_Factory(Provider<W3IAPPurchaseFlowNavigator> navigatorProvider,
                                                     Provider<CurrencyTaxonomyHelper> helperProvider,
                                                     Provider<BonusTagEOSConfig> configProvider,
                                                     Provider<OffersEOSConfig> offersConfigProvider,
                                                     Provider<ExceptionLogger> exceptionLoggerProvider,
                                                     Provider<ImageLoaderManager> imageLoaderManagerProvider,
                                                     Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider) {
        this.navigatorProvider = navigatorProvider;
        this.helperProvider = helperProvider;
        this.configProvider = configProvider;
        this.offersConfigProvider = offersConfigProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.soloSeriesRequestProviderProvider = soloSeriesRequestProviderProvider;
    }

    /**
     * Returns a new presenter factory on each call; any reuse or scoping has to come from the code
     * that calls get.
     */
    public final W3OffersStoreItemPresenterFactory get() {
        return new W3OffersStoreItemPresenterFactory(navigatorProvider, helperProvider, configProvider, offersConfigProvider, exceptionLoggerProvider, imageLoaderManagerProvider, soloSeriesRequestProviderProvider);
    }

    /**
     * Works the same as calling the constructor, with the same seven providers in the same order.
     */
    public static Factory<W3OffersStoreItemPresenterFactory> create(Provider<W3IAPPurchaseFlowNavigator> navigatorProvider,
                                                                    Provider<CurrencyTaxonomyHelper> helperProvider,
                                                                    Provider<BonusTagEOSConfig> configProvider,
                                                                    Provider<OffersEOSConfig> offersConfigProvider,
                                                                    Provider<ExceptionLogger> exceptionLoggerProvider,
                                                                    Provider<ImageLoaderManager> imageLoaderManagerProvider,
                                                                    Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider) {
        return new W3OffersStoreItemPresenterFactory_Factory(navigatorProvider, helperProvider, configProvider, offersConfigProvider, exceptionLoggerProvider, imageLoaderManagerProvider, soloSeriesRequestProviderProvider);
    }
}
