/*
 * Injection factory for the prestitial config. get() pulls an EOSManager and an EventBus from the
 * stored providers and constructs a new config, so each call runs initialize() again and rereads
 * the optimization. create() wraps providers, while newWords2AdsPrestitialEOSConfig builds
 * directly from instances.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AdsPrestitialEOSConfig_Factory implements Factory<Words2AdsPrestitialEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    public Words2AdsPrestitialEOSConfig_Factory(Provider<EOSManager> provider, Provider<EventBus> provider2) {
        this.eosManagerProvider = provider;
        this.eventBusProvider = provider2;
    }

    @Override
    public final Words2AdsPrestitialEOSConfig get() {
        return new Words2AdsPrestitialEOSConfig(this.eosManagerProvider.get(), this.eventBusProvider.get());
    }

    public static Factory<Words2AdsPrestitialEOSConfig> create(Provider<EOSManager> provider, Provider<EventBus> provider2) {
        return new Words2AdsPrestitialEOSConfig_Factory(provider, provider2);
    }

    public static Words2AdsPrestitialEOSConfig newWords2AdsPrestitialEOSConfig(EOSManager eosManager, EventBus eventBus) {
        return new Words2AdsPrestitialEOSConfig(eosManager, eventBus);
    }
}
