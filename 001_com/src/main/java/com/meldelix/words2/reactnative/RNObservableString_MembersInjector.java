/*
 * Fills the observable-manager field of an RNObservableString by asking a provider for the manager
 * and passing it to the base class's static setter.
 */
package com.meldelix.words2.reactnative;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservableString_MembersInjector implements MembersInjector<RNObservableString> {
  private final Provider<RNObservableManager> mObservableManagerProvider;

  public RNObservableString_MembersInjector(Provider<RNObservableManager> mObservableManagerProvider) {
    this.mObservableManagerProvider = mObservableManagerProvider;
  }

  public static MembersInjector<RNObservableString> create(Provider<RNObservableManager> mObservableManagerProvider) {
    return new RNObservableString_MembersInjector(mObservableManagerProvider);
  }

  @Override
  public final void injectMembers(RNObservableString instance) {
    // The provider is queried on every call, and since the field is declared in RNObservable, the
    // shared setter writes it.
    com.meldelix.words2.reactnative.RNObservable_MembersInjector.injectMObservableManager(instance, mObservableManagerProvider.get());
  }
}
