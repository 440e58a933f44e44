/*
 * Dagger factory for RNObservableManager. get() and provideInstance resolve the RNHelper from the
 * provider and construct a new manager on every call, so this class caches nothing. create wraps a
 * provider, and newRNObservableManager builds a manager from a helper that is already resolved.
 */
package com.meldelix.wwf3.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNObservableManager_Factory implements Factory<RNObservableManager> {
  public final Provider<RNHelper> helperProvider;

  public RNObservableManager_Factory(Provider<RNHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RNObservableManager get() {
    return provideInstance(helperProvider);
  }

  public static RNObservableManager provideInstance(Provider<RNHelper> helperProvider) {
    return new RNObservableManager(helperProvider.get());
  }

  public static RNObservableManager_Factory create(Provider<RNHelper> helperProvider) {
    return new RNObservableManager_Factory(helperProvider);
  }

  public static RNObservableManager newRNObservableManager(RNHelper helper) {
    return new RNObservableManager(helper);
  }
}
