/*
 * Lets Dagger build a DefaultAudioManager, passing it the BaseApplication that the provider
 * returns at each get() call.
 */
package com.meldelix.toybox.sound;

import com.meldelix.toybox.BaseApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAudioManager_Factory implements Factory<DefaultAudioManager> {
  private final Provider<BaseApplication> applicationProvider;

  public DefaultAudioManager_Factory(Provider<BaseApplication> applicationProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final DefaultAudioManager get() {  
    // Constructs a new manager on each call.
    return new DefaultAudioManager(applicationProvider.get());
  }

  public static Factory<DefaultAudioManager> create(Provider<BaseApplication> applicationProvider) {    
    return new DefaultAudioManager_Factory(applicationProvider);
  }
}
