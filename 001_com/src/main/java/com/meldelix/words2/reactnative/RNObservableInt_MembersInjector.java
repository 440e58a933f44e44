/*
 * Gives an RNObservableInt its observable manager by fetching one from a provider and passing it
 * to the static setter in the base class's injector.
 */
package com.meldelix.words2.reactnative;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservableInt_MembersInjector implements MembersInjector<RNObservableInt> {
  private final Provider<RNObservableManager> mObservableManagerProvider;

  public RNObservableInt_MembersInjector(Provider<RNObservableManager> mObservableManagerProvider) {
    this.mObservableManagerProvider = mObservableManagerProvider;
  }

  public static MembersInjector<RNObservableInt> create(Provider<RNObservableManager> mObservableManagerProvider) {
    return new RNObservableInt_MembersInjector(mObservableManagerProvider);
  }

  @Override
  public final void injectMembers(RNObservableInt instance) {
    // Each call asks the provider afresh, and the field lives in RNObservable, which is why the
    // shared setter does the write.
    com.meldelix.words2.reactnative.RNObservable_MembersInjector.injectMObservableManager(instance, mObservableManagerProvider.get());
  }
}
