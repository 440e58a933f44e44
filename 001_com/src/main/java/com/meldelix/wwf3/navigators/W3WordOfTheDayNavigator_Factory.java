/*
 * Dagger Factory that builds W3WordOfTheDayNavigator directly, drawing both the activity and the
 * audio manager from Providers. In W3WordOfTheDayNavigatorFactory, by contrast, the caller
 * supplies the activity.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WordOfTheDayNavigator_Factory implements Factory<W3WordOfTheDayNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public W3WordOfTheDayNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<AudioManager> audioManagerProvider) {
    this.activityProvider = activityProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public W3WordOfTheDayNavigator get() {
    // Each get queries both Providers and returns a new navigator.
    return new W3WordOfTheDayNavigator(activityProvider.get(), audioManagerProvider.get());
  }

  /**
   * Static wrapper over the constructor that adds no step of its own.
   */
  public static Factory<W3WordOfTheDayNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<AudioManager> audioManagerProvider) {
    return new W3WordOfTheDayNavigator_Factory(activityProvider, audioManagerProvider);
  }
}
