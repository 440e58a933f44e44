/*
 * Sets the observableManager field that each RNObservable needs before it registers, using one
 * generic injector plus a static setter shared by the typed subclass injectors.
 */
package com.meldelix.words2.reactnative;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservable_MembersInjector<T> implements MembersInjector<RNObservable<T>> {
  private final Provider<RNObservableManager> mObservableManagerProvider;

  public RNObservable_MembersInjector(Provider<RNObservableManager> mObservableManagerProvider) {
    this.mObservableManagerProvider = mObservableManagerProvider;
  }

  public static <T> MembersInjector<RNObservable<T>> create(Provider<RNObservableManager> mObservableManagerProvider) {
    return new RNObservable_MembersInjector<>(mObservableManagerProvider);
  }

  @Override
  public final void injectMembers(RNObservable<T> instance) {
    // The provider is consulted on each injection.
    injectMObservableManager(instance, mObservableManagerProvider.get());
  }

  public static <T> void injectMObservableManager(RNObservable<T> instance, RNObservableManager mObservableManager) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.observableManager = mObservableManager;
  }
}
