/*
 * Dagger Factory for PlayerSafetyEOSConfig. get() takes an EOSManager from its provider and builds
 * a new config, which reads its settings during construction, so every get() call performs a fresh
 * lookup. create() wraps the constructor.
 */
package com.meldelix.wwf3.playersafety.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyEOSConfig_Factory implements Factory<PlayerSafetyEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;

    public PlayerSafetyEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
        this.eosManagerProvider = eosManagerProvider;
    }

    @Override
    public final PlayerSafetyEOSConfig get() {
        return new PlayerSafetyEOSConfig(
                this.eosManagerProvider.get());
    }

    public static Factory<PlayerSafetyEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
        return new PlayerSafetyEOSConfig_Factory(eosManagerProvider);
    }
}
