/*
 * Sets the two injected fields of an RNSoundBridge from providers. injectMembers takes one value
 * from each provider and hands it to the matching static setter, which writes straight into the
 * public field. The constructor and create only store the providers, so none is read until
 * injectMembers runs.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSoundBridge_MembersInjector implements MembersInjector<RNSoundBridge> {
  public final Provider<AudioManager> audioManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNSoundBridge_MembersInjector(
      Provider<AudioManager> audioManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<RNSoundBridge> create(
      Provider<AudioManager> audioManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNSoundBridge_MembersInjector(audioManagerProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(RNSoundBridge instance) {
    // The audio manager is set first, then the exception logger; each provider's get is called on
    // every injectMembers call.
    injectMAudioManager(instance, audioManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMAudioManager(RNSoundBridge instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }

  public static void injectMExceptionLogger(
      RNSoundBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
