/*
 * Dagger members injector for Words2UXDictionaryActivity: it keeps a provider of AudioManager and,
 * in injectMembers, sets the activity's audioManager field from provider.get(), rejecting a null
 * activity with NullPointerException. create wraps the constructor, and injectMAudioManager sets
 * the same field without the null check. The constructor's null check runs only when assertions
 * are enabled.
 */
package com.meldelix.words2.ui.dictionary;

import com.meldelix.toybox.sound.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXDictionaryActivity_MembersInjector implements MembersInjector<Words2UXDictionaryActivity> {
  private final Provider<AudioManager> audioManagerProvider;

  public Words2UXDictionaryActivity_MembersInjector(Provider<AudioManager> audioManagerProvider) {  
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<Words2UXDictionaryActivity> create(Provider<AudioManager> audioManagerProvider) {
    return new Words2UXDictionaryActivity_MembersInjector(audioManagerProvider);
  }

  @Override
  public final void injectMembers(Words2UXDictionaryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.audioManager = audioManagerProvider.get();
  }

  public static void injectMAudioManager(Words2UXDictionaryActivity instance, Provider<AudioManager> audioManagerProvider) {
    instance.audioManager = audioManagerProvider.get();
  }
}
