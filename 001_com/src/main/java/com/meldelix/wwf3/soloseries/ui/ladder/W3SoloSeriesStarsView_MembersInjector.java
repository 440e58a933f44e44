/*
 * Fills a stars view's two injected fields, the state manager and the audio manager. It holds one
 * provider per dependency, and injectMembers asks each provider for an instance and assigns it
 * directly to the field through the static helpers.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesStarsView_MembersInjector implements MembersInjector<W3SoloSeriesStarsView> {
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public W3SoloSeriesStarsView_MembersInjector(
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesStarsView> create(
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new W3SoloSeriesStarsView_MembersInjector(uiStateManagerProvider, audioManagerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesStarsView instance) {
    // Each call asks the providers again, so whether the view gets a shared or a fresh instance
    // depends on how the providers are scoped.
    injectMSoloSeriesUIStateManager(instance, uiStateManagerProvider.get());
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  /**
   * These static setters assign one field without a provider; they work only while the fields stay
   * package-visible rather than private.
   */
  public static void injectMSoloSeriesUIStateManager(
      W3SoloSeriesStarsView instance, SoloSeriesUIStateManager mSoloSeriesUIStateManager) {
    instance.uiStateManager = mSoloSeriesUIStateManager;
  }

  public static void injectMAudioManager(
      W3SoloSeriesStarsView instance, AudioManager mAudioManager) {
    instance.audioManager = mAudioManager;
  }
}
