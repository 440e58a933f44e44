/*
 * Builds an OpenMysteryBoxNavigatorFactory from providers of the five services that
 * OpenMysteryBoxNavigator takes as @Provided arguments. It keeps the providers themselves and
 * passes them on unresolved, so no service is looked up when the navigator factory is created. The
 * activity is not among these providers, which matches its non-@Provided parameter on the
 * navigator.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenMysteryBoxNavigatorFactory_Factory implements Factory<OpenMysteryBoxNavigatorFactory> {
    private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<EconomyEOSConfig> economyConfigProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;

    public OpenMysteryBoxNavigatorFactory_Factory(Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<MysteryBoxCarouselManager> carouselManagerProvider) {
        this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
        this.popupManagerProvider = popupManagerProvider;
        this.economyConfigProvider = economyConfigProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.carouselManagerProvider = carouselManagerProvider;
    }

    @Override
    public final OpenMysteryBoxNavigatorFactory get() {
        // Each call returns a new navigator factory that shares the same five providers. They are
        // passed in this order: mystery box manager, popup manager, economy config, connectivity,
        // carousel.
        return new OpenMysteryBoxNavigatorFactory(this.mysteryBoxManagerProvider, this.popupManagerProvider, this.economyConfigProvider, this.connectivityManagerProvider, this.carouselManagerProvider);
    }

    /**
     * A static entry point that does the same as calling the constructor.
     */
    public static Factory<OpenMysteryBoxNavigatorFactory> create(Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<MysteryBoxCarouselManager> carouselManagerProvider) {
        return new OpenMysteryBoxNavigatorFactory_Factory(mysteryBoxManagerProvider, popupManagerProvider, economyConfigProvider, connectivityManagerProvider, carouselManagerProvider);
    }
}
