/*
 * Injection factory for the prestitial manager. The constructor stores five providers, and get()
 * draws one value from each and passes them, in constructor order, to a new
 * Words2AdsPrestitialManager. Because that constructor registers the new object with the popup
 * manager, every get() call also runs the registration. create() wraps the providers;
 * newWords2AdsPrestitialManager builds from ready instances.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AdsPrestitialManager_Factory implements Factory<Words2AdsPrestitialManager> {
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<Words2AdsPrestitialEOSConfig> eosConfigProvider;
    private final Provider<InventoryManager> inventoryManagerProvider;
    private final Provider<Words2UserPreferences> userPreferencesProvider;
    private final Provider<RNSettingsManager> settingsManagerProvider;

    public Words2AdsPrestitialManager_Factory(Provider<PopupManager> provider, Provider<Words2AdsPrestitialEOSConfig> provider2, Provider<InventoryManager> provider3, Provider<Words2UserPreferences> provider4, Provider<RNSettingsManager> provider5) {
        this.popupManagerProvider = provider;
        this.eosConfigProvider = provider2;
        this.inventoryManagerProvider = provider3;
        this.userPreferencesProvider = provider4;
        this.settingsManagerProvider = provider5;
    }

    @Override
    public final Words2AdsPrestitialManager get() {
        // The argument order must match the manager constructor: popup manager, EOS config,
        // inventory, preferences, settings. Each provider is asked on every get(), so whether
        // objects are shared depends on how the providers are scoped.
        return new Words2AdsPrestitialManager(this.popupManagerProvider.get(), this.eosConfigProvider.get(), this.inventoryManagerProvider.get(), this.userPreferencesProvider.get(), this.settingsManagerProvider.get());
    }

    public static Factory<Words2AdsPrestitialManager> create(Provider<PopupManager> provider, Provider<Words2AdsPrestitialEOSConfig> provider2, Provider<InventoryManager> provider3, Provider<Words2UserPreferences> provider4, Provider<RNSettingsManager> provider5) {
        return new Words2AdsPrestitialManager_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static Words2AdsPrestitialManager newWords2AdsPrestitialManager(PopupManager popupManager, Words2AdsPrestitialEOSConfig words2AdsPrestitialEOSConfig, InventoryManager inventoryManager, Words2UserPreferences words2UserPreferences, RNSettingsManager settingsManager) {
        // Also triggers the popup registration, since it calls the same constructor.
        return new Words2AdsPrestitialManager(popupManager, words2AdsPrestitialEOSConfig, inventoryManager, words2UserPreferences, settingsManager);
    }
}
