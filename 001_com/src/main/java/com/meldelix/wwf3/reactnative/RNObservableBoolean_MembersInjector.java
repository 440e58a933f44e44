/*
 * Dagger members injector for RNObservableBoolean. Its only injected field is the manager declared
 * on RNObservable, so it delegates to the base injector's static setter.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.RNObservableManager;
import com.meldelix.words2.reactnative.RNObservable_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservableBoolean_MembersInjector implements MembersInjector<RNObservableBoolean> {
  public final Provider<RNObservableManager> managerProvider;

  public RNObservableBoolean_MembersInjector(Provider<RNObservableManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<RNObservableBoolean> create(
      Provider<RNObservableManager> managerProvider) {
    return new RNObservableBoolean_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(RNObservableBoolean instance) {
    // The provider is queried on every call, so each instance gets whatever the provider returns
    // at that moment.
    RNObservable_MembersInjector.injectMObservableManager(instance, managerProvider.get());
  }
}
