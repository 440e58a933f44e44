/*
 * Dagger Factory that produces W3WordOfTheDayNavigatorFactory objects and passes the audio manager
 * Provider through unopened.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.audio.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WordOfTheDayNavigatorFactory_Factory implements Factory<W3WordOfTheDayNavigatorFactory> {
  private final Provider<AudioManager> audioManagerProvider;

  public W3WordOfTheDayNavigatorFactory_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public W3WordOfTheDayNavigatorFactory get() {
    // The Provider is handed over rather than queried, so the audio manager is fetched only when a
    // navigator is created.
    return new W3WordOfTheDayNavigatorFactory(audioManagerProvider);
  }

  public static Factory<W3WordOfTheDayNavigatorFactory> create(Provider<AudioManager> audioManagerProvider) {
    return new W3WordOfTheDayNavigatorFactory_Factory(audioManagerProvider);
  }
}
