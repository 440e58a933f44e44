/*
 * Supplies RNObservableBridge with its single RNObservableManager. The provider is kept until
 * injectMembers, which gets one value and assigns it through the static setter.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.reactnative.RNObservableManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservableBridge_MembersInjector implements MembersInjector<RNObservableBridge> {
  private final Provider<RNObservableManager> observableManager;

  public RNObservableBridge_MembersInjector(Provider<RNObservableManager> observableManager) {
    this.observableManager = observableManager;
  }

  public static MembersInjector<RNObservableBridge> create(Provider<RNObservableManager> observableManager) {
    return new RNObservableBridge_MembersInjector(observableManager);
  }

  @Override
  public void injectMembers(RNObservableBridge instance) {
    injectMObservableManager(instance, observableManager.get());
  }

  public static void injectMObservableManager(
      RNObservableBridge instance, RNObservableManager mObservableManager) {
    // A direct field write, so the bridge's field must stay non-private and this class must stay
    // in the same package.
    instance.mObservableManager = mObservableManager;
  }
}
