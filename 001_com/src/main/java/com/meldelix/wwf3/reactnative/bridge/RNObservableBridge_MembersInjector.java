/*
 * Supplies the observable bridge's RNObservableManager for Dagger. injectMembers asks the provider
 * once per call and hands the result to injectMObservableManager, which assigns the bridge's
 * public field.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.reactnative.RNObservableManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservableBridge_MembersInjector implements MembersInjector<RNObservableBridge> {
  public final Provider<RNObservableManager> observableManagerProvider;

  public RNObservableBridge_MembersInjector(
      Provider<RNObservableManager> observableManagerProvider) {
    this.observableManagerProvider = observableManagerProvider;
  }

  public static MembersInjector<RNObservableBridge> create(
      Provider<RNObservableManager> observableManagerProvider) {
    return new RNObservableBridge_MembersInjector(observableManagerProvider);
  }

  @Override
  public void injectMembers(RNObservableBridge instance) {
    // The manager is fetched at injection time, not at construction, so the provider's scope
    // decides whether bridges share one manager.
    injectMObservableManager(instance, observableManagerProvider.get());
  }

  public static void injectMObservableManager(RNObservableBridge instance,
      RNObservableManager mObservableManager) {
    instance.mObservableManager = mObservableManager;
  }
}
