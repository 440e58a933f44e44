/*
 * Fills the AudioManager field of a GameViewHolder from a Dagger provider, either through an
 * injector built by create or through the static injectMAudioManager helper.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.toybox.sound.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameViewHolder_MembersInjector implements MembersInjector<GameViewHolder> {
  private final Provider<AudioManager> audioManagerProvider;

  public GameViewHolder_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<GameViewHolder> create(Provider<AudioManager> audioManagerProvider) {
      return new GameViewHolder_MembersInjector(audioManagerProvider);
  }

  @Override
  public final void injectMembers(GameViewHolder instance) {
    // A null target fails fast with a clear message instead of a bare error on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether holders share one AudioManager depends
    // on how the provider is bound.
    instance.mAudioManager = audioManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static path does no null check on the instance.
   */
  public static void injectMAudioManager(GameViewHolder instance, Provider<AudioManager> audioManagerProvider) {
    instance.mAudioManager = audioManagerProvider.get();
  }
}
