/*
 * Fills the star counter's audioManager field, taking a fresh value from the provider for each
 * instance it injects.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.base.audio.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesStarsCounter_MembersInjector implements MembersInjector<W3SoloSeriesStarsCounter> {
  private final Provider<AudioManager> audioManagerProvider;

  public W3SoloSeriesStarsCounter_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesStarsCounter> create(Provider<AudioManager> audioManagerProvider) {
      return new W3SoloSeriesStarsCounter_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesStarsCounter instance) {
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  /**
   * The field is assigned directly, so it must remain accessible from this package.
   */
  public static void injectMAudioManager(W3SoloSeriesStarsCounter instance, AudioManager mAudioManager) {
    instance.audioManager = mAudioManager;
  }
}
