/*
 * Fills the activity's audio manager field from a provider: create builds the injector, and each
 * injectMembers call fetches one value and assigns it straight to the package-visible field.
 */
package com.meldelix.words2.dictionary.ui;

import com.meldelix.wwf3.base.audio.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXDictionaryActivity_MembersInjector
    implements MembersInjector<Words2UXDictionaryActivity> {
  private final Provider<AudioManager> audioManagerProvider;

  public Words2UXDictionaryActivity_MembersInjector(
      Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<Words2UXDictionaryActivity> create(
      Provider<AudioManager> audioManagerProvider) {
    return new Words2UXDictionaryActivity_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXDictionaryActivity instance) {
    // The provider is asked again on every injection; whether instances are shared depends on its
    // scope.
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  /**
   * Static, so the assignment can be made without building an injector.
   */
  public static void injectMAudioManager(Words2UXDictionaryActivity instance, AudioManager mAudioManager) {
    instance.audioManager = mAudioManager;
  }
}
