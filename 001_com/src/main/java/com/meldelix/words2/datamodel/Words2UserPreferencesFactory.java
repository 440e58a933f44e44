/*
 * Builds Words2UserPreferences from three injected providers. The constructor only keeps the
 * providers, and each create() asks every provider for a value and constructs a new preferences
 * object from them.
 */
package com.meldelix.words2.datamodel;

import android.content.Context;

import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.vibration.VibrationManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class Words2UserPreferencesFactory {
    private final Provider<Context> contextProvider;
    private final Provider<VibrationManager> vibrationManagerProvider;
    private final Provider<AudioManager> audioManagerProvider;

    @Inject
    public Words2UserPreferencesFactory(@Named(value = "application_context") Provider<Context> contextProvider, Provider<VibrationManager> vibrationManagerProvider, Provider<AudioManager> audioManagerProvider) {
        this.contextProvider = contextProvider;
        this.vibrationManagerProvider = vibrationManagerProvider;
        this.audioManagerProvider = audioManagerProvider;
    }

    /**
     * Each call resolves all three providers at that moment and returns a separate instance, so
     * callers that need one shared object must keep the result themselves.
     */
    public final Words2UserPreferences create() {
        return new Words2UserPreferences(this.contextProvider.get(), this.vibrationManagerProvider.get(), this.audioManagerProvider.get());
    }
}
