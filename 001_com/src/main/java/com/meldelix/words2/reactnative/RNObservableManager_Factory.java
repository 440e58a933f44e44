/*
 * Builds RNObservableManager instances and takes the RNHelper they need from a provider.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNObservableManager_Factory implements Factory<RNObservableManager> {
  private final Provider<RNHelper> helperProvider;

  public RNObservableManager_Factory(Provider<RNHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final RNObservableManager get() {
    // Each call builds a new manager with a helper fetched from the provider at that moment.
    return new RNObservableManager(helperProvider.get());
  }

  public static Factory<RNObservableManager> create(Provider<RNHelper> helperProvider) {
    return new RNObservableManager_Factory(helperProvider);
  }

  /** Proxies {@link RNObservableManager#RNObservableManager} */
  public static RNObservableManager newRNObservableManager(RNHelper helper) {
    // Constructs a manager directly from the given helper, without any provider.
    return new RNObservableManager(helper);
  }
}
