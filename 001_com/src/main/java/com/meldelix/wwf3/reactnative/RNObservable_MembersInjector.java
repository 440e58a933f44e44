/*
 * Dagger members injector for the generic observable. injectMembers resolves a manager from the
 * provider on each call and passes it to the static injectMObservableManager, which assigns the
 * public mObservableManager field directly. The static setter accepts any type argument T, so the
 * typed subclasses can reuse it.
 */
package com.meldelix.wwf3.reactnative;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservable_MembersInjector<T> implements MembersInjector<RNObservable<T>> {
  public final Provider<RNObservableManager> managerProvider;

  public RNObservable_MembersInjector(Provider<RNObservableManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static <T> MembersInjector<RNObservable<T>> create(
      Provider<RNObservableManager> managerProvider) {
    return new RNObservable_MembersInjector<T>(managerProvider);
  }

  @Override
  public void injectMembers(RNObservable<T> instance) {
    injectMObservableManager(instance, managerProvider.get());
  }

  public static <T> void injectMObservableManager(RNObservable<T> instance,
      RNObservableManager mObservableManager) {
    instance.mObservableManager = mObservableManager;
  }
}
