/*
 * Creates W3WordOfTheDayNavigator objects for a caller-supplied activity, pulling the audio
 * manager from its Provider at each create call.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3WordOfTheDayNavigatorFactory {
  private final Provider<AudioManager> audioManagerProvider;

  @Inject
  public W3WordOfTheDayNavigatorFactory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  /**
   * Nothing is cached, so each call returns a new navigator.
   */
  public final W3WordOfTheDayNavigator create(Words2UXBaseActivity activity) {
    return new W3WordOfTheDayNavigator(activity, audioManagerProvider.get());
  }
}
