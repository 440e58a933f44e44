/*
 * Dagger factory that resolves the application from its provider and builds a separate
 * DefaultAudioManager on every get().
 */
package com.meldelix.words2.base.audio;

import com.meldelix.words2.BaseApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAudioManager_Factory implements Factory<DefaultAudioManager> {
  private final Provider<BaseApplication> applicationProvider;

  public DefaultAudioManager_Factory(Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final DefaultAudioManager get() {
    return new DefaultAudioManager(applicationProvider.get());
  }

  /**
   * Each create() call wraps the given provider in a new factory.
   */
  public static Factory<DefaultAudioManager> create(Provider<BaseApplication> applicationProvider) {
    return new DefaultAudioManager_Factory(applicationProvider);
  }

  /**
   * Builds a manager straight from an application instance without going through a provider.
   */
  public static DefaultAudioManager newDefaultAudioManager(BaseApplication application) {
    return new DefaultAudioManager(application);
  }
}
