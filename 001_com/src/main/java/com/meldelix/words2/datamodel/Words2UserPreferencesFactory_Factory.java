/*
 * Dagger factory that produces Words2UserPreferencesFactory objects. It holds the three providers,
 * hands them unresolved to each new factory it builds, and offers a static create() that wraps the
 * constructor.
 */
package com.meldelix.words2.datamodel;

import android.content.Context;

import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.vibration.VibrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UserPreferencesFactory_Factory implements Factory<Words2UserPreferencesFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<VibrationManager> vibrationManagerProvider;
    private final Provider<AudioManager> audioManagerProvider;

    public Words2UserPreferencesFactory_Factory(Provider<Context> contextProvider, Provider<VibrationManager> vibrationManagerProvider, Provider<AudioManager> audioManagerProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, when it is used.
        assert (contextProvider != null);
        this.contextProvider = contextProvider;
        assert (vibrationManagerProvider != null);
        this.vibrationManagerProvider = vibrationManagerProvider;
        assert (audioManagerProvider != null);
        this.audioManagerProvider = audioManagerProvider;
    }

    @Override
    public final Words2UserPreferencesFactory get() {
        // Passes the providers themselves rather than their values, so nothing is resolved until
        // Words2UserPreferencesFactory.create() runs; each get() builds a new factory.
        return new Words2UserPreferencesFactory(this.contextProvider, this.vibrationManagerProvider, this.audioManagerProvider);
    }

    public static Factory<Words2UserPreferencesFactory> create(Provider<Context> contextProvider, Provider<VibrationManager> vibrationManagerProvider, Provider<AudioManager> audioManagerProvider) {
        // Static entry point returning the same object the constructor builds, typed as the Dagger
        // Factory interface.
        return new Words2UserPreferencesFactory_Factory(contextProvider, vibrationManagerProvider, audioManagerProvider);
    }
}
