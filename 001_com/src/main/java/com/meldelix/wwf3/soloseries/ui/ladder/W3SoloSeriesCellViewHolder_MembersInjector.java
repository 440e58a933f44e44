/*
 * Sets the audio manager on a ladder cell view holder by writing its mAudioManager field.
 * injectMembers takes one value from the provider for each call, while the static method lets a
 * caller set the field with a value it already has.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.base.audio.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesCellViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesCellViewHolder> {
  private final Provider<AudioManager> audioManagerProvider;

  public W3SoloSeriesCellViewHolder_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesCellViewHolder> create(
      Provider<AudioManager> audioManagerProvider) {
    return new W3SoloSeriesCellViewHolder_MembersInjector(audioManagerProvider);
  }

  @Override
  public final void injectMembers(W3SoloSeriesCellViewHolder instance) {
    // The provider is asked on every injection, so whether holders share one audio manager depends
    // on how that provider is bound.
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectMAudioManager(W3SoloSeriesCellViewHolder instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }
}
